/*
 * Plays flights with the start/stop button and checks pause, touchdown, the range message and the
 * data table rows. The simulation pauses itself at the ground. With the default launch of 25 m/s
 * at 45 degrees, the flight lasts about 4.15 s and reaches about 60.52 m.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FlightTest {
  private JavelinDynamics model;

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll(model);
  }

  private void flyToTouchdown() throws Exception {
    // The click finishes on the event thread before polling starts, so isPaused is false at first
    // and becomes true only when the flight stops at touchdown.
    Javelin.click(model._view.startStopButton);
    Javelin.waitFor(() -> model._simulation.isPaused());
  }

  @Test
  void playFliesToTouchdownWithRangeAndDataRow() throws Exception {
    model = Javelin.start();
    Javelin.click(model._view.startStopButton);
    Javelin.waitFor(() -> model.t > 0.5);
    Javelin.click(model._view.startStopButton);
    // An empty event-thread task lets any frame already queued finish before t is read.
    Javelin.edt(() -> { });
    final double pausedAt = model.t;
    // If nothing advances t during 200 ms, the pause holds.
    Thread.sleep(200);
    assertEquals(pausedAt, model.t, "pause holds the javelin");
    assertTrue(pausedAt < 4);
    flyToTouchdown();
    assertEquals(4.1523, model.t, 0.005);
    assertTrue(model.msg.startsWith("Range ="));
    final double range = Double.parseDouble(model.msg.substring("Range =".length()));
    assertEquals(60.5206, range, 0.005);
    final JTable table = Javelin.table(model._view.dataTable);
    assertEquals(1, table.getRowCount());
    // Cells are strings: run 1, flight time 04.15, the three launch values 25, 45 and 45, then the
    // range to three decimals.
    assertEquals("1", table.getValueAt(0, 0));
    assertEquals("04.15", table.getValueAt(0, 1));
    assertEquals("25.0", table.getValueAt(0, 2));
    assertEquals("45.0", table.getValueAt(0, 3));
    assertEquals("45.0", table.getValueAt(0, 4));
    assertEquals("60.521", table.getValueAt(0, 5));
    assertEquals("Range", table.getColumnName(5));

    // A second flight at 30 m/s adds a second row, with a range of about 85.6 m.
    Javelin.type(model._view.velfield, "30");
    flyToTouchdown();
    assertEquals(2, table.getRowCount());
    assertEquals(85.6, Double.parseDouble((String) table.getValueAt(1, 5)), 0.1);
  }

  @Test
  void playRightAfterTouchdownResetsToLaunchAndStaysPaused() throws Exception {
    model = Javelin.start();
    flyToTouchdown();
    // Playing right after touchdown does not fly again. It returns to launch (t 0, x 0, y 2) and
    // stays paused.
    Javelin.click(model._view.startStopButton);
    Javelin.waitFor(() -> model._simulation.isPaused());
    assertEquals(0, model.t);
    assertEquals(0, model.x);
    assertEquals(2, model.y);
    assertEquals(1, Javelin.table(model._view.dataTable).getRowCount());
    flyToTouchdown();
    assertEquals(4.1523, model.t, 0.005);
    // The repeated flight gives an identical result, and its row is not added a second time.
    assertEquals(1, Javelin.table(model._view.dataTable).getRowCount(), "an equal row is not repeated");
  }

  @Test
  void stepButtonAdvancesOneFrameWhilePaused() throws Exception {
    model = Javelin.start();
    // One step advances t by one frame of 0.05 s and leaves the simulation paused.
    Javelin.click(model._view.stepButton);
    assertEquals(0.05, model.t, 1e-12);
    assertTrue(model._simulation.isPaused());
    assertNotEquals(0, model.x);
  }
}

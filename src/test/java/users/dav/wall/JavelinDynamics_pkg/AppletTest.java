/*
 * Runs the JavelinDynamics applet inside an applet host window and as a pane in a caller's frame,
 * and checks the look-and-feel start option. Windows are found through the Javelin helpers, and
 * close disposes every window after each test, so a frame found by title and shown belongs to the
 * current test.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.DataPanel;

import appletviewer.AppletViewer;

class AppletTest {
  /**
   * AppletViewer.open loads the applet by this class name.
   */
  private static final String APPLET = JavelinDynamicsApplet.class.getName();
  /**
   * Parameters in name=value form, as the host reads them. The second applet of the first test
   * gets only the first five, without username, and must then have no Moodle connection.
   */
  private static final String[] MOODLE = { "moodle_upload_file=a", "ejsapp_id=1", "user_id=2", "context_id=3",
    "language=en", "username=u" };

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll();
  }

  private static JavelinDynamicsApplet applet(final JFrame _host) {
    // Each host here holds one applet, so the first match of the depth-first component search is
    // the applet the host started.
    return Javelin.find(_host, JavelinDynamicsApplet.class).get(0);
  }

  @Test
  void appletRunsInsideTheHostWithItsParameters() throws Exception {
    // The host sizes the applet at 735 by 495 and asks for the es locale.
    final JFrame host = AppletViewer.open(APPLET, "width=735", "height=495", "locale=es", MOODLE[0], MOODLE[1],
      MOODLE[2], MOODLE[3], MOODLE[4], MOODLE[5]);
    final JavelinDynamicsApplet applet = applet(host);
    final JavelinDynamics model = (JavelinDynamics) applet._model;
    assertEquals(735, applet.getWidth());
    assertEquals(495, applet.getHeight());
    // The applet takes the model window's content, so no separate Javelin Motion window may be
    // shown.
    assertNull(Javelin.shownFrame("Javelin Motion"));
    assertTrue(model._view.startStopButton.isShowing());
    assertNotNull(model._simulation.moodle);
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertEquals("Force Arrows", Javelin.find(applet, JCheckBox.class).get(0).getText());
    Javelin.click(model._view.startStopButton);
    Javelin.waitFor(() -> model.t > 0.2);
    // The close event runs on the event thread as a user's close would. Afterwards the simulation
    // must be paused, and play must not start it again.
    Javelin.edt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertTrue(model._simulation.isPaused());
    Javelin.edt(() -> model._simulation.play());
    assertFalse(model._simulation.isPlaying(), "ended by the applet's stop()");
    assertFalse(host.isDisplayable());

    final JFrame second = AppletViewer.open(APPLET, "width=735", "height=495", MOODLE[0], MOODLE[1], MOODLE[2],
      MOODLE[3], MOODLE[4]);
    assertNull(applet(second)._simulation.moodle);
  }

  @Test
  void modelPaneWorksInsideTheCallersFrame() throws Exception {
    final JFrame frame = new JFrame("Caller");
    // With a null first argument and the caller's frame, the model builds a pane to embed. The
    // frame is filled on the event thread, where Swing components must be touched.
    final JComponent pane = JavelinDynamics.getModelPane(null, frame);
    Javelin.edt(() -> {
      frame.add(pane);
      frame.setSize(735, 473);
      frame.setVisible(true);
    });
    assertNull(Javelin.shownFrame("Javelin Motion"));
    final List<JButton> buttons = Javelin.find(pane, JButton.class);
    // The first button plays the flight. At touchdown the Data window gets one row whose range is
    // 60.521 for the default launch of 25 m/s at 45 degrees.
    Javelin.click(buttons.get(0));
    // framesTitled lists the newest frame first, so this is the Data window of the model just
    // built.
    final JTable table = Javelin.table(Javelin.find(Javelin.framesTitled("Data").get(0), DataPanel.class).get(0));
    Javelin.waitFor(() -> table.getRowCount() == 1);
    assertEquals("60.521", table.getValueAt(0, 5));
  }

  @Test
  void lookAndFeelOptionIsApplied() throws Exception {
    try {
      // These options must select Nimbus and leave default frame decoration off.
      JavelinDynamics._common_initialization(new String[] { "-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // Metal is restored so that later tests in the same JVM do not inherit Nimbus.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }
}

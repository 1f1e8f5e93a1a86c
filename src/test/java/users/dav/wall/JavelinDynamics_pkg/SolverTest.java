/*
 * Switches the ODE solver and the ground event through the model's page calls. Checks that the
 * flight still lands at about 60.52 m and that only the ground event stops it.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SolverTest {
  private JavelinDynamics model;

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll(model);
  }

  /** Steps until the ground event reports the range, or 120 frames (6 s). */
  private double range() throws Exception {
    // If the message is still null after 120 frames, the substring call throws a
    // NullPointerException and the test fails.
    for(int i = 0; i < 120 && model.msg == null; i++) {
      Javelin.steps(model, 1);
    }
    return Double.parseDouble(model.msg.substring("Range =".length()));
  }

  @Test
  void solverChosenByNameFliesTheSameRange() throws Exception {
    model = Javelin.start();
    // A known solver name gives the full class name. An unknown one, such as simpson, gives null.
    assertEquals("org.opensourcephysics.numerics.ode_solvers.rk.RK4", model._setSolverClass("Evolution Page", "RK4"));
    assertEquals(60.5206, range(), 0.05);
    // Reset returns to launch, so the second solver flies the same flight from the start.
    Javelin.click(model._view.resetButton);
    model._setSolverClass("Evolution Page", "Velocity Verlet");
    assertEquals(60.5206, range(), 0.05);
    assertNull(model._setSolverClass("Evolution Page", "simpson"));
    assertNotNull(model._getEventSolver("Evolution Page"));
    assertNull(model._getODE("Other Page"));
  }

  @Test
  void groundEventOffLetsTheJavelinPassThroughTheGround() throws Exception {
    model = Javelin.start();
    // With the ground event off, 100 frames (5 s) run past the 4.15 s touchdown. No range message
    // is set, and the javelin goes below y = -1.
    model._setPageEnabled("Ground Event", false);
    Javelin.steps(model, 100);
    assertNull(model.msg);
    assertTrue(model.y < -1, "below the ground");
    Javelin.click(model._view.resetTimeButton);
    model._setPageEnabled("Ground Event", true);
    assertEquals(60.5206, range(), 0.005);
    assertEquals(4.1523, model.t, 0.005);
  }
}

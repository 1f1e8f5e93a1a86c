/*
 * After 40 frames, drag D and lift L must equal Kd and Kl times the squared speed vx² + vy², to
 * within 1e-12.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ForcesTest {
  private JavelinDynamics model;

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll(model);
  }

  @Test
  void shownDragAndLiftAreTheForcesOfTheFlightSpeed() throws Exception {
    model = Javelin.start();
    Javelin.steps(model, 40);
    final double speedSquared = model.vx * model.vx + model.vy * model.vy;
    assertEquals(model.Kd * speedSquared, model.D, 1e-12);
    assertEquals(model.Kl * speedSquared, model.L, 1e-12);
  }
}

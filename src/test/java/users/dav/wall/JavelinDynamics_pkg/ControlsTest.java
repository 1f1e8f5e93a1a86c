/*
 * Drives the main window's controls on the event thread and checks the model fields, view elements
 * and windows they change. Each test starts a fresh model, and close pauses it and disposes every
 * window. Text is entered with setText plus an action event and frames are stepped by hand, so the
 * results never wait on the simulation timer.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JRadioButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
  /**
   * Shared with close, which skips it when it is still null because start failed.
   */
  private JavelinDynamics model;

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll(model);
  }

  @Test
  void launchFieldsReadClampAndShowTheirValues() throws Exception {
    model = Javelin.start();
    // Ten frames first move the javelin off the launch point, so the later checks on t and x show
    // that entering a velocity returns the javelin to launch.
    Javelin.steps(model, 10);
    // A negative velocity is clamped to 0, and the field shows it with two digits as "00".
    Javelin.type(model._view.velfield, "-5");
    assertEquals(0, model.V0);
    assertEquals("00", model._view.velfield.getText());
    assertEquals(0, model.t, "back at launch");
    assertEquals(0, model.x);
    // Text that is not a number must leave V0 at 0 and the field showing "00".
    Javelin.type(model._view.velfield, "fast");
    assertEquals(0, model.V0);
    assertEquals("00", model._view.velfield.getText());
    // Theta 30 is entered before phi 85. Phi is clamped to 80 and theta becomes 40, so a phi above
    // 70 lifts theta to 40 whichever field is set first.
    Javelin.type(model._view.thetafield, "30");
    Javelin.type(model._view.phifield, "85");
    assertEquals(80, model.phi0);
    assertEquals(40, model.theta0);
    assertEquals("80", model._view.phifield.getText());
    assertEquals("40", model._view.thetafield.getText());
    // Setting phi 75 and then theta 20 still gives theta 40, because phi lies in (70, 80].
    Javelin.type(model._view.phifield, "75");
    Javelin.type(model._view.thetafield, "20");
    assertEquals(40, model.theta0, "phi in (70, 80] lifts theta");
    // At exactly 70 the lift does not apply, so theta keeps 20 and the radian field theta follows
    // it.
    Javelin.type(model._view.phifield, "70");
    Javelin.type(model._view.thetafield, "20");
    assertEquals(20, model.theta0);
    assertEquals(Math.toRadians(20), model.theta);
    // A negative angular velocity is clamped to 0.
    Javelin.type(model._view.omegafield, "-3");
    assertEquals(0, model.omega0);
  }

  @Test
  void forceArrowsBoxShowsAndHidesBothArrows() throws Exception {
    model = Javelin.start();
    // The arrows flag and the visibility of both arrow elements change together, turning on at the
    // first click and off at the second.
    Javelin.click(model._view.forcearrowcheckBox);
    assertTrue(model.arrows && model._view.liftarrow.visible && model._view.dragarrow.visible);
    Javelin.click(model._view.forcearrowcheckBox);
    assertFalse(model.arrows || model._view.liftarrow.visible || model._view.dragarrow.visible);
  }

  @Test
  void forceAnalysisWindowFollowsItsBoxAndTracesTheForces() throws Exception {
    model = Javelin.start();
    final Frame window = (Frame) model._view.forceanalysisframe;
    Javelin.click(model._view.forcegraphcheckBox);
    assertTrue(window.isShowing());
    assertEquals("Force Analysis", window.getTitle());
    // After four stepped frames each force trail holds five points, one more than the frames
    // stepped.
    Javelin.steps(model, 4);
    assertEquals(5, model._view.lifttrail.getNumberOfPoints());
    assertEquals(5, model._view.dragtrail.getNumberOfPoints());
    // Closing the window with its close box must also clear fgraph and untick the box, so that the
    // box and the window agree. The next click then opens the window again.
    Javelin.edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    assertFalse(window.isShowing());
    assertFalse(model.fgraph);
    assertFalse(model._view.forcegraphcheckBox.isSelected());
    Javelin.click(model._view.forcegraphcheckBox);
    assertTrue(window.isShowing());
    Javelin.click(model._view.forcegraphcheckBox);
    assertFalse(window.isShowing());
  }

  @Test
  void angleAnalysisRadioButtonsPickOneTraceAndItsTitles() throws Exception {
    model = Javelin.start();
    Javelin.click(model._view.anglegraphscheckBox);
    assertTrue(((Frame) model._view.angleanalysisframe).isShowing());
    // A second click on the same radio button leaves it selected. Exactly one plot flag stays
    // true, only its trail is visible and the graph title follows it.
    Javelin.click(model._view.phiradioButton);
    Javelin.click(model._view.phiradioButton);
    assertTrue(model.phiplot && !model.thetaplot && !model.alphaplot && !model.omegaplot && !model.domegaplot);
    assertTrue(model._view.phitrail.visible);
    assertFalse(model._view.thetatrail.visible);
    assertEquals("Phi vs. Time", model.title);
    // Exactly one radio button in the panel may be selected, both before and after the switch.
    final List<JRadioButton> buttons = Javelin.find(model._view.anglegraphpanel, JRadioButton.class);
    assertEquals(1, buttons.stream().filter(JRadioButton::isSelected).count());
    assertTrue(model._view.phiradioButton.isSelected());
    // Switching to angular acceleration clears phiplot and sets the title to match.
    Javelin.click(model._view.domegaradioButton);
    assertTrue(model.domegaplot && !model.phiplot);
    assertEquals("Angular Acceleration vs. Time", model.title);
    assertEquals(1, buttons.stream().filter(JRadioButton::isSelected).count());
    Javelin.click(model._view.anglegraphscheckBox);
    assertFalse(((Frame) model._view.angleanalysisframe).isShowing());
  }

  @Test
  void dataTableBoxShowsAndHidesTheDataWindow() throws Exception {
    model = Javelin.start();
    final Frame window = (Frame) model._view.dataframe;
    Javelin.click(model._view.dtablecheckBox);
    assertTrue(window.isShowing());
    assertEquals("Data", window.getTitle());
    Javelin.click(model._view.dtablecheckBox);
    assertFalse(window.isShowing());
  }

  @Test
  void resetTimeReturnsToLaunchAndKeepsTheFlightTrailAsPoints() throws Exception {
    model = Javelin.start();
    // At 30 m/s and the default 45 degrees, reset time must rebuild vx as 30 cos 45°, about 21.213
    // m/s, from the current field values.
    Javelin.type(model._view.velfield, "30");
    Javelin.steps(model, 10);
    Javelin.click(model._view.resetTimeButton);
    assertEquals(0, model.t);
    assertEquals(30 * Math.cos(Math.toRadians(45)), model.vx, 1e-12);
    // The force and angle trails restart with one point each. The flight trail keeps its points
    // and is drawn unconnected, so earlier flights stay visible as dots.
    assertEquals(1, model._view.dragtrail.getNumberOfPoints());
    assertEquals(1, model._view.thetatrail.getNumberOfPoints());
    assertTrue(model._view.javtrail.getNumberOfPoints() > 10, "the flight trail is kept");
    assertFalse(model.javcon);
    assertFalse(model._view.javtrail.connected);
  }

  @Test
  void resetRestoresTheFirstState() throws Exception {
    model = Javelin.start();
    Javelin.type(model._view.velfield, "30");
    Javelin.click(model._view.forcegraphcheckBox);
    Javelin.click(model._view.anglegraphscheckBox);
    Javelin.click(model._view.alpharadioButton);
    Javelin.click(model._view.forcearrowcheckBox);
    // A row is added directly so that the empty table after reset shows reset cleared it.
    model._view.dataTable.appendRow(new double[] { 1, 2, 3, 4, 5 });
    Javelin.steps(model, 10);
    // Reset must restore V0 25 and t 0, empty the trails and the table, close both analysis
    // windows, untick the boxes and select theta again.
    Javelin.click(model._view.resetButton);
    assertEquals(25, model.V0);
    assertEquals("25", model._view.velfield.getText());
    assertEquals(0, model.t);
    assertTrue(model._view.javtrail.getNumberOfPoints() < 3);
    assertEquals(1, model._view.alphatrail.getNumberOfPoints());
    assertEquals(0, Javelin.table(model._view.dataTable).getRowCount());
    assertFalse(((Frame) model._view.forceanalysisframe).isShowing());
    assertFalse(((Frame) model._view.angleanalysisframe).isShowing());
    assertFalse(model._view.forcegraphcheckBox.isSelected() || model._view.forcearrowcheckBox.isSelected());
    assertTrue(model._view.thetaradioButton.isSelected() && model.thetaplot);
    assertFalse(model._view.alpharadioButton.isSelected() || model.alphaplot);
  }

  @Test
  void plotDrawsGroundJavelinTrailAndMessage() throws Exception {
    model = Javelin.start();
    Javelin.steps(model, 20);
    // The message is set directly. updateAfterModelAction runs while the simulation is paused, so
    // the view shows the message without another step.
    model.msg = "Range =1";
    Javelin.edt(() -> model._simulation.updateAfterModelAction());
    // The plot is painted into a 700 by 400 offscreen image so that its pixels can be counted.
    final BufferedImage image = new BufferedImage(700, 400, BufferedImage.TYPE_INT_RGB);
    Javelin.edt(() -> {
      model._view.javspace.setSize(700, 400);
      model._view.javspace.paint(image.getGraphics());
    });
    int green = 0, black = 0, red = 0;
    // Counts pixels in an inner region of the image: exact green for the ground, pure black for
    // the javelin, and strong red (red above 200, green and blue below 90) for the trail.
    for(int x = 60; x < 680; x++) {
      for(int y = 35; y < 350; y++) {
        final int rgb = image.getRGB(x, y) & 0xFFFFFF;
        green += rgb == (Color.GREEN.getRGB() & 0xFFFFFF) ? 1 : 0;
        black += rgb == 0 ? 1 : 0;
        red += (rgb >> 16) > 200 && (rgb >> 8 & 0xFF) < 90 && (rgb & 0xFF) < 90 ? 1 : 0;
      }
    }
    // Only lower bounds are checked, so small shifts in drawing still pass.
    assertTrue(green > 10000, "ground");
    assertTrue(black > 20, "javelin");
    assertTrue(red > 100, "trail");
  }
}

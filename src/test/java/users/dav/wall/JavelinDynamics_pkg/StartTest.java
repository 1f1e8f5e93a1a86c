/*
 * Runs main with no arguments and checks the layout of the Javelin Motion window. It expects four
 * check boxes to the north, a plotting panel in the centre and five buttons on one row to the
 * south. It also checks the labels and fields with their defaults, and that the three side windows
 * stay hidden.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class StartTest {
  @AfterEach
  void close() throws Exception {
    Javelin.closeAll();
  }

  @Test
  void mainOpensTheJavelinMotionWindowWithItsControls() throws Exception {
    JavelinDynamics.main(new String[0]);
    final JFrame main = (JFrame) Javelin.shownFrame("Javelin Motion");
    // Exact bounds: x 0, y 22, 735 wide and 473 high.
    assertEquals(new Rectangle(0, 22, 735, 473), main.getBounds());
    final BorderLayout layout = (BorderLayout) main.getContentPane().getLayout();
    // find keeps the component order, so the list also checks the order in which the boxes appear.
    assertEquals(List.of("Force Arrows", "Force Analysis", "Angle Analysis", "Data Table"), Javelin.find(layout
      .getLayoutComponent(BorderLayout.NORTH), JCheckBox.class).stream().map(JCheckBox::getText).collect(Collectors
        .toList()));
    assertTrue(layout.getLayoutComponent(BorderLayout.CENTER) instanceof PlottingPanel2D);
    final List<JButton> buttons = Javelin.find(layout.getLayoutComponent(BorderLayout.SOUTH), JButton.class);
    assertEquals(5, buttons.size());
    for(int i = 1; i < 5; i++) {
      // Equal y coordinates put all five buttons on one row.
      assertEquals(buttons.get(0).getY(), buttons.get(i).getY());
    }
    assertEquals(List.of("Initial Values: Velocity (m/s)", "Theta (degrees)", "Phi (degrees)", "Omega (degrees/s)"),
      Javelin.find(main, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList()));
    final List<JTextField> fields = Javelin.find(main, JTextField.class);
    // Omega shows two digits, "00", as velocity does after it is clamped to 0.
    assertEquals(List.of("25", "45", "45", "00"), fields.stream().map(JTextField::getText).collect(Collectors.toList()));
    for(JTextField field : fields) {
      // Each field must be showing and end within its parent's width, so none is cut off.
      assertTrue(field.isShowing() && field.getX() + field.getWidth() <= field.getParent().getWidth(), "field fits");
    }
    // The side window is titled Data, not Data Table as its check box is.
    for(String hidden : new String[] { "Force Analysis", "Angle Analysis", "Data" }) {
      assertNull(Javelin.shownFrame(hidden), hidden);
    }
  }
}

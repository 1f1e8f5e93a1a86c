/*
 * Checks the Description window opened at start-up, at 679 by 297 with the intro page text. Also
 * checks that, after the common initialization, ResourceLoader finds the report file.
 */
package users.dav.wall.JavelinDynamics_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.tools.ResourceLoader;

class DescriptionTest {
  private JavelinDynamics model;

  @AfterEach
  void close() throws Exception {
    Javelin.closeAll(model);
  }

  @Test
  void descriptionWindowShowsTheIntroPage() throws Exception {
    model = Javelin.start();
    final Frame window = Javelin.shownFrame("Description");
    assertEquals(679, window.getWidth());
    assertEquals(297, window.getHeight());
    final JEditorPane page = Javelin.find(window, JEditorPane.class).get(0);
    // Reads the plain text of the HTML document, so markup does not affect the contains checks.
    final String text = page.getDocument().getText(0, page.getDocument().getLength());
    assertTrue(text.contains("Javelin Dynamics"), text);
    assertTrue(text.contains("Angle Analysis"), text);
  }

  @Test
  void reportIsFoundInTheModelDirectory() throws Exception {
    // Null arguments are accepted. The set-up must make the report resolve in users/dav/wall, one
    // folder above the package folder.
    JavelinDynamics._common_initialization(null);
    final URL report = ResourceLoader.getResource("FINAL-Report.pdf");
    assertTrue(report.toString().endsWith("users/dav/wall/FINAL-Report.pdf"), report.toString());
    try(InputStream in = report.openStream()) {
      // The first four bytes must be the PDF signature.
      assertEquals("%PDF", new String(in.readNBytes(4), "US-ASCII"));
    }
  }
}

// Stand-in for the OSP 2D drawing library's PlottingPanel2D: a plain plot with titles, a message and its elements, not the library's renderer.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 55, RIGHT = 15, TOP = 30, BOTTOM = 45;
  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  /** minimumX, maximumX, minimumY, maximumY as set; NaN where not set. */
  private final double[] limits = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };
  private final double[] box = new double[4];
  private String title, titleX, titleY, message;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  public void addElement(final Element _element) {
    elements.add(_element);
  }

  public void setTitle(final String _title) {
    title = _title;
  }

  public void setTitleX(final String _title) {
    titleX = _title;
  }

  public void setTitleY(final String _title) {
    titleY = _title;
  }

  /** The text shown at the top right. */
  public void setMessage(final String _message) {
    message = _message;
  }

  /** 0 minimumX, 1 maximumX, 2 minimumY, 3 maximumY. */
  public void setLimit(final int _which, final double _value) {
    limits[_which] = _value;
  }

  /** The box shown: the limits widened to hold every visible, measured element. */
  private double[] getBox() {
    final double[] b = { Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY,
      Double.NEGATIVE_INFINITY };
    for(int i = 0; i < 4; i++) {
      if(!Double.isNaN(limits[i])) {
        b[i & 2] = Math.min(b[i & 2], limits[i]);
        b[i | 1] = Math.max(b[i | 1], limits[i]);
      }
    }
    for(Element element : elements) {
      if(element.visible && element.measured) element.measure(b);
    }
    for(int i = 0; i < 4; i += 2) {
      if(b[i] > b[i + 1]) {
        b[i] = 0;
        b[i + 1] = 1;
      } else if(b[i] == b[i + 1]) {
        b[i] -= 0.5;
        b[i + 1] += 0.5;
      }
    }
    return b;
  }

  int toPixelX(final double _x) {
    return (int) Math.round(LEFT + (_x - box[0]) / (box[1] - box[0]) * (getWidth() - LEFT - RIGHT));
  }

  int toPixelY(final double _y) {
    return (int) Math.round(getHeight() - BOTTOM - (_y - box[2]) / (box[3] - box[2]) * (getHeight() - TOP - BOTTOM));
  }

  protected void paintComponent(final Graphics _g) {
    super.paintComponent(_g);
    final Graphics2D g = (Graphics2D) _g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    System.arraycopy(getBox(), 0, box, 0, 4);
    final int w = getWidth(), h = getHeight(), right = w - RIGHT, bottom = h - BOTTOM;
    g.setClip(LEFT, TOP, right - LEFT, bottom - TOP);
    for(Element element : elements) {
      if(element.visible) element.draw(g, this);
    }
    g.setClip(null);
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, right - LEFT, bottom - TOP);
    final java.awt.FontMetrics fm = g.getFontMetrics();
    // Only the four ends of the box are written as numbers, with no tick marks or grid lines
    // between them, unlike the OSP plotting panels, which draw full scaled axes.
    g.drawString(number(box[0]), LEFT, bottom + 14);
    g.drawString(number(box[1]), right - fm.stringWidth(number(box[1])), bottom + 14);
    g.drawString(number(box[2]), LEFT - 4 - fm.stringWidth(number(box[2])), bottom);
    g.drawString(number(box[3]), LEFT - 4 - fm.stringWidth(number(box[3])), TOP + fm.getAscent());
    if(title != null) g.drawString(title, (w - fm.stringWidth(title)) / 2, TOP - 10);
    if(titleX != null) g.drawString(titleX, (LEFT + right - fm.stringWidth(titleX)) / 2, h - 10);
    if(message != null) g.drawString(message, right - 4 - fm.stringWidth(message), TOP + fm.getAscent() + 2);
    if(titleY != null) {
      g.rotate(-Math.PI / 2);
      g.drawString(titleY, -(TOP + bottom + fm.stringWidth(titleY)) / 2, 16);
    }
    g.dispose();
  }

  private static String number(final double _value) {
    return new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US))
      .format(_value);
  }
}

// Stand-in for the OSP 2D drawing library's ElementShape: a filled rectangle, centred or by its lower-left corner, turned about (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Polygon;

public class ElementShape extends Element {
  public double angle;
  public boolean rounded, southWest, filled = true;

  /** The four corners in world coordinates. */
  double[][] corners() {
    final double w = sizeX * scaleX, h = sizeY * scaleY;
    final double x0 = southWest ? 0 : -w / 2, y0 = southWest ? 0 : -h / 2;
    final double[][] local = { { x0, y0 }, { x0 + w, y0 }, { x0 + w, y0 + h }, { x0, y0 + h } };
    final double cos = Math.cos(angle), sin = Math.sin(angle);
    final double[][] result = new double[4][];
    for(int i = 0; i < 4; i++) {
      result[i] = new double[] { x + local[i][0] * cos - local[i][1] * sin, y + local[i][0] * sin + local[i][1] * cos };
    }
    return result;
  }

  void measure(final double[] _box) {
    for(double[] p : corners()) {
      include(_box, p[0], p[1]);
    }
  }

  void draw(final Graphics2D _g, final PlottingPanel2D _panel) {
    final Polygon polygon = new Polygon();
    for(double[] p : corners()) {
      polygon.addPoint(_panel.toPixelX(p[0]), _panel.toPixelY(p[1]));
    }
    if(filled) {
      _g.setColor(fillColor);
      _g.fillPolygon(polygon);
    }
    _g.setColor(lineColor);
    // The rounded flag only rounds the outline's caps and joins; the shape stays a rectangle,
    // whereas the OSP ElementShape draws ellipses and round rectangles as their own shape types.
    if(rounded) _g.setStroke(new java.awt.BasicStroke(1, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_ROUND));
    _g.drawPolygon(polygon);
  }
}

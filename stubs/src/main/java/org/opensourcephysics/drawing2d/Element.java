// Stand-in for the OSP 2D drawing library's Element: what shapes, trails and arrows share, drawn in a PlottingPanel2D.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1, scaleX = 1, scaleY = 1;
  public boolean visible = true, measured = true;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;

  /** Widens the box {minX, maxX, minY, maxY} to hold the element. */
  abstract void measure(double[] _box);

  abstract void draw(Graphics2D _g, PlottingPanel2D _panel);

  static void include(final double[] _box, final double _x, final double _y) {
    _box[0] = Math.min(_box[0], _x);
    _box[1] = Math.max(_box[1], _x);
    _box[2] = Math.min(_box[2], _y);
    _box[3] = Math.max(_box[3], _y);
  }
}

// Stand-in for the OSP 2D drawing library's ElementArrow: a line from (x, y) by its size, with a head.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class ElementArrow extends Element {
  void measure(final double[] _box) {
    include(_box, x, y);
    include(_box, x + sizeX * scaleX, y + sizeY * scaleY);
  }

  void draw(final Graphics2D _g, final PlottingPanel2D _panel) {
    final int x0 = _panel.toPixelX(x), y0 = _panel.toPixelY(y);
    final int x1 = _panel.toPixelX(x + sizeX * scaleX), y1 = _panel.toPixelY(y + sizeY * scaleY);
    _g.setColor(fillColor);
    _g.drawLine(x0, y0, x1, y1);
    final double a = Math.atan2(y1 - y0, x1 - x0);
    for(double side : new double[] { -0.5, 0.5 }) {
      _g.drawLine(x1, y1, (int) Math.round(x1 - 8 * Math.cos(a + side)), (int) Math.round(y1 - 8 * Math.sin(a + side)));
    }
  }
}

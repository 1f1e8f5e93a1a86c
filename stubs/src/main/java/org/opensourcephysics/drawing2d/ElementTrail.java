// Stand-in for the OSP 2D drawing library's ElementTrail: a sequence of points, drawn joined or as separate points.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class ElementTrail extends Element {
  public boolean connected = true, noRepeat;
  private final List<double[]> points = new ArrayList<double[]>();
  /** Where a run of joined points starts: a point added while not connected starts a new run. */
  private final List<Boolean> joined = new ArrayList<Boolean>();

  public synchronized void addPoint(final double _x, final double _y) {
    final int n = points.size();
    if(noRepeat && n > 0 && points.get(n - 1)[0] == _x && points.get(n - 1)[1] == _y) return;
    points.add(new double[] { _x, _y });
    joined.add(connected && n > 0);
  }

  public synchronized void clear() {
    points.clear();
    joined.clear();
  }

  public synchronized int getNumberOfPoints() {
    return points.size();
  }

  synchronized void measure(final double[] _box) {
    for(double[] p : points) {
      include(_box, p[0], p[1]);
    }
  }

  synchronized void draw(final Graphics2D _g, final PlottingPanel2D _panel) {
    _g.setColor(lineColor);
    for(int i = 0; i < points.size(); i++) {
      final int px = _panel.toPixelX(points.get(i)[0]), py = _panel.toPixelY(points.get(i)[1]);
      if(joined.get(i)) _g.drawLine(_panel.toPixelX(points.get(i - 1)[0]), _panel.toPixelY(points.get(i - 1)[1]), px, py);
      else _g.fillOval(px - 1, py - 1, 3, 3);
    }
  }
}

// Stand-in for the EJS library's ControlTrail2D: adds the point (inputX, inputY) on each update.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement2D {
  private final ElementTrail trail = new ElementTrail();
  private double inputX;
  private double inputY;

  public Element getElement() {
    return trail;
  }

  protected void refresh() {
    super.refresh();
    trail.addPoint(inputX, inputY);
  }

  protected void initialize() {
    trail.clear();
  }

  protected void set(final String _property, final Object _value) {
    switch(_property) {
      case "inputX": inputX = dbl(_value); break;
      case "inputY": inputY = dbl(_value); break;
      case "connected": trail.connected = bool(_value); break;
      case "norepeat": trail.noRepeat = bool(_value); break;
      default: super.set(_property, _value);
    }
  }
}

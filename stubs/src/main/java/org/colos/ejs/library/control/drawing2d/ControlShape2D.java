// Stand-in for the EJS library's ControlShape2D: a rectangle or rounded rectangle, placed and turned.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape = new ElementShape();

  public Element getElement() {
    return shape;
  }

  protected void set(final String _property, final Object _value) {
    switch(_property) {
      case "transformation": shape.angle = dbl(_value); break;
      case "style": shape.rounded = "ROUND_RECTANGLE".equals(str(_value)); break;
      case "elementposition": shape.southWest = "SOUTH_WEST".equals(str(_value)); break;
      case "drawingFill": shape.filled = bool(_value); break;
      default: super.set(_property, _value);
    }
  }
}

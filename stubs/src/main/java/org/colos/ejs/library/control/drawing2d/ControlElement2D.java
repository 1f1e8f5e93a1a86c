// Stand-in for the EJS library's 2D drawing elements: the properties that shapes, trails and arrows share.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  public abstract Element getElement();

  public Object getObject() {
    return getElement();
  }

  public Component getComponent() {
    return null;
  }

  protected void set(final String _property, final Object _value) {
    final Element e = getElement();
    switch(_property) {
      case "x": e.x = dbl(_value); break;
      case "y": e.y = dbl(_value); break;
      case "sizeX": e.sizeX = dbl(_value); break;
      case "sizeY": e.sizeY = dbl(_value); break;
      case "scalex": e.scaleX = dbl(_value); break;
      case "scaley": e.scaleY = dbl(_value); break;
      case "visible": e.visible = bool(_value); break;
      case "measured": e.measured = bool(_value); break;
      case "lineColor": e.lineColor = color(_value); break;
      case "fillColor": e.fillColor = color(_value); break;
      default: super.set(_property, _value);
    }
  }
}

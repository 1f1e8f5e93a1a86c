// Stand-in for the EJS library's ControlPlottingPanel: a PlottingPanel2D that holds drawing elements.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Wraps a PlottingPanel2D: each child's drawing element is added to it, and titles, message and
 * axis limits set through properties repaint it.
 */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() {
    return panel;
  }

  protected void addChild(final ControlElement _child) {
    panel.addElement(((ControlElement2D) _child).getElement());
  }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }

  protected void set(final String _property, final Object _value) {
    switch(_property) {
      case "title": panel.setTitle(str(_value)); break;
      case "titleX": panel.setTitleX(str(_value)); break;
      case "titleY": panel.setTitleY(str(_value)); break;
      case "TRmessage": panel.setMessage(str(_value)); break;
      case "minimumX": panel.setLimit(0, dbl(_value)); break;
      case "maximumX": panel.setLimit(1, dbl(_value)); break;
      case "minimumY": panel.setLimit(2, dbl(_value)); break;
      case "maximumY": panel.setLimit(3, dbl(_value)); break;
      default: super.set(_property, _value);
    }
    panel.repaint();
  }
}

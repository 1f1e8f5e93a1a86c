// Stand-in for the EJS library's ControlCheckBox: a JCheckBox for a boolean variable, running actionon or actionoff.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> input("variable", box.isSelected(), box.isSelected() ? "actionon" : "actionoff"));
  }

  public Object getObject() {
    return box;
  }

  protected void set(final String _property, final Object _value) {
    if("variable".equals(_property) || "selected".equals(_property)) box.setSelected(bool(_value));
    else if("text".equals(_property)) box.setText(str(_value));
    else super.set(_property, _value);
  }
}

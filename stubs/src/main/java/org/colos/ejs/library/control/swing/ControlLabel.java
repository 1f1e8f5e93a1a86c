// Stand-in for the EJS library's ControlLabel: a JLabel showing its text.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  /** Plain text, so the launch fields' labels fit beside each other in the main window. */
  public ControlLabel() {
    label.setFont(label.getFont().deriveFont(java.awt.Font.PLAIN));
  }

  public Object getObject() {
    return label;
  }

  protected void set(final String _property, final Object _value) {
    if("text".equals(_property)) label.setText(str(_value));
    else super.set(_property, _value);
  }
}

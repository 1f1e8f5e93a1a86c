// Stand-in for the EJS library's ControlButton: a JButton that runs its action when clicked.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> clicked());
  }

  protected void clicked() {
    input(null, null, "action");
  }

  public Object getObject() {
    return button;
  }

  protected void set(final String _property, final Object _value) {
    if("image".equals(_property)) button.setIcon(icon(_value));
    else if("text".equals(_property)) button.setText(str(_value));
    else super.set(_property, _value);
  }

  /** The image at that resource path, or null where there is none. */
  static ImageIcon icon(final Object _path) {
    final java.net.URL url = _path == null ? null : ControlButton.class.getResource(str(_path));
    return url == null ? null : new ImageIcon(url);
  }
}

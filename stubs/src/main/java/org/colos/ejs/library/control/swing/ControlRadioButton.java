// Stand-in for the EJS library's ControlRadioButton: radio buttons with one parent form a group with one selected.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();
  private boolean noUnselect;

  public ControlRadioButton() {
    button.addActionListener(e -> clicked());
    button.putClientProperty(ControlRadioButton.class, this);
  }

  /** Selecting deselects the others of the group (their actionoff runs); noUnselect keeps a selected one. */
  private void clicked() {
    if(!button.isSelected()) {
      if(noUnselect) button.setSelected(true);
      else input("selected", false, "actionoff");
      return;
    }
    final ControlRadioButton old = selectOnly();
    if(old != null) old.input("selected", false, "actionoff");
    input("selected", true, "actionon");
  }

  /** Deselects the other buttons of the group and returns the one that was selected. */
  private ControlRadioButton selectOnly() {
    ControlRadioButton old = null;
    for(java.awt.Component c : button.getParent() == null ? new java.awt.Component[0] : button.getParent()
      .getComponents()) {
      if(c instanceof JRadioButton && c != button && ((JRadioButton) c).isSelected()) {
        ((JRadioButton) c).setSelected(false);
        old = (ControlRadioButton) ((JRadioButton) c).getClientProperty(ControlRadioButton.class);
      }
    }
    return old;
  }

  public Object getObject() {
    return button;
  }

  protected void set(final String _property, final Object _value) {
    if("selected".equals(_property)) {
      button.setSelected(bool(_value));
      if(bool(_value)) selectOnly();
    } else if("text".equals(_property)) {
      button.setText(str(_value));
    } else if("noUnselect".equals(_property)) {
      noUnselect = bool(_value);
    } else {
      super.set(_property, _value);
    }
  }
}

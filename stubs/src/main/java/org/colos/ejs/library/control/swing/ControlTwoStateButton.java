// Stand-in for the EJS library's ControlTwoStateButton: a button that shows and runs its "On" side while its variable is true.
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Object imageOn;
  private Object imageOff;

  protected void clicked() {
    input(null, null, on ? "actionOn" : "actionOff");
  }

  protected void set(final String _property, final Object _value) {
    if("variable".equals(_property)) on = bool(_value);
    else if("imageOn".equals(_property)) imageOn = _value;
    else if("imageOff".equals(_property)) imageOff = _value;
    else {
      super.set(_property, _value);
      return;
    }
    button.setIcon(icon(on ? imageOn : imageOff));
  }
}

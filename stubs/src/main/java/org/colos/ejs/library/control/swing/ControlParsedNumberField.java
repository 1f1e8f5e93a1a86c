// Stand-in for the EJS library's ControlParsedNumberField: a text field for a number variable, read when Enter is pressed.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(2);
  private DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
  private double value = Double.NaN;
  private boolean shown;

  public ControlParsedNumberField() {
    field.addActionListener(e -> entered());
  }

  /** Text that is not a number leaves the variable as it is and shows its value again. */
  private void entered() {
    shown = false;
    try {
      final double number = Double.parseDouble(field.getText().trim());
      input("variable", number, "action");
    } catch(final NumberFormatException exc) {
      show();
    }
  }

  public Object getObject() {
    return field;
  }

  protected void set(final String _property, final Object _value) {
    if("variable".equals(_property)) {
      if(!shown || dbl(_value) != value) {
        value = dbl(_value);
        show();
      }
    } else if("format".equals(_property)) {
      format = new DecimalFormat(str(_value), DecimalFormatSymbols.getInstance(Locale.US));
      show();
    } else if("editable".equals(_property)) {
      field.setEditable(bool(_value));
    } else {
      super.set(_property, _value);
    }
  }

  private void show() {
    if(Double.isNaN(value)) return;
    field.setText(format.format(value));
    shown = true;
  }
}

// Stand-in for the EJS library's ControlDataTable: a DataPanel whose rows the model appends.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.DataPanel;

public class ControlDataTable extends ControlElement {
  private final DataPanel table = new DataPanel();

  public Object getObject() {
    return table;
  }

  protected void reset() {
    table.clearData();
  }

  protected void set(final String _property, final Object _value) {
    switch(_property) {
      case "columnNames": table.setColumnNames((String[]) _value); break;
      case "columnFormat": table.setColumnFormats((String[]) _value); break;
      case "showRowNumber": table.setRowNumberVisible(bool(_value)); break;
      case "norepeat": table.setNoRepeat(bool(_value)); break;
      default: super.set(_property, _value);
    }
  }
}

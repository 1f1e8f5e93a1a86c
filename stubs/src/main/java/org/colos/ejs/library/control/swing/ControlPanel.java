// Stand-in for the EJS library's ControlPanel: a JPanel with a layout, holding its children.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() {
    return panel;
  }

  protected void set(final String _property, final Object _value) {
    if("layout".equals(_property)) {
      panel.setLayout(layoutOf(str(_value)));
    } else if("borderType".equals(_property) && "LOWERED_ETCHED".equals(str(_value))) {
      panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    } else {
      super.set(_property, _value);
    }
  }

  /** border, BORDER:h,v, GRID:rows,cols,h,v or FLOW:align,h,v. */
  static LayoutManager layoutOf(final String _value) {
    final String[] p = _value.split("[:,]");
    final int n = p.length;
    switch(p[0].trim().toLowerCase()) {
      case "grid":
        return new GridLayout(i(p, 1, 1), i(p, 2, 0), i(p, 3, 0), i(p, 4, 0));
      case "flow":
        final String align = n > 1 ? p[1].trim().toLowerCase() : "center";
        return new FlowLayout("left".equals(align) ? FlowLayout.LEFT : "right".equals(align) ? FlowLayout.RIGHT
          : FlowLayout.CENTER, i(p, 2, 5), i(p, 3, 5));
      // Any other name, such as hbox or vbox, falls to a BorderLayout in this stub, unlike the EJS
      // library, whose panels also take box layouts.
      default:
        return new BorderLayout(i(p, 1, 0), i(p, 2, 0));
    }
  }

  private static int i(final String[] _parts, final int _index, final int _default) {
    return _index < _parts.length ? Integer.parseInt(_parts[_index].trim()) : _default;
  }
}

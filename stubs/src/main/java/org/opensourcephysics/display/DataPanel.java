// Stand-in for the OSP library's DataPanel: a table of appended rows, with named, formatted columns.
package org.opensourcephysics.display;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Shows appended rows of doubles in a JTable whose model reads the rows list directly; the column
 * count comes from the first row, plus one when the row-number column is shown, and formats are
 * indexed by displayed column.
 */
public class DataPanel extends JPanel {
  private final List<double[]> rows = new ArrayList<double[]>();
  private String[] names = new String[0];
  private String[] formats = new String[0];
  private boolean rowNumber, noRepeat;
  private final AbstractTableModel model = new AbstractTableModel() {
    public int getRowCount() {
      return rows.size();
    }

    public int getColumnCount() {
      return (rows.isEmpty() ? names.length - (rowNumber ? 1 : 0) : rows.get(0).length) + (rowNumber ? 1 : 0);
    }

    public String getColumnName(final int _column) {
      return _column < names.length ? names[_column] : "";
    }

    /** With the row number shown, the first column is the row number, from 1. */
    public Object getValueAt(final int _row, final int _column) {
      final int data = rowNumber ? _column - 1 : _column;
      final double[] row = rows.get(_row);
      final double value = data < 0 ? _row + 1 : data < row.length ? row[data] : Double.NaN;
      if(Double.isNaN(value)) return "";
      return _column < formats.length ? new DecimalFormat(formats[_column], DecimalFormatSymbols.getInstance(Locale.US))
        .format(value) : Double.toString(value);
    }
  };

  public DataPanel() {
    super(new BorderLayout());
    add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
  }

  /** Adds a row; with no-repeat on, a row equal to the last one is left out. */
  public void appendRow(final double[] _row) {
    if(noRepeat && !rows.isEmpty() && Arrays.equals(rows.get(rows.size() - 1), _row)) return;
    final boolean first = rows.isEmpty();
    rows.add(_row.clone());
    if(first) model.fireTableStructureChanged();
    else model.fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
  }

  public void clearData() {
    rows.clear();
    model.fireTableDataChanged();
  }

  public void setColumnNames(final String[] _names) {
    names = _names;
    model.fireTableStructureChanged();
  }

  public void setColumnFormats(final String[] _formats) {
    formats = _formats;
    model.fireTableDataChanged();
  }

  public void setRowNumberVisible(final boolean _visible) {
    rowNumber = _visible;
    model.fireTableStructureChanged();
  }

  public void setNoRepeat(final boolean _noRepeat) {
    noRepeat = _noRepeat;
  }
}

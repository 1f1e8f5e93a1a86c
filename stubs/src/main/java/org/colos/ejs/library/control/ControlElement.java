// Stand-in for the EJS library's ControlElement: one named view element whose properties are literals or bound to variables and methods.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected ControlElement parent;
  protected Object position;
  private final Map<String, String> props = new HashMap<String, String>();
  private final Map<String, Supplier<Object>> bindings = new LinkedHashMap<String, Supplier<Object>>();

  /**
   * A value that names a registered variable, or a %variable% or %target.method()% expression,
   * binds the property so every update() applies it again; anything else is a literal.
   */
  public ControlElement setProperty(final String _property, final String _value) {
    props.put(_property, _value);
    final Supplier<Object> source = control.source(_value);
    if(source == null) bindings.remove(_property);
    else bindings.put(_property, source);
    set(_property, source == null ? _value : source.get());
    return this;
  }

  /** The object the view casts the element to. */
  public abstract Object getObject();

  /** The Swing component that a parent holds. */
  public Component getComponent() {
    return (Component) getObject();
  }

  /** Applies one property value, a literal string or the current value of its binding. */
  protected void set(final String _property, final Object _value) {
    final JComponent c = getComponent() instanceof JComponent ? (JComponent) getComponent() : null;
    if("parent".equals(_property)) {
      parent = control.getElement(str(_value));
      parent.addChild(this);
    } else if("position".equals(_property)) {
      position = positionOf(str(_value));
      if(parent != null) parent.addChild(this);
    } else if(c == null) {
      return;
    } else if("tooltip".equals(_property)) {
      c.setToolTipText(str(_value));
    } else if("size".equals(_property)) {
      final int[] s = ints(str(_value));
      c.setPreferredSize(new Dimension(s[0], s[1]));
      c.revalidate();
    } else if("background".equals(_property)) {
      c.setBackground(color(_value));
    }
  }

  protected void addChild(final ControlElement _child) {
    final Container c = (Container) getComponent();
    c.add(_child.getComponent(), _child.position);
    c.revalidate();
  }

  /** Applies every bound property again, with the values of now. */
  protected void refresh() {
    for(Map.Entry<String, Supplier<Object>> e : bindings.entrySet()) {
      set(e.getKey(), e.getValue().get());
    }
  }

  /** Clears what initialize() clears: trail points. */
  protected void initialize() {
  }

  /** Clears what reset() clears: trail points and table rows. */
  protected void reset() {
    initialize();
  }

  /** The literal given to a property, such as an action. */
  protected String getProperty(final String _property) {
    return props.get(_property);
  }

  /** User input: the variable bound to the property gets the value, then the actions run. */
  protected void input(final String _property, final Object _value, final String... _actions) {
    control.input(bindings.containsKey(_property) ? control.variableOf(props.get(_property)) : null, _value,
      this, _actions);
  }

  protected static String str(final Object _value) {
    return _value == null ? null : _value.toString();
  }

  protected static double dbl(final Object _value) {
    return _value instanceof Number ? ((Number) _value).doubleValue() : Double.parseDouble(str(_value).trim());
  }

  protected static boolean bool(final Object _value) {
    return _value instanceof Boolean ? (Boolean) _value : "true".equalsIgnoreCase(str(_value).trim());
  }

  /** "w,h" or "x,y" as two whole numbers. */
  protected static int[] ints(final String _value) {
    final String[] parts = _value.split(",");
    final int[] result = new int[parts.length];
    for(int i = 0; i < parts.length; i++) {
      result[i] = Integer.parseInt(parts[i].trim());
    }
    return result;
  }

  /** A colour by its name in java.awt.Color, such as BLACK or green. */
  protected static Color color(final Object _value) {
    if(_value instanceof Color) return (Color) _value;
    try {
      return (Color) Color.class.getField(str(_value).trim()).get(null);
    } catch(final Exception exc) {
      return Color.BLACK;
    }
  }

  private static Object positionOf(final String _value) {
    switch(_value.trim().toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }
}

// Stand-in for the EJS library's EjsControl: holds the view's variables, targets and elements, and runs updates and user actions.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Frame;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String frameName;
  private final Frame frame;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();
  private final List<ControlElement> order = new ArrayList<ControlElement>();
  private final Set<String> listeners = new HashSet<String>();
  private boolean updateSimulation = true;

  /** The window named _name, when _frame is given, is that frame and leaves its content unattached. */
  public EjsControl(final Simulation _simulation, final String _name, final Frame _frame) {
    simulation = _simulation;
    frameName = _name;
    frame = _frame;
  }

  public Simulation getSimulation() {
    return simulation;
  }

  /** The frame given for the element of that name, or null. */
  public Frame getGivenFrame(final String _name) {
    return _name.equals(frameName) ? frame : null;
  }

  public static void setDefaultScreen(final int _screen) {
    defaultScreen = _screen;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  public void addTarget(final String _name, final Object _target) {
    targets.put(_name, _target);
  }

  public void setUpdateSimulation(final boolean _update) {
    updateSimulation = _update;
  }

  /** Files of the user's code base are found as resources too. */
  public void setUserCodebase(final URL _codebase) {
    ResourceLoader.addSearchPath(_codebase.toString());
  }

  public void addListener(final String _variable) {
    listeners.add(_variable);
  }

  /** Copies a variable edited through an element into the model; the view overrides it. */
  public void read(final String _variable) {
  }

  /** Copies the model's values into the variables; the view overrides it. */
  public void propagateValues() {
  }

  public void setValue(final String _name, final double _value) {
    values.put(_name, _value);
  }

  public void setValue(final String _name, final boolean _value) {
    values.put(_name, _value);
  }

  public void setValue(final String _name, final String _value) {
    values.put(_name, _value);
  }

  public double getDouble(final String _name) {
    return ((Number) values.get(_name)).doubleValue();
  }

  public String getString(final String _name) {
    final Object value = values.get(_name);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(final String _name) {
    return Boolean.TRUE.equals(values.get(_name));
  }

  public ControlElement addElement(final ControlElement _element, final String _name) {
    _element.control = this;
    _element.name = _name;
    elements.put(_name, _element);
    order.add(_element);
    return _element;
  }

  public ControlElement getElement(final String _name) {
    return elements.get(_name);
  }

  public ControlElement getConfigurableElement(final String _name) {
    return getElement(_name);
  }

  /** The element's Swing component; for a frame, its content panel. */
  public Component getComponent(final String _name) {
    final ControlElement element = getElement(_name);
    return element == null ? null : element.getComponent();
  }

  /** The elements' menu offers the library's tools, which the stand-in does not have. */
  public void addElementsMenuEntries() {
  }

  /** Pushes the model's values out and applies every bound property. */
  public void update() {
    propagateValues();
    for(ControlElement element : order) {
      element.refresh();
    }
  }

  /** Clears trails and table rows. */
  public void reset() {
    for(ControlElement element : order) {
      element.reset();
    }
  }

  /** Clears trails. */
  public void initialize() {
    for(ControlElement element : order) {
      element.initialize();
    }
  }

  /** Clears the messages shown in the plotting panels. */
  public void clearMessages() {
    for(ControlElement element : order) {
      if(element.getObject() instanceof org.opensourcephysics.drawing2d.PlottingPanel2D) {
        ((org.opensourcephysics.drawing2d.PlottingPanel2D) element.getObject()).setMessage(null);
      }
    }
  }

  /** Opens a file found through the ResourceLoader's search paths with the desktop's viewer. */
  public void showDocument(final String _file) {
    final URL url = ResourceLoader.getResource(_file);
    if(url == null) {
      System.err.println("Document not found: " + _file);
      return;
    }
    try {
      File file;
      if("file".equals(url.getProtocol())) file = new File(url.toURI());
      else {
        file = File.createTempFile("ejs", "_" + new File(_file).getName());
        file.deleteOnExit();
        try(InputStream in = url.openStream()) {
          Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
      }
      Desktop.getDesktop().open(file);
    } catch(final Throwable exc) {
      System.err.println("Cannot open " + url + " (" + exc + ")");
    }
  }

  /** The variable a property value names, for %name% or a registered name; else null. */
  String variableOf(final String _value) {
    if(_value.length() > 2 && _value.startsWith("%") && _value.endsWith("%")) {
      final String inner = _value.substring(1, _value.length() - 1);
      return inner.endsWith("()") ? null : inner;
    }
    return values.containsKey(_value) ? _value : null;
  }

  /** What a bound property value reads on each update, or null for a literal. */
  Supplier<Object> source(final String _value) {
    if(_value == null) return null;
    final String variable = variableOf(_value);
    if(variable != null) return () -> values.get(variable);
    if(!(_value.length() > 2 && _value.startsWith("%") && _value.endsWith("%"))) return null;
    final String call = _value.substring(1, _value.length() - 1);
    return () -> invoke(call);
  }

  /** User input: sets the variable, reads it into the model, runs the actions and the second action. */
  void input(final String _variable, final Object _value, final ControlElement _element, final String... _actions) {
    if(_variable != null) {
      values.put(_variable, _value);
      if(listeners.contains(_variable)) read(_variable);
    }
    for(String action : _actions) {
      invoke(_element.getProperty(action));
    }
    if(updateSimulation) invoke(_element.getProperty("_ejs_SecondAction_"));
  }

  /** Runs target.method() of a target added with addTarget, or a bare method() of the simulation. */
  private Object invoke(final String _call) {
    if(_call == null) return null;
    final String call = _call.trim().replace("()", "").replace(";", "");
    final int dot = call.lastIndexOf('.');
    final Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      final Method method = target.getClass().getMethod(call.substring(dot + 1));
      return method.invoke(target);
    } catch(final Exception exc) {
      throw new IllegalStateException("Cannot run " + _call, exc);
    }
  }
}

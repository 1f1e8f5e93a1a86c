// Stand-in for the EJS library's ControlWindow: a view element that is a window, kept hidden while a model is built.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final List<Window> waiting = new ArrayList<Window>();

  /** true keeps every window hidden; false shows those asked to be visible meanwhile. */
  public static void setKeepHidden(final boolean _hidden) {
    keepHidden = _hidden;
    if(!_hidden) {
      for(Window window : waiting) {
        window.setVisible(true);
      }
      waiting.clear();
    }
  }

  /** Shows or hides a window at once, or, while windows are kept hidden, when that ends. */
  public static void show(final Window _window, final boolean _visible) {
    if(_visible && keepHidden) {
      if(!waiting.contains(_window)) waiting.add(_window);
    } else {
      if(!_visible) waiting.remove(_window);
      if(_window.isVisible() != _visible) _window.setVisible(_visible);
    }
  }
}

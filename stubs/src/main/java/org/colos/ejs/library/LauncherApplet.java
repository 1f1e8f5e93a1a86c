// Stand-in for the EJS library's LauncherApplet: a JApplet that holds a model and can take a window's content.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "serial", "removal" })
public class LauncherApplet extends javax.swing.JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container container = getParent();
    while(container != null && !(container instanceof Frame)) {
      container = container.getParent();
    }
    return (Frame) container;
  }

  /** Puts the named window's content panel into the applet; the window stays hidden. */
  public void captureWindow(final Model _model, final String _name) {
    final ControlFrame frame = (ControlFrame) ((EjsControl) _model._getView()).getElement(_name);
    getContentPane().add(frame.capture(), BorderLayout.CENTER);
  }
}

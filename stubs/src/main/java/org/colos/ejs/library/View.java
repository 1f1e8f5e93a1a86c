// Stand-in for the EJS library's View: what the model and the simulation call on a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  /** The named element's Swing component; for a frame, its content panel. */
  Component getComponent(String _name);

  void update();

  void reset();

  void initialize();
}

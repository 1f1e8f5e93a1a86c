/*
 * Starts the model and acts on its Swing components from the test thread. Each action goes through
 * edt, which blocks until the event thread has run it, so the asserts that follow see its effects.
 * waitFor polls instead while the simulation timer drives frames. closeAll is the cleanup that the
 * tests call after each test.
 */
package users.dav.wall.JavelinDynamics_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.DataPanel;

/** Starts the program as main does and drives its Swing components as a user would. */
final class Javelin {
  private Javelin() {
  }

  static JavelinDynamics start(final String... _args) {
    // The global set-up runs before the constructor, and both receive the same arguments.
    JavelinDynamics._common_initialization(_args);
    return new JavelinDynamics(_args);
  }

  static void edt(final Runnable _action) throws Exception {
    // invokeAndWait throws if called on the event thread itself, and an exception thrown by the
    // action reaches the caller wrapped, failing the test.
    SwingUtilities.invokeAndWait(_action);
  }

  static void click(final AbstractButton _button) throws Exception {
    edt(_button::doClick);
  }

  static void type(final JTextField _field, final String _text) throws Exception {
    edt(() -> {
      _field.setText(_text);
      // postActionEvent fires the field's action listeners as pressing Enter would.
      _field.postActionEvent();
    });
  }

  static void steps(final JavelinDynamics _model, final int _frames) throws Exception {
    for(int i = 0; i < _frames; i++) {
      // Each frame is a separate event-thread task, so other queued events can run between frames.
      edt(() -> _model._simulation.step());
    }
  }

  static void waitFor(final BooleanSupplier _condition) throws Exception {
    // Polls every 20 ms and gives up after 30 s with an AssertionError.
    final long end = System.currentTimeMillis() + 30000;
    while(!_condition.getAsBoolean()) {
      if(System.currentTimeMillis() > end) throw new AssertionError("timed out");
      Thread.sleep(20);
    }
    edt(() -> { }); // lets the frame that met the condition finish
  }

  /** Pauses every simulation and disposes of every window, without closing events. */
  static void closeAll(final JavelinDynamics... _models) throws Exception {
    edt(() -> {
      for(JavelinDynamics model : _models) {
        // A model can be null when start threw before returning it.
        if(model != null) model._simulation.pause();
      }
      for(Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }

  static Frame shownFrame(final String _title) {
    for(Frame frame : framesTitled(_title)) {
      // The list is newest first, so this returns the newest frame with that title that is
      // showing, or null.
      if(frame.isShowing()) return frame;
    }
    return null;
  }

  /** The frames with that title, newest first. */
  static List<Frame> framesTitled(final String _title) {
    final List<Frame> found = new ArrayList<Frame>();
    for(Frame frame : Frame.getFrames()) {
      // Inserting at the front reverses the order returned by Frame.getFrames.
      if(_title.equals(frame.getTitle())) found.add(0, frame);
    }
    return found;
  }

  static <T> List<T> find(final Component _root, final Class<T> _type) {
    final List<T> found = new ArrayList<T>();
    // The root itself is included and children are visited in order, so indices follow the
    // component order depth-first.
    if(_type.isInstance(_root)) found.add(_type.cast(_root));
    if(_root instanceof Container) {
      for(Component child : ((Container) _root).getComponents()) {
        found.addAll(find(child, _type));
      }
    }
    return found;
  }

  static JTable table(final DataPanel _panel) {
    // Expects the DataPanel's first child to be a scroll pane whose view is the table. Any other
    // layout ends in a ClassCastException.
    return (JTable) ((JScrollPane) _panel.getComponent(0)).getViewport().getView();
  }
}

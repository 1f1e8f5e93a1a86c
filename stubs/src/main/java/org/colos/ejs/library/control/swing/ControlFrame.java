// Stand-in for the EJS library's ControlFrame: a top-level window with a content panel that holds its children.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JPanel content = new JPanel(new java.awt.BorderLayout());
  private Frame frame;
  private boolean captured;
  private boolean exit;

  /** A given frame (EjsControl's) is only held: its content panel is left for the caller to place. */
  private Frame frame() {
    if(frame == null) {
      frame = control.getGivenFrame(name);
      captured = frame != null;
      if(frame == null) {
        final JFrame window = new JFrame();
        window.setContentPane(content);
        window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
          public void windowClosing(final WindowEvent _event) {
            closed();
          }
        });
        frame = window;
      }
    }
    return frame;
  }

  public Object getObject() {
    return frame();
  }

  public Component getComponent() {
    return content;
  }

  /** Takes the content panel out of the window, which stays hidden from then on. */
  public JComponent capture() {
    frame();
    ControlWindow.show(frame, false);
    if(!captured && frame instanceof JFrame) ((JFrame) frame).setContentPane(new JPanel());
    captured = true;
    return content;
  }

  protected void set(final String _property, final Object _value) {
    frame();
    if("layout".equals(_property)) {
      content.setLayout(ControlPanel.layoutOf(str(_value)));
    } else if("background".equals(_property)) {
      content.setBackground(color(_value));
    } else if("exit".equals(_property)) {
      exit = bool(_value);
    } else if(captured) {
      return;
    } else if("title".equals(_property)) {
      frame.setTitle(str(_value));
    } else if("visible".equals(_property)) {
      ControlWindow.show(frame, bool(_value));
    } else if("size".equals(_property)) {
      final int[] s = ints(str(_value));
      frame.setSize(s[0], s[1]);
    } else if("location".equals(_property)) {
      final int[] p = ints(str(_value));
      final GraphicsDevice[] screens = GraphicsEnvironment.isHeadless() ? new GraphicsDevice[0]
        : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      final int screen = EjsControl.getDefaultScreen();
      final Rectangle bounds = screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration()
        .getBounds() : new Rectangle();
      frame.setLocation(bounds.x + p[0], bounds.y + p[1]);
    }
  }

  /** The user closed the window: a bound visible becomes false; exit ends the simulation. */
  private void closed() {
    ControlWindow.show(frame, false);
    input("visible", false);
    if(exit) {
      final Simulation simulation = control.getSimulation();
      simulation.onExit();
      if(!OSPRuntime.isLauncherMode() && !simulation.getModel()._isApplet()) System.exit(0);
    }
  }
}

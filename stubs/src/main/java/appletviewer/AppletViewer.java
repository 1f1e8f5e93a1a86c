// Stand-in for an applet host (a browser or appletviewer): runs an applet in a window with the parameters of an applet tag.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletViewer {

  /** Arguments: the applet class, then name=value parameters; width and height size the applet. */
  public static void main(final String[] _args) throws Exception {
    open(_args).addWindowListener(new WindowAdapter() {
      public void windowClosed(final WindowEvent _event) {
        System.exit(0);
      }
    });
  }

  /** Starts the applet in a new window; closing the window stops and destroys the applet. */
  public static JFrame open(final String... _args) throws Exception {
    final Map<String, String> parameters = new HashMap<String, String>();
    for(int i = 1; i < _args.length; i++) {
      final int equals = _args[i].indexOf('=');
      parameters.put(_args[i].substring(0, equals).toLowerCase(), _args[i].substring(equals + 1));
    }
    final Applet applet = (Applet) Class.forName(_args[0]).getDeclaredConstructor().newInstance();
    final URL location = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    final URL codeBase = location.getPath().endsWith("/") ? location : new URL(location, ".");
    final JFrame frame = new JFrame(_args[0]);
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return codeBase;
      }

      public URL getCodeBase() {
        return codeBase;
      }

      public String getParameter(final String _name) {
        return parameters.get(_name.toLowerCase());
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(final int _width, final int _height) {
        applet.setPreferredSize(new Dimension(_width, _height));
        frame.pack();
      }
    });
    applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.getOrDefault("width", "400")),
      Integer.parseInt(parameters.getOrDefault("height", "300"))));
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(final WindowEvent _event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }
}

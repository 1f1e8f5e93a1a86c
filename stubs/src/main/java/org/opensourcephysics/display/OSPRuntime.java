// Stand-in for the OSP library's OSPRuntime: start-up flags, look and feel and launcher mode.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Which of the library's tools to load; the stand-in has none of them. */
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode = false;

  /**
   * CROSS_PLATFORM or METAL, SYSTEM or DEFAULT, NIMBUS, or a look-and-feel class name; decorated
   * sets the default decoration of frames and dialogs.
   */
  public static boolean setLookAndFeel(final boolean _decorated, final String _name) {
    JFrame.setDefaultLookAndFeelDecorated(_decorated);
    JDialog.setDefaultLookAndFeelDecorated(_decorated);
    String className = _name;
    switch(_name.trim().toUpperCase()) {
      case "CROSS_PLATFORM":
      case "METAL": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "SYSTEM":
      case "DEFAULT": className = UIManager.getSystemLookAndFeelClassName(); break;
      case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
      default:
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch(final Exception exc) {
      System.err.println("Look and feel not found: " + _name);
      return false;
    }
  }

  public static void setLauncherMode(final boolean _launcher) {
    launcherMode = _launcher;
  }

  public static boolean isLauncherMode() {
    return launcherMode;
  }
}

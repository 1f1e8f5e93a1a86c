// Stand-in for the EJS library's MoodleConnection: holds the applet and simulation; there is no Moodle server here.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(final LauncherApplet _applet, final Simulation _simulation) {
    applet = _applet;
    simulation = _simulation;
  }
}

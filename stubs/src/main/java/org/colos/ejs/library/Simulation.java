// Stand-in for the EJS library's Simulation: plays, steps and resets a model and its view, and shows its description.
package org.colos.ejs.library;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
  private static final Map<String, String> ejsStrings = new HashMap<String, String>();
  private static String pathToLibrary;
  public VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended, stopFrame;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> frame());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private String descriptionPage;
  private int descriptionWidth, descriptionHeight;
  private boolean descriptionVisible;
  private JFrame descriptionWindow;
  private final JEditorPane descriptionPane = new JEditorPane();

  static {
    ejsStrings.put("Error", "Error");
    ejsStrings.put("ODEError.Continue",
      "The ODE solver reported an error.\nYes: go on and ignore further errors. No: go on. Cancel: pause.");
  }

  /** The library's text for the key, or the key itself. */
  public static String getEjsString(final String _key) {
    final String text = ejsStrings.get(_key);
    return text == null ? _key : text;
  }

  public static void setPathToLibrary(final String _path) {
    pathToLibrary = _path;
  }

  public void setUnderEjs(final boolean _underEjs) {
    underEjs = _underEjs;
  }

  public void setCodebase(final URL _codebase) {
    codebase = _codebase;
  }

  public void setModel(final Model _model) {
    model = _model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(final View _view) {
    view = _view;
  }

  public void setFPS(final int _fps) {
    timer.setDelay(1000 / _fps);
  }

  public void setStepsPerDisplay(final int _steps) {
    stepsPerDisplay = _steps;
  }

  public void setAutoplay(final boolean _autoplay) {
    autoplay = _autoplay;
  }

  /** The options of the command line are read by the model's own start-up code. */
  public void processArguments(final String[] _args) {
  }

  public LauncherApplet initMoodle() {
    return model._getApplet();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void play() {
    if(!ended) timer.start();
  }

  /** Stops playing; a frame under way stops after the model step that paused it. */
  public void pause() {
    timer.stop();
    stopFrame = true;
  }

  /** One frame while paused. */
  public void step() {
    frame();
  }

  /** stepsPerDisplay model steps, each followed by the model's update, then the view's update. */
  private void frame() {
    stopFrame = false;
    for(int i = 0; i < stepsPerDisplay && !stopFrame && !ended; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if(autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  /** After a user action: with the simulation paused, the model and view show its effect at once. */
  public void updateAfterModelAction() {
    if(!isPlaying()) {
      model._updateModel();
      view.update();
    }
  }

  public void setEnded() {
    ended = true;
    pause();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  public void addDescriptionPage(final String _page, final int _width, final int _height, final boolean _visible) {
    descriptionPage = _page;
    descriptionWidth = _width;
    descriptionHeight = _height;
    descriptionVisible = _visible;
  }

  /** Shows the description page for the current locale in the "Description" window. */
  public void recreateDescriptionPanel() {
    final HtmlPageInfo info = descriptionPage == null ? null : model._getHtmlPageInfo(descriptionPage, localeItem);
    final URL url = info == null ? null : ResourceLoader.getResource(info.getFileName());
    if(url == null) return;
    descriptionPane.setEditable(false);
    descriptionPane.setContentType("text/html");
    try(InputStream in = url.openStream()) {
      descriptionPane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch(final Exception exc) {
      System.err.println("Cannot read " + url + " (" + exc + ")");
    }
    descriptionPane.setCaretPosition(0);
    if(descriptionWindow == null) {
      descriptionWindow = new JFrame(info.getTitle());
      descriptionWindow.add(new JScrollPane(descriptionPane));
      descriptionWindow.setSize(descriptionWidth, descriptionHeight);
      descriptionWindow.setLocation(0, 520);
      ControlWindow.show(descriptionWindow, descriptionVisible);
    }
  }

  public void setLocaleItem(final LocaleItem _item, final boolean _force) {
    localeItem = _item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  /** The subclass sets the texts of the view; they are applied as they are set. */
  protected void setViewLocale() {
  }
}

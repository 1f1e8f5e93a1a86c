package users.dav.wall.JavelinDynamics_pkg;

/** 
 * An applet that simulates the JavelinDynamics model.
 *
 */

@SuppressWarnings("serial")
public class JavelinDynamicsApplet extends org.colos.ejs.library.LauncherApplet {
	
	/**
	 * Constructor JavelinDynamicsApplet
	 */
	public JavelinDynamicsApplet() {
		super();
	}
  
	/**
	 * Initializes the applet
	 */
	public void init() {
		super.init();
		// The search paths are registered before either branch builds the model, so resources
		// under users/dav/wall/ can be found while it is constructed.
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/dav/wall/"); // do not modify
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wall/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/dav/wall/");
		JavelinDynamics._addHtmlPageInfo("Description","_default_","Description","./JavelinDynamics_Intro_1.html");
		
		// With a parent frame, the model gets the "Javelinframe" window name and that frame; as a
		// true applet, both are null.
		if(getParentFrame()!=null) { // Local run as a frame
			_model = new JavelinDynamics("Javelinframe",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else { // run in a true applet
			_model = new JavelinDynamics(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation(); 
			_view = _model._getView();
		}	
		// This runs after _simulation is assigned, which both branches do.
		_simulation.initMoodle();
	}
  
	/**
	 * The simulation reset code
	 */
  public void _reset() {
    _model._reset(); 
  }
  
  /**
   * The initialization code
   */
  public void _initialize() {
    _model._initialize();
  }
  
  public void stop() {
	  _model.getSimulation().onExit();
  }
  
  static {
		// ***** Common code.  Do not change for a model ********
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		// Static block, so these flags are set once at class load, before any applet instance
		// exists.
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}
  
}

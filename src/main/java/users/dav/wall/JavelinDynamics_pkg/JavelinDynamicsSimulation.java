/*
 * Builds the running simulation for a JavelinDynamics model: the constructor links this simulation
 * and a new view back into the model, sets the display rate, resets, adds a description page and
 * applies a locale. Other code reads the model's _simulation and _view fields, so construction
 * must finish before they are used. setViewLocale writes titles, sizes, tooltips, labels and
 * formats into named view elements spread over the four windows that getWindowsList names.
 * initMoodle opens a MoodleConnection only when an applet supplies every parameter it checks.
 */
package users.dav.wall.JavelinDynamics_pkg;

/**
 * A simulation that runs the JavelinDynamics simulation.
 *
 */
class JavelinDynamicsSimulation extends org.colos.ejs.library.Simulation {
	/**
	 * The one view made in the constructor; setViewLocale finds every element through it by name,
	 * so it must be set before any locale is applied.
	 */
	private JavelinDynamicsView mMainView;

	
	public JavelinDynamicsSimulation(JavelinDynamics model, String mainWindow, java.awt.Frame frame, java.net.URL codebase, boolean fullVersion) {
		videoUtil = new org.colos.ejs.library.utils.VideoUtil();
		// System.getProperty can throw a SecurityException under a restricted security manager,
		// and the catch then treats the run as not under EJS instead of failing construction.
		try { setUnderEjs( "true".equals(java.lang.System.getProperty("osp_ejs")) );			} catch (Exception ex1) {setUnderEjs(false);} // running in a local java
		setCodebase(codebase);
		setModel(model);
		// The model's _simulation and _view fields are filled here by the simulation, not by the
		// model, and the view is built only after the model knows this simulation.
		model._simulation = this;
		mMainView = new JavelinDynamicsView(this,mainWindow,frame);
		model._view = mMainView;
		setView(mMainView);
		// Only in an applet is the applet given the model and the main window name, which is the
		// same string getMainWindow returns.
		if(model._isApplet()) model._getApplet().captureWindow(model,"Javelinframe");
		// The display refreshes 20 times a second, and the model chooses how many steps run
		// between refreshes, so one repaint can follow several steps.
		setFPS(20);
		setStepsPerDisplay(model._getPreferredStepsPerDisplay());
		// Both branches leave autoplay off, but the order differs: the full version disables autoplay
		// before reset, and the no-argument model resets first.
		if(fullVersion) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
		// The page key "Description" is the one the applet registers its HTML page under, and the
		// panel is rebuilt right after adding it so it shows the new page.
		addDescriptionPage("Description",679,297,true);
		recreateDescriptionPanel();
		// An applet "locale" parameter takes priority; the non-null applet check comes first, so a
		// run without an applet never calls getParameter and keeps the current locale item.
		if(model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) { // applet
			setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
		} else {
			setLocaleItem(getLocaleItem(),false);
		}
	}
	
	/**
	 * The window names match elements configured in setViewLocale, with the main window first.
	 */
	public java.util.List<String> getWindowsList() {
		java.util.List<String> windows = new java.util.ArrayList<String>();
		windows.add("Javelinframe");
		windows.add("forceanalysisframe");
		windows.add("angleanalysisframe");
		windows.add("dataframe");
		return windows;
	}

	
	public String getMainWindow() { return "Javelinframe"; }
	/**
	 * The braces only mirror how the view nests and change nothing at run time. Lines that fetch
	 * an element without calling setProperty leave it unchanged, and setProperty returns the
	 * element so calls can chain. The superclass call comes last, after every element here is set.
	 */
	protected void setViewLocale() {
		mMainView.getConfigurableElement("Javelinframe").setProperty("title","Javelin Motion").setProperty("size","735,473");{
			mMainView.getConfigurableElement("javspace").setProperty("title","Projectile Motion").setProperty("titleX","Range (m)").setProperty("titleY","Height (m)");
			mMainView.getConfigurableElement("javshape");
			mMainView.getConfigurableElement("javtrail");
			mMainView.getConfigurableElement("ground");
			mMainView.getConfigurableElement("liftarrow");
			mMainView.getConfigurableElement("dragarrow");
			mMainView.getConfigurableElement("controlPanels");{
				mMainView.getConfigurableElement("buttonPanel").setProperty("size","120,24");{
					mMainView.getConfigurableElement("startStopButton").setProperty("tooltip","Starts and stops the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
					mMainView.getConfigurableElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif").setProperty("tooltip","Steps the simulation.");
					mMainView.getConfigurableElement("resetTimeButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif").setProperty("tooltip","Resets the time.");
					mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Resets the simulation to its default state.");
					mMainView.getConfigurableElement("reportbutton").setProperty("image","/org/opensourcephysics/resources/controls/images/pdf.gif");
				}
				mMainView.getConfigurableElement("paramPanel");{
					mMainView.getConfigurableElement("vellabel").setProperty("text","Initial Values: Velocity (m/s)");		
					mMainView.getConfigurableElement("velfield").setProperty("format","00");		
					mMainView.getConfigurableElement("thetalabel").setProperty("text","Theta (degrees)");		
					mMainView.getConfigurableElement("thetafield").setProperty("format","00");		
					mMainView.getConfigurableElement("philabel").setProperty("text","Phi (degrees)");		
					mMainView.getConfigurableElement("phifield").setProperty("format","00");		
					mMainView.getConfigurableElement("omegalabel").setProperty("text","Omega (degrees/s)");		
					mMainView.getConfigurableElement("omegafield").setProperty("format","00");		
					mMainView.getConfigurableElement("javelinframepanel");{
						mMainView.getConfigurableElement("forcearrowcheckBox").setProperty("text","Force Arrows");		
						mMainView.getConfigurableElement("forcegraphcheckBox").setProperty("text","Force Analysis");		
						mMainView.getConfigurableElement("anglegraphscheckBox").setProperty("text","Angle Analysis");		
						mMainView.getConfigurableElement("dtablecheckBox").setProperty("text","Data Table");
					}
				}
			}
			mMainView.getConfigurableElement("forceanalysisframe").setProperty("title","Force Analysis").setProperty("size","501,309");{
				mMainView.getConfigurableElement("forceplottingPanel").setProperty("title","Drag (Red) and Lift (Blue) Forces vs. Time").setProperty("titleX","Time (s)").setProperty("titleY","Force (N)");
				mMainView.getConfigurableElement("lifttrail");					
				mMainView.getConfigurableElement("dragtrail");
			}
			mMainView.getConfigurableElement("angleanalysisframe").setProperty("title","Angle Analysis").setProperty("size","502,304");{
				mMainView.getConfigurableElement("angleplottingPanel");{
					mMainView.getConfigurableElement("thetatrail");
					mMainView.getConfigurableElement("phitrail");
					mMainView.getConfigurableElement("alphatrail");
					mMainView.getConfigurableElement("omegatrail");
					mMainView.getConfigurableElement("domegatrail");
				}
				mMainView.getConfigurableElement("anglegraphpanel");{
					mMainView.getConfigurableElement("thetaradioButton").setProperty("text","Theta");		
					mMainView.getConfigurableElement("phiradioButton").setProperty("text","Phi");		
					mMainView.getConfigurableElement("alpharadioButton").setProperty("text","Alpha");		
					mMainView.getConfigurableElement("omegaradioButton").setProperty("text","Omega");		
					mMainView.getConfigurableElement("domegaradioButton").setProperty("text","Angular Acceleration");		
				}
			}
			mMainView.getConfigurableElement("dataframe").setProperty("title","Data").setProperty("size","563,163");{
				mMainView.getConfigurableElement("dataTable");
			}
		}
		super.setViewLocale();
	}

	/**
	 * The superclass result is always returned, even when it is null. A connection is made only if
	 * that applet exists and all six parameters are present; otherwise the moodle field is not
	 * touched.
	 */
	public org.colos.ejs.library.LauncherApplet initMoodle() {
		org.colos.ejs.library.LauncherApplet theApplet = super.initMoodle();
		if (null==theApplet || null==theApplet.getParameter("moodle_upload_file") || null==theApplet.getParameter("ejsapp_id")
				|| null==theApplet.getParameter("user_id") || null==theApplet.getParameter("context_id") 
				|| null==theApplet.getParameter("language") || null==theApplet.getParameter("username"))
		{
			return theApplet;
		}
		moodle = new org.colos.ejs.library.MoodleConnection(theApplet, this);
		return theApplet;
	}
}

/*
 * Connects a javelin-flight model to a set of EJS windows: a main frame with the trajectory plot
 * and controls, plus force, angle and data frames whose visibility follows model booleans. The
 * constructor links model and view, resets the model, builds the element tree on the Swing event
 * thread, and then registers listeners for forty named variables. Values go from the model into
 * the view's named variables through propagateValues, and come back one at a time through
 * read(String). Each variable has a flag: blockVariable clears it, which stops propagateValues
 * from overwriting that view value, and read(name) or reset sets it again. reset restores each
 * element's fixed properties and sets every flag again.
 */
package users.dav.wall.JavelinDynamics_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDataTable;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display.DataPanel;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Serves as both the EJS control container (through EjsControl) and the View the simulation
 * drives. Every public element field below is assigned in createControl and stays null until that
 * method has run.
 */
class JavelinDynamicsView extends EjsControl implements View {
  private JavelinDynamicsSimulation _simulation;
  /**
   * Taken from the simulation in the constructor. read and propagateValues access its fields
   * directly by name, so each name used there must exist on JavelinDynamics with the matching
   * type: double, boolean or String.
   */
  private JavelinDynamics _model;

/** Variables to keep track of parameters that can be reset by Model*/
  private boolean __g_canBeChanged__ = true, __m_canBeChanged__ = true,
    __d_canBeChanged__ = true,
    __I_canBeChanged__ = true,
    __javH_canBeChanged__ = true,
    __javW_canBeChanged__ = true,
    __V0_canBeChanged__ = true,
    __theta0_canBeChanged__ = true,
    __phi0_canBeChanged__ = true,
    __omega0_canBeChanged__ = true,
    __msg_canBeChanged__ = true,
    __javcon_canBeChanged__ = true,
    __fgraph_canBeChanged__ = true,
    __agraphs_canBeChanged__ = true,
    __dtable_canBeChanged__ = true,
    __arrows_canBeChanged__ = true,
    __thetaplot_canBeChanged__ = true,
    __phiplot_canBeChanged__ = true,
    __alphaplot_canBeChanged__ = true,
    __omegaplot_canBeChanged__ = true,
    __domegaplot_canBeChanged__ = true,
    __xtitle_canBeChanged__ = true,
    __ytitle_canBeChanged__ = true,
    __title_canBeChanged__ = true,
    __x_canBeChanged__ = true,
    __y_canBeChanged__ = true,
    __theta_canBeChanged__ = true,
    __phi_canBeChanged__ = true,
    __omega_canBeChanged__ = true,
    __V_canBeChanged__ = true,
    __vx_canBeChanged__ = true,
    __vy_canBeChanged__ = true,
    __t_canBeChanged__ = true,
    __dt_canBeChanged__ = true,
    __tol_canBeChanged__ = true,
    __Kd_canBeChanged__ = true,
    __Kl_canBeChanged__ = true,
    __D_canBeChanged__ = true,
    __L_canBeChanged__ = true,
    __angacc_canBeChanged__ = true;

  /**
   * Declared as Component because createControl casts the frame's getObject result only that far.
   * It is the parent that javspace, controlPanels and javelinframepanel name.
   */
  public Component Javelinframe;

  /**
   * The main plot area. The javelin shape, its trail, the ground and both force arrows all name
   * javspace as their parent.
   */
  public PlottingPanel2D javspace;

  public ElementShape javshape;

  public ElementTrail javtrail;

  public ElementShape ground;

  public ElementArrow liftarrow;

  public ElementArrow dragarrow;

  public JPanel controlPanels;

  public JPanel buttonPanel;

  public JButton startStopButton;

  public JButton stepButton;

  public JButton resetTimeButton;

  public JButton resetButton;

  public JButton reportbutton;

  public JPanel paramPanel;

  public JLabel vellabel;

  public JTextField velfield;

  public JLabel thetalabel;

  public JTextField thetafield;

  public JLabel philabel;

  public JTextField phifield;

  public JLabel omegalabel;

  public JTextField omegafield;

  public JPanel javelinframepanel;

  public JCheckBox forcearrowcheckBox;

  public JCheckBox forcegraphcheckBox;

  public JCheckBox anglegraphscheckBox;

  public JCheckBox dtablecheckBox;

  /**
   * Shown or hidden by the boolean fgraph, the same variable that forcegraphcheckBox is bound to.
   */
  public Component forceanalysisframe;

  public PlottingPanel2D forceplottingPanel;

  public ElementTrail lifttrail;

  public ElementTrail dragtrail;

  /**
   * Shown or hidden by agraphs, the variable that anglegraphscheckBox is bound to.
   */
  public Component angleanalysisframe;

  public PlottingPanel2D angleplottingPanel;

  public ElementTrail thetatrail;

  public ElementTrail phitrail;

  public ElementTrail alphatrail;

  public ElementTrail omegatrail;

  public ElementTrail domegatrail;

  public JPanel anglegraphpanel;

  public JRadioButton thetaradioButton;

  public JRadioButton phiradioButton;

  public JRadioButton alpharadioButton;

  public JRadioButton omegaradioButton;

  public JRadioButton domegaradioButton;

  /**
   * Shown or hidden by dtable, the variable that dtablecheckBox is bound to.
   */
  public Component dataframe;

  public DataPanel dataTable;

  /**
   * The order of steps matters. The model is linked and reset before initialize and the first
   * update, so the view starts from the model's values. Simulation updating stays off until the
   * elements exist and a second update has filled them. Listeners are added last, after every
   * named variable has a value.
   */
  public JavelinDynamicsView(JavelinDynamicsSimulation simulation, String name, Frame _frame) {
    super(simulation,name,_frame);
    _simulation=simulation;
    _model=(JavelinDynamics) simulation.getModel();
    // The model gets its view reference before its reset runs, so the model already holds this
    // view during that reset.
    _model._view=this;
    // Registers the simulation and model under the names that appear in action strings such as
    // _model._method_for_stepButton_action(). This lets those strings be resolved against these
    // objects.
    addTarget("_simulation",simulation);
    addTarget("_model",_model);
    _model._resetModel();              // Initialize model parameters and variables
    initialize();
    setUpdateSimulation(false);
    try{
      // jnlp.codebase is a system property. When it is absent, getProperty returns null and the
      // URL constructor throws. The empty catch then leaves the user codebase unset, and startup
      // continues.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }catch(Exception _exc) {}
    update();                          // update view and Model
    // createControl builds Swing components, so it runs on the event dispatch thread: directly if
    // the constructor is already on that thread, otherwise through invokeAndWait, which blocks
    // until the tree is built. If it throws, the stack trace is printed and construction carries
    // on with whatever elements were added.
    if(java.awt.EventQueue.isDispatchThread()) createControl();
    else {
      try {
        SwingUtilities.invokeAndWait(new Runnable(){
          public void run() {createControl();}
        });
      } catch (InvocationTargetException e) {
          e.printStackTrace();
      } catch (InterruptedException e) {
          e.printStackTrace();
      }
    }
	addElementsMenuEntries();          // Add an element menu for this view
    // This second update fills the newly created elements from the model. Only after it runs is
    // simulation updating switched back on.
    update();
    setUpdateSimulation(true);

    // Registers one listener for each of the 40 variables, using the same names that read(String),
    // propagateValues and blockVariable handle. A view-side change to any of them can therefore be
    // reported back by name.
    addListener("g");
    addListener("m");
    addListener("d");
    addListener("I");
    addListener("javH");
    addListener("javW");
    addListener("V0");
    addListener("theta0");
    addListener("phi0");
    addListener("omega0");
    addListener("msg");
    addListener("javcon");
    addListener("fgraph");
    addListener("agraphs");
    addListener("dtable");
    addListener("arrows");
    addListener("thetaplot");
    addListener("phiplot");
    addListener("alphaplot");
    addListener("omegaplot");
    addListener("domegaplot");
    addListener("xtitle");
    addListener("ytitle");
    addListener("title");
    addListener("x");
    addListener("y");
    addListener("theta");
    addListener("phi");
    addListener("omega");
    addListener("V");
    addListener("vx");
    addListener("vy");
    addListener("t");
    addListener("dt");
    addListener("tol");
    addListener("Kd");
    addListener("Kl");
    addListener("D");
    addListener("L");
    addListener("angacc");
  }

  /**
   * Does nothing. Values are copied back one variable at a time by read(String).
   */
  public void read() {
  }

  /**
   * Copies the named view variable into the matching model field and sets that variable's flag
   * back to true, so propagateValues writes it from the model again. Names are compared
   * case-sensitively: d and D, or theta and theta0, are different variables. A name not listed
   * here changes nothing. Example: with the view holding 25 for V0, read("V0") sets _model.V0 to
   * 25.0 and reopens __V0_canBeChanged__.
   */
  public void read(String _name) {
    if("g".equals(_name)) {
        _model.g=getDouble("g");
        __g_canBeChanged__ = true;
    }
    if("m".equals(_name)) {
        _model.m=getDouble("m");
        __m_canBeChanged__ = true;
    }
    if("d".equals(_name)) {
        _model.d=getDouble("d");
        __d_canBeChanged__ = true;
    }
    if("I".equals(_name)) {
        _model.I=getDouble("I");
        __I_canBeChanged__ = true;
    }
    if("javH".equals(_name)) {
        _model.javH=getDouble("javH");
        __javH_canBeChanged__ = true;
    }
    if("javW".equals(_name)) {
        _model.javW=getDouble("javW");
        __javW_canBeChanged__ = true;
    }
    if("V0".equals(_name)) {
        _model.V0=getDouble("V0");
        __V0_canBeChanged__ = true;
    }
    if("theta0".equals(_name)) {
        _model.theta0=getDouble("theta0");
        __theta0_canBeChanged__ = true;
    }
    if("phi0".equals(_name)) {
        _model.phi0=getDouble("phi0");
        __phi0_canBeChanged__ = true;
    }
    if("omega0".equals(_name)) {
        _model.omega0=getDouble("omega0");
        __omega0_canBeChanged__ = true;
    }
    // msg and the three titles are read as strings, and the ten switches from javcon to domegaplot
    // as booleans. Every other variable handled here is a double, so the getter used must match
    // the model field's type.
    if("msg".equals(_name)) {
        _model.msg=getString("msg");
        __msg_canBeChanged__ = true;
    }
    if("javcon".equals(_name)) {
        _model.javcon=getBoolean("javcon");
        __javcon_canBeChanged__ = true;
    }
    if("fgraph".equals(_name)) {
        _model.fgraph=getBoolean("fgraph");
        __fgraph_canBeChanged__ = true;
    }
    if("agraphs".equals(_name)) {
        _model.agraphs=getBoolean("agraphs");
        __agraphs_canBeChanged__ = true;
    }
    if("dtable".equals(_name)) {
        _model.dtable=getBoolean("dtable");
        __dtable_canBeChanged__ = true;
    }
    if("arrows".equals(_name)) {
        _model.arrows=getBoolean("arrows");
        __arrows_canBeChanged__ = true;
    }
    if("thetaplot".equals(_name)) {
        _model.thetaplot=getBoolean("thetaplot");
        __thetaplot_canBeChanged__ = true;
    }
    if("phiplot".equals(_name)) {
        _model.phiplot=getBoolean("phiplot");
        __phiplot_canBeChanged__ = true;
    }
    if("alphaplot".equals(_name)) {
        _model.alphaplot=getBoolean("alphaplot");
        __alphaplot_canBeChanged__ = true;
    }
    if("omegaplot".equals(_name)) {
        _model.omegaplot=getBoolean("omegaplot");
        __omegaplot_canBeChanged__ = true;
    }
    if("domegaplot".equals(_name)) {
        _model.domegaplot=getBoolean("domegaplot");
        __domegaplot_canBeChanged__ = true;
    }
    if("xtitle".equals(_name)) {
        _model.xtitle=getString("xtitle");
        __xtitle_canBeChanged__ = true;
    }
    if("ytitle".equals(_name)) {
        _model.ytitle=getString("ytitle");
        __ytitle_canBeChanged__ = true;
    }
    if("title".equals(_name)) {
        _model.title=getString("title");
        __title_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
        _model.x=getDouble("x");
        __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
        _model.y=getDouble("y");
        __y_canBeChanged__ = true;
    }
    if("theta".equals(_name)) {
        _model.theta=getDouble("theta");
        __theta_canBeChanged__ = true;
    }
    if("phi".equals(_name)) {
        _model.phi=getDouble("phi");
        __phi_canBeChanged__ = true;
    }
    if("omega".equals(_name)) {
        _model.omega=getDouble("omega");
        __omega_canBeChanged__ = true;
    }
    if("V".equals(_name)) {
        _model.V=getDouble("V");
        __V_canBeChanged__ = true;
    }
    if("vx".equals(_name)) {
        _model.vx=getDouble("vx");
        __vx_canBeChanged__ = true;
    }
    if("vy".equals(_name)) {
        _model.vy=getDouble("vy");
        __vy_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
        _model.t=getDouble("t");
        __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
        _model.dt=getDouble("dt");
        __dt_canBeChanged__ = true;
    }
    if("tol".equals(_name)) {
        _model.tol=getDouble("tol");
        __tol_canBeChanged__ = true;
    }
    if("Kd".equals(_name)) {
        _model.Kd=getDouble("Kd");
        __Kd_canBeChanged__ = true;
    }
    if("Kl".equals(_name)) {
        _model.Kl=getDouble("Kl");
        __Kl_canBeChanged__ = true;
    }
    if("D".equals(_name)) {
        _model.D=getDouble("D");
        __D_canBeChanged__ = true;
    }
    if("L".equals(_name)) {
        _model.L=getDouble("L");
        __L_canBeChanged__ = true;
    }
    if("angacc".equals(_name)) {
        _model.angacc=getDouble("angacc");
        __angacc_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state into the view. First come the simulation's playing and paused states;
   * startStopButton shows _isPaused. Then each model field is pushed if its flag is still true. A
   * blocked variable keeps whatever value the view holds, so model changes to it stay hidden until
   * read(name) or reset reopens the flag. Example: after blockVariable("t"), the model's t can
   * advance while every trail keeps plotting against the view's old t.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flags, so they are pushed on every call.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__g_canBeChanged__) setValue("g",_model.g);
    if (__m_canBeChanged__) setValue("m",_model.m);
    if (__d_canBeChanged__) setValue("d",_model.d);
    if (__I_canBeChanged__) setValue("I",_model.I);
    if (__javH_canBeChanged__) setValue("javH",_model.javH);
    if (__javW_canBeChanged__) setValue("javW",_model.javW);
    if (__V0_canBeChanged__) setValue("V0",_model.V0);
    if (__theta0_canBeChanged__) setValue("theta0",_model.theta0);
    if (__phi0_canBeChanged__) setValue("phi0",_model.phi0);
    if (__omega0_canBeChanged__) setValue("omega0",_model.omega0);
    if (__msg_canBeChanged__) setValue("msg",_model.msg);
    if (__javcon_canBeChanged__) setValue("javcon",_model.javcon);
    if (__fgraph_canBeChanged__) setValue("fgraph",_model.fgraph);
    if (__agraphs_canBeChanged__) setValue("agraphs",_model.agraphs);
    if (__dtable_canBeChanged__) setValue("dtable",_model.dtable);
    if (__arrows_canBeChanged__) setValue("arrows",_model.arrows);
    if (__thetaplot_canBeChanged__) setValue("thetaplot",_model.thetaplot);
    if (__phiplot_canBeChanged__) setValue("phiplot",_model.phiplot);
    if (__alphaplot_canBeChanged__) setValue("alphaplot",_model.alphaplot);
    if (__omegaplot_canBeChanged__) setValue("omegaplot",_model.omegaplot);
    if (__domegaplot_canBeChanged__) setValue("domegaplot",_model.domegaplot);
    if (__xtitle_canBeChanged__) setValue("xtitle",_model.xtitle);
    if (__ytitle_canBeChanged__) setValue("ytitle",_model.ytitle);
    if (__title_canBeChanged__) setValue("title",_model.title);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__theta_canBeChanged__) setValue("theta",_model.theta);
    if (__phi_canBeChanged__) setValue("phi",_model.phi);
    if (__omega_canBeChanged__) setValue("omega",_model.omega);
    if (__V_canBeChanged__) setValue("V",_model.V);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__vy_canBeChanged__) setValue("vy",_model.vy);
    if (__t_canBeChanged__) setValue("t",_model.t);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__tol_canBeChanged__) setValue("tol",_model.tol);
    if (__Kd_canBeChanged__) setValue("Kd",_model.Kd);
    if (__Kl_canBeChanged__) setValue("Kl",_model.Kl);
    if (__D_canBeChanged__) setValue("D",_model.D);
    if (__L_canBeChanged__) setValue("L",_model.L);
    if (__angacc_canBeChanged__) setValue("angacc",_model.angacc);
  }

  /**
   * Clears only the flag whose name matches exactly. Unknown names are ignored, and blocking the
   * same name twice has the same effect as blocking it once. The model field is left untouched, so
   * only the model-to-view direction stops.
   */
  public void blockVariable(String _name) {
    if("g".equals(_name)) {
        __g_canBeChanged__ = false;
    }
    if("m".equals(_name)) {
        __m_canBeChanged__ = false;
    }
    if("d".equals(_name)) {
        __d_canBeChanged__ = false;
    }
    if("I".equals(_name)) {
        __I_canBeChanged__ = false;
    }
    if("javH".equals(_name)) {
        __javH_canBeChanged__ = false;
    }
    if("javW".equals(_name)) {
        __javW_canBeChanged__ = false;
    }
    if("V0".equals(_name)) {
        __V0_canBeChanged__ = false;
    }
    if("theta0".equals(_name)) {
        __theta0_canBeChanged__ = false;
    }
    if("phi0".equals(_name)) {
        __phi0_canBeChanged__ = false;
    }
    if("omega0".equals(_name)) {
        __omega0_canBeChanged__ = false;
    }
    if("msg".equals(_name)) {
        __msg_canBeChanged__ = false;
    }
    if("javcon".equals(_name)) {
        __javcon_canBeChanged__ = false;
    }
    if("fgraph".equals(_name)) {
        __fgraph_canBeChanged__ = false;
    }
    if("agraphs".equals(_name)) {
        __agraphs_canBeChanged__ = false;
    }
    if("dtable".equals(_name)) {
        __dtable_canBeChanged__ = false;
    }
    if("arrows".equals(_name)) {
        __arrows_canBeChanged__ = false;
    }
    if("thetaplot".equals(_name)) {
        __thetaplot_canBeChanged__ = false;
    }
    if("phiplot".equals(_name)) {
        __phiplot_canBeChanged__ = false;
    }
    if("alphaplot".equals(_name)) {
        __alphaplot_canBeChanged__ = false;
    }
    if("omegaplot".equals(_name)) {
        __omegaplot_canBeChanged__ = false;
    }
    if("domegaplot".equals(_name)) {
        __domegaplot_canBeChanged__ = false;
    }
    if("xtitle".equals(_name)) {
        __xtitle_canBeChanged__ = false;
    }
    if("ytitle".equals(_name)) {
        __ytitle_canBeChanged__ = false;
    }
    if("title".equals(_name)) {
        __title_canBeChanged__ = false;
    }
    if("x".equals(_name)) {
        __x_canBeChanged__ = false;
    }
    if("y".equals(_name)) {
        __y_canBeChanged__ = false;
    }
    if("theta".equals(_name)) {
        __theta_canBeChanged__ = false;
    }
    if("phi".equals(_name)) {
        __phi_canBeChanged__ = false;
    }
    if("omega".equals(_name)) {
        __omega_canBeChanged__ = false;
    }
    if("V".equals(_name)) {
        __V_canBeChanged__ = false;
    }
    if("vx".equals(_name)) {
        __vx_canBeChanged__ = false;
    }
    if("vy".equals(_name)) {
        __vy_canBeChanged__ = false;
    }
    if("t".equals(_name)) {
        __t_canBeChanged__ = false;
    }
    if("dt".equals(_name)) {
        __dt_canBeChanged__ = false;
    }
    if("tol".equals(_name)) {
        __tol_canBeChanged__ = false;
    }
    if("Kd".equals(_name)) {
        __Kd_canBeChanged__ = false;
    }
    if("Kl".equals(_name)) {
        __Kl_canBeChanged__ = false;
    }
    if("D".equals(_name)) {
        __D_canBeChanged__ = false;
    }
    if("L".equals(_name)) {
        __L_canBeChanged__ = false;
    }
    if("angacc".equals(_name)) {
        __angacc_canBeChanged__ = false;
    }
  }

  /**
   * Builds the element tree. Each element names its parent, and parents are added before their
   * children, in the order the nested blocks show. A property value that is a bare variable name,
   * such as x, javW or fgraph, binds to that view variable. A name wrapped in percent signs binds
   * a variable or model method where the property would otherwise take literal text. Every element
   * gets updateAfterModelAction() as its second action.
   */
  private void createControl() {
    // An invisible 100 by 100 frame is added first, under the name _TOP_SECRET_. Nothing else in
    // this class refers to it, and reset does not touch it.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true")  // hidden dummy frame
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // The main window, 735 by 473, uses a border layout: javspace fills the centre, controlPanels
    // sits to the south and the check box strip to the north.
    Javelinframe=(Component)addElement(new ControlFrame(),"Javelinframe")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("waitForReset","true")
        .setProperty("title","Javelin Motion")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","0,22")
        .setProperty("size","735,473")
        .getObject();
    {
      // The axes start at 0 to 70 m across and 0 to 40 m up. Autoscale is on in both directions,
      // so the visible range can change as points arrive. TRmessage is bound to the model's msg
      // string through percent signs.
      javspace=(PlottingPanel2D)addElement(new ControlPlottingPanel(),"javspace")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("position","center")
           .setProperty("parent","Javelinframe")
           .setProperty("autoscaleX","true")
           .setProperty("autoscaleY","true")
           .setProperty("minimumX","0")
           .setProperty("maximumX","70")
           .setProperty("minimumY","0")
           .setProperty("maximumY","40")
           .setProperty("title","Projectile Motion")
           .setProperty("titleX","Range (m)")
           .setProperty("majorTicksX","false")
           .setProperty("titleY","Height (m)")
           .setProperty("majorTicksY","false")
           .setProperty("TRmessage","%msg%")
           .getObject();
      {
        // Drawn at the model position x, y with size javW by javH, and rotated by theta through
        // the transformation property. Its anchor is SOUTH_WEST, so x, y marks a corner rather
        // than the centre. Only these bindings follow the model; colour and style are fixed.
        javshape=(ElementShape)addElement(new ControlShape2D(),"javshape")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
            .setProperty("parent","javspace")
            .setProperty("x","x")
            .setProperty("y","y")
            .setProperty("sizeX","javW")
            .setProperty("sizeY","javH")
            .setProperty("scalex","1")
            .setProperty("scaley","3")
            .setProperty("transformation","theta")
            .setProperty("style","ROUND_RECTANGLE")
            .setProperty("elementposition","SOUTH_WEST")
            .setProperty("lineColor","BLACK")
            .setProperty("fillColor","BLACK")
            .setProperty("drawingFill","true")
            .getObject();
        // Each new point comes from two model methods rather than from x and y directly. norepeat
        // is false here, unlike every other trail, so repeated points are still added. connected
        // follows javcon, which switches the trail between a joined line and separate points.
        javtrail=(ElementTrail)addElement(new ControlTrail2D(),"javtrail")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
            .setProperty("parent","javspace")
            .setProperty("inputX","%_model._method_for_javtrail_inputX()%")
            .setProperty("inputY","%_model._method_for_javtrail_inputY()%")
            .setProperty("visible","true")
            .setProperty("norepeat","false")
            .setProperty("connected","javcon")
            .setProperty("lineColor","RED")
            .getObject();
        // x is half of the width 70 and y is minus half of the height 5. A shape centred on its
        // point therefore spans 0 to 70 across, the x range javspace starts with, and sits just
        // below height zero.
        ground=(ElementShape)addElement(new ControlShape2D(),"ground")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
            .setProperty("parent","javspace")
            .setProperty("x","35")
            .setProperty("y","-2.5")
            .setProperty("sizeX","70")
            .setProperty("sizeY","5")
            .setProperty("visible","true")
            .setProperty("style","RECTANGLE")
            .setProperty("fillColor","GREEN")
            .getObject();
        // Position and size come from four model methods, so the arrow's start point and length
        // follow whatever those methods return on each update. visible is bound to arrows, so lift
        // and drag arrows show or hide together.
        liftarrow=(ElementArrow)addElement(new ControlArrow2D(),"liftarrow")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
            .setProperty("parent","javspace")
            .setProperty("x","%_model._method_for_liftarrow_x()%")
            .setProperty("y","%_model._method_for_liftarrow_y()%")
            .setProperty("sizeX","%_model._method_for_liftarrow_sizeX()%")
            .setProperty("sizeY","%_model._method_for_liftarrow_sizeY()%")
            .setProperty("scalex","3")
            .setProperty("scaley","3")
            .setProperty("visible","arrows")
            .setProperty("measured","false")
            .setProperty("fillColor","BLUE")
            .getObject();
        // Uses the same binding pattern as liftarrow but with its own four model methods. It is
        // red against the lift arrow's blue, the same colours the force plot's title names.
        dragarrow=(ElementArrow)addElement(new ControlArrow2D(),"dragarrow")
            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
            .setProperty("parent","javspace")
            .setProperty("x","%_model._method_for_dragarrow_x()%")
            .setProperty("y","%_model._method_for_dragarrow_y()%")
            .setProperty("sizeX","%_model._method_for_dragarrow_sizeX()%")
            .setProperty("sizeY","%_model._method_for_dragarrow_sizeY()%")
            .setProperty("scalex","3")
            .setProperty("scaley","3")
            .setProperty("visible","arrows")
            .setProperty("measured","false")
            .setProperty("fillColor","RED")
            .getObject();
      }
    }
    {
      // Holds buttonPanel on the west side and paramPanel in the centre.
      controlPanels=(JPanel)addElement(new ControlPanel(),"controlPanels")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("position","south")
           .setProperty("parent","Javelinframe")
           .setProperty("layout","BORDER:5,0")
           .setProperty("borderType","LOWERED_ETCHED")
           .getObject();
      {
        // GRID:1,5 places the five buttons in one row of five cells, so the width of 120 leaves
        // each button about 24 pixels.
        buttonPanel=(JPanel)addElement(new ControlPanel(),"buttonPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","west")
             .setProperty("parent","controlPanels")
             .setProperty("layout","GRID:1,5,0,0")
             .setProperty("size","120,24")
             .getObject();
        {
          // Bound to _isPaused, which propagateValues refreshes from the simulation on every call.
          // The play image goes with actionOn and the pause image with actionOff, so the icon and
          // the action a click runs both depend on that state.
          startStopButton=(JButton)addElement(new ControlTwoStateButton(),"startStopButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("position","center")
               .setProperty("parent","buttonPanel")
               .setProperty("variable","_isPaused")
               .setProperty("tooltip","Starts and stops the simulation.")
               .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
               .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
               .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
               .setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
               .getObject();
          stepButton=(JButton)addElement(new ControlButton(),"stepButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonPanel")
               .setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif")
               .setProperty("action","_model._method_for_stepButton_action()")
               .setProperty("tooltip","Steps the simulation.")
               .getObject();
          resetTimeButton=(JButton)addElement(new ControlButton(),"resetTimeButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonPanel")
               .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif")
               .setProperty("action","_model._method_for_resetTimeButton_action()")
               .setProperty("tooltip","Resets the time.")
               .getObject();
          resetButton=(JButton)addElement(new ControlButton(),"resetButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonPanel")
               .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
               .setProperty("action","_model._method_for_resetButton_action()")
               .setProperty("tooltip","Resets the simulation to its default state.")
               .getObject();
          reportbutton=(JButton)addElement(new ControlButton(),"reportbutton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","buttonPanel")
               .setProperty("image","/org/opensourcephysics/resources/controls/images/pdf.gif")
               .setProperty("action","_model._method_for_reportbutton_action()")
               .getObject();
        }
      }
      {
        paramPanel=(JPanel)addElement(new ControlPanel(),"paramPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","controlPanels")
             .setProperty("layout","FLOW:center,0,1")
             .getObject();
        {
          vellabel=(JLabel)addElement(new ControlLabel(),"vellabel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("text","Initial Values: Velocity (m/s)")
               .getObject();
          // Bound to V0 with format 00, meaning two integer digits and no decimals. For example, a
          // DecimalFormat with that pattern shows 7.6 as 08. It is the only field that is
          // explicitly set editable, and an edit runs its model action method.
          velfield=(JTextField)addElement(new ControlParsedNumberField(),"velfield")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("variable","V0")
               .setProperty("format","00")
               .setProperty("editable","true")
               .setProperty("action","_model._method_for_velfield_action()")
               .getObject();
          thetalabel=(JLabel)addElement(new ControlLabel(),"thetalabel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("text","Theta (degrees)")
               .getObject();
          // Bound to theta0, not to theta, which javshape's rotation follows. The label names the
          // unit as degrees; editable is left at its default.
          thetafield=(JTextField)addElement(new ControlParsedNumberField(),"thetafield")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("variable","theta0")
               .setProperty("format","00")
               .setProperty("action","_model._method_for_thetafield_action()")
               .getObject();
          philabel=(JLabel)addElement(new ControlLabel(),"philabel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("text","Phi (degrees)")
               .getObject();
          // Bound to phi0, not to phi, and formatted with the same 00 pattern as the other fields.
          phifield=(JTextField)addElement(new ControlParsedNumberField(),"phifield")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("variable","phi0")
               .setProperty("format","00")
               .setProperty("action","_model._method_for_phifield_action()")
               .getObject();
          omegalabel=(JLabel)addElement(new ControlLabel(),"omegalabel")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("text","Omega (degrees/s)")
               .getObject();
          // Bound to omega0, labelled in degrees per second, and formatted with the same 00
          // pattern.
          omegafield=(JTextField)addElement(new ControlParsedNumberField(),"omegafield")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","paramPanel")
               .setProperty("variable","omega0")
               .setProperty("format","00")
               .setProperty("action","_model._method_for_omegafield_action()")
               .getObject();
        }
      }
    }
    {
      // The north strip of the main frame, holding the four check boxes in one centred row.
      javelinframepanel=(JPanel)addElement(new ControlPanel(),"javelinframepanel")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("position","north")
           .setProperty("parent","Javelinframe")
           .setProperty("layout","FLOW:center,0,0")
           .getObject();
      {
        // Unlike the other three check boxes, it has no variable binding. It starts unselected,
        // and its state reaches the model only through its two action methods.
        forcearrowcheckBox=(JCheckBox)addElement(new ControlCheckBox(),"forcearrowcheckBox")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","javelinframepanel")
             .setProperty("selected","false")
             .setProperty("text","Force Arrows")
             .setProperty("actionon","_model._method_for_forcearrowcheckBox_actionon()")
             .setProperty("actionoff","_model._method_for_forcearrowcheckBox_actionoff()")
             .getObject();
        // Bound to fgraph, which also sets forceanalysisframe's visibility, so the box and that
        // frame read the same model value.
        forcegraphcheckBox=(JCheckBox)addElement(new ControlCheckBox(),"forcegraphcheckBox")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","javelinframepanel")
             .setProperty("variable","fgraph")
             .setProperty("text","Force Analysis")
             .setProperty("actionon","_model._method_for_forcegraphcheckBox_actionon()")
             .setProperty("actionoff","_model._method_for_forcegraphcheckBox_actionoff()")
             .getObject();
        anglegraphscheckBox=(JCheckBox)addElement(new ControlCheckBox(),"anglegraphscheckBox")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","javelinframepanel")
             .setProperty("variable","agraphs")
             .setProperty("text","Angle Analysis")
             .setProperty("actionon","_model._method_for_anglegraphscheckBox_actionon()")
             .setProperty("actionoff","_model._method_for_anglegraphscheckBox_actionoff()")
             .getObject();
        dtablecheckBox=(JCheckBox)addElement(new ControlCheckBox(),"dtablecheckBox")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("parent","javelinframepanel")
             .setProperty("variable","dtable")
             .setProperty("text","Data Table")
             .setProperty("actionon","_model._method_for_dtablecheckBox_actionon()")
             .setProperty("actionoff","_model._method_for_dtablecheckBox_actionoff()")
             .getObject();
      }
    }
    {
      // Placed at x 758, just to the right of the main frame, which starts at x 0 and is 735 wide.
      forceanalysisframe=(Component)addElement(new ControlFrame(),"forceanalysisframe")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("waitForReset","true")
           .setProperty("title","Force Analysis")
           .setProperty("layout","border")
           .setProperty("visible","fgraph")
           .setProperty("location","758,22")
           .setProperty("size","501,309")
           .getObject();
      {
        // Both axes autoscale, and no starting range is set, unlike javspace.
        forceplottingPanel=(PlottingPanel2D)addElement(new ControlPlottingPanel(),"forceplottingPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","forceanalysisframe")
             .setProperty("autoscaleX","true")
             .setProperty("autoscaleY","true")
             .setProperty("title","Drag (Red) and Lift (Blue) Forces vs. Time")
             .setProperty("titleX","Time (s)")
             .setProperty("titleY","Force (N)")
             .getObject();
        {
          // Plots L against t. norepeat is true, so repeated updates with unchanged t and L do not
          // add duplicate points.
          lifttrail=(ElementTrail)addElement(new ControlTrail2D(),"lifttrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","forceplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","L")
               .setProperty("norepeat","true")
               .setProperty("lineColor","BLUE")
               .getObject();
          // Plots D against t in red, matching the drag arrow's colour, with the same norepeat
          // rule as lifttrail.
          dragtrail=(ElementTrail)addElement(new ControlTrail2D(),"dragtrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","forceplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","D")
               .setProperty("norepeat","true")
               .setProperty("lineColor","RED")
               .getObject();
        }
      }
    }
    {
      // Placed at y 384, below the force frame, which starts at y 22 and is 309 tall and so ends
      // at 331.
      angleanalysisframe=(Component)addElement(new ControlFrame(),"angleanalysisframe")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("waitForReset","true")
           .setProperty("title","Angle Analysis")
           .setProperty("layout","border")
           .setProperty("visible","agraphs")
           .setProperty("location","758,384")
           .setProperty("size","502,304")
           .getObject();
      {
        // The title and both axis titles are bound through percent signs to the string variables
        // title, xtitle and ytitle, so the model can relabel this one plot. Only minimumX is
        // fixed, at 0.
        angleplottingPanel=(PlottingPanel2D)addElement(new ControlPlottingPanel(),"angleplottingPanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","angleanalysisframe")
             .setProperty("autoscaleX","true")
             .setProperty("autoscaleY","true")
             .setProperty("minimumX","0")
             .setProperty("title","%title%")
             .setProperty("titleX","%xtitle%")
             .setProperty("titleY","%ytitle%")
             .getObject();
        {
          // All five angle trails use t for x and take y from their own model method. Each one is
          // drawn only while its own boolean is true: thetaplot here, then phiplot, alphaplot,
          // omegaplot and domegaplot.
          thetatrail=(ElementTrail)addElement(new ControlTrail2D(),"thetatrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","angleplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","%_model._method_for_thetatrail_inputY()%")
               .setProperty("visible","thetaplot")
               .setProperty("norepeat","true")
               .getObject();
          phitrail=(ElementTrail)addElement(new ControlTrail2D(),"phitrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","angleplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","%_model._method_for_phitrail_inputY()%")
               .setProperty("visible","phiplot")
               .setProperty("norepeat","true")
               .getObject();
          alphatrail=(ElementTrail)addElement(new ControlTrail2D(),"alphatrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","angleplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","%_model._method_for_alphatrail_inputY()%")
               .setProperty("visible","alphaplot")
               .setProperty("norepeat","true")
               .getObject();
          omegatrail=(ElementTrail)addElement(new ControlTrail2D(),"omegatrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","angleplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","%_model._method_for_omegatrail_inputY()%")
               .setProperty("visible","omegaplot")
               .setProperty("norepeat","true")
               .getObject();
          domegatrail=(ElementTrail)addElement(new ControlTrail2D(),"domegatrail")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","angleplottingPanel")
               .setProperty("inputX","t")
               .setProperty("inputY","%_model._method_for_domegatrail_inputY()%")
               .setProperty("visible","domegaplot")
               .setProperty("norepeat","true")
               .getObject();
        }
      }
      {
        // The north strip of the angle frame, holding the five radio buttons.
        anglegraphpanel=(JPanel)addElement(new ControlPanel(),"anglegraphpanel")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","north")
             .setProperty("parent","angleanalysisframe")
             .setProperty("layout","FLOW:center,0,1")
             .getObject();
        {
          // Starts selected, the only one of the five that does. noUnselect is true on all five,
          // so clicking a selected button does not clear it. A selection reaches the model only
          // through each button's actionon and actionoff methods.
          thetaradioButton=(JRadioButton)addElement(new ControlRadioButton(),"thetaradioButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","anglegraphpanel")
               .setProperty("selected","true")
               .setProperty("text","Theta")
               .setProperty("noUnselect","true")
               .setProperty("actionon","_model._method_for_thetaradioButton_actionon()")
               .setProperty("actionoff","_model._method_for_thetaradioButton_actionoff()")
               .getObject();
          phiradioButton=(JRadioButton)addElement(new ControlRadioButton(),"phiradioButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","anglegraphpanel")
               .setProperty("selected","false")
               .setProperty("text","Phi")
               .setProperty("noUnselect","true")
               .setProperty("actionon","_model._method_for_phiradioButton_actionon()")
               .setProperty("actionoff","_model._method_for_phiradioButton_actionoff()")
               .getObject();
          alpharadioButton=(JRadioButton)addElement(new ControlRadioButton(),"alpharadioButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","anglegraphpanel")
               .setProperty("selected","false")
               .setProperty("text","Alpha")
               .setProperty("noUnselect","true")
               .setProperty("actionon","_model._method_for_alpharadioButton_actionon()")
               .setProperty("actionoff","_model._method_for_alpharadioButton_actionoff()")
               .getObject();
          omegaradioButton=(JRadioButton)addElement(new ControlRadioButton(),"omegaradioButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","anglegraphpanel")
               .setProperty("selected","false")
               .setProperty("text","Omega")
               .setProperty("noUnselect","true")
               .setProperty("actionon","_model._method_for_omegaradioButton_actionon()")
               .setProperty("actionoff","_model._method_for_omegaradioButton_actionoff()")
               .getObject();
          domegaradioButton=(JRadioButton)addElement(new ControlRadioButton(),"domegaradioButton")
               .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
               .setProperty("parent","anglegraphpanel")
               .setProperty("selected","false")
               .setProperty("text","Angular Acceleration")
               .setProperty("noUnselect","true")
               .setProperty("actionon","_model._method_for_domegaradioButton_actionon()")
               .setProperty("actionoff","_model._method_for_domegaradioButton_actionoff()")
               .getObject();
        }
      }
    }
    {
      // Placed at y 525, below the main frame, which starts at y 22 and is 473 tall and so ends at
      // 495.
      dataframe=(Component)addElement(new ControlFrame(),"dataframe")
           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
           .setProperty("waitForReset","true")
           .setProperty("title","Data")
           .setProperty("layout","border")
           .setProperty("visible","dtable")
           .setProperty("location","75,525")
           .setProperty("size","563,163")
           .getObject();
      {
        // Column names and number formats come from model methods. showRowNumber adds a numbered
        // column, and norepeat is true as on the plot trails.
        dataTable=(DataPanel)addElement(new ControlDataTable(),"dataTable")
             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
             .setProperty("position","center")
             .setProperty("parent","dataframe")
             .setProperty("norepeat","true")
             .setProperty("showRowNumber","true")
             .setProperty("columnNames","%_model._method_for_dataTable_columnNames()%")
             .setProperty("columnFormat","%_model._method_for_dataTable_columnFormat()%")
             .getObject();
      }
    }
  }

  /**
   * Restores only fixed, literal properties. Bound values, such as javshape's x or a frame's
   * visible flag, are left alone because they follow the model. The bare getElement calls for
   * paramPanel, javelinframepanel and anglegraphpanel only look the element up. Every flag is
   * reopened before super.reset(), so the next propagateValues sends every model value.
   */
  public void reset() {
    // visible is set directly to true, so the main frame is shown again on reset even if it had
    // been hidden.
    getElement("Javelinframe")
        .setProperty("title","Javelin Motion")
        .setProperty("visible","true");
    getElement("javspace")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","0")
        .setProperty("maximumX","70")
        .setProperty("minimumY","0")
        .setProperty("maximumY","40")
        .setProperty("title","Projectile Motion")
        .setProperty("titleX","Range (m)")
        .setProperty("majorTicksX","false")
        .setProperty("titleY","Height (m)")
        .setProperty("majorTicksY","false");
    // Only style, colours, scale and anchor are restored. Position, size and rotation stay bound
    // to x, y, javW, javH and theta.
    getElement("javshape")
        .setProperty("scalex","1")
        .setProperty("scaley","3")
        .setProperty("style","ROUND_RECTANGLE")
        .setProperty("elementposition","SOUTH_WEST")
        .setProperty("lineColor","BLACK")
        .setProperty("fillColor","BLACK")
        .setProperty("drawingFill","true");
    getElement("javtrail")
        .setProperty("visible","true")
        .setProperty("norepeat","false")
        .setProperty("lineColor","RED");
    getElement("ground")
        .setProperty("x","35")
        .setProperty("y","-2.5")
        .setProperty("sizeX","70")
        .setProperty("sizeY","5")
        .setProperty("visible","true")
        .setProperty("style","RECTANGLE")
        .setProperty("fillColor","GREEN");
    getElement("liftarrow")
        .setProperty("scalex","3")
        .setProperty("scaley","3")
        .setProperty("measured","false")
        .setProperty("fillColor","BLUE");
    getElement("dragarrow")
        .setProperty("scalex","3")
        .setProperty("scaley","3")
        .setProperty("measured","false")
        .setProperty("fillColor","RED");
    getElement("controlPanels")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel")
        .setProperty("size","120,24");
    getElement("startStopButton")
        .setProperty("tooltip","Starts and stops the simulation.")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif")
        .setProperty("tooltip","Steps the simulation.");
    getElement("resetTimeButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset1.gif")
        .setProperty("tooltip","Resets the time.");
    getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip","Resets the simulation to its default state.");
    getElement("reportbutton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/pdf.gif");
    getElement("paramPanel");
    getElement("vellabel")
        .setProperty("text","Initial Values: Velocity (m/s)");
    // velfield's editable setting is restored along with its format; the other three fields get
    // only their format back.
    getElement("velfield")
        .setProperty("format","00")
        .setProperty("editable","true");
    getElement("thetalabel")
        .setProperty("text","Theta (degrees)");
    getElement("thetafield")
        .setProperty("format","00");
    getElement("philabel")
        .setProperty("text","Phi (degrees)");
    getElement("phifield")
        .setProperty("format","00");
    getElement("omegalabel")
        .setProperty("text","Omega (degrees/s)");
    getElement("omegafield")
        .setProperty("format","00");
    getElement("javelinframepanel");
    // Sets the Force Arrows box back to unselected. This line does not change the model's arrows
    // variable, which drives the arrows' visibility.
    getElement("forcearrowcheckBox")
        .setProperty("selected","false")
        .setProperty("text","Force Arrows");
    getElement("forcegraphcheckBox")
        .setProperty("text","Force Analysis");
    getElement("anglegraphscheckBox")
        .setProperty("text","Angle Analysis");
    getElement("dtablecheckBox")
        .setProperty("text","Data Table");
    getElement("forceanalysisframe")
        .setProperty("title","Force Analysis");
    getElement("forceplottingPanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("title","Drag (Red) and Lift (Blue) Forces vs. Time")
        .setProperty("titleX","Time (s)")
        .setProperty("titleY","Force (N)");
    getElement("lifttrail")
        .setProperty("norepeat","true")
        .setProperty("lineColor","BLUE");
    getElement("dragtrail")
        .setProperty("norepeat","true")
        .setProperty("lineColor","RED");
    getElement("angleanalysisframe")
        .setProperty("title","Angle Analysis");
    getElement("angleplottingPanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumX","0");
    getElement("thetatrail")
        .setProperty("norepeat","true");
    getElement("phitrail")
        .setProperty("norepeat","true");
    getElement("alphatrail")
        .setProperty("norepeat","true");
    getElement("omegatrail")
        .setProperty("norepeat","true");
    getElement("domegatrail")
        .setProperty("norepeat","true");
    getElement("anglegraphpanel");
    // Theta is selected again and the other four are cleared below, matching the starting state
    // from createControl.
    getElement("thetaradioButton")
        .setProperty("selected","true")
        .setProperty("text","Theta")
        .setProperty("noUnselect","true");
    getElement("phiradioButton")
        .setProperty("selected","false")
        .setProperty("text","Phi")
        .setProperty("noUnselect","true");
    getElement("alpharadioButton")
        .setProperty("selected","false")
        .setProperty("text","Alpha")
        .setProperty("noUnselect","true");
    getElement("omegaradioButton")
        .setProperty("selected","false")
        .setProperty("text","Omega")
        .setProperty("noUnselect","true");
    getElement("domegaradioButton")
        .setProperty("selected","false")
        .setProperty("text","Angular Acceleration")
        .setProperty("noUnselect","true");
    getElement("dataframe")
        .setProperty("title","Data");
    getElement("dataTable")
        .setProperty("norepeat","true")
        .setProperty("showRowNumber","true");
    // Setting all 40 flags back to true undoes every earlier blockVariable call, so no view value
    // stays pinned after a reset.
    __g_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __javH_canBeChanged__ = true;
    __javW_canBeChanged__ = true;
    __V0_canBeChanged__ = true;
    __theta0_canBeChanged__ = true;
    __phi0_canBeChanged__ = true;
    __omega0_canBeChanged__ = true;
    __msg_canBeChanged__ = true;
    __javcon_canBeChanged__ = true;
    __fgraph_canBeChanged__ = true;
    __agraphs_canBeChanged__ = true;
    __dtable_canBeChanged__ = true;
    __arrows_canBeChanged__ = true;
    __thetaplot_canBeChanged__ = true;
    __phiplot_canBeChanged__ = true;
    __alphaplot_canBeChanged__ = true;
    __omegaplot_canBeChanged__ = true;
    __domegaplot_canBeChanged__ = true;
    __xtitle_canBeChanged__ = true;
    __ytitle_canBeChanged__ = true;
    __title_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __theta_canBeChanged__ = true;
    __phi_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __tol_canBeChanged__ = true;
    __Kd_canBeChanged__ = true;
    __Kl_canBeChanged__ = true;
    __D_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __angacc_canBeChanged__ = true;
    // The EjsControl reset runs last, after the element properties and flags have been restored.
    super.reset();
  }
}

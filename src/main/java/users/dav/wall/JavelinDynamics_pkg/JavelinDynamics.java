/*
 * Simulates a javelin in flight as a planar body that both travels and rotates, stops it when it
 * reaches the ground and records the range. The Model base class drives the run: _resetModel
 * restores defaults, _initializeModel runs _initialization1 and prepares solvers, each _stepModel
 * advances the inner ODE object by dt, and _updateModel recomputes phi, V, the forces and the
 * angular acceleration that the view shows. The inner ODE object copies x, vx, y, vy, theta, omega
 * and t into a seven-slot array before each step and back after it, so every copy must keep that
 * index order. The view's _method_for_ callbacks supply plotted values and react to buttons,
 * fields and check boxes. Static helpers read launch arguments, list resources and map localized
 * description pages.
 */
package users.dav.wall.JavelinDynamics_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.StateEvent;
import org.opensourcephysics.numerics.ode_solvers.ZenoEffectListener;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class JavelinDynamics extends Model {

  /**
   * _simulation is built in the constructor. _view is read by initializejavelin, the ground-event
   * action and the error dialog, so those paths need it to be non-null.
   */
  public JavelinDynamicsSimulation _simulation = null;
  public JavelinDynamicsView _view = null;
  /**
   * Lets the inner solver and event classes reach the model's fields as _model.x and so on.
   */
  public JavelinDynamics _model = this;

  /** Constructor */
  public JavelinDynamics() {
    // No arguments and not the full version: a plain instance for the framework to drive.
    this(null, null, null, null, null, false);
  }

  /** Constructor for local execution */
  public JavelinDynamics(String[] args) {
    this(null, null, null, null, args, true);
  }

  /** Constructor for launcher execution */
  public JavelinDynamics(final String _name, final Frame _frame, final URL _codebase, final LauncherApplet _applet,
      final String[] _arguments, final boolean _fullVersion) {
    // Control windows stay hidden while the simulation is built and the arguments are applied, and
    // are shown again only after processArguments returns.
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;
    {
      NumberFormat _format = NumberFormat.getInstance();
      if(_format instanceof DecimalFormat)
        ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    // The simulation receives this model and then processes the command-line arguments.
    _simulation = new JavelinDynamicsSimulation(this, _name, _frame, _codebase, _fullVersion);
    _simulation.processArguments(_arguments);
    ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  public View _getView() {
    return _view;
  }

  public Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    // Asks the framework for five model steps between display refreshes.
    return 5;
  }

  /**
   * Restores every field to its declared initial value and re-enables all four pages. Order
   * matters: theta0 and phi0 are set before theta and phi are derived from them, and phi before vx
   * and vy. Example: V0 = 25 and phi0 = 45 give phi ≈ 0.7854 rad and vx = vy ≈ 17.68.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_evolution1_Event1 = true;
    _isEnabled_constraints1 = true;
    g = 9.8;
    m = .80625;
    d = .255;
    I = 0.42;
    javH = 0.250 / 10.0;
    javW = 4.05;
    V0 = 25;
    theta0 = 45;
    phi0 = 45;
    omega0 = 0;
    msg = null;
    javcon = true;
    fgraph = false;
    agraphs = false;
    dtable = false;
    arrows = false;
    thetaplot = true;
    phiplot = false;
    alphaplot = false;
    omegaplot = false;
    domegaplot = false;
    xtitle = "Time (s)";
    ytitle = "Theta (degrees)";
    title = "Theta vs. Time";
    x = 0;
    y = 2;
    theta = Math.toRadians(theta0);
    phi = Math.toRadians(phi0);
    omega = Math.toRadians(omega0);
    V = V0;
    vx = V * Math.cos(phi);
    vy = V * Math.sin(phi);
    t = 0;
    dt = 0.01;
    tol = 1E-9;
    // Comes last because the new ODE object's constructor pushes the current fields into its
    // state. The new object re-registers under "Evolution Page" and replaces the previous map
    // entry.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    // The only entry in the map is the ODE registered by _ODE_evolution1's constructor.
    Iterator<EjsS_ODE> _iterator = _privateOdesList.values().iterator();

    while(_iterator.hasNext())
      _iterator.next().initializeSolver();
  }

  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) {
      _initialization1();
    }
    // If _initialization1 sets __shouldBreak, the solvers are not initialized.
    if(__shouldBreak)
      return;
    _initializeSolvers();
  }

  /**
   * Only requests a reinitialize on the next step, reading the current fields; nothing happens at
   * once.
   */
  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }

  public void _resetSolvers() {
    // Requests a user reinitialize, which takes priority over an automatic one in __privateStep.
    _ODEi_evolution1.resetSolver();
  }

  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) {
      // Advances by _model.dt when the evolution page is enabled. Step size and tolerances are
      // reapplied inside step.
      _ODEi_evolution1.step();
    }
    if(__shouldBreak)
      return;
  }

  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) {
      _constraints1();
    }
    if(__shouldBreak)
      return;
  }
  
  /**
   * After this the ODE reference is null, so stepping, resetting solvers or toggling the evolution
   * or ground pages would throw.
   */
  public void _freeMemory() {
    getSimulation().setEnded();

    // Free the solver memories
    _ODEi_evolution1 = null;
    System.gc();
  }

  protected Hashtable<String, EjsS_ODE> _privateOdesList = new Hashtable<String, EjsS_ODE>();

  public EjsS_ODE _getODE(final String _odeName) {
    try {
      // Hashtable rejects a null key with a NullPointerException, so a null name ends in the
      // catch. An unknown name simply returns null.
      return _privateOdesList.get(_odeName);
    } catch(final Exception exc) {
      return null;
    }
  }

  public InterpolatorEventSolver _getEventSolver(final String _odeName) {
    try {
      // An unknown name makes get return null, and the chained call lands in the catch.
      return _privateOdesList.get(_odeName).getEventSolver();
    } catch(final Exception exc) {
      return null;
    }
  }

  public void _setSolverClass(final String _odeName, final Class<?> _solverClass) {
    try {
      _privateOdesList.get(_odeName).setSolverClass(_solverClass);
    } catch(final Exception exc) {
      System.err.println("There is no ODE with this name " + _odeName);
    }
  }

  // Method to set the ode's solver class with a descriptive
  // or explanatory name: euler,...
  public String _setSolverClass(final String _odeName, final String _solverName) {
    if(_solverName == null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      // Returns the full class name that was chosen, or null if the name matches no known solver.
      return _privateOdesList.get(_odeName).setSolverClass(_solverName);
    } catch(final Exception exc) {
      System.err.println("There is no ODE with this name " + _odeName);
      return null;
    }
  }

  public double g = 9.8;
  public double m = .80625;
  public double d = .255;
  public double I = 0.42;
  public double javH = 0.250 / 10.0;
  /**
   * Length used as the javelin's span by the ground event, the range formula and the drawing
   * helpers.
   */
  public double javW = 4.05;
  public double V0 = 25;
  public double theta0 = 45;
  public double phi0 = 45;
  public double omega0 = 0;
  /**
   * Holds the range text written by the ground event.
   */
  public String msg = null;
  public boolean javcon = true;
  public boolean fgraph = false;
  public boolean agraphs = false;
  public boolean dtable = false;
  public boolean arrows = false;
  public boolean thetaplot = true;
  public boolean phiplot = false;
  public boolean alphaplot = false;
  public boolean omegaplot = false;
  public boolean domegaplot = false;
  public String xtitle = "Time (s)";
  public String ytitle = "Theta (degrees)";
  public String title = "Theta vs. Time";
  public double x = 0;
  /**
   * Launch point: the javelin starts 2 units above ground at the origin.
   */
  public double y = 2;
  /**
   * Angle state is kept in radians and derived from the degree inputs theta0, phi0 and omega0.
   */
  public double theta = Math.toRadians(theta0);
  public double phi = Math.toRadians(phi0);
  public double omega = Math.toRadians(omega0);
  public double V = V0;
  public double vx = V * Math.cos(phi);
  public double vy = V * Math.sin(phi);
  public double t = 0;
  public double dt = 0.01;
  public double tol = 1E-9;
  /**
   * Written only by _constraints1 for display. getRate computes its own local versions.
   */
  public double Kd;
  public double Kl;
  public double D;
  public double L;
  public double angacc;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_evolution1_Event1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   * Separate ifs, not else-if, so each name is tested against every page. An unknown name only
   * prints a warning.
   */
  public void _setPageEnabled(final String _pageName, final boolean _visible) {
    boolean found = false;
    if("Initialization Page".equals(_pageName)) {
      found = true;
      _isEnabled_initialization1 = _visible;
    }
    if("Evolution Page".equals(_pageName)) {
      found = true;
      _isEnabled_evolution1 = _visible;
      // Asks the solver to reinitialize from the current fields on the next step.
      this._automaticResetSolvers();
    }
    if("Ground Event".equals(_pageName)) {
      found = true;
      _isEnabled_evolution1_Event1 = _visible;
      // Rebuilds the solver at once, so the event list is recreated with or without the ground
      // event according to the new flag.
      _ODEi_evolution1.initializeSolver();
    }
    if("Fixed Relations - Analysis".equals(_pageName)) {
      found = true;
      _isEnabled_constraints1 = _visible;
    }
    if(!found) {
      System.out.println("_setPageEnabled() warning. Page not found: " + _pageName);
    }
  }

  /**
   * Unlike initializejavelin, this uses the current phi rather than phi0 and leaves theta and
   * omega as they are.
   */
  public void _initialization1() {

    t = 0;
    x = 0;
    y = 2;
    V = V0;
    vx = V0 * Math.cos(phi);
    vy = V0 * Math.sin(phi);
  }

  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Adapts the model to the ODE solver. The state order is x, vx, y, vy, theta, omega, t, and t is
   * integrated with a rate of 1, so it advances with the solver's independent variable.
   */
  private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy, ZenoEffectListener {
    private SolverEngine __solver = null;
    private InterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      super();
      // Cash-Karp 4/5 is the default solver. Registering under "Evolution Page" makes this object
      // reachable through _getODE and the solver-class setters.
      this.__solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("Evolution Page", this);
    }

    public InterpolatorEventSolver getEventSolver() {
      return __eventSolver;
    }

    public void setSolverClass(final Class<?> _solverClass) {
      this.__solverClass = _solverClass;
      __instantiateSolver();
    }

    /**
     * Matches substrings of the trimmed, lower-cased name in the order shown, and the first match
     * wins. Example: "Euler-Richardson" contains "euler" and "rich", so it gives
     * rk.EulerRichardson; "Dormand-Prince 8" gives rk.Dopri853. A name that matches nothing
     * returns null and leaves the solver unchanged.
     */
    public String setSolverClass(final String _solverName) {
      final String _prefix = "org.opensourcephysics.numerics.ode_solvers.";
      final String _lowerCaseName = _solverName.trim().toLowerCase();
      String _fullClassName = null;
      if(_lowerCaseName.indexOf("euler") >= 0) {
        if(_lowerCaseName.indexOf("rich") >= 0) {
          _fullClassName = _prefix + "rk.EulerRichardson";
        } else {
          _fullClassName = _prefix + "rk.Euler";
        }
      } else if(_lowerCaseName.indexOf("verlet") >= 0) {
        _fullClassName = _prefix + "symplectic.VelocityVerlet";
      } else if(_lowerCaseName.indexOf("runge") >= 0) {
        _fullClassName = _prefix + "rk.RK4";
      } else if(_lowerCaseName.indexOf("rk4") >= 0) {
        _fullClassName = _prefix + "rk.RK4";
      } else if(_lowerCaseName.indexOf("boga") >= 0) {
        _fullClassName = _prefix + "rk.BogackiShampine23";
      } else if(_lowerCaseName.indexOf("cash") >= 0) {
        _fullClassName = _prefix + "rk.CashKarp45";
      } else if(_lowerCaseName.indexOf("fehl") >= 0) {
        if(_lowerCaseName.indexOf("7") >= 0) {
          _fullClassName = _prefix + "rk.Fehlberg78";
        } else {
          _fullClassName = _prefix + "rk.Fehlberg8";
        }
      } else if(_lowerCaseName.indexOf("dorm") >= 0 || _lowerCaseName.indexOf("dopri") >= 0) {
        if(_lowerCaseName.indexOf("8") >= 0) {
          _fullClassName = _prefix + "rk.Dopri853";
        } else {
          _fullClassName = _prefix + "rk.Dopri5";
        }
      } else if(_lowerCaseName.indexOf("radau") >= 0) {
        _fullClassName = _prefix + "rk.Radau5";
      } else {
        System.err.println("There is no solver with this name " + _lowerCaseName);
        return null;
      }
      // If the class cannot be loaded, the stack trace is printed and the current solver stays in
      // place, but the name is still returned.
      try {
        setSolverClass(Class.forName(_fullClassName));
      } catch(final Exception _exc) {
        _exc.printStackTrace();
      }
      return _fullClassName;
    }

    private void __instantiateSolver() {
      // A fresh array of zeros, so __pushState flags a reinitialize whenever any field is nonzero.
      this.__state = new double[7];
      __pushState();
      try {
        // The solver is built through its no-argument constructor. If that fails, __solver keeps
        // its previous value.
        this.__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
      } catch(final Exception _exc) {
        _exc.printStackTrace();
      }
      this.__eventSolver = new InterpolatorEventSolver(__solver, this);
      // Defers the full setup to initializeSolver on the next step.
      __mustInitialize = true;
    }

    public void setEnabled(final boolean _isEnabled) {
      this.__isEnabled = _isEnabled;
    }

    public double getIndependentVariableValue() {
      return __eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize() {
      return __eventSolver.getInternalStepSize();
    }

    public boolean isAccelerationIndependentOfVelocity() {
      return false;
    }

    /**
     * Loads the fields into the state, starts the event solver with dt and rebuilds the event list
     * from scratch. The ground event is added only while its page is enabled. Exceptions are
     * turned off, so errors surface through getErrorCode and are handled by __errorAction. The
     * same tol is used as both the absolute and the relative tolerance.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(_model.dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(50000);
      __eventSolver.removeAllEvents();
      if(_isEnabled_evolution1_Event1) {
        __eventSolver.addEvent(new _ODE_evolution1_Event1());
      }
      __eventSolver.addZenoEffectListener(this);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(_model.tol, _model.tol);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Compares each slot with its field before overwriting it, so any field changed outside the
     * solver, for example by initializejavelin or a user edit, marks the solver for
     * reinitialization. The slot order must match getRate, the copy-back in __privateStep,
     * zenoEffectAction and the event code.
     */
    private void __pushState() {
      int _index = 0;
      if(__state[_index] != _model.x) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.x;
      if(__state[_index] != _model.vx) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.vx;
      if(__state[_index] != _model.y) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.y;
      if(__state[_index] != _model.vy) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.vy;
      if(__state[_index] != _model.theta) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.theta;
      if(__state[_index] != _model.omega) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.omega;
      if(__state[_index] != _model.t) {
        __mustReinitialize = true;
      }
      __state[_index++] = _model.t;
    }

    public void resetSolver() {
      this.__mustUserReinitialize = true;
    }

    public void automaticResetSolver() {
      this.__mustReinitialize = true;
    }

    /**
     * Once the user answers Yes, errors are no longer reported for this ODE object; Yes and OK
     * share the same option value. Cancel pauses the run and No continues it. In every reported
     * case the next step reinitializes.
     */
    private void __errorAction() {
      if(__ignoreErrors) {
        return;
      }
      System.err.println(__eventSolver.getErrorMessage());
      final int _result = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation
          .getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      if(_result == JOptionPane.OK_OPTION) {
        __ignoreErrors = true;
      } else if(_result == JOptionPane.CANCEL_OPTION) {
        _model._pause();
      }
      __mustReinitialize = true;
    }

    public double step() {
      return __privateStep(false);
    }

    public double solverStep() {
      return __privateStep(true);
    }

    /**
     * A disabled ODE or dt == 0 returns 0 and leaves both the state and the fields untouched.
     */
    private double __privateStep(final boolean _maxStep) {
      if(!__isEnabled) {
        return 0.0;
      }
      if(_model.dt == 0) {
        return 0;
      }
      if(__mustInitialize) {
        initializeSolver();
      }
      // Step size, internal step and tolerances are reapplied on every step, so edits to dt or tol
      // take effect without a reset.
      __eventSolver.setStepSize(_model.dt);
      __eventSolver.setInternalStepSize(_model.dt);
      __eventSolver.setMaximumInternalSteps(50000);
      __eventSolver.setTolerances(_model.tol, _model.tol);
      this.__pushState();
      // A user reinitialize clears both flags, so an automatic reinitialize is not run as well.
      if(__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {
          __errorAction();
        }
      } else if(__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {
          __errorAction();
        }
      }
      double _dt;
      // solverStep takes one internal solver step of whatever size the solver picks, while step
      // advances by dt.
      if(_maxStep) {
        _dt = __eventSolver.maxStep();
      } else {
        _dt = __eventSolver.step();
      }
      // Transfer the information back from the array
      int _index = 0;
      _model.x = this.__state[_index++];
      _model.vx = this.__state[_index++];
      _model.y = this.__state[_index++];
      _model.vy = this.__state[_index++];
      _model.theta = this.__state[_index++];
      _model.omega = this.__state[_index++];
      _model.t = this.__state[_index++];
      // The fields are updated before an error is reported, so the display shows the state the
      // solver reached.
      if(__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {
        this.__errorAction();
      }
      return _dt;
    }

    public double[] getState() {
      return __state;
    }

    /**
     * Drag and lift grow with the angle of attack alpha, taken as the absolute gap between the
     * javelin's angle theta and the flight direction: Kd = 0.00024·e^(5.157·alpha) and Kl =
     * 0.0127·alpha^1.34. Example: alpha = 0 at speed 25 gives drag 0.00024·625 = 0.15 and lift 0.
     * At a 45° flight angle the x acceleration is then -0.15·0.7071/0.80625 ≈ -0.132, and the y
     * acceleration is about -0.132 - 9.8 = -9.932.
     */
    public void getRate(final double[] _state, final double[] _rate) {
      _rate[_rate.length - 1] = 0.0;
      double vxsq = 0, vysq = 0, velsq = 0, velangle = 0, Vx = 0, Vy = 0, alpha = 0, Kd = 0, Kl = 0, ldrag = 0, llift = 0;
      int _index = 0;
      final double _x = _state[_index++];
      final double _vx = _state[_index++];
      final double _y = _state[_index++];
      final double _vy = _state[_index++];
      final double _theta = _state[_index++];
      final double _omega = _state[_index++];
      final double _t = _state[_index++];
      vxsq = (_vx * _vx);
      vysq = (_vy * _vy);
      velsq = vxsq + vysq;
      velangle = Math.atan2(_vy, _vx);
      // Taking the absolute value keeps alpha non-negative, so pow never gets a negative base.
      alpha = Math.abs(_theta - velangle);
      Kd = .00024 * Math.exp((5.157 * (alpha)));
      Kl = .0127 * Math.pow(alpha, 1.34);
      ldrag = Kd * velsq;
      llift = Kl * velsq;
      // Once negated in the x rate, drag points against the velocity and lift points 90°
      // counterclockwise from it.
      Vx = ldrag * Math.cos(velangle) + llift * Math.sin(velangle);
      Vy = -ldrag * Math.sin(velangle) + llift * Math.cos(velangle);
      int _rateIndex = 0;
      _rate[_rateIndex++] = _vx;
      _rate[_rateIndex++] = (-(Vx) / _model.m);
      _rate[_rateIndex++] = _vy;
      _rate[_rateIndex++] = (Vy / _model.m - (_model.g));
      _rate[_rateIndex++] = _omega;
      _rate[_rateIndex++] = (_model.d * ldrag * Math.sin(velangle - _theta) + _model.d * llift
          * Math.cos(_theta + velangle))
          / _model.I;
      _rate[_rateIndex++] = 1.0;
    }

    /**
     * On a Zeno condition the run is paused and the javelin is reset to its launch values. The
     * reset fields are then written back into the solver's array, so the solver continues from the
     * launch point. Returning true reports that the state was changed.
     */
    public boolean zenoEffectAction(final Object _source, final double[] _state) {
      int _index = 0;
      _model.x = _state[_index++];
      _model.vx = _state[_index++];
      _model.y = _state[_index++];
      _model.vy = _state[_index++];
      _model.theta = _state[_index++];
      _model.omega = _state[_index++];
      _model.t = _state[_index++];
      _model._pause();
      _model.initializejavelin();
      _index = 0;
      _state[_index++] = _model.x;
      _state[_index++] = _model.vx;
      _state[_index++] = _model.y;
      _state[_index++] = _model.vy;
      _state[_index++] = _model.theta;
      _state[_index++] = _model.omega;
      _state[_index++] = _model.t;
      return true;
    }

    private class _ODE_evolution1_Event1 implements StateEvent {
      public int getTypeOfEvent() {
        return 0;
      }

      public int getRootFindingMethod() {
        return 0;
      }

      public int getMaxIterations() {
        return 100;
      }

      public String toString() {
        return "Ground Event";
      }

      public double getTolerance() {
        return _model.tol;
      }

      /**
       * Returns Double.MAX_VALUE, which never crosses zero, unless the javelin is falling and y ≤
       * javW. In that case it returns the lower of y and the other end's height y +
       * sin(theta)·javW, so a crossing means the lower end has reached the ground. Example: y = 1
       * and theta = -0.5 give 1 - 0.479·4.05 ≈ -0.94, so the event fires.
       */
      public double evaluate(final double[] _state) {
        int _index = 0;
        final double _x = _state[_index++];
        final double _vx = _state[_index++];
        final double _y = _state[_index++];
        final double _vy = _state[_index++];
        final double _theta = _state[_index++];
        final double _omega = _state[_index++];
        final double _t = _state[_index++];
        // Evaluation of the event function
        double _result = Double.MAX_VALUE;
        if(_vy < 0 && _y <= _model.javW) {
          _result = Math.min(_y, _y + Math.sin(_theta) * _model.javW);
        }
        return _result;
      }

      /**
       * The user action reads and writes model fields, so the state is copied into the fields
       * first and back afterwards, and the solver resumes from any edits.
       */
      public boolean action() {
        // Set the variable values from the state array
        int _index = 0;
        _model.x = _ODE_evolution1.this.__state[_index++];
        _model.vx = _ODE_evolution1.this.__state[_index++];
        _model.y = _ODE_evolution1.this.__state[_index++];
        _model.vy = _ODE_evolution1.this.__state[_index++];
        _model.theta = _ODE_evolution1.this.__state[_index++];
        _model.omega = _ODE_evolution1.this.__state[_index++];
        _model.t = _ODE_evolution1.this.__state[_index++];
        final boolean _result = userDefinedAction();
        // Get the variable values to the state array
        _index = 0;
        _ODE_evolution1.this.__state[_index++] = _model.x;
        _ODE_evolution1.this.__state[_index++] = _model.vx;
        _ODE_evolution1.this.__state[_index++] = _model.y;
        _ODE_evolution1.this.__state[_index++] = _model.vy;
        _ODE_evolution1.this.__state[_index++] = _model.theta;
        _ODE_evolution1.this.__state[_index++] = _model.omega;
        _ODE_evolution1.this.__state[_index++] = _model.t;
        return _result;
      }

      /**
       * Pauses the run and measures the range at x when theta ≥ 0 or -2π < theta < -π. Otherwise
       * it measures at the other end, x + cos(theta)·javW. Example: theta = -0.3 adds 0.955·4.05 ≈
       * 3.87 to x. theta exactly -π, or at or below -2π, takes the last branch. Each landing
       * appends t, V0, theta0, phi0 and the range to the data table.
       */
      private boolean userDefinedAction() {
        _model._pause();
        if(_model.theta >= 0) {
          _model.msg = "Range =" + _model.x;
          _model._view.dataTable.appendRow(new double[] { _model.t, _model.V0, _model.theta0, _model.phi0, _model.x });
        } else if(_model.theta < 0 && _model.theta > -Math.PI) {
          _model.msg = "Range =" + (_model.x + Math.cos(_model.theta) * _model.javW);
          _model._view.dataTable.appendRow(new double[] { _model.t, _model.V0, _model.theta0, _model.phi0,
              _model.x + Math.cos(_model.theta) * _model.javW });
        } else if(_model.theta < -Math.PI && _model.theta > -2 * Math.PI) {
          _model.msg = "Range =" + _model.x;
          _model._view.dataTable.appendRow(new double[] { _model.t, _model.V0, _model.theta0, _model.phi0, _model.x });
        } else {
          _model.msg = "Range =" + (_model.x + Math.cos(_model.theta) * _model.javW);
          _model._view.dataTable.appendRow(new double[] { _model.t, _model.V0, _model.theta0, _model.phi0,
              _model.x + Math.cos(_model.theta) * _model.javW });
        }
        return true;
      }
    }
  }

  /**
   * phi is recomputed from the velocity on every update, so after launch it is the flight
   * direction and not phi0. V is the flight speed, so D and L are the forces getRate applies.
   */
  public void _constraints1() {
    phi = Math.atan2(vy, vx);
    V = Math.sqrt(vx * vx + vy * vy);
    // Example: theta = phi gives alpha = 0, so Kd = 0.00024 and Kd·V² at V = 25 is 0.15, while L
    // is 0.
    double alpha = Math.abs(theta - phi);
    Kd = .00024 * Math.exp((5.157 * (alpha)));
    Kl = .0127 * Math.pow(alpha, 1.34);
    D = Kd * V * V;
    L = Kl * V * V;
    // Display copy of the torque rate in getRate, using the updated V and phi.
    angacc = (d * Kd * V * V * Math.sin(phi - theta) + d * Kl * V * V * Math.cos(theta + phi)) / I;
  }

  /**
   * Unlike _initialization1, this recomputes theta, phi and omega from the degree inputs and
   * clears the view's messages and trails. Because the fields change, the next __pushState
   * triggers a solver reinitialization. Requires _view.
   */
  public void initializejavelin() {
    t = 0;
    x = 0;
    y = 2;
    V = V0;
    theta = Math.toRadians(theta0);
    phi = Math.toRadians(phi0);
    vx = V0 * Math.cos(phi);
    vy = V0 * Math.sin(phi);
    omega = Math.toRadians(omega0);
    _view.clearMessages();
    _view.dragtrail.clear();
    _view.lifttrail.clear();
    _view.omegatrail.clear();
    _view.thetatrail.clear();
    _view.phitrail.clear();
    _view.alphatrail.clear();
    _view.domegatrail.clear();
    javcon = false;
  }

  public double _method_for_javtrail_inputX() {
    // Midpoint of the javelin. Example: theta = 45° and javW = 4.05 give an offset of 1.432 on
    // each axis.
    return x + Math.cos(theta) * javW / 2.0;
  }

  public double _method_for_javtrail_inputY() {
    return y + Math.sin(theta) * javW / 2.0;
  }

  /**
   * Both force arrows start javW/2 - d = 2.025 - 0.255 = 1.77 along the javelin's axis.
   */
  public double _method_for_liftarrow_x() {
    return x + Math.cos(theta) * (javW / 2.0 - d);
  }

  public double _method_for_liftarrow_y() {
    return y + Math.sin(theta) * (javW / 2.0 - d);
  }

  public double _method_for_liftarrow_sizeX() {
    // (-L·cos(π/2 - phi), L·sin(π/2 - phi)) equals (-L·sin phi, L·cos phi), which is perpendicular
    // to the flight direction and matches the lift direction in getRate.
    return -L * Math.cos(Math.PI / 2 - phi);
  }

  public double _method_for_liftarrow_sizeY() {
    return L * Math.sin(Math.PI / 2 - phi);
  }

  public double _method_for_dragarrow_x() {
    return x + Math.cos(theta) * (javW / 2.0 - d);
  }

  public double _method_for_dragarrow_y() {
    return y + Math.sin(theta) * (javW / 2.0 - d);
  }

  public double _method_for_dragarrow_sizeX() {
    // Points against the flight direction with length D.
    return -D * Math.cos(phi);
  }

  public double _method_for_dragarrow_sizeY() {
    return -D * Math.sin(phi);
  }

  public void _method_for_startStopButton_actionOn() {
    _play();
  }

  public void _method_for_startStopButton_actionOff() {
    _pause();
  }

  public void _method_for_stepButton_action() {
    _step();
  }

  public void _method_for_resetTimeButton_action() {
    // Restarts the flight using the current inputs V0, theta0, phi0 and omega0.
    initializejavelin();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_reportbutton_action() {
    _view.showDocument("FINAL-Report.pdf");
  }

  public void _method_for_velfield_action() {
    // Negative speeds are clamped to 0 before the javelin is restarted.
    V0 = Math.max(0, V0);
    initializejavelin();
  }

  public void _method_for_thetafield_action() {
    // theta0 is at least 0, and at least 40 when phi0 is in (70, 80]. Example: phi0 = 75 and
    // theta0 = 30 give theta0 = 40.
    theta0 = Math.max(0, theta0);
    if(phi0 <= 80.0 && phi0 > 70.0) {
      theta0 = Math.max(40, theta0);
    }
    initializejavelin();
  }

  public void _method_for_phifield_action() {
    // A phi0 above 80 is capped at 80 and raises theta0 to at least 40. Example: phi0 = 85 and
    // theta0 = 10 give 80 and 40.
    phi0 = Math.max(0, phi0);
    if(phi0 > 80.0) {
      phi0 = Math.min(80, phi0);
      theta0 = Math.max(40, theta0);
    }
    initializejavelin();
  }

  public void _method_for_omegafield_action() {
    omega0 = Math.max(0, omega0);
    initializejavelin();
  }

  public void _method_for_forcearrowcheckBox_actionon() {
    arrows = true;
  }

  public void _method_for_forcearrowcheckBox_actionoff() {
    arrows = false;
  }

  public void _method_for_forcegraphcheckBox_actionon() {
    fgraph = true;
  }

  public void _method_for_forcegraphcheckBox_actionoff() {
    fgraph = false;
  }

  public void _method_for_anglegraphscheckBox_actionon() {
    agraphs = true;
  }

  public void _method_for_anglegraphscheckBox_actionoff() {
    agraphs = false;
  }

  public void _method_for_dtablecheckBox_actionon() {
    dtable = true;
  }

  public void _method_for_dtablecheckBox_actionoff() {
    dtable = false;
  }

  public double _method_for_thetatrail_inputY() {
    // Every plotted trail value is converted from radians to degrees.
    return Math.toDegrees(theta);
  }

  public double _method_for_phitrail_inputY() {
    return Math.toDegrees(phi);
  }

  public double _method_for_alphatrail_inputY() {
    // Signed difference, unlike the absolute alpha in the force formulas. Example: theta = 40° and
    // phi = 45° plot -5, while the forces use 5.
    return Math.toDegrees(theta - phi);
  }

  public double _method_for_omegatrail_inputY() {
    return Math.toDegrees(omega);
  }

  public double _method_for_domegatrail_inputY() {
    return Math.toDegrees(angacc);
  }

  /**
   * Each "on" handler sets its own flag, clears the other four plot flags and sets the axis
   * titles. Each "off" handler clears only its own flag.
   */
  public void _method_for_thetaradioButton_actionon() {
    thetaplot = true;
    omegaplot = false;
    phiplot = false;
    alphaplot = false;
    domegaplot = false;
    xtitle = "Time (s)";
    ytitle = "Theta (degrees)";
    title = "Theta vs. Time";
  }

  public void _method_for_thetaradioButton_actionoff() {
    thetaplot = false;
  }

  public void _method_for_phiradioButton_actionon() {
    phiplot = true;
    omegaplot = false;
    thetaplot = false;
    alphaplot = false;
    domegaplot = false;
    xtitle = "Time (s)";
    ytitle = "Phi (degrees)";
    title = "Phi vs. Time";
  }

  public void _method_for_phiradioButton_actionoff() {
    phiplot = false;
  }

  public void _method_for_alpharadioButton_actionon() {
    alphaplot = true;
    omegaplot = false;
    thetaplot = false;
    phiplot = false;
    domegaplot = false;
    xtitle = "Time (s)";
    ytitle = "Angle of Attack, Alpha (degrees)";
    title = "Angle of Attack, Alpha vs. Time";
  }

  public void _method_for_alpharadioButton_actionoff() {
    alphaplot = false;
  }

  public void _method_for_omegaradioButton_actionon() {
    omegaplot = true;
    thetaplot = false;
    phiplot = false;
    alphaplot = false;
    domegaplot = false;
    xtitle = "Time (s)";
    ytitle = "Angular Velocity, Omega (degrees/s)";
    title = "Angular Velocity vs. Time";
  }

  public void _method_for_omegaradioButton_actionoff() {
    omegaplot = false;
  }

  public void _method_for_domegaradioButton_actionon() {
    domegaplot = true;
    omegaplot = false;
    thetaplot = false;
    phiplot = false;
    alphaplot = false;
    xtitle = "Time (s)";
    ytitle = "Angular Acceleration (degrees/s^2)";
    title = "Angular Acceleration vs. Time";
  }

  public void _method_for_domegaradioButton_actionoff() {
    domegaplot = false;
  }

  public String[] _method_for_dataTable_columnNames() {
    // Six names, in the same order as the six patterns returned by the column-format method.
    return new String[] { "Run #", "Time", "Initial Velocity", "Initial Theta", "Initial Phi", "Range" };
  }

  public String[] _method_for_dataTable_columnFormat() {
    return new String[] { "0", "00.00", "00.0", "00.0", "00.0", "00.000" };
  }

  /**
   * Groups page entries by page name. A language that getLocaleItem does not recognize is skipped
   * without notice.
   */
  public static void _addHtmlPageInfo(final String _page, final String _language, final String _title,
      final String _fileName) {
    Set<HtmlPageInfo> _pset = __htmlPagesMap.get(_page);
    if(_pset == null) {
      _pset = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_page, _pset);
    }
    final LocaleItem _item = LocaleItem.getLocaleItem(_language);
    if(_item != null)
      _pset.add(new HtmlPageInfo(_item, _title, _fileName));

  }

  /**
   * Returns the entry for the exact locale as soon as one is found, otherwise the default-locale
   * entry if any, and null for an unknown page.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(final String _page, final LocaleItem _locale) {
    final Set<HtmlPageInfo> _pset = __htmlPagesMap.get(_page);
    if(_pset == null)
      return null;
    HtmlPageInfo _default = null;
    for(Iterator<HtmlPageInfo> _it = _pset.iterator(); _it.hasNext();) {
      final HtmlPageInfo _pinfo = _it.next();
      if(_pinfo.getLocaleItem().isDefaultItem())
        _default = _pinfo;
      if(_pinfo.getLocaleItem().equals(_locale))
        return _pinfo;
    }
    return _default;
  }

  /**
   * Static, so every instance shares one page map, filled by _common_initialization.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  static {
    __translatorUtil = new TranslatorUtil();
  }

  public HtmlPageInfo _getHtmlPageInfo(final String _page, final LocaleItem _locale) {
    return _getHtmlPageClassInfo(_page, _locale);
  }

  public static String _getEjsModel() {
    return "/users/dav/wall/JavelinDynamics.ejs";
  }

  public static String _getModelDirectory() {
    return "users/dav/wall/";
  }

  public static Dimension _getEjsAppletDimension() {
    // Applet size in pixels: 735 wide, 495 high.
    return new Dimension(735, 495);
  }

  public static Set<String> _getEjsResources() {
    // A new set is built on every call, so callers can change the result freely.
    final HashSet<String> _resources = new HashSet<String>();
    _resources
        .add("/users/dav/wall/FINAL Pictures/Screen shot 2012-05-06 at 9.05.53 PM.jpg");
    _resources
        .add("/users/dav/wall/FINAL Pictures/Screen shot 2012-05-06 at 10.15.33 PM.jpg");
    _resources
        .add("/users/dav/wall/FINAL Pictures/Screen shot 2012-05-06 at 9.05.53 PM.jpg");
    _resources.add("/users/dav/wall/Final-ComputeRange.ejs");
    _resources.add("/users/dav/wall/Final-JavelinMotion.ejs");
    _resources.add("/users/dav/wall/FINAL-Report.pdf");
    _resources.add("/users/dav/wall/JavelinDynamics.ejs");

    return _resources;
  }

  public static boolean _common_initialization(final String[] _args) {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if(_args != null) {
      // The option "-_lookAndFeel" consumes the next argument as its value. Among the decoration
      // flags, the last one given wins.
      for(int i = 0; i < _args.length; i++) {
        if(_args[i].equals("-_lookAndFeel")) {
          _lookAndFeel = _args[++i];
        } else if(_args[i].equals("-_decorateWindows")) {
          _decorateWindows = true;
        } else if(_args[i].equals("-_doNotDecorateWindows")) {
          _decorateWindows = false;
        }
      }
    }
    if(_lookAndFeel != null) {
      OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    }
    ResourceLoader.addSearchPath("users/dav/wall/");
    boolean _pathDone = false; // We have not yet tried to set the Path to the EJS library jars
    // Each property lookup sits in its own try, so a failure in one does not stop the rest of the
    // setup.
    try {
      if("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode(true); // isLauncherMode==true
    } catch(final Exception _exc) {
    }
    try {
      if(System.getProperty("osp_ejs") != null) { // We are running inside EJS
        Simulation.setPathToLibrary("/Users/jsmith/Documents/School/EJS_Workspace/bin/config/");
        _pathDone = true; // Update the flag
      }
    } catch(final Exception _exc) {
      _pathDone = false;
    }
    try {
      // A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
      // kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(final Exception _exc) {
    }
    // The library path is set on every run: here, unless the osp_ejs branch above already set it.
    if(!_pathDone) {
      Simulation.setPathToLibrary("/Users/jsmith/Documents/School/EJS_Workspace/bin/config/");
    }

    _addHtmlPageInfo("Description", "_default_", "Description",
        "./JavelinDynamics_Intro_1.html");

    // Every path that reaches the end returns true.
    return true;
  }

  public static void main(final String[] _args) {
    // On failure, exits the process only outside launcher mode.
    if(!_common_initialization(_args)) {
      if(OSPRuntime.isLauncherMode()) {
        return;
      }
      System.exit(-1);
    }
    new JavelinDynamics(_args);
  }

  /**
   * Builds a full-version model whose view has a component named "Javelinframe" placed in the
   * given frame, and returns that component for embedding. Returns null if the shared
   * initialization fails.
   */
  public static JComponent getModelPane(final String[] _args, JFrame frame) {

    if(!_common_initialization(_args)) {
      return null;
    }

    final JavelinDynamics model = new JavelinDynamics("Javelinframe", frame, null, null, _args, true);

    return (JComponent) model._getView().getComponent("Javelinframe");

  }
}

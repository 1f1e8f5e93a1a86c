// Stand-in for the OSP ODE library's EjsS_ODE: the ODE an EjsS model hands to its solver.
package org.opensourcephysics.numerics.ode_solvers;

/** An ODE whose state array ends with the independent variable (time, rate 1). */
public interface EjsS_ODE {
  /** The state array itself; solvers advance it in place. */
  double[] getState();

  /** Writes the rates of state into rate. */
  void getRate(double[] state, double[] rate);

  void initializeSolver();

  InterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  /** Picks a solver class by a loose name and returns its full name, or null. */
  String setSolverClass(String name);
}

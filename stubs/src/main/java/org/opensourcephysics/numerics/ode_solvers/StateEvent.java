// Stand-in for the OSP ODE library's StateEvent: a state function whose crossing of zero stops a step.
package org.opensourcephysics.numerics.ode_solvers;

/** Fires when evaluate goes from > 0 to <= 0. */
public interface StateEvent {
  double evaluate(double[] state);

  /** Runs at the event, on the ODE's state array; true if it changed the state. */
  boolean action();

  /** Width, on the independent variable, to which the crossing is located. */
  double getTolerance();

  int getMaxIterations();
}

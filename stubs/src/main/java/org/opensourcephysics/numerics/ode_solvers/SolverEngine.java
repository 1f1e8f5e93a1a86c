// Stand-in for the OSP ODE library's SolverEngine: one integration step of a given length.
package org.opensourcephysics.numerics.ode_solvers;

/** A one-step scheme; InterpolatorEventSolver picks the step lengths. Needs a public no-arg constructor. */
public interface SolverEngine {
  /**
   * Writes to out the state y advanced by h and returns the error norm, max |err_i| / (abs + rel*|y_i|),
   * accepted when <= 1 (0 when the engine estimates no error).
   */
  double step(EjsS_ODE ode, double[] y, double h, double[] out, double abs, double rel);

  /** True if step estimates its error, so the solver adapts h. */
  default boolean isAdaptive() {
    return false;
  }

  /** Order of the lower solution of the error estimate, for the step factor err^(-1/(order+1)). */
  default int getOrder() {
    return 1;
  }
}

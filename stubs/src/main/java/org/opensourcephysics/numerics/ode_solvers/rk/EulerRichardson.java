// Stand-in for the OSP ODE library's EulerRichardson engine: explicit midpoint method, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Explicit midpoint (second order). */
public class EulerRichardson extends RungeKutta {
  public EulerRichardson() {
    super(new double[][] { {}, { 0.5 } }, new double[] { 0, 1 }, null, 2);
  }
}

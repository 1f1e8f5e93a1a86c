// Stand-in for the OSP ODE library's Euler engine: first-order explicit Euler, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Explicit Euler. */
public class Euler extends RungeKutta {
  public Euler() {
    super(new double[][] { {} }, new double[] { 1 }, null, 1);
  }
}

// Stand-in for the OSP ODE library's RK4 engine: classical fourth-order Runge-Kutta, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Classical Runge-Kutta (fourth order). */
public class RK4 extends RungeKutta {
  public RK4() {
    super(new double[][] { {}, { 0.5 }, { 0, 0.5 }, { 0, 0, 1 } },
        new double[] { 1 / 6., 1 / 3., 1 / 3., 1 / 6. }, null, 4);
  }
}

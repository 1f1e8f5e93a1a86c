// Stand-in for the OSP ODE library's BogackiShampine23 engine: adaptive embedded 3(2) Runge-Kutta.
package org.opensourcephysics.numerics.ode_solvers.rk;

/** Bogacki-Shampine pair; advances with the third-order solution. */
public class BogackiShampine23 extends RungeKutta {
  public BogackiShampine23() {
    super(new double[][] { {}, { 1 / 2. }, { 0, 3 / 4. }, { 2 / 9., 1 / 3., 4 / 9. } },
        new double[] { 2 / 9., 1 / 3., 4 / 9., 0 },
        new double[] { 7 / 24., 1 / 4., 1 / 3., 1 / 8. }, 2);
  }
}

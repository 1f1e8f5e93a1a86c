// Stand-in for the OSP ODE library's VelocityVerlet engine: fixed-step velocity Verlet on (position, velocity) pairs.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Velocity Verlet on a state of (position, velocity) pairs followed by time. Unless the ODE says its
 * acceleration is independent of velocity, the new acceleration is taken at the predicted velocity v + a*h.
 */
public class VelocityVerlet implements SolverEngine {
  private double[] a0, a1;

  public double step(EjsS_ODE ode, double[] y, double h, double[] out, double abs, double rel) {
    int n = y.length;
    if(a0 == null || a0.length != n) {
      a0 = new double[n];
      a1 = new double[n];
    }
    boolean plain = ode instanceof VelocityVerletSavvy
        && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
    ode.getRate(y, a0);
    for(int i = 0; i < n - 1; i += 2) {
      out[i] = y[i] + h * y[i + 1] + 0.5 * h * h * a0[i + 1];
      out[i + 1] = plain ? y[i + 1] : y[i + 1] + h * a0[i + 1];
    }
    out[n - 1] = y[n - 1] + h;
    ode.getRate(out, a1);
    for(int i = 1; i < n - 1; i += 2) {
      out[i] = y[i] + 0.5 * h * (a0[i] + a1[i]);
    }
    return 0;
  }
}

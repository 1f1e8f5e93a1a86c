// Stand-in for the OSP ODE library's explicit Runge-Kutta engines: one step driven by a Butcher tableau.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Explicit Runge-Kutta step from a tableau: a (row i has i entries), weights b and, for embedded
 * pairs, the weights bHat of the other solution, err = h * sum (b - bHat) k. The nodes c are not
 * needed: time rides in the state, so the row sums of a give it.
 */
public class RungeKutta implements SolverEngine {
  private final double[][] a;
  private final double[] b, bHat;
  private final int order;
  private double[][] k;
  private double[] w;

  protected RungeKutta(double[][] a, double[] b, double[] bHat, int order) {
    this.a = a;
    this.b = b;
    this.bHat = bHat;
    this.order = order;
  }

  public boolean isAdaptive() {
    return bHat != null;
  }

  public int getOrder() {
    return order;
  }

  public double step(EjsS_ODE ode, double[] y, double h, double[] out, double abs, double rel) {
    int s = b.length, n = y.length;
    if(w == null || w.length != n) {
      k = new double[s][n];
      w = new double[n];
    }
    for(int i = 0; i < s; i++) {
      for(int j = 0; j < n; j++) {
        double v = y[j];
        for(int m = 0; m < i; m++) {
          v += h * a[i][m] * k[m][j];
        }
        w[j] = v;
      }
      ode.getRate(w, k[i]);
    }
    double err = 0;
    for(int j = 0; j < n; j++) {
      double v = 0, e = 0;
      for(int i = 0; i < s; i++) {
        v += b[i] * k[i][j];
        e += bHat == null ? 0 : (b[i] - bHat[i]) * k[i][j];
      }
      out[j] = y[j] + h * v;
      err = Math.max(err, Math.abs(h * e) / (abs + rel * Math.abs(y[j])));
    }
    return err;
  }
}

// Stand-in for the OSP ODE library's InterpolatorEventSolver: steps an EjsS_ODE with a SolverEngine and finds state events.
package org.opensourcephysics.numerics.ode_solvers;

import java.util.ArrayList;
import java.util.List;

/**
 * Advances the ODE's own state array (last entry is time) by the step size in internal steps of the
 * engine, and stops at the first state event crossed.
 */
public class InterpolatorEventSolver {
  /** Outcome of the last step or restart. */
  public enum ERROR {
    NO_ERROR, TOO_MANY_STEPS
  }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private final List<StateEvent> events = new ArrayList<>();
  private final List<ZenoEffectListener> zenoListeners = new ArrayList<>();
  private double stepSize = 0.1, internalStep = 0.1, adaptedStep = 0.1, abs = 1e-6, rel = 1e-6;
  private double lastEventTime = Double.NaN;
  private int maxSteps = 10000;
  private boolean estimateFirstStep = true, enableExceptions;
  private ERROR error = ERROR.NO_ERROR;
  private String message = "";
  private double[] next, probe;

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public double getIndependentVariableValue() {
    double[] s = ode.getState();
    return s[s.length - 1];
  }

  /** The adapted size for adaptive engines, else the fixed internal step. */
  public double getInternalStepSize() {
    return engine.isAdaptive() ? adaptedStep : internalStep;
  }

  /** Sets step and internal step sizes and restarts from the state array. */
  public void initialize(double stepSize) {
    this.stepSize = internalStep = stepSize;
    reinitialize();
  }

  /** Accepted and ignored: every step lands exactly on its end, so there is nothing to interpolate. */
  public void setBestInterpolation(boolean best) {
  }

  /** Internal step attempts allowed per step(), rejected ones included. */
  public void setMaximumInternalSteps(int n) {
    maxSteps = n;
  }

  public void removeAllEvents() {
    events.clear();
  }

  public void addEvent(StateEvent event) {
    events.add(event);
  }

  public void addZenoEffectListener(ZenoEffectListener listener) {
    if(!zenoListeners.contains(listener)) {
      zenoListeners.add(listener);
    }
  }

  /** When true, adaptive engines start from the whole step size, else from the internal step size. */
  public void setEstimateFirstStep(boolean estimate) {
    estimateFirstStep = estimate;
  }

  /** When true an error throws an IllegalStateException; otherwise it only sets the code. */
  public void setEnableExceptions(boolean enable) {
    enableExceptions = enable;
  }

  public void setTolerances(double absTol, double relTol) {
    abs = absTol;
    rel = relTol;
  }

  public void setStepSize(double h) {
    stepSize = h;
  }

  /** The fixed engines' step; adaptive engines start from it at the next restart. */
  public void setInternalStepSize(double h) {
    internalStep = h;
  }

  public void userReinitialize() {
    reinitialize();
  }

  /** Restarts from the state array as it is: clears the error, the last event time and the adapted step. */
  public void reinitialize() {
    error = ERROR.NO_ERROR;
    message = "";
    lastEventTime = Double.NaN;
    adaptedStep = estimateFirstStep ? stepSize : internalStep;
  }

  public ERROR getErrorCode() {
    return error;
  }

  public String getErrorMessage() {
    return message;
  }

  /** Takes one internal step; returns the advance of the independent variable. */
  public double maxStep() {
    return advance(Double.POSITIVE_INFINITY, true);
  }

  /** Advances by the step size, or less at an event or error; returns the advance. */
  public double step() {
    return advance(stepSize, false);
  }

  private double advance(double total, boolean once) {
    error = ERROR.NO_ERROR;
    message = "";
    double[] y = ode.getState();
    int n = y.length;
    if(next == null || next.length != n) {
      next = new double[n];
      probe = new double[n];
    }
    double done = 0;
    for(int attempts = 0;; attempts++) {
      if(attempts >= maxSteps) {
        error = ERROR.TOO_MANY_STEPS;
        message = "More than " + maxSteps + " internal steps at t = " + y[n - 1];
        if(enableExceptions) {
          throw new IllegalStateException(message);
        }
        return done;
      }
      double h = engine.isAdaptive() ? adaptedStep : internalStep, rest = total - done;
      boolean last = h >= rest;
      if(last) {
        h = rest;
      }
      double err = engine.step(ode, y, h, next, abs, rel);
      if(engine.isAdaptive()) {
        double f = Math.min(5, Math.max(0.2, 0.9 * Math.pow(err, -1.0 / (engine.getOrder() + 1))));
        if(!(err <= 1)) {
          adaptedStep = h * f;
          continue;
        }
        if(!last || f < 1) {
          adaptedStep = h * f; // a clipped last step does not shrink the adapted size
        }
      }
      // Earliest crossing, by bisection on the length of a single engine step from y
      StateEvent hit = null;
      double at = h;
      for(StateEvent e : events) {
        if(e.evaluate(y) > 0 && e.evaluate(next) <= 0) {
          double lo = 0, hi = h;
          for(int i = 0; i < e.getMaxIterations() && hi - lo > e.getTolerance(); i++) {
            double mid = 0.5 * (lo + hi);
            engine.step(ode, y, mid, probe, abs, rel);
            if(e.evaluate(probe) > 0) {
              lo = mid;
            } else {
              hi = mid;
            }
          }
          if(lo < at) {
            at = lo;
            hit = e;
          }
        }
      }
      if(hit == null) {
        System.arraycopy(next, 0, y, 0, n);
        done += h;
        if(last || once) {
          return done;
        }
        continue;
      }
      if(at > 0) {
        engine.step(ode, y, at, next, abs, rel);
        System.arraycopy(next, 0, y, 0, n);
      }
      done += at;
      if(Math.abs(y[n - 1] - lastEventTime) <= 2 * hit.getTolerance()) {
        for(ZenoEffectListener l : zenoListeners) {
          l.zenoEffectAction(this, y);
        }
        reinitialize(); // the listeners own the state now
      } else {
        lastEventTime = y[n - 1];
        hit.action();
      }
      return done;
    }
  }
}

// Stand-in for the OSP ODE library's ZenoEffectListener: told when an event repeats at the same time.
package org.opensourcephysics.numerics.ode_solvers;

/** Called instead of the event action when an event recurs within its tolerance. */
public interface ZenoEffectListener {
  /** May change state (the solver's array); true if it did. */
  boolean zenoEffectAction(Object source, double[] state);
}

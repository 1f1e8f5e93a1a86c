// Stand-in for the OSP ODE library's VelocityVerletSavvy: lets an ODE tell VelocityVerlet its acceleration ignores velocity.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

/** Implemented by ODEs that know whether their acceleration depends on velocity. */
public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}

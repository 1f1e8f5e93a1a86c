// Plain stand-in for the OSP ODE library's Dopri853 engine: integrates with the nearest scheme here, Dopri5.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Dopri853 extends Dopri5 {
}

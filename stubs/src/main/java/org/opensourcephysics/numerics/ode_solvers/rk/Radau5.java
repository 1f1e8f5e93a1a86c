// Plain stand-in for the OSP ODE library's Radau5 engine: integrates with the nearest scheme here, Dopri5.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Radau5 extends Dopri5 {
}

// Plain stand-in for the OSP ODE library's Fehlberg78 engine: integrates with the nearest scheme here, Dopri5.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg78 extends Dopri5 {
}

// Plain stand-in for the OSP ODE library's Fehlberg8 engine: integrates with the nearest scheme here, RK4.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends RK4 {
}

/*
 * Single-method contract returning getIranyitoszamId as a JdvNumber; it does not extend JdvBf.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

public interface IranyitoszamReszletesAdatFrissitesBf {
    JdvNumber getIranyitoszamId();
}

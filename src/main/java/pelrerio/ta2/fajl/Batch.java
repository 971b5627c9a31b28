/*
 * A remote interface of batch runs, one method per run, each throwing JdvBfException. Run inputs
 * are passed as a boolean flag, raw bytes, a Vector, a Vector with a string, or nothing.
 * runPirosLampa takes a flag, a year-month filter and the user id.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface Batch extends JdvBf {

    public void runBmszlK(byte[] tartalom) throws JdvBfException;

    public void runBmszlSz() throws JdvBfException;

    /**
     * List arguments are raw Vectors, so the element types are fixed only by whatever implements
     * this interface.
     */
    public void runBmszlA(Vector list) throws JdvBfException;

    public void runOBab(Vector list, String s) throws JdvBfException;

    public void runOBabLista(Vector list, String s) throws JdvBfException;

    public void runBOaf(boolean valtozasok) throws JdvBfException;

    public void runBMaf(boolean valtozasok) throws JdvBfException;

    public void runMasRendszer(Vector list) throws JdvBfException;

    public void runTajTaa() throws JdvBfException;

    public void runTaaSze(Vector list) throws JdvBfException;

    public void idozit() throws JdvBfException;

    public void runEpenz() throws JdvBfException;

    /**
     * Either all red-lamp persons (mind) or those of the given year and month; the user's id comes last.
     */
    public void runPirosLampa(boolean mind, String ev, String honap, JdvNumber felhasznaloId) throws JdvBfException;

    public void runMakUjszulott(Vector list) throws JdvBfException;
}

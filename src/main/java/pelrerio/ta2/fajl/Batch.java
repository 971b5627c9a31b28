package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

/**
 * Batch jobs started remotely; each runs on the server and throws JdvBfException on failure.
 */
public interface Batch extends JdvBf {

    public void runBmszlK(byte[] dc) throws JdvBfException;

    public void runBmszlSz() throws JdvBfException;

    public void runBmszlA(Vector list) throws JdvBfException;

    public void runOBab(Vector list, String s) throws JdvBfException;

    public void runOBabLista(Vector list, String s) throws JdvBfException;

    public void runBOaf(boolean b) throws JdvBfException;

    public void runBMaf(boolean b) throws JdvBfException;

    public void runMasRendszer(Vector list) throws JdvBfException;

    public void runTajTaa() throws JdvBfException;

    public void runTaaSze(Vector list) throws JdvBfException;

    public void idozit() throws JdvBfException;

    public void runEpenz() throws JdvBfException;

    /**
     * The content string is passed together with its record type and the owning file id.
     */
    public void runPirosLampa(boolean b, String content, String recType, JdvNumber fileOid) throws JdvBfException;

    public void runMakUjszulott(Vector list) throws JdvBfException;
}

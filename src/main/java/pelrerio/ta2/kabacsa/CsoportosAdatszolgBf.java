/*
 * Declares a JdvBf batch-file service. It processes a named file, or an id with atiId and
 * felhasznaloId, and saves result files, one variant with an error message. It also counts a
 * File's records in a given encoding into a FajlRec, returns a file name by id and checks whether
 * a name is unique.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.ta2.fajl.FajlRec;

import java.io.File;
import java.math.BigDecimal;

public interface CsoportosAdatszolgBf extends JdvBf {
    public void feldolgoz(String fajlnev)throws JdvBfException;
    public void eredmenyFileMentes(String fajlnev)throws JdvBfException;
    public void eredmenyFileMentesCsopTnu(String fajlnev)throws JdvBfException;
    public void eredmenyFileMentesHiba(String fajlnev, String hibaUzenet)throws JdvBfException;
    public void feldolgozCsopTnu(BigDecimal id, BigDecimal atiId, BigDecimal felhasznaloId)throws JdvBfException;
    public FajlRec rekordszam(File file, String encoding) throws JdvBfException;
    public String getFajlnev(BigDecimal id) throws JdvBfException;
    public boolean isEgyediFajlnev(String fajlnev) throws JdvBfException;

}

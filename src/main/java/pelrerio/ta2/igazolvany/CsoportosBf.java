/*
 * Declares six calls extending JdvBf, each able to fail with JdvBfException; CsoportosBfClient
 * sends them as method numbers 0 to 5, matching this declaration order.
 */
package pelrerio.ta2.igazolvany;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public interface CsoportosBf extends JdvBf {

    public void igazolvanyUpdate(String psTAJ, boolean plErvenyes) throws JdvBfException;

    public int ragszam(int felhasznaloId, String igazolvanyId) throws JdvBfException;

    public void eltavolit(int pnId, int pnSorszam) throws JdvBfException;

    /**
     * Takes the whole psWhere text as one String and returns a raw Vector whose element type is
     * not declared.
     */
    public Vector erkeztetesQuery(String psWhere) throws JdvBfException;

    public void erkeztetesUpdate(String psIktatoSzam, Date pdErkeztetesDatum, Date pdExportDatum, int pnExportStatusz) throws JdvBfException;
    
    public void winPaExport(int pnExportSorszam, ArrayList<String> plstIgazolvanyok, String psKiadasModja) throws JdvBfException;
}

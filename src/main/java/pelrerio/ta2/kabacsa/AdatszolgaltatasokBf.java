/*
 * Declares a JdvBf service contract for creating, updating and reading AdatszolgaltatasokRec
 * entries, and for related lookups keyed by taj, atiId, sor, szervezetId, adatcsoportId and
 * mepKod. Every method can fail with JdvBfException. Several results come back as an untyped
 * Vector or a String array whose layout the signatures leave to the implementation.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface AdatszolgaltatasokBf extends JdvBf {
    /**
     * Takes every field of AdatszolgaltatasokRec in the record's own order except id,
     * letrehozasIdo and modositasIdo, and returns the result as an AdatszolgaltatasokRec.
     */
    public AdatszolgaltatasokRec insertAdaszolgaltatasok(String bejegyzesTipus,String kiadhato,String hivatkozasKulso,String hivatkozasBelso,String lekerdezesCelja,String engedelyezveBoo,String engedelyezoNeve,String beosztas,JdvDate engedelyzesDatum,JdvNumber letrehozo,JdvNumber modosito,JdvNumber adiId,String lezarva) throws JdvBfException;
    /**
     * Same parameter list as the overload above with an id appended as the last argument.
     */
    public AdatszolgaltatasokRec insertAdaszolgaltatasok(String bejegyzesTipus,String kiadhato,String hivatkozasKulso,String hivatkozasBelso,String lekerdezesCelja,String engedelyezveBoo,String engedelyezoNeve,String beosztas,JdvDate engedelyzesDatum,JdvNumber letrehozo,JdvNumber modosito,JdvNumber adiId,String lezarva,JdvNumber id) throws JdvBfException;
    /**
     * Takes just the id, a modosito and a lezarva value and returns nothing, so a caller that
     * needs the stored entry reads it back through getAdatszolgaltatasok.
     */
    public void updateAdatszolgaltatasok(JdvNumber id,JdvNumber modosito,String lezarva) throws JdvBfException;
    public AdatszolgaltatasokRec getAdatszolgaltatasok(JdvNumber id) throws JdvBfException;
    public JdvNumber getAdatigenyekId(JdvNumber atiId,JdvNumber adiId) throws JdvBfException;
    public String getNev(String taj)throws JdvBfException;
    public String getSzervezetNev(JdvNumber szervezetId)throws JdvBfException;
    public String getSzervezetNev2(JdvNumber szervezetId)throws JdvBfException;
    /**
     * Besides atiId and taj, takes a sor, an adatcsoportId, a felhasznaloId and a JdvDate range
     * from datumTol to datumIg, and returns a single JdvNumber.
     */
    public JdvNumber runAtiGyujt(JdvNumber atiId, String taj, JdvNumber sor,  JdvNumber adatcsoportId, JdvNumber felhasznaloId,  JdvDate datumTol, JdvDate datumIg)throws JdvBfException;
    public JdvNumber getUtolsoSor(JdvNumber atiId) throws JdvBfException;
    /**
     * Keyed by the same atiId and sor pair that updateVanAdat takes.
     */
    public Vector getAdatnevAdat(JdvNumber atiId,JdvNumber sor) throws JdvBfException; 
    public void updateVanAdat(JdvNumber atiId,JdvNumber sor,String vanAdat)throws JdvBfException;
    public int countAtiSzolgaltatottAdatok(JdvNumber atiId)throws JdvBfException;
    public String[] getDetailsFromAdatcsoportok(JdvNumber adatcsoportId)throws JdvBfException;
    public String getMepNev(String mepKod)throws JdvBfException;
    /**
     * Returns a String array for an atiId, whereas getUtolsoSor returns one JdvNumber for the same
     * key.
     */
    public String[] getGroupSor(JdvNumber atiId)throws JdvBfException;
    
    public int getSzemelyHibasTetelekSzama(String taj) throws JdvBfException;
}

package pelrerio.krt.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Kódtár kezelő BF interface.
 */
public interface KrtKodtar extends JdvBf {
  /**
   * lekerdezi a megadott ervenyességu kod osszes tablari adatat
   * @param kcsKodcsoport
   * @param kod
   * @param ervKezdDatum
   * @return KrtKodtarInfo kodInfo 
   * @throws JdvBfException
   */
  KrtKodtarInfo getKodInfo(String kcsKodcsoport,String kod,JdvDate ervKezdDatum) throws JdvBfException;

  /**
   * Returns the stored record as built from the given fields; felhasznalo is recorded as the
   * creator.
   */
  KrtKodtarRec insertKod(String kcsKodcsoport, String kod, String megnevezes, 
  		JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber felhasznalo, String egyeb)
  throws JdvBfException;
  
  /**
   * elozoModositasIdo is passed along with the key, so an implementation can compare it to the
   * stored value to detect concurrent changes.
   */
  KrtKodtarRec updateKod(String kcsKodcsoport, String kod,JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
  		String megnevezes, JdvDate ervKezdDatum, JdvDate regiErvKezdDatum, JdvDate ervtelenreKijelolesDatum,
  		JdvNumber modosito, String egyeb)
  throws JdvBfException;
  
  /**
   * Marks a code version invalid from ervtelenreKijelolesDatum without deleting it; modosito
   * is the user making this step.
   */
  KrtKodtarRec Ervenytelenites(String kcsKodcsoport, String kod, JdvDate ervKezdDatum, 
  		JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,JdvDate ervtelenreKijelolesDatum, JdvNumber modosito)
  throws JdvBfException;
  
  void deleteKod(String kcsKodcsoport,String kod,JdvDate ervKezdDatum,JdvNumber modosito,JdvDateTime ModositasIdo)
  throws JdvBfException;
  
  /**
   * jovahagyas and elutasitas share one signature; jovahagyvaBoo carries the decision, so which
   * method is called decides the operation.
   */
  void jovahagyas(String kcsKodcsoport,String kod,JdvDate ervKezdDatum,Boolean jovahagyvaBoo,
  		JdvNumber elozoModosito,JdvDateTime elozoModositasIdo,JdvNumber jovahagyo)
  throws JdvBfException;
  
  void elutasitas(String kcsKodcsoport,String kod,JdvDate ervKezdDatum,Boolean jovahagyvaBoo,
  		JdvNumber elozoModosito,JdvDateTime elozoModositasIdo,JdvNumber jovahagyo)
  throws JdvBfException;
  
  /**
   * Uniqueness check for a code of the given code group and validity start date.
   */
  boolean Egyediseg(String kodcsoport,String kod,JdvDate ervKezdDatum)
	throws JdvBfException;

  String getMessage(String uzenetKod) throws JdvBfException;
  
    String getMegnevezes(String kcsKodcsoport, String kod) throws JdvBfException;
}

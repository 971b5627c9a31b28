/*
 * Extends JdvBf with String constants naming data-load, synchronization and data-supply jobs, and
 * with two calls: nyit takes a name and returns a JdvNumber identifier, and zar takes such an
 * identifier; both can throw JdvBfException.
 */
package pelrerio.ta2.utils;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface Spion extends JdvBf
{
	String BMSZLK = "BMSZL kapcsolati kódkérés";
	String BMSZLSZ = "BMSZL szinkronizáció kérés";
	String BMSZLA = "BMSZL személy aktualizálás";
	String OBAB = "ONYF-BSZJ adatok betöltése"; 
	String OBAB_MAV = "MÁV-BSZJ adatok betöltése";
	String BOAF = "BSZJ-ONYF adatok frissítése";
	String BOAF_LISTA = "BSZJ-ONYF adatok listázása";
	String BOAF_MAV = "BSZJ-MÁV adatok frissítése";
	String MAS_RSZ = "Más rendszerektől kapott BSZJ adatok feldolgozása";
	String EPENZ = "Adatszolgáltatás az E-PÉNZ rendszernek";
	String PIROS_LAMPA = "Piroslámpa legyűjtés a NAV-nak";
	String MAK_UJSZULOTT = "MÁK újszülött bedolgozás";
	String OCR_ATTOLTES = "OCR adatok munkaállományba töltése";
	
	JdvNumber nyit(String name) throws JdvBfException;
	void zar(JdvNumber azonosito) throws JdvBfException;
}

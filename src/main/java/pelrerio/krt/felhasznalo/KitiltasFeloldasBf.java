package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Takes the note, the user identifier and the modifier's id and time explicitly. The
 * implementation does not read them from any record.
 */
public interface KitiltasFeloldasBf extends JdvBf {
    /**
     * Feloldja a felhasznalo kitiltasat.
     * 
     * @param megjegyzes a {@code String}
     * @param azonosito a {@code JdvNumber}
     * @param modosito a {@code JdvNumber}
     * @param modositasIdo a {@code JdvDateTime}
     * @throws JdvBfException
     */
    public void kitiltasFeloldas(String megjegyzes,JdvNumber azonosito,JdvNumber modosito,JdvDateTime modositasIdo) throws JdvBfException;

}

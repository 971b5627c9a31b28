package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Takes the user name, the modifying user's id and the modifier and time read before explicitly.
 * The implementation does not read them from any record.
 */
public interface KitiltasFeloldasBf extends JdvBf {
    /**
     * Feloldja a felhasznalo kitiltasat.
     * 
     * @param usernev a {@code String}
     * @param modosito a {@code JdvNumber}
     * @param elozoModosito a {@code JdvNumber}
     * @param elozoModositasIdo a {@code JdvDateTime}
     * @throws JdvBfException
     */
    public void kitiltasFeloldas(String usernev,JdvNumber modosito,JdvNumber elozoModosito,JdvDateTime elozoModositasIdo) throws JdvBfException;

}

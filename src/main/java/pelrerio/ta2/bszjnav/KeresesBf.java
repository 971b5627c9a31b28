package pelrerio.ta2.bszjnav;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

import java.math.BigDecimal;

/**
 * A kereséssel kapcsolatos műveleteket elvégző BF felület.
 *
 */
public interface KeresesBf extends JdvBf {

    /**
     * Keresési igény rögzítése.
     */
    public void keresesIgenyRogzites(String ip, String ki, JdvNumber app_id,
            boolean torol_maga) throws JdvBfException;

    /**
     * Beállítás a megadott értékkel.
     */
    void foraAllitas(BigDecimal ertek) throws JdvBfException;

    /**
     * XML letöltése a megadott felhasználóra.
     */
    public byte[] xmlLetoltes(String kinek, JdvNumber key, BigDecimal hajlandosag) throws JdvBfException;

    /**
     * Volt-e már ma ehhez az IP címhez keresési igény.
     */
    public boolean voltMarMaErreIgeny(String ip, String ki) throws JdvBfException;

}

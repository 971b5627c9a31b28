package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * A kellNyugta() fuggvenyt definialja, ami azt adja vissza, hogy szukseg
 * van-e nyugta kiallitasara.
 */
public interface KellNyugtaBF extends JdvBf {
    /**
     * Lekerdezi, hogy szukseg van-e nyugta kiallitasara.
     * 
     * @return a {@code boolean erteket}
     * @throws JdvBfException
     */
    public boolean kellNyugta() throws JdvBfException;
}

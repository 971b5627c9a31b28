package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Felhasznalok listajat keszito osztalyok altal implementalt interface.
 */
public interface ListaKeszites extends JdvBf {
    /**
     * A parameterkent megadott lekerdezes soraibol a megadott nevu
     * listat kesziti el, es a lista fajljanak utvonalat adja vissza.
     * 
     * @param sql a lista lekerdezese
     * @param listaNev a lista neve
     * @return a {@code lista}
     * @throws JdvBfException
     */
    public String listaKeszit(String sql,String listaNev) throws JdvBfException;
}

package pelrerio.krt.felhasznalo;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * Felhasznalok listajat keszito osztalyok altal implementalt interface.
 */
public interface ListaKeszites extends JdvBf {
    /**
     * A parameterkent megadott szuro feltetelnek es rendezesnek megfelelo
     * felhasznalok listajat adja vissza egy stringben.
     * 
     * @param filter a {@code String}
     * @param order a {@code String}
     * @return a {@code lista}
     * @throws JdvBfException
     */
    public String listaKeszit(String filter,String order) throws JdvBfException;
}

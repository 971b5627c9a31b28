package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

/**
 * The flag and line lookups take the office's mepkod as a String.
 */
public interface FejlecekBf extends JdvBf {
    boolean kellOepLogo(String mepkod) throws JdvBfException;

    boolean kellCimer(String mepkod) throws JdvBfException;

    /**
     * Takes a FejlecekRec used as a search condition and returns a FejlecekRec.
     */
    FejlecekRec keresMepkodEsFadId(FejlecekRec keresesiFeltetel)
            throws JdvBfException;

    boolean letezikMepkodSorSorszam(FejlecekRec fejlecTartalom)
            throws JdvBfException;

    FejlecekRec mentFejlec(FejlecekRec fejlecTartalom) throws JdvBfException;

    FejlecekRec mentAlairo(FejlecekRec fejlecTartalom) throws JdvBfException;

    FejlecekRec torolFejlec(FejlecekRec keresesiFeltetel)
            throws JdvBfException;

    /**
     * Returns a two-dimensional String array for one office (mepkod).
     */
    String[][] fejlecAdatokEsFontok(String mepkod) throws JdvBfException;
}

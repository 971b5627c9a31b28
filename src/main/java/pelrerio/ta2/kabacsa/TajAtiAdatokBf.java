/*
 * Declares a JdvBf service returning one person's data keyed by taj. Each value has two getters: a
 * plain one and an overload that adds a JdvDateTime idopont, giving thirteen pairs. Twelve of the
 * pairs return a String, while getMunkavallaloiAdatok returns a Vector whose element type the
 * signature leaves open. Every method can fail with JdvBfException.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;

import java.util.Vector;

public interface TajAtiAdatokBf  extends JdvBf{
    public String getNev(String taj)throws JdvBfException;
    public String getSzulNev(String taj)throws JdvBfException;
    public String getAnyjaNeve(String taj)throws JdvBfException;
    public String getSzulHely(String taj)throws JdvBfException;
    /**
     * Returns a String rather than a date type, so the implementation decides the format.
     */
    public String getSzulIdo(String taj)throws JdvBfException;
    public String getPolgar(String taj)throws JdvBfException;
    public String getLakohely(String taj)throws JdvBfException;
    public String getTarthely(String taj)throws JdvBfException;
    public Vector getMunkavallaloiAdatok(String taj)throws JdvBfException;
    public String getEltarto(String taj)throws JdvBfException;
    public String getEltartoJogviszony(String taj)throws JdvBfException;
    public String getJogcim(String taj)throws JdvBfException;
    public String getErvenytelen(String taj)throws JdvBfException;
    /**
     * From here on, each method repeats one from the group above in the same order and adds a
     * JdvDateTime idopont parameter; the group above takes no time argument.
     */
    public String getNev(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getSzulNev(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getAnyjaNeve(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getSzulHely(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getSzulIdo(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getPolgar(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getLakohely(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getTarthely(String taj, JdvDateTime idopont)throws JdvBfException;
    /**
     * Like its counterpart without a time argument, returns an untyped Vector rather than a
     * String.
     */
    public Vector getMunkavallaloiAdatok(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getEltarto(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getEltartoJogviszony(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getJogcim(String taj, JdvDateTime idopont)throws JdvBfException;
    public String getErvenytelen(String taj, JdvDateTime idopont)throws JdvBfException;
}

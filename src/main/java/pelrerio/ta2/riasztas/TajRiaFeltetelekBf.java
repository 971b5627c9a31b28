/*
 * Service contract for the conditions record: save it with mentes, build a RiasztasInfo with
 * frissit, and run probaRiasztas; each may throw JdvBfException.
 */
package pelrerio.ta2.riasztas;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface TajRiaFeltetelekBf extends JdvBf {


    public TajRiaFeltetelekRec mentes(TajRiaFeltetelekRec rec) throws JdvBfException;

    public RiasztasInfo frissit() throws JdvBfException;

    public void probaRiasztas() throws JdvBfException;


}

/*
 * Declares the remote operations of ApehBf as a JdvBf interface. Callers pass and receive FajlRec
 * arrays, and updApehSorszam, runApehFeld and zarFutasNaplo all take a JdvNumber futasId.
 */
package pelrerio.ta2.bvop;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.fajl.FajlRec;

public interface ApehBf extends JdvBf {
   //apehSorszám
   String getApehSorszam() throws JdvBfException;

   void updApehSorszam(String apehSorszam, JdvNumber futasId) throws JdvBfException;

   FajlRec[] getTajFjlFajlok(String fileNev, String sorszam) throws JdvBfException;
   void updFajlok(FajlRec rec) throws JdvBfException;

   void insertAphSzemelyek(FajlRec[] fajlok, String apehSorszam) throws JdvBfException;
   void runApehFeld(FajlRec[] fajlok, JdvNumber futasId)  throws JdvBfException;

   void nyugtakKeszites(FajlRec[] fajlok, String nyugtaNev, FajlRec[] hibaloiratok) throws JdvBfException;
   void zarFutasNaplo(JdvNumber futasId, String megjegyzes) throws JdvBfException;
}

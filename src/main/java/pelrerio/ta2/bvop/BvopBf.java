/*
 * Declares the remote operations of BvopBf as a JdvBf interface, each of which can fail with
 * JdvBfException. Arguments and results use JdvNumber, JdvDate, String, Vector and arrays, along
 * with the package's own ErvenytelenRec and BvopStatisztika, both of which implement Serializable.
 */
package pelrerio.ta2.bvop;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.util.Vector;

public interface BvopBf extends JdvBf {

   boolean insertTajWbtBvop( JdvNumber fajlId, String konyvtar, String fajlNev )
        throws JdvBfException;

   void deleteTajWbtBvop( JdvNumber id )
        throws JdvBfException;

   /**
    * Both return a raw Vector, so the signature does not fix the element type and callers must
    * cast each element.
    */
   Vector nyugtaFile( JdvNumber fajlId )
        throws JdvBfException;

   Vector hibaFile( JdvNumber fajlId )
        throws JdvBfException;

   boolean marFeldolgoztak( String fileMunkaNev )
           throws JdvBfException;

   JdvNumber getOrszagId( String orszag )
        throws JdvBfException;

   String getOrszagNev( String orszagKod )
      throws JdvBfException;

   String[] feldolgozasEredmenye( JdvNumber fajlId )
        throws JdvBfException;

   /**
    * Two overloads share this name, one without arguments and one taking a file name, so an
    * implementing class must provide both.
    */
   String[] elsoBvopMunkaFile() throws JdvBfException;

   String[] elsoBvopMunkaFile( String vnyfileNev )
           throws JdvBfException;

   void updateStatuszTaj(JdvNumber tetelId, String taj, String statusz)
           throws JdvBfException;

   void updateErvenytelen( ErvenytelenRec ervenytelenRec )
        throws JdvBfException;

      String getErvenytelenMegnevezes(String ervKod)
              throws JdvBfException;

   boolean direktTajnelkul( JdvNumber munkaId, JdvNumber felhasznaloId )
        throws JdvBfException;

   boolean fajlGeneralas( JdvNumber id )
        throws JdvBfException;

   boolean iktatasFeldolgozasa( JdvNumber id )
        throws JdvBfException;

   /**
    * These three updates return an int result, unlike the void updateStatuszTaj and
    * updateErvenytelen.
    */
   int updateDirektTajnelkul( JdvNumber id, JdvNumber userId )
        throws JdvBfException;

   int updateTajszam( JdvNumber id, String taj )
        throws JdvBfException;

   int updateTetelstatusz( JdvNumber id, JdvNumber statuszId )
        throws JdvBfException;

   boolean teteleketEllenoriz( JdvNumber tetelId )
        throws JdvBfException;

   BvopStatisztika statisztika( JdvNumber tetelId )
        throws JdvBfException;

   /**
    * keziAzonositas takes an ErvenytelenRec besides the taj, while keziFelvitel and
    * keziFelvitelTny take only the item id and taj.
    */
   void keziAzonositas( JdvNumber tetelId, String taj, ErvenytelenRec rec )
        throws JdvBfException;

   void keziFelvitel( JdvNumber tetelId, String taj )
        throws JdvBfException;

   void keziVisszautasitas( JdvNumber tetelId )
        throws JdvBfException;
   void bvopIktFeldolgozas(JdvNumber iktatoszamId)
        throws JdvBfException;

   String ervenytelenitesiLancFeloldas(String tajSzam, String szmTaj)
      throws JdvBfException;
   String getErvenytelen( String taj )
        throws JdvBfException;

   JdvDate stringbolJdvDate(String datumSzoveg) throws JdvBfException;
   void keziFelvitelTny(JdvNumber tetelId, String taj ) throws JdvBfException;
}

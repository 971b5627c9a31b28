package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.BvopBf;
import pelrerio.ta2.bvop.BvopStatisztika;
import pelrerio.ta2.bvop.ErvenytelenRec;

import java.util.Vector;

  /**
   * A <code>BvopBfClient</code> osztály adja meg a BvopBf-ot megvalósító
   * JdvbFClient-et.
   *
   * A BvopBf a szükséges kérések kiszolgálásához szükséges metódusokat tartalmazza.
   *
   */
  public class BvopBfClient extends JdvBfClient implements BvopBf{
    /**
     * Konstruktor
     */
    public BvopBfClient(){
    }

    /**
     * Interface: BvopBf
     *
     * TAJ alapján tesz bejegyzést a BVOP-ban.
     * @param fajlId
     * @param konyvtar
     * @param fajlNev
     * @return igaz, ha sikerült feldolgozni
     * @exception JdvBfException
     */
    public boolean insertTajWbtBvop(JdvNumber fajlId, String konyvtar, String fajlNev) throws JdvBfException{
      // Each BvopBf method is numbered in its own sequence, so index 0 here and index 0 in
      // ApehBfClient do not clash: the interface name tells them apart.
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 0 sends three parameters in the order fajlId, konyvtar, fajlNev.
      request.setMethod(0);
      request.setParameters(new Object[3]);
      request.setParameter(0,fajlId);
      request.setParameter(1,konyvtar);
      request.setParameter(2,fajlNev);
      JdvBfResponse response = this.getResponse(request);
      // The result is read as a primitive boolean, so the reply must carry one. This method does
      // not check for a void marker.
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @exception JdvBfException
     */
    public void deleteTajWbtBvop(JdvNumber id) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 1 expects a void reply, and any other value raises JdvBfException.
      request.setMethod(1);
      request.setParameters(new Object[1]);
      request.setParameter(0,id);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber fajlId
     * @return a NYUGTA file
     * @exception JdvBfException
     */
    public Vector nyugtaFile(JdvNumber fajlId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(2);
      request.setParameters(new Object[1]);
      request.setParameter(0,fajlId);
      JdvBfResponse response = this.getResponse(request);
      // The reply is cast to a raw Vector. The type of its elements is not checked here.
      Vector retValue = (Vector)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber fajlId
     * @return a HIBA file
     * @exception JdvBfException
     */
    public Vector hibaFile(JdvNumber fajlId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(3);
      request.setParameters(new Object[1]);
      request.setParameter(0,fajlId);
      JdvBfResponse response = this.getResponse(request);
      // This has the same shape as nyugtaFile and differs only by index 3, so the two are told
      // apart only by their numbers.
      Vector retValue = (Vector)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param String fileMunkaNev
     * @return igaz, ha már feldolgozták
     * @exception JdvBfException
     */
    public boolean marFeldolgoztak(String fileMunkaNev) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(4);
      request.setParameters(new Object[1]);
      request.setParameter(0,fileMunkaNev);
      JdvBfResponse response = this.getResponse(request);
      // Index 4 reports whether the file named fileMunkaNev has already been processed.
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param String orszagNev orszag
     * @return a getOrszagId
     * @exception JdvBfException
     */
    public JdvNumber getOrszagId(String orszag) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(5);
      request.setParameters(new Object[1]);
      request.setParameter(0,orszag);
      JdvBfResponse response = this.getResponse(request);
      // A result that is not a JdvNumber fails in this cast. A null result is returned unchanged.
      JdvNumber retValue = (JdvNumber)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param String orszagKod orszagKod
     * @return a getOrszagNev
     * @exception JdvBfException
     */
    public String getOrszagNev(String orszagKod) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(6);
      request.setParameters(new Object[1]);
      request.setParameter(0,orszagKod);
      JdvBfResponse response = this.getResponse(request);
      String retValue = (String)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber fajlId Fájl azonosítója
     * @return a feldolgozás eredménye
     * @exception JdvBfException
     */
    public String[] feldolgozasEredmenye(JdvNumber fajlId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(7);
      request.setParameters(new Object[1]);
      request.setParameter(0,fajlId);
      JdvBfResponse response = this.getResponse(request);
      String[] retValue = (String[])response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param String vnyfileNev
     * @return a BVOP első munka file
     * @exception JdvBfException
     */
    public String[] elsoBvopMunkaFile(String vnyfileNev) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // The overload with a name uses index 8 and the one without arguments uses index 9. Java
      // tells them apart by their parameters, the receiving side only by their index.
      request.setMethod(8);
      request.setParameters(new Object[1]);
      request.setParameter(0,vnyfileNev);
      JdvBfResponse response = this.getResponse(request);
      String[] retValue = (String[])response.getReturnValue();
      return retValue;
    }

     /**
     * Interface: BvopBf
     *
     * @return a BVOP első munka file
     * @exception JdvBfException
     */
   public String[] elsoBvopMunkaFile() throws JdvBfException{
     JdvBfRequest request = new JdvBfRequest();
     request.setInterfaceName(BvopBf.class.getName());
     request.setMethod(9);
     // An empty parameter array is sent when there are no arguments, so no setParameter call
     // follows.
     request.setParameters(new Object[0]);
     JdvBfResponse response = this.getResponse(request);
     String[] retValue = (String[])response.getReturnValue();
     return retValue;
   }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber tetelId
     * @param String taj
     * @param String statusz
     * @exception JdvBfException
     */
    public void updateStatuszTaj(JdvNumber tetelId, String taj, String statusz) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 10 sends three parameters: tetelId, taj, statusz.
      request.setMethod(10);
      request.setParameters(new Object[3]);
      request.setParameter(0,tetelId);
      request.setParameter(1,taj);
      request.setParameter(2,statusz);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * @param ErvenytelenRec ervenytelenRec
     * @exception JdvBfException
     */
    public void updateErvenytelen(ErvenytelenRec ervenytelenRec) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 11 sends the whole ErvenytelenRec object as a single parameter.
      request.setMethod(11);
      request.setParameters(new Object[1]);
      request.setParameter(0,ervenytelenRec);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * @param String ervKod
     * @return a getErvenytelenMegnevezes
     * @exception JdvBfException
     */
    public String getErvenytelenMegnevezes(String ervKod) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      request.setMethod(12);
      request.setParameters(new Object[1]);
      request.setParameter(0,ervKod);
      JdvBfResponse response = this.getResponse(request);
      String retValue = (String)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * A taj nélküli tételeket dolgozza fel direkt módban.
     * @param JdvNumber munkaId
     * @param JdvNumber felhasznaloId
     * @return igaz, ha volt sikeres feldolgozás
     * @exception JdvBfException*/
    public boolean direktTajnelkul(JdvNumber munkaId, JdvNumber felhasznaloId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 13 returns a boolean, which is true if processing succeeded.
      request.setMethod(13);
      request.setParameters(new Object[2]);
      request.setParameter(0,munkaId);
      request.setParameter(1,felhasznaloId);
      JdvBfResponse response = this.getResponse(request);
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @return igaz, ha sikerült
     * @exception JdvBfException
     */
    public boolean fajlGeneralas(JdvNumber id) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 14 takes only the file id.
      request.setMethod(14);
      request.setParameters(new Object[1]);
      request.setParameter(0,id);
      JdvBfResponse response = this.getResponse(request);
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @return boolean
     * @exception JdvBfException
     */
    public boolean iktatasFeldolgozasa(JdvNumber id) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 15 uses the same shape as index 14, only the index differs.
      request.setMethod(15);
      request.setParameters(new Object[1]);
      request.setParameter(0,id);
      JdvBfResponse response = this.getResponse(request);
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @param JdvNumber userId
     * @return a updateDirektTajnelkul
     * @exception JdvBfException
     */
    public int updateDirektTajnelkul(JdvNumber id, JdvNumber userId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Indices 16 to 18 return a primitive int read with getIntReturnValue, so the reply must
      // carry an int.
      request.setMethod(16);
      request.setParameters(new Object[2]);
      request.setParameter(0,id);
      request.setParameter(1,userId);
      JdvBfResponse response = this.getResponse(request);
      int retValue = response.getIntReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @param String taj
     * @return a updateTajszam
     * @exception JdvBfException
     */
    public int updateTajszam(JdvNumber id, String taj) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // The first parameter is a JdvNumber and the second a String. Position and type must match
      // what index 17 expects.
      request.setMethod(17);
      request.setParameters(new Object[2]);
      request.setParameter(0,id);
      request.setParameter(1,taj);
      JdvBfResponse response = this.getResponse(request);
      int retValue = response.getIntReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber id
     * @param JdvNumber statuszId
     * @return a updateTetelstatusz
     * @exception JdvBfException
     */
    public int updateTetelstatusz(JdvNumber id, JdvNumber statuszId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 18 takes two JdvNumber values in the order id, statuszId.
      request.setMethod(18);
      request.setParameters(new Object[2]);
      request.setParameter(0,id);
      request.setParameter(1,statuszId);
      JdvBfResponse response = this.getResponse(request);
      int retValue = response.getIntReturnValue();
      return retValue;
    }

    /** A napló tételeit ellenőrzi.
     * @param tetelId
     * @exception JdvBfException
     * @return boolean ervenyes
     */
    public boolean teteleketEllenoriz(JdvNumber tetelId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 19 returns a boolean read without a void check.
      request.setMethod(19);
      request.setParameters(new Object[1]);
      request.setParameter(0,tetelId);
      JdvBfResponse response = this.getResponse(request);
      boolean retValue = response.getBooleanReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber tetelId bik_id
     * @return a statisztika
     * @exception JdvBfException
     */
    public BvopStatisztika statisztika(JdvNumber tetelId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // A result of another type fails in the BvopStatisztika cast.
      request.setMethod(20);
      request.setParameters(new Object[1]);
      request.setParameter(0,tetelId);
      JdvBfResponse response = this.getResponse(request);
      BvopStatisztika retValue = (BvopStatisztika)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     * Kézi azonosítás.
     * @param JdvNumber tetelId
     * @param String taj
     * @param ErvenytelenRec rec
     * @exception JdvBfException
     */
    public void keziAzonositas(JdvNumber tetelId, String taj, ErvenytelenRec rec) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 21 is the last in the unbroken run, and the following methods are not in index
      // order.
      request.setMethod(21);
      request.setParameters(new Object[3]);
      request.setParameter(0,tetelId);
      request.setParameter(1,taj);
      request.setParameter(2,rec);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * A TNY munka kézi hozzáadási funkciója
     * @param JdvNumber tetelId
     * @param String taj
     * @exception JdvBfException
     */
    public void keziFelvitelTny(JdvNumber tetelId, String taj) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // This method uses index 28, past stringbolJdvDate's 27, even though it sits before
      // keziFelvitel (22) in the file. The position of a method in the file has no bearing on its
      // index.
      request.setMethod(28);
      request.setParameters(new Object[2]);
      request.setParameter(0,tetelId);
      request.setParameter(1,taj);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * Kézi felvitel
     * @param JdvNumber tetelId tetel_azon
     * @param String taj
     * @exception JdvBfException
     */
    public void keziFelvitel(JdvNumber tetelId, String taj) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 22 sends the item id and the TAJ number in this order.
      request.setMethod(22);
      request.setParameters(new Object[2]);
      request.setParameter(0,tetelId);
      request.setParameter(1,taj);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * Kézi visszautasítás
     * @param JdvNumber tetelId
     * @exception JdvBfException
     */
    public void keziVisszautasitas(JdvNumber tetelId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 23 takes only the item id and expects a void reply.
      request.setMethod(23);
      request.setParameters(new Object[1]);
      request.setParameter(0,tetelId);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * @param JdvNumber iktatoszamId bik_id
     * @exception JdvBfException
     */
    public void bvopIktFeldolgozas(JdvNumber iktatoszamId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 24 has the same shape as index 23.
      request.setMethod(24);
      request.setParameters(new Object[1]);
      request.setParameter(0,iktatoszamId);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: BvopBf
     *
     * @param String tajSzam
     * @param String szmTaj
     * @return a ervenytelenitesiLancFeloldas
     * @exception JdvBfException
     */
    public String ervenytelenitesiLancFeloldas(String tajSzam, String szmTaj) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 25 returns a String. The two String parameters go in the order tajSzam, szmTaj.
      request.setMethod(25);
      request.setParameters(new Object[2]);
      request.setParameter(0,tajSzam);
      request.setParameter(1,szmTaj);
      JdvBfResponse response = this.getResponse(request);
      String retValue = (String)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * @param String taj
     * @return a getErvenytelen
     * @exception JdvBfException
     */
    public String getErvenytelen(String taj) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 26 takes a single taj String.
      request.setMethod(26);
      request.setParameters(new Object[1]);
      request.setParameter(0,taj);
      JdvBfResponse response = this.getResponse(request);
      String retValue = (String)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: BvopBf
     *
     * Szövegből JdvDate-et készít.
     * @param String datumSzoveg
     * @return a stringbolJdvDate
     * @exception JdvBfException
     */
    public JdvDate stringbolJdvDate(String datumSzoveg) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(BvopBf.class.getName());
      // Index 27 turns a raw date text into a JdvDate on the receiving side. The conversion is not
      // done locally.
      request.setMethod(27);
      request.setParameters(new Object[1]);
      request.setParameter(0,datumSzoveg);
      JdvBfResponse response = this.getResponse(request);
      // A result of another type fails in the JdvDate cast, and a null result is returned as null.
      JdvDate retValue = (JdvDate)response.getReturnValue();
      return retValue;
    }
  }

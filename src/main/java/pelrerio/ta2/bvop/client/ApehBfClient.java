package pelrerio.ta2.bvop.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bvop.ApehBf;
import pelrerio.ta2.fajl.FajlRec;

  /**
   * Az <code>ApehBfClient</code> osztály az <code>ApehBf</code>-hez szükséges
   * JdvbFClient-et valósítja meg.
   *
   */
  public class ApehBfClient extends JdvBfClient implements ApehBf{
    /**
     * Konstruktor
     */
    public ApehBfClient(){
    }

    /**
     * Interface: ApehBf
     *
     * @return az ApehSorszam
     * @exception JdvBfException
     */
    public String getApehSorszam() throws JdvBfException{
      // Every call builds a request that names the interface and a method index rather than the
      // Java method, so dispatch depends on both values and not on the method name.
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 0 is this method's slot in the ApehBf numbering. Renumbering here without the same
      // change on the receiving side would run a different operation.
      request.setMethod(0);
      request.setParameters(new Object[0]);
      // The response carries one return value. This method expects it to be a String.
      JdvBfResponse response = this.getResponse(request);
      // A return value of another type fails here with a ClassCastException rather than a
      // JdvBfException. A null value passes the cast and is returned as null.
      String retValue = (String)response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: ApehBf
     *
     * @param String apehSorszam
     * @param JdvNumber futasId
     * @exception JdvBfException
     */
    public void updApehSorszam(String apehSorszam, JdvNumber futasId) throws JdvBfException{
      // Update methods send a request like the getters do, but they check that no value comes
      // back.
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      request.setMethod(1);
      // The parameter array is sized before it is filled. Its length must equal the number of
      // setParameter calls, or an index falls outside the array.
      request.setParameters(new Object[2]);
      // Parameter positions follow the Java argument order, so swapping apehSorszam and futasId would
      // send them in each other's place.
      request.setParameter(0,apehSorszam);
      request.setParameter(1,futasId);
      JdvBfResponse response = this.getResponse(request);
      // A void operation must answer with a void marker. Any real value is reported as a
      // JdvBfException that names the class that arrived.
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: ApehBf
     *
     * @param String fileNev
     * @param String sorszam
     * @return a TajFjlFajlok
     * @exception JdvBfException
     */
    public FajlRec[] getTajFjlFajlok(String fileNev, String sorszam) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 2 asks for the FajlRec array that belongs to a file name prefix and a sequence number.
      request.setMethod(2);
      request.setParameters(new Object[2]);
      request.setParameter(0,fileNev);
      request.setParameter(1,sorszam);
      JdvBfResponse response = this.getResponse(request);
      // An array of another component type fails here.
      FajlRec[] retValue = (FajlRec[])response.getReturnValue();
      return retValue;
    }

    /**
     * Interface: ApehBf
     *
     * @param FajlRec rec
     * @exception JdvBfException
     */
    public void updFajlok(FajlRec rec) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 3 takes one FajlRec, and the parameter array has exactly one slot for it.
      request.setMethod(3);
      request.setParameters(new Object[1]);
      request.setParameter(0,rec);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: ApehBf
     *
     * @param FajlRec[] fajlok
     * @param String apehSorszam
     * @exception JdvBfException
     */
    public void insertAphSzemelyek(FajlRec[] fajlok, String apehSorszam) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 4 sends the whole fajlok array as a single parameter, not one parameter per
      // element.
      request.setMethod(4);
      request.setParameters(new Object[2]);
      request.setParameter(0,fajlok);
      request.setParameter(1,apehSorszam);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: ApehBf
     *
     * @param FajlRec[] fajlok
     * @param JdvNumber futasId
     * @exception JdvBfException
     */
    public void runApehFeld(FajlRec[] fajlok, JdvNumber futasId) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 5 passes the file list together with the log id that the run is recorded under.
      request.setMethod(5);
      request.setParameters(new Object[2]);
      request.setParameter(0,fajlok);
      request.setParameter(1,futasId);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: ApehBf
     *
     * @param FajlRec[] fajlok
     * @param String nyugtaNev
     * @param FajlRec[] hibaloiratok
     * @exception JdvBfException
     */
    public void nyugtakKeszites(FajlRec[] fajlok, String nyugtaNev, FajlRec[] hibaloiratok) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 6 is the only Apeh call with three parameters. Positions 0 to 2 must stay fajlok,
      // nyugtaNev, hibaloiratok.
      request.setMethod(6);
      request.setParameters(new Object[3]);
      request.setParameter(0,fajlok);
      request.setParameter(1,nyugtaNev);
      request.setParameter(2,hibaloiratok);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

    /**
     * Interface: ApehBf
     *
     * @param JdvNumber futasId
     * @param String megjegyzes
     * @exception JdvBfException
     */
    public void zarFutasNaplo(JdvNumber futasId, String megjegyzes) throws JdvBfException{
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(ApehBf.class.getName());
      // Index 7 is the last slot of the ApehBf numbering in this class.
      request.setMethod(7);
      request.setParameters(new Object[2]);
      request.setParameter(0,futasId);
      request.setParameter(1,megjegyzes);
      JdvBfResponse response = this.getResponse(request);
      if (!response.isVoidReturnValue()){
        throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
      }
    }

  }

/*
 * Runs a line check against the server on a low-priority background thread and shows the elapsed
 * milliseconds. On success it fills a TesztekRec with type "V", the start time, the current
 * application id and the start and end millis, then stores it through ValaszidoClient.insert. A
 * failed check nulls the record so that nothing is stored. Storage errors are logged and shown but
 * not rethrown.
 */
package pelrerio.ta2.vteszt.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulObject;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.vteszt.TesztekRec;

import java.awt.Frame;

/** A vonal ellenorzese menupont kezelese. */
public class TesztVonal extends KrtMenuModulObject implements Runnable {
  private static final org.apache.log4j.Category log=org.apache.log4j.Category.getInstance(TesztVonal.class);
  private ValaszidoClient valaszido=new ValaszidoClient();
    
  /** Teszt inditasa. */
  public void start() {
    // start() returns at once, and run() does the work on this new minimum-priority thread.
    Thread t=new Thread(this);
    t.setPriority(Thread.MIN_PRIORITY);
    t.start();
  }   
  
  /** Maga a teszt vegrehajtasa. */
  public void run() {
    TesztekRec teszt=new TesztekRec();
    try {
      JdvMessage.showMessage(new Frame(), "Vonal-ellenőrzése...");
      // Only the server round trip is timed, so showing the message is not counted; for example,
      // with start 1000 and end 1250 the message reports 250 msec.
      JdvDateTime kezdet=new JdvDateTime();
      valaszido.tesztVonal();
      JdvDateTime vege=new JdvDateTime();
      //Az idoket milisec-bent taroljuk
      teszt.setTesztTipus("V");
      teszt.setTesztIdo(kezdet);
      teszt.setAlkId(JdvClientSystem.getAktualisAlkalmazas().getAlkId());
      teszt.setKli(new JdvNumber(kezdet.getTime()));
      teszt.setKlv(new JdvNumber(vege.getTime()));
      JdvMessage.clearMessage();
      JdvMessage.infoMsg(new Frame(), "Vonal-ellenőrzése rendben! " + (vege.getTime()-kezdet.getTime()) + " [msec]");
    }
    catch (JdvBfException jbe) {
      JdvMessage.clearMessage();
      log.error("Hiba történt a Vonal-teszt közben!", jbe);
      JdvMessage.errorMsg(new Frame(), "Vonal-ellenőrzése hibás!");
      // A null record is the signal that makes the storage block below skip.
      teszt=null;
    }
    //teszt eredmenyenek tarolasa
    if (teszt!=null) {
      try {
        JdvMessage.showMessage(new Frame(), "Eredmények letárolása...");
        valaszido.insert(teszt);
        JdvMessage.clearMessage();
      }
      catch (JdvBfException jbe) {
        JdvMessage.clearMessage();
        log.error("Hiba történt az eredmények letárolásakor!", jbe);
        JdvMessage.infoMsg(new Frame(), "Hiba történt az eredmények letárolásakor!\n " + jbe.toString());
      }
    }
    // Reached after both the success path and the failure path.
    stop();
  }
}

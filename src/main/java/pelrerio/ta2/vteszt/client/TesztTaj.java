/*
 * Times one remote tesztTaj call on a minimum-priority background thread. It fills the returned
 * TesztekRec with type T, the start time, the current application's id and the client start and
 * end milliseconds, then hands it to insert. run uses the sql given to setSql, so setSql must come
 * before start. Each phase reports through messages, and stop ends the run.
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

import org.apache.log4j.Category;

public class TesztTaj extends KrtMenuModulObject implements Runnable {
  private static final Category log = Category.getInstance(TesztTaj.class);

  private ValaszidoClient valaszido = new ValaszidoClient();
  private String sql = null;

  public void start() {
    Thread t = new Thread(this);
    t.setPriority(Thread.MIN_PRIORITY);
    t.start();
  }

  public void setSql(String sql) {
    this.sql = sql;
    log.info("setSql(String) : "+sql);
  }

  public void run() {
    TesztekRec teszt = null;
    try {
      JdvMessage.showMessage(new Frame(), "TAJ-ellenőrzése...");

      // The two timestamps bracket only the remote call: kezdet at 2000 ms and vege at 2040 ms
      // give a reported 40 [msec].
      JdvDateTime kezdet = new JdvDateTime();
      teszt = valaszido.tesztTaj(this.sql);
      JdvDateTime vege = new JdvDateTime();

      teszt.setTesztTipus("T");
      teszt.setTesztIdo(kezdet);
      teszt.setAlkId(JdvClientSystem.getAktualisAlkalmazas().getAlkId());
      teszt.setKli(new JdvNumber(kezdet.getTime()));
      teszt.setKlv(new JdvNumber(vege.getTime()));

      JdvMessage.clearMessage();
      JdvMessage.infoMsg(new Frame(), "TAJ-ellenőrzése rendben! "+(vege.getTime()-kezdet.getTime())+" [msec]");
    } catch (JdvBfException jbe) {
      JdvMessage.clearMessage();
      log.error("Hiba történt a TAJ-teszt közben!", jbe);
      JdvMessage.errorMsg(new Frame(), "TAJ-ellenőrzése hibás!");
    }
    // A test call that threw leaves teszt null, so nothing is inserted for it.
    if(teszt != null) {
      try {
        JdvMessage.showMessage(new Frame(), "Eredmények letárolása...");
        valaszido.insert(teszt);

        JdvMessage.clearMessage();
      } catch (JdvBfException jbe) {
        JdvMessage.clearMessage();
        log.error("Hiba történt az eredmények letárolásakor!", jbe);
        JdvMessage.infoMsg(new Frame(), "Hiba történt az eredmények letárolásakor!\n "+jbe.toString());
      }
    }
    // Runs after both phases, including when either one failed with JdvBfException.
    stop();
  }
}

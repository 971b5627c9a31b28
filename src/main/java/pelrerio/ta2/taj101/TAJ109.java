/*
 * Shows a window where the user enters a TAJ number and withdraws its revisor rejection. The
 * button handler left-pads the number with zeros to the field's maximum length and stores it in
 * taj. It then checks the number through tajszam and ellenorzes and calls kereses only if every
 * check passes. kereses queries the approval state for that taj into dataModel, and hitsLoaded
 * reads the first row and calls revElutClient only when the state is 3. The frame also serves as a
 * SzemelyTalalatiListaInterface source, where only the TAJ number, the identifier array and the
 * call mode carry values.
 */
package pelrerio.ta2.taj101;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.lekerdezes.client.SzemelyTalalatiListaInterface;
import pelrerio.ta2.taj101.client.RevizoriElutasitasClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Acts as its own query listener, so the search result comes back into this frame through
 * hitsLoaded rather than being returned by kereses.
 */
public class TAJ109 extends KrtMenuModulFrame implements JdvQueryListener, SzemelyTalalatiListaInterface{
  // Változók, obektumok definiálása
  private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(pelrerio.ta2.taj101.TAJ109.class);
  private TajSzamClient tajszam = new TajSzamClient();
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
  /**
   * Holds the approval state read from the first result row; it is overwritten on each search that
   * returns rows.
   */
  private String jovahagyasAllapot = new String("");
  private String[] azonosito = null;
  /**
   * Written by the button handler after padding, then read by kereses, getTajSzam and hitsLoaded,
   * so the handler must set it before the search runs.
   */
  private String taj = "";
  /**
   * Starts at 1 and only changes through setHivasiMod; the shown code otherwise only returns it
   * from getHivasiMod.
   */
  private int hivasiMode = 1;
  JdvQueryTableModel dataModel = new JdvQueryTableModel();
  /**
   * dataModel is reused across searches, so this flag ensures the frame is added as a listener
   * only on the first search.
   */
  private boolean figyeloHozzaadva = false;
  String revElutEredm = new String("");
  private RevizoriElutasitasClient revElutClient = new RevizoriElutasitasClient();
  // End of variables declaration

  // Konstruktor
  public TAJ109() {
    initComponents();
    statusBar.setFrame("TAJ109");
    jdvButtonHelp.setTopic("TAJ109");
  }
  
  // A képernyőelemek generálása
  private void initComponents() {
    //GEN-BEGIN:initComponents
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    tajTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    jdvPanel1 = new JdvPanel();
    jButton1 = new JButton();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();

    setTitle("Revizori elutasítás visszavonása");
    setName("TAJ109");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    panel1.setLayout(null);

    panel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    panel2.setLayout(null);

    jdvLabel1.setText("A kereséshez kérem, adja meg a TAJ számot!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(140, 50, 330, 19);

    jdvLabel2.setText("TAJ szám:");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(190, 176, 80, 19);

    // Besides limiting input, this maximum of 9 is the target length for the zero padding in
    // jButton1ActionPerformed.
    tajTextField.setMaxNrOfChars(9);
    tajTextField.setMinimumSize(new java.awt.Dimension(300, 24));
    tajTextField.setOnlyNumber(true);
    tajTextField.setPreferredSize(new java.awt.Dimension(300, 24));
    tajTextField.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
      public void propertyChange(java.beans.PropertyChangeEvent evt) {
        tajTextFieldPropertyChange(evt);
      }
    }
);
    tajTextField.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        tajTextFieldKeyPressed(evt);
      }

      public void keyReleased(KeyEvent evt) {
        tajTextFieldKeyReleased(evt);
      }
    }
);
    panel2.add(tajTextField);
    tajTextField.setBounds(280, 175, 80, 24);

    jdvLabel3.setText("A kitöltendő mezőben a vezető nullákat nem kell megadni.");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(110, 300, 380, 19);

    jButton1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    jButton1.setText("Elutasítást visszavon");
    // Stays disabled until the key-release handler sees at least two characters.
    jButton1.setEnabled(false);
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    }
);
    jdvPanel1.add(jButton1);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60, 410, 480, 40);

    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 460);

    getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 window; on a 1920x1080 screen it lands at x=560, y=240.
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }
  //GEN-END:initComponents

  // Ha a mezőbe legalább két karaktert beírunk, akkor aktiválja a visszavonás gombot
  private void tajTextFieldKeyReleased(KeyEvent evt) {
    // Runs on every key release, so deleting back to a single character disables the button again.
    if (tajTextField.getText().length() > 1) {
      jButton1.setEnabled(true);
    }
    else {
      jButton1.setEnabled(false);
    }
  }
  
  private void tajTextFieldPropertyChange(java.beans.PropertyChangeEvent evt) {
  }
  
  private void tajTextFieldKeyPressed(KeyEvent evt) {
  }
  
  /**
   * Runs three checks in order: the field is not empty, the padded number passes cdvRendben, and
   * the number exists. Each failure shows its own message and clears ok, and the search runs only
   * if no check failed.
   */
  private void jButton1ActionPerformed(ActionEvent evt) {
    // A TAJ szám formai adatellenörzése
    boolean ok = true;

    if (tajTextField.getText().equals("")) {
      JdvMessage.errorMsg(this, 10301);
      ok = false;
    }
    else {
      taj = tajTextField.getText();

      // Pads with leading zeros up to the field maximum; for example "12345" becomes "000012345".
      while (tajTextField.getMaxNrOfChars() > taj.length()) {
        taj = "0" + taj;
      }

      try {
        if (!tajszam.cdvRendben(taj)) {
          ok = false;
          JdvMessage.errorMsg(this, 10303);
        }
        else {
          // The existence check runs only after a positive cdvRendben result. A non-existing
          // number is then classified by the comparison below.
          if (!ellenorzes.letezikTajszam(taj)) {
            // Drops the last character before parsing, so "000012345" becomes the number 1234.
            // This number is compared with legnagyobbTajszam to choose between message 1058 and
            // 10302.
            Integer i = new Integer(taj.substring(0,taj.length()-1));

            if (ellenorzes.legnagyobbTajszam() >= i.intValue()) {
              JdvMessage.errorMsg(this, 1058); // Ez a TAJ szám nem létezik az adatbázisban
            }
            else {
              JdvMessage.errorMsg(this, 10302);
            }

            ok = false;
          }
        }
      }
      catch (pelrerio.jdvt.bf.JdvBfException jbe) {
        JdvMessage.errorMsg(this, jbe.toString());
        ok = false;
      }
    }

    if (ok) {
      kereses();
      System.out.println("VÉGEEEEEEEEE");
    }
  }
  
  public void kereses() {
    // A single-element array holding the padded TAJ number, returned through getAzonositok.
    azonosito = new String[1];
    azonosito[0] = taj;
    new JdvQueryTableModel();
    StringBuffer lekStr = new StringBuffer("");
    lekStr.append("select tsz.jovahagyas_allapot from TAJ_SZM_SZEMELYEK tsz");
    lekStr.append(" where taj = '");
    lekStr.append(taj);
    lekStr.append("'");
    System.out.println("lekStr értéke: " + lekStr);
    // Configures the shared model for one column, which is why hitsLoaded reads the state from
    // column 0.
    dataModel.setColumnCount(1);
    dataModel.setInternalColumnNames(new String[]{"Jóváhagyás állapot"});
    dataModel.addColumnName("jovahagyas_allapot");
    dataModel.setAllColumnClasses(Object.class);
    dataModel.setMaxRows(100);
    dataModel.setPageSize(500);
    dataModel.setQueryClient(new JdvQueryClient());
    if (!figyeloHozzaadva) {
      dataModel.addQueryListener(this);
      figyeloHozzaadva = true;
    }
    dataModel.setSql(lekStr.toString());
    // No result is returned here; the rows are handled in hitsLoaded, which this frame receives as
    // the registered listener.
    dataModel.loadHits();
  }
  
  public String[] getAzonositok() {
    return azonosito;
  }
  
  public String getTajSzam() {
    return taj;
  }
  
  /**
   * The name, birthplace and gender getters required by the interface all return empty strings,
   * and getSzuletesiDatum returns null.
   */
  public String getAnyjaUtonev1() {
    return "";
  }
  
  public String getAnyjaVezeteknev() {
    return "";
  }
  
  public String getViseltVezeteknev() {
    return "";
  }
  public String getSzuletesiVezeteknev() {
    return "";
  }
  
  public int getHivasiMod() {
    return hivasiMode;
  }
  
  public String getSzuletesiUtonev1() {
    return "";
  }
  
  public String getSzuletesiUtonev2() {
    return "";
  }
  
  public String getSzuletesiHely() {
    return "";
  }
  
  public String getViseltUtonev2() {
    return "";
  }
  
  public String getViseltUtonev1() {
    return "";
  }
  
  public String getNevkulcs() {
    return "";
  }
  
  public java.util.Date getSzuletesiDatum() {
    return null;
  }
  
  public String getNeme() {
    return "";
  }
  
  public void setHivasiMod(int hivasiMod) {
    hivasiMode = hivasiMod;
  }
  
  /**
   * Does nothing when no row is found. Otherwise it parses the state from row 0, column 0, and
   * Integer.parseInt throws NumberFormatException on non-numeric text.
   */
  public void hitsLoaded(JdvQueryEvent e) throws NumberFormatException {
    System.out.println("oszlopindex értéke: "+dataModel.columnIndexOf("Jóváhagyás állapot"));
    Integer sorInt = new Integer(dataModel.getRowCount());

    if (sorInt.intValue() > 0) {
      System.out.println("sorindex értéke: "+sorInt);
      jovahagyasAllapot = dataModel.getValueAt(0,0).toString();
      System.out.println("Jóváhagyás állapota: "+jovahagyasAllapot);
      System.out.println("Jóváhagyás állapot értéke: "+jovahagyasAllapot);
      int i = Integer.parseInt(jovahagyasAllapot);
      // Only state 3 leads to the revoke call; any other state shows message 1125 and leaves the
      // record unchanged.
      if (i == 3) {
       
        System.out.println("Jóváhagyás állapot értéke: "+jovahagyasAllapot);
        try {
          // Only the results "ok" and "hiba" produce a dialog; any other string is just printed. A
          // null result fails at equals and lands in the catch below, along with any other
          // exception, which shows message 1127.
          revElutEredm = revElutClient.revElutasitas(taj); 
          System.out.println("revElut.elutasitas fut!!!!");
          if (revElutEredm.equals("ok")) {
            JdvMessage.infoMsg(this, "Az elutasítás visszavonásra került!");
            System.out.println("Az elutasítás visszavonásra került!");
          } else if (revElutEredm.equals("hiba")) {
            JdvMessage.errorMsg(this, "Az elutasítás sikertelen!");
            System.out.println("Az elutasítás sikertelen!");
          }
          System.out.println("revElutEredm értéke: "+revElutEredm);
        }
        catch (Exception exc) {
          System.out.println("revElut.elutasitas hiba!!!!"+exc);
          JdvMessage.errorMsg(this, 1127);
        }
      } else {
        JdvMessage.errorMsg(this, 1125);
      }
    }
  }
  
  //GEN-BEGIN:variables
  // Variables declaration - do not modify
  private JButton jButton1;
  private JdvButtonHelp jdvButtonHelp;
  private JdvButtonKilep jdvButtonKilep;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvPanel jdvPanel1;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  /**
   * Read by both the key-release handler and the button handler; the button handler uses its text
   * and its maximum length.
   */
  private JdvTextField tajTextField;
  // End of variables declaration//GEN-END:variables
  
}

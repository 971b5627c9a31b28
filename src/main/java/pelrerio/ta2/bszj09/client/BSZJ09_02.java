/*
 * Shows the details of one EFORM record in a read-only frame. The constructor lays out the
 * widgets, and setValues later fills them. setValues takes the EFORM id and county name from the
 * parent frame, which must be a BSZJ09_01. It loads the record through EFORMInterfaceClient,
 * copies its fields into constant fields, and logs and reports any failure. setDefaultValues and
 * setEditableFields are empty, so the frame neither prepares a blank record nor registers any
 * editable input.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.ta2.bszj09.EFORMInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * EFORM részletes adatainak megjelenítése
 */
public class BSZJ09_02 extends JdvFrame {

  /**
   * One logger shared by every instance of this frame; it is written to only from the error path
   * of setValues.
   */
  private static final Category log = Category.getInstance(BSZJ09_02.class);

  /**
   * Holds the record loaded by the last setValues call; it stays null until a load succeeds.
   */
  private EFORMInfo eformInfo;
  /**
   * The field initializer runs before the constructor body, so the client already exists when any
   * method of this frame runs.
   */
  private EFORMInterfaceClient eformClient = new EFORMInterfaceClient();
  
  /**
   * Runs initComponents before myInitComponents, because later setup may only refer to widgets
   * after initComponents has created them.
   */
  public BSZJ09_02() {
    setBuildVer("1.00");
    // --- Initialization ---------------------------------------------------------
    initComponents();
    myInitComponents();
  }
			
  /**
   * Uses an absolute layout: labels sit at x=30, values at x=175, and rows step down by 40 pixels
   * (77, 117, 157 … 357). The button row is at y=490 across the full 800 pixel width. A width or
   * height of -1 in AbsoluteConstraints means the component's preferred size is used.
   */
  private void initComponents() {
    kozepPanel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    felsoPanel = new JdvPanel();
    megyeNevField = new JdvConstField();
    megyeNevLabel = new JdvLabel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    tajField = new JdvConstField();
    nevField = new JdvConstField();
    elteresTipusField = new JdvConstField();
    allapotField = new JdvConstField();
    eformAzonositoField = new JdvConstField();
    idegenFelhasznaloField = new JdvConstField();
    keletkezesDatumField = new JdvConstField();
    modositoField = new JdvConstField();
    modositasIdoField = new JdvConstField();
    jdvStatusBarPanel = new JdvStatusBarPanel();
    
    setTitle("EFORM részletes adatok");
    setName("BSZJ09_02");
    kozepPanel.setLayout(new AbsoluteLayout());

    gombPanel.add(buttonVissza);
    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    kozepPanel.add(gombPanel, new AbsoluteConstraints(0, 490, 800, -1));

    felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    felsoPanel.setPreferredSize(new Dimension(0, 40));
    felsoPanel.setMinimumSize(new Dimension(0, 0));
    felsoPanel.setMaximumSize(new Dimension(600, 120));
    kozepPanel.add(felsoPanel, new AbsoluteConstraints(0, 0, 800, -1));

    megyeNevField.setPreferredSize(new Dimension(720, 25));
    // The explicit constraint width of 530 decides the on-screen width, not the preferred width of
    // 720 set just above.
    kozepPanel.add(megyeNevField, new AbsoluteConstraints(175, 35, 530, -1));

    megyeNevLabel.setText("Megye:");
    megyeNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
    kozepPanel.add(megyeNevLabel, new AbsoluteConstraints(30, 37, -1, -1));

    jdvLabel1.setText("TAJ szám:");
    kozepPanel.add(jdvLabel1, new AbsoluteConstraints(30, 77, -1, -1));

    jdvLabel2.setText("Név:");
    // The name label and field share the TAJ row: the label is at x=335 and the field at x=375,
    // beside the 150 pixel wide TAJ field.
    kozepPanel.add(jdvLabel2, new AbsoluteConstraints(335, 77, 30, -1));

    jdvLabel3.setText("Eltérés típus:");
    kozepPanel.add(jdvLabel3, new AbsoluteConstraints(30, 117, -1, -1));

    jdvLabel4.setText("Állapot:");
    kozepPanel.add(jdvLabel4, new AbsoluteConstraints(30, 157, -1, -1));

    jdvLabel5.setText("EFORM azonosító:");
    kozepPanel.add(jdvLabel5, new AbsoluteConstraints(30, 197, -1, -1));

    jdvLabel6.setText("Idegen felhasználó:");
    kozepPanel.add(jdvLabel6, new AbsoluteConstraints(30, 237, -1, -1));

    jdvLabel7.setText("Keletkezés dátum:");
    kozepPanel.add(jdvLabel7, new AbsoluteConstraints(30, 277, -1, -1));

    jdvLabel8.setText("Módosító:");
    kozepPanel.add(jdvLabel8, new AbsoluteConstraints(30, 317, -1, -1));

    jdvLabel9.setText("Módosítás idő:");
    kozepPanel.add(jdvLabel9, new AbsoluteConstraints(30, 357, -1, -1));

    kozepPanel.add(tajField, new AbsoluteConstraints(175, 75, 150, -1));
    kozepPanel.add(nevField, new AbsoluteConstraints(375, 75, 330, -1));
    kozepPanel.add(elteresTipusField, new AbsoluteConstraints(175, 115, 530, -1));
    kozepPanel.add(allapotField, new AbsoluteConstraints(175, 155, 530, -1));
    kozepPanel.add(eformAzonositoField, new AbsoluteConstraints(175, 195, -1, -1));
    kozepPanel.add(idegenFelhasznaloField, new AbsoluteConstraints(175, 235, 530, -1));
    kozepPanel.add(keletkezesDatumField, new AbsoluteConstraints(175, 275, -1, -1));
    kozepPanel.add(modositoField, new AbsoluteConstraints(175, 315, 530, -1));
    kozepPanel.add(modositasIdoField, new AbsoluteConstraints(175, 355, -1, -1));

    getContentPane().add(kozepPanel, BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
  }
  
  private void myInitComponents() {
    // A mezők editálhatóvá tétele
    setEditableFields();
  }

  /**
   * Left empty, so no widget is registered as editable and the whole frame stays view-only.
   */
  void setEditableFields() {
  }

  /**
   * Fills the fields in order from top to bottom, so an exception part way through leaves the
   * earlier fields updated and the later ones unchanged. A failed cast of the parent frame also
   * lands in the catch block. In that case eId is still null, and the log shows "id:null".
   */
  public void setValues()  {
    JdvNumber eId = null;
    try {
      BSZJ09_01 f = (BSZJ09_01) getParentFrame();

      eId = f.getEFORMId();
      eformInfo = eformClient.getEFORMInfo(eId);
         
      megyeNevField.setText(f.getMegyeNev());
      tajField.setText(eformInfo.getTaj());
      nevField.setText(eformInfo.getViseltNev());
      elteresTipusField.setText(eformInfo.getTipusNev());
      allapotField.setText(eformInfo.getAllapotNev());
      eformAzonositoField.setText(JdvStringConv.toString(eformInfo.getEformAzon()));
      idegenFelhasznaloField.setText(eformInfo.getIdegenUgyintezo());
      // The timestamp is rendered with the pattern "YYYY.MM.DD HH:MI:SS"; a failure here is
      // handled like any other load error.
      keletkezesDatumField.setText(eformInfo.getLetrehozasIdo().format("YYYY.MM.DD HH:MI:SS"));
      modositoField.setText(eformInfo.getModositoNev());
      modositasIdoField.setText(eformInfo.getModositasIdo().format("YYYY.MM.DD HH:MI:SS"));
    }  
    catch (Exception e) {
      log.error("setValues error! id:"+eId,e);
      // A missing EFORM gets its own message; any other error gets a general message, and
      // the fields keep whatever text they had before.
      if (e instanceof JdvNoDataFoundException) {
				JdvMessage.errorMsg(this, "Nincs meg az EFORM!");
      } else {
        JdvMessage.errorMsg(this, "Hiba az EFORM adatainak betöltésekor!");
      }
    }
  }
  
  /**
   * Empty: this frame has no new-record mode to prepare.
   */
  public void setDefaultValues()  {
  }
  
    // Variables declaration
  private JdvButtonKilep buttonKilep;
  /**
   * All widget fields are assigned only in initComponents; their declaration order has no effect
   * on the layout.
   */
  private JdvConstField nevField;
  private JdvConstField keletkezesDatumField;
  private JdvButtonVissza buttonVissza;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvConstField eformAzonositoField;
  private JdvConstField modositoField;
  private JdvConstField tajField;
  private JdvPanel gombPanel;
  private JdvPanel felsoPanel;
  private JdvConstField modositasIdoField;
  private JdvPanel kozepPanel;
  private JdvConstField idegenFelhasznaloField;
  private JdvConstField elteresTipusField;
  private JdvButtonHelp buttonHelp;
  private JdvLabel megyeNevLabel;
  private JdvLabel jdvLabel9;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel6;
  private JdvConstField allapotField;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel4;
  private JdvConstField megyeNevField;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;
  // End of variables declaration
    
}

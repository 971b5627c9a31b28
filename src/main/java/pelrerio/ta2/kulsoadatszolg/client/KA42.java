/*
 * Shows a read-only window with one person's personal data: the name in use, birth names, place
 * and time of birth, and mother's names. The constructor builds the form once, and setValues fills
 * it later. setValues picks the ekaID key, taking it from a KA43 parent frame when there is one
 * and otherwise from setEkaID. It then asks KulsoAdatszolgBfClient for the matching
 * ElektronikusSzemelyiAdatokRec and copies each value into its own field.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import org.apache.log4j.Category;

public class KA42 extends KrtMenuModulFrame implements ActionListener {
  
  private static final Category log = Category.getInstance(KA42.class);
  
  /**
   * Each frame gets its own client instance, and setValues uses it for the lookup.
   */
  private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
  
  /**
   * Lookup key for getSzemelyadatok. It stays null until setEkaID is called or setValues takes it
   * from a KA43 parent.
   */
  private BigDecimal ekaID;
  
  private   JdvLabel jdvLabel10;
  private   JdvLabel jdvLabel11;
  private   JdvLabel jdvLabel12;
  private   JdvLabel jdvLabel13;
  private   JdvLabel jdvLabel14;
  private   JdvLabel jdvLabel15;
  private   JdvLabel jdvLabel7;
  private   JdvLabel jdvLabel8;
  private   JdvLabel jdvLabel9;
  private   JdvPanel buttonPanel;
  private   JdvPanel dataPanel;
  private   JdvPanel foPanel;
  private   JdvTextField szulUtonev2Field;
  private   JdvTextField szulUtonev1Field;
  private   JdvTextField szulVeznevField;
  private   JdvTextField szulIdoField;
  private   JdvTextField szulHelyField;
  private   JdvTextField AnyjaVeznnevField;
  private   JdvTextField AnyjaUtonev1Field;
  private   JdvTextField AnyjaUtonev2Field;
  private   JdvTextField viseltNevField;
  private   JdvButtonVissza visszaButton;

  /** Creates new form KA42 */
  public KA42() {
    this(new Frame(), true);
  }

  /**
   * Builds the whole form and does nothing more. No data is loaded until setValues runs.
   */
  public KA42(Frame parent, boolean modal) {
    initComponents();
  }

  /**
   * Lays out a two-column grid by hand. Left labels sit at x=20 with fields at x=180, and right
   * labels at x=410 with fields at x=540. Rows start at y=30 and step down by 30 px. The name in
   * use gets a full-width field, 550 px wide, on the first row.
   */
  private void initComponents() {
    foPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    jdvLabel7 = new JdvLabel();
    viseltNevField = new JdvTextField();
    jdvLabel8 = new JdvLabel();
    szulUtonev1Field = new JdvTextField();
    jdvLabel9 = new JdvLabel();
    jdvLabel10 = new JdvLabel();
    szulIdoField = new JdvTextField();
    szulVeznevField = new JdvTextField();
    jdvLabel12 = new JdvLabel();
    jdvLabel13 = new JdvLabel();
    szulUtonev2Field = new JdvTextField();
    szulHelyField = new JdvTextField();
    jdvLabel11 = new JdvLabel();
    AnyjaUtonev1Field = new JdvTextField();
    jdvLabel14 = new JdvLabel();
    jdvLabel15 = new JdvLabel();
    AnyjaVeznnevField = new JdvTextField();
    AnyjaUtonev2Field = new JdvTextField();
    buttonPanel = new JdvPanel();
    visszaButton = new JdvButtonVissza();

    setTitle("Érintett személy adatai");
    setName("KA42"); // NOI18N

    foPanel.setLayout(new BorderLayout());

    // With a null layout, nothing positions the components, so each one relies on its own
    // setBounds call. A component added without bounds keeps a zero size and does not show.
    dataPanel.setLayout(null);

    jdvLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel7.setText("Viselt név:");
    dataPanel.add(jdvLabel7);
    jdvLabel7.setBounds(20, 30, 160, 19);

    // Every data field here is disabled, so the user cannot type into it, while setText in
    // setValues can still fill it. All fields also share the same 40-character setting.
    viseltNevField.setEnabled(false);
    viseltNevField.setMaxNrOfChars(40);
    dataPanel.add(viseltNevField);
    viseltNevField.setBounds(180, 30, 550, 25);

    jdvLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel8.setText("Születési vezetéknév");
    dataPanel.add(jdvLabel8);
    jdvLabel8.setBounds(20, 60, 160, 19);

    szulUtonev1Field.setEnabled(false);
    szulUtonev1Field.setMaxNrOfChars(40);
    dataPanel.add(szulUtonev1Field);
    // Right-column field on the y=60 row. Its label, jdvLabel9, is placed at x=410 on the same row
    // a few lines below.
    szulUtonev1Field.setBounds(540, 60, 190, 25);

    jdvLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel9.setText("Születési utónév 1");
    dataPanel.add(jdvLabel9);
    jdvLabel9.setBounds(410, 60, 130, 19);

    jdvLabel10.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel10.setText("Születési utónév 2");
    dataPanel.add(jdvLabel10);
    jdvLabel10.setBounds(20, 90, 160, 19);

    szulIdoField.setEnabled(false);
    szulIdoField.setMaxNrOfChars(40);
    dataPanel.add(szulIdoField);
    szulIdoField.setBounds(540, 120, 190, 25);

    szulVeznevField.setEnabled(false);
    szulVeznevField.setMaxNrOfChars(40);
    dataPanel.add(szulVeznevField);
    szulVeznevField.setBounds(180, 60, 190, 25);

    jdvLabel12.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel12.setText("Születési hely");
    dataPanel.add(jdvLabel12);
    jdvLabel12.setBounds(20, 120, 160, 20);

    jdvLabel13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel13.setText("Születési idő");
    dataPanel.add(jdvLabel13);
    jdvLabel13.setBounds(410, 120, 130, 20);

    szulUtonev2Field.setEnabled(false);
    szulUtonev2Field.setMaxNrOfChars(40);
    dataPanel.add(szulUtonev2Field);
    szulUtonev2Field.setBounds(180, 90, 190, 25);

    szulHelyField.setEnabled(false);
    szulHelyField.setMaxNrOfChars(40);
    dataPanel.add(szulHelyField);
    szulHelyField.setBounds(180, 120, 190, 25);

    jdvLabel11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel11.setText("Anyja vezeték neve");
    dataPanel.add(jdvLabel11);
    jdvLabel11.setBounds(20, 150, 160, 19);

    AnyjaUtonev1Field.setEnabled(false);
    AnyjaUtonev1Field.setMaxNrOfChars(40);
    dataPanel.add(AnyjaUtonev1Field);
    AnyjaUtonev1Field.setBounds(540, 150, 190, 25);

    jdvLabel14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel14.setText("Anyja utóneve 1");
    dataPanel.add(jdvLabel14);
    jdvLabel14.setBounds(410, 150, 130, 19);

    jdvLabel15.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel15.setText("Anyja utóneve 2");
    dataPanel.add(jdvLabel15);
    jdvLabel15.setBounds(20, 180, 160, 19);

    AnyjaVeznnevField.setEnabled(false);
    AnyjaVeznnevField.setMaxNrOfChars(40);
    dataPanel.add(AnyjaVeznnevField);
    AnyjaVeznnevField.setBounds(180, 150, 190, 25);

    AnyjaUtonev2Field.setEnabled(false);
    AnyjaUtonev2Field.setMaxNrOfChars(40);
    dataPanel.add(AnyjaUtonev2Field);
    AnyjaUtonev2Field.setBounds(180, 180, 190, 25);

    // The data grid takes the CENTER of foPanel, so it gets whatever space the SOUTH button strip
    // leaves over.
    foPanel.add(dataPanel, BorderLayout.CENTER);

    // The preferred height of 45 px is what BorderLayout reserves at the bottom for the back
    // button.
    buttonPanel.setPreferredSize(new Dimension(600, 45));

    buttonPanel.add(visszaButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    // Centres the fixed 775x313 window on the screen using integer division. On a 1920x1080
    // screen, x = (1920-775)/2 = 572 and y = (1080-313)/2 = 383.
    Dimension screenSize =
        Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(
        (screenSize.width - 775) / 2, (screenSize.height - 313) / 2,
        775, 313);
  }

  /**
   * Fills the fields from the service. A KA43 parent frame's key replaces any value set earlier
   * through setEkaID.
   */
  @Override
  public void setValues() {
    Object o=getParentFrame();
    if(o instanceof KA43){
      KA43 f=(KA43)o;
      ekaID=f.getEkaID();
    }
    // This empty record is replaced by the service result on the next line and is read only inside
    // the try block.
    ElektronikusSzemelyiAdatokRec rec=new ElektronikusSzemelyiAdatokRec();
    try{
      rec=kulsoAdatszolgBf.getSzemelyadatok(ekaID);
      // Fields are set one after another. If a getter or setText throws partway through, the
      // fields already set keep their new text and the rest keep their old text.
      viseltNevField.setText(rec.getViseltNev());
      szulVeznevField.setText(rec.getSzulVezNev());
      szulUtonev1Field.setText(rec.getSzulUtoNev1());
      szulUtonev2Field.setText(rec.getSzulUtoNev2());
      AnyjaVeznnevField.setText(rec.getAnyjaVezNev());
      AnyjaUtonev1Field.setText(rec.getAnyjaUtoNev1());
      AnyjaUtonev2Field.setText(rec.getAnyjaUtoNev2());
      szulHelyField.setText(rec.getSzulHely());
      szulIdoField.setText(rec.getSzulIdo());
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    e.getActionCommand();
  }

  /**
   * Only takes effect when setValues runs, and a KA43 parent overwrites it there.
   */
  public void setEkaID(BigDecimal ekaID) {
    this.ekaID = ekaID;
  }
}

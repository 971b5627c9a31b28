/*
 * Shows a read-only window with the details of a sender: name, tax number, a registered address
 * and a mailing address (each split into postcode, town, street name, street type and house
 * number), phone number, and the reference number given on the request. The constructor builds the
 * form once, and setValues fills it. setValues picks the ekaID key, taking it from a KA43 parent
 * frame when there is one and otherwise from setEkaID. It then asks
 * KulsoAdatszolgBfClient.getBekuldoadatok for an ElektronikusBekuldoAdatokRec and copies each
 * value into its own field. Field names with a k prefix belong to the registered address, and
 * those with an l prefix belong to the mailing address.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusBekuldoAdatokRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import org.apache.log4j.Category;

public class KA44 extends KrtMenuModulFrame implements ActionListener {
  
  private static final Category log = Category.getInstance(KA44.class);
  
  /**
   * Each frame gets its own client instance, and setValues uses it for the lookup.
   */
  private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
  
  /**
   * Lookup key for getBekuldoadatok. It stays null until setEkaID is called or setValues takes it
   * from a KA43 parent.
   */
  private BigDecimal ekaID;
  
  private  JdvLabel jdvLabel16;
  private  JdvLabel jdvLabel18;
  private  JdvLabel jdvLabel19;
  private  JdvLabel jdvLabel20;
  private  JdvLabel jdvLabel21;
  private  JdvLabel jdvLabel22;
  private  JdvLabel jdvLabel23;
  private  JdvLabel jdvLabel24;
  private  JdvLabel jdvLabel25;
  private  JdvLabel jdvLabel26;
  private  JdvLabel jdvLabel27;
  private  JdvLabel jdvLabel28;
  private  JdvLabel jdvLabel29;
  private  JdvLabel jdvLabel30;
  private  JdvLabel jdvLabel31;
  private  JdvLabel jdvLabel33;
  private  JdvPanel buttonPanel;
  private  JdvPanel dataPanel;
  private  JdvPanel foPanel;
  private  JdvTextField kIrszamField;
  private  JdvTextField kKozteruletNevField;
  private  JdvTextField kKozteruletJellField;
  private  JdvTextField lIrszamField;
  private  JdvTextField lKozteruletNevField;
  private  JdvTextField lHelysegField;
  private  JdvTextField kHazszamField;
  private  JdvButtonVissza visszaButton;
  private  JdvTextField telSzamField;
  private  JdvTextField hivSzamField;
  private  JdvTextField lHazszamField;
  private  JdvTextField lKozteruletJellField;
  private  JdvTextField adoSzamField;
  private  JdvTextField kHelysegField;
  private  JdvTextField adatkeroNeveField1;

  /** Creates new form KA44 */
  public KA44() {
    this(new Frame(), true);
  }

  /**
   * Builds the whole form and does nothing more. No data is loaded until setValues runs.
   */
  public KA44(Frame parent, boolean modal) {
    initComponents();
  }

  /**
   * Components are created here in any order. Their screen position comes only from the setBounds
   * calls below, not from the order they are added.
   */
  private void initComponents() {
    foPanel = new JdvPanel();
    dataPanel = new JdvPanel();
    telSzamField = new JdvTextField();
    jdvLabel16 = new JdvLabel();
    jdvLabel18 = new JdvLabel();
    jdvLabel20 = new JdvLabel();
    jdvLabel21 = new JdvLabel();
    jdvLabel22 = new JdvLabel();
    jdvLabel23 = new JdvLabel();
    adatkeroNeveField1 = new JdvTextField();
    kIrszamField = new JdvTextField();
    kHelysegField = new JdvTextField();
    kKozteruletNevField = new JdvTextField();
    kKozteruletJellField = new JdvTextField();
    jdvLabel19 = new JdvLabel();
    lIrszamField = new JdvTextField();
    lHelysegField = new JdvTextField();
    lKozteruletNevField = new JdvTextField();
    lKozteruletJellField = new JdvTextField();
    lHazszamField = new JdvTextField();
    jdvLabel24 = new JdvLabel();
    jdvLabel25 = new JdvLabel();
    jdvLabel26 = new JdvLabel();
    jdvLabel27 = new JdvLabel();
    jdvLabel28 = new JdvLabel();
    jdvLabel29 = new JdvLabel();
    jdvLabel30 = new JdvLabel();
    kHazszamField = new JdvTextField();
    jdvLabel31 = new JdvLabel();
    hivSzamField = new JdvTextField();
    jdvLabel33 = new JdvLabel();
    adoSzamField = new JdvTextField();
    buttonPanel = new JdvPanel();
    visszaButton = new JdvButtonVissza();

    setTitle("Beküldő adatai");
    setName("KA44"); // NOI18N

    foPanel.setLayout(new BorderLayout());

    // With a null layout, each component is placed only by its own setBounds call. A component
    // added without bounds keeps a zero size and does not show.
    dataPanel.setLayout(null);

    // The phone field sits at y=310 next to jdvLabel19, whose setup comes further down. Like every
    // field on this form, it is disabled, so only setText in setValues can fill it.
    telSzamField.setEnabled(false);
    telSzamField.setMaxNrOfChars(40);
    dataPanel.add(telSzamField);
    telSzamField.setBounds(180, 310, 120, 25);

    // Header of the house-number column for the registered address. It sits at x=600 on the y=150
    // header row, above kHazszamField at y=170.
    jdvLabel16.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel16.setText("Házszám");
    dataPanel.add(jdvLabel16);
    jdvLabel16.setBounds(600, 150, 130, 19);

    jdvLabel18.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel18.setText("Székhely cím:");
    dataPanel.add(jdvLabel18);
    jdvLabel18.setBounds(20, 120, 160, 19);

    // The registered-address header row at y=150 and its fields at y=170 share five columns.
    // Postcode sits at x=20 (70 px wide), town at x=100, street name at x=250, street type at
    // x=460 and house number at x=600. Labels sit 20 px above their fields.
    jdvLabel20.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel20.setText("Helységnév");
    dataPanel.add(jdvLabel20);
    jdvLabel20.setBounds(100, 150, 150, 19);

    jdvLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel21.setText("Közterület neve");
    dataPanel.add(jdvLabel21);
    jdvLabel21.setBounds(250, 150, 200, 19);

    jdvLabel22.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel22.setText("Közterület jellege");
    dataPanel.add(jdvLabel22);
    jdvLabel22.setBounds(460, 150, 130, 19);

    jdvLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel23.setText("Irszám");
    dataPanel.add(jdvLabel23);
    jdvLabel23.setBounds(20, 150, 70, 19);

    adatkeroNeveField1.setEnabled(false);
    adatkeroNeveField1.setMaxNrOfChars(40);
    dataPanel.add(adatkeroNeveField1);
    adatkeroNeveField1.setBounds(180, 30, 550, 25);

    // Start of the registered-address (k prefix) fields on the y=170 row. Each one lines up under
    // the header label with the same x.
    kIrszamField.setEnabled(false);
    kIrszamField.setMaxNrOfChars(40);
    dataPanel.add(kIrszamField);
    kIrszamField.setBounds(20, 170, 70, 25);

    kHelysegField.setEnabled(false);
    kHelysegField.setMaxNrOfChars(40);
    dataPanel.add(kHelysegField);
    kHelysegField.setBounds(100, 170, 140, 25);

    kKozteruletNevField.setEnabled(false);
    kKozteruletNevField.setMaxNrOfChars(40);
    dataPanel.add(kKozteruletNevField);
    kKozteruletNevField.setBounds(250, 170, 200, 25);

    kKozteruletJellField.setEnabled(false);
    kKozteruletJellField.setMaxNrOfChars(40);
    dataPanel.add(kKozteruletJellField);
    kKozteruletJellField.setBounds(460, 170, 130, 25);

    jdvLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel19.setText("Adatkérő telefonszáma:");
    dataPanel.add(jdvLabel19);
    jdvLabel19.setBounds(20, 310, 160, 19);

    // Start of the mailing-address (l prefix) fields on the y=260 row. They use the same five x
    // positions as the registered address, so the two addresses line up column by column.
    lIrszamField.setEnabled(false);
    lIrszamField.setMaxNrOfChars(40);
    dataPanel.add(lIrszamField);
    lIrszamField.setBounds(20, 260, 70, 25);

    lHelysegField.setEnabled(false);
    lHelysegField.setMaxNrOfChars(40);
    dataPanel.add(lHelysegField);
    lHelysegField.setBounds(100, 260, 140, 25);

    lKozteruletNevField.setEnabled(false);
    lKozteruletNevField.setMaxNrOfChars(40);
    dataPanel.add(lKozteruletNevField);
    lKozteruletNevField.setBounds(250, 260, 200, 25);

    lKozteruletJellField.setEnabled(false);
    lKozteruletJellField.setMaxNrOfChars(40);
    dataPanel.add(lKozteruletJellField);
    lKozteruletJellField.setBounds(460, 260, 130, 25);

    lHazszamField.setEnabled(false);
    lHazszamField.setMaxNrOfChars(40);
    dataPanel.add(lHazszamField);
    lHazszamField.setBounds(600, 260, 100, 25);

    // Mailing-address headers are on the y=240 row, 20 px above their fields, mirroring the
    // registered-address headers at y=150.
    jdvLabel24.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel24.setText("Házszám");
    dataPanel.add(jdvLabel24);
    jdvLabel24.setBounds(600, 240, 130, 19);

    jdvLabel25.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel25.setText("Közterület jellege");
    dataPanel.add(jdvLabel25);
    jdvLabel25.setBounds(460, 240, 130, 19);

    jdvLabel26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel26.setText("Közterület neve");
    dataPanel.add(jdvLabel26);
    jdvLabel26.setBounds(250, 240, 200, 19);

    jdvLabel27.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel27.setText("Helységnév");
    dataPanel.add(jdvLabel27);
    jdvLabel27.setBounds(100, 240, 150, 19);

    jdvLabel28.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel28.setText("Irszám");
    dataPanel.add(jdvLabel28);
    jdvLabel28.setBounds(20, 240, 70, 19);

    jdvLabel29.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    // Section heading at y=210, between the two address blocks. "Székhely cím:" at y=120 plays the
    // same part for the registered address.
    jdvLabel29.setText("Levelezési cím:");
    dataPanel.add(jdvLabel29);
    jdvLabel29.setBounds(20, 210, 160, 19);

    jdvLabel30.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel30.setText("Adatkérő neve:");
    dataPanel.add(jdvLabel30);
    jdvLabel30.setBounds(20, 30, 160, 19);

    kHazszamField.setEnabled(false);
    kHazszamField.setMaxNrOfChars(40);
    dataPanel.add(kHazszamField);
    kHazszamField.setBounds(600, 170, 100, 25);

    jdvLabel31.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    // This label is 270 px wide, wider than the others, so the long text fits. Its field therefore
    // starts further right, at x=300, instead of the x=180 used by the other single-value rows.
    jdvLabel31.setText("Adatkérésen megadott hivatkozási szám:");
    dataPanel.add(jdvLabel31);
    jdvLabel31.setBounds(20, 350, 270, 19);

    hivSzamField.setEnabled(false);
    hivSzamField.setMaxNrOfChars(40);
    dataPanel.add(hivSzamField);
    hivSzamField.setBounds(300, 350, 450, 25);

    jdvLabel33.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jdvLabel33.setText("Adatkérő adószáma:");
    dataPanel.add(jdvLabel33);
    jdvLabel33.setBounds(20, 80, 150, 19);

    adoSzamField.setEnabled(false);
    adoSzamField.setMaxNrOfChars(40);
    dataPanel.add(adoSzamField);
    adoSzamField.setBounds(180, 80, 210, 25);

    foPanel.add(dataPanel, BorderLayout.CENTER);

    // The preferred height of 45 px is what BorderLayout reserves at the bottom for the back
    // button. The data grid in CENTER gets the rest of the space.
    buttonPanel.setPreferredSize(new Dimension(600, 45));

    buttonPanel.add(visszaButton);

    foPanel.add(buttonPanel, BorderLayout.SOUTH);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    // Centres the fixed 775x463 window on the screen using integer division. On a 1920x1080
    // screen, x = (1920-775)/2 = 572 and y = (1080-463)/2 = 308.
    Dimension screenSize =
        Toolkit.getDefaultToolkit().getScreenSize();
    setBounds(
        (screenSize.width - 775) / 2, (screenSize.height - 463) / 2,
        775, 463);
  }

  /**
   * Loads the sender record for the current key. A KA43 parent frame's key replaces any value set
   * earlier through setEkaID.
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
    ElektronikusBekuldoAdatokRec rec=new ElektronikusBekuldoAdatokRec();
    try{
      rec=kulsoAdatszolgBf.getBekuldoadatok(ekaID);
      // The fourteen fields are copied in order. If a getter or setText throws partway through,
      // the fields already set keep their new text and the rest keep their old text.
      adatkeroNeveField1.setText(rec.getKNeve());
      adoSzamField.setText(rec.getAdoSzam());
      kIrszamField.setText(rec.getKIrsz());
      kHelysegField.setText(rec.getKVaros());
      kKozteruletNevField.setText(rec.getKKozterulet());
      kKozteruletJellField.setText(rec.getKKozteruletJelleg());
      kHazszamField.setText(rec.getKHazszam());
      lIrszamField.setText(rec.getLIrsz());
      lHelysegField.setText(rec.getLVaros());
      lKozteruletNevField.setText(rec.getLKozterulet());
      lKozteruletJellField.setText(rec.getLKozteruletJelleg());
      lHazszamField.setText(rec.getLHazszam());
      telSzamField.setText(rec.getTelSzam());
      hivSzamField.setText(rec.getHivSzam());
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

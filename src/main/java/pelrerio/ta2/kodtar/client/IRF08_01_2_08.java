/*
 * Shows one user's stored details in a read-only window. The constructor lays out labelled fields
 * on a centre panel with absolute positions, and setValues then loads the user record and copies
 * each value into its field. Loading goes through felhInfoRecRefresh, which fetches a fresh record
 * through felhClient only when the parent frame supplies the user id; otherwise the record already
 * held is shown. Text values pass through nvl so that a null shows as an empty string, while dates
 * go to disabled date panels. A load that fails with no data found is reported in an error dialog.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.felhasznalo.FelhasznaloInfoRecord;
import pelrerio.krt.felhasznalo.FelhasznaloReszletesAdatFrissitesBf;
import pelrerio.krt.felhasznalo.client.FelhasznaloKarbClient;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Fields are created in initComponents and filled only by setValues; nothing in this class writes
 * field values back to the record.
 */
public class IRF08_01_2_08 extends JdvFrame {

    /** Logger for IRF08_01_2_08*/
    static private final Category log = Category.getInstance(IRF08_01_2_08.class);
    /** A client a felhasználó kezelésre*/
    private FelhasznaloKarbClient felhClient = new FelhasznaloKarbClient();
    /** A mutatandó felhasználó rekordja*/
    private FelhasznaloInfoRecord felhInfoRec = new FelhasznaloInfoRecord();

    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel kozepPanel;
    private JdvLabel jdvLabel1;
    private JdvConstField nevConstField;
    private JdvLabel jdvLabel2;
    private JdvConstField usernevConstField;
    private JdvLabel jdvLabel3;
    private JdvConstField anyjaneveConstField;
    private JdvLabel jdvLabel4;
    private JdvDatePanel szuldatDatePanel;
    private JdvLabel jdvLabel5;
    private JdvConstField mepConstField;
    private JdvLabel jdvLabel6;
    private JdvConstField szervezetConstField;
    private JdvLabel jdvLabel7;
    private JdvDatePanel alkkezdDatePanel;
    private JdvLabel jdvLabel8;
    private JdvConstField lekszamConstField;
    private JdvLabel jdvLabel9;
    private JdvConstField beosztasConstField;
    private JdvLabel jdvLabel10;
    private JdvConstField emailConstField;
    private JdvLabel jdvLabel11;
    private JdvConstField cimConstField;
    private JdvLabel jdvLabel12;
    private JdvDatePanel ervkezdDatePanel;
    private JdvLabel jdvLabel13;
    private JdvDatePanel ervvegeDatePanel;
    private JdvLabel jdvLabel14;
    private JdvConstField modositoConstField;
    private JdvLabel jdvLabel15;
    private JdvDatePanel moddatDatePanel;
    private JdvPanel buttonPanel;
    private JdvButtonVissza visszaButton;


    private JdvButtonHelp helpButton;

    /** 
     * Konstruktor 
     */

    public IRF08_01_2_08() {
        // Must run before the status bar calls below, because jdvStatusBarPanel is assigned only
        // inside initComponents and is null until then.
        initComponents();
        // The status bar gets the same identifier that initComponents sets as the frame's name.
        jdvStatusBarPanel.setFrame("IRF08_01_2_08");
        jdvStatusBarPanel.setEgyeb("");
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        nevConstField = new JdvConstField();
        jdvLabel2 = new JdvLabel();
        usernevConstField = new JdvConstField();
        jdvLabel3 = new JdvLabel();
        anyjaneveConstField = new JdvConstField();
        jdvLabel4 = new JdvLabel();
        szuldatDatePanel = new JdvDatePanel();
        jdvLabel5 = new JdvLabel();
        mepConstField = new JdvConstField();
        jdvLabel6 = new JdvLabel();
        szervezetConstField = new JdvConstField();
        jdvLabel7 = new JdvLabel();
        alkkezdDatePanel = new JdvDatePanel();
        jdvLabel8 = new JdvLabel();
        lekszamConstField = new JdvConstField();
        jdvLabel9 = new JdvLabel();
        beosztasConstField = new JdvConstField();
        jdvLabel10 = new JdvLabel();
        emailConstField = new JdvConstField();
        jdvLabel11 = new JdvLabel();
        cimConstField = new JdvConstField();
        jdvLabel12 = new JdvLabel();
        ervkezdDatePanel = new JdvDatePanel();
        jdvLabel13 = new JdvLabel();
        ervvegeDatePanel = new JdvDatePanel();
        jdvLabel14 = new JdvLabel();
        modositoConstField = new JdvConstField();
        jdvLabel15 = new JdvLabel();
        moddatDatePanel = new JdvDatePanel();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();

        setTitle("Felhasználó megjelenítése");
        setName("IRF08_01_2_08");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // With a null layout nothing is sized automatically, so every component added below needs
        // its own setBounds call; without one it stays at zero size and does not appear.
        kozepPanel.setLayout(null);

        // Rows are 50 pixels apart: each label sits at y = 20 + 50·(row − 1) and its field 20
        // pixels lower, so the eighth row has its label at 370 and its field at 390.
        jdvLabel1.setText("Felhasználó neve");
        kozepPanel.add(jdvLabel1);
        jdvLabel1.setBounds(20, 20, 111, 20);

        // The left column starts at x = 20; this field ends at 20 + 570 = 590, leaving a 10-pixel
        // gap before the right-hand field at 600.
        kozepPanel.add(nevConstField);
        nevConstField.setBounds(20, 40, 570, 25);

        jdvLabel2.setText("Usernév");
        kozepPanel.add(jdvLabel2);
        jdvLabel2.setBounds(600, 20, 52, 20);

        kozepPanel.add(usernevConstField);
        // Right-hand fields end at x = 780 (600 + 180 here, 400 + 380 for the other wide ones),
        // the same right edge that the full-width address field reaches.
        usernevConstField.setBounds(600, 40, 180, 25);

        jdvLabel3.setText("Anyja neve");
        kozepPanel.add(jdvLabel3);
        jdvLabel3.setBounds(20, 70, 70, 20);

        kozepPanel.add(anyjaneveConstField);
        anyjaneveConstField.setBounds(20, 90, 570, 25);

        jdvLabel4.setText("Születési dátum");
        kozepPanel.add(jdvLabel4);
        jdvLabel4.setBounds(600, 70, 99, 20);

        // Date panels are disabled, so the dates are only shown.
        szuldatDatePanel.setEnabled(false);
        kozepPanel.add(szuldatDatePanel);
        szuldatDatePanel.setBounds(600, 90, 87, 26);

        jdvLabel5.setText("Igazgatási szerv");
        kozepPanel.add(jdvLabel5);
        jdvLabel5.setBounds(20, 120, 100, 20);

        kozepPanel.add(mepConstField);
        mepConstField.setBounds(20, 140, 370, 25);

        jdvLabel6.setText("Szervezeti egység");
        kozepPanel.add(jdvLabel6);
        jdvLabel6.setBounds(400, 120, 114, 20);

        kozepPanel.add(szervezetConstField);
        szervezetConstField.setBounds(400, 140, 380, 25);

        jdvLabel7.setText("Alkalmazás kezdete");
        kozepPanel.add(jdvLabel7);
        jdvLabel7.setBounds(20, 170, 123, 20);

        alkkezdDatePanel.setEnabled(false);
        kozepPanel.add(alkkezdDatePanel);
        alkkezdDatePanel.setBounds(20, 190, 87, 26);

        jdvLabel8.setText("Kiutalt lekérdezésszám");
        kozepPanel.add(jdvLabel8);
        jdvLabel8.setBounds(400, 170, 143, 20);

        // Trailing alignment puts the numeric value against the field's right edge in a
        // left-to-right layout.
        lekszamConstField.setHorizontalAlignment(SwingConstants.TRAILING);
        kozepPanel.add(lekszamConstField);
        lekszamConstField.setBounds(400, 190, 110, 25);

        jdvLabel9.setText("Beosztás");
        kozepPanel.add(jdvLabel9);
        jdvLabel9.setBounds(20, 220, 57, 20);

        kozepPanel.add(beosztasConstField);
        beosztasConstField.setBounds(20, 240, 370, 25);

        jdvLabel10.setText("E-mail cím");
        kozepPanel.add(jdvLabel10);
        jdvLabel10.setBounds(400, 220, 65, 20);

        kozepPanel.add(emailConstField);
        emailConstField.setBounds(400, 240, 380, 25);

        jdvLabel11.setText("Lakcím/Székhelycím");
        kozepPanel.add(jdvLabel11);
        jdvLabel11.setBounds(20, 270, 127, 20);

        kozepPanel.add(cimConstField);
        // The address spans both columns: 20 + 760 = 780, matching the right edge of the
        // right-hand fields.
        cimConstField.setBounds(20, 290, 760, 25);

        jdvLabel12.setText("Érvényesség kezdete");
        kozepPanel.add(jdvLabel12);
        jdvLabel12.setBounds(250, 320, 135, 20);

        // The two validity dates are placed at x = 250 and x = 400 rather than at the left margin.
        ervkezdDatePanel.setEnabled(false);
        kozepPanel.add(ervkezdDatePanel);
        ervkezdDatePanel.setBounds(250, 340, 87, 26);

        jdvLabel13.setText("Érvényesség vége");
        kozepPanel.add(jdvLabel13);
        jdvLabel13.setBounds(400, 320, 117, 20);

        ervvegeDatePanel.setEnabled(false);
        kozepPanel.add(ervvegeDatePanel);
        ervvegeDatePanel.setBounds(400, 340, 87, 26);

        jdvLabel14.setText("Módosító");
        kozepPanel.add(jdvLabel14);
        jdvLabel14.setBounds(20, 370, 58, 20);

        kozepPanel.add(modositoConstField);
        modositoConstField.setBounds(20, 390, 370, 25);

        jdvLabel15.setText("Módosítás dátuma");
        kozepPanel.add(jdvLabel15);
        jdvLabel15.setBounds(400, 370, 116, 20);

        moddatDatePanel.setEnabled(false);
        kozepPanel.add(moddatDatePanel);
        moddatDatePanel.setBounds(400, 390, 87, 26);

        buttonPanel.add(visszaButton);

        buttonPanel.add(helpButton);

        kozepPanel.add(buttonPanel);
        // The button row sits at y = 490, well below the last field row at 390, and runs from x =
        // 5 to x = 790.
        buttonPanel.setBounds(5, 490, 785, 40);

        // The status bar takes the south edge and this panel fills the rest of the content pane.
        getContentPane().add(kozepPanel, BorderLayout.CENTER);

    }//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    }//GEN-LAST:event_formWindowClosing



    /**
     * Elemek inicializálása
     */

    public void setValues() {
        try {
            // Runs first so the fields below read the newly fetched record; if it throws, control
            // reaches the catch before any field is set.
            felhInfoRecRefresh();
            // Surname and given name are joined with a space, so with both null the field shows a
            // single space, and with a null surname and a given name of "B" it shows " B".
            nevConstField.setText(nvl(felhInfoRec.getVezetekNeve()) + " " + nvl(felhInfoRec.getUtoNeve()));
            usernevConstField.setText(nvl(felhInfoRec.getUsernev()));
            anyjaneveConstField.setText(nvl(felhInfoRec.getAnyjaVezetekNeve()) + " " + nvl(felhInfoRec.getAnyjaUtoNeve()));
            // Dates go to the panels as they are; nvl is not applied to them.
            szuldatDatePanel.setDatum(felhInfoRec.getSzuletesiDatum());
            mepConstField.setText(nvl(felhInfoRec.getMepNev()));
            szervezetConstField.setText(nvl(felhInfoRec.getSzervezetNev()));
            alkkezdDatePanel.setDatum(felhInfoRec.getAlkalmazasKezdeteDatum());
            // nvl turns the stored value into text through its toString, so a numeric count is
            // shown in its string form.
            lekszamConstField.setText(nvl(felhInfoRec.getMaxLekSzam()));
            beosztasConstField.setText(nvl(felhInfoRec.getBeosztas()));
            emailConstField.setText(nvl(felhInfoRec.getEMail()));
            cimConstField.setText(nvl(felhInfoRec.getLakcim()));
            ervkezdDatePanel.setDatum(felhInfoRec.getErvKezdDatum());
            ervvegeDatePanel.setDatum(felhInfoRec.getErvVegeDatum());
            modositoConstField.setText(nvl(felhInfoRec.getModNev()));
            moddatDatePanel.setDatum(felhInfoRec.getModositasIdo());
        } catch (JdvBfException e) {
            // Only the not-found subtype produces a message; any other JdvBfException ends the
            // method with no dialog, and fields set before the failure keep their new values.
            if (e instanceof JdvNoDataFoundException) {
                JdvMessage.errorMsg(this, "Nincs meg a kód!");
            }
        }
    }

    /**
     * Ha a megadott objektum null, akkor üres String-gel tér vissza.
     *
     * @param text A megadott objektum.
     * @return Az objektum String reprezentációja, vagy "".
     */
    public static String nvl(Object text) {
        // Null maps to an empty string; any other object goes through its own toString, so the
        // text shown depends on that class.
        if (text == null)
            return "";
        else
            return text.toString();
    }


    public void felhInfoRecRefresh() throws JdvBfException {
        // instanceof is false for null, so when there is no parent frame or the parent is another
        // type, the method returns without fetching and the current record stays in place.
        if (getParentFrame() instanceof FelhasznaloReszletesAdatFrissitesBf) {
            FelhasznaloReszletesAdatFrissitesBf f = (FelhasznaloReszletesAdatFrissitesBf)getParentFrame();
            // The parent supplies the id of the user to show; a failed fetch propagates as
            // JdvBfException to setValues, and felhInfoRec is replaced only when the call returns.
            felhInfoRec = felhClient.selectFelhasznaloInfo(f.getId());
        }
    }

}

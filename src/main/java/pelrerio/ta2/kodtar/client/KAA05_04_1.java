/*
 * Form window for entering a new country code entry, modifying one, or setting one's invalidation
 * date, with the result written back into the country table of the parent window. The parent picks
 * an operation, and setUserdefinedOperation or setDefaultValues prepares the fields. setValues
 * loads the stored record into the shared orszagInfo snapshot and the widgets. The Rögzít button
 * drives actionPerformed, which asks for confirmation, runs validateFrame, calls the matching
 * KAA05_04BfClient operation and copies the returned OrszagRec into a row of the parent's table
 * model. orszagInfo supplies the id and last-modifier data sent with updates and invalidations,
 * and is the baseline that closeFrameAccepting compares against before warning about lost edits.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.OrszagInfo;
import pelrerio.ta2.kodtar.OrszagRec;
import pelrerio.ta2.kodtar.OrszagReszletesAdatFrissitesBf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 *
 * <P><B>KAA05-04.1.</B>
 * <P>Az ablakról az Országok kódcsoport tételében végezhető el
 * a rögzítés, módosítás, érvénytelenítés művelete.
 * <P>Itt látható az ország-név, az ISO szám- és betűkód, az érvényesség kezdete, 
 * érvénytelenre kijelölés dátuma.
 * <P>Az érvényesség végét itt csak megtekinteni lehet.
 * <P>Ezen kívül a "Tájékoztató adatok" panelon a létrehozó és módosító, és a jóváhagyó ügyintéző
 * és a dátumok.
 * 
 *
 */
public class KAA05_04_1 extends JdvFrame implements ActionListener {

    /**
     * Érvénytelenítés operáció azonosító
     */
    public static final int OPERATION_ERVENYTELENIT = 101;
    /**
     * Módosítás operáció azonosító
     */
    public static final int OPERATION_MODOSITAS = 102;
    /**
     * Logger used only by the insert branch of actionPerformed, which records the failure before
     * deciding on a message.
     */
    private static final Category log = Category.getInstance(KAA05_04_1.class);
    /**
     * Client for the server-side country operations; every insert, update, invalidation,
     * uniqueness check and detail fetch in this frame goes through this one instance.
     */
    private KAA05_04BfClient orszagClient = new KAA05_04BfClient();
    /**
     * Snapshot of the stored record. It starts as an empty object and is replaced by
     * orszagInfoRefresh and after an insert. It feeds the id, last modifier and modification time
     * into the update and invalidation calls, and the change check in closeFrameAccepting.
     */
    private OrszagInfo orszagInfo = new OrszagInfo();
    private JdvConstField ervJovahagyoConstField;
    private JdvDatePanel ervJovahagyvaDatePanel;
    private JdvDatePanel ervKezdDatePanel;
    private JdvDatePanel ervVegeDatePanel;
    private JdvDatePanel ervtelenreKijelolesDatePanel;
    private JdvTextField isoBetukodTextField;
    private JdvTextField isoSzamkodTextField;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel15;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvPanel jdvPanel3;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvConstField jovahagyoConstField;
    private JdvCheckBox jovahagyvaCheckBox;
    private JdvDatePanel jovahagyvaDatePanel;
    private JdvConstField letrehozoConstField;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvConstField modositoConstField;
    private JdvDatePanel modositvaDatePanel;
    private JdvTextField nevTextField;
    private JdvButton rogzitButton;

    public KAA05_04_1() {
        // Widgets must exist before the status bar setup and the editable-field registrations
        // below touch them.
        initComponents();
        //**************  M E T A I N F O

        jdvStatusBarPanel1.setFrame("KAA05-04.1");
        jdvStatusBarPanel1.setEgyeb("");
        //  SZERKESZTHETŐ MEZŐK MEGADÁSA
        addEditableField(nevTextField);
        addEditableField(isoSzamkodTextField);
        addEditableField(isoBetukodTextField);
        addEditableField(ervKezdDatePanel);
        addEditableField(ervtelenreKijelolesDatePanel);
        // Only these five inputs and the Rögzít button are registered; the information panel
        // widgets and ervVegeDatePanel are not.
        addEditableField(rogzitButton);
    }

    /**
     * Creates every widget, places it by absolute pixel bounds on null-layout panels and wires the
     * listeners; the constructor calls it before anything else uses a field.
     */
    private void initComponents() {
        jdvPanel1 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        nevTextField = new JdvTextField();
        isoBetukodTextField = new JdvTextField();
        isoSzamkodTextField = new JdvTextField();
        ervKezdDatePanel = new JdvDatePanel();
        ervtelenreKijelolesDatePanel = new JdvDatePanel();
        jdvPanel2 = new JdvPanel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvLabel11 = new JdvLabel();
        jdvLabel12 = new JdvLabel();
        jdvLabel13 = new JdvLabel();
        jdvLabel14 = new JdvLabel();
        letrehozvaDatePanel = new JdvDatePanel();
        modositvaDatePanel = new JdvDatePanel();
        jovahagyvaCheckBox = new JdvCheckBox();
        jovahagyvaDatePanel = new JdvDatePanel();
        letrehozoConstField = new JdvConstField();
        modositoConstField = new JdvConstField();
        jovahagyoConstField = new JdvConstField();
        jdvLabel16 = new JdvLabel();
        ervJovahagyoConstField = new JdvConstField();
        ervJovahagyvaDatePanel = new JdvDatePanel();
        jdvLabel17 = new JdvLabel();
        jdvPanel3 = new JdvPanel();
        rogzitButton = new JdvButton();
        // The frame itself listens to the Rögzít button, so its clicks arrive in actionPerformed,
        // which filters them by action command.
        rogzitButton.addActionListener(this);
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        jdvLabel5 = new JdvLabel();
        jdvLabel18 = new JdvLabel();
        jdvLabel15 = new JdvLabel();
        ervVegeDatePanel = new JdvDatePanel();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();

        setTitle("Ország tétel");
        setName("KAA05_04_1");
        // Closing through the window decoration goes to exitForm, which hands focus back to the
        // parent's country table.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jdvPanel1.setBackground(Color.white);
        // With a null layout each child needs explicit setBounds, otherwise it has zero size.
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Érvénytelenre kijelölés dátuma");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(295, 150, 200, 19);

        jdvLabel4.setText("* Országnév");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(90, 20, 90, 19);

        jdvLabel6.setText("* Érvényesség kezdete");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(90, 150, 150, 19);

        // Length caps: 100 characters for the name, 2 for the letter code, 3 for the numeric code;
        // the name and letter code are forced to upper case, the numeric code is not.
        nevTextField.setMaxNrOfChars(100);
        nevTextField.setUpperCase(true);
        jdvPanel1.add(nevTextField);
        nevTextField.setBounds(90, 50, 610, 25);

        isoBetukodTextField.setMaxNrOfChars(2);
        isoBetukodTextField.setUpperCase(true);
        jdvPanel1.add(isoBetukodTextField);
        isoBetukodTextField.setBounds(90, 110, 55, 25);

        isoSzamkodTextField.setMaxNrOfChars(3);
        jdvPanel1.add(isoSzamkodTextField);
        isoSzamkodTextField.setBounds(295, 110, 45, 25);
        jdvPanel1.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(90, 170, 89, 26);
        jdvPanel1.add(ervtelenreKijelolesDatePanel);
        ervtelenreKijelolesDatePanel.setBounds(295, 170, 89, 26);

        jdvPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jdvPanel2.setLayout(null);

        jdvLabel7.setText("Tájékoztató adatok:");
        jdvLabel7.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel2.add(jdvLabel7);
        jdvLabel7.setBounds(55, 5, 150, 19);

        jdvLabel8.setText("Létrehozó ügyintéző");
        jdvPanel2.add(jdvLabel8);
        jdvLabel8.setBounds(55, 25, 135, 19);

        jdvLabel9.setText("Módosító ügyintéző");
        jdvPanel2.add(jdvLabel9);
        jdvLabel9.setBounds(55, 70, 130, 19);

        jdvLabel10.setText("Jóváhagyva:");
        jdvPanel2.add(jdvLabel10);
        jdvLabel10.setBounds(500, 115, 85, 19);

        jdvLabel11.setText("Jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel11);
        jdvLabel11.setBounds(55, 115, 140, 19);

        jdvLabel12.setText("Létrehozás dátuma");
        jdvPanel2.add(jdvLabel12);
        jdvLabel12.setBounds(310, 25, 130, 19);

        jdvLabel13.setText("Módosítás dátuma");
        jdvPanel2.add(jdvLabel13);
        jdvLabel13.setBounds(310, 70, 130, 19);

        jdvLabel14.setText("Jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel14);
        jdvLabel14.setBounds(310, 115, 140, 19);

        // Information panel dates are disabled at creation; they are filled by setValues or
        // setDefaultValues and are not edited on this form.
        letrehozvaDatePanel.setEnabled(false);
        jdvPanel2.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(310, 45, 89, 26);

        modositvaDatePanel.setEnabled(false);
        jdvPanel2.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(310, 90, 89, 26);

        // The approval box is display-only; its listener routes to an empty handler, and its state
        // is set only from orszagInfo in setValues.
        jovahagyvaCheckBox.setEnabled(false);
        jovahagyvaCheckBox.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jovahagyvaCheckBoxActionPerformed(evt);
            }
        });

        jdvPanel2.add(jovahagyvaCheckBox);
        jovahagyvaCheckBox.setBounds(555, 135, 21, 21);

        jovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(jovahagyvaDatePanel);
        jovahagyvaDatePanel.setBounds(310, 135, 89, 26);
        jdvPanel2.add(letrehozoConstField);
        letrehozoConstField.setBounds(55, 45, 250, 25);
        jdvPanel2.add(modositoConstField);
        modositoConstField.setBounds(55, 90, 250, 25);
        jdvPanel2.add(jovahagyoConstField);
        jovahagyoConstField.setBounds(55, 135, 250, 25);

        jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel16);
        jdvLabel16.setBounds(55, 160, 240, 19);
        jdvPanel2.add(ervJovahagyoConstField);
        ervJovahagyoConstField.setBounds(55, 180, 250, 25);

        ervJovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(ervJovahagyvaDatePanel);
        ervJovahagyvaDatePanel.setBounds(310, 180, 89, 26);

        jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel17);
        jdvLabel17.setBounds(310, 160, 240, 19);

        // The information panel sits inside the main panel at a fixed offset, below the editable
        // fields.
        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(90, 250, 615, 225);

        rogzitButton.setMnemonic(KeyEvent.VK_R);
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        jdvPanel3.add(rogzitButton);

        jdvPanel3.add(jdvButtonVissza1);

        jdvPanel3.add(jdvButtonHelp1);

        // The button row spans the full panel width at the bottom of the absolute layout.
        jdvPanel1.add(jdvPanel3);
        jdvPanel3.setBounds(0, 490, 785, 35);

        jdvLabel5.setText("* ISO betűkód");
        jdvPanel1.add(jdvLabel5);
        jdvLabel5.setBounds(90, 85, 110, 19);

        jdvLabel18.setText("* ISO számkód");
        jdvPanel1.add(jdvLabel18);
        jdvLabel18.setBounds(295, 85, 100, 19);

        jdvLabel15.setText("Érvényesség vége");
        jdvPanel1.add(jdvLabel15);
        jdvLabel15.setBounds(510, 150, 125, 19);

        // The validity end is only shown: it is filled from orszagInfo and is not in the
        // editable-field list.
        ervVegeDatePanel.setEnabled(false);
        jdvPanel1.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(510, 170, 89, 26);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

    }

    /**
     * Empty handler; the checkbox is never enabled, so this does nothing.
     */
    private void jovahagyvaCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jovahagyvaCheckBoxActionPerformed
    }//GEN-LAST:event_jovahagyvaCheckBoxActionPerformed

    /** Ablak bezárásakor a szülő ablak ország táblájára állítja a fókuszt */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // ORSZÁG TÁBLA KAPJA A FÓKUSZT
        if (this.getParentFrame() instanceof OrszagReszletesAdatFrissitesBf) {
            // The cast is guarded by the instanceof check, so under a parent of another type the
            // focus hand-back is skipped.
            OrszagReszletesAdatFrissitesBf f = (OrszagReszletesAdatFrissitesBf) this.getParentFrame();

            f.focusOrszagTable();
        }
    }

    /**
     * Rögzít gomb kezelése
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The three conditions short-circuit in order. Only the Rögzít command counts, the user
        // must answer yes before validation runs, and validateFrame must pass. A no answer or a
        // failed check leaves the frame open with nothing sent.
        if (e.getActionCommand().equals(rogzitButton.getActionCommand()) && JdvMessage.yesNo(this, "Biztosan rögzíti?") && validateFrame()) {
            // ablak kérése
            KAA05_04 f = (KAA05_04) this.getParentFrame();
            // Model of the parent's country table; each branch writes the returned record into it
            // by column name.
            JdvQueryTableModel orszagModel = (JdvQueryTableModel) f.getOrszagTable().getModel();
            // OPERATION_NEW comes from the frame base class; the other two cases use the
            // identifiers declared at the top of this class, and any other operation does nothing.
            int opCode = this.getOperation();

            switch (opCode) {
                case OPERATION_NEW: {
                    // REKORD BESZÚRÁSA
                    try {
                        // Inserts with the entered fields and the current user's id. The returned
                        // OrszagRec, not the screen values, goes into the table, so values set by
                        // the server, such as the validity end and modification time, appear in
                        // the row.
                        OrszagRec orszagRec = orszagClient.insertOrszag(nevTextField.getText(), isoSzamkodTextField.getText(), isoBetukodTextField.getText(), ervKezdDatePanel.getDate(), ervtelenreKijelolesDatePanel.getDate(), JdvClientSystem.getAktualisFelhasznalo().getId());

                        // A fresh empty row from the model is filled column by column; the column
                        // names must match the parent table's query columns.
                        JdvQueryRow row = orszagModel.getEmptyRow();
                        row.setCell("id", orszagRec.getId());
                        row.setCell("nev", orszagRec.getNev());
                        row.setCell("iso_szamkod", orszagRec.getIsoSzamkod());
                        row.setCell("iso_betukod", orszagRec.getIsoBetukod());
                        row.setCell("erv_kezd_datum", orszagRec.getErvKezdDatum());
                        row.setCell("erv_vege_datum", orszagRec.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", orszagRec.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", orszagRec.getJovahagyvaBoo());
                        row.setCell("modosito", orszagRec.getModosito());
                        row.setCell("modositas_ido", orszagRec.getModositasIdo());

                        // ORSZÁG INFO FRISSÍTÉSE
                        orszagInfo = orszagClient.getOrszagInfo(orszagRec.getId());

                        // The row is added only after both the insert and the detail fetch
                        // succeeded; then the co-frame and this frame are closed. An exception
                        // anywhere above skips all three, and the form stays open.
                        f.getOrszagTable().addRow(row);
                        f.closeCoFrame();
                        this.closeFrame();

                    } catch (Exception ex) {
                        // The failure is always logged. When the cause wrapped in a JdvBfException
                        // is a SQLException with vendor error code 1, numbered message 1009 is
                        // shown instead of the generic text.
                        boolean needMsg = true;
                        log.error("OPERATION_NEW", ex);
                        if (ex instanceof JdvBfException) {
                            // UNIQUE CONSTRAINT VIOLATION
                            if (((JdvBfException) ex).getOriginalException() instanceof java.sql.SQLException) {
                                int i = ((java.sql.SQLException) ((JdvBfException) ex).getOriginalException()).getErrorCode();
                                if (i == 1) {
                                    needMsg = false;
                                    JdvMessage.errorMsg(this, 1009);
                                }
                            }
                            // needMsg is tested inside the JdvBfException branch, so exceptions of
                            // other types are logged without a dialog.
                            if (needMsg) {
                                JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                            }
                        }
                    }
                }
                break;

                case OPERATION_MODOSITAS: {
                    // REKORD MÓDOSÍTÁSA
                    try {

                        // Sends the stored id and the modifier and modification time last loaded
                        // into orszagInfo, together with the edited fields and the current user's
                        // id; orszagInfo must therefore hold the record loaded in setValues.
                        OrszagRec orszagRec = orszagClient.updateOrszag(orszagInfo.getId(), nevTextField.getText(), isoSzamkodTextField.getText(), isoBetukodTextField.getText(), ervKezdDatePanel.getDate(), orszagInfo.getModosito(), orszagInfo.getModositasIdo(), JdvClientSystem.getAktualisFelhasznalo().getId(), ervtelenreKijelolesDatePanel.getDate());

                        // megnézzem hogy melyik az aktuális sor
                        int i = f.getOrszagTable().getSelectedRow();
                        // The row to overwrite is found through the parent table's current
                        // selection, so the selection must still be on the record this frame was
                        // opened for.
                        JdvQueryRow row = orszagModel.getRow(i);

                        // a táblázat sorába az új értékek kerülnek
                        row.setCell("id", orszagRec.getId());
                        row.setCell("nev", orszagRec.getNev());
                        row.setCell("iso_szamkod", orszagRec.getIsoSzamkod());
                        row.setCell("iso_betukod", orszagRec.getIsoBetukod());
                        row.setCell("erv_kezd_datum", orszagRec.getErvKezdDatum());
                        row.setCell("erv_vege_datum", orszagRec.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", orszagRec.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", orszagRec.getJovahagyvaBoo());
                        row.setCell("modosito", orszagRec.getModosito());
                        row.setCell("modositas_ido", orszagRec.getModositasIdo());

                        // orszagInfo is reloaded from the server before closing, so the snapshot
                        // matches the saved record.
                        orszagInfoRefresh();
                        this.closeFrame();

                    } catch (Exception ex) {
                        boolean needMsg = true;
                        // JdvNoDataFoundException gets its own message saying the record was
                        // already deleted; every other exception gets the generic text with the
                        // exception appended.
                        if (ex instanceof JdvNoDataFoundException) {
                            needMsg = false;
                            JdvMessage.errorMsg(this, "Már töröltek a rekordot!");
                        }
                        if (needMsg) {
                            JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                        }
                    }
                }
                break;

                case OPERATION_ERVENYTELENIT: {
                    // REKORD ÉRVÉNYTELENÍTÉSE
                    try {
                        // Sends only the stored id, the loaded modifier data, the chosen
                        // invalidation date and the current user; name, codes and start date are
                        // not passed, matching the fields locked in this mode.
                        OrszagRec orszagRec = orszagClient.Ervenytelenites(orszagInfo.getId(),
                                orszagInfo.getModosito(),
                                orszagInfo.getModositasIdo(),
                                ervtelenreKijelolesDatePanel.getDate(),
                                JdvClientSystem.getAktualisFelhasznalo().getId());

                        // megnézzem hogy melyik az aktuális sor
                        int i = f.getOrszagTable().getSelectedRow();
                        JdvQueryRow row = orszagModel.getRow(i);
                        // Only the record and validity columns are rewritten here; the modifier
                        // and modification time cells keep their previous values.
                        row.setCell("id", orszagRec.getId());
                        row.setCell("nev", orszagRec.getNev());
                        row.setCell("iso_szamkod", orszagRec.getIsoSzamkod());
                        row.setCell("iso_betukod", orszagRec.getIsoBetukod());
                        row.setCell("erv_kezd_datum", orszagRec.getErvKezdDatum());
                        row.setCell("erv_vege_datum", orszagRec.getErvVegeDatum());
                        row.setCell("ervtelenre_kijeloles_datum", orszagRec.getErvtelenreKijelolesDatum());
                        row.setCell("jovahagyva_boo", orszagRec.getJovahagyvaBoo());

                        // ORSZÁG INFO FRISSÍTÉSE
                        orszagInfoRefresh();
                        this.closeFrame();
                    } catch (Exception ex) {
                        // Same message handling as the modification branch, including its text.
                        boolean needMsg = true;
                        if (ex instanceof JdvNoDataFoundException) {
                            needMsg = false;
                            JdvMessage.errorMsg(this, "Már töröltek a rekordot!");
                        }
                        if (needMsg) {
                            JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Scren ellenőrzés meghívása
     */
    public boolean validateFrame() {
        // Checks run in a fixed order and stop at the first failure. A failure shows a message,
        // moves focus to the offending field and returns false; true means every check passed.
        if (nevTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "Az országnév", 1006);
            nevTextField.requestFocus();
            nevTextField.requestDefaultFocus();
            return false;
        }

        // The code fields are checked only for emptiness; their length caps come from
        // initComponents.
        if (isoSzamkodTextField.isEmpty()) {
            // üres volt
            JdvMessage.errorMsg(this, "A számkód", 1006);
            isoSzamkodTextField.requestDefaultFocus();
            return false;
        }

        if (isoBetukodTextField.isEmpty()) {
            // üres volt
            JdvMessage.errorMsg(this, "A betűkód", 1006);
            isoBetukodTextField.requestDefaultFocus();
            return false;
        }

        // Emptiness is checked before validity, so an empty start date gets the required-field
        // message rather than the invalid-date one.
        if (ervKezdDatePanel.isEmpty()) {
            // üres volt
            JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
            ervKezdDatePanel.requestFocustoFirstField();
            return false;
        }

        // ha nem létezik ilyen dátum
        if (!ervKezdDatePanel.isValidDatum()) {
            JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
            ervKezdDatePanel.requestFocustoFirstField();
            return false;
        }

        // New records only. The start may not be before today: a start of yesterday gives exactly
        // -1 and is rejected, while today passes. The server must also report the name and start
        // date combination as unique.
        if ((this.getOperation() == OPERATION_NEW)) {
            // START DATE MAINÁL KISEBB VOLT
            if (ervKezdDatePanel.compareToToday() == -1) {
                JdvMessage.errorMsg(this, 1007);
                ervKezdDatePanel.requestFocustoFirstField();
                return false;
            } // EGYEDISÉG ELLENŐRZÉS
            // DB-BŐL
            try {
                // Any exception from the uniqueness call blocks saving with its own message, just
                // like a non-unique result.
                boolean egyedi = orszagClient.Egyediseg(nevTextField.getText(), ervKezdDatePanel.getDate());
                // mégse egyedi
                if (!egyedi) {
                    JdvMessage.errorMsg(this, 1064);
                    nevTextField.requestFocus();
                    nevTextField.requestDefaultFocus();
                    return false;
                }
            } catch (Exception ex) {
                JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
                return false;
            }
        }

        // Modification only. setValues preset the start to today, and the user may move it but not
        // before the stored start. A stored start of last month with today entered passes; one day
        // before the stored start fails. An exception in the comparison gets the same message.
        if (getOperation() == OPERATION_MODOSITAS) {
            // start dátum előbb volt mint az eredeti kezdet
            try {
                // ha kisebb
                if (ervKezdDatePanel.getDate().compareTo(orszagInfo.getErvKezdDatum()) == -1) {
                    JdvMessage.errorMsg(this, 1043);
                    ervKezdDatePanel.requestFocustoFirstField();
                    return false;
                }
            } catch (Exception e) {
                JdvMessage.errorMsg(this, 1043);
                ervKezdDatePanel.requestFocustoFirstField();
                return false;
            }
        }
        // ha nem létezik ilyen dátum
        if ((!ervtelenreKijelolesDatePanel.isValidDatum()) && (!ervtelenreKijelolesDatePanel.isEmpty())) {
            JdvMessage.errorMsg(this, 100, " ");
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }

        // ha nem üres volt de korábbi dátum volt
        if ((!ervtelenreKijelolesDatePanel.isEmpty()) && (ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1)) {
            JdvMessage.errorMsg(this, 1008);
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }

        // ha a mai napnál korábbi dátum volt
        if ((!ervtelenreKijelolesDatePanel.isEmpty()) && (ervtelenreKijelolesDatePanel.compareToToday() == -1)) {
            JdvMessage.errorMsg(this, 1010);
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }
        return true;
    }

    /**
     * Bezáráskor figyelmeztető jelzés elfogadása bool értékkel
     */
    @Override
    public boolean closeFrameAccepting() {
        // View mode closes without asking. Otherwise the five editable values are compared with
        // the orszagInfo snapshot, and a prompt appears only if at least one differs.
        if (getOperation() != OPERATION_VIEW) {
            try {
                boolean ch = false;
                ch = (!nevTextField.equalsText(orszagInfo.getNev()) || !isoSzamkodTextField.equalsText(orszagInfo.getIsoSzamkod()) || !isoBetukodTextField.equalsText(orszagInfo.getIsoBetukod()) || ervKezdDatePanel.compareToJdvDate(orszagInfo.getErvKezdDatum()) != 0 || ervtelenreKijelolesDatePanel.compareToJdvDate(orszagInfo.getErvtelenreKijelolesDatum()) != 0);

                if (!ch) {
                    return true;
                }

                // The frame closes only if the user confirms that the entered data may be lost.
                return JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt új adatok elvesznek.\r\nValóban visszalép?");
            } catch (Exception e) {
                // Any exception while comparing lets the frame close without a prompt.
                return true;
            }
        }
        return true;
    }

    /**
     * Mezők feltöltése az ország adataival
     */
    @Override
    public void setValues() {

        try {
            // Reloads orszagInfo from the server before filling, so the widgets show the stored
            // record rather than what the table row held.
            orszagInfoRefresh();

            nevTextField.setText(orszagInfo.getNev());
            isoSzamkodTextField.setText(orszagInfo.getIsoSzamkod());
            isoBetukodTextField.setText(orszagInfo.getIsoBetukod());
            // ha módosítás
            if (getOperation() == OPERATION_MODOSITAS) {
                // The start field is preset to today instead of the stored start; validateFrame
                // then accepts only starts on or after the stored one.
                ervKezdDatePanel.setDatum(new JdvDate(new java.util.Date()));
            } else {
                ervKezdDatePanel.setDatum(orszagInfo.getErvKezdDatum());
            }
            ervVegeDatePanel.setDatum(orszagInfo.getErvVegeDatum());

            // ha érvénytelenítés
            if (getOperation() == OPERATION_ERVENYTELENIT) {
                // The invalidation date is preset to today, which passes the not-before-today
                // check but fails the not-before-start check when the start lies in the future.
                ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new java.util.Date()));
            } else {
                ervtelenreKijelolesDatePanel.setDatum(orszagInfo.getErvtelenreKijelolesDatum());
            }

            letrehozoConstField.setText(orszagInfo.getLetrehozoNeve());
            letrehozvaDatePanel.setDatum(orszagInfo.getLetrehozasIdo());
            modositoConstField.setText(orszagInfo.getModositoNeve());
            modositvaDatePanel.setDatum(orszagInfo.getModositasIdo());

            // The box is checked only when the flag's string form is exactly "true"; null or any
            // other value leaves it unchecked.
            if (orszagInfo.getJovahagyvaBoo() != null) {
                if (orszagInfo.getJovahagyvaBoo().toString().equals("true")) {
                    jovahagyvaCheckBox.setSelected(true);
                } else {
                    jovahagyvaCheckBox.setSelected(false);
                }
            } else {
                jovahagyvaCheckBox.setSelected(false);
            }

            jovahagyoConstField.setText(orszagInfo.getJovahagyoNeve());
            jovahagyvaDatePanel.setDatum(orszagInfo.getJovahagyasIdo());
            ervJovahagyoConstField.setText(orszagInfo.getJovahagyoErvNeve());
            ervJovahagyvaDatePanel.setDatum(orszagInfo.getJovahagyasErvIdo());
        } catch (JdvBfException e) {
            // Only JdvBfException is caught. A missing record shows a dialog; other such failures
            // are only printed, and fields not yet reached keep their previous content.
            e.printStackTrace();
            if (e instanceof JdvNoDataFoundException) {
                JOptionPane.showMessageDialog(this, "Nincs meg a kód!", "üzenet", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * <B>orszagInfo frissitése</B>
     *@throws JdvBfException 
     */
    public void orszagInfoRefresh() throws JdvBfException {
        // The id comes from the parent frame. Under a parent of another type nothing is fetched,
        // and orszagInfo keeps its previous value.
        if (this.getParentFrame() instanceof OrszagReszletesAdatFrissitesBf) {
            OrszagReszletesAdatFrissitesBf f = (OrszagReszletesAdatFrissitesBf) this.getParentFrame();
            orszagInfo = orszagClient.getOrszagInfo(f.getId());
        }
    }

    /**
     * Alapértelmezett értékkel íratás
     */
    @Override
    public void setDefaultValues() {
        // Defaults apply only under a parent of that type. Creator and modifier show the user name
        // from the status bar, and both information dates and the start date are set to today.
        if (this.getParentFrame() instanceof OrszagReszletesAdatFrissitesBf) {

            OrszagReszletesAdatFrissitesBf f = (OrszagReszletesAdatFrissitesBf) this.getParentFrame();

            letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
            modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());

            letrehozvaDatePanel.setDatum(new JdvDate(new java.util.Date()));
            modositvaDatePanel.setDatum(new JdvDate(new java.util.Date()));

            ervKezdDatePanel.setDatum(new JdvDate(new java.util.Date()));
        }
    }

    /**
     * Egyéb műveletekhez
     */
    @Override
    public void setUserdefinedOperation(int operation) {
        // Disables every field and then re-enables only the invalidation date and Rögzít, so only
        // that date can change; setValues runs last to fill everything.
        if (operation == OPERATION_ERVENYTELENIT) {
            // ha  érvénytelenítés MŰVELET
            if (this.isOperationLabelVisibled() && this.getSBPanel() != null) {
                this.getSBPanel().setMegj("Érvénytelenítés");
            }
            // SZERKESZTÉS
            this.enableAllFields(false);

            // ŰRLAPELEMEK BEÁLLÍTÁSA érvénytelenített 
            ervtelenreKijelolesDatePanel.setEnabled(true);
            rogzitButton.setEnabled(true);
            setValues();
        }
        // Enables all fields, then locks the name and numeric code, leaving the letter code, start
        // date and invalidation date editable before setValues fills them.
        if (operation == OPERATION_MODOSITAS) {
            if (this.isOperationLabelVisibled() && this.getSBPanel() != null) {
                this.getSBPanel().setMegj("Módosítás");
            }
            // MEZŐK ENGEDÉLYEZÉSE
            this.enableAllFields(true);

            // ŰRLAPELEMEK BEÁLLÍTÁSA
            nevTextField.setEnabled(false);
            isoSzamkodTextField.setEnabled(false);

            setValues();
        }
    }

    /**
     * Package-private helper that returns the parent table's selected row index. It casts the
     * parent to KAA05_04, the same assumption actionPerformed makes.
     */
    int getSelectedOrszagRow() {
        KAA05_04 f = (KAA05_04) this.getParentFrame();
        return f.getOrszagTable().getSelectedRow();
    }
}

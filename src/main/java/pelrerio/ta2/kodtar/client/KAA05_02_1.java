/*
 * Edit popup for a single FEOR item (code, name, validity start, invalidation-marking date, with
 * the validity end and the audit data shown read-only). Depending on getOperation() it creates,
 * modifies or invalidates the item. setUserdefinedOperation or setDefaultValues prepare the
 * fields, and setValues fills them from feorInfo, which feorInfoRefresh loads using the parent
 * frame's key. On the Rögzít button, actionPerformed asks for confirmation, runs validateFrame,
 * calls the matching KAA05_02BfClient method and writes the returned FeorRec into the parent's
 * FEOR table before closing. feorInfo is the shared state: it carries the stored key, modifier and
 * modification time into the update calls, and closeFrameAccepting compares the screen against it
 * to detect unsaved edits.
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
import pelrerio.ta2.kodtar.FeorInfo;
import pelrerio.ta2.kodtar.FeorRec;
import pelrerio.ta2.kodtar.FeorReszletesAdatFrissitesBf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 * KAA05_02 popup ablaka. Az ablak ellenorzi, hogy a megadott datumok
 * formailag helyesek-e. Aktualis datum ertekkel indul az ervenytelenre
 * kijeloles datuma, ha ervenyteleniteshez nyitjak meg.
 */
public class KAA05_02_1 extends JdvFrame implements ActionListener {
    // Operation definiciok
    public static final int OPERATION_ERVENYTELENIT = 101; /* torles/sztorno */
    /**
     * Operation codes, next to the inherited OPERATION_NEW and OPERATION_VIEW, used by the switch
     * in actionPerformed and by validateFrame, setValues and setUserdefinedOperation. Invalidation
     * leaves only the invalidation date editable. Modification leaves everything editable except
     * the code.
     */
    public static final int OPERATION_MODOSITAS = 102; /* modositas */

    //Log
    private static final Category log = Category.getInstance(KAA05_02_1.class);

    //Form attributumai
    private KAA05_02BfClient feorClient = new KAA05_02BfClient();	/* A FEOR kodokhoz tartozo client oldal */
    //
    private FeorInfo feorInfo = new FeorInfo();										/* FEOR alapdata */
    /******************************************************************/
    /* Form kozos Framework komponensek                               */
    /*                                                                */
    private JdvPanel jdvPanel1;
    /**
     * Back button that closes the frame; closeFrameAccepting decides whether that close may
     * proceed.
     */
    private JdvButtonVissza jdvButtonVissza1;
    private JdvButtonHelp jdvButtonHelp1;
    /**
     * Status bar: the constructor sets the frame identifier shown on it, setUserdefinedOperation
     * writes the operation name into its remark, and setDefaultValues reads the user name label
     * from it.
     */
    private JdvStatusBarPanel jdvStatusBarPanel1;
    /*                                                                */
    /******************************************************************/

    /******************************************************************/
    /* Form-ra felrakott komponensek                                  */
    /*                                                                */
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    /**
     * FEOR code, at most 4 characters; it is the key sent to every client call and is disabled in
     * modification mode so the key cannot change.
     */
    private JdvTextField feorSzamTextField;
    private JdvLabel jdvLabel4;
    /**
     * FEOR name, at most 100 characters; required by validateFrame.
     */
    private JdvTextField feorMegnevezesTextField;
    private JdvLabel jdvLabel6;
    /**
     * Validity start; in modification mode setValues preloads today, and the stored start kept in
     * feorInfo is sent alongside it to updateFeor.
     */
    private JdvDatePanel ervKezdDatePanel;
    /**
     * Validity end, created disabled; it is only displayed from feorInfo and never sent to the
     * client.
     */
    private JdvDatePanel ervVegeDatePanel;
    /*                                                                */
    /******************************************************************/


    /* Creates new form KAA05_02_1 */
    public KAA05_02_1() {
        // Form komponenseinek inicializalasa
        initComponents();
        // Form read only attributumainak beallitasa
        jdvStatusBarPanel1.setFrame("KAA05-02.1");
        // Egyeb labelre (megjegyzes) kerulo tovabbi szoveg            
        jdvStatusBarPanel1.setEgyeb("");

        // A kovetkezo objektumok bevitelereszerkesztesere szolgalnak!!!
        addEditableField(feorSzamTextField);
        // Registers the input components with the frame's editable-field set; the
        // invalidation-date panel used here is declared in the generated variables block at the
        // end of the class.
        addEditableField(feorMegnevezesTextField);
        addEditableField(ervKezdDatePanel);
        addEditableField(ervtelenreKijelolesDatePanel);
        addEditableField(ervVegeDatePanel);
        // a rogzit gomb miatt!!!
        addEditableField(rogzitButton);
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the whole form: a white null-layout main panel with the input fields, a
        // lowered-bevel panel of read-only audit data, a button bar, and the status bar at the
        // bottom. Because the main and audit panels have a null layout, every component added to
        // them needs its own setBounds, or it stays at zero size and does not appear.
        jdvPanel1 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        feorSzamTextField = new JdvTextField();
        feorMegnevezesTextField = new JdvTextField();
        ervKezdDatePanel = new JdvDatePanel();
        ervtelenreKijelolesDatePanel = new JdvDatePanel();
        ervVegeDatePanel = new JdvDatePanel();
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
        // This frame is the only listener on Rögzít; actionPerformed still checks the action
        // command before acting.
        rogzitButton.addActionListener(this);
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        jdvLabel3 = new JdvLabel();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();

        setTitle("FEOR tétel");
        setName("KAA05_02_1");
        // Closing the window through the title bar runs exitForm, which hands focus back to the
        // parent's FEOR table.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jdvPanel1.setBackground(Color.white);
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Érvényesség vége");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(570, 140, 130, 19);

        jdvLabel2.setText("* FEOR kód");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(145, 20, 85, 19);

        jdvLabel4.setText("* FEOR megnevezés");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(145, 75, 150, 19);

        jdvLabel6.setText("* Érvényesség kezdete");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(145, 140, 155, 19);

        // The 4-character limit is enforced by the text field itself, so validateFrame only checks
        // for emptiness, not length.
        feorSzamTextField.setMaxNrOfChars(4);
        jdvPanel1.add(feorSzamTextField);
        feorSzamTextField.setBounds(145, 40, 70, 25);

        feorMegnevezesTextField.setMaxNrOfChars(100);
        jdvPanel1.add(feorMegnevezesTextField);
        feorMegnevezesTextField.setBounds(145, 95, 540, 25);

        jdvPanel1.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(145, 160, 89, 26);

        jdvPanel1.add(ervtelenreKijelolesDatePanel);
        ervtelenreKijelolesDatePanel.setBounds(345, 160, 89, 26);

        // The end-date panel is display-only from creation; the audit-panel date fields and the
        // checkbox below are created disabled in the same way.
        ervVegeDatePanel.setEnabled(false);
        jdvPanel1.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(565, 160, 89, 26);

        // Information panel: creator, modifier, approver and invalidation approver with their
        // dates, all filled by setValues or setDefaultValues and never read back.
        jdvPanel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jdvPanel2.setLayout(null);

        jdvLabel7.setText("Tájékoztató adatok:");
        jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel7);
        jdvLabel7.setBounds(55, 5, 145, 19);

        jdvLabel8.setText("Létrehozó ügyintéző");
        jdvPanel2.add(jdvLabel8);
        jdvLabel8.setBounds(55, 25, 135, 19);

        jdvLabel9.setText("Módosító ügyintéző");
        jdvPanel2.add(jdvLabel9);
        jdvLabel9.setBounds(55, 70, 135, 19);

        jdvLabel10.setText("Jóváhagyva:");
        jdvPanel2.add(jdvLabel10);
        jdvLabel10.setBounds(485, 115, 90, 19);

        jdvLabel11.setText("Jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel11);
        jdvLabel11.setBounds(55, 115, 140, 19);

        jdvLabel12.setText("Létrehozás dátuma");
        jdvPanel2.add(jdvLabel12);
        jdvLabel12.setBounds(310, 25, 130, 19);

        jdvLabel13.setText("Módosítás dátuma");
        jdvPanel2.add(jdvLabel13);
        jdvLabel13.setBounds(310, 70, 125, 19);

        jdvLabel14.setText("Jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel14);
        jdvLabel14.setBounds(310, 115, 140, 19);

        letrehozvaDatePanel.setEnabled(false);
        jdvPanel2.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(310, 45, 89, 26);

        modositvaDatePanel.setEnabled(false);
        jdvPanel2.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(310, 90, 89, 26);

        jovahagyvaCheckBox.setEnabled(false);
        jdvPanel2.add(jovahagyvaCheckBox);
        jovahagyvaCheckBox.setBounds(550, 135, 21, 21);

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
        jdvLabel16.setBounds(55, 160, 245, 19);

        jdvPanel2.add(ervJovahagyoConstField);
        ervJovahagyoConstField.setBounds(55, 180, 250, 25);

        ervJovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(ervJovahagyvaDatePanel);
        ervJovahagyvaDatePanel.setBounds(310, 180, 89, 26);

        jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel17);
        jdvLabel17.setBounds(310, 160, 240, 19);

        jdvPanel1.add(jdvPanel2);
        // The information panel sits below the date row of the main panel, and the button bar at y
        // 490 sits just below it.
        jdvPanel2.setBounds(90, 260, 615, 225);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        jdvPanel3.add(rogzitButton);

        jdvPanel3.add(jdvButtonVissza1);

        jdvPanel3.add(jdvButtonHelp1);

        jdvPanel1.add(jdvPanel3);
        jdvPanel3.setBounds(0, 490, 785, 35);

        jdvLabel3.setText("Érvénytelenre kijelölés dátum");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(345, 140, 200, 19);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel1, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    /** Ablak bezarasakor a szulo ablak FEOR tablajara kerul a fokusz */
    private void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Only a FeorReszletesAdatFrissitesBf parent can take the focus back; with any other
        // parent, closing does nothing extra.
        if (getParentFrame() instanceof FeorReszletesAdatFrissitesBf) {
            FeorReszletesAdatFrissitesBf f = (FeorReszletesAdatFrissitesBf) getParentFrame();
            f.focusFeorTable();
        }
    }//GEN-LAST:event_exitForm

    /**
     * A rogzit gomb esemenykezeloje
     *
     * @param e Az esemeny
     */
    public void actionPerformed(ActionEvent e) {
        // Acts only on the Rögzít button's command; other commands are ignored.
        if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
            // Confirmation comes before validation, so the user answers the question even if
            // validation then rejects the input; answering No leaves the form open unchanged.
            if (JdvMessage.yesNo(this, "Biztosan rögzíti?") == true) {
                if (validateFrame()) {
                    // Here the parent must be a KAA05_02; any other parent makes the cast throw
                    // ClassCastException.
                    KAA05_02 f = (KAA05_02) getParentFrame();
                    JdvQueryTableModel feorModel = (JdvQueryTableModel) f.getFeorTable().getModel(); // Tablazat lekerdezese
                    int opCode = getOperation(); // Milyen muvelet hajtodik vegre
                    FeorRec feorRec;
                    switch (opCode) {
                        // New item: the server call gets code, name, start, the optional
                        // invalidation date and the current user's id, and its returned record,
                        // not the screen values, fills the table row.
                        case OPERATION_NEW:
                            try {
                                feorRec = feorClient.insertFeor(feorSzamTextField.getText(),
                                        feorMegnevezesTextField.getText(),
                                        ervKezdDatePanel.getDate(),
                                        ervtelenreKijelolesDatePanel.getDate(),
                                        JdvClientSystem.getAktualisFelhasznalo().getId()
                                );

                                // A feor tabla bovitese az uj sorral
                                JdvQueryRow row = feorModel.getEmptyRow();
                                row.setCell("feor_szam", feorRec.getFeorSzam());                                
                                row.setCell("feor_megnevezes", feorRec.getFeorMegnevezes());
                                row.setCell("erv_kezd_datum", feorRec.getErvKezdDatum());
                                row.setCell("erv_vege_datum", feorRec.getErvVegeDatum());
                                row.setCell("ervtelenre_kijeloles_datum", feorRec.getErvtelenreKijelolesDatum());
                                row.setCell("jovahagyva_boo", feorRec.getJovahagyvaBoo());
                                row.setCell("modositas_ido", feorRec.getModositasIdo());
                                row.setCell("modosito", feorRec.getModosito());
                                
                                // The new row is appended to the parent table; the item is then
                                // read back into feorInfo using the returned key, before the
                                // parent's co-frame and this frame are closed.
                                f.getFeorTable().addRow(row);
                                // Az uj tetel adatainak visszaolvasasa az adatbazisbol
                                
                                feorInfo = feorClient.getFeorInfo(feorRec.getFeorSzam(), feorRec.getErvKezdDatum(), feorRec.getErvVegeDatum());

                                f.closeCoFrame();
                                closeFrame();
                            } catch (Exception ex) {
                                // Failures are logged. For a JdvBfException wrapping an
                                // SQLException with vendor error code 1, the code-specific message
                                // 1009 replaces the generic text.
                                boolean needMsg = true;
                                log.error("OPERATION_NEW", ex);
                                if (ex instanceof JdvBfException) { // DAO' egyes hibakodjainak lekezelese
                                    if (((JdvBfException) ex).getOriginalException() instanceof SQLException) {
                                        int i = ((SQLException)((JdvBfException) ex).getOriginalException()).getErrorCode();                                
                                        if (i == 1) {
                                            needMsg = false;
                                            JdvMessage.errorMsg(this, 1009); // "Ilyen tételt már rögzítettek korábban!"
                                        }                                            
                                    }
                                    // Any other JdvBfException shows the generic creation error
                                    // followed by the exception text.
                                    if (needMsg) {
                                        JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                                    }                                    
                                }
                            }
                            break;

                        // Invalidation sends the key start date, modifier and modification time as
                        // last loaded into feorInfo, not the screen values, so setValues must have
                        // run when the frame was opened. Only the invalidation date and the user
                        // id come from the screen.
                        case OPERATION_ERVENYTELENIT:
                            try {
                                feorRec = feorClient.Ervenytelenites(feorSzamTextField.getText(),
                                        feorInfo.getErvKezdDatum(),
                                        feorInfo.getModosito(),
                                        feorInfo.getModositasIdo(),
                                        ervtelenreKijelolesDatePanel.getDate(),
                                        JdvClientSystem.getAktualisFelhasznalo().getId()
                                );

                                // A kivalasztott sor frissitese
                                int i = f.getFeorTable().getSelectedRow();
                                JdvQueryRow row = feorModel.getRow(i);
                                row.setCell("feor_szam", feorRec.getFeorSzam());
                                row.setCell("feor_megnevezes", feorRec.getFeorMegnevezes());
                                row.setCell("erv_kezd_datum", feorRec.getErvKezdDatum());
                                row.setCell("erv_vege_datum", feorRec.getErvVegeDatum());
                                row.setCell("ervtelenre_kijeloles_datum", feorRec.getErvtelenreKijelolesDatum());
                                row.setCell("jovahagyva_boo", feorRec.getJovahagyvaBoo());
                                row.setCell("modositas_ido", feorRec.getModositasIdo());
                                row.setCell("modosito", feorRec.getModosito());

                                // Reloads feorInfo from the server using the parent's key; a
                                // JdvBfException thrown here lands in the catch below like a
                                // failed invalidation.
                                feorInfoRefresh();

                                closeFrame();
                            } catch (Exception ex) {
                                boolean needMsg = true;
                                // JdvNoDataFoundException means the record no longer exists, and
                                // it gets its own message instead of the generic one.
                                if (ex instanceof JdvNoDataFoundException) {
                                    needMsg = false;
                                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                                }
                                if (needMsg) {
                                    JdvMessage.errorMsg(this, "Hiba az érvénytelenítés során!" + ex.toString());
                                }
                            }
                            break;
                        case OPERATION_MODOSITAS:
                            try {
                                // Modification sends the new start date from the screen together
                                // with the stored start date, modifier and modification time from
                                // feorInfo, plus the user id and the invalidation date.
                                feorRec = feorClient.updateFeor(feorSzamTextField.getText(),
                                        feorMegnevezesTextField.getText(),
                                        ervKezdDatePanel.getDate(),
                                        feorInfo.getErvKezdDatum(),
                                        feorInfo.getModosito(),
                                        feorInfo.getModositasIdo(),
                                        JdvClientSystem.getAktualisFelhasznalo().getId(),
                                        ervtelenreKijelolesDatePanel.getDate()
                                );

                                // A kivalasztott sor frissitese
                                int i = f.getFeorTable().getSelectedRow();
                                // As with invalidation, this updates the selected parent row in
                                // place rather than adding a row for the new start date.
                                JdvQueryRow row = feorModel.getRow(i);

                                row.setCell("feor_szam", feorRec.getFeorSzam());
                                row.setCell("feor_megnevezes", feorRec.getFeorMegnevezes());
                                row.setCell("erv_kezd_datum", feorRec.getErvKezdDatum());
                                row.setCell("erv_vege_datum", feorRec.getErvVegeDatum());
                                row.setCell("ervtelenre_kijeloles_datum", feorRec.getErvtelenreKijelolesDatum());
                                row.setCell("jovahagyva_boo", feorRec.getJovahagyvaBoo());
                                row.setCell("modositas_ido", feorRec.getModositasIdo());
                                row.setCell("modosito", feorRec.getModosito());
                                
                                feorInfoRefresh();

                                closeFrame();
                            } catch (Exception ex) {
                                // Same error handling as invalidation: a missing record has its
                                // own message, and every other failure shows the generic
                                // modification error with the exception text.
                                boolean needMsg = true;
                                if (ex instanceof JdvNoDataFoundException) {
                                    needMsg = false;
                                    JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                                }
                                if (needMsg) {
                                    JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                                }
                            }
                            break;
                    }
                }
            }

        }
    }

    /**
     * A bevitt adatok ellenorzese es hibauzenetek.
     */
    public boolean validateFrame() {
        // Checks run in a fixed order and stop at the first failure, which shows a message, moves
        // focus to the offending field and returns false. Presence is checked before format, and
        // format before any date comparison, so the comparisons below only ever see a filled,
        // valid start date.
        if (feorSzamTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "A kódérték", 1006);
            feorSzamTextField.requestFocus();
            feorSzamTextField.requestDefaultFocus();
            return false;
        }

        if (feorMegnevezesTextField.isEmpty()) {
            //"mezo megadasa szukseges"
            JdvMessage.errorMsg(this, "A megnevezés", 1006);
            feorMegnevezesTextField.requestFocus();
            feorMegnevezesTextField.requestDefaultFocus();
            return false;
        }

        if (ervKezdDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
            ervKezdDatePanel.requestFocustoFirstField();
            return false;
        }

        if (!ervKezdDatePanel.isValidDatum()) {
            // Message 100 with the field name reports a start date that is not a well-formed date.
            JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
            ervKezdDatePanel.requestFocustoFirstField();
            return false;
        }

        // For a new item, a start date earlier than today is rejected (for example, yesterday
        // compares as -1). Today or later passes.
        if (getOperation() == OPERATION_NEW) {
            if (ervKezdDatePanel.compareToToday() == -1) {
                JdvMessage.errorMsg(this, 1007);
                ervKezdDatePanel.requestFocustoFirstField();
                return false;
            }
            
        // The uniqueness of code plus start date is then asked of the server. A non-unique answer
        // shows message 1062, and any exception blocks saving with its own message instead of
        // letting it through.
        try {
            boolean Egyedi =feorClient.Egyediseg(feorSzamTextField.getText(),ervKezdDatePanel.getDate());
                if(Egyedi != true){
                    //Nem egyedi
                    JdvMessage.errorMsg(this, 1062);
                    feorSzamTextField.requestDefaultFocus();
                    return false;
                }
            } catch (Exception ex) {
                //Ha hiba van.
                JdvMessage.errorMsg(this, "Egyediség vizsgálat sikertelen!");
                return false;
            }
         }

        if (getOperation() == OPERATION_MODOSITAS) {

            // In modification mode the new start must not precede the stored one. Equal dates
            // compare as 0 and pass, so the same start as before is allowed.
            if (ervKezdDatePanel.compareToJdvDate(feorInfo.getErvKezdDatum()) == -1) {
                //"A módosítás dátuma nem lehet korábbi, mint az érvényesség kezdete!"
                JdvMessage.errorMsg(this, 1043);
                ervKezdDatePanel.requestFocustoFirstField();
                return false;
            }
        }

        //tobbi hibauzenet...
        if ((!ervtelenreKijelolesDatePanel.isValidDatum()) && (!ervtelenreKijelolesDatePanel.isEmpty())) {
            JdvMessage.errorMsg(this, 100, " ");
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }

        // Compared against the start panel, which was already validated above. Marking for
        // invalidation on the start day itself gives 0 and passes.
        if ((!ervtelenreKijelolesDatePanel.isEmpty()) && (ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1)) {
            //"Az érvénytelenre kijelölés dátuma nem lehet korábbi, mint az érvényesség kezdete!"
            JdvMessage.errorMsg(this, 1008);
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }

        // Today passes and only a past day fails; in invalidation mode setValues preloads today,
        // so the unchanged default is accepted.
        if ((!ervtelenreKijelolesDatePanel.isEmpty()) && (ervtelenreKijelolesDatePanel.compareToToday() == -1)) {
            //"Az érvénytelenre kijelölés dátuma nem lehet korábbi, mint a mai nap!"
            JdvMessage.errorMsg(this, 1010);
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
            return false;
        }

        return true;
    }

    public boolean closeFrameAccepting() {
        // View mode never asks. Other modes compare code, name, start and invalidation date with
        // feorInfo, and any difference triggers a No/Yes confirmation whose answer decides whether
        // closing proceeds.
        if (getOperation() != OPERATION_VIEW) {
            try {
                boolean ch = false;
                // In modification mode setValues puts today into the start panel, so whenever the
                // stored start is earlier, the start comparison is non-zero and the question
                // appears even without any typing.
                ch = (!feorSzamTextField.equalsText(feorInfo.getFeorSzam())) ||
                        (!feorMegnevezesTextField.equalsText(feorInfo.getFeorMegnevezes())) ||
                        (ervKezdDatePanel.compareToJdvDate(feorInfo.getErvKezdDatum()) != 0) ||
                        (ervtelenreKijelolesDatePanel.compareToJdvDate(feorInfo.getErvtelenreKijelolesDatum()) != 0);

                if (ch) {
                    return JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\n" +
                            "Valóban visszalép?");
                } else {
                    return true;
                }
            } catch (Exception e) {
                // Any exception during the comparison allows closing without asking.
                return true;
            }
        } else {
            return true;
        }
    }

    public void setValues() {
        try {
            // feorInfo is reloaded first, so every field below reflects the server's current data
            // for the parent's key.
            feorInfoRefresh();
            feorSzamTextField.setText(feorInfo.getFeorSzam());
            feorMegnevezesTextField.setText(feorInfo.getFeorMegnevezes());
            // Modification starts a new validity from today, so the start panel is preloaded with
            // today instead of the stored start.
            if (getOperation() == OPERATION_MODOSITAS) {
                ervKezdDatePanel.setDatum(new JdvDate(new Date()));
            } else {
                ervKezdDatePanel.setDatum(feorInfo.getErvKezdDatum());
            }
            ervVegeDatePanel.setDatum(feorInfo.getErvVegeDatum());
            // Invalidation preloads today as the invalidation date; other modes show the stored
            // value, which may be empty.
            if (getOperation() == OPERATION_ERVENYTELENIT) {
                ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
            } else {
                ervtelenreKijelolesDatePanel.setDatum(feorInfo.getErvtelenreKijelolesDatum());
            }

            letrehozoConstField.setText(feorInfo.getLetrehozoNeve());
            letrehozvaDatePanel.setDatum(feorInfo.getLetrehozasIdo());
            modositoConstField.setText(feorInfo.getModositoNeve());
            modositvaDatePanel.setDatum(feorInfo.getModositasIdo());

            // The approved flag is compared through its string form, so only a value printing as
            // "true" ticks the box, and null clears it.
            if (feorInfo.getJovahagyvaBoo() != null) {
                if (feorInfo.getJovahagyvaBoo().toString().equals("true")) {
                    jovahagyvaCheckBox.setSelected(true);
                } else {
                    jovahagyvaCheckBox.setSelected(false);
                }
            } else {
                jovahagyvaCheckBox.setSelected(false);
            }

            jovahagyoConstField.setText(feorInfo.getJovahagyoNeve());
            jovahagyvaDatePanel.setDatum(feorInfo.getJovahagyasIdo());
            ervJovahagyoConstField.setText(feorInfo.getJovahagyoErvNeve());
            ervJovahagyvaDatePanel.setDatum(feorInfo.getJovahagyasErvIdo());
        } catch (JdvBfException e) {
            e.printStackTrace();
            // Only a missing record gets a dialog; other JdvBfExceptions just print their stack
            // trace and leave the fields as far as they were filled.
            if (e instanceof JdvNoDataFoundException) {
                JOptionPane.showMessageDialog(this, "Nincs meg a kód!", "üzenet", JOptionPane.ERROR_MESSAGE);
            }

        }
    }

    public void feorInfoRefresh() throws JdvBfException {
        // Uses the parent's code, start and end date as the key. With any other parent, feorInfo
        // keeps its previous value.
        if (getParentFrame() instanceof FeorReszletesAdatFrissitesBf) {
            FeorReszletesAdatFrissitesBf f = (FeorReszletesAdatFrissitesBf) getParentFrame();
            feorInfo = feorClient.getFeorInfo(f.getFeorSzam(), f.getErvKezdDatum(), f.getErvVegeDatum());
        }
    }

    public void setDefaultValues() {
        // Defaults for a new item, applied only under a FeorReszletesAdatFrissitesBf parent: the
        // status bar's user name becomes creator and modifier, and today becomes the creation,
        // modification and start date.
        if (getParentFrame() instanceof FeorReszletesAdatFrissitesBf) {
            FeorReszletesAdatFrissitesBf f = (FeorReszletesAdatFrissitesBf) getParentFrame();
            letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
            modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
            letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
            modositvaDatePanel.setDatum(new JdvDate(new Date()));
            ervKezdDatePanel.setDatum(new JdvDate(new Date()));
        }
    }

    public void setUserdefinedOperation(int operation) {
        // Invalidation: everything is disabled first and then only the invalidation date and
        // Rögzít are re-enabled. This order matters, because calling enableAllFields(false) last
        // would lock the button too.
        if (operation == OPERATION_ERVENYTELENIT /*torles/sztorno*/) {
            if ((isOperationLabelVisibled()) && (getSBPanel() != null)) {
                getSBPanel().setMegj("Érvénytelenítés");
            }
            enableAllFields(false);

            ervtelenreKijelolesDatePanel.setEnabled(true);
            rogzitButton.setEnabled(true); // Feltetelezve, hogy egy gomb van
            setValues();
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        }
        // Modification: every field is enabled and then the code field alone is disabled;
        // setValues then fills the form. Operation codes other than the two handled here are
        // ignored.
        if (operation == OPERATION_MODOSITAS /*modositas*/) {
            if ((isOperationLabelVisibled()) && (getSBPanel() != null)) {
                getSBPanel().setMegj("Módosítás");
            }
            enableAllFields(true);

            feorSzamTextField.setEnabled(false);

            setValues();
        }
    }

    //
    // Visszakeri a kivalasztott sor indexet az FEOR table-bol
    //
    int getSelectedFeorRow() {
        // Like actionPerformed, this requires a KAA05_02 parent and returns that parent table's
        // current selection index.
        KAA05_02 f = (KAA05_02) getParentFrame();
        return f.getFeorTable().getSelectedRow();
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvDatePanel ervtelenreKijelolesDatePanel;
    private pelrerio.jdvt.gui.JdvCheckBox jovahagyvaCheckBox;
    private pelrerio.jdvt.gui.JdvConstField letrehozoConstField;
    private pelrerio.jdvt.gui.JdvConstField modositoConstField;
    private pelrerio.jdvt.gui.JdvConstField jovahagyoConstField;
    private pelrerio.jdvt.gui.JdvConstField ervJovahagyoConstField;
    private pelrerio.jdvt.gui.JdvDatePanel jovahagyvaDatePanel;
    private pelrerio.jdvt.gui.JdvButton rogzitButton;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel10;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel12;
    private pelrerio.jdvt.gui.JdvDatePanel modositvaDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel13;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel14;
    private pelrerio.jdvt.gui.JdvDatePanel letrehozvaDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel9;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel2;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel16;
    private pelrerio.jdvt.gui.JdvDatePanel ervJovahagyvaDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel17;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    // End of variables declaration//GEN-END:variables

}

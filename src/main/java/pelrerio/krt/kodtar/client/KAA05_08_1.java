/*
 * Shows a fixed-layout Swing window for one code-table entry, used to create it, change its name
 * and validity start, or set a date that marks it invalid. The operation comes from the base
 * frame's operation setting. setUserdefinedOperation or setDefaultValues fill the fields, reading
 * details through kodtarClient into kodtarInfo using the key the parent frame reports. Pressing
 * the record button asks for confirmation, runs validateFrame, calls the matching kodtarClient
 * method and copies the returned record into the parent's code table. kodtarInfo is the shared
 * state: it supplies the previous modifier and modification time sent back on update and
 * invalidation, and it is the baseline closeFrameAccepting compares against to find unsaved edits.
 */
package pelrerio.krt.kodtar.client;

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
import pelrerio.krt.kodtar.KrtKodtarInfo;
import pelrerio.krt.kodtar.KrtKodtarRec;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * The frame is its own listener for the record button; OPERATION_NEW and OPERATION_VIEW are
 * inherited operation codes used alongside the two declared below.
 */
public class KAA05_08_1 extends JdvFrame implements ActionListener {
    private static final Category log = Category.getInstance(KAA05_08_1.class);

    /**
     * Operation code for invalidation; setUserdefinedOperation and the record button's switch both
     * branch on it.
     */
    public static final int OPERATION_ERVENYTELENIT = 101;
    /**
     * Operation code for modification; in this mode the code value field stays disabled while name
     * and validity start can be edited.
     */
    public static final int OPERATION_MODOSITAS = 102;

    /**
     * Single back-end client used for insert, update, invalidation, the uniqueness check and
     * detail lookups.
     */
    private KrtKodtarClient kodtarClient = new KrtKodtarClient();
    /**
     * Details of the entry being edited. They are replaced by each kodtarInfoRefresh and after a
     * successful insert. Their modifier and modification time go back to updateKod and
     * Ervenytelenites, and closeFrameAccepting compares the visible fields against them.
     */
    private KrtKodtarInfo kodtarInfo = new KrtKodtarInfo();

    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvPanel jdvPanel1;
    private JdvConstField kcsopConstField;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel6;
    private JdvTextField kodTextField;
    private JdvTextField kodNevTextField;
    private JdvDatePanel ervKezdDatePanel;
    private JdvDatePanel ervVegeDatePanel;
    private JdvPanel jdvPanel2;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvDatePanel modositvaDatePanel;
    private JdvCheckBox jovahagyvaCheckBox;
    private JdvDatePanel jovahagyvaDatePanel;
    private JdvConstField letrehozoConstField;
    private JdvConstField modositoConstField;
    private JdvConstField jovahagyoConstField;
    private JdvLabel jdvLabel16;
    private JdvConstField ervJovahagyoConstField;
    private JdvDatePanel ervJovahagyvaDatePanel;
    private JdvLabel jdvLabel17;
    private JdvPanel jdvPanel3;
    private JdvButton rogzitButton;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvLabel jdvLabel5;
    private JdvDatePanel ervtelenreKijelolesDatePanel;

    /**
     * Builds the widgets, names the screen in the status bar and registers the inputs with the
     * base frame so enableAllFields can switch them together.
     */
    public KAA05_08_1() {
        initComponents();
        jdvStatusBarPanel1.setFrame("KAA05-08.1");
        jdvStatusBarPanel1.setEgyeb("");
        // Szerkeszthető mezôk beállítása:
        addEditableField(kodTextField);
        addEditableField(kodNevTextField);
        addEditableField(ervKezdDatePanel);
        addEditableField(ervVegeDatePanel);
        // The record button is in the same editable set as the inputs; invalidation mode
        // re-enables it explicitly after enableAllFields(false).
        addEditableField(rogzitButton);
    }

    /**
     * Creates every widget and places it with absolute pixel bounds: inputs sit directly in
     * jdvPanel1, read-only audit data in the bevelled jdvPanel2, and buttons in jdvPanel3.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
                 //GEN-HEADEREND:initComponents
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        kcsopConstField = new JdvConstField();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        kodTextField = new JdvTextField();
        kodNevTextField = new JdvTextField();
        ervKezdDatePanel = new JdvDatePanel();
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
        // actionPerformed tells this button apart from other sources by comparing action commands.
        rogzitButton.addActionListener(this);
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        jdvLabel5 = new JdvLabel();
        ervtelenreKijelolesDatePanel = new JdvDatePanel();

        setTitle("Összevont kódtár tétel");
        setName("KAA05_08_1");
        // Only windowClosed is handled, so focus goes back to the parent's table once the frame is
        // gone.
        addWindowListener(new WindowAdapter() {
                              public void windowClosed(WindowEvent evt)
                              {
                                  exitForm(evt);
                              }
                          }
        );

        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // With a null layout each child needs an explicit setBounds call; a child added without
        // bounds stays zero-sized and invisible.
        jdvPanel1.setLayout(null);

        kcsopConstField.setPreferredSize(new Dimension(560, 25));
        jdvPanel1.add(kcsopConstField);
        kcsopConstField.setBounds(145, 25, 560, 25);

        jdvLabel1.setText("Érvényesség vége");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(565, 165, 117, 20);

        jdvLabel2.setText("Kódcsoport");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(145, 5, 72, 20);

        jdvLabel3.setText("* Kódérték");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(145, 50, 66, 20);

        jdvLabel4.setText("* Megnevezés");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(145, 95, 88, 20);

        jdvLabel6.setText("* Érvényesség kezdete");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(145, 165, 144, 20);

        // Code value: at most 80 characters, kept in upper case by the field.
        kodTextField.setMaxNrOfChars(80);
        kodTextField.setUpperCase(true);
        jdvPanel1.add(kodTextField);
        kodTextField.setBounds(145, 70, 180, 24);

        kodNevTextField.setMaxNrOfChars(100);
        jdvPanel1.add(kodNevTextField);
        kodNevTextField.setBounds(145, 115, 560, 24);

        jdvPanel1.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(145, 185, 87, 26);

        // End of validity starts disabled and is only filled from kodtarInfo. It is never passed
        // to kodtarClient, but because the constructor registers it as editable, enableAllFields
        // may change its enabled state.
        ervVegeDatePanel.setEnabled(false);
        jdvPanel1.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(565, 185, 87, 26);

        jdvPanel2.setLayout(null);

        jdvPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jdvLabel7.setText("Tájékoztató adatok:");
        jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel7);
        jdvLabel7.setBounds(55, 5, 134, 20);

        jdvLabel8.setText("Létrehozó ügyintéző");
        jdvPanel2.add(jdvLabel8);
        jdvLabel8.setBounds(55, 25, 127, 20);

        jdvLabel9.setText("Módosító ügyintéző");
        jdvPanel2.add(jdvLabel9);
        jdvLabel9.setBounds(55, 70, 122, 20);

        jdvLabel10.setText("Jóváhagyva:");
        jdvPanel2.add(jdvLabel10);
        jdvLabel10.setBounds(500, 115, 79, 20);

        jdvLabel11.setText("Jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel11);
        jdvLabel11.setBounds(55, 115, 132, 20);

        jdvLabel12.setText("Létrehozás dátuma");
        jdvPanel2.add(jdvLabel12);
        jdvLabel12.setBounds(310, 25, 121, 20);

        jdvLabel13.setText("Módosítás dátuma");
        jdvPanel2.add(jdvLabel13);
        jdvLabel13.setBounds(310, 70, 116, 20);

        jdvLabel14.setText("Jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel14);
        jdvLabel14.setBounds(305, 115, 126, 20);

        // Creation, modification and approval dates are display-only audit data filled by
        // setValues or setDefaultValues.
        letrehozvaDatePanel.setEnabled(false);
        jdvPanel2.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(310, 45, 87, 26);

        modositvaDatePanel.setEnabled(false);
        jdvPanel2.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(310, 90, 87, 26);

        // The approval box is disabled and only mirrors the stored flag; its listener method does
        // nothing.
        jovahagyvaCheckBox.setEnabled(false);
        jovahagyvaCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                jovahagyvaCheckBoxActionPerformed(evt);
            }
        }
        );

        jdvPanel2.add(jovahagyvaCheckBox);
        jovahagyvaCheckBox.setBounds(540, 135, 21, 21);

        jovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(jovahagyvaDatePanel);
        jovahagyvaDatePanel.setBounds(310, 135, 87, 26);

        jdvPanel2.add(letrehozoConstField);
        letrehozoConstField.setBounds(55, 45, 250, 25);

        jdvPanel2.add(modositoConstField);
        modositoConstField.setBounds(55, 90, 250, 25);

        jdvPanel2.add(jovahagyoConstField);
        jovahagyoConstField.setBounds(55, 135, 250, 25);

        jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel16);
        jdvLabel16.setBounds(55, 160, 235, 20);

        jdvPanel2.add(ervJovahagyoConstField);
        ervJovahagyoConstField.setBounds(55, 180, 250, 25);

        ervJovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(ervJovahagyvaDatePanel);
        ervJovahagyvaDatePanel.setBounds(310, 180, 87, 26);

        jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel17);
        jdvLabel17.setBounds(310, 160, 225, 20);

        // The audit panel is nested inside the main null-layout panel below the input rows.
        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(90, 245, 615, 225);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        jdvPanel3.add(rogzitButton);

        jdvPanel3.add(jdvButtonVissza1);

        jdvPanel3.add(jdvButtonHelp1);

        jdvPanel1.add(jdvPanel3);
        jdvPanel3.setBounds(5, 485, 785, 35);

        jdvLabel5.setText("Érvénytelenre Kijelölés dátuma");
        jdvPanel1.add(jdvLabel5);
        jdvLabel5.setBounds(355, 165, 195, 20);

        jdvPanel1.add(ervtelenreKijelolesDatePanel);
        ervtelenreKijelolesDatePanel.setBounds(355, 185, 87, 26);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

        // pack computes preferred sizes, then the fixed 800x600 size overrides them and the frame
        // is centred; for a 1920x1080 screen the origin is (1920-800)/2 = 560, (1080-600)/2 = 240.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

//GEN-END:initComponents

    private void exitForm(WindowEvent evt) // GEN-FIRST:event_exitForm
    {
        // Focus only returns to the parent's code table when the parent implements the
        // detail-refresh interface; with any other parent, closing does nothing extra.
        if (getParentFrame() instanceof KodtarReszletesAdatFrissitesInterface) {
            KodtarReszletesAdatFrissitesInterface f = (KodtarReszletesAdatFrissitesInterface)getParentFrame();
            f.focusKodtarTable();
        }
    } // GEN-LAST:event_exitForm

    /**
     * Empty handler; the box is disabled, so user clicks should not reach it.
     */
    private void jovahagyvaCheckBoxActionPerformed(ActionEvent evt) // GEN-FIRST:event_jovahagyvaCheckBoxActionPerformed
    {
    }

    /**
     * Saving runs in three steps: confirmation, validateFrame, then the branch for getOperation. A
     * different action command, or an operation outside the three cases such as view, does
     * nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
            if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
                if (validateFrame()) {
                    // The save path casts the parent directly to KAA05_08, so a different parent
                    // type throws ClassCastException here; exitForm and kodtarInfoRefresh instead
                    // test for the interface.
                    KAA05_08 f = (KAA05_08)getParentFrame();
                    JdvQueryTableModel kodtarModel = (JdvQueryTableModel)f.getKtarTable().getModel();
                    JdvQueryTableModel kodcsopModel = (JdvQueryTableModel)f.getKcsopTable().getModel();
                    KrtKodtarRec kodtarRec;
                    String kodcsoport;
                    int opCode = getOperation();
                    switch (opCode) {
                    case OPERATION_NEW : // új felvitel
                        // The code group is taken from the row currently selected in the parent's
                        // group table, so that selection must still hold the group being edited.
                        kodcsoport = kodcsopModel.getValueAt(f.getKcsopTable().getSelectedRow(),
                            "kodcsoport").toString();
                        try {
                            // The insert sends the group, typed code and name, the validity start,
                            // the optional invalidation-marking date and the current user's id,
                            // and returns the stored record.
                            kodtarRec = kodtarClient.insertKod(kodcsoport,
                                kodTextField.getText(),
                                kodNevTextField.getText(),
                                ervKezdDatePanel.getDate(),
                                ervtelenreKijelolesDatePanel.getDate(),
                                JdvClientSystem.getAktualisFelhasznalo().getId(),
                                "");

                            // The new table row is built from the returned record, so it shows the
                            // stored values, including the server-set modifier and time, rather
                            // than the typed text.
                            JdvQueryRow row = kodtarModel.getEmptyRow();
                            row.setCell("kod", kodtarRec.getKod());
                            row.setCell("megnevezes", kodtarRec.getMegnevezes());
                            row.setCell("erv_kezd_datum", kodtarRec.getErvKezdDatum());
                            row.setCell("erv_vege_datum", kodtarRec.getErvVegeDatum());
                            row.setCell("ervtelenre_kijeloles_datum", kodtarRec.getErvtelenreKijelolesDatum());
                            row.setCell("modosito", kodtarRec.getModosito());
                            row.setCell("modositas_ido", kodtarRec.getModositasIdo());

                            f.getKtarTable().addRow(row);

                            // Reloads full details for the new entry by group, code and validity
                            // start before both frames close.
                            kodtarInfo = kodtarClient.getKodInfo(kodtarRec.getKcsKodcsoport(),
                                kodtarRec.getKod(),
                                kodtarRec.getErvKezdDatum());
                            // Asks the parent to close its co-frame first, then closes this frame.
                            f.closeCoFrame();
                            closeFrame();
                        } catch (Exception ex) {
                            boolean needMsg = true;
                            // Every insert failure is logged before any message is chosen.
                            log.error("OPERATION_NEW", ex);
                            if (ex instanceof JdvBfException) {
                                // A wrapped SQLException with error code 1 is the unique-key case.
                                // It shows message 1009, the same code validateFrame uses when
                                // Egyediseg reports a duplicate, so a duplicate that appears
                                // between the check and the insert gets the same message.
                                if (((JdvBfException)ex).getOriginalException() instanceof SQLException) {
                                    //ORA-00001: unique constraint violated
                                    int i = ((SQLException)((JdvBfException)ex).getOriginalException()).
                                        getErrorCode();
                                    if (i == 1) {
                                        needMsg = false;
                                        JdvMessage.errorMsg(this, 1009); // Egyedisegi Szabally Serul
                                    }
                                }
                                // A JdvBfException that is not a unique-key violation is shown
                                // with the exception text appended.
                                if (needMsg)

                                    JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                            }
                        }

                        break;
                    case OPERATION_ERVENYTELENIT:

                        kodcsoport = kodcsopModel.getValueAt(f.getKcsopTable().getSelectedRow(),
                            "kodcsoport").toString();
                        try {
                            // Invalidation identifies the entry by the group, the code and the
                            // validity start loaded into kodtarInfo, and sends the loaded modifier
                            // and modification time with it; only the marking date and user id
                            // come from this screen.
                            kodtarRec = kodtarClient.Ervenytelenites(kodcsoport,
                                kodTextField.getText(),
                                kodtarInfo.getErvKezdDatum(),
                                kodtarInfo.getModosito(),
                                kodtarInfo.getModositasIdo(),
                                ervtelenreKijelolesDatePanel.getDate(),
                                JdvClientSystem.getAktualisFelhasznalo().getId());

                            // The parent's selected code-table row is overwritten in place, so
                            // that selection must still point at the entry this frame was opened
                            // for.
                            int j = f.getKtarTable().getSelectedRow();
                            JdvQueryRow row = kodtarModel.getRow(j);
                            row.setCell("kod", kodtarRec.getKod());
                            row.setCell("megnevezes", kodtarRec.getMegnevezes());
                            row.setCell("erv_kezd_datum", kodtarRec.getErvKezdDatum());
                            row.setCell("erv_vege_datum", kodtarRec.getErvVegeDatum());
                            row.setCell("ervtelenre_kijeloles_datum", kodtarRec.getErvtelenreKijelolesDatum());
                            row.setCell("modosito", kodtarRec.getModosito());
                            row.setCell("modositas_ido", kodtarRec.getModositasIdo());

                            // Re-reads kodtarInfo so it matches the stored record after the
                            // change.
                            kodtarInfoRefresh();

                            closeFrame();
                        } catch (Exception ex) {
                            boolean needMsg = true;

                            // JdvNoDataFoundException means the entry could not be found any more;
                            // the message reports it as already deleted.
                            if (ex instanceof JdvNoDataFoundException) {
                                JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                            }

                            if (needMsg) {
                                JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                            }
                        }
                        break;
                    case OPERATION_MODOSITAS:
                        kodcsoport = kodcsopModel.getValueAt(f.getKcsopTable().getSelectedRow(),
                            "kodcsoport").toString();
                        try {
                            // The update passes both the new validity start from the panel and the
                            // old one from kodtarInfo, so the start can change. The code comes
                            // from the disabled code field, which setValues filled from
                            // kodtarInfo.
                            kodtarRec = kodtarClient.updateKod(kodcsoport,
                                kodTextField.getText(),
                                kodtarInfo.getModosito(),
                                kodtarInfo.getModositasIdo(),
                                kodNevTextField.getText(),
                                ervKezdDatePanel.getDate(),
                                kodtarInfo.getErvKezdDatum(),
                                ervtelenreKijelolesDatePanel.getDate(),
                                JdvClientSystem.getAktualisFelhasznalo().getId(),
                                "");
                            // As with invalidation, the selected parent row is rewritten from the
                            // returned record rather than the typed values.
                            int j = f.getKtarTable().getSelectedRow();
                            JdvQueryRow row = kodtarModel.getRow(j);
                            row.setCell("kod", kodtarRec.getKod());
                            row.setCell("megnevezes", kodtarRec.getMegnevezes());
                            row.setCell("erv_kezd_datum", kodtarRec.getErvKezdDatum());
                            row.setCell("erv_vege_datum", kodtarRec.getErvVegeDatum());
                            row.setCell("ervtelenre_kijeloles_datum", kodtarRec.getErvtelenreKijelolesDatum());
                            row.setCell("modosito", kodtarRec.getModosito());
                            row.setCell("modositas_ido", kodtarRec.getModositasIdo());

                            // Keeps kodtarInfo in step with the updated record.
                            kodtarInfoRefresh();

                            closeFrame();
                        } catch (Exception ex) {
                            boolean needMsg = true;

                            // A vanished entry gets the already-deleted message.
                            if (ex instanceof JdvNoDataFoundException) {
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
     * Checks run in a fixed order and stop at the first failure. Each failure shows a message,
     * moves focus to the offending field and returns false. Numeric arguments are message codes
     * resolved by JdvMessage.
     */
    public boolean validateFrame()
    {

        if (kodTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "A kódérték", 1006);
            kodTextField.requestFocus();
            return false;
        }

        if (kodNevTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "A megnevezés", 1006);
            kodNevTextField.requestFocus();
            return false;
        }

        if (ervKezdDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
            ervKezdDatePanel.requestFocustoFirstField();

            return false;
        }
        // The format check follows the empty check, so a blank start reports 'required' and not
        // 'invalid'.
        if (!ervKezdDatePanel.isValidDatum()) {
            JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
            ervKezdDatePanel.requestFocustoFirstField();

            return false;
        }
        // For a new entry the start may not be before today, where compareToToday returns -1. The
        // server then checks that group, code and start are not already taken.
        if (getOperation() == OPERATION_NEW) {
            if (ervKezdDatePanel.compareToToday() == -1) {
                JdvMessage.errorMsg(this, 1007);
                ervKezdDatePanel.requestFocustoFirstField();

                return false;
            }

            try {
                // This check uses the group text in kcsopConstField, which setDefaultValues copied
                // from the parent's group.
                boolean egyedi = kodtarClient.Egyediseg(kcsopConstField.getText(),
                    kodTextField.getText(),
                    ervKezdDatePanel.getDate());
                if (!egyedi) {
                    JdvMessage.errorMsg(this, 1009);
                    kodTextField.requestDefaultFocus();
                    return false;
                }
            } catch (Exception ex) {
                // If the check itself fails, saving is blocked rather than assuming the entry is
                // unique.
                JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
                return false;
            }
        }
        //kisebb a kezdo dátum nem kivánatos
        if (getOperation() == OPERATION_MODOSITAS) {
            // When modifying, the new start may not be earlier than the stored one. For example, a
            // start one day before the stored date gives -1 and is rejected; the same day gives 0
            // and passes.
            if (ervKezdDatePanel.compareToJdvDate(kodtarInfo.getErvKezdDatum()) == -1) {
                JdvMessage.errorMsg(this, 1043);
                ervKezdDatePanel.requestFocustoFirstField();
                return false;
            }

        }

        // A filled end date must not precede the start; an empty one skips the check.
        if (!ervVegeDatePanel.isEmpty()) {
            if (ervVegeDatePanel.compareTo(ervKezdDatePanel) == -1) {
                JdvMessage.errorMsg(this, 1008);
                ervVegeDatePanel.requestFocustoFirstField();

                return false;
            }
        }

/**Erv.telenre kijelolesi datum*/
        if ((!ervtelenreKijelolesDatePanel.isValidDatum() && (!ervtelenreKijelolesDatePanel.isEmpty()))) {
            // The invalidation-marking date is optional, but a filled value must be a valid date;
            // a blank field label is passed to the message.
            JdvMessage.errorMsg(this, 100, " ");
            ervtelenreKijelolesDatePanel.requestFocustoFirstField();

            return false;
        }
        //kisebb az érvényesség kezdöténél
        if ((!ervtelenreKijelolesDatePanel.isEmpty())) {
            // The marking date may not precede the validity start.
            if (ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1) {
                JdvMessage.errorMsg(this, 1008);
                ervtelenreKijelolesDatePanel.requestFocustoFirstField();

                return false;
            }
        }
        //nem lehet korábbi a mai dátumnál
        if ((!ervtelenreKijelolesDatePanel.isEmpty())) {
            // The marking date also may not lie before today. Because the previous check runs
            // first, a date that is before both the start and today reports 1008, not 1010.
            if (ervtelenreKijelolesDatePanel.compareToToday() == -1) {
                JdvMessage.errorMsg(this, 1010);
                ervtelenreKijelolesDatePanel.requestFocustoFirstField();
                return false;
            }

        }

        // Reached only when every check has passed.
        return true;
    }

    /**
     * Decides whether the frame may close. View mode always closes; otherwise the user is asked
     * only if the name, validity start or marking date differs from kodtarInfo.
     */
    public boolean closeFrameAccepting()
    {

        boolean ch = false;
        if (getOperation() != OPERATION_VIEW) {
            // Changed if the name text differs or the start compares non-zero with the loaded
            // start. In modification mode setValues puts today's date into the start, so unless
            // the stored start is today, this already counts as a change.
            ch = ((!kodNevTextField.equalsText(kodtarInfo.getMegnevezes()) ||
                (ervKezdDatePanel.compareToJdvDate(kodtarInfo.getErvKezdDatum())) != 0));
            try {
                // A cleared marking date counts as a change when one was stored. A filled one
                // counts when it doesn't equal the stored value, including when none was stored,
                // since equals(null) is false.
                if (ervtelenreKijelolesDatePanel.getDate() == null &&
                    kodtarInfo.getErvtelenreKijelolesDatum() != null) {
                    ch = true;
                }
                if (ervtelenreKijelolesDatePanel.getDate() != null) {
                    ch = ch || !ervtelenreKijelolesDatePanel.getDate().equals(kodtarInfo.getErvtelenreKijelolesDatum());
                }
            } catch (Exception e) {}
            if (ch) {
                // The frame closes only if the user confirms that the typed data may be lost.
                return JdvMessage.noYes(this,
                    "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
            } else {
                return true;
            }
        }
        return true;
    }

    /**Az elozo frameben kivalasztott kodtarnak az informacioi kerulnek be a mezokbe
     */
    public void setValues()
    {
        // kodtarInfo is reloaded first, so every field below shows the current stored state.
        try {
            kodtarInfoRefresh();
            kcsopConstField.setText(kodtarInfo.getKodcsoportMegnevezes());
            kodTextField.setText(kodtarInfo.getKod());
            kodNevTextField.setText(kodtarInfo.getMegnevezes());
            // Modification proposes today as the new validity start, and invalidation proposes
            // today as the marking date; otherwise the stored dates are shown.
            if (getOperation() == OPERATION_MODOSITAS)
                ervKezdDatePanel.setDatum(new JdvDate(new Date()));
            else
                ervKezdDatePanel.setDatum(kodtarInfo.getErvKezdDatum());
            ervVegeDatePanel.setDatum(kodtarInfo.getErvVegeDatum());
            if (getOperation() == OPERATION_ERVENYTELENIT) {
                ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
            } else {
                ervtelenreKijelolesDatePanel.setDatum(kodtarInfo.getErvtelenreKijelolesDatum());
            }
            letrehozoConstField.setText(kodtarInfo.getLetrehozoNeve());
            letrehozvaDatePanel.setDatum(kodtarInfo.getLetrehozasIdo());
            modositoConstField.setText(kodtarInfo.getModositoNeve());
            modositvaDatePanel.setDatum(kodtarInfo.getModositasIdo());
            // A null approval flag leaves the box unticked.
            if (kodtarInfo.getJovahagyvaBoo() != null) {
                if (kodtarInfo.getJovahagyvaBoo().toString() == "true") {
                    jovahagyvaCheckBox.setSelected(true);
                } else {
                    jovahagyvaCheckBox.setSelected(false);
                }
            } else {
                jovahagyvaCheckBox.setSelected(false);
            }
            jovahagyoConstField.setText(kodtarInfo.getJovahagyoNeve());
            jovahagyvaDatePanel.setDatum(kodtarInfo.getJovahagyasIdo());
            ervJovahagyoConstField.setText(kodtarInfo.getJovahagyoErvNeve());
            ervJovahagyvaDatePanel.setDatum(kodtarInfo.getJovahagyasErvIdo());
        } catch (JdvBfException e) {
            // A missing entry is reported as 'code not found'.
            if (e instanceof JdvNoDataFoundException)
                JdvMessage.errorMsg(this, "Nincs meg a kód!");
        }

    }

    /**
     * Loads kodtarInfo by the group, code and validity start the parent exposes. With a parent
     * lacking the interface, kodtarInfo keeps its previous value.
     */
    public void kodtarInfoRefresh() throws JdvBfException
    {
        if (getParentFrame() instanceof KodtarReszletesAdatFrissitesInterface) {
            KodtarReszletesAdatFrissitesInterface f = (KodtarReszletesAdatFrissitesInterface)getParentFrame();
            kodtarInfo = kodtarClient.getKodInfo(f.getKodcsoport(), f.getKod(), f.getErvKezdDatum());
        }
    }

    /**
     * Prefills a new entry: the group from the parent, the status-bar user name as creator and
     * modifier, and today's date for creation, modification and validity start. It does nothing if
     * the parent lacks the interface.
     */
    public void setDefaultValues()
    {
        if (getParentFrame() instanceof KodtarReszletesAdatFrissitesInterface) {
            KodtarReszletesAdatFrissitesInterface f = (KodtarReszletesAdatFrissitesInterface)getParentFrame();
            kcsopConstField.setText(f.getKodcsoport());
            letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
            modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
            letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
            modositvaDatePanel.setDatum(new JdvDate(new Date()));
            ervKezdDatePanel.setDatum(new JdvDate(new Date()));
        }
    }

    /**
     * Handles only this frame's two operation codes; any other value leaves the fields unchanged
     * here.
     */
    public void setUserdefinedOperation(int operation)
    {
        // Invalidation locks every registered field, re-enables only the marking date and the
        // record button, then loads the values.
        if (operation == OPERATION_ERVENYTELENIT) {
            if (isOperationLabelVisibled() && getSBPanel() != null) {
                getSBPanel().setMegj("Érvénytelenítés");
            }
            enableAllFields(false);
            ervtelenreKijelolesDatePanel.setEnabled(true);
            rogzitButton.setEnabled(true);
            setValues();
        }

        // Modification enables the fields but keeps the code locked, so the code sent to updateKod
        // is the one that was loaded.
        if (operation == OPERATION_MODOSITAS) {
            if (isOperationLabelVisibled() && getSBPanel() != null) {
                getSBPanel().setMegj("Módosítás");
            }
            enableAllFields(true);
            kodTextField.setEnabled(false);
            setValues();
        }

    }

    /**
     * Row index selected in the parent's code table; the parent must be a KAA05_08.
     */
    int getSelectedKodtarRow()
    {
        KAA05_08 f = (KAA05_08)getParentFrame();

        return f.getKtarTable().getSelectedRow();
    }

}

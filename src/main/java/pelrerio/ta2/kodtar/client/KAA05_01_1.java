/*
 * Provides a form for creating, modifying or deleting one record through a BsjJogcimekBfClient,
 * and then mirrors the change in the jogcim table of the parent KAA05_01 frame. The constructor
 * builds an absolutely positioned layout. It fills one combo box from an SQL query on KRT_KODTARAK
 * and the other from three fixed rows. setUserdefinedOperation picks the mode and, for modify or
 * delete, calls setValues, which loads jogcimekInfoRec through jogcimekInfoRefresh. The Rögzít
 * button routes through actionPerformed to newRec, modositasRec or torolRec, depending on
 * getOperation. The Vissza button closes the frame only after visszaCloseFrameAccepting compares
 * the controls with jogcimekInfoRec or with the empty state.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.BsjJogcimekInfo;
import pelrerio.ta2.kodtar.BsjJogcimekRec;
import pelrerio.ta2.kodtar.JogcimReszletesAdatFrissitesBf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import org.apache.log4j.Category;

/**
 * The frame is its own ActionListener, so the Rögzít and Vissza buttons both arrive in
 * actionPerformed and are told apart by action command.
 */
public class KAA05_01_1 extends JdvFrame implements ActionListener {
    /**
     * Used only by the catch blocks of newRec and modositasRec to log the failed operation with
     * its exception.
     */
    private static final Category log =
            Category.getInstance(KAA05_01_1.class);
    /**
     * Starts as an empty instance and is replaced only by jogcimekInfoRefresh. It is the baseline
     * that setValues copies from and that visszaCloseFrameAccepting compares against outside the
     * operation-1 branch.
     */
    private BsjJogcimekInfo jogcimekInfoRec = new BsjJogcimekInfo();
    /**
     * The single backend client for every call the form makes: insert, update, delete, uniqueness
     * check and fetch.
     */
    private BsjJogcimekBfClient jogcimekClient = new BsjJogcimekBfClient();
    /**
     * Set to true only after a successful insert or update, so that visszaCloseFrameAccepting no
     * longer asks about losing entered data.
     */
    private boolean finishOperation = false;
    private JdvLabel allampolgarsagiKorlatLabel;
    private JdvQueryComboBox allampolgarsagiKorlatQueryComboBox;
    private JdvPanel buttonPanel;
    private JdvCheckBox csakBelfoldiCheckBox1;
    private JdvLabel egeszsegszolgLabel;
    private JdvQueryComboBox egeszsegszolgQueryComboBox;
    private JdvCheckBox ellatasCheckBox;
    private JdvButtonHelp helpButton;
    private JdvPanel jdvPanel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvLabel jogcimkodLabel;
    private JdvTextField jogcimkodTextField;
    private JdvLabel jogcimnevLabel;
    private JdvTextField jogcimnevTextField;
    private JdvCheckBox koralatozottJogosultsagCheckBox;
    private JdvConstField letrehozoConstField;
    private JdvLabel letrehozoLabel;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvLabel letrehozvaLabel;
    private JdvConstField modositoConstField;
    private JdvLabel modositoLabel;
    private JdvDatePanel modositvaDatePanel;
    private JdvLabel modositvaLabel;
    private JdvCheckBox munkaidoCheckBox;
    private JdvButton rogzitButton;
    private JdvCheckBox soronKivuliCheckBox;
    private JdvCheckBox szuneteltetCheckBox;
    private JdvPanel tajekoztatoPanel;
    private JdvLabel tajekoztatoadatLabel;
    private JdvButton visszaButton;

    /** Creates new form KAA05_01_1 */
    public KAA05_01_1() {
        // initComponents must run first, because every following call dereferences controls it
        // creates. The combo boxes are filled before the fields are registered as editable.
        initComponents();
        // getName() returns the "KAA05_01_1" set inside initComponents, so this call depends on
        // initComponents having run.
        jdvStatusBarPanel.setFrame(getName());
        jdvStatusBarPanel.setEgyeb("");
        fillComboBox();
        fillComboBoxAllampolgarsagiKorlat();
        addEditableFields();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jdvStatusBarPanel = new JdvStatusBarPanel();
        jdvPanel = new JdvPanel();
        jogcimkodLabel = new JdvLabel();
        jogcimkodTextField = new JdvTextField();
        jogcimnevLabel = new JdvLabel();
        jogcimnevTextField = new JdvTextField();
        allampolgarsagiKorlatLabel = new JdvLabel();
        allampolgarsagiKorlatQueryComboBox = new JdvQueryComboBox();
        ellatasCheckBox = new JdvCheckBox();
        szuneteltetCheckBox = new JdvCheckBox();
        munkaidoCheckBox = new JdvCheckBox();
        koralatozottJogosultsagCheckBox = new JdvCheckBox();
        egeszsegszolgLabel = new JdvLabel();
        egeszsegszolgQueryComboBox = new JdvQueryComboBox();
        tajekoztatoPanel = new JdvPanel();
        tajekoztatoadatLabel = new JdvLabel();
        letrehozoLabel = new JdvLabel();
        letrehozoConstField = new JdvConstField();
        letrehozvaLabel = new JdvLabel();
        letrehozvaDatePanel = new JdvDatePanel();
        modositoLabel = new JdvLabel();
        modositoConstField = new JdvConstField();
        modositvaLabel = new JdvLabel();
        modositvaDatePanel = new JdvDatePanel();
        buttonPanel = new JdvPanel();
        rogzitButton = new JdvButton();
        // Both buttons register this frame as listener. The help button registers no listener
        // here.
        rogzitButton.addActionListener(this);
        visszaButton = new JdvButton();
        visszaButton.addActionListener(this);
        helpButton = new JdvButtonHelp();
        csakBelfoldiCheckBox1 = new JdvCheckBox();
        soronKivuliCheckBox = new JdvCheckBox();

        setTitle("BSZJ jogcím (részletes)");
        setName("KAA05_01_1");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, each child placed on jdvPanel needs its own setBounds, and all
        // coordinates are absolute pixels.
        jdvPanel.setLayout(null);

        jogcimkodLabel.setText("* Jogcím kód");
        jdvPanel.add(jogcimkodLabel);
        jogcimkodLabel.setBounds(140, 50, 90, 19);

        // The code field accepts at most 4 characters, digits only. validateFrame checks only that
        // it is non-empty and unique.
        jogcimkodTextField.setMaxNrOfChars(4);
        jogcimkodTextField.setOnlyNumber(true);
        jdvPanel.add(jogcimkodTextField);
        jogcimkodTextField.setBounds(140, 70, 40, 25);

        jogcimnevLabel.setText("* Jogcím megnevezés");
        jdvPanel.add(jogcimnevLabel);
        jogcimnevLabel.setBounds(250, 50, 150, 19);

        jogcimnevTextField.setMaxNrOfChars(100);
        jdvPanel.add(jogcimnevTextField);
        jogcimnevTextField.setBounds(250, 70, 440, 25);

        allampolgarsagiKorlatLabel.setText("* Állampolgársági korlát");
        jdvPanel.add(allampolgarsagiKorlatLabel);
        allampolgarsagiKorlatLabel.setBounds(140, 100, 160, 19);

        jdvPanel.add(allampolgarsagiKorlatQueryComboBox);
        allampolgarsagiKorlatQueryComboBox.setBounds(140, 120, 300, 25);

        ellatasCheckBox.setText("TB ellátás");
        ellatasCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jdvPanel.add(ellatasCheckBox);
        ellatasCheckBox.setBounds(140, 150, 89, 27);

        szuneteltetCheckBox.setText("Szüneteltetés");
        szuneteltetCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jdvPanel.add(szuneteltetCheckBox);
        szuneteltetCheckBox.setBounds(260, 150, 111, 27);

        munkaidoCheckBox.setText("Kötelező munkaidő");
        munkaidoCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jdvPanel.add(munkaidoCheckBox);
        munkaidoCheckBox.setBounds(410, 150, 145, 27);

        koralatozottJogosultsagCheckBox.setText("Korlátozot jogosultság");
        koralatozottJogosultsagCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        koralatozottJogosultsagCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        koralatozottJogosultsagCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                koralatozottJogosultsagCheckBoxActionPerformed(evt);
            }
        });
        jdvPanel.add(koralatozottJogosultsagCheckBox);
        koralatozottJogosultsagCheckBox.setBounds(522, 210, 170, 27);

        egeszsegszolgLabel.setText("* Egészségügyi ellátás típusa");
        jdvPanel.add(egeszsegszolgLabel);
        egeszsegszolgLabel.setBounds(140, 185, 183, 19);

        jdvPanel.add(egeszsegszolgQueryComboBox);
        egeszsegszolgQueryComboBox.setBounds(140, 210, 300, 25);

        // The lowered-bevel panel also uses a null layout, so its children's bounds are relative
        // to the panel and not to jdvPanel.
        tajekoztatoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        tajekoztatoPanel.setLayout(null);

        tajekoztatoadatLabel.setText("Tájékoztató adatok:");
        tajekoztatoadatLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        tajekoztatoPanel.add(tajekoztatoadatLabel);
        tajekoztatoadatLabel.setBounds(50, 20, 150, 19);

        letrehozoLabel.setText("Létrehozó ügyintéző");
        tajekoztatoPanel.add(letrehozoLabel);
        letrehozoLabel.setBounds(50, 60, 140, 19);

        // The four informational controls are disabled and take no focus. Only setValues and
        // setDefaultValues fill them, and neither newRec nor modositasRec reads them.
        letrehozoConstField.setEnabled(false);
        letrehozoConstField.setRequestFocusEnabled(false);
        tajekoztatoPanel.add(letrehozoConstField);
        letrehozoConstField.setBounds(50, 80, 250, 25);

        letrehozvaLabel.setText("Létrehozás dátuma");
        tajekoztatoPanel.add(letrehozvaLabel);
        letrehozvaLabel.setBounds(340, 60, 130, 19);

        letrehozvaDatePanel.setEnabled(false);
        letrehozvaDatePanel.setRequestFocusEnabled(false);
        tajekoztatoPanel.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(340, 80, 90, 26);

        modositoLabel.setText("Módosító ügyintéző");
        tajekoztatoPanel.add(modositoLabel);
        modositoLabel.setBounds(50, 110, 130, 19);

        modositoConstField.setEnabled(false);
        modositoConstField.setRequestFocusEnabled(false);
        tajekoztatoPanel.add(modositoConstField);
        modositoConstField.setBounds(50, 130, 250, 25);

        modositvaLabel.setText("Módosítás dátuma");
        tajekoztatoPanel.add(modositvaLabel);
        modositvaLabel.setBounds(340, 110, 130, 19);

        modositvaDatePanel.setEnabled(false);
        modositvaDatePanel.setRequestFocusEnabled(false);
        tajekoztatoPanel.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(340, 130, 90, 26);

        // tajekoztatoPanel is placed at 140,245 with size 550x200, so its inner coordinates reach
        // at most x=430+90 and y=130+26, inside that area.
        jdvPanel.add(tajekoztatoPanel);
        tajekoztatoPanel.setBounds(140, 245, 550, 200);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
        buttonPanel.add(rogzitButton);

        visszaButton.setMnemonic('V');
        visszaButton.setText("Vissza");
        visszaButton.setPreferredSize(new java.awt.Dimension(80, 25));
        buttonPanel.add(visszaButton);

        buttonPanel.add(helpButton);

        jdvPanel.add(buttonPanel);
        // The button row spans almost the whole 800-pixel width near the bottom of jdvPanel, below
        // the informational panel.
        buttonPanel.setBounds(5, 480, 785, 35);

        csakBelfoldiCheckBox1.setText("Csak belföldi");
        csakBelfoldiCheckBox1.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jdvPanel.add(csakBelfoldiCheckBox1);
        csakBelfoldiCheckBox1.setBounds(580, 150, 110, 27);

        soronKivuliCheckBox.setText("Soron kívüliségre jogosult");
        soronKivuliCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jdvPanel.add(soronKivuliCheckBox);
        soronKivuliCheckBox.setBounds(499, 180, 190, 27);

        getContentPane().add(jdvPanel, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800x600 frame on screen. For example, a 1920x1080 screen gives
        // x=(1920-800)/2=560 and y=(1080-600)/2=240.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void koralatozottJogosultsagCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Registers controls through the inherited addEditableField. rogzitButton is included, while
     * visszaButton and helpButton are not.
     */
    private void addEditableFields() {
        addEditableField(jogcimkodTextField);
        addEditableField(jogcimnevTextField);
        addEditableField(ellatasCheckBox);
        addEditableField(egeszsegszolgQueryComboBox);
        addEditableField(szuneteltetCheckBox);
        addEditableField(munkaidoCheckBox);
        addEditableField(rogzitButton);
        addEditableField(allampolgarsagiKorlatQueryComboBox);
        addEditableField(csakBelfoldiCheckBox1);
        addEditableField(soronKivuliCheckBox);
        addEditableField(koralatozottJogosultsagCheckBox);
    }

    /**
     * The event's command is compared with each button's current command, both read at event time,
     * so the match still holds after setUserdefinedOperation renames rogzitButton to "Töröl".
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
            int opCode = getOperation();
            // An operation code that matches none of the three cases, such as a view mode, makes
            // the Rögzít button do nothing.
            switch (opCode) {
            case OPERATION_NEW: // felvitel
                newRec();
                break;
            case KAA05_01.OPERATION_MODOSITAS: // módosítás
                modositasRec();
                break;
            case KAA05_01.OPERATION_TOROL: // törlés
                torolRec();
                break;
            }
        } else if (e.getActionCommand().equals(visszaButton.getActionCommand())) {
            // The frame closes only when visszaCloseFrameAccepting allows it. Otherwise it stays
            // open with its contents untouched.
            if (visszaCloseFrameAccepting()) {
                close();
            }
        }
    }

    /**
     * Asks for confirmation, then runs validateFrame, and only then sends the insert. If the user
     * answers no or validation fails, nothing reaches the backend and the frame stays open.
     */
    private void newRec() {
        if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
            if (validateFrame()) {
                KAA05_01 f = (KAA05_01)getParentFrame();
                JdvQueryTableModel jogcimModel = (JdvQueryTableModel)f.getJogcimTable().getModel();
                try {
                // The current user's id is passed in two consecutive arguments. Each checkbox
                // becomes "I" when selected and "N" otherwise, and each combo contributes its
                // selected row's id as a string.
                BsjJogcimekRec rec = jogcimekClient.insertRec(jogcimkodTextField.getText(),
                                            jogcimnevTextField.getText(),
                                            ((ellatasCheckBox.isSelected())?"I":"N"),
                                            JdvClientSystem.getAktualisFelhasznalo().getId(),
                                            JdvClientSystem.getAktualisFelhasznalo().getId(),
                                            ((szuneteltetCheckBox.isSelected())?"I":"N"),
                                            ((munkaidoCheckBox.isSelected())?"I":"N"),
                                            egeszsegszolgQueryComboBox.getSelectedRow().getId().toString(),
                                            allampolgarsagiKorlatQueryComboBox.getSelectedRow().getId().toString(),
                                            ((csakBelfoldiCheckBox1.isSelected())?"I":"N"),
                                            ((soronKivuliCheckBox.isSelected())?"I":"N"),
                                            ((koralatozottJogosultsagCheckBox.isSelected())?"I":"N"));
                    // The new parent-table row gets only four cells. Code and name come from the
                    // returned rec, the citizenship description comes from the combo box, and the
                    // citizenship value comes from rec.
                    JdvQueryRow row = jogcimModel.getEmptyRow();
                    row.setCell("jogcimkod", rec.getJogcimkod());
                    row.setCell("jogcim", rec.getJogcim());
                    row.setCell("allampolgarsagi_korlat_neve",
                    allampolgarsagiKorlatQueryComboBox.getSelectedRow().
                    getDescription().toString());
                    row.setCell("allampolgarsagi_korlat", rec.getAllampolgarsagiKorlat());
                    // The row is appended at the end of the parent table, and the table is enabled
                    // so the new row can be selected.
                    f.getJogcimTable().addRow(row);
                    f.getJogcimTable().setEnabled(true);
                    // finishOperation is set before close(), so a later visszaCloseFrameAccepting
                    // check sees the operation as done and does not prompt.
                    finishOperation = true;
                    close();
                }
                catch (Exception ex) {
                    boolean needMsg = true;
                    log.error("OPERATION_NEW", ex);
                    // A JdvBfException that wraps an SQLException with error code 1 shows message
                    // id 1009 instead of the generic text. Any other JdvBfException shows "Hiba a
                    // felvitel során!" plus ex.toString(). Other exception types are only logged.
                    if (ex instanceof JdvBfException) {
                        if (((JdvBfException)ex).getOriginalException() instanceof
                            SQLException) {
                            int i = ((SQLException)
                                     ((JdvBfException)ex).
                                     getOriginalException()).
                                    getErrorCode();
                            if (i == 1) {
                                needMsg = false;
                                JdvMessage.errorMsg(this, 1009);
                            }
                        }
                        if (needMsg) {
                        JdvMessage.errorMsg(this, "Hiba a felvitel során!" + ex.toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same confirm, validate and send flow as newRec, but calls updateRec with a
     * single user id. Code and name for the parent row come from the text fields rather than from
     * the returned rec.
     */
    private void modositasRec() {
        if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
            if (validateFrame()) {
                KAA05_01 f = (KAA05_01)getParentFrame();
                JdvQueryTableModel jogcimModel = (JdvQueryTableModel)f.getJogcimTable().getModel();
                try {
                BsjJogcimekRec rec =
                        jogcimekClient.updateRec(jogcimkodTextField.getText(),
                                     jogcimnevTextField.getText(),
                                     ((ellatasCheckBox.isSelected())?"I":"N"),
                                     JdvClientSystem.getAktualisFelhasznalo().
                                     getId(),
                                     ((szuneteltetCheckBox.isSelected())?"I":"N"),
                                     ((munkaidoCheckBox.isSelected())?"I":"N"),
                                     egeszsegszolgQueryComboBox.getSelectedRow().
                                     getId().toString(),
                                     allampolgarsagiKorlatQueryComboBox.
                                     getSelectedRow().getId().toString(),
                                     ((csakBelfoldiCheckBox1.isSelected())?"I":"N"),
                                     ((soronKivuliCheckBox.isSelected())?"I":"N"),
                                     ((koralatozottJogosultsagCheckBox.isSelected())?"I":"N"));
                    JdvQueryRow row = jogcimModel.getEmptyRow();
                    row.setCell("jogcimkod", jogcimkodTextField.getText());
                    row.setCell("jogcim", jogcimnevTextField.getText());
                    row.setCell("allampolgarsagi_korlat_neve",
                    allampolgarsagiKorlatQueryComboBox.getSelectedRow().
                    getDescription().toString());
                    row.setCell("allampolgarsagi_korlat", rec.getAllampolgarsagiKorlat());
                    // The row is replaced at the parent table's currently selected index, so that
                    // selection must still point at the record this frame was opened for.
                    jogcimModel.setRow(getSelectedJogcimRow(), row);
                    finishOperation = true;
                    close();
                }
                catch (Exception ex) {
                    boolean needMsg = true;
                    log.error("OPERATION_MODOSITAS", ex);
                    // JdvNoDataFoundException gets its own message. Every other exception type,
                    // unlike in newRec, gets the generic modification message with ex.toString().
                    if (ex instanceof JdvNoDataFoundException) {
                        needMsg = false;
                        JdvMessage.errorMsg(this, "Már törölték a rekordot!");
                    }
                    if (needMsg) {
                        JdvMessage.errorMsg(this, "Hiba a módosítás során!" + ex.toString());
                    }
                }
            }
        }
    }

    /**
     * Runs no validateFrame. After confirmation it deletes by the code shown in the text field and
     * removes the selected row from the parent table. It then clears the parent's adatlap table
     * model and moves the selection to a neighbouring row.
     */
    private void torolRec() {
        if (JdvMessage.yesNo(this, "Valóban szeretne törölni?")) {
            try {
                jogcimekClient.deleteRec(jogcimkodTextField.getText());
                KAA05_01 f = (KAA05_01)getParentFrame();
                JdvQueryTableModel jogcimModel = (JdvQueryTableModel)f.getJogcimTable().getModel();
                int index = getSelectedJogcimRow();
                // The parent rows are removed only after deleteRec returns. If deleteRec throws,
                // the table is untouched, an error message appears and the frame stays open.
                jogcimModel.removeRow(index);
                ((JdvQueryTableModel)f.getAdatlapTable().getModel()).clear();
                // Keeps the selection on the row that moved into the deleted slot, or on the new
                // last row. For example, deleting index 2 of 5 leaves 4 rows and selects 2, while
                // deleting index 4 of 5 leaves 4 rows, so count equals index and 3 is selected.
                index = jogcimModel.getRowCount() == index? index-1:index;
                f.getJogcimTable().getSelectionModel().setSelectionInterval(index, index);
                f.getJogcimTable().requestFocus();
                close();
            } catch (Exception ex) {
                JdvMessage.errorMsg(this, "Hiba a törlés során!" + ex.toString());
            }
        }
    }

    /**
     * Reads the parent table's selection at call time. Swing's JTable.getSelectedRow returns -1
     * when nothing is selected.
     */
    private int getSelectedJogcimRow(){
        KAA05_01 f = (KAA05_01)getParentFrame();
        return f.getJogcimTable().getSelectedRow();
    }

    /**
     * In OPERATION_NEW mode the code must be non-empty and the backend egyediseg check must return
     * true. If that check throws, validation fails with its own message. The name must be
     * non-empty in every mode. Returns true only when all of these pass.
     */
    public boolean validateFrame() {
        if (getOperation() == OPERATION_NEW) {
            if (jogcimkodTextField.isEmpty()) {
                JdvMessage.errorMsg(this, "A kódérték", 1006);
                jogcimkodTextField.requestFocus();
                return false;
            }
            // Egyediség vizsgálat
            boolean egyedi = false;
            try {
                egyedi = jogcimekClient.egyediseg(jogcimkodTextField.getText());
                // A false uniqueness result shows message id 1036 and returns focus to the code
                // field, so newRec sends no insert.
                if (!egyedi) {
                    JdvMessage.errorMsg(this, 1036);
                    jogcimkodTextField.requestDefaultFocus();
                    return false;
                }
                 // Egyediség vizsgálat vége

            } catch (Exception ex) {
                JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
                return false;
            }
        }
        if (jogcimnevTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "A megnevezés", 1006);
            jogcimnevTextField.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Returns true without any prompt in view or delete mode, or once finishOperation is set.
     * Otherwise it decides whether the controls differ from their starting state and asks only
     * when they do.
     */
    public boolean visszaCloseFrameAccepting() {
        boolean close_boo = true;
        int operation = getOperation();
        if ((operation != OPERATION_VIEW) &&
                    (operation != KAA05_01.OPERATION_TOROL) &&
                    (!finishOperation)) {
                boolean ch = false;
                // For operation code 1, a change means any non-empty text field, any selected
                // checkbox, or an egeszsegszolg selection whose id is not "1".
                if (operation
                                == 1) {
                            ch = ((!jogcimkodTextField.getText().equals(""))
                                    || (!jogcimnevTextField.getText().equals(""))
                                    || (ellatasCheckBox.isSelected())
                                    || (szuneteltetCheckBox.isSelected())
                                    || (munkaidoCheckBox.isSelected())
                                    || (! egeszsegszolgQueryComboBox.getSelectedRow().getId().toString().equals("1"))
                                    || (csakBelfoldiCheckBox1.isSelected())
                                    || (soronKivuliCheckBox.isSelected())
                                    || (koralatozottJogosultsagCheckBox.isSelected()));

                        } else {
                            // In the other modes each control is compared with the loaded
                            // jogcimekInfoRec. Checkboxes are turned into "I"/"N" for the string
                            // comparison, and ellatas goes through getEllatasBoolean, so a null
                            // stored value counts as unchecked.
                            ch =
                                    (!jogcimkodTextField.equalsText(jogcimekInfoRec.getJogcimkod())
                                    || !jogcimnevTextField.equalsText(jogcimekInfoRec.getJogcim())
                                    || !(ellatasCheckBox.isSelected() == getEllatasBoolean())
                                    || !((szuneteltetCheckBox.isSelected()?"I":"N").equals(jogcimekInfoRec.getSzuneteltet()))
                                    || !((munkaidoCheckBox.isSelected()?"I":"N").equals(jogcimekInfoRec.getMunkaido()))
                                    || !egeszsegszolgQueryComboBox.getSelectedRow().getId().toString().equals(jogcimekInfoRec.getEgeszsegSzolg())
                                    || !((csakBelfoldiCheckBox1.isSelected()?"I":"N").equals(jogcimekInfoRec.getCsakBelfoldi()))
                                    || !((soronKivuliCheckBox.isSelected()?"I":"N").equals(jogcimekInfoRec.getSoronKivuli()))
                                    || !((koralatozottJogosultsagCheckBox.isSelected()?"I":"N").equals(jogcimekInfoRec.getKorlatozottJogosultsag())));
                        }
                        // When there is a change, close_boo takes the answer of the noYes dialog.
                        // Without a change it stays true.
                        if (ch)
                            close_boo = JdvMessage.noYes(this,
                                    "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
                    }
        return close_boo;
    }

    /**
     * Refreshes jogcimekInfoRec first, then copies it into the controls. A stored flag of exactly
     * "I" selects its checkbox, and any other value clears it. If the refresh throws, no control
     * is updated.
     */
    public void setValues() {
        try {
            jogcimekInfoRefresh();
            jogcimkodTextField.setText(jogcimekInfoRec.getJogcimkod());
            jogcimnevTextField.setText(jogcimekInfoRec.getJogcim());
            letrehozoConstField.setText(jogcimekInfoRec.getLetrehozoNeve());
            letrehozvaDatePanel.setDatum(jogcimekInfoRec.getLetrehozasIdo());
            modositoConstField.setText(jogcimekInfoRec.getModositoNeve());
            modositvaDatePanel.setDatum(jogcimekInfoRec.getModositasIdo());
            ellatasCheckBox.setSelected(getEllatasBoolean());
            egeszsegszolgQueryComboBox.setSelectedItemById(jogcimekInfoRec.getEgeszsegSzolg());
            allampolgarsagiKorlatQueryComboBox.setSelectedItemById(jogcimekInfoRec.getAllampolgarsagiKorlat());
            szuneteltetCheckBox.setSelected((jogcimekInfoRec.getSzuneteltet().equals("I"))?true:false);
            munkaidoCheckBox.setSelected((jogcimekInfoRec.getMunkaido().equals("I"))?true:false);
            csakBelfoldiCheckBox1.setSelected((jogcimekInfoRec.getCsakBelfoldi().equals("I"))?true:false);
            soronKivuliCheckBox.setSelected((jogcimekInfoRec.getSoronKivuli().equals("I"))?true:false);
            koralatozottJogosultsagCheckBox.setSelected((jogcimekInfoRec.getKorlatozottJogosultsag().equals("I"))?true:false);
    } catch (JdvBfException e) {if (e instanceof JdvNoDataFoundException)
                               {
                                  JdvMessage.errorMsg(this, "Nincs meg a rekord!");
                                }
            }
    }

    /**
     * Ellátás kezelése stringből boolean állapotra
     */
    private boolean getEllatasBoolean() {
        if (jogcimekInfoRec.getEllatas() != null) {
            if (jogcimekInfoRec.getEllatas().toString().equals("I")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes only when the parent frame is a JogcimReszletesAdatFrissitesBf, fetching by the
     * code that frame reports. Otherwise jogcimekInfoRec keeps its previous value. Backend
     * exceptions propagate to the caller.
     */
    public void jogcimekInfoRefresh() throws JdvBfException {
        if (getParentFrame() instanceof JogcimReszletesAdatFrissitesBf) {
            JogcimReszletesAdatFrissitesBf frame = (JogcimReszletesAdatFrissitesBf)getParentFrame();
            jogcimekInfoRec = jogcimekClient.getBsjJogcimekInfo(frame.getJogcimkod());
        }
    }

    /**
     * Fills the informational fields with the current user's megnevezes and a new JdvDate for both
     * creator and modifier. It resets the citizenship combo to index 0 and three of the
     * checkboxes. The text fields, the other checkboxes and the egeszsegszolg combo are left as
     * they are.
     */
    public void setDefaultValues() {
        letrehozoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
        letrehozvaDatePanel.setDatum(new JdvDate());
        modositoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
        modositvaDatePanel.setDatum(new JdvDate());
        allampolgarsagiKorlatQueryComboBox.setSelectedIndex(0);
        csakBelfoldiCheckBox1.setSelected(false);
        soronKivuliCheckBox.setSelected(false);
        koralatozottJogosultsagCheckBox.setSelected(false);
    }

    /**
     * Acts only for the modify and delete codes, and any other operation returns without change.
     * The status-bar note is set only when the operation label is visible and a status-bar panel
     * exists.
     */
    public void setUserdefinedOperation(int operation) {
        if (operation == KAA05_01.OPERATION_MODOSITAS) {
            if (isOperationLabelVisibled() && getSBPanel() != null) {
                getSBPanel().setMegj("MÓDOSÍTÁS");
            }
                // In modify mode every registered field is enabled except the code field, which
                // stays fixed because updateRec is keyed by the code it contains.
                enableAllFields(true);
            jogcimkodTextField.setEnabled(false);
            setValues();
            return;
        }
        if (operation == KAA05_01.OPERATION_TOROL) {
            if (isOperationLabelVisibled() && getSBPanel() != null) {
                getSBPanel().setMegj("TÖRÖL");
            }
                // In delete mode every registered field is disabled, then rogzitButton alone is
                // re-enabled and relabelled, so only deletion and closing remain possible.
                enableAllFields(false);
                rogzitButton.setText("Töröl");
                rogzitButton.setEnabled(true);
            setValues();
            return;
        }
    }

    /**
     * Loads the egeszsegszolg choices from the code table rows of a fixed code group. The columns
     * come name first and code second, the same order as the hand-built rows of the citizenship
     * combo.
     */
    private void fillComboBox() {
        StringBuffer buff = new StringBuffer(300);
        buff.append("select MEGNEVEZES, KOD");
        buff.append(" from KRT_KODTARAK");
        buff.append(" where KCS_KODCSOPORT = 'ELLÁTÁSI JOGOSULTSÁG TAJ'");
        egeszsegszolgQueryComboBox.setSql(buff.toString());
        egeszsegszolgQueryComboBox.loadHits();
    }

    /**
     * Builds the citizenship combo from three fixed rows instead of a query. Each row takes its
     * column names from the model so its cells line up with "megnevezes" and "id".
     */
    private void fillComboBoxAllampolgarsagiKorlat() {
        allampolgarsagiKorlatQueryComboBox.
                getQueryModel().
                setColumnNames(new String[] {"megnevezes", "id"});
        // The second value of each pair is the id that newRec and modositasRec send through
        // getId().toString(), and that setValues matches through setSelectedItemById.
        Object[][] ertekek = new Object[][]
                             {{"Csak magyar", "MAGYAR"}, {"Csak külföldi", "KULFOLDI"},
                             {"Mindkettő", "MINDKETTO"}};
        for (int i = 0; i < ertekek.length; i++) {
            JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
            row.setCellNames(allampolgarsagiKorlatQueryComboBox.
                             getQueryModel().getColumnNames());
            row.setCells(ertekek[i]);
            allampolgarsagiKorlatQueryComboBox.getQueryModel().addRow(row);
        }
        // Index 0, "Csak magyar", is the default choice, and setDefaultValues selects the same
        // index again.
        allampolgarsagiKorlatQueryComboBox.setSelectedIndex(0);
    }
}

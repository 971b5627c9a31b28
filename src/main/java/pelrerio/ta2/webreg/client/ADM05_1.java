/*
 * A Swing window that lists organizations' web registration requests in a table, shows the
 * selected row's details in read-only fields, and lets the user change the allocated query number
 * of one request. On construction the layout is built, the table model gets its base SQL and is
 * loaded, and three counters are filled: requests loaded, requests awaiting approval as reported
 * by RegisztralBfClient, and the difference of the two. Selecting a row copies its fields into the
 * detail panel and stores the row's id and approval flag in instance fields. The Regisztrál button
 * unlocks the number field and disables the table. Rögzít then saves the number through
 * RegisztralBfClient, writes it into the table and returns the window to browsing.
 */
package pelrerio.ta2.webreg.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Category;

/**
 * Frame whose button handlers share state through the fields below: the selection handler writes
 * mentid and jovahagyva, Regisztrál writes mentmax, and Rögzít reads all three.
 */
public class ADM05_1 extends KrtMenuModulFrame {
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(ADM05_1.class);
    /**
     * Single model instance that is installed on regisztralTable and also queried directly by the
     * selection handler through its row getters, so both always read the same data.
     */
    private RegisztralTableModel RegisztralTableModel_2 = new RegisztralTableModel();
    /**
     * Id of the most recently selected row, passed to regisztModosit on save; null until a row has
     * been selected, and left unchanged when the selection is cleared.
     */
    private JdvNumber mentid = null;
    /**
     * Value of the number field captured when Regisztrál is pressed; written back into the field
     * when saving is declined or fails, so the field again shows the stored value.
     */
    private int mentmax;
    /**
     * Approval flag of the most recently selected row: when true Regisztrál is refused, when false
     * the confirm button is refused; false before any selection.
     */
    private boolean jovahagyva;
    /**
     * Cleared by the hits-loaded listener and polled by initRegisztralTable until the load
     * finishes; volatile so the loop sees a write made by another thread.
     */
    private volatile boolean betoltesalatt = false;
    /**
     * sorokszama is the row count right after loading and is not refreshed later; jsorokszama
     * holds the value returned by informacio and stays 0 if that call fails.
     */
    private int sorokszama, jsorokszama;

    /** Creates new form ADM05_1 */
    public ADM05_1() {
        // Must run before initRegisztralTable, which uses the table, its column model and the
        // status panel created here.
        initComponents();

        // __BEGIN_CUSTOM_CODE__
        initRegisztralTable();
        // The status panel and help button are keyed by the same string the frame is named with in
        // initComponents.
        statusPanel.setFrame("ADM05_1");
        helpButton.setTopic("ADM05_1");
        // __END_CUSTOM_CODE__
    }

    /**
     * Builds a four-row grid in formPanel: the three counter panels side by side in row 1, the
     * table in row 2, the detail panel in row 3 and the buttons in row 4, with the three upper and
     * lower rows spanning all three columns.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statusPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        regisztralScrollPane = new JdvScrollPane();
        regisztralTable = new JdvTable();
        textPanel1 = new JdvPanel();
        keresekSzamaLabel = new JdvLabel();
        keresekSzamaTextField = new JdvTextField();
        textPanel2 = new JdvPanel();
        jovahagyasraLabel = new JdvLabel();
        jovahagyasraTextField = new JdvTextField();
        textPanel3 = new JdvPanel();
        visszaIgLabel = new JdvLabel();
        visszaIgTextField = new JdvTextField();
        adatPanel = new JdvPanel();
        reszletesLabel = new JdvLabel();
        szervezetLabel = new JdvLabel();
        vezetekLabel = new JdvLabel();
        utoNevLabel = new JdvLabel();
        beosztasaLabel = new JdvLabel();
        valasztottLabel = new JdvLabel();
        cimLabel = new JdvLabel();
        emailLabel = new JdvLabel();
        kiutaltLabel = new JdvLabel();
        szervezetTextField = new JdvTextField();
        vezetekTextField = new JdvTextField();
        utoNevTextField = new JdvTextField();
        beosztasaTextField = new JdvTextField();
        valasztottTextField = new JdvTextField();
        cimTextField = new JdvTextField();
        emailTextField = new JdvTextField();
        kiutaltTextField = new JdvTextField();
        buttonPanel = new JdvPanel();
        regisztralButton = new JdvButton();
        rogzitButton = new JdvButton();
        regVisszaButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle("Szervezetek WEB regisztrációja");
        setName("ADM05_1");
        getContentPane().add(statusPanel, BorderLayout.SOUTH);

        formPanel.setLayout(new GridBagLayout());

        // The model is attached here, before initRegisztralTable sizes columns 0 to 5, so the
        // model must already report at least six columns or getColumn throws.
        regisztralTable.setModel(RegisztralTableModel_2);
        regisztralScrollPane.setViewportView(regisztralTable);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(10, 8, 0, 8);
        // The table's row is the only one in formPanel with a vertical weight, so it receives all
        // extra height when the window grows.
        gridBagConstraints1.weighty = 0.45;
        formPanel.add(regisztralScrollPane, gridBagConstraints1);

        textPanel1.setLayout(new GridBagLayout());

        keresekSzamaLabel.setText("Kérések száma");
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        textPanel1.add(keresekSzamaLabel, gridBagConstraints2);

        keresekSzamaTextField.setPreferredSize(new Dimension(100, 24));
        // The counter fields are display only; initRegisztralTable fills them once after loading.
        keresekSzamaTextField.setEnabled(false);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        textPanel1.add(keresekSzamaTextField, gridBagConstraints2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.3;
        formPanel.add(textPanel1, gridBagConstraints1);

        textPanel2.setLayout(new GridBagLayout());

        jovahagyasraLabel.setText("Jóváhagyásra vár");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        textPanel2.add(jovahagyasraLabel, gridBagConstraints3);

        jovahagyasraTextField.setPreferredSize(new Dimension(100, 24));
        jovahagyasraTextField.setEnabled(false);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        textPanel2.add(jovahagyasraTextField, gridBagConstraints3);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 82;
        gridBagConstraints1.ipady = 16;
        gridBagConstraints1.weightx = 0.3;
        formPanel.add(textPanel2, gridBagConstraints1);

        textPanel3.setLayout(new GridBagLayout());

        visszaIgLabel.setText("Visszaigazolható");
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        textPanel3.add(visszaIgLabel, gridBagConstraints4);

        visszaIgTextField.setPreferredSize(new Dimension(100, 24));
        visszaIgTextField.setEnabled(false);
        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        textPanel3.add(visszaIgTextField, gridBagConstraints4);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 2;
        gridBagConstraints1.ipady = 6;
        gridBagConstraints1.weightx = 0.3;
        formPanel.add(textPanel3, gridBagConstraints1);

        adatPanel.setLayout(new GridBagLayout());

        // Detail panel of two columns: each label sits on an even grid row and its field on the
        // next odd row, the left column indented by 30 pixels and the right by 15.
        adatPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        reszletesLabel.setText("Részletes adatok");
        reszletesLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(reszletesLabel, gridBagConstraints5);

        szervezetLabel.setText("Szervezet");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(szervezetLabel, gridBagConstraints5);

        vezetekLabel.setText("Felhasználó vezetékneve");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 4;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(vezetekLabel, gridBagConstraints5);

        utoNevLabel.setText("Utóneve");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 6;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(utoNevLabel, gridBagConstraints5);

        beosztasaLabel.setText("Beosztása");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 8;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(beosztasaLabel, gridBagConstraints5);

        valasztottLabel.setText("Választott usernév");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 2;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(valasztottLabel, gridBagConstraints5);

        cimLabel.setText("Cím");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 4;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(cimLabel, gridBagConstraints5);

        emailLabel.setText("E-mail cím");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 6;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(emailLabel, gridBagConstraints5);

        kiutaltLabel.setText("Kiutalt lekérdezési szám");
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 8;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(kiutaltLabel, gridBagConstraints5);

        // Every detail field starts disabled; only kiutaltTextField is ever enabled, by the
        // Regisztrál handler.
        szervezetTextField.setPreferredSize(new Dimension(270, 24));
        szervezetTextField.setMinimumSize(new Dimension(270, 24));
        szervezetTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(szervezetTextField, gridBagConstraints5);

        vezetekTextField.setPreferredSize(new Dimension(270, 24));
        vezetekTextField.setMinimumSize(new Dimension(270, 24));
        vezetekTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 5;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(vezetekTextField, gridBagConstraints5);

        utoNevTextField.setPreferredSize(new Dimension(270, 24));
        utoNevTextField.setMinimumSize(new Dimension(270, 24));
        utoNevTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 7;
        gridBagConstraints5.insets = new Insets(0, 30, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(utoNevTextField, gridBagConstraints5);

        beosztasaTextField.setPreferredSize(new Dimension(270, 24));
        beosztasaTextField.setMinimumSize(new Dimension(270, 24));
        beosztasaTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 9;
        gridBagConstraints5.insets = new Insets(0, 30, 5, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(beosztasaTextField, gridBagConstraints5);

        valasztottTextField.setPreferredSize(new Dimension(270, 24));
        valasztottTextField.setMinimumSize(new Dimension(270, 24));
        valasztottTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(valasztottTextField, gridBagConstraints5);

        cimTextField.setPreferredSize(new Dimension(270, 24));
        cimTextField.setMinimumSize(new Dimension(270, 24));
        cimTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 5;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(cimTextField, gridBagConstraints5);

        emailTextField.setPreferredSize(new Dimension(270, 24));
        emailTextField.setMinimumSize(new Dimension(270, 24));
        emailTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 7;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(emailTextField, gridBagConstraints5);

        kiutaltTextField.setPreferredSize(new Dimension(270, 24));
        kiutaltTextField.setMinimumSize(new Dimension(270, 24));
        // Restricted to numbers because its text is later parsed with Integer.parseInt and wrapped
        // in a JdvNumber.
        kiutaltTextField.setOnlyNumber(true);
        kiutaltTextField.setEnabled(false);
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 2;
        gridBagConstraints5.gridy = 9;
        gridBagConstraints5.insets = new Insets(0, 15, 0, 0);
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.weightx = 0.5;
        adatPanel.add(kiutaltTextField, gridBagConstraints5);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(10, 50, 0, 50);
        formPanel.add(adatPanel, gridBagConstraints1);

        regisztralButton.setMnemonic('r');
        regisztralButton.setText("Regisztrál");
        regisztralButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                regisztralButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(regisztralButton);

        rogzitButton.setMnemonic('g');
        rogzitButton.setText("Rögzít");
        // Stays disabled while browsing; only the Regisztrál handler enables it, and the Rögzít
        // handler disables it again when it finishes.
        rogzitButton.setEnabled(false);
        rogzitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rogzitButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(rogzitButton);

        regVisszaButton.setMnemonic('e');
        regVisszaButton.setText("Regisztrációt visszaigazol");
        regVisszaButton.setPreferredSize(new Dimension(200, 25));
        regVisszaButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                regVisszaButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(regVisszaButton);

        buttonPanel.add(kilepButton);

        buttonPanel.add(helpButton);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = -40;
        gridBagConstraints1.insets = new Insets(10, 0, 0, 0);
        formPanel.add(buttonPanel, gridBagConstraints1);

        getContentPane().add(formPanel, BorderLayout.CENTER);

        // pack computes the layout, then the size is fixed at 800 by 600 and centered; on a 1920
        // by 1080 screen the window is placed at x (1920-800)/2 = 560 and y (1080-600)/2 = 240.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

    /**
     * Uses the approval flag of the last selected row: when it is false, including before any
     * selection, message 1098 is shown; otherwise the "Nincs adat" message is shown.
     */
    private void regVisszaButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_regVisszaButtonActionPerformed
        if (!jovahagyva) {
            JdvMessage.errorMsg(this,1098);
            return;
        }
        JdvMessage.errorMsg(this,"Nincs adat");
    }//GEN-LAST:event_regVisszaButtonActionPerformed

    /**
     * Ends the edit begun by Regisztrál: on yes the number is saved, on no the field is restored
     * from mentmax, and in every case the table is re-enabled and the field and button are locked
     * again.
     */
    private void rogzitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rogzitButtonActionPerformed
        if (JdvMessage.yesNo(this,"Valóban rögzíti?")) {
            // rögzítés
            try {
                // Saves the new allocated number for the row whose id was captured at selection
                // time. On failure the error is logged, shown, and the field is restored.
                new RegisztralBfClient().regisztModosit(mentid, new JdvNumber(kiutaltTextField.getText()));
                // The table cell is updated only when the server call above succeeded. Column 10
                // is the column that holds the allocated number in the model.
                regisztralTable.getModel().setValueAt(new JdvNumber(kiutaltTextField.getText()), regisztralTable.getSelectedRow(), RegisztralTableModel.LEKERES_SZAM);
            } catch (Exception e) {
                // On failure the table cell is left unchanged, since the setValueAt above runs
                // only after a successful save, and the field is reset to mentmax to match it.
                log.error(e);
                JdvMessage.errorMsg(this,"Sikertelen rögzítés");
                kiutaltTextField.setText(new Integer(mentmax).toString());
            }
        } else {
            // visszaállítás
            kiutaltTextField.setText(new Integer(mentmax).toString());
        }
        // Undoes the disabling done by Regisztrál so that rows can be selected again.
        regisztralTable.setEnabled(true);
        regisztralTable.requestFocus();

        kiutaltTextField.setEnabled(false);
        rogzitButton.setEnabled(false);
    }//GEN-LAST:event_rogzitButtonActionPerformed

    /**
     * Starts editing the allocated number of the selected row after two checks, then captures the
     * field value in mentmax and switches the window into edit mode.
     */
    private void regisztralButtonActionPerformed(ActionEvent evt)
    {//GEN-FIRST:event_regisztralButtonActionPerformed
        // Message 1000 is shown when the load returned no rows; sorokszama comes from the initial
        // load only.
        if (sorokszama == 0) {
            JdvMessage.errorMsg(this,1000);
            return;
        }
        // An approved row, as recorded by the last selection, cannot be edited; message 1004 is
        // shown instead.
        if (jovahagyva) {
            JdvMessage.errorMsg(this,1004);
            return;
        }

        // max lekérdezések száma
        mentmax = Integer.parseInt(kiutaltTextField.getText());

        // Disabling the table keeps the selection fixed during the edit, so mentid and the
        // selected row used by Rögzít still refer to the row whose value was captured.
        regisztralTable.setEnabled(false);
        kiutaltTextField.setEnabled(true);
        kiutaltTextField.requestFocus();

        // Rögzít is enabled only now, so saving is reachable only through this handler's checks.
        rogzitButton.setEnabled(true);
    }//GEN-LAST:event_regisztralButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JdvStatusBarPanel statusPanel;
    private JdvPanel formPanel;
    private JdvScrollPane regisztralScrollPane;
    private JdvTable regisztralTable;
    private JdvPanel textPanel1;
    private JdvLabel keresekSzamaLabel;
    private JdvTextField keresekSzamaTextField;
    private JdvPanel textPanel2;
    private JdvLabel jovahagyasraLabel;
    private JdvTextField jovahagyasraTextField;
    private JdvPanel textPanel3;
    private JdvLabel visszaIgLabel;
    private JdvTextField visszaIgTextField;
    private JdvPanel adatPanel;
    private JdvLabel reszletesLabel;
    private JdvLabel szervezetLabel;
    private JdvLabel vezetekLabel;
    private JdvLabel utoNevLabel;
    private JdvLabel beosztasaLabel;
    private JdvLabel valasztottLabel;
    private JdvLabel cimLabel;
    private JdvLabel emailLabel;
    private JdvLabel kiutaltLabel;
    private JdvTextField szervezetTextField;
    private JdvTextField vezetekTextField;
    private JdvTextField utoNevTextField;
    private JdvTextField beosztasaTextField;
    private JdvTextField valasztottTextField;
    private JdvTextField cimTextField;
    private JdvTextField emailTextField;
    private JdvTextField kiutaltTextField;
    private JdvPanel buttonPanel;
    private JdvButton regisztralButton;
    private JdvButton rogzitButton;
    private JdvButton regVisszaButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    // End of variables declaration//GEN-END:variables

    // __BEGIN_CUSTOM_CODE__
    // Itt helyezhet el Ön is egyedi Java kódot.
    // Ne módosítsa a fenti __BEGIN_CUSTOM_CODE__ és __END_CUSTOM_CODE__ jelzéseket.
    private void initRegisztralTable() {
      // a betöltés végének figyelése
      RegisztralTableModel_2.addQueryListener(new JdvQueryListener() {
            // Fires when the model finishes loading; the only place that clears betoltesalatt.
            public void hitsLoaded(JdvQueryEvent e) {
                  regisztralTableModelHitsLoaded(e);
            }
      });

      // Preferred widths for the first six columns only; any further columns keep the table's
      // default width.
      regisztralTable.getColumnModel().getColumn(0).setPreferredWidth(150);
      regisztralTable.getColumnModel().getColumn(1).setPreferredWidth(150);
      regisztralTable.getColumnModel().getColumn(2).setPreferredWidth(80);
      regisztralTable.getColumnModel().getColumn(3).setPreferredWidth(80);
      regisztralTable.getColumnModel().getColumn(4).setPreferredWidth(150);
      regisztralTable.getColumnModel().getColumn(5).setPreferredWidth(150);
      // kijelölés váltás kezelése
      regisztralTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            // Delegates every selection change to regisztralTableSelectionModelValueChanged, which
            // fills the detail fields and the shared row state.
            public void valueChanged(ListSelectionEvent e) {
                  regisztralTableSelectionModelValueChanged(e);
            }
      });

      // a dbtable statuspanelhez regisztrálása
      statusPanel.registerJTable(regisztralTable);

      // query beállítása
      RegisztralTableModel_2.setSql(RegisztralTableModel.getSelectBase());
      // lekérdezés
      betoltesalatt = true;
      // The flag is set to true before loadHits is called, so a completion event delivered during
      // the load clears it and is not overwritten afterwards; the loop below then waits until the
      // listener has run.
      RegisztralTableModel_2.loadHits();
      while (betoltesalatt);

      // Counters after the wait: for example 12 loaded rows and 5 from informacio show 12, 5 and
      // 12 - 5 = 7.
      sorokszama = regisztralTable.getModel().getRowCount();
      keresekSzamaTextField.setText(new Integer(sorokszama).toString());

      try {
        // If informacio throws, the error is only logged and jsorokszama keeps its value, 0 on a
        // new frame, so the fields show 0 and the full row count.
        jsorokszama = new RegisztralBfClient().informacio();
      }
      catch (Exception e) {
        log.error(e);
      }
      jovahagyasraTextField.setText(new Integer(jsorokszama).toString());
      visszaIgTextField.setText(new Integer(sorokszama-jsorokszama).toString());

    }

    /**
     * Called by the query listener set up in initRegisztralTable; releases the wait loop there.
     */
    public void regisztralTableModelHitsLoaded(JdvQueryEvent e) {

      betoltesalatt = false;
    }

    /**
     * Fills the detail panel and the shared row state from the lowest selected index. Adjusting
     * events are skipped so each selection change is handled once. When the selection is empty
     * only the text fields are blanked, and mentid and jovahagyva keep the last row's values.
     */
    public void regisztralTableSelectionModelValueChanged(ListSelectionEvent e) {
      //Ignore extra messages.
      if (e.getValueIsAdjusting()) return;

      ListSelectionModel lsm = (ListSelectionModel)e.getSource();
      if (lsm.isSelectionEmpty()) {
        szervezetTextField.setText("");
        vezetekTextField.setText("");
        utoNevTextField.setText("");
        beosztasaTextField.setText("");
        valasztottTextField.setText("");
        cimTextField.setText("");
        emailTextField.setText("");
        kiutaltTextField.setText("");
      }
      else {
        szervezetTextField.setText(RegisztralTableModel_2.getSzervezet(lsm.getMinSelectionIndex()));
        vezetekTextField.setText(RegisztralTableModel_2.getVezetek(lsm.getMinSelectionIndex()));
        utoNevTextField.setText(RegisztralTableModel_2.getUto(lsm.getMinSelectionIndex()));
        beosztasaTextField.setText(RegisztralTableModel_2.getBeosztas(lsm.getMinSelectionIndex()));
        valasztottTextField.setText(RegisztralTableModel_2.getUsernev(lsm.getMinSelectionIndex()));
        cimTextField.setText(RegisztralTableModel_2.getCim(lsm.getMinSelectionIndex()));
        emailTextField.setText(RegisztralTableModel_2.getEmail(lsm.getMinSelectionIndex()));
        kiutaltTextField.setText(RegisztralTableModel_2.getLekeresSzam(lsm.getMinSelectionIndex()).toString());
        // Id and approval flag are taken from the same index as the displayed fields, so
        // Regisztrál and Rögzít act on the row whose details are shown.
        mentid = RegisztralTableModel_2.getId(lsm.getMinSelectionIndex());
        jovahagyva = RegisztralTableModel_2.getJovahagyva(lsm.getMinSelectionIndex());
      }
    }


    // __END_CUSTOM_CODE__
}

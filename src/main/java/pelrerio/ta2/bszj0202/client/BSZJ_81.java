/*
 * Builds a search-criteria window where the user picks a county code, enters a numeric
 * registration number, and can enter an optional from/to range of filing numbers. Each end of the
 * range is split into five numeric parts: main number, report type, sub-number, year and
 * month-day. The constructor lays out the components, then myInitComponents clears the range
 * fields, loads the county combo from the database and decides whether it is editable. It also
 * attaches focus listeners that zero-pad the number parts when the user leaves them. The search
 * button runs validateFrame and, only if it passes, opens the BSZJ_81_1 child frame in view mode;
 * the public getters expose the entered values.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0201.client.BSZJ_31;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 *  Nyilvántartási szám változtatás keresési feltételek megadása
 *
 */
public class BSZJ_81 extends KrtMenuModulFrame implements ActionListener,FocusListener {

    private static final Category log = Category.getInstance(BSZJ_81.class);

    private JdvPanel felsoPanel;
    private JdvPanel loweredPanel;
    private JdvPanel gombPanel;
    private JdvLabel figyelemLabel;
    private JdvLabel iktatoszamLabel2;



    private JdvTextField alszamField;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvTextField evField;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTextField foszamField;
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;
    private ButtonGroup nyilvszamAdoszamButtonGroup;

    private String foglNev;
    private JdvLabel perjel1;
    private JdvLabel perjel2;

    private JdvTextField jelentesTipusField;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvTextField honapNapField;
    private JdvTextField bejelentoField;
    private JdvButton buttonRogzit;
    private JdvLabel igLabel1;
    private JdvTextField honapNap2Field;
    private JdvLabel perjel21;
    private JdvLabel perjel22;
    private JdvTextField ev2Field;
    private JdvTextField alszam2Field;
    private JdvLabel kotojel21;
    private JdvLabel kotojel22;
    private JdvTextField jelentesTipus2Field;
    private JdvTextField foszam2Field;
    private JdvLabel tolLabel1;
    private JdvButton buttonIlletekessegValtas;
    private JdvLabel jdvLabel1;

    /** Creates new form BSZJ_81 */
    public BSZJ_81() {
        // initComponents must run first because myInitComponents and everything it calls
        // dereference the fields created there; reversing the order would throw a
        // NullPointerException.
        initComponents();
        myInitComponents();
    }


// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Lays out the form: loweredPanel uses AbsoluteLayout with fixed pixel positions. The row
        // at y=200 holds the "from" filing number and the row at y=230 the "to" number, each built
        // as main-type-sub/year/monthday with label separators between the fields.
        nyilvszamAdoszamButtonGroup = new ButtonGroup();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        bejelentoField = new JdvTextField();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        tolLabel1 = new JdvLabel();
        foszam2Field = new JdvTextField();
        kotojel21 = new JdvLabel();
        jelentesTipus2Field = new JdvTextField();
        kotojel22 = new JdvLabel();
        alszam2Field = new JdvTextField();
        perjel21 = new JdvLabel();
        ev2Field = new JdvTextField();
        perjel22 = new JdvLabel();
        honapNap2Field = new JdvTextField();
        igLabel1 = new JdvLabel();
        gombPanel = new JdvPanel();
        buttonRogzit = new JdvButton();
        // Only these three buttons report to this frame's actionPerformed, which tells them apart
        // by action command.
        buttonRogzit.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        iktatoszamLabel2 = new JdvLabel();
        jdvLabel1 = new JdvLabel();
        jdvStatusBarPanel = new JdvStatusBarPanel();

        setTitle("Nyilvántartási szám változtatás keresési feltételek megadása");
        setName("BSZJ_81"); // NOI18N

        // With a null layout felsoPanel does not size its children, so loweredPanel needs the
        // explicit setBounds call further down or it would not appear.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(new AbsoluteLayout());

        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setText("Kérem megadni a szűrése feltételeket!");
        figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel.setPreferredSize(new Dimension(660, 20));
        loweredPanel.add(figyelemLabel, new AbsoluteConstraints(10, 30, -1, -1));

        megyekodLabel.setText("* Megyekód");
        loweredPanel.add(megyekodLabel, new AbsoluteConstraints(90, 80, 90, -1));

        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new AbsoluteConstraints(240, 80, 390, -1));

        // Accepts up to 15 digits; validateFrame treats the ten-nines value typed here as a
        // special case with stricter range rules.
        bejelentoField.setMaxNrOfChars(15);
        bejelentoField.setOnlyNumber(true);
        bejelentoField.setPreferredSize(new Dimension(135, 24));
        loweredPanel.add(bejelentoField, new AbsoluteConstraints(330, 140, 135, -1));

        foszamField.setToolTipText("Főszám");
        // The max length also sets the padded width in focusLost: a main number is left-filled
        // with zeros to 7 digits.
        foszamField.setMaxNrOfChars(7);
        foszamField.setMaximumSize(new Dimension(10, 24));
        foszamField.setMinimumSize(new Dimension(10, 24));
        // The next-component chain runs main, type, sub, year, month-day on the from row and
        // continues into the to row; honapNap2Field has no successor.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszamField, new AbsoluteConstraints(240, 200, -1, -1));

        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel1, new AbsoluteConstraints(302, 200, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setMaximumSize(new Dimension(10, 24));
        jelentesTipusField.setMinimumSize(new Dimension(10, 24));
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new AbsoluteConstraints(310, 200, -1, -1));

        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel2, new AbsoluteConstraints(332, 200, -1, -1));

        alszamField.setToolTipText("Alszám");
        // Sub-numbers are padded to 5 digits, and a blank one becomes "00000" once its main number
        // is filled.
        alszamField.setMaxNrOfChars(5);
        alszamField.setMaximumSize(new Dimension(10, 24));
        alszamField.setMinimumSize(new Dimension(10, 24));
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszamField, new AbsoluteConstraints(340, 200, -1, -1));

        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel1, new AbsoluteConstraints(390, 200, -1, -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setMaximumSize(new Dimension(10, 24));
        evField.setMinimumSize(new Dimension(10, 24));
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(evField, new AbsoluteConstraints(400, 200, -1, -1));

        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel2, new AbsoluteConstraints(440, 200, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        honapNapField.setMaximumSize(new Dimension(10, 24));
        honapNapField.setMinimumSize(new Dimension(10, 24));
        honapNapField.setNextComponent(foszam2Field);
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNapField, new AbsoluteConstraints(450, 200, -1, -1));

        tolLabel1.setText("- tól");
        loweredPanel.add(tolLabel1, new AbsoluteConstraints(495, 202, -1, -1));

        foszam2Field.setToolTipText("Főszám");
        foszam2Field.setMaxNrOfChars(7);
        foszam2Field.setMaximumSize(new Dimension(10, 24));
        foszam2Field.setMinimumSize(new Dimension(10, 24));
        foszam2Field.setNextComponent(jelentesTipus2Field);
        foszam2Field.setOnlyNumber(true);
        foszam2Field.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszam2Field, new AbsoluteConstraints(240, 230, -1, -1));

        kotojel21.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel21.setText("-");
        kotojel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel21, new AbsoluteConstraints(302, 230, -1, -1));

        jelentesTipus2Field.setToolTipText("Jelentés típus");
        jelentesTipus2Field.setMaxNrOfChars(2);
        jelentesTipus2Field.setMaximumSize(new Dimension(10, 24));
        jelentesTipus2Field.setMinimumSize(new Dimension(10, 24));
        jelentesTipus2Field.setNextComponent(alszam2Field);
        jelentesTipus2Field.setOnlyNumber(true);
        jelentesTipus2Field.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipus2Field, new AbsoluteConstraints(310, 230, -1, -1));

        kotojel22.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel22.setText("-");
        kotojel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel22, new AbsoluteConstraints(332, 230, -1, -1));

        alszam2Field.setToolTipText("Alszám");
        alszam2Field.setMaxNrOfChars(5);
        alszam2Field.setMaximumSize(new Dimension(10, 24));
        alszam2Field.setMinimumSize(new Dimension(10, 24));
        alszam2Field.setNextComponent(ev2Field);
        alszam2Field.setOnlyNumber(true);
        alszam2Field.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszam2Field, new AbsoluteConstraints(340, 230, -1, -1));

        perjel21.setHorizontalAlignment(SwingConstants.CENTER);
        perjel21.setText("/");
        perjel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel21, new AbsoluteConstraints(390, 230, -1, -1));

        ev2Field.setToolTipText("Év");
        ev2Field.setMaxNrOfChars(4);
        ev2Field.setMaximumSize(new Dimension(10, 24));
        ev2Field.setMinimumSize(new Dimension(10, 24));
        ev2Field.setNextComponent(honapNap2Field);
        ev2Field.setOnlyNumber(true);
        ev2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(ev2Field, new AbsoluteConstraints(400, 230, -1, -1));

        perjel22.setHorizontalAlignment(SwingConstants.CENTER);
        perjel22.setText("/");
        perjel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel22, new AbsoluteConstraints(440, 230, -1, -1));

        honapNap2Field.setToolTipText("Hónap, nap");
        honapNap2Field.setMaxNrOfChars(4);
        honapNap2Field.setMaximumSize(new Dimension(10, 24));
        honapNap2Field.setMinimumSize(new Dimension(10, 24));
        honapNap2Field.setOnlyNumber(true);
        honapNap2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNap2Field, new AbsoluteConstraints(450, 230, -1, -1));

        igLabel1.setText("- ig");
        loweredPanel.add(igLabel1, new AbsoluteConstraints(495, 232, -1, -1));

        gombPanel.setPreferredSize(new Dimension(660, 40));

        // Labelled "Keres" (search); actionPerformed treats a press as a search request, not a
        // save.
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Keres");
        buttonRogzit.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonRogzit);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTorol);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);

        // Lowercase 'r' is set here, separate from the 'R' mnemonic on the search button.
        buttonVissza.setMnemonic('r');
        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));

        iktatoszamLabel2.setText("Iktatószám");
        loweredPanel.add(iktatoszamLabel2, new AbsoluteConstraints(100, 200, 90, -1));

        jdvLabel1.setText("* Foglalkoztató nyilvántartási szám:");
        loweredPanel.add(jdvLabel1, new AbsoluteConstraints(90, 140, -1, -1));

        felsoPanel.add(loweredPanel);
        // Required by felsoPanel's null layout; the 680x485 size is large enough for the button
        // panel placed at y=440.
        loweredPanel.setBounds(50, 20, 680, 485);

        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        // The status bar is tied to this frame's name; initMegyekodComboBox later writes an
        // invalid-county message into it through getSBPanel.
        jdvStatusBarPanel.setFrame("BSZJ_81");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    }
// </editor-fold>//GEN-END:initComponents

    private void myInitComponents() {
        // Empties all ten filing-number parts so the form starts with no range; the registration
        // number and county are not affected by clear.
        clear();

        // May disable the search button and post a status-bar message if the current user's county
        // code is not among the loaded rows.
        initMegyekodComboBox();

        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);
        // Initial focus goes to the combo only when it came out enabled; otherwise the user starts
        // in the registration-number field.
        if (megyekodComboBox.isEnabled()) {
            megyekodComboBox.requestFocus();
        } else {
            bejelentoField.requestFocus();
        }
        // Listeners are attached only to the main-number, report-type and sub-number fields of
        // both rows, so year and month-day are never padded.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);
        jelentesTipusField.addFocusListener(this);
        foszam2Field.addFocusListener(this);
        alszam2Field.addFocusListener(this);
        jelentesTipus2Field.addFocusListener(this);
    }

    /**
     * Fills the county combo from taj_kod_mepek, prepends the nationwide row, decides editability
     * and preselects the user's own county.
     */
    private void initMegyekodComboBox() {
        // a comboba megyekódokat tesz 'ORSZAG'-al
        StringBuffer sb = new StringBuffer();
        // In a 'K' application erv is empty, so every approved code is listed regardless of dates.
        // In other applications it adds a condition keeping only rows whose validity start is on
        // or before today and whose end, wrapped in ftools.ormaxdate, is on or after today.
        String erv = (JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");

        // Each entry displays as "code, name" while the code itself is the row id used by
        // findRowByID and getMegyekod.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek ")
          .append("WHERE jovahagyva_boo='I' ").append(erv).append(" ORDER BY mepkod");
        megyekodComboBox.setSql(sb.toString());
        // The query must be loaded before the next lines, because the inserted row copies its cell
        // names from the loaded model's columns.
        megyekodComboBox.loadHits();
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        // The nationwide values from BSZJ_31 go in at index 0, so that entry is always first and
        // counts toward getItemCount.
        row.setCells(BSZJ_31.ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);
        // a megyekód csak 'K' jelzőjű alkalmazásban választható
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 &&
                JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K"));
        // The jurisdiction-change button is shown only when the combo is locked, giving a way to
        // unlock it through clickIlletekessegValtas. Because the inserted row counts, enabling
        // needs at least one database row as well as a 'K' application.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());

        // Preselects the logged-in user's county. If that code matches no row, the selection is
        // cleared, the status bar names the bad code and search is disabled; no method here
        // re-enables the search button afterwards.
        if (megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null) {
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        } else {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            buttonRogzit.setEnabled(false);
        }

    }


    @Override
    public void actionPerformed(ActionEvent evt) {
        // Buttons are told apart by action command; Swing defaults a button's command to its text
        // when none is set, so the branches depend on the labels being distinct.
        String command = evt.getActionCommand();
        if (command.equals(buttonRogzit.getActionCommand())) {
            // validateFrame already shows the error dialog, so a failed check simply ends the
            // handler without opening the result frame.
            if (!validateFrame()) {
                return;
            }
            // The child frame is created by fully qualified class name and set to view mode before
            // it is shown.
            JdvFrame f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_81_1");
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);
        } else if (command.equals(buttonTorol.getActionCommand())) {
            clear();
        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
            clickIlletekessegValtas();
        }
    }

    /** Az illetékesség váltása gombra kattintott a felhasználó */
    public void clickIlletekessegValtas() {
        // Only unlocks the combo; nothing here locks it again, and the button itself stays visible
        // afterwards.
        if (!megyekodComboBox.isEnabled()) {
            megyekodComboBox.setEnabled(true);
        }
    }

    /**
     * A mezők ürítése
     */
    public void clear() {
        // Resets only the ten range fields; the registration number and selected county are kept
        // so the user can retype just the range.
        foszamField.setText("");
        jelentesTipusField.setText("");
        alszamField.setText("");
        evField.setText("");
        honapNapField.setText("");
        foszam2Field.setText("");
        jelentesTipus2Field.setText("");
        alszam2Field.setText("");
        ev2Field.setText("");
        honapNap2Field.setText("");
    }

    /**
     * Visszaadja a nyilvántartási száma
     * @return Visszaadja a nyilvántartási száma vagy null-t ha nincs
     */
    public String getNyilvszam() {
        // Returns the trimmed number, or null when blank; validateFrame relies on null meaning
        // "not entered".
        String bejFogl = bejelentoField.getText();
        if (bejFogl == null || bejFogl.trim().length() == 0) {
            return null;
        }


        bejFogl = bejFogl.trim();
        return bejFogl;
    }

    public String getMegyekod() {
        // Yields "" when no row is selected (for example after an invalid user county) or when the
        // selected row has a null id, never null.
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if (row != null) {
            return (row.getId() == null ? "" : row.getId().toString());
        } else {
            return "";
        }
    }

    /**
     * The range getters return the raw field text without trimming; after focusLost it may already
     * be zero-padded, e.g. "0000042".
     */
    public String getFoszam()    {
        return foszamField.getText();
    }

    public String getJelentesTipus()    {
        return jelentesTipusField.getText();
    }

    public String getAlszam()    {
        return alszamField.getText();
    }

    public String getEv()    {
      return evField.getText();
    }

    public String getHonapNap()    {
        return honapNapField.getText();
    }

    public String getFoszam2()    {
        return foszam2Field.getText();
    }

    public String getJelentesTipus2()    {
        return jelentesTipus2Field.getText();
    }

    public String getAlszam2()    {
        return alszam2Field.getText();
    }

    public String getEv2()    {
      return ev2Field.getText();
    }

    public String getHonapNap2()    {
        return honapNap2Field.getText();
    }


    /**
     * @return 0 ha a mező üres, egyébként 1
     */
    private int intEmpty(JdvTextField textField) {
      // Turns a field into a 0/1 count so validateFrame can sum how many of the five parts of a
      // row are filled.
      return (textField.isEmpty() ? 0 : 1);
    }

    /**
     * Ellenőrzi a form mezőinek az értékét. Hibás kitöltés esetén hibaüzenetet ad
     * és false-t ad vissza.
     *
     * @return ha sikeres akkor true egyébként false
     */

    public boolean validateFrame()    {

      // tolnum and ignum range 0 to 5; 5 means the whole filing number on that row is filled in.
      int tolnum = intEmpty(evField) + intEmpty(jelentesTipusField) + intEmpty(honapNapField) +
                   intEmpty(foszamField) + intEmpty(alszamField);
      int ignum = intEmpty(ev2Field) + intEmpty(jelentesTipus2Field) + intEmpty(honapNap2Field) +
                  intEmpty(foszam2Field) + intEmpty(alszam2Field);
      // The registration number is mandatory. The ten-nines value requires a complete from row and
      // an empty to row. For any other number the from row is all-or-nothing, and a partly filled
      // to row is rejected. For example tolnum=5 with ignum=3 gives the "to must be complete"
      // message, while tolnum=0 with ignum=2 gives the "from is required" message.
      if (getNyilvszam() == null) {
            JdvMessage.errorMsg(this, 
                                "Nyilvántartási szám megadása kötelező!");
            return false;
      } else if (getNyilvszam().equals("9999999999")) {
        if (tolnum != 5) {
            JdvMessage.errorMsg(this, 
                                "9999999999 nyilvántartási szám esetén az Iktatószám-tól teljes kitöltése kötelező!");
            return false;
        }
        if (ignum > 0) {
            JdvMessage.errorMsg(this, 
                                "9999999999 nyilvántartási szám esetén az Iktatószám-ig kitöltése nem megengedett!");
            return false;
        }
      } else {
        if (tolnum > 0 && tolnum != 5) {
            JdvMessage.errorMsg(this, 
                                "Iktatószám-tól megadása esetén a teljes iktatószám kitöltése kötelező!");
            return false;
        }
        if (ignum > 0 && ignum != 5) {
          if (tolnum == 5) {
              JdvMessage.errorMsg(this, 
                                  "Iktatószám-ig megadása esetén a teljes iktatószám kitöltése kötelező!");
              return false;
          } else {
            JdvMessage.errorMsg(this, 
                                "Iktatószám-ig megadása esetén az iktatószám-tól kitöltése kötelező!");
            return false;
          }
        }
      }

      // A non-empty report type on either row must exactly match 08, 09, 91 or 92. The comparison
      // is on the text, so a typed "8" passes only because focusLost has already padded it to
      // "08".
      if (((!jelentesTipusField.isEmpty()) && 
           (!"08".equals(jelentesTipusField.getText())) &&
           (!"09".equals(jelentesTipusField.getText())) &&
           (!"91".equals(jelentesTipusField.getText())) &&
           (!"92".equals(jelentesTipusField.getText()))) ||
          (
           (!jelentesTipus2Field.isEmpty()) && 
           (!"08".equals(jelentesTipus2Field.getText())) &&
           (!"09".equals(jelentesTipus2Field.getText())) &&
           (!"91".equals(jelentesTipus2Field.getText())) &&
           (!"92".equals(jelentesTipus2Field.getText()))
          )) {
              JdvMessage.errorMsg(this, 
                                  "Hibás keresési feltétel megadás! Jelentés tipusa csak 08, 09, 91 vagy 92-es lehet!");
              return false;
      }

      return true;
    }
    
    /**
     * Trims the text (null becomes "") and left-fills it with zeros up to nrOfChars: "123" with 7
     * becomes "0000123". Blank text stays blank unless change is true, in which case it becomes
     * all zeros, e.g. "00000". Text already at or over the length is returned unchanged.
     */
    private String changeText(boolean change, String text, int nrOfChars) {
        String value = text;
        if (value == null) {
            value = "";
        }
        value = value.trim();
        if (value.length() == 0 && !change) {
            return value;
        }
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }


    /**
     * Nothing happens on focus gain; the method exists only to satisfy FocusListener, and all
     * padding is done in focusLost.
     */
    @Override
    public void focusGained(FocusEvent e) {
    }



    @Override
    public void focusLost(FocusEvent focusEvent) {
        // Pads whichever listened field lost focus. Main number and report type are padded only
        // when non-empty. The sub-number is forced to zeros only when its row's main number is
        // filled.
        boolean change = false;
        if (focusEvent.getComponent() == foszamField) {
            foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                // Once a main number is present, a blank sub-number on that row becomes "00000",
                // which then counts as filled in validateFrame's tolnum/ignum totals.
                alszamField.setText(changeText(true, alszamField.getText(), alszamField.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipusField) {
            jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszamField) {
            change = false;
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                change = true;
            }
            // With an empty main number, a blank sub-number stays blank so the row can still be
            // left entirely empty.
            alszamField.setText(changeText(change, alszamField.getText(), alszamField.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == foszam2Field) {
            foszam2Field.setText(changeText(false, foszam2Field.getText(), foszam2Field.getMaxNrOfChars()));
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length() > 0) {
                // Same rule as the from row: filling main number 2 forces sub-number 2 to a
                // 5-digit zero-padded value.
                alszam2Field.setText(changeText(true, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
            }
        } else if (focusEvent.getComponent() == jelentesTipus2Field) {
            jelentesTipus2Field.setText(changeText(false, jelentesTipus2Field.getText(), jelentesTipus2Field.getMaxNrOfChars()));
        } else if (focusEvent.getComponent() == alszam2Field) {
            change = false;
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length() > 0) {
                change = true;
            }
            // Mirrors the from-row logic, depending on foszam2Field rather than foszamField.
            alszam2Field.setText(changeText(change, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
        }
    }

    /**
     * @return the foglNev
     */
    public String getFoglNev() {
        // Returns whatever setFoglNev last stored, or null if it was never called; no other method
        // in this class reads it.
        return foglNev;
    }

    /**
     * @param foglNev the foglNev to set
     */
    public void setFoglNev(String foglNev) {
        this.foglNev = foglNev;
    }
    
    
}

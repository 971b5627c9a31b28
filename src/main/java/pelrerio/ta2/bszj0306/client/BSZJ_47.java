/*
 * Provides a Swing frame where the user enters the parts of a filing number (county code, main
 * number, report type, sub number, filing year and month-day) and two further fields, then looks
 * up the matching record. The constructor builds the form, prefills the county code from the
 * logged-in user and attaches focus handling that pads the main and sub numbers with leading
 * zeros. Pressing Keres or the direct CSV button goes through actionPerformed and
 * iktatoszamRendben to setRendben. setRendben assembles a WHERE clause from the filled fields,
 * counts matching rows through IktRecCountClient and, when exactly one matches, stores its id. It
 * then either opens a BSZJ_55_2 child frame in view mode or starts the CSV export at once,
 * depending on which button was pressed, while the getters expose the entered values and the
 * stored id to readers of this IktatoszamProvider.
 */
package pelrerio.ta2.bszj0306.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0315.client.BSZJ_55_2;
import pelrerio.ta2.bszj0315.client.IktRecCountClient;
import pelrerio.ta2.iktatoszam.Iktatoszam;
import pelrerio.ta2.iktatoszam.IktatoszamProvider;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

/**
 * A BSZJ_47 osztály implementálja az iktatószám választékot
 */
public class BSZJ_47 extends KrtMenuModulFrame implements ActionListener, IktatoszamProvider, FocusListener {
    private static final Category log = Category.getInstance(BSZJ_47.class);
    /**
     * Client that runs both the row count and the id lookup in setRendben, each with the same
     * condition text built there.
     */
    private IktRecCountClient ikt = new IktRecCountClient();
    /**
     * Result flag of iktatoszamRendben; it is set to true before every search.
     */
    private boolean rendben;
    /**
     * County code of the current user, copied into the county field once the form exists.
     */
    private String mepId = null;
    /**
     * Id of the single record found by the last search that matched exactly one row; searches with
     * zero or several matches leave the previous value in place, and getBikId returns it.
     */
    private BigDecimal iktBikID;
    private String tipusHibaKod;
    /**
     * Set by actionPerformed from the pressed button and read by setRendben to choose between
     * opening the child frame (false) and exporting CSV directly (true).
     */
    private boolean csvIndit=false;
    private JdvTextField alSzamTextField;
    private JdvButton buttonCsv;
    private JdvButtonHelp buttonHelp;
    private JdvButton buttonKeres;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonTorol;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvTextField foSzamTextField;
    private JdvPanel gombPanel;
    private JdvLabel ikatoSepar1Label;
    private JdvLabel ikatoSepar2Label;
    private JdvLabel ikatoSepar3Label;
    private JdvLabel ikatoSepar4Label;
    private JdvTextField iktatasEvTextField;
    private JdvTextField iktatasHonapTextField;
    private JdvLabel iktatoSzamLabel;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvTextField jelentesTipusTextField;
    private JdvTextField jogcimField;
    private JdvLabel jogcimLabel;
    private JdvPanel loweredPanel;
    private JdvLabel megyekodLabel;
    private JdvTextField megyekodTextField;
    private JdvTextField viseltVezNev1bField;
    private JdvLabel viseltVezNev1bLabel;

    /**
     * Create a new instance of BSZJ_47
     */
    public BSZJ_47() {
        // Read before initComponents, but written into the field only after it, because the text
        // fields do not exist until initComponents has run.
        mepId = JdvClientSystem.getAktualisFelhasznalo().getMepKod().toString();

        initComponents();
        megyekodTextField.setText(mepId);
        // Registered after initComponents, which creates these fields, so that focusLost can pad
        // the main and sub numbers as soon as the user leaves them.
        foSzamTextField.addFocusListener(this);
        alSzamTextField.addFocusListener(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        iktatoSzamLabel = new JdvLabel();
        ikatoSepar1Label = new JdvLabel();
        ikatoSepar2Label = new JdvLabel();
        ikatoSepar3Label = new JdvLabel();
        ikatoSepar4Label = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodTextField = new JdvTextField();
        foSzamTextField = new JdvTextField();
        jelentesTipusTextField = new JdvTextField();
        alSzamTextField = new JdvTextField();
        iktatasEvTextField = new JdvTextField();
        iktatasHonapTextField = new JdvTextField();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        // Only the search, clear and direct CSV buttons report to this frame's actionPerformed;
        // Vissza, Kilep and Help get no listener here.
        buttonKeres.addActionListener(this);

        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        buttonCsv = new JdvButton();
        buttonCsv.addActionListener(this);
        viseltVezNev1bLabel = new JdvLabel();
        viseltVezNev1bField = new JdvTextField();
        jogcimLabel = new JdvLabel();
        jogcimField = new JdvTextField();
        setTitle("Iktatószám megadása");
        setName("BSZJ_47");
        jdvStatusBarPanel.setFrame("BSZJ_47");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        felsoPanel.setName("BSZJ_47");
        // With a null layout each child is placed only by its own setBounds call, so a component
        // added without bounds would have zero size and stay invisible.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        iktatoSzamLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        iktatoSzamLabel.setText("*Iktatószám:");
        iktatoSzamLabel.setMaximumSize(null);
        iktatoSzamLabel.setMinimumSize(null);
        iktatoSzamLabel.setPreferredSize(null);
        loweredPanel.add(iktatoSzamLabel);
        iktatoSzamLabel.setBounds(100, 160, 170, 20);

        // The four separators sit between the number fields on row y=160, so the row reads main
        // number - report type - sub number / year / month-day.
        ikatoSepar1Label.setText(" -");
        ikatoSepar1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(ikatoSepar1Label);
        ikatoSepar1Label.setBounds(345, 160, 10, 20);

        ikatoSepar2Label.setText(" -");
        ikatoSepar2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(ikatoSepar2Label);
        ikatoSepar2Label.setBounds(385, 160, 10, 20);

        ikatoSepar3Label.setText("/");
        ikatoSepar3Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(ikatoSepar3Label);
        ikatoSepar3Label.setBounds(458, 160, 10, 20);

        ikatoSepar4Label.setText("/");
        ikatoSepar4Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(ikatoSepar4Label);
        ikatoSepar4Label.setBounds(518, 160, 10, 20);

        megyekodLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        megyekodLabel.setText("Megyekód:");
        loweredPanel.add(megyekodLabel);
        megyekodLabel.setBounds(100, 110, 170, 19);

        megyekodTextField.setMaxNrOfChars(4);
        // Each number field names the next one in filing-number order: county code, main number,
        // report type, sub number, year, month-day; the month-day field ends the chain.
        megyekodTextField.setNextComponent(foSzamTextField);
        megyekodTextField.setUpperCase(true);
        loweredPanel.add(megyekodTextField);
        megyekodTextField.setBounds(280, 110, 40, 25);

        // This maximum is also the pad width, because setRendben and focusLost pass
        // getMaxNrOfChars to vezetoNullak, so 123 is stored as 0000123; changing it changes the
        // searched text.
        foSzamTextField.setMaxNrOfChars(7);
        foSzamTextField.setNextComponent(jelentesTipusTextField);
        foSzamTextField.setOnlyNumber(true);
        loweredPanel.add(foSzamTextField);
        foSzamTextField.setBounds(280, 160, 63, 25);

        jelentesTipusTextField.setMaxNrOfChars(2);
        jelentesTipusTextField.setNextComponent(alSzamTextField);
        jelentesTipusTextField.setOnlyNumber(true);
        loweredPanel.add(jelentesTipusTextField);
        jelentesTipusTextField.setBounds(360, 160, 23, 25);

        // Five characters here means a typed 42 is padded to 00042 before it reaches the
        // condition.
        alSzamTextField.setMaxNrOfChars(5);
        alSzamTextField.setNextComponent(iktatasEvTextField);
        alSzamTextField.setOnlyNumber(true);
        loweredPanel.add(alSzamTextField);
        alSzamTextField.setBounds(400, 160, 50, 25);

        iktatasEvTextField.setMaxNrOfChars(4);
        iktatasEvTextField.setNextComponent(iktatasHonapTextField);
        iktatasEvTextField.setOnlyNumber(true);
        loweredPanel.add(iktatasEvTextField);
        iktatasEvTextField.setBounds(470, 160, 40, 25);

        // This field holds month and day together as MMDD: setRendben appends it to the year for a
        // 'YYYYMMDD' comparison, and getIktatoszam splits it into MM and DD.
        iktatasHonapTextField.setMaxNrOfChars(4);
        iktatasHonapTextField.setOnlyNumber(true);
        loweredPanel.add(iktatasHonapTextField);
        iktatasHonapTextField.setBounds(530, 160, 40, 25);

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("Közvetlen csv indítás");
        buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        gombPanel.add(buttonCsv);

        loweredPanel.add(gombPanel);
        gombPanel.setBounds(10, 390, 660, 40);

        viseltVezNev1bLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        viseltVezNev1bLabel.setText("Viselt vez.név első betűje:");
        loweredPanel.add(viseltVezNev1bLabel);
        viseltVezNev1bLabel.setBounds(100, 210, 170, 19);

        // One upper-case letter, read through getViseltVezNevElsoBetuje; it is not part of the
        // condition setRendben builds.
        viseltVezNev1bField.setMaxNrOfChars(1);
        viseltVezNev1bField.setPreferredSize(new java.awt.Dimension(20, 24));
        viseltVezNev1bField.setUpperCase(true);
        loweredPanel.add(viseltVezNev1bField);
        viseltVezNev1bField.setBounds(280, 210, 20, 24);

        jogcimLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jogcimLabel.setText("Jogcím:");
        loweredPanel.add(jogcimLabel);
        jogcimLabel.setBounds(100, 260, 170, 19);

        // Up to four digits, read through getJogcim; like the name letter, it is left out of the
        // search condition.
        jogcimField.setMaxNrOfChars(4);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new java.awt.Dimension(40, 24));
        loweredPanel.add(jogcimField);
        jogcimField.setBounds(280, 260, 40, 24);

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 60, 680, 440);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

        // Centers the 800x600 frame; on a 1280x1024 screen it lands at x=240, y=212.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);

    }

    /**
 * Ez a metódus figyeli a gombok eseményeit és elvégzi a gombok funkcióit
 * @param e az esemény
 */
    public void actionPerformed(ActionEvent e) {
        // Buttons are told apart only by their action commands, so two buttons with equal commands
        // would run the same branch.
        String command = e.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        // Search and direct CSV share one lookup; the flag set here is the only difference, and
        // setRendben reads it after a single match.
        if ((command.equals(keres)) || (command.equals(buttonCsv.getActionCommand()))) {
            if (command.equals(buttonCsv.getActionCommand())) {
                csvIndit=true;
            }
            else{
                csvIndit=false;
            }
            if (iktatoszamRendben()) {
            }
        } else if (command.equals(torol)) {
            // Clears every input, including the county code prefilled by the constructor, and
            // returns focus to the first field.
            this.megyekodTextField.setText("");
            this.foSzamTextField.setText("");
            this.jelentesTipusTextField.setText("");
            this.alSzamTextField.setText("");
            this.iktatasEvTextField.setText("");
            this.iktatasHonapTextField.setText("");
            viseltVezNev1bField.setText("");
            jogcimField.setText("");
            megyekodTextField.requestFocus();
        }
    }
    /**
 * Ez a metódus a setRendben metódussal elindítja a keresést,
 * majd a megyekód mezőre állítja a fókuszt és a rendben értékkel tér vissza.
 */
    private boolean iktatoszamRendben() {
        // Each call sets the flag and calls setRendben(true), so every press runs the search;
        // focus returns to the county field whatever the outcome, and true is returned.
        rendben = true;
        if (rendben) {
            setRendben(rendben);
        }
        megyekodTextField.requestFocus();
        return rendben;
    }
    /**
 * A setRendben metódus az iktatószám komponens kitöltött mezőiből feltételt állít össze,
 * és megszámlálja a rekordokat. Ha pontosan egy rekord felel meg, megnyitja a következő ablakot,
 * ahol kigyűjthetőek a rekordok, vagy közvetlenül elindítja a csv készítést.
 * @param ok logikai érték, csak igaz értéknél történik keresés
 */
    public void setRendben(boolean ok) {
        if (ok) {
            // nincsWhere stays true until the first condition is written, so the first clause
            // starts with WHERE and each later one with AND; county X plus sub number 42 give "
            // WHERE megyekod='X' AND alszam='00042'".
            boolean nincsWhere = true;
            // The date condition is kept apart and appended after the buffer, so it always comes
            // last in the condition.
            String iktDatumSelect = "";
            StringBuffer szelektstrBuffer = new StringBuffer();
            if ((megyekodTextField.getText() != null) && (!megyekodTextField.getText().equals(""))) {
                // The value is wrapped in quotes with every single quote doubled, so typed text
                // O'B becomes the literal 'O''B'.
                szelektstrBuffer.append(" WHERE megyekod='" + megyekodTextField.getText().replace("'", "''") + "'");
                nincsWhere = false;
            }
            // Padding runs before the field is read, so the condition uses the zero-filled text
            // even when focus never left the field and focusLost did not fire.
            vezetoNullak(foSzamTextField, foSzamTextField.getMaxNrOfChars());
            if ((foSzamTextField.getText() != null) && (!foSzamTextField.getText().equals(""))) {
                if (nincsWhere) {
                    szelektstrBuffer.append(" WHERE foszam='" + foSzamTextField.getText().replace("'", "''") + "'");
                    nincsWhere = false;
                } else {
                    szelektstrBuffer.append(" AND foszam='" + foSzamTextField.getText().replace("'", "''") + "'");
                }
            }
            if ((jelentesTipusTextField.getText() != null) && (!jelentesTipusTextField.getText().equals(""))) {
                if (nincsWhere) {
                    szelektstrBuffer.append(" WHERE jelentes_tipus='" + jelentesTipusTextField.getText().replace("'", "''") + "'");
                    nincsWhere = false;
                } else {
                    szelektstrBuffer.append(" AND jelentes_tipus='" + jelentesTipusTextField.getText().replace("'", "''") + "'");
                }
            }
            vezetoNullak(alSzamTextField, alSzamTextField.getMaxNrOfChars());
            if ((alSzamTextField.getText() != null) && (!alSzamTextField.getText().equals(""))) {
                if (nincsWhere) {
                    szelektstrBuffer.append(" WHERE alszam='" + alSzamTextField.getText().replace("'", "''") + "'");
                    nincsWhere = false;
                } else {
                    szelektstrBuffer.append(" AND alszam='" + alSzamTextField.getText().replace("'", "''") + "'");
                }
            } else {
                // This branch is taken only when the sub number is empty and all six number fields
                // are empty, which also means no WHERE has been written yet, giving the condition
                // " WHERE alszam IS NULL".
                if (((megyekodTextField == null) || megyekodTextField.equalsText("")) &&
                        ((foSzamTextField == null) || foSzamTextField.equalsText("")) &&
                        ((jelentesTipusTextField == null) || jelentesTipusTextField.equalsText("")) &&
                        ((alSzamTextField == null) || alSzamTextField.equalsText("")) &&
                        ((iktatasEvTextField == null) || iktatasEvTextField.equalsText("")) &&
                        ((iktatasHonapTextField == null) || iktatasHonapTextField.equalsText(""))) {
                        if (nincsWhere) {
                            szelektstrBuffer.append(" WHERE alszam IS NULL");
                            nincsWhere = false;
                        } else {
                            szelektstrBuffer.append(" AND alszam IS NULL");
                        }
                    
                }
            }
            // With year and month-day both filled, iktatas_datum is compared in its full
            // 'YYYYMMDD' form; with only the year, just 'YYYY' is compared; a month-day without a
            // year adds no date condition.
            if (((iktatasEvTextField.getText() != null) && (!iktatasEvTextField.getText().equals("")))) {
                if (((iktatasHonapTextField.getText() != null) && (!iktatasHonapTextField.getText().equals("")))) {
                    if (nincsWhere) {
                        iktDatumSelect = " WHERE TO_CHAR(iktatas_datum,'YYYYMMDD')='" + (iktatasEvTextField.getText() + iktatasHonapTextField.getText()).replace("'", "''") + "'";
                        nincsWhere = false;
                    } else {
                        iktDatumSelect = " AND TO_CHAR(iktatas_datum,'YYYYMMDD')='" + (iktatasEvTextField.getText() + iktatasHonapTextField.getText()).replace("'", "''") + "'";
                    }
                } else {
                    if (nincsWhere) {
                        iktDatumSelect = " WHERE TO_CHAR(iktatas_datum,'YYYY')='" + iktatasEvTextField.getText().replace("'", "''") + "'";
                        nincsWhere = false;
                    } else {
                        iktDatumSelect = " AND TO_CHAR(iktatas_datum,'YYYY')='" + iktatasEvTextField.getText().replace("'", "''") + "'";
                    }
                }
            }
            try {


                // The id is fetched only when the count is exactly 1; zero or several matches show
                // message 10314 and leave iktBikID unchanged.
                if (ikt.szamlal(szelektstrBuffer.toString() + iktDatumSelect) != 1) {
                    JdvMessage.errorMsg(this, 10314);
                    ok = false;
                } else {
                    iktBikID = ikt.getIktRecBikId(szelektstrBuffer.toString() + iktDatumSelect);
                    if (!csvIndit) {
                        // The child is created by class name through createChildFrame and opened
                        // in view mode once the id has been stored, since the child can read it
                        // through getBikId.
                        JdvFrame bszj55_2 = createChildFrame("pelrerio.ta2.bszj0315.client.BSZJ_55_2");
                        bszj55_2.setOperation(OPERATION_VIEW);
                        bszj55_2.setVisible(true); 
                    }else{
                        // For direct export a BSZJ_55_2 is built without being shown; it takes its
                        // filter description from this frame, builds its query from the found id
                        // and starts the CSV output.
                        BSZJ_55_2 bszj_55_2=new BSZJ_55_2();
                        String feltetelek=bszj_55_2.cvsFeltetelek(this);
                        String sql=bszj_55_2.getBszj_55_2Sql(iktBikID);
                        bszj_55_2.csvIndit(sql,feltetelek);
                    }                
            }
            }
            catch(JdvBfException jbe){
                // Failures in the count, the id lookup or the CSV start are shown to the user as
                // the exception text.
                JdvMessage.errorMsg(this,jbe.toString());
                ok=false;
            }
        }

    }
    /**
 * Visszaadja a hibakódot
 */
    public String getTipusHibaKod() {
        // IktHibak appends this value directly after "where hibakod " to complete its select.
        return tipusHibaKod;
    }

    /**
 * Visszaadja a viselt vezetéknév 1. betűjét
 */
    public String getViseltVezNevElsoBetuje() {
        return viseltVezNev1bField.getText();
    }
    /**
 * Visszaadja a Jogcímet
 */
    public String getJogcim() {
        return jogcimField.getText();
    }
    /**
 * Visszaadja iktBikID-t
 */
    public java.math.BigDecimal getBikId() {
        // Null until the first search that matches exactly one record.
        return iktBikID;
    }

        /**
     * getIktatoszam A lekérdezett rekord Iktatoszamát adja vissza objektum
     * példány.
     *
     * @return Iktatoszam az iktatoszam adatait tartalmazó objektum.
     */
    public Iktatoszam getIktatoszam() {
        // Built fresh from the current field contents on each call, so it reflects edits made
        // after the search rather than the stored record.
        Iktatoszam i = new Iktatoszam();
        i.setMepKod(this.megyekodTextField.getText());
        i.setFoszam(this.foSzamTextField.getText());
        i.setJelentesTipus(jelentesTipusTextField.getText());
        i.setAlszam(this.alSzamTextField.getText());
        String s = "";
        s += iktatasEvTextField.getText();
        // The date is formatted only when the year is filled and the month-day has exactly four
        // characters: year YYYY with MMDD gives YYYY.MM.DD; otherwise the bare year text, possibly
        // empty, is used.
        if (!s.equals("") && iktatasHonapTextField.getText().length() == 4) {
            s += ".";
            s += iktatasHonapTextField.getText().substring(0, 2);
            s += ".";
            s += iktatasHonapTextField.getText().substring(2, 4);
        }
        i.setIktatasDatum(s);
        return i;
    }
    /**
     * vezetoNullak vezető nullákkal len hosszúra egészíti ki a mező szövegét.
     *
     * @param field JdvTextField
     * @param len int
     */
    public void vezetoNullak(JdvTextField field, int len) {
        // Null or blank text is left as it is; otherwise the trimmed text gets zeros prepended
        // until it reaches len, so " 7" with len 5 becomes "00007", and text already len or longer
        // is only trimmed.
        StringBuffer buff = new StringBuffer();
        if (field.getText()!=null && field.getText().trim().length()>0) {
            buff.append(field.getText().trim());
            for (int i = buff.length(); i < len; i++) {
                buff.insert(0, '0');
            }
            field.setText(buff.toString());
        }
    }
    /**
     * focusGained
     *
     * @param focusEvent FocusEvent
     */
    public void focusGained(FocusEvent focusEvent) {
    }

    /**
     * focusLost: a főszám és alszám mezőt vezető nullákkal egészíti ki.
     *
     * @param focusEvent FocusEvent
     */
    public void focusLost(FocusEvent focusEvent) {
        // Pads only the main and sub number fields when they lose focus, using their character
        // maximum as width, so the shown text matches what setRendben will search for.
        Component comp = focusEvent.getComponent();
        if (comp == foSzamTextField) {
            vezetoNullak(foSzamTextField, foSzamTextField.getMaxNrOfChars());
        } else if (comp == alSzamTextField) {
            vezetoNullak(alSzamTextField, alSzamTextField.getMaxNrOfChars());
        }
    }
}

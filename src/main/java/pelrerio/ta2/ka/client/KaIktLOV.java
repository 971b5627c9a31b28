/*
 * Shows a modal lookup dialog that searches WTB_KA_IKTATASOK for rows with no ELINT_DAT in the
 * county of a preset WtbKaIktatasokRec, then hands the picked row back. The caller sets the record
 * with setWtbKaIktatasokRec before the user presses Keres, shows the dialog and afterwards reads
 * isModalResult and getWtbKaIktatasokRec. Keres builds an SQL string from the entry fields and
 * starts an asynchronous load on the query model, with the controls locked. hitsLoaded unlocks
 * them, and the table's selection listener turns Rendben on and off. Rendben copies the chosen
 * row's hidden columns into the shared record, sets modalResult and closes the dialog.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.WtbKaIktatasokRec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class KaIktLOV extends JdvDialog implements JdvQueryListener, ListSelectionListener, ActionListener {

    // <editor-fold defaultstate="collapsed" desc=" Nem GUI Members ">
    private JdvQueryTableModel lovModel;
    /**
     * Becomes true only in clickRendben after a row has been copied, so a dialog closed any other
     * way leaves it false.
     */
    private boolean modalResult = false;
    /**
     * Serves as both input and output: clickKeres reads its county, and clickRendben overwrites
     * its fields with the selected row.
     */
    private WtbKaIktatasokRec wtbKaIktatasokRec;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" GUI Members "> 
    private JdvLabel IktatoszamLabel;
    private JdvTextField alszamTextField;
    private JdvPanel buttonPanel;
    private JdvLabel cimLabel;
    private JdvTextField evTextField;
    private JdvPanel foPanel;
    private JdvTextField foszamTextField;
    private JdvButtonHelp helpButton;
    private JdvTextField honapNapTextField;
    private JdvTextField jelentesTipusTextField;
    private JdvButton keresButton;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvTable lovTable;
    private JdvScrollPane lovTableScrollPane;
    private JdvLabel neveLabel;
    private JdvTextField neveTextField;
    private JdvLabel perjel1;
    private JdvLabel perjel2;
    private JdvButton rendbenButton;
    private JdvButtonVissza visszaButton;
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Konstruktor"> 

    public KaIktLOV() {
        // Uses a fresh, unshown Frame as owner and always opens modal.
        this(new Frame(), true);
    }

    public KaIktLOV(Frame parent, boolean modal) {
        super(parent, modal);
        // The model must exist and be configured before initComponents, because initComponents
        // installs it on lovTable.
        lovModel = new JdvQueryTableModel(new JdvQueryClient());
        createModel();
        initComponents();
        // Added after initComponents, because lovTable does not exist until then.
        lovTable.getSelectionModel().addListSelectionListener(this);
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" initComponents ">
    private void initComponents() {

        foPanel = new JdvPanel();
        cimLabel = new JdvLabel();
        IktatoszamLabel = new JdvLabel();
        foszamTextField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusTextField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamTextField = new JdvTextField();
        perjel1 = new JdvLabel();
        evTextField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapTextField = new JdvTextField();
        keresButton = new JdvButton();
        neveLabel = new JdvLabel();
        neveTextField = new JdvTextField();
        lovTableScrollPane = new JdvScrollPane();
        lovTable = new JdvTable();
        buttonPanel = new JdvPanel();
        rendbenButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();

        setTitle("Iktatószám keresés");
        setName("KaIktLOV");

        // With no layout manager, every component below is placed by its own setBounds call.
        foPanel.setLayout(null);

        foPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        foPanel.setPreferredSize(new Dimension(500, 600));
        cimLabel.setText("Kérem, válassza ki a megfelelőt!");
        cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        cimLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        foPanel.add(cimLabel);
        cimLabel.setBounds(140, 20, 230, 20);

        IktatoszamLabel.setText("Iktatószám:");
        IktatoszamLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        foPanel.add(IktatoszamLabel);
        IktatoszamLabel.setBounds(30, 80, 120, 20);

        foszamTextField.setToolTipText("Főszám");
        foszamTextField.setPreferredSize(new Dimension(10, 24));
        foszamTextField.setMaxNrOfChars(7);
        foszamTextField.setMaximumSize(new Dimension(10, 24));
        // setNextComponent links the fields in entry order, main number, type, sub-number, year,
        // month-day and then the Keres button.
        foszamTextField.setNextComponent(jelentesTipusTextField);
        foszamTextField.setMinimumSize(new Dimension(10, 24));
        foszamTextField.setOnlyNumber(true);
        foPanel.add(foszamTextField);
        foszamTextField.setBounds(160, 80, 60, 24);

        kotojel1.setText("-");
        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        foPanel.add(kotojel1);
        kotojel1.setBounds(220, 80, 10, 20);

        jelentesTipusTextField.setToolTipText("Jelentés típus");
        // The type is fixed at 16 and disabled, matching the literal '-16-' that the search SQL
        // builds into IKTATOSZAM.
        jelentesTipusTextField.setText("16");
        jelentesTipusTextField.setPreferredSize(new Dimension(10, 24));
        jelentesTipusTextField.setMaxNrOfChars(2);
        jelentesTipusTextField.setMaximumSize(new Dimension(10, 24));
        jelentesTipusTextField.setNextComponent(alszamTextField);
        jelentesTipusTextField.setMinimumSize(new Dimension(10, 24));
        jelentesTipusTextField.setOnlyNumber(true);
        jelentesTipusTextField.setEnabled(false);
        foPanel.add(jelentesTipusTextField);
        jelentesTipusTextField.setBounds(230, 80, 20, 24);

        kotojel2.setText("-");
        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        foPanel.add(kotojel2);
        kotojel2.setBounds(250, 80, 10, 20);

        alszamTextField.setToolTipText("Alszám");
        // Fixed and disabled like the type field, matching the '00000' literal in the built
        // number.
        alszamTextField.setText("00000");
        alszamTextField.setPreferredSize(new Dimension(10, 24));
        alszamTextField.setMaxNrOfChars(5);
        alszamTextField.setMaximumSize(new Dimension(10, 24));
        alszamTextField.setNextComponent(evTextField);
        alszamTextField.setMinimumSize(new Dimension(10, 24));
        alszamTextField.setOnlyNumber(true);
        alszamTextField.setEnabled(false);
        foPanel.add(alszamTextField);
        alszamTextField.setBounds(260, 80, 50, 24);

        perjel1.setText("/");
        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        foPanel.add(perjel1);
        perjel1.setBounds(310, 80, 10, 20);

        evTextField.setToolTipText("Év");
        evTextField.setPreferredSize(new Dimension(10, 24));
        evTextField.setMaxNrOfChars(4);
        evTextField.setMaximumSize(new Dimension(10, 24));
        evTextField.setNextComponent(honapNapTextField);
        evTextField.setMinimumSize(new Dimension(10, 24));
        evTextField.setOnlyNumber(true);
        foPanel.add(evTextField);
        evTextField.setBounds(320, 80, 40, 24);

        perjel2.setText("/");
        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        foPanel.add(perjel2);
        perjel2.setBounds(360, 80, 10, 20);

        honapNapTextField.setToolTipText("Hónap, nap");
        honapNapTextField.setPreferredSize(new Dimension(10, 24));
        // Four characters for month and day, so a full year plus month-day gives the eight
        // characters that getAnd compares exactly against YYYYMMDD.
        honapNapTextField.setMaxNrOfChars(4);
        honapNapTextField.setMaximumSize(new Dimension(10, 24));
        honapNapTextField.setNextComponent(keresButton);
        honapNapTextField.setMinimumSize(new Dimension(10, 24));
        honapNapTextField.setOnlyNumber(true);
        foPanel.add(honapNapTextField);
        honapNapTextField.setBounds(370, 80, 40, 24);

        keresButton.setMnemonic('K');
        keresButton.setText("Keres");
        keresButton.addActionListener(this);
        foPanel.add(keresButton);
        keresButton.setBounds(420, 80, 60, 25);

        neveLabel.setText("Megkereső neve:");
        neveLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        foPanel.add(neveLabel);
        neveLabel.setBounds(30, 110, 120, 20);

        neveTextField.setPreferredSize(new Dimension(300, 24));
        // Upper-case input lines up with the upper(BEK_NEV) comparison built in clickKeres.
        neveTextField.setUpperCase(true);
        neveTextField.setMinimumSize(new Dimension(300, 24));
        foPanel.add(neveTextField);
        neveTextField.setBounds(160, 110, 320, 24);

        lovTable.setModel(lovModel);
        lovTableScrollPane.setViewportView(lovTable);

        foPanel.add(lovTableScrollPane);
        lovTableScrollPane.setBounds(30, 160, 450, 320);

        rendbenButton.setMnemonic('R');
        rendbenButton.setText("Rendben");
        rendbenButton.setPreferredSize(new Dimension(80, 25));
        rendbenButton.addActionListener(this);
        buttonPanel.add(rendbenButton);

        buttonPanel.add(visszaButton);
        buttonPanel.add(helpButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(30, 500, 440, 35);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);

        // Centres the 510 by 590 window; on a 1920 by 1080 screen it lands at x=(1920-510)/2=705,
        // y=(1080-590)/2=245.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 510) / 2, (screenSize.height - 590) / 2,
                510, 590);
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" createModel ">

    public void createModel() {
        // These names must match the column aliases in clickKeres's SELECT, since clickRendben
        // looks values up by them.
        lovModel.setInternalColumnNames(new String[]{"IKTATOSZAM", "BEK_NEV", "IKT_SZAM", "IKT_DAT", "BEK_IRSZ", "BEK_HELY", "BEK_KTER", "BEK_HSZ", "TARGY"});
        // Only the first two internal columns are shown; the rest are loaded but hidden, to be
        // copied into the record on Rendben.
        lovModel.setColumnCount(2);
        lovModel.addColumnName("Iktatószám");
        lovModel.addColumnName("Megkereso neve");
        lovModel.setAllColumnClasses(Object.class);
        // Caps the loaded rows at 500, fetched in pages of 100.
        lovModel.setMaxRows(500);
        lovModel.setPageSize(100);
        lovModel.addQueryListener(this);
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" clickKeres ">

    private void clickKeres() {
        // Where feltétel összerakása
        StringBuffer bf = new StringBuffer();
        // Builds the displayed number by trimming IKT_SZAM and left-padding it with zeros to seven
        // digits, then adding fixed parts; IKT_SZAM '123' gives '0000123-16-00000/' followed by
        // the eight date digits.
        bf.append(" select lpad(rtrim(ltrim(IKT_SZAM)),7,'0')||'-16-00000/'||to_char(IKT_DAT,'YYYYMMDD') as IKTATOSZAM");
        bf.append(", BEK_NEV, IKT_SZAM, IKT_DAT, BEK_IRSZ, BEK_HELY, BEK_KTER, BEK_HSZ");
        bf.append(", TARGY");
        bf.append(" from WTB_KA_IKTATASOK");
        bf.append(" where ELINT_DAT is null");
        // Needs wtbKaIktatasokRec set beforehand, or this dereference fails. A null county becomes
        // the text 'null' through String.valueOf, and apostrophes are doubled to keep the literal
        // intact.
        bf.append(" and megye='").append(String.valueOf(wtbKaIktatasokRec.getMegye()).replace("'", "''")).append("'");
        // Limits the database to 501 rows, one more than the model's 500-row cap.
        bf.append(" and rownum<=501");
        // Parses the number through BigDecimal so that only a numeric value reaches the SQL, and
        // leading zeros drop away: '0012' becomes 12. Non-numeric text throws
        // NumberFormatException.
        bf.append(getAndNumber(foszamTextField.getText(), "IKT_SZAM"));
        // Year and month-day are joined before matching: '2023'+'0415' is eight characters and
        // gives an equality test, while '2023' alone gives like '2023%'.
        bf.append(getAnd(evTextField.getText() + honapNapTextField.getText(), "to_char(IKT_DAT,'YYYYMMDD')", 8));
        // The length limit is the field's own maximum, so the name is compared exactly only when
        // the input fills that limit; otherwise it is a prefix match.
        bf.append(getAnd(neveTextField.getText(), "upper(BEK_NEV)", neveTextField.getMaxNrOfChars()));
        // The message stays up until hitsLoaded clears it.
        JdvMessage.showMessage(this, "        Keresés folyamatban        ");
        lovModel.setSql(bf.toString());
        // A keresés ideje alatt ne lehelt semmin se kattintgatni...
        lovTable.setEnabled(false);
        keresButton.setEnabled(false);
        rendbenButton.setEnabled(false);
        // Starts the query, whose completion is reported through hitsLoaded, the listener
        // registered in createModel.
        lovModel.loadHits();
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" hitsLoaded ">

    @Override
    public void hitsLoaded(JdvQueryEvent e) {
        // A keresés lefutása után aktiválni a GUI elemeket, 
        // vagy a hibaüzenetet kiírni.
        JdvMessage.clearMessage();
        lovTable.setEnabled(true);
        keresButton.setEnabled(true);
        // An empty result leaves the table enabled but shows an error so the user can change the
        // criteria.
        if (lovTable.getRowCount() == 0) {
            JdvMessage.errorMsg(this, "Nincs találat!");
        }
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" getAnd ">

    private String getAnd(String value, String fieldName, int length) {
        StringBuffer felt = new StringBuffer();
        // A null or blank value adds no condition, so an empty field does not narrow the search.
        if ((value != null) && (value.trim().length() > 0)) {
            // Aposztrófok duplázása, hogy a beírt érték ne törje meg az SQL literált
            String escaped = value.trim().replace("'", "''");
            felt.append(" and ").append(fieldName);
            // The trimmed length is compared, so surrounding spaces do not block an exact match.
            if (value.trim().length() == length) {
                felt.append("='").append(escaped).append("'");
            } else {
                felt.append(" like '").append(escaped).append("%'");
            }
        }
        return felt.toString();
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" getAndNumber ">

    private String getAndNumber(String value, String fieldName) {
        StringBuffer felt = new StringBuffer();
        if ((value != null) && (value.trim().length() > 0)) {
            // An empty field adds nothing; otherwise the condition is an unquoted numeric
            // equality.
            felt.append(" and ").append(fieldName).append("=").append(new BigDecimal(value.trim()).toPlainString());
        }
        return felt.toString();
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" valueChanged ">

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // Ignore extra messages.
        if (listSelectionEvent.getValueIsAdjusting()) {
            // Skips the intermediate events fired while a selection is still being dragged, so the
            // button state is set once.
            return;
        }

        // The source is the table's selection model, the only one this listener is registered on.
        ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
        if (lsm.isSelectionEmpty()) {
            rendbenButton.setEnabled(false);
        } else {
            rendbenButton.setEnabled(true);
        }
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" clickRendben ">

    public void clickRendben() {
        // Csak egyből lehet dolgozni, ezért a listából azt az egyet vesszük, amelyik ki van választva.
        ListSelectionModel lsm = lovTable.getSelectionModel();
        if (!lsm.isSelectionEmpty()) {
            // With several rows selected, the lowest index is used.
            int selectedRow = lsm.getMinSelectionIndex();
            if (wtbKaIktatasokRec == null) {
                // Creates a record only if none was given, so the caller's own object is normally
                // filled in place.
                wtbKaIktatasokRec = new WtbKaIktatasokRec();
            }
            // The casts assume the query model returns strings, java.util.Date and BigDecimal for
            // these columns; another type fails with ClassCastException.
            wtbKaIktatasokRec.setIktSzam((String) lovModel.getValueAt(selectedRow, "IKT_SZAM"));
            wtbKaIktatasokRec.setIktDat(toJdvDate((Date) lovModel.getValueAt(selectedRow, "IKT_DAT")));
            wtbKaIktatasokRec.setBekNev((String) lovModel.getValueAt(selectedRow, "BEK_NEV"));
            wtbKaIktatasokRec.setBekIrsz(toJdvNumber((BigDecimal) lovModel.getValueAt(selectedRow, "BEK_IRSZ")));
            wtbKaIktatasokRec.setBekHely((String) lovModel.getValueAt(selectedRow, "BEK_HELY"));
            wtbKaIktatasokRec.setBekKter((String) lovModel.getValueAt(selectedRow, "BEK_KTER"));
            wtbKaIktatasokRec.setBekHsz((String) lovModel.getValueAt(selectedRow, "BEK_HSZ"));
            wtbKaIktatasokRec.setTargy((String) lovModel.getValueAt(selectedRow, "TARGY"));
            // Set before closing, so the caller sees true once the modal show returns.
            modalResult = true;
            closeDialog();
        } else {
            JdvMessage.errorMsg(this, "Kötelező kiválasztani egy sort!");
        }
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" actionPerformed ">

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        // Dispatches by action command; only Keres and Rendben register this listener, so the
        // Vissza and help buttons never arrive here.
        if (command.equals(keresButton.getActionCommand())) {
            clickKeres();
        } else if (command.equals(rendbenButton.getActionCommand())) {
            clickRendben();
        }
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" Segédeljárások ">

    private JdvNumber toJdvNumber(BigDecimal value) {
        // Keeps a null database value null instead of wrapping it.
        if (value == null) {
            return null;
        }
        return new JdvNumber(value);
    }

    private JdvDate toJdvDate(Date value) {
        if (value == null) {
            return null;
        }
        return new JdvDate(value);
    }// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="get, set metódusok"> 

    public boolean isModalResult() {
        // True only after Rendben copied a row; it can also be reset from outside through
        // setModalResult.
        return modalResult;
    }

    public void setModalResult(boolean modalResult) {
        this.modalResult = modalResult;
    }

    public WtbKaIktatasokRec getWtbKaIktatasokRec() {
        // After a true modalResult this holds the selected row's values.
        return wtbKaIktatasokRec;
    }

    public void setWtbKaIktatasokRec(WtbKaIktatasokRec wtbKaIktatasokRec) {
        this.wtbKaIktatasokRec = wtbKaIktatasokRec;
    }// </editor-fold>
}

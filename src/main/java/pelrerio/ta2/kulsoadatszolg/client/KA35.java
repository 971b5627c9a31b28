/*
 * Shows a modal search over unresolved filing records from the WTB_KA_IKTATASOK table for one
 * county, and lets the user pick one. clickKeres builds a SQL statement from the input fields and
 * the county of the record passed in through setWtbKaIktatasok3Rec, then hands it to lovModel.
 * lovModel loads the hits and calls hitsLoaded, which re-enables the controls and selects the
 * first row. clickRendben copies the chosen row into that same record, sets modalResult and closes
 * the dialog, so the caller reads both through the getters afterwards.
 */
package pelrerio.ta2.kulsoadatszolg.client;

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
import pelrerio.ta2.kulsoadatszolg.WtbKaIktatasok3Rec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * 
 * Iktatoszam kereso dialogus: a ki nem elegitett iktatasok kozul lehet valasztani.
 * 
 */
public class KA35 extends JdvDialog implements JdvQueryListener, ListSelectionListener, ActionListener {
    // Logger objektum
    private static final Category log = Category.getInstance(KA35.class);

	/**
	 * Konstruktor.
	*/
	public KA35() {
		this(new Frame(), true);
	}

	/**
	 * Konstruktor.
	 * 
	 * @param 	parent the parent
	 * @param 	modal the modal
	 */
	public KA35(Frame parent, boolean modal) {
		// createModel must run before initComponents, because initComponents binds lovTable to
		// lovModel. lovModel already exists at this point because its field initializer runs as
		// soon as super returns.
		super(parent, modal);
		createModel();
        initComponents();
        // The listener can only be added after initComponents has created lovTable. From here on,
        // valueChanged keeps the Rendben button in step with the selection.
        lovTable.getSelectionModel().addListSelectionListener(this);
	}

	// A talalati lista modellje
    private JdvQueryTableModel lovModel = new JdvQueryTableModel(new JdvQueryClient());

    // Egyeb valtozok
    private boolean modalResult = false;
    /**
     * Serves as both input and output. Its county (getMegye) filters the search, and clickRendben
     * overwrites its fields with the chosen row.
     */
    private WtbKaIktatasok3Rec wtbKaIktatasok3Rec;
	// Egyeb valtozok vege

	/**
	 * Ez a metodus a komponensek elhelyezeset oldja meg.
	 */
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
        setName("KA35");
        foPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// With a null layout, every component on this panel is placed by its own setBounds call in
		// absolute pixels.
		foPanel.setPreferredSize(new Dimension(500, 600));
		foPanel.setLayout(null);

		cimLabel.setText("Kérem, válassza ki a megfelelőt!");
		cimLabel.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
		cimLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		foPanel.add(cimLabel);
		cimLabel.setBounds(140, 20, 230, 19);

		IktatoszamLabel.setText("Iktatószám:");
		IktatoszamLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		foPanel.add(IktatoszamLabel);
		IktatoszamLabel.setBounds(30, 80, 120, 19);

		foszamTextField.setToolTipText("Főszám");
		foszamTextField.setPreferredSize(new Dimension(10, 24));
		// Seven digits match the lpad width of 7 used for IKT_SZAM in the IKTATOSZAM column of the
		// query.
		foszamTextField.setMaxNrOfChars(7);
		foszamTextField.setMaximumSize(new Dimension(10, 24));
		foszamTextField.setNextComponent(jelentesTipusTextField);
		foszamTextField.setMinimumSize(new Dimension(10, 24));
		foszamTextField.setOnlyNumber(true);
		foPanel.add(foszamTextField);
		foszamTextField.setBounds(160, 80, 60, 24);

		kotojel1.setText("-");
		kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
		foPanel.add(kotojel1);
		kotojel1.setBounds(220, 80, 10, 19);

		jelentesTipusTextField.setToolTipText("Jelentés típus");
		// The fixed "16" and the fixed "00000" below are disabled and never read by clickKeres;
		// they mirror the constant '-16-00000/' segment of the IKTATOSZAM expression.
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
		kotojel2.setBounds(250, 80, 10, 19);

		alszamTextField.setToolTipText("Alszám");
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
		perjel1.setBounds(310, 80, 10, 19);

		// clickKeres joins the year and the month-day text, so 4 plus 4 characters give the 8 that
		// getAnd needs for an exact date match.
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
		perjel2.setBounds(360, 80, 10, 19);

		honapNapTextField.setToolTipText("Hónap, nap");
		honapNapTextField.setPreferredSize(new Dimension(10, 24));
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
		// Upper-case input lines up with the upper(i.BEK_NEV) comparison that clickKeres builds
		// for this field.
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

		getContentPane().add(foPanel, BorderLayout.CENTER);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 510 by 590 window on the screen; for example, on a 1920 by 1080 screen, x =
        // (1920-510)/2 = 705 and y = (1080-590)/2 = 245.
        setBounds((screenSize.width - 510) / 2, (screenSize.height - 590) / 2, 510, 590);
	}

	/**
	 * Beallitja a talalati lista modelljenek oszlopait es lapozasi parametereit.
	 * Ez a metodus a konstruktorban hivodik meg.
	 */
	public void createModel() {
		// These names must equal the column aliases selected in clickKeres, because clickRendben
		// reads every value back by these names.
		lovModel
				.setInternalColumnNames(new String[] {"IKTATOSZAM",
			"BEK_NEV",
			"TARGY",
			"TARGY_MEGNEVEZES",
			"IKT_SZAM",
			"IKT_DAT",
			"BEK_IRSZ",
			"BEK_HELY",
			"BEK_KTER",
			"BEK_HSZ",
			"IKT_SZOVEG",
			"ADATKERO_TAJ",
		    "NYILV_SZAM"});
		// Only the first two internal columns are displayed; the remaining eleven are fetched
		// solely so clickRendben can copy them.
		lovModel.setColumnCount(2);
		lovModel.addColumnName("Iktatószám");
		lovModel.addColumnName("Megkereso neve");
		lovModel.setAllColumnClasses(Object.class);
		// Rows arrive 100 per page, up to 1500 in total.
		lovModel.setMaxRows(1500);
		lovModel.setPageSize(100);
		// Registering here makes the model call hitsLoaded once loadHits finishes.
		lovModel.addQueryListener(this);
	}

	/**
	 * A Keres gomb funkcioja: a megadott szuresi feltetelekbol osszeallitja
	 * a lekerdezest, es elinditja a talalatok betolteset.
	 */
	private void clickKeres() {
		StringBuffer bf = new StringBuffer();
		// Builds the display key from the trimmed IKT_SZAM zero-padded to 7 characters; for
		// example, ' 42 ' becomes 0000042-16-00000/ followed by IKT_DAT as YYYYMMDD.
		bf.append(" select lpad(rtrim(ltrim(i.IKT_SZAM)),7,'0')||'-16-00000/'||to_char(i.IKT_DAT,'YYYYMMDD') as IKTATOSZAM");
		bf.append(", i.BEK_NEV");
		bf.append(", i.TARGY");
		bf.append(", i.KODNEV TARGY_MEGNEVEZES");
		bf.append(", i.IKT_SZAM");
		bf.append(", i.IKT_DAT");
		bf.append(", i.BEK_IRSZ");
		bf.append(", i.BEK_HELY");
		bf.append(", i.BEK_KTER");
		bf.append(", i.BEK_HSZ");
		// BEK_TIP selects which columns are filled: IKT_SZOVEG only for F or X, ADATKERO_TAJ only
		// for T, NYILV_SZAM only for F. Every other case yields null.
		bf.append(", decode(i.BEK_TIP, 'F', i.IKT_SZOVEG, 'X', i.IKT_SZOVEG, null) IKT_SZOVEG");
		bf.append(", decode(i.BEK_TIP, 'T', i.BEK_AZON, null) ADATKERO_TAJ");
		bf.append(", decode(i.BEK_TIP, 'F', to_number(i.BEK_AZON), null) NYILV_SZAM");
		bf.append(" from WTB_KA_IKTATASOK i");
		// ELINT_DAT being null keeps only records that are not yet resolved.
		bf.append(" where i.ELINT_DAT is null");
		bf.append(" and i.IKT_DAT > to_date('2010.05.01', 'YYYY.MM.DD')");
		// This needs the record to have been set through setWtbKaIktatasok3Rec before the search;
		// when it is null, this call throws NullPointerException.
		bf.append(" and i.MEGYE='").append(this.getWtbKaIktatasok3Rec().getMegye()).append("'");
		// The database returns at most 1501 rows, one more than the model's setMaxRows(1500).
		bf.append(" and rownum<=1501");
		// Drops any filing whose county, main number and filing date already appear in
		// TAJ_ATI_ADATSZOLGALTATASOK.
		bf.append(" and 0 = (select count(1) from TAJ_ATI_ADATSZOLGALTATASOK a where a.MEPKOD = i.MEGYE and a.FOSZAM = i.IKT_SZAM and a.IKTATAS_DATUM = i.IKT_DAT)");
		bf.append(getAndNumber(foszamTextField.getText(),"i.IKT_SZAM"));
		// For example, a year of 1234 with an empty month-day gives a 4-character value, so the
		// date condition becomes like '1234%'; all 8 characters give an equality test.
		bf.append(getAnd(evTextField.getText() + honapNapTextField.getText(), "to_char(i.IKT_DAT,'YYYYMMDD')", 8));
		bf.append(getAnd(neveTextField.getText(),"upper(i.BEK_NEV)",neveTextField.getMaxNrOfChars()));

		JdvMessage.showMessage(this, "        Keresés folyamatban        ");
		
		// The controls stay disabled until hitsLoaded runs, so a second search cannot start while
		// rows are still loading.
		lovModel.setSql(bf.toString());
		lovTable.setEnabled(false);
		keresButton.setEnabled(false);
		rendbenButton.setEnabled(false);
		lovModel.loadHits();
	}

	/**
	 * A talalatok betoltese utan fut le.
	 * Ezzel a metódussal állítjuk vissza a gombok állapotát.
	 * @param e the e
	 */
	@Override
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		lovTable.setEnabled(true);
		keresButton.setEnabled(true);
		// An empty result keeps Rendben disabled. Otherwise, selecting row 0 both enables Rendben
		// and fires valueChanged.
		if (lovTable.getRowCount() == 0) {
			JdvMessage.errorMsg(this, "Nincs találat!");
			rendbenButton.setEnabled(false);
		}
		else {
			lovTable.getSelectionModel().setSelectionInterval(0,0);
			rendbenButton.setEnabled(true);
			lovTable.requestFocusInWindow();
		}
	}

	/**
	 * Az SQL utasításhoz hozzáfűz egy "and" feltételt a megadott mezőre.
	 * Ha a szűrési érték hossza megegyezik a megadott hosszal, "=" feltételt,
	 * egyébként "like" feltételt hozunk létre.
	 * @param value			A felhasználó által bevitt karakterlánc.
	 * @param fieldName		A szűrt mező (kifejezés).
	 * @param length		A teljes érték karaktereinek száma.
	 * @return				A feltétel, vagy üres szöveg, ha nincs megadott érték.
	 */
	private String getAnd(String value, String fieldName, int length){
		StringBuffer felt = new StringBuffer();
		// Null or blank input adds no condition, so an empty field does not narrow the search.
		if(value != null && value.trim().length() > 0){
			// az aposztrofok duplazasa, hogy az ertek ne zarhassa le a literalt
			String escaped = value.trim().replace("'", "''");
			felt.append(" and ").append(fieldName);
			// The trimmed length decides the operator. For example, with length 8, "12345678"
			// gives ='12345678' while "1234" gives like '1234%'.
			if(value.trim().length() == length)
				felt.append("='").append(escaped).append("'");
			else
				felt.append(" like '").append(escaped).append("%'");
		}
		return felt.toString();
	}
	
	/**
	 * Az SQL utasításhoz hozzáfűz egy "and" feltételt, amely a megadott mező
	 * számértékének egyezését vizsgálja.
	 * @param value			A felhasználó által bevitt karakterlánc.
	 * @param fieldName		A szűrt mező.
	 * @return				A feltétel, vagy üres szöveg, ha nincs megadott érték.
	 */
	private String getAndNumber(String value, String fieldName){
		StringBuffer felt = new StringBuffer();
		if(value != null && value.trim().length() > 0){
			// BigDecimal drops leading zeros, so "0000042" becomes =42. Text that is not a number
			// throws NumberFormatException, and it propagates out of clickKeres.
			felt.append(" and ").append(fieldName).append("=").append(new BigDecimal(value.trim()).toPlainString());
		}
		return felt.toString();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	@Override
	public void valueChanged(final ListSelectionEvent listSelectionEvent) {
		// akkor hagyjuk ott, ha eppen mozgas van a cursorral
		if (listSelectionEvent.getValueIsAdjusting()) {
			return ;
		}
		ListSelectionModel lsm = (ListSelectionModel )listSelectionEvent.getSource();
		// a Rendben gomb csak kivalasztott sor eseten aktiv
		if (lsm.isSelectionEmpty()) {
			rendbenButton.setEnabled(false);
		}
		else {
			rendbenButton.setEnabled(true);
		}
	}

	/**
	 * A Rendben gomb funkcioja: a kivalasztott sor adatait atmasolja a rekordba,
	 * es bezarja a dialogust.
	*/
	public void clickRendben() {
		ListSelectionModel lsm = lovTable.getSelectionModel();
		// lovtable kivalasztott soranak ertekeit beallitja a rekordba
		if (!lsm.isSelectionEmpty()) {
			// With more than one selected row, only the lowest index is used.
			int selectedRow = lsm.getMinSelectionIndex();
			// A record is created only when none was passed in; otherwise, the caller's own object
			// is modified in place.
			if(wtbKaIktatasok3Rec == null){
				wtbKaIktatasok3Rec = new WtbKaIktatasok3Rec();
			}
			try{
				wtbKaIktatasok3Rec.setIktSzam((String)lovModel.getValueAt(selectedRow, "IKT_SZAM"));
				wtbKaIktatasok3Rec.setIktDat(toJdvDate((Date)lovModel.getValueAt(selectedRow, "IKT_DAT")));
				wtbKaIktatasok3Rec.setBekNev((String)lovModel.getValueAt(selectedRow, "BEK_NEV"));
				wtbKaIktatasok3Rec.setBekIrsz(toJdvNumber((BigDecimal)lovModel.getValueAt(selectedRow, "BEK_IRSZ")));
				wtbKaIktatasok3Rec.setBekHely((String)lovModel.getValueAt(selectedRow, "BEK_HELY"));
				wtbKaIktatasok3Rec.setBekKter((String)lovModel.getValueAt(selectedRow, "BEK_KTER"));
				wtbKaIktatasok3Rec.setBekHsz((String)lovModel.getValueAt(selectedRow, "BEK_HSZ"));
				wtbKaIktatasok3Rec.setTargy((String)lovModel.getValueAt(selectedRow, "TARGY"));
				// The tax number is extracted from IKT_SZOVEG, which the query fills only for
				// BEK_TIP F or X; otherwise, null is passed to getAdatkeroAdoszFromIktSzoveg.
				wtbKaIktatasok3Rec.setAdatkeroAdosz(wtbKaIktatasok3Rec.getAdatkeroAdoszFromIktSzoveg((String)lovModel.getValueAt(selectedRow, "IKT_SZOVEG")));
				wtbKaIktatasok3Rec.setAdatkeroTaj((String)lovModel.getValueAt(selectedRow, "ADATKERO_TAJ"));
				wtbKaIktatasok3Rec.setTargyMegnevezes((String)lovModel.getValueAt(selectedRow, "TARGY_MEGNEVEZES"));
				wtbKaIktatasok3Rec.setNyilvSzam(toJdvNumber((BigDecimal)lovModel.getValueAt(selectedRow, "NYILV_SZAM")));
			}catch(Exception exc){
				exc.printStackTrace();
				log.error(exc);
			}
			modalResult = true;
			closeDialog();
		}
		else {
			JdvMessage.errorMsg(this, "Kötelező kiválasztani egy sort!");
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent actionEvent) {
        String command = actionEvent.getActionCommand();
        // Dispatch compares action command strings, so if both buttons carried the same command,
        // the Keres branch would win.
        if (command.equals(keresButton.getActionCommand())) {
        	clickKeres();
        }
        else if (command.equals(rendbenButton.getActionCommand())) {
        	clickRendben();
        }
	}

	/**
	 * Null stays null, so empty database columns reach the record as null rather than a wrapped
	 * value.
	 */
	private JdvNumber toJdvNumber(BigDecimal value) {
		if(value == null){
			return null;
		}
		return new JdvNumber(value);
	}

	private JdvDate toJdvDate(Date value) {
		if(value == null){
			return null;
		}
		return new JdvDate(value);
	}

	/**
	 * @return the modalResult
	 */
	public boolean isModalResult() {
		// True only after clickRendben has closed the dialog with a row selected, unless a caller
		// sets it through setModalResult.
		return modalResult;
	}

	/**
	 * @param modalResult the modalResult to set
	 */
	public void setModalResult(boolean modalResult) {
		this.modalResult = modalResult;
	}

	/**
	 * @return the wtbKaIktatasok3Rec
	 */
	public WtbKaIktatasok3Rec getWtbKaIktatasok3Rec() {
		return wtbKaIktatasok3Rec;
	}

	/**
	 * @param wtbKaIktatasok3Rec the wtbKaIktatasok3Rec to set
	 */
	public void setWtbKaIktatasok3Rec(WtbKaIktatasok3Rec wtbKaIktatasok3Rec) {
		this.wtbKaIktatasok3Rec = wtbKaIktatasok3Rec;
	}
	
	private  JdvButton keresButton;
    private  JdvButton rendbenButton;
	private JdvButtonVissza visszaButton;
	private JdvButtonHelp helpButton;
	private JdvLabel cimLabel;
	private JdvTextField alszamTextField;
	private JdvTextField evTextField;
	private JdvTextField foszamTextField;
	private JdvLabel IktatoszamLabel;
	private JdvTextField honapNapTextField;
	private JdvTextField jelentesTipusTextField;
	private JdvLabel kotojel1;
	private JdvLabel kotojel2;
	private JdvLabel neveLabel;
	private JdvTextField neveTextField;
	private JdvLabel perjel1;
	private JdvLabel perjel2;
	private JdvPanel buttonPanel;
	private JdvScrollPane lovTableScrollPane;
	private JdvTable lovTable;
	private JdvPanel foPanel;

}

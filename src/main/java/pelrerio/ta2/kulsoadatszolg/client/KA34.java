/*
 * Shows the TAJ_ATI_MEGKERESES_MUNKAK rows for one data-service id and element number as a
 * three-column table. It lets the user untick the rows that start a new legal relationship, then
 * sends the result to the back end. The constructor builds the model, then the widgets, then the
 * column settings. The caller sets the id and element number and calls startLoad. hitsLoaded marks
 * and counts the rows that start a relationship. The Tovább button collects the unticked marked
 * rows, may call updateMegkeresesMunkakTaj, and closes the dialog.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.gui.JdvButton;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.monitorozas.client.JdvTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class KA34 extends JdvDialog implements ActionListener, JdvQueryListener {
	
	private static final Category log = Category.getInstance(KA34.class);
	
    /**
     * Only column 0 can be edited, and only on rows whose UJ_JOGVISZONY is "I". The query returns
     * 'N' for every row, so no cell is editable until hitsLoaded marks rows.
     */
    private JdvQueryTableModel tetelekTableModel = new JdvQueryTableModel(new JdvQueryClient()) {
    	public boolean isCellEditable(int rowIndex, int columnIndex) {
    		return columnIndex == 0 ? "I".equals(tetelekTableModel.getValueAt(rowIndex, "UJ_JOGVISZONY")) : false;
    	}
    };
    
    // object adatai
    private String tajSzam;
    private String hasznaltNev;
    private JdvNumber adatszolgaltatasId;
    private JdvNumber elemSorszama;

    /**
     * Counts the rows marked in hitsLoaded and is passed to the back end in clickTovabb. Nothing
     * sets it back to zero, so each further load adds to it.
     */
    private int jogviszonyokSzama = 0;
    private KulsoAdatszolgBfClient kulsoAdatszolgBf = new KulsoAdatszolgBfClient();
    private String igenyNev;

    
	private JdvPanel buttonPanel;
    private JdvPanel formPanel;
    private JdvLabel hasznaltNevLabel;
    private JdvTextField hasznaltNevTextField;
    private JdvLabel jdvLabel1;
    private JdvTextField kulsoAzonositoTextField;
    private JdvScrollPane tableScrollpane;
    private JdvLabel tajSzamLabel;
    private JdvTextField tajSzamTextField;
    private JdvTable tetelekTable;
    private JdvButton tovabbButton;

    /**
     * Uses a new parentless Frame as owner and makes the dialog modal.
     */
    public KA34() {
        this(new Frame(), true);
    }

    /**
     * The order matters. createModel must run first because initComponents attaches the model to
     * the table. initModel must run last because it reads the table's column model and the
     * dialog's key listeners.
     */
    public KA34(Frame parent, boolean modal) {
        super(parent, modal);
    	
    	beforeInitComponents();
        initComponents();
    	afterInitComponents();
    }
    
    private void beforeInitComponents() {
    	createModel();
    }
    
    private void afterInitComponents() {
        initModel();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        formPanel = new JdvPanel();
        tajSzamLabel = new JdvLabel();
        tajSzamTextField = new JdvTextField();
        hasznaltNevLabel = new JdvLabel();
        hasznaltNevTextField = new JdvTextField();
        tableScrollpane = new JdvScrollPane();
        tetelekTable = new JdvTable();
        buttonPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        kulsoAzonositoTextField = new JdvTextField();
        tovabbButton = new JdvButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Adatok");
        setName("KA34");
        formPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Uses absolute layout, so every child below is placed with setBounds inside this 600x450
        // area.
        formPanel.setPreferredSize(new Dimension(600, 450));
        formPanel.setLayout(null);

        tajSzamLabel.setText("TAJ szám:");
        formPanel.add(tajSzamLabel);
        tajSzamLabel.setBounds(5, 10, 70, 19);

        tajSzamTextField.setEnabled(false);
        formPanel.add(tajSzamTextField);
        tajSzamTextField.setBounds(75, 10, 80, 25);

        hasznaltNevLabel.setText("Viselt név:");
        formPanel.add(hasznaltNevLabel);
        hasznaltNevLabel.setBounds(190, 10, 70, 19);

        hasznaltNevTextField.setEnabled(false);
        formPanel.add(hasznaltNevTextField);
        hasznaltNevTextField.setBounds(260, 10, 330, 25);

        tetelekTable.setModel(tetelekTableModel);
        tableScrollpane.setViewportView(tetelekTable);
        formPanel.add(tableScrollpane);
        tableScrollpane.setBounds(5, 50, 585, 320);

		buttonPanel.setLayout(null);
		
		jdvLabel1.setText("Külső azonosító");
		buttonPanel.add(jdvLabel1);
		jdvLabel1.setBounds(100, 15, 110, 19);
		
		buttonPanel.add(kulsoAzonositoTextField);
		kulsoAzonositoTextField.setBounds(210, 10, 300, 25);
		
		tovabbButton.setMnemonic('T');
		tovabbButton.setText("Tovább");
		tovabbButton.addActionListener(this);
		buttonPanel.add(tovabbButton);
		tovabbButton.setBounds(240, 40, 100, 25);
        formPanel.add(buttonPanel);
        buttonPanel.setBounds(5, 370, 585, 70);

        getContentPane().add(formPanel, BorderLayout.CENTER);

        // Centres a 603x480 dialog on the screen. On a 1920x1080 screen this gives
        // x=(1920-603)/2=658 and y=(1080-480)/2=300.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 603) / 2, (screenSize.height - 480) / 2, 603,
				480);
    }//GEN-END:initComponents
    
    /**
     * Builds the query by string concatenation of the id and element number. Both must be set
     * before startLoad; a null value appears in the SQL text as the word null.
     */
    private String getSql() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("select");
    	sb.append(" 'N' MEGJELENIT_BOO");
    	sb.append(", ADAT_NEV");
    	sb.append(", ADAT");
    	sb.append(", SOR");
    	sb.append(", SOROS");
    	sb.append(", NYILV_SZAM");
    	// Constant placeholder columns that hitsLoaded and the checkbox overwrite in the model.
    	// For example, SOROS 200 yields the range SOROS_TOL 200 to SOROS_IG 300.
    	sb.append(", 'N' UJ_JOGVISZONY");
    	sb.append(", SOROS SOROS_TOL");
    	sb.append(", SOROS+100 SOROS_IG");
    	sb.append(" from");
    	sb.append(" TAJ_ATI_MEGKERESES_MUNKAK");
    	sb.append(" where");
    	sb.append(" ATI_ID=" + getAdatszolgaltatasId());
    	sb.append(" and ELEM_SORSZAMA=" + getElemSorszama());
    	sb.append(" order by");
    	sb.append(" SOR, SOROS");
    	return sb.toString();
    }
    
    private void createModel() {
    	// táblázat
    	tetelekTableModel.setOriginalHitLoader();
    	// These names must follow the select list order in getSql, because rows are read by these
    	// names. setColumnCount(3) shows only the first three: checkbox, name and value.
    	tetelekTableModel.setInternalColumnNames(new String[]{
    			"MEGJELENIT_BOO",
    			"ADAT_NEV",
    			"ADAT",
    			"SOR",
    			"SOROS",
    			"NYILV_SZAM",
    			"UJ_JOGVISZONY",
    			"SOROS_TOL",
    			"SOROS_IG"});
    	tetelekTableModel.setColumnCount(3);
    	tetelekTableModel.addColumnName("Megjelenit");
    	tetelekTableModel.addColumnName("Adatnév");
    	tetelekTableModel.addColumnName("Adat");
    	tetelekTableModel.setAllColumnClasses(Object.class);
    	// Column 0 is declared Boolean so the table treats it as a checkbox column; every other
    	// column is a plain Object.
    	tetelekTableModel.setColumnClass(0, Boolean.class);
    	// At most 4000 rows, loaded as one page.
    	tetelekTableModel.setMaxRows(4000);
    	tetelekTableModel.setPageSize(4000);
    	tetelekTableModel.addQueryListener(this);
    }
    
    private void initModel() {
		// táblázat
		tetelekTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		tetelekTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		tetelekTable.getColumnModel().getColumn(2).setPreferredWidth(285);
		// formázók és szerkesztõk
		BooTableCellRenderer booTableCellRenderer = new BooTableCellRenderer();
		tetelekTable.getColumnModel().getColumn(0).setCellRenderer(
				booTableCellRenderer);
		// a dialógus első billentyűfigyelőjét a táblázatra is rákötjük
		KeyListener[] ls = getListeners(KeyListener.class);
		tetelekTable.addKeyListener(ls[0]);
    }
    
    /**
     * The table stays disabled until hitsLoaded finds at least one row. With an empty result it
     * remains disabled.
     */
    public void startLoad() {
    	tetelekTableModel.setSql(getSql());
    	// letiltjuk a táblázatot a tartalom betöltése alatt
    	tetelekTable.setEnabled(false);
    	tetelekTableModel.loadHits();
    }

	/**
	 * Handles events only from this dialog's model. A row is marked when SOROS is at least 100 and
	 * an exact multiple of 100. For example, SOROS 100 or 300 is marked, 150 is not (150%100=50),
	 * and 50 is skipped by the first test.
	 */
	public void hitsLoaded(JdvQueryEvent queryEvent) {
		if ((JdvQueryTableModel)(queryEvent.getSource()) == tetelekTableModel) {
			if (tetelekTableModel.getRowCount()!=0) {
				// visszaengedjük a tartalom betöltése után
				tetelekTable.setEnabled(true);
				
				boolean isJogviszony = false;
				double sor = 0;
				double elozoSor = 0;
				double sorosTol = 100;
				double sorosIg = 200;
				
				for (int rowIndex=0; rowIndex<tetelekTableModel.getRowCount(); rowIndex++) {
					sor=((JdvNumber)tetelekTableModel.getValueAt(rowIndex, "SOR")).doubleValue();
					final double soros=((JdvNumber)tetelekTableModel.getValueAt(rowIndex, "SOROS")).doubleValue();
					if (soros>=100) {
						if (soros%100==0) {
							jogviszonyokSzama++;
							// Setting "I" makes the row's checkbox editable through isCellEditable
							// and visible through BooTableCellRenderer.
							tetelekTableModel.setValueAt(new String("I"), rowIndex, "UJ_JOGVISZONY");
							isJogviszony = true;
						}
						System.out.println(tetelekTableModel.getValueAt(rowIndex, "SOR"));
						System.out.println(tetelekTableModel.getValueAt(rowIndex, "SOROS"));
						System.out.println(tetelekTableModel.getValueAt(rowIndex, "SOROS_TOL"));
						System.out.println(tetelekTableModel.getValueAt(rowIndex, "SOROS_IG"));
					}
				}
				// Selects the first row and focuses the table so the keyboard works at once.
				tetelekTable.getSelectionModel().setSelectionInterval(0, 0);
				tetelekTable.requestFocusInWindow();
			}
		}
	}

    // actionPerformed
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();
		if (actionCommand.equals(tovabbButton.getActionCommand()))
			clickTovabb();
	}
	
	
	/**
	 * Only marked rows (UJ_JOGVISZONY not "N") are examined. An unticked box there means rejected.
	 * Each rejection is recorded as [SOR, SOROS_TOL, SOROS_IG, NYILV_SZAM].
	 */
	private void clickTovabb() {
		List<JdvNumber[]> elutasitottJogviszonyok = new ArrayList<JdvNumber[]>();
		for (int rowIndex=0; rowIndex<tetelekTableModel.getRowCount(); rowIndex++) {
			// csak az új jogviszonyok érdekesek
			if (!"N".equals((String)tetelekTableModel.getValueAt(rowIndex, "UJ_JOGVISZONY"))) {
				// Assumes the model holds a Boolean in MEGJELENIT_BOO for every marked row.
				final boolean elutasitva = !((Boolean)tetelekTableModel.getValueAt(rowIndex, "MEGJELENIT_BOO")).booleanValue();
				if (elutasitva)
					elutasitottJogviszonyok.add(
							new JdvNumber[]{
									(JdvNumber)tetelekTableModel.getValueAt(rowIndex, "SOR"),
									(JdvNumber)tetelekTableModel.getValueAt(rowIndex, "SOROS_TOL"),
									(JdvNumber)tetelekTableModel.getValueAt(rowIndex, "SOROS_IG"),
									(JdvNumber)tetelekTableModel.getValueAt(rowIndex, "NYILV_SZAM")});
			}
		}
		// The back end is called if at least one row is rejected, if no row was marked, or if an
		// external id was typed. Example: two marked rows both ticked with an empty external id
		// means no call is made and the dialog just closes.
		if (elutasitottJogviszonyok.size()>0 ||
				jogviszonyokSzama==0 ||
				!BszjUtil.isEmptyOrNull(kulsoAzonositoTextField.getText())) {
			try {
				kulsoAdatszolgBf.updateMegkeresesMunkakTaj(
						getAdatszolgaltatasId(),
						getElemSorszama(),
						jogviszonyokSzama,
						elutasitottJogviszonyok,
						kulsoAzonositoTextField.getText());
			} catch (Exception exc) {
				// A failed update only shows the exception text. The dialog still closes below.
				JdvMessage.errorMsg(this, exc.toString());
			}
		}
		// Runs on every path, so one press of Tovább always ends the dialog.
		close();
	}
	
    public String getTajSzam() {
		return tajSzam;
	}

	/**
	 * Stores the value and shows it in the read-only field.
	 */
	public void setTajSzam(String tajSzam) {
		this.tajSzam = tajSzam;
		tajSzamTextField.setText(tajSzam);
	}

	public String getHasznaltNev() {
		return hasznaltNev;
	}

	/**
	 * Stores the value and shows it in the read-only field.
	 */
	public void setHasznaltNev(String hasznaltNev) {
		this.hasznaltNev = hasznaltNev;
		hasznaltNevTextField.setText(hasznaltNev);
	}

	public JdvNumber getAdatszolgaltatasId() {
		return adatszolgaltatasId;
	}

	/**
	 * Read by getSql and sent with the update, so set it before startLoad.
	 */
	public void setAdatszolgaltatasId(JdvNumber adatszolgaltatasId) {
		this.adatszolgaltatasId = adatszolgaltatasId;
	}

	public JdvNumber getElemSorszama() {
		return elemSorszama;
	}

	/**
	 * Read by getSql and sent with the update, so set it before startLoad.
	 */
	public void setElemSorszama(JdvNumber elemSorszama) {
		this.elemSorszama = elemSorszama;
	}
    
	/**
	 * Lets the caller decide whether an external id can be entered. A non-empty value forces the
	 * back-end call in clickTovabb.
	 */
	public void setEnabledKulsoAzonosito(boolean enabled) {
		kulsoAzonositoTextField.setEnabled(enabled);
	}
	
	public String getIgenyNev() {
		return igenyNev;
	}

	/**
	 * Stored for the caller only; nothing else in the dialog reads it.
	 */
	public void setIgenyNev(String igenyNev) {
		this.igenyNev = igenyNev;
	}

	// formázó a megjelenít mezõhöz
    class BooTableCellRenderer extends JdvTableCellRenderer {
    	/**
    	 * Renderer for the checkbox column.
    	 */
    	public BooTableCellRenderer() {
    		super();
    	}
    	/**
    	 * Replaces the value with an empty string on rows the model does not allow to be edited.
    	 * As a result, only marked rows show a tick state, and all other rows show a blank cell.
    	 */
    	public Component getTableCellRendererComponent(JTable table,
    			Object value,
    			boolean isSelected,
    			boolean hasFocus,
    			int row,
    			int column)
    	{
    		if (!table.isCellEditable(row, column))
    			value = new String("");
    		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    	}
    }

}

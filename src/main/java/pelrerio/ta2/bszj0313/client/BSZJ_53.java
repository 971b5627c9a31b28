/*
 * A Swing frame lists the rows of taj_bsj_jogviszony_sorok that belong to one reported TAJ number
 * under one reporter identifier, with the reporter and the reported person shown above the table.
 * setValues copies the two identifiers from the parent frame into the header fields, looks up
 * names and addresses, then calls startLoad. startLoad builds the SQL from those fields and starts
 * the load on the query model. The model calls back hitsLoaded, which can hand the same SQL to
 * BSZJ_80 as a delayed CSV export. The CSV button sends that SQL to BSZJ_80 at any time without
 * asking.
 */
package pelrerio.ta2.bszj0313.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj03.client.EsemenyBejegyzes;
import pelrerio.ta2.bszj0303.client.BSZJ_44;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.foglInfo.FoglFoglalkoztatoInfo;
import pelrerio.ta2.foglInfo.NyilvSzamProvider;
import pelrerio.ta2.foglInfo.Taj2SzamProvider;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;
import pelrerio.ta2.tajszam.client.TajSzamIrszClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;

import org.apache.log4j.Category;

/**
 * Az űrlapon egy adott bejelentett személy adatai szerepelnek
 * 
 */
public class BSZJ_53 extends JdvFrame implements JdvQueryListener, ActionListener {
	/**
	 * Used to log the built SQL at debug level and the CSV condition text at info level.
	 */
	private static final Category log = Category.getInstance(BSZJ_53.class);
	private TajSzamClient tajSzam = new TajSzamClient();
	private TajSzamIrszClient tajSzamIrsz = new TajSzamIrszClient();
	private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
	/**
	 * Backs szemelyekTable; the constructor sets its columns, paging and this frame as query
	 * listener.
	 */
	private JdvQueryTableModel szemelyekModel = new JdvQueryTableModel();
	/**
	 * The decode maps s.tipus: '1' takes the description from krt_kodtarak and '2' and '3' give
	 * fixed labels. For type '2' the code and name columns come back null.
	 */
	private String szemelyekSelec = 
	"SELECT "+
	"decode(s.tipus, '1',k.megnevezes, '2','Szüneteltetés', '3','Ellátás') tipus, "+
	"decode(s.tipus, '2',null, s.jgc_jogcimkod) jgc, "+
	"decode(s.tipus, '2',null, j.jogcim) jgc_nev, "+
	"s.kezdet_datum kezd_datum, "+
	"s.vege_datum vege_datum "+
	"from "+
	"taj_bsj_jogviszony_sorok s, "+ 
	"taj_bsj_jogcimek j, "+
	"taj_bsj_jogviszonyok a, "+
	"krt_kodtarak k";
	/**
	 * A missing or blank letrehozas_oka falls back to code '1' for the code-table join. The string
	 * ends with an opening quote, which getBszj_53_Sql closes after appending the escaped TAJ
	 * number.
	 */
	private String szemelyekWhere = " "+
	"where s.jgc_jogcimkod=j.jogcimkod "+
	"and s.jogviszony_id=a.id "+
	"and nvl(trim(a.letrehozas_oka),'1')=k.kod "+
	"and k.kcs_kodcsoport='JOGVISZONY LÉTREHOZÁS OKA' "+	
	"and s.taj_szam='";
	/**
	 * Like szemelyekWhere, it ends inside an open literal that getBszj_53_Sql closes.
	 */
	private String bejelentoWhere =new String(" and s.bejelento_taj_szam='"); 
	private String szemelyekOrder =new String(" order by s.kezdet_datum asc"); 
	/**
	 * True until the first non-empty result, so the delayed-CSV question is asked at most once for
	 * each frame instance.
	 */
	private boolean eloszor=true;

	private JdvLabel bejelentettLabel;
	private JdvConstField bejelentettNeveConstField;
	private JdvConstField bejelentettTajSzamConstField;
	private JdvLabel bejelentoLabel;
	private JdvConstField bejelentoNeveConstField;
	private JdvConstField bejelentoTajSzamConstField;
	private JdvButton buttonCsv;
	private JdvButtonHelp buttonHelp;
	private JdvButtonKilep buttonKilep;
	private JdvButtonVissza buttonVissza;
	private JdvPanel felsoPanel;
	private JdvPanel gombPanel;
	private JdvScrollPane gridPane;
	private JdvStatusBarPanel jdvStatusBarPanel;
	private JdvPanel kozepPanel;
	private JdvTable szemelyekTable;

	public BSZJ_53() {
		// These internal names must match the SQL column aliases, in the same order as the five
		// headers added below.
		szemelyekModel.setInternalColumnNames(
				new String[] { "tipus", "jgc", "jgc_nev", "kezd_datum", "vege_datum" });
		szemelyekModel.setColumnCount(5);
		szemelyekModel.addColumnName("Típus");
		szemelyekModel.addColumnName("Jogcím kód");
		szemelyekModel.addColumnName("Jogcím");
		szemelyekModel.addColumnName("Kezdet");
		szemelyekModel.addColumnName("Vége");		
		szemelyekModel.setAllColumnClasses(Object.class);
		// At most 100 rows are kept, fetched in pages of 50.
		szemelyekModel.setMaxRows(100);
		szemelyekModel.setPageSize(50);
		szemelyekModel.setQueryClient(new JdvQueryClient());
		szemelyekModel.addQueryListener(this);
		initComponents();
		// The columns can only be sized after initComponents, because the table is created there.
		szemelyekTable.getColumnModel().getColumn(0).setPreferredWidth(300);
		szemelyekTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		szemelyekTable.getColumnModel().getColumn(2).setPreferredWidth(850);
		szemelyekTable.getColumnModel().getColumn(3).setPreferredWidth(200);
		szemelyekTable.getColumnModel().getColumn(4).setPreferredWidth(200);
		jdvStatusBarPanel.registerJTable(szemelyekTable);
		// Needs at least one key listener on the frame, since indexing an empty array throws.
		KeyListener[] ls = this.getListeners(KeyListener.class);
		szemelyekTable.addKeyListener(ls[0]); //a 0. elem a JdvFrame KeyListener-e
		szemelyekTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	/**
	 * Builds the widgets on absolute layouts, so each setBounds call fixes a position. The status
	 * bar sits below the central panel, at y 524 in a frame 600 high.
	 */
	private void initComponents() {
		jdvStatusBarPanel = new JdvStatusBarPanel();
		kozepPanel = new JdvPanel();
		gombPanel = new JdvPanel();
		buttonVissza = new JdvButtonVissza();
		buttonKilep = new JdvButtonKilep();
		buttonHelp = new JdvButtonHelp();
		buttonCsv = new JdvButton();
		// Only this button is registered here; actionPerformed tells it apart by its action
		// command.
		buttonCsv.addActionListener(this);
		gridPane = new JdvScrollPane();
		szemelyekTable = new JdvTable();
		felsoPanel = new JdvPanel();
		bejelentettLabel = new JdvLabel();
		bejelentettTajSzamConstField = new JdvConstField();
		bejelentettNeveConstField = new JdvConstField();
		bejelentoLabel = new JdvLabel();
		bejelentoTajSzamConstField = new JdvConstField();
		bejelentoNeveConstField = new JdvConstField();

		setTitle("Egy bejelentett személy jogviszony adatai");
		setName("BSZJ_53");
		getContentPane().setLayout(null);

		jdvStatusBarPanel.setFrame("BSZJ_53");
		getContentPane().add(jdvStatusBarPanel);
		jdvStatusBarPanel.setBounds(0, 524, 798, 40);

		kozepPanel.setLayout(new BorderLayout());

		gombPanel.add(buttonVissza);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);

		buttonCsv.setMnemonic('M');
		buttonCsv.setText("Közvetlen csv indítás");
		buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));		
		gombPanel.add(buttonCsv);

		kozepPanel.add(gombPanel, BorderLayout.SOUTH);

		gridPane.setPreferredSize(new Dimension(453, 380));

		szemelyekTable.setModel(szemelyekModel);
		gridPane.setViewportView(szemelyekTable);

		kozepPanel.add(gridPane, BorderLayout.CENTER);

		felsoPanel.setPreferredSize(new Dimension(600, 100));
		felsoPanel.setMinimumSize(new Dimension(600, 100));
		felsoPanel.setMaximumSize(new Dimension(600, 100));
		// With a null layout the bounds below decide placement: the reporter row is at y 20 and
		// the reported person row at y 60.
		felsoPanel.setLayout(null);

		bejelentettLabel.setText("Bejelentett személy");
		bejelentettLabel.setPreferredSize(new java.awt.Dimension(130, 20));
		bejelentettLabel.setMinimumSize(new java.awt.Dimension(130, 20));
		bejelentettLabel.setMaximumSize(new java.awt.Dimension(130, 20));
		felsoPanel.add(bejelentettLabel);
		bejelentettLabel.setBounds(20, 60, 130, 20);

		bejelentettTajSzamConstField.setPreferredSize(new Dimension(80, 24));
		bejelentettTajSzamConstField.setMinimumSize(new Dimension(80, 24));
		bejelentettTajSzamConstField.setMaximumSize(new Dimension(80, 24));		
		felsoPanel.add(bejelentettTajSzamConstField);
		bejelentettTajSzamConstField.setBounds(160, 60, 90, 24);

		bejelentettNeveConstField.setPreferredSize(new Dimension(400, 24));
		bejelentettNeveConstField.setMinimumSize(new Dimension(150, 24));
		bejelentettNeveConstField.setMaximumSize(new Dimension(400, 24));
		felsoPanel.add(bejelentettNeveConstField);
		bejelentettNeveConstField.setBounds(260, 60, 520, 24);

		bejelentoLabel.setText("Bejelentő");
		bejelentoLabel.setPreferredSize(new java.awt.Dimension(130, 20));
		bejelentoLabel.setMinimumSize(new java.awt.Dimension(130, 20));
		bejelentoLabel.setMaximumSize(new java.awt.Dimension(130, 20));
		felsoPanel.add(bejelentoLabel);
		bejelentoLabel.setBounds(20, 20, 130, 20);

		bejelentoTajSzamConstField.setPreferredSize(new Dimension(80, 24));
		bejelentoTajSzamConstField.setMinimumSize(new Dimension(80, 24));
		bejelentoTajSzamConstField.setMaximumSize(new Dimension(80, 24));		
		felsoPanel.add(bejelentoTajSzamConstField);
		bejelentoTajSzamConstField.setBounds(160, 20, 90, 24);

		bejelentoNeveConstField.setPreferredSize(new Dimension(400, 24));
		bejelentoNeveConstField.setMinimumSize(new Dimension(150, 24));
		bejelentoNeveConstField.setMaximumSize(new Dimension(400, 24));
		felsoPanel.add(bejelentoNeveConstField);
		bejelentoNeveConstField.setBounds(260, 20, 520, 24);

		kozepPanel.add(felsoPanel, BorderLayout.NORTH);

		getContentPane().add(kozepPanel);
		kozepPanel.setBounds(0, 0, 798, 524);

		// Centres an 800x600 frame; on a 1920x1080 screen it lands at x=(1920-800)/2=560 and
		// y=(1080-600)/2=240.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	/**
	 * A felhasználói felületet feltölti a szükséges adatokkal
	 */
	public void setValues() {
		// Taj2SzamProvider is tested first, so a parent implementing both interfaces takes this
		// branch. If the parent implements neither, the fields keep their old text and the load
		// still runs.
		if (getParentFrame() instanceof Taj2SzamProvider) {
			Taj2SzamProvider f = (Taj2SzamProvider) getParentFrame();
			bejelentettTajSzamConstField.setText(f.getBejelentettTajSzam());
			// Names are blanked before the lookups, so a failed lookup leaves them empty rather
			// than stale.
			bejelentettNeveConstField.setText("");
			bejelentoTajSzamConstField.setText(f.getBejelentoTajSzam());
			bejelentoNeveConstField.setText("");
			try {
				String s;
				s = tajSzam.getNev(f.getBejelentettTajSzam());
				bejelentettNeveConstField.setText(s);
				s = tajSzam.getNev(f.getBejelentoTajSzam());
				// The reporter field shows "name, address".
				s = s + ", ";
				s = s + tajSzamIrsz.getCim(f.getBejelentoTajSzam());
				bejelentoNeveConstField.setText(s);
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}		
		} else if (getParentFrame() instanceof NyilvSzamProvider) {
			NyilvSzamProvider f = (NyilvSzamProvider) getParentFrame();
			bejelentettTajSzamConstField.setText (f.getTajSzam());
			bejelentettNeveConstField.setText("");
			bejelentoTajSzamConstField.setText(f.getNyilvSzam());
			bejelentoNeveConstField.setText("");
			try {
				String s;
				s = tajSzam.getNev(f.getTajSzam());
				bejelentettNeveConstField.setText(s);
				FoglFoglalkoztatoInfo foglinfo;
				foglinfo = nyilvSzam.getFoglInfo (f.getNyilvSzam());
				bejelentoNeveConstField.setText(foglinfo.getNev()+", "+foglinfo.getCim());
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
			}
		}
		// Runs even after a lookup error, because the catch blocks only show the message.
		startLoad();
	}

	/**
	 * Összeállítja a lekérdezés SQL szövegét a két TAJ számból
	 */
    
    public String getBszj_53_Sql(String bejelentettTajSzam, String bejelentoTajSzam) {
        // Example: "123" and "O'K" give "... and s.taj_szam='123' and s.bejelento_taj_szam='O''K'
        // order by s.kezdet_datum asc". A null argument is concatenated as the text null.
        String szelektstr = szemelyekSelec+szemelyekWhere+sqlEscape(bejelentettTajSzam)+"'"+bejelentoWhere + sqlEscape(bejelentoTajSzam)+"'"+szemelyekOrder;          
        return szelektstr;
    }

    // az SQL szövegliterálban az aposztrófot meg kell duplázni
    private static String sqlEscape(String s) {
        // Every apostrophe is doubled, not just the first one.
        return s == null ? null : s.replace("'", "''");
    }
    
	/**
	 * Az adatok betöltése az adatbázisból
	 */
	private void startLoad() {
		// Reads the header fields rather than the parent, so the CSV paths rebuild exactly the
		// same SQL.
		String szelektstr = getBszj_53_Sql(bejelentettTajSzamConstField.getText(),bejelentoTajSzamConstField.getText());
		if (log.isDebugEnabled())
			log.debug(szelektstr);
		szemelyekModel.setSql(szelektstr);
		szemelyekModel.setQueryTimeOut(150);
		// The table stays hidden and disabled until hitsLoaded decides to show it.
		szemelyekTable.setEnabled(false);
		szemelyekTable.setVisible(false);
		// This progress message is cleared at the start of hitsLoaded.
		JdvMessage.showMessage(this, "Az adatok letöltése folyamatban van!");
		szemelyekModel.loadHits();
	}

	/**
	 * A lekérdezés eredményének betöltése után hívódik meg
	 */
	public void hitsLoaded(JdvQueryEvent e) {
		JdvMessage.clearMessage();
		// Events from any other model are ignored apart from the message being cleared.
		if ((JdvQueryTableModel) e.getSource() == szemelyekModel) {
			// On timeout the table stays hidden and the user is pointed to the CSV button.
			if (e.getEventType() == JdvQueryEvent.QUERYTIMEOUT) {
				JdvMessage.errorMsg(this, "A keresés sokáig tart, kérem adjon meg újabb szűkítési feltételeket, vagy közvetlenül csv file készítést indítson!");
				
			} else if (szemelyekModel.getRowCount() == 0) {
				// An empty result shows message 1001 and leaves the table hidden.
				JdvMessage.errorMsg(this, 1001);
			} else {				
                if (eloszor) {
					eloszor = false;
					if (JdvMessage.noYes(this, "A kiválasztott tételek száma:"+szemelyekModel.getHitNumber()+" \nAz eredményt késleltetett csv-be tegyük?")) {
							BSZJ_80 f;
							f = new BSZJ_80();
	                        String sql = getBszj_53_Sql(bejelentettTajSzamConstField.getText(), bejelentoTajSzamConstField.getText());
	                        // The condition text comes from cvsFeltetelek, so it is empty unless
	                        // the parent is a BSZJ_44.
	                        f.csvIndit(sql, cvsFeltetelek(getParentFrame()),"JELENTOTAJJELENTETTTAJJGV","BSZJ_53",true,null);
							setVisszaFolyamatban(true);
							close();					
					}
				} 
				// The table is revealed only when the event log call for the reported TAJ number
				// with code "34" returns true.
				EsemenyBejegyzes b = new EsemenyBejegyzes(this);
				if (b.naplo(bejelentettTajSzamConstField.getText(),"34")) {
					szemelyekTable.setEnabled(true);
					szemelyekTable.setVisible(true);
					szemelyekTable.requestFocus();
					// Pre-selects the first row, which exists because the empty case was handled
					// above.
					szemelyekTable.getSelectionModel().setSelectionInterval(0, 0);
				}
			}
		}
	}
	
	/**
	 * Builds the human-readable filter text sent along with a CSV request. Only a BSZJ_44 parent
	 * adds lines; any other parent yields an empty string. Example result: "Bejelentő személy TAJ
	 * száma:A\nBejelentett személy TAJ száma:B\n", where every line ends in a newline.
	 */
	public String cvsFeltetelek(Object parentFrame) {
	    String ertek = "";
	    List<String> queryWhere = new ArrayList<String>();
	    StringBuffer buff = new StringBuffer();
	    if (parentFrame instanceof BSZJ_44) {
	        BSZJ_44 f = (BSZJ_44) parentFrame;
	        ertek = BszjUtil.notNullString(f.getBejelentoTajSzam());
	        queryWhere.add("Bejelentő személy TAJ száma:"+ertek);
	        ertek = BszjUtil.notNullString(f.getBejelentettTajSzam());
	        queryWhere.add("Bejelentett személy TAJ száma:"+ertek);   
	    } 
	    
	    for (int i=0; i<queryWhere.size(); i++) {
	        buff.append(queryWhere.get(i)+"\n");
	    }
	    log.info("cvs feltetelek:"+buff.toString());
	    return buff.toString();
	}

	public void actionPerformed(ActionEvent evt) {
		String command = evt.getActionCommand();		
		// Starts the same CSV export as the prompt in hitsLoaded, but asks no question and leaves
		// this frame open.
		if (command.equals(buttonCsv.getActionCommand())) {
			BSZJ_80 f;
			f = new BSZJ_80();
            String sql = getBszj_53_Sql(bejelentettTajSzamConstField.getText(), bejelentoTajSzamConstField.getText());
            f.csvIndit(sql, cvsFeltetelek(getParentFrame()),"JELENTOTAJJELENTETTTAJJGV","BSZJ_53",true,null);
		} 
	}
}

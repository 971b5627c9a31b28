/*
 * Shows a window where the user picks a start and end date and lists matching rows from the
 * `taj_bszj_ugyint` table, joined with `krt_felhasznalok` for the starting user's name. Pressing
 * start builds an SQL string from the two dates, hands it to the shared table model and starts the
 * load. The model then calls `hitsLoaded`, which shows message 1001 when nothing came back. The
 * condition button clears the table and moves focus back to the start date. The constructor needs
 * the model configured before the components are built and bound to it.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class URF04_4 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener {
	private static final Category log = Category.getInstance(URF04_4.class);
	/**
	 * Serves both as the table's data model and as the query runner; `createModel` sets its
	 * columns and limits, and `startLoad` sets its SQL.
	 */
	private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
	private JdvButton buttonFeltetel;
	private JdvButtonHelp buttonHelp;
	private JdvButton buttonIndit;
	private JdvButtonKilep buttonKilep;
	private JdvScrollPane felsoScrollPane;
	private JdvPanel filterPanel;
	private JdvPanel gombPanel;
	private JdvDatePanel igDatePanel;
	private JdvLabel jdvLabel1;
	private JdvLabel jdvLabel2;
	private JdvLabel jdvLabel3;
	private JdvPanel kozepPanel;
	private JdvPanel panel;
	private JdvStatusBarPanel statusBar;
	private JdvTable szemelyTable;
	private JdvDatePanel tolDatePanel;
	
	/**
	 * `createModel` runs first, so the columns and the query listener already exist when
	 * `initComponents` binds the table to the model; listeners are attached afterwards because the
	 * buttons only exist once `initComponents` has run.
	 */
	public URF04_4() {
		setBuildVer("1.02");
		createModel();
		initComponents();
		buttonHelp.setTopic("URF04_4");
		buttonFeltetel.addActionListener(this);
		buttonIndit.addActionListener(this);
		statusBar.registerJTable(szemelyTable);
		// default search range: the last seven days
		Calendar c=GregorianCalendar.getInstance();
		// The start date is today minus seven calendar days (15th gives 8th), and the end date is
		// today.
		c.add(Calendar.DATE,-7);
		tolDatePanel.setDatum(new JdvDate(c.getTime()));
		igDatePanel.setDatum(new JdvDate());
		tolDatePanel.requestFocustoFirstField();
	}
	
	private void initComponents() {
		statusBar=new JdvStatusBarPanel();
		panel=new JdvPanel();
		gombPanel=new JdvPanel();
		buttonFeltetel=new JdvButton();
		buttonIndit=new JdvButton();
		buttonKilep=new JdvButtonKilep();
		buttonHelp=new JdvButtonHelp();
		kozepPanel=new JdvPanel();
		filterPanel=new JdvPanel();
		igDatePanel=new JdvDatePanel();
		jdvLabel2=new JdvLabel();
		jdvLabel1=new JdvLabel();
		tolDatePanel=new JdvDatePanel();
		jdvLabel3=new JdvLabel();
		felsoScrollPane=new JdvScrollPane();
		szemelyTable=new JdvTable();
		setTitle("Üzemeltetői feladatok ellenőrzése");
		setName("__NAME__"); //NOI18N
		statusBar.setFrame("URF04_4");
		statusBar.setName("statusBar");
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		panel.setLayout(new BorderLayout());
		panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		buttonFeltetel.setMnemonic('F');
		buttonFeltetel.setText("Keresési feltétel");
		buttonFeltetel.setPreferredSize(new Dimension(135, 25));
		gombPanel.add(buttonFeltetel);
		buttonIndit.setMnemonic('I');
		buttonIndit.setText("Keresést indít");
		buttonIndit.setPreferredSize(new Dimension(120, 25));
		gombPanel.add(buttonIndit);
		gombPanel.add(buttonKilep);
		gombPanel.add(buttonHelp);
		panel.add(gombPanel, BorderLayout.SOUTH);
		// Both panels use absolute positioning, so every child added to them needs the explicit
		// `setBounds` call that follows it.
		kozepPanel.setLayout(null);
		filterPanel.setLayout(null);
		filterPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		filterPanel.add(igDatePanel);
		igDatePanel.setBounds(440, 10, 87, 26);
		jdvLabel2.setText("-");
		filterPanel.add(jdvLabel2);
		jdvLabel2.setBounds(430, 10, 5, 20);
		jdvLabel1.setText("Programindítás:");
		filterPanel.add(jdvLabel1);
		jdvLabel1.setBounds(230, 10, 100, 20);
		filterPanel.add(tolDatePanel);
		tolDatePanel.setBounds(340, 10, 87, 26);
		jdvLabel3.setText("Keresési feltétel:");
		jdvLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
		filterPanel.add(jdvLabel3);
		jdvLabel3.setBounds(25, 10, 119, 20);
		kozepPanel.add(filterPanel);
		filterPanel.setBounds(30, 10, 725, 40);
		panel.add(kozepPanel, BorderLayout.CENTER);
		szemelyTable.setModel(szemelyModel);
		szemelyTable.getSelectionModel().addListSelectionListener(this);
		felsoScrollPane.setViewportView(szemelyTable);
		panel.add(felsoScrollPane, BorderLayout.NORTH);
		getContentPane().add(panel, BorderLayout.CENTER);
		Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 800x600 frame; on a 1920x1080 screen it lands at x=560, y=240.
		setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
	}
	
	private void createModel() {
		// The four internal names line up, in order, with the four selected columns and the four
		// display headers added below.
		szemelyModel.setInternalColumnNames(new String[]{"azonosito","kidopont_ido","vidopont_ido","felhasznalo_id"});
		szemelyModel.setColumnCount(4);
		szemelyModel.addColumnName("Adatkapcsolat");
		szemelyModel.addColumnName("Program indítás");
		szemelyModel.addColumnName("Program vége");
		szemelyModel.addColumnName("Indító felhasználó");
		szemelyModel.setAllColumnClasses(Object.class);
		// Limits the load to 100 rows, shown 10 per page.
		szemelyModel.setMaxRows(100);
		szemelyModel.setPageSize(10);
		// Registers this frame so the model calls `hitsLoaded` when a load finishes.
		szemelyModel.addQueryListener(this);
	}
	
	public void actionPerformed(ActionEvent evt) {
		String command=evt.getActionCommand();
		if (command.equals(buttonIndit.getActionCommand())) 
				startLoad();
		if (command.equals(buttonFeltetel.getActionCommand())) {
			// Clearing the model empties the table before the user enters new dates.
			szemelyModel.clear();
			tolDatePanel.requestFocustoFirstField();
		}	
	}
	
	private void startLoad() {
		// Both date strings go into `to_date` with the `YYYY.MM.DD` mask, so the panels must
		// return that format. The start bound begins at midnight, while the end bound appends
		// `235959` and the `HH24MISS` mask, so runs ending any time up to 23:59:59 on the end day
		// are included.
		String szemelySelect="select azonosito, kidopont_ido, vidopont_ido, " +
		"fel.vezetek_neve||' '||fel.uto_neve from taj_bszj_ugyint ugy, krt_felhasznalok fel where " +
		"fel.id=ugy.felhsznalo_id and ugy.kidopont_ido>=" +
		"to_date('"+tolDatePanel.getDateStr()+"','YYYY.MM.DD') "
		+"and ugy.vidopont_ido<=" +
		"to_date('"+igDatePanel.getDateStr()+"235959','YYYY.MM.DDHH24MISS')";
		szemelyModel.setSql(szemelySelect);
		// The table is disabled before the load starts.
		szemelyTable.setEnabled(false);
		szemelyModel.loadHits();
	}
	
	public void hitsLoaded(JdvQueryEvent e) {
		// Acts only on loads from this frame's own model, compared by reference.
		if ((JdvQueryTableModel)e.getSource()==szemelyModel) {
			if (szemelyModel.getRowCount()==0)
				JdvMessage.errorMsg(this, 1001);
		}
	}
	
	/**
	 * Required by `ListSelectionListener`, which the table's selection model calls; selection
	 * changes have no effect here.
	 */
	public void valueChanged(ListSelectionEvent listSelectionEvent) {
	}
	
}

/*
 * Builds a top-20 list of the registration numbers that have the most events of type '35' in a
 * chosen date range, and shows a per-user breakdown for the selected number in a second table. The
 * constructor sets up both query models and the layout, then puts the frame into condition-entry
 * mode. The search button validates the dates and loads the top table. Its hitsLoaded callback
 * selects row 0, which fires valueChanged, which loads the detail table through
 * synchronizeKtarModel. The detail table's hitsLoaded then re-enables the top table, so the two
 * loads always run in that order.
 */
package pelrerio.ta2.tlistak.client;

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
import pelrerio.krt.gui.TopPanelButton;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * The frame itself is the selection listener for both tables, the action listener for both
 * top-panel buttons and the query listener for both models, so each callback tells its sources
 * apart by comparing the event source.
 */
public class URF01_3_9 extends KrtMenuModulFrame implements ListSelectionListener, ActionListener, JdvQueryListener
{
    private JdvTable activeGrid;
    private static final Category log = Category.getInstance(URF01_3_9.class);

    /**
     * The inner select counts events per registration number and sorts them by count, descending,
     * and the outer rownum filter keeps the first 20. The date clause from between() is appended
     * right after this prefix, so the prefix must end inside the WHERE clause, before the group by
     * in kodcsopSelectVege.
     */
    private static final String kodcsopSelectEleje = "  select rownum, x.* from  ( select e.BSZJ_NYILVANTARTASI_SZAM, bszj_tools.fgl_nev(e.BSZJ_NYILVANTARTASI_SZAM) nev, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '35'";
	String kodcsopSelectVege =  " group by e.BSZJ_NYILVANTARTASI_SZAM order by db desc ) x where rownum <= 20";
	/**
	 * First branch of a union: events with no eljaras value, joined to user, application, mep and
	 * organisation tables, with outer joins (+) so users lacking a mep or organisation still
	 * appear. synchronizeKtarModel appends the date range and the number filter after this prefix
	 * and again after kodtarSelectKozepe, so each branch gets its own conditions.
	 */
	private static final String kodtarSelectEleje = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s where e.tipus = '35' and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+) and e.alkalmazas = to_char(a.id) and e.eljaras is null";
	String kodtarSelectKozepe = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes union "
			+ " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db from taj_ati_szemely_esemeny e where e.tipus = '35' and e.eljaras is not null ";
	/**
	 * Because it follows the union, this order by sorts the combined rows of both branches by
	 * count.
	 */
	String kodtarSelectVege = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras order by db desc";

	private boolean filterActivated = false;
    /**
     * Set to the detail table's selected row when that table loses focus, and reset to 0 whenever
     * a new top row is selected.
     */
    private int currKtarRow = 0;

    private pelrerio.jdvt.gui.JdvButton feltetelButton;
    private pelrerio.jdvt.gui.JdvButton keresesButton;
    JdvQueryTableModel kcsopModel = new JdvQueryTableModel();
    JdvQueryTableModel ktarModel = new JdvQueryTableModel();
    private javax.swing.ButtonGroup ervButtonGroup;
    private pelrerio.jdvt.gui.JdvDatePanel igDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel5;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel6;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel2;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel1;
    private pelrerio.jdvt.gui.JdvScrollPane kcsopScrollPane;
    private pelrerio.jdvt.gui.JdvTable kcsopTable;
    private pelrerio.jdvt.gui.JdvScrollPane ktarScrollPane;
    private pelrerio.jdvt.gui.JdvTable ktarTable;
    private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel;
    private pelrerio.krt.gui.TopPanelButton topPanelButton1;
    private String calledFrom;

   
    public URF01_3_9()
    {
        // The internal names are positional labels for the four columns the top query returns
        // (rownum, number, name, count); synchronizeKtarModel reads the number by the name "taj".
        kcsopModel.setInternalColumnNames(new String[] {"sorszam", "taj", "nev", "db"});
        kcsopModel.setColumnCount(4);
        kcsopModel.addColumnName("Sorszám");
        kcsopModel.addColumnName("Lekérdezett nyilvántartási szám");
        kcsopModel.addColumnName("Foglalkoztató neve");
        kcsopModel.addColumnName("Lekérdezések száma");
        kcsopModel.setAllColumnClasses(Object.class);
        kcsopModel.setMaxRows(100);
        kcsopModel.setPageSize(50);

        kcsopModel.setQueryClient(new JdvQueryClient());

        // Registering the frame is what makes hitsLoaded run after each load of this model.
        kcsopModel.addQueryListener(this);

        ktarModel.setColumnCount(4);
        ktarModel.setInternalColumnNames(new String[] {"felhasznalo", "mep", "szervezet", "alkalmazas"});
        ktarModel.addColumnName("Felhasználó");
        ktarModel.addColumnName("Igazgatási szerv");
        ktarModel.addColumnName("Szervezeti egység");
        ktarModel.addColumnName("Alkalmazás");
        ktarModel.setAllColumnClasses(Object.class);
        ktarModel.setMaxRows(100);
        ktarModel.setPageSize(50);

        ktarModel.setQueryClient(new JdvQueryClient());
        ktarModel.addQueryListener(this);

        // Must run before the lines below, because the status bar, tables and date panels are
        // created inside initComponents.
        initComponents();
        jdvStatusBarPanel1.setFrame("URF01_3_9");
        jdvStatusBarPanel1.setMegj("");
        jdvStatusBarPanel1.registerJTable(kcsopTable);
        jdvStatusBarPanel1.registerJTable(ktarTable);

        // The first key listener already on the frame is shared with both tables so keys typed
        // while a table has focus reach the frame; the frame must have at least one, or ls[0]
        // throws.
        KeyListener[] ls = getListeners(KeyListener.class);
        kcsopTable.addKeyListener(ls[0]);
        kcsopTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        ktarTable.addKeyListener(ls[0]);
        ktarTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        activeGrid = kcsopTable;

        feltetelButton = topPanelButton1.getKeresFeltButton();
        keresesButton = topPanelButton1.getKeresIndButton();
        feltetelButton.addActionListener(this);
        keresesButton.addActionListener(this);

        // The end date defaults to today, and clickKeresesiFeltetel then clears the tables and
        // enables only the condition fields and the search button.
        igDatePanel.setDatum(new JdvDate());
        clickKeresesiFeltetel();
    }

    private void initComponents()
    {
        ervButtonGroup = new ButtonGroup();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        kcsopScrollPane = new JdvScrollPane();
        kcsopTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        ktarScrollPane = new JdvScrollPane();
        ktarTable = new JdvTable();
        jdvPanel2 = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        tolDatePanel = new JdvDatePanel();
        jdvLabel4 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        jdvLabel5 = new JdvLabel();
        topPanelButton1 = new TopPanelButton();
	    jdvLabel6 = new JdvLabel();

        setTitle("BSZJ nyilvántartásból legtöbbet lekérdezett foglalkoztatók");
        setName("URF01_3_9");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // A null layout means every child is placed only by the absolute setBounds calls that
        // follow.
        jdvPanel1.setLayout(null);

        kcsopTable.setModel(kcsopModel);
        kcsopTable.getColumnModel().getColumn(0).setPreferredWidth(120);
        kcsopTable.getColumnModel().getColumn(1).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(2).setPreferredWidth(200);
        kcsopTable.getColumnModel().getColumn(3).setPreferredWidth(200);

        // Both tables share this frame as selection listener; valueChanged acts only on the top
        // table's selection model.
        kcsopTable.getSelectionModel().addListSelectionListener(this);
        kcsopTable.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                kcsopTableFocusGained(evt);
            }
        });

        kcsopTable.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                kcsopTableFocusGained(evt);
            }
        });
        
        kcsopScrollPane.setViewportView(kcsopTable);

        jdvPanel1.add(kcsopScrollPane);
        kcsopScrollPane.setBounds(10, 30, 760, 120);

        jdvLabel1.setText("Felhasználó lista");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(40, 160, 125, 19);

        ktarTable.setModel(ktarModel);
        ktarTable.getColumnModel().getColumn(0).setPreferredWidth(160);
        ktarTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(2).setPreferredWidth(120);
        ktarTable.getColumnModel().getColumn(3).setPreferredWidth(120);

        ktarTable.getSelectionModel().addListSelectionListener(this);
        // Focus gained marks the detail table as the active grid; focus lost records its selected
        // row.
        ktarTable.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent evt)
            {
                ktarTableFocusGained(evt);
            }
            public void focusLost(FocusEvent evt)
            {
                ktarTableFocusLost(evt);
            }
        });
           
        ktarScrollPane.setViewportView(ktarTable);
	    
        jdvPanel1.add(ktarScrollPane);
        ktarScrollPane.setBounds(30, 180, 720, 150);
	    

        jdvPanel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jdvPanel2.setLayout(null);

        jdvLabel2.setText("Keresési feltételek");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 10, 150, 19);

        jdvLabel3.setText("*Vizsgált időszak");
        jdvPanel2.add(jdvLabel3);
        jdvLabel3.setBounds(40, 30, 115, 19);
        jdvPanel2.add(tolDatePanel);
        tolDatePanel.setBounds(50, 60, 89, 26);

        jdvLabel4.setText("-tól");
        jdvPanel2.add(jdvLabel4);
        jdvLabel4.setBounds(141, 60, 20, 19);
        jdvPanel2.add(igDatePanel);
        igDatePanel.setBounds(190, 60, 89, 26);

        jdvLabel5.setText("-ig");
        jdvPanel2.add(jdvLabel5);
        jdvLabel5.setBounds(281, 60, 16, 19);

        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(220, 360, 330, 110);
        jdvPanel1.add(topPanelButton1);
        topPanelButton1.setBounds(0, 480, 800, 50);

	    jdvLabel6.setText("Nyilvántartási lista");
	    jdvLabel6.setFont(new Font("SansSerif", Font.BOLD, 14));
	    jdvPanel1.add(jdvLabel6);
	    jdvLabel6.setBounds(20, 10, 140, 19);

	    getContentPane().add(jdvPanel1, BorderLayout.CENTER);

    }

    /**
     * getSelectedRow returns -1 when nothing is selected, so currKtarRow can become -1 here.
     */
    private void ktarTableFocusLost(FocusEvent evt)
    {
         if(kcsopModel.getRowCount() > 0){
        	 currKtarRow = ktarTable.getSelectedRow();
         }
    }
    
    /**
     * Focusing the top table clears the detail selection, so at most one table shows a highlighted
     * row.
     */
    private void kcsopTableFocusGained(FocusEvent evt)
    {
        activeGrid = kcsopTable;
        ktarTable.getSelectionModel().clearSelection();
    }
    
    private void ktarTableFocusGained(FocusEvent evt)
    {
        activeGrid = ktarTable;
    }
    
    /**
     * Intermediate events during a drag are ignored, and detail-table selections never trigger a
     * load. An empty top selection empties the detail table. Otherwise the top table is disabled
     * until the detail hitsLoaded re-enables it, so no second row can be chosen while a detail
     * load is running.
     */
    public void valueChanged(ListSelectionEvent e) 
    {
        if (e.getValueIsAdjusting())
        {
            return;
        }

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm == kcsopTable.getSelectionModel())  //mivan bal tablanal
        {
            if (lsm.isSelectionEmpty()) 
            {
                ktarModel.clear();
            } 
            else 
            {
                int selectedRow = lsm.getMinSelectionIndex();
                kcsopTable.setEnabled(false);
                synchronizeKtarModel(selectedRow);
                currKtarRow = 0;
            }            
        }
    }
    
    /**
     * For the detail model this ends the disable begun in valueChanged. For the top model it
     * removes the progress message set in clickKeresestIndit and reports an empty result, or else
     * enables the tables and selects row 0. That selection chains into the first detail load, and
     * the date fields and search button are disabled while the condition button is enabled.
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        if((JdvQueryTableModel)e.getSource() == ktarModel){
            kcsopTable.setEnabled(true);
            kcsopTable.requestFocus();
        }else {
            JdvMessage.clearMessage();
            
            if(kcsopModel.getRowCount() == 0)
            {
                JdvMessage.errorMsg(this, 1001);
            }else{
                ktarTable.setEnabled(true);
                kcsopTable.setEnabled(true);
                kcsopTable.getSelectionModel().setSelectionInterval(0, 0);
                kcsopTable.requestFocusInWindow();
                gombokSetEnabled(false);
            }
        }
    }
    
    /**
     * Appends an inclusive range on the day part of the event time, with both dates formatted in
     * Java and parsed in SQL using the same YYYY.MM.DD pattern. If reading or formatting a date
     * throws, the stack trace is printed and the buffer is returned with whatever was appended
     * before the failure.
     */
    private StringBuffer between(StringBuffer buff)
    {
        try
        {
        buff.append(" and TRUNC(e.idopont_ido) between to_date('" + tolDatePanel.getDate().format("YYYY.MM.DD") +
           "','YYYY.MM.DD') ");
        buff.append(" and to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") +
           "','YYYY.MM.DD')");
        }
        catch(Exception e) 
        {
            e.printStackTrace();
        }        
        return buff;
    }

      
    /**
     * Rows outside 0..rowCount-1 (for example -1) are ignored. Single quotes in the number are
     * doubled, so O'B becomes O''B inside the literal. The text is assembled as prefix, dates,
     * number, middle (group by, union, second select), dates, number, suffix; the result arrives
     * through hitsLoaded.
     */
    public void synchronizeKtarModel(int curKcsopRow)
    {
        if((curKcsopRow < 0) || (curKcsopRow >= kcsopModel.getRowCount()))
        {
            return;
        }
        String taj = kcsopModel.getValueAt(curKcsopRow, "taj").toString().replace("'", "''");
        StringBuffer selectString = new StringBuffer(kodtarSelectEleje);
        between(selectString);
        selectString.append(" and e.BSZJ_NYILVANTARTASI_SZAM = '" + taj + "'");
        selectString.append(kodtarSelectKozepe);
        between(selectString);
        selectString.append(" and e.BSZJ_NYILVANTARTASI_SZAM = '" + taj + "'");
        selectString.append(kodtarSelectVege);
        
        
        ktarModel.setSql(selectString.toString());
        log.debug("synchronizeKtarModel: ktarModel.getSql= " + ktarModel.getSql());
        ktarModel.loadHits();         
    }    

    /**
     * Produces prefix + date range + group-by suffix, and its hitsLoaded callback starts the
     * detail load.
     */
    void kcsopModelLoadHits()
    {
        StringBuffer selectString = new StringBuffer(kodcsopSelectEleje);
        between(selectString);
        selectString.append(kodcsopSelectVege);

        kcsopModel.setSql(selectString.toString());
        log.debug("kcsopModelLoadHits: kcsopModel.getSql= " + kcsopModel.getSql());
        kcsopModel.loadHits();
    }


    public JdvTable getKcsopTable()
    {
        return kcsopTable;
    }


	public JdvTable getKtarTable()
	{
		return ktarTable;
	}


    /**
     * A null value is replaced by the empty string on first read and stored, so callers never get
     * null.
     */
    public String getCalledFrom()
    {
        if(calledFrom == null) calledFrom = "";
        return calledFrom;
    }


    public void setCalledFrom(String calledFrom)
    {
        this.calledFrom = calledFrom;
    }


    /**
     * The checks run in a fixed order: start empty, end empty, start invalid, start after today,
     * end invalid, end before start, end after today. The first failure focuses the offending
     * field, shows its message and returns false. The before-start check tests compareTo for
     * exactly -1.
     */
    public boolean validateFrame()
    {
        if(tolDatePanel.isEmpty()){
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
            return false;
        }

        if(igDatePanel.isEmpty()){
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
            return false;
        }

        if(!tolDatePanel.isValidDatum())
        {
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak kezdete)");
            return false;            
        }

        if(tolDatePanel.compareToToday() > 0){
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak kezdete)");
            return false;
        }

        if(!igDatePanel.isValidDatum())
        {
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 100, " (A vizsgált időszak vége)");
            return false;            
        }

        if(igDatePanel.compareTo(tolDatePanel) == -1){
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1071);
            return false;
        }

        if(igDatePanel.compareToToday() > 0){
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (A vizsgált időszak vége)");
            return false;
        }

        return true;
    }


    /**
     * The handler dispatches by comparing the event's command string with each top-panel button's
     * command string; other commands are ignored.
     */
    public void actionPerformed(ActionEvent evt)
    {
        String command = evt.getActionCommand();
        if(command.equals(feltetelButton.getActionCommand())){
            clickKeresesiFeltetel();
        }
        else if(command.equals(keresesButton.getActionCommand())){
            clickKeresestIndit();
        }
    }



    /**
     * Resets to condition-entry mode by clearing both models, disabling both tables, enabling the
     * date fields and search button, and disabling the condition button.
     */
    private void clickKeresesiFeltetel()
    {
        kcsopModel.clear();
        ktarModel.clear();

        kcsopTable.setEnabled(false); 
        ktarTable.setEnabled(false); 

        gombokSetEnabled(true);  
    }



    /**
     * Nothing loads unless validation passes; the message shown here is cleared in hitsLoaded once
     * the top table has loaded.
     */
    private void clickKeresestIndit()
    {
        if(!validateFrame()) return;

        JdvMessage.showMessage(this, "Top lista készítés folyamatban");
        startLoad();
    }



   private void startLoad()
   {
    	kcsopModelLoadHits();
    }



    /**
     * True means editing conditions (dates and search enabled, condition button disabled); false
     * means results shown, with each control set to the opposite state.
     */
    private void gombokSetEnabled(boolean true_false)
    {
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
    }

}

/*
 * Lists the records waiting for approval and lets the user approve them, reject them with a
 * reason, or open their details. setHivasiMod must be called first: it builds the query, builds
 * the GUI through initComponents, and starts the first load. Loading runs through startLoad, which
 * locks the controls, and hitsLoaded, which unlocks them and selects the first row. The button
 * handlers in actionPerformed and the row getters all read the row that is currently selected in
 * szemelyTable. After each approval or rejection the handlers write a log entry and reload the
 * list.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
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
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

//******************************************************
// A panelt megjelenítő dialógus  
// TAJ3
// Jóváhagyás állapotban lévő adatsorok
//******************************************************

public class TAJ3 extends KrtMenuModulFrame implements JdvQueryListener,ActionListener,ListSelectionListener,SzemelyReszletesAdatFrissitesInterface {

  // változók 

  private static final Category log = Category.getInstance(TAJ3.class);
  
  /**
   * Writes person events to the log in naplo, using the TAJ number of the selected row.
   */
  private NaplozasClient naplozas = new NaplozasClient();
  /**
   * Calls the approval backend. jovahagy returns false when approval is refused, and elutasit
   * records the rejection together with its reason.
   */
  private JovahagyasBfClient jovahagyas = new JovahagyasBfClient();

  /**
   * Backs szemelyTable. Its columns are set and its SQL is assigned in setHivasiMod, and loadHits
   * fills it, which ends in a callback to hitsLoaded.
   */
  private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
  private String azonositoLista = "";
  private int hivasiMod = 1;
  /**
   * Decides which id getSzemelyId returns: true gives the row's own id ("id"), false gives the id
   * of the active person record ("id2"). Each details button sets it just before opening the child
   * frame.
   */
  private boolean taj = true;
  /**
   * Holds the rev_ervenytelen value of the last approved invalidation row. The handler reads it
   * again from the row on every approval.
   */
  private String revErvenytelen = "";  
  


  // -------------------
  // - konstruktorok: -
  // -------------------

  public TAJ3() {
    // The components do not exist yet at this point; they are created later in initComponents,
    // called from setHivasiMod.
    super();
  }


  // ----------------------------------------------
  // - GUI elemek, grid name, keret inicializálása: -
  // ----------------------------------------------
  
  private void initComponents() {
    
    //---------- frame beállítása ----------

    statusBar = new JdvStatusBarPanel();

    // Creates every component before any is configured, so the set-up code below can refer to them
    // in any order.
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonReszletes = new JdvButton();
    buttonJovahagy = new JdvButton();
    buttonElutasit = new JdvButton();
    buttonErvenyes = new JdvButton();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();

    kozepPanel = new JdvPanel();
    gridPanel1 = new JdvScrollPane();
    szemelyTable = new JdvTable();
    revizorLabel = new JdvLabel();
    ugyintezoLabel = new JdvLabel();
    okTextField = new JdvTextField();
    jdvLabel1 = new JdvLabel();

    setName("TAJ3");
    statusBar.setFrame("TAJ3");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel.setLayout(new BorderLayout());

    buttonReszletes.setMnemonic('R');
    buttonReszletes.setText("Részletes adatok");
    buttonReszletes.setPreferredSize(new java.awt.Dimension(145, 25));
    gombPanel.add(buttonReszletes);

    buttonJovahagy.setMnemonic('J');
    buttonJovahagy.setText("Jóváhagy");
    buttonJovahagy.setPreferredSize(new java.awt.Dimension(90, 25));
    gombPanel.add(buttonJovahagy);

    buttonElutasit.setMnemonic('E');
    buttonElutasit.setText("Elutasít");
    buttonElutasit.setPreferredSize(new java.awt.Dimension(80, 25));
    gombPanel.add(buttonElutasit);

    buttonErvenyes.setMnemonic('T');
    buttonErvenyes.setText("Érvényes TAJ-t megnéz");
    // Starts disabled; valueChanged enables it only for rows that have a valid TAJ
    // ("ervenyestaj").
    buttonErvenyes.setEnabled(false);
    buttonErvenyes.setPreferredSize(new java.awt.Dimension(190, 25));
    gombPanel.add(buttonErvenyes);

    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    panel.add(gombPanel, BorderLayout.SOUTH);

    // The centre panel has no layout manager, so each child below is placed by its own setBounds
    // call.
    kozepPanel.setLayout(null);

    gridPanel1.setPreferredSize(new java.awt.Dimension(453, 150));
   
    szemelyTable.setModel(szemelyModel);
    szemelyTable.getSelectionModel().addListSelectionListener(this);
    gridPanel1.setViewportView(szemelyTable);

    kozepPanel.add(gridPanel1);
    // Under the null layout these bounds, not the preferred size set above, decide the grid's real
    // size.
    gridPanel1.setBounds(20, 40, 750, 410);

    revizorLabel.setText("Kérem az alábbi változások jóváhagyásáról / elutasításáról dönteni");
    revizorLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    kozepPanel.add(revizorLabel);
    // The two title labels overlap; setHivasiMod makes only one of them visible, depending on the
    // call mode.
    revizorLabel.setBounds(160, 20, 510, 19);
    ugyintezoLabel.setText("Jóváhagyásra váró tételek listája");
    ugyintezoLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    kozepPanel.add(ugyintezoLabel);
    ugyintezoLabel.setBounds(290, 20, 280, 19);
    // Caps the rejection reason at 100 characters before it is sent to elutasit.
    okTextField.setMaxNrOfChars(100);
    kozepPanel.add(okTextField);
    okTextField.setBounds(140, 460, 630, 25);
    jdvLabel1.setText("Az elutasítás oka:");
    kozepPanel.add(jdvLabel1);
    jdvLabel1.setBounds(20, 460, 110, 19);

    panel.add(kozepPanel, BorderLayout.CENTER);
    getContentPane().add(panel, BorderLayout.CENTER);

    // keret beállítása
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 800x600 frame on the screen. For example, a 1920x1080 screen gives
    // x=(1920-800)/2=560 and y=(1080-600)/2=240.
    this.setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);

  }



  // -------------------------------------------------
  // - A tájék és adattábla inicializálása, keretben: -
  // -------------------------------------------------

 
  
  public void setHivasiMod(String hivasiMod) {
    // The first branch of the union reads records with approval state 1. When ervenytelen is null
    // the change is labelled an invalidation, otherwise a revalidation, and the row gets sortipus
    // 0. The s2 outer join brings in the person whose TAJ equals s.SZM_TAJ, giving s2_id.
    String select = "select s.TAJ, decode(s.ervenytelen, null, decode(s.jovahagyas_allapot, 1, 'Érvénytelenítés', ''), ";
    select += "decode(s.jovahagyas_allapot, 1, 'Újraérvényesítés', '')) valtozas, ";
    select += "s.VISELT_VEZETEKNEV||' '||s.VISELT_UTONEV1||' '||s.VISELT_UTONEV2 viseltnev, s.SZULETES_DATUM, t.NEV telepnev, ";
    select += "v.NEV||' '||u1.NEV||' '||u2.NEV anyjanev, s.SZM_TAJ, 0 sortipus, s.ID s_id, s2.ID s2_id, s.rev_ervenytelen ";
    select += "from TAJ_SZM_SZEMELYEK s, TAJ_KOD_EREDENDO_TELEPULESEK t, TAJ_KOD_VEZETEK_NEVEK v, TAJ_KOD_UTONEVEK u1, ";
    select += "TAJ_KOD_UTONEVEK u2, TAJ_SZM_SZEMELYEK s2, KRT_FELHASZNALOK f ";
    select += "where s.ETP_ID_SZUL=t.ID and v.id=s.vzn_id_anyja and u1.id=s.uto_id_anyja1 and u2.id(+)=s.uto_id_anyja2 ";
    select += "and s.JOVAHAGYAS_ALLAPOT in ('1') and s2.TAJ(+)=s.SZM_TAJ and f.ID=s.MODOSITO ";
    // Mode "U" keeps only the rows the current user modified. Mode "R" keeps the rows modified by
    // any user with the current user's MEP_ID. Any other mode adds no filter.
    if (hivasiMod.equals("U")) select += "and s.MODOSITO="+JdvClientSystem.getAktualisFelhasznalo().getId().toString()+" ";
    if (hivasiMod.equals("R")) select += "and f.MEP_ID="+JdvClientSystem.getAktualisFelhasznalo().getMepId().toString()+" ";
    select += "union ";
    // The second branch adds replacement ("Pótlás") records that have not been rejected. They get
    // sortipus 2 and s2_id -1, and their rev_ervenytelen is null.
    select += "select s.TAJ, 'Pótlás' valtozas, s.VISELT_VEZETEKNEV||' '||s.VISELT_UTONEV1||' '||s.VISELT_UTONEV2 viseltnev, s.SZULETES_DATUM, t.NEV telepnev, ";
    select += "v.NEV||' '||u1.NEV||' '||u2.NEV anyjanev, '', 2 sortipus, s.ID s_id, -1 s2_id, null as rev_ervenytelen ";
    select += "from TAJ_SZM_SZEMELY_POTLASOK s, TAJ_KOD_EREDENDO_TELEPULESEK t, TAJ_KOD_VEZETEK_NEVEK v, TAJ_KOD_UTONEVEK u1, ";
    select += "TAJ_KOD_UTONEVEK u2, KRT_FELHASZNALOK f ";
    select += "where s.ETP_ID=t.ID and v.id=s.vzn_id_anyja and u1.id=s.uto_id_anyja1 and u2.id(+)=s.uto_id_anyja2 ";
    select += "and s.ELUTASITAS is null and f.ID=s.MODOSITO ";
    if (hivasiMod.equals("U")) select += "and s.MODOSITO="+JdvClientSystem.getAktualisFelhasznalo().getId().toString()+" ";
    if (hivasiMod.equals("R")) select += "and f.MEP_ID="+JdvClientSystem.getAktualisFelhasznalo().getMepId().toString()+" ";
    // Column 1 is the TAJ number, so rows from both branches are sorted together by TAJ.
    select += "order by 1 ";

    // The eleven internal names match the SELECT columns by position. The getters below look
    // values up by these names, so a change to the SQL column order must be made here too.
    szemelyModel.setInternalColumnNames(new String[] { "tajszam", "valtozas", "viseltnev", "szuletesidatum", "szuletesihely", "anyjaneve", "ervenyestaj", "sortipus", "id", "id2", "rev_ervenytelen" });
    // Only the first seven columns get headings; sortipus, id, id2 and rev_ervenytelen are still
    // read by name.
    szemelyModel.setColumnCount(7);
    szemelyModel.addColumnName("TAJ szám");
    szemelyModel.addColumnName("Változás");
    szemelyModel.addColumnName("Név");
    szemelyModel.addColumnName("Születési dátum");
    szemelyModel.addColumnName("Születési hely");
    szemelyModel.addColumnName("Anyja neve");
    szemelyModel.addColumnName("Érvényes TAJ");

    szemelyModel.setAllColumnClasses(Object.class);
    szemelyModel.setMaxRows(100);
    szemelyModel.setPageSize(50);
    szemelyModel.addQueryListener(this);

    // Runs after the model is configured, because initComponents attaches szemelyModel to the
    // table.
    initComponents();

    statusBar.setFrame("TAJ3");
    buttonHelp.setTopic("TAJ3");

    // One width per visible column, in the same order as the seven headings above.
    int[] width = {76, 83, 135, 107, 143, 109, 93};
    for (int i=0; i<7; i++) {
      szemelyTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
    }

    buttonReszletes.addActionListener(this);
    buttonJovahagy.addActionListener(this);
    buttonElutasit.addActionListener(this);
    buttonErvenyes.addActionListener(this);

    // a keret billentyűfigyelője a táblán is működjön
    KeyListener[] ls = this.getListeners(KeyListener.class);
    // Copies the frame's first key listener onto the table, so keys the frame handles also work
    // while the table has focus.
    szemelyTable.addKeyListener(ls[0]);

    szemelyTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    statusBar.registerJTable(szemelyTable);
    szemelyModel.setSql(select);
    // Loads asynchronously from the caller's view: the controls stay disabled until hitsLoaded
    // runs.
    startLoad();
    
    // In mode "U" the approve and reject buttons are hidden, so the user can only view the list
    // and open details.
    if (hivasiMod.equals("U")) {
      setTitle("Jóváhagyásra váró tételek listája");
      revizorLabel.setVisible(false);
      ugyintezoLabel.setVisible(true);
      buttonJovahagy.setVisible(false);
      buttonElutasit.setVisible(false);
    }
    if (hivasiMod.equals("R")) {
      setTitle("Revizori jóváhagyások");
      revizorLabel.setVisible(true);
      ugyintezoLabel.setVisible(false);
    }
  }



  //******************************************************
  // Adattartalom feltöltése
  //******************************************************

  private void startLoad() {
    // Disables the table and all action buttons while loading, so no action can run against a row
    // that is about to be replaced.
    szemelyTable.setEnabled(false);
    buttonReszletes.setEnabled(false);
    buttonJovahagy.setEnabled(false);
    buttonElutasit.setEnabled(false);
    buttonErvenyes.setEnabled(false);

    szemelyModel.loadHits();
  } 



  // ---------------------
  // - Interface elemei: - 
  // ---------------------


  //******************************************************
  // ActionListener
  //******************************************************
  public void actionPerformed(ActionEvent evt) {
    // Finds the pressed button by comparing action commands; each branch below checks one button.
    String command = evt.getActionCommand();

    if (command.equals(buttonReszletes.getActionCommand())) {
      //Részletes adatok gomb
      taj = true;
      // getSzemelyId then returns the row's own id, because taj was set to true just above. Row
      // type 0 opens the current record and type 2 opens the replacement record.
      TAJ101_10 taj101_10 = (TAJ101_10)createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
      switch (getSorTipus()) {
        case 0: taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS); break;
        case 2: taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_POTLAS); break;
      }
      // The child frame is shown only when its event limit is non-zero; otherwise it is closed
      // straight away.
      if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
        taj101_10.setVisible(true);
      else
        taj101_10.closeFrame();
    }


    if (command.equals(buttonJovahagy.getActionCommand())) {
      //Jóváhagy gomb
      try {
        // On success the row is still selected, so getValtozas and naplo below still see the
        // approved row. startLoad must stay last, because the reload replaces the rows.
        if (jovahagyas.jovahagy(getTajszam(), JdvClientSystem.getAktualisFelhasznalo().getId().toString(), getSorTipus())) {
          if (getValtozas().equals("Érvénytelenítés")) {
        	  revErvenytelen = getRevErvenytelen() ; 
        	  
        	  // For an invalidation the notification question is asked only when rev_ervenytelen
        	  // is neither "1" nor "2". In those two cases nothing is asked and the notification
        	  // is left in place.
        	  if (!"1".equals(revErvenytelen) && !"2".equals(revErvenytelen)) {
        		  // Answering no removes the pending notification for this TAJ through
        		  // ervValtErtTorol.
        		  if (!JdvMessage.yesNo(this,"Az érvényesség változásról kíván üzenetet küldeni a személy ügyfélkapujára?")) {
            	    jovahagyas.ervValtErtTorol(getTajszam());
        	      }
        	  }
        
            
            // The log codes depend on the change type: approval writes 05, 08 or 16, and rejection
            // writes 06, 09 or 17.
            naplo("05");
          }
          if (getValtozas().equals("Újraérvényesítés")) {
            if (!JdvMessage.yesNo(this,"Az érvényesség változásról kíván üzenetet küldeni a személy ügyfélkapujára?")) {
              jovahagyas.ervValtErtTorol(getTajszam());
            }
            naplo("08");
          }
          if (getValtozas().equals("Pótlás")) naplo("16");
          startLoad();
        }
        else {
          // A false result from jovahagy is reported as the replacement TAJ already existing among
          // the active TAJ numbers.
          JdvMessage.errorMsg(this,"A pótlásra jelölt TAJ szám már létezik az aktív TAJ számok közt");
        }
      }
      catch (JdvBfException jbe) {
        JdvMessage.errorMsg(this,"Hiba történt az adatok módosítása közben!\n"+jbe.toString());
      }
    }


    if (command.equals(buttonElutasit.getActionCommand())) {
      
      //Elutasít gomb
      try {
        // A rejection needs a reason. With an empty field nothing is sent, message 1006 is shown,
        // and focus moves to the reason field.
        if (!okTextField.isEmpty()) {
          jovahagyas.elutasit(getTajszam(), JdvClientSystem.getAktualisFelhasznalo().getId().toString(), getSorTipus(), okTextField.getText());
          if (getValtozas().equals("Érvénytelenítés")) naplo("06");
          if (getValtozas().equals("Újraérvényesítés")) naplo("09");
          if (getValtozas().equals("Pótlás")) naplo("17");
          startLoad();
        }
        else {
          JdvMessage.errorMsg(this,"Az elutasítás oka",1006);
          okTextField.requestFocus();
        }
      }
      catch (JdvBfException jbe) {
        JdvMessage.errorMsg(this,"Hiba történt az adatok módosítása közben!\n"+jbe.toString());
      }
    }


    if (command.equals(buttonErvenyes.getActionCommand())) {
      //Érvényes TAJ-t megnéz gomb
      taj = false;
      TAJ101_10 taj101_10 = (TAJ101_10)createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
      taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
      if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
        taj101_10.setVisible(true);
      else
        taj101_10.closeFrame();
    }
  }



  //******************************************************
  // Napló készítés
  //******************************************************
  
  private void naplo(String tipus) {
    // Logs an event for the selected row's TAJ with the current application id, the user id, the
    // given type code, and the flag "I". With no selection nothing is logged. Backend errors are
    // shown as messages and are not rethrown.
    try {
      int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
      int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
      String taj_szam = "";
      
      ListSelectionModel lsm = szemelyTable.getSelectionModel();
      if (!lsm.isSelectionEmpty()) {
      int selectedRow = lsm.getMinSelectionIndex();
        taj_szam = szemelyModel.getValueAt(selectedRow, "tajszam").toString();
        naplozas.szemelyEsemeny(taj_szam, alkId, felId, tipus, "I");
      }
    }
    catch (JdvBfException jbe) {
      JdvMessage.errorMsg(this,jbe.getMessage());
    }  
  }



  //******************************************************
  // JdvQueryListener
  //******************************************************
  public void hitsLoaded(JdvQueryEvent e) {
    // Ignores callbacks from any other model. An empty result shows message 1001 and leaves every
    // control disabled.
    JdvMessage.clearMessage();
    if ((JdvQueryTableModel)e.getSource() == szemelyModel) {
      if (szemelyModel.getRowCount() != 0) {
        szemelyTable.setEnabled(true);
        // Selecting row 0 fires valueChanged, and that is what enables or disables the valid-TAJ
        // button for the new data.
        szemelyTable.getSelectionModel().setSelectionInterval(0,0);
        szemelyTable.requestFocusInWindow();
        buttonReszletes.setEnabled(true);
        buttonJovahagy.setEnabled(true);
        buttonElutasit.setEnabled(true);
      }
      else {
        JdvMessage.errorMsg(this,1001);
      }
    }
  }



  //******************************************************
  // ListSelectionListener elemei
  //******************************************************

  public void valueChanged(ListSelectionEvent e) {
    // Skips intermediate events while a selection is still changing, so the button state is set
    // once per final selection.
    if (e.getValueIsAdjusting()) return;

    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (lsm == szemelyTable.getSelectionModel() && !lsm.isSelectionEmpty()) {
      // The valid-TAJ button is enabled only when the selected row has a non-null "ervenyestaj"
      // value.
      if (szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "ervenyestaj") == null)
        buttonErvenyes.setEnabled(false);
      else  
        buttonErvenyes.setEnabled(true);
    }
  }



  //******************************************************
  // metódusok 
  //******************************************************

  public String getValtozas() {
    // Gives an empty string when nothing is selected, so none of the change-type comparisons in
    // actionPerformed match.
    String result = "";
    ListSelectionModel lsm = szemelyTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      result = szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "valtozas").toString();
    }
    return result;
  }

  public String getTajszam() {
    // Gives an empty string when nothing is selected; otherwise it gives the "tajszam" value of
    // the first selected row.
    String result = "";
    ListSelectionModel lsm = szemelyTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      result = szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "tajszam").toString();
    }
    return result;
  }
  
  public String getRevErvenytelen() {
	    // Gives an empty string both when nothing is selected and when the column is null, as it
	    // is for replacement rows.
	    String result = "";
	    ListSelectionModel lsm = szemelyTable.getSelectionModel();
	    if (!lsm.isSelectionEmpty()) {
	      Object value = szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "rev_ervenytelen");
	      if (value != null) {
	        result = value.toString();
	      }
	    }
	    return result;
	  }


  @Override
  public short getSorTipus() {
    // Gives 0 when nothing is selected. Otherwise it reads the "sortipus" column, which the query
    // sets to 0 or 2, and expects that value to be a JdvNumber.
    short result = 0;

    ListSelectionModel lsm = szemelyTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      result = ((JdvNumber)szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "sortipus")).shortValue();
    }
    return result;
  }
  
  @Override
  public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam) {
  }

  @Override
  public JdvNumber getSzemelyId() {
    // Gives null when nothing is selected. For replacement rows id2 is -1, so a lookup with taj
    // set to false would carry -1.
    JdvNumber result = null;

    ListSelectionModel lsm = szemelyTable.getSelectionModel();
    if (!lsm.isSelectionEmpty()) {
      if (taj)
        result = new JdvNumber(szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "id").toString());
      else 
        result = new JdvNumber(szemelyModel.getValueAt(lsm.getMinSelectionIndex(), "id2").toString());
    }
    return result;
  }

  @Override
  public short getHivasHelye() {
    // Always reports 0 as the place the call comes from.
    return 0;
  }
  
  
 
  
    
  
  
  
  //******************************************************
  // Változók 
  //******************************************************

  
  private JdvButton buttonElutasit;
  /**
   * Enabled only by valueChanged; hitsLoaded does not turn it back on.
   */
  private JdvButton buttonErvenyes;
  private JdvButtonHelp buttonHelp;
  private JdvButton buttonJovahagy;
  private JdvButtonKilep buttonKilep;
  private JdvButton buttonReszletes;
  private JdvPanel gombPanel;
  private JdvScrollPane gridPanel1;
  private JdvLabel jdvLabel1;
  private JdvPanel kozepPanel;
  /**
   * Holds the rejection reason read by the reject handler and limited to 100 characters in
   * initComponents.
   */
  private JdvTextField okTextField;
  private JdvPanel panel;
  private JdvLabel revizorLabel;
  private JdvStatusBarPanel statusBar;
  /**
   * Single-selection table; each getter reads its minimum selected index as the current row.
   */
  private JdvTable szemelyTable;
  private JdvLabel ugyintezoLabel;

}

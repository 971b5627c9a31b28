/*
 * Lets a user match not-yet-processed rows of the KEKKH feed (table TAJ_BMK_SZEMELYEK, shown in
 * the upper BM table) to persons in the TAJ register (lower person table). The BM query is built
 * from a where clause set from outside, then run through clickKeresestIndit. Picking a BM row and
 * pressing the search button runs a similarity search on its birth and mother's data. The
 * resulting TAJ numbers fill the person table, where cells that differ from the BM row turn red.
 * Megfeleltet checks and stores the link code on the chosen person, processes the BM record and
 * drops every BM row with that code.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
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
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.lekerdezes.TanuvedSzolgalatInterface;
import pelrerio.ta2.lekerdezes.client.SzemelyKeresesClient;
import pelrerio.ta2.lekerdezes.client.TAJ101_09;
import pelrerio.ta2.taj101.client.SzemelyReszletesAdatFrissitesInterface;
import pelrerio.ta2.taj101.client.TAJ101_10;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Frame that owns both query models and reacts to their load events, to button clicks and to BM
 * selection changes. The get* methods read the current selection and serve the TAJ101_10 detail
 * frame interfaces.
 */
public class OP03_2
	extends KrtMenuModulFrame
	implements JdvQueryListener,ActionListener,ListSelectionListener,SzemelyReszletesAdatFrissitesInterface,TanuvedSzolgalatInterface
{

  private static final Category log = Category.getInstance(OP03_2.class);
  /**
   * Person candidates; its SQL is rebuilt from the selected BM row on each search.
   */
  private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * BM feed rows; its SQL comes from getBmSql and the externally set where clause.
   */
  private JdvQueryTableModel bmModel = new JdvQueryTableModel(new JdvQueryClient());
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  private OP03_2BfClient kapcsClient = new OP03_2BfClient();
  /**
   * Empty until setWhereSqlBmkSzemelyek is called; getBmSql appends " and rownum ..." directly
   * after it, so it must hold a full where clause before a BM load.
   */
  private String whereSqlBmkSzemelyek = "";
  private TajSzemelyInterfaceClient tajSzemelyInterfaceBf = new TajSzemelyInterfaceClient();

  private JdvScrollPane bmScrollPane;
  private JdvTable bmTable;
  private JdvPanel buttonPanel;
  private JdvPanel foPanel;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvButton kerestajButton;
  private JdvButtonKilep kilepButton;
  private JdvButton megfeleltetButton;
  private JdvButton reszletesAdatokButton;
  private JdvStatusBarPanel statusBarPanel;
	private JdvButtonHelp sugoButton;
  private JdvScrollPane szemelyScrollPane;
  private JdvTable szemelyTable;
  private JdvButtonVissza visszaButton;

  public OP03_2()
  {
    super();
    // The models are set up before initComponents, because the tables are bound to them there and
    // afterInitComponents then needs their columns to set widths and renderers.
    createSzemelyModel();
    createBmModel();
    initComponents();
    afterInitComponents();
    // With true, every button starts disabled, the search button included, because
    // buttonsSetEnabled inverts its flag for that button.
    buttonsSetEnabled(true);
  }

  private void initComponents()
  {
    foPanel = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    bmScrollPane = new JdvScrollPane();
    bmTable = new JdvTable();
    kerestajButton = new JdvButton();
    jdvLabel2 = new JdvLabel();
    szemelyScrollPane = new JdvScrollPane();
    szemelyTable = new JdvTable();
    buttonPanel = new JdvPanel();
    reszletesAdatokButton = new JdvButton();
    megfeleltetButton = new JdvButton();
    visszaButton = new JdvButtonVissza();
    kilepButton = new JdvButtonKilep();
		sugoButton = new JdvButtonHelp();
    statusBarPanel = new JdvStatusBarPanel();

    setTitle("KEKKH kapcsolati kód egyeztetése");
    setName("OP03_2");
    // A null layout means every child is placed by its own setBounds call below.
    foPanel.setLayout(null);

    jdvLabel1.setText("KEKKH nyilvántartásból kapott, be nem dolgozott tételek adatai");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    foPanel.add(jdvLabel1);
    jdvLabel1.setBounds(170, 15, 500, 19);

    bmTable.setModel(bmModel);
    bmTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    bmScrollPane.setViewportView(bmTable);

    foPanel.add(bmScrollPane);
    bmScrollPane.setBounds(10, 40, 780, 210);

    kerestajButton.setMnemonic('n');
    kerestajButton.setText("Keres a TAJ nyilvántartásban");
    kerestajButton.setPreferredSize(new Dimension(230, 25));
    kerestajButton.addActionListener(this);
    foPanel.add(kerestajButton);
    kerestajButton.setBounds(560, 260, 230, 25);

    jdvLabel2.setText("Hasonló TAJ számok találati listája");
    jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    foPanel.add(jdvLabel2);
    jdvLabel2.setBounds(240, 275, 260, 19);

    szemelyTable.setModel(szemelyModel);
    szemelyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    szemelyScrollPane.setViewportView(szemelyTable);

    foPanel.add(szemelyScrollPane);
    szemelyScrollPane.setBounds(10, 300, 780, 170);

    reszletesAdatokButton.setMnemonic('R');
    reszletesAdatokButton.setText("Részletes adatok");
    reszletesAdatokButton.addActionListener(this);
    buttonPanel.add(reszletesAdatokButton);

    megfeleltetButton.setMnemonic('M');
    megfeleltetButton.setText("Megfeleltet");
    megfeleltetButton.setPreferredSize(new Dimension(120, 25));
    megfeleltetButton.addActionListener(this);
    buttonPanel.add(megfeleltetButton);

    buttonPanel.add(visszaButton);
    buttonPanel.add(kilepButton);
    buttonPanel.add(sugoButton);
    foPanel.add(buttonPanel);
    buttonPanel.setBounds(10, 480, 780, 35);

    getContentPane().add(foPanel, "Center");
    getContentPane().add(statusBarPanel, "South");

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres an 800x600 frame, e.g. on a 1920x1080 screen at x=(1920-800)/2=560,
    // y=(1080-600)/2=240.
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }


  private void afterInitComponents()
  {
    // Reuses the frame's first key listener on both tables so that keys still reach it while a
    // table has focus. This relies on the frame already having at least one key listener, because
    // ls[0] is read without a length check.
    KeyListener[] ls = super.getListeners(KeyListener.class);
    szemelyTable.addKeyListener(ls[0]);
    setSzemelyTableColumnsPreferredWidth();

    bmTable.addKeyListener(ls[0]);
    setBmTableColumnsPreferredWidth();
    bmTable.getSelectionModel().addListSelectionListener(this);

    statusBarPanel.setFrame(this.getName());
    statusBarPanel.registerJTable(szemelyTable);
    statusBarPanel.registerJTable(bmTable);
    szemelyTable.setRowHeight(20);
    bmTable.setRowHeight(20);
    // Both tables stay disabled until a load finishes; hitsLoaded enables them once rows arrive.
    szemelyTable.setEnabled(false);
    bmTable.setEnabled(false);

    // Both scroll panes share one horizontal scrollbar object, so the two tables scroll sideways
    // together. Their columns 0 to 13 have equal preferred widths, so matching columns stay
    // aligned for comparison.
    szemelyScrollPane.setHorizontalScrollBar(bmScrollPane.getHorizontalScrollBar());
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    String command = actionEvent.getActionCommand();
    // Each button's action command is checked in turn: search, then Megfeleltet, then details. The
    // help, back and exit buttons are not matched here.
    if (command.equals(kerestajButton.getActionCommand()))
    {
      clickKeresTaj();
    } else
    {
      if (command.equals(megfeleltetButton.getActionCommand()))
      {
        clickMegfeleltet();
      } else
      {
        if (command.equals(reszletesAdatokButton.getActionCommand()))
          clickReszletesAdatok();
      }
    }
  }

  private void clickKeresTaj()
  {
    // The wait message is normally cleared by hitsLoaded. The catch clears it itself when building
    // the SQL throws, for example when the similarity search fails.
    JdvMessage.showMessage(this, "A keresés folyamatban van...");
    try
    {
      startSzemelyLoad();
    } catch (RuntimeException exc)
    {
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.toString());
    }
  }

  /**
   * Entry point for loading the BM table. setWhereSqlBmkSzemelyek must have been called first, or
   * getBmSql gets an empty where clause.
   */
  public void clickKeresestIndit()
  {
    JdvMessage.showMessage(this, "A keresés folyamatban van...");
    startBmLoad();
  }

	private void clickMegfeleltet()
	{
		// All three values come from the rows currently selected in the two tables; hitsLoaded
		// selects row 0 in each, so there is normally a selection.
		JdvNumber szemelyBmKapcsolat = getSzemelyBmKapcsolat();
		JdvNumber szemelyId = getSzemelyId();
		JdvNumber bmkSzemelyBmKapcsolat = getBmkBmKapcsolat();

		// When the person has no link code yet, the backend must confirm that the BM code is not
		// already tied to another person. When the person has one, it must equal the BM code;
		// comparing longValue checks the numbers, not the object identity.
		if( szemelyBmKapcsolat == null )
		{
			try
			{
				if( !kapcsClient.egyediBmKapcsolat(szemelyId, bmkSzemelyBmKapcsolat) )
				{
					JdvMessage.errorMsg(this, "A kapcsolati kód már szerepel egy másik személynél, \n"
										+ "ezért a megfeleltetés nem lehetséges!");
					return;
				}
			} catch (Exception exc)
			{
				JdvMessage.errorMsg(this, exc.toString());
				return;
			}
		} else
		{
			if( szemelyBmKapcsolat.longValue() != bmkSzemelyBmKapcsolat.longValue() )
			{
				JdvMessage.errorMsg(this, "A megfeleltetendő személy kapcsolati azonosítója nem egyezik meg a bedolgozandóval, \n"
									+ "ezért a megfeleltetés nem lehetséges!");
				return;
			}
		}

		// Persons whose JOGCIM is "3" or "L" are refused before any confirmation or backend call.
		if( "3".equals(getSzemelyJogcimkod()) || "L".equals(getSzemelyJogcimkod()) )
		{
			JdvMessage.errorMsg(this, "A megfeleltetendő személy jogcímkódja nem engedélyezi a BM megfeleltetést!");
			return;
		}

		if( JdvMessage.yesNo(this, "Biztosan rögzíti?") )
		{
			JdvMessage.showMessage(this, "          Kis türelmet kérek...          ");
			try
			{
				// The link is stored first and the BM record is processed after it. If the second
				// call throws, the error is shown and the BM row stays in the list, even though
				// the link has already been stored.
				kapcsClient.megfeleltetBeallitBmKapcsolat(szemelyId, bmkSzemelyBmKapcsolat, JdvClientSystem.getAktualisFelhasznalo().getId());
				tajSzemelyInterfaceBf.bmkSzemelyFeldolgozas(bmkSzemelyBmKapcsolat);
				JdvMessage.clearMessage();
				// Reached only when both backend calls succeed; it removes the selected BM row and
				// every row with the same code.
				bmModelRemoveSelectedRow();
			} catch (Exception exc)
			{
				JdvMessage.clearMessage();
				JdvMessage.errorMsg(this, exc.toString());
			}
		}
	}

  private void clickReszletesAdatok()
  {
    // With no person rows there is nothing to show, so the detail frame is not opened.
    if (szemelyModel.getRowCount() == 0)
      return;

    int rowIndex = szemelyTable.getSelectionModel().getMinSelectionIndex();
    if (rowIndex < 0)
    {
      // A row is selected when none is, so that getTajszam, getSzemelyId and the other
      // selection-based getters read row 0 instead of index -1.
      rowIndex = 0;
      szemelyTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
    }

    TAJ101_10 taj101_10 = (TAJ101_10) createChildFrame("pelrerio.ta2.taj101.client.TAJ101_10");
    taj101_10.setOperation(TAJ101_10.OPERATION_VIEW_AKTUALIS);
    // The detail frame is shown only when szemelyInfo's getEsemenyUtanLimit is non-zero; otherwise
    // it is closed at once.
    if (taj101_10.szemelyInfo.getEsemenyUtanLimit().intValue() != 0)
      taj101_10.setVisible(true);
    else
      taj101_10.closeFrame();
  }

  private void startSzemelyLoad()
  {
    // getSzemelySql can throw a RuntimeException before loadHits runs; clickKeresTaj catches it.
    szemelyModel.setSql(getSzemelySql());
    szemelyTable.setEnabled(false);
    // The result arrives through hitsLoaded, which this frame registered for in
    // createSzemelyModel.
    szemelyModel.loadHits();
  }

  private void startBmLoad()
  {
    bmModel.setSql(getBmSql());
    bmTable.setEnabled(false);
    bmModel.loadHits();
  }

  public void hitsLoaded(JdvQueryEvent e)
  {
    JdvMessage.clearMessage();

    // Both models report to this one listener, so the event source tells which load finished.
    if ( (JdvQueryTableModel) e.getSource() == bmModel )
    {
      if (bmModel.getRowCount() == 0)
      {
        // Message 1075 is shown when no BM rows came back; the buttons stay as they were.
        JdvMessage.errorMsg(this, 1075);
      } else
      {
        // With false, only the search button is enabled, while details and Megfeleltet wait for a
        // person search.
        buttonsSetEnabled(false);
        bmTable.setEnabled(true);
        bmTable.getSelectionModel().setSelectionInterval(0, 0);
        bmTable.requestFocus();
      }
    }
    else
    {
      if ( (JdvQueryTableModel) e.getSource() == szemelyModel)
      {
        if (szemelyModel.getRowCount() == 0)
        {
          // A BM row whose search finds no person is reported with message 1104 and is removed
          // from the list, together with the other rows that share its code.
          JdvMessage.errorMsg(this, 1104);
          bmModelRemoveSelectedRow();
        } else
        {
          reszletesAdatokButton.setEnabled(true);
          megfeleltetButton.setEnabled(true);
          szemelyTable.setEnabled(true);
          szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
          szemelyTable.requestFocus();
        }
      }
    }
  }

  private void bmModelRemoveSelectedRow()
  {
    // getSelectedRow returns -1 when nothing is selected; that skips the removal and leads to the
    // disabling branch below.
    int selectedRowIndex = bmTable.getSelectedRow();
    if (selectedRowIndex > -1)
    {
      long toroltBmKapcsolat = ( (JdvNumber) bmModel.getValueAt(selectedRowIndex,
        "BM_KAPCSOLAT")).longValue();
      // The code is read before removal. The loop below then removes the other rows with the same
      // code, e.g. codes [5,7,5,9] with row 0 selected become [7,5,9] and then [7,9].
      bmModel.removeRow(selectedRowIndex);
      //az azonos kapcsolati kódú többi sort is törli
      for (int i = 0; i < bmModel.getRowCount(); i++)
      {
        long aktualisBmKapcsolat = ( (JdvNumber) bmModel.getValueAt(i,
          "BM_KAPCSOLAT")).longValue();
        if (aktualisBmKapcsolat == toroltBmKapcsolat)
        {
          bmModel.removeRow(i);
          // Removing row i moves the next row into slot i, so i is stepped back to check that slot
          // again rather than skip it.
          i--;
        }
      }
      // Keeps the selection at the same index when possible, or moves it to the new last row. E.g.
      // with [5,7,9,5] and index 3 selected, two rows go, leaving [7,9] and index 1. An emptied
      // list gives -1.
      selectedRowIndex = bmModel.getRowCount() <= selectedRowIndex ?
        bmModel.getRowCount() - 1 : selectedRowIndex;
    }

    if (selectedRowIndex != -1)
    {
      bmTable.getSelectionModel().setSelectionInterval(selectedRowIndex,
        selectedRowIndex);
      bmTable.requestFocus();
    } else
    {
      // An empty BM list leaves no row to search or match, so all action buttons are disabled.
      kerestajButton.setEnabled(false);
      reszletesAdatokButton.setEnabled(false);
      megfeleltetButton.setEnabled(false);
      bmTable.setEnabled(false);
    }
  }

  /**
   * Builds the person query from the identifiers returned by the similarity search on the selected
   * BM row's birth name, birth place, birth date and mother's name. A search failure is logged
   * and thrown on, so no query runs.
   */
  public String getSzemelySql()
  {
    String[] azonositok = null;
    String azonositoLista = "";
    try
    {
      azonositok = kereses.talalatiLista(getSzulVezNev(), getSzulUtoNev1(),
                                         getSzulHely(),
                                         new JdvDate(getSzulIdo()),
                                         getAnyjaVezNev(), getAnyjaUtoNev1(),
                                         null);
    } catch (Exception exc)
    {
      log.error("getSzemelySql() - kereses.talalatiLista(...) hiba:", exc);
      throw new RuntimeException(exc.toString());
    }

    // Builds a quoted, comma-separated list, e.g. identifiers 111 and 222 give '111','222'.
    if (azonositok != null)
      for (int i = 0; i < azonositok.length; i++)
      {
        if (i > 0)
        {
          azonositoLista += ",";
        }
        azonositoLista += "'" + azonositok[i] + "'";
      }
    if (azonositoLista.length() == 0)
    {
      // A single placeholder literal keeps the in list from being empty, because "in ()" would not
      // be valid SQL.
      azonositoLista = "'xxx'";
    }

    StringBuffer sql = new StringBuffer();
    sql.append(" select");
    sql.append(" BM_KAPCSOLAT");
    sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_SAJAT ) as VEZ_NEV");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT1 ) as UTO_NEV1");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_SAJAT2 ) as UTO_NEV2");
    sql.append(", s.SZULETES_DATUM");
    sql.append(", (select NEV from TAJ_KOD_EREDENDO_TELEPULESEK where ID=s.ETP_ID_SZUL ) as SZUL_HELY");
    // NEME codes '1' and '2' map to the same texts as the BM query's 'F' and 'N', so the colour
    // comparison in column 6 sees equal values.
    sql.append(", decode(s.NEME,'1','FÉRFI','2','NŐ',s.NEME) as NEME_NEV");
    sql.append(", (select NEV from TAJ_KOD_VEZETEK_NEVEK where ID=s.VZN_ID_ANYJA ) as ANYJA_VEZ_NEV");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA1 ) as ANYJA_UTO_NEV1");
    sql.append(", (select NEV from TAJ_KOD_UTONEVEK where ID=s.UTO_ID_ANYJA2 ) as ANYJA_UTO_NEV2");
    sql.append(", s.VISELT_VEZETEKNEV");
    sql.append(", s.VISELT_UTONEV1");
    sql.append(", s.VISELT_UTONEV2");
    sql.append(", s.TAJ");
    // A null ERVENYTELEN counts as valid and a non-null one as invalid. In either case,
    // JOVAHAGYAS_ALLAPOT=1 turns the text into the marked-for-change form.
    sql.append(", decode(s.ERVENYTELEN, null, decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Érvénytelenítésre kijelölt', 'Érvényes'), decode(s.JOVAHAGYAS_ALLAPOT, 1, 'Újraérvényesítésre kijelölt', 'Érvénytelen')) as ERVENYESSEG_NEV");
    // ID and JOGCIM are selected last, after the displayed columns, and are read by name through
    // getSzemelyId and getSzemelyJogcimkod.
    sql.append(", s.ID,s.jogcim");
    sql.append(" from TAJ_SZM_SZEMELYEK s");
    sql.append(
      " where s.TAJ in (" + azonositoLista + ")");
    sql.append(" order by s.TAJ");
    return sql.toString();
  }

  private void createSzemelyModel()
  {
    szemelyModel.setOriginalHitLoader();
    // The order of these names must match the select list of getSzemelySql.
    szemelyModel.setInternalColumnNames(new String[]
                                        {
                                        "BM_KAPCSOLAT",
                                        "VEZ_NEV", "UTO_NEV1", "UTO_NEV2",
                                        "SZULETES_DATUM", "SZUL_HELY", "NEME_NEV",
                                        "ANYJA_VEZ_NEV", "ANYJA_UTO_NEV1", "ANYJA_UTO_NEV2",
                                        "VISELT_VEZETEKNEV", "VISELT_UTONEV1", "VISELT_UTONEV2",
                                        "TAJ", "ERVENYESSEG_NEV","ID","JOGCIM"});
    // Only the first 15 internal columns get headers; ID and JOGCIM are still reachable by name
    // through getValueAt.
    szemelyModel.setColumnCount(15);
    szemelyModel.addColumnName("Kapcs.azonosító");
    szemelyModel.addColumnName("Születési vezetéknév");
    szemelyModel.addColumnName("Születési utónév1");
    szemelyModel.addColumnName("Születési utónév2");
    szemelyModel.addColumnName("Születési dátum");
    szemelyModel.addColumnName("Születési hely");
    szemelyModel.addColumnName("Neme");
    szemelyModel.addColumnName("Anyja vezetéknév");
    szemelyModel.addColumnName("Anyja utónév1");
    szemelyModel.addColumnName("Anyja utónév2");
    szemelyModel.addColumnName("Viselt vezetéknév");
    szemelyModel.addColumnName("Viselt utónév1");
    szemelyModel.addColumnName("Viselt utónév2");
    szemelyModel.addColumnName("TAJ szám");
    szemelyModel.addColumnName("TAJ érvényesség");
    szemelyModel.setAllColumnClasses(Object.class);
    // At most 500 candidates are kept, loaded 50 per page.
    szemelyModel.setMaxRows(500);
    szemelyModel.setPageSize(50);
    szemelyModel.addQueryListener(this);
  }

  private void setSzemelyTableColumnsPreferredWidth()
  {
    szemelyTable.getColumnModel().getColumn(0).setPreferredWidth(120);
    szemelyTable.getColumnModel().getColumn(1).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(2).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(4).setPreferredWidth(120);
    szemelyTable.getColumnModel().getColumn(5).setPreferredWidth(170);
    szemelyTable.getColumnModel().getColumn(6).setPreferredWidth(50);
    szemelyTable.getColumnModel().getColumn(7).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(8).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(10).setPreferredWidth(150);
    szemelyTable.getColumnModel().getColumn(11).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    szemelyTable.getColumnModel().getColumn(13).setPreferredWidth(170);
    szemelyTable.getColumnModel().getColumn(14).setPreferredWidth(390);

    // Only columns 0 to 12 get the comparing renderer. Those are the columns whose meaning matches
    // the same index in the BM table, while column 13 differs (TAJ against the residence-change
    // flag).
    szemelyTable.getColumnModel().getColumn(0).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(1).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(2).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(3).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(4).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(5).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(6).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(7).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(8).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(9).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(10).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(11).setCellRenderer(new
        ColoredTableCellRenderer());
    szemelyTable.getColumnModel().getColumn(12).setCellRenderer(new
        ColoredTableCellRenderer());
  }

  public String getBmSql()
  {
    StringBuffer sql = new StringBuffer();

    sql.append(" select");

    sql.append(" BM_KAPCSOLAT");
    sql.append(", VEZETEKNEV");
    sql.append(", UTONEV1");
    sql.append(", UTONEV2");
    sql.append(", SZULETES_DATUM");
    sql.append(", SZULETESI_HELYE");
    sql.append(", decode(NEME,'F','FÉRFI','N','NŐ',NEME) as NEME_NEV");
    sql.append(", ANYJA_VEZETEKNEVE");
    sql.append(", ANYJA_UTONEVE1");
    sql.append(", ANYJA_UTONEVE2");
    sql.append(", VISELT_VEZETEKNEV");
    sql.append(", VISELT_UTONEV1");
    sql.append(", VISELT_UTONEV2");
    sql.append(", decode(LAKOVALT_JELZES,'1','VAN','NINCS') as LAKOVALT_JELZES_NEV");
    sql.append(", decode(TARTVALT_JELZES,'1','VAN','NINCS') as TARTVALT_JELZES_NEV");
    sql.append(", decode(SZEMVALT_JELZES,'1','VAN','NINCS') as SZEMVALT_JELZES_NEV");
    sql.append(", ID");

    sql.append(" from TAJ_BMK_SZEMELYEK");
    // The appended text must begin with "where"; the next line adds a condition with "and"
    // directly after it.
    sql.append(getWhereSqlBmkSzemelyek());
    // rownum < 2000 caps the result at 1999 rows, within the model's 2000-row limit.
    sql.append(" and rownum < 2000");
    sql.append(" order by SZULETES_DATUM");

    return sql.toString();
  }

  private void createBmModel()
  {
    bmModel.setOriginalHitLoader();
    bmModel.setInternalColumnNames(new String[]
                                   {
                                   "BM_KAPCSOLAT",
                                   "VEZETEKNEV", "UTONEV1", "UTONEV2",
                                   "SZULETES_DATUM", "SZULETESI_HELYE", "NEME_NEV",
                                   "ANYJA_VEZETEKNEVE", "ANYJA_UTONEVE1", "ANYJA_UTONEVE2",
                                   "VISELT_VEZETEKNEV", "VISELT_UTONEV1",
                                   "VISELT_UTONEV2",
                                   "LAKOVALT_JELZES_NEV", "TARTVALT_JELZES_NEV",
                                   "SZEMVALT_JELZES_NEV","ID"});
    // 16 headers for 17 internal columns; ID gets no header and is read by name in getBmkId.
    bmModel.setColumnCount(16);
    bmModel.addColumnName("Kapcs.azonosító");
    bmModel.addColumnName("Születési vezetéknév");
    bmModel.addColumnName("Születési utónév1");
    bmModel.addColumnName("Születési utónév2");
    bmModel.addColumnName("Születési dátum");
    bmModel.addColumnName("Születési hely");
    bmModel.addColumnName("Neme");
    bmModel.addColumnName("Anyja vezetéknév");
    bmModel.addColumnName("Anyja utónév1");
    bmModel.addColumnName("Anyja utónév2");
    bmModel.addColumnName("Viselt vezetéknév");
    bmModel.addColumnName("Viselt utónév1");
    bmModel.addColumnName("Viselt utónév2");
    bmModel.addColumnName("Lakóhely változás jelzés");
    bmModel.addColumnName("Tart.hely változás jelzés");
    bmModel.addColumnName("Személyi adat változás jelzés");
    bmModel.setAllColumnClasses(Object.class);
    bmModel.setMaxRows(2000);
    // The page size equals the row limit, so the whole BM result loads as one page.
    bmModel.setPageSize(2000);
    bmModel.addQueryListener(this);
  }

  private void setBmTableColumnsPreferredWidth()
  {
    bmTable.getColumnModel().getColumn(0).setPreferredWidth(120);
    bmTable.getColumnModel().getColumn(1).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(2).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(3).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(4).setPreferredWidth(120);
    bmTable.getColumnModel().getColumn(5).setPreferredWidth(170);
    bmTable.getColumnModel().getColumn(6).setPreferredWidth(50);
    bmTable.getColumnModel().getColumn(7).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(8).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(9).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(10).setPreferredWidth(150);
    bmTable.getColumnModel().getColumn(11).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(12).setPreferredWidth(130);
    bmTable.getColumnModel().getColumn(13).setPreferredWidth(170);
    bmTable.getColumnModel().getColumn(14).setPreferredWidth(170);
    bmTable.getColumnModel().getColumn(15).setPreferredWidth(220);
  }

  /**
   * The flag is inverted for the search button only; details and Megfeleltet are always disabled
   * here and are enabled again by a successful person load.
   */
  private void buttonsSetEnabled(boolean boo)
  {
    kerestajButton.setEnabled(!boo);
    reszletesAdatokButton.setEnabled(false);
    megfeleltetButton.setEnabled(false);
  }

  public void valueChanged(ListSelectionEvent listSelectionEvent)
  {
    // Ignores intermediate events while the user drags, so the person list is cleared once per
    // selection change.
    if (listSelectionEvent.getValueIsAdjusting())
    {
      return;
    }
    ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.getSource();
    if (lsm == bmTable.getSelectionModel())
    {
      // An empty BM table clears both models and disables every action button.
      if (bmTable.getRowCount() == 0)
      {
        bmModel.clear();
        szemelyModel.clear();
        kerestajButton.setEnabled(false);
        reszletesAdatokButton.setEnabled(false);
        megfeleltetButton.setEnabled(false);
        return;
      }

      // The person candidates belong to the previously selected BM row, so a new BM selection
      // discards them and requires a new search.
      if (szemelyTable.getRowCount() > 0)
      {
        szemelyModel.clear();
        szemelyTable.setEnabled(false);
        reszletesAdatokButton.setEnabled(false);
        megfeleltetButton.setEnabled(false);
      }
    }
  }

  private String getTextFromBm(int rowIndex, String columnName)
  {
    // Null values become "" and others are upper-cased, so the similarity search always gets
    // non-null upper-case text.
    if (bmModel.getValueAt(rowIndex, columnName) == null)
      return "";
    return bmModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
  }

  public String getSzulVezNev()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "VEZETEKNEV");
  }

  public String getSzulUtoNev1()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "UTONEV1");
  }

  /**
   * The text form of the date, which getSzemelySql passes to new JdvDate(String); an empty cell
   * gives "".
   */
  public String getSzulIdo()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "SZULETES_DATUM");
  }

  public String getSzulHely()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "SZULETESI_HELYE");
  }

  public String getAnyjaVezNev()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "ANYJA_VEZETEKNEVE");
  }

  public String getAnyjaUtoNev1()
  {
    return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(),
                         "ANYJA_UTONEVE1");
  }

	public String getBmkId()
	{
		return getTextFromBm(bmTable.getSelectionModel().getMinSelectionIndex(), "ID");
	}

  public String getWhereSqlBmkSzemelyek()
  {
    return whereSqlBmkSzemelyek;
  }

  public void setWhereSqlBmkSzemelyek(String whereSqlBmkSzemelyek)
  {
    this.whereSqlBmkSzemelyek = whereSqlBmkSzemelyek;
  }

  /**
   * Returns the value held in the selected BM row's BM_KAPCSOLAT column, used in clickMegfeleltet
   * as the code to store.
   */
  public JdvNumber getBmkBmKapcsolat()
  {
    return (JdvNumber) bmModel.getValueAt(bmTable.getSelectionModel().
                                          getMinSelectionIndex(),
                                          "BM_KAPCSOLAT");
  }

  /**
   * Can be null when the person has no link code yet; clickMegfeleltet takes the uniqueness-check
   * branch in that case.
   */
  public JdvNumber getSzemelyBmKapcsolat()
  {
    return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().
        getMinSelectionIndex(),
        "BM_KAPCSOLAT");
  }

	public String getSzemelyJogcimkod()
	{
		return (String)szemelyModel.getValueAt(szemelyTable.getSelectionModel().
        getMinSelectionIndex(),
        "JOGCIM");
	}

  public JdvNumber getSzemelyId()
  {
    return (JdvNumber) szemelyModel.getValueAt(szemelyTable.getSelectionModel().
                                               getMinSelectionIndex(),
                                               "ID");
  }

  /**
   * Returns the constant 0 for the detail-frame interface.
   */
  public short getSorTipus()
  {
    return 0;
  }

  public short getHivasHelye()
  {
    return 0;
  }

  public void ganyolas(JdvNumber ujLimitSzam, String ujTajSzam)
  {
  }

  /**
   * Inner class, so it can read the enclosing frame's BM model and table for the comparison.
   */
  class ColoredTableCellRenderer
    extends DefaultTableCellRenderer
  {

    public ColoredTableCellRenderer()
    {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
    {
      // The superclass call sets text and the default colours first; the code below only changes
      // the foreground.
      Component renderer = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      //a kijelölt BM sor azonos oszlopával hasonlítja össze
      Object bmValue = bmModel.getValueAt(bmTable.getSelectionModel().
        getMinSelectionIndex(), column);
      // Both sides are trimmed and null becomes "", so "KISS " and "KISS" are equal, and so are
      // null and an empty value.
      String bmText = bmValue == null ? "" : bmValue.toString().trim();

      String cellText = value == null ? "" : value.toString().trim();

      if (!bmText.equals(cellText))
      {
        // Any mismatch is drawn in red, whether or not the row is selected.
        renderer.setForeground(Color.red);
      }
      else
      {
        // Matching selected cells keep the selection foreground that the superclass set.
        if (!isSelected)
          renderer.setForeground(table.getForeground());
      }
      return renderer;
    }
  }

  public void set101091Result(int res)
  {
    // res 0 shows the first TanuVedelemiSzolgalatInfo text as an error and res 1 the second as
    // information; other values show nothing.
    if (res == 0)
    {
			JdvMessage.errorMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
    else if (res == 1)
    {
			JdvMessage.infoMsg(this, TAJ101_09.TanuVedelemiSzolgalatInfo[res]);
    }
  }

  /**
   * TAJ number of the selected person row, cast straight to String from the model.
   */
  public String getTajszam()
  {
    return (String) szemelyModel.getValueAt(szemelyTable.getSelectionModel().
                                               getMinSelectionIndex(),
                                               "TAJ");
  }

}

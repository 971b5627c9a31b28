/*
 * Shows a person's current registry rows in one table and, for the selected row, that person's
 * archived rows in a second table, with a read-only strip showing the search filter. setValues
 * drives the whole sequence. getParameters reads the filter from whichever of four caller frames
 * opened this one. createModel turns it into a union query over the current and supplementary
 * person tables, initComponents builds the UI, and startLoad runs the query. When rows arrive,
 * hitsLoaded selects the first row, valueChanged fires, and synchronizeArchiveModel queries the
 * archive by that row's ID, while focus handlers keep activeTable current for the list-switch
 * button.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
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
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Acts as the query listener for both table models, the action listener for the list-switch
 * button, and the selection listener for the person table only.
 */
public class URF02_1_5 extends KrtMenuModulFrame implements JdvQueryListener,ActionListener,ListSelectionListener
{
  /**
   * Both generated SQL statements are written here at debug level before they run.
   */
  private static final Category log = Category.getInstance(URF02_1_5.class);

  /**
   * Each model gets its own query client, so the person query and the archive query run
   * independently; createModel registers this frame as listener on both.
   */
  private JdvQueryTableModel szemelyModel = new JdvQueryTableModel(new JdvQueryClient());
  private JdvQueryTableModel archiveModel = new JdvQueryTableModel(new JdvQueryClient());
  /**
   * Built once in createModel from the mode and filter fields; startLoad hands it to szemelyModel.
   */
  private String szemelySelect;
  /**
   * Rebuilt on every person-row selection in synchronizeArchiveModel, always for exactly one
   * person ID.
   */
  private String archiveSelect;
  /**
   * Set by the focus handlers to whichever table last gained focus; setValues seeds it with
   * szemelyTable so the list-switch button and the refocus in hitsLoaded work before any focus
   * event.
   */
  private JdvTable activeTable;
  /**
   * Paired with activeTable by the focus handlers, and stays null until one of the tables first
   * gains focus.
   */
  private JdvQueryTableModel activeModel;

// a hívási mód: 
// 1=ezres tajszám tól 2=ig szerinti hívásából
// 2=egyedi tajszám szerinti hívásból
// 3=névkulcs szerinti hívásból
// 4=Név-születési dátum szerinti hívásból
private int hivasiMod = 0;

// az 1=ezres hívás kezdő és vég paraméterei: tajtól, tajig
private String tajTol = "";
/**
 * tajTol and tajIg may hold an 8-character prefix; createModel pads each to 9 characters before
 * comparing.
 */
private String tajIg = "";

// a 2=egyedi hívás taj paramétere
private String tajszam = "";

// a 3=névkulcs szerinti hívás kereső paraméterei: névkulcs, azonosító lista
private String nevkulcs = "";

// a 4=Név-szüldát szerinti hívás kereső paraméterei: vezeteknev, utonev1, szuletesidatum, azonosító lista
private String vezeteknev = "";
/**
 * In mode 4 these, like nevkulcs in mode 3, are only shown in the filter strip; the query itself
 * filters on azonositoLista.
 */
private String utonev1 = "";
/**
 * Null unless mode 4 set it; setValues fills the date panel only when it is non-null.
 */
private java.util.Date szuletesidatum = null;

// a 3. vagy a 4. hívások által visszaadott azonosító lista
private String azonositoLista="";

    /**
     * Swing components created and laid out in initComponents; none exist until setValues calls
     * it, so nothing may touch them before that.
     */
    private JdvPanel alsoPanel;
    private JdvTable archiveTable;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonListaValtas;
    private JdvButtonVissza buttonVissza;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvLabel gridLabel1;
    private JdvLabel gridLabel2;
    private JdvScrollPane gridPanel1;
    private JdvScrollPane gridPanel2;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvPanel jdvPanel1;
    private JdvPanel kozepPanel;
    private JdvTextField nevkulcsTextField;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTable szemelyTable;
    private JdvDatePanel szuletesiDate;
    private JdvTextField tajIgTextField;
    private JdvTextField tajTolTextField;
    private JdvTextField tajszamTextField;
    private JdvTextField utonev1TextField;
    private JdvTextField vezeteknevTextField;
  /**
   * Builds the layout: the status bar at the bottom of the content pane and, in the centre, a
   * bevelled panel with the button row below and, above it, the person table, then the archive
   * table, then the filter strip. The tables are bound to models that createModel has already
   * configured, which is why setValues runs createModel first.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    statusBar = new JdvStatusBarPanel();
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonListaValtas = new JdvButton();
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    kozepPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    gridLabel1 = new JdvLabel();
    gridPanel1 = new JdvScrollPane();
    szemelyTable = new JdvTable();
    alsoPanel = new JdvPanel();
    gridLabel2 = new JdvLabel();
    gridPanel2 = new JdvScrollPane();
    archiveTable = new JdvTable();
    jdvPanel1 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    tajTolTextField = new JdvTextField();
    tajIgTextField = new JdvTextField();
    tajszamTextField = new JdvTextField();
    nevkulcsTextField = new JdvTextField();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    vezeteknevTextField = new JdvTextField();
    utonev1TextField = new JdvTextField();
    jdvLabel8 = new JdvLabel();
    szuletesiDate = new JdvDatePanel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();

    // The frame name here and the status bar's frame name use the same identifier, which setValues
    // also reuses as the help topic.
    setTitle("Személy monitor találati lista");
    setName("URF02_1_5");
    statusBar.setFrame("URF02_1_5");
    statusBar.setName("statusBar");
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    panel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    panel.setLayout(new BorderLayout());

    // Only this button is wired to actionPerformed, in setValues; the mnemonic lets Alt+L switch
    // lists from the keyboard.
    buttonListaValtas.setMnemonic('L');
    buttonListaValtas.setText("Lista váltás");
    buttonListaValtas.setPreferredSize(new Dimension(100, 25));
    gombPanel.add(buttonListaValtas);

    gombPanel.add(buttonVissza);

    gombPanel.add(buttonKilep);

    gombPanel.add(buttonHelp);

    panel.add(gombPanel, BorderLayout.SOUTH);

    kozepPanel.setLayout(new BorderLayout());

    felsoPanel.setLayout(new BorderLayout());

    gridLabel1.setText("Aktuális nyilvántartási adatok");
    gridLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    felsoPanel.add(gridLabel1, BorderLayout.CENTER);

    kozepPanel.add(felsoPanel, BorderLayout.NORTH);

    // Both grids get the same preferred size; AUTO_RESIZE_OFF keeps each of the 68 columns at its
    // own preferred width, so the table scrolls sideways instead of squeezing columns.
    gridPanel1.setPreferredSize(new Dimension(453, 160));
    szemelyTable.setModel(szemelyModel);
    // Selection changes in the person table drive the archive reload through valueChanged; the
    // archive table's selection model gets no listener, so selecting there triggers nothing.
    szemelyTable.getSelectionModel().addListSelectionListener(this);
    szemelyTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    // The focus listener records this table as active, and the key listener steers Page Up and
    // Page Down between the two tables.
    szemelyTable.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent evt)
      {
        szemelyTableFocusGained(evt);
      }
    });
    szemelyTable.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent evt)
      {
        szemelyTableKeyPressed(evt);
      }
    });

    gridPanel1.setViewportView(szemelyTable);

    kozepPanel.add(gridPanel1, BorderLayout.CENTER);

    alsoPanel.setLayout(new BorderLayout());

    gridLabel2.setText("A kijelölt sorban levő személy archív adatai");
    gridLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
    alsoPanel.add(gridLabel2, BorderLayout.NORTH);

    gridPanel2.setPreferredSize(new Dimension(453, 160));
    // The archive grid is bound to its own model, which is only filled when a person row is
    // selected.
    archiveTable.setModel(archiveModel);
    archiveTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    archiveTable.addFocusListener(new FocusAdapter()
    {
      public void focusGained(FocusEvent evt)
      {
        archiveTableFocusGained(evt);
      }
    });
    archiveTable.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent evt)
      {
        archiveTableKeyPressed(evt);
      }
    });

    gridPanel2.setViewportView(archiveTable);

    alsoPanel.add(gridPanel2, BorderLayout.CENTER);

    // Height 130 reserves room for the absolutely positioned filter strip, while the BorderLayout
    // decides its width.
    jdvPanel1.setPreferredSize(new Dimension(10, 130));
    // With a null layout every child below is placed by setBounds; a child added without bounds
    // would have zero size and not show.
    jdvPanel1.setLayout(null);

    jdvLabel1.setText("Szűrő feltétel");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    jdvPanel1.add(jdvLabel1);
    jdvLabel1.setBounds(10, 10, 110, 19);

    jdvLabel2.setText("TAJ CDV től");
    jdvPanel1.add(jdvLabel2);
    jdvLabel2.setBounds(210, 10, 80, 19);

    jdvLabel3.setText("TAJ CDV ig");
    jdvPanel1.add(jdvLabel3);
    jdvLabel3.setBounds(320, 10, 80, 19);

    // The filter fields are disabled because they only display the caller's parameters, filled in
    // setValues; fields unrelated to the current mode keep their empty defaults.
    tajTolTextField.setEnabled(false);
    tajTolTextField.setPreferredSize(new Dimension(88, 24));
    jdvPanel1.add(tajTolTextField);
    tajTolTextField.setBounds(210, 30, 73, 24);

    tajIgTextField.setEnabled(false);
    tajIgTextField.setPreferredSize(new Dimension(88, 24));
    jdvPanel1.add(tajIgTextField);
    tajIgTextField.setBounds(320, 30, 73, 24);

    tajszamTextField.setEnabled(false);
    tajszamTextField.setPreferredSize(new Dimension(88, 24));
    jdvPanel1.add(tajszamTextField);
    tajszamTextField.setBounds(430, 30, 82, 24);

    nevkulcsTextField.setEnabled(false);
    nevkulcsTextField.setPreferredSize(new Dimension(88, 24));
    jdvPanel1.add(nevkulcsTextField);
    nevkulcsTextField.setBounds(550, 30, 120, 24);

    jdvLabel6.setText("Születési vezetéknév");
    jdvPanel1.add(jdvLabel6);
    jdvLabel6.setBounds(30, 70, 140, 19);

    jdvLabel7.setText("Születési utónév1");
    jdvPanel1.add(jdvLabel7);
    jdvLabel7.setBounds(350, 70, 120, 19);

    vezeteknevTextField.setEnabled(false);
    jdvPanel1.add(vezeteknevTextField);
    vezeteknevTextField.setBounds(30, 90, 290, 25);

    utonev1TextField.setEnabled(false);
    jdvPanel1.add(utonev1TextField);
    utonev1TextField.setBounds(350, 90, 290, 25);

    jdvLabel8.setText("Születési dátum");
    jdvPanel1.add(jdvLabel8);
    jdvLabel8.setBounds(670, 70, 100, 19);

    // The date panel is disabled like the text fields and only shows a birth date when mode 4
    // supplied one.
    szuletesiDate.setEnabled(false);
    jdvPanel1.add(szuletesiDate);
    szuletesiDate.setBounds(670, 90, 89, 26);

    jdvLabel4.setText("TAJ szám");
    jdvPanel1.add(jdvLabel4);
    jdvLabel4.setBounds(430, 10, 70, 19);

    jdvLabel5.setText("Névkulcs");
    jdvPanel1.add(jdvLabel5);
    jdvLabel5.setBounds(550, 10, 60, 19);

    alsoPanel.add(jdvPanel1, BorderLayout.SOUTH);

    kozepPanel.add(alsoPanel, BorderLayout.SOUTH);

    panel.add(kozepPanel, BorderLayout.CENTER);

    getContentPane().add(panel, BorderLayout.CENTER);

    // Centres an 800x600 window; on a 1280x1024 screen it lands at x=240, y=212.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
  }//GEN-END:initComponents

    /**
     * Records the person table as active; actionPerformed and hitsLoaded use this to decide where
     * focus goes next.
     */
    private void szemelyTableFocusGained(FocusEvent evt)//GEN-FIRST:event_szemelyTableFocusGained
    {//GEN-HEADEREND:event_szemelyTableFocusGained
    activeTable = szemelyTable;
    activeModel = szemelyModel;
}//GEN-LAST:event_szemelyTableFocusGained

    /**
     * Page Up leaves the archive table for the person table, and Page Down is swallowed so the
     * archive table never pages. Setting the key code to 0 makes the event no longer match the
     * table's Page Up and Page Down key bindings, which Swing checks after the key listeners.
     */
    private void archiveTableKeyPressed(KeyEvent evt)//GEN-FIRST:event_archiveTableKeyPressed
    {//GEN-HEADEREND:event_archiveTableKeyPressed
      if (evt.getKeyCode() == KeyEvent.VK_PAGE_UP) {
        szemelyTable.requestFocus();
        evt.setKeyCode(0);
      }
      // Swallowed without moving focus, since there is no table below the archive table.
      if (evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
        evt.setKeyCode(0);
      }
}//GEN-LAST:event_archiveTableKeyPressed

    /**
     * Mirror of the archive handler: Page Up is swallowed, and Page Down moves to the archive
     * table only when it is enabled, which hitsLoaded does only if the archive query returned
     * rows.
     */
    private void szemelyTableKeyPressed(KeyEvent evt)//GEN-FIRST:event_szemelyTableKeyPressed
    {//GEN-HEADEREND:event_szemelyTableKeyPressed
	if(evt.getKeyCode()==KeyEvent.VK_PAGE_UP)
		evt.setKeyCode(0);
	if(evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN){
		if(archiveTable.isEnabled())
			archiveTable.requestFocus();
		evt.setKeyCode(0);
	}
}//GEN-LAST:event_szemelyTableKeyPressed

    /**
     * Records the archive table as active, so the list-switch button sends focus back to the
     * person table next.
     */
    private void archiveTableFocusGained(FocusEvent evt)//GEN-FIRST:event_archiveTableFocusGained
    {//GEN-HEADEREND:event_archiveTableFocusGained
    activeTable = archiveTable;
    activeModel = archiveModel;
}//GEN-LAST:event_archiveTableFocusGained

/**
 * a személy és az archív model létrehozása
 */
private void createModel()
{
/**
 * személy táblázat adatainak lekérdezése:
 * TAJ_SZM_SZEMELYEK union TAJ_SZM_SZEMELY_POTLASOK (azonos oszlopokkal),
 * a kódolt oszlopok dekódolásával
 */
  szemelySelect = "select TAJ, DR_HASZNALAT, VZN_ID_SAJAT, UTO_ID_SAJAT1, UTO_ID_SAJAT2, JOGCIM, ERVENYTELEN, ERVENYVALTOZAS_DATUM, ";
  // The first 68 selected columns feed the visible grid, in the same order as the
  // internalColumnNames list further down.
  szemelySelect += "SZM_TAJ, NEME, NEVKULCS, NEV_HASZNALAT, VISELT_DR_HASZNALAT, VISELT_VEZETEKNEV, VISELT_UTONEV1, VISELT_UTONEV2, ";
  szemelySelect += "VISELT_DR_HASZNALAT VISELT_DR_HASZNALAT_HATUL, ANYJA_DR_HASZNALAT, VZN_ID_ANYJA, UTO_ID_ANYJA1, UTO_ID_ANYJA2, SZULETES_DATUM, ORE_ID_SZUL, ";
  szemelySelect += "ETP_ID_SZUL||' '||SZULETES_KERULET SZUL_ETPID_ES_KERULET, ORS_ID_APOLGAR, CSALADI_ALLAPOT, HALALOZAS_DATUM, ORE_ID_HAL, ETP_ID_HAL, ";
  szemelySelect += "LAKO_IRANYITOSZAM, JTP_ID_LAKO, KZT_ID_LAKO, KTJ_ID_LAKO, LAKO_HAZSZAM, LAKO_EPULET, LAKO_LEPCSOHAZ, LAKO_SZINT, ";
  szemelySelect += "LAKO_AJTO, LAKO_BEJELENTKEZES_DATUM, LAKO_KIJELENTKEZES_DATUM, LAKO_FIKTIV_DATUM, TART_IRANYITOSZAM, JTP_ID_TART, KZT_ID_TART, KTJ_ID_TART, ";
  szemelySelect += "TART_HAZSZAM, TART_EPULET, TART_LEPCSOHAZ, TART_SZINT, TART_AJTO, TART_BEJELENTKEZES_DATUM, TART_KIJELENTKEZES_DATUM, TART_FIKTIV_DATUM, ";
  szemelySelect += "IGAZOLO_DOKUMENTUM, IGAZOLO_DOK_TIPUS, ERVENYVALTOZAS_DOK, ERVENYVALTOZAS_DOK_TIPUS, ENGEDELYEZO, ADATFORRAS, ";
  szemelySelect += "BM_KAPCSOLAT, PASSZIV, PASSZIVALAS_DATUM, APEH_KAPCSOLAT, HIBAS_SOR, LETREHOZO, LETREHOZAS_IDO, MODOSITO, to_char(MODOSITAS_IDO,'yyyy.mm.dd hh24:mi:ss') modositas_ido, ";
  // From here on, coded IDs are turned into readable text by database functions; these decoded
  // columns follow the 68 displayed ones and are not titled in the grid.
  szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_SAJAT) NEV_SAJ_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT1) NEV_SAJ_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT2) NEV_SAJ_UTO2, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('NYILVÁNTARTÁS JOGCÍME TAJ',nvl(JOGCIM,null)) NEV_JOGCIM, BSZJ_TOOLS.DECODE_KODTAR('TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ',nvl(ERVENYTELEN,null)) NEV_ERVENYTELEN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('SZEMÉLY NEME TAJ',nvl(NEME,null)) NEV_NEME, ";
  szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_ANYJA) NEV_ANYJA_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA1) NEV_ANYJA_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA2) NEV_ANYJA_UTO2, ";
  szemelySelect += "TAJ_KOD.EORSZAG_DK(ORE_ID_SZUL) NEV_SZUL_ORSZAG, TAJ_KOD.ETELEPULES_DK(ETP_ID_SZUL)||' '||SZULETES_KERULET NEV_SZUL_TELEP_ES_KERULET, TAJ_KOD.ORSZAG_DK(ORS_ID_APOLGAR) NEV_APOLGAR, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('CSALÁDI ÁLLAPOT TAJ',nvl(CSALADI_ALLAPOT,null)) NEV_CSALADI_ALLAPOT, TAJ_KOD.EORSZAG_DK(ORE_ID_HAL) NEV_HAL_ORSZAG, TAJ_KOD.ETELEPULES_DK(ETP_ID_HAL) NEV_HAL_TELEPULES, ";
  szemelySelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_LAKO) NEV_LAKO_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_LAKO) NEV_LAKO_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_LAKO) NEV_LAKO_KOZTER_JELL, ";
  szemelySelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_TART) NEV_TART_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_TART) NEV_TART_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_TART) NEV_TART_KOZTER_JELL, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('HIVATKOZOTT DOKUMENTUM TIPUS TAJ',nvl(IGAZOLO_DOK_TIPUS,null)) NEV_IGAZOLO_DOK_TIP, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('HIVATKOZOTT DOKUMENTUM TIPUS TAJ',nvl(ERVENYVALTOZAS_DOK_TIPUS,null)) NEV_ERVENYVALT_DOK_TIP, ";
  szemelySelect += "TAJ_KRT.FELHASZNALO(ENGEDELYEZO) NEV_ENGEDELYEZO, BSZJ_TOOLS.DECODE_KODTAR('ADATFORRÁS TAJ',nvl(ADATFORRAS,null)) NEV_ADATFORRAS, BSZJ_TOOLS.DECODE_KODTAR('PASSZíV TAJ', nvl(PASSZIV,null)) NEV_PASSZIV, ";
  szemelySelect += "TAJ_KRT.FELHASZNALO(LETREHOZO) NEV_LETREHOZO, TAJ_KRT.FELHASZNALO(MODOSITO) NEV_MODOSITO, ";
/* itt a dekódolt adatok */
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(DR_HASZNALAT,null)) NEV_DR_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('NÉVHASZNÁLAT TAJ',nvl(NEV_HASZNALAT,null)) NEV_NEV_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(VISELT_DR_HASZNALAT,null)) NEV_VISELT_DR_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(ANYJA_DR_HASZNALAT,null)) NEV_ANYJA_DR_HASZN, ";
  // ID is the 101st selected column, index 100, which synchronizeArchiveModel reads to query the
  // archive.
  szemelySelect += "ID ";
// szűrés a hívási mód szerint
  szemelySelect += "from TAJ_SZM_SZEMELYEK where ";
  // Mode 1 pads an 8-character bound to a full 9-character TAJ. For tajTol 12345678 and tajIg
  // 12345679 the range becomes TAJ>='123456780' and TAJ<='123456799', so the upper bound covers
  // all ten final digits. A bound of any other length is used as is.
  switch(hivasiMod){
      case 1:
          // Caller values go through sqlEscape because they are placed inside quoted SQL literals.
          szemelySelect += "TAJ>='" + sqlEscape(tajTol) + (tajTol.length()==8?"0":"") +"' and ";
          szemelySelect += "TAJ<='" + sqlEscape(tajIg) + (tajIg.length()==8?"9":"") + "'";
          break;
      case 2:
          szemelySelect += "TAJ='" + sqlEscape(tajszam) + "'";
          break;
      case 3:
      case 4:
          // Modes 3 and 4 filter by the quoted, comma-separated list built in azonositoDecode; the
          // name key or birth data take no part in the query.
          szemelySelect += "TAJ in ("+ azonositoLista + ")";
          break;
      default: //Mindegyik más
          break;
  }
  // The MODOSITO<>4 condition follows the mode filter, and is added the same way in both union
  // branches.
  szemelySelect += " and MODOSITO<>4 ";
  // UNION pairs columns by position and takes the column names from this first branch, so both
  // select lists must keep the same count and order; UNION also drops rows that are identical in
  // every column.
  szemelySelect += " union ";

/* itt a Potlások */
  szemelySelect += "select TAJ, DR_HASZNALAT, VZN_ID_SAJAT, UTO_ID_SAJAT1, UTO_ID_SAJAT2, JOGCIM, null ERVENYTELEN, to_date('00010101','yyyymmdd') ERVENYVALTOZAS_DATUM, ";
  szemelySelect += "null SZM_TAJ, NEME, NEVKULCS, NEV_HASZNALAT, VISELT_DR_HASZNALAT, VISELT_VEZETEKNEV, VISELT_UTONEV1, VISELT_UTONEV2, ";
  szemelySelect += "VISELT_DR_HASZNALAT VISELT_DR_HASZNALAT_HATUL, ANYJA_DR_HASZNALAT, VZN_ID_ANYJA, UTO_ID_ANYJA1, UTO_ID_ANYJA2, SZULETES_DATUM, 0 ORE_ID_SZUL, ";
  szemelySelect += "null SZUL_ETPID_ES_KERULET, ORS_ID_APOLGAR, CSALADI_ALLAPOT, to_date('00010101','yyyymmdd') HALALOZAS_DATUM, 0 ORE_ID_HAL, 0 ETP_ID_HAL, ";
  // LAKO_EMELET here, like TART_EMELET two lines down, stands in the position of the first
  // branch's SZINT column and so appears under that name.
  szemelySelect += "LAKO_IRANYITOSZAM, JTP_ID_LAKO, KZT_ID_LAKO, KTJ_ID_LAKO, LAKO_HAZSZAM, LAKO_EPULET, LAKO_LEPCSOHAZ, LAKO_EMELET, ";
  szemelySelect += "LAKO_AJTO, LAKO_BEJELENTKEZES_DATUM, LAKO_KIJELENTKEZES_DATUM, null LAKO_FIKTIV_DATUM, TART_IRANYITOSZAM, JTP_ID_TART, KZT_ID_TART, KTJ_ID_TART, ";
  szemelySelect += "TART_HAZSZAM, TART_EPULET, TART_LEPCSOHAZ, TART_EMELET, TART_AJTO, TART_BEJELENTKEZES_DATUM, TART_KIJELENTKEZES_DATUM, null TART_FIKTIV_DATUM, ";
  szemelySelect += "IGAZOLO_DOKUMENTUM, IGAZOLO_DOK_TIPUS, null ERVENYVALTOZAS_DOK, null ERVENYVALTOZAS_DOK_TIPUS, 0 ENGEDELYEZO, ADATFORRAS, ";
  szemelySelect += "0 BM_KAPCSOLAT, null PASSZIV, to_date('00010101','yyyymmdd') PASSZIVALAS_DATUM, 0 APEH_KAPCSOLAT, null HIBAS_SOR, LETREHOZO, LETREHOZAS_IDO, MODOSITO, to_char(MODOSITAS_IDO,'yyyy.mm.dd hh24:mi:ss') modositas_ido, " ;
  szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_SAJAT) NEV_SAJ_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT1) NEV_SAJ_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT2) NEV_SAJ_UTO2, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('NYILVÁNTARTÁS JOGCÍME TAJ',nvl(JOGCIM,null)) NEV_JOGCIM, null NEV_ERVENYTELEN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('SZEMÉLY NEME TAJ',nvl(NEME,null)) NEV_NEME, ";
  szemelySelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_ANYJA) NEV_ANYJA_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA1) NEV_ANYJA_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA2) NEV_ANYJA_UTO2, ";
  szemelySelect += "null NEV_SZUL_ORSZAG, null NEV_SZUL_TELEP_ES_KERULET, TAJ_KOD.ORSZAG_DK(ORS_ID_APOLGAR) NEV_APOLGAR, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('CSALÁDI ÁLLAPOT TAJ',nvl(CSALADI_ALLAPOT,null)) NEV_CSALADI_ALLAPOT, null NEV_HAL_ORSZAG, null NEV_HAL_TELEPULES, ";
  szemelySelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_LAKO) NEV_LAKO_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_LAKO) NEV_LAKO_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_LAKO) NEV_LAKO_KOZTER_JELL, ";
  szemelySelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_TART) NEV_TART_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_TART) NEV_TART_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_TART) NEV_TART_KOZTER_JELL, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('HIVATKOZOTT DOKUMENTUM TIPUS TAJ',nvl(IGAZOLO_DOK_TIPUS,null)) NEV_IGAZOLO_DOK_TIP, ";
  szemelySelect += "null NEV_ERVENYVALT_DOK_TIP, ";
  szemelySelect += "null NEV_ENGEDELYEZO, BSZJ_TOOLS.DECODE_KODTAR('ADATFORRÁS TAJ',nvl(ADATFORRAS,null)) NEV_ADATFORRAS, null NEV_PASSZIV, ";
  szemelySelect += "TAJ_KRT.FELHASZNALO(LETREHOZO) NEV_LETREHOZO, TAJ_KRT.FELHASZNALO(MODOSITO) NEV_MODOSITO, ";
/* itt a dekódolt adatok */
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(DR_HASZNALAT,null)) NEV_DR_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('NÉVHASZNÁLAT TAJ',nvl(NEV_HASZNALAT,null)) NEV_NEV_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(VISELT_DR_HASZNALAT,null)) NEV_VISELT_DR_HASZN, ";
  szemelySelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(ANYJA_DR_HASZNALAT,null)) NEV_ANYJA_DR_HASZN, ";
  szemelySelect += "ID ";
// szűrés a hívási mód szerint
  szemelySelect += "from TAJ_SZM_SZEMELY_POTLASOK where ";
  // Same mode filter as the first branch; the two switches must stay identical so both halves
  // select the same people.
  switch(hivasiMod){
      case 1:
          szemelySelect += "TAJ>='" + sqlEscape(tajTol) + (tajTol.length()==8?"0":"") +"' and ";
          szemelySelect += "TAJ<='" + sqlEscape(tajIg) + (tajIg.length()==8?"9":"") + "'";
          break;
      case 2:
          szemelySelect += "TAJ='" + sqlEscape(tajszam) + "'";
          break;
      case 3:
      case 4:
          szemelySelect += "TAJ in ("+ azonositoLista + ")";
          break;
      default: //Mindegyik más
          break;
  }
  szemelySelect += " and MODOSITO<>4 ";
  // Logs the complete union statement at debug level before any load.
  log.debug(szemelySelect);

  // Internal names 0 to 67 line up with the first 68 selected columns; the decoded NEV_ columns at
  // 68 to 99 and ID at 100 get no name here.
  szemelyModel.setInternalColumnNames(new String[]{
      "taj",                              //0,
      "drhasznalat",                      //1,
      "vznidsajat",                       //2,
      "utoidsajat1",                      //3,
      "utoidsajat2",                      //4,
      "jogcim",                           //5,
      "ervenytelen",                      //6,
      "ervenyvaltozasdatum",              //7,
      "szmtaj",                           //8,
      "neme",                             //9,
      "nevkulcs",                         //10,
      "nevhasznalat",                     //11,
      "viseltdrhasznalat",                //12,
      "viseltvezeteknev",                 //13,
      "viseltutonev1",                    //14,
      "viseltutonev2",                    //15,
      "viseltdrhasznalathatul",           //16,
      "anyjadrhasznalat",                 //17,
      "vznidanyja",                       //18,
      "utoidanyja1",                      //19,
      "utoidanyja2",                      //20,
      "szuletesdatum",                    //21,
      "oreidszul",                        //22,
      "etpidszul",                        //23,
      "orsidapolgar",                     //24,
      "csaladiallapot",                   //25,
      "halalozasdatum",                   //26,
      "oreidhal",                         //27,
      "etpidhal",                         //28,
      "lakoiranyitoszam",                 //29,
      "jtpidlako",                        //30,
      "kztidlako",                        //31,
      "ktjidlako",                        //32,
      "lakohazszam",                      //33,
      "lakoepulet",                       //34,
      "lakolepcsohaz",                    //35,
      "lakoszint",                        //36,
      "lakoajto",                         //37,
      "lakobejelentkezesidatum",          //38,
      "lakokijelentkezesidatum",          //39,
      "lakofiktivdatum",                  //40,
      "tartiranyitoszam",                 //41,
      "jtpidtart",                        //42,
      "kztidtart",                        //43,
      "ktjidtart",                        //44,
      "tarthazszam",                      //45,
      "tartepulet",                       //46,
      "tartlepcsohaz",                    //47,
      "tartszint",                        //48,
      "tartajto",                         //49,
      "tartbejelentkezesidatum",          //50,
      "tartkijelentkezesidatum",          //51,
      "tartfiktivdatum",                  //52,
      "igazolodokumentum",                //53,
      "igazolodoktipus",                  //54,
      "ervenyvaltozasdok",                //55,
      "ervenyvaltozasdoktipus",           //56,
      "engedelyezo",                      //57,
      "adatforras",                       //58,
      "bmkapcsolat",                      //59,
      "passziv",                          //60,
      "passzivalasdatum",                 //61,
      "apehkapcsolat",                    //62,
      "hibassor",                         //63,
      "letrehozo",                        //64,
      "letrehozasiido",                   //65,
      "modosito",                         //66,
      "modositasiido",                    //67,
  });    
          
  // 68 visible columns, each titled by the addColumnName call in the same position.
  szemelyModel.setColumnCount(68);
  szemelyModel.addColumnName("TAJ szám");                   //0
  szemelyModel.addColumnName("Dr.");                        //1
  szemelyModel.addColumnName("Vezetéknév");                 //2
  szemelyModel.addColumnName("Utónév1");                    //3
  szemelyModel.addColumnName("Utónév2");                    //4
  szemelyModel.addColumnName("Nyilvántartási jogcím");      //5
  szemelyModel.addColumnName("Érvénytelenítés oka");        //6
  szemelyModel.addColumnName("Érvénytelenítés / újraérvényesítés dátuma");     //7
  szemelyModel.addColumnName("Érvényben maradt TAJ szám");  //8
  szemelyModel.addColumnName("Neme");                       //9
  szemelyModel.addColumnName("Névkulcs");                   //10
  szemelyModel.addColumnName("Névviselési mód");            //11
  szemelyModel.addColumnName("Viselt Dr. elöl");            //12
  szemelyModel.addColumnName("Viselt vezetéknév");          //13
  szemelyModel.addColumnName("Viselt utónév1");             //14
  szemelyModel.addColumnName("Viselt utónév2");             //15
  szemelyModel.addColumnName("Viselt Dr. hátul");           //16
  szemelyModel.addColumnName("Anyja Dr.");                  //17
  szemelyModel.addColumnName("Anyja vezetékneve");          //18
  szemelyModel.addColumnName("Anyja utóneve1");             //19
  szemelyModel.addColumnName("Anyja utóneve2");             //20
  szemelyModel.addColumnName("Születési dátum");            //21
  szemelyModel.addColumnName("Születési hely országa");     //22
  szemelyModel.addColumnName("Születési hely (kerülettel együtt)");          //23
  szemelyModel.addColumnName("Állampolgárság országa");     //24
  szemelyModel.addColumnName("Családi állapot");            //25
  szemelyModel.addColumnName("Halálozás dátum");            //26
  szemelyModel.addColumnName("Halálozási hely országa");    //27
  szemelyModel.addColumnName("Halálozási hely");            //28
  szemelyModel.addColumnName("Lakóhely irányítószám");      //29
  szemelyModel.addColumnName("Lakóhely településnév");      //30
  szemelyModel.addColumnName("Lakóhely közterületnév");     //31
  szemelyModel.addColumnName("Lakóhely közterület jelleg"); //32
  szemelyModel.addColumnName("Lakóhely házszám");           //33
  szemelyModel.addColumnName("Lakóhely épület");            //34
  szemelyModel.addColumnName("Lakóhely lépcsőház");         //35
  szemelyModel.addColumnName("Lakóhely szint");             //36
  szemelyModel.addColumnName("Lakóhely ajtó");              //37
  szemelyModel.addColumnName("Lakóhely bejelentkezési dátum");    //38
  szemelyModel.addColumnName("Lakóhely kijelentkezési dátum");     //39
  szemelyModel.addColumnName("Lakóhely fiktív kijelentkezési dátum");         //40
  szemelyModel.addColumnName("Tartózkodási hely irányítószám");               //41
  szemelyModel.addColumnName("Tartózkodási hely településnév");               //42
  szemelyModel.addColumnName("Tartózkodási hely közterületnév");              //43
  szemelyModel.addColumnName("Tartózkodási hely közterület jelleg");          //44
  szemelyModel.addColumnName("Tartózkodási hely házszám");                   //45
  szemelyModel.addColumnName("Tartózkodási hely épület");                    //46
  szemelyModel.addColumnName("Tartózkodási hely lépcsőház");                 //47
  szemelyModel.addColumnName("Tartózkodási hely szint");                     //48
  szemelyModel.addColumnName("Tartózkodási hely ajtó");                     //49
  szemelyModel.addColumnName("Tartózkodási hely bejelentkezési dátum");     //50
  szemelyModel.addColumnName("Tartózkodási hely kijelentkezési dátum");     //51
  szemelyModel.addColumnName("Tartózkodási hely fiktív kijelentkezési dátum");   //52
  szemelyModel.addColumnName("Igazoló dokumentum");                             //53
  szemelyModel.addColumnName("Igazoló dokumentum típusa");                      //54
  szemelyModel.addColumnName("Érvénytelenítő / újraérvényesítő dokumentum");              //55
  szemelyModel.addColumnName("Érvénytelenítő / újraérvényesítő dokumentum típusa");       //56
  szemelyModel.addColumnName("Engedélyező");                                    //57
  szemelyModel.addColumnName("Adatforrás");                                     //58
  szemelyModel.addColumnName("BM kapcsolati azonosító");                        //59
  szemelyModel.addColumnName("Passziválás oka");                                //60
  szemelyModel.addColumnName("Passziválás / reaktiválás dátuma");               //61
  szemelyModel.addColumnName("Apeh kapcsolati azonosító");                      //62
  szemelyModel.addColumnName("Hibás (Igen/Nem)");                               //63
  szemelyModel.addColumnName("TAJ előállító ügyintéző");                        //64
  szemelyModel.addColumnName("TAJ előállítás időpontja");                       //65
  szemelyModel.addColumnName("Módosító ügyintéző");                             //66
  szemelyModel.addColumnName("Módosítás időpontja");                            //67
    // Every column is typed Object, which is what lets the single Object renderer set in setValues
    // draw all of them.
    szemelyModel.setAllColumnClasses(Object.class);
    szemelyModel.setMaxRows(100);
    szemelyModel.setPageSize(10);
    // hitsLoaded tells the two models apart by comparing the event source, so both can share this
    // one listener.
    szemelyModel.addQueryListener(this);
/**
 * archív model oszlopai
 */
    archiveModel.setInternalColumnNames(new String[]{
        "taj",                              //0,
        "drhasznalat",                      //1,
        "vznidsajat",                       //2,
        "utoidsajat1",                      //3,
        "utoidsajat2",                      //4,
        "jogcim",                           //5,
        "ervenytelen",                      //6,
        "ervenyvaltozasdatum",              //7,
        "szmtaj",                           //8,
        "neme",                             //9,
        "nevkulcs",                         //10,
        "nevhasznalat",                     //11,
        "viseltdrhasznalat",                //12,
        "viseltvezeteknev",                 //13,
        "viseltutonev1",                    //14,
        "viseltutonev2",                    //15,
        "viseltdrhasznalathatul",           //16,
        "anyjadrhasznalat",                 //17,
        "vznidanyja",                       //18,
        "utoidanyja1",                      //19,
        "utoidanyja2",                      //20,
        "szuletesdatum",                    //21,
        "oreidszul",                        //22,
        "etpidszul",                        //23,
        "orsidapolgar",                     //24,
        "csaladiallapot",                   //25,
        "halalozasdatum",                   //26,
        "oreidhal",                         //27,
        "etpidhal",                         //28,
        "lakoiranyitoszam",                 //29,
        "jtpidlako",                        //30,
        "kztidlako",                        //31,
        "ktjidlako",                        //32,
        "lakohazszam",                      //33,
        "lakoepulet",                       //34,
        "lakolepcsohaz",                    //35,
        "lakoszint",                        //36,
        "lakoajto",                         //37,
        "lakobejelentkezesidatum",          //38,
        "lakokijelentkezesidatum",          //39,
        "lakofiktivdatum",                  //40,
        "tartiranyitoszam",                 //41,
        "jtpidtart",                        //42,
        "kztidtart",                        //43,
        "ktjidtart",                        //44,
        "tarthazszam",                      //45,
        "tartepulet",                       //46,
        "tartlepcsohaz",                    //47,
        "tartszint",                        //48,
        "tartajto",                         //49,
        "tartbejelentkezesidatum",          //50,
        "tartkijelentkezesidatum",          //51,
        "tartfiktivdatum",                  //52,
        "igazolodokumentum",                //53,
        "igazolodoktipus",                  //54,
        "ervenyvaltozasdok",                //55,
        "ervenyvaltozasdoktipus",           //56,
        "engedelyezo",                      //57,
        "adatforras",                       //58,
        "bmkapcsolat",                      //59,
        "passziv",                          //60,
        "passzivalasdatum",                 //61,
        "apehkapcsolat",                    //62,
        "hibassor",                         //63,
        "letrehozo",                        //64,
        "letrehozasiido",                   //65,
        "archivalo",                        //66,
        "archivalasiido",                   //67,
    });
            
    // The archive grid reuses the person grid's titles, so the two tables line up column by
    // column; setValues applies one width array to both.
    archiveModel.setColumnCount(68);
    archiveModel.addColumnName("TAJ szám");                   //0
    archiveModel.addColumnName("Dr.");                        //1
    archiveModel.addColumnName("Vezetéknév");                 //2
    archiveModel.addColumnName("Utónév1");                    //3
    archiveModel.addColumnName("Utónév2");                    //4
    archiveModel.addColumnName("Nyilvántartási jogcím");      //5
    archiveModel.addColumnName("Érvénytelenítés oka");        //6
    archiveModel.addColumnName("Érvénytelenítés / újraérvényesítés dátuma");     //7
    archiveModel.addColumnName("Érvényben maradt TAJ szám");  //8
    archiveModel.addColumnName("Neme");                       //9
    archiveModel.addColumnName("Névkulcs");                   //10
    archiveModel.addColumnName("Névviselési mód");            //11
    archiveModel.addColumnName("Viselt Dr. elöl");            //12
    archiveModel.addColumnName("Viselt vezetéknév");          //13
    archiveModel.addColumnName("Viselt utónév1");             //14
    archiveModel.addColumnName("Viselt utónév2");             //15
    archiveModel.addColumnName("Viselt Dr. hátul");           //16
    archiveModel.addColumnName("Anyja Dr.");                  //17
    archiveModel.addColumnName("Anyja vezetékneve");          //18
    archiveModel.addColumnName("Anyja utóneve1");             //19
    archiveModel.addColumnName("Anyja utóneve2");             //20
    archiveModel.addColumnName("Születési dátum");            //21
    archiveModel.addColumnName("Születési hely országa");     //22
    archiveModel.addColumnName("Születési hely (kerülettel együtt)");          //23
    archiveModel.addColumnName("Állampolgárság országa");     //24
    archiveModel.addColumnName("Családi állapot");            //25
    archiveModel.addColumnName("Halálozás dátum");            //26
    archiveModel.addColumnName("Halálozási hely országa");    //27
    archiveModel.addColumnName("Halálozási hely");            //28
    archiveModel.addColumnName("Lakóhely irányítószám");      //29
    archiveModel.addColumnName("Lakóhely településnév");      //30
    archiveModel.addColumnName("Lakóhely közterületnév");     //31
    archiveModel.addColumnName("Lakóhely közterület jelleg"); //32
    archiveModel.addColumnName("Lakóhely házszám");           //33
    archiveModel.addColumnName("Lakóhely épület");            //34
    archiveModel.addColumnName("Lakóhely lépcsőház");         //35
    archiveModel.addColumnName("Lakóhely szint");             //36
    archiveModel.addColumnName("Lakóhely ajtó");              //37
    archiveModel.addColumnName("Lakóhely bejelentkezési dátum");    //38
    archiveModel.addColumnName("Lakóhely kijelentkezési dátum");     //39
    archiveModel.addColumnName("Lakóhely fiktív kijelentkezési dátum");         //40
    archiveModel.addColumnName("Tartózkodási hely irányítószám");               //41
    archiveModel.addColumnName("Tartózkodási hely településnév");               //42
    archiveModel.addColumnName("Tartózkodási hely közterületnév");              //43
    archiveModel.addColumnName("Tartózkodási hely közterület jelleg");          //44
    archiveModel.addColumnName("Tartózkodási hely házszám");                   //45
    archiveModel.addColumnName("Tartózkodási hely épület");                    //46
    archiveModel.addColumnName("Tartózkodási hely lépcsőház");                 //47
    archiveModel.addColumnName("Tartózkodási hely szint");                     //48
    archiveModel.addColumnName("Tartózkodási hely ajtó");                     //49
    archiveModel.addColumnName("Tartózkodási hely bejelentkezési dátum");     //50
    archiveModel.addColumnName("Tartózkodási hely kijelentkezési dátum");     //51
    archiveModel.addColumnName("Tartózkodási hely fiktív kijelentkezési dátum");   //52
    archiveModel.addColumnName("Igazoló dokumentum");                             //53
    archiveModel.addColumnName("Igazoló dokumentum típusa");                      //54
    archiveModel.addColumnName("Érvénytelenítő / újraérvényesítő dokumentum");              //55
    archiveModel.addColumnName("Érvénytelenítő / újraérvényesítő dokumentum típusa");       //56
    archiveModel.addColumnName("Engedélyező");                                    //57
    archiveModel.addColumnName("Adatforrás");                                     //58
    archiveModel.addColumnName("BM kapcsolati azonosító");                        //59
    archiveModel.addColumnName("Passziválás oka");                                //60
    archiveModel.addColumnName("Passziválás / reaktiválás dátuma");               //61
    archiveModel.addColumnName("Apeh kapcsolati azonosító");                      //62
    archiveModel.addColumnName("Hibás (Igen/Nem)");                               //63
    archiveModel.addColumnName("TAJ előállító ügyintéző");                        //64
    archiveModel.addColumnName("TAJ előállítás időpontja");                       //65
    archiveModel.addColumnName("Módosító ügyintéző");                             //66
    archiveModel.addColumnName("Módosítás időpontja");                            //67

    archiveModel.setAllColumnClasses(Object.class);
    archiveModel.setMaxRows(100);
    archiveModel.setPageSize(10);
    // Registers this frame so hitsLoaded hears when archive rows arrive and can re-enable the
    // tables.
    archiveModel.addQueryListener(this);

}

/**
 * a szülő frame getter függvényeinek 
 * meghívásával kapjuk vissza a hívó frame
 * paramétereit, melyek alapján megállapítjuk
 * a hívás módját.
  */
private void getParameters()
{
    // The parent frame's runtime type selects the mode. Each branch copies only the fields its
    // mode needs and leaves the rest at their empty defaults.
    if(getParentFrame() instanceof URF02_1_1){
/**
 *  Taj szám ezres tartomány szerinti hívás
 */
        URF02_1_1 urf02_1_1 = ((URF02_1_1)getParentFrame());
        hivasiMod=1;
        tajTol=urf02_1_1.getTaj1();
        tajIg=urf02_1_1.getTaj2();
    }else{
        if(getParentFrame() instanceof URF02_1_2){
/**
 *  Taj szám egyedi parancs hívása
 */
             URF02_1_2 urf02_1_2 = ((URF02_1_2)getParentFrame());
             hivasiMod=2;
             tajszam=urf02_1_2.getTaj();
        }else{
            if(getParentFrame() instanceof URF02_1_3){
/**
 *  Névkulcs szerinti hívás
 */
                URF02_1_3 urf02_1_3 = ((URF02_1_3)getParentFrame());
                hivasiMod=3;
                nevkulcs=urf02_1_3.getNevkulcs();
                // The name key is kept only for display; the query uses the identifiers decoded
                // here.
                azonositoDecode(urf02_1_3.getAzonositok());
                
            }else{
                if(getParentFrame() instanceof URF02_1_4){
/**
 *  Név-születési időpont szerinti hívás
 */
                URF02_1_4 urf02_1_4 = ((URF02_1_4)getParentFrame());
                hivasiMod=4;
                vezeteknev=urf02_1_4.getSzuletesiVezeteknev();
                utonev1=urf02_1_4.getSzuletesiUtonev1();
                // May be null, in which case setValues leaves the date panel empty.
                szuletesidatum=urf02_1_4.getSzuletesiDatum();
                azonositoDecode(urf02_1_4.getAzonositok());
                }else{
                    // The parent is none of the four known frame types, so an error is shown and
                    // hivasiMod stays 0, and createModel adds no mode condition.
                    JdvMessage.errorMsg(this,"A hívó frame nem valósítja meg a ");
                }
            }
        }
    }
}

/**
 * a hívó frame getAzonositok metódusa
 * string tömbbel tér vissza.
 * Ezért static SQL-hez át kell alakítani.
 */
private void azonositoDecode(String[] azonositok){
    // Reset first so a value from an earlier call never carries over; a null array leaves the list
    // empty.
    azonositoLista="";
    if(azonositok!=null){
        for(int i=0;i<azonositok.length;i++){
            // Each identifier is escaped and quoted. For {"12","34"} the loop builds '12','34',
            // (with a trailing comma), and the trim below removes the final comma.
            azonositoLista += "'" + sqlEscape(azonositok[i]) + "',";
        }
        // An empty array leaves the string empty, and this guard keeps substring from being called
        // with an end index of -1, which would throw.
        if( azonositoLista.length() > 0)
            azonositoLista = azonositoLista.substring(0,azonositoLista.length()-1);
    }
}

/**
 * SQL szöveg literálba írandó érték aposztrófjainak duplázása
 */
private static String sqlEscape(String value){
    // Doubles each apostrophe so a value containing one stays a single literal, e.g. O'Neil
    // becomes O''Neil; null passes through as null.
    return value == null ? null : value.replace("'", "''");
}
    
/**
 * valueChanged - esemény kezelése a viewek közötti
 * objektum válltás miatt
 */
public void valueChanged(ListSelectionEvent e){
    // Skips intermediate events while a selection is still changing, so the archive is queried
    // once per final selection.
    if (e.getValueIsAdjusting())
        return;
    int selectedRow = -1;
    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
    // Only the person table's selection model has this listener, so this check accepts events from
    // that source alone.
    if (lsm == szemelyTable.getSelectionModel()) {
/**
 * szemely lista kijelölt sorának változása
 */
        if (lsm.isSelectionEmpty()) {
            // With nothing selected the archive table is emptied and no query runs.
            archiveModel.clear();
            return;
        }
/**
 * az első kijelölt sort kapjuk meg
 */
        selectedRow = lsm.getMinSelectionIndex();
        // The person table stays disabled until hitsLoaded receives the archive result, which
        // blocks user selection changes while the archive loads.
        szemelyTable.setEnabled(false);
        synchronizeArchiveModel(selectedRow);
    }
}

/**
 * a kijelöléskor az archív model szinkronizálása:
 * a kijelölt személy sor ID-je alapján
 * az archív model újratöltése.
 */
private void synchronizeArchiveModel(int curSzemelyRow) {
    // Out-of-range rows, including -1, are ignored and the archive is left as it was.
    if (curSzemelyRow < 0 || curSzemelyRow >= szemelyModel.getRowCount())

        return;
/**
 * archív táblázat adatainak lekérdezése
 */
  archiveSelect = "select TAJ, DR_HASZNALAT, VZN_ID_SAJAT, UTO_ID_SAJAT1, UTO_ID_SAJAT2, JOGCIM, ERVENYTELEN, ERVENYVALTOZAS_DATUM, ";
  archiveSelect += "SZM_TAJ, NEME, NEVKULCS, NEV_HASZNALAT, VISELT_DR_HASZNALAT, VISELT_VEZETEKNEV, VISELT_UTONEV1, VISELT_UTONEV2, ";
  archiveSelect += "VISELT_DR_HASZNALAT VISELT_DR_HASZNALAT_HATUL, ANYJA_DR_HASZNALAT, VZN_ID_ANYJA, UTO_ID_ANYJA1, UTO_ID_ANYJA2, SZULETES_DATUM, ORE_ID_SZUL, ";
  archiveSelect += "ETP_ID_SZUL||' '||SZULETES_KERULET SZUL_ETPID_ES_KERULET, ORS_ID_APOLGAR, CSALADI_ALLAPOT, HALALOZAS_DATUM, ORE_ID_HAL, ETP_ID_HAL, ";
  archiveSelect += "LAKO_IRANYITOSZAM, JTP_ID_LAKO, KZT_ID_LAKO, KTJ_ID_LAKO, LAKO_HAZSZAM, LAKO_EPULET, LAKO_LEPCSOHAZ, LAKO_SZINT, ";
  archiveSelect += "LAKO_AJTO, LAKO_BEJELENTKEZES_DATUM, LAKO_KIJELENTKEZES_DATUM, LAKO_FIKTIV_DATUM, TART_IRANYITOSZAM, JTP_ID_TART, KZT_ID_TART, KTJ_ID_TART, ";
  archiveSelect += "TART_HAZSZAM, TART_EPULET, TART_LEPCSOHAZ, TART_SZINT, TART_AJTO, TART_BEJELENTKEZES_DATUM, TART_KIJELENTKEZES_DATUM, TART_FIKTIV_DATUM, ";
  archiveSelect += "IGAZOLO_DOKUMENTUM, IGAZOLO_DOK_TIPUS, ERVENYVALTOZAS_DOK, ERVENYVALTOZAS_DOK_TIPUS, ENGEDELYEZO, ADATFORRAS, ";
  archiveSelect += "BM_KAPCSOLAT, PASSZIV, PASSZIVALAS_DATUM, APEH_KAPCSOLAT, HIBAS_SOR, LETREHOZO, LETREHOZAS_IDO, MODOSITO, to_char(MODOSITAS_IDO,'yyyy.mm.dd hh24:mi:ss') modositas_ido, ";
  archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_SAJAT) NEV_SAJ_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT1) NEV_SAJ_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_SAJAT2) NEV_SAJ_UTO2, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('NYILVÁNTARTÁS JOGCÍME TAJ',nvl(JOGCIM,null)) NEV_JOGCIM, BSZJ_TOOLS.DECODE_KODTAR('TAJSZÁM ÉRVÉNYTELENÍTÉS TAJ',nvl(ERVENYTELEN,null)) NEV_ERVENYTELEN, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('SZEMÉLY NEME TAJ',nvl(NEME,null)) NEV_NEME, ";
  archiveSelect += "TAJ_KOD.VEZETEKNEV_DK(VZN_ID_ANYJA) NEV_ANYJA_VEZ, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA1) NEV_ANYJA_UTO1, TAJ_KOD.UTONEV_DK(UTO_ID_ANYJA2) NEV_ANYJA_UTO2, ";
  archiveSelect += "TAJ_KOD.EORSZAG_DK(ORE_ID_SZUL) NEV_SZUL_ORSZAG, TAJ_KOD.ETELEPULES_DK(ETP_ID_SZUL)||' '||SZULETES_KERULET NEV_SZUL_TELEP_ES_KERULET, TAJ_KOD.ORSZAG_DK(ORS_ID_APOLGAR) NEV_APOLGAR, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('CSALÁDI ÁLLAPOT TAJ',nvl(CSALADI_ALLAPOT,null)) NEV_CSALADI_ALLAPOT, TAJ_KOD.EORSZAG_DK(ORE_ID_HAL) NEV_HAL_ORSZAG, TAJ_KOD.ETELEPULES_DK(ETP_ID_HAL) NEV_HAL_TELEPULES, ";
  archiveSelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_LAKO) NEV_LAKO_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_LAKO) NEV_LAKO_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_LAKO) NEV_LAKO_KOZTER_JELL, ";
  archiveSelect += "TAJ_KOD.JTELEPULES_DK(JTP_ID_TART) NEV_TART_TELEPULES, TAJ_KOD.KOZTER_DK(KZT_ID_TART) NEV_TART_KOZTER, TAJ_KOD.KOZTER_JELL_DK(KTJ_ID_TART) NEV_TART_KOZTER_JELL, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('HIVATKOZOTT DOKUMENTUM TIPUS TAJ',nvl(IGAZOLO_DOK_TIPUS,null)) NEV_IGAZOLO_DOK_TIP, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('HIVATKOZOTT DOKUMENTUM TIPUS TAJ',nvl(ERVENYVALTOZAS_DOK_TIPUS,null)) NEV_ERVENYVALT_DOK_TIP, ";
  archiveSelect += "TAJ_KRT.FELHASZNALO(ENGEDELYEZO) NEV_ENGEDELYEZO, BSZJ_TOOLS.DECODE_KODTAR('ADATFORRÁS TAJ',nvl(ADATFORRAS,null)) NEV_ADATFORRAS, BSZJ_TOOLS.DECODE_KODTAR('PASSZíV TAJ', nvl(PASSZIV,null)) NEV_PASSZIV, ";
  archiveSelect += "TAJ_KRT.FELHASZNALO(LETREHOZO) NEV_LETREHOZO, TAJ_KRT.FELHASZNALO(MODOSITO) NEV_MODOSITO, ";
/* itt a dekódolt adatok */
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(DR_HASZNALAT,null)) NEV_DR_HASZN, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('NÉVHASZNÁLAT TAJ',nvl(NEV_HASZNALAT,null)) NEV_NEV_HASZN, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(VISELT_DR_HASZNALAT,null)) NEV_VISELT_DR_HASZN, ";
  archiveSelect += "BSZJ_TOOLS.DECODE_KODTAR('DR JELZŐ TAJ',nvl(ANYJA_DR_HASZNALAT,null)) NEV_ANYJA_DR_HASZN,";
  archiveSelect += "ID ";
  archiveSelect += "from TAJ_SZM_SZEMELY_ARCHIVOK ";
  archiveSelect += "where SZM_ID=";
  // Column 100 is ID: 68 raw columns at 0 to 67, 32 decoded NEV_ columns at 68 to 99, then ID
  // last. This reads the selected person's ID and matches it against SZM_ID without quotes.
  archiveSelect += szemelyModel.getValueAt(curSzemelyRow, 100).toString();
  // The newest modification comes first, so the top archive row is the most recent change.
  archiveSelect += " order by MODOSITAS_IDO desc";

  // Disabled until hitsLoaded sees the archive result, and re-enabled only when that result has
  // rows.
  archiveTable.setEnabled(false);
  archiveModel.setSql(archiveSelect);
  log.debug("synchronizeArchiveModel: ArchiveModel.getSql= "+archiveModel.getSql());
  // Completion is reported back through hitsLoaded, which ends the chain started in valueChanged.
  archiveModel.loadHits();
  
}

/**
 * kezeljük a menügombok akcióit
 */
public void actionPerformed(ActionEvent evt)
{
  // Lista váltás moves focus to the table that is not active; the focus handlers then update
  // activeTable, so repeated presses alternate between the tables.
  String command = evt.getActionCommand();
  if (command.equals(buttonListaValtas.getActionCommand())) {
    if (activeTable == szemelyTable)
      archiveTable.requestFocus();
    else
      szemelyTable.requestFocus();
  }
}

  /**
   * A szemely model töltése sql "parancs" alapján
   */
  private void startLoad() {
    // Needs szemelySelect from createModel. The person table stays disabled until the archive load
    // that follows the automatic first-row selection completes.
    szemelyModel.setSql(szemelySelect);
    szemelyTable.setEnabled(false);
    szemelyModel.loadHits();
  }

  /**
   * Handles the results of both models; the event source decides which branch runs.
   */
  public void hitsLoaded(JdvQueryEvent e) {
    if ( (JdvQueryTableModel) e.getSource() == szemelyModel) {
      // When the person query returns no rows, message 1001 is shown.
      if (szemelyModel.getRowCount() == 0)
        JdvMessage.errorMsg(this, 1001);
      else {
        // Selecting row 0 fires valueChanged, which leads straight into the archive query for the
        // first person.
        szemelyTable.getSelectionModel().setSelectionInterval(0, 0);
        szemelyTable.requestFocusInWindow();
      }
    }
    if ( (JdvQueryTableModel) e.getSource() == archiveModel) {
      // The archive result ends the chain started in valueChanged, so the person table accepts
      // selections again.
      szemelyTable.setEnabled(true);
      if (archiveModel.getRowCount()>0)
        archiveTable.setEnabled(true);
      // Focus returns to whichever table was last active, or to the person table that setValues
      // seeded.
      if (activeTable != null)
        activeTable.requestFocus();
    }
  }

    /**
     * Sets up and starts the frame, and the order of steps matters: getParameters comes before
     * createModel, which reads the mode and filters, and createModel comes before initComponents,
     * which binds the tables to the configured models. startLoad runs last, once every listener
     * and renderer is in place.
     */
    public void setValues()
    {
 /**
 * paraméterezés és modell létrehozás
 */
    getParameters();
    createModel();
    initComponents();
/* statusbar és help beallitasa */
    statusBar.setFrame("URF02_1_5");
    // The help topic reuses the frame name, like the status bar.
    buttonHelp.setTopic("URF02_1_5");
    // Both scroll panes share one horizontal scroll bar, so scrolling sideways moves the person
    // and archive grids together.
    gridPanel2.setHorizontalScrollBar(gridPanel1.getHorizontalScrollBar());
/**
 * ajánlott oszlopszélességek beállítása
 */
    int[] width= new int[]{
        80,  //0,            szam_taj
        32,  //1,            Nev_DrHasznalat
        90,  //2,            Nev_Vezeteknev
        65,  //3,            Nev_Utonev1
        65,  //4,            Nev_Utonev2
        147,  //5,            Nev_Jogcim
        138, //6,            Nev_Ervenytelen
        282, //7,            Ervenyvaltozas_Datum
        195,  //8,            Szm_Taj
        51,  //9,            Nev_Neme
        134,  //10,            Nev_Nevkulcs
        118, //11,            Nev_NevHasznalat
        100, //12,            Nev_ViseltDrHasznalat
        126, //13,            Nev_ViseltVezeteknev
        104, //14,            Nev_ViseltUtonev1
        103, //15,            Nev_ViseltUtonev2
        109, //16,            Nev_ViseltDrHasznalatHatul
        72,  //17,            Nev_AnyjaDrHasznalat
        135, //18,            Nev_AnyjaVezeteknev
        112, //19,            Nev_AnyjaUtonev1
        112, //20,            Nev_AnyjaUtonev2
        117, //21,            Szuletes_Datum
        158, //22,            Nev_SzulHelyOrszag
        218, //23,            Nev_SzulHelyTelepEsKerulet
        168, //24,            Nev_Allampolgarsag
        111, //25,            Nev_CsaladiAllapot
        120, //26,            Halalozas_Datum
        165, //27,            Nev_HalHelyOrszag
        111, //28,            Nev_HalHelyTelepules
        159, //29,            Lako_IranyitoSzam
        158, //30,            Nev_LakoTelepules
        162, //31,            Nev_LakoKozter
        180, //32,            Nev_LakoKozterJell
        132, //33,            Lako_HazSzam
        118, //34,            Lako_Epulet
        140, //35,            Lako_LepcsoHaz
        105, //36,            Lako_Szint
        100, //37,            Lako_Ajto
        213, //38,            Lako_BejelentkezesDatum
        207, //39,            Lako_KijelentkezesDatum
        240, //40,            Lako_FiktivDatum
        212, //41,            Tart_IranyitoSzam
        213, //42,            Nev_TartTelepules
        216, //43,            Nev_TartKozter
        233, //44,            Nev_TartKozterJell
        186, //45,            Tart_HazSzam
        171, //46,            Tart_Epulet
        195, //47,            Tart_LepcsoHaz
        160, //48,            Tart_Szint
        155, //49,            Tart_Ajto
        266, //50,            Tart_BejelentkezesDatum
        261, //51,            Tart_KijelentkezesDatum
        290, //52,            Tart_FiktivDatum
        149, //53,            Igazolo_Dokumentum
        190, //54,            Nev_IgazoloDokTip
        302, //55,            Ervenyvaltozas_Dok
        345, //56,            Nev_ErvenyvaltozasDokTip
        96,  //57,            Nev_Engedelyezo
        85,  //58,            Nev_Adatforras
        168, //59,            BM_Kapcsolat
        114, //60,            Nev_Passziv
        220, //61,            PassziValas_Datum
        180, //62,            APEH_Kapcsolat
        122, //63,            Hibas_Sor
        160, //64,            Nev_Letrehozo
        164, //65,            Letrehozas_Ido
        147, //66,            Nev_Modosito
        170, //67,            Modositas_Ido
    };
    // 68 widths, one per column, applied to both tables; the array must not be longer than the
    // tables' column count, or getColumn throws.
    for(int i=0; i<width.length; i++){
        szemelyTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
        archiveTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
    }
/**
 * szűrő paraméterek kiirása
 */
    tajTolTextField.setText(tajTol);
    // Fields that belong to another mode show their empty defaults.
    tajIgTextField.setText(tajIg);
    tajszamTextField.setText(tajszam);
    nevkulcsTextField.setText(nevkulcs);
    vezeteknevTextField.setText(vezeteknev);
    utonev1TextField.setText(utonev1);
    // JdvDate wraps the java.util.Date for the date panel; this is skipped when no birth date was
    // passed.
    if(szuletesidatum!=null) szuletesiDate.setDatum(new JdvDate(szuletesidatum));
/**
 * gombok listenerének beállítása
 */
    buttonListaValtas.addActionListener(this);

    // Attaches the frame's first registered KeyListener to both tables, so keys the frame handles
    // also work while a table has focus. This needs at least one KeyListener on the frame, or
    // ls[0] throws.
    KeyListener[] ls = getListeners(KeyListener.class);
    szemelyTable.addKeyListener(ls[0]);
    // Single selection, so one person row always maps to exactly one archive query.
    szemelyTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);
    archiveTable.addKeyListener(ls[0]);
    archiveTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);

    // Seeds the active table before any focus event, so the list-switch button and the refocus in
    // hitsLoaded have a target.
    activeTable = szemelyTable;
    // The status bar is told about both tables.
    statusBar.registerJTable(szemelyTable);
    statusBar.registerJTable(archiveTable);

    // new Object().getClass() is Object.class, matching the class set on every column in
    // createModel, so this renderer draws every cell of both tables.
    szemelyTable.setDefaultRenderer(
        new Object().getClass(), new JdvTableCellRenderer());
    archiveTable.setDefaultRenderer(
        new Object().getClass(), new JdvTableCellRenderer());
/**
 * a személy model feltöltésének indítása
 */
    startLoad();

  }

}

/*
 * Filter panel for response-time test records, with three editable query combos for application,
 * user and test type, each loaded from its own SQL list and tied to a filter column. The
 * constructor lays out the components, configures their SQL and filter columns, then loads each
 * combo in turn. Criteria can be saved and restored as a HashMap keyed by the combo objects,
 * copied to and from a TesztekRec through the combos' ids, or turned into an SQL condition
 * fragment. The panel keeps an optional current record, tetel, which getTetel reuses or creates.
 */
package pelrerio.ta2.vteszt.client;

import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.vteszt.TesztekRec;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.border.EtchedBorder;

import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Valaszido tesztek szuro panelje.
 */
public class ValaszidoPanel extends pelrerio.jdvt.gui.JdvPanel {
  //~ Member variables

  private TesztekRec tetel;
  protected JdvQueryComboBox tesztCombo;
  protected JdvQueryComboBox felhasznaloCombo;
  protected JdvQueryComboBox alkalmazasCombo;
  private JdvLabel tesztLabel;
  private JdvLabel felhasznaloLabel;
  private JdvLabel alkalmazasLabel;

  //~ Constructor

  public ValaszidoPanel() {
    // The combos must exist before myInitComponents configures them, and their SQL and filter
    // columns are set before the loaders run.
    initComponents();
    myInitComponents();
    loadAlkalmazasCombo();
    loadFelhasznaloCombo();
    loadTesztCombo();
    requestFocus();
  }

  //~ Methods

  /**
   * Komponensek letrehozasa es elrendezese.
   */
  private void initComponents() {
    alkalmazasLabel = new JdvLabel();
    alkalmazasCombo = new JdvQueryComboBox();
    felhasznaloLabel = new JdvLabel();
    felhasznaloCombo = new JdvQueryComboBox();
    tesztLabel = new JdvLabel();
    tesztCombo = new JdvQueryComboBox();

    // Each component sits at the fixed x,y of its AbsoluteConstraints, and -1 width and height
    // take the preferred size.
    setLayout(new AbsoluteLayout());

    setBorder(new EtchedBorder());
    // 732x173 holds three 660-wide, 25-high combos at y 30, 80 and 130, each with its label 20
    // pixels above it; the last combo ends at 155.
    setPreferredSize(new Dimension(732, 173));
    alkalmazasLabel.setText("Alkalmazás");
    add(alkalmazasLabel,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

    alkalmazasCombo.setEditable(true);
    alkalmazasCombo.setPreferredSize(new Dimension(660, 25));
    alkalmazasCombo.setName("Struktúra típus");
    add(alkalmazasCombo,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, -1));

    felhasznaloLabel.setText("Felhasználó");
    add(felhasznaloLabel,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, -1, -1));

    felhasznaloCombo.setEditable(true);
    felhasznaloCombo.setPreferredSize(new Dimension(660, 25));
    felhasznaloCombo.setName("Adatforrás");
    add(felhasznaloCombo,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));

    tesztLabel.setText("Teszt azonosító");
    add(tesztLabel,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, -1, -1));

    tesztCombo.setEditable(true);
    tesztCombo.setPreferredSize(new Dimension(660, 25));
    tesztCombo.setName("Könyvtár típusa");
    add(tesztCombo,
        new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, -1));

  } //end of initComponents

  /**
   * Sajat inicializalas.
   */
  private void myInitComponents() {
    // alkalmazasCombo:
    alkalmazasCombo.setActionCommand("alkalmazasComboBoxChanged");
    // The first column gives the shown text and the second the id; the filter names use table
    // aliases a and t, which must exist in any query that receives getSQLFilterExpression.
    alkalmazasCombo.setSql(
        "select megnevezes, id from krt_alkalmazasok order by megnevezes");
    alkalmazasCombo.setNameOfDescriptionFilterColumn("a.megnevezes");
    alkalmazasCombo.setNameOfIdFilterColumn("t.alk_id");
    ( (JdvTextField) ( (JdvComboBoxEditor) alkalmazasCombo.getEditor()).
     getEditorComponent()).setUpperCase(false);

    // felhasznaloCombo:
    felhasznaloCombo.setActionCommand("felhasznaloComboBoxChanged");
    felhasznaloCombo.setSql(
        "select usernev, id from krt_felhasznalok where tipus='1' order by usernev");
    felhasznaloCombo.setNameOfDescriptionFilterColumn("f.usernev");
    felhasznaloCombo.setNameOfIdFilterColumn("t.fel_id");
    ( (JdvTextField) ( (JdvComboBoxEditor) felhasznaloCombo.getEditor()).
     getEditorComponent()).setUpperCase(false);

    // tesztCombo:
    tesztCombo.setActionCommand("tesztComboBoxChanged");
    tesztCombo.setSql(
        "select megnevezes, kod from krt_kodtarak where kcs_kodcsoport = 'TESZT TAJ' order by megnevezes");
    // The record holds the type code, so the description filter is a database decode call over
    // t.teszt_tipus rather than a plain column.
    tesztCombo.setNameOfDescriptionFilterColumn(
        "BSZJ_TOOLS.DECODE_KODTAR('TESZT TAJ',t.teszt_tipus)");
    tesztCombo.setNameOfIdFilterColumn("t.teszt_tipus");
    ( (JdvTextField) ( (JdvComboBoxEditor) tesztCombo.getEditor()).
     getEditorComponent()).setUpperCase(false);

  }

  protected void loadAlkalmazasCombo() {
    // run() is called directly, not start(), so the load finishes on the calling thread before the
    // next combo is loaded.
    new ComboLoader(alkalmazasCombo).run();
  }

  protected void loadFelhasznaloCombo() {
    // The row limit is raised before loading so that up to 3000 users can appear.
    felhasznaloCombo.getQueryModel().setMaxRows(3000);
    new ComboLoader(felhasznaloCombo).run();
  }

  protected void loadTesztCombo() {
    new ComboLoader(tesztCombo).run();
  }

  /** Keresesi kriteriumok beolvasasa paneljarol. */
  public HashMap getFeltetel() {
    // The keys are this panel's combo objects, so only this instance's setFeltetel can use the
    // map.
    HashMap feltetel = new HashMap();
    feltetel.put(alkalmazasCombo, alkalmazasCombo.getSelectedItem());
    feltetel.put(felhasznaloCombo, felhasznaloCombo.getSelectedItem());
    feltetel.put(tesztCombo, tesztCombo.getSelectedItem());
    return feltetel;
  }

  /** Keresesi kriteriumok visszaallitasa a panelen. */
  public void setFeltetel(HashMap feltetel) {
    // A null map resets the panel instead of setting null selections one by one.
    if (feltetel != null) {
      alkalmazasCombo.setSelectedItem(feltetel.get(alkalmazasCombo));
      felhasznaloCombo.setSelectedItem(feltetel.get(felhasznaloCombo));
      tesztCombo.setSelectedItem(feltetel.get(tesztCombo));
    }
    else {
      clear();
    }
  }

  /** Keresesi kriteriumok rendeben vannak-e? */
  public boolean isFeltetelRendben() {
    // True when at least one combo has a non-null, non-empty selection; with only a user chosen it
    // is true, and with all three empty it is false.
    return ( (alkalmazasCombo.getSelectedItem() != null &&
              !alkalmazasCombo.getSelectedItem().equals(""))
            || (felhasznaloCombo.getSelectedItem() != null &&
                !felhasznaloCombo.getSelectedItem().equals(""))
            || (tesztCombo.getSelectedItem() != null &&
                !tesztCombo.getSelectedItem().equals(""))
        );
  }

  /** A tetelek listajan valasztott tetel nevet allitja be megjelenites celjabol. */
  public void setTetel(JdvQueryRow row) {
    // Dropping the stored record makes the next getTetel build a new one instead of changing a
    // record chosen earlier.
    tetel = null;
    // The row values must be a JdvNumber for ALK_ID and FEL_ID and a String for TESZT_TIPUS, or
    // the casts fail.
    alkalmazasCombo.setSelectedItemById(
        (JdvNumber) row.getValue("ALK_ID"));
    felhasznaloCombo.setSelectedItemById(
        (JdvNumber) row.getValue("FEL_ID"));
    tesztCombo.setSelectedItemById( (String)row.getValue("TESZT_TIPUS") );
  }

  /** A kijelolt rekordot tarolja meg elkerhetoseg celjabol. */
  public void setTetel(TesztekRec tetel) {
    this.tetel = tetel;
    if (tetel != null) {
      alkalmazasCombo.setSelectedItemById(tetel.getAlkId());
      felhasznaloCombo.setSelectedItemById(tetel.getFelId());
      tesztCombo.setSelectedItemById(tetel.getTesztTipus());
    }
    else {
      clear();
    }
  }

  /** A panelen kivalasztott ertekekkel tolti fel a rekordot. */
  public TesztekRec getTetel() {
    // A stored record is reused, so its fields not shown on the panel keep their values and only
    // the three ids are overwritten.
    if (tetel == null)
      tetel = new TesztekRec();
    // A combo with no selected row writes null, so clearing a combo clears that field of the
    // record.
    JdvQueryComboBoxRow row = alkalmazasCombo.getSelectedRow();
    if (row != null) {
      tetel.setAlkId( (JdvNumber) row.getId());
    }
    else {
      tetel.setAlkId(null);
    }
    row = felhasznaloCombo.getSelectedRow();
    if (row != null) {
      tetel.setFelId( (JdvNumber) row.getId());
    }
    else {
      tetel.setFelId(null);
    }
    row = tesztCombo.getSelectedRow();
    if (row != null) {
      tetel.setTesztTipus( (String) row.getId());
    }
    else {
      tetel.setTesztTipus(null);
    }
    return tetel;
  }

  /** Lekerdez. */
  public void lekerdez() {
    setEnabled(true);
  }

  /** Megnez. */
  public void megnez() {
    setEnabled(false);
  }

  /**
   * Swing does not pass setEnabled on to child components, so each combo is switched explicitly.
   */
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    alkalmazasCombo.setEnabled(b);
    felhasznaloCombo.setEnabled(b);
    tesztCombo.setEnabled(b);
  }

  /** A combok alapjan osszeallitja az SQL szuro-kifejezest. */
  public String getSQLFilterExpression() {
    // Each non-null combo filter gets a " and " prefix, so the result is either empty or starts
    // with " and "; with application and type chosen it reads " and A and T".
    StringBuffer sb = new StringBuffer();
    String s;

    s = alkalmazasCombo.getSQLFilterExpression();
    if (s != null) {
      sb.append(" and ");
      sb.append(s);
    }
    s = felhasznaloCombo.getSQLFilterExpression();
    if (s != null) {
      sb.append(" and ");
      sb.append(s);
    }
    s = tesztCombo.getSQLFilterExpression();
    if (s != null) {
      sb.append(" and ");
      sb.append(s);
    }
    return sb.toString();
  }

  /**
   * Torli a panel tartalmat.
   */
  public void clear() {
    // The record is dropped too, so the next getTetel starts from a new TesztekRec.
    tetel = null;
    alkalmazasCombo.setSelectedItem(null);
    felhasznaloCombo.setSelectedItem(null);
    tesztCombo.setSelectedItem(null);
  }

  /**
   * Requestfocus 
   */
  public void requestFocus() {
    // Focus goes to the application combo, the first field of the panel.
    alkalmazasCombo.requestDefaultFocus();
    alkalmazasCombo.requestFocus();
  }

  //~ Inner Classes

  private class ComboLoader
      extends Thread {

    //~ Member variables

    JdvQueryComboBox combo;

    //~ Constructor

    public ComboLoader(JdvQueryComboBox combo) {
      this.combo = combo;
    }

    //~ Methods

    public void run() {
      // After loading, a combo is enabled only if it has items, and its selection is reset so that
      // no filter is active at the start.
      combo.loadHits();
      combo.setEnabled(combo.getItemCount() > 0);
      combo.setSelectedItem(null);
    }
  } // end of ComboLoader
} //end of ValaszidoPanel

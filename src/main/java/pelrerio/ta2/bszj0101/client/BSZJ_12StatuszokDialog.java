/*
 * Dialog showing how many rows of taj_bsj_tetel_adatok_v fall under each tetel_statusz value for
 * the parent frame's bik_id. The constructor configures the two-column query model, registers the
 * dialog as its listener and builds the component tree. setValues starts the load. hitsLoaded then
 * either enables the table or reports that no rows came back. setFelsoPanel and setAlsoPanel let a
 * caller replace the top and bottom areas around the grid after construction.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

/**
 * A tételstátuszok szerinti darabszámokat megjelenítő dialógus.
 */
public class BSZJ_12StatuszokDialog extends   pelrerio.krt.menu.client.KrtMenuModulDialog implements JdvQueryListener
{
  private static final Category log =
    Category.getInstance(BSZJ_12StatuszokDialog.class);
  
  /**
   * Shared by createModel, the table, startLoad and hitsLoaded; the table displays exactly this
   * instance.
   */
  private JdvQueryTableModel model=new JdvQueryTableModel();
  /**
   * startLoad inserts the where clause between this base and sqlGroupBy, so the two strings are
   * only valid together.
   */
  private String sqlBase="select tetel_statusz,count(*) db from taj_bsj_tetel_adatok_v";
  private String sqlGroupBy=" group by tetel_statusz";
  private JdvTable table;
  private JdvButtonVissza buttonVissza;
  private JdvLabel uzenetLabel;
  private JdvPanel panel;
  private JdvPanel gombPanel;
  private JdvPanel felsoPanel;
  private JdvPanel kozepPanel;
  private JdvScrollPane gridPanel;
  private JdvPanel alsoPanel;

  //----- Konstruktors -------------------------------------------------------
  /**
   * Konstruktor
   */
  public BSZJ_12StatuszokDialog()
  {
    super();
    // Must run before initComponents, which binds the table to the already configured two-column
    // model, and before the column widths are set, since getColumn(1) needs the second column.
    createModel();
    // Without this registration hitsLoaded is never called, and the table stays disabled after a
    // load.
    model.addQueryListener(this);
    initComponents();
    table.getColumnModel().getColumn(0).setPreferredWidth(100);
    table.getColumnModel().getColumn(1).setPreferredWidth(100);
    // Hands the first KeyListener registered on the dialog to the table as well, so keys pressed
    // while the table has focus reach it too. This requires at least one such listener to exist,
    // otherwise ls[0] is out of bounds.
    KeyListener[] ls=this.getListeners(KeyListener.class);
    table.addKeyListener(ls[0]);
  }

  /**
   * Initialization
   */
  private void initComponents()
  {
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonVissza = new JdvButtonVissza();
    kozepPanel = new JdvPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    felsoPanel = new JdvPanel();
    uzenetLabel = new JdvLabel();

    setTitle("Bedolgozás eredménye");
    setName("BSZJ_12StatuszokDialog");

    // Layout: buttons sit south in panel and kozepPanel sits in the centre. kozepPanel in turn
    // holds felsoPanel north, the scrolling grid in the centre and alsoPanel south, which are the
    // slots the two setter methods swap.
    panel.setLayout(new BorderLayout());

    gombPanel.add(buttonVissza);

    panel.add(gombPanel, "South");

    kozepPanel.setLayout(new BorderLayout());

    table.setModel(model);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, "Center");

    kozepPanel.add(alsoPanel, "South");

    uzenetLabel.setText("A bedolgozás megtörtént!");
    felsoPanel.add(uzenetLabel);

    kozepPanel.add(felsoPanel, "North");

    panel.add(kozepPanel, "Center");

    getContentPane().add(panel, "Center");

    // pack is followed by a fixed 400x300 size, so the packed size does not last. The window is
    // centred, for example on a 1920x1080 screen the location is (760, 390).
    pack();

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(400, 300));
    setLocation((screenSize.width- 400)/ 2, (screenSize.height - 300)/ 2);
  }

  //----- Egyéb metódusok ----------------------------------------------------

  /**
   * Létrehozza a modellt.
   */
  public  void createModel()
  {
    // These internal names must match the SQL select list, tetel_statusz and the count alias db,
    // for values to land in the right columns.
    model.setInternalColumnNames(new String[]
    {
        "tetel_statusz", "db"
    });
    model.setColumnCount(2);
    model.addColumnName("Tétel státusz kód");
    model.addColumnName("Mennyiség");
    model.setAllColumnClasses(Object.class);
    model.setMaxRows(10);
    model.setPageSize(5);
    model.setQueryClient(new JdvQueryClient());
  }
  

  
  
  /**
   * Elindítja a tételstátuszok betöltését.
   */
  public void setValues()
  {
    startLoad();
  }

  //----- JdvQueryTableModel események kezelése ------------------------------

  /**
   * Elindítja a minta betöltését.
   */
  private void startLoad()
  {
    // Clearing first stops a previous result from remaining visible. When the parent frame is not
    // a BSZJ_12, nothing is loaded and the model stays empty.
    model.clear();
    if (getParentFrame() instanceof BSZJ_12)
    {
      BSZJ_12 p=(BSZJ_12)getParentFrame();
      // The bik id is concatenated into the SQL text. For a bik id of 42 the query becomes select
      // tetel_statusz,count(*) db from taj_bsj_tetel_adatok_v where bik_id=42 group by
      // tetel_statusz.
      model.setSql(sqlBase+" where bik_id="+p.getBikId() + sqlGroupBy);
      // The table stays disabled until hitsLoaded sees a non-empty result.
      table.setEnabled(false);
      model.loadHits();
    }
  }

  /**
   * A találatok betöltődésének kezelése.
   */
  public void hitsLoaded(JdvQueryEvent e)
  {
    // The source check keeps this listener from reacting to load events of any other model.
    if ((JdvQueryTableModel) e.getSource() == model)
    {
      if (model.getRowCount() == 0)
      {
        // With no rows the table is left disabled and message 1001 is shown instead.
        JdvMessage.errorMsg(this, 1001);
      }
      else
      {
        table.setEnabled(true);
        table.requestFocus();
      }
    }
  }
  
  /**
   * The old top panel is replaced by the new one in kozepPanel, followed by a re-layout of kozepPanel.
   */
  public void setFelsoPanel(JdvPanel ujFelsoPanel)
  {
    kozepPanel.remove(felsoPanel);
    felsoPanel=ujFelsoPanel;
    kozepPanel.add(felsoPanel, "North");
    kozepPanel.revalidate();
    kozepPanel.repaint();
    
  }
  
  /**
   * Replaces the bottom slot under the grid. As with the top panel, revalidate recomputes the
   * BorderLayout after the swap and repaint redraws the area the old panel used to occupy.
   */
  public void setAlsoPanel(JdvPanel ujAlsoPanel)
  {
    kozepPanel.remove(alsoPanel);
    alsoPanel=ujAlsoPanel;
    kozepPanel.add(alsoPanel, "South");
    kozepPanel.revalidate();
    kozepPanel.repaint();
    
  }
}

/*
 * Shows how many users are logged in to each application, per administrative body, in a read-only
 * table, together with the overall total. The constructor sets up a three-column query table
 * model, builds a fixed-position layout and starts the first load; the refresh button runs the
 * same load again. The query client reports back through hitsLoaded, which sums the per-row counts
 * into the total field, or shows message 1001 when nothing came back. Each load first resets the
 * total to "0", so the sum of the previous load is not shown while the new query runs.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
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
import pelrerio.krt.gui.KrtFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF02_4 extends KrtFrame
        implements JdvQueryListener, ActionListener {

    private static final Category log = Category.getInstance(URF02_4.class);
    JdvQueryTableModel dataModel = new JdvQueryTableModel();

    /**
     * Counts users per application and body: it joins applications to user-application links
     * flagged as logged in ('I'), then to users and to the body table. Applications whose
     * AKT_FELHASZNALO is 0 are left out, and the grouping yields one row for each application and
     * body pair with logged-in users.
     */
    public static final String alkSelect = "select a.MEGNEVEZES  ,count(d.MEP_NEV) as FELSZAM " +
                                ",d.MEP_NEV from KRT_ALKALMAZASOK a, KRT_FELHASZNALO_ALKALMAZASOK b, " +
                                " KRT_FELHASZNALOK c, TAJ_KOD_MEPEK d where a.AKT_FELHASZNALO <> 0 and a.ID = b.ALK_ID and " +
                                " b.FEL_ID = c.ID and " +
                                " b.BEJELENTKEZVE_BOO = 'I' and c.MEP_ID = d.ID " +
                                "group by a.MEGNEVEZES, d.MEP_NEV";

    private JdvConstField felhasznaloConstField;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvButtonHelp sugoButtonHelp;
    private JdvButtonVissza jdvButtonVissza;
    private JdvLabel osszesLabel;
    private JdvButton frissitjdvButton;
    private JdvScrollPane jdvScrollPane1;
    private JdvLabel felhasznaloLabel;
    private JdvPanel jdvPanel9;
    private JdvTable jdvTable;

    public URF02_4() {
        dataModel.setColumnCount(3);
        // The internal names follow the order of the select list (name, count, body); hitsLoaded
        // reads the count by index 1.
        dataModel.setInternalColumnNames(new String[] {
                                         "megnevezes",
                                         "felszam",
                                         "mep_nev"});
        dataModel.addColumnName("Alkalmazás");
        dataModel.addColumnName("Felhasználók száma");
        dataModel.addColumnName("Igazgatási szerv");
        dataModel.setAllColumnClasses(Object.class);
        // Loads at most 1000 rows, fetched 500 per page.
        dataModel.setMaxRows(1000);
        dataModel.setPageSize(500);

        dataModel.setQueryClient(new JdvQueryClient());
        dataModel.addQueryListener(this);
        initComponents();
        // Adds the frame's first key listener to the table as well, so keys pressed while the
        // table has focus reach the frame's handler; ls[0] requires the frame to have at least one
        // key listener registered.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        jdvTable.addKeyListener(ls[0]);
        jdvTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jdvTable.getColumnModel().getColumn(0).setPreferredWidth(310);
        jdvTable.getColumnModel().getColumn(1).setPreferredWidth(170);
        jdvTable.getColumnModel().getColumn(2).setPreferredWidth(280);

        // Right-aligns the user-count column and renders a null cell as an empty string instead of
        // the text "null".
        DefaultTableCellRenderer right_string_renderer = new DefaultTableCellRenderer(){
          public void setValue(Object value){
            setText((value == null) ? "" : value.toString());
          }
        };
            right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            jdvTable.getColumnModel().getColumn(1).setCellRenderer(right_string_renderer);

        // getName() returns "URF02_4" only because initComponents has already set the name, so
        // this call must come after it.
        jdvStatusBarPanel1.setFrame(getName());
        jdvStatusBarPanel1.registerJTable(jdvTable);
        frissitjdvButton.addActionListener(this);
        dataModelLoadHits();
    }


     /**
      * Acts only on events from this frame's own model. Every cell in column 1 must parse as an
      * int; for example, counts 3, 5 and 2 give a total of 10.
      */
     public void hitsLoaded(JdvQueryEvent e) {
    JdvQueryTableModel pereProgramok = (JdvQueryTableModel) e.getSource();
        if (pereProgramok == dataModel) {
            if (dataModel.getRowCount() > 0) {
                int felhasznalok = 0;
                for (int i = 0; i < dataModel.getRowCount(); i++) {
                   felhasznalok += Integer.parseInt(dataModel.getValueAt(i,1).toString());
                }
                felhasznaloConstField.setText(Integer.toString(felhasznalok));
            } else {
                JdvMessage.errorMsg(this, 1001);
            }
        }
    }

    /**
     * Starts an asynchronous load; the rows and the total arrive later through hitsLoaded.
     */
    private void dataModelLoadHits(){

        felhasznaloConstField.setText("0");
        dataModel.setSql(alkSelect);
        dataModel.loadHits();
    }

    /**
     * With the null layout, every component is placed by setBounds. The 800x600 setSize overrides
     * the pack() size, and the window is centred, e.g. at (560, 240) on a 1920x1080 screen.
     */
    private void initComponents(){
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel9 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        jdvTable = new JdvTable();
        frissitjdvButton = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        sugoButtonHelp = new JdvButtonHelp();
        osszesLabel = new JdvLabel();
        felhasznaloConstField = new JdvConstField();
        felhasznaloLabel = new JdvLabel();
        
        setTitle("Aktív alkalmazások monitorozása");
        setName("URF02_4");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);
        jdvPanel9.setLayout(null);
        
        jdvTable.setModel(dataModel);
        jdvTable.setPreferredScrollableViewportSize(new Dimension(700, 110));
        jdvScrollPane1.setViewportView(jdvTable);
        jdvPanel9.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(13, 10, 760, 390);
        
        frissitjdvButton.setMnemonic('F');
        frissitjdvButton.setText("Frissít");
        frissitjdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        jdvPanel9.add(frissitjdvButton);
        frissitjdvButton.setBounds(270, 480, 80, 25);
        
        jdvPanel9.add(jdvButtonVissza);
        jdvButtonVissza.setBounds(380, 480, 80, 25);
        
        jdvPanel9.add(sugoButtonHelp);
        sugoButtonHelp.setBounds(490, 480, 70, 25);
        
        osszesLabel.setText("Összesen bejelentkezett");
        jdvPanel9.add(osszesLabel);
        osszesLabel.setBounds(170, 410, 153, 20);
        
        felhasznaloConstField.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvPanel9.add(felhasznaloConstField);
        felhasznaloConstField.setBounds(330, 410, 160, 25);
        
        felhasznaloLabel.setText("felhasználó");
        jdvPanel9.add(felhasznaloLabel);
        felhasznaloLabel.setBounds(500, 410, 71, 20);
        
        getContentPane().add(jdvPanel9, BorderLayout.CENTER);
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }


    /**
     * Switches the frame to the search-started operation before reloading.
     */
    private void frissitjdvButtonActionPerformed(ActionEvent evt) {
        setOperation(OPERATION_KERESIND);
        dataModelLoadHits();
    }

     public void actionPerformed(ActionEvent evt){
        // Only the refresh button is registered with this listener here, so this is the single
        // command handled.
        if( evt.getActionCommand() == frissitjdvButton.getActionCommand() ) {
            frissitjdvButtonActionPerformed(evt);
        }
    }

}

/*
 * Swing frame that lets a user search the NAV search requests stored in TAJ_BSJ_NAV_UZENET_KERESEK
 * and browse the hits in a paged table. The constructor runs in a fixed order: the query model
 * gets its columns first, then the widgets are built and the table is bound to that model, then
 * column widths, listeners and the type combo box query are set up. Pressing Keres checks that an
 * iktatószám or the own-requests box is given, builds the SQL from those fields and the chosen
 * type, and starts loading; hitsLoaded reports an empty result. Row selection is tracked in
 * selectedRow.
 */
package pelrerio.ta2.bszjnav.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JFileChooser;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * BSZJ71
 *
 * Leírás: NAV jelentés keresés napló
 *
 */
public class BSZJ71 extends KrtMenuModulFrame
        implements ActionListener, JdvQueryListener, ListSelectionListener {

    /**
     * Logger; in the code shown here it only traces the combo box query text at debug level.
     */
    private static final Category log = Category.getInstance(BSZJ71.class);


    /* A NAV felé indított keresési kérések listája.
     */
    private JdvQueryTableModel navUzenetekModel = new JdvQueryTableModel();
    /**
     * Remote-call stub; KeresesBfClient shows how each call is packed into a request.
     */
    private KeresesBfClient keresesBf = new KeresesBfClient();
    /**
     * Index of the first selected table row, kept up to date by valueChanged; it starts at 0 by
     * the Java field default and becomes -1 when the selection is cleared.
     */
    private int selectedRow;

    /**
     * Creates new form BSZJ71
     */
    public BSZJ71() {
        // Order matters: the model must already have its eight columns when initComponents hands
        // it to the table, and afterInitComponents then sizes columns 0 to 7, which would throw on
        // an empty column model.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
        statusBarPanel.setFrame(getName());
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jSeparator2 = new JSeparator();
        jdvLabel8 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvTextField1 = new JdvTextField();
        jdvCheckBox1 = new JdvCheckBox();
        adlapTipusComboBox = new JdvQueryComboBox();
        gridScrollPane = new JdvScrollPane();
        navUzenetekTable = new JdvTable();
        buttonPanel = new JdvPanel();
        keresButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("NAV jelentés keresés napló");
        setName("BSZJ71");
        foPanel.setLayout(new BorderLayout());

        adatPanel.setLayout(new BorderLayout());

        // Null layout, so every child below is placed with absolute setBounds; the preferred
        // height of 210 is what BorderLayout.NORTH gives this panel, which keeps the separator at
        // y=175 and the result heading at y=185 visible.
        felsoPanel.setPreferredSize(new Dimension(792, 210));
        felsoPanel.setLayout(null);

        jdvLabel1.setText("NAV iktatószám:");
        felsoPanel.add(jdvLabel1);
        jdvLabel1.setBounds(30, 50, 120, 19);

        jdvLabel2.setText("Lekérdezési feltételek megadása");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(jdvLabel2);
        jdvLabel2.setBounds(20, 10, 320, 19);

        felsoPanel.add(jSeparator2);
        jSeparator2.setBounds(0, 175, 800, 3);

        jdvLabel8.setText("Lekérdezés eredménye");
        jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(jdvLabel8);
        jdvLabel8.setBounds(30, 185, 320, 19);

        jdvLabel3.setText("NAV adatlap típusa:");
        felsoPanel.add(jdvLabel3);
        jdvLabel3.setBounds(30, 100, 130, 19);

        jdvTextField1.setOnlyNumber(true);
        jdvTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvTextField1ActionPerformed(evt);
            }
        });

        felsoPanel.add(jdvTextField1);
        jdvTextField1.setBounds(170, 50, 150, 25);

        jdvCheckBox1.setText("Csak a saját kéréseim látszódjanak");
        jdvCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvCheckBox1ActionPerformed(evt);
            }
        });

        felsoPanel.add(jdvCheckBox1);
        jdvCheckBox1.setBounds(360, 50, 290, 27);

        adlapTipusComboBox.setPreferredSize(new Dimension(390, 25));
        felsoPanel.add(adlapTipusComboBox);
        adlapTipusComboBox.setBounds(170, 100, 150, 25);

        adatPanel.add(felsoPanel, BorderLayout.NORTH);

        // The model was configured in beforeInitComponents, so the table takes its eight columns
        // and headers from it here.
        navUzenetekTable.setModel(navUzenetekModel);
        gridScrollPane.setViewportView(navUzenetekTable);

        adatPanel.add(gridScrollPane, BorderLayout.CENTER);

        foPanel.add(adatPanel, BorderLayout.CENTER);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new Dimension(90, 25));
        // The frame itself handles this button; actionPerformed recognises it by comparing action
        // commands.
        keresButton.addActionListener(this);

        buttonPanel.add(keresButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        // Centres the 800x600 window: on a 1920x1080 screen the origin is ((1920-800)/2,
        // (1080-600)/2) = (560, 240); on a screen narrower than 800 the x value goes negative.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }//GEN-END:initComponents

  private void jdvTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvTextField1ActionPerformed
  }//GEN-LAST:event_jdvTextField1ActionPerformed

  private void jdvCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvCheckBox1ActionPerformed
  }//GEN-LAST:event_jdvCheckBox1ActionPerformed

  /**
  * Inicializálás az initComponents metódus előtt.
  */
    private void beforeInitComponents() {
        createnavUzenetekModel();        
    }

  /**
  * Inicializálás az initComponents metódus után.
  */
    private void afterInitComponents() {
        initnavUzenetekTable();
        // Starts loading the type combo box; its selected text is later used as adatlap_tipusa in
        // the search SQL.
        initAdlapComboBox();
        statusBarPanel.setFrame(getName());
        statusBarPanel.registerJTable(navUzenetekTable);
    }

    /**
     * Összeállítja az SQL lekérdezést, amely üzeneteket listázza ki.
     */
    private String getSqlNavUzenetek()
    {
        // Builds the statement by concatenation; "where 1 = 1" lets every optional condition begin
        // with "and". Filling only the iktatószám filters by it and the chosen type, ticking only
        // the own-requests box filters by the current user's id and the type, and with both all
        // conditions are combined and the type test appears twice.
        StringBuffer sb = new StringBuffer();
        sb.append(" select t.adatlap_tipusa ");
        sb.append("       ,t.apeh_iktatoszam ");
        sb.append("       ,t.kell_ujrakeres ");
        sb.append("       ,t.talalat_eredmenye ");
        sb.append("       ,t.nav_keres_idopontja ");
        sb.append("       ,t.nav_valasz_idopontja ");
        sb.append("       ,t.nav_valasz_eredmeny ");
        // The eight selected columns, in this order and with these names upper-cased, are the
        // internal column names set in createnavUzenetekModel.
        sb.append("       ,taj_krt.felhasznalo(t.letrehozo) lekerdezo_id ");
        sb.append(" from   TAJ_BSJ_NAV_UZENET_KERESEK t ");
        sb.append(" where  1 = 1 ");
        if (!"".equals(jdvTextField1.getText())) {
            // Text values go through sqlString so that an apostrophe in the input cannot end the
            // literal early.
            sb.append("   and t.apeh_iktatoszam = '"+ sqlString(jdvTextField1.getText()) + "'");
            sb.append("   and t.adatlap_tipusa = '"+ sqlString(adlapTipusComboBox.getText()) + "'");
        }
        if (jdvCheckBox1.isSelected()) {
            sb.append("   and t.letrehozo = '"+ JdvClientSystem.getAktualisFelhasznalo().getId() + "'");
            sb.append("   and t.adatlap_tipusa = '"+ sqlString(adlapTipusComboBox.getText()) + "'");
        }
        sb.append(" order by id  ");
        return sb.toString();
    }

    /**
     * Az SQL szövegliterálba kerülő értékben megduplázza az aposztrófokat.
     */
    private static String sqlString(String value) {
        // Doubling apostrophes: it's becomes it''s, which SQL reads back as it's; null stays null.
        return value == null ? null : value.replace("'", "''");
    }
    
    private void createnavUzenetekModel() {

        // The display names below are added in the same order as these internal names, so position
        // i in each list describes the same column.
        navUzenetekModel.setInternalColumnNames(new String[]{
              "ADATLAP_TIPUSA"
            , "APEH_IKTATOSZAM"
            , "KELL_UJRAKERES"
            , "TALALAT_EREDMENYE"
            , "NAV_KERES_IDOPONTJA"
            , "NAV_VALASZ_IDOPONTJA"
            , "NAV_VALASZ_EREDMENY"
            , "LEKERDEZO_ID"
        });

        navUzenetekModel.setColumnCount(8);
        navUzenetekModel.addColumnName("Jelentés típusa");
        navUzenetekModel.addColumnName("NAV iktatószám");
        navUzenetekModel.addColumnName("Volt NAV újrakérés");
        navUzenetekModel.addColumnName("Keresés eredménye");
        navUzenetekModel.addColumnName("NAV újrakérés ideje");
        navUzenetekModel.addColumnName("NAV válasz ideje");
        navUzenetekModel.addColumnName("NAV válasz eredménye");
        navUzenetekModel.addColumnName("Lekérdező felhasználó");

        // Every column is typed Object, so the table shows each value with the default renderer
        // for Object.
        navUzenetekModel.setAllColumnClasses(Object.class);
        navUzenetekModel.setMaxRows(1000);
        navUzenetekModel.setPageSize(50);
        navUzenetekModel.setQueryClient(new JdvQueryClient());
        // Registers the frame for hitsLoaded, which checks the result once loading ends.
        navUzenetekModel.addQueryListener(this);
    }

    private void initnavUzenetekTable() {
        statusBarPanel.registerJTable(navUzenetekTable);

        // Adds the frame's first KeyListener to the table so the same key handling works while the
        // table has focus; the frame must already have at least one, otherwise index 0 throws
        // ArrayIndexOutOfBoundsException.
        KeyListener[] ls = getListeners(KeyListener.class);
        navUzenetekTable.addKeyListener(ls[0]);

        // The widths total 120+120+4*150+2*250 = 1340 pixels, more than the 800-pixel window; with
        // AUTO_RESIZE_OFF the columns keep these widths and the table scrolls horizontally in its
        // scroll pane.
        navUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(120);
        navUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(120);
        navUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(150);
        navUzenetekTable.getColumnModel().getColumn(3).setPreferredWidth(150);
        navUzenetekTable.getColumnModel().getColumn(4).setPreferredWidth(150);
        navUzenetekTable.getColumnModel().getColumn(5).setPreferredWidth(150);
        navUzenetekTable.getColumnModel().getColumn(6).setPreferredWidth(250);
        navUzenetekTable.getColumnModel().getColumn(7).setPreferredWidth(250);
        navUzenetekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Selection changes go to valueChanged, which stores the selected row index.
        navUzenetekTable.getSelectionModel().addListSelectionListener(this);
    }
    // <editor-fold defaultstate="collapsed" desc=" Event handling actionPerformed ">

    /**
     * Nyomógombok lenyomását kezeli le.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Only the Keres button is wired to this listener in initComponents; any other command
        // falls through without action.
        String command = actionEvent.getActionCommand();

        if (command.equals(keresButton.getActionCommand())) {
            clickKeres();
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc=" JdvQuery side ">
    public void hitsLoaded(JdvQueryEvent e) {
        // Clears the loading message shown by clickKeres before reporting anything.
        JdvMessage.clearMessage();

        // The cast assumes the source is a JdvQueryTableModel; in this frame only navUzenetekModel
        // registers it as a query listener.
        if (((JdvQueryTableModel) e.getSource()) == navUzenetekModel) {
            if (navUzenetekModel.getRowCount() == 0) {
                // An empty result is reported with message number 1001 in addition to the empty
                // table.
                JdvMessage.errorMsg(this, 1001);
            }
        }
    }
    //</editor-fold>
    private void clickKeres() {
        // validFrame requires at least one criterion, so a search with neither an iktatószám nor
        // the own-requests box never reaches the database.
        if (!validFrame()) {
            JdvMessage.infoMsg(this, "Nincsenek a keresési feltételek kitöltve");
        } else {
            // The SQL is rebuilt from the current field values on each click, so edits to the
            // fields take effect only at the next search.
            navUzenetekModel.setSql(getSqlNavUzenetek());
            JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
            navUzenetekModel.loadHits();
        }
    }
    
    public void valueChanged(ListSelectionEvent e) {
        // Skips the intermediate events fired while a selection is still being dragged; only the
        // final one is recorded.
        if (e.getValueIsAdjusting()) {
            return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // getMinSelectionIndex returns the first selected row, or -1 when nothing is selected.
        selectedRow = lsm.getMinSelectionIndex();
    }
    
    private void clickXmlLetoltes() {
        BigDecimal uzenetID = new BigDecimal(1);
        if (selectedRow == -1) {
            selectedRow = 0;
        }
        uzenetID = (BigDecimal) navUzenetekModel.getValueAt(selectedRow, "ID");
        byte[] b = null;
        try {
            // If the download throws, the exception is printed and shown, and no save dialog opens.
            b = keresesBf.xmlLetoltes(adlapTipusComboBox.getText(), JdvClientSystem.getAktualisFelhasznalo().getId(), uzenetID);
        } catch (Exception e) {
            e.printStackTrace();
            JdvMessage.errorMsg(this, e.toString());
            return;
        }
        JFileChooser jfc = new JFileChooser();
        int result = jfc.showSaveDialog(this);
        if (result == JFileChooser.CANCEL_OPTION) {
            return;
        }
        File file = jfc.getSelectedFile();
        BufferedOutputStream bs = null;
        try {
            FileOutputStream fs = new FileOutputStream(file);
            bs = new BufferedOutputStream(fs);
            bs.write(b);
            bs.close();
            bs = null;
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
        if (bs != null) {
            try {
                bs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initAdlapComboBox() {
        StringBuffer sb = new StringBuffer();
        // Fills the type combo box from the code table with codes of group
        // NAV_UZENET_KERES_TIPUSOK that have no validity end date and are approved ('I'). They are
        // ordered by the egyeb column converted to a number, so that column must hold numeric text
        // in every matching row.
        sb.append(" select t.kod ");
        sb.append(" from   krt_kodtarak t ");
        sb.append(" where  t.kcs_kodcsoport = 'NAV_UZENET_KERES_TIPUSOK' ");
        sb.append("   and  t.erv_vege_datum is null ");
        sb.append("   and  t.jovahagyva_boo='I' ");
        sb.append(" order by to_number(t.egyeb) ");
        log.debug("initAdlapComboBox(): " + sb.toString());
        adlapTipusComboBox.setSql(sb.toString());
        adlapTipusComboBox.loadHits();
    }

    private boolean validFrame() {

        try {
            // Any exception thrown while reading the fields is shown to the user and counts as
            // invalid input.
            if ("".equals(jdvTextField1.getText()) && !jdvCheckBox1.isSelected() ){                
                return false;
            }
        } catch (Exception jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
            return false;
        }
        return true;
    }
    

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvPanel adatPanel;
  private JdvQueryComboBox adlapTipusComboBox;
  private JdvPanel buttonPanel;
  private JdvPanel felsoPanel;
  private JdvPanel foPanel;
  private JdvScrollPane gridScrollPane;
  private JSeparator jSeparator2;
  private JdvCheckBox jdvCheckBox1;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel8;
  private JdvTextField jdvTextField1;
  private JdvTable navUzenetekTable;
  private JdvButton keresButton;
  private JdvButtonKilep kilepButton;
  private JdvStatusBarPanel statusBarPanel;
  // End of variables declaration//GEN-END:variables

}

/*
 * Shows, for one TAJ number, the rows of taj_bsj_jgv_valt_ertesitesek in a paged table, and lets
 * the user open the stored PDF of a processed row. The constructor first configures the query
 * model, then builds the Swing layout around it, then sizes the table columns. Clicks on the three
 * buttons all arrive in actionPerformed. Keres validates the field, copies it into tajSzam, builds
 * the SQL and loads hits, after which hitsLoaded reports an empty result. The download button
 * fetches bytes through Kereses09BfClient into a file and opens it, and TAJ keresés opens a TAJ101
 * child frame and copies tajSzam back into the field when that frame closes.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvButton;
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
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj09.client.Kereses09BfClient;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Lekérdezési ablak az Ügyfélkapura küldött jogviszony változás értesítések megtekintéséhez
 */
public class TAJ241 extends KrtMenuModulFrame  implements ActionListener, JdvQueryListener, ListSelectionListener, LekerdezesInterface {
    private static final Category log = Category.getInstance(TAJ241.class);
    
    private JdvQueryTableModel ertesitesekModel = new JdvQueryTableModel();
    private Kereses09BfClient kereses09Bf = new Kereses09BfClient();
    
    /** Creates new form TAJ241 */
    public TAJ241() {
        // The order matters: the model must have its columns and query client before
        // initComponents hands it to the table, and initErtesitesekTable can only size columns
        // once the table holds that model.
        beforeInitComponents();
        
        initComponents();
        
        afterInitComponents();
    }
    
    private JdvPanel adatPanel;
    private JdvPanel buttonPanel;
    private JdvButton ertLetoltesButton;
    private JdvTable ertesitesekTable;
    private JdvPanel felsoPanel;
    private JdvPanel foPanel;
    private JdvScrollPane gridScrollPane;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel8;
    private JdvButton keresButton;
    private JdvButtonKilep kilepButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvButton tajKeresesButton;
    private JdvTextField tajSzamField;

    private void initComponents() {
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        tajSzamField = new JdvTextField();
        tajKeresesButton = new JdvButton();
        gridScrollPane = new JdvScrollPane();
        ertesitesekTable = new JdvTable();
        buttonPanel = new JdvPanel();
        keresButton = new JdvButton();
        ertLetoltesButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("Ügyfélkapura küldött jogviszony változás értesítések megtekintése");
        setName("TAJ241");

        foPanel.setLayout(new BorderLayout());

        adatPanel.setLayout(new BorderLayout());

        // With a null layout every child is placed by its own setBounds call, so the preferred
        // size of 792 by 160 is what reserves the north area of adatPanel.
        felsoPanel.setPreferredSize(new Dimension(792, 160));
        felsoPanel.setLayout(null);
        jdvLabel1.setText("TAJ szám");
        felsoPanel.add(jdvLabel1);
        jdvLabel1.setBounds(30, 50, 120, 19);

        jdvLabel2.setText("Lekérdezési feltételek megadása");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
        felsoPanel.add(jdvLabel2);
        jdvLabel2.setBounds(20, 10, 320, 19);

        jdvLabel8.setText("Lekérdezés eredménye");
        jdvLabel8.setFont(new Font("SansSerif", Font.BOLD, 14)); // NOI18N
        felsoPanel.add(jdvLabel8);
        jdvLabel8.setBounds(20, 130, 320, 20);

        tajSzamField.setMaxNrOfChars(9);
        tajSzamField.setOnlyNumber(true);
        tajSzamField.setPreferredSize(new Dimension(100, 24));
        felsoPanel.add(tajSzamField);
        tajSzamField.setBounds(100, 50, 100, 24);

        tajKeresesButton.setMnemonic('T');
        tajKeresesButton.setText("TAJ keresés");
        tajKeresesButton.setPreferredSize(new Dimension(103, 25));
        tajKeresesButton.addActionListener(this);
        felsoPanel.add(tajKeresesButton);
        tajKeresesButton.setBounds(220, 50, 110, 25);

        adatPanel.add(felsoPanel, BorderLayout.NORTH);

        ertesitesekTable.setModel(ertesitesekModel);
        gridScrollPane.setViewportView(ertesitesekTable);

        adatPanel.add(gridScrollPane, BorderLayout.CENTER);

        foPanel.add(adatPanel, BorderLayout.CENTER);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new Dimension(90, 25));
        keresButton.addActionListener(this);
        buttonPanel.add(keresButton);

        ertLetoltesButton.setMnemonic('J');
        ertLetoltesButton.setText("Értesítés letöltése");
        ertLetoltesButton.setPreferredSize(new Dimension(170, 25));
        ertLetoltesButton.addActionListener(this);
        // This frame's actionPerformed already routes the click to clickErtLetoltes, which does
        // the download; this second listener calls ertLetoltesButtonActionPerformed, whose body is
        // empty.
        ertLetoltesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ertLetoltesButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(ertLetoltesButton);
        buttonPanel.add(kilepButton);
        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
        // Set the ablak position in the middle of the screen
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 600 window: on a 1920 by 1080 screen x is (1920-800)/2 = 560 and y is
        // (1080-600)/2 = 240.
        this.setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    private void ertLetoltesButtonActionPerformed(ActionEvent evt) {
    }

    private void beforeInitComponents() {
        createErtesitesekModel();
    }
    
    private void afterInitComponents() {
        initErtesitesekTable();
        
        statusBarPanel.setFrame(this.getName());
        statusBarPanel.registerJTable(ertesitesekTable);
    }
 

    
    // Az értesítések lekérdezés SELECT parancs
    private String getSqlErtesitesek() {
        StringBuffer sb = new StringBuffer();

        // decode turns the stored status code into its Hungarian label for column 0; the raw code
        // is selected again as the last column so that clickErtLetoltes can test it.
        sb.append(" select decode(t.feldolgozas_statusz,'RG','Feldolgozásra vár' ");
        sb.append("                                    ,'FT','Feldolgozás alatt' ");
        sb.append("                                    ,'FH','Feldolgozás hibás' ");
        sb.append("                                    ,'FK','Feldolgozás kész') ");
        sb.append("       ,t.taj_szam ");
        // nvl2 shows the fixed sent text when ertesites_kikuldes_id is set, and otherwise the
        // stored error text of the row.
        sb.append("       ,nvl2(t.ertesites_kikuldes_id,'Értesítés elküldve',t.hiba) as ertesites_allapot ");
        sb.append("       ,t.apeh_iktatoszam ");
        sb.append("       ,t.bejelento_foglalkoztato ");
        // Scalar subquery for the employer name, matched on the registration number; it yields
        // null when no employer matches.
        sb.append("       ,(select f.megnevezes from foglalk_foglalkoztatok_view f where f.NYILV_SZAM = t.bejelento_foglalkoztato) as fogl_nev ");
        sb.append("       ,t.jgc_jogcimkod ");
        sb.append("       ,to_char(t.jgv_kezdet_datum,'yyyy.mm.dd.') as jgv_kezdet_datum ");
        sb.append("       ,t.id,t.feldolgozas_statusz  ");
        sb.append(" from   taj_bsj_jgv_valt_ertesitesek t ");
        sb.append("        left join ");
        sb.append("        taj_szm_szemelyek s ");
        sb.append("        on t.taj_szam = s.taj ");
        // 1 = 1 lets each further condition start with and.
        sb.append(" where  1 = 1 ");
        // Az aposztrófok megduplázása, hogy a TAJ szám ne törhesse meg az SQL literált
        String tajSzamSql = tajSzam == null ? null : tajSzam.replace("'", "''");
        // Apostrophes are doubled first, so 12'3 becomes 12''3 inside the literal; a null tajSzam
        // is concatenated as the text null, giving t.taj_szam = 'null'.
        sb.append(" and t.taj_szam = '"+tajSzamSql+"'");
        
        return sb.toString();
    }
    
    // Az ertesitesekModel létrehozása
    private void createErtesitesekModel() { 
        // The nine internal names follow the select list by position up to ID; the tenth select
        // column, the raw status code, has no name here but is read by index 9 in
        // clickErtLetoltes.
        ertesitesekModel.setInternalColumnNames(new String[] {"FELDOLGOZAS_STATUSZ","TAJ_SZAM", "ERTESITES_ALLAPOT", "APEH_IKTATOSZAM",
                                                             "BEJELENTO_FOGLALKOZTATO", "FOGL_NEV", "JGC_JOGCIMKOD", "JGV_KEZDET_DATUM", "ID"});
        ertesitesekModel.setColumnCount(8); // Csak a nem rejtett mezőkkel számolunk
        ertesitesekModel.addColumnName("Feldolgozás állapot");
        ertesitesekModel.addColumnName("TAJ szám");
        ertesitesekModel.addColumnName("Értesítés állapota"); 
        ertesitesekModel.addColumnName("NAV iktatószám");
        ertesitesekModel.addColumnName("Nyilvántartási szám");
        ertesitesekModel.addColumnName("Foglalkoztató megnevezése");
        ertesitesekModel.addColumnName("Jogcímkód");
        ertesitesekModel.addColumnName("Jogosultság kezdet dátum");
        ertesitesekModel.addColumnName("ID");

        ertesitesekModel.setAllColumnClasses(java.lang.Object.class);
        ertesitesekModel.setMaxRows(1000);
        ertesitesekModel.setPageSize(50);
        ertesitesekModel.setQueryClient(new JdvQueryClient());
        ertesitesekModel.addQueryListener(this);        
    }

    //ertesitesekTable megjelenitese
    private void initErtesitesekTable() {
        // Az ablak KeyListener-ének csatolása a táblához:
        KeyListener[] ls = this.getListeners(KeyListener.class);
        // Forwards keys pressed in the table to the frame's first KeyListener; this requires at
        // least one to be registered on the frame already, since ls[0] is read without a length
        // check.
        ertesitesekTable.addKeyListener(ls[0]);

        // Only columns 0 to 7 get widths, matching the eight counted columns; together they are
        // 1310 pixels, wider than the 800 pixel window.
        ertesitesekTable.getColumnModel().getColumn(0).setPreferredWidth(160);  // Feldolgozás állapot
        ertesitesekTable.getColumnModel().getColumn(1).setPreferredWidth(120);  // TAJ szám
        ertesitesekTable.getColumnModel().getColumn(2).setPreferredWidth(220);  // Értesítés állapota
        ertesitesekTable.getColumnModel().getColumn(3).setPreferredWidth(120);  // NAV iktatószám
        ertesitesekTable.getColumnModel().getColumn(4).setPreferredWidth(160);  // Nyilvántartási szám
        ertesitesekTable.getColumnModel().getColumn(5).setPreferredWidth(250);  // Foglalkoztató megnevezése
        ertesitesekTable.getColumnModel().getColumn(6).setPreferredWidth(100);  // Jogcímkód
        ertesitesekTable.getColumnModel().getColumn(7).setPreferredWidth(180);  // Jogosultság kezdet dátum
        
        // With auto resize off those widths are kept as set, so the scroll pane scrolls
        // horizontally instead of squeezing the columns.
        ertesitesekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    public void actionPerformed(ActionEvent actionEvent) {
        // Routing compares the event's command with each button's command, so the three buttons
        // must keep distinct commands, or a click would run the first matching branch.
        String command = actionEvent.getActionCommand();
        log.info(command);
        
        // A keres gomb megnyomásának a hatása
        // Újratölti a táblát
        if (command.equals(keresButton.getActionCommand()) ) {
            clickKeres();
        // A listából kiválasztott értesítés letöltése     
        } else if (command.equals(ertLetoltesButton.getActionCommand())) {
            clickErtLetoltes();
        // A TAJ szám keresés indításának gombja
        } else if (command.equals(tajKeresesButton.getActionCommand())) {
            clickTajKereses();
        }
    }

    // Lekérdezési esemény ellenőrzés (nincs talalat)
    public void hitsLoaded(JdvQueryEvent e) {
        // Always clears the message first, which removes the progress notice shown by clickKeres
        // even when rows were found.
        JdvMessage.clearMessage();

        // Only this frame's own model with zero rows leads to the not-found notice; a failure
        // while showing it is only printed.
        if ((JdvQueryTableModel)e.getSource() == ertesitesekModel && ertesitesekModel.getRowCount() == 0) {
            try {
                JdvMessage.infoMsg(this,"Nem található értesítés a megadott TAJ számhoz");      
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    // Az adatok lekérdezése az adatbázisból
    private void clickKeres() {
        // An empty field stops the search before tajSzam or the SQL change, so the previous result
        // stays in the table.
        if (!validFrame()) {
            JdvMessage.infoMsg(this,"Nincs megadva TAJ szám a kereséshez");
            return;
        }
       
        // tajSzam must be set before getSqlErtesitesek runs, because the SQL reads this field
        // rather than taking a parameter.
        tajSzam = tajSzamField.getText();
        ertesitesekModel.setSql(getSqlErtesitesek());
        
        JdvMessage.showMessage(this,"               Az adatok letöltése folyamatban van!              ");        
        // The result is reported back through hitsLoaded, since this frame was added as the
        // model's query listener in createErtesitesekModel.
        ertesitesekModel.loadHits();
    }

    private int selectedRow;
    /**
     * Stores the lowest selected index; clickErtLetoltes overwrites selectedRow from the table
     * itself before using it.
     */
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        selectedRow = lsm.getMinSelectionIndex();
    }

    // A kiválasztott sorban szereplő értesítés megjelenítése pdf-ként
    private void clickErtLetoltes() {
        // Ha nincs kiválasztott sor, az első sort vesszük
        selectedRow = ertesitesekTable.getSelectedRow();
        // With no selection the first row is used; on an empty table row 0 is not below a row
        // count of 0, so the method returns without a message.
        if (selectedRow == -1)
            selectedRow = 0;
        if (selectedRow >= ertesitesekModel.getRowCount())
            return;

        // a sor azonosítójának lekérdezése
        ertesitesId = (BigDecimal)ertesitesekModel.getValueAt(selectedRow,8);

        // Csak feldolgozott (FK) értesítés tölthető le
        String statusz = (String)ertesitesekModel.getValueAt(selectedRow,9); 
        // Index 8 is the ID and index 9 the raw feldolgozas_statusz code, in select order; only
        // the code FK, labelled Feldolgozás kész by the decode, allows the download.
        if (!"FK".equals(statusz)) {
            JdvMessage.infoMsg(this,"A kiválasztott sorhoz nincs letölthető értesítés");
            return;
        }

        // b stays null if the download call throws, since that exception is only printed.
        byte[] b = null;
        try {
            // Lekérdezzük az Értesítések táblából a kiválasztott id-hez tartozó pdf fájlt
            b = kereses09Bf.JgvValtErtesitesLetoltes(ertesitesId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            // Mentjük a pdf fájlt
            FileOutputStream fileOuputStream = new FileOutputStream("C:\\temp\\JGV_valt.pdf");
            fileOuputStream.write(b);
            fileOuputStream.close();
            
            // Majd megnyitjuk a rendszer alapértelmezett pdf-nézőjével
            Desktop desktop = Desktop.getDesktop();
            // Desktop.open hands the file to the application that the operating system associates
            // with it.
            File file = new File("C:\\temp\\JGV_valt.pdf");
            
            desktop.open(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Ellenőrzi hogy meg van-e adva TAJ szám
    private boolean validFrame() {
        // Only an exactly empty text counts as missing; any exception while reading the field is
        // shown as an error and also counts as invalid.
        try {
            if ("".equals(tajSzamField.getText()))
                return false;
        } catch (Exception jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
            return false;
        }
        
        return true;
    }

    //lekérdezés TAJ száma
    private String tajSzam = "";
    /**
     * Identifier of the row last chosen for download, taken from its ID column.
     */
    private BigDecimal ertesitesId;
    
    /**
     * Replaces the TAJ number used by getSqlErtesitesek and by formWindowClosed; a null value
     * makes the next close of the search frame report no hit.
     */
    public void setTajszam(String tajszam) {
        this.tajSzam = tajszam;
    }
    
    // Új TAJ szám keresés indítása
    private void clickTajKereses() {
        // The child frame is created by class name and then cast, so that name must resolve to
        // TAJ101 or the cast fails.
        TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        taj101.setVisible(true);  
        
        // The listener is added after the frame is shown and reacts only to windowClosed, which
        // Swing fires once the child is disposed, not when it is merely hidden.
        taj101.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });
    }
    
    private void formWindowClosed(WindowEvent evt) {
        // Whatever tajSzam holds when the child closes decides the outcome: null means the search
        // found nothing, and any other value, even an unchanged earlier one, is copied into the
        // field.
        if (tajSzam == null) {
            String jdvMessage = "Az indított keresésre nincs találat!";
            JdvMessage.infoMsg(this,jdvMessage);
            return;
        }
        
        tajSzamField.setText(tajSzam);
    }
}

/*
 * Swing screen for predecessor-data reprocessing: the user enters a NAV filing number and optional
 * sequence number, a query loads the matching messages into a paged table, and the selected row
 * can be registered for reprocessing. Searching builds SQL from the text fields, hands it to
 * navUzenetekModel and starts loadHits; hitsLoaded reports an empty result. Registration reads
 * status, sequence and ID from the selected row, runs two remote checks through keresesBf, then
 * registers the message and reruns the search so the new state shows. The selection listener keeps
 * selectedRow current for the registration step.
 */
package pelrerio.ta2.bszjjogelod.client;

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
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.math.BigDecimal;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * ujrafeldolgozas
 * 
 */
public class BSZJ75 extends KrtMenuModulFrame implements ActionListener,
      JdvQueryListener, ListSelectionListener
{

   private static final Category log =
         Category.getInstance(BSZJ75.class);

   /**
    * Holds the query result; column positions 1, 3, 4 and 9 are read back by index during
    * registration, so they must stay aligned with the SELECT order.
    */
   private JdvQueryTableModel navUzenetekModel = new JdvQueryTableModel();
   /**
    * Remote client for the predecessor service, used only in the registration flow.
    */
   private KeresesBfClient keresesBf = new KeresesBfClient();

   /**
    * Set from the selection listener; -1 means nothing is selected, which the registration step
    * turns into row 0.
    */
   private int selectedRow;

   /**
    * Creates new form BSZJ75
    */
   public BSZJ75()
   {
      // The model must exist before initComponents attaches it to the table, and
      // afterInitComponents needs the table and status bar already built, so this order is
      // required.
      beforeInitComponents();
      initComponents();
      afterInitComponents();
      statusBarPanel.setFrame(getName());
   }

   // Variables declaration - do not modify
   private JdvPanel adatPanel;
   private JdvTextField barKodSorszamTextField;
   private JdvTextField barKodTextField;
   private JdvPanel buttonPanel;
   private JdvPanel felsoPanel;
   private JdvPanel foPanel;
   private JdvButton foraAllitasButton;
   private JdvScrollPane gridScrollPane;
   private JSeparator jSeparator2;
   private JdvLabel jdvLabel1;
   private JdvLabel jdvLabel2;
   private JdvLabel jdvLabel3;
   private JdvLabel jdvLabel8;
   private JdvButton keresButton;
   private JdvButtonKilep kilepButton;
   private JdvTable navUzenetekTable;
   private JdvStatusBarPanel statusBarPanel;

   // End of variables declaration

   private void initComponents()
   {// GEN-BEGIN:initComponents
      foPanel = new JdvPanel();
      adatPanel = new JdvPanel();
      felsoPanel = new JdvPanel();
      jdvLabel1 = new JdvLabel();
      jdvLabel2 = new JdvLabel();
      jSeparator2 = new JSeparator();
      jdvLabel8 = new JdvLabel();
      jdvLabel3 = new JdvLabel();
      barKodSorszamTextField = new JdvTextField();
      barKodTextField = new JdvTextField();
      gridScrollPane = new JdvScrollPane();
      navUzenetekTable = new JdvTable();
      buttonPanel = new JdvPanel();
      keresButton = new JdvButton();
      foraAllitasButton = new JdvButton();
      kilepButton = new JdvButtonKilep();
      statusBarPanel = new JdvStatusBarPanel();

      setTitle("T1041 jogelőd újrafeldolgozás");
      setName("BSZJ75");
      foPanel.setLayout(new BorderLayout());

      adatPanel.setLayout(new BorderLayout());

      felsoPanel.setPreferredSize(new Dimension(792, 210));
      // With a null layout the panel places children only by the setBounds calls below; the
      // preferred size keeps room for them inside the BorderLayout.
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

      jdvLabel3.setText("NAV iktatószám sorszám");
      felsoPanel.add(jdvLabel3);
      jdvLabel3.setBounds(30, 100, 160, 19);

      barKodSorszamTextField.setOnlyNumber(true);
      barKodSorszamTextField.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent evt)
         {
            barKodSorszamTextFieldActionPerformed(evt);
         }
      });

      felsoPanel.add(barKodSorszamTextField);
      barKodSorszamTextField.setBounds(200, 100, 150, 25);

      barKodTextField.setOnlyNumber(true);
      barKodTextField.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent evt)
         {
            barKodTextFieldActionPerformed(evt);
         }
      });

      felsoPanel.add(barKodTextField);
      barKodTextField.setBounds(200, 50, 150, 25);

      adatPanel.add(felsoPanel, BorderLayout.NORTH);

      // The model was filled with column definitions in beforeInitComponents, so the table picks
      // up its columns here.
      navUzenetekTable.setModel(navUzenetekModel);
      gridScrollPane.setViewportView(navUzenetekTable);

      adatPanel.add(gridScrollPane, BorderLayout.CENTER);

      foPanel.add(adatPanel, BorderLayout.CENTER);

      keresButton.setMnemonic('r');
      keresButton.setText("Keres");
      keresButton.setPreferredSize(new java.awt.Dimension(90, 25));
      // Both buttons are routed through this frame's actionPerformed, which tells them apart by
      // action command.
      keresButton.addActionListener(this);

      buttonPanel.add(keresButton);

      foraAllitasButton.setMnemonic('J');
      foraAllitasButton.setText("Jogelőd adatok újrafeldolgozása");
      foraAllitasButton.setPreferredSize(new Dimension(250, 25));
      foraAllitasButton.addActionListener(this);
      foraAllitasButton.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent evt)
         {
            foraAllitasButtonActionPerformed(evt);
         }
      });

      buttonPanel.add(foraAllitasButton);

      buttonPanel.add(kilepButton);

      foPanel.add(buttonPanel, BorderLayout.SOUTH);

      getContentPane().add(foPanel, BorderLayout.CENTER);

      getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres an 800 by 600 window; on a 1920 by 1080 screen the origin is (1920-800)/2 = 560
      // and (1080-600)/2 = 240.
      setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
   }// GEN-END:initComponents

   private void barKodSorszamTextFieldActionPerformed(ActionEvent evt)
   {
   }

   private void foraAllitasButtonActionPerformed(ActionEvent evt)
   {
   }

   private void barKodTextFieldActionPerformed(ActionEvent evt)
   {
   }

   private void beforeInitComponents()
   {
      // Runs before initComponents so the model is configured by the time the table receives it.
      createnavUzenetekModel();
   }

   private void afterInitComponents()
   {
      initnavUzenetekTable();

      statusBarPanel.setFrame(getName());
      statusBarPanel.registerJTable(navUzenetekTable);
   }

   private String getSqlNavUzenetek()
   {
      // The text fields are read at call time, so the SQL reflects what was typed when Keres was
      // pressed.
      StringBuffer sb = new StringBuffer();
      sb.append(" select  t.letrehozas_ido ");
      sb.append("        ,t.apeh_iktatoszam_sorszam ");
      sb.append("        ,t.tetelszam ");
      // Status codes T and J both show as Feldolgozott; any other value, including null, shows as
      // Nem feldolgozott.
      sb
            .append("        ,decode(t.feldolgozas_statusz,'T','Feldolgozott' ");
      sb
            .append("                                     ,'J','Feldolgozott' ");
      sb
            .append("                                     ,'Nem feldolgozott') as feldolgozas_statusz ");
      sb.append("               ,decode(t.jogelod_feld_sikeres,'I','Igen' ");
      sb
            .append("                                             ,'N','Nem' ");
      sb
            .append("                                                 ,'Nem') as  jogelod_feld_sikeres ");
      // Cuts the text between the JOGEAK tags out of the stored file: the start is the opening tag
      // position plus its 8 characters, the length is closing minus opening position minus 8; with
      // the tags at 100 and 120 it reads 12 bytes from 108.
      sb
            .append("        ,utl_raw.cast_to_varchar2(dbms_lob.substr(t.fajl,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('</JOGEAK>')) - dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGEAK>')) -8  ,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGEAK>'))+8)) as jogeak ");
      // The same extraction for JOGENEV, using 9 for that opening tag's length.
      sb
            .append("        ,utl_raw.cast_to_varchar2(dbms_lob.substr(t.fajl,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('</JOGENEV>')) - dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGENEV>')) -9  ,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGENEV>'))+9)) as jogenev ");
      // Reads the 8 bytes after the 7-character JOGUD tag as yyyymmdd and reformats them as
      // yyyy.mm.dd, so 20240131 would show as 2024.01.31.
      sb
            .append("        ,to_char(to_date(utl_raw.cast_to_varchar2(dbms_lob.substr(t.fajl,8,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGUD>'))+7)),'yyyymmdd'),'yyyy.mm.dd') as jogud ");
      // Same date reformatting for JOGUALD, skipping its 9-character opening tag.
      sb
            .append("        ,to_char(to_date(utl_raw.cast_to_varchar2(dbms_lob.substr(t.fajl,8,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<JOGUALD>'))+9)),'yyyymmdd'),'yyyy.mm.dd') as joguald       ");
      sb.append("        ,id       ");
      sb.append(" from    taj_bsj_uzenetek t ");
      sb.append(" where   t.uzenet_tipus = 'J' ");
      // Keeps only messages whose single byte after the 7-character BEJOG tag is 1.
      sb
            .append("   and   utl_raw.cast_to_varchar2(dbms_lob.substr(t.fajl,1,dbms_lob.instr(t.fajl,utl_raw.cast_to_raw('<BEJOG>'))+7)) = '1' ");
      // Doubling any single quote keeps the entered text inside the SQL string literal.
      sb
            .append("    and  t.apeh_iktatoszam = '" + this.barKodTextField.getText().replace("'", "''") + "' ");

      // és iktatószám_sorszám
      if (!"".equals(barKodSorszamTextField.getText()))
      {
         sb
               .append("    and  t.apeh_iktatoszam_sorszam = '" + this.barKodSorszamTextField.getText().replace("'", "''") + "'");
      }

      // Numeric ordering puts the highest sequence number first; a non-numeric sequence value
      // would make to_number fail in the database.
      sb.append(" order by  to_number(t.apeh_iktatoszam_sorszam) desc ");
      return sb.toString();
   }

   private void createnavUzenetekModel()
   {
      // These internal names match the SQL column aliases one for one, ten in all, ending with ID
      // at index 9.
      navUzenetekModel.setInternalColumnNames(new String[]
      { "LETREHOZAS_IDO", "APEH_IKTATOSZAM_SORSZAM", "TETELSZAM",
            "FELDOLGOZAS_STATUSZ", "JOGELOD_FELD_SIKERES", "JOGEAK",
            "JOGENEV", "JOGUD", "JOGUALD", "ID" });
      navUzenetekModel.setColumnCount(9);
      navUzenetekModel.addColumnName("Beérkezés ideje");
      navUzenetekModel.addColumnName("NAV iktatószám sorszám");
      navUzenetekModel.addColumnName("Tételszám");
      navUzenetekModel.addColumnName("Jelentés feldolgozás státusza");
      navUzenetekModel.addColumnName("Jogelőd adat feldolgozódott?");
      navUzenetekModel.addColumnName("Jogelőd adószáma");
      navUzenetekModel.addColumnName("Jogelőd megnevezése");
      navUzenetekModel.addColumnName("Jogutódlás dátuma");
      navUzenetekModel.addColumnName("Jogutód alakulás dátuma");
      navUzenetekModel.addColumnName("ID");
      navUzenetekModel.setAllColumnClasses(Object.class);

      // max rekord hany
      navUzenetekModel.setMaxRows(100);
      // oldalankenti rekord
      navUzenetekModel.setPageSize(50);

      navUzenetekModel.setQueryClient(new JdvQueryClient());
      // Registering the frame makes hitsLoaded run once each load completes.
      navUzenetekModel.addQueryListener(this);
   }

   private void initnavUzenetekTable()
   {
      statusBarPanel.registerJTable(navUzenetekTable);
      // The frame must already carry at least one KeyListener here; with none, ls[0] throws
      // ArrayIndexOutOfBoundsException.
      KeyListener[] ls = getListeners(KeyListener.class);
      navUzenetekTable.addKeyListener(ls[0]);
      // Widths are set for display columns 0 to 8 only.
      navUzenetekTable.getColumnModel().getColumn(0).setPreferredWidth(140);
      navUzenetekTable.getColumnModel().getColumn(1).setPreferredWidth(170);
      navUzenetekTable.getColumnModel().getColumn(2).setPreferredWidth(80);
      navUzenetekTable.getColumnModel().getColumn(3).setPreferredWidth(200);
      navUzenetekTable.getColumnModel().getColumn(4).setPreferredWidth(200);
      navUzenetekTable.getColumnModel().getColumn(5).setPreferredWidth(130);
      navUzenetekTable.getColumnModel().getColumn(6).setPreferredWidth(200);
      navUzenetekTable.getColumnModel().getColumn(7).setPreferredWidth(150);
      navUzenetekTable.getColumnModel().getColumn(8).setPreferredWidth(170);

      // With auto-resize off the preferred widths hold and the scroll pane scrolls horizontally
      // instead.
      navUzenetekTable.setAutoResizeMode(JdvTable.AUTO_RESIZE_OFF);
      // Feeds valueChanged, which keeps selectedRow current.
      navUzenetekTable.getSelectionModel().addListSelectionListener(this);
   }

   public void actionPerformed(ActionEvent actionEvent)
   {
      String command;

      command = actionEvent.getActionCommand();
      log.info(command);
      // Commands are compared with each button's own action command, so changing a button's
      // command or text keeps the dispatch consistent.
      if (command.equals(keresButton.getActionCommand()))
      {
         clickKeres();
      } else if (command.equals(foraAllitasButton.getActionCommand()))
      {
         clickUjrafeldolgozasraBejegyzes();
      }
   }

   public void hitsLoaded(JdvQueryEvent e)
   {
      // Clears the loading message shown by clickKeres.
      JdvMessage.clearMessage();
      // Only loads of this screen's model are handled.
      if (e.getSource() == this.navUzenetekModel)
      {
         if (navUzenetekModel.getRowCount() == 0)
         {
            JdvMessage.infoMsg(this,
                  "A megadott keresési feltételekre nincs találat!");
         }
      }
   }

   private void clickUjrafeldolgozasraBejegyzes()
   {
      // With no selection the first row is used.
      if (selectedRow == -1)
         selectedRow = 0;
      String alapStatusz = (String) navUzenetekModel
            .getValueAt(selectedRow, 3);
      String jogelodStatusz = (String) navUzenetekModel.getValueAt(
            selectedRow, 4);

      // Example: Nem feldolgozott is rejected; Feldolgozott with Igen is rejected as already
      // closed; only Feldolgozott with Nem goes on.
      if (!"Feldolgozott".equals(alapStatusz))
      {
         JdvMessage
               .errorMsg(this,
                     "Csak feldolgozott jelentés esetén lehet a jogelőd lezárást újraindítani!");
         return;
      } else if ("Feldolgozott".equals(alapStatusz)
            && "Igen".equals(jogelodStatusz))
      {
         JdvMessage.errorMsg(this,
               "A jogelődnél lévő jogviszonyok zárása már megtörtént");
         return;
      }

      // The filing number comes from the text field, while the sequence number comes from the
      // chosen row.
      String barKod = this.barKodTextField.getText();
      String barKodSorszam = (String) navUzenetekModel.getValueAt(selectedRow,
            1);

      String maxFeldSorszam = "";
      // megvizsgáljuk, hogy van-e nagyobb sorszámmal feldolgozott üzenet ehhez a NAV iktatószámhoz
      maxFeldSorszam = nagyobbSorszammalFeldolgozottUzenet(barKod,
            barKodSorszam);
      // A non-empty result means the server found a higher processed sequence number for this
      // filing number, so registration stops.
      if (maxFeldSorszam != null && !"".equals(maxFeldSorszam))
      {
         JdvMessage.errorMsg(this,
               "Ehhez a NAV iktatószámhoz már van nagyobb sorszámmal feldolgozott üzenet. Sorszám: "
                     + maxFeldSorszam + "\nEllenőrizze ezt az üzenetet!");
         return;
      }

      // megvizsgáljuk, hogy be van-e már jegyezve az üzenet újrafeldolgozásra
      try
      {
         // If this check throws, the trace is printed and registration still goes ahead.
         if (keresesBf.vanMarBejegyezve(barKodTextField.getText(), barKodSorszam))
         {
            JdvMessage.errorMsg(this, "Ehhez az üzenethez már van bejegyzett, de még nem újrafeldolgozott bejegyzés!");
            return;
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      BigDecimal uzenetID = new BigDecimal(1);

      if (selectedRow == -1)
         selectedRow = 0;

      // Column 9 carries the ID from the SQL, passed to the server as the message identifier.
      uzenetID = (BigDecimal) navUzenetekModel.getValueAt(selectedRow, 9);
      System.out.println(uzenetID);
      try
      {
         // Any failure is shown to the user and stops before the success message and refresh.
         keresesBf.ujrafeldolgozasraBejegyzes(uzenetID,
               JdvClientSystem.getAktualisFelhasznalo().getId(), barKod,
               barKodSorszam);
      } catch (Exception e)
      {
         e.printStackTrace();
         JdvMessage.errorMsg(this, e.toString());
         return;
      }

      JdvMessage.infoMsg(this, "Újrafeldolgozásra való bejegyzés megtörtént.");
      
      // megjelenítjük az aktuális kereséseket, hogy lássa a bejegyzést 
      clickKeres();
   }

   /**
    * Returns the server's higher processed sequence number, or an empty string when the call
    * throws, which the caller reads as none found.
    */
   private String nagyobbSorszammalFeldolgozottUzenet(String barKod,
         String barKodSorszam)
   {
      String maxSorszam = "";

      try
      {
         maxSorszam = keresesBf.getMaxSorszam(barKod, barKodSorszam);
      } catch (Exception e)
      {
         e.printStackTrace();
      }
      return maxSorszam;
   }

   private void clickKeres()
   {
      // valid adatok megadása
      if (!this.validFrame())
      {
         // Without a filing number no SQL is built and nothing is loaded.
         JdvMessage.infoMsg(this, "Nincs megadva NAV iktatószám a kereséshez");
         return;
      }

      // The SQL is set before loadHits so the load uses the current field values.
      navUzenetekModel.setSql(getSqlNavUzenetek());
      JdvMessage
            .showMessage(this,
                  "               Az adatok letöltése folyamatban van!              ");
      navUzenetekModel.loadHits();
   }

   public void valueChanged(ListSelectionEvent e)
   {
      ListSelectionModel lsm = (ListSelectionModel) e.getSource();
      // The lowest selected index, or -1 when the selection is empty.
      selectedRow = lsm.getMinSelectionIndex();
   }

   /**
    * Only the filing number is required; the sequence field may be empty because the SQL adds its
    * condition only when filled.
    */
   private boolean validFrame()
   {
      try
      {
         // van 'NAV iktatószám'
         if (!"".equals(barKodTextField.getText()))
         {
            // ha van 'NAV iktatószám sorszám' is, akkor is rendben
            return true;
         }
         return false;

      } catch (Exception jbe)
      {
         JdvMessage.errorMsg(this, jbe.toString());
         return false;
      }
   }

}

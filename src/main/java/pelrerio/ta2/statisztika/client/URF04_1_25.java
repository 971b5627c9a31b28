/*
 * Lists the TAJ register queries made in a date period by one chosen user, and can export that
 * list to Excel or print it. The user is picked through three combo boxes: the administrative
 * body, then the organisational unit, then the user. Each pick loads the next box from SQL built
 * from the current selection. When the window opens, nyito sets the idotol and idoig period, which
 * every query builder reads, so none of them may run before it. The search button appends the
 * three selected ids to the event query and starts the load. The table model then calls
 * hitsLoaded, which switches the buttons and combos from search mode to result mode.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A query listener on its own table model, and the single action listener for the condition,
 * search, Excel, print and exit buttons.
 */
public class URF04_1_25 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {//_#

   private final static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(URF04_1_25.class);
	
   /**
    * Helper that holds the lock parameter name set in the constructor; clickKeresestIndit asks it
    * whether a run may start, and hitsLoaded updates it after each load.
    */
   private StatisztikaKozos kozos = new StatisztikaKozos(this);
	
   /**
    * Grid model; it is built by createModel before initComponents attaches it to the table, and
    * this frame receives its hitsLoaded events.
    */
   private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
   /**
    * Ordering suffix; it must come last in any statement, so it is appended only after all filter
    * clauses.
    */
   private String select2 = " order by ati.taj"; 

   private JdvNumber aktualisFelhasznaloJdvNumber;

   /**
    * Must match the number of internal column names and headers set in createModel (three).
    */
   private static final int MODEL_COLUMN_COUNT = 3;
   /**
    * One slot per model column; osszesitoSor reads the second slot.
    */
   private long[] orszag = new long[MODEL_COLUMN_COUNT];

   /**
    * Start and end of the period as text in YYYY.MM.DD form, the format every to_date and to_char
    * in the SQL builders expects.
    */
   private String idotol;
   private String idoig;
   
   /**
    * Set by clickKeresestIndit before loading; dataModelLoadHits adds the filter clauses and
    * ordering only while it is true.
    */
   private boolean filterActivated = false;
   
/** Creates new form URF04_1_25 */
    public URF04_1_25() {//_!!E
        // Must be set before the first isStartOk call, which happens when a search starts.
        kozos.setLockParameterName("TAJ_STATISZTIKA");  //_!!P
        // The model must be configured first, because initComponents hands it to the table.
        createModel();
        initComponents();
        
        // The table exists only after initComponents, so column widths are set here and not
        // earlier.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(140);
        table.getColumnModel().getColumn(2).setPreferredWidth(80);
        
        setTableColumnsRenderer();
        // Hands the frame's first registered key listener to the table, so keys pressed in the
        // grid reach the same handler; this relies on the frame having at least one.
        KeyListener[] ls = getListeners(KeyListener.class);
                table.addKeyListener(ls[0]);
        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();

        // The status bar gets the simple class name; a name with no dot gives lastIndexOf -1, so
        // substring(0) keeps the whole name.
        String className = this.getClass().getName();
        statusBar.setFrame(className.substring(className.lastIndexOf(".")+1));
        
        statusBar.registerJTable(table);
        
        // These three listeners form the cascade: each selection fills and enables the next box.
        mepComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                mepComboBoxItemStateChanged(evt);
            }
        });
        
        szervEgysegComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                szervEgysegComboBoxItemStateChanged(evt);
            }
        });
        
        felhasznaloComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                felhasznaloComboBoxItemStateChanged(evt);
            }
        });
        addEditableField(mepComboBox);
        // Opens in search mode: only the search button is active.
        this.gombokSetEnabled(true);
    }//_!!Cc

    /**
     * Builds the layout: the button row sits south and the fields centre, where kozepPanel has no
     * layout manager, so every child is placed by its own setBounds.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
        excelButton = new JdvButton();
        nyomtatasButton = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        felsoPanel = new JdvPanel();
        mepLabel = new JdvLabel();
        datumPanel = new JdvPanel();
        jLabel1 = new javax.swing.JLabel();
        tolDatePanel1 = new JdvDatePanel();
        jLabel2 = new javax.swing.JLabel();
        igDatePanel2 = new JdvDatePanel();
        jLabel3 = new javax.swing.JLabel();
        mepComboBox = new JdvQueryComboBox();
        szervEgysegComboBox = new JdvQueryComboBox();
        felhasznaloComboBox = new JdvQueryComboBox();
        szervezetiEgysegLabel = new JdvLabel();
        felhasznaloLabel = new JdvLabel();

        setTitle("Felhasználónkénti lekérdezések száma a TAJ nyilvántartásból"); //_!IM
        setName("URF04_1_25"); //_!IM
        // The period is read when the window is shown rather than in the constructor, because the
        // parent frame's date panels are needed for it.
        addWindowListener(new java.awt.event.WindowAdapter() { //_!IM
            public void windowOpened(java.awt.event.WindowEvent evt) { //_!IM
                nyito(evt); //_!IMWO
            }
        });

        statusBar.setName("statusBar"); //_!IM
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH); //_!IM

        panel.setLayout(new java.awt.BorderLayout());

        feltetelButton.setMnemonic('t');
        feltetelButton.setText("Keresési feltétel " ); //_!IM
        feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        feltetelButton.addActionListener(this);//_!IM
        feltetelButton.setMnemonic(java.awt.event.KeyEvent.VK_T);//_!IM
        gombPanel.add(feltetelButton);

        keresesButton.setMnemonic('i');
        keresesButton.setText("Keresést indít " );//_!IM
        keresesButton.setPreferredSize(new java.awt.Dimension(140, 25));
        keresesButton.addActionListener(this);//_!IM
        keresesButton.setMnemonic(java.awt.event.KeyEvent.VK_I);//_!IM
        gombPanel.add(keresesButton);

        excelButton.setMnemonic('l');
        excelButton.setText("Áttöltés Excel-be " ); //_!IM
        excelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        excelButton.addActionListener(this);//_!IM
        excelButton.setMnemonic(java.awt.event.KeyEvent.VK_L);//_!IM
        gombPanel.add(excelButton);

        nyomtatasButton.setMnemonic('N');
        nyomtatasButton.setText("Nyomtatás " ); //_!IM
        nyomtatasButton.setPreferredSize(new java.awt.Dimension(100, 25));
        nyomtatasButton.addActionListener(this);//_!IM
        nyomtatasButton.setMnemonic(java.awt.event.KeyEvent.VK_N);//_!IM
        gombPanel.add(nyomtatasButton);

        gombPanel.add(buttonVissza);

        buttonKilep.addActionListener(this);//_!IM
        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, the setBounds calls below decide size and place; the preferred sizes
        // set on these components are not used by this panel.
        kozepPanel.setLayout(null);

        gridPanel.setPreferredSize(new java.awt.Dimension(400, 403));
        table.setModel(model); //_!IM
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel);
        gridPanel.setBounds(270, 10, 500, 420);

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(0, 0, 1003, 10);

        mepLabel.setText("*Igazgatási szerv ");
        kozepPanel.add(mepLabel);
        mepLabel.setBounds(10, 50, 109, 20);

        datumPanel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));

        jLabel1.setText("Lekérdezés időszak: ");
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel1);

        datumPanel.add(tolDatePanel1);

        jLabel2.setText("-tól");
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel2);

        datumPanel.add(igDatePanel2);

        jLabel3.setText("-ig");
        jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel3);

        kozepPanel.add(datumPanel);
        datumPanel.setBounds(320, 450, 410, 40);

        mepComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
        kozepPanel.add(mepComboBox);
        mepComboBox.setBounds(10, 80, 250, 25);

        szervEgysegComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
        kozepPanel.add(szervEgysegComboBox);
        szervEgysegComboBox.setBounds(10, 200, 250, 25);

        felhasznaloComboBox.setPreferredSize(new java.awt.Dimension(250, 25));
        kozepPanel.add(felhasznaloComboBox);
        felhasznaloComboBox.setBounds(10, 320, 250, 25);

        szervezetiEgysegLabel.setText("*Szervezeti egység");
        kozepPanel.add(szervezetiEgysegLabel);
        szervezetiEgysegLabel.setBounds(10, 170, 119, 20);

        felhasznaloLabel.setText("*Felhasználó");
        kozepPanel.add(felhasznaloLabel);
        felhasznaloLabel.setBounds(10, 290, 81, 20);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * Sets the period, shows it in the two date panels, which are locked so the period cannot be
     * edited here, loads the administrative bodies valid for it, and leaves the unit and user
     * boxes disabled until a body is chosen.
     */
    private void nyito(java.awt.event.WindowEvent evt) {//_!
        URF04_1 dframe = (URF04_1)getParentFrame(); 
        // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
        if (getParentFrame() == null)
          idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
        else
        {
        // Takes both ends of the period from the named date panels of the parent URF04_1 frame.
        idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
        idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
        }
        tolDatePanel1.setEnabled(false);
        igDatePanel2.setEnabled(false);
        tolDatePanel1.setDatum(idotol);
        igDatePanel2.setDatum(idoig);
        // Must run after idotol and idoig are set, since getComboSelect writes both into its SQL.
        fillmepComboBox();
        szervEgysegComboBox.setEnabled(false);
        felhasznaloComboBox.setEnabled(false);
        szervEgysegComboBox.setSelectedItem(null);

    }

   private void setTableColumnsRenderer() {
      // Renderer that shows null cells as empty text and right-aligns its content.
      DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
         public void setValue(Object value) {
            setText(value == null ? "" : value.toString());
         }
      };
      rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
   }

   /**
    * Three columns: internal names, header titles and class Object for all; at most 100 rows are
    * fetched, shown in pages of 50.
    */
   private void createModel() {
      model.setInternalColumnNames(new String[] { "elso", "ketto", "harom" });
      model.setColumnCount(MODEL_COLUMN_COUNT);
      model.addColumnName("TAJ számok");
      model.addColumnName("Eseménytípus");
      model.addColumnName("Lekérdezés időpontja");
      model.setAllColumnClasses(Object.class);
      model.setMaxRows(100);
      model.setPageSize(50);
      model.addQueryListener(this);
   }

   /**
    * Base event query: event types 01 to 30 with no ELJARAS value, joined to their names in the
    * code table group for TAJ event types. The end bound is to_date(idoig)+1, so the whole last
    * day is included: with idotol equal to idoig the range runs from that day's midnight to the
    * next midnight.
    */
   private String getSelect() {
      StringBuffer buff = new StringBuffer(1000);
      buff.append("select ati.taj,tar.megnevezes,ati.idopont_ido");
      buff.append(" from TAJ_ATI_SZEMELY_ESEMENY ati");
      buff.append(" , KRT_SZERVEZETEK b, KRT_FELHASZNALOK c");
      buff.append(" ,TAJ_KOD_MEPEK mep");
      buff.append(" , KRT_KODTARAK tar");
      buff.append(" where ati.tipus between '01' and '30'");
      buff.append(" and ati.ELJARAS is null");
      buff.append(" and ati.IDOPONT_IDO between to_date('");
      // Both ends pass through sqlLiteral so that any quote in them cannot end the SQL string
      // literal early.
      buff.append(sqlLiteral(idotol));
      buff.append("','YYYY.MM.DD') and to_date('");
      buff.append(sqlLiteral(idoig));
      buff.append("','YYYY.MM.DD')+1");
      buff.append(" and tar.kcs_kodcsoport='ESEMÉNY TÍPUS TAJ'");
      buff.append(" and tar.kod = ati.tipus");
      return buff.toString();
   }

   /**
    * Doubles each single quote, so a'b becomes a''b and is read back by the database as a'b; other
    * characters are copied as they are, and null stays null.
    */
   private static String sqlLiteral(String value) {
      if (value == null) {
         return null;
      }
      StringBuffer sb = new StringBuffer(value.length() + 8);
      for (int i = 0; i < value.length(); i++) {
         char ch = value.charAt(i);
         if (ch == '\'') {
            sb.append('\'');
         }
         sb.append(ch);
      }
      return sb.toString();
   }

    private void clearFields() {
        mepComboBox.setSelectedItem(null);
        szervEgysegComboBox.setSelectedItem(null);
        felhasznaloComboBox.setSelectedItem(null);
    }

    /**
     * Approved administrative bodies whose validity covers the whole period: valid from on or
     * before idotol and valid until on or after idoig. Comparing zero-padded YYYY.MM.DD strings
     * works because text order then matches date order.
     */
    private String getComboSelect() {
        StringBuffer buff = new StringBuffer(1000);

        buff.append("select mep_nev, id");
        buff.append(" from TAJ_KOD_MEPEK");
        buff.append(" where JOVAHAGYVA_BOO = 'I'");
        buff.append(" and to_char(ERV_KEZD_DATUM,'YYYY.MM.DD') <= '"+sqlLiteral(idotol)+"'");
        buff.append(" and to_char(ftools.ORMAXDATE(ERV_VEGE_DATUM),'YYYY.MM.DD') >= '"+sqlLiteral(idoig)+"'");
        buff.append(" order by mep_nev");

        return buff.toString();
    }

    /**
     * Package-private loader; a failed load is only printed and logged, and the box is left with
     * no selection either way.
     */
    void fillmepComboBox() {
        mepComboBox.setSql(getComboSelect());

        try {
            mepComboBox.loadHits();
            mepComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fillmepComboBox: " + e.toString());
        }
    }

    /**
     * Organisational units linked to the selected body through its partner relations; DISTINCT
     * keeps a unit linked more than once from appearing twice. A body must be selected, since
     * getSelectedRow() is dereferenced without a check.
     */
    private String getSzervEgysegComboSelect() {
        StringBuffer buff = new StringBuffer(1000);
        String mepComboKod = mepComboBox.getSelectedRow().getId().toString();

        buff.append("select distinct szerv.megnevezes, szerv.id");
        buff.append(" from");
        buff.append(" TAJ_kod_mepek mep");
        buff.append(" ,KRT_SZERVEZETEK szerv");
        buff.append(" ,KRT_SZERVEZETKAPCSOLATOK szervkapcs");
        buff.append(" where ");
        buff.append(" mep.id = '");
        buff.append(sqlLiteral(mepComboKod));
        buff.append("' and mep.prt_id = szervkapcs.prt_id");
        buff.append(" and szervkapcs.prt_id_kapcsolt_szervezete = szerv.id");
        buff.append(" order by szerv.megnevezes");

        return buff.toString();
    }

    /**
     * Disables the box after loading; the body's item listener enables it again straight after
     * this returns, so it ends up enabled.
     */
    void fillszervEgysegComboBox() {
        szervEgysegComboBox.setSql(getSzervEgysegComboSelect());

        try {
            szervEgysegComboBox.loadHits();
            szervEgysegComboBox.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fillszervEgysegComboBox: " + e.toString());
        }
    }

    /**
     * Users of the selected body and unit, named as family name, a space, then given name, and
     * sorted by that name. Both earlier boxes must have a selection, since neither
     * getSelectedRow() is checked.
     */
    private String getFelhasznaloComboSelect() {
        StringBuffer buff = new StringBuffer(1000);
        String mepComboKod = mepComboBox.getSelectedRow().getId().toString();
        String szervComboKod = szervEgysegComboBox.getSelectedRow().getId().toString();

        buff.append("Select");
        buff.append(" VEZETEK_NEVE ||' '|| UTO_NEVE as nev,");
        buff.append(" ID,");
        buff.append(" PRT_ID");
        buff.append(" From KRT_FELHASZNALOK");
        buff.append(" Where");
        buff.append(" MEP_ID='" + sqlLiteral(mepComboKod) + "' AND");
        buff.append(" PRT_ID='" + sqlLiteral(szervComboKod) + "'");
        buff.append(" order by nev");

        return buff.toString();
    }

    void fillfelhasznaloComboBox() {
        felhasznaloComboBox.setSql(getFelhasznaloComboSelect());

        try {
            // The row limit is raised before loading so that a large unit's user list is not cut
            // off early.
            felhasznaloComboBox.getQueryModel().setMaxRows(3000);
            felhasznaloComboBox.loadHits();
            felhasznaloComboBox.setSelectedItem(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fillfelhasznaloComboBox: " + e.toString());
        }
    }
   
   /**
    * Chooses the button by comparing the event's action command with each button's own; the first
    * match wins. The back and help buttons never reach here, as this listener is not added to
    * them.
    */
   public void actionPerformed(ActionEvent evt) {//_!!E
         String command = evt.getActionCommand();
         if (command.equals(feltetelButton.getActionCommand())) {    // "Keresési feltétel"
            this.clickKeresesiFeltetel();
         } else
         if (command.equals(keresesButton.getActionCommand())) {        // "Keresést indít"
            this.clickKeresestIndit();
         } else 
         if (command.equals(excelButton.getActionCommand())) {     // "Áttöltés Exel-be"
            this.clickExcel();
         } else 
         if (command.equals(nyomtatasButton.getActionCommand())) {          // "Nyomtatás"
            this.clickNyomtatas();
         } else
         if (command.equals(buttonKilep.getActionCommand())) { // "kilep"
            // Closes this form first and then its parent frame, if it has one.
            closeFrame();  // aktuális form bezárása (mely keretben van benne)
            JdvFrame frame = (JdvFrame) getParentFrame();
            if (frame != null) {
               frame.closeFrame(); // keret (parent form) bezárása
            }
         }
   }//_!!Cc

    /**
     * Runs on both deselect and select events; the null check skips the load when nothing is
     * selected.
     */
    private void mepComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (mepComboBox.getSelectedRow() != null) {
            fillszervEgysegComboBox();
            szervEgysegComboBox.setEnabled(true);
        }
    }

    private void szervEgysegComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (szervEgysegComboBox.getSelectedRow() != null) {
            fillfelhasznaloComboBox();
            felhasznaloComboBox.setEnabled(true);
        }
    }

    private void felhasznaloComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (this.felhasznaloComboBox.getSelectedRow() != null) {
        }
    }

   /**
    * Returns to search mode: the grid is emptied, all three selections are cleared and the body
    * box is enabled again.
    */
   private void clickKeresesiFeltetel() {
      model.clear();    // adatok törlése
      clearFields();
      gombokSetEnabled(true);
      mepComboBox.setEnabled(true);
   }
   
   /**
    * Starts a search only when all three boxes have a selection. Otherwise exactly one message is
    * shown, checked in this order: body, then user, then unit. So with a body and a unit but no
    * user chosen, the user message appears.
    */
   private void clickKeresestIndit() {
      if (mepComboBox.getSelectedItem()!=null &&felhasznaloComboBox.getSelectedItem()!= null && szervEgysegComboBox.getSelectedItem() != null) {
          filterActivated = true;
          
          // If the start check fails, the search returns here with no message and no load, but
          // filterActivated stays true.
          if (!kozos.isStartOk(getName(), "")) return;
          // This progress message is cleared in hitsLoaded once the load reports back.
          JdvMessage.showMessage(this, "Statisztika készítés folyamatban van!");
          dataModelLoadHits();
      } else {
          gombokSetEnabled(true);
            if (mepComboBox.getSelectedItem()!=null) {
                if (felhasznaloComboBox.getSelectedItem()!= null) {
                    if (szervEgysegComboBox.getSelectedItem() == null)
                        JdvMessage.errorMsg(this,"Kérem adja meg a keresési feltételt (a szervezeti egységet)!");
                } else
                   JdvMessage.errorMsg(this,"Kérem adja meg a keresési feltételt (a felhasználót)!");

            } else
               JdvMessage.errorMsg(this,"Kérem adja meg a keresési feltételt (az Igazgatási szervet)!");
      }
   }

   /**
    * Writes a print file: a first page with the title, the period line and the body name, then the
    * table, then it closes, archives and prints the file in that order. Any failure is shown as
    * its exception message; without a selected body, message 1068 is shown instead.
    */
   private void clickNyomtatas() {
      if (mepComboBox.getSelectedItem() != null) {
         String sor2 = ""+idotol+" - "+idoig;
         String sor3 = mepComboBox.getSelectedRow().getDescription().toString();

         PrintFile doc = new PrintFile(getName());
         try {
            doc.openOutputFile();
            doc.addFirstPage(getTitle(),sor2,sor3,getName());
            
            doc.addTableStart();
               doc.add(table.getQueryModel());
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
         } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
         }
      } else
         JdvMessage.errorMsg(this, 1068);
   }

   /**
    * Writes fejSor1 as the header row, then the table rows, and opens the result in Excel; it
    * needs a selected body, like printing.
    */
   private void clickExcel() {
      if (mepComboBox.getSelectedItem() != null) {
         String title0 = ""+getTitle();
         
         ExcelFile excel = new ExcelFile(getName());
         try {
            
            excel.openOutputFile();

            excel.add(fejSor1());
            excel.add(table.getQueryModel());
            
            excel.closeOutputFile();
            excel.runExcel();
         } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
         }
      } else
         JdvMessage.errorMsg(this, 1068);
   }

    /**
     * Three cells, of which only the first, the period, is filled; the other two stay null.
     */
    private String[] fejSor0() {
        String[] sor = new String[3];
        sor[0] = "Vizsgált időszak: "+idotol+" - "+idoig;
        return sor;
   }


    /**
     * Four cells: the three column titles and, as a fourth, the selected body's name; a body must
     * be selected.
     */
    private String[] fejSor1() {
        String[] sor = new String[4];
        sor[0] = "TAJ számok";
        sor[1] = "Eseménytípus";
        sor[2] = "Lekérdezés időpontja";
        sor[3] = "Lekérdezés típusa: "+mepComboBox.getSelectedRow().getDescription().toString();
        return sor;
   }

   /**
    * Sized to the model's columns: a label, the second slot of orszag, and a null third cell.
    */
   private String[] osszesitoSor() {
      String[] sor = new String[MODEL_COLUMN_COUNT];
      sor[0] = "Országosan:";
      sor[1] = "" + orszag[1];
      return sor;
   }

   private void initOrszag() {
   }

   private void showOrszag() {
   }

   /**
    * Loads the base query with only the ordering added, so no body, unit or user filter applies.
    */
   private void startLoad()      {
      model.setSql(getSelect()+select2);
      table.setEnabled(true);
      model.loadHits();
   }

   /**
    * Runs for every load event; the message is cleared and the helper updated before the source
    * check. For the grid model, an empty result shows message 1001 and stays in search mode.
    * Otherwise the buttons switch to result mode, the three boxes are locked and focus moves to
    * the grid.
    */
   public void hitsLoaded(JdvQueryEvent e) {
      JdvMessage.clearMessage();
      kozos.updateParameterErtek(null);
      if ((JdvQueryTableModel) e.getSource() == model) {
         if (model.getRowCount()==0) {
            JdvMessage.errorMsg(this, 1001);
         } else {
            setOrszag();
            gombokSetEnabled(false);
            mepComboBox.setEnabled(false);
            szervEgysegComboBox.setEnabled(false);
            felhasznaloComboBox.setEnabled(false);
            table.setEnabled(true);
            table.requestFocus();
         }
      }
   }

    /**
     * Adds one clause per selected box to the base query. With body id 7, user id 42 and unit id 3
     * it appends " and mep.id = '7' and ati.felhasznalo = c.id and c.id = '42' and c.prt_id=b.id
     * and c.prt_id = '3' order by ati.taj". The join to the users table (c) is written only with
     * the user filter, and the join to the organisations table (b) only with the unit filter.
     */
    void dataModelLoadHits() {
        StringBuffer selectString = new StringBuffer(getSelect());

            if (filterActivated) {
                if (mepComboBox.getSelectedItem() != null) {
                    String s = mepComboBox.getSelectedRow().getDescription().toString();
                    // A body whose name is empty or null adds no body clause, even though the
                    // clause itself uses the id.
                    if (null != s && !s.equals("")) {
                        s = s.replace('*', '%');
                        s = mepComboBox.getSelectedRow().getId().toString();
                        selectString.append(" and mep.id = '");
                        selectString.append(sqlLiteral(s));
                        selectString.append("'");
                    }
                }

                    if (felhasznaloComboBox.getSelectedItem() != null) {
                        String s = this.felhasznaloComboBox.getSelectedRow().getId().toString();
                        selectString.append(" and ati.felhasznalo = c.id");
                        selectString.append(" and c.id = '");
                        selectString.append(sqlLiteral(s));
                        selectString.append("'");
                    }

                    if (szervEgysegComboBox.getSelectedItem() != null) {
                        String s = szervEgysegComboBox.getSelectedRow().getId().toString();
                        selectString.append(" and c.prt_id=b.id");
                        selectString.append(" and c.prt_id = '");
                        selectString.append(sqlLiteral(s));
                        selectString.append("'");
                    }

                selectString.append(select2);
            }
       
            model.setSql(selectString.toString());
            model.loadHits();   
    }

    /**
     * true means search mode: only search is enabled. false means result mode: condition, Excel
     * and print are enabled and search is not.
     */
    private void gombokSetEnabled(boolean true_false) {
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
    }

    private void setOrszag() {
    }

    /**
     * Components created in initComponents; each is null until it runs.
     */
    private JdvPanel datumPanel;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;
    private JdvButton keresesButton;
    private JdvButton excelButton;
    private JdvButtonVissza buttonVissza;
    private JdvDatePanel igDatePanel2;
    private JdvPanel kozepPanel;
    private JLabel jLabel3;
    private JLabel jLabel2;
    private JdvButton nyomtatasButton;
    private JdvLabel felhasznaloLabel;
    private JdvQueryComboBox mepComboBox;
    private JLabel jLabel1;
    private JdvScrollPane gridPanel;
    private JdvButtonHelp buttonHelp;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvButtonKilep buttonKilep;
    private JdvPanel panel;
    private JdvDatePanel tolDatePanel1;
    private JdvButton feltetelButton;
    private JdvLabel mepLabel;
    private JdvQueryComboBox szervEgysegComboBox;
    private JdvQueryComboBox felhasznaloComboBox;
    private JdvLabel szervezetiEgysegLabel;
    // End of variables declaration//GEN-END:variables

}

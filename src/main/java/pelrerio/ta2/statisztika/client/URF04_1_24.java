/*
 * Swing report window that counts, per administrative body, the registry events of one fixed type
 * recorded for a chosen application within a period taken from the parent window. When the window
 * opens, nyito copies the period into two disabled date fields, and the user picks an application
 * from a combo filled by a database query. The search button builds the SQL from getSelect, an
 * application filter and the group-by in select2, then loads it into the table model. The model's
 * hitsLoaded callback sums the counts into orszag and switches the buttons to result mode. Print
 * and Excel export write the model rows plus the national total row, so they rely on that callback
 * having run.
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Serves as its own button listener and as the query listener of model, so both user actions and
 * load completion arrive at methods of this class.
 */
public class URF04_1_24 extends KrtMenuModulFrame
                            implements JdvQueryListener, ActionListener {

    private static final Category log = Category.getInstance( URF04_1_24.class );

    /**
     * Helper built with this frame: its isStartOk gates each search, and updateParameterErtek is
     * called after every load.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos( this );

    /**
     * Holds the per-body result rows; createModel registers this frame as its listener so
     * hitsLoaded runs after each load.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new pelrerio.jdvt.query.client.JdvQueryClient());

    /**
     * Group-by suffix appended after all where conditions, since GROUP BY must follow WHERE; with
     * the type fixed to one value it yields one row per body name.
     */
    private String select2 = " group by b.MEP_NEV,ati.TIPUS"
                              ;


    private JdvNumber aktualisFelhasznaloJdvNumber;


    /**
     * Number of visible columns; it also sizes orszag and the total row, so the model, renderer
     * setup and exports all assume exactly two columns.
     */
    private final static int MODEL_COLUMN_COUNT = 2;

    /**
     * National totals per column; only index 1, the count column, is ever summed, so index 0 stays
     * zero after initOrszag.
     */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];

    /**
     * Start of the period as a date string, set in nyito and used both in the SQL and in the print
     * header; null until the window has opened.
     */
    private String idotol;

    /**
     * End of the period, filled and used the same way as idotol.
     */
    private String idoig;

    /**
     * Set by the first search and never cleared here; dataModelLoadHits adds the application
     * filter and the group-by only while it is true.
     */
    private boolean filterActivated = false;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvPanel panel;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvButton feltetelButton;
    private pelrerio.jdvt.gui.JdvButton keresesButton;
    private pelrerio.jdvt.gui.JdvButton excelButton;
    private pelrerio.jdvt.gui.JdvButton nyomtatasButton;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
    private pelrerio.jdvt.gui.JdvTable table;
    private pelrerio.jdvt.gui.JdvPanel alsoPanel;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz0;
    private pelrerio.jdvt.gui.JdvLabel labelOrsz1;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvQueryComboBox jogcimComboBox;
    private pelrerio.jdvt.gui.JdvLabel jogcimLabel;
    private pelrerio.jdvt.gui.JdvPanel datumPanel;
    private javax.swing.JLabel jLabel1;
    private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel1;
    private javax.swing.JLabel jLabel2;
    private pelrerio.jdvt.gui.JdvDatePanel igDatePanel2;
    private javax.swing.JLabel jLabel3;

    
    /**
     * Constructor
     *
     */
    public URF04_1_24() {  
        super();
            
        // createModel must run first: initComponents attaches model to the table, and the
        // getColumn(0) and getColumn(1) calls below need the two columns it defines.
        createModel();     
        initComponents();
        
        table.getColumnModel().getColumn( 0 ).setPreferredWidth( 180 );
        table.getColumnModel().getColumn( 1 ).setPreferredWidth( 80 );
        setTableColumnsRenderer();
      
        // az ablak első billentyűhallgatója a táblázaton is figyel
        KeyListener[] ls = getListeners(KeyListener.class);
        // Relies on at least one KeyListener already being registered on the frame; with none,
        // index 0 throws ArrayIndexOutOfBoundsException.
        table.addKeyListener(ls[0]);
        
        
        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
        String className = getClass().getName();
        // Keeps only the simple class name, e.g. "pelrerio.ta2.statisztika.client.URF04_1_24"
        // becomes "URF04_1_24".
        statusBar.setFrame( className.substring( className.lastIndexOf( "." ) + 1 ) );
        statusBar.registerJTable( table );
        filljogcimComboBox();
        addEditableField( jogcimComboBox );
        // Starts in condition-entry mode: only the search button is enabled.
        gombokSetEnabled( true );
    }
    
    
    /**
     *  A képernyő elemeinek létrehozása és elrendezése.
     */                                                               
    private void initComponents() {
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
        alsoPanel = new JdvPanel();
        labelOrsz0 = new JdvLabel();
        labelOrsz1 = new JdvLabel();
        felsoPanel = new JdvPanel();
        jogcimComboBox = new JdvQueryComboBox();
        jogcimLabel = new JdvLabel();
        datumPanel = new JdvPanel();
        jLabel1 = new javax.swing.JLabel();
        tolDatePanel1 = new JdvDatePanel();
        jLabel2 = new javax.swing.JLabel();
        igDatePanel2 = new JdvDatePanel();
        jLabel3 = new javax.swing.JLabel();
    
        setTitle("Alkalmazásonkénti lekérdezések száma a TAJ nyilvántartásból");
        setName("URF04_1_24");
    
        // The period is read only once the frame is shown, so any SQL built before windowOpened
        // would contain null dates.
        addWindowListener( 
                new WindowAdapter() {
                  public void windowOpened(WindowEvent evt) { nyito(evt); } 
                }); 

        statusBar.setName( "statusBar" );
        getContentPane().add( statusBar, BorderLayout.SOUTH );

        panel.setLayout( new BorderLayout() );

        feltetelButton.setMnemonic( 116 );
        feltetelButton.setText( "Keresési feltétel " );
        feltetelButton.setPreferredSize( new Dimension( 140, 25 ) );
        feltetelButton.addActionListener( this );
        // This second setMnemonic call replaces the value set above, so only this key code is in
        // effect; the same holds for the other buttons.
        feltetelButton.setMnemonic( 84 );
        gombPanel.add( feltetelButton );

        keresesButton.setMnemonic( 105 );
        keresesButton.setText( "Keresést indít " );
        keresesButton.setPreferredSize( new Dimension( 140, 25 ) );
        keresesButton.addActionListener( this );
        keresesButton.setMnemonic( 73 );
        gombPanel.add( keresesButton );

        excelButton.setMnemonic( 108 );
        excelButton.setText( "Áttöltés Excel-be " );
        excelButton.setPreferredSize( new Dimension( 140, 25 ) );
        excelButton.addActionListener( this );
        excelButton.setMnemonic( 76 );
        gombPanel.add( excelButton );

        nyomtatasButton.setMnemonic( 78 );
        nyomtatasButton.setText( "Nyomtatás " );
        nyomtatasButton.setPreferredSize( new Dimension( 100, 25 ) );
        nyomtatasButton.addActionListener( this );
        nyomtatasButton.setMnemonic( 78 );
        gombPanel.add( nyomtatasButton );

        gombPanel.add( buttonVissza );
        buttonKilep.addActionListener( this );
        gombPanel.add( buttonKilep );
        gombPanel.add( buttonHelp );

        panel.add( gombPanel, BorderLayout.SOUTH );

        // With a null layout every child must be placed by the setBounds calls that follow, or it
        // stays invisible at zero size.
        kozepPanel.setLayout( null );

        gridPanel.setPreferredSize( new Dimension( 400, 403 ) );
        table.setModel( model );
        gridPanel.setViewportView( table );
        kozepPanel.add( gridPanel );
        gridPanel.setBounds( 320, 10, 410, 380 );

        alsoPanel.setLayout( null );
        alsoPanel.setBorder( new LineBorder( Color.black ) );
        alsoPanel.setPreferredSize( new Dimension( 800, 30 ) );
        labelOrsz0.setBorder( new BevelBorder( BevelBorder.RAISED ) );
        labelOrsz0.setText( "Országosan: " );
        labelOrsz0.setFont( new Font( "SansSerif", Font.BOLD, 14 ) );
        alsoPanel.add( labelOrsz0 );
        labelOrsz0.setBounds( 10, 10, 95, 24 );

        labelOrsz1.setBorder( new BevelBorder( BevelBorder.RAISED ) );
        // Placeholder text only; showOrszag overwrites it with the running total.
        labelOrsz1.setText( " " );
        labelOrsz1.setHorizontalAlignment( SwingConstants.RIGHT );
        alsoPanel.add( labelOrsz1 );
        labelOrsz1.setBounds( 320, 10, 80, 24 );

        kozepPanel.add( alsoPanel );
        alsoPanel.setBounds( 320, 400, 410, 40 );

        kozepPanel.add( felsoPanel );
        felsoPanel.setBounds( 0, 0, 1003, 10 );

        kozepPanel.add( jogcimComboBox );
        jogcimComboBox.setBounds( 30, 150, 250, 25 );

        jogcimLabel.setText( "*Alkalmazás " );
        kozepPanel.add( jogcimLabel );
        jogcimLabel.setBounds( 30, 120, 79, 20 );

        datumPanel.setBorder( new LineBorder( Color.black ) );
        jLabel1.setText( "Lekérdezés időszak: " );
        jLabel1.setFont( new Font( "Dialog", Font.BOLD, 14 ) );
        datumPanel.add( jLabel1 );
        datumPanel.add( tolDatePanel1 );
        jLabel2.setText( "-tól" );
        jLabel2.setFont( new Font( "Dialog", Font.BOLD, 14 ) );
        datumPanel.add( jLabel2 );
        datumPanel.add( igDatePanel2 );
        jLabel3.setText( "-ig" );
        jLabel3.setFont( new Font( "Dialog", Font.BOLD, 14 ) );
        datumPanel.add( jLabel3 );

        kozepPanel.add( datumPanel );
        datumPanel.setBounds( 320, 450, 410, 40 );

        panel.add( kozepPanel, BorderLayout.CENTER );

        getContentPane().add( panel, BorderLayout.CENTER );
    } 
    

    /**
     *  Átveszi a szülő ablakban megadott lekérdezési időszakot.
     */
    private void nyito(WindowEvent evt) { 
      // Casting null succeeds in Java, so a frame without a parent reaches the null check below
      // without an exception.
      URF04_1  dframe = (URF04_1)getParentFrame();
      // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
      if (getParentFrame() == null)
        idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
      else
      {
      idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();          
      idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();          
      }
              
      // The date fields only display the period copied from the parent and cannot be edited here.
      tolDatePanel1.setEnabled( false );
      igDatePanel2.setEnabled( false );
      tolDatePanel1.setDatum( idotol );
      igDatePanel2.setDatum( idoig );
    }
    

    /**
     *  A második oszlop jobbra igazított megjelenítése.
     */
    private  void setTableColumnsRenderer() {
        // Shows null cells as empty text and any other value through toString, right-aligned for
        // the count column.
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
            public void setValue( Object value ) {
                setText( value == null ? "" : value.toString() );
            }
        };
        rightTableCellRenderer.setHorizontalAlignment( SwingConstants.RIGHT );

        table.getColumnModel().getColumn( 1 ).setCellRenderer( rightTableCellRenderer );
    }
    
    
    private void createModel() {
        // Internal names, count and headers are given in the same column order; the table and
        // totals read the count from index 1.
        model.setInternalColumnNames( new String[]{ "elso", "ketto" } );
        model.setColumnCount( MODEL_COLUMN_COUNT );
        model.addColumnName( "Igazgatási szerv" );
        model.addColumnName( "Lekérdezések száma" );
        model.setAllColumnClasses( Object.class );

        model.setMaxRows( 100 );
        model.setPageSize( 50 );
        // Registration that makes hitsLoaded run whenever this model finishes a load.
        model.addQueryListener( this );
    }

    
    /**
     * SQL Lekérdezés
     *
     * @return The select value
     */
    private String getSelect() {
        // Joins persons to their body through MEP_ID and to events through TAJ, keeping only
        // events with no ELJARAS value; the caller appends the application filter and select2.
        StringBuffer buff = new StringBuffer( 1000 );
        buff.append( "select b.MEP_NEV, count(ati.TIPUS) as darabszam" );
        buff.append( " ,ati.TIPUS" );
        buff.append( " from TAJ_SZM_SZEMELYEK a, TAJ_KOD_MEPEK b,TAJ_ATI_SZEMELY_ESEMENY ati" );
		buff.append( " where a.MEP_ID = b.ID");
        buff.append( " and ati.ELJARAS is null" );
        // The period strings must match the yyyy.mm.dd mask of to_date; one day is added to the
        // end date so events at any time on the last day fall in range.
        buff.append( " and ati.idopont_ido between to_date('");
        buff.append( idotol );
        buff.append( "','yyyy.mm.dd') and to_date('");
        buff.append( idoig );
        buff.append( "','yyyy.mm.dd')+1" );
        // Restricts events to the single type '18', which is why grouping by TIPUS still leaves
        // one row per body.
        buff.append( " and ati.TIPUS = '18'" );
        buff.append( " and ati.TAJ = a.TAJ" );
        return buff.toString();
    }

    
    private void clearFields() {
        jogcimComboBox.setSelectedItem( null );
    }
    
    
    /**
     * SQL Lekérdezés
     *
     * @return The select value
     */
    private String getComboSelect()
    {
        // Lists each distinct application name and id that has an approved menu entry whose
        // validity interval contains the current database time.
        StringBuffer buff = new StringBuffer( 1000 );
        buff.append( "select distinct a.megnevezes, a.id" );
        buff.append( " from krt_alkalmazasok a, krt_alkalmazas_menuk b" );
        buff.append( " where a.ID = b.ALK_ID" );
        buff.append( " and b.ERV_KEZD_DATUM <= sysdate" );
        buff.append( " and ftools.ORMAXDATE(b.ERV_VEGE_DATUM) >= sysdate" );
        buff.append( " and b.JOVAHAGYVA_BOO = 'I'" );
        return buff.toString();
    }
    
    
    /**
     *  Feltölti az alkalmazások legördülő listáját
     */
    void filljogcimComboBox()
    {
        jogcimComboBox.setSql( getComboSelect() );
        try
        {
            // A failing load is only printed and logged; the constructor goes on and the combo may
            // stay empty.
            jogcimComboBox.loadHits();
            jogcimComboBox.setSelectedItem( null );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            log.error( "filljogcimComboBox: " + e.toString() );
        }
    }
    
    
    /**
     *  Gombhallgató: a lenyomott gombnak megfelelő műveletet hívja.
     *
     *@param  evt  a gomb eseménye
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {    
        // Dispatches by comparing the event's action command with each button's command in turn;
        // the first match wins.
        String command = evt.getActionCommand(); 
        
    
        if ( command.equals( feltetelButton.getActionCommand() ) )
            clickKeresesiFeltetel();
    
        else if ( command.equals( keresesButton.getActionCommand() ) )
            clickKeresestIndit();
    
        else if ( command.equals( excelButton.getActionCommand() ) )
            clickExcel();
    
        else if ( command.equals( nyomtatasButton.getActionCommand() ) )
            clickNyomtatas();
                
        else if ( command.equals( buttonKilep.getActionCommand() ) ) {
            closeFrame();
            // Closing from here also closes the parent frame when there is one.
            JdvFrame frame = (JdvFrame)getParentFrame();
            if( frame != null )
                frame.closeFrame();
        }
    }
    
    
    /**
     *  "Keresési feltétel" gomb actionPerformed eseményének 
     *  a feldolgozása.   
     */
    private void clickKeresesiFeltetel()
    {
        // Returns the window to condition-entry mode: clears rows, selection and total, enables
        // only search and unlocks the combo.
        model.clear();
        clearFields();
        initOrszag();
        showOrszag();
        gombokSetEnabled( true );
        jogcimComboBox.setEnabled( true );
    }

    
    /**
     *  "Keresést indít" gomb actionPerformed eseményének 
     *  a feldolgozása.    
     */
    private void clickKeresestIndit()
    {
      // Totals are zeroed before any checks, so a refused or empty search never shows the previous
      // total.
      initOrszag();
      showOrszag();
      if(jogcimComboBox.getSelectedItem() != null)
      {
        filterActivated = true;
        // When the start check fails the method returns silently, leaving the buttons in search
        // mode.
        if ( !kozos.isStartOk( getName(), "") )
            return;
        
        // This progress message is removed by JdvMessage.clearMessage at the start of hitsLoaded.
        JdvMessage.showMessage( this, "Statisztika készítés folyamatban van!" );
       
        dataModelLoadHits();
      }
      else
      {
        gombokSetEnabled( true );
        // Shown, as in the export handlers, when no application is selected.
        JdvMessage.errorMsg( this, 1068 );
      }
    }
    

    /*
     *  "Nyomtatás" gomb actionPerformed eseményének 
     *  a feldolgozása.   
     */
    private void clickNyomtatas() {
      if(jogcimComboBox.getSelectedItem() != null)
      {
        // Second header line is the period, e.g. "A - B" from idotol A and idoig B.
        String sor2 = "" + idotol + " - " + idoig;
        String sor3 = jogcimComboBox.getSelectedRow().getDescription().toString();
        // Calls go in this order: open, first page, table rows, total row, close, then archive and
        // print the closed file; any exception is shown as an error message.
        PrintFile doc = new PrintFile(getName());
        try {
            doc.openOutputFile();
            doc.addFirstPage( getTitle(), sor2, sor3, getName() );
            doc.addTableStart(); 
            doc.add( table.getQueryModel() );
            doc.add( osszesitoSor() );
            doc.addTableStop();
        
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        }
        catch(Exception exc)
        {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
      }
      else
        JdvMessage.errorMsg( this, 1068 );
    }      

      
      /*
       *  "Áttöltés Excel-be" gomb actionPerformed eseményének 
       *  a feldolgozása.    
       */
      private void clickExcel()
      {
      if(jogcimComboBox.getSelectedItem() != null)
      {
      String[] title0 = {"" + getTitle()};
            // The sheet gets a header row, the model rows, then the national total row computed by
            // setOrszag.
            ExcelFile excel = new ExcelFile(getName());
            try {
      
                  excel.openOutputFile();
                  excel.add( fejSor1() );
                  excel.add( table.getQueryModel() );
                  excel.add( osszesitoSor() );
                  
                  excel.closeOutputFile();
                  excel.runExcel();
            }
            catch(Exception exc)
            {
                  JdvMessage.errorMsg(this, exc.getMessage());
            }
      }
      else
      {
      JdvMessage.errorMsg( this, 1068 );
      }
      }
        
        
      private String[] fejSor0() {
            String[] sor = new String[2];
            sor[0] = "Vizsgált időszak: " + idotol + " - " + idoig;
            return sor;
      }
      
      private String[] fejSor1() {
            // Header has three cells while data rows have two; the third names the selected
            // application.
            String[] sor = new String[3];
            sor[0] = "Igazgatási szerv";
            sor[1] = "Lekérdezések száma";
            sor[2] = "Lekérdezés típusa: " + jogcimComboBox.getSelectedRow().getDescription().toString();
            return sor;
      }
      
      
      private String[] osszesitoSor() {
            // With row counts 12 and 30, setOrszag leaves orszag[1] = 42 and this row becomes
            // ["Országosan:", "42"].
            String[] sor = new String[MODEL_COLUMN_COUNT];
              sor[0] = "Országosan:";
            sor[1] = orszag[1] +"";
            return sor;
      }
      
      
      private void initOrszag() {
            // Zeroes every column total; called before each new search and again in setOrszag
            // before re-summing.
            for(int col=0; col < MODEL_COLUMN_COUNT; col++)
                  orszag[col] = 0;
      }
      
      
      private void showOrszag() {
            labelOrsz1.setText(orszag[1] + "");
      }
      
      
      
    private void startLoad() {
        model.setSql( getSelect() + select2 );
        table.setEnabled( true );
        model.loadHits();
    }
    
    
    /**
     *  A lekérdezés betöltése után frissíti az országos összesítést és a gombokat.
     *
     *@param  e  queryEvent esemény
     */
    public void hitsLoaded( pelrerio.jdvt.query.client.JdvQueryEvent e ) {
      // Clears the progress message shown by clickKeresestIndit.
      JdvMessage.clearMessage();    
        
      kozos.updateParameterErtek( null );
      // The callback could come from another model, so only loads of this frame's model update the
      // totals.
      if ( (JdvQueryTableModel)e.getSource() == model )
      {
        // On an empty result an error message is shown and the buttons stay in search mode.
        if(model.getRowCount() == 0)
          JdvMessage.errorMsg( this, 1001 );
        else
        {
            setOrszag();
            showOrszag();
            // Result mode: search and combo are locked, export and print enabled, until "Keresési
            // feltétel" resets the window.
            gombokSetEnabled( false );
            jogcimComboBox.setEnabled( false );
            table.setEnabled( true );
            table.requestFocus();
        }
     }
        
    }
    
    
    /**
     *  SQL where feltétel összeállítása a szűrésre beállított mezők alapján.
     */
    void dataModelLoadHits()
    {
      // Starts from the shared base query; the application filter and select2 are appended only
      // when a non-empty selection exists and filterActivated is set.
      StringBuffer selectString = new StringBuffer( getSelect() );
      if (filterActivated && jogcimComboBox.getSelectedItem() != null)
      {
        String s = jogcimComboBox.getSelectedRow().getDescription().toString();
        if ( s == null || s.equals( "" ) )
          ;
        else
        {
          s = s.replace( '*', '%' );
          // The selected row's id, not its description, goes into the filter; the description only
          // decides whether a filter is added at all.
          s = jogcimComboBox.getSelectedRow().getId().toString();
          selectString.append( " and ati.alkalmazas = '" );
          selectString.append( s );
          selectString.append( "'" );
          selectString.append( select2 );
        }
      }
      // The loaded rows arrive through hitsLoaded, which then computes the totals.
      model.setSql( selectString.toString() );
      model.loadHits();
    }
    
    
    /**
     *  gombok állapotát beállító metódus
     *
     * @param  true_false jelentése: a keresési feltételgomb enabled beállításának ellentettje
     */
    private void gombokSetEnabled( boolean true_false )
    {
        // true gives search mode (only search enabled); false gives result mode (search disabled,
        // condition, Excel and print enabled).
        feltetelButton.setEnabled( !true_false );
        keresesButton.setEnabled( true_false );
        excelButton.setEnabled( !true_false );
        nyomtatasButton.setEnabled( !true_false );
    }
    
    
    /**
     *  Összegzi a lekérdezések számát az országos sorhoz.
     */
    private void setOrszag() {
      JdvQueryTableModel lista = table.getQueryModel();
        initOrszag();
        int row_count = lista.getRowCount();
            for(int row=0; row < row_count; row++) {
              // Parses each count cell's text as a long and adds it to orszag[1]; a null cell or
              // non-numeric text throws, leaving a partial total.
              orszag[1] = orszag[1] + new Long( lista.getValueAt(row, 1).toString() ).longValue();
            }
    }
    
    

}

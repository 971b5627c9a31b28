/*
 * Swing search window that builds an SQL query from the filter fields, loads the matching records
 * into a paged table, and opens the chosen record in a view-only child frame. The constructor
 * first configures the shared query model, then builds the widgets that bind to it, then sets
 * column widths and fills the county combo. "Keresést indít" runs getGridSql and startLoad, and
 * the model's completion event arrives in hitsLoaded, which re-enables the table. "Választ" reads
 * hidden columns of the selected row and picks one of two detail frames by PRT_ID. setHivasiMod
 * can lock the county filter to the current user's county.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.ka.KaAdatszolgaltatasokRec;
import pelrerio.ta2.kabacsa.client.KA_11;
import pelrerio.ta2.kabacsa.client.SzolgaltatottAdatokBfClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * Acts as the listener for both its own buttons and for completion of the model's query, so all
 * search and select flow passes through this one object.
 */
public class KA12 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener
{
    private static final Category log = Category.getInstance( KA12.class );
    /**
     * Shared by the table, the search and the select handler; clickValaszt reads hidden columns
     * from it by their internal names.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    private KaBfClient kaBf = new KaBfClient();
    private SzolgaltatottAdatokBfClient szolgaltatottAdatokBf = new SzolgaltatottAdatokBfClient();
    /**
     * Only stored and read back; the value "1" also locks the county combo in setHivasiMod.
     */
    private String hivasiMod;
    private JdvTextField alszamTextField;
    private JdvButtonHelp buttonHelp;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvTextField foszamTextField;
    private JdvLabel igenyNeveLabel;
    private JdvTextField igenyNeveTextField;
    private JdvTextField iktatasDatumTextField;
    private JdvLabel iktatoszamLabel;
    private JdvLabel keresLabel;
    private JdvButton keresestInditButton;
    private JdvButtonKilep kilepButton;
    private JdvLabel kotojel1;
    private JdvLabel kotojel2;
    private JdvLabel kulsoAzonositoLabel;
    private JdvTextField kulsoAzonositoTextField;
    private JdvRadioButton lezartRadioButton;
    private JdvLabel megkeresoNeveLabel;
    private JdvTextField megkeresoNeveTextField;
    private JdvQueryComboBox megyeComboBox;
    private JdvLabel megyeLabel;
    private ButtonGroup nyitottLezartButtonGroup;
    private JdvRadioButton nyitottRadioButton;
    private JdvLabel perjel1;
    private JdvTextField savTextField;
    private JdvStatusBarPanel statusBar;
    private JdvPanel szuresPanel;
    private JdvTable table;
    private JdvScrollPane tableScrollPane;
    private JdvButton valasztButton;
    private JdvButtonVissza visszaButton;

    /** Creates new form  */
    public KA12()
    {
        // createModel must run before initComponents, because initComponents binds the table to
        // the model and the table takes its six visible columns from it.
        beforeInitComponents();
        initComponents();
        afterInitComponents(); 
    }

    private void beforeInitComponents()
    {
        createModel();
        
    }
    
    private void afterInitComponents()
    {
        // Uses the frame name "KA12" that initComponents sets, so this call must come after it.
        statusBar.setFrame( this.getName() );
        
        // initModel sizes columns 0 to 5, which exist only once the table is bound to the
        // six-column model.
        initModel();
        loadComboBoxes();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        nyitottLezartButtonGroup = new ButtonGroup();
        foPanel = new JdvPanel();
        tableScrollPane = new JdvScrollPane();
        table = new JdvTable();
        szuresPanel = new JdvPanel();
        keresLabel = new JdvLabel();
        megyeLabel = new JdvLabel();
        megyeComboBox = new JdvQueryComboBox();
        iktatoszamLabel = new JdvLabel();
        foszamTextField = new JdvTextField();
        kotojel1 = new JdvLabel();
        savTextField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamTextField = new JdvTextField();
        perjel1 = new JdvLabel();
        iktatasDatumTextField = new JdvTextField();
        kulsoAzonositoLabel = new JdvLabel();
        kulsoAzonositoTextField = new JdvTextField();
        megkeresoNeveLabel = new JdvLabel();
        megkeresoNeveTextField = new JdvTextField();
        igenyNeveLabel = new JdvLabel();
        igenyNeveTextField = new JdvTextField();
        nyitottRadioButton = new JdvRadioButton();
        lezartRadioButton = new JdvRadioButton();
        keresestInditButton = new JdvButton();
        buttonPanel = new JdvPanel();
        valasztButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Adatszolgáltatások");
        setName("KA12");
        // Null layout: every child is placed with the absolute setBounds calls that follow.
        foPanel.setLayout(null);

        table.setModel(model);
        tableScrollPane.setViewportView(table);

        foPanel.add(tableScrollPane);
        tableScrollPane.setBounds(20, 10, 760, 230);

        szuresPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        szuresPanel.setLayout(null);

        keresLabel.setText("Keresési feltételek:");
        keresLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        szuresPanel.add(keresLabel);
        keresLabel.setBounds(20, 5, 138, 19);

        megyeLabel.setText("Megye");
        szuresPanel.add(megyeLabel);
        megyeLabel.setBounds(40, 30, 150, 19);

        szuresPanel.add(megyeComboBox);
        megyeComboBox.setBounds(200, 30, 380, 25);

        iktatoszamLabel.setText("Iktatószám");
        szuresPanel.add(iktatoszamLabel);
        iktatoszamLabel.setBounds(40, 60, 150, 19);

        // Digits only, up to seven, matching the seven-digit zero padding of FOSZAM in the grid
        // query.
        foszamTextField.setMaxNrOfChars(7);
        foszamTextField.setOnlyNumber(true);
        szuresPanel.add(foszamTextField);
        foszamTextField.setBounds(200, 60, 63, 25);

        kotojel1.setText("-");
        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        szuresPanel.add(kotojel1);
        kotojel1.setBounds(265, 60, 5, 19);

        // Shows the fixed "16" part of the filing number; it is disabled and getGridSql never
        // reads it.
        savTextField.setText("16");
        savTextField.setMaxNrOfChars(2);
        savTextField.setEnabled(false);
        szuresPanel.add(savTextField);
        savTextField.setBounds(273, 60, 24, 25);

        kotojel2.setText("-");
        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        szuresPanel.add(kotojel2);
        kotojel2.setBounds(300, 60, 5, 19);

        // Shows the fixed "00000" part; like the field before it, it is only for display and
        // matches the literal '-16-00000/' in the grid query.
        alszamTextField.setText("00000");
        alszamTextField.setMaxNrOfChars(5);
        alszamTextField.setEnabled(false);
        szuresPanel.add(alszamTextField);
        alszamTextField.setBounds(310, 60, 47, 25);

        perjel1.setText("/");
        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        szuresPanel.add(perjel1);
        perjel1.setBounds(361, 60, 4, 19);

        // Eight characters matches the YYYYMMDD text the query compares against; a shorter entry
        // becomes a prefix match in andDate.
        iktatasDatumTextField.setMaxNrOfChars(8);
        szuresPanel.add(iktatasDatumTextField);
        iktatasDatumTextField.setBounds(370, 60, 110, 25);

        kulsoAzonositoLabel.setText("Külső azonosító");
        szuresPanel.add(kulsoAzonositoLabel);
        kulsoAzonositoLabel.setBounds(40, 90, 150, 19);

        // The max length set here is also passed to andString, where an entry of exactly this
        // length gives an equality test instead of a prefix match.
        kulsoAzonositoTextField.setMaxNrOfChars(40);
        kulsoAzonositoTextField.setUpperCase(true);
        szuresPanel.add(kulsoAzonositoTextField);
        kulsoAzonositoTextField.setBounds(200, 90, 290, 25);

        megkeresoNeveLabel.setText("Megkereső neve");
        szuresPanel.add(megkeresoNeveLabel);
        megkeresoNeveLabel.setBounds(40, 120, 150, 19);

        megkeresoNeveTextField.setMaxNrOfChars(250);
        megkeresoNeveTextField.setUpperCase(true);
        szuresPanel.add(megkeresoNeveTextField);
        megkeresoNeveTextField.setBounds(200, 120, 380, 25);

        igenyNeveLabel.setText("Igény megnevezése");
        szuresPanel.add(igenyNeveLabel);
        igenyNeveLabel.setBounds(40, 150, 150, 19);

        igenyNeveTextField.setMaxNrOfChars(15);
        igenyNeveTextField.setUpperCase(true);
        szuresPanel.add(igenyNeveTextField);
        igenyNeveTextField.setBounds(200, 150, 200, 25);

        // The group allows only one of the two buttons to be selected; "nyitott" starts selected,
        // so a fresh search returns only records not closed.
        nyitottLezartButtonGroup.add(nyitottRadioButton);
        nyitottRadioButton.setSelected(true);
        nyitottRadioButton.setText("nyitott");
        szuresPanel.add(nyitottRadioButton);
        nyitottRadioButton.setBounds(650, 70, 90, 27);

        nyitottLezartButtonGroup.add(lezartRadioButton);
        lezartRadioButton.setText("lezárt");
        szuresPanel.add(lezartRadioButton);
        lezartRadioButton.setBounds(650, 100, 90, 27);

        
        keresestInditButton.setMnemonic('i');
        keresestInditButton.setText("Keresést indít");
        // Both buttons report to actionPerformed, which tells them apart by action command.
        keresestInditButton.addActionListener(this);
        szuresPanel.add(keresestInditButton);
        keresestInditButton.setBounds(600, 180, 150, 25);

        foPanel.add(szuresPanel);
        szuresPanel.setBounds(20, 250, 760, 214);

        valasztButton.setMnemonic('s');
        valasztButton.setText("Választ");
        valasztButton.setPreferredSize(new Dimension(100, 25));
        valasztButton.addActionListener(this);
        buttonPanel.add(valasztButton);
        buttonPanel.add(visszaButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(buttonHelp);
        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 470, 780, 40);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // Centers the fixed 800×600 window on the screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents


    private void loadComboBoxes()
    {
        loadMegyeComboBox();
    }
    
    private void loadMegyeComboBox()
    {
        StringBuffer sb = new StringBuffer();
        // Only county rows whose validity period covers the current database time are listed.
        // Column order matters: getGridSql reads the ID from cell 2.
        sb.append( "select MEP_NEV, MEPKOD, ID from TAJ_KOD_MEPEK where ERV_KEZD_DATUM<=sysdate and ftools.ormaxdate(ERV_VEGE_DATUM)>=sysdate order by 1" );
        
        megyeComboBox.setSql( sb.toString() );
        megyeComboBox.loadHits();
        // No county is selected at first, so the first search adds no county filter.
        megyeComboBox.setSelectedItem( null );
    }

    /**
     * Assembles the full query text. Fixed joins and row limits come first, then the open/closed
     * condition, then one optional condition per filled field, then the ordering. Fields left
     * empty add nothing.
     */
    public String getGridSql()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "select" );
        // Builds the displayed filing number, or an empty string when MEPKOD is null. For example,
        // MEPKOD "X" with FOSZAM 42 gives "X-0000042-16-00000/" followed by the filing date as
        // YYYYMMDD.
        sb.append( " decode(a.MEPKOD, null, '', a.MEPKOD||'-'||lpad(rtrim(ltrim(a.FOSZAM)),7,'0')||'-16-00000/'||to_char(a.IKTATAS_DATUM,'YYYYMMDD')) as IKTATOSZAM" );
        sb.append( ", a.HIVATKOZAS_KULSO, a.ADATKERO_NEV, i.IGENY_NEV" );
        sb.append( ", a.ENGEDELYEZO_NEVE, a.ENGEDELYZES_DATUM" );
        // These columns lie beyond the six visible ones; clickValaszt reads them by name.
        // IGENY_NEV appears twice, in step with the internal name list in createModel.
        sb.append( ", a.ID, a.LEZARVA, i.IGENY_NEV, i.AJA_ID, i.PRT_ID" );
        sb.append( " from TAJ_ATI_ADATSZOLGALTATASOK a, TAJ_ATI_ADAT_IGENYEK i" );
        sb.append( ", TAJ_ATI_JOGALAPOK j");
        sb.append( " where a.ADI_ID=i.ID" );
        // Drops records whose legal basis name starts with 'ÉRINTETT'.
        sb.append( " and i.AJA_ID=j.ID and j.JOGALAP_NEV not like 'ÉRINTETT%'" );
        sb.append( " and a.ADATGYUJT_TIPUS is null" );
        // Caps the rows the database returns, separately from the model's own setMaxRows limit.
        sb.append( " and rownum<1002" );
        
        // The open/closed choice narrows the query; with "nyitott" selected only records not
        // marked closed come back.
        if( lezartRadioButton.isSelected() )
            sb.append( " and a.LEZARVA='I'" );
        else
            sb.append( " and nvl(a.LEZARVA,'N')<>'I'" );

        // Filters by the county of the user who created the record: LETREHOZO must be a user whose
        // MEP_ID equals the selected county ID.
        if( megyeComboBox.getSelectedRow() != null )
        {
            sb.append( " and a.LETREHOZO=(select f.ID from KRT_FELHASZNALOK f where f.ID=a.LETREHOZO and f.MEP_ID=").append( (JdvNumber)megyeComboBox.getSelectedRow().getCell(2) ).append( ")" );
        }

        // Each helper returns an empty string for blank input, so only fields the user filled
        // narrow the search.
        sb.append( andNumber( foszamTextField.getText(), "a.FOSZAM" ) );
        sb.append( andDate( iktatasDatumTextField.getText(), "to_char(a.IKTATAS_DATUM,'YYYYMMDD')", 8 ) );
        sb.append( andString( kulsoAzonositoTextField.getText(), "a.HIVATKOZAS_KULSO", kulsoAzonositoTextField.getMaxNrOfChars() ) );
        sb.append( andString( megkeresoNeveTextField.getText(), "a.ADATKERO_NEV", megkeresoNeveTextField.getMaxNrOfChars() ) );
        sb.append( andString( igenyNeveTextField.getText(), "i.IGENY_NEV", igenyNeveTextField.getMaxNrOfChars() ) );

        // Sorts by requester name, then by creation time.
        sb.append( " order by a.ADATKERO_NEV, a.LETREHOZAS_IDO" );
        
        return sb.toString();
    }

    private void createModel()
    {
        // Names are matched by position to the select list in getGridSql, so adding or reordering
        // a selected column means changing this array too.
        model.setInternalColumnNames( new String[] {"IKTATOSZAM", "HIVATKOZAS_KULSO", "ADATKERO_NEV", "IGENY_NEV",
                                        "ENGEDELYEZO_NEVE", "ENGEDELYZES_DATUM", "ID", "LEZARVA", "IGENY_NEV", "AJA_ID", "PRT_ID"} );

        // Only the first six columns are shown, with the headings added below; the remaining
        // internal columns stay hidden.
        model.setColumnCount( 6 );
        model.addColumnName( "Iktatószám" );
        model.addColumnName( "Külső azon." );
        model.addColumnName( "Megkereső neve" );
        model.addColumnName( "Igény megnevezése" );
        model.addColumnName( "Engedélyező neve" );
        model.addColumnName( "Engedélyezés dátuma" );

        model.setAllColumnClasses( Object.class );

        // At most 1000 rows are held, fetched in pages of 500.
        model.setMaxRows( 1000 );
        model.setPageSize( 500 );
        // Registers this frame so hitsLoaded is called when a load finishes.
        model.addQueryListener( this );
    }
    
    private void initModel()
    {
        table.getColumnModel().getColumn( 0 ).setPreferredWidth( 120 );
        table.getColumnModel().getColumn( 1 ).setPreferredWidth( 90 );
        table.getColumnModel().getColumn( 2 ).setPreferredWidth( 200 );
        table.getColumnModel().getColumn( 3 ).setPreferredWidth( 110 );
        table.getColumnModel().getColumn( 4 ).setPreferredWidth( 130 );
        table.getColumnModel().getColumn( 5 ).setPreferredWidth( 100 );
        
        statusBar.registerJTable( table );
        // Passes the frame's first key listener on to the table. This needs at least one key
        // listener already registered on the frame, otherwise the array access fails.
        KeyListener[] ls = getListeners( KeyListener.class );
        table.addKeyListener( ls[0] );
    }
    
    /**
     * The query text must be set before loadHits. The table stays disabled and the progress
     * message stays up until hitsLoaded runs.
     */
    public void startLoad()
    {
        model.setSql( getGridSql() );
        
        table.setEnabled( false );
        JdvMessage.showMessage( this, "        Keresés folyamatban        " );
        model.loadHits();
    }

    /**
     * The message is cleared for any source, but only this window's own model re-enables and
     * focuses the table.
     */
    public void hitsLoaded( JdvQueryEvent queryEvent )
    {
        JdvMessage.clearMessage();
        
        if( (JdvQueryTableModel)queryEvent.getSource() == model )
        {
            table.setEnabled( true );
            table.requestFocus();
        }
    }

    /**
     * Uppercases the trimmed input and compares it with upper(field). An entry as long as the
     * field limit is matched exactly; anything shorter is matched as a prefix. For example, "abc"
     * in the 15-character request name field gives " and upper(i.IGENY_NEV) like 'ABC%'". The
     * length is taken before quotes are doubled.
     */
    private String andString( String value, String fieldName, int length )
    {
        StringBuffer felt = new StringBuffer();

        if( value != null && value.trim().length() > 0 )
        {
            // single quotes are doubled so the value cannot break out of the SQL literal
            String escaped = value.trim().toUpperCase().replace( "'", "''" );
            felt.append( " and upper(" ).append( fieldName ).append( ")" );
            if( value.trim().length() == length )
            {
                felt.append( "='" ).append( escaped ).append( "'" );
            }
            else
            {
                felt.append( " like '" ).append( escaped ).append( "%'" );
            }
        }

        return felt.toString();
    }

    /**
     * Plain digits are compared without quotes; any other text becomes a quoted literal with
     * quotes doubled. For example, "123" gives " and a.FOSZAM=123", an exact match without zero
     * padding.
     */
    private String andNumber( String value, String fieldName )
    {
        StringBuffer felt = new StringBuffer();

        if( value != null && value.trim().length() > 0 )
        {
            String trimmed = value.trim();
            felt.append( " and " ).append( fieldName ).append( "=" );
            if( trimmed.matches( "[0-9]+" ) )
            {
                felt.append( trimmed );
            }
            else
            {
                // anything other than plain digits is passed as a quoted literal
                felt.append( "'" ).append( trimmed.replace( "'", "''" ) ).append( "'" );
            }
        }

        return felt.toString();
    }

    /**
     * Works like andString but does not change case, because the target is the YYYYMMDD text.
     * Eight characters give equality; for example, a six-character entry gives a like match on
     * those six characters followed by '%'.
     */
    private String andDate( String value, String fieldName, int length )
    {
        StringBuffer felt = new StringBuffer();

        if( value != null && value.trim().length() > 0 )
        {
            // single quotes are doubled so the value cannot break out of the SQL literal
            String escaped = value.trim().replace( "'", "''" );
            felt.append( " and " ).append( fieldName );
            if( value.trim().length() == length )
            {
                felt.append( "='" ).append( escaped ).append( "'" );
            }
            else
            {
                felt.append( " like '" ).append( escaped ).append( "%'" );
            }
        }

        return felt.toString();
    }

    /**
     * Compares with the buttons' current action commands, so changing a button's command or text
     * keeps the dispatch working.
     */
    public void actionPerformed( ActionEvent actionEvent )
    {
        String command = actionEvent.getActionCommand();
        if( command.equals( keresestInditButton.getActionCommand() ) )
        {
            clickKeresestIndit();
        }
        else if( command.equals( valasztButton.getActionCommand() ) )
        {
            clickValaszt();
        }
    }

    private void clickKeresestIndit()
    {
        startLoad();
    }

    /**
     * Reads the record ID, type and request data from hidden columns of the selected row, loads
     * the full record and its date range, and opens a child frame in view-only mode.
     */
    private void clickValaszt()
    {
        try
        {
            KA00_0 ka00_0;
            KA_11 ka_11;
            
            int index = table.getSelectedRow();
            // Needs a selected row; otherwise message 1000 is shown and nothing opens.
            if( table.getSelectedRowCount() > 0 && index > -1 )
            {
                KaAdatszolgaltatasokRec kaAdatszolgaltatasokRec = 
                kaBf.getKaAdatszolgaltatasokRec( (JdvNumber)model.getValueAt( index, "ID" ) );
                boolean rogzitett = false;
                
 // A DVT kiírások dátumintervallumának olvasása     
                 Date[] datumok = 
                 szolgaltatottAdatokBf.getSzolgaltatottDatumTolIg( (JdvNumber)model.getValueAt( index, "ID" )); 
                 
                 // Counts as recorded whenever an array comes back, even if both of its entries
                 // are null.
                 rogzitett = (datumok != null);
                 
                 // Keeps each bound null when its source date is missing, so a child frame can
                 // receive a range open at either end.
                 JdvDate[] tolIg = {null, null};
                 if ( datumok != null)
                 {
                     if (datumok[0]!= null) 
                     {
                         tolIg[0] = new JdvDate(datumok[0]);
                     }
                     if (datumok[1]!= null) 
                     {
                         tolIg[1] = new JdvDate(datumok[1]);
                     } 
                 }     
                 
                // PRT_ID 1 opens the KA00_0 frame; every other value opens KA_11. A null PRT_ID
                // throws here and is reported through the catch below.
                if( ((JdvNumber)model.getValueAt( index, "PRT_ID" )).intValue() == 1 )
                {
                    ka00_0 = (KA00_0)createChildFrame( "pelrerio.ta2.ka.client.KA00_0" );
                    ka00_0.setRogzitettAdatkor( rogzitett );
                    ka00_0.detailsLoadFromAdatszolgaltatas(
                    kaAdatszolgaltatasokRec, tolIg,
                    (String)model.getValueAt( index, "IGENY_NEV" ), (JdvNumber)model.getValueAt( index, "AJA_ID" ) );
                    
                    // KA00_0 gets its view-only mode after the details are loaded, while KA_11
                    // below gets it before.
                    ka00_0.setHivasiMod( KA00_0.CSAK_MEGTEKINTES_HIVASIMOD );
                    ka00_0.setVisible( true );
                }
                else
                {
                    // The KA_11 frame gets the PRT_ID value in place of the request name that
                    // KA00_0 receives.
                    ka_11 = (KA_11)createChildFrame( "pelrerio.ta2.kabacsa.client.KA_11" );
                    ka_11.setRogzitettAdatkor( rogzitett );
                    ka_11.setHivasiMod( KA_11.CSAK_MEGTEKINTES_HIVASIMOD );
                    ka_11.detailsLoadFromAdatszolgaltatas(
                    kaAdatszolgaltatasokRec, tolIg, (JdvNumber)model.getValueAt( index, "PRT_ID" ), (JdvNumber)model.getValueAt( index, "AJA_ID" ) );
                    ka_11.setVisible( true );
                }
            }
            else
            {
                JdvMessage.errorMsg( this, 1000 );
            }
        }
        catch( Exception exc )
        {
            // Any failure while loading or opening is printed and also shown to the user as the
            // exception's text.
            exc.printStackTrace();
            JdvMessage.errorMsg( this, exc.toString() );
        }
    }

    /**
     * Getter for property hivasiMod.
     * @return Value of property hivasiMod.
     */
    public java.lang.String getHivasiMod()
    {
        return hivasiMod;
    }
    
    /**
     * Setter for property hivasiMod.
     * @param hivasiMod New value of property hivasiMod.
     */
    public void setHivasiMod(java.lang.String hivasiMod)
    {
        // The value "1" selects the current user's county by its county code and disables the
        // combo, so every later search is limited to that county; any other value, including null,
        // re-enables the combo.
        this.hivasiMod = hivasiMod;
        
        if( "1".equals( hivasiMod ) )
        {
            megyeComboBox.setSelectedItemById( JdvClientSystem.getAktualisFelhasznalo().getMepKod() );
            megyeComboBox.setEnabled( false );
        }
        else
        {
            megyeComboBox.setEnabled( true );
        }
    }
}

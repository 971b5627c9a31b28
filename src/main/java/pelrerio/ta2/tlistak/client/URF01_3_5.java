/*
 * A Swing frame that builds an Oracle SQL query counting, per user and application, the events of
 * three given types within a chosen date range, and shows the top 20 rows in a table. The
 * constructor configures the model, builds the components and puts the frame into criteria-editing
 * state. The search button validates the dates, then getSelect and between assemble the SQL and
 * hand it to the query model. The model reports back through hitsLoaded, which either shows an
 * error or enables the table. gombokSetEnabled switches the radio buttons, date fields and the two
 * buttons between the criteria-editing state and the result state.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

/**
 *   <b>
 *   IGÉNY NEVE:                   BSZJ nyilvántartásból legtöbbet lekérdező felhasználók<br>
 *   IGÉNY AZONOSÍTÓJA:            URF01_3_5<br>
 *   </b>   
 *   <b>KÖLCSÖNHATÁS:</b><br>
        <ul>
 **           <li>A "Keresési feltétel" gombra kattintva a keresési feltételek szerkeszthetővé válnak, 
                          a "Keresést indít" gombra kattintva kiíródik a találatok listája.</li>
        </ul>
  
 *   <b>FELÉPÍTÉS:<b>
        
  *  - Az ablak felépítése:  alsó gombsáv
                             a táblázatban a legtöbbet lekérdező felhasználók (legfeljebb 20)
                             a keresési feltételek a táblázat alatt:
 
                             Felhasználók köre: igazgatási szervhez tartozó, interfészekhez tartozó vagy összes
                             Vizsgált időszak : kezdete,vége
  *          
 *   <b>BEMENŐ ÉRTÉKEK, ÁLLAPOT:</b><br>
 *   - minden a keresési feltételek között
 
 *   <b>KIMENŐ ÉRTÉKEK, ÁLLAPOT:</b><br>
 *   - Lekérdezés eredménye
 */   
public class URF01_3_5 extends KrtMenuModulFrame
        implements JdvQueryListener, ActionListener
{
    /** log category, mely a  végrehajtás nyomonkövetéséhez szükséges. */
    private static final Category log = Category.getInstance(URF01_3_5.class);

    /** a táblázatmodell oszlopainak száma. */
    private static final int MODEL_COLUMN_COUNT = 6;

    /** model készítése. */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

    /**
     * Outer joins (+) keep users who have no mep or no organisation. "eljaras is null" keeps only
     * non-interface events, so no event is counted in both branches of the union. The five output
     * columns (felhasznalo, MEP_NEV, szervezet, alkalmazas, db) must match selectInterfesz in
     * number and order for the UNION. The date condition is not part of this string; between()
     * appends it after the WHERE.
     */
    String selectMep = " select f.VEZETEK_NEVE||' '||f.UTO_NEVE felhasznalo,m.MEP_NEV,s.megnevezes szervezet, a.MEGNEVEZES alkalmazas, count(*) db"
                     + " from taj_ati_szemely_esemeny e,krt_felhasznalok f,krt_alkalmazasok a,taj_kod_mepek m,krt_szervezetek s" 
                     + " where e.tipus in ('34','35','36') and e.FELHASZNALO = f.ID and f.MEP_ID = m.ID(+) and f.PRT_ID = s.ID(+)"
                     + " and e.alkalmazas = to_char(a.id) and e.eljaras is null";   
    
    /**
     * Repeats every non-aggregated select expression, including the concatenated name expression
     * written out verbatim, because Oracle requires each of them in the GROUP BY.
     */
    String groupMep  = " group by a.MEGNEVEZES,f.VEZETEK_NEVE||' '||f.UTO_NEVE,m.MEP_NEV,s.megnevezes";  
    
    /**
     * Interface rows put e.eljaras into the mep_nev position and a single space into szervezet, so
     * the columns line up with selectMep. The trailing space separates this text from the " and
     * ..." date condition that between() appends.
     */
    String selectInterfesz = " select e.idegen_felhasznalo felhasznalo,e.eljaras mep_nev,' ' szervezet, e.alkalmazas, count(*) db" 
                     + " from taj_ati_szemely_esemeny e" 
                     + " where e.tipus in ('34','35','36') and e.eljaras is not null ";
    
    String groupInterfesz = " group by e.alkalmazas,e.idegen_felhasznalo,e.eljaras";
    
    /**
     * Oracle assigns rownum before the ORDER BY of the same query block. For that reason the
     * sorted union is wrapped in inner selects, and the rownum <= 20 cut in unionVege applies to
     * rows that are already ordered by db descending.
     */
    String unionEleje = " select rownum, y.* from(" 
                     + " select x.* from  (";
    
    /**
     * Plain UNION, not UNION ALL, drops result rows that are identical in all five columns.
     */
    String union      = " union ";          
    
    String unionVege = " order by db desc ) x  order by db desc)y where rownum <= 20";
    
    /**
     * The single-branch wrapper. The rownum it selects becomes the first table column, "sorszam",
     * and simaVege limits the sorted result to 20 rows.
     */
    String simaEleje = " select rownum,x.* from  (";
    String simaVege  = " order by db desc ) x  where rownum <= 20";
    
    /** Creates new form URF01_3_5. */
    public URF01_3_5()
    {
        // createModel must run first, so that the model has six columns before initComponents
        // binds it to the table. tableSetColumnsPreferredWidth indexes columns 0 to 5, and the
        // table only exists after initComponents.
        createModel();
        initComponents();
        statusBar.setFrame("URF01_3_5");
        tableSetColumnsPreferredWidth();  
        // Attaches the frame's first registered key listener to the table as well, so key presses
        // made while the table has focus reach the same handler. initComponents has already added
        // one listener, so the array is not empty.
        KeyListener ls[] = getListeners(java.awt.event.KeyListener.class);
        table.addKeyListener(ls[0]);
        statusBar.registerJTable(table);
        igDatePanel.setDatum(new JdvDate());   // a vizsgalt idoszak vege alapertelmezetten a mai nap
        // Starts in criteria-editing state, with the first radio button selected and the table
        // empty and disabled.
        clickKeresesiFeltetel(); 
    }

    /**
     * The three radio buttons are the first three children added to adatPanel, at indices 0, 1 and
     * 2. formkeyPressed depends on this order. adatPanel uses a null layout, so every child needs
     * explicit bounds.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        tajButtonGroup = new javax.swing.ButtonGroup();
        panel = new pelrerio.jdvt.gui.JdvPanel();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        adatPanel = new pelrerio.jdvt.gui.JdvPanel();
        mepRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        interfeszRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        osszesRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        tolDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        igDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
        table = new pelrerio.jdvt.gui.JdvTable();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        feltetelButton = new pelrerio.jdvt.gui.JdvButton();
        keresesButton = new pelrerio.jdvt.gui.JdvButton();
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
        helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("BSZJ nyilvántartásból legtöbbet lekérdező felhasználók");
        setName("URF01_3_5");
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formkeyPressed(evt);
            }
        });

        panel.setLayout(new java.awt.BorderLayout());

        kozepPanel.setLayout(new java.awt.BorderLayout());
        alsoPanel.setPreferredSize(new java.awt.Dimension(780, 210));
        alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
        alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
        adatPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        adatPanel.setPreferredSize(new java.awt.Dimension(400, 180));
        adatPanel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.setLayout(null);

        tajButtonGroup.add(mepRadioButton);
        mepRadioButton.setText("Igazgatási szervhez tartozó felhasználók");
        mepRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(mepRadioButton);
        mepRadioButton.setBounds(40, 40, 290, 27);

        tajButtonGroup.add(interfeszRadioButton);
        interfeszRadioButton.setText("Interfészekhez tartozó felhasználók");
        interfeszRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(interfeszRadioButton);
        interfeszRadioButton.setBounds(40, 60, 250, 27);

        tajButtonGroup.add(osszesRadioButton);
        osszesRadioButton.setText("Összes felhasználó");
        osszesRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        adatPanel.add(osszesRadioButton);
        osszesRadioButton.setBounds(40, 80, 155, 27);

        jdvLabel1.setText("Keresési feltételek");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(jdvLabel1);
        jdvLabel1.setBounds(40, 20, 150, 19);

        jdvLabel2.setText("*Vizsgált időszak");
        adatPanel.add(jdvLabel2);
        jdvLabel2.setBounds(40, 130, 115, 19);

        tolDatePanel.setEv("F");
        adatPanel.add(tolDatePanel);
        tolDatePanel.setBounds(40, 150, 89, 26);

        jdvLabel3.setText("-tól");
        adatPanel.add(jdvLabel3);
        jdvLabel3.setBounds(131, 150, 20, 19);

        adatPanel.add(igDatePanel);
        igDatePanel.setBounds(170, 150, 89, 26);

        jdvLabel4.setText("-ig");
        adatPanel.add(jdvLabel4);
        jdvLabel4.setBounds(261, 150, 16, 19);

        alsoPanel.add(adatPanel);

        kozepPanel.add(alsoPanel, java.awt.BorderLayout.SOUTH);

        table.setModel(model);
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, java.awt.BorderLayout.CENTER);

        panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        // Both buttons send their events to this frame. actionPerformed tells them apart by their
        // action command.
        feltetelButton.addActionListener(this);

        feltetelButton.setMnemonic('T');
        gombPanel.add(feltetelButton);

        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new java.awt.Dimension(120, 25));
        keresesButton.addActionListener(this);

        keresesButton.setMnemonic('I');
        gombPanel.add(keresesButton);

        gombPanel.add(visszaButton);

        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        statusBar.setFrame("URF01_3_5");
        statusBar.setName("statusBar");
        statusBar.setDoubleBuffered(false);
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    /**
     * Moves focus between the three radio buttons with the up and down arrows, wrapping around at
     * either end, and then selects whichever button holds focus. If none of the buttons has focus,
     * the loop runs down to index 0 without a match and nothing changes.
     */
    private void formkeyPressed(java.awt.event.KeyEvent evt)//GEN-FIRST:event_formkeyPressed
    { 
        // Must equal the number of radio buttons placed at the start of adatPanel.
        int radioCount = 3;
        boolean kesz=false;
        int i;
        switch (evt.getKeyCode())
        {   // a nyilakkal a radio gombok kozott lehet lepkedni
            case java.awt.event.KeyEvent.VK_UP:
                kesz=false;
                // Example: focus is on index 0 and up is pressed. The loop checks 2, then 1, then
                // finds 0; since i is not > 0, focus wraps to index radioCount-1 = 2.
                i = radioCount;
                do	{
                  if (adatPanel.getComponent(--i).hasFocus())
                  {
                    if ((i > 0) ) 
                    ((JdvRadioButton) adatPanel.getComponent(i-1)).grabFocus();
                    else
                      ((JdvRadioButton) adatPanel.getComponent(radioCount-1)).grabFocus();
                      kesz =true;
                  }   // Ha fel nyil -> eggyel feljebb
                }while ((i > 0) && (kesz==false) );
                if (kesz == true)
                  ((JdvRadioButton) getFocusOwner()).setSelected(true);//Az, összerendelt gombot is besomrja
              break;
            case java.awt.event.KeyEvent.VK_DOWN:
              kesz=false;
              // Example: focus is on index 2 and down is pressed. The match comes on the first
              // pass, and since 2 is not < radioCount-1, focus wraps to index 0.
              i = radioCount;
              do	{
                if (adatPanel.getComponent(--i).hasFocus())
                {
                  if ((i < radioCount -1) ) 
                  ((JdvRadioButton) adatPanel.getComponent(i+1)).grabFocus();
                  else
                  ((JdvRadioButton) adatPanel.getComponent(0)).grabFocus();
                  kesz =true;
                }   // Ha le nyil -> eggyel lejjebb
              }while ((i > 0) && (kesz==false) );
              if (kesz == true)
                ((JdvRadioButton) getFocusOwner()).setSelected(true);//Az, összerendelt gombot is besomrja
              break;                                
        }  
    }//GEN-LAST:event_formkeyPressed
    
    /** táblázat oszlopainak beállítása. */
    private void tableSetColumnsPreferredWidth() {
        // Widths apply to the six model columns in their order: sorszam, user, mep/interface,
        // organisation, application, count.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        table.getColumnModel().getColumn(1).setPreferredWidth(140);
        table.getColumnModel().getColumn(2).setPreferredWidth(160);
        table.getColumnModel().getColumn(3).setPreferredWidth(160);
        table.getColumnModel().getColumn(4).setPreferredWidth(160);
        table.getColumnModel().getColumn(5).setPreferredWidth(140);
    }

    /** a táblamodell létrehozása. */
    private void createModel() {
        // The order matches the six columns the SQL returns: rownum first, then the five columns
        // of the inner select.
        model.setInternalColumnNames(new String[] {  "sorszam"
                                                    ,"felhasznalo"
                                                    ,"mep"
                                                    ,"szerevzet"
                                                    ,"alkalmazas"
                                                    ,"db"});
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName("Sorszám " );
        model.addColumnName("Felhasználók" );
        model.addColumnName("Igazgatási szerv/Interfész" );
        model.addColumnName("Szervezeti egysége" );
        model.addColumnName("Alkalmazás" );
        model.addColumnName("Lekérdezés száma" );
        model.setAllColumnClasses(Object.class);
        // The SQL itself returns at most 20 rows, so these queries stay under both limits.
        model.setMaxRows(100);
        model.setPageSize(50);
        model.setQueryClient(new JdvQueryClient());
        // Registers the frame so that hitsLoaded is called once loadHits has filled the model.
        model.addQueryListener(this);
    }

    /**
     * Appends an inclusive date-range condition to the WHERE clause that is already in buff, and
     * returns the same buffer. If reading or formatting either date throws, the stack trace is
     * printed and the buffer is returned with whatever had been appended before the exception.
     */
    private StringBuffer between(StringBuffer buff) {
        try {
            // TRUNC removes the time of day, so an event at any time on the end date still falls
            // within the range. Each date is written in the pattern YYYY.MM.DD and parsed back by
            // to_date with the same mask.
            buff.append(" and TRUNC(e.idopont_ido) between to_date('" + tolDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD') ");
            buff.append(" and to_date('" + igDatePanel.getDate().format("YYYY.MM.DD") + "','YYYY.MM.DD')");
        }
        catch (Exception e) {
            e.printStackTrace();            
        }
        return buff;
    }    
    
    /** sql összeállítás. */
    private String getSelect() {
        // The initial capacity is only a sizing hint. The buffer grows as needed for the union
        // form.
        StringBuffer buff = new StringBuffer(1000);
        
        // The checks go in radio-button order. If none were selected the result would be an empty
        // string, but clickKeresesiFeltetel always selects the first button and the button group
        // keeps one selected.
        if(mepRadioButton.isSelected()) {
            buff.append(simaEleje);
            buff.append(selectMep); 
            this.between(buff);
            buff.append(groupMep);
            buff.append(simaVege);            
        }    
        else if(interfeszRadioButton.isSelected()) {
            buff.append(simaEleje);
            buff.append(selectInterfesz);
            this.between(buff);
            buff.append(groupInterfesz);
            buff.append(simaVege);
        }
        else if(osszesRadioButton.isSelected()) {
            buff.append(unionEleje);
            buff.append(selectMep);
            // between is called once per branch because each branch of the union has its own WHERE
            // clause.
            this.between(buff);
            buff.append(groupMep);
            buff.append(union);            
            buff.append(selectInterfesz);
            this.between(buff);
            buff.append(groupInterfesz);
            buff.append(unionVege);            
        }
        
        return buff.toString();
    }

    /** lekérdezés indítása. */
    private void startLoad() {        
        // getSelect is called again on the next line, so the logged text and the executed text are
        // built separately from the same widget state.
        if (log.isDebugEnabled()) log.debug("SELECT =" + getSelect());
        model.setSql(getSelect());
        // The table stays disabled until hitsLoaded finds at least one row.
        table.setEnabled(false);
        model.loadHits();
    }

    /** a táblázat feltöltése után kapunk üzenetet. */
    public void hitsLoaded(JdvQueryEvent e) {
        
        // Clears the progress message shown by clickKeresestIndit.
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel)(e).getSource() == model) {
            // On an empty result the criteria stay editable and the table stays disabled, so the
            // user can change the criteria and search again at once.
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001); 
            }
            else {
                // Switches to result state: criteria locked, only "Keresési feltétel" enabled,
                // first row selected and focused.
                this.gombokSetEnabled(false);
                table.setEnabled(true);
                table.getSelectionModel().setSelectionInterval(0,0);
                table.requestFocusInWindow();
            } 
        }
    }
    
    /** dátum mezők ellenőrzése. */
    public boolean validateFrame() {
        if (tolDatePanel.isEmpty()) {
            tolDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak kezdete", 1006);
            return false;
        }
        if (igDatePanel.isEmpty()) {
            igDatePanel.requestFocus();
            JdvMessage.errorMsg(this, "A vizsgált időszak vége", 1006);
            return false;
        }
        
        if(tolDatePanel.isValidDatum() == false) { 
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100," (A vizsgált időszak kezdete)");
            return false;
        }
        if (tolDatePanel.compareToToday() > 0 ) { 
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070, " (A vizsgált időszak kezdete)");
            return false;
        }
        if(igDatePanel.isValidDatum() == false) { 
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,100," (A vizsgált időszak vége)");
            return false;
        }
        // The range fails only when the comparison returns exactly -1.
        if (igDatePanel.compareTo(tolDatePanel) == -1) { 
            tolDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1071);
            return false;
        }
        
        if (igDatePanel.compareToToday() > 0 ) { 
            igDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this,1070, " (A vizsgált időszak vége)");
            return false;
        }
        return true;
    } 

    /** ActionPerformed. */ 
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        // Commands are matched against each button's current action command. Any other command is
        // ignored.
        if (command.equals(feltetelButton.getActionCommand())) {
            clickKeresesiFeltetel();
        } 
        else if (command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        } 
    }
    
    /** keresési feltételekre kattintás. */
    private void clickKeresesiFeltetel() {
        // Clears the previous results and unlocks the criteria. The first radio button is selected
        // again, so an earlier choice is not kept.
        model.clear();
        table.setEnabled(false);
        gombokSetEnabled(true);
        mepRadioButton.setSelected(true);
        mepRadioButton.requestFocus();
    }
    
    /** keresés indítása. */
    private void clickKeresestIndit() {
        if(!validateFrame()) {
            return;
        }        

        String rb = mepRadioButton.isSelected() ? "1" : interfeszRadioButton.isSelected() ? "2" : "3" ;
        // hitsLoaded removes this message when loading ends.
        JdvMessage.showMessage(this, "Top lista készítés folyamatban");
        startLoad();
    }

    /**
     * Beállítja a nyomógombok elérhetőségét.
     *
     * @param true_false igaz/hamis értékek
     */
    private void gombokSetEnabled(boolean true_false) {
        mepRadioButton.setEnabled(true_false);
        interfeszRadioButton.setEnabled(true_false);
        osszesRadioButton.setEnabled(true_false);
        tolDatePanel.setEnabled(true_false);
        igDatePanel.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);        
    }

    private javax.swing.ButtonGroup tajButtonGroup;
    private pelrerio.jdvt.gui.JdvPanel panel;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvPanel alsoPanel;
    private pelrerio.jdvt.gui.JdvPanel adatPanel;
    /**
     * These three radio buttons share tajButtonGroup, so at most one of them is selected at a
     * time. getSelect picks the SQL form from whichever one is selected.
     */
    private pelrerio.jdvt.gui.JdvRadioButton mepRadioButton;
    private pelrerio.jdvt.gui.JdvRadioButton interfeszRadioButton;
    private pelrerio.jdvt.gui.JdvRadioButton osszesRadioButton;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvDatePanel tolDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvDatePanel igDatePanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
    private pelrerio.jdvt.gui.JdvTable table;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvButton feltetelButton;
    private pelrerio.jdvt.gui.JdvButton keresesButton;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
    private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
    private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
}

/*
 * Builds a Swing search-and-notify window for people whose legal relationship ended on a chosen
 * date. startLoad reads the employer field, the radio choice and the date, turns them into one SQL
 * query and hands it to the query table model. The model loads asynchronously and calls hitsLoaded
 * back, which clears the progress message and enables the table. kiertesitButtonActionPerformed
 * takes the selected row, gathers employer and user data through jogvegErtesites, writes a
 * key=value document that is printed and stored, and then records the notification with the stored
 * file's id.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

@SuppressWarnings("serial")
public class BSZJJogVeg extends KrtMenuModulFrame implements JdvQueryListener  {
    private static final Category log = Category.getInstance(BSZJJogVeg.class);

    /**
     * Service behind every server call here: the tax-number lookup, the employer and user data,
     * the filing numbers, and both saves.
     */
    private JogvegErtesites jogvegErtesites = new JogvegErtesitesClient();

    /**
     * Model a tableben lévő table model-hoz.
     *
     */
    private JdvQueryTableModel jogvModel = new JdvQueryTableModel();     
    private JdvRadioButton adoSzamRadioButton;
    private JdvTextField adoszamTextField;
    private JdvPanel buttonPanel;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvScrollPane jdvScrollPane1;
    private JdvStatusBarPanel jdvStatusBarPanel2;
    private JdvTable jdvTable1;
    private JdvDatePanel jogvTolDatePanel;
    private JdvButton keresButton;
    private JdvButton kiertesitButton;
    private JdvCheckBox kiertesitettekisCheckBox;
    private JdvRadioButton nyilvSzamRadioButton;
    /**
     * Groups the two radio buttons so only one is selected at a time; the selected one decides how
     * startLoad reads adoszamTextField.
     */
    private ButtonGroup nyilvszanAdoszamButtonGroup;
    
    /** Creates form BSZJJogVeg */
    public BSZJJogVeg() {         
     // Querymodel definiálása      
        jogvModel.setInternalColumnNames(new String[] {"taj","nev","szuletes_datum", "bejelento_foglalkoztato", "kiertesites_ido"});           
        // The internal names above line up with the column names and aliases selected in
        // startLoad's query; the display names below follow the same order, and the column indexes
        // used in kiertesitButtonActionPerformed (0 TAJ, 1 name, 3 employer) depend on it.
        jogvModel.setColumnCount(5);
        jogvModel.addColumnName("TAJ");
        jogvModel.addColumnName("Név"); 
        jogvModel.addColumnName("Születés dátuma");
        jogvModel.addColumnName("Foglalkoztató");
        jogvModel.addColumnName("Kiértesítés ideje");
        jogvModel.setAllColumnClasses( Object.class );
        jogvModel.setMaxRows( 500 );
        jogvModel.setPageSize(100);  
        jogvModel.setQueryClient( new JdvQueryClient() );       
        // Registers this frame so hitsLoaded runs when a loadHits call finishes.
        jogvModel.addQueryListener(this);        
                
        // Must run before the width settings below, because jdvTable1 is only created inside
        // initComponents.
        initComponents();
        
        jdvTable1.getColumnModel().getColumn(0).setPreferredWidth(80);
        jdvTable1.getColumnModel().getColumn(1).setPreferredWidth(300);
        jdvTable1.getColumnModel().getColumn(2).setPreferredWidth(120);
        jdvTable1.getColumnModel().getColumn(3).setPreferredWidth(100);
        jdvTable1.getColumnModel().getColumn(4).setPreferredWidth(150);
        // With auto-resize off, the preferred widths above are kept as they are instead of being
        // squeezed to the viewport width.
        jdvTable1.setAutoResizeMode(jdvTable1.AUTO_RESIZE_OFF);
                
        // Amikor a jdvTable1 változik, akkor jdvStatusBarPanel2 jelezze azt       
        jdvStatusBarPanel2.registerJTable(jdvTable1);
   }
 
    
    /**
     * Creates and lays out all widgets: criteria panel on top, result table in the centre, action
     * buttons below it, and the status bar along the bottom of the content pane.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        nyilvszanAdoszamButtonGroup = new ButtonGroup();
        jdvPanel1 = new JdvPanel();
        jdvPanel2 = new JdvPanel();
        adoszamTextField = new JdvTextField();
        jogvTolDatePanel = new JdvDatePanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        kiertesitettekisCheckBox = new JdvCheckBox();
        keresButton = new JdvButton();
        nyilvSzamRadioButton = new JdvRadioButton();
        adoSzamRadioButton = new JdvRadioButton();
        buttonPanel = new JdvPanel();
        kiertesitButton = new JdvButton();
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvScrollPane1 = new JdvScrollPane();
        jdvTable1 = new JdvTable();
        jdvStatusBarPanel2 = new JdvStatusBarPanel();

        setTitle("Tájékoztatás a jogviszony megszűnéséről");
        setName("BSZJJogVeg");
        jdvPanel1.setLayout(new BorderLayout());

        jdvPanel2.setPreferredSize(new Dimension(10, 100));
        // A null layout means each widget in the criteria panel is placed only by the setBounds
        // call that follows it.
        jdvPanel2.setLayout(null);

        jdvPanel2.add(adoszamTextField);
        adoszamTextField.setBounds(290, 15, 230, 25);

        jdvPanel2.add(jogvTolDatePanel);
        jogvTolDatePanel.setBounds(290, 60, 90, 26);

        jdvLabel1.setText("Foglalkoztató");
        jdvPanel2.add(jdvLabel1);
        jdvLabel1.setBounds(30, 20, 90, 20);

        jdvLabel2.setText("Jogviszony megszűnés");
        jdvPanel2.add(jdvLabel2);
        jdvLabel2.setBounds(130, 60, 150, 20);

        kiertesitettekisCheckBox.setText("Kiértesítettek is");
        jdvPanel2.add(kiertesitettekisCheckBox);
        kiertesitettekisCheckBox.setBounds(390, 60, 130, 27);

        keresButton.setMnemonic('K');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new Dimension(100, 25));
        keresButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresButtonActionPerformed(evt);
            }
        });

        jdvPanel2.add(keresButton);
        keresButton.setBounds(10, 60, 100, 25);

        nyilvszanAdoszamButtonGroup.add(nyilvSzamRadioButton);
        // Registration-number mode is the default, so text typed into the field is used directly
        // as the employer filter unless the tax-number radio is chosen.
        nyilvSzamRadioButton.setSelected(true);
        nyilvSzamRadioButton.setText("Nyilvántartási szám:");
        nyilvSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        jdvPanel2.add(nyilvSzamRadioButton);
        nyilvSzamRadioButton.setBounds(130, 10, 150, 20);

        nyilvszanAdoszamButtonGroup.add(adoSzamRadioButton);
        adoSzamRadioButton.setText("Adószám:");
        adoSzamRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        jdvPanel2.add(adoSzamRadioButton);
        adoSzamRadioButton.setBounds(130, 30, 87, 20);

        jdvPanel1.add(jdvPanel2, BorderLayout.NORTH);

        buttonPanel.setPreferredSize(new java.awt.Dimension(10, 40));
        kiertesitButton.setMnemonic('é');
        kiertesitButton.setText("Kiértesít");
        kiertesitButton.setPreferredSize(new Dimension(100, 25));
        kiertesitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kiertesitButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(kiertesitButton);

        buttonPanel.add(jdvButtonVissza1);

        jdvPanel1.add(buttonPanel, BorderLayout.SOUTH);

        jdvTable1.setModel(jogvModel);
        jdvScrollPane1.setViewportView(jdvTable1);

        jdvPanel1.add(jdvScrollPane1, BorderLayout.CENTER);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel2, BorderLayout.SOUTH);

        pack();
    }
    
    /**
     * Produces the notification for the selected row: collects the data, writes the document,
     * prints it, saves the text and then saves the notification record linked to that text.
     */
    private void kiertesitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_kiertesitButtonActionPerformed
        // Amikor a gombra rákattintunk, akkor kiüríti egy szövegfájlba a modellben kiválasztottat.
        // Ehhez be kell olvasni az adatokat a modellből.
        
        if (jdvTable1.getSelectedRow() == -1){
            JdvMessage.errorMsg(this,"Nincs kiválasztva tétel!");
            return;
        }
        
        // Every server lookup runs before openOutputFile, so a failing lookup stops the handler
        // before any output file is opened.
        try {
            // Collects exactly the same lines that go to the print file, so the text saved by
            // mentFajl matches what was printed.
            StringBuffer doc_txt = new StringBuffer("");
            String name="TAJ_JOGV_MEGSZ";
            PrintFile doc = new PrintFile(name);
            
            // Reads the row's cells through the column order set in the constructor; column 3
            // holds the employer registration number used for the lookups below.
            String szemelyNeve = jdvTable1.getModel().getValueAt(jdvTable1.getSelectedRow(),1).toString();
            String nyilvszam = jdvTable1.getModel().getValueAt(jdvTable1.getSelectedRow(),3).toString();
            String taj = jdvTable1.getModel().getValueAt(jdvTable1.getSelectedRow(),0).toString();
            
            String felhasznalo_neve = JdvClientSystem.getAktualisFelhasznalo().getUsernev();
            
            // a foglalkoztató adatai:
            String[] fogladatok = jogvegErtesites.getFoglAdatok(nyilvszam);
            
            // The employer array is read by position; index 0 is later passed as the county code
            // to figyelmeztetesIktatas and to mentFigyelmeztetes.
            String megyekod = fogladatok[0];
            String foglneve = fogladatok[1];
            String adoszam = fogladatok[2];
            String fogliranyitoszam = fogladatok[3];
            String fogltelepules = fogladatok[4];
            String foglcim = fogladatok[5];
            
            // a felhasználó mep adatai:
            
            String[]  felhMep = jogvegErtesites.getFelhasznaloMepAdatok(JdvClientSystem.getAktualisFelhasznalo().getMepId()); 
            
            // Returns the two filing values that form the IktSz line and are passed again as the
            // first two arguments when the notification is saved.
            String[] ikt = jogvegErtesites.figyelmeztetesIktatas(megyekod,nyilvszam);
                        
            //Start Document
            doc.openOutputFile();      
                                          
            // Each line follows the same pattern: a key=value string is added to the print file
            // and appended with a newline to doc_txt.
            String azonositoLine = ("Azonosító=TAJ_JOGV_MEGSZ");
            doc.add(azonositoLine);
            doc_txt.append(azonositoLine+"\n");
            
            // felhMep is read by position: index 2 fills MNÉV, 3 MCÍM, 0 KeltezésHelye and 1
            // OsztVez.
            String mnevLine = ("MNÉV=" + felhMep[2]);
            doc.add(mnevLine);
            doc_txt.append(mnevLine+"\n");
                        
            String mcimLine = ("MCÍM=" + felhMep[3]);  
            doc.add(mcimLine);                          
            doc_txt.append(mcimLine+"\n");
            
            // The two filing values are joined with a hyphen, for example ikt = {"12", "3"} gives
            // IktSz=12-3.
            String iktszLine = "IktSz=" + ikt[0] + "-" + ikt[1];
            doc.add(iktszLine);   
            doc_txt.append(iktszLine+"\n");
                  
            String adoszamLine = ("Adószám=" + adoszam);  
            doc.add(adoszamLine);                
            doc_txt.append(adoszamLine+"\n");
 
            String ugyintezoLine = ("Ügyintéző=" + felhasznalo_neve);
            doc.add(ugyintezoLine);
            doc_txt.append(ugyintezoLine+"\n");
            
            String neveLine = ("Neve=" + foglneve);
            doc.add(neveLine);              
            doc_txt.append(neveLine+"\n");
            
            // Settlement, street address and postal code are joined by ÷ and a null part becomes
            // empty, so a missing settlement with address S and code Z gives Cím=÷S÷Z.
            String cimLine = ("Cím=" + (fogltelepules == null ? "" : fogltelepules) 
                                    + "÷" + (foglcim == null ? "" : foglcim) 
                                    + "÷" + (fogliranyitoszam == null ? "" : fogliranyitoszam));  
            doc.add(cimLine);                           
            doc_txt.append(cimLine+"\n");
            
            String szemelyNeveLine = "Név=" + szemelyNeve;
            doc.add(szemelyNeveLine);        
            doc_txt.append(szemelyNeveLine+"\n");
            
            String tajLine = "TAJ=" + taj;
            doc.add(tajLine);
            doc_txt.append(tajLine+"\n");
            
            // The date is read from the date panel when the button is clicked, not from the
            // selected row.
            String megszDatumLine = "MegszűnésDátum=" + jogvTolDatePanel.getDateStr();
            doc.add(megszDatumLine);
            doc_txt.append(megszDatumLine+"\n");
            
             String keltezesHelyeLine =  "KeltezésHelye=" + (felhMep[0] == null ? "" : felhMep[0]);
            doc.add(keltezesHelyeLine);
            doc_txt.append(keltezesHelyeLine+"\n");
                        
            // The document date is the client's current date in yyyy.MM.dd form.
            String datumLine = "Dátum=" + new SimpleDateFormat("yyyy.MM.dd").format(new Date());
            doc.add(datumLine);   
            doc_txt.append(datumLine+"\n");
                        
            String osztVezLine = "OsztVez=" + (felhMep[1] == null ? "" : felhMep[1]);
            doc.add(osztVezLine);
            doc_txt.append(osztVezLine+"\n");
          
            
            // The output file is closed before runPrint so the print step works on the finished
            // file.
            doc.closeOutputFile();

            // Printing
            doc.runPrint();
            
            // A file mentése:
            JdvNumber fajlId = jogvegErtesites.mentFajl(doc_txt.toString(),"TAJ_JOGV_MEGSZ", "E", "M", JdvClientSystem.getAktualisFelhasznalo().getId());
            
            // A figyelmeztetés mentése:
            jogvegErtesites.mentFigyelmeztetes(ikt[0], ikt[1], megyekod, taj, "TJ", szemelyNeve, jogvTolDatePanel.getDate(),
                                                                     new JdvNumber(nyilvszam), 
                                                                     JdvClientSystem.getAktualisFelhasznalo().getId(),
                                                                     fajlId);
        } catch (Exception exc) {
            // Any exception in the steps above lands here, is logged and is shown to the user;
            // steps that already finished, such as printing or saving the file, stay done.
            log.error(exc.getMessage(), exc);
            JdvMessage.errorMsg(this, exc.toString());    
        }
    }//GEN-LAST:event_kiertesitButtonActionPerformed

    /**
     * Searching only rebuilds the query and starts the asynchronous load; the results arrive in
     * hitsLoaded.
     */
    private void keresButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keresButtonActionPerformed
        startLoad();
    }//GEN-LAST:event_keresButtonActionPerformed
    
 // Az implementált JdvQueryListener-nek a metódusa
    public void hitsLoaded(JdvQueryEvent e) {
        // Amikor vége a lekérésnek, akkor el kell távolítani az üzenetet - ld. startLoad(); a JdvMessage.showMessage-nél
        JdvMessage.clearMessage();
        // Runs for every load; the table is re-enabled only for this model and only when rows came
        // back, so after an empty result it stays disabled as startLoad left it.
        if ((JdvQueryTableModel)e.getSource() == jogvModel &&  jogvModel.getRowCount() > 0) {
            jdvTable1.setEnabled(true);
            jdvTable1.requestFocus();
            // Preselecting the first row lets the Kiértesít button work straight away without a
            // click in the table.
            jdvTable1.getSelectionModel().setSelectionInterval(0,0);
        }
    }
    
 /* A megadott foglalkoztató és dátum alapján összeállítja a lekérdezést,
    * és elindítja az eredmény betöltését.
    */
    private void startLoad() {
        // The same text field holds either a tax number or a registration number, depending on the
        // radio button.
        String adoszam = adoszamTextField.getText();
        String nyilvszam = null;
        // An empty field leaves nyilvszam null, so the query gets no employer condition.
        if (BszjUtil.isEmptyOrNull(adoszam)) {
        } else {
            if (adoSzamRadioButton.isSelected()) {
                try {
                    nyilvszam = jogvegErtesites.getNyilvantartasiSzam(adoszam);
                    // A null result from the lookup means the tax number is unknown, and no query
                    // is started.
                    if (nyilvszam == null) {                  
                        JdvMessage.errorMsg(this, "Ismeretlen adószám!");
                        
                        return;
                    }
                } catch (JdvBfException jdvbfexc) {
                    log.error(jdvbfexc);
                    JdvMessage.errorMsg(this, jdvbfexc.getMessage());
                    return;                    
                }
            } else {
                // In registration-number mode the typed text is used as it is.
                nyilvszam = adoszam;
            }
        }
        
        String fogl = "";
        String datum = "";  
        String kiertesit = "";         
        // Apostrophes are doubled so the number ends up inside a single SQL string literal.
        if (!BszjUtil.isEmptyOrNull(nyilvszam))    
            fogl = "and jgv.bejelento_foglalkoztato = '" + nyilvszam.replace("'", "''") + "' ";
        
        // The date is required; without it the else branch only shows an error and the model is
        // left unchanged.
        if (!BszjUtil.isEmptyOrNull(jogvTolDatePanel.getDateStr())){
            datum = "to_date('" + jogvTolDatePanel.getDateStr() + "','YYYY.MM.DD') ";
            
            // Without the checkbox, only people with no matching TJ notification are listed,
            // because the outer-joined notification row is missing for them.
            if (!kiertesitettekisCheckBox.isSelected())    
                kiertesit = "and fig.id is null ";
            
        // The inner subquery picks TAJ numbers that have a relationship ending on the chosen date
        // (and, when given, with the employer), and keeps those whose latest truncated end date,
        // with a missing end counting as today, is earlier than now. The notification subquery is
        // outer-joined through (+), so people without a notification still appear with a null
        // notification time. Grouping by person gives one row each, with max() choosing one
        // employer and the latest notification time.
        String szelektstr = "select szm.taj,TAJ_TAJ.NEVGYAR(szm.taj) nev, szm.szuletes_datum, max(jgv.bejelento_foglalkoztato) bejelento_foglalkoztato, "
                           + " max(fig.letrehozas_ido) kiertesites_ido, nvl(TAJ_TAJ.CIMGYAR(szm.taj,'LAKO'), TAJ_TAJ.CIMGYAR(szm.taj,'TART')) cim "
                           + "from taj_szm_szemelyek szm, "  
                           + "(select jgv.taj_szam taj " 
                           + "from taj_bsj_jogviszonyok jgv "
                           + "where jgv.taj_szam in (select jgv.taj_szam from taj_bsj_jogviszonyok jgv where jgv.jogosultsag_vege_datum = "  + datum + fogl + ") "
                           + "group by jgv.taj_szam having max(trunc(nvl(jgv.jogosultsag_vege_datum,sysdate))) < sysdate "
                           + ") mti, taj_bsj_jogviszonyok jgv, "
                           + "(select * from taj_bsj_figyelmeztetesek fig "
                           + "where fig.jelentes_tipus = 'TJ' " 
                           + "and fig.jogosultsag_valtozas_datum = " + datum 
                           + ") fig "
                           + "where szm.taj = mti.taj and "
                           + "jgv.taj_szam = mti.taj and jgv.jogosultsag_vege_datum = " + datum + " " 
                           + "and fig.ertesitett_taj_szam(+) = mti.taj " + kiertesit + 
                           "group by szm.taj, szm.viselt_vezeteknev, szm.viselt_utonev1, szm.szuletes_datum";
        
                           if (log.isDebugEnabled()) {
                            log.debug(szelektstr);
                        }
        
        // Sets the query, disables the table and shows the progress message before loading;
        // hitsLoaded clears the message and re-enables the table when the load completes.
        jogvModel.setSql(szelektstr);       
        jdvTable1.setEnabled(false);
        JdvMessage.showMessage(this,"Az adatok letöltése folyamatban van!");
        jogvModel.loadHits(); // Betöltjük a lekérdezés eredményét
       }
       else  JdvMessage.errorMsg(this, "Dátum kitöltése kötelező!");
    }
    
}

/*
 * Builds a Swing window for choosing a county, a date range and at least one of three breakdowns,
 * then fetches a statistics result through an EFORM client and writes it into a print file. The
 * constructor lays out the widgets and loads the county list, and setHivasiMod then locks or
 * unlocks the county choice. The list button runs kereses, which validates the inputs and stores
 * the result in eredmeny. The print button runs nyomtatas, which reads eredmeny. Via the buttons,
 * printing is reachable only after a search that returned hits, because setButtonsEnabled keeps
 * the two buttons in opposite states.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj09.StatisztikaEredmeny;
import pelrerio.ta2.bszj09.StatisztikaParameter;
import pelrerio.ta2.bszj09.StatisztikaSor;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 *
 * Title:        BSZJ09_04
 * Description:  Statisztika kéréses
 */
public class BSZJ09_04 extends KrtMenuModulFrame implements ActionListener {

    private static final Category log = Category.getInstance( BSZJ09_04.class );
    /**
     * One client instance per frame, reused for every search.
     */
    private EFORMInterfaceClient eformClient = new EFORMInterfaceClient();
    /**
     * Last search result; stays null until kereses gets a result, and a failed search leaves the
     * previous one in place; nyomtatas reads it without a null check.
     */
    private StatisztikaEredmeny eredmeny = null;
    /**
     * Starts empty, so isMegyekodGiven is true and the county stays locked to the user's own until
     * setHivasiMod("1") is called.
     */
    private String hivasiMod = "";
    private JdvCheckBox allapotCheckBox;
    private JdvButtonHelp buttonHelp;
    private JdvButtonKilep buttonKilep;
    private JdvButton buttonLista;
    private JdvButton buttonNyomtat;
    private JdvDatePanel datumIg;
    private JdvLabel datumLabel;
    private JdvDatePanel datumTol;
    private JdvCheckBox elteresTipusCheckBox;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvCheckBox intezkedesTipusCheckBox;
    private javax.swing.JSeparator jSeparator1;
    private JdvLabel jdvLabel1;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvLabel listaTipusLabel;
    private JdvPanel loweredPanel;
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;

    /**
     * initComponents must run first, because myInitComponents enables buttons and loads the combo
     * box created there.
     */
    public BSZJ09_04() {
        setBuildVer("1.00");
        initComponents();
        myInitComponents();
    }

    private void initComponents() {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        listaTipusLabel = new JdvLabel();
        datumLabel = new JdvLabel();
        datumTol = new JdvDatePanel();
        datumIg = new JdvDatePanel();
        jSeparator1 = new javax.swing.JSeparator();
        elteresTipusCheckBox = new JdvCheckBox();
        allapotCheckBox = new JdvCheckBox();
        intezkedesTipusCheckBox = new JdvCheckBox();
        gombPanel = new JdvPanel();
        buttonLista = new JdvButton();
        // Both buttons share this frame as listener; actionPerformed tells them apart by action
        // command.
        buttonLista.addActionListener(this);
        buttonNyomtat = new JdvButton();
        buttonNyomtat.addActionListener(this);
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        jdvLabel1 = new JdvLabel();
        setTitle("EFORM - BSZJ ügyintézési statisztika");
        setName("BSZJ09_04");
        jdvStatusBarPanel.setFrame( this.getName() );

        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
        // With a null layout the inner panel is placed by the explicit setBounds call further
        // down.
        felsoPanel.setLayout(null);
        loweredPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        loweredPanel.setLayout(new AbsoluteLayout());
        megyekodLabel.setText("Megye");
        loweredPanel.add(megyekodLabel, new AbsoluteConstraints(20, 72, -1, -1));
        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new AbsoluteConstraints(90, 70, -1, -1));
        listaTipusLabel.setText("Listatípusok");
        loweredPanel.add(listaTipusLabel, new AbsoluteConstraints(20, 165, -1, -1));
        datumLabel.setText("Dátum");
        datumLabel.setPreferredSize(new Dimension(120, 20));
        loweredPanel.add(datumLabel, new AbsoluteConstraints(20, 107, 45, -1));
        loweredPanel.add(datumTol, new AbsoluteConstraints(90, 105, 90, -1));
        loweredPanel.add(datumIg, new AbsoluteConstraints(190, 105, 90, -1));
        loweredPanel.add(jSeparator1, new AbsoluteConstraints(2, 150, 676, -1));
        elteresTipusCheckBox.setText("Eltérés típusonként");
        loweredPanel.add(elteresTipusCheckBox, new AbsoluteConstraints(25, 195, -1, -1));
        allapotCheckBox.setText("Ügyintézési állapotonként");
        loweredPanel.add(allapotCheckBox, new AbsoluteConstraints(25, 230, -1, -1));
        intezkedesTipusCheckBox.setText("Intézkedés típusonként");
        loweredPanel.add(intezkedesTipusCheckBox, new AbsoluteConstraints(25, 260, -1, -1));
        gombPanel.setPreferredSize(new Dimension(660, 40));
        buttonLista.setMnemonic('L');
        buttonLista.setText("Lista készítés");
        gombPanel.add(buttonLista);
        buttonNyomtat.setMnemonic('N');
        buttonNyomtat.setText("Nyomtat");
        gombPanel.add(buttonNyomtat);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        loweredPanel.add(gombPanel, new AbsoluteConstraints(10, 440, -1, -1));
        jdvLabel1.setText("LISTÁZÁSI PARAMÉTEREK");
        jdvLabel1.setFont(new Font("SansSerif", Font.PLAIN, 18));
        loweredPanel.add(jdvLabel1, new AbsoluteConstraints(250, 20, -1, -1));
        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 15, 680, 485);
        getContentPane().add(felsoPanel, BorderLayout.CENTER);
    }

    /*
     * Ha a hívási mód "1", a megyekód a ComboBoxból szabadon választható.
     * Ellenkező esetben a megyekód a bejelentkezett felhasználó megyekódja, nem módosítható.
     */
    private boolean isMegyekodGiven() {
        // hivasiMod must not be null, since equals is called on it; any value other than "1",
        // including the default empty string, counts as "county given".
        return !hivasiMod.equals("1");
    }

    public void setHivasiMod( String hivasiMod ) {
        this.hivasiMod = hivasiMod;
        // Same rule as in initMegyekodComboBox: mode "1" unlocks the combo box, any other mode
        // locks it and forces the user's own county. Because this runs after the constructor, it
        // overrides the enabled state set there; in mode "1" the list button, turned off there for
        // an invalid own county, is turned back on, as any county can be chosen.
        if(!isMegyekodGiven()) {
            megyekodComboBox.setEnabled(true);
            setButtonsEnabled(true);
        }
        else {
            megyekodComboBox.setEnabled(false);
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        }
    }

    public String getHivasiMod() {
        return this.hivasiMod;
    }

    private void myInitComponents() {
        setButtonsEnabled(true);
        initMegyekodComboBox();
    }

    private void initMegyekodComboBox() {
        // Megyekód lista összeállítása
        StringBuffer sb = new StringBuffer();
        // With application flag "K" all approved counties are listed; otherwise only those whose
        // validity start is on or before today and whose end date, passed through
        // ftools.ormaxdate, is on or after today.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K")
                     ? ""
                     : "and (erv_kezd_datum<=trunc(sysdate) and " +
                    "ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        sb.append( "SELECT mep_nev description, mepkod id" +
                   " FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+
                   " ORDER BY mepkod" );
        if(log.isDebugEnabled()) {
            log.debug( "initMegyekodComboBox(): "+sb.toString() );
        }
        megyekodComboBox.setSql( sb.toString());
        megyekodComboBox.loadHits();
        // The empty row added at index 0 makes the item count one more than the rows loaded, so a
        // count above 1 in the next line means at least one county came back.
        megyekodComboBox.getQueryModel().insertRowAt( megyekodComboBox.getQueryModel().getEmptyRow(), 0 );
        // The box is editable only when counties exist and the mode is "1"; for example 20
        // counties in mode "" gives a count of 21 but still a disabled box.
        megyekodComboBox.setEnabled( megyekodComboBox.getItemCount() > 1 && !isMegyekodGiven());
        if ( megyekodComboBox.getQueryModel().findRowByID( JdvClientSystem.getAktualisFelhasznalo().getMepKod() ) != null )
            megyekodComboBox.setSelectedItemById( JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        else {
            // Nothing is selected, so getMegyekod and getMegyeNev return empty strings unless the
            // user picks a row.
            megyekodComboBox.setSelectedItem( null );
            if(isMegyekodGiven()) {
                getSBPanel().setEgyeb( "Érvénytelen megye: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod() );
                log.info("Érvénytelen megyekód miatt a modul nem használható!!! (megyekód: "+
                                    JdvClientSystem.getAktualisFelhasznalo().getMepKod()+")");
                // These disables come after myInitComponents has called setButtonsEnabled(true),
                // so an invalid county really blocks listing.
                buttonLista.setEnabled(false);
                buttonNyomtat.setEnabled(false);
            }
        }
    }

    /**
     * true turns the list button on and the print button off; false does the reverse, so the two
     * are never enabled together by this method.
     */
    private void setButtonsEnabled(boolean boo) {
        buttonLista.setEnabled(boo);
        buttonNyomtat.setEnabled(!boo);
    }

    @Override
    public void actionPerformed( ActionEvent evt ) {
        // Events whose command matches neither button are ignored.
        String command = evt.getActionCommand();
        // buttonLista
        if ( command.equals( buttonLista.getActionCommand() ) ) {
            kereses();
        }
        // buttonNyomtat
        else if ( command.equals( buttonNyomtat.getActionCommand() ) ) {
            nyomtatas();
        }
    }

    public void kereses() {
        boolean ok = true;
        try {
            // DátumTól, Dátumig
            if(datumIg.isEmpty()) {
                datumIg.setDatum(new JdvDate());
            }
            // Each check runs only while ok is still true, so the user sees just the first
            // failure, with focus moved to the field at fault.
            if( ok &&datumTol.isEmpty() ) {
                ok = false;
                JdvMessage.errorMsg( this, "A dátum tól nem lehet üres!" );
                datumTol.requestFocustoFirstField();
            }
            // Only a compareToToday result of exactly 1 is treated as a date after today.
            if( ok && !datumTol.isEmpty() && datumTol.compareToToday() == 1 ) {
                ok = false;
                JdvMessage.errorMsg( this, "A dátum tól nem lehet nagyobb a mai napnál!" );
                datumTol.requestFocustoFirstField();
            }
            if( ok && !datumIg.isEmpty() && datumIg.compareToToday() == 1 ) {
                ok = false;
                JdvMessage.errorMsg( this, "A dátum ig nem lehet nagyobb a mai napnál!" );
                datumIg.requestFocustoFirstField();
            }
            // A result of -1 means the end date is earlier than the start, for example start 10th
            // and end 5th; focus goes to the end date.
            if( ok && !datumTol.isEmpty() && !datumIg.isEmpty() &&
                datumIg.compareTo(datumTol) == -1 ) {
                ok = false;
                JdvMessage.errorMsg( this, "A dátum tól nem lehet nagyobb az ig-nél!" );
                datumIg.requestFocustoFirstField();
            }
            // At least one breakdown box must be ticked, otherwise there is nothing to list.
            if(ok && !elteresTipusCheckBox.isSelected() && !allapotCheckBox.isSelected() &&
                     !intezkedesTipusCheckBox.isSelected() ) {
                ok = false;
                JdvMessage.errorMsg( this, "A lista típusok közül legalább egyet ki kell választania!" );
                elteresTipusCheckBox.requestFocus();
            }
        }
        catch ( Exception e ) {
            ok = false;
            JdvMessage.errorMsg( this, e.toString() );
        }
        // Keresés
        if ( ok ) {
            // This progress message is cleared after the call returns or in the catch block below.
            JdvMessage.showMessage( this,"Statisztika készítés folyamatban..." );
            StatisztikaParameter p = new StatisztikaParameter();
            // The county id is an empty string when no row is selected, and the dates are the
            // panels' text forms.
            p.setMegyeKod(getMegyekod());
            p.setDatumTol(getDatumTol());
            p.setDatumIg(getDatumIg());
            p.setElteresTipus(elteresTipusCheckBox.isSelected());
            p.setIntezkedesTipus(intezkedesTipusCheckBox.isSelected());
            p.setAllapot(allapotCheckBox.isSelected());
            try {
                eredmeny = eformClient.getStatisztika(p);
                JdvMessage.clearMessage();
                // Debug: a lista adatforrásának naplózása
                if(log.isDebugEnabled()) {
                    log.debug( this.getName()+" lista adatforrása:\n" + eredmeny.toString() );
                }
                // Üres lista kezelése
                if(eredmeny.vanTalalat()) {
                    setButtonsEnabled(false);
                }
                else {
                    JdvMessage.errorMsg( this, 1001 );
                }
            }
            catch ( Exception e ) {
                // The buttons keep their previous state and eredmeny its previous value, since the
                // assignment did not complete.
                log.error( "keresés error! id:", e );
                JdvMessage.clearMessage();
                JdvMessage.errorMsg( this, e.toString() );
            }

        }
    }

    public void nyomtatas() {
        // Switching back first means a new list must be made before the next print, even if this
        // print fails.
        setButtonsEnabled(true);
        JdvMessage.showMessage( this,"Listakészítés folyamatban" );
        // The file is written as key=value lines: a header first, then one block per non-empty
        // result list.
        PrintFile doc = new PrintFile( this.getName(), "" );
        String datumtol  = datumTol.getDateStr();
        String datumig   = datumIg.getDateStr();
        // Concatenation with "" turns the name into a plain String value.
        String megye     = ""+getMegyeNev();
        String keszito   = JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
        String szerv     = JdvClientSystem.getAktualisFelhasznalo().getSzervezetNev();
        boolean voltTetel = false;
        try {
            doc.openOutputFile();
            doc.add( "Azonosító=" + this.getName() );
            doc.add( "CÍM=EFORM STATISZTIKA" );
            // B1 holds the range as "from - to", taken from the same date panels that fed the
            // search.
            doc.add( "B1="+datumtol+" - "+datumig );
            doc.add( "B3="+megye );
            doc.add( "Felhasználó="+keszito );
            doc.add( "Szervezete="+szerv );
            doc.add( "Dátum=" + new JdvDate() );
            // Each of the three lists produces a block only when it has rows: a Blokk line, a
            // title line, a table start, one line per StatisztikaSor from its toString, then a
            // table stop.
            if(eredmeny.getEredmenyElteresTipus().size()!=0) {
                voltTetel = true;
                doc.add("Blokk=Lista_1");
                doc.add("Lista_1=Eltérés típusonként");
                doc.addTableStart();
                for(int i=0;i<eredmeny.getEredmenyElteresTipus().size();i++) {
                    doc.add(((StatisztikaSor)eredmeny.getEredmenyElteresTipus().get(i)).toString());
                }
                doc.addTableStop();
            }
            if(eredmeny.getEredmenyAllapot().size()!=0) {
                voltTetel = true;
                doc.add("Blokk=Lista_2");
                doc.add("Lista_2=Ügyintézési állapotonként");
                doc.addTableStart();
                for(int i=0;i<eredmeny.getEredmenyAllapot().size();i++) {
                    doc.add(((StatisztikaSor)eredmeny.getEredmenyAllapot().get(i)).toString());
                }
                doc.addTableStop();
            }
            if(eredmeny.getEredmenyIntezkedesTipus().size()!=0) {
                voltTetel = true;
                doc.add("Blokk=Lista_3");
                doc.add("Lista_3=Intézkedés típusonként");
                doc.addTableStart();
                for(int i=0;i<eredmeny.getEredmenyIntezkedesTipus().size();i++) {
                    doc.add(((StatisztikaSor)eredmeny.getEredmenyIntezkedesTipus().get(i)).toString());
                }
                doc.addTableStop();
            }
            // A single block terminator closes the last block, and it is written only if at least
            // one block was written.
            if(voltTetel) {
                doc.addBlokkStop();
            }
            // The file is closed before runPrint, so printing sees the complete content.
            doc.closeOutputFile();
            doc.runPrint();
            JdvMessage.clearMessage();
        }
        catch ( Exception exc ) {
            JdvMessage.clearMessage();
            log.error( "Hiba a nyomtatás során.",exc );
            JdvMessage.errorMsg( this,exc.toString() );
        }
    }


    public String getMegyekod() {
        // Returns the selected row's id as text, or an empty string when no row is selected or its
        // id is null.
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if ( row != null )
            return row.getId() == null ? "" : row.getId().toString();
        else
            return "";
    }

    public String getMegyeNev() {
        // Same selection rule as getMegyekod, but returns the row's description, the county name
        // from the query.
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if ( row != null )
            return row.getDescription() == null ? "" :(String)row.getDescription();
        else
            return "";
    }

    public String getDatumTol() {
        // Both date getters return the text form used for the search parameters.
        return datumTol.getDateStr();
    }

    public String getDatumIg() {
        return datumIg.getDateStr();
    }


}

/*
 * A Swing frame for browsing earlier group checks. The user fills in filters: county, date range,
 * document type and id, organisation name, requester names and an own-requests-only box. A search
 * turns these into one SQL query over krt_erdekeltek_csoportos, joined to users and counties, and
 * loads it into a paged table model. The constructor needs a fixed order: the model columns are
 * set up first, then the widgets are built, the county and document-type combos are loaded, and
 * finally the table and status bar are configured. Button clicks reach actionPerformed and are
 * told apart by action command. hitsLoaded reports an empty result, and getEredmenyFileokMentese
 * fetches the selected row's request and reply files into eredmenyKonyvtar.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kabacsa.client.CsoportosAdatszolgBfClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * TAJ101_09_3
 * Korábbi ellenőrzések megtekintése
 */
public class TAJ101_09_3 extends KrtMenuModulFrame implements ActionListener, JdvQueryListener, ListSelectionListener
{
    static private final Category log = Category.getInstance(TAJ101_09_3.class);
    /**
     * Created when the field is initialised, so beforeInitComponents can define its columns before
     * initComponents attaches it to the table. The table then builds its column model from those
     * eight visible columns.
     */
    private JdvQueryTableModel ellenorzesekModel = new JdvQueryTableModel();
    /**
     * Minimum selected index, updated by valueChanged; it is -1 when the selection is empty.
     */
    private int selectedRow;
    /**
     * Parent directory for downloaded files, set from outside through the setter. If it is null,
     * new File(null, name) resolves the name against the working directory.
     */
    private String eredmenyKonyvtar;
    /**
     * Extra combo row for nationwide data: index 0 is the shown description and index 1 is the id.
     * getMegyekod maps that id to null, so choosing this row applies no county filter.
     */
    public static final Object[] ORSZAGOS_ADATOK = {"Országos adatok", "ORS"};

    public TAJ101_09_3()
    {

        // Must run before initComponents so the model already has eight columns when the table is
        // given it. initellenorzesekTable later reads columns 0 to 7 by index.
        beforeInitComponents();

        // Creates and lays out every widget; the combo loading and afterInitComponents below need
        // these objects to exist.
        initComponents();

        // megyekód összeállítása
        initMegyekodComboBox();

        // fill combos
        fillQueryComboBoxes();

        // Runs last because it needs the built table and the status bar.
        afterInitComponents();

    }

    /**
     * Builds the widget tree: filters on felsoPanel at the top, the result table at the bottom of
     * adatPanel, and buttons in the south of foPanel.
     */
    private void initComponents()
    {                                              
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        doktipusQueryComboBox = new JdvQueryComboBox();
        jdvLabel3 = new JdvLabel();
        dokazonTextField = new JdvTextField();
        jdvLabel23 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        szervneveTextField = new JdvTextField();
        jdvLabel12 = new JdvLabel();
        erdveznevTextField = new JdvTextField();
        jdvLabel13 = new JdvLabel();
        erdutonev1TextField = new JdvTextField();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        bejelDatLabel = new JdvLabel();
        bejelDatTol = new JdvDatePanel();
        bejelDatTolLabel = new JdvLabel();
        bejelDatIg = new JdvDatePanel();
        bejelDatIgLabel = new JdvLabel();
        csakSajatKereseimvCheckBox = new JdvCheckBox();
        ellenorzesekScrollPane = new JdvScrollPane();
        ellenorzesekTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        buttonPanel = new JdvPanel();
        buttonIlletekessegValtas = new JdvButton();
        // Its clicks reach actionPerformed, which compares action commands to route them to
        // clickIlletekessegValtas.
        buttonIlletekessegValtas.addActionListener(this);
        keresButton = new JdvButton();
        letoltesButton = new JdvButton();
        mezokTorleseButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("Korábbi ellenőrzések megtekintése");
        setName("TAJ101_09_3"); // NOI18N

        foPanel.setLayout(new java.awt.BorderLayout());

        adatPanel.setLayout(new java.awt.BorderLayout());
       
        felsoPanel.setPreferredSize(new java.awt.Dimension(792, 250));
        // With a null layout, each child is placed only by its setBounds call, so those
        // coordinates fix the layout and the preferred sizes have no effect here.
        felsoPanel.setLayout(null);

        jdvLabel2.setText("Igazoló dokumentum típusa");
        felsoPanel.add(jdvLabel2);
        jdvLabel2.setBounds(10, 100, 171, 19);

        doktipusQueryComboBox.setPreferredSize(new java.awt.Dimension(310, 25));
        felsoPanel.add(doktipusQueryComboBox);
        doktipusQueryComboBox.setBounds(10, 120, 310, 25);

        jdvLabel3.setText("Igazoló dokumentum azonosítója");
        felsoPanel.add(jdvLabel3);
        jdvLabel3.setBounds(340, 100, 204, 19);

        // At most 40 characters, uppercased on entry. addWhere compares this value exactly against
        // the stored document id.
        dokazonTextField.setMaxNrOfChars(40);
        dokazonTextField.setPreferredSize(new java.awt.Dimension(420, 24));
        dokazonTextField.setUpperCase(true);
        dokazonTextField.addActionListener(new java.awt.event.ActionListener()  {
            public void actionPerformed(java.awt.event.ActionEvent evt)  {
                dokazonTextFieldActionPerformed(evt);
            }
        });
        felsoPanel.add(dokazonTextField);
        dokazonTextField.setBounds(340, 120, 420, 24);

        jdvLabel23.setText("Lekérdezési feltételek");
        jdvLabel23.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
        felsoPanel.add(jdvLabel23);
        jdvLabel23.setBounds(10, 10, 170, 19);

        jdvLabel4.setText("Érdeklődő szervezet neve");
        felsoPanel.add(jdvLabel4);
        jdvLabel4.setBounds(10, 160, 162, 19);

        szervneveTextField.setMaxNrOfChars(100);
        szervneveTextField.setPreferredSize(new java.awt.Dimension(470, 24));
        szervneveTextField.setUpperCase(true);
        felsoPanel.add(szervneveTextField);
        szervneveTextField.setBounds(10, 180, 310, 24);

        jdvLabel12.setText("Érdeklődő vezetéknév");
        felsoPanel.add(jdvLabel12);
        jdvLabel12.setBounds(340, 160, 139, 19);

        erdveznevTextField.setMaxNrOfChars(50);
        // Only letters are accepted. Together with upper-casing, this keeps the value comparable
        // with upper(...) in addWhere.
        erdveznevTextField.setOnlyAlphabet(true);
        erdveznevTextField.setPreferredSize(new java.awt.Dimension(250, 24));
        erdveznevTextField.setUpperCase(true);
        felsoPanel.add(erdveznevTextField);
        erdveznevTextField.setBounds(340, 180, 200, 24);

        jdvLabel13.setText("Érdeklődő utónév1");
        felsoPanel.add(jdvLabel13);
        jdvLabel13.setBounds(560, 160, 119, 19);

        erdutonev1TextField.setMaxNrOfChars(20);
        erdutonev1TextField.setOnlyAlphabet(true);
        erdutonev1TextField.setPreferredSize(new java.awt.Dimension(200, 24));
        erdutonev1TextField.setUpperCase(true);
        felsoPanel.add(erdutonev1TextField);
        erdutonev1TextField.setBounds(560, 180, 200, 24);

        megyekodLabel.setText("Megyekód");
        felsoPanel.add(megyekodLabel);
        megyekodLabel.setBounds(10, 40, 65, 19);

        megyekodComboBox.setPreferredSize(new java.awt.Dimension(390, 25));
        felsoPanel.add(megyekodComboBox);
        megyekodComboBox.setBounds(10, 60, 470, 25);

        bejelDatLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatLabel.setText("Lekérdezés időszak");
        bejelDatLabel.setPreferredSize(new java.awt.Dimension(120, 20));
        felsoPanel.add(bejelDatLabel);
        bejelDatLabel.setBounds(510, 40, 140, 20);
        felsoPanel.add(bejelDatTol);
        bejelDatTol.setBounds(510, 60, 89, 26);

        bejelDatTolLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatTolLabel.setText("- tól");
        felsoPanel.add(bejelDatTolLabel);
        bejelDatTolLabel.setBounds(600, 60, 24, 19);
        felsoPanel.add(bejelDatIg);
        bejelDatIg.setBounds(640, 60, 89, 26);

        bejelDatIgLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bejelDatIgLabel.setText("- ig");
        felsoPanel.add(bejelDatIgLabel);
        bejelDatIgLabel.setBounds(730, 60, 20, 19);

        csakSajatKereseimvCheckBox.setText("Csak saját lekérdezéseim látszódjanak");
        csakSajatKereseimvCheckBox.addActionListener(new java.awt.event.ActionListener()  {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                csakSajatKereseimvCheckBoxActionPerformed(evt);
            }
        });
        felsoPanel.add(csakSajatKereseimvCheckBox);
        csakSajatKereseimvCheckBox.setBounds(10, 220, 290, 27);
        // The filter panel takes the top of the data area at its preferred height of 250.
        adatPanel.add(felsoPanel, BorderLayout.NORTH);
        
        ellenorzesekScrollPane.setPreferredSize(new java.awt.Dimension(452, 200));
        ellenorzesekTable.setModel(ellenorzesekModel);
        // Turning auto-resize off keeps the preferred widths set in initellenorzesekTable and lets
        // the scroll pane show a horizontal scrollbar.
        ellenorzesekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        ellenorzesekScrollPane.setViewportView(ellenorzesekTable);
        // The table sits at the bottom at its preferred height; the heading label placed in CENTER
        // takes whatever space remains.
        adatPanel.add(ellenorzesekScrollPane, BorderLayout.PAGE_END);
        
        jdvLabel1.setText("  A keresési feltételeknek megfelelő találatok");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); // NOI18N
        adatPanel.add(jdvLabel1, java.awt.BorderLayout.CENTER);

        foPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new java.awt.Dimension(170, 25));
        buttonPanel.add(buttonIlletekessegValtas);

        keresButton.setMnemonic('r');
        keresButton.setText("Keres");
        keresButton.setPreferredSize(new java.awt.Dimension(90, 25));
        // actionPerformed matches this button by its action command, which for a button with no
        // explicit command is its text.
        keresButton.addActionListener(this);
        buttonPanel.add(keresButton);

        letoltesButton.setMnemonic('J');
        letoltesButton.setText("Fájlok letöltése");
        letoltesButton.addActionListener(this);
        letoltesButton.addActionListener(new java.awt.event.ActionListener()
        {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
                letoltesButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(letoltesButton);

        mezokTorleseButton.setMnemonic('J');
        mezokTorleseButton.setText("Mezők törlése");
        mezokTorleseButton.addActionListener(this);
        mezokTorleseButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mezokTorleseButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(mezokTorleseButton);
        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 802x600 window. On a 1920x1080 screen this gives x=(1920-802)/2=559 and
        // y=(1080-600)/2=240.
        setBounds((screenSize.width-802)/2, (screenSize.height-600)/2, 802, 600);
    }

    private void letoltesButtonActionPerformed(ActionEvent evt)
    {
    }

    private void csakSajatKereseimvCheckBoxActionPerformed(ActionEvent evt)
    {
    }

    private void dokazonTextFieldActionPerformed(ActionEvent evt)
    {
    }

    private void mezokTorleseButtonActionPerformed(ActionEvent evt)
    {
    }

    /**
     * TÁblák összeállítása
     */
    private void beforeInitComponents()
    {

        // Defines internal and visible column names, paging and the query client, and registers
        // this frame as the query listener.
        createellenorzesekModel(); // ellenőrzések rácsát
        
    }

    // megyekód listájának feltöltése
    private void initMegyekodComboBox()
    {

        StringBuffer sb = new StringBuffer();
        // For application marker "K" the extra condition is empty, so every approved county is
        // listed. Otherwise only counties whose validity interval contains today are listed, with
        // a missing end date passed through ftools.ormaxdate.
        String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? ""
                : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // The description column shows "code, name" and the id column holds the county code, which
        // getMegyekod returns.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek WHERE jovahagyva_boo='I' "+erv+" ORDER BY mepkod");
        log.debug("initMegyekodComboBox(): "+sb.toString());
        megyekodComboBox.setSql(sb.toString());
        // The query rows must be loaded before the nationwide row is inserted at position 0, so
        // that row ends up first in the list.
        megyekodComboBox.loadHits();

        // országos adatok eltárolása
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        // The new row takes the loaded model's column names so its two cells line up with the
        // description and id columns.
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0);

        // adattisztítás, illetékességváltás
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1 && "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
        // The jurisdiction-change button is shown only while the combo is locked; it is the only
        // way to unlock the combo.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());

        // a felhasználó régiója
        if(megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.getAktualisFelhasznalo().getMepKod()) != null)
            megyekodComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
        else
        {
            megyekodComboBox.setSelectedItem(null);
            getSBPanel().setEgyeb("Érvénytelen megye: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            log.info("Érvénytelen megyekód miatt a BSZJ_11 (adattisztítás) nem használható!!! (megyekód: "+JdvClientSystem.getAktualisFelhasznalo().getMepKod()+")");
        }

    }

    private void fillQueryComboBoxes()
    {

        // The display text is MEGNEVEZES and the id is KOD; addWhere filters igazolo_dok_tipus by
        // that KOD.
        doktipusQueryComboBox.setSql("select MEGNEVEZES, KOD from KRT_KODTARAK where KCS_KODCSOPORT = 'HIVATKOZOTT DOKUMENTUM TAJ' order by MEGNEVEZES");
        try {
            doktipusQueryComboBox.loadHits();
            // No type is preselected, so the document-type filter stays off until the user picks
            // one.
            doktipusQueryComboBox.setSelectedItemById(null);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("fillQueryComboBoxes: ", e);
        }
        
    }

    private void afterInitComponents()
    {

        // ellenőrzések táblája
        initellenorzesekTable();

        // állapotsor beállítása
        statusBarPanel.setFrame(this.getName());
        // Links the status bar to the result table.
        statusBarPanel.registerJTable(ellenorzesekTable);
        // Only users whose county code is "990" can click the jurisdiction-change button. It also
        // has to be visible, which it is only while the county combo is locked.
        if ("990".equals(JdvClientSystem.getAktualisFelhasznalo().getMepKod()))
            buttonIlletekessegValtas.setEnabled(true);
        else
            buttonIlletekessegValtas.setEnabled(false);


    }
    
    // navigáló üzenetek lekérdezési kérdése
    private String getSqlNavUzenetek()
    {

        // The column order must match the internal names in createellenorzesekModel. Index 2
        // (ALLAPOT) is read by clickLetoltes, and indexes 9 and 10 are read by
        // getEredmenyFileokMentese.
        StringBuffer sb = new StringBuffer();
        sb.append(" select t.letrehozas_ido ");
        sb.append("       ,f.vezetek_neve || ' ' || f.uto_neve as felhasznalo_neve ");
        // nvl2 yields "Kész" once a reply file id exists and "Nem feldolgozott" otherwise;
        // clickLetoltes tests for exactly "Kész".
        sb.append("       ,nvl2(t.valasz_fjl_id,'Kész','Nem feldolgozott') as allapot ");
        sb.append("       ,t.igazolo_dok_tipus ");
        sb.append("       ,t.igazolo_dokumentum ");
        sb.append("       ,t.szervezet_megnevezes ");
        // Oracle treats a null in || as an empty string, so missing address parts leave only their
        // separating spaces or commas.
        sb.append("       ,t.szervezet_iranyitoszam || ' ' || t.szervezet_telepules || ',' ||t.szervezet_kozterulet || ' ' || t.szervezet_kozterulet_jell || ' ' ||  ");
        sb.append("        t.szervezet_hazszam || ' ' || t.szervezet_epulet || ' ' || t.szervezet_lepcsohaz || ' ' || t.szervezet_szint || ' ' || t.szervezet_ajto as szervezet_cime ");
        sb.append("       ,t.erdeklodo_viselt_vezeteknev || ' ' || t.erdeklodo_viselt_utonev1 || ' ' || t.erdeklodo_viselt_utonev2 as erdeklodo_neve");
        sb.append("       ,t.id");
        sb.append("       ,t.fjl_id");
        sb.append("       ,t.valasz_fjl_id");        
        sb.append(" from   krt_erdekeltek_csoportos t ");
        sb.append("        inner join ");
        sb.append("        krt_felhasznalok f ");
        sb.append("        on t.letrehozo = f.id ");
        sb.append("        inner join ");
        sb.append("        taj_kod_mepek m ");
        sb.append("        on f.mep_id = m.id ");
        // The constant true condition lets addWhere start every filter with " and " whether or not
        // any other filter comes before it.
        sb.append(" where  1 = 1 ");
        sb.append(addWhere());
        // Highest id first, so the newest checks are on the first page.
        sb.append(" order by id desc");

        return sb.toString();

    }

    // lekérdezési feltétel előállítása
    private String addWhere()
    {

        // Starts empty and grows by one " and ..." clause per active filter. For example, county
        // "05" with surname "ABC" gives " and m.mepkod ='05' and
        // upper(t.erdeklodo_viselt_vezeteknev) = 'ABC'".
        String feltetel = "";

        // szűrés megyekód szerint
        if(getMegyekod() != null)
        {
            // getMegyekod is null when there is no selection or the nationwide row is chosen, so
            // this clause only appears for a real county.
            feltetel = feltetel+" and m.mepkod ='"+getMegyekod()+"'";
        }

        // szűrés dátum szerint
        if(!"".equals(bejelDatTol.getDateStr()))
        {
            // An empty date string means no bound. The text must be in yyyy.mm.dd form, and trunc
            // compares whole days, so both bounds include their own day.
            feltetel = feltetel+ " and trunc(t.letrehozas_ido) >= to_date('"+bejelDatTol.getDateStr()+"','yyyy.mm.dd') ";
        }
        if(!"".equals(bejelDatIg.getDateStr()))
        {
            feltetel = feltetel+ " and trunc(t.letrehozas_ido) <= to_date('"+bejelDatIg.getDateStr()+"','yyyy.mm.dd') ";
        }

        // szűrés doktipus szerint
        if(doktipusQueryComboBox.getSelectedRow() != null)
        {
            // Uses the KOD id of the chosen code table row; with no selection this clause is
            // skipped.
            feltetel = feltetel+" and t.igazolo_dok_tipus = '"+doktipusQueryComboBox.getSelectedRow().getId().toString()+"'";
        }

        // szűrés dokazon szerint
        if(!"".equals(dokazonTextField.getText()))
        {
            // Single quotes and semicolons are removed before the text is placed in the literal,
            // and the match is exact.
            feltetel = feltetel+" and t.igazolo_dokumentum = '"+dokazonTextField.getText().replace("'", "").replace(";", "")+"'";
        }

        // szűrés szervezet neve szerint
        if(!"".equals(szervneveTextField.getText()))
        {
            // The field is already upper-cased on entry, so comparing it with upper(column) makes
            // the name match ignore case.
            feltetel = feltetel+" and upper(t.szervezet_megnevezes) = '"+szervneveTextField.getText().replace("'", "").replace(";", "")+"'";
        }

        // szűrés érdeklődő vezetéknevére
        if(!"".equals(erdveznevTextField.getText()))
        {
            feltetel = feltetel+" and upper(t.erdeklodo_viselt_vezeteknev) = '"+erdveznevTextField.getText().replace("'", "").replace(";", "")+"'";
        }
        
        // szűrés érdeklődő utónévére (1.utónév)
        if(!"".equals(erdutonev1TextField.getText()))
        {
            feltetel = feltetel+" and upper(t.erdeklodo_viselt_utonev1) = '"+erdutonev1TextField.getText().replace("'", "").replace(";", "")+"'";
        }
        
        // szűrés felhasználó szerint
        if(csakSajatKereseimvCheckBox.isSelected())
        {
            // The user's numeric id is appended without quotes, to match the numeric letrehozo
            // column.
            feltetel = feltetel+" and t.letrehozo = "+JdvClientSystem.getAktualisFelhasznalo().getId();
        }

        return feltetel;
        
        
    }

    // visszaadja a kiválasztott megye kódját
    public String getMegyekod()
    {
        // Returns null for no selection, a row without an id, or the nationwide row; otherwise it
        // returns the county code as a string.
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        if(row == null || row.getId() == null) return null;
        else return row.getId().equals(ORSZAGOS_ADATOK[1]) ? null : row.getId().toString();
    }
      

    // navigáló üzenetek táblájának model fel létrehozása
    private void createellenorzesekModel()
    {
        
        // These eleven names must match the SQL aliases in getSqlNavUzenetek, in order; Oracle
        // returns unquoted aliases in upper case.
        ellenorzesekModel.setInternalColumnNames(new String[]{"LETREHOZAS_IDO",
                                                                "FELHASZNALO_NEVE",
                                                                "ALLAPOT",
                                                                "IGAZOLO_DOK_TIPUS",
                                                                "IGAZOLO_DOKUMENTUM",
                                                                "SZERVEZET_MEGNEVEZES",
                                                                "SZERVEZET_CIME",
                                                                "ERDEKLODO_NEVE",
                                                                "ID",
                                                                "FJL_ID",
                                                                "VALASZ_FJL_ID"});
        
        // Only the first eight columns get headers and are shown. ID, FJL_ID and VALASZ_FJL_ID
        // stay reachable by index 8 to 10 through getValueAt.
        ellenorzesekModel.setColumnCount(8);

        ellenorzesekModel.addColumnName("Létrehozás idő");     
        ellenorzesekModel.addColumnName("Felhasználó");
        ellenorzesekModel.addColumnName("Feldolgozás állapota");
        ellenorzesekModel.addColumnName("Ig. dokumentum típus");
        ellenorzesekModel.addColumnName("Ig. dokumentum azonosítója");
        ellenorzesekModel.addColumnName("Szervezet neve");
        ellenorzesekModel.addColumnName("Szervezet címe");
        ellenorzesekModel.addColumnName("Megkereső neve");

        ellenorzesekModel.setAllColumnClasses(Object.class);
        // Fetches at most 1000 rows, in pages of 50.
        ellenorzesekModel.setMaxRows(1000);
        ellenorzesekModel.setPageSize(50);
        ellenorzesekModel.setQueryClient(new JdvQueryClient());
        // Registers this frame, so hitsLoaded runs after every load.
        ellenorzesekModel.addQueryListener(this);
        
    }

   // navigáló üzenetek táblájának beállítása
    private void initellenorzesekTable()
    {
        
        // Precondition: the frame must already have at least one KeyListener, otherwise ls[0]
        // throws. The first one found is also attached to the table.
        KeyListener ls[]=getListeners(KeyListener.class);
        ellenorzesekTable.addKeyListener(ls[0]);
        // Widths for column indexes 0 to 7, which requires the eight columns set in
        // createellenorzesekModel.
        ellenorzesekTable.getColumnModel().getColumn(0).setPreferredWidth(140);
        ellenorzesekTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        ellenorzesekTable.getColumnModel().getColumn(2).setPreferredWidth(160);
        ellenorzesekTable.getColumnModel().getColumn(3).setPreferredWidth(160);
        ellenorzesekTable.getColumnModel().getColumn(4).setPreferredWidth(190);
        ellenorzesekTable.getColumnModel().getColumn(5).setPreferredWidth(200);
        ellenorzesekTable.getColumnModel().getColumn(6).setPreferredWidth(300);
        ellenorzesekTable.getColumnModel().getColumn(7).setPreferredWidth(200);        
        ellenorzesekTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Each selection change on the table reaches valueChanged.
        ellenorzesekTable.getSelectionModel().addListSelectionListener(this);
        
    }

    // button listener
    public void actionPerformed(java.awt.event.ActionEvent actionEvent)
    {
        // Every command is logged. A command that matches none of the four buttons falls through
        // with no effect.
        String command = actionEvent.getActionCommand();
        log.info(command);

        if(command.equals(keresButton.getActionCommand()))
        {
            clickKeres(); 
        }
        else if(command.equals(letoltesButton.getActionCommand()))
        {
            clickLetoltes();
        }
        else if(command.equals(buttonIlletekessegValtas.getActionCommand()))
        {
            clickIlletekessegValtas();
        }
        else if(command.equals(mezokTorleseButton.getActionCommand()))
        {
            clickMezokTorlese();
        }
 
    }

    // mezők alaphelyezete
    public void clickMezokTorlese()
    {
        // Resets every filter to its empty state.
        bejelDatIg.clear();
        bejelDatTol.clear();
        dokazonTextField.setText("");
        erdutonev1TextField.setText("");
        erdveznevTextField.setText("");
        szervneveTextField.setText("");
        csakSajatKereseimvCheckBox.setSelected(false);
        // Index -1 clears the selection. initMegyekodComboBox below then reloads the counties,
        // inserts the nationwide row, reselects the user's county and recomputes whether the combo
        // is enabled.
        megyekodComboBox.setSelectedIndex(-1);
        doktipusQueryComboBox.setSelectedIndex(-1);
        // a tábla ürítése
        ellenorzesekModel.clear();
        // a megye alaphelyzete
        initMegyekodComboBox();
    }


    // listener, ha betöltödnek az adatok
    public void hitsLoaded(JdvQueryEvent e)
    {
        // Removes the progress message that clickKeres showed before the load started.
        JdvMessage.clearMessage();
        // Checks that the event came from the result model before reporting that there were no
        // hits.
        if((JdvQueryTableModel)e.getSource() == ellenorzesekModel
                && ellenorzesekModel.getRowCount() == 0)
        {
            JdvMessage.infoMsg(this, "Nincs találat a megadott keresési feltételekre!");
        }
    }


    // navigáció
    private void clickKeres()
    {

        // The filters are checked first; with none valid, no query is sent.
        if(!validFrame())
        {
            JdvMessage.infoMsg(this, "Nincs megadva érvényes keresési feltétel a lekérdezéshez");
            return;
        }
        else
        {
            // The SQL is rebuilt on every search so the current filter values are used.
            ellenorzesekModel.setSql(getSqlNavUzenetek());
            JdvMessage.showMessage(this, "               Az adatok letöltése folyamatban van!              ");
            ellenorzesekModel.loadHits();
        }

    }

    // illetékesség váltás esetén
    public void clickIlletekessegValtas()
    {
        // Unlocks the county combo so another county can be chosen. The button can only be clicked
        // while the combo is locked and the user's county is "990".
        if(!megyekodComboBox.isEnabled())
        {
            megyekodComboBox.setEnabled(true);
        }

    }

    // listener - kiválasztja a módosítandó rekordot
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // Stores the minimum selected index: for example 0 after choosing the first row, and -1
        // after the selection is cleared.
        selectedRow = lsm.getMinSelectionIndex();
    }

    // letöltő ablak megnyitása, ha a kiválasztott ellenőrzés már feldolgozott
    private void clickLetoltes()
    {

        // Reads the ALLAPOT column of the table's currently selected row.
        String allapot = (String)ellenorzesekModel.getValueAt(ellenorzesekTable.getSelectedRow(), 2);

        // Only rows whose state text is "Kész" open the child frame; every other state only gets
        // an information message.
        if("Kész".equals(allapot))
        {
            // The child frame is created from its fully qualified class name.
            JdvFrame CSA_1_02 = createChildFrame("pelrerio.ta2.kabacsa.client.CSA_1_02");
            CSA_1_02.show();
        }
        else
        {
            JdvMessage.infoMsg(this, "Nem feldolgozott ellenőrzés eredménye nem töltető le!");
        }

    }

    /**
     * elvégzi a generált minta és eredményfájlok továbbítását
     * a távoli szerverről.
     */
    public void getEredmenyFileokMentese()
    {
        try
        {
            CsoportosAdatszolgBfClient client = new CsoportosAdatszolgBfClient();
            // Columns 9 and 10 hold FJL_ID and VALASZ_FJL_ID as BigDecimal, the type these casts
            // expect for Oracle NUMBER values. The client turns each id into a file name.
            String filenev      = client.getFajlnev((BigDecimal)ellenorzesekModel.getValueAt(ellenorzesekTable.getSelectedRow(), 9));
            String valaszFileNev= client.getFajlnev((BigDecimal)ellenorzesekModel.getValueAt(ellenorzesekTable.getSelectedRow(), 10));
            String adatszolgtip = "cs";
            // The remote path is the "cs" folder plus the file name, joined by the local
            // separator: for example "cs/name" on Unix.
            String remoteFilePath = adatszolgtip + File.separatorChar + filenev;
            File dest = new File(eredmenyKonyvtar, filenev);
            // An existing local copy is deleted before the download, and any failure to delete is
            // ignored.
            if (dest.exists())
            {
                try
                {
                    dest.delete();
                }
                catch (Exception dee)
                {
                }
            }
            JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, dest);
            // lekérdezés eredményének transzformálása fájlba
            client.eredmenyFileMentesCsopTnu(filenev);

            // Repeats the delete and download steps for the reply file, reusing the path and
            // destination variables.
            remoteFilePath = adatszolgtip + File.separatorChar + valaszFileNev;
            dest = new File(eredmenyKonyvtar, valaszFileNev);
            if (dest.exists())
            {
                try
                {
                    dest.delete();
                }
                catch (Exception dee)
                {
                }
            }
            JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, dest);
            // lekérdezés eredményének transzformálása fájlba
            client.eredmenyFileMentesCsopTnu(valaszFileNev);

        }
        catch (Exception exc)
        {
            // Any failure in the steps above is logged and reported in a dialog. If showing that
            // dialog itself fails, the second error is logged and a different message is tried.
            log.error(exc);
            exc.printStackTrace();
            try
            {
                JdvMessage.errorMsg(this, "Hiba történt az eredmény fájl mentése közben.");
            }
            catch (Exception e)
            {
                log.error(e);
                JdvMessage.errorMsg(this, "Újabb hiba történt az eredmény fájl mentés hibájának naplózása közben.");
            }
        }
    }

    // keresési feltételek ellenőrzése
    private boolean validFrame()
    {


        // Ticking own requests only is enough to allow a search.
        if(csakSajatKereseimvCheckBox.isSelected()) return true;

        // Otherwise at least one of these must be non-empty: document id, either date,
        // organisation name or surname. County, document type or first name alone do not allow a
        // search.
        if("".equals(dokazonTextField.getText()) &&
                "".equals(bejelDatTol.getDateStr()) &&
                "".equals(bejelDatIg.getDateStr()) &&
                "".equals(szervneveTextField.getText()) &&
                "".equals(erdveznevTextField.getText()))
        {
            return false;
        }

        return true;

    }

    /**
     * Returns the eredmenyKonyvtar.
     * @return String
     */
    public String getEredmenyKonyvtar()
    {
        return eredmenyKonyvtar;
    }

    /**
     * Sets the eredmenyKonyvtar.
     * @param eredmenyKonyvtar The eredmenyKonyvtar to set
     */
    public void setEredmenyKonyvtar(String eredmenyKonyvtar)
    {
        // Used as the parent directory by getEredmenyFileokMentese.
        this.eredmenyKonyvtar = eredmenyKonyvtar;
    }

    // Variables declaration - do not modify
    private JdvPanel adatPanel;
    /**
     * Every field below is assigned in initComponents and is null before that.
     */
    private JdvDatePanel bejelDatIg;
    private JdvLabel bejelDatIgLabel;
    private JdvLabel bejelDatLabel;
    private JdvDatePanel bejelDatTol;
    private JdvLabel bejelDatTolLabel;
    private JdvButton buttonIlletekessegValtas;
    private JdvPanel buttonPanel;
    private JdvCheckBox csakSajatKereseimvCheckBox;
    private JdvTextField dokazonTextField;
    private JdvQueryComboBox doktipusQueryComboBox;
    private JdvScrollPane ellenorzesekScrollPane;
    private JdvTable ellenorzesekTable;
    private JdvTextField erdutonev1TextField;
    private JdvTextField erdveznevTextField;
    private JdvPanel felsoPanel;
    private JdvPanel foPanel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel23;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvButton keresButton;
    private JdvButtonKilep kilepButton;
    private JdvButton letoltesButton;
    private JdvQueryComboBox megyekodComboBox;
    private JdvLabel megyekodLabel;
    private JdvButton mezokTorleseButton;
    private JdvStatusBarPanel statusBarPanel;
    private JdvTextField szervneveTextField;
    // End of variables declaration

}

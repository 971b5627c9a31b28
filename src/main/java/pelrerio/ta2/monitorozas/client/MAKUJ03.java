/*
 * A search form for newborn-record items, titled "MÁK újszülött tételek keresése", that collects
 * filters, checks the date ranges, turns the filled fields into an SQL WHERE clause, and hands
 * that clause to a MAKUJ03_2 child frame, whose search it then starts. The error-cause combo gets
 * its SQL set in the constructor and is filled by a background ComboLoader thread. That thread
 * puts an empty first row in the combo, so index 0 means no filter there, just as "ÖSSZES" does in
 * the two fixed combos. The clause builders share one StringBuffer, and call order decides which
 * fragment gets " where " and which get " and ".
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import org.apache.log4j.Category;

/**
 * Serves as the ActionListener for both the search and the clear buttons; actionPerformed tells
 * them apart by action command.
 */
public class MAKUJ03 extends KrtMenuModulFrame implements ActionListener
                                             ,                      LekerdezesInterface  {

    /**
     * Shared by the frame and the ComboLoader thread, which logs from outside the constructor.
     */
    private final static Category log = Category.getInstance(MAKUJ03.class);
    /**
     * Starts as an empty string and changes only through setTajszam; formWindowClosed treats a
     * null value as "no hit".
     */
    private String tajSzam="";


    /**
     * Order matters: the widgets must exist before the combo's SQL is set, the SQL must be set
     * before the loader thread runs it, and getName() only returns "MAKUJ03" once initComponents
     * has run.
     */
    public MAKUJ03() {
        initComponents();
        initHibaOkaComboBox();
        loadComboBoxes();
        afterInitComponents();
    }

    
    /**
     * Builds the whole form with absolute positioning, so every filter widget in szuresPanel is
     * placed only by its setBounds call, and moving one means editing its coordinates by hand.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statusBarPanel = new JdvStatusBarPanel();
        foPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        szuresPanel = new JdvPanel();
        karbantartasDatumDatePaneltol = new JdvDatePanel();
        jdvLabel3 = new JdvLabel();
        szulVeznevTextField = new JdvTextField();
        jdvLabel4 = new JdvLabel();
        szulUtonev1TextField = new JdvTextField();
        jdvLabel5 = new JdvLabel();
        szulUtonev2TextField = new JdvTextField();
        jdvLabel6 = new JdvLabel();
        szulDatumtolDatePanel = new JdvDatePanel();
        jdvLabel7 = new JdvLabel();
        szulDatumigDatePanel = new JdvDatePanel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        szulHelyTextField = new JdvTextField();
        jdvLabel10 = new JdvLabel();
        nemeComboBox = new JdvComboBox();
        jdvLabel11 = new JdvLabel();
        anyjaVeznevTextField = new JdvTextField();
        jdvLabel12 = new JdvLabel();
        anyjaUtonev1TextField = new JdvTextField();
        jdvLabel13 = new JdvLabel();
        anyjaUtonev2TextField = new JdvTextField();
        jdvLabel14 = new JdvLabel();
        viseltVeznevTextField = new JdvTextField();
        jdvLabel15 = new JdvLabel();
        viseltUtonev1TextField = new JdvTextField();
        jdvLabel16 = new JdvLabel();
        viseltUtonev2TextField = new JdvTextField();
        jdvLabel20 = new JdvLabel();
        karbantartasDatumDatePanelig = new JdvDatePanel();
        jdvLabel21 = new JdvLabel();
        jdvLabel22 = new JdvLabel();
        hibaokaLabel = new JdvLabel();
        hibaokaComboBox = new JdvQueryComboBox();
        jdvLabel17 = new JdvLabel();
        allapotTipusComboBox = new JdvComboBox();
        buttonPanel = new JdvPanel();
        keresestInditButton = new JdvButton();
        mezoketTorolButton = new JdvButton();
        kilepButton = new JdvButtonKilep();

        setTitle("MÁK újszülött tételek keresése");
        setName("MAKUJ03");
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        foPanel.setLayout(new BorderLayout());

        // Null layout, so szuresPanel shows at the bounds given to it further down (10,20,770,450)
        // rather than being stretched.
        adatPanel.setLayout(null);

        szuresPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        szuresPanel.setLayout(null);

        // Both service-date panels start with blank year, month and day, so the form opens with no
        // date filter.
        karbantartasDatumDatePaneltol.setEv("");
        karbantartasDatumDatePaneltol.setHonap("");
        karbantartasDatumDatePaneltol.setNap("");
        szuresPanel.add(karbantartasDatumDatePaneltol);
        karbantartasDatumDatePaneltol.setBounds(10, 50, 89, 26);

        jdvLabel3.setText("-tól");
        szuresPanel.add(jdvLabel3);
        jdvLabel3.setBounds(100, 50, 30, 19);

        szulVeznevTextField.setUpperCase(true);
        szuresPanel.add(szulVeznevTextField);
        szulVeznevTextField.setBounds(10, 230, 240, 25);

        jdvLabel4.setText("Születési utónév1");
        szuresPanel.add(jdvLabel4);
        jdvLabel4.setBounds(260, 200, 240, 19);

        szulUtonev1TextField.setUpperCase(true);
        szuresPanel.add(szulUtonev1TextField);
        szulUtonev1TextField.setBounds(260, 230, 240, 25);

        jdvLabel5.setText("Születési utónév2");
        szuresPanel.add(jdvLabel5);
        jdvLabel5.setBounds(510, 200, 240, 19);

        szulUtonev2TextField.setUpperCase(true);
        szuresPanel.add(szulUtonev2TextField);
        szulUtonev2TextField.setBounds(510, 230, 240, 25);

        jdvLabel6.setText("Születési dátum");
        szuresPanel.add(jdvLabel6);
        jdvLabel6.setBounds(10, 260, 240, 19);

        szuresPanel.add(szulDatumtolDatePanel);
        szulDatumtolDatePanel.setBounds(10, 290, 89, 26);

        jdvLabel7.setText("-tól");
        szuresPanel.add(jdvLabel7);
        jdvLabel7.setBounds(100, 290, 25, 19);

        szuresPanel.add(szulDatumigDatePanel);
        szulDatumigDatePanel.setBounds(130, 290, 89, 26);

        jdvLabel8.setText("-ig");
        szuresPanel.add(jdvLabel8);
        jdvLabel8.setBounds(220, 290, 25, 19);

        jdvLabel9.setText("Születési hely");
        szuresPanel.add(jdvLabel9);
        jdvLabel9.setBounds(260, 260, 240, 19);

        szulHelyTextField.setUpperCase(true);
        szuresPanel.add(szulHelyTextField);
        szulHelyTextField.setBounds(260, 290, 240, 25);

        jdvLabel10.setText("Neme");
        szuresPanel.add(jdvLabel10);
        jdvLabel10.setBounds(510, 260, 240, 19);

        // The item order is part of the query logic: setWhereNeme maps index 1 to 'F' and index 2
        // to 'N', and index 0 adds no condition.
        nemeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "ÖSSZES", "FÉRFI", "NŐ" }));
        szuresPanel.add(nemeComboBox);
        nemeComboBox.setBounds(510, 290, 100, 25);

        jdvLabel11.setText("Anyja vezetékneve");
        szuresPanel.add(jdvLabel11);
        jdvLabel11.setBounds(10, 320, 240, 19);

        anyjaVeznevTextField.setUpperCase(true);
        szuresPanel.add(anyjaVeznevTextField);
        anyjaVeznevTextField.setBounds(10, 350, 240, 25);

        jdvLabel12.setText("Anyja utónév1");
        szuresPanel.add(jdvLabel12);
        jdvLabel12.setBounds(260, 320, 240, 19);

        anyjaUtonev1TextField.setUpperCase(true);
        szuresPanel.add(anyjaUtonev1TextField);
        anyjaUtonev1TextField.setBounds(260, 350, 240, 25);

        jdvLabel13.setText("Anyja utónév2");
        szuresPanel.add(jdvLabel13);
        jdvLabel13.setBounds(510, 320, 240, 19);

        anyjaUtonev2TextField.setUpperCase(true);
        szuresPanel.add(anyjaUtonev2TextField);
        anyjaUtonev2TextField.setBounds(510, 350, 240, 25);

        jdvLabel14.setText("Viselt vezetéknév");
        szuresPanel.add(jdvLabel14);
        jdvLabel14.setBounds(10, 380, 240, 19);

        viseltVeznevTextField.setUpperCase(true);
        szuresPanel.add(viseltVeznevTextField);
        viseltVeznevTextField.setBounds(10, 410, 240, 25);

        jdvLabel15.setText("Viselt utónév1");
        szuresPanel.add(jdvLabel15);
        jdvLabel15.setBounds(260, 380, 240, 19);

        viseltUtonev1TextField.setUpperCase(true);
        szuresPanel.add(viseltUtonev1TextField);
        viseltUtonev1TextField.setBounds(260, 410, 240, 25);

        jdvLabel16.setText("Viselt utónév2");
        szuresPanel.add(jdvLabel16);
        jdvLabel16.setBounds(510, 380, 240, 19);

        viseltUtonev2TextField.setUpperCase(true);
        szuresPanel.add(viseltUtonev2TextField);
        viseltUtonev2TextField.setBounds(510, 410, 240, 25);

        jdvLabel20.setText("Születési vezetéknév");
        szuresPanel.add(jdvLabel20);
        jdvLabel20.setBounds(10, 200, 240, 19);

        karbantartasDatumDatePanelig.setEv("");
        karbantartasDatumDatePanelig.setHonap("");
        karbantartasDatumDatePanelig.setNap("");
        szuresPanel.add(karbantartasDatumDatePanelig);
        karbantartasDatumDatePanelig.setBounds(130, 50, 89, 26);

        jdvLabel21.setText("-ig");
        szuresPanel.add(jdvLabel21);
        jdvLabel21.setBounds(220, 50, 30, 19);

        jdvLabel22.setText("MÁK adatszolgáltatás ideje");
        szuresPanel.add(jdvLabel22);
        jdvLabel22.setBounds(10, 20, 240, 19);

        hibaokaLabel.setText("Hiba oka");
        szuresPanel.add(hibaokaLabel);
        hibaokaLabel.setBounds(10, 160, 55, 19);

        // Under the null layout the later setBounds width of 660 decides the size; the preferred
        // size has no effect here.
        hibaokaComboBox.setPreferredSize(new Dimension(390, 25));
        szuresPanel.add(hibaokaComboBox);
        hibaokaComboBox.setBounds(90, 160, 660, 25);

        jdvLabel17.setText("Feldolgozás állapota");
        szuresPanel.add(jdvLabel17);
        jdvLabel17.setBounds(10, 100, 150, 19);

        // Index 1 and 2 choose the two nvl2 conditions in setWhereAllapotTipus, and index 0 adds
        // nothing; clickMezoketTorol resets to 0.
        allapotTipusComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "ÖSSZES", "HIBÁS", "HIBÁTLAN" }));
        szuresPanel.add(allapotTipusComboBox);
        allapotTipusComboBox.setBounds(160, 100, 210, 25);

        adatPanel.add(szuresPanel);
        szuresPanel.setBounds(10, 20, 770, 450);

        foPanel.add(adatPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(770, 50));

        keresestInditButton.setMnemonic('i');
        keresestInditButton.setText("Keresést indít");
        keresestInditButton.setPreferredSize(new Dimension(140, 25));
        // Both buttons report to this frame; the exit button gets no listener here.
        keresestInditButton.addActionListener(this);

        buttonPanel.add(keresestInditButton);

        mezoketTorolButton.setMnemonic('t');
        mezoketTorolButton.setText("Mezőket töröl");
        mezoketTorolButton.setPreferredSize(new Dimension(140, 25));
        mezoketTorolButton.addActionListener(this);

        buttonPanel.add(mezoketTorolButton);

        buttonPanel.add(kilepButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        // Centres the fixed 800x600 frame; on a 1920x1080 screen it lands at x=(1920-800)/2=560,
        // y=(1080-600)/2=240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    /**
     * Labels the status bar with the frame name set in initComponents, which is why the
     * constructor calls this last.
     */
    private void afterInitComponents() {
        statusBarPanel.setFrame(getName());
    }

    /**
     * Only sets the query; the rows are fetched later by ComboLoader. Each row shows "hibakod,
     * nev" and carries the hibakod as id, limited to subsystem 'B' and codes starting with MUJ,
     * sorted by code.
     */
    private void initHibaOkaComboBox(){
      StringBuffer sb = new StringBuffer();
      sb.append("select distinct thb.hibakod||', '||thb.nev description, thb.hibakod id");
      sb.append(" from taj_hib_tipus_hibak thb");
      sb.append(" where thb.alrendszer='B' and thb.hibakod like 'MUJ%' ");
      sb.append(" order by thb.hibakod");
      // These names must match the select aliases description and id, in the same order;
      // getHibaOka later reads the id column.
      hibaokaComboBox.getQueryModel().setColumnNames( new String[] { "description", "id"} );
      hibaokaComboBox.setSql(sb.toString());
    }

    /**
     * Runs the combo query on a separate thread, so the constructor does not wait for the
     * database.
     */
    private void loadComboBoxes(){
        log.debug("start of loading combo boxes");
        ComboLoader comboLoader = new ComboLoader(
            new JdvQueryComboBox[]{
                hibaokaComboBox
            }
        );
        comboLoader.start();
    }

    /**
     * Compares the event's command with each button's own action command, so a button whose
     * command changes no longer matches its branch.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        if (mezoketTorolButton.getActionCommand().equals(actionCommand)) {
            clickMezoketTorol();
 
        } else if (keresestInditButton.getActionCommand().equals(actionCommand)) {
            System.out.println(tajSzam);
            clickKeresestIndit();

        }
    }

    /**
     * Returns every filter to "no condition": the service and birth date panels are cleared, text
     * fields are emptied, the two fixed combos go back to index 0, and the error-cause combo has
     * its selection cleared.
     */
    private void clickMezoketTorol() {
        karbantartasDatumDatePaneltol.clear();
        karbantartasDatumDatePanelig.clear();
        hibaokaComboBox.setSelectedItem(null);
        allapotTipusComboBox.setSelectedIndex(0);
        szulVeznevTextField.setText("");
        szulUtonev1TextField.setText("");
        szulUtonev2TextField.setText("");
        szulDatumtolDatePanel.clear();
        szulDatumigDatePanel.clear();
        szulHelyTextField.setText("");
        nemeComboBox.setSelectedIndex(0);
        anyjaVeznevTextField.setText("");
        anyjaUtonev1TextField.setText("");
        anyjaUtonev2TextField.setText("");
        viseltVeznevTextField.setText("");
        viseltUtonev1TextField.setText("");
        viseltUtonev2TextField.setText("");
    }

    /**
     * Validation runs before the clause is built, so a bad date never reaches the SQL. Only when
     * the clause is non-empty is the child frame created by class name, given the clause, shown,
     * and its search started.
     */
    private void clickKeresestIndit() {
        
      if (!validFrame()) return;
      String whereSql = whereOsszeallitasa();
      // With every text field blank, both date ranges empty and every combo on its first row, no
      // builder appends anything and the clause stays "".
      if (whereSql.length() == 0) {
        JdvMessage.errorMsg(this,"Legalább 1 keresési feltétel megadása kötelező!");
        return;
      }

        // The clause is passed before clickKeresestIndit on the child, so the search it starts
        // uses these filters.
        MAKUJ03_2 op03_2 = (MAKUJ03_2)createChildFrame("pelrerio.ta2.monitorozas.client.MAKUJ03_2");
        op03_2.setWhereSqlBmkSzemelyek( whereSql);
        op03_2.setVisible(true);
        op03_2.clickKeresestIndit();

    }

    /**
     * Checks run in a fixed order; the first failure shows a message, usually moves focus to the
     * faulty panel, and returns false. The service-date interval must be filled on both ends or on
     * neither, while the birth-date interval may be open on one side.
     */
    private boolean validFrame(){
  
      // True when exactly one of the two service-date panels is filled.
      if ( (!karbantartasDatumDatePaneltol.isEmpty() && karbantartasDatumDatePanelig.isEmpty()) || 
           (!karbantartasDatumDatePanelig.isEmpty() && karbantartasDatumDatePaneltol .isEmpty()) ) {
        JdvMessage.errorMsg(this,100,"  MÁK adtszolgáltatás intervallum kitöltése hiányos");
        return false;
      }
      if (( !karbantartasDatumDatePaneltol.isEmpty() && !karbantartasDatumDatePaneltol.isValidDatum() ))  {
        JdvMessage.errorMsg(this,100,"  MÁK adtszolgáltatás -tól dátuma" );
        karbantartasDatumDatePaneltol.requestFocustoFirstField();
        return false;
      }
      if (( !karbantartasDatumDatePanelig.isEmpty() && !karbantartasDatumDatePanelig.isValidDatum() ))  {
        JdvMessage.errorMsg(this,100,"  MÁK adtszolgáltatás -ig dátuma" );
        karbantartasDatumDatePanelig.requestFocustoFirstField();
        return false;
      }
      
      // A negative compareTo means the end date is before the start; equal dates pass. The
      // reversed range is reported with message code 1102.
      if (( !karbantartasDatumDatePaneltol.isEmpty() && !karbantartasDatumDatePanelig.isEmpty() && 
            karbantartasDatumDatePanelig.compareTo(karbantartasDatumDatePaneltol)< 0) )  {
        JdvMessage.errorMsg(this,1102);
        karbantartasDatumDatePanelig.requestFocustoFirstField();
        return false;
      }

      // Each birth-date end is checked on its own, because setWhereSzulDatum also accepts a
      // one-sided range.
      if (( !szulDatumtolDatePanel.isEmpty() && !szulDatumtolDatePanel.isValidDatum() ))  {
        JdvMessage.errorMsg(this,100,"  Születési dátum ... -tól" );
        szulDatumtolDatePanel.requestFocustoFirstField();
        return false;
      }

      if (( !szulDatumigDatePanel.isEmpty() && !szulDatumigDatePanel.isValidDatum() ))  {
        JdvMessage.errorMsg(this,100,"  Születési dátum ... -ig" );
        szulDatumigDatePanel.requestFocustoFirstField();
        return false;
      }

      if (( !szulDatumtolDatePanel.isEmpty() && !szulDatumigDatePanel.isEmpty() && 
            szulDatumigDatePanel.compareTo(szulDatumtolDatePanel)< 0) )  {
        JdvMessage.errorMsg(this,1102);
        szulDatumigDatePanel.requestFocustoFirstField();
        return false;
      }
      
      return true;
    }
    
    /**
     * Each builder appends " where " if the buffer is still empty and " and " otherwise, so the
     * result starts with a space. Example: only "BUDAPEST" as birth place and "NŐ" as sex gives "
     * where SZUL_TELEPULES='BUDAPEST' and NEME_KOD='N'". The fragments name the table aliases mus
     * and hib, so the query that receives the clause has to provide them.
     */
    private String whereOsszeallitasa(){
        StringBuffer sb = new StringBuffer();

        setWhereKarbDatum(sb, "LETREHOZAS_IDO", karbantartasDatumDatePaneltol, karbantartasDatumDatePanelig);
        setWhereHiba(sb, "THB_HIBAKOD");
        setWhereAllapotTipus(sb, "STATUSZ", allapotTipusComboBox);
        
        setWhereString(sb, "SZUL_NEV_VEZNEV", szulVeznevTextField);
        setWhereString(sb, "SZUL_NEV_UTONEV1", szulUtonev1TextField);
        setWhereString(sb, "SZUL_NEV_UTONEV2", szulUtonev2TextField);
        
        setWhereSzulDatum(sb, "SZUL_DATUM");
        setWhereString(sb, "SZUL_TELEPULES", szulHelyTextField);
        setWhereNeme(sb, "NEME_KOD");

        setWhereString(sb, "ANYJA_NEV_VEZNEV", anyjaVeznevTextField);
        setWhereString(sb, "ANYJA_NEV_UTONEV1", anyjaUtonev1TextField);
        setWhereString(sb, "ANYJA_NEV_UTONEV2", anyjaUtonev2TextField);
        setWhereString(sb, "VISELT_NEV_VEZNEV", viseltVeznevTextField);
        setWhereString(sb, "VISELT_NEV_UTONEV1", viseltUtonev1TextField);
        setWhereString(sb, "VISELT_NEV_UTONEV2", viseltUtonev2TextField);

        return sb.toString();
    }
    
    /**
     * Trims the text and skips blank input. It then doubles single quotes so the value stays a
     * single literal, e.g. O'NEIL becomes SZUL_NEV_VEZNEV='O''NEIL'. The match is exact equality,
     * with no wildcard.
     */
    private void setWhereString(StringBuffer sb, String fieldName, JdvTextField textField){
        String value = textField.getText();
        if (value == null)  value = "";
        value = value.trim();
        if (value.length() == 0) return;

        value = value.replaceAll("'", "''");
        
        sb.append( sb.length() == 0 ? " where " : " and ");
        sb.append(fieldName+"='"+value+"'");
    }
    
    /**
     * Like setWhereString, but appends the trimmed text unquoted, e.g. input 42 gives FIELD=42.
     */
    private void setWhereNumber(StringBuffer sb, String fieldName, JdvTextField textField){
        String value = textField.getText();
        if (value == null)  value = "";
        value = value.trim();
        if (value.length() == 0) return;
        
        sb.append( sb.length() == 0 ? " where " : " and ");
        sb.append(fieldName+"="+ value);
    }
 
     /**
      * Adds a condition only when both ends are filled, which matches validFrame's both-or-neither
      * rule. Both comparisons truncate the timestamp to the day and are inclusive, and the date
      * strings must be in the YYYY.MM.DD format that to_date is given.
      */
     private void setWhereKarbDatum(StringBuffer sb, String fieldName, JdvDatePanel datumPaneltol, JdvDatePanel datumPanelig) {
        if (datumPaneltol.isEmpty()) return;
        if (datumPanelig.isEmpty()) return;
    
        sb.append(sb.length() == 0 ? " where " : " and ");
        sb.append( "trunc(mus."+fieldName+") >= to_date('" + datumPaneltol.getDateStr() + "','YYYY.MM.DD')" +
                        " and " + "trunc(mus."+fieldName+") <= to_date('" + datumPanelig.getDateStr() + "','YYYY.MM.DD')" );
    }

    /**
     * Reads both birth-date strings, where length 0 means not filled, so getDateStr must not
     * return null. Both filled gives an inclusive between, and only one filled gives an open-ended
     * >= or <= condition.
     */
    private void setWhereSzulDatum(StringBuffer sb, String fieldName){
      String datumTol = szulDatumtolDatePanel.getDateStr();
      String datumIg = szulDatumigDatePanel.getDateStr();
      if (datumTol.length()==0 && datumIg.length()==0) return;
      
      sb.append(sb.length() == 0 ? " where " : " and ");
      if (datumTol.length()>0 && datumIg.length()>0 ) {
        sb.append(fieldName);
        sb.append( " between to_date('"+datumTol+"','YYYY.MM.DD')" );
        sb.append( " and to_date('"+datumIg+"','YYYY.MM.DD')" );
      } else
      if (datumTol.length()>0 ) {
        sb.append( fieldName+">=to_date('"+datumTol+"','YYYY.MM.DD')" );
      } else
      if (datumIg.length()>0 ) {
        sb.append( fieldName+"<=to_date('"+datumIg+"','YYYY.MM.DD')" );
      } 
      

    }
 
    /**
     * Index 0 ("ÖSSZES") or -1 (no selection) adds nothing; 1 gives 'F', and any higher index
     * gives 'N'.
     */
    private void setWhereNeme(StringBuffer sb, String fieldName){
      int selectedIndex = nemeComboBox.getSelectedIndex();
      if (selectedIndex < 1) return;
      String value = selectedIndex == 1 ? "F" : "N";
      
      sb.append( sb.length() == 0 ? " where " : " and ");
      sb.append( fieldName + "='"+value + "'" );
    }
    
    /**
     * Index 0 is the empty row inserted by ComboLoader, and -1 is no selection; either way no
     * condition is added. The value compared is the selected row's hibakod id.
     */
    private void setWhereHiba(StringBuffer sb, String fieldName){
      int selectedIndex = hibaokaComboBox.getSelectedIndex();
      if (selectedIndex < 1) return;
      
      sb.append( sb.length() == 0 ? " where " : " and ");
      sb.append( fieldName + "='"+ getHibaOka() + "'" );
    }

    /**
     * A row counts as HIBÁS when hib.id is non-null and HIBÁTLAN when it is null; any other index
     * adds only the connecting keyword.
     */
    private void setWhereAllapotTipus(StringBuffer sb, String fieldName, JdvComboBox comboBox){
      int selectedIndex = comboBox.getSelectedIndex();
      if (selectedIndex < 1) return;
      
      sb.append( sb.length() == 0 ? " where " : " and ");
      if (selectedIndex == 1) {
        sb.append( "nvl2(hib.id,'HIBÁS','HIBÁTLAN') = 'HIBÁS'" );
      } else if (selectedIndex == 2) {
        sb.append( "nvl2(hib.id,'HIBÁS','HIBÁTLAN') = 'HIBÁTLAN'" );
      }
    }

    /**
     * Returns the id of the selected query row as text, or "" when there is no selected row or its
     * id is null.
     */
    private String getHibaOka (){
      JdvQueryComboBoxRow row = hibaokaComboBox.getQueryModel().getSelectedRow();
      String hiba_oka = "";
      if (row != null && row.getId() != null) hiba_oka = row.getId().toString();
      return hiba_oka;
    }


    /**
     * Opens a TAJ101 lookup in call mode 9 and listens for its window closing, so formWindowClosed
     * runs after the lookup finishes.
     */
    private void clickTajKereses() {
        TAJ101 taj101 = (TAJ101)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
        taj101.setHivasiMod(9);
        taj101.setVisible(true);
        taj101.addWindowListener(new WindowAdapter(){
            public void windowClosed(WindowEvent evt) { formWindowClosed(evt); }
        });

    }    

    /**
     * Shows the "no hit" information message only when tajSzam is null; any other value, including
     * the initial "", closes silently.
     */
    private void formWindowClosed(WindowEvent evt) {
        if (tajSzam == null) {
            String jdvMessage = "Az indított keresésre nincs találat!";
            JdvMessage.infoMsg(this,jdvMessage);
            return;
        }

    } 

    /**
     * The only way tajSzam changes; passing null makes formWindowClosed report that there was no
     * hit.
     */
    public void setTajszam(String tajszam){
        this.tajSzam = tajszam;
    }


    /**
     * For each combo in turn, it runs the combo's SQL through loadHits, inserts the model's empty
     * row at position 0, and clears the selection. That leading row is why setWhereHiba treats
     * index 0 as "no filter".
     */
    private class ComboLoader extends Thread {
        public ComboLoader(JdvQueryComboBox[] combos) {
            this.combos = combos;
        }
       
        public void run () {
            for (int i = 0; i < combos.length; i++) {
                combos[i].loadHits();
                combos[i].getQueryModel().insertRowAt(combos[i].getQueryModel().getEmptyRow(), 0);
                combos[i].setSelectedItem(null);
            }
            log.debug("finished loading combo boxes");
        }
        /**
         * Set once in the constructor and only read by run.
         */
        JdvQueryComboBox[] combos;
    }
    
    
    //Generált változók deklarációja
    private JdvPanel adatPanel;
    private JdvComboBox allapotTipusComboBox;
    private JdvTextField anyjaUtonev1TextField;
    private JdvTextField anyjaUtonev2TextField;
    private JdvTextField anyjaVeznevTextField;
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    /**
     * Filled asynchronously by ComboLoader, so until loading finishes its index can be -1 and
     * setWhereHiba adds nothing.
     */
    private JdvQueryComboBox hibaokaComboBox;
    private JdvLabel hibaokaLabel;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel15;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel20;
    private JdvLabel jdvLabel21;
    private JdvLabel jdvLabel22;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    /**
     * Validated and filtered only together with karbantartasDatumDatePaneltol; filling just one
     * end is rejected.
     */
    private JdvDatePanel karbantartasDatumDatePanelig;
    private JdvDatePanel karbantartasDatumDatePaneltol;
    private JdvButton keresestInditButton;
    private JdvButtonKilep kilepButton;
    private JdvButton mezoketTorolButton;
    /**
     * Its item positions map to sex codes in setWhereNeme, so reordering the items changes the
     * query.
     */
    private JdvComboBox nemeComboBox;
    private JdvStatusBarPanel statusBarPanel;
    private JdvDatePanel szulDatumigDatePanel;
    private JdvDatePanel szulDatumtolDatePanel;
    private JdvTextField szulHelyTextField;
    private JdvTextField szulUtonev1TextField;
    private JdvTextField szulUtonev2TextField;
    private JdvTextField szulVeznevTextField;
    /**
     * Holds every filter widget at absolute positions inside adatPanel.
     */
    private JdvPanel szuresPanel;
    private JdvTextField viseltUtonev1TextField;
    private JdvTextField viseltUtonev2TextField;
    private JdvTextField viseltVeznevTextField;

}

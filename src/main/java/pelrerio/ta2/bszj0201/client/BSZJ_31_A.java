/*
 * Builds and runs a Swing form where the user enters a county code and two composite file numbers,
 * a lower ("-tól") and an upper ("-ig") bound, plus two optional filters. Each number has five
 * numeric text fields: foszam, jelentesTipus, alszam, ev and honapNap. The county combo box is
 * filled from an SQL query, with one extra row from BSZJ_31.ORSZAGOS_ADATOK placed first.
 * Focus-loss handlers left-pad the typed numbers with zeros. On Keres, validateFrame checks
 * lengths, allowed type codes and bound order, then opens one of two child frames in view mode.
 * Public getters return the raw field texts.
 */
package pelrerio.ta2.bszj0201.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvComboBoxEditor;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Listens to its own buttons through actionPerformed and to the number fields through focusLost,
 * so the same instance handles all events of its components.
 */
public class BSZJ_31_A extends KrtMenuModulFrame implements ActionListener, FocusListener {
    
    private static final Category log = Category.getInstance(BSZJ_31_A.class);
    
    //
    // Components
    //
    
    private JdvPanel felsoPanel;
    private JdvPanel loweredPanel;
    private JdvLabel figyelemLabel;
    private JdvLabel iktatoszamLabel;
    /**
     * Text fields of the lower bound; the matching fields with a "2" in their name hold the upper
     * bound, laid out 35 pixels lower.
     */
    private JdvTextField foszamField;
    private JdvLabel kotojel1;
    private JdvTextField jelentesTipusField;
    private JdvLabel kotojel2;
    private JdvTextField alszamField;
    private JdvLabel perjel1;
    private JdvTextField evField;
    private JdvLabel perjel2;
    private JdvTextField honapNapField;
    private JdvLabel tolLabel;
    private JdvTextField foszam2Field;
    private JdvLabel kotojel21;
    private JdvTextField jelentesTipus2Field;
    private JdvLabel kotojel22;
    private JdvTextField alszam2Field;
    private JdvLabel perjel21;
    private JdvTextField ev2Field;
    private JdvLabel perjel22;
    private JdvTextField honapNap2Field;
    private JdvLabel igLabel;
    /**
     * Optional filters; whether either is filled decides which child frame Keres opens.
     */
    private JdvLabel viseltVezNev1bLabel;
    private JdvTextField viseltVezNev1bField;
    private JdvLabel jogcimLabel;
    private JdvTextField jogcimField;
    private JdvPanel gombPanel;
    private JdvButton buttonKeres;
    private JdvButton buttonTorol;
    /**
     * Visible only while the county combo box is disabled; clicking it enables the combo box.
     */
    private JdvButton buttonIlletekessegValtas;
    private JdvButtonKilep buttonKilep;
    private JdvButtonHelp buttonHelp;
    private JdvStatusBarPanel jdvStatusBarPanel;
    
    private JdvLabel megyekodLabel;
    /**
     * Holds the query rows plus the BSZJ_31.ORSZAGOS_ADATOK row at index 0; getMegyekod maps that
     * row to null.
     */
    private JdvQueryComboBox megyekodComboBox;


    /**
     * initComponents must run first, because myInitComponents fills and reads the components it
     * creates.
     */
    public BSZJ_31_A() {

        initComponents ();
        myInitComponents();
    }
    
    /**
     * Creates every component, wires the three command buttons to this frame, and places the
     * controls with fixed pixel coordinates. Nothing here loads data; that happens in
     * myInitComponents.
     */
    private void initComponents() {
        //
        // Create Components
        //
        
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        megyekodLabel = new JdvLabel();
        megyekodComboBox = new JdvQueryComboBox();
        iktatoszamLabel = new JdvLabel();
        foszamField = new JdvTextField();
        kotojel1 = new JdvLabel();
        jelentesTipusField = new JdvTextField();
        kotojel2 = new JdvLabel();
        alszamField = new JdvTextField();
        perjel1 = new JdvLabel();
        evField = new JdvTextField();
        perjel2 = new JdvLabel();
        honapNapField = new JdvTextField();
        tolLabel = new JdvLabel();
        foszam2Field = new JdvTextField();
        kotojel21 = new JdvLabel();
        jelentesTipus2Field = new JdvTextField();
        kotojel22 = new JdvLabel();
        alszam2Field = new JdvTextField();
        perjel21 = new JdvLabel();
        ev2Field = new JdvTextField();
        perjel22 = new JdvLabel();
        honapNap2Field = new JdvTextField();
        igLabel = new JdvLabel();
        viseltVezNev1bLabel = new JdvLabel();
        viseltVezNev1bField = new JdvTextField();
        jogcimLabel = new JdvLabel();
        jogcimField = new JdvTextField();
        gombPanel = new JdvPanel();
        buttonKeres = new JdvButton();
        buttonKeres.addActionListener(this);
        buttonTorol = new JdvButton();
        buttonTorol.addActionListener(this);
        buttonIlletekessegValtas = new JdvButton();
        buttonIlletekessegValtas.addActionListener(this);
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();
        jdvStatusBarPanel = new JdvStatusBarPanel();
        
        setTitle("Tisztítandó tétel iktatószám intervallum megadása");
        setName("BSZJ_31_A");
        // With a null layout, felsoPanel does not size its children, so loweredPanel gets explicit
        // bounds further down or it would not be shown.
        felsoPanel.setLayout(null);

        //
        // setup components
        //

        loweredPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // AbsoluteConstraints take x, y, width and height; -1 keeps the component's preferred
        // size.
        loweredPanel.setLayout(new AbsoluteLayout());

        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setText("Kérem megadni az iktatószám intervallumot !");
        figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        figyelemLabel.setPreferredSize(new Dimension(660, 20));
        loweredPanel.add(figyelemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, -1));        

        megyekodLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        megyekodLabel.setText("* Megyekód");
        loweredPanel.add(megyekodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, 170, -1));

        megyekodComboBox.setPreferredSize(new Dimension(390, 25));
        loweredPanel.add(megyekodComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 150, -1, -1));

        iktatoszamLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        iktatoszamLabel.setText("* Iktatószám");
        loweredPanel.add(iktatoszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 235, 170, -1));

        foszamField.setToolTipText("Főszám");
        // maxNrOfChars is both the typing limit and, through isValid, the exact length required.
        // Changing it changes what validation accepts and how far changeText pads.
        foszamField.setMaxNrOfChars(7);
        // setNextComponent links each part to the next in reading order, from foszamField through
        // honapNap2Field.
        foszamField.setNextComponent(jelentesTipusField);
        foszamField.setOnlyNumber(true);
        foszamField.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 235, -1, -1));

        kotojel1.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel1.setText("-");
        kotojel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 235, -1, -1));

        jelentesTipusField.setToolTipText("Jelentés típus");
        jelentesTipusField.setMaxNrOfChars(2);
        jelentesTipusField.setNextComponent(alszamField);
        jelentesTipusField.setOnlyNumber(true);
        jelentesTipusField.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(282, 235, -1, -1));

        kotojel2.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel2.setText("-");
        kotojel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 235, -1, -1));

        alszamField.setToolTipText("Alszám");
        alszamField.setMaxNrOfChars(5);
        alszamField.setNextComponent(evField);
        alszamField.setOnlyNumber(true);
        alszamField.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(315, 235, -1, -1));

        perjel1.setHorizontalAlignment(SwingConstants.CENTER);
        perjel1.setText("/");
        perjel1.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 235, -1, -1));

        evField.setToolTipText("Év");
        evField.setMaxNrOfChars(4);
        evField.setNextComponent(honapNapField);
        evField.setOnlyNumber(true);
        evField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(evField, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 235, -1, -1));

        perjel2.setHorizontalAlignment(SwingConstants.CENTER);
        perjel2.setText("/");
        perjel2.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 235, -1, -1));

        honapNapField.setToolTipText("Hónap, nap");
        honapNapField.setMaxNrOfChars(4);
        // This link crosses from the last field of the lower bound to the first field of the upper
        // bound.
        honapNapField.setNextComponent(foszam2Field);
        honapNapField.setOnlyNumber(true);
        honapNapField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 235, -1, -1));

        tolLabel.setText("- tól");
        loweredPanel.add(tolLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 237, -1, -1));

        foszam2Field.setToolTipText("Főszám");
        foszam2Field.setMaxNrOfChars(7);
        foszam2Field.setNextComponent(jelentesTipus2Field);
        foszam2Field.setOnlyNumber(true);
        foszam2Field.setPreferredSize(new Dimension(63, 24));
        loweredPanel.add(foszam2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 270, -1, -1));

        kotojel21.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel21.setText("-");
        kotojel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 270, -1, -1));

        jelentesTipus2Field.setToolTipText("Jelentés típus");
        jelentesTipus2Field.setMaxNrOfChars(2);
        jelentesTipus2Field.setNextComponent(alszam2Field);
        jelentesTipus2Field.setOnlyNumber(true);
        jelentesTipus2Field.setPreferredSize(new Dimension(23, 24));
        loweredPanel.add(jelentesTipus2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(282, 270, -1, -1));

        kotojel22.setHorizontalAlignment(SwingConstants.CENTER);
        kotojel22.setText("-");
        kotojel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(kotojel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(305, 270, -1, -1));

        alszam2Field.setToolTipText("Alszám");
        alszam2Field.setMaxNrOfChars(5);
        alszam2Field.setNextComponent(ev2Field);
        alszam2Field.setOnlyNumber(true);
        alszam2Field.setPreferredSize(new Dimension(50, 24));
        loweredPanel.add(alszam2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(315, 270, -1, -1));

        perjel21.setHorizontalAlignment(SwingConstants.CENTER);
        perjel21.setText("/");
        perjel21.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 270, -1, -1));

        ev2Field.setToolTipText("Év");
        ev2Field.setMaxNrOfChars(4);
        ev2Field.setNextComponent(honapNap2Field);
        ev2Field.setOnlyNumber(true);
        ev2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(ev2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 270, -1, -1));

        perjel22.setHorizontalAlignment(SwingConstants.CENTER);
        perjel22.setText("/");
        perjel22.setPreferredSize(new Dimension(10, 20));
        loweredPanel.add(perjel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 270, -1, -1));

        honapNap2Field.setToolTipText("Hónap, nap");
        honapNap2Field.setMaxNrOfChars(4);
        // The last field of the chain gets no next component.
        honapNap2Field.setOnlyNumber(true);
        honapNap2Field.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(honapNap2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 270, -1, -1));

        igLabel.setText("- ig");
        loweredPanel.add(igLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 270, -1, -1));

        viseltVezNev1bLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        viseltVezNev1bLabel.setText("Viselt vez.nev első betűje:");
        viseltVezNev1bLabel.setPreferredSize(new Dimension(170, 19));
        loweredPanel.add(viseltVezNev1bLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 305, 170, -1));

        viseltVezNev1bField.setMaxNrOfChars(1);
        viseltVezNev1bField.setPreferredSize(new Dimension(20, 24));
        // Holds one character, set to upper case, and is not checked by validateFrame; only its
        // emptiness matters to actionPerformed.
        viseltVezNev1bField.setUpperCase(true);
        loweredPanel.add(viseltVezNev1bField, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 305, -1, -1));

        jogcimLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        jogcimLabel.setText("Jogcím:");
        loweredPanel.add(jogcimLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 340, 170, -1));

        jogcimField.setMaxNrOfChars(4);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new Dimension(40, 24));
        loweredPanel.add(jogcimField, new org.netbeans.lib.awtextra.AbsoluteConstraints(209, 340, -1, -1));

        gombPanel.setPreferredSize(new Dimension(660, 40));
        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new Dimension(80, 25));
        gombPanel.add(buttonKeres);
 
        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        buttonTorol.setPreferredSize(new Dimension(130, 25));
        gombPanel.add(buttonTorol);
 
        buttonIlletekessegValtas.setMnemonic('I');
        buttonIlletekessegValtas.setText("Illetékesség váltás");
        buttonIlletekessegValtas.setPreferredSize(new Dimension(170, 25));
        gombPanel.add(buttonIlletekessegValtas);
 
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);
        // The button row sits at the bottom of the bevelled panel, below the field grid that ends
        // at y = 340.
        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));

        felsoPanel.add(loweredPanel);
        // loweredPanel is 680 by 485 pixels, which leaves room for the 660-pixel label and button
        // panel placed at x = 10.
        loweredPanel.setBounds(60, 15, 680, 485);

        //
        // add to Components
        //
        
        getContentPane().add(felsoPanel, BorderLayout.CENTER);        
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
    }

    /**
     * Runs after initComponents. It fills the fields with defaults, loads the county list and sets
     * its default, then attaches focus listeners.
     */
    private void myInitComponents() {
        clear();
        initMegyekodComboBox();
        ((JdvTextField) ((JdvComboBoxEditor) megyekodComboBox.getEditor()).getEditorComponent()).setUpperCase(false);        
        // Only the foszam, alszam and jelentesTipus fields of both bounds get zero-padding on
        // focus loss. The ev and honapNap fields must be typed at full length to pass isValid.
        foszamField.addFocusListener(this);
        alszamField.addFocusListener(this);  
        jelentesTipusField.addFocusListener(this);
        foszam2Field.addFocusListener(this);
        alszam2Field.addFocusListener(this);        
        jelentesTipus2Field.addFocusListener(this);
    } 
    
    
    /**
     * Loads the county rows, inserts the extra first row, decides whether the box and the
     * Illetékesség váltás button are usable, and preselects the current user's county.
     */
    private void initMegyekodComboBox() {        
        StringBuffer sb = new StringBuffer();
        // When the application flag is "K", no validity-date condition is added. Otherwise only
        // rows whose validity interval contains today's date are kept.
        final String erv = JdvClientSystem.getAktualisAlkalmazas().getJelzo().equals("K") ? 
            "" : "and (erv_kezd_datum<=trunc(sysdate) and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))";
        // The description column comes first and id second. This order lets the cells of
        // BSZJ_31.ORSZAGOS_ADATOK line up, so their element 1 lands in the id column.
        sb.append("SELECT mepkod||', '||mep_nev description, mepkod id FROM taj_kod_mepek ")
        .append("WHERE jovahagyva_boo='I' " + erv + " ORDER BY mepkod");
        megyekodComboBox.setSql(sb.toString());
        megyekodComboBox.loadHits();
        // The extra row is built with the model's own column names and inserted after loadHits, so
        // it stays at index 0 regardless of the query result.
        JdvQueryComboBoxRow row = new JdvQueryComboBoxRow();
        row.setCellNames(megyekodComboBox.getQueryModel().getColumnNames());
        row.setCells(BSZJ_31.ORSZAGOS_ADATOK);
        megyekodComboBox.getQueryModel().insertRowAt(row, 0); 
        
        //set enabled
        megyekodComboBox.setEnabled(megyekodComboBox.getItemCount() > 1
            && "K".equals(JdvClientSystem.getAktualisAlkalmazas().getJelzo()));
        // Editing the county is allowed only if there is at least one loaded row besides the
        // inserted one and the flag is "K". Otherwise the box is disabled and the switch button
        // appears.
        buttonIlletekessegValtas.setVisible(!megyekodComboBox.isEnabled());
        
        //set default
        if(megyekodComboBox.getQueryModel().findRowByID(JdvClientSystem.
            getAktualisFelhasznalo().getMepKod()) != null) { // érvényes
            // The user's county code is selected only if it matches a row id, including the
            // inserted row.
            megyekodComboBox.setSelectedItemById(JdvClientSystem.
                getAktualisFelhasznalo().getMepKod());
        } else {
            // On no match, the selection is cleared, the status bar shows the bad code, and Keres
            // is disabled, so no search can start from this frame.
            megyekodComboBox.setSelectedItem(null);            
            getSBPanel().setEgyeb("Érvénytelen megye: " + JdvClientSystem.getAktualisFelhasznalo().getMepKod());
            buttonKeres.setEnabled(false);        
        }
    }    
          
    /**
     * Commands are matched by each button's action command string. Kilep and Help are not
     * registered here, so only Keres, Mezőket töröl and Illetékesség váltás reach this method.
     */
    public void actionPerformed(ActionEvent evt) {
        JdvFrame f;
        final String command = evt.getActionCommand();
        if (command.equals(buttonKeres.getActionCommand())) {
            // Validation stops at the first failing field, after showing its message and moving
            // focus there.
            if (!validateFrame()) return;            
            if (BszjUtil.isEmptyOrNull(getViseltVezNevElsoBetuje()) 
                && BszjUtil.isEmptyOrNull(getJogcim()))  {                
                // If both optional filters are empty, BSZJ_32 opens; if either one has text,
                // BSZJ_33 opens.
                f = createChildFrame("pelrerio.ta2.bszj0202.client.BSZJ_32");
            } else {
                f = createChildFrame("pelrerio.ta2.bszj0203.client.BSZJ_33");
            }
            // Each child frame is opened read-only through OPERATION_VIEW. Every click of Keres
            // creates a new frame.
            f.setOperation(OPERATION_VIEW);
            f.setVisible(true);        
                    
        } else if (command.equals(buttonTorol.getActionCommand())) {
            clear();
            
        } else if (command.equals(buttonIlletekessegValtas.getActionCommand())) {
            clickIlletekessegValtas();
        }
    }
    
    /**
     * Resets both bounds to the same defaults and empties the two filters. The county selection is
     * left as it is.
     */
    public void clear() {
        // Today's date is formatted as eight digits, yyyyMMdd. Characters 0 to 3 give the year for
        // the ev fields, and characters 4 to 7 give month and day for the honapNap fields. This
        // matches their 4-character limits.
        final String mainap = new SimpleDateFormat("yyyyMMdd").format(new Date());
        foszamField.setText((""));
        // "08" is one of the type codes isValidJelentesTipus accepts, and "00000" fills alszam's
        // full 5 characters, so only foszam must be typed before validation passes.
        jelentesTipusField.setText("08");
        alszamField.setText(("00000"));
        evField.setText(mainap.substring(0, 4));
        honapNapField.setText(mainap.substring(4));
        foszam2Field.setText((""));
        jelentesTipus2Field.setText("08");
        alszam2Field.setText(("00000"));
        ev2Field.setText(mainap.substring(0, 4));
        honapNap2Field.setText(mainap.substring(4));
        viseltVezNev1bField.setText(("")); 
        jogcimField.setText(""); 
    }    
    
    /**
     * Enables the county combo box only; the button stays visible until the frame is rebuilt.
     */
    public void clickIlletekessegValtas() {
        if (!megyekodComboBox.isEnabled()) {
            megyekodComboBox.setEnabled(true);           
        }
    }
        
    /**
     * Returns null when nothing is selected, when the row has no id, or when the id equals element
     * 1 of BSZJ_31.ORSZAGOS_ADATOK, which is the inserted first row. Any other selection returns
     * its id as a string.
     */
    public String getMegyekod() {
        JdvQueryComboBoxRow row = megyekodComboBox.getQueryModel().getSelectedRow();
        return row == null || row.getId() == null ? null :
            row.getId().equals(BSZJ_31.ORSZAGOS_ADATOK[1]) ? null : row.getId().toString();
    }
        
    /**
     * These getters return the text exactly as the field holds it, without trimming or padding.
     * Zero-padding happens only in focusLost.
     */
    public String getFoszam() {
        return foszamField.getText();
    }
            
    public String getJelentesTipus() {
        return jelentesTipusField.getText();
    }
        
    public String getAlszam() {
        return alszamField.getText();
    }
            
    public String getEv() {
        return evField.getText();
    }
        
    public String getHonapNap() {
        return honapNapField.getText();
    }  
            
    public String getFoszam2() {
        return foszam2Field.getText();
    }
        
    public String getJelentesTipus2() {
        return jelentesTipus2Field.getText();
    }
            
    public String getAlszam2() {
        return alszam2Field.getText();
    }
        
    public String getEv2() {
        return ev2Field.getText();
    }
            
    public String getHonapNap2() {
        return honapNap2Field.getText();
    }
    
    public String getViseltVezNevElsoBetuje() {
        return viseltVezNev1bField.getText();
    }
    
    public String getJogcim() {
        return jogcimField.getText();
    }
        
    //
    // ====================== VALIDATION ======================================
    //        
    
    public boolean validateFrame() {
        // All ten length checks run first, then the type-code checks, then the order checks. The
        // string comparisons in isValidTolIg rely on both sides already having equal length.
        if (!isValid(foszamField, "Főszám -tól")) return false;
        if (!isValid(jelentesTipusField, "Jelentés típus -tól")) return false;
        if (!isValid(alszamField, "Alszám -tól")) return false;
        if (!isValid(evField, "Év -tól")) return false;
        if (!isValid(honapNapField, "Hónap, nap -tól")) return false;
        if (!isValid(foszam2Field, "Főszám -ig")) return false;
        if (!isValid(jelentesTipus2Field, "Jelentés típus -ig")) return false;
        if (!isValid(alszam2Field, "Alszám -ig")) return false;
        if (!isValid(ev2Field, "Év -ig")) return false;
        if (!isValid(honapNap2Field, "Hónap, nap -ig")) return false;
        if (!isValidJelentesTipus(jelentesTipusField, "Jelentés típus -tól")) return false;
        if (!isValidJelentesTipus(jelentesTipus2Field, "Jelentés típus -ig")) return false;
        if (!isValidTolIg(foszamField, foszam2Field, "Főszám")) return false;
        if (!isValidTolIg(jelentesTipusField, jelentesTipus2Field, "Jelentés típus")) return false;
        if (!isValidTolIg(alszamField, alszam2Field, "Alszám")) return false;
        if (!isValidTolIgEvHonapNap("Év, hónap, nap")) return false;
        return true;        
    }
    
    /**
     * A field passes only if its trimmed text has exactly maxNrOfChars characters. For example,
     * "123" in alszamField fails its 5-character rule unless focusLost has already padded it to
     * "00123". On failure, error 1006 is shown with the field label and focus moves to the field.
     */
    private boolean isValid(JdvTextField field, final String msg) {
        if (field.getText() != null && field.getText().trim().length() == field.getMaxNrOfChars()) {
            return true;
        }
        JdvMessage.errorMsg(this, msg, 1006);
        field.requestFocus();
        return false;
    }
    
    /**
     * The text must equal one of five literal codes, with no trimming. A value of "8" fails unless
     * focusLost has already padded it to "08".
     */
    private boolean isValidJelentesTipus(JdvTextField field, final String msg) {
        if (!field.getText().equals("08")
        && !field.getText().equals("09")
        && !field.getText().equals("90")
        && !field.getText().equals("91")
        && !field.getText().equals("92")) {
            JdvMessage.errorMsg(this, msg + "  : csak '08', '09', '90', '91' vagy '92' lehet");
            field.requestFocus();
            return false;                
        }
        return true;
    }
    
    /**
     * Uses String.compareTo, so equal values pass. For equal-length digit strings, as isValid
     * ensures, character order matches numeric order: "0000042" versus "0000100" compares
     * correctly as less. Focus goes to the lower-bound field on failure.
     */
    private boolean isValidTolIg(JdvTextField fieldTol, JdvTextField fieldIg , final String msg) {
        if (fieldTol.getText().compareTo(fieldIg.getText()) <= 0) {
            return true;
        }
        JdvMessage.errorMsg(this, msg + "  : -tól nem lehet nagyobb -ig -nél");
        fieldTol.requestFocus();
        return false;
    }

    /**
     * Joins the 4-character year and the 4-character month-day into one 8-character yyyyMMdd key
     * per bound. Comparing these keys as strings orders them by year first, then month, then day,
     * so the check covers the date as one value rather than field by field.
     */
    private boolean isValidTolIgEvHonapNap(final String msg) {
        String tol = evField.getText() + honapNapField.getText();
        String ig = ev2Field.getText() + honapNap2Field.getText();
        if (tol.compareTo(ig) <= 0) return true;
        JdvMessage.errorMsg(this, msg + "  : -tól nem lehet nagyobb -ig -nél");
        evField.requestFocus();
        return false;
    }
    
    //
    // ====================== ACTIONS =========================================
    //            
    
    private String changeText(boolean change, String text, int nrOfChars) {
        // A null value is treated as empty, and surrounding spaces are trimmed. Empty text stays
        // empty unless change is true. Otherwise zeros are added on the left up to nrOfChars: "42"
        // with 7 becomes "0000042", and "" with change true and 5 becomes "00000". Text already at
        // or over nrOfChars is returned unchanged.
        String value = text;
        if (value == null) value = "";
        value = value.trim();
        if (value.length() == 0 && !change) return value;
        for (int i = value.length(); i < nrOfChars; i++) {
            value = "0" + value;
        }
        return value;
    }
    
    /** Módosítja a komponens tartalmát. */
    public void focusLost(FocusEvent focusEvent) {
        // Handles only the six fields registered in myInitComponents. Each handler rewrites the
        // field that lost focus. A filled foszam field also forces its alszam partner to full
        // width.
        Component comp = focusEvent.getComponent();
        if (comp == foszamField) {
            // Pads foszam only when it has text. If it then has text, alszam is padded with change
            // true, so an empty alszam becomes "00000".
            foszamField.setText(changeText(false, foszamField.getText(), foszamField.getMaxNrOfChars()));
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                alszamField.setText(changeText(true, alszamField.getText(), alszamField.getMaxNrOfChars()));
            }
        } else if (comp == jelentesTipusField) {
            // Padding here turns a single digit like "9" into "09", which isValidJelentesTipus
            // then accepts.
            jelentesTipusField.setText(changeText(false, jelentesTipusField.getText(), jelentesTipusField.getMaxNrOfChars()));
        } else if (comp == alszamField) {
            // alszam is zero-filled when empty only if foszam has text. With an empty foszam, an
            // empty alszam stays empty and fails isValid later.
            boolean change = false;
            if (foszamField.getText() != null && foszamField.getText().trim().length() > 0) {
                change = true;
            }
            alszamField.setText(changeText(change, alszamField.getText(), alszamField.getMaxNrOfChars()));            
        } else if (comp == foszam2Field) {
            // Same rule as the lower bound, applied to the upper-bound foszam and alszam pair.
            foszam2Field.setText(changeText(false, foszam2Field.getText(), foszam2Field.getMaxNrOfChars()));
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length() > 0) {
                alszam2Field.setText(changeText(true, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
            }
        } else if (comp == jelentesTipus2Field) {
            // Upper-bound counterpart of the jelentesTipus padding.
            jelentesTipus2Field.setText(changeText(false, jelentesTipus2Field.getText(), jelentesTipus2Field.getMaxNrOfChars()));
        } else if (comp == alszam2Field) {
            // As for the lower bound, foszam2Field decides whether an empty alszam2Field is filled
            // with zeros.
            boolean change = false;
            if (foszam2Field.getText() != null && foszam2Field.getText().trim().length() > 0) {
                change = true;
            }
            alszam2Field.setText(changeText(change, alszam2Field.getText(), alszam2Field.getMaxNrOfChars()));
        }        
    }

    /**
     * Required by FocusListener. Gaining focus changes nothing; all rewriting happens on focus
     * loss.
     */
    public void focusGained(FocusEvent focusEvent) {
    }        
}

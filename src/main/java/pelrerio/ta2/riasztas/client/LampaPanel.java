/*
 * Swing panel that shows and edits the thresholds of one of five colours (ZOLD, PIROS, BARNA, KEK,
 * SARGA), chosen by the tipus string. setValues reads that colour's values from the RiasztasInfo's
 * conditions record and measurements record, and computes the displayed differences.
 * getValuesFromDisplay writes the editable fields back into the conditions record only. Each of
 * the four checkboxes switches its own threshold and message fields on and off through
 * itemStateChanged. setEnabled(int) switches the whole panel while still respecting each checkbox.
 * Call setTipus, or the constructor, before setValues: with a null or unknown tipus, both data
 * methods leave everything untouched.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.riasztas.RiasztasInfo;
import pelrerio.ta2.riasztas.TajRiaFeltetelekRec;
import pelrerio.ta2.riasztas.TajRiaMeresekRec;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.apache.log4j.Category;

/**
 *
 * Lámpa adatok megjelenítése
 * 
 */
public class LampaPanel extends JdvPanel implements ItemListener
{
    private static final Category log = Category.getInstance(LampaPanel.class);
    /**
     * Selects which colour's getters and setters setValues and getValuesFromDisplay use. A null
     * value makes both methods return at once. A value outside the five names matches no branch,
     * so they do nothing.
     */
    private String  tipus;
    
    /**
     * The components must exist before setTipus runs, because setTipus writes into fejlecLabel;
     * hence initComponents comes first. Without an argument the panel shows ZOLD.
     */
    public LampaPanel()
    {
        initComponents();
        setTipus("ZOLD");
    }
    
    /**
     * A null tipus is accepted. The header then stays empty and the data methods become no-ops
     * until setTipus is called with a known name.
     */
    public LampaPanel(String tipus)
    {
        initComponents();
        setTipus(tipus);
    }
    
    /**
     * Builds a fixed layout with absolute pixel bounds. A top row holds the guiding count and
     * three read-only values, followed by two bordered subpanels, absolute and relative. Each
     * subpanel has two rows, a count row marked "db" and a percentage row marked "%". Each row
     * holds an enabling checkbox, a threshold field, a unit label, a disabled computed-difference
     * field and a message field.
     */
    private void initComponents()
    {
        fejlecLabel = new JdvLabel();
        jdvLabel1 = new JdvLabel();
        iranyadoDbTextField = new JdvTextField();
        jdvLabel2 = new JdvLabel();
        szamoltDbTextField = new JdvTextField();
        jdvLabel3 = new JdvLabel();
        szamoltElozoDbTextField = new JdvTextField();
        jdvLabel4 = new JdvLabel();
        elviMaxValtozasTextField = new JdvTextField();
        abszolutPanel = new JdvPanel();
        jdvLabel5 = new JdvLabel();
        abszolutTuresDbBeCheckBox = new JdvCheckBox();
        abszolutTuresDbTextField = new JdvTextField();
        jdvLabel6 = new JdvLabel();
        abszolutTuresDbElteresTextField = new JdvTextField();
        abszolutTuresDbUzTextField = new JdvTextField();
        abszolutTuresSzkBeCheckBox = new JdvCheckBox();
        abszolutTuresSzkTextField = new JdvTextField();
        jdvLabel7 = new JdvLabel();
        abszolutTuresSzkElteresTextField = new JdvTextField();
        abszolutTuresSzkUzTextField = new JdvTextField();
        relativPanel = new JdvPanel();
        jdvLabel8 = new JdvLabel();
        relativTuresDbBeCheckBox = new JdvCheckBox();
        relativTuresDbTextField = new JdvTextField();
        jdvLabel9 = new JdvLabel();
        relativTuresDbElteresTextField = new JdvTextField();
        relativTuresDbUzTextField = new JdvTextField();
        relativTuresSzkBeCheckBox = new JdvCheckBox();
        relativTuresSzkTextField = new JdvTextField();
        jdvLabel10 = new JdvLabel();
        relativTuresSzkElteresTextField = new JdvTextField();
        relativTuresSzkUzTextField = new JdvTextField();
        
        // With the layout set to null below, every child keeps exactly the bounds given to it. The
        // 850x230 preferred size is what a parent layout sees, and it must enclose the subpanels
        // placed down to y=225.
        setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        setPreferredSize(new java.awt.Dimension(850, 230));
        setLayout(null);
        
        fejlecLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        add(fejlecLabel);
        // The text is left empty here; setTipus fills it with the colour name.
        fejlecLabel.setBounds(30, 5, 60, 20);
        
        jdvLabel1.setText("Irányadó");
        add(jdvLabel1);
        jdvLabel1.setBounds(10, 30, 55, 19);
        
        // This is the only editable field in the top row and the only one getValuesFromDisplay
        // reads back. The three fields that follow are disabled because setValues fills them from
        // measurements or computed values, and they are never stored.
        iranyadoDbTextField.setOnlyNumber(true);
        add(iranyadoDbTextField);
        iranyadoDbTextField.setBounds(80, 26, 90, 25);
        
        jdvLabel2.setText("Utolsó számolt");
        add(jdvLabel2);
        jdvLabel2.setBounds(180, 30, 100, 19);
        
        szamoltDbTextField.setEnabled(false);
        add(szamoltDbTextField);
        szamoltDbTextField.setBounds(280, 26, 90, 25);
        
        jdvLabel3.setText("Utolsó előtti számolt");
        add(jdvLabel3);
        jdvLabel3.setBounds(380, 30, 130, 19);
        
        szamoltElozoDbTextField.setEnabled(false);
        add(szamoltElozoDbTextField);
        szamoltElozoDbTextField.setBounds(510, 26, 90, 25);
        
        jdvLabel4.setText("Elvi max változás");
        add(jdvLabel4);
        jdvLabel4.setBounds(610, 30, 110, 19);
        
        elviMaxValtozasTextField.setEnabled(false);
        add(elviMaxValtozasTextField);
        elviMaxValtozasTextField.setBounds(730, 26, 90, 25);
        
        // Box for the absolute thresholds. setValues compares these against the guiding count.
        abszolutPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        abszolutPanel.setLayout(null);
        
        jdvLabel5.setText("abszolút");
        abszolutPanel.add(jdvLabel5);
        jdvLabel5.setBounds(400, 1, 61, 19);
        
        // All four checkboxes register this panel as their listener, and itemStateChanged tells
        // them apart by source. Their field pairs start enabled and only follow the checkbox once
        // a selection change fires an event.
        abszolutTuresDbBeCheckBox.addItemListener(this);
        abszolutPanel.add(abszolutTuresDbBeCheckBox);
        abszolutTuresDbBeCheckBox.setBounds(10, 20, 20, 21);
        
        abszolutTuresDbTextField.setOnlyNumber(true);
        abszolutPanel.add(abszolutTuresDbTextField);
        abszolutTuresDbTextField.setBounds(40, 20, 120, 25);
        
        jdvLabel6.setText("db");
        abszolutPanel.add(jdvLabel6);
        jdvLabel6.setBounds(200, 20, 40, 19);
        
        // The difference field stays disabled permanently; neither the checkbox handlers nor
        // setEnabled(int) ever touch it.
        abszolutTuresDbElteresTextField.setEnabled(false);
        abszolutPanel.add(abszolutTuresDbElteresTextField);
        abszolutTuresDbElteresTextField.setBounds(250, 20, 120, 25);
        
        abszolutTuresDbUzTextField.setMaxNrOfChars(160);
        abszolutPanel.add(abszolutTuresDbUzTextField);
        abszolutTuresDbUzTextField.setBounds(400, 20, 400, 25);
        
        abszolutTuresSzkBeCheckBox.addItemListener(this);
        abszolutPanel.add(abszolutTuresSzkBeCheckBox);
        abszolutTuresSzkBeCheckBox.setBounds(10, 50, 20, 21);
        
        abszolutTuresSzkTextField.setOnlyNumber(true);
        abszolutPanel.add(abszolutTuresSzkTextField);
        abszolutTuresSzkTextField.setBounds(40, 50, 120, 25);
        
        jdvLabel7.setText("%");
        abszolutPanel.add(jdvLabel7);
        jdvLabel7.setBounds(200, 50, 40, 19);
        
        abszolutTuresSzkElteresTextField.setEnabled(false);
        abszolutPanel.add(abszolutTuresSzkElteresTextField);
        abszolutTuresSzkElteresTextField.setBounds(250, 50, 120, 25);
        
        abszolutTuresSzkUzTextField.setMaxNrOfChars(160);
        abszolutPanel.add(abszolutTuresSzkUzTextField);
        abszolutTuresSzkUzTextField.setBounds(400, 50, 400, 25);
        
        add(abszolutPanel);
        // Absolute box at y=60 and relative box at y=145, each 80 high. Together they end at
        // y=225, inside the 230-pixel panel.
        abszolutPanel.setBounds(20, 60, 820, 80);
        
        // Box for the relative thresholds. setValues compares these against the last computed
        // count instead of the guiding count.
        relativPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        relativPanel.setLayout(null);
        
        jdvLabel8.setText("relatív");
        relativPanel.add(jdvLabel8);
        jdvLabel8.setBounds(400, 1, 61, 19);
        
        relativTuresDbBeCheckBox.addItemListener(this);
        relativPanel.add(relativTuresDbBeCheckBox);
        relativTuresDbBeCheckBox.setBounds(10, 20, 20, 21);
        
        relativTuresDbTextField.setOnlyNumber(true);
        relativPanel.add(relativTuresDbTextField);
        relativTuresDbTextField.setBounds(40, 20, 120, 25);
        
        jdvLabel9.setText("db");
        relativPanel.add(jdvLabel9);
        jdvLabel9.setBounds(200, 20, 40, 19);
        
        relativTuresDbElteresTextField.setEnabled(false);
        relativPanel.add(relativTuresDbElteresTextField);
        relativTuresDbElteresTextField.setBounds(250, 20, 120, 25);
        
        relativTuresDbUzTextField.setMaxNrOfChars(160);
        relativPanel.add(relativTuresDbUzTextField);
        relativTuresDbUzTextField.setBounds(400, 20, 400, 25);
        
        relativTuresSzkBeCheckBox.addItemListener(this);
        relativPanel.add(relativTuresSzkBeCheckBox);
        relativTuresSzkBeCheckBox.setBounds(10, 50, 20, 21);
        
        relativTuresSzkTextField.setOnlyNumber(true);
        relativPanel.add(relativTuresSzkTextField);
        relativTuresSzkTextField.setBounds(40, 50, 120, 25);
        
        jdvLabel10.setText("%");
        relativPanel.add(jdvLabel10);
        jdvLabel10.setBounds(200, 50, 40, 19);
        
        relativTuresSzkElteresTextField.setEnabled(false);
        relativPanel.add(relativTuresSzkElteresTextField);
        relativTuresSzkElteresTextField.setBounds(250, 50, 120, 25);
        
        relativTuresSzkUzTextField.setMaxNrOfChars(160);
        relativPanel.add(relativTuresSzkUzTextField);
        relativTuresSzkUzTextField.setBounds(400, 50, 400, 25);
        
        add(relativPanel);
        relativPanel.setBounds(20, 145, 820, 80);
    }
    
    
    /**
     * Dispatches by comparing the event source with each checkbox. Events from any other component
     * fall through every branch and are ignored. The state constant is passed on so each handler
     * can tell selection from deselection.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource().equals(abszolutTuresDbBeCheckBox))
            abszolutTuresDbBeItemStateChanged(ie.getStateChange());
        else if (ie.getSource().equals(abszolutTuresSzkBeCheckBox))
            abszolutTuresSzkBeItemStateChanged(ie.getStateChange());
        else if (ie.getSource().equals(relativTuresDbBeCheckBox))
            relativTuresDbBeItemStateChanged(ie.getStateChange());
        else if (ie.getSource().equals(relativTuresSzkBeCheckBox))
            relativTuresSzkBeItemStateChanged(ie.getStateChange());
    }
    
    
    /** Actions */
    
    private void abszolutTuresDbBeItemStateChanged(int stateChange)
    {
        // Enables the count threshold and its message when the box is ticked and disables them
        // when it is cleared. The difference field next to them is never touched and remains
        // disabled. Any other state value changes nothing.
        if (stateChange == ItemEvent.SELECTED)
        {
            abszolutTuresDbTextField.setEnabled(true);
            abszolutTuresDbUzTextField.setEnabled(true);
        }
        else if (stateChange == ItemEvent.DESELECTED)
        {
            abszolutTuresDbTextField.setEnabled(false);
            abszolutTuresDbUzTextField.setEnabled(false);
        }
    }
    
    private void abszolutTuresSzkBeItemStateChanged(int stateChange)
    {
        // Same rule as the absolute count row, applied to the absolute percentage threshold and
        // its message field.
        if (stateChange == ItemEvent.SELECTED)
        {
            abszolutTuresSzkTextField.setEnabled(true);
            abszolutTuresSzkUzTextField.setEnabled(true);
        }
        else if (stateChange == ItemEvent.DESELECTED)
        {
            abszolutTuresSzkTextField.setEnabled(false);
            abszolutTuresSzkUzTextField.setEnabled(false);
        }
    }
    
    private void relativTuresDbBeItemStateChanged(int stateChange)
    {
        // Same rule, applied to the relative count threshold and its message field.
        if (stateChange == ItemEvent.SELECTED)
        {
            relativTuresDbTextField.setEnabled(true);
            relativTuresDbUzTextField.setEnabled(true);
        }
        else if (stateChange == ItemEvent.DESELECTED)
        {
            relativTuresDbTextField.setEnabled(false);
            relativTuresDbUzTextField.setEnabled(false);
        }
    }
    
    private void relativTuresSzkBeItemStateChanged(int stateChange)
    {
        // Same rule, applied to the relative percentage threshold and its message field.
        if (stateChange == ItemEvent.SELECTED)
        {
            relativTuresSzkTextField.setEnabled(true);
            relativTuresSzkUzTextField.setEnabled(true);
        }
        else if (stateChange == ItemEvent.DESELECTED)
        {
            relativTuresSzkTextField.setEnabled(false);
            relativTuresSzkUzTextField.setEnabled(false);
        }
    }
    
    /**
     * An overload taking an ItemEvent state constant rather than a boolean, so another checkbox's
     * getStateChange can be passed straight in. It does not replace the component's own
     * setEnabled(boolean). A threshold or message field is enabled only when the panel is enabled
     * and its own checkbox is ticked. For example, SELECTED with the relative count box cleared
     * leaves that row's inputs disabled while the box itself becomes clickable.
     */
    public void setEnabled(int stateChange)
    {
        // Only SELECTED enables; DESELECTED and any other value disable. The display-only fields
        // are not in the list, so they stay disabled either way.
        boolean enabled = (stateChange == ItemEvent.SELECTED);
        iranyadoDbTextField.setEnabled(enabled);
        
        abszolutTuresDbBeCheckBox.setEnabled(enabled);
        abszolutTuresDbTextField.setEnabled(enabled && abszolutTuresDbBeCheckBox.isSelected());
        abszolutTuresDbUzTextField.setEnabled(enabled && abszolutTuresDbBeCheckBox.isSelected());
        
        abszolutTuresSzkBeCheckBox.setEnabled(enabled);
        abszolutTuresSzkTextField.setEnabled(enabled && abszolutTuresSzkBeCheckBox.isSelected());
        abszolutTuresSzkUzTextField.setEnabled(enabled && abszolutTuresSzkBeCheckBox.isSelected());
        
        relativTuresDbBeCheckBox.setEnabled(enabled);
        relativTuresDbTextField.setEnabled(enabled && relativTuresDbBeCheckBox.isSelected());
        relativTuresDbUzTextField.setEnabled(enabled && relativTuresDbBeCheckBox.isSelected());
        
        relativTuresSzkBeCheckBox.setEnabled(enabled);
        relativTuresSzkTextField.setEnabled(enabled && relativTuresSzkBeCheckBox.isSelected());
        relativTuresSzkUzTextField.setEnabled(enabled && relativTuresSzkBeCheckBox.isSelected());
    }
    
    
    public String getTipus()
    {
        return tipus;
    }
    
    /** lehetséges értékei: ZOLD, PIROS, BARNA, KEK, SARGA */
    public void setTipus(String tipus)
    {
        // The value is stored before the null check, so a null or unknown name is still kept and
        // also disables setValues and getValuesFromDisplay.
        this.tipus = tipus;
        // On null the header keeps whatever text it showed before, and an unknown name likewise
        // leaves it unchanged. Only the five listed names produce a header, shown with accented
        // spelling.
        if (tipus == null) return;
        
        if ("ZOLD".equals(tipus))
        {
            fejlecLabel.setText("ZÖLD");
        }
        else if ("PIROS".equals(tipus))
        {
            fejlecLabel.setText("PIROS");
        }
        else if ("BARNA".equals(tipus))
        {
            fejlecLabel.setText("BARNA");
        }
        else if ("KEK".equals(tipus))
        {
            fejlecLabel.setText("KÉK");
        }
        else if ("SARGA".equals(tipus))
        {
            fejlecLabel.setText("SÁRGA");
        }
    }
    

    /** 
     * A tipus mező alapján beállítja az adott feltéte adatait 
     */
    public void setValues(RiasztasInfo rias)
    {
        // Nothing is shown when no colour has been chosen; the fields keep their previous
        // contents.
        if (tipus == null) return;
        
        // rias, and both records it returns, are dereferenced in every matching branch, so they
        // must be non-null whenever tipus is one of the five names.
        TajRiaFeltetelekRec fRec = rias.getFeltetelekRec();
        TajRiaMeresekRec mRec = rias.getMeresekRec();
        
        // The theoretical maximum change is a single value shared by all colours, so every branch
        // shows the same text.
        String  elviMaxValtozo = notNullString(rias.getElviMaxValtozo());

        // lámpák jelenlegi számolt értékei
        JdvNumber zoldUjSzamolt = rias.getZoldUjSzamolt();
        // All five current computed values are fetched up front, but each branch uses only the one
        // matching tipus.
        JdvNumber pirosUjSzamolt = rias.getPirosUjSzamolt();
        JdvNumber barnaUjSzamolt = rias.getBarnaUjSzamolt();
        JdvNumber kekUjSzamolt = rias.getKekUjSzamolt();
        JdvNumber sargaUjSzamolt = rias.getSargaUjSzamolt();

        
        // Every branch follows the same mapping. The absolute rows compare the guiding count from
        // the conditions record with the current computed value. The relative rows compare the
        // last computed count from the measurements record with the current computed value.
        if ("ZOLD".equals(tipus))
        {
            iranyadoDbTextField.setText(notNullString(fRec.getZoldIranyadoDb()));
            szamoltDbTextField.setText(notNullString(mRec.getZoldSzamoltDb()));
            szamoltElozoDbTextField.setText(notNullString(mRec.getZoldSzamoltElozoDb()));
            elviMaxValtozasTextField.setText(elviMaxValtozo);

            // A flag of exactly "I" ticks the box. Calling setSelected fires itemStateChanged only
            // when the selection actually changes, and that event is what re-enables or disables
            // the matching inputs.
            abszolutTuresDbBeCheckBox.setSelected(isSelected(fRec.getZoldAbszolutTuresDbBe()));
            abszolutTuresDbTextField.setText(notNullString(fRec.getZoldAbszolutTuresDb()));
            // Absolute count difference. With a guiding count of 120 and a current value of 105,
            // elteres shows 15. If either value is null the cell is blank.
            abszolutTuresDbElteresTextField.setText(elteres(fRec.getZoldIranyadoDb(), zoldUjSzamolt));
            abszolutTuresDbUzTextField.setText(notNullString(fRec.getZoldAbszolutTuresDbUz()));
            
            abszolutTuresSzkBeCheckBox.setSelected(isSelected(fRec.getZoldAbszolutTuresSzkBe()));
            abszolutTuresSzkTextField.setText(notNullString(fRec.getZoldAbszolutTuresSzk()));
            // Absolute percentage difference, relative to the guiding count. With 120 and 105 this
            // is 100*15/120 = 12.5. A guiding count of 0 shows "0".
            abszolutTuresSzkElteresTextField.setText(elteresSzazalek(fRec.getZoldIranyadoDb(), zoldUjSzamolt));
            abszolutTuresSzkUzTextField.setText(notNullString(fRec.getZoldAbszolutTuresSzkUz()));
            
            relativTuresDbBeCheckBox.setSelected(isSelected(fRec.getZoldRelativTuresDbBe()));
            relativTuresDbTextField.setText(notNullString(fRec.getZoldRelativTuresDb()));
            // Relative count difference, taken against the last computed count. With a last count
            // of 100 and a current value of 110 it shows 10.
            relativTuresDbElteresTextField.setText(elteres(mRec.getZoldSzamoltDb(), zoldUjSzamolt));
            relativTuresDbUzTextField.setText(notNullString(fRec.getZoldRelativTuresDbUz()));
            
            relativTuresSzkBeCheckBox.setSelected(isSelected(fRec.getZoldRelativTuresSzkBe()));
            relativTuresSzkTextField.setText(notNullString(fRec.getZoldRelativTuresSzk()));
            // Relative percentage difference with the last computed count as the base. With 100
            // and 110 this is 100*10/100 = 10.
            relativTuresSzkElteresTextField.setText(elteresSzazalek(mRec.getZoldSzamoltDb(), zoldUjSzamolt));
            relativTuresSzkUzTextField.setText(notNullString(fRec.getZoldRelativTuresSzkUz()));
        }
        else if ("SARGA".equals(tipus))
        {
            // Same mapping as the ZOLD branch, using the Sarga getters and sargaUjSzamolt.
            iranyadoDbTextField.setText(notNullString(fRec.getSargaIranyadoDb()));
            szamoltDbTextField.setText(notNullString(mRec.getSargaSzamoltDb()));
            szamoltElozoDbTextField.setText(notNullString(mRec.getSargaSzamoltElozoDb()));
            elviMaxValtozasTextField.setText(elviMaxValtozo);

            abszolutTuresDbBeCheckBox.setSelected(isSelected(fRec.getSargaAbszolutTuresDbBe()));
            abszolutTuresDbTextField.setText(notNullString(fRec.getSargaAbszolutTuresDb()));
            abszolutTuresDbElteresTextField.setText(elteres(fRec.getSargaIranyadoDb(), sargaUjSzamolt));
            abszolutTuresDbUzTextField.setText(notNullString(fRec.getSargaAbszolutTuresDbUz()));
            
            abszolutTuresSzkBeCheckBox.setSelected(isSelected(fRec.getSargaAbszolutTuresSzkBe()));
            abszolutTuresSzkTextField.setText(notNullString(fRec.getSargaAbszolutTuresSzk()));
            abszolutTuresSzkElteresTextField.setText(elteresSzazalek(fRec.getSargaIranyadoDb(), sargaUjSzamolt));
            abszolutTuresSzkUzTextField.setText(notNullString(fRec.getSargaAbszolutTuresSzkUz()));
            
            relativTuresDbBeCheckBox.setSelected(isSelected(fRec.getSargaRelativTuresDbBe()));
            relativTuresDbTextField.setText(notNullString(fRec.getSargaRelativTuresDb()));
            relativTuresDbElteresTextField.setText(elteres(mRec.getSargaSzamoltDb(), sargaUjSzamolt));
            relativTuresDbUzTextField.setText(notNullString(fRec.getSargaRelativTuresDbUz()));
            
            relativTuresSzkBeCheckBox.setSelected(isSelected(fRec.getSargaRelativTuresSzkBe()));
            relativTuresSzkTextField.setText(notNullString(fRec.getSargaRelativTuresSzk()));
            relativTuresSzkElteresTextField.setText(elteresSzazalek(mRec.getSargaSzamoltDb(), sargaUjSzamolt));
            relativTuresSzkUzTextField.setText(notNullString(fRec.getSargaRelativTuresSzkUz()));
        }
        else if ("PIROS".equals(tipus))
        {
            // Same mapping as the ZOLD branch, using the Piros getters and pirosUjSzamolt.
            iranyadoDbTextField.setText(notNullString(fRec.getPirosIranyadoDb()));
            szamoltDbTextField.setText(notNullString(mRec.getPirosSzamoltDb()));
            szamoltElozoDbTextField.setText(notNullString(mRec.getPirosSzamoltElozoDb()));
            elviMaxValtozasTextField.setText(elviMaxValtozo);

            abszolutTuresDbBeCheckBox.setSelected(isSelected(fRec.getPirosAbszolutTuresDbBe()));
            abszolutTuresDbTextField.setText(notNullString(fRec.getPirosAbszolutTuresDb()));
            abszolutTuresDbElteresTextField.setText(elteres(fRec.getPirosIranyadoDb(), pirosUjSzamolt));
            abszolutTuresDbUzTextField.setText(notNullString(fRec.getPirosAbszolutTuresDbUz()));
            
            abszolutTuresSzkBeCheckBox.setSelected(isSelected(fRec.getPirosAbszolutTuresSzkBe()));
            abszolutTuresSzkTextField.setText(notNullString(fRec.getPirosAbszolutTuresSzk()));
            abszolutTuresSzkElteresTextField.setText(elteresSzazalek(fRec.getPirosIranyadoDb(), pirosUjSzamolt));
            abszolutTuresSzkUzTextField.setText(notNullString(fRec.getPirosAbszolutTuresSzkUz()));
            
            relativTuresDbBeCheckBox.setSelected(isSelected(fRec.getPirosRelativTuresDbBe()));
            relativTuresDbTextField.setText(notNullString(fRec.getPirosRelativTuresDb()));
            relativTuresDbElteresTextField.setText(elteres(mRec.getPirosSzamoltDb(), pirosUjSzamolt));
            relativTuresDbUzTextField.setText(notNullString(fRec.getPirosRelativTuresDbUz()));
            
            relativTuresSzkBeCheckBox.setSelected(isSelected(fRec.getPirosRelativTuresSzkBe()));
            relativTuresSzkTextField.setText(notNullString(fRec.getPirosRelativTuresSzk()));
            relativTuresSzkElteresTextField.setText(elteresSzazalek(mRec.getPirosSzamoltDb(), pirosUjSzamolt));
            relativTuresSzkUzTextField.setText(notNullString(fRec.getPirosRelativTuresSzkUz()));
        }
        else if ("BARNA".equals(tipus))
        {
            // Same mapping as the ZOLD branch, using the Barna getters and barnaUjSzamolt.
            iranyadoDbTextField.setText(notNullString(fRec.getBarnaIranyadoDb()));
            szamoltDbTextField.setText(notNullString(mRec.getBarnaSzamoltDb()));
            szamoltElozoDbTextField.setText(notNullString(mRec.getBarnaSzamoltElozoDb()));
            elviMaxValtozasTextField.setText(elviMaxValtozo);

            abszolutTuresDbBeCheckBox.setSelected(isSelected(fRec.getBarnaAbszolutTuresDbBe()));
            abszolutTuresDbTextField.setText(notNullString(fRec.getBarnaAbszolutTuresDb()));
            abszolutTuresDbElteresTextField.setText(elteres(fRec.getBarnaIranyadoDb(), barnaUjSzamolt));
            abszolutTuresDbUzTextField.setText(notNullString(fRec.getBarnaAbszolutTuresDbUz()));
            
            abszolutTuresSzkBeCheckBox.setSelected(isSelected(fRec.getBarnaAbszolutTuresSzkBe()));
            abszolutTuresSzkTextField.setText(notNullString(fRec.getBarnaAbszolutTuresSzk()));
            abszolutTuresSzkElteresTextField.setText(elteresSzazalek(fRec.getBarnaIranyadoDb(), barnaUjSzamolt));
            abszolutTuresSzkUzTextField.setText(notNullString(fRec.getBarnaAbszolutTuresSzkUz()));
            
            relativTuresDbBeCheckBox.setSelected(isSelected(fRec.getBarnaRelativTuresDbBe()));
            relativTuresDbTextField.setText(notNullString(fRec.getBarnaRelativTuresDb()));
            relativTuresDbElteresTextField.setText(elteres(mRec.getBarnaSzamoltDb(), barnaUjSzamolt));
            relativTuresDbUzTextField.setText(notNullString(fRec.getBarnaRelativTuresDbUz()));
            
            relativTuresSzkBeCheckBox.setSelected(isSelected(fRec.getBarnaRelativTuresSzkBe()));
            relativTuresSzkTextField.setText(notNullString(fRec.getBarnaRelativTuresSzk()));
            relativTuresSzkElteresTextField.setText(elteresSzazalek(mRec.getBarnaSzamoltDb(), barnaUjSzamolt));
            relativTuresSzkUzTextField.setText(notNullString(fRec.getBarnaRelativTuresSzkUz()));
        }
        else if ("KEK".equals(tipus))
        {
            // Same mapping as the ZOLD branch, using the Kek getters and kekUjSzamolt.
            iranyadoDbTextField.setText(notNullString(fRec.getKekIranyadoDb()));
            szamoltDbTextField.setText(notNullString(mRec.getKekSzamoltDb()));
            szamoltElozoDbTextField.setText(notNullString(mRec.getKekSzamoltElozoDb()));
            elviMaxValtozasTextField.setText(elviMaxValtozo);

            abszolutTuresDbBeCheckBox.setSelected(isSelected(fRec.getKekAbszolutTuresDbBe()));
            abszolutTuresDbTextField.setText(notNullString(fRec.getKekAbszolutTuresDb()));
            abszolutTuresDbElteresTextField.setText(elteres(fRec.getKekIranyadoDb(), kekUjSzamolt));
            abszolutTuresDbUzTextField.setText(notNullString(fRec.getKekAbszolutTuresDbUz()));
            
            abszolutTuresSzkBeCheckBox.setSelected(isSelected(fRec.getKekAbszolutTuresSzkBe()));
            abszolutTuresSzkTextField.setText(notNullString(fRec.getKekAbszolutTuresSzk()));
            abszolutTuresSzkElteresTextField.setText(elteresSzazalek(fRec.getKekIranyadoDb(), kekUjSzamolt));
            abszolutTuresSzkUzTextField.setText(notNullString(fRec.getKekAbszolutTuresSzkUz()));
            
            relativTuresDbBeCheckBox.setSelected(isSelected(fRec.getKekRelativTuresDbBe()));
            relativTuresDbTextField.setText(notNullString(fRec.getKekRelativTuresDb()));
            relativTuresDbElteresTextField.setText(elteres(mRec.getKekSzamoltDb(), kekUjSzamolt));
            relativTuresDbUzTextField.setText(notNullString(fRec.getKekRelativTuresDbUz()));
            
            relativTuresSzkBeCheckBox.setSelected(isSelected(fRec.getKekRelativTuresSzkBe()));
            relativTuresSzkTextField.setText(notNullString(fRec.getKekRelativTuresSzk()));
            relativTuresSzkElteresTextField.setText(elteresSzazalek(mRec.getKekSzamoltDb(), kekUjSzamolt));
            relativTuresSzkUzTextField.setText(notNullString(fRec.getKekRelativTuresSzkUz()));
        }
    }
    
    /** 
     * A tipus mező alapján beállítja az adott feltétel adatait 
     */
    public void getValuesFromDisplay(RiasztasInfo rias)
    {
        // Despite its name, this method writes the display into the conditions record of rias and
        // returns nothing. The measurements record and the display-only fields are never written.
        if (tipus == null) return;
        
        // The record is updated in place, so rias and its record must be non-null when tipus
        // matches.
        TajRiaFeltetelekRec fRec = rias.getFeltetelekRec();
        
        if ("ZOLD".equals(tipus))
        {
            // Blank text is stored as null rather than a number; see toJdvNumberValue.
            fRec.setZoldIranyadoDb(toJdvNumberValue(iranyadoDbTextField.getText()));
            
            // The flag is written as "I" or "N". The threshold and message next to it are read
            // whether or not their fields are enabled, so a value typed before unticking the box
            // is still stored, with flag "N".
            fRec.setZoldAbszolutTuresDbBe(toStringValue(abszolutTuresDbBeCheckBox.isSelected()));
            fRec.setZoldAbszolutTuresDb(toJdvNumberValue(abszolutTuresDbTextField.getText()));
            // Messages are stored trimmed, and an empty field stays an empty string, not null.
            fRec.setZoldAbszolutTuresDbUz(toStringValue(abszolutTuresDbUzTextField.getText()));
            
            fRec.setZoldAbszolutTuresSzkBe(toStringValue(abszolutTuresSzkBeCheckBox.isSelected()));
            fRec.setZoldAbszolutTuresSzk(toJdvNumberValue(abszolutTuresSzkTextField.getText()));
            fRec.setZoldAbszolutTuresSzkUz(toStringValue(abszolutTuresSzkUzTextField.getText()));
            
            fRec.setZoldRelativTuresDbBe(toStringValue(relativTuresDbBeCheckBox.isSelected()));
            fRec.setZoldRelativTuresDb(toJdvNumberValue(relativTuresDbTextField.getText()));
            fRec.setZoldRelativTuresDbUz(toStringValue(relativTuresDbUzTextField.getText()));
            
            fRec.setZoldRelativTuresSzkBe(toStringValue(relativTuresSzkBeCheckBox.isSelected()));
            fRec.setZoldRelativTuresSzk(toJdvNumberValue(relativTuresSzkTextField.getText()));
            fRec.setZoldRelativTuresSzkUz(toStringValue(relativTuresSzkUzTextField.getText()));
        }
        else if ("SARGA".equals(tipus))
        {
            // Same write-back as the ZOLD branch, using the Sarga setters.
            fRec.setSargaIranyadoDb(toJdvNumberValue(iranyadoDbTextField.getText()));
            
            fRec.setSargaAbszolutTuresDbBe(toStringValue(abszolutTuresDbBeCheckBox.isSelected()));
            fRec.setSargaAbszolutTuresDb(toJdvNumberValue(abszolutTuresDbTextField.getText()));
            fRec.setSargaAbszolutTuresDbUz(toStringValue(abszolutTuresDbUzTextField.getText()));
            
            fRec.setSargaAbszolutTuresSzkBe(toStringValue(abszolutTuresSzkBeCheckBox.isSelected()));
            fRec.setSargaAbszolutTuresSzk(toJdvNumberValue(abszolutTuresSzkTextField.getText()));
            fRec.setSargaAbszolutTuresSzkUz(toStringValue(abszolutTuresSzkUzTextField.getText()));
            
            fRec.setSargaRelativTuresDbBe(toStringValue(relativTuresDbBeCheckBox.isSelected()));
            fRec.setSargaRelativTuresDb(toJdvNumberValue(relativTuresDbTextField.getText()));
            fRec.setSargaRelativTuresDbUz(toStringValue(relativTuresDbUzTextField.getText()));
            
            fRec.setSargaRelativTuresSzkBe(toStringValue(relativTuresSzkBeCheckBox.isSelected()));
            fRec.setSargaRelativTuresSzk(toJdvNumberValue(relativTuresSzkTextField.getText()));
            fRec.setSargaRelativTuresSzkUz(toStringValue(relativTuresSzkUzTextField.getText()));
        }
        else if ("PIROS".equals(tipus))
        {
            // Same write-back as the ZOLD branch, using the Piros setters.
            fRec.setPirosIranyadoDb(toJdvNumberValue(iranyadoDbTextField.getText()));
            
            fRec.setPirosAbszolutTuresDbBe(toStringValue(abszolutTuresDbBeCheckBox.isSelected()));
            fRec.setPirosAbszolutTuresDb(toJdvNumberValue(abszolutTuresDbTextField.getText()));
            fRec.setPirosAbszolutTuresDbUz(toStringValue(abszolutTuresDbUzTextField.getText()));
            
            fRec.setPirosAbszolutTuresSzkBe(toStringValue(abszolutTuresSzkBeCheckBox.isSelected()));
            fRec.setPirosAbszolutTuresSzk(toJdvNumberValue(abszolutTuresSzkTextField.getText()));
            fRec.setPirosAbszolutTuresSzkUz(toStringValue(abszolutTuresSzkUzTextField.getText()));
            
            fRec.setPirosRelativTuresDbBe(toStringValue(relativTuresDbBeCheckBox.isSelected()));
            fRec.setPirosRelativTuresDb(toJdvNumberValue(relativTuresDbTextField.getText()));
            fRec.setPirosRelativTuresDbUz(toStringValue(relativTuresDbUzTextField.getText()));
            
            fRec.setPirosRelativTuresSzkBe(toStringValue(relativTuresSzkBeCheckBox.isSelected()));
            fRec.setPirosRelativTuresSzk(toJdvNumberValue(relativTuresSzkTextField.getText()));
            fRec.setPirosRelativTuresSzkUz(toStringValue(relativTuresSzkUzTextField.getText()));
        }
        else if ("BARNA".equals(tipus))
        {
            // Same write-back as the ZOLD branch, using the Barna setters.
            fRec.setBarnaIranyadoDb(toJdvNumberValue(iranyadoDbTextField.getText()));
            
            fRec.setBarnaAbszolutTuresDbBe(toStringValue(abszolutTuresDbBeCheckBox.isSelected()));
            fRec.setBarnaAbszolutTuresDb(toJdvNumberValue(abszolutTuresDbTextField.getText()));
            fRec.setBarnaAbszolutTuresDbUz(toStringValue(abszolutTuresDbUzTextField.getText()));
            
            fRec.setBarnaAbszolutTuresSzkBe(toStringValue(abszolutTuresSzkBeCheckBox.isSelected()));
            fRec.setBarnaAbszolutTuresSzk(toJdvNumberValue(abszolutTuresSzkTextField.getText()));
            fRec.setBarnaAbszolutTuresSzkUz(toStringValue(abszolutTuresSzkUzTextField.getText()));
            
            fRec.setBarnaRelativTuresDbBe(toStringValue(relativTuresDbBeCheckBox.isSelected()));
            fRec.setBarnaRelativTuresDb(toJdvNumberValue(relativTuresDbTextField.getText()));
            fRec.setBarnaRelativTuresDbUz(toStringValue(relativTuresDbUzTextField.getText()));
            
            fRec.setBarnaRelativTuresSzkBe(toStringValue(relativTuresSzkBeCheckBox.isSelected()));
            fRec.setBarnaRelativTuresSzk(toJdvNumberValue(relativTuresSzkTextField.getText()));
            fRec.setBarnaRelativTuresSzkUz(toStringValue(relativTuresSzkUzTextField.getText()));
        }
        else if ("KEK".equals(tipus))
        {
            // Same write-back as the ZOLD branch, using the Kek setters.
            fRec.setKekIranyadoDb(toJdvNumberValue(iranyadoDbTextField.getText()));
            
            fRec.setKekAbszolutTuresDbBe(toStringValue(abszolutTuresDbBeCheckBox.isSelected()));
            fRec.setKekAbszolutTuresDb(toJdvNumberValue(abszolutTuresDbTextField.getText()));
            fRec.setKekAbszolutTuresDbUz(toStringValue(abszolutTuresDbUzTextField.getText()));
            
            fRec.setKekAbszolutTuresSzkBe(toStringValue(abszolutTuresSzkBeCheckBox.isSelected()));
            fRec.setKekAbszolutTuresSzk(toJdvNumberValue(abszolutTuresSzkTextField.getText()));
            fRec.setKekAbszolutTuresSzkUz(toStringValue(abszolutTuresSzkUzTextField.getText()));
            
            fRec.setKekRelativTuresDbBe(toStringValue(relativTuresDbBeCheckBox.isSelected()));
            fRec.setKekRelativTuresDb(toJdvNumberValue(relativTuresDbTextField.getText()));
            fRec.setKekRelativTuresDbUz(toStringValue(relativTuresDbUzTextField.getText()));
            
            fRec.setKekRelativTuresSzkBe(toStringValue(relativTuresSzkBeCheckBox.isSelected()));
            fRec.setKekRelativTuresSzk(toJdvNumberValue(relativTuresSzkTextField.getText()));
            fRec.setKekRelativTuresSzkUz(toStringValue(relativTuresSzkUzTextField.getText()));
        }
        
        // The modified record is set back on rias, so the change reaches rias even if
        // getFeltetelekRec handed out a separate object.
        rias.setFeltetelekRec(fRec);
    }


    public boolean validateFrame()
    {
        return true;
    }


    /** null = "" */
    public String notNullString(String value)
    {
        // Lets setText be called without null checks; a missing value shows as an empty field.
        return (value == null) ? "" : value;
    }

    /** null = "" */
    public String notNullString(JdvNumber value)
    {
        // A missing number shows as empty; otherwise the number's own toString formatting is used.
        return (value == null) ? "" : value.toString();
    }

    /** null = "" */
    public String notNullString(JdvDate value)
    {
        // Same null-to-empty rule for dates.
        return (value == null) ? "" : value.toString();
    }

    public boolean isSelected(String value)
    {
        // Only the exact string "I" counts as ticked; null, "N", "i" and "" all give false.
        return (value == null) ? false : "I".equals(value);
    }
    
    public String toStringValue(boolean value)
    {
        // The inverse of isSelected, so a flag survives a setValues followed by
        // getValuesFromDisplay: "I" becomes ticked, which becomes "I" again.
        return (value) ? "I" : "N";
    }
    
    public String toStringValue(String value)
    {
        // Keeps null as null and strips surrounding whitespace. For example, " alert " becomes
        // "alert" and "   " becomes "".
        if (value == null) return null;
        return value.trim();
    }
    
    public JdvNumber toJdvNumberValue(String value)
    {
        // Null and whitespace-only text both end as null, so clearing a field removes the value
        // instead of storing zero. Otherwise the trimmed text, for example "42" from " 42 ", goes
        // to the JdvNumber String constructor.
        if (value == null) value = "";
        value = value.trim();
        if (value.length() == 0) return null;
        
        return new JdvNumber(value);
    }
    
    private String elteres(JdvNumber szam1, JdvNumber szam2)
    {
        // If either side is missing, the difference cell is left blank rather than showing a
        // number.
        if (szam1 == null || szam2 == null) return "";
        
        // Computed on doubles and made non-negative, so the direction of change is lost. For
        // example, 90 against 105 and 120 against 105 both give 15.
        JdvNumber num = new JdvNumber(Math.abs(szam1.doubleValue() - szam2.doubleValue()));
        return num.toString();
    }
    
    private String elteresSzazalek(JdvNumber szam1, JdvNumber szam2)
    {
        if (szam1 == null || szam2 == null) return "";
        // A zero base would divide by zero, so "0" is shown instead, even when the second value is
        // not zero.
        if (szam1.doubleValue() == 0) return "0";
        
        // The difference is expressed as a percentage of the first argument, the base. With a base
        // of 80 and a current value of 100 this is 100*20/80 = 25.
        JdvNumber num = new JdvNumber(100 * Math.abs(szam1.doubleValue() - szam2.doubleValue()) / szam1.doubleValue());
        return num.toString();
    }
    
    
    // data declaration

    private JdvPanel        abszolutPanel;
    /**
     * Ticked state is stored as the "I"/"N" flag and decides whether the absolute count threshold
     * and its message can be edited.
     */
    private JdvCheckBox     abszolutTuresDbBeCheckBox;
    /**
     * Shows the computed absolute count difference; always disabled and never read back.
     */
    private JdvTextField    abszolutTuresDbElteresTextField;
    /**
     * Absolute count threshold. Blank is stored as null.
     */
    private JdvTextField    abszolutTuresDbTextField;
    /**
     * Message for the absolute count row. Stored trimmed.
     */
    private JdvTextField    abszolutTuresDbUzTextField;
    /**
     * Flag checkbox for the absolute percentage row.
     */
    private JdvCheckBox     abszolutTuresSzkBeCheckBox;
    /**
     * Shows the computed absolute percentage difference; display only.
     */
    private JdvTextField    abszolutTuresSzkElteresTextField;
    private JdvTextField    abszolutTuresSzkTextField;
    private JdvTextField    abszolutTuresSzkUzTextField;
    /**
     * Shows the shared theoretical maximum change; display only.
     */
    private JdvTextField    elviMaxValtozasTextField;
    /**
     * Header showing the colour name set by setTipus.
     */
    private JdvLabel        fejlecLabel;
    /**
     * The guiding count. It is the base of both absolute differences and is written back by
     * getValuesFromDisplay.
     */
    private JdvTextField    iranyadoDbTextField;
    private JdvLabel        jdvLabel1;
    private JdvLabel        jdvLabel10;
    private JdvLabel        jdvLabel2;
    private JdvLabel        jdvLabel3;
    private JdvLabel        jdvLabel4;
    private JdvLabel        jdvLabel5;
    private JdvLabel        jdvLabel6;
    private JdvLabel        jdvLabel7;
    private JdvLabel        jdvLabel8;
    private JdvLabel        jdvLabel9;
    private JdvPanel        relativPanel;
    /**
     * Flag checkbox for the relative count row.
     */
    private JdvCheckBox     relativTuresDbBeCheckBox;
    /**
     * Shows the computed relative count difference; display only.
     */
    private JdvTextField    relativTuresDbElteresTextField;
    private JdvTextField    relativTuresDbTextField;
    private JdvTextField    relativTuresDbUzTextField;
    /**
     * Flag checkbox for the relative percentage row.
     */
    private JdvCheckBox     relativTuresSzkBeCheckBox;
    /**
     * Shows the computed relative percentage difference; display only.
     */
    private JdvTextField    relativTuresSzkElteresTextField;
    private JdvTextField    relativTuresSzkTextField;
    private JdvTextField    relativTuresSzkUzTextField;
    /**
     * Last computed count from the measurements record. It is the base of both relative
     * differences but is never written back.
     */
    private JdvTextField    szamoltDbTextField;
    /**
     * Count computed before the last one, from the measurements record; display only.
     */
    private JdvTextField    szamoltElozoDbTextField;
    
    
}

/*
 * Shows a form where the user picks one statistics report from a single group of ten radio
 * buttons, enables only the inputs that report needs, validates them and then starts the report.
 * initComponents builds the components on null-layout panels. Each selection change runs
 * itemStateChanged, which switches between the year/month/directory inputs and the two date
 * panels, and fills in current defaults when the needed fields are both empty. The start button
 * and the Enter key both run statinditButtonActionPerformed. It tests the buttons in a fixed
 * order, runs validateFrameEvHo or validateFrameTolIg where the report needs input, and then
 * either calls indul(this) on a new report object or opens a child frame through createChildFrame.
 * getTextField and getJdvDatePanel return the input components by their component names.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import javax.swing.border.SoftBevelBorder;

/**
 * The frame is itself the ItemListener registered on every radio button, so a single
 * itemStateChanged handles the field switching for all ten choices.
 */
public class URF04_2 extends KrtMenuModulFrame implements ItemListener {

    //Vizsgálat idejének alapértelmezett értéke: az aktuális év illetve hónap
    String aktev = new JdvDate().format("YYYY");
    /**
     * Both strings are computed once, when the frame is constructed, so they keep that moment's
     * year and month for as long as the frame lives. They serve as the year/month defaults and as
     * the base of the accepted year range.
     */
    String aktho = new JdvDate().format("MM");    
    private JdvPanel adatPanel;
    private JdvTextField evTextField;
    private JdvPanel hatterPanel;
    private JdvButtonHelp helpButton;
    private JdvTextField hoTextField;
    private JdvDatePanel idoigDatePanel;
    private JdvDatePanel idotolDatePanel;
    private JdvButtonKilep kilepButton;
    private JdvButton konyvtarButton;
    private JdvTextField konyvtarTextField;
    private JdvLabel label1;
    private JdvLabel label11;
    private JdvLabel label12;
    private JdvLabel label13;
    private JdvLabel label14Label;
    private JdvLabel label2;
    private JdvLabel label3;
    private JdvLabel label31;
    private JdvLabel label32;
    private JdvLabel label33;
    private JdvRadioButton radioButton11;
    private JdvRadioButton radioButton12;
    private JdvRadioButton radioButton13;
    private JdvRadioButton radioButton21;
    private JdvRadioButton radioButton22;
    private JdvRadioButton radioButton31;
    private JdvRadioButton radioButton32;
    private JdvRadioButton radioButton33;
    private JdvRadioButton radioButton34;
    private JdvRadioButton radioButton4;
    private JdvPanel rendbenPanel;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JSeparator separator5;
    private JdvButton statinditButton;
    private ButtonGroup statisztikaButtonGroup;
    private JdvStatusBarPanel statusBar;

    /**
     * initComponents must run first because it creates statusBar and the radio buttons. Selecting
     * radioButton11 after the listeners are registered fires itemStateChanged, which enables the
     * year/month/directory inputs and fills in the current year and month before the user sees the
     * form.
     */
    public URF04_2() {
        initComponents();
        statusBar.setFrame("URF04_2");
        radioButton11.setSelected(true);
    }

    /**
     * Creates every component first and then configures and places them. hatterPanel and adatPanel
     * use null layouts, so each child appears only where its own setBounds puts it and keeps that
     * size when the window is resized.
     */
    private void initComponents() {
        statisztikaButtonGroup= new ButtonGroup();
        statusBar= new JdvStatusBarPanel();
        hatterPanel= new JdvPanel();
        rendbenPanel= new JdvPanel();
        statinditButton= new JdvButton();
        kilepButton= new JdvButtonKilep();
        helpButton= new JdvButtonHelp();
        adatPanel= new JdvPanel();
        separator1= new JSeparator();
        label1= new JdvLabel();
        radioButton11= new JdvRadioButton();
        radioButton12= new JdvRadioButton();
        radioButton13= new JdvRadioButton();
        label11= new JdvLabel();
        label12= new JdvLabel();
        evTextField= new JdvTextField();
        label13= new JdvLabel();
        hoTextField= new JdvTextField();
        label14Label= new JdvLabel();
        konyvtarTextField= new JdvTextField();
        konyvtarButton= new JdvButton();
        separator2= new JSeparator();
        label2= new JdvLabel();
        radioButton21= new JdvRadioButton();
        radioButton22= new JdvRadioButton();
        separator3= new JSeparator();
        label3= new JdvLabel();
        radioButton31= new JdvRadioButton();
        radioButton32= new JdvRadioButton();
        radioButton33=new JdvRadioButton();
        radioButton34=new JdvRadioButton();
        label31=new JdvLabel();
        label32=new JdvLabel();
        idotolDatePanel=new JdvDatePanel();
        label33=new JdvLabel();
        idoigDatePanel=new JdvDatePanel();
        separator4= new JSeparator();
        radioButton4=new JdvRadioButton();
        separator5= new JSeparator();

        setTitle("BSZJ nyilvántartásból lekérdezhető statisztikák");
        setName("URF04_2");
        // Enter pressed while the frame itself has keyboard focus starts the selected statistic,
        // exactly like clicking the start button.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
        // With no layout manager, rendbenPanel and adatPanel are positioned only by their explicit
        // setBounds calls further down.
        hatterPanel.setLayout(null);

        rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));

        statinditButton.setText("Statisztika indítása");
        statinditButton.setMnemonic('I');
        statinditButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                statinditButtonActionPerformed(evt);
            }
        });
        // The start, exit and help buttons sit side by side in rendbenPanel, which is placed below
        // adatPanel at the bottom of hatterPanel.
        rendbenPanel.add(statinditButton);
        rendbenPanel.add(kilepButton);
        rendbenPanel.add(helpButton);
        hatterPanel.add(rendbenPanel);
        rendbenPanel.setBounds(190, 490, 410, 30);

        adatPanel.setBorder(new SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));

        adatPanel.setLayout(null);
        //**********DÖNTÉS A*******
        adatPanel.add(separator1);
        separator1.setBounds(10, 60, 760, 2);
        //**********Oszt. r. fájl stat.*******
        label1.setText("Statisztikai osztály részére *.txt fájlba készülő statisztikák");
        label1.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(label1);
        label1.setBounds(20, 70, 410, 19);

        // All ten radio buttons join statisztikaButtonGroup, so at most one is selected at a time.
        // Each one also registers this frame as its item listener, so deselection events reach
        // itemStateChanged as well as selection events.
        statisztikaButtonGroup.add(radioButton11);
        radioButton11.setText("Biztosítottak");
        radioButton11.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton11.addItemListener(this);
        adatPanel.add(radioButton11);
        radioButton11.setBounds(30, 90, 101, 27);

        statisztikaButtonGroup.add(radioButton12);
        radioButton12.setText("Kizárólag egészségügyi ellátásra jogosultak");
        radioButton12.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton12.addItemListener(this);
        adatPanel.add(radioButton12);
        radioButton12.setBounds(30, 110, 310, 27);

        statisztikaButtonGroup.add(radioButton13);
        radioButton13.setText("Eltartott hozzátartozók");
        radioButton13.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton13.addItemListener(this);
        adatPanel.add(radioButton13);
        radioButton13.setBounds(30, 130, 165, 27);
        
        // The year and month fields under this heading belong to the three file-based statistics,
        // radioButton11 to radioButton13.
        label11.setText("Vizsgált időszak");
        label11.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(label11);
        label11.setBounds(570, 70, 120, 19);

        label12.setText("Év");
        adatPanel.add(label12);
        label12.setBounds(570, 90, 16, 19);

        evTextField.setName("evTextField");
        adatPanel.add(evTextField);
        evTextField.setBounds(570, 110, 40, 25);

        label13.setText("Hó");
        adatPanel.add(label13);
        label13.setBounds(620, 90, 17, 19);
     
        hoTextField.setName("hoTextField");
        adatPanel.add(hoTextField);
        hoTextField.setBounds(620, 110, 23, 25);

        label14Label.setText("Könyvtár:");
        adatPanel.add(label14Label);
        label14Label.setBounds(410, 140, 60, 19);
        
        // The component name set here is the key that getTextField matches, so the name and the
        // lookup must stay in step; the same holds for evTextField and hoTextField above.
        konyvtarTextField.setName("konyvtarTextField");
        adatPanel.add(konyvtarTextField);
        konyvtarTextField.setBounds(480, 140, 260, 25);

        konyvtarButton.setText("Könyvtár");
        konyvtarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                konyvtarButtonActionPerformed(evt);
            }
        });
        adatPanel.add(konyvtarButton);
        // The narrow button at the right end of the directory field opens the directory chooser,
        // which writes its result back into konyvtarTextField.
        konyvtarButton.setBounds(740, 140, 30, 25);
        
        //******DÖNTÉS B*******
        adatPanel.add(separator2);
        separator2.setBounds(10, 170, 760, 2);
        //****Alapinformációk*******
        label2.setText("Alapinformációk");
        label2.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(label2);
        label2.setBounds(20, 180, 120, 19);

        statisztikaButtonGroup.add(radioButton21);
        radioButton21.setText("BSZJ nyilvántartásban nyilvántartott személyek száma");
        radioButton21.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton21.addItemListener(this);
        adatPanel.add(radioButton21);
        radioButton21.setBounds(30, 200, 363, 27);

        statisztikaButtonGroup.add(radioButton22);
        radioButton22.setText("BSZJ nyilvántartásban nyilvántartott bejelentők száma");
        radioButton22.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton22.addItemListener(this);
        adatPanel.add(radioButton22);
        radioButton22.setBounds(30, 220, 363, 27);
        
        //******DÖNTÉS C*******
        adatPanel.add(separator3);
        separator3.setBounds(10, 250, 760, 2);
        //*****Működési információk*******
        label3.setText("Működési információk");
        label3.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(label3);
        label3.setBounds(20, 260, 170, 19);

        // radioButton31 to radioButton34 share the start and end date panels to their right;
        // itemStateChanged enables those panels only for these four buttons.
        statisztikaButtonGroup.add(radioButton31);
        radioButton31.setText("Bejelentett személyek száma adott időszakban a BSZJ nyilvántartásból");
        radioButton31.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton31.addItemListener(this);
        adatPanel.add(radioButton31);
        radioButton31.setBounds(30, 280, 467, 27);

        statisztikaButtonGroup.add(radioButton32);
        radioButton32.setText("Alkalmazásonkénti lekérdezések száma a BSZJ nyilvántartásból");
        radioButton32.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton32.addItemListener(this);
        adatPanel.add(radioButton32);
        radioButton32.setBounds(30, 300, 423, 27);

        statisztikaButtonGroup.add(radioButton33);
        radioButton33.setText("Felhasználónkénti lekérdezések száma a BSZJ nyilvántartásból");
        radioButton33.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton33.addItemListener(this);
        adatPanel.add(radioButton33);
        radioButton33.setBounds(30, 320, 421, 27);

        statisztikaButtonGroup.add(radioButton34);
        radioButton34.setText("Adatszolgáltatások száma adott időszakban a BSZJ nyilvántartásból");
        radioButton34.setFont(new Font("SansSerif", Font.PLAIN, 14));
        radioButton34.addItemListener(this);
        adatPanel.add(radioButton34);
        radioButton34.setBounds(30, 340, 449, 27);
        
        label31.setText("Vizsgált időszak");
        label31.setFont(new Font("SansSerif", Font.BOLD, 14));
        adatPanel.add(label31);
        label31.setBounds(570, 300, 120, 19);

        label32.setText("Kezdő dátum");
        adatPanel.add(label32);
        label32.setBounds(570, 320, 90, 19);

        // The names "idotolDatePanel" and "idoigDatePanel" are the keys that getJdvDatePanel
        // matches.
        idotolDatePanel.setName("idotolDatePanel");
        adatPanel.add(idotolDatePanel);
        idotolDatePanel.setBounds(570, 340, 89, 26);

        label33.setText("Záró dátum");
        adatPanel.add(label33);
        label33.setBounds(680, 320, 90, 19);

        idoigDatePanel.setName("idoigDatePanel");
        adatPanel.add(idoigDatePanel);
        idoigDatePanel.setBounds(680, 340, 89, 26);
        
        //******DÖNTÉS D*******
        adatPanel.add(separator4);
        separator4.setBounds(10, 370, 760, 2);
                
        //*****Technikai adatok*******
        statisztikaButtonGroup.add(radioButton4);
        radioButton4.setText("Technikai adatok");
        radioButton4.addItemListener(this);
        adatPanel.add(radioButton4);
        radioButton4.setBounds(20, 380, 143, 27);

        //******DÖNTÉS E*******
        
        adatPanel.add(separator5);
        separator5.setBounds(10, 450, 760, 2);
        
        hatterPanel.add(adatPanel);
        adatPanel.setBounds(5, 10, 780, 470);

        getContentPane().add(hatterPanel, BorderLayout.CENTER);

        Dimension screenSize= Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 800x600 window on the screen. For example, on a 1920x1080 screen the
        // origin becomes ((1920-800)/2, (1080-600)/2) = (560, 240).
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Opens the chooser at the directory currently typed in the field, so repeated use starts
     * where the last choice ended. Cancelling leaves the field unchanged. Any exception, including
     * one from building the chooser with an unusable start path, is shown in an error dialog
     * instead of being propagated.
     */
    private void konyvtarButtonActionPerformed(ActionEvent evt) {
        final String defDir= konyvtarTextField.getText();

        try {
            JdvFileChooser fc= new JdvFileChooser(defDir);
            //Csak könyvtárak kiválasztását engedi lehetőséget létrehozása
            fc.setFileSelectionMode(JdvFileChooser.DIRECTORIES_ONLY);
            //Választó ablak címének beállítása
            fc.setDialogTitle("Könyvtár választás");
            //Megerősítő gomb menömenik megadása 'R' jelenti a Rendbent
            fc.setApproveButtonMnemonic('R');
            //Választó ablak megjelenítése
            int retval= fc.showDialog(konyvtarTextField, "Rendben");
            //Ha érvényes választás volt, akkor az abszolút elérési utat írunk a szöveges mezőbe
            if (retval==JdvFileChooser.APPROVE_OPTION)
                konyvtarTextField.setText(fc.getSelectedFile().getAbsolutePath());
        }
        catch (Exception e) {
            JdvMessage.errorMsg(this, e.toString());
        }
    }

    /**
     * Only Enter is handled; every other key falls through the switch unchanged.
     */
    private void formKeyPressed(KeyEvent evt) {
        switch (evt.getKeyCode()) {
            case KeyEvent.VK_ENTER: {
                // Passing null is harmless because statinditButtonActionPerformed never reads its
                // event argument.
                statinditButtonActionPerformed(null);
                break;
            }                
        }
    }

    /**
     * Because && short-circuits, a validation method runs only for the branch whose button is
     * selected. If that validation fails, the chain moves on to the later branches, but none of
     * them matches since only one button can be selected, so nothing starts. For example, with
     * radioButton12 selected and an empty year, the first test fails on isSelected, the second
     * shows the year error, and the remaining tests all fail on isSelected.
     */
    private void statinditButtonActionPerformed(ActionEvent evt) {
        if (radioButton11.isSelected() && validateFrameEvHo()) {
           // The three file-based statistics are started by creating a report object and handing
           // it this frame through indul.
           URF04_2_11 urf04_2_11= new URF04_2_11();
           urf04_2_11.indul(this);
        }
        else if (radioButton12.isSelected() && validateFrameEvHo()) {
           URF04_2_12 urf04_2_12= new URF04_2_12();
           urf04_2_12.indul(this);
        }
        else if (radioButton13.isSelected() && validateFrameEvHo()) {
           URF04_2_13 urf04_2_13= new URF04_2_13();
           urf04_2_13.indul(this);
        }
        else if (radioButton21.isSelected()) {
           // The two base-information reports need no input, so no validation precedes them. The
           // child frame is created from its fully qualified class name, cast to the matching type
           // and then shown.
           URF04_2_21 urf04_2_21= (URF04_2_21)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_21");
           urf04_2_21.setVisible(true);
        }
        else if (radioButton22.isSelected()) {
            URF04_2_22 urf04_2_22= (URF04_2_22)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_22");
            urf04_2_22.setVisible(true);
        }
        else if (radioButton31.isSelected() && validateFrameTolIg()) {
           // The four operational reports require valid start and end dates before their child
           // frames are opened.
           URF04_2_31 urf04_2_31= (URF04_2_31)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_31");
           urf04_2_31.setVisible(true);
        }
        else if (radioButton32.isSelected() && validateFrameTolIg()) {
            URF04_2_32 urf04_2_32= (URF04_2_32)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_32");
            urf04_2_32.setVisible(true);
        }
        else if (radioButton33.isSelected() && validateFrameTolIg()) {
            URF04_2_33 urf04_2_33= (URF04_2_33)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_33");
            urf04_2_33.setVisible(true);
        }
        else if (radioButton34.isSelected() && validateFrameTolIg()) {
            URF04_2_34 urf04_2_34= (URF04_2_34)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_34");
            urf04_2_34.setVisible(true);
        }
        else if (radioButton4.isSelected()) {
            URF04_2_41 urf04_2_41= (URF04_2_41)createChildFrame("pelrerio.ta2.statisztika.client.URF04_2_41");
            urf04_2_41.setVisible(true);
        }
    }

    //Név alapján visszaadja a dátum panelt
    public JdvDatePanel getJdvDatePanel(String datePanelName) {
        // Matches against the names given in initComponents and returns null for any other name. A
        // null argument throws NullPointerException because equals is called on it.
        if (datePanelName.equals(idotolDatePanel.getName())) {
            return idotolDatePanel;
        }
        if (datePanelName.equals(idoigDatePanel.getName())) {
            return idoigDatePanel;
        }
        return null;
    }
    
    /**
     * Same lookup for the three text inputs: year, month and directory. An unknown name yields
     * null, and a null name throws NullPointerException.
     */
    public JdvTextField getTextField(String textFieldName) {
        if (textFieldName.equals(evTextField.getName())) {
            return evTextField;
        }
        if (textFieldName.equals(hoTextField.getName())) {
            return hoTextField;
        }
        if (textFieldName.equals(konyvtarTextField.getName())) {
            return konyvtarTextField;
        }
        return null;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        // The cast holds because this listener is registered only on the ten JdvRadioButton
        // instances. The state change is not checked, so deselection events also land here. When
        // the selection moves, the old button's deselect event comes before the new button's
        // select event, so the last call matches the new selection.
        JdvRadioButton button= (JdvRadioButton)itemEvent.getSource();

        if ((button == radioButton11) || (button == radioButton12) || (button == radioButton13)) {
            //Az év, hó és könyvtár mezőket engedélyezi, a dátumokat letiltja
            setEnabledEvHo();
        }
        else if ((button == radioButton21) || (button == radioButton22) || (button == radioButton4)) {
            //Minden mezőt letilt
            setEnabledNone();
        }
        else if ((button == radioButton31) || (button == radioButton32) || 
                 (button == radioButton33) || (button == radioButton34)) {
            //A dátum mezőket engedélyezi, a többit letiltja
            setEnabledIdoTolIg();
        }
    }
    //Az év, hó és könyvtár mezőket engedélyezi, a dátumokat letiltja
    private void setEnabledEvHo() {
        // Defaults are written only when both fields are empty. If the user cleared just one of
        // them, for example leaving a year with an empty month, the text is kept and
        // validateFrameEvHo later reports the missing value.
        if (evTextField.isEmpty() && hoTextField.isEmpty()) {
            evTextField.setText(aktev);
            hoTextField.setText(aktho);
        }
        evTextField.setEnabled(true);
        hoTextField.setEnabled(true);
        konyvtarTextField.setEnabled(true);
        konyvtarButton.setEnabled(true);
        idotolDatePanel.setEnabled(false);
        idoigDatePanel.setEnabled(false);
    }
    
    //Minden mezőt letilt
    private void setEnabledNone() {
            evTextField.setEnabled(false);
            hoTextField.setEnabled(false);
            konyvtarTextField.setEnabled(false);
            konyvtarButton.setEnabled(false);
            idotolDatePanel.setEnabled(false);
            idoigDatePanel.setEnabled(false);
    }
    
    //A dátum mezőket engedélyezi, a többit letiltja
    private void setEnabledIdoTolIg() {
        // Both date panels get today's date only when both are empty. That pair passes
        // validateFrameTolIg, because the end date equals the start date and is not after today.
        if (idotolDatePanel.isEmpty() && idoigDatePanel.isEmpty()) {
            idotolDatePanel.setDatum(new JdvDate());
            idoigDatePanel.setDatum(new JdvDate());
        }
        evTextField.setEnabled(false);
        hoTextField.setEnabled(false);
        konyvtarTextField.setEnabled(false);
        konyvtarButton.setEnabled(false);
        idotolDatePanel.setEnabled(true);
        idoigDatePanel.setEnabled(true);
    }
    
    /**
     * Checks, in order, that the year is present, numeric and within range, that the month is
     * present, numeric and within range, and that the directory is non-empty. The first failure
     * shows a message, moves focus to the offending field and returns false, so the user sees one
     * error at a time.
     */
    public boolean validateFrameEvHo() {
        if (evTextField.isEmpty()) {
            // Message code 1006 is shown with the field's display name; the same pattern is used
            // for the month, directory and date fields below.
            JdvMessage.errorMsg(this, "Év", 1006);
            evTextField.requestFocus();
            return false;
        }
        // new Integer throws NumberFormatException on non-digit text such as "20a5"; that text is
        // reported as an invalid year.
        Integer evszam;
        try {
            evszam= new Integer(evTextField.getText());
        }
        catch (NumberFormatException e) {
            JdvMessage.errorMsg(this, "Hibás évszám!");
            evTextField.requestFocus();
            return false;
        }
        //A mai éven viszonyítva 20 évet előre és 20 évet vissza engedélyez
        int evmin= Integer.parseInt(aktev)-20;
        int evmax= Integer.parseInt(aktev)+20;
        // evszam is auto-unboxed for the comparison; it cannot be null here, because a failed
        // parse has already returned.
        if (evszam<evmin || evszam>evmax) {
            JdvMessage.errorMsg(this, "Hibás évszám!");
            evTextField.requestFocus();
            return false;
        }
        if (hoTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "Hó", 1006);
            hoTextField.requestFocus();
            return false;
        }

        // Non-numeric month text throws NumberFormatException here and is reported as an invalid
        // month, just like the year field above.
        Integer honap;
        try {
            honap= new Integer(hoTextField.getText());
        }
        catch (NumberFormatException e) {
            JdvMessage.errorMsg(this, "Hibás hónap!");
            hoTextField.requestFocus();
            return false;
        }
        // Values from 0 through 12 inclusive pass; for example 13 or -1 is rejected with the same
        // message as non-numeric text.
        if (honap<0 ||  honap>12) {
            JdvMessage.errorMsg(this, "Hibás hónap!");
            hoTextField.requestFocus();
            return false;
        }
        // Only emptiness is checked here; the directory text is not tested for existence in this
        // method.
        if (konyvtarTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "Könyvtár", 1006);
            konyvtarTextField.requestFocus();
            return false;
        }
        
        return true;
    }
    
    /**
     * Checks, in order, that the start date is present and valid, that the end date is present and
     * valid, that the end is not before the start, and that the end is not later than today. The
     * first failure focuses the first field of the relevant date panel and returns false.
     */
    public boolean validateFrameTolIg() {
        //Ha a mezőben nincs semmi szöveg
        if (idotolDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "Kezdő dátum", 1006);
            idotolDatePanel.requestFocustoFirstField();
            return false;
        }
        //Érvényessééget csekkoltató metódus
        if (!idotolDatePanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "Hibás kezdő dátum!");
            idotolDatePanel.requestFocustoFirstField();
            return false;
        }
        //Ha a mezőben nincs semmi szöveg
        if (idoigDatePanel.isEmpty()) {
            JdvMessage.errorMsg(this, "Záró dátum", 1006);
            idoigDatePanel.requestFocustoFirstField();
            return false;
        }
        if (!idoigDatePanel.isValidDatum()) {
            JdvMessage.errorMsg(this, "Hibás záró dátum!");
            idoigDatePanel.requestFocustoFirstField();
            return false;
        }
        // A negative compareTo result, read as the end date being earlier than the start date, is
        // rejected; equal dates pass.
        if (idoigDatePanel.compareTo(idotolDatePanel)<0) {
            JdvMessage.errorMsg(this, 1071);
            idoigDatePanel.requestFocustoFirstField();
            return false;
        }
        // A positive result rejects an end date later than today. Unlike the other branches, focus
        // moves before the message is shown.
        if (idoigDatePanel.compareToToday()>0) {
            idoigDatePanel.requestFocustoFirstField();
            JdvMessage.errorMsg(this, 1070, " (Záró dátum)");
            return false;
        }
        // Reached only when both dates are present and valid and form an ordered range that does
        // not end after today.
        return true;
    }


}

/*
 * Modal dialog that collects a worn name in a form whose layout depends on a one-character
 * name-use code, then writes the result back into its parent TAJ101_10 frame. setViseltNevMod has
 * to run before the dialog is shown: it stores the code, relabels, hides or disables fields for
 * that code, clears the initial texts and prefills values from the parent. Losing focus on any of
 * the three main name fields re-evaluates the required fields and enables or disables the record
 * button. Pressing that button checks the entered names through AdatellenorzesClient, asks the
 * user about the first failing field, and on acceptance pushes the fields to the parent and
 * closes.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;

import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * The dialog is its own FocusListener, so the three main text fields share one focusLost handler.
 * The single mode string below is re-read by every branching method and always compared with trim
 * plus equalsIgnoreCase, so " k " and "K" select the same branch.
 */
public class ViseltNevBekeres extends JdvDialog 
                               implements FocusListener {

    /**
     * One checking client per dialog. validateFrame passes it a kind, "vezeteknev" or "utonev",
     * plus a field text, and treats a false result as a failed check for that field.
     */
    private AdatellenorzesClient adatellClient = new AdatellenorzesClient();
    /**
     * Current name-use code; it starts empty. An empty or unrecognised code sends every method
     * that branches on it to its else branch, which shows the unknown-code message.
     */
    private String nevviselesMod = "";

    /**
     * No-owner constructor: it passes a null Frame and modal true, and the cast selects the Frame
     * overload of the other constructor.
     */
    public ViseltNevBekeres() {
        this((Frame)null, true);
    }

    /**
     * Builds the widgets only. Labels, enabled states and texts keep their initial values until
     * setViseltNevMod is called.
     */
    public ViseltNevBekeres(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jdvPanel1 = new JdvPanel();
        veznevTextField = new JdvTextField();
        utonev1TextField = new JdvTextField();
        utonev2TextField = new JdvTextField();
        drHatulTextField = new JdvTextField();
        utonev2Label = new JdvLabel();
        drElolTextField = new JdvTextField();
        drHatulLabel = new JdvLabel();
        utonev1Label = new JdvLabel();
        veznevLabel = new JdvLabel();
        drElolLabel = new JdvLabel();
        jdvLabel1 = new JdvLabel();
        kozLabel1 = new JdvLabel();
        kozLabel2 = new JdvLabel();
        sajatPanel = new JdvPanel();
        jdvLabel11 = new JdvLabel();
        drElolTextField2 = new JdvTextField();
        veznevTextField2 = new JdvTextField();
        veznevLabel2 = new JdvLabel();
        utonev1Label2 = new JdvLabel();
        utonev1TextField2 = new JdvTextField();
        utonev2TextField2 = new JdvTextField();
        utonev2Label2 = new JdvLabel();
        gombPanel = new JdvPanel();
        buttonRogzit = new JdvButton();
        buttonVissza = new JdvButtonVissza();

        // Window close requests are routed to closeDialog(WindowEvent), whose body is empty, so
        // closing through the window frame writes nothing back to the parent.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Absolute positioning: each child is placed by setBounds right after add, so moving a
        // field means editing its x, y, width and height by hand. The main input row sits at y 50,
        // under its labels at y 30.
        jdvPanel1.setLayout(null);

        // Initial texts like this one stay visible only until emptyAllFields runs inside
        // setViseltNevMod. Surname input is capped at 50 characters and forced to upper case; the
        // two first-name fields below are capped at 25.
        veznevTextField.setText("veznevTextField");
        veznevTextField.setMaxNrOfChars(50);
        veznevTextField.setUpperCase(true);
        // Leaving this field recomputes whether the record button is enabled. Only the three main
        // name fields register this listener.
        veznevTextField.addFocusListener(this);
        jdvPanel1.add(veznevTextField);
        veznevTextField.setBounds(35, 50, 305, 24);

        utonev1TextField.setText("utonev1TextField");
        utonev1TextField.setMaxNrOfChars(25);
        utonev1TextField.setUpperCase(true);
        utonev1TextField.addFocusListener(this);
        jdvPanel1.add(utonev1TextField);
        utonev1TextField.setBounds(360, 50, 200, 24);

        utonev2TextField.setText("UTONEV2TEXTFIELD");
        utonev2TextField.setMaxNrOfChars(25);
        utonev2TextField.setUpperCase(true);
        utonev2TextField.addFocusListener(this);
        jdvPanel1.add(utonev2TextField);
        utonev2TextField.setBounds(570, 50, 170, 24);

        // The Dr fields cannot be typed into. A mouse click toggles them between "Dr." and empty
        // through the handlers further down.
        drHatulTextField.setEditable(false);
        drHatulTextField.setText("jdvTextField15");
        drHatulTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                drHatulTextFieldMouseClicked(evt);
            }
        });
        jdvPanel1.add(drHatulTextField);
        // x 760 places it after the second first-name field (570 + 170 = 740) and the 20-pixel
        // connector label that starts at 740.
        drHatulTextField.setBounds(760, 50, 25, 24);

        utonev2Label.setText("F\u00e9rj ut\u00f3neve2");
        jdvPanel1.add(utonev2Label);
        utonev2Label.setBounds(570, 30, 165, 20);

        drElolTextField.setEditable(false);
        drElolTextField.setText("jdvTextField1");
        drElolTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                drElolTextFieldMouseClicked(evt);
            }
        });
        jdvPanel1.add(drElolTextField);
        // The leading Dr field is 25 pixels wide starting at x 5, so it ends at 30, just before
        // the surname field at x 35.
        drElolTextField.setBounds(5, 50, 25, 24);

        drHatulLabel.setText("Dr");
        jdvPanel1.add(drHatulLabel);
        drHatulLabel.setBounds(760, 30, 15, 20);

        utonev1Label.setText("* F\u00e9rj ut\u00f3neve1");
        jdvPanel1.add(utonev1Label);
        utonev1Label.setBounds(360, 30, 200, 20);

        veznevLabel.setText("* F\u00e9rj vezet\u00e9kneve");
        jdvPanel1.add(veznevLabel);
        veznevLabel.setBounds(35, 30, 315, 20);

        drElolLabel.setText("Dr");
        jdvPanel1.add(drElolLabel);
        drElolLabel.setBounds(5, 30, 15, 20);

        jdvLabel1.setText("K\u00e9rem, adja meg a viselt nevet az al\u00e1bbi form\u00e1ban!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(10, 5, 385, 20);

        // Connector label in the gap between the surname field (35 + 305 = 340) and the first
        // first-name field at 360. setViseltNevMod gives it a text such as "né" or "-", or hides
        // it.
        kozLabel1.setText("kozLabel1");
        kozLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        jdvPanel1.add(kozLabel1);
        kozLabel1.setBounds(340, 50, 15, 17);

        // Second connector, between the second first-name field (ends at 740) and the trailing Dr
        // field. Its initial text matches kozLabel1's until setViseltNevMod replaces or hides it.
        kozLabel2.setText("kozLabel1");
        kozLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        jdvPanel1.add(kozLabel2);
        kozLabel2.setBounds(740, 55, 20, 17);

        // Second row for another name of the person. setViseltNevMod hides the whole panel and
        // shows it again only for modes 5 and 7. Its fields start disabled, and only mode 7
        // enables veznevTextField2 for input.
        sajatPanel.setLayout(null);

        jdvLabel11.setText("Dr");
        sajatPanel.add(jdvLabel11);
        jdvLabel11.setBounds(0, 0, 15, 20);

        // Unlike drElolTextField, this Dr field gets no mouse listener, so its value only ever
        // comes from setDefaultValues.
        drElolTextField2.setEditable(false);
        drElolTextField2.setText("jdvTextField1");
        drElolTextField2.setEnabled(false);
        sajatPanel.add(drElolTextField2);
        drElolTextField2.setBounds(0, 20, 25, 24);

        // Upper-cased, but with no character limit, unlike veznevTextField.
        veznevTextField2.setText("veznevTextField2");
        veznevTextField2.setUpperCase(true);
        veznevTextField2.setEnabled(false);
        sajatPanel.add(veznevTextField2);
        veznevTextField2.setBounds(30, 20, 305, 24);

        veznevLabel2.setText("Saj\u00e1t vezet\u00e9kn\u00e9v");
        sajatPanel.add(veznevLabel2);
        veznevLabel2.setBounds(30, 0, 300, 20);

        utonev1Label2.setText("Saj\u00e1t ut\u00f3n\u00e9v1");
        sajatPanel.add(utonev1Label2);
        utonev1Label2.setBounds(355, 0, 195, 20);

        utonev1TextField2.setText("utonev1TextField2");
        utonev1TextField2.setEnabled(false);
        sajatPanel.add(utonev1TextField2);
        utonev1TextField2.setBounds(355, 20, 200, 24);

        utonev2TextField2.setText("utonev2TextField2");
        utonev2TextField2.setEnabled(false);
        sajatPanel.add(utonev2TextField2);
        utonev2TextField2.setBounds(565, 20, 170, 24);

        utonev2Label2.setText("Saj\u00e1t ut\u00f3n\u00e9v2");
        sajatPanel.add(utonev2Label2);
        utonev2Label2.setBounds(565, 0, 165, 20);

        // The panel origin (5, 85) offsets its children, so its field row lands at y 105, below
        // the main row that ends at y 74.
        jdvPanel1.add(sajatPanel);
        sajatPanel.setBounds(5, 85, 800, 45);

        // Starts disabled. Only focusLost enables it, and only when isFilledRequiredFields returns
        // true.
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Rögzít");
        buttonRogzit.setPreferredSize(new java.awt.Dimension(80, 25));
        buttonRogzit.setEnabled(false);
        buttonRogzit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRogzitActionPerformed(evt);
            }
        });

        gombPanel.add(buttonRogzit);

        // No action listener is attached here to the back button.
        gombPanel.add(buttonVissza);

        jdvPanel1.add(gombPanel);
        gombPanel.setBounds(-5, 130, 800, 30);

        getContentPane().add(jdvPanel1, java.awt.BorderLayout.CENTER);

        // pack() lays out first, then setSize forces a fixed 789 x 200 window, and the location
        // centres that size. On a 1920 x 1080 screen the origin is ((1920 - 789) / 2, (1080 - 200)
        // / 2) = (565, 440); integer division drops the half pixel.
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(789, 200));
        setLocation((screenSize.width - 789)/2, (screenSize.height - 200)/2);
    }//GEN-END:initComponents

    /**
     * Recording runs the full per-mode validation. The button can only be pressed after the
     * required fields have passed isFilledRequiredFields at the last focus loss.
     */
    private void buttonRogzitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRogzitActionPerformed
        validateFrame();
    }//GEN-LAST:event_buttonRogzitActionPerformed

    /**
     * Toggle: an empty field becomes "Dr.", and anything else becomes empty, including a value
     * prefilled from the parent.
     */
    private void drHatulTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_drHatulTextFieldMouseClicked
        if(drHatulTextField.isEmpty()) drHatulTextField.setText("Dr."); else drHatulTextField.setText("");
    }//GEN-LAST:event_drHatulTextFieldMouseClicked

    /**
     * Same toggle for the leading Dr field: empty becomes "Dr.", anything else becomes empty.
     */
    private void drElolTextFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_drElolTextFieldMouseClicked
        if(drElolTextField.isEmpty()) drElolTextField.setText("Dr."); else drElolTextField.setText("");    
    }//GEN-LAST:event_drElolTextFieldMouseClicked

    /**
     * Close-request handler with an empty body. Values reach the parent only through the record
     * button.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
    }//GEN-LAST:event_closeDialog
    
    /**
     * Required setup call before showing. It saves the code, adjusts title, labels, visibility and
     * enabled states for that code, then clears all fields and prefills them from the parent. Only
     * sajatPanel is reset on every call; each branch sets just the properties it lists, so states
     * from an earlier call persist unless the new branch sets them again.
     */
    public void setViseltNevMod(String nevviselesMod){
        this.nevviselesMod = nevviselesMod;
        sajatPanel.setVisible(false);
        // trim plus equalsIgnoreCase: " 2 " selects this branch. In mode 2 all three main fields
        // stay as they are, the first connector is hidden and "né" follows the second first-name
        // field.
        if(nevviselesMod.trim().equalsIgnoreCase("2")){
            this.setTitle("TAJ102-01-01");
            this.veznevLabel.setText("* Férj vezetékneve");
            this.utonev1Label.setText("* Férj utóneve1");
            this.utonev2Label.setText("Férj utóneve2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setText("né");
        }else if(nevviselesMod.trim().equalsIgnoreCase("3")){
            // Only the surname is entered in mode 3. The two first-name fields are disabled and
            // later prefilled with the parent's own first names, and the trailing Dr column is
            // hidden.
            this.setTitle("TAJ102-01-02");
            this.veznevLabel.setText("* Házastárs vezetékneve");
            this.utonev1Label.setText("Saját utóneve1");
            this.utonev2Label.setText("Saját utóneve2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setVisible(false);
            this.drHatulLabel.setVisible(false);
            this.utonev1TextField.setEnabled(false);
            this.utonev2TextField.setEnabled(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("4")){
            this.setTitle("TAJ102-01-03");
            this.veznevLabel.setText("* Férj vezetékneve");
            this.utonev1Label.setText("Saját (születési) vezetéknév");
            this.utonev2Label.setText("Saját utónév1");
            this.kozLabel1.setText("né");
            this.kozLabel2.setVisible(false);
            this.drHatulLabel.setVisible(false);
            this.utonev1TextField.setEnabled(false);
            this.utonev2TextField.setEnabled(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("5")){
            // Mode 5 shows sajatPanel with the person's own name as read-only fields, while the
            // main row takes all three name parts with "né" after the last one.
            this.setTitle("TAJ102-01-04");
            this.sajatPanel.setVisible(true);
            this.veznevLabel.setText("* Férj vezetékneve");
            this.utonev1Label.setText("* Férj utóneve1");
            this.utonev2Label.setText("Férj utóneve2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setText("né");
            this.drHatulLabel.setVisible(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("6")){
            // In mode 6 utonev1TextField stays editable but holds a second surname, which is
            // checked as a surname in validateFrame. utonev2TextField is disabled and shows the
            // person's own first name.
            this.setTitle("TAJ102-01-05");
            this.veznevLabel.setText("* Férj vezetékneve");
            this.utonev1Label.setText("* Előző házas vezetékneve");
            this.utonev2Label.setText("Saját utónév1");
            this.kozLabel1.setText("né");
            this.kozLabel2.setVisible(false);
            utonev2TextField.setEnabled(false);
            this.drHatulLabel.setVisible(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("7")){
            // Mode 7 uses both rows. The sajatPanel labels are replaced, and its surname field
            // becomes an editable, required input, while its first-name fields stay display-only.
            this.setTitle("TAJ102-01-06");
            this.sajatPanel.setVisible(true);
            this.veznevLabel.setText("* Férj vezetékneve");
            this.utonev1Label.setText("* Férj utóneve1");
            this.utonev2Label.setText("Férj utóneve2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setText("né");
            this.veznevLabel2.setText("* Előző vezetékneve");
            this.utonev1Label2.setText("Előző utóneve1");
            this.utonev2Label2.setText("Előző utóneve2");
            this.veznevTextField2.setEnabled(true);
            this.utonev1TextField2.setEnabled(false);
            this.utonev2TextField2.setEnabled(false);
            this.drHatulLabel.setVisible(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("8")){
            // Mode 8 joins two surnames with "-" in kozLabel1. The second first-name field is
            // disabled and later shows the person's own first name.
            this.setTitle("TAJ102-01-07");
            this.veznevLabel.setText("* Vezetéknév1");
            this.utonev1Label.setText("* Vezetéknév2");
            this.utonev2Label.setText("Saját utónév1");
            this.kozLabel1.setText("-");
            this.kozLabel2.setVisible(false);
            this.utonev2TextField.setEnabled(false);
            this.drHatulLabel.setVisible(false);
            this.drHatulTextField.setVisible(false);
        }else if(nevviselesMod.trim().equalsIgnoreCase("9")){
            // Codes 9, K and "-" build the same free-entry layout with both Dr columns visible and
            // all three main fields enabled. They differ only in the title, and "-" shares its
            // title with "O".
            this.setTitle("TAJ102-01-08");
            this.veznevLabel.setText("* Viselt vezetéknév");
            this.utonev1Label.setText("* Viselt utónév1");
            this.utonev2Label.setText("Viselt utónév2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setVisible(false);
            veznevTextField.setEnabled(true);
            utonev1TextField.setEnabled(true);
            utonev2TextField.setEnabled(true);
            this.drHatulLabel.setVisible(true);
            this.drHatulTextField.setVisible(true);
        }else if(nevviselesMod.trim().equalsIgnoreCase("K")){
            this.setTitle("TAJ102-01-K");
            this.veznevLabel.setText("* Viselt vezetéknév");
            this.utonev1Label.setText("* Viselt utónév1");
            this.utonev2Label.setText("Viselt utónév2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setVisible(false);
            veznevTextField.setEnabled(true);
            utonev1TextField.setEnabled(true);
            utonev2TextField.setEnabled(true);
            this.drHatulLabel.setVisible(true);
            this.drHatulTextField.setVisible(true);
        }else if(nevviselesMod.trim().equalsIgnoreCase("-")){
            this.setTitle("TAJ102-01-0");
            this.veznevLabel.setText("* Viselt vezetéknév");
            this.utonev1Label.setText("* Viselt utónév1");
            this.utonev2Label.setText("Viselt utónév2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setVisible(false);
            veznevTextField.setEnabled(true);
            utonev1TextField.setEnabled(true);
            utonev2TextField.setEnabled(true);
            this.drHatulLabel.setVisible(true);
            this.drHatulTextField.setVisible(true);
        }else if(nevviselesMod.trim().equalsIgnoreCase("O")){
            this.setTitle("TAJ102-01-0");
            this.veznevLabel.setText("* Viselt vezetéknév");
            this.utonev1Label.setText("* Viselt utónév1");
            this.utonev2Label.setText("Viselt utónév2");
            this.kozLabel1.setVisible(false);
            this.kozLabel2.setVisible(false);
            veznevTextField.setEnabled(true);
            utonev1TextField.setEnabled(true);
            utonev2TextField.setEnabled(true);
            this.drHatulLabel.setVisible(false);
            this.drHatulTextField.setVisible(false);
        }else
            JdvMessage.infoMsg(this,"Nem ismert névviselési kód! ("+nevviselesMod.trim()+")");
        
        // Clearing first removes the initial texts and any values left from an earlier call, so
        // setDefaultValues starts from empty fields.
        emptyAllFields();
        setDefaultValues();
    }
    
    /**
     * Clears all nine text fields in both rows. Labels, visibility and enabled states are left
     * untouched.
     */
    public void emptyAllFields(){
        this.drElolTextField.setText("");
        this.veznevTextField.setText("");
        this.utonev1TextField.setText("");
        this.utonev2TextField.setText("");
        this.drHatulTextField.setText("");
        
        this.drElolTextField2.setText("");
        this.veznevTextField2.setText("");
        this.utonev1TextField2.setText("");
        this.utonev2TextField2.setText("");
    }
    
    /**
     * Prefills from the parent frame, which has to be a TAJ101_10 or the cast throws
     * ClassCastException. Per code, it first copies the person's own name parts from the parent's
     * getters. Then, if the parent already holds a worn name (viseltNevCsupasz.vezNev1 non-null),
     * it overwrites them with that stored name and with the texts of the parent's viseltDr1 and
     * viseltDr2 fields.
     */
    @Override
    public void setDefaultValues(){
        TAJ101_10 parentFrame = (TAJ101_10)getParentFrame();
        
        if(nevviselesMod.trim().equalsIgnoreCase("2")){
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("3")){
            // Mode 3 always shows the parent's own first names in the disabled fields. Only the
            // surname and Dr values depend on a stored worn name.
            this.utonev1TextField.setText(parentFrame.getUtoNev1());
            this.utonev2TextField.setText(parentFrame.getUtoNev2());
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("4")){
            // Mode 4 first puts the birth Dr value into drElolTextField. A stored worn name then
            // replaces it with the text of the parent's viseltDr1TextField.
            this.drElolTextField.setText(parentFrame.getSzulDr());
            this.utonev1TextField.setText(parentFrame.getVezetekNev());
            this.utonev2TextField.setText(parentFrame.getUtoNev1());
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("5")){
            // Modes 5 and 7 fill the second row with the person's own Dr, surname and first names
            // before any stored worn name is applied to the main row.
            this.drElolTextField2.setText(parentFrame.getSzulDr());
            this.drElolTextField2.setEnabled(false);
            this.veznevTextField2.setText(parentFrame.getVezetekNev());
            this.utonev1TextField2.setText(parentFrame.getUtoNev1());
            this.utonev2TextField2.setText(parentFrame.getUtoNev2());
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("6")){
            // In mode 6 the reused second surname field defaults to the person's own surname and
            // is replaced by the stored vezNev2 when a worn name exists. utonev2TextField always
            // keeps own first name 1.
            this.utonev1TextField.setText(parentFrame.getVezetekNev());
            this.utonev2TextField.setText(parentFrame.getUtoNev1());
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.vezNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("7")){
            this.drElolTextField2.setText(parentFrame.getSzulDr());
            this.drElolTextField2.setEnabled(false);
            this.veznevTextField2.setText(parentFrame.getVezetekNev());
            this.utonev1TextField2.setText(parentFrame.getUtoNev1());
            this.utonev2TextField2.setText(parentFrame.getUtoNev2());
            // With a stored worn name, vezNev1 goes into the second-row surname and vezNev2 into
            // the main surname, with ujutoNev1 and ujutoNev2 as the first names.
            // parentFrameRefresh sends these same fields in mode 7 as the second, third, seventh
            // and eighth arguments.
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField2.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev2);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.ujutoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.ujutoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("8")){
            this.drElolTextField2.setText(parentFrame.getSzulDr());
            this.drElolTextField2.setEnabled(false);
            
            // If getNeme() equals "1", the person's own surname goes into the second surname slot
            // (utonev1TextField) and the stored vezNev1 into the first. Otherwise the own surname
            // goes first and the stored vezNev2 second.
            if(parentFrame.getNeme().equalsIgnoreCase("1")){
                this.utonev1TextField.setText(parentFrame.getVezetekNev());
                if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                    this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                    this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                    this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
                }
            }else{
                this.veznevTextField.setText(parentFrame.getVezetekNev());
                if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                    this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                    this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.vezNev2);
                    this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
                }
            }
            // In mode 8, whichever branch ran, the last main field ends with the person's own
            // first name 1.
            this.utonev2TextField.setText(parentFrame.getUtoNev1());
        }else if(nevviselesMod.trim().equalsIgnoreCase("9")){
            // Codes 9, K and "-" only copy a stored worn name. With none, their fields stay empty
            // after emptyAllFields.
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("K")){
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("-")){
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
                this.drHatulTextField.setText(parentFrame.getTextField("viseltDr2TextField").getText());
            }
        }else if(nevviselesMod.trim().equalsIgnoreCase("O")){
            // Same as 9, but the trailing Dr value is not copied, so the hidden trailing Dr field
            // stays empty.
            if(parentFrame.viseltNevCsupasz.vezNev1 != null){
                this.drElolTextField.setText(parentFrame.getTextField("viseltDr1TextField").getText());
                this.veznevTextField.setText(parentFrame.viseltNevCsupasz.vezNev1);
                this.utonev1TextField.setText(parentFrame.viseltNevCsupasz.utoNev1);
                this.utonev2TextField.setText(parentFrame.viseltNevCsupasz.utoNev2);
            }
        }else
            JdvMessage.infoMsg(this,"Nem ismert névviselési kód! ("+nevviselesMod.trim()+")");
    }
    
    /**
     * Returns true only when the fields required for the current mode are non-empty. Modes 3 and 4
     * require just the surname, mode 7 also requires veznevTextField2, and every other known code
     * requires the surname plus utonev1TextField. An unknown code shows the message and returns
     * false, and since focusLost calls this, the message repeats on every focus loss.
     */
    boolean isFilledRequiredFields(){
        boolean retValue = false;
        TAJ101_10 parentFrame = (TAJ101_10)getParentFrame();
        
        if(nevviselesMod.trim().equalsIgnoreCase("2")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("3")){
            retValue = (!veznevTextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("4")){
            retValue = (!veznevTextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("5")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("6")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("7")){
            // Mode 7 also depends on the second-row surname. That field has no focus listener, so
            // typing there changes the button only once one of the three main fields loses focus.
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty() && !veznevTextField2.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("8")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("9")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("K")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("-")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else if(nevviselesMod.trim().equalsIgnoreCase("O")){
            retValue = (!veznevTextField.isEmpty() && !utonev1TextField.isEmpty());
        }else
            JdvMessage.infoMsg(this,"Nem ismert névviselési kód! ("+nevviselesMod.trim()+")");
        
        return retValue;
    }
    
    /**
     * Checks run per mode as if/else-if chains, so only the first failing field is reported, by
     * its current label text. For example, in mode 2 an unknown surname skips the first-name
     * checks. The optional second first name is checked only when non-empty, and codes "-" and "O"
     * check nothing. Any exception, including one from the checking client or the cast, is printed
     * and the dialog stays open.
     */
    void validateFrame(){
        boolean isCorrectFields = true;
        // This initial value never reaches the prompt: the prompt runs only when a check failed,
        // and every failing branch sets a label text here.
        String incorrectField = "no field";
        try{
            TAJ101_10 parentFrame = (TAJ101_10)getParentFrame();
            
            if(nevviselesMod.trim().equalsIgnoreCase("2")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("utonev",this.utonev1TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev1Label.getText();
                }else if(!this.utonev2TextField.isEmpty() && !adatellClient.ellenorzes("utonev",this.utonev2TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev2Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("3")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.veznevLabel.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("4")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.veznevLabel.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("5")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("utonev",this.utonev1TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev1Label.getText();
                }else if(!this.utonev2TextField.isEmpty() && !adatellClient.ellenorzes("utonev",this.utonev2TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev2Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("6")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("vezeteknev",this.utonev1TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev1Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("7")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("utonev",this.utonev1TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev1Label.getText();
                }else if(!this.utonev2TextField.isEmpty() && !adatellClient.ellenorzes("utonev",this.utonev2TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev2Label.getText();
                }else if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField2.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel2.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("8")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("vezeteknev",this.utonev1TextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.utonev1Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("9")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("utonev",this.utonev1TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev1Label.getText();
                }else if(!this.utonev2TextField.isEmpty() && !adatellClient.ellenorzes("utonev",this.utonev2TextField.getText())){
                            isCorrectFields=false;
                            incorrectField = this.utonev2Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("K")){
                if(!adatellClient.ellenorzes("vezeteknev",this.veznevTextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.veznevLabel.getText();
                }else if(!adatellClient.ellenorzes("utonev",this.utonev1TextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.utonev1Label.getText();
                }else if(!this.utonev2TextField.isEmpty() && !adatellClient.ellenorzes("utonev",this.utonev2TextField.getText())){
                     isCorrectFields=false;
                     incorrectField = this.utonev2Label.getText();
                }
            }else if(nevviselesMod.trim().equalsIgnoreCase("-")){                    
            }else if(nevviselesMod.trim().equalsIgnoreCase("O")){
            }else
                JdvMessage.infoMsg(this,"Nem ismert névviselési kód! ("+nevviselesMod.trim()+")");
            
            // Short-circuit: if all checks passed, the prompt is not shown. Otherwise
            // JdvMessage.javitas_Jovahagyva is asked about the failing field's label; true lets
            // the values through anyway, and false keeps the dialog open for correction.
            isCorrectFields = isCorrectFields ||JdvMessage.javitas_Jovahagyva(this,"A(z) '"+incorrectField+"' mező értéke még nem szerepel a kódtárban!");
            // The parent is updated before closing, so it already holds the values when the dialog
            // disappears.
            if(isCorrectFields){
                parentFrameRefresh();
                closeDialog();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Sends the fields to TAJ101_10.setViseltnevFields in one eight-argument order: leading Dr,
     * three name slots, a fifth name slot, trailing Dr, and two extra slots that only mode 7
     * fills. Modes with a single surname pass "" as the third argument and the two first names as
     * the fourth and fifth. Modes 4, 6 and 8 move utonev1TextField and utonev2TextField one slot
     * left and fill the fifth slot with the parent's getUtoNev2(). An unknown code leaves the
     * parent unchanged and only shows the message.
     */
    void parentFrameRefresh(){
        
        TAJ101_10 parentFrame = (TAJ101_10)getParentFrame();
        if(nevviselesMod.trim().equalsIgnoreCase("2")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("3")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("4")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   parentFrame.getUtoNev2(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("5")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("6")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   parentFrame.getUtoNev2(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("7")){
            // Mode 7 sends the second-row surname second and the main surname third, keeps the
            // parent's own first names in slots four and five, and sends the entered first names
            // in the last two slots.
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField2.getText(),
                                   this.veznevTextField.getText(), parentFrame.getUtoNev1(),parentFrame.getUtoNev2(),
                                   this.drHatulTextField.getText(), this.utonev1TextField.getText(),this.utonev2TextField.getText());
        }else if(nevviselesMod.trim().equalsIgnoreCase("8")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),this.utonev1TextField.getText(),
                                   this.utonev2TextField.getText(),parentFrame.getUtoNev2(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("9")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("K")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("-")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else if(nevviselesMod.trim().equalsIgnoreCase("O")){
            parentFrame.setViseltnevFields(this.drElolTextField.getText(),this.veznevTextField.getText(),"",
                                   this.utonev1TextField.getText(),this.utonev2TextField.getText(),
                                   this.drHatulTextField.getText(), "", "");
        }else
            JdvMessage.infoMsg(this,"Nem ismert névviselési kód! ("+nevviselesMod.trim()+")");
    }
   
    @Override
    public void focusLost(FocusEvent e) {
        buttonRogzit.setEnabled(isFilledRequiredFields());
    }

    /**
     * Required by FocusListener; nothing needs to happen when a field gains focus.
     */
    @Override
    public void focusGained(FocusEvent e) {        
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvTextField veznevTextField2;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    /**
     * Trailing Dr field. setViseltNevMod hides it in modes 3, 4, 5, 6, 7, 8 and "O", shows it in
     * 9, K and "-", and mode 2 leaves it as it is.
     */
    private pelrerio.jdvt.gui.JdvTextField drHatulTextField;
    private pelrerio.jdvt.gui.JdvTextField drElolTextField;
    private pelrerio.jdvt.gui.JdvTextField drElolTextField2;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    /**
     * Record button, enabled and disabled only through focusLost.
     */
    private pelrerio.jdvt.gui.JdvButton buttonRogzit;
    private pelrerio.jdvt.gui.JdvTextField utonev1TextField2;
    private pelrerio.jdvt.gui.JdvLabel utonev2Label2;
    private pelrerio.jdvt.gui.JdvLabel veznevLabel;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvLabel veznevLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel11;
    private pelrerio.jdvt.gui.JdvTextField utonev2TextField2;
    /**
     * Second name row. It is hidden by every setViseltNevMod call and shown again only for modes 5
     * and 7.
     */
    private pelrerio.jdvt.gui.JdvPanel sajatPanel;
    private pelrerio.jdvt.gui.JdvLabel drHatulLabel;
    private pelrerio.jdvt.gui.JdvTextField utonev1TextField;
    private pelrerio.jdvt.gui.JdvTextField veznevTextField;
    /**
     * Connector after the second first-name field. Modes 2, 5 and 7 set its text to "né", and the
     * other known codes hide it.
     */
    private pelrerio.jdvt.gui.JdvLabel kozLabel2;
    /**
     * Connector after the surname. Modes 4 and 6 set its text to "né" and mode 8 sets it to "-",
     * while the other known codes hide it.
     */
    private pelrerio.jdvt.gui.JdvLabel kozLabel1;
    private pelrerio.jdvt.gui.JdvLabel drElolLabel;
    private pelrerio.jdvt.gui.JdvTextField utonev2TextField;
    private pelrerio.jdvt.gui.JdvLabel utonev2Label;
    private pelrerio.jdvt.gui.JdvLabel utonev1Label2;
    private pelrerio.jdvt.gui.JdvLabel utonev1Label;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    // End of variables declaration//GEN-END:variables
    
}

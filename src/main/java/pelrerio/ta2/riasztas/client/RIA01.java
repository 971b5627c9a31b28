/*
 * Runs a Swing frame for viewing and editing alarm settings: a header block of its own fields plus
 * five stacked LampaPanel sections inside a scroll pane. On open, the data is fetched from
 * TajRiaFeltetelekBfClient into the shared riasztasInfo field and pushed into the five panels and
 * then into the frame's own fields. Saving goes the other way: after confirmation and validation,
 * each panel and then the frame write their screen values into that same riasztasInfo object, its
 * conditions record is sent to the client's save call, and everything is reloaded. The test-alarm
 * button calls the client and then reloads in the same way. The alarm checkbox's item events
 * enable or disable the message fields and all five panels together.
 */
package pelrerio.ta2.riasztas.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.riasztas.RiasztasInfo;
import pelrerio.ta2.riasztas.TajRiaFeltetelekRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Riasztás felületet biztosító osztály. 
 */
public class RIA01 extends KrtMenuModulFrame implements ActionListener, ItemListener {
    private static final Category log = Category.getInstance(RIA01.class);

    /**
     * Holds the last loaded data; saving writes screen values into this same object in place
     * before sending it, and each reload replaces it with a new instance.
     */
    private RiasztasInfo riasztasInfo;
    /**
     * Server-side access used for three things: loading (frissit), saving (mentes) and triggering
     * a test alarm (probaRiasztas).
     */
    private TajRiaFeltetelekBfClient tajRiaFeltetelekBf = new TajRiaFeltetelekBfClient();

    /**
     * Order matters: components must exist before afterInitComponents loads data into them.
     */
    public RIA01() {
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }

    private JdvPanel adatPanel;

    private LampaPanel barnaLampaPanel;

    private JdvPanel buttonPanel;

    private JdvPanel foPanel;

    private JdvCheckBox frissitesEngedelyezesCheckBox;

    private JdvButtonHelp helpButton;

    private JdvLabel jdvLabel1;

    private JdvLabel jdvLabel2;

    private JdvLabel jdvLabel3;

    private JdvLabel jdvLabel4;

    private JdvLabel jdvLabel5;

    private JdvLabel jdvLabel6;

    private JdvLabel jdvLabel7;

    private JdvLabel jdvLabel8;

    private JdvLabel jdvLabel9;

    private LampaPanel kekLampaPanel;

    private JdvButtonKilep kilepButton;

    private JdvButton mentesButton;

    private JdvPanel munkaPanel;

    private JdvScrollPane munkaScrollPane;

    private LampaPanel pirosLampaPanel;

    private JdvButton probaRiasztasButton;

    private JdvTextField probaRiasztasUzTextField;

    private JdvCheckBox riasztasEngedelyezesCheckBox;

    private JdvPanel riasztasFoadatokPanel;

    private JdvPanel riasztasPanel;

    private JdvTextField riasztasProbaIdokozTextField;

    private JdvTextField riasztasUzTextField;

    private LampaPanel sargaLampaPanel;

    private JdvStatusBarPanel statusBarPanel;

    private JdvTextField utolsoRiasztasDatumaTextField;

    private LampaPanel zoldLampaPanel;

    /**
     * A form felépítéséért felelõs metódus.
     */
    private void initComponents() {
        foPanel = new JdvPanel();
        munkaPanel = new JdvPanel();
        munkaScrollPane = new JdvScrollPane();
        adatPanel = new JdvPanel();
        riasztasFoadatokPanel = new JdvPanel();
        frissitesEngedelyezesCheckBox = new JdvCheckBox();
        riasztasPanel = new JdvPanel();
        riasztasEngedelyezesCheckBox = new JdvCheckBox();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        utolsoRiasztasDatumaTextField = new JdvTextField();
        jdvLabel3 = new JdvLabel();
        riasztasUzTextField = new JdvTextField();
        jdvLabel4 = new JdvLabel();
        riasztasProbaIdokozTextField = new JdvTextField();
        jdvLabel5 = new JdvLabel();
        probaRiasztasUzTextField = new JdvTextField();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        // Each of the five sections gets its own string argument; the frame treats all five the
        // same way in every load, save and enable step.
        zoldLampaPanel = new LampaPanel("ZOLD");
        pirosLampaPanel = new LampaPanel("PIROS");
        barnaLampaPanel = new LampaPanel("BARNA");
        kekLampaPanel = new LampaPanel("KEK");
        sargaLampaPanel = new LampaPanel("SARGA");
        buttonPanel = new JdvPanel();
        mentesButton = new JdvButton();
        probaRiasztasButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("Riasztás");
        setName("RIA01");
        foPanel.setLayout(new BorderLayout());

        // With null layouts, components appear only where their setBounds calls place them, so
        // every added component here needs explicit bounds.
        munkaPanel.setLayout(null);

        // The height covers the stacked sections: the last one starts at 1140 and is 230 high,
        // ending at 1370, plus a 15-pixel margin gives 1385. It is larger than the 771x470 scroll
        // pane, so the view scrolls.
        adatPanel.setPreferredSize(new Dimension(860, 1385));
        adatPanel.setLayout(null);

        riasztasFoadatokPanel.setLayout(null);

        frissitesEngedelyezesCheckBox.setText("Ellátási jogviszony állapot frissítés engedélyezése");
        riasztasFoadatokPanel.add(frissitesEngedelyezesCheckBox);
        frissitesEngedelyezesCheckBox.setBounds(200, 5, 370, 27);

        riasztasPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        riasztasPanel.setLayout(null);

        riasztasEngedelyezesCheckBox.setText("Ellátási jogviszony állapot riasztás engedélyezése");
        // Only this checkbox gets the item listener; the refresh checkbox has none, so toggling it
        // enables or disables nothing.
        riasztasEngedelyezesCheckBox.addItemListener(this);
        riasztasPanel.add(riasztasEngedelyezesCheckBox);
        riasztasEngedelyezesCheckBox.setBounds(10, 0, 360, 27);

        jdvLabel1.setText("Riasztás üzenet bevezető szövege");
        riasztasPanel.add(jdvLabel1);
        jdvLabel1.setBounds(450, 10, 230, 19);

        jdvLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel2.setText("Utolsó riasztás");
        riasztasPanel.add(jdvLabel2);
        jdvLabel2.setBounds(5, 35, 120, 19);

        // Shows the last alarm date as read-only text; getValuesFromDisplay never reads it back,
        // so it is never saved from the screen.
        utolsoRiasztasDatumaTextField.setEnabled(false);
        riasztasPanel.add(utolsoRiasztasDatumaTextField);
        utolsoRiasztasDatumaTextField.setBounds(130, 30, 150, 25);

        jdvLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel3.setText("Éles riasztáskor");
        riasztasPanel.add(jdvLabel3);
        jdvLabel3.setBounds(300, 35, 115, 19);

        // Both message fields are capped at 160 characters.
        riasztasUzTextField.setMaxNrOfChars(160);
        riasztasPanel.add(riasztasUzTextField);
        riasztasUzTextField.setBounds(420, 30, 400, 25);

        jdvLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel4.setText("Próba riasztás köz");
        riasztasPanel.add(jdvLabel4);
        jdvLabel4.setBounds(5, 65, 120, 19);

        // Numeric-only input; on save the text is converted by toJdvNumberValue, and blank becomes
        // null.
        riasztasProbaIdokozTextField.setOnlyNumber(true);
        riasztasPanel.add(riasztasProbaIdokozTextField);
        riasztasProbaIdokozTextField.setBounds(130, 60, 150, 25);

        jdvLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvLabel5.setText("Próba riasztáskor");
        riasztasPanel.add(jdvLabel5);
        jdvLabel5.setBounds(300, 65, 115, 19);

        probaRiasztasUzTextField.setMaxNrOfChars(160);
        riasztasPanel.add(probaRiasztasUzTextField);
        probaRiasztasUzTextField.setBounds(420, 60, 400, 25);

        riasztasFoadatokPanel.add(riasztasPanel);
        riasztasPanel.setBounds(0, 40, 850, 100);

        jdvLabel6.setText("Riasztás be");
        riasztasFoadatokPanel.add(jdvLabel6);
        jdvLabel6.setBounds(10, 160, 80, 19);

        jdvLabel7.setText("Tűrés");
        riasztasFoadatokPanel.add(jdvLabel7);
        jdvLabel7.setBounds(100, 160, 50, 19);

        jdvLabel8.setText("Utolsó állapot");
        riasztasFoadatokPanel.add(jdvLabel8);
        jdvLabel8.setBounds(270, 160, 120, 19);

        jdvLabel9.setText("Riasztás esetén az idevágó szövegrész");
        riasztasFoadatokPanel.add(jdvLabel9);
        jdvLabel9.setBounds(420, 160, 260, 19);

        adatPanel.add(riasztasFoadatokPanel);
        riasztasFoadatokPanel.setBounds(5, 5, 850, 190);

        adatPanel.add(zoldLampaPanel);
        // Sections are 230 high and start 235 apart (200, 435, 670, 905, 1140), leaving a 5-pixel
        // gap between them.
        zoldLampaPanel.setBounds(5, 200, 850, 230);

        adatPanel.add(pirosLampaPanel);
        pirosLampaPanel.setBounds(5, 435, 850, 230);

        adatPanel.add(barnaLampaPanel);
        barnaLampaPanel.setBounds(5, 670, 850, 230);

        adatPanel.add(kekLampaPanel);
        kekLampaPanel.setBounds(5, 905, 850, 230);

        adatPanel.add(sargaLampaPanel);
        sargaLampaPanel.setBounds(5, 1140, 850, 230);

        munkaScrollPane.setViewportView(adatPanel);

        munkaPanel.add(munkaScrollPane);
        munkaScrollPane.setBounds(10, 10, 771, 470);

        foPanel.add(munkaPanel, BorderLayout.CENTER);

        mentesButton.setMnemonic('M');
        mentesButton.setText("Mentés");
        mentesButton.setPreferredSize(new Dimension(100, 25));
        mentesButton.addActionListener(this);
        buttonPanel.add(mentesButton);

        probaRiasztasButton.setMnemonic('P');
        probaRiasztasButton.setText("Próba riasztás");
        probaRiasztasButton.addActionListener(this);
        buttonPanel.add(probaRiasztasButton);

        buttonPanel.add(kilepButton);

        buttonPanel.add(helpButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers an 800x600 window; on a 1920x1080 screen the corner lands at x=560, y=240.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }

    /**
     *  Ez a metódus híváasakor a Component-ek még nem léteznek.<br>
     *  A Component-ek üres példányai viszont létre lettek hozva.
     */
    private void beforeInitComponents() {
    }

    /**
     * Ez a metódus híváasakor a Component-ek már léteznek.
     */
    private void afterInitComponents() {
        // Loading runs once when the frame opens; a failure there is shown in an error dialog,
        // leaving the fields empty and riasztasInfo possibly null until a later refresh succeeds.
        statusBarPanel.setFrame(getName());
        try {
            adatokFrissitese();
        } catch (Exception exc) {
            // The stack trace is printed only for this initial load; the click handlers show the
            // error dialog alone.
            exc.printStackTrace();
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    // ---- IMPLEMENTS ----
    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        // Reacts only to the alarm checkbox and forwards the raw int state code to the five
        // sections as well as to the frame's own fields.
        if (itemEvent.getSource().equals(riasztasEngedelyezesCheckBox)) {
            riasztasEngedelyezesItemStateChanged(itemEvent.getStateChange());
            zoldLampaPanel.setEnabled(itemEvent.getStateChange());
            pirosLampaPanel.setEnabled(itemEvent.getStateChange());
            barnaLampaPanel.setEnabled(itemEvent.getStateChange());
            kekLampaPanel.setEnabled(itemEvent.getStateChange());
            sargaLampaPanel.setEnabled(itemEvent.getStateChange());
        }
    }

    /**
     * Only SELECTED and DESELECTED change anything; any other state code leaves the three fields
     * as they are.
     */
    private void riasztasEngedelyezesItemStateChanged(int stateChange)  {
        if (stateChange == ItemEvent.SELECTED) {
            riasztasUzTextField.setEnabled(true);
            riasztasProbaIdokozTextField.setEnabled(true);
            probaRiasztasUzTextField.setEnabled(true);
        } else if (stateChange == ItemEvent.DESELECTED) {
            riasztasUzTextField.setEnabled(false);
            riasztasProbaIdokozTextField.setEnabled(false);
            probaRiasztasUzTextField.setEnabled(false);
        }        
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        String actionCommand = actionEvent.getActionCommand();
        // Dispatch compares action command strings, so the two buttons must keep distinct commands
        // or the first branch wins.
        if (actionCommand.equals(mentesButton.getActionCommand())) {
            clickMentes();
        } else if (actionCommand.equals(probaRiasztasButton.getActionCommand())) {
            clickProbaRiasztas();
        }
    }

    private void clickMentes() {
        // Asks for confirmation before anything else. Frame validation then runs first, followed
        // by each section in display order; the first failure returns with nothing collected or
        // saved.
        if (!JdvMessage.yesNo(this, "Indulhat a rögzítést ?")) {
            return;
        }
        if (!validateFrame()) {
            return;
        }
        if(!zoldLampaPanel.validateFrame()) {
            return;
        }
        if(!pirosLampaPanel.validateFrame()) {
            return;
        }
        if(!barnaLampaPanel.validateFrame()) {
            return;
        }
        if(!kekLampaPanel.validateFrame()) {
            return;
        }
        if(!sargaLampaPanel.validateFrame()) {
            return;
        }
        try {
            JdvMessage.showMessage(this, "               Adatok rögzítése folyamatban van...               ");
            // Sections write into riasztasInfo first and the frame's own fields last; all of them
            // modify the same object.
            zoldLampaPanel.getValuesFromDisplay(riasztasInfo);
            pirosLampaPanel.getValuesFromDisplay(riasztasInfo);
            barnaLampaPanel.getValuesFromDisplay(riasztasInfo);
            kekLampaPanel.getValuesFromDisplay(riasztasInfo);
            sargaLampaPanel.getValuesFromDisplay(riasztasInfo);
            getValuesFromDisplay(riasztasInfo);
            // Only the conditions record is handed to the save call.
            tajRiaFeltetelekBf.mentes(riasztasInfo.getFeltetelekRec());
            JdvMessage.clearMessage();
            // Reloading replaces riasztasInfo and the display with the stored state. If the save
            // succeeds but the reload throws, the error dialog is still shown.
            adatokFrissitese();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    /**
     * Exceptions propagate to the caller, which must clear the progress message, because the
     * clearMessage at the end is skipped on failure.
     */
    private void adatokFrissitese() throws Exception {
        JdvMessage.showMessage(this, "               Adatok letöltése folyamatban van...               ");
        // Replaces the whole object rather than merging, so unsaved screen edits are discarded.
        riasztasInfo = tajRiaFeltetelekBf.frissit();
        zoldLampaPanel.setValues(riasztasInfo);
        pirosLampaPanel.setValues(riasztasInfo);
        barnaLampaPanel.setValues(riasztasInfo);
        kekLampaPanel.setValues(riasztasInfo);
        sargaLampaPanel.setValues(riasztasInfo);
        // The frame's own values go last; setting the alarm checkbox here fires itemStateChanged,
        // which sets the enabled state of the sections that were just filled.
        setValues(riasztasInfo);
        JdvMessage.clearMessage();
    }
    

    private void clickProbaRiasztas() {
        if (!JdvMessage.yesNo(this, "Indulhat a próba riasztás ?")) {
            return;
        }
        try {
            JdvMessage.showMessage(this, "               Kis türelmet kérek...               ");
            // After the test alarm is triggered, the data is reloaded in the same way as after a
            // save.
            tajRiaFeltetelekBf.probaRiasztas();
            JdvMessage.clearMessage();
            adatokFrissitese();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, exc.toString());
        }  
    }

    /**
     * Ellenörzi a megadott forma adatok helyességét,
     * kitöltöttséget.
     * @return Helyes volt-e az állapot
     */
    public boolean validateFrame() {
        return true;
    }


    /**
     * Elhelyezi a form az összes mezõjébe a megfelelö értketeket.
     * @param riasztasInfo Az elhelyezendõ értékek.
     */
    public void setValues(RiasztasInfo riasztasInfo) {
        TajRiaFeltetelekRec feltetelekRec = riasztasInfo.getFeltetelekRec();
        // The notNullString overload is picked by each getter's return type; a null value in any
        // of them is shown as an empty string.
        utolsoRiasztasDatumaTextField.setText(notNullString(feltetelekRec.getUtolsoRiasztasDatuma()));
        riasztasUzTextField.setText(notNullString(feltetelekRec.getRiasztasUz()));
        riasztasProbaIdokozTextField.setText(notNullString(feltetelekRec.getRiasztasProbaIdokoz()));
        probaRiasztasUzTextField.setText(notNullString(feltetelekRec.getProbaRiasztasUz()));
        // The checkbox is set to the opposite value first and then to the stored one, so its state
        // always changes and an item event always fires. This keeps the enabled state of the
        // fields and sections in step even when the stored value equals the current state.
        riasztasEngedelyezesCheckBox.setSelected(!isSelected(feltetelekRec.getRiasztasBe()));
        riasztasEngedelyezesCheckBox.setSelected(isSelected(feltetelekRec.getRiasztasBe()));
        // Same two-step pattern; with no listener registered on this checkbox, it simply ends at
        // the stored value.
        frissitesEngedelyezesCheckBox.setSelected(!isSelected(feltetelekRec.getAdatFrissitesEngedelyezve()));
        frissitesEngedelyezesCheckBox.setSelected(isSelected(feltetelekRec.getAdatFrissitesEngedelyezve()));
    }

    /**
     * Elmenti az megjelenített adatokat.
     * @param riasztasInfo A megjelenített adatokat, amelyek elmentûdnek.
     */
    public void getValuesFromDisplay(RiasztasInfo riasztasInfo) {
        TajRiaFeltetelekRec feltetelekRec = riasztasInfo.getFeltetelekRec();
        feltetelekRec.setRiasztasUz(toStringValue(riasztasUzTextField.getText()));
        // A blank field is stored as null; "  12 " becomes a JdvNumber built from "12".
        feltetelekRec.setRiasztasProbaIdokoz(toJdvNumberValue(riasztasProbaIdokozTextField.getText()));
        feltetelekRec.setProbaRiasztasUz(toStringValue(probaRiasztasUzTextField.getText()));
        // Checkbox states are stored as "I" when selected and "N" when not, which is the encoding
        // isSelected reads back.
        feltetelekRec.setRiasztasBe(toStringValue(riasztasEngedelyezesCheckBox.isSelected()));
        feltetelekRec.setAdatFrissitesEngedelyezve(toStringValue(frissitesEngedelyezesCheckBox.isSelected()));
        // Puts back the same record that was read at the top, now modified.
        riasztasInfo.setFeltetelekRec(feltetelekRec);
    }

    // ---- Általános konvertálási metódusok ----
    public String notNullString(String string) {
        // Maps null to an empty string so setText always receives a string.
        return string == null ? "" : string;
    }
    public String notNullString(JdvNumber jdvNumber) {
        return jdvNumber == null ? "" : jdvNumber.toString();
    }
    public String notNullString(JdvDateTime jdvDateTime) {
        return jdvDateTime == null ? "" : jdvDateTime.toString();
    }
    public boolean isSelected(String string) {
        // Only the exact string "I" counts as selected; null, "N", "i" or any other text gives
        // false.
        return string == null ? false : "I".equals(string) ? true : false;
    }
    public String toStringValue(boolean selected) {
        // Inverse of isSelected: true gives "I", false gives "N".
        return selected ? "I" : "N";
    }
    public String toStringValue(String string) {
        // Null stays null. Otherwise only surrounding whitespace is removed, so "  abc " becomes
        // "abc" and an all-space value becomes "".
        if (string == null) {
            return null;
        }
        return string.trim();
    }
    public JdvNumber toJdvNumberValue(String string) {
        if (string == null) {
            // Null is treated like empty text, so null, "" and "   " all return null, while " 7 "
            // returns a JdvNumber built from "7".
            string = "";
        }
        string = string.trim();
        if (string.length() == 0) {
            return null;
        } else {
            return new JdvNumber(string);
        }
    }
}

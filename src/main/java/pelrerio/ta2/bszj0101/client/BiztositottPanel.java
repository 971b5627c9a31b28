/*
 * Shows one insured-person item in an absolute-layout panel, where the user can edit it and check
 * it before it is saved. setTetel fills the fields from a TetelAdatokRec and asks the TAJ client
 * for extra person data, and getTetel writes the fields back into that same record. Focus-lost
 * handlers pad a typed TAJ number and look up the person's names, and they look up a fund name
 * from a fund id. isBiztositottPanelValid checks the codes and dates and stops at the first error,
 * which it shows in a message. The shared fields tetel and megnez decide how setEnabled treats
 * each child, so megnez() must be called before the next setEnabled for view-only behaviour to
 * apply.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.tajszam.TajSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Component;
import java.awt.Toolkit;

/**
 * Bizonylat egy biztosított tételének panelje.
 */
public class BiztositottPanel extends JdvPanel implements java.awt.event.FocusListener {

    /**
     * Used when a TAJ lookup fails in tajFieldFocusLost and when a code-table check throws in
     * nemLetezoKod.
     */
    private static final org.apache.log4j.Category log =
            org.apache.log4j.Category.getInstance(pelrerio.ta2.bszj0101.client.BiztositottPanel.class);
    /**
     * Person lookup by TAJ number, shared by tajFieldFocusLost, which fills names and status, and
     * setTetel, which refreshes only the competent-office code and the revalidation mark.
     */
    private TajSzamClient tajSzam = new TajSzamClient();
    private BizonylatClient bizonylat = new BizonylatClient();
    /**
     * Resolves a fund name from the fund id typed into penztarAzonField.
     */
    private NevesitesClient nevesites = new NevesitesClient();
    /**
     * View-only switch; megnez() sets it to true and nothing in this class resets it, so from then
     * on setEnabled makes every coloured field follow its argument and shows the four TAJ info
     * components.
     */
    private boolean megnez = false;
    /**
     * Never added to the panel, so it is not displayed, yet it carries the citizenship code from
     * setTetel or a TAJ lookup into getTetel; because clear() walks only child components, this
     * field must be emptied by hand.
     */
    private ColoredTextField allampolgarsagField = new ColoredTextField();
    /**
     * Code-table client behind nemLetezoKod, used to check jogcím and ellátás codes.
     */
    private pelrerio.ta2.kodtar.client.BsjJogcimekBfClient jogcimekBfClient = new pelrerio.ta2.kodtar.client.BsjJogcimekBfClient();

    /**
     * The record being edited: setTetel replaces it, getTetel creates it lazily and fills it, and
     * setEnabled reads isNew() from it to decide whether javitasField may be edited.
     */
    TetelAdatokRec tetel;


    /**
     * initComponents must run first, because every field used below is null until it has run.
     * Registering this panel as a focus listener on penztarNeveField makes the
     * focusGained/focusLost overrides further down select and deselect the fund name.
     */
    public BiztositottPanel() {
        initComponents();
        javitasField.setInputVerifier(new XVerifier());
        javitasField.requestDefaultFocus();
        javitasField.requestFocus();
        penztarNeveField.addFocusListener(this);
    }

    /**
     * Creates every label and field and places it at fixed pixel coordinates. It also sets input
     * limits and builds the tab chain javitas → TAJ → jogcím → FEOR and biztosítás dates → weekly
     * hours → szüneteltetés dates → ellátás code → ellátás dates → pályakezdő → fund id → fund
     * name → whatever follows the panel.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        javitasLabel = new JdvLabel();
        javitasField = new ColoredTextField();
        tajLabel = new JdvLabel();
        tajField = new ColoredTextField();
        jogcimLabel = new JdvLabel();
        jogcimField = new ColoredTextField();
        feorLabel = new JdvLabel();
        feorField = new ColoredTextField();
        csaladiNevLabel = new JdvLabel();
        csaladiNevField = new JdvConstField();
        utonevLabel = new JdvLabel();
        utonevField = new JdvConstField();
        biztKezdDatumPanel = new ColoredDatePanel();
        biztKezdDatumLabel = new JdvLabel();
        biztVegeDatumPanel = new ColoredDatePanel();
        biztVegeDatumLabel = new JdvLabel();
        szunKezdDatumPanel = new ColoredDatePanel();
        szunKezdDatumLabel = new JdvLabel();
        szunVegeDatumLabel = new JdvLabel();
        szunVegeDatumPanel = new ColoredDatePanel();
        hetiMunkaOraField = new ColoredTextField();
        munkaidoLabel = new JdvLabel();
        oraLabel = new JdvLabel();
        ellatasKodLabel = new JdvLabel();
        ellatasKodField = new ColoredTextField();
        ellatKezdDatumLabel = new JdvLabel();
        ellatKezdDatumPanel = new ColoredDatePanel();
        ellatVegeDatumLabel = new JdvLabel();
        ellatVegeDatumPanel = new ColoredDatePanel();
        palyaKezdoLabel = new JdvLabel();
        palyaKezdoField = new ColoredTextField();
        maganNYPLabel = new JdvLabel();
        penztarAzonLabel = new JdvLabel();
        penztarAzonField = new ColoredTextField();
        esLabel = new JdvLabel();
        penztarNeveLabel = new JdvLabel();
        penztarNeveField = new ColoredTextField();
        illetekessegLabel = new JdvLabel();
        illetekessegField = new ColoredTextField();
        ujraervenyesitendobenLabel = new JdvLabel();
        ujraervenyesitendobenField = new ColoredTextField();

        // The absolute coordinates below assume this 800×185 area; moving a field means editing
        // its AbsoluteConstraints x/y by hand.
        setPreferredSize(new java.awt.Dimension(800, 185));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        javitasLabel.setText("Javítás");
        add(javitasLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, -1, -1));

        // A single upper-case character; the listener added below may re-enable the whole panel
        // when this field gains focus.
        javitasField.setMaxNrOfChars(1);
        javitasField.setNextComponent(tajField);
        javitasField.setNextFocusableComponent(tajField);
        javitasField.setPreferredSize(new java.awt.Dimension(20, 24));
        javitasField.setUpperCase(true);
        javitasField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                javitasFieldFocusGained(evt);

            }
        });

        add(javitasField, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 0, -1, -1));

        tajLabel.setText("TAJ");
        add(tajLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 0, -1, -1));

        // tajFieldFocusLost pads with leading zeros up to getMaxNrOfChars(), so this 9 also sets
        // the padded length.
        tajField.setMaxNrOfChars(9);
        tajField.setNextComponent(jogcimField);
        tajField.setNextFocusableComponent(jogcimField);
        tajField.setPreferredSize(new java.awt.Dimension(80, 24));
        tajField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                tajFieldFocusLost(evt);

            }
        });

        add(tajField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, -1, -1));

        jogcimLabel.setText("Jogcím kód");
        add(jogcimLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 0, -1, -1));

        jogcimField.setMaxNrOfChars(4);
        jogcimField.setNextComponent(feorField);
        jogcimField.setNextFocusableComponent(feorField);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new java.awt.Dimension(40, 24));
        add(jogcimField, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 0, -1, -1));

        feorLabel.setText("FEOR");
        add(feorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 0, -1, -1));

        feorField.setMaxNrOfChars(4);
        feorField.setOnlyNumber(true);
        feorField.setPreferredSize(new java.awt.Dimension(40, 24));
        add(feorField, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 0, -1, -1));

        csaladiNevLabel.setText("Családi név");
        add(csaladiNevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 25, -1, -1));

        // Names come from the TAJ lookup or the record, so they use JdvConstField rather than a
        // ColoredTextField; clear() and setEnabled therefore leave them alone.
        add(csaladiNevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 25, 330, -1));

        utonevLabel.setText("Utónév");
        add(utonevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        add(utonevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 160, -1));

        biztKezdDatumPanel.setNextFocusableComponent(biztVegeDatumPanel);
        add(biztKezdDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 20, 90, -1));

        biztKezdDatumLabel.setText("Biztosítás kezdete");
        add(biztKezdDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 0, -1, -1));

        biztVegeDatumPanel.setNextFocusableComponent(hetiMunkaOraField);
        add(biztVegeDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 20, 90, -1));

        biztVegeDatumLabel.setText("Biztosítás vége");
        add(biztVegeDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 0, -1, -1));

        szunKezdDatumPanel.setNextFocusableComponent(szunVegeDatumPanel);
        add(szunKezdDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 60, 90, -1));

        szunKezdDatumLabel.setText("Szüneteltetés kezdete");
        add(szunKezdDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 40, -1, -1));

        szunVegeDatumLabel.setText("Szüneteltetés vége");
        add(szunVegeDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, -1, -1));

        szunVegeDatumPanel.setNextFocusableComponent(ellatasKodField);
        add(szunVegeDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 60, 90, -1));

        hetiMunkaOraField.setMaxNrOfChars(2);
        hetiMunkaOraField.setNextComponent(szunKezdDatumPanel);
        hetiMunkaOraField.setNextFocusableComponent(szunKezdDatumPanel);
        hetiMunkaOraField.setOnlyNumber(true);
        hetiMunkaOraField.setPreferredSize(new java.awt.Dimension(23, 24));
        add(hetiMunkaOraField, new org.netbeans.lib.awtextra.AbsoluteConstraints(737, 20, -1, -1));

        munkaidoLabel.setText("Heti munkaidő");
        add(munkaidoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 0, -1, -1));

        oraLabel.setText("óra.");
        add(oraLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(763, 20, -1, -1));

        ellatasKodLabel.setText("Biztosítás megszűnése után folyósított ellátás kódja");
        add(ellatasKodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, -1, -1));

        ellatasKodField.setMaxNrOfChars(4);
        ellatasKodField.setNextComponent(ellatKezdDatumPanel);
        ellatasKodField.setNextFocusableComponent(ellatKezdDatumPanel);
        ellatasKodField.setOnlyNumber(true);
        ellatasKodField.setPreferredSize(new java.awt.Dimension(40, 24));
        add(ellatasKodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 76, -1, -1));

        ellatKezdDatumLabel.setText("Ellátás kezdete");
        add(ellatKezdDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, -1, -1));

        ellatKezdDatumPanel.setNextFocusableComponent(ellatVegeDatumPanel);
        add(ellatKezdDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 90, -1));

        ellatVegeDatumLabel.setText("Ellátás vége");
        add(ellatVegeDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 95, -1, -1));

        ellatVegeDatumPanel.setNextFocusableComponent(palyaKezdoField);
        add(ellatVegeDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 115, 90, -1));

        palyaKezdoLabel.setText("Pályakezdő");
        add(palyaKezdoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 95, -1, -1));

        palyaKezdoField.setMaxNrOfChars(1);
        palyaKezdoField.setNextComponent(penztarAzonField);
        palyaKezdoField.setNextFocusableComponent(penztarAzonField);
        palyaKezdoField.setPreferredSize(new java.awt.Dimension(20, 24));
        palyaKezdoField.setUpperCase(true);
        add(palyaKezdoField, new org.netbeans.lib.awtextra.AbsoluteConstraints(737, 95, -1, -1));

        maganNYPLabel.setText("Magánnyugdíj pénztár tagság esetén");
        add(maganNYPLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 105, -1, -1));

        penztarAzonLabel.setText("azonosítója");
        add(penztarAzonLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 110, -1, -1));

        penztarAzonField.setMaxNrOfChars(4);
        penztarAzonField.setMaximumSize(new java.awt.Dimension(40, 24));
        penztarAzonField.setMinimumSize(new java.awt.Dimension(40, 24));
        penztarAzonField.setNextComponent(penztarNeveField);
        penztarAzonField.setNextFocusableComponent(penztarNeveField);
        penztarAzonField.setOnlyNumber(true);
        penztarAzonField.setPreferredSize(new java.awt.Dimension(40, 24));
        penztarAzonField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                penztarAzonFieldFocusLost(evt);

            }
        });

        add(penztarAzonField, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 130, -1, -1));

        esLabel.setText("és");
        add(esLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 130, -1, -1));

        penztarNeveLabel.setText("Pénztár neve");
        add(penztarNeveLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, -1, -1));

        // Up to 150 characters in a 385-pixel slot; the focus handlers in this class select the
        // whole name on entry and collapse the selection on exit, so the beginning of a long name
        // stays in view.
        penztarNeveField.setMaxNrOfChars(150);
        penztarNeveField.setMaximumSize(new java.awt.Dimension(400, 24));
        penztarNeveField.setMinimumSize(new java.awt.Dimension(400, 24));
        // This reads the panel's own next component at construction time; the
        // setNextFocusableComponent override below updates this field again whenever the panel's
        // successor changes.
        penztarNeveField.setNextFocusableComponent(getNextFocusableComponent());
        penztarNeveField.setPreferredSize(new java.awt.Dimension(400, 24));
        add(penztarNeveField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 130, 385, -1));

        illetekessegLabel.setText("TAJ illetékesség");
        add(illetekessegLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 154, 120, -1));

        // The user cannot type here; the TAJ lookups fill it, and setEnabled shows it only in
        // view-only mode, where it is also enabled along with the other coloured fields.
        illetekessegField.setEnabled(false);
        illetekessegField.setMaxNrOfChars(4);
        illetekessegField.setOnlyNumber(true);
        illetekessegField.setPreferredSize(new java.awt.Dimension(40, 24));
        add(illetekessegField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 154, -1, -1));

        ujraervenyesitendobenLabel.setText("Újraérvényesítendő TAJ-ok között szerepel?");
        add(ujraervenyesitendobenLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 154, 280, 20));

        // Holds "X" when the lookup reports the TAJ as one to be revalidated, otherwise it is
        // empty; it is visible only in view-only mode.
        ujraervenyesitendobenField.setEnabled(false);
        ujraervenyesitendobenField.setMaxNrOfChars(1);
        ujraervenyesitendobenField.setPreferredSize(new java.awt.Dimension(20, 24));
        ujraervenyesitendobenField.setUpperCase(true);
        ujraervenyesitendobenField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ujraervenyesitendobenFieldFocusGained(evt);

            }
        });

        add(ujraervenyesitendobenField, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 154, -1, -1));

    }//GEN-END:initComponents

    /**
     * A focused, disabled panel becomes enabled again unless view-only mode is on; in that mode
     * setEnabled(false) is called, which keeps it disabled.
     */
    private void javitasFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_javitasFieldFocusGained
        if (!isEnabled()) {
            setEnabled(!megnez);
        }
    }//GEN-LAST:event_javitasFieldFocusGained

    /**
     * Temporary focus loss, a disabled panel or an empty id skip the lookup. The name is cleared
     * before the call, so when the lookup throws, the name stays empty instead of showing an older
     * fund's name.
     */
    private void penztarAzonFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_penztarAzonFieldFocusLost
        if (!evt.isTemporary() && isEnabled() && !penztarAzonField.getText().equals("")) {
            try {
                penztarNeveField.setText("");
                String nev = nevesites.getPztNev(penztarAzonField.getText());
                penztarNeveField.setText(nev);
                // Collapsing the selection leaves the caret at the start, so a long name shows its
                // beginning.
                penztarNeveField.select(0, 0);
            } catch (pelrerio.jdvt.bf.JdvBfException jbe) {
            }
        }
    }//GEN-LAST:event_penztarAzonFieldFocusLost

    /**
     * Runs only on a permanent focus loss while the panel is enabled, so setTetel, which disables
     * the panel while it fills the fields, does not trigger lookups. The names and citizenship are
     * cleared each time, so an empty TAJ leaves them blank and only beeps.
     */
    private void tajFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tajFieldFocusLost
        if (!evt.isTemporary() && isEnabled()) {
            csaladiNevField.setText("");
            utonevField.setText("");
            allampolgarsagField.setText("");
            if (!tajField.getText().equals("")) {
                String s = tajField.getText();
                // Left-pads with zeros to the field's maximum length: "12345" becomes "000012345"
                // with the 9-character limit; a value already 9 long is left as it is.
                while (s.length() < tajField.getMaxNrOfChars()) {
                    s = "0" + s;
                }
                tajField.setText(s);
                try {
                    // The returned names, citizenship, office code and revalidation mark are
                    // written before the status is examined, so they still appear when the status
                    // then leads to a warning.
                    TajSzemelyInfo info = tajSzam.getBszjAdatok(tajField.getText());
                    csaladiNevField.setText(info.getVznNev());
                    utonevField.setText(info.getUtoNev());
                    allampolgarsagField.setText(info.getAllampolgarsagKod());
                    illetekessegField.setText(info.getMepKod());
                    if(info.getIsUjraervenyesitendo()) {
                        ujraervenyesitendobenField.setText("X");
                    } else {
                        ujraervenyesitendobenField.setText("");
                    }
                    // Status -5 is thrown into this method's own catch, which beeps and logs; -2
                    // shows "non-existent TAJ"; -1 and 0 show "invalid TAJ number"; any other
                    // value is accepted silently.
                    switch (info.getTajStatusz().intValue()) {
                        case -5:
                            throw new JdvBfException("Programhiba!");
                        case -2:
                            JdvMessage.infoMsg(BiztositottPanel.this, "Nem létező TAJ!");
                            break;
                        case -1:
                        case 0:
                            JdvMessage.infoMsg(BiztositottPanel.this, "Érvénytelen TAJ-szám!");
                            break;
                        default:
                            break;
                    }
                } catch (JdvBfException jbe) {
                    // Failures from the lookup and the -5 status both end here; the user only
                    // hears a beep, and the message goes to the info log.
                    Toolkit.getDefaultToolkit().beep();
                    log.info("TAJ lekérdezés: " + jbe.getMessage());
                }
            } else {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }//GEN-LAST:event_tajFieldFocusLost

    private void ujraervenyesitendobenFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_ujraervenyesitendobenFieldFocusGained
    }//GEN-LAST:event_ujraervenyesitendobenFieldFocusGained

    /**
     * Stores the record, remembers the enabled state and disables the panel while filling it, so
     * that the isEnabled() checks in the focus-lost handlers block lookups. In non-view-only mode,
     * though, setEnabled(false) keeps things enabled when javitasField has focus. A null record
     * leaves the panel empty.
     */
    public void setTetel(TetelAdatokRec tetel) {
        this.tetel = tetel;
        boolean b = isEnabled();
        setEnabled(false);
        // Every coloured field and date panel, the name fields and the citizenship are cleared
        // first, so a null item leaves an empty panel rather than the previous item's values.
        clear();
        csaladiNevField.setText("");
        utonevField.setText("");
        allampolgarsagField.setText("");
        if (tetel != null) {
            javitasField.setText(tetel.getJavitas());
            tajField.setText(tetel.getTajSzam());
            jogcimField.setText(tetel.getJogcimkod());
            feorField.setText(tetel.getFeor());
            csaladiNevField.setText(tetel.getCsaladiNev());
            utonevField.setText(tetel.getUtonev());
            allampolgarsagField.setText(tetel.getAllampolgarsag());
            ellatasKodField.setText(tetel.getTbEllatas());
            palyaKezdoField.setText(tetel.getPalyakezdo());
            penztarNeveField.setText(tetel.getPenztarnev());
            penztarNeveField.select(0, 0);
            penztarAzonField.setText(tetel.getPenztarkod());
            biztKezdDatumPanel.setDatum(tetel.getJogosultsagKezdet());
            biztVegeDatumPanel.setDatum(tetel.getJogosultsagVege());
            szunKezdDatumPanel.setDatum(tetel.getSzuneteltetesKezdet());
            szunVegeDatumPanel.setDatum(tetel.getSzuneteltetesVege());
            ellatKezdDatumPanel.setDatum(tetel.getTbEllatasKezdet());
            ellatVegeDatumPanel.setDatum(tetel.getTbEllatasVege());
            hetiMunkaOraField.setText(tetel.getMunkaido());
            try {
                // This second lookup uses the TAJ exactly as stored in the record, without
                // padding, and takes only the office code and the revalidation mark, keeping the
                // stored names. If it throws, the stack trace is printed and those two fields keep
                // the empty values clear() gave them.
                TajSzemelyInfo info = tajSzam.getBszjAdatok(tajField.getText());
                illetekessegField.setText(info.getMepKod());
                if(info.getIsUjraervenyesitendo()) {
                    ujraervenyesitendobenField.setText("X");
                } else {
                    ujraervenyesitendobenField.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restoring the earlier state after tetel is set means javitasField is now enabled only
        // when tetel.isNew() is true (outside view-only mode).
        setEnabled(b);
    }

    /**
     * Writes the current screen values into the record last passed to setTetel, so the caller's
     * object is changed in place; a new record is created only when none was set. The office code
     * and the revalidation mark are display-only and are not copied back.
     */
    public TetelAdatokRec getTetel() {
        if (tetel == null) {
            tetel = new TetelAdatokRec();
        }
        tetel.setJavitas(javitasField.getText());
        tetel.setTajSzam(tajField.getText());
        tetel.setJogcimkod(jogcimField.getText());
        tetel.setFeor(feorField.getText());
        tetel.setCsaladiNev(csaladiNevField.getText());
        tetel.setUtonev(utonevField.getText());
        // The citizenship comes from the hidden field, filled either by setTetel or by the latest
        // TAJ lookup.
        tetel.setAllampolgarsag(allampolgarsagField.getText());
        tetel.setTbEllatas(ellatasKodField.getText());
        tetel.setPalyakezdo(palyaKezdoField.getText());
        tetel.setPenztarnev(penztarNeveField.getText());
        tetel.setPenztarkod(penztarAzonField.getText());
        tetel.setMunkaido(hetiMunkaOraField.getText());
        // Each date is taken as the panel's string form via getDateStr(), in the same pairs that
        // setTetel loaded with setDatum.
        tetel.setJogosultsagKezdet(biztKezdDatumPanel.getDateStr());
        tetel.setJogosultsagVege(biztVegeDatumPanel.getDateStr());
        tetel.setSzuneteltetesKezdet(szunKezdDatumPanel.getDateStr());
        tetel.setSzuneteltetesVege(szunVegeDatumPanel.getDateStr());
        tetel.setTbEllatasKezdet(ellatKezdDatumPanel.getDateStr());
        tetel.setTbEllatasVege(ellatVegeDatumPanel.getDateStr());

        return tetel;
    }

    /**
     * Applies to the direct children only, and only to ColoredTextField and ColoredDatePanel
     * instances, so labels and the JdvConstField names keep their state. View-only mode and edit
     * mode differ in how javitasField is handled and in whether the TAJ info components are shown.
     */
    public void setEnabled(boolean b) {
        if (megnez) {
            // In view-only mode javitasField follows b like every other coloured field, and the
            // four office and revalidation components are made visible.
            for (int i = 0; i < getComponentCount(); i++) {
                boolean enabilitySupported = getComponent(i) instanceof ColoredTextField || getComponent(i) instanceof ColoredDatePanel;
                if (enabilitySupported) {
                  getComponent(i).setEnabled(b);
                }
                if(getComponent(i) == illetekessegLabel) {
                  getComponent(i).setVisible(true);
                } else if(getComponent(i) == illetekessegField) {
                  getComponent(i).setVisible(true);
                } else if(getComponent(i) == ujraervenyesitendobenLabel) {
                  getComponent(i).setVisible(true);
                } else if(getComponent(i) == ujraervenyesitendobenField) {
                  getComponent(i).setVisible(true);
                }
            }
            super.setEnabled(b);
        } else {

            // A request to disable is turned into enable while javitasField has focus:
            // setEnabled(false) then leaves the panel and its fields enabled.
            b = b || javitasField.hasFocus();
            for (int i = 0; i < getComponentCount(); i++) {
                // javitasField is left out here, because it is handled separately by the record's
                // isNew(); when tetel is null, javitasField keeps whatever state it had.
                boolean enabilitySupported = getComponent(i) != javitasField && (getComponent(i) instanceof ColoredTextField || getComponent(i) instanceof ColoredDatePanel);

                if (getComponent(i) == javitasField && tetel != null) {
                    getComponent(i).setEnabled(tetel.isNew());
                } else if(getComponent(i) == illetekessegLabel) {
                    // In edit mode the office code and revalidation components are hidden,
                    // whatever b is.
                    getComponent(i).setVisible(false);
                } else if(getComponent(i) == illetekessegField) {
                    getComponent(i).setVisible(false);
                } else if(getComponent(i) == ujraervenyesitendobenLabel) {
                    getComponent(i).setVisible(false);
                } else if(getComponent(i) == ujraervenyesitendobenField) {
                    getComponent(i).setVisible(false);
                }
                if (enabilitySupported) {
                    getComponent(i).setEnabled(b);
                }
            }
            super.setEnabled(b);
        }
    }

    /**
     * Empties each direct ColoredTextField and each ColoredDatePanel; the JdvConstField names and
     * the hidden citizenship field are not reached and have to be cleared separately.
     */
    public void clear() {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof ColoredTextField) {
                ((ColoredTextField) getComponent(i)).setText("");
            } else if (getComponent(i) instanceof ColoredDatePanel) {
                ((ColoredDatePanel) getComponent(i)).clear();
            }
        }
    }

    /**
     * One-way switch; it takes effect at the next setEnabled call, not right away.
     */
    public void megnez() {
        megnez = true;
    }

    /**
     * The panel takes focus first and then passes it to javitasField when isEnabledDeMostTenyleg()
     * returns true; otherwise the panel itself keeps focus.
     */
    public void grabFocus() {
        super.grabFocus();
        if (javitasField.isEnabledDeMostTenyleg()) {
            javitasField.grabFocus();
        }
    }

    /**
     * Same redirection as grabFocus, but for the requestFocus path, which is also called from the
     * constructor.
     */
    public void requestFocus() {
        super.requestFocus();
        if (javitasField.isEnabledDeMostTenyleg()) {
            javitasField.requestFocus();
        }
    }

    /**
     * Keeping the last field in step with the panel's successor lets Tab leave the panel from the
     * fund name to the next component outside it.
     */
    public void setNextFocusableComponent(Component aComponent) {
        super.setNextFocusableComponent(aComponent);
        penztarNeveField.setNextFocusableComponent(aComponent);
    }

    /**
     * Only penztarNeveField is registered with this listener; the field's own handler runs first,
     * then the selection is collapsed to the start.
     */
    public void focusLost(java.awt.event.FocusEvent focusEvent) {
        if (focusEvent.getComponent() == penztarNeveField) {
            penztarNeveField.focusLost(focusEvent);
            penztarNeveField.select(0, 0);
        }
    }

    /**
     * The caret is set to the end and then moved back to 0, which selects the whole name while the
     * caret sits at the beginning, so typing replaces it and the start stays visible.
     */
    public void focusGained(java.awt.event.FocusEvent focusEvent) {
        if (focusEvent.getComponent() == penztarNeveField) {
            penztarNeveField.focusGained(focusEvent);
            penztarNeveField.setCaretPosition(penztarNeveField.getText().length());
            penztarNeveField.moveCaretPosition(0);
        }
    }

    /**
     * Returns true, meaning "reject", when egyediseg reports the code as unique, after an error
     * naming uzenetKod. It also returns true when the check throws, because egyedi starts as true:
     * a failed lookup blocks saving after a "check failed" message.
     */
    private boolean nemLetezoKod(String kod, String uzenetKod){
        boolean egyedi = true;
        try {
          egyedi = jogcimekBfClient.egyediseg(kod);
          if (egyedi) {
            JdvMessage.errorMsg(this, "Kódtárban nem létező kód : " + uzenetKod);
          }
        } catch (Exception ex) {
          log.error(ex);
          JdvMessage.errorMsg(this, uzenetKod + " vizsgálat sikertelen!");
        }
        return egyedi;
    }

    /**
     * Checks the panel in a fixed order and returns false at the first failure, having already
     * shown its message. An item with no TAJ, family name or given name is rejected. Codes are
     * then checked in either the branch for the fixed reporter identifier or the general branch.
     * Last, each filled date must be a valid date.
     */
    public boolean isBiztositottPanelValid(pelrerio.jdvt.util.JdvNumber bejelentoFoglalkoztato) {
        if (BszjUtil.isEmptyOrNull(tajField.getText()) &&
            BszjUtil.isEmptyOrNull(csaladiNevField.getText()) &&
            BszjUtil.isEmptyOrNull(utonevField.getText())) {
            Toolkit.getDefaultToolkit().beep();
            JdvMessage.errorMsg(this, "Nem azonosított tétel nem rögzíthető!");
            return false;
        }

        // Ha az adatszolgáltató az ITP2000
        boolean isItp2000 = false;
        if (bejelentoFoglalkoztato != null) {
            // The employer is compared through its toString() form with this fixed identifier; a
            // null employer always takes the general branch.
            isItp2000 = "134143310".equals(bejelentoFoglalkoztato.toString());
        }
        // For this reporter the jogcím code is optional, but if it is given it must be exactly
        // "5555" and needs a start date; it is not checked against the code table. The ellátás
        // code is required, it must pass the code-table check, and it needs a start date.
        if (isItp2000) {
            // Ha ITP2000 van azonosítva a biztosított
            if(!BszjUtil.isEmptyOrNull(jogcimField.getText())) {
                // ITP2000 esetén a jogcímkód csak 5555 lehet
                if (!"5555".equals(jogcimField.getText())) {
                    JdvMessage.errorMsg(this, "A jogcím kód csak 5555 lehet!");
                    return false;
                }
                if (biztKezdDatumPanel.isEmpty()) {
                    // ha nincs kitöltve a kezdete dátum
                    JdvMessage.errorMsg(this, "A jogcím kódhoz tartozó kezdet dátum nincsen megadva!");
                    return false;
                }
            }
            if (BszjUtil.isEmptyOrNull(ellatasKodField.getText())) {
                // ha nincs kitöltve az ellátás kód
                JdvMessage.errorMsg(this, "Ellátás kódja nem lehet üres!");
                return false;
            }
            else if(nemLetezoKod(ellatasKodField.getText(), "ellátás")) {
                return false;
            }
            if (ellatKezdDatumPanel.isEmpty()) {
                // ha nincs kitöltve a kezdete dátum
                JdvMessage.errorMsg(this, "Az ellátás kódhoz tartozó kezdet dátum nincsen megadva!");
                return false;
            }
        } else {
            // General case: at least one of the two codes is required, each code that is given
            // must pass the code-table check, and each needs its own start date. Example: jogcím
            // "1234" that passes the table check, with an empty start date, fails with the jogcím
            // start-date message.
            if (BszjUtil.isEmptyOrNull(jogcimField.getText()) && BszjUtil.isEmptyOrNull(ellatasKodField.getText())) {
                JdvMessage.errorMsg(this, "Kitöltött jogcím kód vagy ellátás kódja lennie kell!");
                return false;
            }
            if (!BszjUtil.isEmptyOrNull(jogcimField.getText())) {
                // Ha ITP2000 nem lett azonosítva a biztosított
                if(nemLetezoKod(jogcimField.getText(), "jogcím")) {
                    return false;
                }
                if (biztKezdDatumPanel.isEmpty()) {
                    // ha nincs kitöltve a kezdete dátum
                    JdvMessage.errorMsg(this, "A jogcím kódhoz tartozó kezdet dátum nincsen megadva!");
                    return false;
                }
            }
            if (!BszjUtil.isEmptyOrNull(ellatasKodField.getText())) {
                if(nemLetezoKod(ellatasKodField.getText(), "ellátás")) {
                    return false;
                }
                if (ellatKezdDatumPanel.isEmpty()) {
                    // ha nincs kitöltve a kezdete dátum
                    JdvMessage.errorMsg(this, "Az ellátás kódhoz tartozó kezdet dátum nincsen megadva!");
                    return false;
                }
            }
        }
        // dátum mezők ellenőrzése
        if (!biztKezdDatumPanel.isEmpty()) {
            if (!biztKezdDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás biztosítás kezdete dátum!");
                return false;
            }
        }
        if (!biztVegeDatumPanel.isEmpty()) {
            if (!biztVegeDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás biztosítás vége dátum!");
                return false;
            }
        }
        if (!szunKezdDatumPanel.isEmpty()) {
            if (!szunKezdDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás szüneteltetés kezdete dátum!");
                return false;
            }
        }
        if (!szunVegeDatumPanel.isEmpty()) {
            if (!szunVegeDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás szüneteltetés vége dátum!");
                return false;
            }
        }
        if (!ellatKezdDatumPanel.isEmpty()) {
            if (!ellatKezdDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás ellátás kezdete dátum!");
                return false;
            }
        }
        if (!ellatVegeDatumPanel.isEmpty()) {
            if (!ellatVegeDatumPanel.isValidDatum()) {
                JdvMessage.errorMsg(this, "Hibás ellátás vége dátum!");
                return false;
            }
        }
        // Reached only when every check above has passed; nothing checks that an end date comes
        // after its start date.
        return true;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JdvLabel biztKezdDatumLabel;
    private ColoredDatePanel biztKezdDatumPanel;
    private JdvLabel biztVegeDatumLabel;
    private ColoredDatePanel biztVegeDatumPanel;
    private JdvConstField csaladiNevField;
    private JdvLabel csaladiNevLabel;
    private JdvLabel ellatKezdDatumLabel;
    private ColoredDatePanel ellatKezdDatumPanel;
    private JdvLabel ellatVegeDatumLabel;
    private ColoredDatePanel ellatVegeDatumPanel;
    private ColoredTextField ellatasKodField;
    private JdvLabel ellatasKodLabel;
    private JdvLabel esLabel;
    private ColoredTextField feorField;
    private JdvLabel feorLabel;
    private ColoredTextField hetiMunkaOraField;
    private ColoredTextField illetekessegField;
    private JdvLabel illetekessegLabel;
    public ColoredTextField javitasField;
    private JdvLabel javitasLabel;
    private ColoredTextField jogcimField;
    private JdvLabel jogcimLabel;
    private JdvLabel maganNYPLabel;
    private JdvLabel munkaidoLabel;
    private JdvLabel oraLabel;
    private ColoredTextField palyaKezdoField;
    private JdvLabel palyaKezdoLabel;
    private ColoredTextField penztarAzonField;
    private JdvLabel penztarAzonLabel;
    private ColoredTextField penztarNeveField;
    private JdvLabel penztarNeveLabel;
    private JdvLabel szunKezdDatumLabel;
    private ColoredDatePanel szunKezdDatumPanel;
    private JdvLabel szunVegeDatumLabel;
    private ColoredDatePanel szunVegeDatumPanel;
    private ColoredTextField tajField;
    private JdvLabel tajLabel;
    public ColoredTextField ujraervenyesitendobenField;
    private JdvLabel ujraervenyesitendobenLabel;
    private JdvConstField utonevField;
    private JdvLabel utonevLabel;
    // End of variables declaration//GEN-END:variables

}

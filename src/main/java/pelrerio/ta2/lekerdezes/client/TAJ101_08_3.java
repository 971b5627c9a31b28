package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.util.Date;

/**
 * A formon a felhasználó a szemely tábla viselt vezetéknév, viselt utónév1,
 * születési dátum mezők szerint keres.<br> Ha csak egy találat van, akkor a
 * TAJ101_09 formra ugrik, ha több talalat van, akkor a TAJ101_09 formon kapja.
 *
 */
public class TAJ101_08_3 extends KrtMenuModulFrame implements
        SzemelyTalalatiListaInterface {

    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(TAJ101_08_3.class);
    /**
     * ellenőrző osztály a mezők értékének megfelelőségék ellenőrzésére
     */
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
    /**
     * Null until the first completed search. It is replaced only when talalatiLista5 returns
     * without an exception.
     */
    private String[] azonosito = null;
    /**
     * Starts at 1 and is returned by getHivasiMod until setHivasiMod changes it.
     */
    private int hivasiMode = 1;

    /**
     * Creates new TAJ101_08_3
     */
    public TAJ101_08_3() {
        // initComponents must run first, since it creates statusBar and jdvButtonHelp.
        initComponents();
        statusBar.setFrame("TAJ101_08_3");
        jdvButtonHelp.setTopic("TAJ101_08_3");
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        panel1 = new pelrerio.jdvt.gui.JdvPanel();
        panel2 = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        ferjVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonMezokTorlese = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel8 = new pelrerio.jdvt.gui.JdvLabel();
        sajatVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();
        jdvLabel3 = new pelrerio.jdvt.gui.JdvLabel();

        setTitle("Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        // With null layouts, every child is placed only by its setBounds call. Moving a field
        // means changing its bounds.
        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 17);

        jdvLabel2.setText("* Férj vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 140, 117, 20);

        ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        ferjVezeteknevTextField.setOnlyAlphabet(true);
        // The three name fields are alphabet-only, upper case and limited to 50, 50 and 25
        // characters. The confirmation dialog uses the same settings so the retyped values can
        // match exactly.
        ferjVezeteknevTextField.setMaxNrOfChars(50);
        ferjVezeteknevTextField.setUpperCase(true);
        ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(ferjVezeteknevTextField);
        ferjVezeteknevTextField.setBounds(40, 167, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mezők törlése");
        jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(120, 25));
        jdvButtonMezokTorlese.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonMezokTorleseActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonMezokTorlese);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonKilep);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 410, 480, 30);

        jdvLabel4.setText("* Saját (születési) vezetéknév");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(300, 140, 200, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 268, 116, 20);

        jdvLabel8.setText("* Saját utónév1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(550, 140, 96, 20);

        sajatVezeteknevTextField.setOnlyAlphabet(true);
        sajatVezeteknevTextField.setMaxNrOfChars(50);
        sajatVezeteknevTextField.setUpperCase(true);
        panel2.add(sajatVezeteknevTextField);
        sajatVezeteknevTextField.setBounds(300, 167, 220, 24);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(550, 167, 170, 24);

        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 295, 87, 26);

        jdvLabel3.setText("né");
        panel2.add(jdvLabel3);
        // Placed in the gap between the two surname fields: the first ends at x 260 and the second
        // starts at x 300.
        jdvLabel3.setBounds(260, 169, 16, 20);

        panel1.add(panel2);
        panel2.setBounds(20, 50, 760, 450);

        getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The fixed size set after pack overrides the packed size. The window is centred; on a
        // 1920x1080 screen it lands at (560, 240).
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }//GEN-END:initComponents

    private void jdvButtonMezokTorleseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
        ferjVezeteknevTextField.setText("");
        sajatVezeteknevTextField.setText("");
        sajatUtonev1TextField.setText("");
        // Clears only the four input fields. The last result list in azonosito is kept.
        szuletesiDate.clear();
    }//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

    /**
     * Checks the fields in on-screen order and stops at the first failure. It shows that field's
     * message and moves focus there. Each name is tested for emptiness before its content is
     * checked. The date is tested for emptiness, then validity, then against today. The search
     * runs only when every check passes.
     */
    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
        try {
            if (ferjVezeteknevTextField.isEmpty()) {
                JdvMessage.errorMsg(this, "Férj vezetékneve", 1006);
                ferjVezeteknevTextField.requestFocus();
            } else {
                if (!ellenorzes.ellenorzes("vezeteknev", ferjVezeteknevTextField.getText())) {
                    JdvMessage.errorMsg2(this, 1037, "Férj vezetékneve");
                    ferjVezeteknevTextField.requestFocus();
                } else {
                    if (sajatVezeteknevTextField.isEmpty()) {
                        JdvMessage.errorMsg(this, "Saját (születési) vezetéknév", 1006);
                        sajatVezeteknevTextField.requestFocus();
                    } else {
                        if (!ellenorzes.ellenorzes("vezeteknev", sajatVezeteknevTextField.getText())) {
                            JdvMessage.errorMsg2(this, 1037, "Saját (születési) vezetéknév");
                            sajatVezeteknevTextField.requestFocus();
                        } else {
                            if (sajatUtonev1TextField.isEmpty()) {
                                JdvMessage.errorMsg(this, "Saját utónév1", 1006);
                                sajatUtonev1TextField.requestFocus();
                            } else {
                                if (!ellenorzes.ellenorzes("utonev", sajatUtonev1TextField.getText())) {
                                    JdvMessage.errorMsg2(this, 1037, "Saját utónév1");
                                    sajatUtonev1TextField.requestFocus();
                                } else {
                                    if (szuletesiDate.isEmpty()) {
                                        JdvMessage.errorMsg(this, "Születési dátum", 1006);
                                        szuletesiDate.requestFocustoFirstField();
                                    } else {
                                        if (!szuletesiDate.isValidDatum()) {
                                            JdvMessage.errorMsg(this, 1038);
                                            szuletesiDate.requestFocustoFirstField();
                                        } else {
                                            // Only a result of exactly 1 rejects the date with
                                            // message 1039. Any other result lets the checks go
                                            // on.
                                            if (szuletesiDate.compareToToday() == 1) {
                                                JdvMessage.errorMsg(this, 1039);
                                                szuletesiDate.requestFocustoFirstField();
                                            } else {
                                                // When duplaAdatbevitel is set, the user must retype
                                                // all four values in TAJ101_08_3_2. The search runs
                                                // only if that dialog ends with modal result 1, so
                                                // closing it any other way searches nothing.
                                                if (ellenorzes.duplaAdatbevitel()) {
                                                    // Hívja a TAJ101_08_3_2 ablakot
                                                    TAJ101_08_3_2 taj101_08_3_2
                                                            = (pelrerio.ta2.lekerdezes.client.TAJ101_08_3_2) createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_3_2", true, false);
                                                    taj101_08_3_2.setVisible(true);
                                                    if (taj101_08_3_2.getModalResult() == 1) {
                                                        kereses();
                                                    }
                                                } else {
                                                    kereses();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (pelrerio.jdvt.bf.JdvBfException jbe) {
            // A failure from the checking calls is shown as text, and nothing is searched.
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }//GEN-LAST:event_jdvButtonKeresesActionPerformed

    /**
     * Runs the search with the four field values and routes on the size of the returned list. An
     * empty list gives message 1046. More than ten entries gives message 1047. One to ten entries
     * opens TAJ101_09. It reads the fields directly and does no checking of its own; the checks
     * live in the Keresés handler.
     */
    public void kereses() {
        JdvMessage.showMessage(this, "Keresés folyamatban");
        try {
            // The argument positions must match talalatiLista5. The leading 3 and the two nulls
            // are passed as they stand, and the rest come from the form fields. The result is kept
            // in azonosito, which getAzonositok returns.
            azonosito = kereses.talalatiLista5(
                    3, szuletesiDate.getDate(), ferjVezeteknevTextField.getText(), sajatUtonev1TextField.getText(),
                    null, sajatVezeteknevTextField.getText(), null);
        } catch (JdvDateConvException jbe) {
            // Both failure paths clear the progress message and return. This leaves the previous
            // azonosito in place and skips the focus reset at the end.
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
            return;
        } catch (pelrerio.jdvt.bf.JdvBfException jbe) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
            return;
        }
        // The progress message is cleared before any result message or frame is shown.
        JdvMessage.clearMessage();
        if (azonosito.length == 0) {
            JdvMessage.errorMsg(this, 1046);
        } else if (azonosito.length > 10) {
            // Reached only with at least 11 entries, so index 10 exists. For example, a list of 11
            // passes azonosito[10], its last entry. A list of exactly 10 still opens TAJ101_09.
            JdvMessage.errorMsg2(this, 1047, azonosito[10]);
        } else {
            TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setValues();
            taj101_09.setVisible(true);
        }
        // Focus returns to the first field after every completed search, whatever the result.
        ferjVezeteknevTextField.requestFocus();
    }

    /**
     * Lekérdezi a keresési objektum találati listára vonatkozó tagváltozóját.
     */
    @Override
    public String[] getAzonositok() {
        return azonosito;
    }

    /**
     * <code>getTajSzam</code> metódus pótlása az interface miatt - a szülő
     * frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame tajSzam mezőjének tartalma
     */
    @Override
    public String getTajSzam() {
        return "";
    }

    /**
     * <code>getAnyjaUtonev1</code> metódus pótlása az interface miatt - a szülő
     * frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame anyjaUtonev1 mezőjének tartalma
     */
    @Override
    public String getAnyjaUtonev1() {
        return "";
    }

    /**
     * <code>getAnyjaVezeteknev</code> metódus pótlása az interface miatt - a
     * szülő frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame anyjaVezeteknev mezőjének tartalma
     */
    @Override
    public String getAnyjaVezeteknev() {
        return "";
    }

    /**
     * <code>getViseltVezeteknev</code> metódus pótlása az interface miatt - a
     * szülő frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame viseltVezeteknev mezőjének tartalma
     */
    @Override
    public String getViseltVezeteknev() {
        // TAJ101_08_3_2 compares its férj vezetékneve field against this value.
        return ferjVezeteknevTextField.getText();
    }

    /**
     * <code>getSzuletesiVezeteknev</code> metódus pótlása az interface miatt -
     * a szülő frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame szuletesiVezeteknev mezőjének tartalma
     */
    @Override
    public String getSzuletesiVezeteknev() {
        return "";
    }

    /**
     * Lekérdezi a meghívó frame modját.
     */
    @Override
    public int getHivasiMod() {
        return hivasiMode;
    }

    /**
     * <code>getSzuletesiUtonev1</code> metódus pótlása az interface miatt - a
     * szülő frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame szuletesiUtonev1 mezőjének tartalma
     */
    @Override
    public String getSzuletesiUtonev1() {
        return "";
    }

    /**
     * <code>getSzuletesiUtonev2</code> metódus pótlása az interface miatt - a
     * szülő frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame szuletesiUtonev2 mezőjének tartalma
     */
    @Override
    public String getSzuletesiUtonev2() {
        return "";
    }

    /**
     * <code>getSzuletesiHely</code> metódus pótlása az interface miatt - a szülő
     * frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame szuletesiHely mezőjének tartalma
     */
    @Override
    public String getSzuletesiHely() {
        return "";
    }

    /**
     * <code>getViseltUtonev2</code> metódus az interface miatt - a szülő frame
     * visszaadja ezt a mezőt, ha szerepköre a SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame viseltUTonev2 mezőjének tartalma
     */
    @Override
    public String getViseltUtonev2() {
        // TAJ101_08_3_2 compares its saját utónév1 field against this getter. The pairing here and
        // the comparison there must change together.
        return sajatUtonev1TextField.getText();
    }

    /**
     * <code>getViseltUtonev1</code> metódus az interface miatt - a szülő frame
     * visszaadja ezt a mezőt, ha szerepköre a SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame viseltUTonev1 mezőjének tartalma
     */
    @Override
    public String getViseltUtonev1() {
        // TAJ101_08_3_2 compares its saját vezetéknév field against this getter. The pairing here
        // and the comparison there must change together.
        return sajatVezeteknevTextField.getText();
    }

    /**
     * <code>getNevkulcs</code> metódus pótlása az interface miatt - a szülő
     * frame visszaadja ezt a mezőt, ha szerepköre a
     * SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame nevkulcs mezőjének tartalma
     */
    @Override
    public String getNevkulcs() {
        return "";
    }

    /**
     * A hívó frame szuletesiDate mezőjének tartalma.
     *
     * @return szuletesDatum beállításasrta
     */
    @Override
    public Date getSzuletesiDatum() {
        // Returns null after showing the conversion message when the date cannot be converted. The
        // confirmation dialog is opened only after isValidDatum has passed on this field.
        Date szuletesiDatum = null;
        try {
            szuletesiDatum = szuletesiDate.getDate();
        } catch (pelrerio.jdvt.util.JdvDateConvException jbe) {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return szuletesiDatum;
    }

    /**
     * <code>getNeme</code> metódus pótlása az interface miatt - a szülő frame
     * visszaadja ezt a mezőt, ha szerepköre a SzemelyTalalatiListaInterface.
     *
     * @return a hívó frame neme mezőjének tartalma
     */
    @Override
    public String getNeme() {
        return "";
    }

    /**
     * Beállítja a meghívó frame modját.
     *
     * @param hivasiMod beállítandó hivasiMode
     */
    public void setHivasiMod(int hivasiMod) {
        hivasiMode = hivasiMod;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
    private pelrerio.jdvt.gui.JdvPanel panel2;
    private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep;
    private pelrerio.jdvt.gui.JdvPanel panel1;
    private pelrerio.jdvt.gui.JdvTextField sajatVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvTextField ferjVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel8;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
    private pelrerio.jdvt.gui.JdvButton jdvButtonMezokTorlese;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel3;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    // End of variables declaration//GEN-END:variables
}

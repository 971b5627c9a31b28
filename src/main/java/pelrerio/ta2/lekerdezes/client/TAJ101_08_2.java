/*
 * Collects a spouse's surname, the person's own first given name and a birth date, checks them,
 * and runs a person search that opens a result frame. A click on Keresés walks
 * jdvButtonKeresesActionPerformed through one check per field in a fixed order. When
 * ellenorzes.duplaAdatbevitel() asks for double entry, the modal TAJ101_08_2_2 dialog first reads
 * this frame's values back through the SzemelyTalalatiListaInterface getters, and the search runs
 * only if that dialog reports success. kereses() stores the found identifiers in azonosito, which
 * getAzonositok() hands out. The interface getters for criteria this form does not collect return
 * empty strings.
 */
package pelrerio.ta2.lekerdezes.client;

/**
 * TAJ101_08_2<br>
 *<br>
 * Lekérdezés TAJ101_08_2 kóddal azonosított ablakának megvalósítása.<br>
 *<br>
 * Személy keresése házastárs vezetékneve, saját utónév1 és születési dátum szerint.
 * A talált azonosítókat a SzemelyTalalatiListaInterface-en keresztül adja tovább.<br>
 */
public class TAJ101_08_2 extends pelrerio.krt.menu.client.KrtMenuModulFrame
    implements SzemelyTalalatiListaInterface {

    private static final org.apache.log4j.Category log = org.apache.log4j.
        Category
        .getInstance(TAJ101_08_2.class);

    /**
     * Supplies the per-kind format checks ("vezeteknev", "utonev") and the flag that decides
     * whether the confirmation dialog is shown.
     */
    private AdatellenorzesClient ellenorzes = new
        AdatellenorzesClient();
    /**
     * Client that performs the actual search; the field shares its name with the kereses() method,
     * but Java keeps field and method names apart.
     */
    private SzemelyKeresesClient kereses = new
        SzemelyKeresesClient();
    /**
     * Null until a search returns; kereses() treats null as "already reported" and stops there.
     * Also handed out through getAzonositok(), so it holds the latest search's result, or null.
     */
    private String[] azonosito = null;
    /**
     * Starts at 1; this class only reads it in getHivasiMod() and writes it in setHivasiMod().
     */
    private int hivasiMode = 1;

    /** Creates new form TAJ101_08_2 */
    public TAJ101_08_2() {
        super();
        initComponents();
        // Must follow initComponents(), because statusBar and jdvButtonHelp are only created there
        // and are null before it.
        statusBar.setFrame("TAJ101_08_2");
        jdvButtonHelp.setTopic("TAJ101_08_2");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        panel1 = new pelrerio.jdvt.gui.JdvPanel();
        panel2 = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        hazastarsVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonMezokTorlese = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();

        setTitle("Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        // A null layout means every child is placed only by its setBounds call; a component added
        // without bounds has zero size and stays invisible.
        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.
                                                            BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 17);

        jdvLabel2.setText("* Házastárs vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(140, 140, 170, 20);

        hazastarsVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407,
            24));
        // Letters only, at most 50 characters, upper-cased; the confirmation dialog configures its
        // field the same way, so its exact string comparison compares like with like.
        hazastarsVezeteknevTextField.setOnlyAlphabet(true);
        hazastarsVezeteknevTextField.setMaxNrOfChars(50);
        hazastarsVezeteknevTextField.setUpperCase(true);
        hazastarsVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300,
            24));
        panel2.add(hazastarsVezeteknevTextField);
        hazastarsVezeteknevTextField.setBounds(140, 167, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mezők törlése");
        jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(120, 25));
        jdvButtonMezokTorlese.addActionListener(new java.awt.event.
            ActionListener() {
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

        jdvLabel4.setText("* Saját utónév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(420, 140, 96, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(140, 268, 116, 20);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(420, 167, 170, 24);

        panel2.add(szuletesiDate);

        szuletesiDate.setBounds(140, 295, 87, 26);

        panel1.add(panel2);
        panel2.setBounds(20, 50, 760, 450);

        getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

        // setSize right after pack() replaces the packed size with a fixed 800x600, and the window
        // is then centred; on a 1920x1080 screen it lands at (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
            getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation( (screenSize.width - 800) / 2,
                    (screenSize.height - 600) / 2);
    }//GEN-END:initComponents

    /**
     * Clears only the inputs; azonosito keeps the last search result, so getAzonositok() still
     * returns it.
     */
    private void jdvButtonMezokTorleseActionPerformed(java.awt.event.
        ActionEvent evt) {//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
        hazastarsVezeteknevTextField.setText("");
        sajatUtonev1TextField.setText("");
        szuletesiDate.clear();
    }//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
        //GEN-FIRST:event_jdvButtonKeresesActionPerformed
        try {
            // Each failing check shows one message and moves focus to the offending field; the
            // else-if chain stops there, so one click reports at most one problem.
            if (hazastarsVezeteknevTextField.isEmpty()) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    ,"Házastárs vezetékneve"
                    ,1006);
                hazastarsVezeteknevTextField.requestFocus();
            }
            else if (!ellenorzes.ellenorzes("vezeteknev",
                                        hazastarsVezeteknevTextField.getText())) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg2(
                    this
                    , 1037
                    , "Házastárs vezetékneve"
                );
                hazastarsVezeteknevTextField.requestFocus();
            }
            else if(sajatUtonev1TextField.isEmpty()) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    , "Saját utónév1"
                    , 1006
                );
                sajatUtonev1TextField.requestFocus();
            }
            else if (!ellenorzes.ellenorzes("utonev",
                                        sajatUtonev1TextField.getText())) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg2(
                    this
                    , 1037
                    , "Saját utónév1"
                );
                sajatUtonev1TextField.requestFocus();
            }
            else if (szuletesiDate.isEmpty()) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    , "Születési dátum"
                    , 1006
                );
                szuletesiDate.requestFocustoFirstField();
            }
            else if(!szuletesiDate.isValidDatum()) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(this
                    , 1038);
                szuletesiDate.requestFocustoFirstField();
            }
            else if(szuletesiDate.compareToToday() == 1) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(this
                    , 1039);
                szuletesiDate.requestFocustoFirstField();
            }
            else if (ellenorzes.duplaAdatbevitel()) {
                TAJ101_08_2_2 taj101_08_2_2;
                taj101_08_2_2 = (TAJ101_08_2_2) createChildDialog(
                    "pelrerio.ta2.lekerdezes.client.TAJ101_08_2_2",true,false);
                taj101_08_2_2.setVisible(true);
                if (taj101_08_2_2.getModalResult() == 1) {
                    kereses();
                }
            }
            else {
                kereses();
            }
        }
        catch (pelrerio.jdvt.bf.JdvBfException jbe) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg(this,jbe.toString());
        }
    } //GEN-LAST:event_jdvButtonKeresesActionPerformed

    /**
     * Public entry point of the search; the click handler calls it only after every input check
     * has passed.
     */
    public void kereses() {
    pelrerio.jdvt.gui.JdvMessage.showMessage(this,"Keresés folyamatban");
        // Reset first, so a failed search cannot leave an earlier result visible through
        // getAzonositok().
        azonosito = null;
        try {
            // getDate() can throw a conversion exception and the client a business exception; both
            // are caught below, leave azonosito null, and show their own message.
            azonosito = kereses.talalatiLista5(2,szuletesiDate.getDate(),
                hazastarsVezeteknevTextField.getText(),
                sajatUtonev1TextField.getText(),null,null,null);
        }
        catch (pelrerio.jdvt.util.JdvDateConvException jbe) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg(this,jbe.toString());
        }
        catch (pelrerio.jdvt.bf.JdvBfException jbe) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg(this,jbe.toString());
        }
        // Runs on both success and failure, so the progress message never stays on screen.
        pelrerio.jdvt.gui.JdvMessage.clearMessage();
        // no result yet: the error has already been shown
        if (azonosito == null) {
            hazastarsVezeteknevTextField.requestFocus();
            return;
        }
        // An empty array gets message 1046; 11 or more entries get 1047 with the element at index
        // 10 as its argument (12 entries pass the 11th); only 1 to 10 entries open the result
        // frame.
        if (azonosito.length == 0) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg(this,
                1046);
        }
        else if (azonosito.length > 10) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg2(this
                ,1047
                ,azonosito[10]);
        }
        else {
            // The child frame is created by class name and cast, so the named class must be
            // TAJ101_09; setValues() is called before the frame is shown.
            TAJ101_09 taj101_09 =
                (TAJ101_09) createChildFrame(
                    "pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setValues();
            taj101_09.setVisible(true);
        }
        // Every outcome that reaches this point returns focus to the first input field.
        hazastarsVezeteknevTextField.requestFocus();
    }

    //SzemelyTalalatiListaInterface
    /* A talált személyek azonosítóinak lekérdezése.*/
    public String[] getAzonositok() {
        // Returns the live array field itself, null before any search and after a failed one.
        return azonosito;
    }

    /**
     * Criteria that this form does not collect are returned as empty strings, not null.
     */
    public String getTajSzam() {
        return "";
    }

    public String getAnyjaUtonev1() {
        return "";
    }

    public String getAnyjaVezeteknev() {
        return "";
    }

    /**
     * Returns the field's current text rather than the value at search time; the confirmation
     * dialog compares against exactly this.
     */
    public String getViseltVezeteknev() {
        return hazastarsVezeteknevTextField.getText();
    }

    public String getSzuletesiVezeteknev() {
        return "";
    }

    public int getHivasiMod() {
        return hivasiMode;
    }

    public String getSzuletesiUtonev1() {
        return "";
    }

    public String getSzuletesiUtonev2() {
        return "";
    }

    public String getSzuletesiHely() {
        return "";
    }

    public String getViseltUtonev2() {
        return "";
    }

    public String getViseltUtonev1() {
        return sajatUtonev1TextField.getText();
    }

    public String getNevkulcs() {
        return "";
    }

    /**
     * Returns null when the date panel cannot be converted, after showing the error; the
     * confirmation dialog builds a JdvDate from this value.
     */
    public java.util.Date getSzuletesiDatum() {
        java.util.Date szuletesiDatum = null;
        try {
            szuletesiDatum = szuletesiDate.getDate();
        }
        catch (pelrerio.jdvt.util.JdvDateConvException jbe) {
            pelrerio.jdvt.gui.JdvMessage.errorMsg(this,jbe.toString());
        }
        return szuletesiDatum;
    }

    public String getNeme() {
        return "";
    }


    //----------------------------------------------------------------------------------------
    //Interface implementáció eddig tart
    //----------------------------------------------------------------------------------------

    public void setHivasiMod(int hivasiMod) {
        // Stores the mode that getHivasiMod() returns; it does not change how this frame searches.
        hivasiMode = hivasiMod;
    }

    /**
     * All components below are created and placed in initComponents(), which the constructor runs.
     */
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvTextField hazastarsVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvPanel panel2;
    private pelrerio.jdvt.gui.JdvPanel panel1;
    private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
    private pelrerio.jdvt.gui.JdvButton jdvButtonMezokTorlese;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvButtonKilep jdvButtonKilep;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
    private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    // End of variables declaration//GEN-END:variables

}

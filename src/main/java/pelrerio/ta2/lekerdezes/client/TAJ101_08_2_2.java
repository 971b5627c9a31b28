/*
 * Modal confirmation dialog that asks the user to type the three search values a second time. On
 * Keresés it compares each value with the owning frame's current values, read through
 * SzemelyTalalatiListaInterface, in the same order the parent checks them. Only when all three
 * match does it set modalResult to 1 and close. The caller shows the dialog and then reads
 * getModalResult() once setVisible has returned.
 */
package pelrerio.ta2.lekerdezes.client;

/**
 * TAJ101_08_2_2<br>
 *<br>
 * Lekérdezés TAJ101_08_2_2 kóddal azonosított ablakának megvalósítása.<br>
 *<br>
 * Modális párbeszédablak bemenő paraméterei nincsenek, a pelrerio.jdvt.gui.JdvDialog
 * getParentFrame() metódusát hívja, hogy hozzáférjen a hívó objektum attributumaihoz.
 *<br>
 * Speciális metódusok:<br>
 *     public int getModalResult()              A modalResult attributum értékét adja vissza.
 */
public class TAJ101_08_2_2 extends pelrerio.jdvt.gui.JdvDialog {

    private static final org.apache.log4j.Category log = org.apache.log4j.
        Category
        .getInstance(TAJ101_08_2_2.class);

    /**
     * Stays 0 unless every value matches; it is never set back to 0, so an instance that reported
     * 1 keeps reporting it.
     */
    private int modalResult = 0;

    /** Creates new form TAJ101_08_2_2 */
    public TAJ101_08_2_2() {
        // Without an owner, a new Frame is used as parent, and the dialog is modal.
        this(new java.awt.Frame(), true);
    }

    public TAJ101_08_2_2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Uses the same help topic as the search frame.
        jdvButtonHelp.setTopic("TAJ101_08_2");
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        panel2 = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        hazastarsVezeteknevTextField = new pelrerio.jdvt.gui.JdvTextField();
        jdvPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        jdvButtonKereses = new pelrerio.jdvt.gui.JdvButton();
        jdvButtonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        jdvButtonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        jdvLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvLabel7 = new pelrerio.jdvt.gui.JdvLabel();
        sajatUtonev1TextField = new pelrerio.jdvt.gui.JdvTextField();
        szuletesiDate = new pelrerio.jdvt.gui.JdvDatePanel();

        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.
                                                            BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, ismételje meg a jellemző adatokat!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(90, 50, 420, 17);

        jdvLabel2.setText("* Házastárs vezetékneve");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(60, 110, 170, 20);

        hazastarsVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407,
            24));
        // Same letter-only, 50-character, upper-case setup as the parent field, so the exact
        // equals() below compares values formatted the same way.
        hazastarsVezeteknevTextField.setOnlyAlphabet(true);
        hazastarsVezeteknevTextField.setMaxNrOfChars(50);
        hazastarsVezeteknevTextField.setUpperCase(true);
        hazastarsVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300,
            24));
        panel2.add(hazastarsVezeteknevTextField);
        hazastarsVezeteknevTextField.setBounds(60, 137, 220, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(70, 280, 480, 30);

        jdvLabel4.setText("* Saját utónév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(340, 110, 96, 20);

        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(60, 208, 116, 20);

        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(340, 137, 170, 24);

        panel2.add(szuletesiDate);

        szuletesiDate.setBounds(60, 235, 87, 26);

        // The panel is placed at NORTH and the dialog has no status bar.
        getContentPane().add(panel2, java.awt.BorderLayout.NORTH);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
            getScreenSize();
        // Fixed size with centring; on a 1366x768 screen, integer division puts it at (394, 211).
        setSize(new java.awt.Dimension(578, 345));
        setLocation( (screenSize.width - 578) / 2,
                    (screenSize.height - 345) / 2);
    }//GEN-END:initComponents

    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) {
        // If the parent does not implement the interface, the click does nothing: the dialog stays
        // open and modalResult stays 0.
        if (getParentFrame() instanceof SzemelyTalalatiListaInterface) {
            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)
                getParentFrame();
            // A case-sensitive, exact String.equals against the parent's live field text; one
            // differing character fails with message 1045.
            if (!hazastarsVezeteknevTextField.getText().equals(sz.
                getViseltVezeteknev())) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    ,1045
                    ,"Házastárs vezetékneve");
                hazastarsVezeteknevTextField.requestFocus();
            }
            else if (!sajatUtonev1TextField.getText().equals(sz.
                getViseltUtonev1())) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    ,1045
                    ,"Saját utónév1");
                sajatUtonev1TextField.requestFocus();
            }
            else if (szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() ||
                     szuletesiDate.compareToJdvDate(new pelrerio.jdvt.util.JdvDate(
                sz.getSzuletesiDatum())) != 0) {
                pelrerio.jdvt.gui.JdvMessage.errorMsg(
                    this
                    ,1045
                    ,"Születési dátum");
                szuletesiDate.requestFocustoFirstField();
            }
            else {
                // Set before closeDialog(), so the value is already in place when the caller's
                // setVisible returns.
                modalResult = 1;
                closeDialog();
            }
        }
    }


    /**
     * 1 after a successful confirmation, otherwise 0; the caller starts the search only on 1.
     */
    public int getModalResult() {
        return modalResult;
    }

    /**
     * All components below are created in initComponents(), which the two-argument constructor
     * runs.
     */
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvTextField hazastarsVezeteknevTextField;
    private pelrerio.jdvt.gui.JdvPanel panel2;
    private pelrerio.jdvt.gui.JdvButton jdvButtonKereses;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel4;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel7;
    private pelrerio.jdvt.gui.JdvTextField sajatUtonev1TextField;
    private pelrerio.jdvt.gui.JdvDatePanel szuletesiDate;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    // End of variables declaration//GEN-END:variables

}

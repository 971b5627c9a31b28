/*
 * Modal dialog that previews up to six centred header or footer lines. initComponents places six
 * labels at fixed pixel positions on a null-layout panel, above a back button, and centres the 800
 * by 330 window on the screen. setMepkod fetches rows for the given mepkod through
 * FejlecekBfClient. For each row whose type column matches tipus, it copies the text and a bold or
 * plain font into the label with the same array index. setTipus must therefore be called before
 * setMepkod.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.ta2.bszjuj.BszjUtil;

import java.awt.Frame;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * The dialog's content depends on two values set from outside: tipus selects which fetched rows
 * apply, and mepkod triggers the fetch.
 */
public class KAA05_12_1 extends JdvDialog {

    private static final Category log = Category.getInstance(KAA05_12_1.class);
    /**
     * One client per dialog, used by setMepkod on every call.
     */
    private FejlecekBfClient fejlecekBf = new FejlecekBfClient();

    private String mepkod;
    private String tipus;

    private JdvPanel adatPanel;
    private JdvPanel buttonPanel;
    private JdvLabel sor1Label;
    private JdvLabel sor2Label;
    private JdvLabel sor3Label;
    private JdvLabel sor4Label;
    private JdvLabel sor5Label;
    private JdvLabel sor6Label;
    private JdvButtonVissza visszaButton;


    /**
     * Creates the dialog as modal, owned by a new Frame that nothing here makes visible.
     */
    public KAA05_12_1() {
        this(new Frame(), true);
    }

    public KAA05_12_1(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }


    private void initComponents() {

        adatPanel = new JdvPanel();
        sor1Label = new JdvLabel();
        sor2Label = new JdvLabel();
        sor3Label = new JdvLabel();
        sor4Label = new JdvLabel();
        sor5Label = new JdvLabel();
        sor6Label = new JdvLabel();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();

        setTitle("Fejléc/lábléc látvány");
        setName("KAA05_12_1");
        // With no layout manager, the labels are placed only by the setBounds calls below. Each
        // row is 19 pixels high, so row n (0 to 5) sits at y = 20 × n.
        adatPanel.setLayout(null);

        sor1Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor1Label.setText(" ");
        // The first two rows start bold. The other four keep the label's default font until
        // setMepkod applies a fetched font flag.
        sor1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(sor1Label);
        sor1Label.setBounds(0, 0, 800, 19);

        sor2Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor2Label.setText(" ");
        sor2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(sor2Label);
        sor2Label.setBounds(0, 20, 800, 19);

        sor3Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor3Label.setText(" ");
        adatPanel.add(sor3Label);
        sor3Label.setBounds(0, 40, 800, 19);

        sor4Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor4Label.setText(" ");
        adatPanel.add(sor4Label);
        sor4Label.setBounds(0, 60, 800, 19);

        sor5Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor5Label.setText(" ");
        adatPanel.add(sor5Label);
        sor5Label.setBounds(0, 80, 800, 19);

        sor6Label.setHorizontalAlignment(SwingConstants.CENTER);
        sor6Label.setText(" ");
        adatPanel.add(sor6Label);
        sor6Label.setBounds(0, 100, 800, 19);

        getContentPane().add(adatPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.add(visszaButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800×330 window. On a 1920×1080 screen it lands at x = (1920 − 800) / 2 = 560
        // and y = (1080 − 330) / 2 = 375.
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 330) / 2, 800, 330);
    }

    public void setMepkod(String mepkod) {

        this.mepkod = mepkod;

        try {
            // Each row is read as text in column 0, font flag in column 1 and type in column 2.
            String[][] fejlecAdatok = fejlecekBf.fejlecAdatokEsFontok(mepkod);
            for (int i = 0; i < fejlecAdatok.length; i++) {
                // Calling equals on tipus means a null tipus throws NullPointerException, which
                // the catch below shows as an error message. Rows of another type leave their
                // label untouched.
                if (tipus.equals(fejlecAdatok[i][2])) {
                    // An empty or null text is replaced by "" and skips the font change, so that
                    // label keeps its current font.
                    if (!BszjUtil.isEmptyOrNull(fejlecAdatok[i][0])) {
                        if (fejlecAdatok[i][1] == null)
                            fejlecAdatok[i][1] = ""; // Normál font

                        // Only the exact flag "B" gives bold. Null was turned into "" just above,
                        // and it and every other value give plain 14-point SansSerif.
                        if ("B".equals(fejlecAdatok[i][1])) {
                            // The array index i picks the label, not a count of matching rows. A
                            // matching row at index 3 fills sor4Label even if rows 0 to 2 had
                            // another type, and indexes above 5 match no case and are ignored.
                            switch (i) {
                                case 0:
                                    sor1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                                case 1:
                                    sor2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                                case 2:
                                    sor3Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                                case 3:
                                    sor4Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                                case 4:
                                    sor5Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                                case 5:
                                    sor6Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
                                    break;
                            }
                        } else {
                            switch (i) {
                                case 0:
                                    sor1Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                                case 1:
                                    sor2Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                                case 2:
                                    sor3Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                                case 3:
                                    sor4Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                                case 4:
                                    sor5Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                                case 5:
                                    sor6Label.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
                                    break;
                            }
                        }
                    } else {
                        fejlecAdatok[i][0] = "";
                    }
                    // Runs for every matching row, including blanked ones, so an empty text
                    // replaces the label's initial space.
                    switch (i) {
                        case 0:
                            sor1Label.setText(fejlecAdatok[i][0]);
                            break;
                        case 1:
                            sor2Label.setText(fejlecAdatok[i][0]);
                            break;
                        case 2:
                            sor3Label.setText(fejlecAdatok[i][0]);
                            break;
                        case 3:
                            sor4Label.setText(fejlecAdatok[i][0]);
                            break;
                        case 4:
                            sor5Label.setText(fejlecAdatok[i][0]);
                            break;
                        case 5:
                            sor6Label.setText(fejlecAdatok[i][0]);
                            break;
                    }
                }

            }
        } catch (Exception exc) {
            // Any failure, from the fetch or from a null tipus, is printed and shown to the user
            // instead of propagating. Labels already updated keep their new values.
            exc.printStackTrace();
            JdvMessage.errorMsg(this, exc.toString());
        }
    }

    public String getTipus() {
        return tipus;
    }

    /**
     * Only stores the value; the labels change only on the next setMepkod.
     */
    public void setTipus(String tipus) {
        this.tipus = tipus;
    }

}

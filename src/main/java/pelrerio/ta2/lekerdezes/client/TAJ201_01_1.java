/*
 * Searches for persons by a 14-character key typed into nevkulcsTextField and hands the hits to a
 * result frame. A caret listener enables the Keres button once the field holds at least 14
 * characters. A click checks each position of the key, and if the key is valid, kereses() asks
 * SzemelyKeresesClient for matching ids and stores them in azonositok. One to ten hits open a
 * TAJ101_09 child frame. This frame also implements SzemelyTalalatiListaInterface: it exposes the
 * id list and call mode 1, and returns empty or null values for every other criterion.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class TAJ201_01_1 extends JdvFrame implements SzemelyTalalatiListaInterface {
    
    private static final Category log = Category.getInstance(TAJ201_01_1.class);

    /**
     * Search client shared by every kereses() call on this frame.
     */
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

    /**
     * Ids from the most recent search. It is null before the first search and after a search that
     * threw, and getAzonositok() returns it as is.
     */
    private String[] azonositok = null;

    /** Creates new form TAJ201_01_1 */
    public TAJ201_01_1() {
        initComponents();
        // This must follow initComponents(), because statusBar is only created there and the frame
        // name is set there.
        statusBar.setFrame(this.getName());
    }


    private void initComponents() {
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        nevkulcsTextField = new JdvTextField();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Személy keresés névkulcs szerint");
        setName("TAJ201_01_1");

        // With a null layout the setBounds calls below give absolute pixel positions, so moving a
        // component means editing its bounds.
        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));

        jdvLabel1.setText("A kereséshez kérem, adja meg a névkulcsot!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(128, 50, 309, 20);

        jdvLabel2.setText("* N\u00e9vkulcs:");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(128, 93, 90, 20);

        nevkulcsTextField.setPreferredSize(new Dimension(300, 24));
        // The 14-character limit matches the 14 positions the Keres handler reads. The upper-case
        // setting matters because the letter check accepts only capital letters.
        nevkulcsTextField.setMaxNrOfChars(14);
        nevkulcsTextField.setUpperCase(true);
        nevkulcsTextField.setMinimumSize(new Dimension(300, 24));
        // Each caret change, typing included, re-evaluates whether the search button may be
        // enabled.
        nevkulcsTextField.addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent evt) {
                nevkulcsTextFieldCaretUpdate(evt);
            }
        });

        panel2.add(nevkulcsTextField);
        nevkulcsTextField.setBounds(254, 93, 140, 24);

        jdvLabel3.setText("A névkulcs ismeretlen részei '_' (aláhúzás) dzsókerkarakterrel pótolhatók.");
        jdvLabel3.setPreferredSize(new Dimension(461, 17));
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(85, 363, 461, 17);

        jdvLabel4.setText("1-8: Születési idő (ééééhhnn)");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(109, 141, 210, 20);

        jdvLabel5.setText("9: Születési vezetéknév kezdőbetűje");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(121, 170, 230, 20);

        jdvLabel6.setText("10: Születési első utónév kezdőbetűje");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(113, 199, 240, 20);

        jdvLabel7.setText("11: Anyja vezetékneve kezdőbetűje");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(113, 230, 222, 20);

        jdvLabel8.setText("12: Anyja első utóneve kezdőbetűje");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(113, 259, 224, 20);

        jdvLabel9.setText("13: Születési hely kezdőbetűje");
        panel2.add(jdvLabel9);
        jdvLabel9.setBounds(113, 289, 190, 20);

        jdvLabel10.setText("14: Férfi:1; Nő:2");
        panel2.add(jdvLabel10);
        jdvLabel10.setBounds(113, 320, 102, 20);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keres");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        // The button starts disabled and is enabled only once the text reaches 14 characters, so
        // charAt(0..13) in the handler cannot go out of range.
        jdvButtonKereses.setEnabled(false);
        jdvButtonKereses.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(60, 410, 480, 30);

        panel1.add(panel2);
        panel2.setBounds(100, 50, 600, 450);

        getContentPane().add(panel1, BorderLayout.CENTER);

        getContentPane().add(statusBar, BorderLayout.SOUTH);

        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        // Centres the 800x600 window; on a 1920x1080 screen it lands at (560, 240).
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);

    }


    /**
     * Validates the key position by position and records an error code in hiba, where a later
     * failing check overwrites an earlier one. Positions 1-8 must be digits, 9-13 capital letters,
     * and 14 must be 1 or 2; '_' is accepted everywhere. For example, "1990____ABC__1" passes,
     * since it has six wildcards.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
        int hiba = 0;
        String nevkulcs = nevkulcsTextField.getText();

        // positions 1-8: birth date digits or wildcard
        for (int i = 0; i < 8; i++) {
            if ((nevkulcs.charAt(i) < '0' || nevkulcs.charAt(i) > '9') && nevkulcs.charAt(i) != '_') {
                hiba = 1054;
            }
        }

        // positions 9-13: initials (Hungarian capitals allowed) or wildcard
        for (int i = 8; i < 13; i++) {
            // Accepts A-Z plus the listed accented capitals; any other character, such as a
            // lower-case letter, sets code 1054.
            if ((nevkulcs.charAt(i) < 'A' || nevkulcs.charAt(i) > 'Z') && nevkulcs.charAt(i) != '_'
                    && nevkulcs.charAt(i) != 'Á' && nevkulcs.charAt(i) != 'É' && nevkulcs.charAt(i) != 'Í'
                    && nevkulcs.charAt(i) != 'Ö' && nevkulcs.charAt(i) != 'Ü' && nevkulcs.charAt(i) != 'Ó'
                    && nevkulcs.charAt(i) != (new String("Ő")).charAt(0) && nevkulcs.charAt(i) != 'Ú'
                    && nevkulcs.charAt(i) != (new String("Ű")).charAt(0)) {
                hiba = 1054;
            }
        }

        // position 14: sex code or wildcard
        if (nevkulcs.charAt(13) != '1' && nevkulcs.charAt(13) != '2' && nevkulcs.charAt(13) != '_') {
            hiba = 1054;
        }

        // Counts wildcards across all 14 positions. Because this runs last, 1059 replaces a 1054
        // set earlier.
        int j = 0;
        for (int i = 0; i < 14; i++) {
            if (nevkulcs.charAt(i) == '_')
                j++;
        }
        // Seven or more wildcards are rejected even if every character is valid; "________ABCDE1"
        // has eight and yields 1059.
        if (j > 6) {
            hiba = 1059;
        }

        // On error no search runs and focus returns to the field so the user can correct the key.
        if (hiba > 0) {
            JdvMessage.errorMsg(this, hiba);
            nevkulcsTextField.requestFocus();
        } else {
            kereses();
        }

    }


    private void nevkulcsTextFieldCaretUpdate(CaretEvent evt) {
        boolean enabled;
        // The maximum length makes this true only at exactly 14 characters; deleting a character
        // disables the button again.
        enabled = (nevkulcsTextField.getText().length() >= 14);
        jdvButtonKereses.setEnabled(enabled);
    }


    /**
     * Runs the search and decides what to show from the size of the result.
     */
    public void kereses() {

        // The result is cleared first so a failed call leaves null rather than the previous list.
        azonositok = null;

        JdvMessage.showMessage(this, "Keresés folyamatban");

        try {
            azonositok = kereses.talalatiLista1(nevkulcsTextField.getText());
        } catch (JdvBfException jbe) {
            // After an exception azonositok stays null, so the 1046 message below is also shown.
            JdvMessage.errorMsg(this, jbe.toString());
        }

        // Removes the progress message whether or not the call succeeded.
        JdvMessage.clearMessage();

        if (azonositok == null || azonositok.length == 0) {
            JdvMessage.errorMsg(this, 1046);
        } else {
            // More than ten hits opens no frame; code 1047 is shown together with the element at
            // index 10.
            if (azonositok.length > 10) {
                JdvMessage.errorMsg2(this, 1047, azonositok[10]);
            } else {
                // One to ten hits open the child frame and call its setValues before showing it.
                TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
                taj101_09.setValues();
                taj101_09.setVisible(true);
            }
        }
    }

    /**
     * Only fills the field; no search starts until the button is pressed or kereses() is called.
     */
    public void setNevkulcsTextField(String nevkulcs) {
        nevkulcsTextField.setText(nevkulcs);
    }


    @Override
    public String[] getAzonositok() {
        return azonositok;
    }


    @Override
    public int getHivasiMod() {
        // Fixed call mode 1 for this frame; the remaining criteria getters return empty strings,
        // except the date, which is null.
        return 1;
    }

    @Override
    public String getTajSzam() {
        return "";
    }

    @Override
    public Date getSzuletesiDatum() {
        return null;
    }

    @Override
    public String getAnyjaUtonev1() {
        return "";
    }

    @Override
    public String getAnyjaVezeteknev() {
        return "";
    }

    @Override
    public String getViseltVezeteknev() {
        return "";
    }

    @Override
    public String getSzuletesiVezeteknev() {
        return "";
    }

    @Override
    public String getNeme() {
        return "";
    }

    @Override
    public String getSzuletesiUtonev1() {
        return "";
    }

    @Override
    public String getSzuletesiUtonev2() {
        return "";
    }

    @Override
    public String getSzuletesiHely() {
        return "";
    }

    @Override
    public String getViseltUtonev2() {
        return "";
    }

    @Override
    public String getViseltUtonev1() {
        return "";
    }

    @Override
    public String getNevkulcs() {
        return "";
    }




    private JdvPanel panel1;

    private JdvPanel panel2;

    private JdvLabel jdvLabel1;

    private JdvLabel jdvLabel2;

    private JdvTextField nevkulcsTextField;

    private JdvLabel jdvLabel3;

    private JdvLabel jdvLabel4;

    private JdvLabel jdvLabel5;

    private JdvLabel jdvLabel6;

    private JdvLabel jdvLabel7;

    private JdvLabel jdvLabel8;

    private JdvLabel jdvLabel9;

    private JdvLabel jdvLabel10;

    private JdvPanel jdvPanel1;

    private JdvButton jdvButtonKereses;

    private JdvButtonVissza jdvButtonVissza;

    private JdvButtonHelp jdvButtonHelp;

    private JdvStatusBarPanel statusBar;

}

/*
 * A frame that takes a search by names and birth date, checks the input, and may ask for retyped
 * confirmation before running the search. The Keresés button checks the three required inputs in a
 * fixed order. When ellenorzes.duplaAdatbevitel() is true, it first opens the modal TAJ101_08_8_2
 * dialog, and searches only if that dialog reports 1. kereses() calls talalatiLista6 and keeps the
 * returned array in azonosito, which decides between two error messages and opening TAJ101_09. The
 * SzemelyTalalatiListaInterface getters expose the current field text, that array, and "" for
 * criteria this form does not collect; the confirmation dialog reads them back through its parent
 * frame.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_8 extends KrtMenuModulFrame
    implements SzemelyTalalatiListaInterface
{

    private static final Category log = Category.getInstance(pelrerio.ta2.lekerdezes.client.TAJ101_08_8.class);
    /**
     * Used only for the duplaAdatbevitel() check that decides whether confirmation is required.
     */
    private AdatellenorzesClient ellenorzes;
    private SzemelyKeresesClient kereses;
    /**
     * Null until the first search that returns; replaced only when talalatiLista6 returns, so a
     * failed search leaves the previous result in place.
     */
    private String azonosito[];
    /**
     * Starts at 1 and changes only through setHivasiMod; no other code in this class reads it.
     */
    private int hivasiMode;
    public JdvPanel jdvPanel1;
    public JdvDatePanel szuletesiDate;
    public JdvStatusBarPanel statusBar;
    public JdvButtonVissza jdvButtonVissza;
    public JdvButton jdvButtonKereses;
    public JdvPanel panel2;
    public JdvButtonKilep jdvButtonKilep;
    public JdvPanel panel1;
    public JdvTextField sajatVezeteknevTextField;
    public JdvTextField sajatUtonev1TextField;
    public JdvLabel jdvLabel9;
    public JdvTextField sajatUtonev2TextField;
    public JdvLabel jdvLabel7;
    public JdvButtonHelp jdvButtonHelp;
    public JdvLabel jdvLabel6;
    public JdvButton jdvButtonMezokTorlese;
    public JdvLabel jdvLabel5;
    public JdvLabel jdvLabel1;

    /**
     * initComponents must run before setFrame and setTopic, because statusBar and jdvButtonHelp
     * are null until it creates them. The help topic matches the one set in TAJ101_08_8_2.
     */
    public TAJ101_08_8()
    {
        ellenorzes = new AdatellenorzesClient();
        kereses = new SzemelyKeresesClient();
        azonosito = null;
        hivasiMode = 1;
        initComponents();
        statusBar.setFrame("TAJ101_08_8");
        jdvButtonHelp.setTopic("TAJ101_08_8");
    }

    private void initComponents()
    {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonMezokTorlese = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        sajatVezeteknevTextField = new JdvTextField();
        sajatUtonev1TextField = new JdvTextField();
        sajatUtonev2TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvLabel9 = new JdvLabel();
        setTitle("Szem\351ly keres\351s viselt n\351v \351s sz\374let\351si d\341tum szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, "South");
        // A null layout means the setBounds calls below fix every position, so resizing the frame
        // does not reflow the fields.
        panel1.setLayout(null);
        panel2.setLayout(null);
        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("K\351rem, adja meg a keresett szem\351ly al\341bbi jellemz\u0151 adatait!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 20);
        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keres\351s");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonKeresesActionPerformed(evt);
            }

        });
        jdvPanel1.add(jdvButtonKereses);
        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mez\u0151k t\366rl\351se");
        jdvButtonMezokTorlese.setPreferredSize(new Dimension(120, 25));
        jdvButtonMezokTorlese.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonMezokTorleseActionPerformed(evt);
            }

        });
        jdvPanel1.add(jdvButtonMezokTorlese);
        jdvPanel1.add(jdvButtonVissza);
        jdvPanel1.add(jdvButtonKilep);
        jdvPanel1.add(jdvButtonHelp);
        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 410, 480, 30);
        jdvLabel5.setText("* Viselt vezet\351kneve");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(40, 120, 230, 20);
        jdvLabel6.setText("* Viselt ut\363neve1");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(320, 120, 170, 20);
        jdvLabel7.setText("* Sz\374let\351si d\341tuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 185, 116, 20);
        // These filter settings match the confirmation dialog's fields, which matters because that
        // dialog compares the two texts with exact equals().
        sajatVezeteknevTextField.setOnlyAlphabet(true);
        sajatVezeteknevTextField.setMaxNrOfChars(50);
        sajatVezeteknevTextField.setUpperCase(true);
        panel2.add(sajatVezeteknevTextField);
        sajatVezeteknevTextField.setBounds(40, 150, 220, 24);
        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(320, 150, 170, 24);
        sajatUtonev2TextField.setOnlyAlphabet(true);
        sajatUtonev2TextField.setMaxNrOfChars(25);
        sajatUtonev2TextField.setUpperCase(true);
        panel2.add(sajatUtonev2TextField);
        sajatUtonev2TextField.setBounds(550, 150, 170, 24);
        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 210, 87, 26);
        jdvLabel9.setText("Viselt ut\363neve2");
        panel2.add(jdvLabel9);
        jdvLabel9.setBounds(550, 120, 170, 20);
        panel1.add(panel2);
        panel2.setBounds(20, 50, 760, 450);
        getContentPane().add(panel1, "Center");
        pack();
        // pack() runs first, then setSize overrides the packed size with a fixed 800x600, centred
        // on screen; for example, a 1920x1080 screen gives location (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    /**
     * Clears the inputs only; azonosito keeps the last result, so getAzonositok still returns it.
     */
    private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt)
    {
        sajatVezeteknevTextField.setText("");
        sajatUtonev1TextField.setText("");
        sajatUtonev2TextField.setText("");
        szuletesiDate.clear();
    }

    /**
     * The first failing check shows its message, moves focus to that field and stops.
     * sajatUtonev2TextField is optional and never checked, which matches its label lacking the
     * leading "*". Only a compareToToday() result of exactly 1 is rejected.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt)
    {
        try
        {
            if(sajatVezeteknevTextField.isEmpty())
            {
                JdvMessage.errorMsg(this, "Viselt vezetéknév", 1006);
                sajatVezeteknevTextField.requestFocus();
            } else
            if(sajatUtonev1TextField.isEmpty())
            {
                JdvMessage.errorMsg(this, "Viselt utónév1", 1006);
                sajatUtonev1TextField.requestFocus();
            } else
            if(szuletesiDate.isEmpty())
            {
                JdvMessage.errorMsg(this, "Születési dátum", 1006);
                szuletesiDate.requestFocustoFirstField();
            } else
            if(!szuletesiDate.isValidDatum())
            {
                JdvMessage.errorMsg(this, 1038);
                szuletesiDate.requestFocustoFirstField();
            } else
            if(szuletesiDate.compareToToday() == 1)
            {
                JdvMessage.errorMsg(this, 1039);
                szuletesiDate.requestFocustoFirstField();
            } else
            if(ellenorzes.duplaAdatbevitel())
            {
                TAJ101_08_8_2 taj101_08_8_2 = (TAJ101_08_8_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_8_2", true, false);
                taj101_08_8_2.setVisible(true);
                if(taj101_08_8_2.getModalResult() == 1)
                    kereses();
            } else
            {
                kereses();
            }
        }
        catch(JdvBfException jbe)
        {
            JdvMessage.errorMsg(this, jbe.toString());
        }
    }

    /**
     * Public, so it runs both after validation and after a confirmed dialog. It assumes the date
     * panel holds a valid date, which the caller has already checked.
     */
    public void kereses()
    {
        JdvMessage.showMessage(this, "Keresés folyamatban");
        try
        {
            // An empty second given name goes to the search as null, not "". For example, ""
            // becomes null and "ANNA" stays "ANNA". getViseltUtonev2 still returns "".
            String sun2 = sajatUtonev2TextField.getText().equals("") ? null : sajatUtonev2TextField.getText();
            // getDate may throw JdvDateConvException. In that case azonosito is not reassigned and
            // the method returns after clearing the progress message.
            azonosito = kereses.talalatiLista6(8, szuletesiDate.getDate(), sajatVezeteknevTextField.getText(), sajatUtonev1TextField.getText(), sun2, null, null, null);
        }
        catch(JdvDateConvException jbe)
        {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
            return;
        }
        catch(JdvBfException jbe)
        {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this, jbe.toString());
            return;
        }
        // Clears the progress message on the success path; the error paths clear it before returning.
        JdvMessage.clearMessage();
        // Reached only when the call has assigned a fresh result.
        if(azonosito.length == 0)
            JdvMessage.errorMsg(this, 1046);
        else
        if(azonosito.length > 10)
            JdvMessage.errorMsg2(this, 1047, azonosito[10]);
        else
        {
            // The child frame is opened only for 1 to 10 results.
            TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setValues();
            taj101_09.setVisible(true);
        }
        // Focus returns to the first field after every outcome that gets this far, including both
        // error messages.
        sajatVezeteknevTextField.requestFocus();
    }

    /**
     * Returns the stored array itself, or null if no search has returned yet.
     */
    public String[] getAzonositok()
    {
        return azonosito;
    }

    /**
     * This getter and the others that return "" cover criteria this form does not collect.
     */
    public String getTajSzam()
    {
        return "";
    }

    public String getAnyjaUtonev1()
    {
        return "";
    }

    public String getAnyjaVezeteknev()
    {
        return "";
    }

    /**
     * Returns the live field text. The confirmation dialog compares against this at the moment its
     * button is pressed.
     */
    public String getViseltVezeteknev()
    {
        return sajatVezeteknevTextField.getText();
    }

    public String getSzuletesiVezeteknev()
    {
        return "";
    }

    public int getHivasiMod()
    {
        return hivasiMode;
    }

    public String getSzuletesiUtonev1()
    {
        return "";
    }

    public String getSzuletesiUtonev2()
    {
        return "";
    }

    public String getSzuletesiHely()
    {
        return "";
    }

    /**
     * Returns "" for an empty field, so the dialog's equals() check passes when both second-name
     * fields are empty.
     */
    public String getViseltUtonev2()
    {
        return sajatUtonev2TextField.getText();
    }

    public String getViseltUtonev1()
    {
        return sajatUtonev1TextField.getText();
    }

    public String getNevkulcs()
    {
        return "";
    }

    /**
     * On a conversion error it shows the message and returns null instead of throwing.
     */
    public Date getSzuletesiDatum()
    {
        Date szuletesiDatum = null;
        try
        {
            szuletesiDatum = szuletesiDate.getDate();
        }
        catch(JdvDateConvException jbe)
        {
            JdvMessage.errorMsg(this, jbe.toString());
        }
        return szuletesiDatum;
    }

    public String getNeme()
    {
        return "";
    }

    public void setHivasiMod(int hivasiMod)
    {
        hivasiMode = hivasiMod;
    }


}

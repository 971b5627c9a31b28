/*
 * Search screen that finds people by birth surname, birth given name 1, mother's surname and
 * mother's given name 1. A Keresés click validates the four fields in order. It may then show a
 * modal confirmation dialog, and it finally runs kereses, which stores the returned identifier
 * array and either reports no match, reports too many matches, or opens the TAJ101_09 result
 * window. The class also implements SzemelyTalalatiListaInterface. Its getters expose the typed
 * names, the identifier array and the call mode, while every other person attribute comes back as
 * an empty string, or null for the birth date. adatFeltoltes lets other code prefill the four
 * fields from an electronic personal data record.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.util.Date;

import org.apache.log4j.Category;

/**
 * Ez a képernyõ a személy keresési szoftver azon része, ahol a Szül_vezetéknév,
 * Szül_uno1 és Anyja vezetékneve, Anyja utóneve1 alapján keresést végezhetünk
 * az adatbázisban.
 */
public class TAJ101_07 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface 
{
    private static final Category log = Category.getInstance(TAJ101_07.class);
    
    /**
     * This validator checks each name field by category ("vezeteknev" for surnames, "utonev" for
     * given names). Its duplaAdatbevitel result decides whether the confirmation dialog is shown.
     */
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
    /**
     * Holds the result of the last successful talalatiLista4 call and is null before the first
     * search. A failed search returns early and leaves the previous array in place, which
     * getAzonositok then still returns.
     */
    private String[] azonosito = null;
    
    /**
     * Call mode, 1 by default. In this class it is only read and written through getHivasiMod and
     * setHivasiMod.
     */
    private int hivasiMode = 1;
    
    
    // A TAJ101_09 ablaknak továbbadott jelző; alapesetben false,
    // kívülről a setKabAlkalmazas metódussal állítható
    private boolean kabAlkalmazas = false;

    /** Creates new form TAJ101_07 */
    public TAJ101_07() {
        // initComponents must run first because it creates statusBar and jdvButtonHelp;
        // configuring them before that would dereference null fields.
        initComponents();
        statusBar.setFrame("TAJ101_07");
        jdvButtonHelp.setTopic("TAJ101_07");        
    }
    
    /**
     * Both panel1 and panel2 use null layouts, so positions come only from setBounds. panel2 sits
     * at (100, 50) with size 600x450 inside an 800x600 frame that is centred on screen: on a
     * 1280x1024 screen the frame's origin is ((1280-800)/2, (1024-600)/2) = (240, 212).
     */
    private void initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        szuletesiVezeteknevTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonMezokTorlese = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel4 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        szuletesiUtonev1TextField = new JdvTextField();
        anyjaVezeteknevTextField = new JdvTextField();
        anyjaUtonev1TextField = new JdvTextField();

        setTitle("Személy keresés születési név és anyja neve szerint");
        setName("TAJ101_07");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        panel1.setLayout(null);

        panel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        panel2.setLayout(null);

        jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(90, 50, 440, 19);

        jdvLabel2.setText("* Születési vezetéknév");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 140, 155, 19);

        szuletesiVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
        szuletesiVezeteknevTextField.setOnlyAlphabet(true);
        szuletesiVezeteknevTextField.setMaxNrOfChars(50);
        szuletesiVezeteknevTextField.setUpperCase(true);
        szuletesiVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(szuletesiVezeteknevTextField);
        szuletesiVezeteknevTextField.setBounds(40, 167, 170, 24);

        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(85, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jdvButtonKeresesActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonKereses);

        jdvButtonMezokTorlese.setMnemonic('T');
        jdvButtonMezokTorlese.setText("Mezők törlése");
        jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(125, 25));
        jdvButtonMezokTorlese.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                jdvButtonMezokTorleseActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonMezokTorlese);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonKilep);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(60, 410, 480, 30);

        jdvLabel4.setText("* Születési utónév1");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(320, 140, 140, 19);

        jdvLabel7.setText("* Anyja vezetékneve");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 268, 140, 19);

        jdvLabel8.setText("* Anyja utóneve1");
        panel2.add(jdvLabel8);
        jdvLabel8.setBounds(320, 268, 120, 19);

        szuletesiUtonev1TextField.setOnlyAlphabet(true);
        szuletesiUtonev1TextField.setMaxNrOfChars(25);
        szuletesiUtonev1TextField.setUpperCase(true);
        panel2.add(szuletesiUtonev1TextField);
        szuletesiUtonev1TextField.setBounds(320, 167, 170, 25);

        anyjaVezeteknevTextField.setOnlyAlphabet(true);
        anyjaVezeteknevTextField.setMaxNrOfChars(50);
        anyjaVezeteknevTextField.setUpperCase(true);
        panel2.add(anyjaVezeteknevTextField);
        anyjaVezeteknevTextField.setBounds(40, 295, 170, 25);

        anyjaUtonev1TextField.setOnlyAlphabet(true);
        anyjaUtonev1TextField.setMaxNrOfChars(25);
        anyjaUtonev1TextField.setUpperCase(true);
        panel2.add(anyjaUtonev1TextField);
        anyjaUtonev1TextField.setBounds(320, 295, 170, 25);

        panel1.add(panel2);
        panel2.setBounds(100, 50, 600, 450);

        getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Clears only the four input fields; the stored identifier array is left as it was.
     */
    private void jdvButtonMezokTorleseActionPerformed(java.awt.event.ActionEvent evt) 
    {
        szuletesiVezeteknevTextField.setText("");
        szuletesiUtonev1TextField.setText("");
        anyjaVezeteknevTextField.setText("");
        anyjaUtonev1TextField.setText("");
    }

    /**
     * The fields are checked in screen order, and each is tested for emptiness before the
     * validator sees its text. The first failure shows its message, moves focus to that field and
     * ends the click without searching. A search starts only after all eight checks pass.
     */
    private void jdvButtonKeresesActionPerformed(java.awt.event.ActionEvent evt) 
    {
        try 
        {
            if (szuletesiVezeteknevTextField.isEmpty()) 
            {
                // Empty fields use errorMsg with the label before code 1006, while failed format
                // checks use errorMsg2 with code 1037 before the label; the argument order differs
                // between the two.
                JdvMessage.errorMsg(this,"Születési vezetéknév",1006);
                szuletesiVezeteknevTextField.requestFocus();
            } 
            else if(!ellenorzes.ellenorzes("vezeteknev",szuletesiVezeteknevTextField.getText())) 
            {
                JdvMessage.errorMsg2(this,1037,"Születési vezetéknév");
                szuletesiVezeteknevTextField.requestFocus();
            } 
            else if (szuletesiUtonev1TextField.isEmpty()) 
            {
                JdvMessage.errorMsg(this,"Születési utónév1",1006);
                szuletesiUtonev1TextField.requestFocus();
            } 
            else if (!ellenorzes.ellenorzes("utonev",szuletesiUtonev1TextField.getText())) 
            {
                JdvMessage.errorMsg2(this,1037,"Születési utónév1");
                szuletesiUtonev1TextField.requestFocus();
            } 
            else if (anyjaVezeteknevTextField.isEmpty()) 
            {
                JdvMessage.errorMsg(this,"Anyja vezetékneve",1006);
                anyjaVezeteknevTextField.requestFocus();
            } 
            else if (!ellenorzes.ellenorzes("vezeteknev",anyjaVezeteknevTextField.getText())) 
            {
                JdvMessage.errorMsg2(this,1037,"Anyja vezetékneve");
                anyjaVezeteknevTextField.requestFocus();
            } 
            else if (anyjaUtonev1TextField.isEmpty()) 
            {
                JdvMessage.errorMsg(this,"Anyja utóneve1",1006);
                anyjaUtonev1TextField.requestFocus();
            } 
            else if (!ellenorzes.ellenorzes("utonev",anyjaUtonev1TextField.getText())) 
            {
                JdvMessage.errorMsg2(this,1037,"Anyja utóneve1");
                anyjaUtonev1TextField.requestFocus();
            } 
            else if (ellenorzes.duplaAdatbevitel()) 
            {
                TAJ101_07_2 taj101_07_2 = (TAJ101_07_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_07_2", true, false);
                taj101_07_2.setVisible(true);
                if (taj101_07_2.getModalResult() == 1) 
                {
                    kereses();
                }
            } 
            else 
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
     * Public, so it can run without the validation chain; it searches with whatever the four
     * fields contain at the moment of the call. The progress message is cleared on both the
     * failure path and the success path before any result message appears.
     */
    public void kereses() 
    {
        JdvMessage.showMessage(this,"Keresés folyamatban");
        try 
        {
            azonosito = kereses.talalatiLista4(szuletesiVezeteknevTextField.getText(), szuletesiUtonev1TextField.getText(), anyjaVezeteknevTextField.getText(), anyjaUtonev1TextField.getText());
        }
        catch(JdvBfException jbe) 
        {
            JdvMessage.errorMsg(this,jbe.toString());
            // Sikertelen keresésnél nincs kiértékelhető találati lista
            JdvMessage.clearMessage();
            szuletesiVezeteknevTextField.requestFocus();
            return;
        }
        JdvMessage.clearMessage();
        // The result size decides the outcome. Zero identifiers gives message 1057. More than ten
        // gives message 1047 with the eleventh element, azonosito[10], as its argument. One to
        // ten, for example exactly 10, opens the result window.
        if (azonosito.length == 0) 
        {
         JdvMessage.errorMsg(this, 1057);
        } 
        else if (azonosito.length > 10) 
        {
            JdvMessage.errorMsg2(this,1047,azonosito[10]);            
        } 
        else 
        {
            // The KAB flag is handed to the new TAJ101_09 frame before setValues and setVisible
            // are called on it.
            TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
            taj101_09.setKabAlkalmazas(kabAlkalmazas);
            taj101_09.setValues();
            taj101_09.setVisible(true);
        }        
        // Reached after every outcome except a failed search, which has already set focus itself
        // before returning.
        szuletesiVezeteknevTextField.requestFocus();
    }

    /**
     * Returns the stored array itself, not a copy, and returns null if no search has succeeded
     * yet.
     */
    public String[] getAzonositok() 
    {
        return azonosito;
    }    
    /**
     * The TAJ number is not collected on this screen, so an empty string is returned.
     */
    public String getTajSzam() 
    {
        return "";
    }    
    public String getAnyjaUtonev1() 
    {
        return anyjaUtonev1TextField.getText();
    }   
    public String getAnyjaVezeteknev() 
    {
        return anyjaVezeteknevTextField.getText();
    }    
    /**
     * This getter and the others for data this screen does not collect return an empty string, so
     * callers comparing against them see "" rather than null.
     */
    public String getViseltVezeteknev() 
    {
        return "";
    }    
    public String getSzuletesiVezeteknev() 
    {
        return szuletesiVezeteknevTextField.getText();
    }    
    public int getHivasiMod() 
    {
        return hivasiMode;
    }    
    public String getSzuletesiUtonev1() 
    {
        return szuletesiUtonev1TextField.getText();
    } 
    public String getSzuletesiUtonev2() 
    {
        return "";
    }    
    public String getSzuletesiHely() 
    {
        return "";
    }   
    public String getViseltUtonev2() 
    {
        return "";
    }   
    public String getViseltUtonev1() 
    {
        return "";
    }   
    public String getNevkulcs() 
    {
        return "";
    }    
    /**
     * Unlike the other unused attributes, the birth date comes back as null, so callers must check
     * for null before using it.
     */
    public Date getSzuletesiDatum() 
    {
        return null;
    }    
    public String getNeme() 
    {
        return "";
    }
    
    /**
     * Stores the call mode that getHivasiMod returns; no check is made on the value.
     */
    public void setHivasiMod(int hivasiMod) 
    {
        hivasiMode = hivasiMod;
    }    
    
    /**
     * Copies the four name parts from the record into the fields without validating them or
     * starting a search; the user still has to click Keresés.
     */
    public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz) 
    {
        szuletesiVezeteknevTextField.setText(esz.getSzulVezNev());
        szuletesiUtonev1TextField.setText(esz.getSzulUtoNev1());
        anyjaVezeteknevTextField.setText(esz.getAnyjaVezNev());
        anyjaUtonev1TextField.setText(esz.getAnyjaUtoNev1());
    }
    
    /**
     * Megadja a TAJ101_09 ablaknak továbbadott KAB jelzőt.
     * @return a jelző értéke
     */
    public boolean isKabAlkalmazas()
    {
        return kabAlkalmazas;
    }
    
    /**
     * Beállítja a TAJ101_09 ablaknak továbbadott KAB jelzőt.
     * @param kabAlkalmazas a jelző új értéke
     */
    public void setKabAlkalmazas(boolean kabAlkalmazas)
    {
        this.kabAlkalmazas = kabAlkalmazas;
    }
    
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvTextField szuletesiUtonev1TextField;
    private JdvTextField szuletesiVezeteknevTextField;
    private JdvTextField anyjaVezeteknevTextField;
    private JdvTextField anyjaUtonev1TextField;
    private JdvPanel panel1;
    private JdvPanel panel2;
    private JdvLabel jdvLabel1;
    private JdvPanel jdvPanel1;
    private JdvButton jdvButtonKereses;
    private JdvButton jdvButtonMezokTorlese;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButtonHelp jdvButtonHelp;
    private JdvStatusBarPanel statusBar;

}

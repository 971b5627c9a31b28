/*
 * Searches by a range of TAJ numbers taken from two numeric fields of up to 8 digits, a start and
 * an end. The search button is enabled only while the first field holds at least two characters.
 * On a search, the input must pass these checks in order: both fields non-empty, start not above
 * end, and end not above the value returned by ellenorzes.legnagyobbTajszam. A failed check shows
 * a JdvMessage error. Once the start and end checks pass, the values are zero-padded to 8
 * characters into taj1 and taj2, which getTaj1 and getTaj2 expose. When every check passes,
 * kereses opens URF02_1_5.
 */
package pelrerio.ta2.monitorozas.client;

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
import pelrerio.ta2.lekerdezes.client.AdatellenorzesClient;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class URF02_1_1 extends KrtMenuModulFrame {

    private static final Category log = Category.getInstance(URF02_1_1.class);

    private TajSzamClient tajszam = new TajSzamClient();
    private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
    /**
     * Empty until a search gets past the start-and-end comparison. They are set before the
     * upper-limit check, so a search rejected by that check still leaves the padded values here.
     */
    private String taj1 = "";
    private String taj2 = "";
    private int hivasiMode=1;

    private JdvButtonHelp jdvButtonHelp;
    private JdvButton jdvButtonKereses;
    private JdvButtonKilep jdvButtonKilep;
    private JdvButtonVissza jdvButtonVissza;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvPanel jdvPanel1;
    private JdvPanel panel1;
    private JdvPanel panel2;
    private JdvStatusBarPanel statusBar;
    private JdvTextField tajTextField1;
    private JdvTextField tajTextField2;
    
    public URF02_1_1() {
        initComponents();
        statusBar.setFrame("URF02_1_1");
        jdvButtonHelp.setTopic("URF02_1_1");
    }
    
    private void  initComponents() {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel2 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        tajTextField1 = new JdvTextField();
        tajTextField2 = new JdvTextField();
        jdvLabel5 = new JdvLabel();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel1 = new JdvLabel();
        jdvLabel3 = new JdvLabel();

        setTitle("Személy keresés TAJ szám szerint");
        setName("__NAME__");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
        
        panel1.setLayout(null);
        
        
        panel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        panel2.setLayout(null);
        jdvLabel2.setText("adja meg a TAJ szám tartományt");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(190, 70, 240, 19);
        
        jdvLabel4.setText("TAJ szám (CDV nélkül) xxxxxxxx-ig(8 karakter)");
        panel2.add(jdvLabel4);
        jdvLabel4.setBounds(110, 200, 300, 19);
        
        
        // Digits only and at most 8 of them keep the later new Integer parse from failing: the
        // largest input, 99999999, is well below Integer.MAX_VALUE.
        tajTextField1.setMaxNrOfChars(8);
        tajTextField1.setMinimumSize(new Dimension(300, 24));
        tajTextField1.setOnlyNumber(true);
        tajTextField1.setPreferredSize(new Dimension(300, 24));
        // Only the first field has a caret listener, so whether the search button is enabled never
        // depends on the second field.
        tajTextField1.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                tajTextField1CaretUpdate(evt);
            }
        });
        
        panel2.add(tajTextField1);
        tajTextField1.setBounds(110, 150, 70, 24);
        
        tajTextField2.setMaxNrOfChars(8);
        tajTextField2.setMinimumSize(new Dimension(300, 24));
        tajTextField2.setOnlyNumber(true);
        tajTextField2.setPreferredSize(new Dimension(300, 24));
        panel2.add(tajTextField2);
        tajTextField2.setBounds(110, 230, 70, 24);
        
        jdvLabel5.setText("A kitöltendő mezőkben a vezető nullákat nem kell megadni.");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(110, 300, 380, 19);
        
        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresést indít");
        // Starts disabled; tajTextField1CaretUpdate enables it once the first field holds two or
        // more characters.
        jdvButtonKereses.setEnabled(false);
        jdvButtonKereses.setPreferredSize(new Dimension(120, 25));
        jdvButtonKereses.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonKeresesActionPerformed(evt);
            }
        });
        
        jdvPanel1.add(jdvButtonKereses);
        
        jdvPanel1.add(jdvButtonVissza);
        
        jdvPanel1.add(jdvButtonKilep);
        
        jdvPanel1.add(jdvButtonHelp);
        
        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(60, 410, 480, 30);
        
        jdvLabel1.setText("A TAJ nyilvántartás személyi és lakcím adat rekordjainak kijelöléséhez");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(60, 50, 500, 19);
        
        jdvLabel3.setText("TAJ szám (CDV nélkül) xxxxxxxx-tól(8 karakter)");
        panel2.add(jdvLabel3);
        jdvLabel3.setBounds(110, 120, 300, 19);
        
        panel1.add(panel2);
        panel2.setBounds(100, 50, 600, 450);
        
        getContentPane().add(panel1, java.awt.BorderLayout.CENTER);
        
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Sets position and size in one call, centring an 800x600 window without calling pack.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
        
    } // initComponents
    
    private void tajTextField1CaretUpdate(CaretEvent evt) {
        // An empty field or a single digit disables the button; e.g. "5" disables it and "12"
        // enables it.
        if (tajTextField1.getText().length() < 2) {
            jdvButtonKereses.setEnabled(false);
        }
        else {
            jdvButtonKereses.setEnabled(true);
        }
    }
    
    public String getTaj1() {
        return taj1;
    }
    
    public String getTaj2() {
        return taj2;
    }
    
    private void jdvButtonKeresesActionPerformed(ActionEvent evt) {
        boolean ok = true;
        
        /**
         * ellenörzük a bevitt adatokat
         */
        if (tajTextField1.getText().equals("")) {
            // The same message code is used for both empty-field cases. Here ok is cleared and
            // focus later returns to the first field, while an empty second field focuses that
            // field and returns at once.
            JdvMessage.errorMsg(this, 1073);
            ok = false;
        }
        else if (tajTextField2.getText().equals("")) {
            JdvMessage.errorMsg(this, 1073);
            tajTextField2.requestFocusInWindow();
            return;
        }
        else {
            // Parsing drops leading zeros, so "00012" becomes 12; the comparison below is numeric,
            // so "9" correctly counts as below "10". Equal start and end are accepted.
            Integer tajTol = new Integer(tajTextField1.getText());
            Integer tajIg = new Integer(tajTextField2.getText());
            
            if (!(tajTextField2.getText().equals("")) &&
                ((tajTol.intValue() > tajIg.intValue()))) {
                JdvMessage.errorMsg(this, 1074);
                ok = false;
            }
            else {
                taj1 = tajTextField1.getText();
                taj2 = tajTextField2.getText();

                /**
                 * elvégezzük a szükséges hosszra vonatkozó elömet tétek beszúrását
                 */
                while (tajTextField1.getMaxNrOfChars() > taj1.length()) {
                    taj1 = "0" + taj1;
                }

                while (tajTextField2.getMaxNrOfChars() > taj2.length()) {
                    taj2 = "0" + taj2;
                }
                
                try {
                    
                    /**
                     * ellenörzük, hogy nincs-e nagyobb szám a meglévö TAj számoknál
                     */
                    Integer i = new Integer(taj2);
                    // Only the padded end value is checked against the upper limit, since the
                    // start was already shown not to exceed it.
                    if (ellenorzes.legnagyobbTajszam() < i.intValue()) {
                        JdvMessage.errorMsg(this, 1075);
                        ok = false;
                    }
                    
                }
                catch (JdvBfException jbe) {
                    // A failing backend call shows the exception text and blocks the search, just
                    // like a failed check.
                    JdvMessage.errorMsg(this, jbe.toString());
                    ok = false;
                }
            }
        }
        
        // Every failure that reaches here puts focus back in the first field; only the
        // empty-second-field case has already returned with focus on the second field.
        if (!ok) {
            tajTextField1.requestFocus();
        }
        else {
            kereses();
        }
    }
    
    
    /**
     * Shows the result frame first and then calls setValues on it with no arguments; focus then
     * returns to the start field for the next search.
     */
    public void kereses() {
        URF02_1_5 urf02_1_5 = (URF02_1_5)createChildFrame("pelrerio.ta2.monitorozas.client.URF02_1_5");
        urf02_1_5.setVisible(true);
        urf02_1_5.setValues();
        tajTextField1.requestFocus();
    }
    
    public void setHivasiMod(int hivasiMod){
        hivasiMode = hivasiMod;
    }
}

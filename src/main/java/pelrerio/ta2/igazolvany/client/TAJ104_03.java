/*
 * Shows a dialog that collects a person's name, birthplace, birth date and address. The
 * constructor builds the widgets, then hides parts of the CimPanel and blanks its address fields.
 * Pressing Rendben validates the input. On success it copies the values into the nev, szulhely,
 * szuldat and lakcim fields and closes the dialog; on failure it shows an error and stays open.
 * Callers read the results through the getters once the dialog has closed. getIrsz, getTelepnev,
 * getKozter and getHazsz read the CimPanel widgets directly rather than the stored lakcim string.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.gui.CimPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class TAJ104_03 extends JdvDialog
{
    private static final Category log = Category.getInstance(TAJ104_03.class);

    /**
     * Results of the dialog; they stay null until Rendben succeeds or a setter assigns them, and
     * Mégsem leaves them as they were.
     */
    private String nev, szulhely, lakcim;
    private JdvDate szuldat;
    
    private JdvPanel buttonPanel, dataPanel, foPanel;
    private JdvLabel jdvLabel10, jdvLabel11, jdvLabel12, jdvLabel7, jdvLabel8, jdvLabel9;
    private CimPanel lakcimPanel;
    private JdvButton megsemButton, rendbenButton;
    private JdvTextField nevTextField, szulhelyTextField;
    private JdvDatePanel szulidoDatePanel;

    public TAJ104_03()
    {
        // Delegates with a new Frame as parent and modal set to true.
        this(new Frame(), true);
    
    }

    public TAJ104_03(Frame parent, boolean modal)
    {
       
        initComponents();

               
        // Hides the CimPanel's three sub-panels and its date so that only the plain address fields
        // show; this must follow initComponents, which creates lakcimPanel.
        lakcimPanel.kijelentPanel.setVisible(false);                   
        lakcimPanel.bejelentPanel.setVisible(false);                   
        lakcimPanel.fiktivPanel.setVisible(false);                 
        lakcimPanel.datumotElrejt();
        // Blanks every address text field so the dialog always opens empty.
        lakcimPanel.irSzamTextField.setText("");
        lakcimPanel.kozterTextField.setText("");
        lakcimPanel.hazSzamTextField.setText("");
        lakcimPanel.emeletTextField.setText("");
        lakcimPanel.epuletTextField.setText("");
        lakcimPanel.ajtoTextField.setText("");
        lakcimPanel.lepcsohazTextField.setText("");        
        lakcimPanel.fillComboBoxes(false);
    }

    private void initComponents()
    {
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        szulidoDatePanel = new JdvDatePanel();
        nevTextField = new JdvTextField();
        szulhelyTextField = new JdvTextField();
        lakcimPanel = new CimPanel();
        jdvLabel11 = new JdvLabel();
        jdvLabel12 = new JdvLabel();
        buttonPanel = new JdvPanel();
        rendbenButton = new JdvButton();
        megsemButton = new JdvButton();

        setTitle("Érintett személy adatai");
        setName("TAJ104_02");
        foPanel.setLayout(new BorderLayout());

        // With a null layout every child needs an explicit setBounds call; the coordinates are
        // pixels inside the 807x435 dialog.
        dataPanel.setLayout(null);

        jdvLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel7.setText("Név:");
        dataPanel.add(jdvLabel7);
        jdvLabel7.setBounds(20, 90, 60, 30);

        jdvLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel8.setText("Születési idő:");
        dataPanel.add(jdvLabel8);
        jdvLabel8.setBounds(480, 130, 90, 40);

        jdvLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel9.setText("Kérem adja meg a tájékoztató nyomtatásához szükséges adatokat");
        jdvLabel9.setFont(new Font("SansSerif", Font.BOLD, 14));
        dataPanel.add(jdvLabel9);
        // The heading spans the full 800 px width, so CENTER alignment centres the text across the
        // dialog.
        jdvLabel9.setBounds(0, 20, 800, 19);

        jdvLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel10.setText("Születési hely:");
        dataPanel.add(jdvLabel10);
        jdvLabel10.setBounds(20, 130, 100, 40);
        dataPanel.add(szulidoDatePanel);
        szulidoDatePanel.setBounds(570, 140, 89, 26);
        dataPanel.add(nevTextField);
        nevTextField.setBounds(120, 90, 330, 25);
        dataPanel.add(szulhelyTextField);
        szulhelyTextField.setBounds(120, 140, 330, 25);
        dataPanel.add(lakcimPanel);
        lakcimPanel.setBounds(10, 210, 750, 94);

        jdvLabel11.setText("Azonosító adatok");
        jdvLabel11.setFont(new Font("SansSerif", Font.BOLD, 14));
        dataPanel.add(jdvLabel11);
        jdvLabel11.setBounds(10, 60, 150, 19);

        jdvLabel12.setText("Lakcím");
        jdvLabel12.setFont(new Font("SansSerif", Font.BOLD, 14));
        dataPanel.add(jdvLabel12);
        jdvLabel12.setBounds(10, 180, 48, 19);

        foPanel.add(dataPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(600, 45));
        rendbenButton.setMnemonic('R');
        rendbenButton.setText("Rendben");
        rendbenButton.setPreferredSize(new Dimension(80, 25));
        rendbenButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    rendbenButtonActionPerformed(evt);
                }
            });

        buttonPanel.add(rendbenButton);

        // The Mégsem button closes the dialog without copying the fields.
        megsemButton.setText("Mégsem");
        megsemButton.setPreferredSize(new Dimension(90, 25));
        megsemButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    closeDialog();
                }
            });
        buttonPanel.add(megsemButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on screen, e.g. on 1920x1080 the dialog is placed at x = (1920-807)/2
        // = 556 and y = (1080-435)/2 = 322.
        setBounds((screenSize.width-807)/2, (screenSize.height-435)/2, 807, 435);
    }

    /**
     * Runs when Rendben is pressed; the result fields change only if validFrame passes.
     */
    private void rendbenButtonActionPerformed(ActionEvent evt)
    {
        if (!validFrame())
        {
            JdvMessage.errorMsg(this,
            "Az adatok kitöltöttsége nem megfelelő, kérem pótolja a hiányzó adatokat");
            // Returning here keeps the dialog open and leaves every result field untouched.
            return;
        }
        nev = nevTextField.getText();
        szulhely = szulhelyTextField.getText();
        // If getDate throws, the trace is printed and szuldat keeps its earlier value (null on
        // first use), but the other fields are still copied and the dialog still closes.
        try 
        {
            szuldat = szulidoDatePanel.getDate();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Joins the address parts with fixed separators: the values P, T, K, J, H, E, L, F, A give
        // "P T, K J H. E. L. F/A.". The separators stay even when a part is empty, so an empty
        // building part gives "H. . L.".
        lakcim = lakcimPanel.irSzamTextField.getText() + " "
                + lakcimPanel.helysegComboBox.getText() + ", "
                + lakcimPanel.kozterTextField.getText() + " "
                + lakcimPanel.kozterJellegComboBox.getText() + " "
                + lakcimPanel.hazSzamTextField.getText() + ". "
                + lakcimPanel.epuletTextField.getText() + ". " 
                + lakcimPanel.lepcsohazTextField.getText() + ". " 
                + lakcimPanel.emeletTextField.getText() + "/" 
                + lakcimPanel.ajtoTextField.getText()+".";

        
        closeDialog();
    }
    /**
     * Of the address fields only the postal code is checked; every other address part may be
     * empty. It prints FALSE!!! or TRUE!!! to standard output.
     */
    private boolean validFrame()
    {
        if ( "".equals(nevTextField.getText()) ||
             "".equals(szulhelyTextField.getText()) ||
             "".equals(lakcimPanel.irSzamTextField.getText()) ||
             !szulidoDatePanel.isValidDatum()
           )
        {
            System.out.println("FALSE!!!");
            return false;
        }
        else
        {
            System.out.println("TRUE!!!");
            return true;
        }
    }
    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void setValues()
    {
    }

    public String getLakcim()
    {
        return lakcim;
    }

    public void setLakcim(String lakcim)
    {
        this.lakcim = lakcim;
    }

    public String getNev()
    {
        return nev;
    }

    public void setNev(String nev)
    {
        this.nev = nev;
    }

    public JdvDate getSzuldat()
    {
        return szuldat;
    }

    public void setSzuldat(JdvDate szuldat)
    {
        this.szuldat = szuldat;
    }

    public String getSzulhely()
    {
        return szulhely;
    }

    public void setSzulhely(String szulhely)
    {
        this.szulhely = szulhely;
    }

    /**
     * These getters read the widgets' current text, not the stored lakcim, so they reflect what is
     * on screen even after Mégsem.
     */
    public String getIrsz()
    {
        return lakcimPanel.irSzamTextField.getText();
    }

    public String getTelepnev()
    {
        return lakcimPanel.helysegComboBox.getText();
    }

    public String getKozter()
    {
        return lakcimPanel.kozterTextField.getText()+" "+lakcimPanel.kozterJellegComboBox.getText();
    }

    public String getHazsz()
    {
        // Uses the same separators as the middle part of lakcim but adds no trailing dot, e.g. "H.
        // E. L. F/A".
        return lakcimPanel.hazSzamTextField.getText()+". "+
                lakcimPanel.epuletTextField.getText()+". " +
                lakcimPanel.lepcsohazTextField.getText()+". " +
                lakcimPanel.emeletTextField.getText()+"/" +
                lakcimPanel.ajtoTextField.getText();
    }
}

/*
 * A modal dialog that makes the user retype the search inputs and accepts them only if they match
 * the parent frame's values exactly. Its Keresés button reads those values through the
 * SzemelyTalalatiListaInterface getters of getParentFrame(). It compares them in a fixed order:
 * the surname field, the first and second given-name fields, then the date. The first mismatch
 * shows message 1045 with that field's caption and focuses it. A full match sets modalResult to 1
 * and closes the dialog, and the opener reads that value after setVisible returns. If the parent
 * frame does not implement the interface, the button does nothing.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_08_8_2 extends JdvDialog
{

    private static final Category log = Category.getInstance(pelrerio.ta2.lekerdezes.client.TAJ101_08_8_2.class);
    /**
     * Stays 0 until a full match sets it to 1; nothing sets it back.
     */
    private int modalResult;
    public JdvPanel jdvPanel1;
    public JdvDatePanel szuletesiDate;
    public JdvButtonVissza jdvButtonVissza;
    public JdvButton jdvButtonKereses;
    public JdvPanel panel2;
    public JdvTextField sajatVezeteknevTextField;
    public JdvTextField sajatUtonev1TextField;
    public JdvLabel jdvLabel9;
    public JdvTextField sajatUtonev2TextField;
    public JdvLabel jdvLabel7;
    public JdvButtonHelp jdvButtonHelp;
    public JdvLabel jdvLabel6;
    public JdvLabel jdvLabel5;
    public JdvLabel jdvLabel1;

    public TAJ101_08_8_2()
    {
        // Uses a new, unowned Frame as parent and makes the dialog modal.
        this(new Frame(), true);
    }

    /**
     * initComponents must run before setTopic because it creates jdvButtonHelp. The topic is the
     * same as the opening frame's.
     */
    public TAJ101_08_8_2(Frame parent, boolean modal)
    {
        super(parent, modal);
        modalResult = 0;
        initComponents();
        jdvButtonHelp.setTopic("TAJ101_08_8");
    }

    private void initComponents()
    {
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        sajatVezeteknevTextField = new JdvTextField();
        sajatUtonev1TextField = new JdvTextField();
        sajatUtonev2TextField = new JdvTextField();
        szuletesiDate = new JdvDatePanel();
        jdvLabel9 = new JdvLabel();
        setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
        setName("__NAME__");
        // Absolute positioning: setBounds alone places each component.
        panel2.setLayout(null);
        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("Megerősítésül kérem, adja meg a jellemző adatokat!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 420, 20);
        jdvButtonKereses.setMnemonic('R');
        jdvButtonKereses.setText("Keresés");
        jdvButtonKereses.setPreferredSize(new Dimension(80, 25));
        jdvButtonKereses.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonKeresesActionPerformed(evt);
            }

        });
        jdvPanel1.add(jdvButtonKereses);
        jdvPanel1.add(jdvButtonVissza);
        jdvPanel1.add(jdvButtonHelp);
        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(140, 340, 480, 30);
        jdvLabel5.setText("* Viselt vezetékneve");
        panel2.add(jdvLabel5);
        jdvLabel5.setBounds(40, 100, 230, 20);
        jdvLabel6.setText("* Viselt utóneve1");
        panel2.add(jdvLabel6);
        jdvLabel6.setBounds(320, 100, 160, 20);
        jdvLabel7.setText("* Születési dátuma");
        panel2.add(jdvLabel7);
        jdvLabel7.setBounds(40, 165, 116, 20);
        // Set up like the parent frame's fields, so both texts are shaped by the same letter-only,
        // uppercase and length rules before equals() compares them.
        sajatVezeteknevTextField.setOnlyAlphabet(true);
        sajatVezeteknevTextField.setMaxNrOfChars(50);
        sajatVezeteknevTextField.setUpperCase(true);
        panel2.add(sajatVezeteknevTextField);
        sajatVezeteknevTextField.setBounds(40, 130, 220, 24);
        sajatUtonev1TextField.setOnlyAlphabet(true);
        sajatUtonev1TextField.setMaxNrOfChars(25);
        sajatUtonev1TextField.setUpperCase(true);
        panel2.add(sajatUtonev1TextField);
        sajatUtonev1TextField.setBounds(320, 130, 170, 24);
        sajatUtonev2TextField.setOnlyAlphabet(true);
        sajatUtonev2TextField.setMaxNrOfChars(25);
        sajatUtonev2TextField.setUpperCase(true);
        panel2.add(sajatUtonev2TextField);
        sajatUtonev2TextField.setBounds(550, 130, 170, 24);
        panel2.add(szuletesiDate);
        szuletesiDate.setBounds(40, 190, 87, 26);
        jdvLabel9.setText("Viselt utóneve2");
        panel2.add(jdvLabel9);
        jdvLabel9.setBounds(550, 100, 170, 20);
        getContentPane().add(panel2, "Center");
        pack();
        // The fixed 768x411 size replaces the packed size and is centred using integer division;
        // for example, a 1920x1080 screen gives (576, 334).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(768, 411));
        setLocation((screenSize.width - 768) / 2, (screenSize.height - 411) / 2);
    }

    /**
     * The name checks are exact, case-sensitive String.equals calls on the two getText() values.
     * An empty optional second name therefore matches only an empty one.
     */
    private void jdvButtonKeresesActionPerformed(ActionEvent evt)
    {
        if(getParentFrame() instanceof SzemelyTalalatiListaInterface)
        {
            SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)getParentFrame();
            if(!sajatVezeteknevTextField.getText().equals(sz.getViseltVezeteknev()))
            {
                JdvMessage.errorMsg(this, 1045, "Viselt vezetéknév");
                sajatVezeteknevTextField.requestFocus();
            } else
            if(!sajatUtonev1TextField.getText().equals(sz.getViseltUtonev1()))
            {
                JdvMessage.errorMsg(this, 1045, "Viselt utónév");
                sajatUtonev1TextField.requestFocus();
            } else
            if(!sajatUtonev2TextField.getText().equals(sz.getViseltUtonev2()))
            {
                JdvMessage.errorMsg(this, 1045, "Viselt utónév2");
                sajatUtonev2TextField.requestFocus();
            } else
            if(szuletesiDate.isEmpty() || !szuletesiDate.isValidDatum() || szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0)
            {
                JdvMessage.errorMsg(this, 1045, "Születési dátum");
                szuletesiDate.requestFocustoFirstField();
            } else
            {
                // The result is set before closeDialog so the opener sees 1 when its setVisible
                // call returns.
                modalResult = 1;
                closeDialog();
            }
        }
    }

    /**
     * Returns 1 only after a full match in this dialog; otherwise 0.
     */
    public int getModalResult()
    {
        return modalResult;
    }


}

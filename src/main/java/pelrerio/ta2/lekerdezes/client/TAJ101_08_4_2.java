/*
 * Shows a modal confirmation form where the user re-enters a person's married name, own names and
 * birth date, then checks them against the values the parent frame already holds. The check only
 * runs when getParentFrame() is a SzemelyTalalatiListaInterface, and it reads all expected values
 * from that interface. The fields are compared one by one in a fixed order, and the first mismatch
 * shows message 1045 with that field's label and moves focus to it. Only when every field matches
 * is modalResult set to 1 and the dialog closed. The caller reads that value through
 * getModalResult after the dialog closes.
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
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Megerősítés - Személy keresés viselt név és születési dátum szerint
 */
public class TAJ101_08_4_2 extends JdvDialog
{
  private static final Category log = Category.getInstance(TAJ101_08_4_2.class);

  private int modalResult = 0;             // 1, ha minden megadott adat egyezik, különben 0

  private JdvPanel jdvPanel1;
  private JdvDatePanel szuletesiDate;
  private JdvTextField ferjUtonev1TextField;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvTextField ferjUtonev2TextField;
  private JdvPanel panel2;
  private JdvTextField sajatVezeteknevTextField;
  private JdvTextField ferjVezeteknevTextField;
  private JdvTextField sajatUtonev1TextField;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvButtonHelp jdvButtonHelp;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;


  /**
   * Creates new form with default parent frame (modal).
   */
  public TAJ101_08_4_2()
  {
    // A plain Frame does not implement SzemelyTalalatiListaInterface, so if getParentFrame()
    // returns this frame, pressing Keresés does nothing.
    this(new Frame(), true);
  }

  /** Creates new form */
  public TAJ101_08_4_2(Frame parent, boolean modal)
  {
    super(parent, modal);
    initComponents();

    // This must come after initComponents(), because jdvButtonHelp is created there and is still
    // null before that call.
    jdvButtonHelp.setTopic("TAJ101_08_4");
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {                          
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    ferjVezeteknevTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    ferjUtonev1TextField = new JdvTextField();
    ferjUtonev2TextField = new JdvTextField();
    sajatVezeteknevTextField = new JdvTextField();
    sajatUtonev1TextField = new JdvTextField();
    szuletesiDate = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();
    
    setTitle("Megerősítés - Személy keresés viselt név és születési dátum szerint");
    setName("__NAME__");
    // With a null layout, every child keeps the position and size given by its own setBounds call
    // below, and preferred or minimum sizes play no part in placement.
    panel2.setLayout(null);

    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    jdvLabel1.setText("Megerősítésül kérem, adja meg a jellemző adatokat!");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(170, 50, 420, 17);

    jdvLabel2.setText("* Férj vezetékneve");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40, 140, 117, 20);

    ferjVezeteknevTextField.setPreferredSize(new java.awt.Dimension(407, 24));
    ferjVezeteknevTextField.setOnlyAlphabet(true);
    ferjVezeteknevTextField.setMaxNrOfChars(50);
    ferjVezeteknevTextField.setUpperCase(true);
    ferjVezeteknevTextField.setMinimumSize(new java.awt.Dimension(300, 24));
    panel2.add(ferjVezeteknevTextField);
    ferjVezeteknevTextField.setBounds(40, 167, 220, 24);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
    jdvButtonKereses.addActionListener(new ActionListener()
    {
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

    jdvLabel4.setText("* Férj utóneve1");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(320, 140, 97, 20);

    jdvLabel5.setText("* Saját (születési) vezetéknév");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40, 206, 230, 20);

    jdvLabel6.setText("* Saját utónév1");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320, 206, 240, 20);

    jdvLabel7.setText("* Születési dátuma");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 268, 116, 20);

    jdvLabel8.setText("Férj utóneve2");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(550, 140, 88, 20);

    ferjUtonev1TextField.setOnlyAlphabet(true);
    ferjUtonev1TextField.setMaxNrOfChars(25);
    ferjUtonev1TextField.setUpperCase(true);

    panel2.add(ferjUtonev1TextField);
    ferjUtonev1TextField.setBounds(320, 167, 170, 24);

    ferjUtonev2TextField.setOnlyAlphabet(true);
    ferjUtonev2TextField.setMaxNrOfChars(25);
    ferjUtonev2TextField.setUpperCase(true);

    panel2.add(ferjUtonev2TextField);
    ferjUtonev2TextField.setBounds(550, 167, 170, 24);

    sajatVezeteknevTextField.setOnlyAlphabet(true);
    sajatVezeteknevTextField.setMaxNrOfChars(50);
    sajatVezeteknevTextField.setUpperCase(true);
    panel2.add(sajatVezeteknevTextField);
    sajatVezeteknevTextField.setBounds(40, 233, 220, 24);

    sajatUtonev1TextField.setOnlyAlphabet(true);
    sajatUtonev1TextField.setMaxNrOfChars(25);
    sajatUtonev1TextField.setUpperCase(true);

    panel2.add(sajatUtonev1TextField);
    sajatUtonev1TextField.setBounds(320, 233, 170, 24);

    
    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 295, 87, 26);

    jdvLabel3.setText("né");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(720, 169, 16, 20);

    

    getContentPane().add(panel2, java.awt.BorderLayout.CENTER);

    // pack() sizes the window from panel2's 600x450 preferred size, but setSize right below
    // replaces that with a fixed 768x411.
    pack();
    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension screenSize = kit.getScreenSize();
    // The window is centred with integer division. On a 1280x1024 screen, x = (1280-768)/2 = 256
    // and y = (1024-411)/2 = 306.
    this.setSize(new Dimension(768, 411));
    this.setLocation((screenSize.width - 768)/2, (screenSize.height - 411)/2);
  }
                 

  /**
   * Only one error is reported per click, because the else-if chain stops at the first failing
   * field. All name fields are checked before the date. If the parent frame is not a
   * SzemelyTalalatiListaInterface, the method returns without any message.
   */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt)
  { 
    // A megadott adatokat összevetjük a hívó ablak adataival
    if(this.getParentFrame() instanceof SzemelyTalalatiListaInterface)
    {
      SzemelyTalalatiListaInterface sz = (SzemelyTalalatiListaInterface)this.getParentFrame();
      // String.equals is exact and case-sensitive, so an empty field matches only when the parent
      // also returns an empty string. For example, if Férj utóneve2 is left blank and
      // getViseltUtonev2() returns "", the check passes.
      if(!this.ferjVezeteknevTextField.getText().equals(sz.getViseltVezeteknev()))
      {
        JdvMessage.errorMsg(this,1045,"Férj vezetékneve");
        ferjVezeteknevTextField.requestFocus();
      }
      else if(!this.ferjUtonev1TextField.getText().equals(sz.getViseltUtonev1()))
      {
        JdvMessage.errorMsg(this,1045,"Férj utóneve1");
        ferjUtonev1TextField.requestFocus();
      }  
      else if(!this.ferjUtonev2TextField.getText().equals(sz.getViseltUtonev2()))
      {
        JdvMessage.errorMsg(this,1045,"Férj utóneve2");
        ferjUtonev2TextField.requestFocus();
      }

      else if(!this.sajatVezeteknevTextField.getText().equals(sz.getSzuletesiVezeteknev()))
      {
        JdvMessage.errorMsg(this,1045,"Saját vezetéknév");
        sajatVezeteknevTextField.requestFocus();
      }
      else if(!this.sajatUtonev1TextField.getText().equals(sz.getSzuletesiUtonev1()))
      {
        JdvMessage.errorMsg(this,1045,"saját utónév");
        sajatUtonev1TextField.requestFocus();
      }
    
      else
      {
        // The || chain short-circuits, so isValidDatum and compareToJdvDate are not called on an
        // empty date panel. Any non-zero comparison result, whether earlier or later, counts as a
        // mismatch.
        if(this.szuletesiDate.isEmpty() || !this.szuletesiDate.isValidDatum() ||
            this.szuletesiDate.compareToJdvDate(new JdvDate(sz.getSzuletesiDatum())) != 0)
        {
          JdvMessage.errorMsg(this,1045,"Születési dátum"); 
          szuletesiDate.requestFocustoFirstField();
        }
        else
        {
          // modalResult is set before closeDialog(), so a caller that reads getModalResult() once
          // the modal dialog returns sees 1.
          modalResult = 1;
          closeDialog();
        }
      }
    }
  }                                              

  
  /**
   * Returns 0 when the dialog was closed without every check passing, for example through Vissza,
   * and 1 only after a full match.
   */
  public int getModalResult()
  {
    return modalResult;
  }

}

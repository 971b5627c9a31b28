/*
 * Collects a married surname, the person's own earlier surname, first given name and birth date,
 * then runs a person search on them. Pressing Keresés validates the inputs in a fixed order: each
 * field must be non-empty and pass AdatellenorzesClient.ellenorzes, and the date must be filled,
 * valid and not later than today. When ellenorzes.duplaAdatbevitel() is true, a TAJ101_08_5_2
 * dialog must return modal result 1 before the search runs. kereses() stores the returned
 * identifiers in azonosito and either reports an error or opens the TAJ101_09 result frame. The
 * SzemelyTalalatiListaInterface getters expose the entered values, azonosito and hivasiMode;
 * several of them return an empty string.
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
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 *  Személy keresés viselt név és születési dátum szerint
 */
public class TAJ101_08_5 extends KrtMenuModulFrame implements SzemelyTalalatiListaInterface
{
  private static final Category log = Category.getInstance(TAJ101_08_5.class);

  /**
   * The same client validates single fields and also decides whether the extra confirmation dialog
   * is needed.
   */
  private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();
  /**
   * This field and the method kereses() share a name; Java keeps fields and methods apart, so
   * kereses.talalatiLista5 below uses this client.
   */
  private SzemelyKeresesClient kereses = new SzemelyKeresesClient();
  /**
   * Stays null until a search succeeds, so getAzonositok() can return null. After a failed search
   * it keeps the previous result.
   */
  private String[] azonosito = null;
  /**
   * Defaults to 1. This file only stores and returns it, through setHivasiMod and getHivasiMod.
   */
  private int hivasiMode = 1;

  private JdvPanel jdvPanel1;
  private JdvDatePanel szuletesiDate;
  private JdvStatusBarPanel statusBar;
  private JdvButtonVissza jdvButtonVissza;
  private JdvButton jdvButtonKereses;
  private JdvPanel panel2;
  private JdvButtonKilep jdvButtonKilep;
  private JdvPanel panel1;
  private JdvTextField sajatVezeteknevTextField;
  private JdvTextField ferjVezeteknevTextField;
  private JdvTextField sajatUtonev1TextField;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonMezokTorlese;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel1;


  /** Creates new form TAJ101_08_5 */
  public TAJ101_08_5()
  {
    initComponents();
    // Must follow initComponents(), which creates statusBar and jdvButtonHelp.
    statusBar.setFrame("TAJ101_08_5");

    jdvButtonHelp.setTopic("TAJ101_08_5");
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {

    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    ferjVezeteknevTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonMezokTorlese = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    sajatVezeteknevTextField = new JdvTextField();
    sajatUtonev1TextField = new JdvTextField();
    szuletesiDate = new JdvDatePanel();
    jdvLabel3 = new JdvLabel();

    setTitle("Személy keresés viselt név és születési dátum szerint");
    setName("__NAME__");
    getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

    panel1.setLayout(null);

    panel2.setLayout(null);

    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new java.awt.Dimension(600, 450));
    jdvLabel1.setText("Kérem, adja meg a keresett személy alábbi jellemző adatait!");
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

    jdvButtonMezokTorlese.setMnemonic('T');
    jdvButtonMezokTorlese.setText("Mezők törlése");
    jdvButtonMezokTorlese.setPreferredSize(new java.awt.Dimension(120, 25));
    jdvButtonMezokTorlese.addActionListener(new ActionListener()
    {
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

    jdvLabel4.setText("* Saját előző viselt vezetéknév");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(300, 140, 200, 20);

    jdvLabel7.setText("* Születési dátuma");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 268, 116, 20);

    jdvLabel8.setText("* Saját utónév1");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(550, 140, 96, 20);

    sajatVezeteknevTextField.setOnlyAlphabet(true);
    sajatVezeteknevTextField.setMaxNrOfChars(50);
    sajatVezeteknevTextField.setUpperCase(true);
    panel2.add(sajatVezeteknevTextField);
    sajatVezeteknevTextField.setBounds(300, 167, 220, 24);

    sajatUtonev1TextField.setOnlyAlphabet(true);
    sajatUtonev1TextField.setMaxNrOfChars(25);
    sajatUtonev1TextField.setUpperCase(true);

    panel2.add(sajatUtonev1TextField);
    sajatUtonev1TextField.setBounds(550, 167, 170, 24);

    
    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(40, 295, 87, 26);

    jdvLabel3.setText("né");
    panel2.add(jdvLabel3);
    jdvLabel3.setBounds(260, 169, 16, 20);

    // panel1 also has a null layout, so panel2 appears only where its setBounds places it: 20,50
    // with a size of 760x450.
    panel1.add(panel2);
    panel2.setBounds(20, 50, 760, 450);

    getContentPane().add(panel1, java.awt.BorderLayout.CENTER);

    pack();
    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension screenSize = kit.getScreenSize();
    this.setSize(new Dimension(800, 600));
    // Centred like a dialog but at 800x600. On a 1024x768 screen this gives x = 112 and y = 84.
    this.setLocation((screenSize.width - 800)/2, (screenSize.height - 600)/2);
  }
                       

  /**
   * Only the input fields are cleared. azonosito keeps the last search result.
   */
  private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt)
  {
    ferjVezeteknevTextField.setText("");
    sajatVezeteknevTextField.setText("");
    sajatUtonev1TextField.setText("");
    szuletesiDate.clear();
  }                                               

  
   

  /**
   * Each failed check shows one message and focuses the offending field, and no search runs on
   * that click. A JdvBfException from the validation or the confirmation step is shown as an error
   * message instead of propagating.
   */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt)
  {
    try
    {
      if(ferjVezeteknevTextField.isEmpty())
      {
        JdvMessage.errorMsg(this,"Férj vezetékneve",1006);
        ferjVezeteknevTextField.requestFocus();
      }
      else if(!ellenorzes.ellenorzes("vezeteknev",ferjVezeteknevTextField.getText()))
      {
        JdvMessage.errorMsg2(this,1037,"Férj vezetékneve");
        ferjVezeteknevTextField.requestFocus();
      }  

      else if(sajatVezeteknevTextField.isEmpty())
      {
        JdvMessage.errorMsg(this,"Saját előző viselt vezetéknév",1006);
        sajatVezeteknevTextField.requestFocus();
      }
      else if(!ellenorzes.ellenorzes("vezeteknev",sajatVezeteknevTextField.getText()))
      {
        JdvMessage.errorMsg2(this,1037,"Saját előző viselt vezetéknév");
        sajatVezeteknevTextField.requestFocus();
      }
      else if(sajatUtonev1TextField.isEmpty())
      {
        JdvMessage.errorMsg(this,"Saját utónév1",1006);
        sajatUtonev1TextField.requestFocus();
      }
      else if(!ellenorzes.ellenorzes("utonev",sajatUtonev1TextField.getText()))
      {
        JdvMessage.errorMsg2(this,1037,"Saját utónév1");
        sajatUtonev1TextField.requestFocus();
      }
     
      else if(szuletesiDate.isEmpty())
      {
        JdvMessage.errorMsg(this,"Születési dátum",1006);
        szuletesiDate.requestFocustoFirstField();
      }
      else if(!szuletesiDate.isValidDatum())
      {
        JdvMessage.errorMsg(this,1038);
        szuletesiDate.requestFocustoFirstField();        
      }
      else if(szuletesiDate.compareToToday() == 1)
      {
        JdvMessage.errorMsg(this,1039);
        szuletesiDate.requestFocustoFirstField();        
      }

      else
      {
        if(ellenorzes.duplaAdatbevitel())
        {
          // getModalResult() is read as soon as setVisible(true) returns. Only 1 starts the
          // search; any other value ends the click without searching.
          TAJ101_08_5_2 taj101_08_5_2 = (TAJ101_08_5_2) createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_08_5_2",true,false);
          taj101_08_5_2.setVisible(true);
          if(taj101_08_5_2.getModalResult() == 1)
            kereses();
        }
        else
          kereses();
      }
    }
    catch(JdvBfException jbe)
    {
      JdvMessage.errorMsg(this,jbe.toString());
    }
  }      

  /**
   * Also public, so it can be run without the checks in jdvButtonKeresesActionPerformed.
   */
  public void kereses()
  {
    // The progress message is cleared on every path out of the call: in both catch blocks and
    // after a successful return.
    JdvMessage.showMessage(this,"Keresés folyamatban");
    try
    {
      // getDate() can throw JdvDateConvException, which is caught below. In that case azonosito is
      // not assigned.
      azonosito = kereses.talalatiLista5(5,szuletesiDate.getDate(),
        ferjVezeteknevTextField.getText(),sajatVezeteknevTextField.getText(),
        sajatUtonev1TextField.getText(),null,null);
    }
    catch(JdvDateConvException jbe)
    {
      // After a caught exception azonosito keeps its earlier value, so the result is not shown.
      JdvMessage.errorMsg(this,jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    catch(JdvBfException jbe)
    {
      JdvMessage.errorMsg(this,jbe.toString());
      JdvMessage.clearMessage();
      return;
    }
    JdvMessage.clearMessage();
    // 0 identifiers gives message 1046, and 11 or more give 1047. Only 1 to 10 identifiers open
    // the result frame.
    if(azonosito.length == 0)
    {
      JdvMessage.errorMsg(this,1046);
    }
    else if(azonosito.length > 10)
    {
      // With 11 or more entries, index 10, the eleventh entry, always exists and is passed to
      // message 1047.
      JdvMessage.errorMsg2(this,1047,azonosito[10]);
    }
    else
    {
      TAJ101_09 taj101_09 = (TAJ101_09) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
      taj101_09.setValues();
      taj101_09.setVisible(true);
    }
    // Focus returns to the first field only after a completed search. The exception paths return
    // before reaching this line.
    ferjVezeteknevTextField.requestFocus();
  }

  public String[] getAzonositok()
  {
    return azonosito;
  }

  /**
   * Like the other empty-string getters here, this value has no input field on this form.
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
   * Returns the text of the Férj vezetékneve field.
   */
  public String getViseltVezeteknev()
  {
    return ferjVezeteknevTextField.getText();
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
   * Returns the text of the Saját utónév1 field.
   */
  public String getViseltUtonev2()
  {
    return sajatUtonev1TextField.getText();
  }

  /**
   * Returns the text of the Saját előző viselt vezetéknév field.
   */
  public String getViseltUtonev1()
  {
    return sajatVezeteknevTextField.getText();
  }

  public String getNevkulcs()
  {
    return "";
  }

  /**
   * When the date panel cannot be converted, an error message is shown and null is returned.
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
      JdvMessage.errorMsg(this,jbe.toString());
    }
    return szuletesiDatum;
  }

  public String getNeme()
  {
    return "";
  }

  /**
   * Stores the value that getHivasiMod returns. Nothing else in this file reads it.
   */
  public void setHivasiMod(int hivasiMod)
  {
    this.hivasiMode = hivasiMod;
  }

}

/*
 * Frame showing one checkbox per data group fetched through KAA05_09BfClient, laid out two per row
 * in a scrolling grid. The constructor fetches the groups first and builds the boxes from them.
 * setUserdefinedOperation then enables or disables the fields by mode and calls setValues, which
 * ticks each box by asking the client whether the request held by the grandparent frame is linked
 * to that group. Saving in new or modify mode copies the tick states, index by index, into the
 * parent KAA05_09_1 frame's adatkorTomb and closes. Closing otherwise compares the ticks with the
 * parent's alapAllapotTomb and asks for confirmation if any differ.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.ta2.kodtar.AdatCsoportokRec;
import pelrerio.ta2.kodtar.AdatIgenyInfo;
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JCheckBox;

import org.apache.log4j.Category;

/**
 * Megadott adatkor teteleit veszi fel/ talalja meg
 *
 */
public class KAA05_09_2 extends JdvFrame
implements ActionListener
{
  /**
   * Operation code for modify mode, matched in the actionPerformed switch and in
   * setUserdefinedOperation alongside the inherited OPERATION_NEW and OPERATION_VIEW.
   */
  public static final int OPERATION_MODOSITAS = 102;
  private static final Category log = Category.getInstance(KAA05_09_2.class);
  private KAA05_09BfClient adatIgenyBfClient = new KAA05_09BfClient();
  private AdatIgenyInfo adatIgenyInfo = new AdatIgenyInfo();
  /**
   * Set by the constructor's fetch; its length and order define the index i used for box i, key
   * "CheckBox"+i and the parent frame's array slots.
   */
  private AdatCsoportokRec[] adatCsoportTomb;
  private Hashtable checkboxes = new Hashtable();
  /**
   * Stays 0 until a save succeeds, then becomes 1; closeFrameAccepting returns true at once when
   * it is 1, so the closeFrame right after a save does not prompt.
   */
  private int rogzitve;
  public KAA05_09_2()
  {
    initComponents();
    // Must run before fillCheckBoxesPanel, which sizes the grid from adatCsoportTomb.length.
    fillAdatCsoportTomb();
    fillCheckBoxesPanel(adatCsoportTomb.length);
    jdvStatusBarPanel1.setFrame("KAA05-09.2");
    jdvStatusBarPanel1.setEgyeb("");
    addEditableField(rogzitButton);
    rogzitve=0;
  }

  private void initComponents() {
    jdvPanel1 = new JdvPanel();
    jScrollPane1 = new JdvScrollPane();
    checkBoxesPanel = new JdvPanel();
    jdvPanel3 = new JdvPanel();
    rogzitButton = new JdvButton();
    this.rogzitButton.addActionListener(this);
    jdvButtonVissza1 = new JdvButtonVissza();
    jdvButtonHelp1 = new JdvButtonHelp();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    setTitle("Adatkör tételek adatszolgáltatási igényhez rendelése");
    setName("KAA05_09_2");
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent evt) {
        exitForm(evt);
      }
    });

    // With a null layout, jScrollPane1 and jdvPanel3 are placed only by their setBounds calls
    // below, so moving or resizing them means editing those numbers.
    jdvPanel1.setLayout(null);

    jdvPanel1.setBackground(Color.white);
    jdvPanel1.setMinimumSize(new Dimension(100, 100));
    jScrollPane1.setPreferredSize(new Dimension(700, 450));
    jScrollPane1.setFont(new Font("Dialog", Font.PLAIN, 14));
    checkBoxesPanel.setLayout(new GridBagLayout());

    // The boxes go into a panel inside the scroll pane, so a long group list scrolls within the
    // fixed 700 by 450 area.
    jScrollPane1.setViewportView(checkBoxesPanel);

    jdvPanel1.add(jScrollPane1);
    jScrollPane1.setBounds(40, 15, 700, 450);

    rogzitButton.setMnemonic(KeyEvent.VK_R);
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    jdvPanel3.add(rogzitButton);
    jdvPanel3.add(jdvButtonVissza1);
    jdvPanel3.add(jdvButtonHelp1);

    jdvPanel1.add(jdvPanel3);
    jdvPanel3.setBounds(0,490,785,35);
    getContentPane().add(jdvPanel1, BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);
  }


  private void exitForm(WindowEvent evt)
  {

  }

  private JdvPanel jdvPanel1;
  private JdvScrollPane jScrollPane1;
  private JdvPanel checkBoxesPanel;
  private JdvPanel jdvPanel3;
  private JdvButton rogzitButton;
  private JdvButtonVissza jdvButtonVissza1;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvStatusBarPanel jdvStatusBarPanel1;
  private JCheckBox[] checkBoxes;

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // The && short-circuits, so the yes/no prompt appears only for the save button's command.
    if (e.getActionCommand().equals(rogzitButton.getActionCommand())
        && pelrerio.jdvt.gui.JdvMessage.yesNo(this,
      "Biztosan rögzíti?"))
    {
        int opCode=this.getOperation();

        // Only new and modify modes save; in any other mode no case matches and the frame closes
        // at the end without saving.
        switch (opCode)
        {
          case OPERATION_NEW:
          {
            try
            {
              insertSzolgaltatandoAdatok();
              rogzitve  =1;
              closeFrame();
            }
            catch (Exception ex)
            {
              boolean needMsg = true;
              log.error("OPERATION_NEW", ex);
              // Only a JdvBfException leads to a message; any other exception is just logged, and
              // the return below leaves the frame open.
              if (ex instanceof pelrerio.jdvt.bf.JdvBfException)
              {
                if (((pelrerio.jdvt.bf.JdvBfException)ex).getOriginalException()
                    instanceof java.sql.SQLException)
                {
                  // Error code 1 from the underlying SQLException shows message number 1009 and
                  // suppresses the generic text; any other JdvBfException shows the generic text
                  // with the exception appended.
                  int i = ((java.sql.SQLException) ((pelrerio.jdvt.bf.
                      JdvBfException) ex).
                      getOriginalException()).getErrorCode();
                  if (i == 1)
                  {
                    needMsg = false;
                    pelrerio.jdvt.gui.JdvMessage.errorMsg(this,
                        1009);
                  }
                }
                if (needMsg)
                {
                  pelrerio.jdvt.gui.JdvMessage.errorMsg(this,
                      "Hiba a felvitel során!" +
                      ex.toString());
                }
              }
            }
            return;
          }

          case OPERATION_MODOSITAS:
          {
            try
            {
              updateSzolgaltatandoAdatok();
              rogzitve  =1;
              closeFrame();
            }
            catch (Exception ex)
            {
              boolean needMsg = true;
              // Same handling as the new branch, with the modify wording in the generic message.
              log.error("OPERATION_MODOSITAS", ex);
              if (ex instanceof pelrerio.jdvt.bf.JdvBfException)
              {
                if (((pelrerio.jdvt.bf.JdvBfException)ex).getOriginalException()
                    instanceof java.sql.SQLException)
                {
                  int i = ((java.sql.SQLException) ((pelrerio.jdvt.bf.
                      JdvBfException) ex).
                      getOriginalException()).getErrorCode();
                  if (i == 1)
                  {
                    needMsg = false;
                    pelrerio.jdvt.gui.JdvMessage.errorMsg(this,
                        1009);
                  }
                }
                if (needMsg)
                {
                  pelrerio.jdvt.gui.JdvMessage.errorMsg(this,
                      "Hiba a módosítás során!" +
                      ex.toString());
                }
              }
            }
            return;
          }
        }
    }
    // Reached when the command is not the save button's or the user answers no, and also after the
    // switch when no case matched.
    closeFrame();
  }

  /**
   * Betolti az adatcsoportok tombjet.
   */
  public void fillAdatCsoportTomb()
  {
    try
    {
      adatCsoportTomb = adatIgenyBfClient.selectAdatCsoportok();
    }
    catch (Exception ex)
    {
      boolean needMsg = true;
      if (needMsg)
      {
        pelrerio.jdvt.gui.JdvMessage.errorMsg(this, " " + ex.toString());
      }
    }
  }

  /**
   * Felepiti az adatkorulethez tartozo jCheckBox-okat.
   */
  public void fillCheckBoxesPanel(int boxCount)
  {
    checkBoxes = new JdvCheckBox[boxCount];
    int kitrow = 0;
    for (int i = 0; i < boxCount; i++)
    {
      JdvCheckBox cb = new JdvCheckBox(this.adatCsoportTomb[i].getAdat());
      cb.setName("CheckBox" + i);
      this.checkboxes.put("CheckBox" + i,cb);
      GridBagConstraints lc = null;
      // Two boxes per row starting at row 1: even i goes left (gridx 1), odd i goes right (gridx
      // 2); for example i=4 lands on row 3 left and i=5 on row 3 right.
      int row = i / 2 + 1;
      if (i % 2 == 0)
      {
        lc = new LeftConstraints(row);
      }
      else
      {
        lc = new RightConstraints(row);
      }
      cb.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
      checkBoxesPanel.add(cb, lc);
      addEditableField(cb);
      kitrow = row;
    }
    // The filler takes the row after the last box row: with 5 groups the boxes fill rows 1 to 3
    // and the filler row 4, and with none it sits on row 1. Its weighty of 1.0 takes up the spare
    // height, so the box rows stay at the top.
    kitrow++;
    JdvPanel kitoltoPanel = new JdvPanel();
    GridBagConstraints kc = new KitoltoConstraints(kitrow);
    checkBoxesPanel.add(kitoltoPanel, kc);
    pack();
  }

  private class KitoltoConstraints extends GridBagConstraints
  {
    public KitoltoConstraints(int kitrow)
    {
      gridx = 1; gridy = kitrow; insets = new Insets(0, 0, 0, 0);
      anchor = GridBagConstraints.WEST; weighty = 1.0;
    }
  }


  private class LeftConstraints extends GridBagConstraints
  {
    public LeftConstraints(int row)
    {
      // The left inset here and the right inset in RightConstraints keep a margin at both panel
      // edges, while weightx 0.5 on each column splits spare width evenly.
      gridx = 1; gridy = row; insets = new Insets(0, 10, 0, 0);
      anchor = GridBagConstraints.WEST; weightx = 0.5;
    }
  }

  private class RightConstraints extends GridBagConstraints
  {
    public RightConstraints(int row)
    {
      gridx = 2; gridy = row; insets = new Insets(0, 0, 0, 10);
      anchor = GridBagConstraints.WEST; weightx = 0.5;
    }
  }

  @Override
  public void setUserdefinedOperation(int operation)
  {
    // Each mode sets its status-bar label, toggles the fields and the save button, then reloads
    // the ticks with setValues; new and modify behave identically here.
    if (operation == OPERATION_NEW)
    {
      if (isOperationLabelVisibled() && getSBPanel() != null)
      {
        getSBPanel().setMegj("FELVITEL");
      }
      enableAllFields(true);
      rogzitButton.setEnabled(true); //a kilegelt operacioktol fugg!
      setValues();
    }
    if (operation == this.OPERATION_MODOSITAS)
    {
      if (isOperationLabelVisibled() && getSBPanel() != null)
      {
        getSBPanel().setMegj("MÓDOSÍTÁS");
      }
      enableAllFields(true);
      rogzitButton.setEnabled(true); //a kilegelt operacioktol fugg!
      setValues();
    }

    if (operation == OPERATION_VIEW)
    {
      if (isOperationLabelVisibled() && getSBPanel() != null)
      {
        getSBPanel().setMegj("RÉSZLETES ADATOK");
      }
      enableAllFields(false);
      rogzitButton.setEnabled(false); //a kilegelt operacioktol fugg!
      setValues();
    }

  }


  @Override
  public boolean closeFrameAccepting()
  {
    // View mode allows no edits, so it closes without checking anything.
    if (this.getOperation() != OPERATION_VIEW)
    {
      if (rogzitve == 1)
      {
        return true;
      }
      else
      {
        boolean ch = false;

        // Assumes the parent frame is a KAA05_09_1 whose alapAllapotTomb has an entry for every
        // group; the loop stops at the first box that differs from it.
        KAA05_09_1 v = (KAA05_09_1) this.getParentFrame();

        for (int i = 0; i < this.adatCsoportTomb.length; i++)
        {
          JCheckBox cb = (JCheckBox) checkboxes.get("CheckBox" + i);
          if (cb.isSelected() != v.alapAllapotTomb[i])
          {
            ch = true;
            break;
          }

        }
        if (ch)
        {
          return pelrerio.jdvt.gui.JdvMessage.noYes(this,
         "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
        }
        else
        {
          return true;
        }
      }
    }
    else
    {
      return true;
    }
  }

  @Override
  public void setValues()
  {
    try
    {
      // Assumes the parent's parent is an AdatIgenyReszletesAdatFrissitesBf; its getId() is the
      // request id sent as adiId with each group id.
      JdvFrame v = (JdvFrame) this.getParentFrame();

      AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf) v.
          getParentFrame();


      // One remote call per group; a failure part way through leaves the earlier boxes updated and
      // the later ones unchanged, and the catch below reports it.
      for (int i = 0; i < this.adatCsoportTomb.length; i++)
      {
        JCheckBox cb = (JCheckBox) checkboxes.get("CheckBox" + i);
        cb.setSelected(adatIgenyBfClient.selectSzolgaltatandoAdatok(f.getId(), this.
            adatCsoportTomb[i].getId()));

      }

    }
    catch (Exception esv)
    {
      log.error("setValues", esv);
      pelrerio.jdvt.gui.JdvMessage.errorMsg(this, " " + esv.toString());
    }
  }

  public void insertSzolgaltatandoAdatok()
  {
    // Nothing is sent to the server here: the ticks are only stored in the parent KAA05_09_1's
    // adatkorTomb, slot i for group i, which must hold at least adatCsoportTomb.length entries.
    KAA05_09_1 v = (KAA05_09_1) this.getParentFrame();
    for (int i = 0; i < this.adatCsoportTomb.length; i++)
    {
      JCheckBox cb = (JCheckBox) checkboxes.get("CheckBox" + i);

      if (cb.isSelected())
      {
        v.adatkorTomb[i] = true;

      }
      else
      {
        v.adatkorTomb[i] = false;
      }
    }
  }

  public void updateSzolgaltatandoAdatok()
  {
    // Performs the same copy as insertSzolgaltatandoAdatok, so modify mode writes the parent's
    // adatkorTomb exactly as new mode does.
    KAA05_09_1 v = (KAA05_09_1) this.getParentFrame();
    for (int i = 0; i < this.adatCsoportTomb.length; i++)
    {
      JCheckBox cb = (JCheckBox) checkboxes.get("CheckBox" + i);

      if (cb.isSelected())
      {
        v.adatkorTomb[i] = true;
      }
      else
    {
        v.adatkorTomb[i] = false;
    }
    }
  }
}

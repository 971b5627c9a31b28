/*
 * Loads data-group records from the backend and shows one checkbox per record in a two-column
 * grid, so the user can tick groups and save the ticked ids. Construction builds the widgets,
 * fetches the records and creates the checkboxes. The caller must then pass in a selection set
 * through setSelectedAdatCsoportok before setUserdefinedOperation runs, because setValues reads
 * that set to tick the boxes. Each checkbox is stored under "CheckBox" plus its array index, which
 * keeps the boxes aligned with adatCsoportTomb by position. Saving writes the ticked ids back into
 * the same set and passes it to the parent frame.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.ta2.kodtar.AdatCsoportokRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Hashtable;

import org.apache.log4j.Category;

public class KA05_09_2 extends JdvFrame implements ActionListener
{
  private static final Category log = Category.getInstance(KA05_09_2.class);

  /**
   * Used only by fillAdatCsoportTomb to fetch the records.
   */
  private KaBfClient kaBf = new KaBfClient();

  private AdatCsoportokRec[] adatCsoportTomb;
  /**
   * Holds the ids of ticked records. setSelectedAdatCsoportok stores the caller's reference, so
   * refrechSelectedAdatCsoportok changes the caller's set in place.
   */
  private HashSet selectedAdatCsoportok;
  /**
   * Maps the name "CheckBox"+i to the checkbox for adatCsoportTomb[i].
   */
  private Hashtable checkboxes = new Hashtable();
  /**
   * Stays 0 unless a save is confirmed in clickRogzit, which sets it to 1.
   */
  private int rogzitve;
  private JdvPanel buttonPanel;
  private JdvPanel checkBoxesPanel;
  private JdvScrollPane checkBoxesScrollPane;
  private JdvPanel foPanel;
  private JdvButtonHelp helpButton;
  private JdvButton rogzitButton;
  private JdvStatusBarPanel statusBar;
  private JdvButtonVissza visszaButton;

  public KA05_09_2()
  {
    beforeInitComponents();
    initComponents();
    afterInitComponents();
  }

  private void beforeInitComponents()
  {

  }

  /**
   * The order matters here: statusBar exists only after initComponents, and the records must be
   * loaded before their count sizes the checkbox grid.
   */
  private void afterInitComponents()
  {
	statusBar.setFrame(this.getName());
    fillAdatCsoportTomb();
    fillCheckBoxesPanel(adatCsoportTomb.length);
    addEditableField(rogzitButton);
    rogzitve = 0;
  }

  private void initComponents()//GEN-BEGIN:initComponents
  {
    foPanel = new JdvPanel();
    checkBoxesScrollPane = new JdvScrollPane();
    checkBoxesPanel = new JdvPanel();
    buttonPanel = new JdvPanel();
    rogzitButton = new JdvButton();
    rogzitButton.addActionListener(this);
    visszaButton = new JdvButtonVissza();
    helpButton = new JdvButtonHelp();
    statusBar = new JdvStatusBarPanel();

    setTitle("Adatcsoportok");
    setName("KA05_09_2");
    // With a null layout, children are placed by the setBounds calls below.
    foPanel.setLayout(null);

    foPanel.setBackground(Color.white);
    foPanel.setMinimumSize(new Dimension(100, 100));
    checkBoxesScrollPane.setPreferredSize(new Dimension(700, 450));
    checkBoxesScrollPane.setFont(new Font("Dialog", Font.PLAIN, 14));
    checkBoxesPanel.setLayout(new GridBagLayout());

    checkBoxesScrollPane.setViewportView(checkBoxesPanel);

    foPanel.add(checkBoxesScrollPane);
    checkBoxesScrollPane.setBounds(40, 15, 700, 450);

    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(rogzitButton);

    buttonPanel.add(visszaButton);

    buttonPanel.add(helpButton);

    foPanel.add(buttonPanel);
    buttonPanel.setBounds(0, 490, 785, 35);

    getContentPane().add(foPanel, BorderLayout.CENTER);

    getContentPane().add(statusBar, BorderLayout.SOUTH);

    pack();
  }//GEN-END:initComponents

  public void actionPerformed(ActionEvent actionEvent)
  {
    String command = actionEvent.getActionCommand();
    // Only the save button registers this frame as its listener, so any other command is ignored.
    if (command.equals(rogzitButton.getActionCommand()))
    {
      clickRogzit();
    }
  }

  private void clickRogzit()
  {
    // Answering no returns early and leaves the selection and rogzitve unchanged.
    if (!JdvMessage.yesNo(this,"Biztosan rögzíti?"))
    {
      return;
    }
    refrechSelectedAdatCsoportok();
    rogzitve = 1;
    closeFrame();
  }

  public void fillAdatCsoportTomb()
  {
    // On any failure the error is shown and an empty array is used. Later loops then run zero
    // times, and the grid holds only the filler panel.
    try
    {
      adatCsoportTomb = kaBf.selectAdatCsoportok();
    }
    catch (Exception ex)
    {
      JdvMessage.errorMsg(this," "+ex.toString());
      adatCsoportTomb = new AdatCsoportokRec[0];
    }
  }

  /**
   * boxCount must not exceed adatCsoportTomb.length. Even indexes go in the left column and odd
   * ones in the right, on row i/2+1. For example, i=0 and i=1 share row 1, and i=4 starts row 3 on
   * the left.
   */
  public void fillCheckBoxesPanel(int boxCount)
  {
    int kitrow = 0;
    for (int i = 0; i < boxCount; i++)
    {
      JdvCheckBox cb = new JdvCheckBox(adatCsoportTomb[i].getAdat());
      cb.setName("CheckBox" + i);
      checkboxes.put(cb.getName(), cb);
      GridBagConstraints lc = null;
      int row = i / 2 + 1;
      if (i % 2 == 0)
      {
        lc = new LeftConstraints(row);
      }
      else
      {
        lc = new RightConstraints(row);
      }
      cb.setFont(new Font("SansSerif", Font.PLAIN, 14));
      checkBoxesPanel.add(cb, lc);
      addEditableField(cb);
      kitrow = row;
    }
    // The filler goes one row below the last checkbox row. With no boxes, kitrow goes from 0 to 1.
    kitrow++;
    JdvPanel kitoltoPanel = new JdvPanel();
    GridBagConstraints kc = new KitoltoConstraints(kitrow);
    checkBoxesPanel.add(kitoltoPanel, kc);
    pack();
  }

  public void setUserdefinedOperation(int operation)
  {
    switch (operation)
    {
      case OPERATION_VIEW:
        if (isOperationLabelVisibled() && this.getSBPanel() != null)
        {
          this.getSBPanel().setMegj("RÉSZLETES ADATOK");
        }
        // View mode disables every field, including the save button.
        enableAllFields(false);
        rogzitButton.setEnabled(false);
        setValues();
        break;
      case OPERATION_NEW:
        if (isOperationLabelVisibled() && this.getSBPanel() != null)
        {
          this.getSBPanel().setMegj("FELVITEL");
        }
        enableAllFields(true);
        rogzitButton.setEnabled(true);
        setValues();
        break;
      case OPERATION_MODIFY:
        if (isOperationLabelVisibled() && this.getSBPanel() != null)
        {
          this.getSBPanel().setMegj("MÓDOSÍTÁS");
        }
        enableAllFields(true);
        rogzitButton.setEnabled(true);
        setValues();
        break;
    }
  }

  /**
   * Needs selectedAdatCsoportok to be non-null. Each box is ticked exactly when its record's id is
   * in the set.
   */
  public void setValues()
  {
    for (int i = 0; i < adatCsoportTomb.length; i++)
    {
      JdvCheckBox cb = (JdvCheckBox)checkboxes.get("CheckBox" + i);
      cb.setSelected(selectedAdatCsoportok.contains(adatCsoportTomb[i].getId()));
    }
  }

  /**
   * Rebuilds the set from the current ticks, then passes it to the parent frame. That frame must
   * be a KA05_09_1, or the cast fails with a ClassCastException.
   */
  public void refrechSelectedAdatCsoportok()
  {
    selectedAdatCsoportok.clear();
    for (int i = 0; i < adatCsoportTomb.length; i++)
    {
      JdvCheckBox cb = (JdvCheckBox)checkboxes.get("CheckBox" + i);
      if (cb.isSelected())
      {
        selectedAdatCsoportok.add(adatCsoportTomb[i].getId());
      }
    }
    ((KA05_09_1)this.getParentFrame()).setSelectedAdatCsoportok(selectedAdatCsoportok);
  }

  public HashSet getSelectedAdatCsoportok()
  {
    return selectedAdatCsoportok;
  }

  public void setSelectedAdatCsoportok(HashSet selectedAdatCsoportok)
  {
    this.selectedAdatCsoportok = selectedAdatCsoportok;
  }

  // Inner classes
  private class KitoltoConstraints
    extends GridBagConstraints    // kitolto
  {
    /**
     * The weighty of 1.0 lets this empty row take all spare vertical space, so the checkboxes stay
     * packed at the top of the scroll pane.
     */
    public KitoltoConstraints(int kitrow)
    {
      gridx = 1;
      gridy = kitrow;
      insets = new java.awt.Insets(0, 0, 0, 0);
      anchor = java.awt.GridBagConstraints.WEST;
      weighty = 1.0;
    }
  }

  private class LeftConstraints
    extends GridBagConstraints    // bal oszlop
  {
    /**
     * Each column gets a weightx of 0.5, so the two columns split the width evenly. The 10-pixel
     * inset sits on the outer left edge.
     */
    public LeftConstraints(int row)
    {
      gridx = 1;
      gridy = row;
      insets = new java.awt.Insets(0, 10, 0, 0);
      anchor = java.awt.GridBagConstraints.WEST;
      weightx = 0.5;
    }
  }

  private class RightConstraints
    extends GridBagConstraints    // jobb oszlop
  {
    /**
     * This mirrors the left column: same weight, with the 10-pixel inset on the outer right edge.
     */
    public RightConstraints(int row)
    {
      gridx = 2;
      gridy = row;
      insets = new java.awt.Insets(0, 0, 0, 10);
      anchor = java.awt.GridBagConstraints.WEST;
      weightx = 0.5;
    }
  }
}

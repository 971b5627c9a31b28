/*
 * Offers seven kinds of person search as radio buttons in one ButtonGroup. When the choose button
 * or Enter is used, it opens the child frame for the selected kind through createChildFrame. The
 * child gets the call mode and the kab flag, and for options two to seven also any
 * ElektronikusSzemelyiAdatokRec the caller set through setElektronikusSzemelyiAdatok. The up and
 * down arrows move focus around the seven buttons, wrapping at both ends, and select the button
 * that gains focus. Each choice reads the fields as they are at that moment, so callers should set
 * the call mode, the electronic data and the kab flag before the user chooses.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import javax.swing.ButtonGroup;

/**
 * Selection screen for the kind of person search in the TAJ register.
 * Opens the search frame that belongs to the chosen option.
 */


public class TAJ101  extends KrtMenuModulFrame{
 
  /**
   * Defaults to 1 and is changed only through the setHivasiMod overloads; every child frame
   * receives it unchanged.
   */
  private int 					hivasiMode = 		1;
  /**
   * Null unless a caller sets it; while null, child frames are opened without calling
   * adatFeltoltes.
   */
  private ElektronikusSzemelyiAdatokRec	elektronikusSzemelyiAdatok; 
  private JdvRadioButton valaszt5RadioButton;
  private JdvLabel szovegLabel;
  private JdvRadioButton valaszt2RadioButton;
  /**
   * Passed to every child frame; when set to true through setKabAlkalmazas, the name-key option is
   * also disabled here.
   */
  private boolean kabAlkalmazas =  false;
  private JdvStatusBarPanel statusBar;
  private JdvPanel rendbenPanel;
  private JdvRadioButton valaszt7RadioButton;
  private JdvButton jdvButtonRendben;
  private JdvButtonVissza jdvButtonVissza;
  private JdvRadioButton valaszt4RadioButton;
  private JdvButtonKilep jdvButtonKilep;
  private JdvPanel hatterPanel;
  private JdvRadioButton valaszt1RadioButton;
  private javax.swing.ButtonGroup buttonGroup;
  private JdvRadioButton valaszt6RadioButton;
  private JdvButtonHelp jdvButtonHelp;
  private JdvRadioButton valaszt3RadioButton;
  private JdvPanel adatPanel;

  /** Creates new form TAJ101 */
  public TAJ101() {
    initComponents();
    // The status bar and help button exist only after initComponents, so their topic is set after
    // it returns.
    statusBar.setFrame("TAJ101");
    jdvButtonHelp.setTopic("TAJ101");
  }

  /** Builds and lays out the form components. */
  private void initComponents() {//GEN-BEGIN:initComponents
   buttonGroup = new ButtonGroup();
   statusBar = new JdvStatusBarPanel();
   hatterPanel = new JdvPanel();
   szovegLabel = new JdvLabel();
   adatPanel = new JdvPanel();
   valaszt1RadioButton = new JdvRadioButton();
   valaszt2RadioButton = new JdvRadioButton();
   valaszt3RadioButton = new JdvRadioButton();
   valaszt4RadioButton = new JdvRadioButton();
   valaszt5RadioButton = new JdvRadioButton();
   valaszt6RadioButton = new JdvRadioButton();
   valaszt7RadioButton = new JdvRadioButton();
   rendbenPanel = new JdvPanel();
   jdvButtonRendben = new JdvButton();
   jdvButtonVissza = new JdvButtonVissza();
   jdvButtonKilep = new JdvButtonKilep();
   jdvButtonHelp = new JdvButtonHelp();
   setTitle("Személy keresés választása");
   // Arrow and Enter handling for the whole form is routed to formKeyPressed from this listener.
   addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent evt) {
     formKeyPressed(evt);
    }
   });

   getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

   // With no layout manager, every child of hatterPanel is placed by its setBounds call.
   hatterPanel.setLayout(null);

   hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
   szovegLabel.setText("A TAJ nyilvántartásból való kereséshez válasszon lekérdezési formát!");
   szovegLabel.setPreferredSize(new java.awt.Dimension(600, 21));
   szovegLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
   hatterPanel.add(szovegLabel);
   szovegLabel.setBounds(160, 30, 490, 21);

   // One grid row per radio button, so the order in which the buttons are added is the index order
   // that formKeyPressed walks through.
   adatPanel.setLayout(new java.awt.GridLayout(7, 1));

   adatPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
   adatPanel.setPreferredSize(new java.awt.Dimension(600, 469));
   // The first option starts selected, so the choose handler always finds a selected button.
   valaszt1RadioButton.setSelected(true);
   valaszt1RadioButton.setText("TAJ szám szerint");
   buttonGroup.add(valaszt1RadioButton);

   valaszt1RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt1RadioButton);

   valaszt2RadioButton.setText("Névkulcs szerint");
   buttonGroup.add(valaszt2RadioButton);

   valaszt2RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt2RadioButton);

   valaszt3RadioButton.setText("Természetes azonosítók szerint");
   buttonGroup.add(valaszt3RadioButton);

   valaszt3RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt3RadioButton);

   valaszt4RadioButton.setText("Születési név és születési idő szerint");
   buttonGroup.add(valaszt4RadioButton);

   valaszt4RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt4RadioButton);

   valaszt5RadioButton.setText("Születési név és születési hely szerint");
   buttonGroup.add(valaszt5RadioButton);

   valaszt5RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt5RadioButton);

   valaszt6RadioButton.setText("Születési név és anyja neve szerint");
   buttonGroup.add(valaszt6RadioButton);

   valaszt6RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt6RadioButton);

   valaszt7RadioButton.setText("Viselt név és születési idő szerint");
   buttonGroup.add(valaszt7RadioButton);

   valaszt7RadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
   adatPanel.add(valaszt7RadioButton);

   hatterPanel.add(adatPanel);
   adatPanel.setBounds(262, 73, 270, 380);

   rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));
   jdvButtonRendben.setMnemonic('L');
   jdvButtonRendben.setText("Választ");
   jdvButtonRendben.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
     jdvButtonRendbenActionPerformed(evt);
    }
   });

   rendbenPanel.add(jdvButtonRendben);

   rendbenPanel.add(jdvButtonVissza);

   rendbenPanel.add(jdvButtonKilep);

   rendbenPanel.add(jdvButtonHelp);

   hatterPanel.add(rendbenPanel);
   rendbenPanel.setBounds(190, 490, 410, 30);

   getContentPane().add(hatterPanel, java.awt.BorderLayout.CENTER);

   pack();
   java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
   // The fixed size replaces the packed size, and the frame is centred by hand; on a 1920x1080
   // screen it is placed at (560, 240).
   setSize(new java.awt.Dimension(800, 600));
   setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
  }//GEN-END:initComponents

  /**
   * The ButtonGroup lets only one button be selected, so at most one of the following branches
   * runs and each click opens at most one child frame.
   */
  private void jdvButtonRendbenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jdvButtonRendbenActionPerformed
    if (valaszt1RadioButton.isSelected()) {
      // Search by TAJ number gets only the call mode and the kab flag, never the electronic data.
      TAJ101_02 taj101_02 = (TAJ101_02) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_02");
      taj101_02.setHivasiMod(hivasiMode);
      taj101_02.setVisible(true);
      taj101_02.setKabAlkalmazas(kabAlkalmazas);
      // Focus is put back on the button of the chosen option.
      valaszt1RadioButton.requestFocus();
    } 
    if (valaszt2RadioButton.isSelected()) {
      TAJ101_03 taj101_03 = (TAJ101_03) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_03");
      taj101_03.setHivasiMod(hivasiMode);
     	taj101_03.setKabAlkalmazas(kabAlkalmazas);
      // The child is pre-filled only when a caller supplied electronic data.
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_03.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
      taj101_03.setVisible(true);
      valaszt2RadioButton.requestFocus();
    } 
    if (valaszt3RadioButton.isSelected()) {
      TAJ101_04 taj101_04 = (TAJ101_04) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_04");
      taj101_04.setHivasiMod(hivasiMode);
      taj101_04.setKabAlkalmazas(kabAlkalmazas);
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_04.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
     
      taj101_04.setVisible(true);
      valaszt3RadioButton.requestFocus();
    } 
    if (valaszt4RadioButton.isSelected()) {
      TAJ101_05 taj101_05 = (TAJ101_05) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_05");
      taj101_05.setHivasiMod(hivasiMode);
      taj101_05.setKabAlkalmazas(kabAlkalmazas);
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_05.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
      taj101_05.setVisible(true);
      valaszt4RadioButton.requestFocus();
    } 
    if (valaszt5RadioButton.isSelected()) {
      TAJ101_06 taj101_06 = (TAJ101_06) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_06");
      taj101_06.setHivasiMod(hivasiMode);
      taj101_06.setKabAlkalmazas(kabAlkalmazas);
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_06.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
      taj101_06.setVisible(true);
      valaszt5RadioButton.requestFocus();
    } 
    if (valaszt6RadioButton.isSelected()) {
      TAJ101_07 taj101_07 = (TAJ101_07) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_07");
      taj101_07.setHivasiMod(hivasiMode);
      taj101_07.setKabAlkalmazas(kabAlkalmazas);
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_07.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
      taj101_07.setVisible(true);
      valaszt6RadioButton.requestFocus();
    } 
    if (valaszt7RadioButton.isSelected()) {
      TAJ101_08_0 taj101_08_0 = (TAJ101_08_0) this.createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_08_0");
      taj101_08_0.setHivasiMod(hivasiMode);
      taj101_08_0.setKabAlkalmazas(kabAlkalmazas);
      // In this branch the frame is made visible before the optional pre-fill, while options two
      // to six fill it first.
      taj101_08_0.setVisible(true);
      if (this.elektronikusSzemelyiAdatok !=null) {
      	taj101_08_0.adatFeltoltes(this.elektronikusSzemelyiAdatok);
      }
      valaszt7RadioButton.requestFocus();
    } 
    
    
    
  }//GEN-LAST:event_jdvButtonRendbenActionPerformed

  /**
   * Handles arrow keys and Enter for the option list; every other key is ignored.
   */
  private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
    boolean kesz;
    int i;
    switch (evt.getKeyCode()) {
	
	  case java.awt.event.KeyEvent.VK_DOWN : 		// lefele
		  kesz = false;
		  // Starts at the component count (7) and pre-decrements, scanning indexes 6 down to 0
		  // until it finds the focused button; if none has focus, the loop ends at 0 with kesz
		  // false and nothing changes.
		  i = adatPanel.getComponentCount();
		  do {
			if (adatPanel.getComponent(--i).hasFocus()) {
			  // Moves to the next button, wrapping from the last one (index 6) back to index 0.
			  if( i < adatPanel.getComponentCount()-1) {
				((JdvRadioButton)adatPanel.getComponent(i+1)).grabFocus();
			  } else {
				((JdvRadioButton)adatPanel.getComponent(0)).grabFocus();
	      	  } 

		      kesz = true;	 
	      } 
  	    } while (i > 0 && ! kesz ); 
	    // Selecting the new focus owner makes the arrows change the chosen option as well as the
	    // focus.
	    if (kesz) {
	      ((JdvRadioButton)this.getFocusOwner()).setSelected(true);
	    }   
      break;

	  case java.awt.event.KeyEvent.VK_UP : 		// felfele
      	    kesz = false;
	        i = adatPanel.getComponentCount();
	        do {
			  if (adatPanel.getComponent(--i).hasFocus()) {
				// Moves to the previous button, wrapping from index 0 to the last one (index 6).
				if (i > 0) {
				  ((JdvRadioButton)adatPanel.getComponent(i-1)).grabFocus();
	  	        } else {
				  ((JdvRadioButton)adatPanel.getComponent(adatPanel.getComponentCount()-1)).grabFocus();
		      } 	
		
		      kesz = true;	 
	      } 
  	    } while (i > 0 && ! kesz ); 
	    if (kesz) {
  	          ((JdvRadioButton)this.getFocusOwner()).setSelected(true);
	    }
      break;
	  case java.awt.event.KeyEvent.VK_ENTER :			// enter
				// Enter behaves like the choose button; the null event is acceptable because the
				// handler never reads it.
				jdvButtonRendbenActionPerformed(null) ;
      	    break;

	    default: 
		 break;
    }

  }//GEN-LAST:event_formKeyPressed

  
  public void setHivasiMod(int hivasiMod) {
     hivasiMode = hivasiMod;
  }  
   
  
  public void setHivasiMod(String hivasiMod) {
  	// Parses a decimal string; non-numeric text throws NumberFormatException before hivasiMode is
  	// changed.
  	hivasiMode = new Integer(hivasiMod).intValue();
  }

  public ElektronikusSzemelyiAdatokRec getElektronikusSzemelyiAdatok() {
    return elektronikusSzemelyiAdatok;
  }
  
  public void setElektronikusSzemelyiAdatok(ElektronikusSzemelyiAdatokRec elektronikusSzemelyiAdatok) {
    this.elektronikusSzemelyiAdatok = elektronikusSzemelyiAdatok;
  }
  

  public	boolean isKabAlkalmazas() {
	return this.kabAlkalmazas;
  }
  
  /**
   * Passing true disables the name-key option; passing false only stores the flag and leaves the
   * button as it was.
   */
  public	void	setKabAlkalmazas(boolean p_kabAlkalmazas) {
    this.kabAlkalmazas = p_kabAlkalmazas;
    if (p_kabAlkalmazas) {
      valaszt2RadioButton.setEnabled(false);
    }
  }


}

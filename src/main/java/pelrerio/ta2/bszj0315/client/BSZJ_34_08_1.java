/*
 * A frame that takes a free-text note and, when Mentés is pressed, asks the server through
 * BSZJ_34_08_1_BfClient.jogvGomb to create a jogviszony for a record chosen in the parent frame.
 * setValues has to run first, because it copies the record id from a BSZJ_34_08 or
 * BSZJ_34_33-style BSZJ_33 parent into bjtId. actionPerformed then sends that id with the current
 * user's id and the note. The Mentés button has two listeners, so a single click both runs the
 * server call in actionPerformed and closes the frame in buttonMentesActionPerformed. The numeric
 * result of the call is turned into a message for the user.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0203.client.BSZJ_33;

import java.awt.Container;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

/**
 * BSZJ_34_08_1 be nem jelentes keletkeztetese utan, jogviszony letrehozas eldontese
 */
public class BSZJ_34_08_1 extends JdvFrame  implements ActionListener {

    /** Category */
    private static final Category log = Category.getInstance( BSZJ_34_08_1.class );


    /**
     * Id of the record the jogviszony is created for. Only setValues sets it, so it stays null
     * until then, and actionPerformed would pass that null to jogvGomb.
     */
    private pelrerio.jdvt.util.JdvNumber bjtId;
    
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonMentes;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;    
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel1;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel1;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel2;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel3;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel4;
    /**
     * Free-text note whose whole text becomes the third argument of jogvGomb. It sits directly in
     * the panel without a scroll pane.
     */
    private javax.swing.JTextArea megjegyzesTextArea1;
    
    /** Creates a new instance of BSZJ_34_08_1 */
    public BSZJ_34_08_1() {
        initComponents();
    }


    private void initComponents() {   // GEN-BEGIN:initComponents
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonMentes = new pelrerio.jdvt.gui.JdvButton();
        // Registers the frame itself as a listener, so a click reaches actionPerformed (the server
        // call) as well as the anonymous listener added below (the close).
        buttonMentes.addActionListener(this);
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        mezoErtekLabel = new pelrerio.jdvt.gui.JdvLabel();
        felsoPanel1 = new pelrerio.jdvt.gui.JdvPanel();
        megjegyzesTextArea1 = new javax.swing.JTextArea();
        mezoErtekLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("Jogviszony keletkeztetéshez megjegyzés");
        setName("BSZJ_34_08_1");
        kozepPanel.setLayout(new java.awt.BorderLayout());

        buttonMentes.setMnemonic('J');
        buttonMentes.setText("Mentés");
        buttonMentes.setPreferredSize(new java.awt.Dimension(130, 25));
        buttonMentes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               buttonMentesActionPerformed(evt);
            }
        });

        gombPanel.add(buttonMentes);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonVissza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonVisszaActionPerformed(evt);
            }
        });

        gombPanel.add(buttonVissza);

        kozepPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        felsoPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // A preferred size of width 0 and height 40 lets the BorderLayout stretch the heading row
        // across the frame while keeping it one line tall.
        felsoPanel.setPreferredSize(new java.awt.Dimension(0, 40));
        felsoPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        felsoPanel.setMaximumSize(new java.awt.Dimension(600, 120));
        mezoErtekLabel.setText("Jogviszony keletkeztetésének Indoklása:");
        mezoErtekLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel.add(mezoErtekLabel);

        kozepPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

        felsoPanel1.setLayout(new java.awt.BorderLayout());

        felsoPanel1.setPreferredSize(new java.awt.Dimension(0, 40));
        felsoPanel1.setMinimumSize(new java.awt.Dimension(0, 0));
        felsoPanel1.setMaximumSize(new java.awt.Dimension(600, 120));
        megjegyzesTextArea1.setWrapStyleWord(true);
        megjegyzesTextArea1.setLineWrap(true);
        megjegyzesTextArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        megjegyzesTextArea1.setMaximumSize(new java.awt.Dimension(100, 250));

        felsoPanel1.add(megjegyzesTextArea1, java.awt.BorderLayout.CENTER);

        // The four labels around the text area hold a single space rather than an empty string.
        // This gives each a font-sized preferred size, so each acts as a margin on its side of the
        // BorderLayout.
        mezoErtekLabel1.setText(" ");
        mezoErtekLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel1.add(mezoErtekLabel1, java.awt.BorderLayout.NORTH);

        mezoErtekLabel2.setText(" ");
        mezoErtekLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel1.add(mezoErtekLabel2, java.awt.BorderLayout.SOUTH);

        mezoErtekLabel3.setText(" ");
        mezoErtekLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel1.add(mezoErtekLabel3, java.awt.BorderLayout.WEST);

        mezoErtekLabel4.setText(" ");
        mezoErtekLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel1.add(mezoErtekLabel4, java.awt.BorderLayout.EAST);

        kozepPanel.add(felsoPanel1, java.awt.BorderLayout.CENTER);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

    }//GEN-END:initComponents

    private void buttonVisszaActionPerformed(java.awt.event.ActionEvent evt) {
       
    }


    /**
     * Closes the nearest enclosing JdvFrame or JdvDialog and walks up getParent() when the current
     * container is neither. Because this class is itself a JdvFrame, the first pass matches and
     * the loop ends at once. setVisszaFolyamatban(true) is always called on the found window
     * before close().
     */
    private void buttonMentesActionPerformed(java.awt.event.ActionEvent evt) {
        Container control = this;
        do {
            if (control instanceof JdvFrame) {
                ((JdvFrame)control).setVisszaFolyamatban(true);
                ((JdvFrame)control).close();
                // Setting control to null ends the do-while right after the one close.
                control = null;
            }
            else if (control instanceof JdvDialog) {
                ((JdvDialog)control).setVisszaFolyamatban(true);
                ((JdvDialog)control).close();
                control = null;
            }
            else {
                // At the top of the component hierarchy getParent() returns null, which also ends
                // the loop without closing anything.
                control = control.getParent();
            }
        } while(control!=null);
    }


    /**
     * Chooses the id by the parent's type. A BSZJ_34_08 parent supplies getSorId(), and a BSZJ_33
     * parent supplies the id of its getTetelRec(). With any other parent, or none, both instanceof
     * tests fail and bjtId keeps its previous value.
     */
    public void setValues() {
       if(getParentFrame() instanceof BSZJ_34_08){
           BSZJ_34_08 f = (BSZJ_34_08)getParentFrame(); 
           bjtId = f.getSorId();
       
       }else{
           if(getParentFrame() instanceof BSZJ_33){
               BSZJ_33 f = (BSZJ_33) getParentFrame();
               bjtId = f.getTetelRec().getId();
           }
       }
    }




    /**
     * Handles the Mentés click by calling jogvGomb with bjtId, the user id and the note text, then
     * mapping the returned code to a message. The codes are 0 created, 1 creation error, 2 wrong
     * report type (only 08 reports allowed), 3 TAJ number not found or invalidated, 4 bad reporter
     * id, and 5 bad start date. Any other code matches no branch, so a return of 7, for example,
     * shows nothing.
     */
    public void actionPerformed(java.awt.event.ActionEvent ev){
        String actionCommand = ev.getActionCommand();
        String momentAzonosito = buttonKilep.getActionCommand();
        
        BSZJ_34_08_1_BfClient bf = new BSZJ_34_08_1_BfClient();
        // The initial 1.0 is replaced by a successful call. If the call throws, the catch shows
        // the same text that code 1 would.
        JdvNumber retJogv = new JdvNumber(1.0);
        // Id of the logged-in user, sent as the second argument so the server knows who requested
        // the creation.
        JdvNumber felId = JdvClientSystem.getAktualisFelhasznalo().getId();
        
        try {
            
             log.debug( "bf.jogvGomb elott!!!" );

             retJogv = bf.jogvGomb( bjtId,  felId, megjegyzesTextArea1.getText());
             
             log.debug( "bf.jogvGomb utan!!!" );
             // Each else level tests the next code in turn, so the nesting acts like a switch over
             // codes 0 to 5.
             if(retJogv.intValue()==0){
                JdvMessage.infoMsg(this,"Jogviszony létrejött!");
             }
             else {
                 if(retJogv.intValue()==1){
                    JdvMessage.infoMsg(this,"Hiba a jogviszony létrehozása során!");
                }
                 else {
                     if(retJogv.intValue()==2){
                        JdvMessage.infoMsg(this,"Rossz jelentés tipus! Csak 08-as jelentések esetén lehet jogviszonyt létrehozni!");
                     }
                     else {
                         if(retJogv.intValue()==3){
                             JdvMessage.infoMsg(this,"Nem található ilyen TAJ szám a nyilvántartásban vagy érvénytelenitve van!");
                         }
                         else {
                            if(retJogv.intValue()==4){
                                JdvMessage.infoMsg(this,"Nem jó a bejelentő azonosító, vagy megszünt a bejelentő!");
                            }
                            else {
                                if(retJogv.intValue()==5){
                                    JdvMessage.infoMsg(this,"Nem jó a jogviszony kezdet dátum!");
                                }
                            }
                             
                         }
                     }
                 }
             }
          
         } 
        catch( Exception exc ) {
            
         // A failed call is logged and reported to the user; the window is still closed
         // by buttonMentesActionPerformed.
         log.error( " jogvGomb(..) error : ", exc );
         JdvMessage.infoMsg(this,"Hiba a jogviszony létrehozása során!");
         
         }
        
        // These lines run after both the success and the failure path. The "" + concatenation
        // turns a null name or id into the text null instead of throwing.
        String felhasznalo_neve = "" + JdvClientSystem.getAktualisFelhasznalo().getMegnevezes();
        log.debug("felhasznalo_neve = " + felhasznalo_neve );
               
        String felhasznalo_id = "" + JdvClientSystem.getAktualisFelhasznalo().getId();
        log.debug("felhasznalo_id = " + felhasznalo_id );
    }  
}

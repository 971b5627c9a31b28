/*
 * A frame for typing an indokolás text and handing it back to the frame that opened it. The parent
 * can prefill the text with setIndokolas. When Mentés is pressed, actionPerformed passes
 * getIndokolas() to the parent's setIndokolas if the parent is a BSZJ_34_08, BSZJ_34_09 or
 * BSZJ_34_90, and then closes this frame. No server call is made here.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.gui.JdvFrame;

import java.awt.event.ActionListener;

import org.apache.log4j.Category;

public class BSZJ_34_I extends JdvFrame implements ActionListener {

    /** Category */
    private static final Category log = Category.getInstance(BSZJ_34_I.class);

    private pelrerio.jdvt.gui.JdvPanel adatPanel;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;    
    private pelrerio.jdvt.gui.JdvButton buttonMentes;    
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;    
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;        
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvScrollPane indokolasScrollPane;
    private pelrerio.jdvt.gui.JdvTextArea indokolasTextArea;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;        
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel;    
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel1;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel2;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel3;
    private pelrerio.jdvt.gui.JdvLabel mezoErtekLabel4;
    
    /** Creates a new instance of BSZJ_34_I */
    public BSZJ_34_I() {
        initComponents();
        
        // The screen's two inputs, the Mentés button and the text area, are handed to the
        // inherited addEditableField; the labels and panels are not.
        this.addEditableField(buttonMentes);
        this.addEditableField(indokolasTextArea);
    }
    

    private void initComponents()
    {                    
        
            kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonMentes = new pelrerio.jdvt.gui.JdvButton();
        // The frame is the button's only listener, and actionPerformed picks out its clicks by
        // action command.
        buttonMentes.addActionListener(this);
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        mezoErtekLabel = new pelrerio.jdvt.gui.JdvLabel();
        adatPanel = new pelrerio.jdvt.gui.JdvPanel();
        mezoErtekLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel3 = new pelrerio.jdvt.gui.JdvLabel();
        mezoErtekLabel4 = new pelrerio.jdvt.gui.JdvLabel();
        // The text area is placed in a scroll pane, so a long justification scrolls instead of
        // growing the frame.
        indokolasScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        indokolasTextArea = new pelrerio.jdvt.gui.JdvTextArea();
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("Jogviszony keletkeztetéshez indokolás");
        setName("BSZJ_34_I");
        kozepPanel.setLayout(new java.awt.BorderLayout());

        buttonMentes.setMnemonic('M');
        buttonMentes.setText("Mentés");
        buttonMentes.setPreferredSize(new java.awt.Dimension(100, 25));
        gombPanel.add(buttonMentes);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonHelp);

        kozepPanel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        felsoPanel.setMaximumSize(new java.awt.Dimension(600, 120));
        felsoPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        felsoPanel.setPreferredSize(new java.awt.Dimension(0, 40));
        felsoPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        mezoErtekLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel.setText("Indokolás:");
        mezoErtekLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        felsoPanel.add(mezoErtekLabel);

        kozepPanel.add(felsoPanel, java.awt.BorderLayout.NORTH);

        adatPanel.setMaximumSize(new java.awt.Dimension(600, 120));
        adatPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        adatPanel.setPreferredSize(new java.awt.Dimension(0, 40));
        adatPanel.setLayout(new java.awt.BorderLayout());

        // The single-space labels on the four edges of adatPanel give the scrolled text area a
        // margin, as a space still has a font-sized preferred size.
        mezoErtekLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel1.setText(" ");
        mezoErtekLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        adatPanel.add(mezoErtekLabel1, java.awt.BorderLayout.NORTH);

        mezoErtekLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel2.setText(" ");
        mezoErtekLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        adatPanel.add(mezoErtekLabel2, java.awt.BorderLayout.SOUTH);

        mezoErtekLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel3.setText(" ");
        mezoErtekLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        adatPanel.add(mezoErtekLabel3, java.awt.BorderLayout.WEST);

        mezoErtekLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        mezoErtekLabel4.setText(" ");
        mezoErtekLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));

        adatPanel.add(mezoErtekLabel4, java.awt.BorderLayout.EAST);

        indokolasTextArea.setLineWrap(true);
        indokolasTextArea.setWrapStyleWord(true);
        indokolasTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14));
        indokolasScrollPane.setViewportView(indokolasTextArea);

        adatPanel.add(indokolasScrollPane, java.awt.BorderLayout.CENTER);

        kozepPanel.add(adatPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

        // The status bar is tagged with the same name that setName gives the frame above.
        jdvStatusBarPanel.setFrame("BSZJ_34_I");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        }                   
    
    public void actionPerformed(java.awt.event.ActionEvent ev){
        String actionCommand = ev.getActionCommand();
        
        // Only the Mentés command does anything; any other action command leaves the frame open
        // and unchanged.
        if( actionCommand.equals( buttonMentes.getActionCommand() ) ){
            // Without a parent, or with a parent of another type, the typed text reaches no one,
            // but the frame still closes below.
            if(getParentFrame()!=null){
                
                // The instanceof chain is tested in order and stops at the first match, so exactly
                // one parent receives the text.
                if(getParentFrame() instanceof BSZJ_34_08){
                    ((BSZJ_34_08)getParentFrame()).setIndokolas(getIndokolas());
                }else if( getParentFrame() instanceof BSZJ_34_09 ){
                      ((BSZJ_34_09)getParentFrame()).setIndokolas( getIndokolas() );
                }
                else if( getParentFrame() instanceof BSZJ_34_90 ){                   
                      ((BSZJ_34_90)getParentFrame()).setIndokolas( getIndokolas() );
                }                
            }            
            
            // Closing comes after the hand-over, so the parent already holds the text when this
            // frame goes away.
            close();
        }
    }
    
    /**
     * Read by actionPerformed when Mentés is pressed; other code can also read the current text
     * through it.
     */
    public String getIndokolas(){
        return indokolasTextArea.getText();
    }    
    
    /**
     * Lets the opening frame prefill the area. Whatever the user leaves there is what Mentés sends
     * back to the parent.
     */
    public void setIndokolas(String indokolas){
        indokolasTextArea.setText(indokolas);
    }
    
    
}

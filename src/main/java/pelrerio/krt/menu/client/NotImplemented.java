/*
 * A placeholder modul frame for menu items that have no function yet. It fills the window with one
 * large red button, and pressing that button closes the frame. setApplicationDescription is a
 * public one-String setter, so it can be driven from a parameter string.
 */
package pelrerio.krt.menu.client;

/**
 * Azok a menüpontok meghívják, amelyeknek még nincs funkciója.
 */
public class NotImplemented extends KrtMenuModulFrame
{
    private final static org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(NotImplemented.class);
    private javax.swing.JButton jButton1;
    private String applicationDescription;

    public NotImplemented()
    {
        initComponents();
    }
    
    /**
     * pack sizes the frame first, then setSize replaces that size with a fixed 800 by 600, centred
     * on the screen; on a 1024 by 768 screen the top-left corner lands at (112, 84), and on a
     * screen smaller than 800 by 600 the offsets go negative.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jButton1 = new javax.swing.JButton();
        
        jButton1.setToolTipText("Kilépés: Enter");
        jButton1.setForeground(java.awt.Color.red);
        jButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
        jButton1.setText("Még nincs kész!");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        
        getContentPane().add(jButton1, java.awt.BorderLayout.CENTER);
        
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        // Closes through close(), so windowClosing raises the modul event and the menu comes back.
        close();
    }//GEN-LAST:event_jButton1ActionPerformed


    public String getApplicationDescription()
    {
        return applicationDescription;
    }

    public void setApplicationDescription(String applicationDescription)
    {
        this.applicationDescription = applicationDescription;
        // The title is a fixed prefix plus the description, so
        // setParameters("applicationDescription=Stock") sets it through the reflective setter
        // lookup in the base class.
        this.setTitle("TAJ rendszer - " + applicationDescription);
    }
}

/*
 * A read-only text viewer window with a line-wrap checkbox, a back button and a status bar. It has
 * two entry points, and each one fills the text area and then shows the frame.
 * addContentMakUjszAdatok fetches text for an id through the MakUjszBfClient field and hides the
 * wrap checkbox. addContent reads a local file into the area and leaves the checkbox visible.
 * Checking or clearing the checkbox calls itemStateChanged, which turns line wrapping on or off.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTextArea;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.log4j.Category;

public class MAKUJ04_3 extends JdvFrame implements java.awt.event.ItemListener {

    private static final Category log = Category.getInstance(MAKUJ04_3.class);

    /**
     * Remote client that addContentMakUjszAdatok uses to fetch the text it displays.
     */
    private MakUjszBfClient makUjszBf = new MakUjszBfClient();

    public MAKUJ04_3()
    {
        initComponents();
        // This must run after initComponents, because that method creates statusBar and sets the
        // frame name to "MAKUJ04_3".
        statusBar.setFrame(getName());
    }

    private void initComponents()//GEN-BEGIN:initComponents
    {
        foPanel = new JdvPanel();
        fileScrollPane = new JdvScrollPane();
        fileTextArea = new JdvTextArea();
        buttonPanel = new JdvPanel();
        sortoresCheckBox = new JdvCheckBox();
        visszaButton = new JdvButtonVissza();
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        setTitle("Title");
        setName("MAKUJ04_3");
        setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        foPanel.setLayout(new java.awt.BorderLayout());

        fileScrollPane.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black, 1, false));
        fileTextArea.setEditable(false);
        fileTextArea.setMaxNrOfChars(1000000);
        fileTextArea.setRequestFocusEnabled(false);
        fileTextArea.setOpaque(false);
        fileScrollPane.setViewportView(fileTextArea);

        foPanel.add(fileScrollPane, "Center");

        // With a null layout, each child is placed only by its setBounds call below.
        buttonPanel.setLayout(null);

        buttonPanel.setPreferredSize(new java.awt.Dimension(90, 70));
        sortoresCheckBox.setToolTipText("Ha igen, sort\u00f6r\u00e9ssel jelen\u00edti meg a sz\u00f6veget.");
        sortoresCheckBox.setText("Sort\u00f6r\u00e9s");
        sortoresCheckBox.addItemListener(this);

        buttonPanel.add(sortoresCheckBox);
        sortoresCheckBox.setBounds(360, 5, 79, 28);

        buttonPanel.add(visszaButton);
        visszaButton.setBounds(360, 35, 80, 25);

        foPanel.add(buttonPanel, "South");

        getContentPane().add(foPanel, "Center");

        getContentPane().add(statusBar, "South");

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        // Centres the 800x600 window; on a 1920x1080 screen the origin is ((1920-800)/2,
        // (1080-600)/2) = (560, 240).
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

    public void addContentMakUjszAdatok(java.math.BigDecimal id) {
            sortoresCheckBox.setVisible(false);
            // Courier New is monospaced, so every character takes the same width.
            Font font = new Font("Courier New", Font.PLAIN, 14);
            fileTextArea.setFont(font);
            try {
                fileTextArea.append(makUjszBf.getMuaAdatok(id));
                fileTextArea.setCaretPosition(0);
            }
            catch(Exception e) {
            // On failure, the exception message is shown in place of the fetched text.
            fileTextArea.append(e.getMessage());
            fileTextArea.setCaretPosition(0);
            }
            this.setVisible(true);

    }
//Variables declaration - do not modify//GEN-BEGIN:variables
    private JdvPanel foPanel;
    private JdvScrollPane fileScrollPane;
    private JdvTextArea fileTextArea;
    private JdvPanel buttonPanel;
    private JdvCheckBox sortoresCheckBox;
    private JdvButtonVissza visszaButton;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
//End of variables declaration//GEN-END:variables

    public void itemStateChanged(java.awt.event.ItemEvent itemEvent) {
        // Wrapping follows the checkbox state directly, so toggling it re-flows the text already
        // shown.
        fileTextArea.setLineWrap(sortoresCheckBox.isSelected());
    }

    public void addContent(String path) {

        sortoresCheckBox.setVisible(true);

        String fileNev = path;

        InputStream inp = null;

        // Clears the previous content first, so a null or empty path leaves a blank area.
        fileTextArea.setText("");

        if(fileNev!=null && fileNev.length()>0) {

            try  {

                inp = new BufferedInputStream(new FileInputStream(fileNev));

                // The character count is taken from available() on the freshly opened stream, and
                // one char is filled per byte read.
                int len = inp.available();
                byte dataFromFile[] = {' '};
                char c[] = new char[len];
                int i, bajt;

                for(i=0;i<len;i++) {
                    bajt = inp.read();
                    // Each byte is cast straight to a char with no charset decoding, so byte
                    // values map one-to-one onto code points 0 to 255.
                    c[i] = (char) bajt;
                }

                String s = new String(c);
                fileTextArea.append(s);

                setTitle(path);
            }
            catch(java.lang.Throwable e)  {
                // Errors are only logged; the title stays unchanged and the frame is still shown
                // below.
                MAKUJ04_3.log.error(" hiba: "+e.toString());
            }
            finally  {
                if(inp!=null)
                    try {
                        inp.close();
                    }
                    catch(Exception xx)  {
                    }
            }
        }

        setVisible(true);

    }

}

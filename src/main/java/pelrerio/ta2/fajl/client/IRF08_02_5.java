/*
 * Shows text in a read-only, scrollable window. The text comes either from a local file through
 * addContent, or from the server through addContentMakUjszAdatok, which asks FajlClient.getMusSor
 * for the text of a record id. Both loaders end by making the window visible. The checkbox is
 * wired to itemStateChanged, which sets line wrapping on the text area to match the checkbox; the
 * checkbox is shown only in file mode.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;

import javax.swing.border.LineBorder;

import org.apache.log4j.Category;

/** Szoveg megjelenitesere alkalmas ablak.
  */
public class IRF08_02_5 extends JdvFrame implements ItemListener {
    
    private static final Category log = 
        Category.getInstance(IRF08_02_5.class);

    private FajlClient fajlBf = new FajlClient();
    private JdvPanel foPanel;
  private JdvScrollPane fileScrollPane;
  private JdvTextArea fileTextArea;
  private JdvPanel buttonPanel;
  private JdvCheckBox sortoresCheckBox;
  private JdvButtonVissza visszaButton;
  private JdvStatusBarPanel statusBar;

    /** Konstruktor.
      */
    public IRF08_02_5() {
        initComponents();
        // This must run after initComponents, which sets the frame name to IRF08_02_5; called
        // earlier, it would receive the frame's default name.
        statusBar.setFrame( getName() );
    }


    private void initComponents() {//GEN-BEGIN:initComponents
        foPanel = new JdvPanel();
        fileScrollPane = new JdvScrollPane();
        fileTextArea = new JdvTextArea();
        buttonPanel = new JdvPanel();
        sortoresCheckBox = new JdvCheckBox();
        visszaButton = new JdvButtonVissza();
        statusBar = new JdvStatusBarPanel();

        setTitle("Title");
        setName("IRF08_02_5");
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        foPanel.setLayout(new BorderLayout());

        fileScrollPane.setBorder(new LineBorder(Color.black));
        fileTextArea.setEditable(false);
        fileTextArea.setMaxNrOfChars(1000000);
        fileTextArea.setRequestFocusEnabled(false);
        fileTextArea.setOpaque(false);
        fileScrollPane.setViewportView(fileTextArea);

        foPanel.add(fileScrollPane, BorderLayout.CENTER);

        // With no layout manager, children are placed only by setBounds. The preferred size below
        // is what gives this panel its height of 70 inside the BorderLayout.
        buttonPanel.setLayout(null);

        buttonPanel.setPreferredSize(new Dimension(90, 70));
        sortoresCheckBox.setToolTipText("Ha igen, sort\u00f6r\u00e9ssel jelen\u00edti meg a sz\u00f6veget.");
        sortoresCheckBox.setText("Sort\u00f6r\u00e9s");
        sortoresCheckBox.addItemListener(this);
        buttonPanel.add(sortoresCheckBox);
        sortoresCheckBox.setBounds(360, 5, 79, 28);

        buttonPanel.add(visszaButton);
        visszaButton.setBounds(360, 35, 80, 25);
        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // pack sizes the frame from preferred sizes, but setSize then fixes it at 800 by 600. On a
        // 1920 by 1080 screen, the location works out to (560, 240), which centres the window.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents


    /** Szoveg forrasa a parancsargumentumban levo neven szereplo fajl.
      */
    public void addContent(String parancsArgumentum) {
        sortoresCheckBox.setVisible(true);
        String fileNev = parancsArgumentum;
        InputStream inp = null;
        // The area is cleared first so a repeated call replaces the text, unlike
        // addContentMakUjszAdatok, which appends to what is there.
        fileTextArea.setText("");
        // A null or empty name skips reading, so the window opens with an empty area and the
        // previous title.
        if (fileNev != null && fileNev.length() > 0) {
            try {
               inp = new BufferedInputStream(new FileInputStream(fileNev));
               int len = inp.available(); // bytes readable without blocking
               byte [] dataFromFile = {32};
               char [] c = new char [len];
               // Each byte becomes one char with the same value from 0 to 255. The whole array is
               // appended in one step after the loop.
               for (int i=0;i<c.length;i++) {
                 int bajt = inp.read();
                 c[i]= (char) bajt;
               }
               String s = new String(c);
               fileTextArea.append(s);
               // The title changes only when the text was read and appended without error.
               setTitle(parancsArgumentum);
            } // try
            
            catch (Throwable e) {
                // Any Throwable is logged and swallowed, and the window is still shown with
                // whatever text was appended before the failure.
                log.error(" hiba: " + e.toString());
            } // catch
            
            finally {
                if (inp != null) {
                    try {
                        inp.close();
                    } // try
                    catch (Exception xx) {
                        // NO OP
                    } // catch
                } // if
            } // finally
        } // if
        this.setVisible(true);  
    } // addContent()
    
    
    /** Szoveg forrasa az id azonositoju rekord MUS_SOR mezoje.
      */
    public void addContentMakUjszAdatok(BigDecimal id) {
        sortoresCheckBox.setVisible(false);
        Font font = new Font("Courier New",Font.PLAIN,14);
        fileTextArea.setFont(font);
        try {
            fileTextArea.append(fajlBf.getMusSor(id));
            // The caret is moved to 0 so the view opens at the start of the area rather than after
            // the appended text.
            fileTextArea.setCaretPosition(0);
        } // try
        catch (Exception e) {
            // On failure, the exception message is shown in the area itself instead of being
            // logged.
            fileTextArea.append(e.getMessage());
            fileTextArea.setCaretPosition(0);
        } // catch
        this.setVisible(true);
    } // addContentMakUjszAdatok()
  
    /** Itemek esemenykezeloje.
      */
    public void itemStateChanged(ItemEvent evt) {
        fileTextArea.setLineWrap(sortoresCheckBox.isSelected());
    }
} // class IRF08_02_5

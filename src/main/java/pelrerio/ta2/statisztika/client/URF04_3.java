/*
 * A Swing frame that offers five statistics in one radio group and starts the selected one.
 * Selecting a button runs itemStateChanged, which enables either the year, month and directory
 * inputs or the single file/directory path field. The start button, or Enter pressed on the frame,
 * checks the inputs that belong to the selected option and then starts it. The first three options
 * hand this frame to the URF04_2_11, URF04_2_12 or URF04_2_13 classes. The TAJ option registers
 * and uploads a local file, has the server build a response, and downloads the zipped result. The
 * PSZAF option asks the server for a file and downloads it into a chosen local directory.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.FajlRec;
import pelrerio.ta2.fajl.KonyvtarRec;
import pelrerio.ta2.fajl.client.FajlClient;
import pelrerio.ta2.fajl.client.FutasNaploClient;
import pelrerio.ta2.fajl.client.KonyvtarClient;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingConstants;

/**
 * The frame is the ItemListener of every radio button, so one handler keeps the enabled inputs in
 * step with the selection.
 */
public class URF04_3 extends KrtMenuModulFrame implements ItemListener {

    /**
     * Current year as a formatted string. It is the default for the year field and the midpoint of
     * the accepted year range in validateFrameEvHo, which parses it as an int.
     */
    private String aktev = new JdvDate().format("YYYY"); 
    /**
     * Current month string, used only as the default for the month field.
     */
    private String aktho = new JdvDate().format("MM"); 

    //  Generalt valtozok:
    //  -----------------
    private javax.swing.ButtonGroup statisztikaButtonGroup;
    private JdvPanel hatterPanel;
    private JdvPanel adatPanel;
    private javax.swing.JSeparator separator1;
    private JdvLabel label1;
    private JdvRadioButton radioButton11;
    private JdvRadioButton radioButton12;
    private JdvRadioButton radioButton13;
    private JdvLabel label11;
    private JdvLabel label12;
    private JdvTextField evTextField;
    private JdvLabel label13;
    private JdvTextField hoTextField;
    private JdvLabel label14Label;
    private JdvTextField konyvtarTextField;
    private JdvButton konyvtarButton;
    private javax.swing.JSeparator separator2;
    private JdvLabel label2;
    private JdvRadioButton tajervenyessegRadioButton;
    private JdvRadioButton pszafRadioButton;
    private JdvLabel jdvLabel7;
    private JdvTextField fajlTextField;
    private JdvButton fajlButton;
    private javax.swing.JSeparator separator5;
    private JdvPanel rendbenPanel;
    private JdvButton statinditButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    private JdvStatusBarPanel statusBar;

    /**
     * initComponents must run first, because it sets the frame name that the status bar reads and
     * registers the item listener. Selecting radioButton11 afterwards fires that listener, so the
     * frame opens with year/month defaults filled in and the file field disabled.
     */
    public URF04_3() {
        initComponents();
        statusBar.setFrame(this.getName());
        radioButton11.setSelected(true);
    }

    /**
     * Builds the whole window with absolute positioning. Both panels use a null layout, and every
     * component gets explicit bounds.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        statisztikaButtonGroup = new javax.swing.ButtonGroup();
        hatterPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        separator1 = new javax.swing.JSeparator();
        label1 = new JdvLabel();
        radioButton11 = new JdvRadioButton();
        radioButton12 = new JdvRadioButton();
        radioButton13 = new JdvRadioButton();
        label11 = new JdvLabel();
        label12 = new JdvLabel();
        evTextField = new JdvTextField();
        label13 = new JdvLabel();
        hoTextField = new JdvTextField();
        label14Label = new JdvLabel();
        konyvtarTextField = new JdvTextField();
        konyvtarButton = new JdvButton();
        separator2 = new javax.swing.JSeparator();
        label2 = new JdvLabel();
        tajervenyessegRadioButton = new JdvRadioButton();
        pszafRadioButton = new JdvRadioButton();
        jdvLabel7 = new JdvLabel();
        fajlTextField = new JdvTextField();
        fajlButton = new JdvButton();
        separator5 = new javax.swing.JSeparator();
        rendbenPanel = new JdvPanel();
        statinditButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Statisztikai oszt\u00e1ly r\u00e9sz\u00e9re *.txt f\u00e1jlba k\u00e9sz\u00fcl\u0151 statisztik\u00e1k");
        setName("URF04_3");
        // Pressing Enter while the frame has focus starts the statistic, the same as the start
        // button.
        addKeyListener(new java.awt.event.KeyAdapter() {
                           public void keyPressed(java.awt.event.KeyEvent evt) {
                               formKeyPressed(evt);
                           }
                       });

        hatterPanel.setLayout(null);

        hatterPanel.setPreferredSize(new java.awt.Dimension(600, 530));
        adatPanel.setLayout(null);

        adatPanel.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        adatPanel.add(separator1);

        separator1.setBounds(10, 60, 760, 2);

        label1.setText("BSZJ nyilv\u00e1ntart\u00e1sb\u00f3l lek\u00e9rdezhet\u0151 statisztik\u00e1k");
        label1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(label1);
        label1.setBounds(20, 70, 329, 20);

        radioButton11.setText("Biztos\u00edtottak");
        // All five radio buttons join one ButtonGroup, so at most one can be selected. Each also
        // registers this frame as its ItemListener.
        statisztikaButtonGroup.add(radioButton11);
        radioButton11.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        radioButton11.addItemListener(this);
        adatPanel.add(radioButton11);
        radioButton11.setBounds(30, 90, 101, 28);

        radioButton12.setText("Kiz\u00e1r\u00f3lag eg\u00e9szs\u00e9g\u00fcgyi ell\u00e1t\u00e1sra jogosultak");
        statisztikaButtonGroup.add(radioButton12);
        radioButton12.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        radioButton12.addItemListener(this);
        adatPanel.add(radioButton12);
        radioButton12.setBounds(30, 115, 299, 28);

        radioButton13.setText("Eltartott hozz\u00e1tartoz\u00f3k");
        statisztikaButtonGroup.add(radioButton13);
        radioButton13.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        radioButton13.addItemListener(this);
        adatPanel.add(radioButton13);
        radioButton13.setBounds(30, 140, 164, 28);

        label11.setText("Vizsg\u00e1lt id\u0151szak");
        label11.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(label11);
        label11.setBounds(570, 70, 111, 20);

        label12.setText("\u00c9v");
        adatPanel.add(label12);
        label12.setBounds(570, 90, 16, 20);

        // The field names set here are the keys that getTextField matches against.
        evTextField.setName("evTextField");
        adatPanel.add(evTextField);
        evTextField.setBounds(570, 110, 40, 24);

        label13.setText("H\u00f3");
        adatPanel.add(label13);
        label13.setBounds(620, 90, 17, 20);

        hoTextField.setName("hoTextField");
        adatPanel.add(hoTextField);
        hoTextField.setBounds(620, 110, 20, 24);

        label14Label.setText("K\u00f6nyvt\u00e1r:");
        adatPanel.add(label14Label);
        label14Label.setBounds(410, 140, 60, 20);

        konyvtarTextField.setName("konyvtarTextField");
        adatPanel.add(konyvtarTextField);
        konyvtarTextField.setBounds(480, 140, 260, 24);

        konyvtarButton.setText("K\u00f6nyvt\u00e1r");
        konyvtarButton.addActionListener(new java.awt.event.ActionListener() {
                                             public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                 konyvtarButtonActionPerformed(evt);
                                             }
                                         });

        adatPanel.add(konyvtarButton);
        konyvtarButton.setBounds(742, 140, 30, 25);

        adatPanel.add(separator2);

        separator2.setBounds(10, 180, 760, 2);

        label2.setText("TAJ nyilv\u00e1ntart\u00e1sb\u00f3l lek\u00e9rdezhet\u0151 statisztik\u00e1k");
        label2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        adatPanel.add(label2);
        label2.setBounds(20, 190, 319, 20);

        tajervenyessegRadioButton.setText("TAJ-sz\u00e1m \u00e9rv\u00e9nyess\u00e9g egy vizsg\u00e1lt id\u0151pontban");
        statisztikaButtonGroup.add(tajervenyessegRadioButton);
        tajervenyessegRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        tajervenyessegRadioButton.addItemListener(this);
        adatPanel.add(tajervenyessegRadioButton);
        tajervenyessegRadioButton.setBounds(30, 210, 323, 28);

        pszafRadioButton.setText("PSZ\u00c1F adatszolg\u00e1ltat\u00e1s");
        statisztikaButtonGroup.add(pszafRadioButton);
        pszafRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        pszafRadioButton.addItemListener(this);
        adatPanel.add(pszafRadioButton);
        pszafRadioButton.setBounds(30, 235, 175, 28);

        // The text of this label is replaced by setEnabledFajl, depending on whether the field
        // holds a file or a directory.
        jdvLabel7.setText("F\u00e1jl:");
        jdvLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        adatPanel.add(jdvLabel7);
        jdvLabel7.setBounds(410, 210, 60, 20);

        // This field gets no name, so getTextField can never return it. It holds an input file for
        // the TAJ option and an output directory for PSZAF.
        adatPanel.add(fajlTextField);
        fajlTextField.setBounds(480, 210, 260, 24);

        fajlButton.setText("..");
        fajlButton.addActionListener(new java.awt.event.ActionListener() {
                                         public void actionPerformed(java.awt.event.ActionEvent evt) {
                                             fajlButtonActionPerformed(evt);
                                         }
                                     });

        adatPanel.add(fajlButton);
        fajlButton.setBounds(742, 210, 30, 25);

        adatPanel.add(separator5);

        separator5.setBounds(10, 450, 760, 2);

        hatterPanel.add(adatPanel);

        adatPanel.setBounds(5, 10, 780, 470);

        rendbenPanel.setPreferredSize(new java.awt.Dimension(340, 30));
        statinditButton.setText("Statisztika ind\u00edt\u00e1sa");
        statinditButton.setMnemonic('I');
        statinditButton.addActionListener(new java.awt.event.ActionListener() {
                                              public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                  statinditButtonActionPerformed(evt);
                                              }
                                          });

        rendbenPanel.add(statinditButton);

        rendbenPanel.add(kilepButton);

        rendbenPanel.add(helpButton);

        hatterPanel.add(rendbenPanel);

        rendbenPanel.setBounds(190, 490, 410, 30);

        getContentPane().add(hatterPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        // pack computes a size, but setSize then forces 800x600. The frame is centred on screen:
        // on a 1920x1080 screen it is placed at (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents

    /**
     * Opens a chooser that starts from whatever path the file field holds. In PSZAF mode the
     * chooser accepts only directories; otherwise it uses its default selection mode. The absolute
     * path of the approved choice is written back to the field.
     */
    private void fajlButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fajlButtonActionPerformed
        
        String defDir = fajlTextField.getText();
        
        try {
            
            JdvFileChooser fc = new JdvFileChooser(defDir);
            
            fc.setDialogTitle("F\u00e1jl v\u00e1laszt\u00e1s");
            
            if (pszafRadioButton.isSelected()) {
                fc.setDialogTitle("K\u00f6nyvt\u00e1r v\u00e1laszt\u00e1s");
                fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            }
            
            fc.setApproveButtonMnemonic('R');
            
            // Cancelling the dialog leaves the field unchanged.
            if (fc.showDialog(konyvtarTextField, "Rendben") == JFileChooser.APPROVE_OPTION) {
                fajlTextField.setText(fc.getSelectedFile().getAbsolutePath());
            }
            
        } catch (Exception e) {
            // Any exception from the chooser is shown as a message instead of escaping the event
            // handler.
            JdvMessage.errorMsg(this, e.toString());
        }
        
    }//GEN-LAST:event_fajlButtonActionPerformed

    /**
     * Same pattern as the file chooser, but always restricted to directories. The result goes into
     * the year/month option's directory field.
     */
    private void konyvtarButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_konyvtarButtonActionPerformed
        
        String defDir = konyvtarTextField.getText();
        
        try {
            
            JdvFileChooser fc = new JdvFileChooser(defDir);
            
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.setDialogTitle("K\u00f6nyvt\u00e1r v\u00e1laszt\u00e1s");
            fc.setApproveButtonMnemonic('R');
            
            if (fc.showDialog(konyvtarTextField, "Rendben") == JFileChooser.APPROVE_OPTION) {
                konyvtarTextField.setText(fc.getSelectedFile().getAbsolutePath());
            }
            
        } catch (Exception e) {
            JdvMessage.errorMsg(this, e.toString());
        }
        
    }//GEN-LAST:event_konyvtarButtonActionPerformed

    /**
     * Enter runs the start handler with a null event. This works because that handler never reads
     * its event argument.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        
        switch (evt.getKeyCode()) {
        case KeyEvent.VK_ENTER:
            statinditButtonActionPerformed(null);
            break;
        default:
            break;
        }
        
    }//GEN-LAST:event_formKeyPressed

    /**
     * Each branch tests the selection before the validation, and && short-circuits, so only the
     * selected option's inputs are validated and their error messages shown. If that validation
     * fails, the later branches are still tested, but their buttons are not selected, so nothing
     * starts.
     */
    private void statinditButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_statinditButtonActionPerformed
        
        if (radioButton11.isSelected() && validateFrameEvHo()) {
            URF04_2_11 urf04_2_11 = new URF04_2_11();
            // The started class receives this frame. The public getTextField and validateFrameEvHo
            // are the members this frame exposes.
            urf04_2_11.indul(URF04_3.this);
        } else
        
        if (radioButton12.isSelected() && validateFrameEvHo()) {
            URF04_2_12 urf04_2_12 = new URF04_2_12();
            urf04_2_12.indul(URF04_3.this);
        } else
        
        if (radioButton13.isSelected() && validateFrameEvHo()) {
            URF04_2_13 urf04_2_13 = new URF04_2_13();
            urf04_2_13.indul(URF04_3.this);
        } else
        
        if (tajervenyessegRadioButton.isSelected() && validateInputFile()) {
            // The first argument must be a name that createBfClient recognises. The last three are
            // passed unchanged to ensureKonyvtarRec to find the server-side directory record.
            startStatisztika("URF04_2_14BfClient", "LI", "O", "3");
        } else
        
        if (pszafRadioButton.isSelected() && validateOutputDir()) {
            // validateOutputDir has already confirmed that the path field names an existing
            // directory, which clickPszaf uses as the download target.
            clickPszaf();
        }
        
        
    }//GEN-LAST:event_statinditButtonActionPerformed

    /**
     * Looks up a field by the names set in initComponents. Any other name returns null, and a null
     * argument throws NullPointerException at the first equals.
     */
    public JdvTextField getTextField(String textFieldName) {
        if (textFieldName.equals(evTextField.getName())) return evTextField;
        if (textFieldName.equals(hoTextField.getName())) return hoTextField;
        if (textFieldName.equals(konyvtarTextField.getName())) return konyvtarTextField;
        return null;
    }

    /**
     * The cast works because only the five radio buttons register this listener. The handler
     * ignores whether the event is a selection or a deselection and looks only at its source. When
     * the user switches groups, both the old and the new button fire, and the final enabled state
     * must follow the new button's event.
     */
    public void itemStateChanged(ItemEvent itemEvent) {

        JdvRadioButton button = (JdvRadioButton)itemEvent.getSource();

        if (button == radioButton11 || 
            button == radioButton12 || 
            button == radioButton13) {

            setEnabledEvHo(true);
            setEnabledFajl(false);

        } else if (button == tajervenyessegRadioButton ||
                   button == pszafRadioButton) {

            setEnabledEvHo(false);
            setEnabledFajl(true);
        }

    }

    /**
     * Defaults are filled only when enabling, and only into empty fields, so values the user typed
     * survive switching away and back. The directory field and its button are enabled together
     * with year and month, because only the first three options use them.
     */
    private void setEnabledEvHo(boolean enabled) {

        if (enabled) {
            if (evTextField.isEmpty()) evTextField.setText(aktev);
            if (hoTextField.isEmpty()) hoTextField.setText(aktho);
        }
        
        evTextField.setEnabled(enabled);
        hoTextField.setEnabled(enabled);
        konyvtarTextField.setEnabled(enabled);
        konyvtarButton.setEnabled(enabled);
    }

    /**
     * The label is changed only when enabling, and it reads the current selection. It must
     * therefore run after the group has updated which button is selected.
     */
    private void setEnabledFajl(boolean enabled) {
        
        fajlTextField.setEnabled(enabled);
        fajlButton.setEnabled(enabled);
        
        if (enabled) {
            if (tajervenyessegRadioButton.isSelected()) {
                jdvLabel7.setText("F\u00e1jl:");
            } else if (pszafRadioButton.isSelected()) {
                jdvLabel7.setText("K\u00f6nyvt\u00e1r:");
            }
        }

    }

    /**
     * Checks run in this order: year present, year in range, month present, month normalised and
     * in range, directory present. The first failure shows a message, moves focus to the offending
     * field and returns false.
     */
    public boolean validateFrameEvHo() {

        if (evTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "\u00c9v", 1006);
            evTextField.requestFocus(); 
            return false;
        }

        boolean hibas = true;
        
        try {

            int evszam = Integer.parseInt(evTextField.getText());
            
            // If the current year is Y, accepted years run from Y-20 to Y+20 inclusive.
            int evmin = Integer.parseInt(aktev) - 20;
            int evmax = Integer.parseInt(aktev) + 20;
            
            // Non-numeric input makes parseInt throw. The catch leaves hibas true, so bad text is
            // reported as an invalid year rather than as an exception.
            if (evszam >= evmin && evszam <= evmax)  hibas = false;
            
        } catch (Exception exxev) {                        
        }

        if (hibas) {
            JdvMessage.errorMsg(this, "Hib\u00e1s \u00e9vsz\u00e1m!");
            evTextField.requestFocus(); 
            return false;
        }

        if (hoTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "H\u00f3", 1006);
            hoTextField.requestFocus(); 
            return false;
        }

        // The month is reduced to exactly two characters. "3" becomes "003" and then "03"; "123"
        // is cut to "12"; "1a" stays "1a" and then fails to parse.
        String str_ho = hoTextField.getText().trim();        
        
        if (str_ho.length() < 2) {
            str_ho = "00" + str_ho;
            str_ho = str_ho.substring(str_ho.length() - 2);
        } else str_ho = str_ho.substring(0,2);
        
        // The normalised text is written back before the range check, so the field shows the
        // padded or cut value even when it is then rejected.
        hoTextField.setText(str_ho);
        hibas = true;
        
        try {

            int int_ho = Integer.parseInt(str_ho);
            
            if (int_ho >= 1 && int_ho <= 12) hibas = false;        
            
        } catch (Exception exxho) {
            
        }        
        
        if (hibas) {
            JdvMessage.errorMsg(this, "Hib\u00e1s h\u00f3nap!");
            hoTextField.requestFocus(); 
            return false;
        }

        // The directory is only required to be non-empty. Its existence is not checked here.
        if (konyvtarTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "K\u00f6nyvt\u00e1r", 1006);
            konyvtarTextField.requestFocus(); 
            return false;
        }

        return true;
    }
    
    /**
     * The trimmed path must name an existing regular file. A directory or a missing path fails
     * with a message and focus on the field.
     */
    public boolean validateInputFile() {
            
        if (fajlTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "F\u00e1jl", 1006);
            fajlTextField.requestFocus();
            return false;
        }

        if (!(new File(fajlTextField.getText().trim())).isFile()) {
            JdvMessage.errorMsg(this, "Nem l\u00e9tez\u0151 f\u00e1jl");
            fajlTextField.requestFocus();
            return false;
        }
        
        return true;
    }

    /**
     * Counterpart of validateInputFile for the PSZAF option: the trimmed path must name an
     * existing directory.
     */
    public boolean validateOutputDir() {
            
        if (fajlTextField.isEmpty()) {
            JdvMessage.errorMsg(this, "Könyvtár ", 1006);
            fajlTextField.requestFocus();
            return false;
        }

        if (!(new File(fajlTextField.getText().trim())).isDirectory()) {
            JdvMessage.errorMsg(this, "Nem l\u00e9tez\u0151 k\u00f6nyvt\u00e1r");
            fajlTextField.requestFocus();
            return false;
        }
        
        return true;
    }

    /**
     * Runs the upload-process-download cycle after a yes/no confirmation. It checks for a file
     * that was already processed, creates and uploads a file record, marks the record done and
     * closes the run log, has the server build the response, then downloads it next to the input
     * file.
     */
    public void startStatisztika(String bfClientName, String strukturaTipus, String konyvtarTipus, String adatforras) {

        if (!JdvMessage.yesNo(this, "Indulhat a statisztika k\u00e9sz\u00edt\u00e9se?")) return;
        
        File input_file = new File(fajlTextField.getText().trim());
        // getAbsoluteFile makes sure a relative input path still yields a parent directory for the
        // download.
        String input_path = input_file.getAbsoluteFile().getParent();
        String input_file_name = input_file.getName();
        String output_file_name = "";
        
        // Only a dot after the first character counts as an extension. "adat.txt" gives
        // "adat.out", "a.b.c" gives "a.b.out", and ".profile" gives ".profile.out".
        int dot = input_file_name.lastIndexOf('.');
        int len = input_file_name.length();
        if (dot > 0) len = dot;
        
        output_file_name = input_file_name.substring(0, len) + ".out";
        
        Object bfClient;
        
        try {
            
            bfClient = createBfClient(bfClientName);
            // This duplicate check runs before any record is created. A file that was already
            // processed is refused with a message, and nothing is uploaded or logged.
            boolean feldolgoztak = marFeldolgoztak(bfClient, input_file_name);

            if (feldolgoztak) {
                JdvMessage.errorMsg2(this, 1114, input_file_name);
                return;
            } 
            
        } catch (Exception ex1) {
            // Failures in this block return before the progress message is shown, so no
            // clearMessage is needed on this path.
            JdvMessage.errorMsg(this, ex1.getMessage());
            return;
        }

        JdvMessage.showMessage(this, "F\u00e1jl feldolgoz\u00e1sa folyamatban van...");

        JdvNumber zero = new JdvNumber(0D);

        KonyvtarClient konyvtarClient = new KonyvtarClient();
        KonyvtarRec konyvtarRec = null;

        FajlClient fajlClient = new FajlClient();
        FajlRec fajlRec = new FajlRec();

        FutasNaploClient futasnaploClient = new FutasNaploClient();
        JdvNumber[] valasz = null;
        
        String msg = "";

        try {

            konyvtarRec = konyvtarClient.ensureKonyvtarRec(strukturaTipus, konyvtarTipus, adatforras);

            // The remote path joins the server directory and the bare input file name using the
            // local separator character.
            String remoteFilePath = konyvtarRec.getKonyvtar() + File.separatorChar + input_file_name;

            fajlRec.setKntId(konyvtarRec.getId());
            // The run-log id starts at zero and is replaced with the second value returned by
            // felvesz. The first returned value becomes the record id.
            fajlRec.setFtnId(zero);
            fajlRec.setAzonosito(input_file_name);
            fajlRec.setAllapot("F");
            fajlRec.setMeret(new JdvNumber(input_file.length()));
            fajlRec.setErkezesIdo(new JdvDateTime());
            
            // From here on valasz is non-null. The catch block uses that to decide whether a
            // created record has to be marked as failed.
            valasz = fajlClient.felvesz(fajlRec);
            
            fajlRec.setId(valasz[0]);
            fajlRec.setFtnId(valasz[1]);
            
            // The item counters are reset to zero, and the remark and reference fields are
            // cleared, before the record is saved by modosit.
            fajlRec.setHibasTetelszam(zero);
            fajlRec.setJoTetelszam(zero);
            fajlRec.setTetelszam(zero);
            fajlRec.setMegjegyzes(null);
            fajlRec.setHivatkozottAzonosito(null);
            
            // The upload happens after the record exists. If it throws, the catch block marks that
            // record as failed and closes its log.
            JdvBfClient.getServletClient().fileUpload(remoteFilePath, input_file);
            
            fajlRec.setAllapot("O");

            msg = "SIKERES FUT\u00C1S";
            
            fajlClient.modosit(fajlRec);
            futasnaploClient.zar(fajlRec.getFtnId(), msg);

            // The record is now saved and its log closed as successful. Clearing valasz stops a
            // later failure, in response creation or download, from rewriting them as failed.
            valasz = null;

            // The server is given the name without ".zip". The downloaded name then gets ".zip"
            // appended, so "adat.txt" ends up as "adat.out.zip" in the input's directory.
            letrehozValaszFajl(bfClient, input_file_name, output_file_name);

            output_file_name += ".zip";

            String o_file = input_path + File.separatorChar + output_file_name;
            File output_file = new File(o_file);
            
            // Removing an old copy means the existence check after the download reflects this run
            // only. Delete errors are ignored.
            if (output_file.exists()) {
                try {output_file.delete();} catch (Exception dee) {}
            }

            remoteFilePath = konyvtarRec.getKonyvtar() + File.separatorChar + output_file_name;

            JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, output_file);

            // A missing file after the download is reported with a coded error rather than an
            // exception.
            if (!output_file.exists()) {
                JdvMessage.errorMsg(this, 1099);
            } else {
                JdvMessage.infoMsg(this, "Feldolgoz\u00e1s befejez\u0151d\u00f6tt. A f\u00e1jl neve: " + o_file);
            }
            
        } catch (Exception exc) {
            
            // The record is marked as failed only if felvesz succeeded and the success update has
            // not completed. Errors during this rollback are swallowed so that the original error
            // is still shown.
            if (valasz != null) {
                try {
                    /* 
                     * a fajl record es a futasnaplo allapotanak "H"-ra
                     * allitasa.
                     */
                    fajlRec.setAllapot("H");
                    fajlClient.modosit(fajlRec);
                    futasnaploClient.zar(fajlRec.getFtnId(), "SIKERTELEN FUT\u00C1S: " + exc.toString());
                } catch (Exception xx) {
                }
            }
            
            JdvMessage.errorMsg(this, exc.getMessage());
        }

        // Reached on every path after showMessage, including failures, so the progress message is
        // always cleared.
        JdvMessage.clearMessage();

    }

    /**
     * Recognises exactly one client name; any other name throws. startStatisztika catches that
     * exception and shows its message.
     */
    private Object createBfClient(String bfClientName) throws Exception {
        if (bfClientName.equals("URF04_2_14BfClient")) {
            return new URF04_2_14BfClient();
        } else {
            throw new Exception("createBfClient() : ismeretlen client = " + bfClientName);        
        }        
    }

    /**
     * Dispatches the duplicate check by the client's runtime type. An unknown type throws, and the
     * error names its class.
     */
    private boolean marFeldolgoztak(Object bfClient, String input_file_name) throws Exception {
        if (bfClient instanceof URF04_2_14BfClient) {
            return ((URF04_2_14BfClient)bfClient).marFeldolgoztak(input_file_name);
        } else {
            throw new Exception("marFeldolgoztak() : ismeretlen bfClient = " + bfClient.getClass().getName());        
        }        
    }

    /**
     * Dispatches response-file creation to the matching client; an unknown type throws, the same
     * as marFeldolgoztak.
     */
    private void letrehozValaszFajl(Object bfClient, String input_file_name, String output_file_name) throws Exception {
        if (bfClient instanceof URF04_2_14BfClient) {
            ((URF04_2_14BfClient)bfClient).letrehozValaszFajl(input_file_name, output_file_name);
        } else {
            throw new Exception("letrehozValaszFajl() : ismeretlen bfClient = " + bfClient.getClass().getName());        
        }        
    }

    /**
     * After confirmation, the server builds the PSZAF file and returns its remote path at index 0
     * and its file name at index 1. Unlike startStatisztika, no file record or run log is written.
     */
    private void clickPszaf() {
        
        if (!JdvMessage.yesNo(this, "Indulhat a statisztika k\u00e9sz\u00edt\u00e9se?")) return;
        
        JdvMessage.showMessage(this, "Statisztika k\u00e9sz\u00edt\u00e9se folyamatban van...");
        
        try {

            URF04_2_15BfClient client = new URF04_2_15BfClient();
            String[] valasz = client.createPszafFile();
            
            String remoteFilePath = valasz[0];
            String outputFileName = valasz[1];

            // The download target is the chosen directory combined with the server-supplied file
            // name.
            File outputFile = new File(fajlTextField.getText().trim(), outputFileName);

            // Any existing file of that name is deleted first, so the check after the download
            // refers to the new file.
            if (outputFile.exists()) {
                try {outputFile.delete();} catch (Exception dee) {}
            }

            JdvBfClient.getServletClient().fileDownLoad(remoteFilePath, outputFile);

            if (!outputFile.exists()) {
                JdvMessage.errorMsg(this, 1099);
            } else {
                JdvMessage.infoMsg(this, "Feldolgoz\u00e1s befejez\u0151d\u00f6tt. A f\u00e1jl neve: " + outputFile.getPath());
            }        

        } catch (Exception exc) {
            // Errors are shown with toString, which includes the exception class name, and the
            // progress message is still cleared afterwards.
            JdvMessage.errorMsg(this, exc.toString());
        }
        
        JdvMessage.clearMessage();        

    }   
    
}

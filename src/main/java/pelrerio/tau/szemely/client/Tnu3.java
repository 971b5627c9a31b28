/*
 * Copies one fixed-name file from one removable disk to another, using a frame with two grouped
 * radio buttons that choose between the password disk and the data disk. Pressing the start button
 * runs the whole copy in jdvButtonInditActionPerformed on the Swing event thread. It prompts until
 * the chosen file is on the first removable drive that getMeghajto reports, reads and checks every
 * line into memory, asks for a blank disk, and writes the lines back under the same name. The
 * radio selection is read again at each step, so it sets both the file name and the line-length
 * rule, and any exception ends the run with an error dialog.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileSystemView;

import org.apache.log4j.Category;

public class Tnu3 extends KrtMenuModulFrame {
    
    private final static Category log = Category.getInstance(Tnu3.class);
    
    private JdvPanel            jdvPanel1;
    private JdvStatusBarPanel   statusBar;
    private JdvButton           jdvButtonIndit;
    private JdvPanel            panel2;
    private JdvButtonKilep      jdvButtonKilep;
    private JdvPanel            panel1;
    private JdvRadioButton      adatRadioButton;
    private ButtonGroup         buttonGroup1;
    /**
     * This button is grouped with adatRadioButton and selected in the constructor, so one of the
     * two is always on; the code below tests only this one and treats "off" as the data-disk case.
     */
    private JdvRadioButton      jelszoRadioButton;
    private JdvButtonHelp       jdvButtonHelp;
    private JdvLabel jdvLabel1;
    
    /** Creates a new instance of Tnu3 */
    public Tnu3() {
        initComponents();
        statusBar.setFrame("Tnu3");
        jdvButtonHelp.setTopic("Tnu3");
        jelszoRadioButton.setSelected(true);
    }
    
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvPanel1 = new JdvPanel();
        jdvButtonIndit = new JdvButton();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        jelszoRadioButton = new JdvRadioButton();
        adatRadioButton = new JdvRadioButton();
        
        setTitle("Jelsz\u00f3- \u00e9s adatlemez m\u00e1sol\u00e1s");
        setName("__NAME__");
        
        getContentPane().add(statusBar, "South");
        
        // Both panels have no layout manager, so every child shows only through its setBounds
        // call; panel2 is a fixed 600 by 450 box placed at (100, 50) inside panel1.
        panel1.setLayout(null);
        
        panel2.setLayout(null);
        
        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));
        jdvLabel1.setText("K\u00e9rem, v\u00e1lassza ki a lemez t\u00edpus\u00e1t!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 50, 250, 20);
        
        jdvButtonIndit.setMnemonic('I');
        jdvButtonIndit.setText("Ind\u00edt");
        jdvButtonIndit.setPreferredSize(new Dimension(80, 25));
        jdvButtonIndit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonInditActionPerformed(evt);
            }
        });
        
        jdvPanel1.add(jdvButtonIndit);
        
        jdvPanel1.add(jdvButtonKilep);
        
        jdvPanel1.add(jdvButtonHelp);
        
        panel2.add(jdvPanel1);
        // The button row spans y 410 to 440, which stays inside panel2's 450-pixel height.
        jdvPanel1.setBounds(60, 410, 480, 30);
        
        jelszoRadioButton.setText("Jelsz\u00f3lemez");
        buttonGroup1.add(jelszoRadioButton);
        jelszoRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        panel2.add(jelszoRadioButton);
        jelszoRadioButton.setBounds(230, 200, 142, 28);
        
        adatRadioButton.setText("Adatlemez");
        buttonGroup1.add(adatRadioButton);
        adatRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        panel2.add(adatRadioButton);
        adatRadioButton.setBounds(230, 240, 142, 28);
        
        panel1.add(panel2);
        panel2.setBounds(100, 50, 600, 450);
        
        getContentPane().add(panel1, "Center");
        
    }
    
    private void jdvButtonInditActionPerformed(ActionEvent evt) {
        
        String fNeve;
        
        BufferedReader br       = null;
        PrintWriter    pw       = null;
        File           file     = null;
        
        try {
            // A már létező lemez beolvasása
            while(true) {
                JdvMessage.infoMsg(this, "K\u00e9rem helyezze be a m\u00e1soland\u00f3 lemezt!");
                
                // The drive is looked up again after each prompt, so a disk inserted meanwhile is
                // found.
                if(jelszoRadioButton.isSelected())
                    fNeve = getMeghajto() + File.separator + "felkod.txt";
                else
                    fNeve = getMeghajto() + File.separator + "tanuved.txt";
                
                // isFile is false both for a missing file and for a directory with that name, so
                // either case brings the prompt back.
                file = new File(fNeve);
                
                if(file.isFile()) break; // addig nem engedi tovább, amíg nem jó lemezt tesznek be
            }
            
            JdvMessage.showMessage(this, "A m\u00e1sol\u00e1s folyamatban...");
            
            // The source is decoded as ISO-8859-2, and the whole content is held in the Vector so
            // the source disk can be removed before the target is inserted.
            br = new BufferedReader (new InputStreamReader(new FileInputStream(file), "iso-8859-2"));
            
            String sor;
            
            Vector beolvas = new Vector();
            
            if(jelszoRadioButton.isSelected()) {
                // The password disk must hold exactly one line of 95 characters; an empty file
                // gives null here and is rejected.
                sor = br.readLine();
                if(sor == null || sor.length() != 95) throw new Exception("A tan\u00fav\u00e9delmi lemez hib\u00e1s!");
                
                // A single trailing line break still gives null here, but a second line is
                // rejected even if it is empty: for "line\n\n" this read returns "".
                String sor2 = br.readLine();
                if(sor2 != null) throw new Exception("A tan\u00fav\u00e9delmi lemez hib\u00e1s!");
                
                beolvas.add(sor);
            } else {
                sor = br.readLine();
                
                while(sor != null) {
                    // Every data line must be exactly 51 characters long, while an empty file
                    // passes with no lines and is copied as an empty file.
                    if(sor == null || sor.length() != 51) throw new Exception("A tan\u00fav\u00e9delmi lemez hib\u00e1s!");
                    
                    beolvas.add(sor);
                    
                    sor = br.readLine();
                }
            }
            
            // The source is closed before the disk swap, and the finally block's second close does
            // nothing on an already closed BufferedReader.
            br.close();
            
            JdvMessage.clearMessage();
            
            int valasz;
            boolean jo = false;
            
            do {
                Object[] options = {"Rendben", "M\u00e9gsem"};
                // The dialog returns the index of the chosen option, so "Rendben" (index 0) equals
                // YES_OPTION, "Mégsem" gives 1, and closing the window gives CLOSED_OPTION.
                valasz = JOptionPane.showOptionDialog (this,
                "K\u00e9rem helyezzen be egy \u00fcres, format\u00e1lt lemezt!",
                "\u00dczenet",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]
                );
                
                // The path is rebuilt on every pass because the removable drive is looked up again
                // after each disk swap; if none is found it becomes a path directly under the
                // separator, on the system drive, and the disk is asked for again.
                String meghajto = getMeghajto();
                if(jelszoRadioButton.isSelected())
                    fNeve = meghajto + File.separator + "felkod.txt";
                else
                    fNeve = meghajto + File.separator + "tanuved.txt";
                
                // Only "Rendben" with a removable drive and a free target or a confirmed overwrite
                // proceeds; "Mégsem" or closing the dialog also ends the loop, and the copy is then
                // skipped.
                if(valasz == JOptionPane.YES_OPTION) {
                    file = new File(fNeve);
                    
                    // An empty drive string means getMeghajto found no removable drive, so the
                    // blank-disk prompt is shown again.
                    if(meghajto.length() == 0) {
                        jo = false;
                    } else if(!file.isFile()) {
                        jo = true;
                    } else {
                        // If the user answers no, jo stays false and the user is asked for another
                        // disk.
                        if(JdvMessage.yesNo(this, "A lemez m\u00e1r tartalmaz egy ilyen \u00e1llom\u00e1nyt. Fel\u00fcl\u00edrjam?"))
                            jo = true;
                    }
                } else {
                    jo = true;
                }
            } while(!jo);
            
            if(valasz == JOptionPane.YES_OPTION) {
                JdvMessage.showMessage(this, "A m\u00e1sol\u00e1s folyamatban...");
                
                // FileOutputStream truncates an existing target, so an overwrite the user
                // confirmed replaces the old content, and the PrintWriter encodes text with the
                // platform default charset.
                pw = new PrintWriter(new FileOutputStream(fNeve));
                
                if(jelszoRadioButton.isSelected()) {
                    // The password line is written without a line terminator, while each data line
                    // gets the platform line separator from println.
                    pw.print((String)beolvas.get(0));
                } else {
                    for(int i = 0; i < beolvas.size(); i++)
                        pw.println((String)beolvas.get(i));
                }
                
                pw.close();
                // PrintWriter keeps write errors (a full or removed disk) to itself until asked.
                if(pw.checkError()) throw new Exception("A m\u00e1sol\u00e1s nem siker\u00fclt!");
                // Clearing pw after a successful close keeps the finally block from closing it
                // again, but the writer stays set on the error path so finally can still close it.
                pw = null;
                
                JdvMessage.clearMessage();
                
                JdvMessage.infoMsg(this, "A m\u00e1sol\u00e1s befejez\u0151d\u00f6tt!");
            }
        } catch(Exception e) {
            JdvMessage.clearMessage();
            
            // This shows the text of the validation exceptions and of any I/O exception, such as a
            // read failure or a target that cannot be opened.
            JdvMessage.errorMsg(this, e.getMessage());
        } finally {
            // The progress message is cleared on every path, including a cancel, which never
            // reached the clearMessage calls inside the try block.
            JdvMessage.clearMessage();
            try {
                if (br != null) br.close();
                if (pw != null) pw.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Returns the path of the first file-system root that is readable, writable, a drive, not a
     * floppy, and described as removable, such as "E:\" when C:\ is a local disk and E:\ is a
     * removable one; it returns an empty string when no root matches.
     */
    private String getMeghajto() {
        String driveLetter = "";
        FileSystemView fsv = FileSystemView.getFileSystemView();
        
        File[] f = File.listRoots();
        for (int i = 0; i < f.length; i++) {
            String drive = f[i].getPath();
            String type = fsv.getSystemTypeDescription(f[i]);
            boolean isDrive = fsv.isDrive(f[i]);
            boolean isFloppy = fsv.isFloppyDrive(f[i]);
            boolean canRead = f[i].canRead();
            boolean canWrite = f[i].canWrite();
            // The type description is lowercased before matching, so both the English description
            // and the Hungarian one match whatever their capitalisation.
            if (canRead && canWrite && !isFloppy
                    && isDrive
                    && (type.toLowerCase().contains("removable")
                    || type.toLowerCase().contains("cserélhető"))) {
                driveLetter = drive;
                break;
            }
        }
        return driveLetter;
    }
}

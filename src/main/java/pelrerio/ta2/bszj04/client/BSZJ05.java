/*
 * Loads scanned TIF images from a folder the user chooses into the server's image store. The user
 * types the folder or picks it with a directory-only chooser; pressing Betöltés resets the error
 * counter, resolves the images path from the client directory mappings and walks the folder tree
 * recursively. Each file ending in .TIF, in any letter case, gets a destination path built from
 * its own name and is uploaded through the servlet client. Every unlistable directory, too-short
 * name or failed upload adds one to errors, which decides whether a success or an error message
 * ends the run.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JFileChooser;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class BSZJ05 extends KrtMenuModulFrame
{
    private static final Category log = Category.getInstance(BSZJ05.class);

    public BSZJ05()
    {
        initComponents();

        // Both the status bar and the help topic take the frame name, and both need initComponents
        // to have created them first.
        statusBar.setFrame("BSZJ05");
        jdvButtonHelp.setTopic("BSZJ05");
    }

    private void pathButtonActionPerformed(ActionEvent evt)
    {
        String defDir = meghajtoTextField.getText();

        try
        {
            JdvFileChooser fc;

            // A null or empty field opens the chooser at its default location; otherwise it starts
            // from whatever text the field holds.
            if (defDir == null || defDir.equals(""))
            {
                fc = new JdvFileChooser();
            }
            else
            {
                fc = new JdvFileChooser(defDir);
            }

            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.setDialogTitle("Könyvtár választás");
            fc.setApproveButtonMnemonic('R');

            // Only an approved choice overwrites the field with the absolute path; cancelling
            // leaves the earlier text, and any exception from the chooser is shown to the user
            // rather than thrown.
            if (fc.showDialog(meghajtoTextField, "Rendben") ==
                JFileChooser.APPROVE_OPTION)
            {
                meghajtoTextField.setText(fc.getSelectedFile().getAbsolutePath());
            }
        }
        catch (Exception e)
        {
            JdvMessage.errorMsg(this, e.toString());
        }
    }

    private void jdvButtonKeresesActionPerformed(ActionEvent evt)
    {
        // feltölteni képeket
        if (meghajtoTextField.getText().equals(""))
        {
            // Only an exactly empty field is refused; any other text goes on to the walk, where a
            // path that cannot be listed becomes an error count.
            JdvMessage.errorMsg(this, "A meghajtó megadása kötelező!");
        }
        else
        {
            log.info("A képek betöltése elkezdődött.");
            JdvMessage.showMessage(this, "A képek betöltése folyamatban");
            // errors must be reset before each run because processDirectory and copy only ever add
            // to it, and the final message depends on it being zero.
            errors = 0;

            String meghajto = meghajtoTextField.getText();
            String imagesPath = JdvClientSystem.getDirectoryMappings()
                                               .getPath("images");

            count = 0;
            // Both paths get a trailing separator here, so copy can append the folder parts
            // straight onto destination.
            processDirectory(meghajto + File.separatorChar,
                             imagesPath + File.separatorChar);

            JdvMessage.clearMessage();
            
            // A tree with no TIF files at all still ends with errors at zero and reports success,
            // while a missing root folder gives one error from the null listing.
            if (errors == 0)
            {
                log.info("A képek betöltése sikeresen befejeződött.");
                JdvMessage.infoMsg(this,
                                       "A képek betöltése sikeresen befejeződött.");
            }
            else
            {
                log.info("A képek betöltése hibákkal befejeződött.");
                JdvMessage.errorMsg(this,
                                        "A képek betöltése hibákkal befejeződött.");
            }
        }
    }

    private void processDirectory(String source, String destination)
    {
        File f = new File(source);
        String[] l = f.list();

        // missing or unreadable directory
        if (l == null)
        {
            errors++;
            return;
        }

        // Subdirectories are walked depth-first before the loop moves on, and each receives the
        // same destination, since the target folders come from each file name, not from the source
        // tree.
        for (int i = 0; i < l.length; i++)
        {
            File f2 = new File(source + File.separatorChar + l[i]);

            if (f2.isDirectory())
            {
                processDirectory(source + File.separatorChar + l[i],
                                 destination);
            }

            // The two tests are separate ifs, but an entry cannot be both a directory and a file,
            // so each is handled at most once; other files are ignored without counting.
            if (f2.isFile() && l[i].toUpperCase()
                                   .endsWith(".TIF"))
            {
                copy(f2, destination);
            }
        }
    }

    /**
     * The file name is taken as a fixed layout: characters 0-7 are a date, 9-11 a three-character
     * number. Names shorter than 12 characters are counted as errors and skipped.
     */
    private void copy(File input, String destination)
    {
        String filename = input.getName();
        if (filename.length() < 12)
        {
            errors++;
            return;
        }
        // For a name like 12345678x901.TIF, sc_datum is 12345678 and kot_szam is 901, the
        // character at index 8 is skipped, and the destination becomes imagesPath, then 123456,
        // 12345678, 901 and the file name as nested folders.
        String sc_datum = filename.substring(0, 8);
        String kot_szam = filename.substring(9, 12);

        destination = destination + sc_datum.substring(0, 6) +
                      File.separatorChar + sc_datum + File.separatorChar +
                      kot_szam + File.separatorChar + filename;

        try
        {
            // Any exception from the upload counts as one error and the walk continues with the
            // next file.
            JdvBfClient.getServletClient()
                       .fileUpload(destination, input);
        }
        catch (Exception e)
        {
            errors++;
        }
    }

    /**
     * Copies a file locally byte by byte through buffered streams, creating missing parent folders
     * first; the output is closed in the inner finally before the input in the outer one, and a
     * failure closing the input is only logged.
     */
    private void copyFile(File inputFile, File outputFile)
                   throws IOException
    {
        if (!outputFile.getParentFile()
                       .exists())
        {
            outputFile.getParentFile().mkdirs();
        }

        InputStream ips = new BufferedInputStream(new FileInputStream(inputFile));

        try
        {
            OutputStream ops = new BufferedOutputStream(new FileOutputStream(
                                                                outputFile));

            try
            {
                for (int i = ips.read(); i != -1; i = ips.read())
                {
                    ops.write(i);
                }
            }
            finally
            {
                ops.close();
            }
        }
        finally
        {
            // Ensure input file is closed.
            try
            {
                ips.close();
            }
            catch (IOException e)
            {
                log.error("Error closing input file: " +
                          inputFile.getAbsolutePath());
            }
        }
    }

    private void initComponents()
    {
        statusBar = new JdvStatusBarPanel();
        panel1 = new JdvPanel();
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        meghajtoTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonKereses = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        pathButton = new JdvButton();

        setTitle("Képek betöltése");
        setName("__NAME__");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // With null layouts every child is placed by setBounds alone; a component added without
        // bounds keeps zero size and does not show.
        panel1.setLayout(null);

        panel2.setLayout(null);

        panel2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new java.awt.Dimension(600, 450));
        jdvLabel1.setText("A kereséshez kérem, adja meg a betöltendő képek elérési útját!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); 
        panel2.add(jdvLabel1);

        jdvLabel1.setBounds(80, 50, 450, 20);

        jdvLabel2.setText("A képek elérési útja:");
        panel2.add(jdvLabel2);

        jdvLabel2.setBounds(80, 180, 130, 20);

        meghajtoTextField.setPreferredSize(new java.awt.Dimension(300, 24));
        meghajtoTextField.setMaxNrOfChars(9);
        meghajtoTextField.setMinimumSize(new java.awt.Dimension(300, 24));
        panel2.add(meghajtoTextField);

        meghajtoTextField.setBounds(220, 180, 260, 24);

        jdvButtonKereses.setMnemonic('B');
        jdvButtonKereses.setText("Betöltés");
        jdvButtonKereses.setPreferredSize(new java.awt.Dimension(80, 25));
        jdvButtonKereses.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jdvButtonKeresesActionPerformed(evt);
                }
            });

        jdvPanel1.add(jdvButtonKereses);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonKilep);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);

        jdvPanel1.setBounds(60, 410, 480, 30);

        pathButton.setText("...");
        pathButton.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    pathButtonActionPerformed(evt);
                }
            });

        panel2.add(pathButton);

        pathButton.setBounds(490, 180, 30, 25);

        panel1.add(panel2);

        panel2.setBounds(100, 50, 600, 450);

        getContentPane().add(panel1, BorderLayout.CENTER);

        pack();

        // After pack the window is forced to 800 by 600 and centred: on a 1280 by 1024 screen it
        // lands at 240, 212.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2,
                    (screenSize.height - 600) / 2);
    }

    private JdvPanel jdvPanel1;
    private JdvStatusBarPanel statusBar;
    private JdvButtonVissza jdvButtonVissza;
    private JdvButton jdvButtonKereses;
    private JdvPanel panel2;
    private JdvButtonKilep jdvButtonKilep;
    private JdvPanel panel1;
    private JdvButton pathButton;
    private JdvButtonHelp jdvButtonHelp;
    private JdvTextField meghajtoTextField;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;

    /**
     * errors is the running failure total shared by the button handler, processDirectory and copy.
     */
    private int count;
    private int errors;
}

/*
 * Lets the user pick a source file and a data-service type, checks the file's lines and its name,
 * and passes the result back to a calling CSA_1 window when this frame closes. The constructor
 * builds the fixed layout, loads the type list from the code table and clears the fields. The file
 * chooser stores the File, its size and its modification time. The Ellenőriz button runs
 * validateFrame, then rekordszam (per-line parsing through sorEllenoriz and darabol), then the
 * file-name checks. Closing goes through closeFrameAccepting to fileVissza, which reads the fields
 * filled by the check and calls setKuldottFileRow on the parent.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.fajl.FajlRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

/**
 * Csoportos adatszolgáltatás kliens
 * felület: Forrás fájl kiválasztása (CSA_1 ablakból hívva)
 */
public class CSA_1_01 extends KrtMenuModulFrame implements ActionListener 
{
	private static final org.apache.log4j.Category log = org.apache.log4j.Category
			.getInstance(CSA_1_01.class);

	/**
	 * Set to true only in fileVissza, just before the collected values are handed to the parent as
	 * the first argument of setKuldottFileRow.
	 */
	private boolean accept = false;
	private String filename = "";
	private String adatszolg = "";
	/**
	 * Parsed from the record-count field at close time; stays null while that field is empty.
	 */
	private JdvNumber rekordszam;
	private String hibastatusz = "";
	/**
	 * Byte length of the chosen file, captured by fileValasztas; it is only forwarded to the
	 * parent and plays no part in the checks.
	 */
	private JdvNumber meret;  
	/**
	 * The file chosen in the dialog, null until the chooser is approved; ellenoriz reads this
	 * object, not the path text, so the check always runs on the last approved file.
	 */
	private File f = null;

	/**
	 * Result of the last check; ellenoriz copies its line count and state into the two result
	 * fields.
	 */
	private FajlRec fajlRec = null;
	
	/** A forrás fájl utolsó módosításának ideje */
	private JdvDateTime datum = null; 
	
	/**
	 * Description of the selected combo row, taken at close and forwarded to the parent with the
	 * type id.
	 */
	private String adatszolg_megnevezes = null;
	
	/** Mezőelválasztó karakter a T3 típusú sorokban */
	private char HATAROLO_CHAR = ',';  

	
	private JdvStatusBarPanel jdvStatusBarPanel;
    private JdvPanel felsoPanel;
    private JdvPanel loweredPanel;
    private JdvLabel figyelemLabel;
    private JdvLabel tajSzamLabel;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel3;
    private JdvButton forrasButton;
    private JdvTextField forrasTextField;
    private JdvQueryComboBox adatszolgComboBox;
    private JdvPanel jdvPanel1;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvTextField hibastatuszTextField;
    private JdvTextField rekordszamTextField;
    private JdvPanel gombPanel;
    private JdvButton ellenorizButton;
    private JdvButtonVissza buttonVissza;
    private JdvButtonKilep buttonKilep;
    private JdvButtonHelp buttonHelp;

    /**
     * Builds the window, wires the Forrás and Ellenőriz buttons to actionPerformed, and starts
     * with the type list loaded and every field empty.
     */
    public CSA_1_01()
    {
        // The components must exist before listeners are attached, the fields registered and the
        // combo filled, so this call has to come first.
        initComponents();

        //esemenykezelo regisztracio
        forrasButton.addActionListener(this);
        ellenorizButton.addActionListener(this);
        buttonVissza.addActionListener(this);

        addEditableField(forrasTextField);
        addEditableField(rekordszamTextField);
        addEditableField(hibastatuszTextField);

        enableAllFields(false);

        // Loading the list already resets the selection; clearFields then empties the three text
        // fields as well.
        filladatszolgComboBox();
        clearFields();
    }

    private void initComponents()
    {
        jdvStatusBarPanel = new JdvStatusBarPanel();
        felsoPanel = new JdvPanel();
        loweredPanel = new JdvPanel();
        figyelemLabel = new JdvLabel();
        tajSzamLabel = new JdvLabel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        forrasButton = new JdvButton();
        forrasTextField = new JdvTextField();
        adatszolgComboBox = new JdvQueryComboBox();
        jdvPanel1 = new JdvPanel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        hibastatuszTextField = new JdvTextField();
        rekordszamTextField = new JdvTextField();
        gombPanel = new JdvPanel();
        ellenorizButton = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonKilep = new JdvButtonKilep();
        buttonHelp = new JdvButtonHelp();

        setTitle("Forrás fájl kiválasztása");
        setName("CSA_1_01");
        setResizable(false);
        jdvStatusBarPanel.setFrame("CSA_1_01");
        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

        // Both panels use absolute positioning, so every child gets explicit bounds; moving a
        // control means editing its setBounds numbers.
        felsoPanel.setLayout(null);

        loweredPanel.setLayout(null);
        loweredPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        figyelemLabel.setText("A fájl a Latin2 kódlap szerint kerül értelmezésre.");
        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel);
        figyelemLabel.setBounds(10, 80, 660, 20);

        tajSzamLabel.setText("*Adatszolgáltatás");
        tajSzamLabel.setHorizontalAlignment(SwingConstants.LEFT);
        loweredPanel.add(tajSzamLabel);
        tajSzamLabel.setBounds(170, 160, 120, 20);

        jdvLabel1.setText("Csoportos adatszolgáltatáshoz válassza ki a forrás fájlt!");
        jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(jdvLabel1);
        jdvLabel1.setBounds(10, 20, 660, 20);

        jdvLabel2.setText("Csoportos adatszolgáltatáshoz válassza ki a forrás fájlt!");
        jdvLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(jdvLabel2);
        jdvLabel2.setBounds(10, 20, 660, 20);

        jdvLabel3.setText("*Forrás fájl");
        jdvLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        loweredPanel.add(jdvLabel3);
        jdvLabel3.setBounds(170, 110, 70, 20);

        forrasButton.setText("...");
        loweredPanel.add(forrasButton);
        forrasButton.setBounds(460, 130, 50, 25);

        loweredPanel.add(forrasTextField);
        forrasTextField.setBounds(170, 130, 270, 24);

        loweredPanel.add(adatszolgComboBox);
        adatszolgComboBox.setBounds(170, 190, 270, 25);

        jdvPanel1.setLayout(null);
        jdvPanel1.setBorder(new LineBorder(Color.black));

        jdvLabel4.setText("Ellenőrzés");
        jdvLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(120, 10, 73, 20);

        jdvLabel5.setText("Rekordszám:");
        jdvPanel1.add(jdvLabel5);
        jdvLabel5.setBounds(20, 50, 82, 20);

        jdvLabel6.setText("Hibastátusz:");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(20, 90, 76, 20);

        jdvPanel1.add(hibastatuszTextField);
        hibastatuszTextField.setBounds(150, 90, 110, 24);

        jdvPanel1.add(rekordszamTextField);
        rekordszamTextField.setBounds(150, 50, 110, 24);

        loweredPanel.add(jdvPanel1);
        jdvPanel1.setBounds(170, 230, 340, 140);

        ellenorizButton.setMnemonic('E');
        ellenorizButton.setText("Ellenőriz");
        ellenorizButton.setPreferredSize(new Dimension(100, 25));
        gombPanel.add(ellenorizButton);

        gombPanel.add(buttonVissza);
        gombPanel.add(buttonKilep);
        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel);
        gombPanel.setBounds(10, 390, 660, 40);

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 60, 680, 440);
        getContentPane().add(felsoPanel, BorderLayout.CENTER);

        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // pack computes a size, but setSize then fixes the frame at 800x600.
        setSize(new Dimension(800, 600));
        // Centres the frame, e.g. on a 1920x1080 screen the corner goes to ((1920-800)/2,
        // (1080-600)/2) = (560, 240).
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    /**
     * Mezők kiürítése
     */
    private void clearFields()
    {
        forrasTextField.setText("");
        adatszolgComboBox.setSelectedItem(null);
        rekordszamTextField.setText("");
        hibastatuszTextField.setText("");
    }

    /**
     * Fájlnév kiválasztása
     */
    private void fileValasztas()
    {
        try
        {
            JFileChooser fc = new JFileChooser();
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc.setDialogTitle("Forrás fájl választás");
            fc.setApproveButtonText("Rendben");

            if (fc.showOpenDialog(forrasTextField)
                    == JFileChooser.APPROVE_OPTION)
            {
                // The file, its modification time, its path and its size are taken in this order.
                f = fc.getSelectedFile();
                long mod = f.lastModified();
                datum = new JdvDateTime(mod);
                // If getCanonicalPath throws here, f and datum already hold the new file while the
                // text field and meret keep their old values.
                forrasTextField.setText(f.getCanonicalPath());
                meret = new JdvNumber(f.length());
            }
        }
        catch (Exception x)
        {
            // Any failure is only logged; the frame stays as it was and no message is shown.
            log.error(x.toString());
        }
    }


    /**
     * Adatszolgáltatás választó
     */
    void filladatszolgComboBox()
    {
        // Offers only codes beginning with T from the structure-type group. The selected row's id
        // is what ellenoriz passes to rekordszam, where sorEllenoriz compares it with T1 to T4.
        adatszolgComboBox.setSql("select MEGNEVEZES, KOD from KRT_KODTARAK"
                + " where kcs_kodcsoport = 'STRUKTÚRA TÍPUS TAJ'"
                + " and kod like 'T%'" + " order by kcs_kodcsoport");
        try
        {
            adatszolgComboBox.loadHits();
            adatszolgComboBox.setSelectedItem(null);
        }
        catch (Exception e)
        {
            log.error("filladatszolgComboBox: " + e.toString());
        }
    }

    /** Ellenőrizze a képernyő beviteli mezőit.
     * @return Visszatérés az ellenőrzés eredményével.
     */
    private boolean validateFrame()
    {
        // Focus goes to the browse button rather than the text field, since the path is meant to
        // come from the chooser.
        if (forrasTextField.isEmpty())
        {
            forrasButton.requestFocus();
            // Error text 1006 is filled in with the field name; the file check stops at the first
            // missing field.
            JdvMessage.errorMsg(this, "A \" Forrás fájl \" ", 1006);
            return false;
        }

        if (adatszolgComboBox.getSelectedItem() == null)
        {
            adatszolgComboBox.requestDefaultFocus();
            JdvMessage.errorMsg(this, "Az \" Adatszolgáltatás \" ", 1006);
            return false;
        }
        return true;
    }

    /**
     * Decides whether the frame may close. The only false result is a "no" to the prompt shown
     * when no check has been run yet. Every other path, including an exception or a parent that is
     * not CSA_1, returns true.
     */
    private boolean fileVissza()
    {
        try
        {
            //csak CSA_1 hivo ablaknak adunk vissza adatot
            if (getParentFrame() instanceof CSA_1)
            {
                // Both inputs empty means nothing was chosen: the frame closes and nothing is sent
                // to the parent.
                if (forrasTextField.isEmpty()
                        && adatszolgComboBox.getSelectedItem() == null)
                {
                    //visszahivja - bezarja az ablakot
                    return true;
                }

                if (rekordszamTextField.getText() == null
                        || rekordszamTextField.getText().equals(""))
                {
                    // Answering yes closes the frame without calling setKuldottFileRow, so the
                    // parent receives nothing.
                    return JdvMessage.yesNo(this, "Ellenőrzés nélkül kilép?");
                }

                this.accept = true;

                this.filename = forrasTextField.getText();
                // getSelectedRow is used without a null check here. If no type is selected, the
                // resulting exception is caught below and the frame still closes without sending
                // data.
                this.adatszolg = adatszolgComboBox.getSelectedRow().getId().
                        toString();
                this.adatszolg_megnevezes = adatszolgComboBox.getSelectedRow().getDescription().
                        toString();

                if (rekordszamTextField.getText() != null
                        && !rekordszamTextField.getText().equals(""))
                {
                    // Takes the count currently shown in the field, i.e. the tételszám from the
                    // last check.
                    this.rekordszam = new JdvNumber(rekordszamTextField.getText());
                }

                this.hibastatusz = hibastatuszTextField.getText();

                //visszahivja, beallitja a mezoket
                ((CSA_1) getParentFrame()).setKuldottFileRow(
                        accept, filename, adatszolg, rekordszam, hibastatusz, meret, datum,adatszolg_megnevezes);
                return true;
            }
        }
        catch (Exception e)
        {
            //a hibat naplozzuk, az ablak bezarhato marad
            log.error(""+e.toString());
        }

        //visszahivja - bezarja az ablakot
        return true;
    }

    /**
     * Bezáráskor visszaadja az adatokat a hívó ablaknak.
     */
    @Override
    public boolean closeFrameAccepting()
    {
        // The boolean from fileVissza is returned unchanged; only the prompt in fileVissza can
        // produce false.
        return fileVissza();
    }

    /**
     * Ellenőrzés
     */
    private void ellenoriz()
    {
        if (!validateFrame())
        {
            return;
        }

        try
        {
            // Stored in the field as well, so the type used for the content check is the one
            // fileVissza later sends.
            adatszolg = adatszolgComboBox.getSelectedRow().getId().toString();

            // The content is checked before the name, so the count and state are shown even when a
            // name rule fails afterwards.
            fajlRec = rekordszam(f, adatszolg);
            rekordszamTextField.setText(fajlRec.getTetelszam().toString());
            hibastatuszTextField.setText(fajlRec.getAllapot());

            //fajlnev ellenorzese
            String fajlNev = f.getName();
            // Expected name layout: 'T', a type digit 1-4, the user's MEP code from position 2,
            // then '_' (as CSA_1 reads the county from the name by the code's length).
            String mepKod = JdvClientSystem.getAktualisFelhasznalo().getMepKod();
            // Each name rule that fails shows its own message, overwrites the state shown from the
            // content check with "Hibás", and stops.
            if (!"T".equals(fajlNev.substring(0,1)))
            {
                JdvMessage.errorMsg(this, "A fájlnak T-vel kell kezdődnie!\n"
                        + "Részletes információt a fájl elnevezésről a súgóban talál");
                hibastatuszTextField.setText("Hibás");
                return;
            }
            if (!"1".equals(fajlNev.substring(1,2))
              && !"2".equals(fajlNev.substring(1, 2))
              && !"3".equals(fajlNev.substring(1, 2))
              && !"4".equals(fajlNev.substring(1, 2)))
            {
                JdvMessage.errorMsg(this, "A fájl második karakterének az "
                    + "adatszolgáltatás jellegére kell mutatnia (1-4)!\n"
                    + "Részletes információt a fájl elnevezésről a súgóban talál");
                hibastatuszTextField.setText("Hibás");
                return;
            }
            // Example with MEP code "05": "T405_adat.txt" passes, because position 2 starts "05"
            // and position 4 holds "_". "T406_adat.txt" fails this test.
            if (mepKod == null || !fajlNev.startsWith(mepKod, 2))
            {
                JdvMessage.errorMsg(this,"A fájlnév rossz megyekódot tartalmaz!\n"
                       + "Részletes információt a fájl elnevezésről a súgóban talál");
                hibastatuszTextField.setText("Hibás");
                return;
            }
            // The underscore must sit right after the MEP code; its position depends on the code's
            // length.
            if (fajlNev.startsWith("_", 2 + mepKod.length()))
            {
                //jó formátum
            }
            else
            {
                JdvMessage.errorMsg(this, "A fájl formátuma hibás!\n"
                    + "Részletes információt a fájl elnevezésről a súgóban talál");
                hibastatuszTextField.setText("Hibás");
                return;
            }
        } 
        catch (JdvBfException exc)
        {
            // Only JdvBfException, which rekordszam rethrows, is reported here; other I/O errors
            // are already logged inside rekordszam.
            log.error(exc);
            JdvMessage.errorMsg(this, "Hiba történt ellenőrzés közben");
        }
        return;
    }

    /**
     * Eseménykezelő
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Buttons are told apart by their action-command strings; a command matching neither
        // button does nothing here.
        String command = evt.getActionCommand();

        if (command.equals(forrasButton.getActionCommand()))
        {
            fileValasztas();
        }
        else if (command.equals(ellenorizButton.getActionCommand()))
        {
            ellenoriz();
        }
    }


    /**
     * A fájl sorait beolvassa (Latin2 kódlappal) és soronként ellenőrzi.
     *
     * @param file a forrás fájl
     * @param tipus adatszolgáltatás típusa, pl. "T4"
     * @return a tételszámokat, állapotot és a hibás sorok listáját tartalmazó rekord
     */
    public FajlRec rekordszam(File file, String tipus)
            throws JdvBfException
    {
        // Reads the file line by line and validates each line on its own, so one bad line does not
        // stop the scan.
        log.debug("rekordszam");
        log.debug("tipus="+tipus);
        
        FajlRec fajlRec = new FajlRec();
        // tetelszam counts every line read, and joTetelszam counts lines that passed sorEllenoriz.
        int tetelszam=0,joTetelszam=0;
        Vector hibak = new Vector();
        BufferedReader reader;
        try
        {
            log.debug("nev="+file.getCanonicalPath());

            // Lines are decoded as ISO-8859-2 (Latin2), as the warning label in the window states.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "iso-8859-2"));  

            String sor = reader.readLine();
            // For an empty file the loop never runs, so no count, state or message is set on the
            // returned record.
            if (sor!=null){
                while (sor!=null)
                {
                    try {
                        // The counters and the record are updated on every line, so a record
                        // returned after a mid-file I/O error still holds the counts reached so
                        // far.
                        tetelszam++;
                        fajlRec.setTetelszam(tetelszam);
                        sorEllenoriz(sor,tipus);
                        joTetelszam++;
                        fajlRec.setJoTetelszam(joTetelszam);
                        fajlRec.setHibasTetelszam(tetelszam-joTetelszam);
                    }
                    catch(Exception e) {
                        if (log.isDebugEnabled()) log.debug(e.toString());                        
                        fajlRec.setHibasTetelszam(tetelszam-joTetelszam);
                        hibak.add(""+tetelszam);
                    }
                    sor = reader.readLine();
                }
                if (hibak.size()>0){
                    String s="";
                    for(int i=0; i < hibak.size(); i++){
                        if (i>0) s+=", ";
                        s+=hibak.elementAt(i);
                    }         
                    String hiba="Hibás sorok! (sorszámok:"+s+")";
                    // A list of 2000 characters or more is replaced by a general message, since a
                    // file with that many bad lines is taken as having the wrong structure
                    // altogether.
                    if (hiba.length()>=2000) hiba="Az állományban nem található megfelelő rekordstruktúra!";
                    fajlRec.setMegjegyzes(hiba);
                }
                reader.close();
                fajlRec.setAllapot(tetelszam==joTetelszam?"Ok":"Hibás");
            }
        } catch (Exception e) {
            // JdvBfException is passed on to ellenoriz. Any other exception is logged and the
            // partly filled record is returned as if the scan had ended.
            if (e instanceof JdvBfException){
                throw (JdvBfException)e;
            }
            String msg="CSOPORTOS A.SZ. rekordszam hiba";
            log.error(msg,e);
        }
        return fajlRec;
    }

    /**
     * Soron belüli ellenőrzés
     *
     * @param sor
     * @param tipus
     * @throws java.lang.Exception
     */
    private void sorEllenoriz(String sor, String tipus)
            throws Exception
    {
        // Any exception thrown here marks the line as bad in rekordszam. Types other than T1 to T4
        // have no branch, so every line of such a file passes.
        if (tipus.equals("T1") || tipus.equals("T4"))
        {
            //csak azt ellenorizzuk, hogy 9 hosszu szam legyen
            if (sor.length()!=9) throw new Exception("Nem megfelelő rekord hossz");
            // Long.parseLong requires all nine characters to be digits, except that an optional
            // leading + or - is also accepted.
            Long.parseLong(sor);
        }
        else if (tipus.equals("T3"))
        {
            // darabol returns null for an empty line, and then fields[0] throws, so an empty T3
            // line counts as bad.
            String[] fields = darabol(sor, 8);
            String sorszam = fields[0];
            // A line with fewer than eight fields leaves fields[0] null, and a line with too many
            // fields yields "H" followed by the line. Both make this parse throw.
            Long.parseLong(sorszam);
            String szuletesiVezeteknev = fields[1];
            String szuletesiUtonev1 = fields[2];
            String szuletesiHely = fields[3];
            JdvDate szuletesiDatum = null;
            if (fields[4]!=null && !fields[4].equals(""))
                szuletesiDatum = new JdvDate(fields[4],"YYYY.MM.DD.");
            String anyjaVezeteknev = fields[5];
            String anyjaUtonev1 = fields[6];
            // Apart from the serial number and the date, the fields are read but not checked, so
            // any text, including null, is accepted.
            String neme = fields[7];
        }
        else if (tipus.equals("T2"))
        {
            // A T2 line must be exactly 14 characters long; only its first eight are parsed, as a
            // date in YYYYMMDD form.
            if (sor.length()!=14) throw new Exception("Nem megfelelő rekord hossz");
            JdvDate d = new JdvDate(sor.substring(0,8),"YYYYMMDD");
        }
    }

    /**
     * Sor darabolása
     *
     * @param sor
     * @param mezoSzam
     * @return
     */
    private String[] darabol(String sor, int mezoSzam)
    {
        // Splits at the separator from the right, filling the array from its last slot backwards.
        if (sor == null || sor.equals(""))
        {
            return null;
        }

        String w_sor = sor;
        String[] fields = new String[mezoSzam];
        int i = mezoSzam - 1;
        int lastIndex = w_sor.length();
        // Example with mezoSzam 8 and "a,b,c": slot 7 gets "c", slot 6 gets "b", then no separator
        // remains. Slot 5 gets "a", and slots 0 to 4 stay null.
        while (w_sor.indexOf(HATAROLO_CHAR) > -1 && i > -1)
        {
            lastIndex = w_sor.lastIndexOf(HATAROLO_CHAR);
            fields[i--] = new String(w_sor.substring(lastIndex + 1));
            w_sor = w_sor.substring(0, lastIndex);
        }
        // i reaches -1 only after mezoSzam separators have been consumed, i.e. when the line has
        // at least mezoSzam+1 fields.
        if (i == -1)
        {
            //tul sok mezo: "H" elotaggal jelzett egyelemu tomb
            fields = new String[1];
            fields[0] = new String("H" + sor);
            return fields;
        }
        if (i > -1)
        {
            // lastIndex equals the length of the remaining prefix at this point, so the whole
            // prefix goes into the slot, or the whole line when it has no separator.
            fields[i] = new String(w_sor.substring(0, lastIndex));
        }
        return fields;
    }

}

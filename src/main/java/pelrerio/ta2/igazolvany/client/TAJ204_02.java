/*
 * Builds a report screen where the user picks an organisational unit, a user from that unit, a
 * date range and whether to read the active table, the archive table or both. It then runs an
 * aggregate query that counts that user's events per event-type code and shows the counts in a
 * table with one editable tick-box column. The constructor prepares the query model, lays out the
 * widgets and then switches the screen into criteria mode. "Keresést indít" validates the input,
 * builds the SQL and loads it; hitsLoaded presets the ticks and switches to result mode. "Nyomtat"
 * writes the summary, plus one detail block per ticked row fetched through clientReszl, into a
 * PrintFile and prints it. The chosen user's id and names live in fields that
 * refreshFromLOVFelhasznalo sets and that a change of organisational unit clears.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.LOVFelhasznalo;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;
import pelrerio.krt.felhasznalo.client.LOVFelhasznaloDialog;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.igazolvany.NapiForgReszlRec;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import org.apache.log4j.Category;

/**
 * Acts as the listener for its own buttons, unit combo box and query model, so all events funnel
 * into actionPerformed, itemStateChanged and hitsLoaded. Through LOVFelhasznalo it also has
 * refreshFromLOVFelhasznalo, which is where the chosen user's data is stored.
 */
public class TAJ204_02 
    extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener, ItemListener, LOVFelhasznalo
{
    private static final Category log = Category.getInstance(TAJ204_02.class);

    /**
     * Only column 2, the tick-box column, is editable, so the user can change which event types
     * get a detail block in the printout while the name and count stay read-only.
     */
    private JdvQueryTableModel model = 
        new JdvQueryTableModel (new JdvQueryClient())
        {
            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return columnIndex == 2;
            }
        };

    /**
     * Holds the SQL built by the last valid search; startLoad hands it to the model.
     */
    private String select;
    /**
     * Serves clickNyomtat twice: it fetches the detail rows for each ticked event type, and it
     * updates the last receipt time after printing.
     */
    private NapiForgReszlBfClient clientReszl = new NapiForgReszlBfClient();

    /**
     * Stays null until a user is chosen and is reset to null on every unit change; validateFrame
     * refuses to search while it is null, and its text is put straight into the SQL filter.
     */
    private JdvNumber felhId;
    /**
     * Filled from the chosen user and printed in the page header; set to "" again when the unit
     * changes.
     */
    private String mepNeve;
    private String szervezetNeve;

    private ButtonGroup aktivArchivButtonGroup;
    private JdvPanel aktivArchivPanel;
    private JdvRadioButton aktivRadioButton;
    private JdvRadioButton archivRadioButton;
    private JdvConstField felhasznaloConstField;
    private JdvButton felhasznaloLOVButton;
    private JdvPanel felsoPanel;
    private JdvPanel gombPanel;
    private JdvScrollPane gridPanel;
    private JdvButtonHelp helpButton;
    private JdvDatePanel igDatePanel;
    private JdvButton keresesifeltetelButton;
    private JdvButton keresestinditButton;
    private JdvButtonKilep kilepButton;
    private JdvPanel kozepPanel;
    private JdvLabel label1;
    private JdvLabel label2;
    private JdvLabel label3;
    private JdvLabel label4;
    private JdvLabel label5;
    private JdvLabel label6;
    private JdvRadioButton mindenSorRadioButton;
    private JdvButton nyomtatButton;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvQueryComboBox szervezetiegysegQueryComboBox;
    private JdvTable table;
    private JdvDatePanel tolDatePanel;

    /**
     * The order matters: createModel must set the columns before initComponents attaches the model
     * to the table, and afterInitComponents sizes those table columns and loads the data
     * afterwards.
     */
    public TAJ204_02()
    {
        super();
        createModel();
        initComponents();
        afterInitComponents();
    }

    private void initComponents() {

        aktivArchivButtonGroup = new ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        felsoPanel = new JdvPanel();
        label1 = new JdvLabel();
        label2 = new JdvLabel();
        szervezetiegysegQueryComboBox = new JdvQueryComboBox();
        label3 = new JdvLabel();
        felhasznaloConstField = new JdvConstField();
        felhasznaloLOVButton = new JdvButton();
        label4 = new JdvLabel();
        tolDatePanel = new JdvDatePanel();
        label5 = new JdvLabel();
        igDatePanel = new JdvDatePanel();
        aktivArchivPanel = new JdvPanel();
        aktivRadioButton = new JdvRadioButton();
        archivRadioButton = new JdvRadioButton();
        mindenSorRadioButton = new JdvRadioButton();
        label6 = new JdvLabel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        gombPanel = new JdvPanel();
        keresesifeltetelButton = new JdvButton();
        keresestinditButton = new JdvButton();
        nyomtatButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Időszaki forgalom (nyugtázás) nyomtatása");
        setName("TAJ204_02");
        // Null layouts mean every widget below is placed only by its setBounds call, so moving one
        // widget means editing its coordinates by hand.
        getContentPane().setLayout(null);

        panel.setLayout(null);

        kozepPanel.setLayout(null);

        felsoPanel.setLayout(null);

        label1.setText("Időszaki forgalom");
        label1.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(label1);
        label1.setBounds(300, 5, 123, 19);

        label2.setText("* Szervezeti egység");
        felsoPanel.add(label2);
        label2.setBounds(10, 35, 123, 19);

        // Lets itemStateChanged clear the chosen user whenever a different unit is selected.
        szervezetiegysegQueryComboBox.addItemListener(this);
        felsoPanel.add(szervezetiegysegQueryComboBox);
        szervezetiegysegQueryComboBox.setBounds(10, 60, 480, 25);

        label3.setText("* Felhasználó neve");
        felsoPanel.add(label3);
        label3.setBounds(500, 35, 120, 19);

        felsoPanel.add(felhasznaloConstField);
        felhasznaloConstField.setBounds(500, 60, 250, 25);

        felhasznaloLOVButton.setText("...");
        felhasznaloLOVButton.setPreferredSize(new Dimension(140, 25));
        // Set explicitly because actionPerformed tells buttons apart only by comparing the event's
        // command with each button's getActionCommand.
        felhasznaloLOVButton.setActionCommand("felhasznaloLOVButton");
        felhasznaloLOVButton.addActionListener(this);
        felsoPanel.add(felhasznaloLOVButton);
        felhasznaloLOVButton.setBounds(755, 60, 25, 25);

        label4.setText("* Dátum -tól");
        felsoPanel.add(label4);
        label4.setBounds(10, 105, 74, 19);

        felsoPanel.add(tolDatePanel);
        tolDatePanel.setBounds(10, 130, 90, 26);

        label5.setText("Dátum -ig");
        felsoPanel.add(label5);
        label5.setBounds(110, 105, 61, 19);

        felsoPanel.add(igDatePanel);
        igDatePanel.setBounds(110, 130, 90, 26);

        aktivArchivPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        aktivArchivPanel.setLayout(null);

        aktivArchivButtonGroup.add(aktivRadioButton);
        // Makes the active table the default choice for getTableNames.
        aktivRadioButton.setSelected(true);
        aktivRadioButton.setText("aktív");
        aktivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
        aktivArchivPanel.add(aktivRadioButton);
        aktivRadioButton.setBounds(20, 0, 50, 28);

        aktivArchivButtonGroup.add(archivRadioButton);
        archivRadioButton.setText("archív");
        archivRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
        aktivArchivPanel.add(archivRadioButton);
        archivRadioButton.setBounds(85, 0, 60, 28);

        aktivArchivButtonGroup.add(mindenSorRadioButton);
        mindenSorRadioButton.setText("minden sor");
        mindenSorRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
        aktivArchivPanel.add(mindenSorRadioButton);
        mindenSorRadioButton.setBounds(160, 0, 90, 28);

        felsoPanel.add(aktivArchivPanel);
        aktivArchivPanel.setBounds(210, 130, 260, 25);

        label6.setText("Kérem, jelölje meg, hogy az alábbi felhasználói tevékenységtípusok közül melyekről kér részletes listát!");
        label6.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(label6);
        label6.setBounds(30, 165, 724, 19);

        kozepPanel.add(felsoPanel);
        // The criteria area takes rows 0 to 190 of the middle panel and the result grid takes 190
        // to 440 below it.
        felsoPanel.setBounds(0, 0, 780, 190);

        table.setModel(model);
        gridPanel.setViewportView(table);
        kozepPanel.add(gridPanel);
        gridPanel.setBounds(0, 190, 780, 250);

        panel.add(kozepPanel);
        kozepPanel.setBounds(0, 0, 780, 460);

        keresesifeltetelButton.setMnemonic('T');
        keresesifeltetelButton.setText("Keresési feltétel");
        keresesifeltetelButton.addActionListener(this);
        gombPanel.add(keresesifeltetelButton);

        keresestinditButton.setMnemonic('I');
        keresestinditButton.setText("Keresést indít");
        keresestinditButton.setPreferredSize(new Dimension(130, 25));
        keresestinditButton.addActionListener(this);
        gombPanel.add(keresestinditButton);

        nyomtatButton.setMnemonic('N');
        nyomtatButton.setText("Nyomtat");
        nyomtatButton.setPreferredSize(new Dimension(100, 25));
        nyomtatButton.addActionListener(this);
        gombPanel.add(nyomtatButton);

        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel);
        gombPanel.setBounds(0, 465, 780, 35);

        getContentPane().add(panel);
        panel.setBounds(10, 10, 780, 500);

        statusBar.setName("statusBar");
        getContentPane().add(statusBar);
        statusBar.setBounds(0, 530, 792, 40);

        // Centres the fixed 800x600 frame; on a 1920x1080 screen it lands at (560, 240).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }

    /**
     * Both dates start as today, and the final call leaves the screen in criteria mode with an
     * empty table.
     */
    private void afterInitComponents()
    {
        tolDatePanel.setDatum(new JdvDate());
        igDatePanel.setDatum(new JdvDate());
        setTableColumnsPreferredWidth();
        statusBar.setFrame(getName());
        statusBar.registerJTable(table);
        fillSzervezetiegysegComboBox();
        clickKeresesiFeltetel();
    }

    /** Visszaad egy vagy két táblanevet a DB sémájában
     * egy elem, ha csak egyik van bejelölve
     * két elem, ha a "Minden sor" van bejelölve
     */
    private String[] getTableNames()
    {
        String[] tableNames;
        if (aktivRadioButton.isSelected())
        {
            tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY"};
        }
        else
        if (archivRadioButton.isSelected())
        {
            tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
        }
        else
        {
            // Index 0 is always the active table and index 1 the archive one, and getSelectSql
            // writes that index into each part's jel column.
            tableNames = new String[]{"TAJ_ATI_SZEMELY_ESEMENY",
                                      "TAJ_ATI_SZEMELY_ESEMENY_ARCH"};
        }
        return tableNames;
    }

    /**
     * For each chosen table, an inner query counts the user's events per TIPUS within the date
     * range and joins them to the event-type code list. These per-table parts are joined with
     * UNION, and the outer query sums them per name and code. For example, type 05 with 3 events
     * in the active table and 2 in the archive gives one row with darab 5.
     */
    private String getSelectSql()
    {
        final StringBuffer sql = new StringBuffer(1000);
        String[] tableNames = getTableNames();
        sql.append("select megnevezes, sum(darab) darab, kell, kod, '0' jel from (");
        for (int i = 0; i < tableNames.length; i++)
        {
            if (i > 0) sql.append(" union");
            // The per-table index in jel keeps rows distinct, so UNION cannot merge equal counts
            // from the two tables: 3 and 3 stay two rows and sum to 6. KELL is returned as null,
            // and hitsLoaded later fills that column with Boolean values.
            sql.append(" select kodtar.MEGNEVEZES, esemeny.DARAB, null as KELL, kodtar.KOD, '" + i + "' jel");
            sql.append(" from");
            sql.append(" (select MEGNEVEZES, KOD from KRT_KODTARAK");
            sql.append(" where KCS_KODCSOPORT='ESEMÉNY TÍPUS TAJ'");
            sql.append(" order by kod");
            sql.append(" ) kodtar");
            sql.append(" ,( select count(*) as DARAB, TIPUS");
            sql.append(" from " + tableNames[i]);
            sql.append(" where IDOPONT_IDO ");
            // The time parts stretch the range from the first moment of the -tól day to the last
            // second of the -ig day, so the whole of the end day is counted.
            sql.append(" between to_date('"+ tolDatePanel.getDateStr() + " 00:00:00','YYYY.MM.DD HH24:SS:MI')");
            sql.append(" and to_date('" + igDatePanel.getDateStr() + " 23:59:59','YYYY.MM.DD HH24:SS:MI')");
            // When reached from clickKeresestIndit, felhId is non-null, because validateFrame has
            // already checked it.
            sql.append(" and FELHASZNALO="+ felhId);
            sql.append(" group by TIPUS");
            sql.append(" ) esemeny");
            sql.append(" where kodtar.KOD = esemeny.TIPUS");
        }
        sql.append(" ) group by megnevezes, kell, kod");
        return sql.toString();
    }

    private void createModel()
    {
        // There are four internal columns but only three visible ones, so KOD can only be read
        // through getValueAt(row, 3); the printout and the tick presets depend on that index.
        model.setInternalColumnNames (new String[]   {"MEGNEVEZES", "DARAB", "KELL", "KOD"});

        model.setColumnCount (3);
        model.addColumnName ("Tevékenység megnevezése");
        model.addColumnName ("Tevékenység alkalomszáma");
        model.addColumnName ("Részletes lista kell");

        model.setAllColumnClasses (Object.class);
        model.setColumnClass (1, JdvNumber.class);
        // Boolean is the type hitsLoaded stores and clickNyomtat casts to when reading the
        // tick-box column.
        model.setColumnClass (2, Boolean.class);

        model.setMaxRows (2000);
        model.setPageSize (1000);

        // Without this registration hitsLoaded would never run, and the table would stay disabled
        // after a search.
        model.addQueryListener (this);
    }

    private void setTableColumnsPreferredWidth() {
        // The three widths add up to 780, the width of the grid panel.
        table.getColumnModel().getColumn(0).setPreferredWidth(440);
        table.getColumnModel().getColumn(1).setPreferredWidth(200);
        table.getColumnModel().getColumn(2).setPreferredWidth(140);
    }

    /**
     * Commands that match none of the four buttons are ignored; the exit and help buttons are not
     * registered with this listener.
     */
    public void actionPerformed(ActionEvent evt) 
    {
        String command = evt.getActionCommand();
        if (command.equals(keresestinditButton.getActionCommand()))
            clickKeresestIndit();
        else 
        if (command.equals(keresesifeltetelButton.getActionCommand()))
            clickKeresesiFeltetel();
        else 
        if (command.equals(nyomtatButton.getActionCommand()))
            clickNyomtat();
        else 
        if (command.equals(felhasznaloLOVButton.getActionCommand()))
            clickFelhasznaloLOVButton();
    }


    private void clickFelhasznaloLOVButton()
    {
        JdvQueryComboBoxRow selectedRow = 
            szervezetiegysegQueryComboBox.getSelectedRow();
        // A unit is required first, because its id and description are what the user dialog
        // receives through setPartner.
        if (selectedRow == null)
        {
            JdvMessage.errorMsg( this, 
                                     "Szervezeti egység ", 
                                     1006);
            return;
        }

        LOVFelhasznaloDialog lov = 
            (LOVFelhasznaloDialog) 
                createChildDialog( "pelrerio.krt.felhasznalo.client.LOVFelhasznaloDialog", 
                                    true);
        lov.setPartner( 
            (JdvNumber) selectedRow.getId(),
                        selectedRow.getDescription().toString());
        lov.setVisible (true);
    }

    private void clickKeresesiFeltetel()
    {
        // Empties the results, re-enables the criteria widgets, disables printing and puts the
        // cursor in the -tól date.
        model.clear();
        setButtonsEnabled(true);
        tolDatePanel.requestFocustoFirstField();
    }

    private void clickKeresestIndit()
    {
        if (validateFrame())
        {
            // The progress message stays up until hitsLoaded clears it when the load reports back.
            JdvMessage.showMessage(this, "Statisztika készítése folyamatban van");
            select = getSelectSql();
            startLoad();
        }
    }

    private void clickNyomtat()
    {
        JdvMessage.showMessage(this, "Listakészítés folyamatban");
        // The same template name goes to PrintFile and into the first-page header.
        String doc_name = "TAJ204_01";
        PrintFile doc = new PrintFile( doc_name, "");

        String datumtol = tolDatePanel.getDateStr();
        String datumig = igDatePanel.getDateStr();
        String felhnev = felhasznaloConstField.getText();
        String megye = mepNeve;
        String szerv = szervezetNeve;
        String reszl = "";
        // The table choice is read again at print time; the radio buttons are disabled in result
        // mode, so it still matches the query behind the shown counts.
        String[] tableNames = getTableNames();
        try 
        {
            // The output must be opened, filled in order (header, summary table, detail blocks),
            // then closed before runPrint is called.
            doc.openOutputFile();

            // repeta blokk rekordszáma
            doc.setRepetaBlokk(1); 

            // oldalfejléc adatai a formlapon
            doc.addFirstPage2( getTitle(), felhnev, datumtol+" - "+datumig, megye, szerv, doc_name);

            doc.add("Fej_B1="+felhnev); // oldalfejléc
            doc.add("Fej_B3="+szerv); // oldalfejléc
            doc.add("Fej_B2="+datumtol+" - "+datumig); // oldalfejléc

            doc.addTableStart();
            // k counts the ticked rows so the detail section is only started when at least one
            // exists; after that check it is reused as the inner loop index.
            int i = 0, k = 0;
            for (; i < model.getRowCount(); i++)
            {
                // The cast needs every row's column 2 to hold a Boolean, which hitsLoaded
                // guarantees after a non-empty load. Each summary line has three tab-separated
                // fields: name, count and "I" or empty.
                reszl = ((Boolean) model.getValueAt(i, 2)).booleanValue() ? "I" : "";
                k += reszl.equals("I") ? 1 : 0; 
                doc.add(model.getValueAt(i,0).toString() + "\t" +
                         model.getValueAt(i,1).toString() + "\t" + 
                         reszl);
            }
            doc.addTableStop();

            // With 3 result rows of which 1 is ticked, k is 1 and exactly one detail block is
            // written.
            if (k > 0)
            {
                doc.add("Blokkok=start");
                // Ha volt olyan sor, hogy szükség volt az alábbiakra
                for (i = 0; i < model.getRowCount(); i++)
                {
                    if (((Boolean) model.getValueAt(i, 2)).booleanValue())
                    {
                        // The detail rows for one event type are fetched by its KOD (hidden column
                        // 3), with the same dates, user and tables as the summary.
                        Vector rows = clientReszl.getReszletesAdatok204_02( tolDatePanel.getDate(),
                                                                        igDatePanel.getDate(), 
                                                                        felhId,
                                                        model.getValueAt(i, 3).toString(), tableNames);
                        // The block header fields are repeated for every block, and the activity
                        // name identifies which event type the block belongs to.
                        doc.add("Repeta_B1="+felhnev);
                        doc.add("Repeta_B4="+szerv);
                        doc.add("Repeta_B2="+datumtol+" - "+datumig);
                        doc.add("Repeta_B3="+model.getValueAt(i,0).toString());

                        doc.addTableStart();
                        for (k = 0; k < rows.size(); k++)
                        { 
                            NapiForgReszlRec row = (NapiForgReszlRec) rows.get(k);
                            String s = model.getValueAt(i,3).toString(); 
                            String szam = "";
                            // For codes 51 to 54 the register number is printed as it is. For
                            // every other code it is blanked when it is null or shorter than 10
                            // characters, so "ABC-12345" (9 characters) prints as empty.
                            if (s.equals("51") || s.equals("52") || s.equals("53") || s.equals("54"))
                            {
                                szam = row.getIktatoSzam();
                            }
                            else
                            {
                                // a rövidebb hosszúságú ikt.számokat nem írjuk ki
                                szam = ((row.getIktatoSzam() == null || row.getIktatoSzam().toString().length() < 10)?"":row.getIktatoSzam());
                            }

                            // Each detail line has six tab-separated fields, and any null field is
                            // printed as an empty string.
                            doc.add((row.getTaj()              == null ? "" :  row.getTaj())             + "\t" +
                                    (row.getHasznaltNev()      == null ? "" :  row.getHasznaltNev())     + "\t" +
                                    (row.getIdo()              == null ? "" :  row.getIdo())             + "\t" +
                                    (row.getAlkalmazasNev()    == null ? "" :  row.getAlkalmazasNev())   + "\t" +
                                    szam                                                                 + "\t" +
                                    (row.getEngedelyezo()      == null ? "" :  row.getEngedelyezo()));
                        }
                        doc.addTableStop();
                    }
                }
            }
            doc.add("Blokkok=stop");

            doc.closeOutputFile();
            doc.runPrint();

            // az utolsó nyugtaidőt csak mai napi kezdődátum esetén frissítjük
            if (tolDatePanel.compareToToday() == 0) // ma 
            {
                // The update uses the ids of the current application session, not felhId, so it
                // always concerns the logged-in user, whoever the report was run for.
                clientReszl.updUtolsoNyugtaIdo( JdvClientSystem.getAktualisAlkalmazas().getFelId(),
                                                JdvClientSystem.getAktualisAlkalmazas().getAlkId());
            }
            JdvMessage.clearMessage();        
        } 
        catch (Exception exc) 
        {
                // Any failure while writing, printing or updating removes the progress message and
                // shows the exception text; steps after the failure, including the receipt-time
                // update, do not run.
                JdvMessage.clearMessage();        
                JdvMessage.errorMsg(this,exc.toString());
        }
    }
   
    /**
     * The checks run in a fixed order; the first one that fails shows its message, moves focus to
     * the faulty widget and returns false.
     */
    public boolean validateFrame() 
    {
        // Szervezeti egység-é
        if (szervezetiegysegQueryComboBox.getSelectedItem() == null)
        {
            JdvMessage.errorMsg
                (this, 
                "Szervezeti egység ", 
                1006);
            szervezetiegysegQueryComboBox.requestFocus();
            return false;
        }

        // Felhasználó-e
        if (felhId == null) 
        {
            JdvMessage.errorMsg
                (this, 
                "Felhasználó neve ", 
                1006);
            felhasznaloLOVButton.requestFocus();
            return false;
        }

        // Dátum -tól nem lehet üres
        if (tolDatePanel.isEmpty()) 
        {
            JdvMessage.errorMsg
                (this, 
                "-tól dátum", 
                1006);
            tolDatePanel.requestFocustoFirstField();
            return false;
        }

        // és érvényes dátumot kell tartalmaznia
        if (!tolDatePanel.isValidDatum()) 
        {
            JdvMessage.errorMsg
                (this, 
                100,
                " -tól dátum");
            tolDatePanel.requestFocustoFirstField();
            return false;
        }

        // nem szabad nagyobb legyen mint ma (pillanat)
        if ( tolDatePanel.compareToToday() > 0)
        {                               
            JdvMessage.errorMsg
                (this, 
                "A -tól dátum nem lehet nagyobb a mainál");
            tolDatePanel.requestFocustoFirstField();
            return false;
        }

        // Dátum -ig nem lehet üres
        if (igDatePanel.isEmpty()) 
        {
            JdvMessage.errorMsg
                (this, 
                "-ig dátum", 
                1006);
            igDatePanel.requestFocustoFirstField();
            return false;
        }

        // és érvényes dátumot kell tartalmaznia
        if (!igDatePanel.isValidDatum()) 
        {
            JdvMessage.errorMsg
                (this, 
                100,
                " -ig dátum");
            igDatePanel.requestFocustoFirstField();
            return false;
        }

        // nem szabad nagyobb legyen mint ma (pillanat)
        if ( igDatePanel.compareToToday() > 0)
        {                               
            JdvMessage.errorMsg
                (this, 
                "Az -ig dátum nem lehet nagyobb a mainál");
            igDatePanel.requestFocustoFirstField();
            return false;
        }

        // és nem lehet kisebb mint a -tól dátum
        if (igDatePanel.compareTo(tolDatePanel) < 0)
        {
             JdvMessage.errorMsg
                 (this, 
                 "Az -tól dátum nem lehet nagyobb az -ig dátumnál");
                 tolDatePanel.requestFocustoFirstField();
             return false;
         }

         return true;
    }

    private void startLoad()
    {
        model.setSql
                (select);
        // The table stays disabled while loading; hitsLoaded enables it again only after a
        // successful, non-empty load.
        table.setEnabled(false);
        model.loadHits();
    }

    public void hitsLoaded(pelrerio.jdvt.query.client.JdvQueryEvent e) 
    {
        // The progress message is cleared for every query event, before the source and result are
        // checked.
        JdvMessage.clearMessage();
        if ((JdvQueryTableModel) e.getSource() == model) 
        {
            if (e.getEventType() != JdvQueryEvent.HITS_LOADED_SUCCESSFULLY) 
            {

                JdvMessage.errorMsg
                    (this, 
                    "A lekérdezés nem sikerült! (" + e.getEventType() + ")");
                return;
            }

            // On an empty result the screen stays in criteria mode and the table stays disabled.
            if (model.getRowCount() == 0) 
            {
                JdvMessage.errorMsg
                    (this, 
                     1001);
            } 
            else
            {
                for (int i = 0; i < model.getRowCount(); i++)
                {
                    // The codes are compared as strings, so "05" is ticked and "51" is not; the
                    // user can still change any tick afterwards.
                    boolean boo = 
                     (model.getValueAt(i,3).toString().compareTo("08") <= 0) ? true : false; // ha '01'-től '08'-ig
                    model.setValueAt(new Boolean(boo), i, 2);
                }

                // Switches to result mode: criteria are locked and only printing or a new search
                // is possible.
                setButtonsEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    private void fillSzervezetiegysegComboBox()
    {
        // Fills the unit list from the organisations with TIPUS '2', sorted by name;
        // clickFelhasznaloLOVButton later reads the chosen entry's id and description.
        szervezetiegysegQueryComboBox
           .setSql("select MEGNEVEZES, ID from KRT_SZERVEZETEK where TIPUS='2' order by  MEGNEVEZES");
        szervezetiegysegQueryComboBox.loadHits();
    }

    /**
     * true means criteria mode and false means result mode; the print and new-search buttons are
     * always set to the opposite of the criteria widgets.
     */
    private void setButtonsEnabled(boolean boo)
    {
        szervezetiegysegQueryComboBox.setEnabled(boo);
        felhasznaloLOVButton.setEnabled(boo);
        tolDatePanel.setEnabled(boo);
        igDatePanel.setEnabled(boo);
        keresestinditButton.setEnabled(boo);
        nyomtatButton.setEnabled(!boo);
        keresesifeltetelButton.setEnabled(!boo);
        aktivRadioButton.setEnabled(boo);
        archivRadioButton.setEnabled(boo);
        mindenSorRadioButton.setEnabled(boo);
    }

    public void itemStateChanged(ItemEvent event)
    {
        Object obj = event.getSource();
        if (obj.equals(szervezetiegysegQueryComboBox))
        {
            // Only selection events count, so the deselect event that comes with each switch does
            // nothing. Clearing felhId forces a user to be chosen again for the new unit before
            // validateFrame lets a search run.
            if (event.getStateChange() == ItemEvent.SELECTED)
            { 
                felhId = null;
                felhasznaloConstField.setText("");
                mepNeve = "";
                szervezetNeve = "";
            }
        }
    }
    
    public void refreshFromLOVFelhasznalo(
                LOVFelhasznaloRecord felhasznalo) 
    {
        // The shown name is the family name, a space and the given name.
        felhasznaloConstField.setText( 
            felhasznalo.getVezetekNeve() + " " +
            felhasznalo.getUtoNeve());
        felhId = felhasznalo.getId();
        mepNeve = felhasznalo.getMepNeve();
        // For users of that kind of unit the parent unit comes first, giving something like
        // "Parent Unit - Unit" in the print header.
        if (felhasznalo.getIsKabSzervezetFelhasznaloja())
        {
            szervezetNeve = felhasznalo.getFelettesSzervezetNeve() + " - " + felhasznalo.getSzervezetNeve(); 
        }
        else
        {
            szervezetNeve = felhasznalo.getSzervezetNeve(); 
        }


    }
}

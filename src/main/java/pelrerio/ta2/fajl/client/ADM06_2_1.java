/*
 * Shows, per county, how many filings are waiting for batch processing, and lets the user schedule
 * or cancel a timed run of the bszjrun.sh script. The statistics button puts a fixed grouped query
 * into the shared table model and asks it to load; when loading ends, hitsLoaded reports an empty
 * result. Scheduling reads year, month, day, hour and minute from five text fields, checks that
 * they form a real future moment, builds an at command and hands it to IdozitettFuttatasClient,
 * whose listing then fills the saved-schedule label. Whether the client reports a saved schedule
 * decides which controls are usable: with one, the delete button is on and the date fields and
 * schedule button are off; with none, the reverse.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.gui.KrtFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * The frame is both the table model's query listener and a second action listener on the
 * statistics button.
 */
public class ADM06_2_1 extends KrtFrame implements JdvQueryListener, ActionListener {
    private static final Category log = Category.getInstance(ADM06_2_1.class);
    /**
     * Backs the statistics table. The constructor configures it before initComponents binds it to
     * jdvTable, and dataModelLoadHits fills it.
     */
    JdvQueryTableModel dataModel = new JdvQueryTableModel();
    public static final String DAY_KEY = "day";
    public static final String MONTH_KEY = "month";
    public static final String YEAR_KEY = "year";
    public static final String HOUR_KEY = "hour";
    public static final String MINUTE_KEY = "minute";
    private static final SimpleDateFormat DATE_TIME_SDF =
        new SimpleDateFormat("yyyyMMddHHmm");
    private String calendar;
    private String disabled;
    private String time;
    private String cmd;
    private boolean waitFor = true;
    private Exception exception;
    /**
     * Counts rows per county name that have status 25 and process flag 'F', joining on megyekod =
     * mepkod. Grouping by id as well as name keeps two counties that share a name on separate
     * rows. The aliases match the internal column names set in the constructor.
     */
    public static final String alkSelect =
        "select mep.mep_nev,count(*) as iktatasok_szama from " +
        "taj_bsj_bedolgozando_iktatasok bik," + "taj_kod_mepek mep " +
        "where bik.iktatas_statusz =25 and bik.folyamat = 'F' " +
        "and bik.megyekod = mep.mepkod " +
        "group by mep.id,mep.mep_nev";
    private String fajlTartalma = new String("");
    private String labelFelirat = new String("");
    private Boolean aktive = new Boolean("True");
    /**
     * Used only while building the form, to set the initial enabled states and the saved-schedule
     * text. The delete and schedule handlers each create a fresh client instead.
     */
    private IdozitettFuttatasClient idozitettFutClient = new IdozitettFuttatasClient();
    // VARIABLES
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int hour = 0;
    private int minute = 0;
    private JdvButton frissitjdvButton;
    private JdvButton idozitesTorlesejdvButton;
    private JdvButton inditjdvButton;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JdvButtonVissza jdvButtonVissza;
    private JdvPanel jdvPanel9;
    private JdvScrollPane jdvScrollPane1;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvTable jdvTable;
    private JdvTextField keresFajlnevTextField1;
    private JdvTextField keresFajlnevTextField2;
    private JdvTextField keresFajlnevTextField3;
    private JdvTextField keresFajlnevTextField4;
    private JdvTextField keresFajlnevTextField5;
    private JdvLabel osszesLabel;
    private JdvLabel osszesLabel1;
    private JdvButton rogzitesjdvButton;
    private JdvButtonHelp sugoButtonHelp;

    public ADM06_2_1() {
        // The column count and internal names must be set before initComponents binds the model,
        // because the constructor later fetches columns 0 and 1 from the table's column model.
        dataModel.setColumnCount(2);
        dataModel.setInternalColumnNames(new String[] {
                                         "mep_nev", "iktatasok_szama"
        });
        dataModel.addColumnName("Megye");
        dataModel.addColumnName("Iktatások száma");
        dataModel.setAllColumnClasses(java.lang.Object.class);
        dataModel.setMaxRows(1000);
        dataModel.setPageSize(500);
        dataModel.setQueryClient(new JdvQueryClient());
        // Registers this frame so that hitsLoaded runs when a load finishes.
        dataModel.addQueryListener(this);

        initComponents();

        // Forwards key events from the table to the frame's first registered KeyListener. This
        // requires at least one to exist at this point, because indexing an empty array throws.
        java.awt.event.KeyListener[] ls = getListeners(KeyListener.class);
        jdvTable.addKeyListener(ls[0]);
        jdvTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Gives the county name column 310 pixels and the count column 170 pixels.
        jdvTable.getColumnModel().getColumn(0).setPreferredWidth(310);
        jdvTable.getColumnModel().getColumn(1).setPreferredWidth(170);

        DefaultTableCellRenderer right_string_renderer =
            new DefaultTableCellRenderer() {
            @Override
            public void setValue(Object value) {
                // A null cell shows as blank instead of the text "null"; any other value shows its
                // toString().
                setText((value == null) ? "" : value.toString());
            }
        };

        // Only the count column is right-aligned; the name column keeps the default renderer.
        right_string_renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        jdvTable.getColumnModel().getColumn(1).setCellRenderer(right_string_renderer);
        // Relies on initComponents having already set the frame name to ADM06_2_1.
        jdvStatusBarPanel1.setFrame(this.getName());
        jdvStatusBarPanel1.registerJTable(jdvTable);
       
        // This listener sits beside the anonymous one added in initComponents. Its actionPerformed
        // also forwards to frissitjdvButtonActionPerformed when the command strings are the same
        // object.
        frissitjdvButton.addActionListener(this);


      
    }

    //hitsLoaded
    public void hitsLoaded(JdvQueryEvent e) {
        // Reacts only to events from this frame's own model. If the finished load has no rows,
        // message 1001 is shown.
        if ((JdvQueryTableModel)e.getSource() ==
            dataModel) {
            if (dataModel.getRowCount() <= 0)
                JdvMessage.errorMsg(this, 1001);
        }

    }

    /**
     * Always reloads with the same fixed query. The printed row count is the size of the previous
     * result, because loadHits has not run yet.
     */
    private void dataModelLoadHits() {
        dataModel.setSql(alkSelect);
        Integer sorInt = new Integer(dataModel.getRowCount());
        System.out.println("sorindex értéke: " + sorInt);
        dataModel.loadHits();
    }

    //initComponents
    private void initComponents() {
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel9 = new JdvPanel();
        jdvScrollPane1 = new JdvScrollPane();
        jdvTable = new JdvTable();
        frissitjdvButton = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        sugoButtonHelp = new JdvButtonHelp();
        osszesLabel = new JdvLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        idozitesTorlesejdvButton = new JdvButton();
        inditjdvButton = new JdvButton();
        rogzitesjdvButton = new JdvButton();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        keresFajlnevTextField1 = new JdvTextField();
        jLabel4 = new JLabel();
        keresFajlnevTextField2 = new JdvTextField();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        keresFajlnevTextField3 = new JdvTextField();
        keresFajlnevTextField4 = new JdvTextField();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        keresFajlnevTextField5 = new JdvTextField();
        jLabel5 = new JLabel();
        jLabel18 = new JLabel();
        osszesLabel1 = new JdvLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();

        setTitle("Floppy-s jelentések kötegelt bedolgozása");
        setName("ADM06_2_1");
        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // With a null layout, each component below is placed only by its own setBounds call. The
        // preferred, minimum and maximum sizes set on components do not decide their size on
        // screen.
        jdvPanel9.setLayout(null);

        jdvTable.setModel(dataModel);
        jdvTable.setPreferredScrollableViewportSize(new Dimension(700, 110));
        jdvScrollPane1.setViewportView(jdvTable);

        jdvPanel9.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(13, 120, 760, 250);

        frissitjdvButton.setText("Statisztika");
        frissitjdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        frissitjdvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                frissitjdvButtonActionPerformed(evt);
            }
        });

        jdvPanel9.add(frissitjdvButton);
        frissitjdvButton.setBounds(30, 500, 110, 25);

        jdvButtonVissza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonVisszaActionPerformed(evt);
            }
        });

        jdvPanel9.add(jdvButtonVissza);
        jdvButtonVissza.setBounds(580, 500, 90, 25);

        jdvPanel9.add(sugoButtonHelp);
        sugoButtonHelp.setBounds(680, 500, 70, 25);

        osszesLabel.setText("Időzített indítás");
        jdvPanel9.add(osszesLabel);
        osszesLabel.setBounds(240, 410, 100, 20);

        jLabel1.setText("Statisztika");
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jdvPanel9.add(jLabel1);
        jLabel1.setBounds(310, 30, 120, 24);

        jLabel2.setText("Bedolgozásra váró floppy-s jelentések");
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
        jdvPanel9.add(jLabel2);
        jLabel2.setBounds(190, 60, 360, 20);

        // The result of idozitesUrese() sets each control's starting state. The delete button is
        // enabled only when it returns false; the schedule button and the five date fields further
        // down are enabled only when it returns true. If the call throws, a message is shown and
        // the control keeps its default state.
        try{
            idozitesTorlesejdvButton.setEnabled(!idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        idozitesTorlesejdvButton.setText("Időzítés törlése");
        idozitesTorlesejdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        idozitesTorlesejdvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                idozitesTorlesejdvButtonActionPerformed(evt);
            }
        });

        jdvPanel9.add(idozitesTorlesejdvButton);
        idozitesTorlesejdvButton.setBounds(420, 500, 150, 25);

        inditjdvButton.setText("Indít");
        inditjdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        inditjdvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                inditjdvButtonActionPerformed(evt);
            }
        });

        jdvPanel9.add(inditjdvButton);
        inditjdvButton.setBounds(150, 500, 80, 25);

        try{
            // The schedule button follows the opposite rule from the delete button, so the two
            // start in opposite states.
            rogzitesjdvButton.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        rogzitesjdvButton.setText("Időzített indítás");
        rogzitesjdvButton.setPreferredSize(new Dimension(80, 25));
        frissitjdvButton.setMnemonic(KeyEvent.VK_F);
        rogzitesjdvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rogzitesjdvButtonActionPerformed(evt);
            }
        });

        jdvPanel9.add(rogzitesjdvButton);
        rogzitesjdvButton.setBounds(240, 500, 170, 25);

        jLabel3.setText("Időzített indítás");
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
        jdvPanel9.add(jLabel3);
        jLabel3.setBounds(10, 390, 140, 20);

        jLabel6.setText("Hó:");
        jdvPanel9.add(jLabel6);
        jLabel6.setBounds(440, 410, 30, 20);

        try{
            keresFajlnevTextField1.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        // Holds the month. Like the day, hour and minute fields it takes at most two characters.
        // To pass the date check in rogzitesjdvButtonActionPerformed, each of these must be typed
        // zero-padded.
        keresFajlnevTextField1.setMaxNrOfChars(2);
        // Pressing Enter in any of the five date fields reaches an empty handler. The values are
        // read only when the schedule button is pressed.
        keresFajlnevTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresFajlnevTextField1ActionPerformed(evt);
            }
        });

        jdvPanel9.add(keresFajlnevTextField1);
        keresFajlnevTextField1.setBounds(470, 410, 20, 24);

        jLabel4.setText("Nap:");
        jdvPanel9.add(jLabel4);
        jLabel4.setBounds(500, 410, 30, 20);

        try{
            keresFajlnevTextField2.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        // Holds the day of the month.
        keresFajlnevTextField2.setMaxNrOfChars(2);
        keresFajlnevTextField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresFajlnevTextField2ActionPerformed(evt);
            }
        });

        jdvPanel9.add(keresFajlnevTextField2);
        keresFajlnevTextField2.setBounds(530, 410, 20, 24);

        jLabel7.setText("Óra:");
        jdvPanel9.add(jLabel7);
        jLabel7.setBounds(560, 410, 41, 20);

        jLabel8.setText("Perc:");
        jdvPanel9.add(jLabel8);
        jLabel8.setBounds(630, 410, 40, 20);

        try{
            keresFajlnevTextField3.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        // Holds the hour, which is also used as HOUR_OF_DAY (0-23) in the scheduled command.
        keresFajlnevTextField3.setMaxNrOfChars(2);
        keresFajlnevTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresFajlnevTextField3ActionPerformed(evt);
            }
        });

        jdvPanel9.add(keresFajlnevTextField3);
        keresFajlnevTextField3.setBounds(600, 410, 20, 24);

        try{
            keresFajlnevTextField4.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        // Holds the minute.
        keresFajlnevTextField4.setMaxNrOfChars(2);
        keresFajlnevTextField4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresFajlnevTextField4ActionPerformed(evt);
            }
        });

        jdvPanel9.add(keresFajlnevTextField4);
        keresFajlnevTextField4.setBounds(680, 410, 20, 24);

        // These example hints above the date fields are display text only.
        jLabel10.setText("Pl.: 2006");
        jdvPanel9.add(jLabel10);
        jLabel10.setBounds(370, 390, 48, 17);

        jLabel11.setText("09");
        jdvPanel9.add(jLabel11);
        jLabel11.setBounds(530, 390, 20, 17);

        jLabel12.setText("07");
        jdvPanel9.add(jLabel12);
        jLabel12.setBounds(600, 390, 20, 17);

        jLabel13.setText("05");
        jdvPanel9.add(jLabel13);
        jLabel13.setBounds(680, 390, 20, 17);

        jLabel14.setText("Eljárás neve:");
        jdvPanel9.add(jLabel14);
        jLabel14.setBounds(40, 470, 80, 20);

        // Names the script that the at command built in rogzitesjdvButtonActionPerformed runs.
        jLabel15.setText("bszjrun.sh");
        jLabel15.setFont(new Font("Dialog", Font.BOLD, 14));
        jdvPanel9.add(jLabel15);
        jLabel15.setBounds(120, 470, 73, 20);

        jLabel16.setText("Mentett időzítés:");
        jdvPanel9.add(jLabel16);
        jLabel16.setBounds(200, 470, 100, 20);

        try{
            // Shows the client's current schedule listing. If the call fails, only a console line
            // is printed and the label stays empty.
            jLabel17.setText(idozitettFutClient.runIdozitesLekerdezes(""));
        }catch(Exception e){
            System.out.println("Hiba az üresnél!");
        }
        jLabel17.setFont(new Font("Dialog", Font.BOLD, 14));
        // Under the null layout these size hints are overridden by the 450x20 bounds set just
        // below.
        jLabel17.setPreferredSize(new Dimension(4, 24));
        jLabel17.setMinimumSize(new Dimension(4, 24));
        jLabel17.setMaximumSize(new Dimension(4, 24));
        jdvPanel9.add(jLabel17);
        jLabel17.setBounds(300, 470, 450, 20);

        try{
            keresFajlnevTextField5.setEnabled(idozitettFutClient.idozitesUrese());
        }catch(Exception e){
            JdvMessage.showMessage(this,"Hiba a fájlkezelésnéll!");
        }
        // Holds the year, four characters.
        keresFajlnevTextField5.setMaxNrOfChars(4);
        keresFajlnevTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresFajlnevTextField5ActionPerformed(evt);
            }
        });

        jdvPanel9.add(keresFajlnevTextField5);
        keresFajlnevTextField5.setBounds(380, 410, 40, 24);

        jLabel5.setText("Év:");
        jdvPanel9.add(jLabel5);
        jLabel5.setBounds(350, 410, 20, 20);

        jLabel18.setText("08");
        jdvPanel9.add(jLabel18);
        jLabel18.setBounds(470, 390, 20, 17);

        osszesLabel1.setText("-kor");
        jdvPanel9.add(osszesLabel1);
        osszesLabel1.setBounds(710, 410, 30, 20);

        jLabel19.setText("Jobszám");
        jdvPanel9.add(jLabel19);
        jLabel19.setBounds(310, 450, 60, 20);

        jLabel20.setText("Dátum");
        jdvPanel9.add(jLabel20);
        jLabel20.setBounds(510, 450, 60, 20);

        getContentPane().add(jdvPanel9, BorderLayout.CENTER);

        // Centres the 800x600 window on screen. On a 1920x1080 screen, for example, it lands at x
        // 560, y 240.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2,
                  (screenSize.height - 600) / 2, 800, 600);


    }

    private void keresFajlnevTextField1ActionPerformed(ActionEvent evt) {
        return;
    }

    private void keresFajlnevTextField2ActionPerformed(ActionEvent evt) {
        return;
    }

    private void keresFajlnevTextField4ActionPerformed(ActionEvent evt) {
        return;
    }

    private void keresFajlnevTextField3ActionPerformed(ActionEvent evt) {
        return;
    }

    private void keresFajlnevTextField5ActionPerformed(ActionEvent evt) {
        return;
    }

    /**
     * Deletes the saved schedule, then refreshes the label and every enabled state from the
     * client.
     */
    private void idozitesTorlesejdvButtonActionPerformed(ActionEvent evt) {
        // Any exception is ignored. A failed deletion therefore leaves the label and controls as
        // they were, or only partly refreshed if the failure comes midway.
        try{
            // This local client shadows the idozitettFutClient field.
            IdozitettFuttatasClient idozitettFutClient = new IdozitettFuttatasClient();
            StringBuffer idozitesLek = new StringBuffer("");
            idozitesLek.append(idozitettFutClient.runIdozitesLekerdezes(""));
            // keep only the leading digits (the job number)
            for(int i = 0; i < idozitesLek.length(); i++){
                if(!( '0' <= idozitesLek.charAt(i) && idozitesLek.charAt(i) <= '9')){
                    idozitesLek.delete(i,idozitesLek.length());
                }
            }

            idozitettFutClient.runIdozitesTorles(idozitesLek.toString() + ".a");
            // Re-reads the listing after deletion. Once idozitesUrese() reports true, this turns
            // the date fields and schedule button back on and the delete button off.
            jLabel17.setText(idozitettFutClient.runIdozitesLekerdezes(""));
            idozitesTorlesejdvButton.setEnabled(!idozitettFutClient.
                                                         idozitesUrese());
            rogzitesjdvButton.setEnabled(idozitettFutClient.idozitesUrese());
            keresFajlnevTextField1.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
            keresFajlnevTextField2.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
            keresFajlnevTextField3.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
            keresFajlnevTextField4.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
            keresFajlnevTextField5.setEnabled(idozitettFutClient.
                                                     idozitesUrese());

        }catch(Exception e){
        }
    }

    private void inditjdvButtonActionPerformed(ActionEvent evt) {
        // Only shows the progress message; no processing call is made here.
        JdvMessage.showMessage(this,"A feldolgozás folyamatban.");
    }

    private void frissitjdvButtonActionPerformed(ActionEvent evt) {
        // Sets the frame's operation to OPERATION_KERESIND before reloading the table.
        setOperation(OPERATION_KERESIND);
        dataModelLoadHits();
    }

    private void jdvButtonVisszaActionPerformed(ActionEvent evt) {
    }

    /**
     * Validates the entered date and time, turns them into an at command for bszjrun.sh, runs it
     * through the client, and then refreshes the schedule label and enabled states. Input errors
     * and script errors produce different messages.
     */
    private void rogzitesjdvButtonActionPerformed(ActionEvent evt) {
        try {
            Calendar inpDate = Calendar.getInstance();
            inpDate.set(year, month, day, hour, minute);
            SimpleDateFormat sdf = DATE_TIME_SDF;
            StringBuffer ss = new StringBuffer("at ");
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            String ell_ss = new String("");
            Integer gregYear = new Integer(gregorianCalendar.get(Calendar.YEAR));

            // Parsing happens before any validation. An empty or non-numeric field throws
            // NumberFormatException into the outer catch, which shows the file-handling message
            // instead of the date message.
            hour = Integer.parseInt(keresFajlnevTextField3.getText());
            ss.append(keresFajlnevTextField3.getText());
            minute = Integer.parseInt(keresFajlnevTextField4.getText());
            ss.append(":" + keresFajlnevTextField4.getText());
            day = Integer.parseInt(keresFajlnevTextField2.getText());
            month = Integer.parseInt(keresFajlnevTextField1.getText());
            year = Integer.parseInt(keresFajlnevTextField5.getText());
            // Joins the raw texts in yyyyMMddHHmm order. For example, 2027, 06, 15, 14 and 30 give
            // "202706151430", which the round-trip check below compares with DATE_TIME_SDF.
            ell_ss = keresFajlnevTextField5.getText() + keresFajlnevTextField1.getText()
                + keresFajlnevTextField2.getText() + keresFajlnevTextField3.getText()
                + keresFajlnevTextField4.getText(); //year, month, day, hour, minute
            // Calendar months are zero-based, so the typed month is reduced by one. Calendar rolls
            // out-of-range values over instead of rejecting them, so dates such as 02-30 are
            // caught by the string check below, not by this call.
            inpDate.set(year, month - 1, day, hour, minute);
            GregorianCalendar gc2 = new GregorianCalendar();

            StringBuffer kimenet = new StringBuffer("");
            Calendar actDate = Calendar.getInstance();
            Date ss_datum = null;
            StringBuffer at_ll = new StringBuffer("");
            // The command runs bszjrun.sh at the entered date and time. For example, 2027.06.15 14:30
            // gives "at -f bszjrun.sh 14:30 Jun 15, 2027\n". The hour and minute come from the
            // calendar without zero padding, so 7 and 5 give "7:5".
            at_ll.append("at -f bszjrun.sh ");
            at_ll.append(inpDate.get(Calendar.HOUR_OF_DAY));
            at_ll.append(":");
            at_ll.append(inpDate.get(Calendar.MINUTE));
            at_ll.append(new SimpleDateFormat(" MMM d, yyyy", java.util.Locale.US).format(inpDate.getTime()));
            at_ll.append("\n");

            String sunTest = "";
            try {
                // A date passes only if parsing and reformatting ell_ss reproduces it exactly and
                // the moment lies after now. February 30, 2027 parses leniently to March 2 and
                // reformats as "202703021200", so it fails. Typing 7 instead of 07 gives a string
                // shorter than twelve characters, which is rejected either here or through a parse
                // exception.
                if (ell_ss.equals(sdf.format(sdf.parse(ell_ss)))
                    && inpDate.after(actDate)) {
                    ss_datum = sdf.parse(ell_ss);
                    System.out.println("A beadott datum:!!!!!!!!" + at_ll);

                    java.util.Calendar cal = java.util.Calendar.getInstance();

                    cal.setTime(ss_datum);
                    String hour = "";
                    String minute = "";
                    sunTest = "";
                    // The fields are cleared as soon as the date is accepted, before the script
                    // runs, so they are empty even if the run then fails. After a rejection they
                    // keep the typed values for correction.
                    keresFajlnevTextField5.setText("");
                    keresFajlnevTextField1.setText("");
                    keresFajlnevTextField2.setText("");
                    keresFajlnevTextField3.setText("");
                    keresFajlnevTextField4.setText("");
                } else {
                    JdvMessage.showMessage(this,"Adjon meg létező és/vagy jövőbeni dátumot!");
                    return;
                }
            } catch (Exception exc) {
                JdvMessage.showMessage(this,"Adjon meg létező és/vagy jövőbeni dátumot!");
                return;
            }

            try {
                // Runs the at command through a new client and collects its output in kimenet. The
                // label and enabled states are then refreshed the same way as after a deletion.
                IdozitettFuttatasClient idozitettFutClient = new IdozitettFuttatasClient();

                kimenet.append(idozitettFutClient.runIdozitettFuttatas(at_ll.toString()));
                jLabel17.setText(idozitettFutClient.runIdozitesLekerdezes(""));
                idozitesTorlesejdvButton.setEnabled(!idozitettFutClient.idozitesUrese());
                rogzitesjdvButton.setEnabled(idozitettFutClient.idozitesUrese());
                keresFajlnevTextField1.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
                keresFajlnevTextField2.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
                keresFajlnevTextField3.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
                keresFajlnevTextField4.setEnabled(idozitettFutClient.
                                                     idozitesUrese());
                keresFajlnevTextField5.setEnabled(idozitettFutClient.
                                                         idozitesUrese());
            } catch (Exception e) {
                // Script failures are logged with their stack trace and reported separately from
                // input errors.
                log.error("runIdozitett error", e);
                JdvMessage.showMessage(this,"Script futtatási hiba!");
            }
        } catch (Exception e) {
            JdvMessage.showMessage(this,"Hiba a fájlkezelésben!");
        }

    }

    /**
     * Disables the start button, shows the progress message, and clears it straight away.
     */
    private void indit() {
        inditjdvButton.setEnabled(false);

        JdvMessage.showMessage(this,"A feldolgozás folyamatban.");
        JdvMessage.clearMessage();
    }

/**
 * Routes frissitjdvButton events to its handler. The check compares the two command strings with
 * ==, so it matches only when both are the same String object.
 */
@Override
public void actionPerformed (java.awt.event.ActionEvent evt) {
    
     if(evt.getActionCommand()==frissitjdvButton.getActionCommand()){
       frissitjdvButtonActionPerformed(evt);
     }

    }

}

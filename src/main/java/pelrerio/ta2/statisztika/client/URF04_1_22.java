/*
 * Shows a statistics window that counts persons whose record turned invalid within a date period,
 * grouped by organisation name and split into Hungarian citizens, foreign citizens and all
 * persons, each by male, female and total. The constructor builds the query model and the Swing
 * layout and zeroes the totals. When the window opens, nyito takes the period from the parent
 * frame, or uses today, and starts the query. The hitsLoaded callback then sums the rows into the
 * orszag array and shows them in the bottom strip. It also enables the Excel and print exports,
 * which both read the loaded model and the same totals row.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

public class URF04_1_22
    extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener {
    private static final Category log = Category.getInstance(URF04_1_22.class);

    /**
     * Id of the logged-in user, read once in the constructor.
     */
    private JdvNumber aktualisFelhasznaloJdvNumber;

    //Táblázat geometria
    private static final int MODEL_COLUMN_COUNT = 10;

    //Grid model
    private JdvQueryTableModel model = new JdvQueryTableModel(new
        JdvQueryClient());

    //összesítők
    private long[] orszag = new long[MODEL_COLUMN_COUNT];

    //Kereső mezők
    protected String idotol = "";
    /**
     * Both period bounds, idotol above and this one, are dates as text. They are spliced straight
     * into the query's to_date calls, so they must be in yyyy.mm.dd form. They stay empty strings
     * until nyito fills them.
     */
    protected String idoig = "";

    /**
     * Helper bound to this frame. nyito asks it whether the query may start, and hitsLoaded
     * reports back to it once results arrive.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);

    private javax.swing.ButtonGroup tajButtonGroup;
    private JdvPanel panel;
    private JdvPanel kozepPanel;
    private JdvScrollPane felsoScrollPane;
    private JdvPanel felsoPanel;
    private JLabel gridfejLabel1;
    private JLabel gridfejLabel2;
    private JLabel gridfejLabel3;
    private JLabel gridfejLabel4;
    private JdvScrollPane gridPanel;
    private JdvTable table;
    private JdvScrollPane alsoScrollPane;
    private JdvPanel alsoPanel;
    private JLabel labelOrsz0;
    private JLabel labelOrsz1;
    private JLabel labelOrsz2;
    private JLabel labelOrsz3;
    private JLabel labelOrsz4;
    private JLabel labelOrsz5;
    private JLabel labelOrsz6;
    private JLabel labelOrsz7;
    private JLabel labelOrsz8;
    private JLabel labelOrsz9;
    private JdvPanel gombPanel;
    private JdvButton excelButton;
    private JdvButton nyomtatasButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    private JdvPanel datumPanel;
    private JLabel jLabel1;
    private JdvDatePanel tolDatePanel1;
    private JLabel jLabel2;
    private JdvDatePanel igDatePanel2;
    private JLabel jLabel3;
    private JdvStatusBarPanel statusBar;

    /** Creates new form URF04_1_22 */
    public URF04_1_22() {
        // The model must have its columns before initComponents attaches it to the table. The
        // width and renderer calls below index columns 0 to 9, which only exist after that.
        createModel();
        initComponents();

        tableSetColumnsPreferredWidth();
        setTableColumnsRenderer();
        // Forwards the frame's first key listener to the table so keys pressed in the grid reach
        // the same handler. This needs at least one key listener already registered on the frame,
        // or the index fails.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        aktualisFelhasznaloJdvNumber = JdvClientSystem.getAktualisFelhasznalo().getId();
        statusBar.setFrame(getName());
        statusBar.registerJTable(table);

        // Két jscrollpane-t szinkronizálni kell:
        felsoScrollPane.setHorizontalScrollBar(gridPanel.getHorizontalScrollBar());
        // The header strip, grid and totals strip are three separate scroll panes. Handing them
        // the grid's horizontal scroll bar keeps the column-group labels and total cells lined up
        // with the grid columns when scrolled sideways.
        alsoScrollPane.setHorizontalScrollBar(felsoScrollPane.getHorizontalScrollBar());

        // Zeroes the totals and keeps export off before any data exists; the query itself starts
        // only when the window opens.
        startLoad();
    }

    /**
     * Builds the layout top to bottom. A centre panel holds the fixed header strip, the grid and
     * the totals strip, then come the period display and the button row, with the status bar at
     * the bottom. All pixel widths here are tied to the column widths set in
     * tableSetColumnsPreferredWidth.
     */
    private void initComponents() {
        tajButtonGroup = new javax.swing.ButtonGroup();
        panel = new JdvPanel();
        kozepPanel = new JdvPanel();
        felsoScrollPane = new JdvScrollPane();
        felsoPanel = new JdvPanel();
        gridfejLabel1 = new JLabel();
        gridfejLabel2 = new JLabel();
        gridfejLabel3 = new JLabel();
        gridfejLabel4 = new JLabel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        alsoScrollPane = new JdvScrollPane();
        alsoPanel = new JdvPanel();
        labelOrsz0 = new JLabel();
        labelOrsz1 = new JLabel();
        labelOrsz2 = new JLabel();
        labelOrsz3 = new JLabel();
        labelOrsz4 = new JLabel();
        labelOrsz5 = new JLabel();
        labelOrsz6 = new JLabel();
        labelOrsz7 = new JLabel();
        labelOrsz8 = new JLabel();
        labelOrsz9 = new JLabel();
        gombPanel = new JdvPanel();
        excelButton = new JdvButton();
        nyomtatasButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        datumPanel = new JdvPanel();
        jLabel1 = new JLabel();
        tolDatePanel1 = new JdvDatePanel();
        jLabel2 = new JLabel();
        igDatePanel2 = new JdvDatePanel();
        jLabel3 = new JLabel();
        statusBar = new JdvStatusBarPanel();

        setTitle("Kilépők száma adott időszakban a TAJ nyilvántartásból");
        setName("URF04_1_22");
        // Loading is triggered by the window-open event rather than the constructor, because the
        // parent frame, which supplies the period, is only queried at that point.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                nyito(evt);
            }
        });

        panel.setLayout(new java.awt.BorderLayout());

        kozepPanel.setLayout(new java.awt.BorderLayout());

        kozepPanel.setPreferredSize(new java.awt.Dimension(1560, 459));
        kozepPanel.setMaximumSize(new java.awt.Dimension(780, 440));
        felsoScrollPane.setBorder(null);
        felsoScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.
                                                   VERTICAL_SCROLLBAR_NEVER);
        felsoScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.
            HORIZONTAL_SCROLLBAR_NEVER);
        felsoScrollPane.setPreferredSize(new java.awt.Dimension(1560, 30));
        // A null layout means each header label is placed by its own setBounds call.
        felsoPanel.setLayout(null);

        felsoPanel.setPreferredSize(new java.awt.Dimension(1560, 30));
        felsoPanel.setMaximumSize(new java.awt.Dimension(780, 60));
        gridfejLabel1.setText("Igazgatási szerv");
        gridfejLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.
            swing.border.BevelBorder.RAISED));
        gridfejLabel1.setOpaque(true);
        gridfejLabel1.setRequestFocusEnabled(false);
        gridfejLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        felsoPanel.add(gridfejLabel1);
        // Each group label spans its columns: the first covers the 380-wide name column plus 2
        // pixels (382). Each later label is 390 = 3 × 130 wide, starting at x = 382, 772 and 1162,
        // ending at 1552.
        gridfejLabel1.setBounds(0, 6, 382, 24);

        gridfejLabel2.setText("Magyar állampolgár");
        gridfejLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel2.setBorder(new javax.swing.border.SoftBevelBorder(javax.
            swing.border.BevelBorder.RAISED));
        gridfejLabel2.setOpaque(true);
        gridfejLabel2.setRequestFocusEnabled(false);

        felsoPanel.add(gridfejLabel2);
        gridfejLabel2.setBounds(382, 6, 390, 24);

        gridfejLabel3.setText("Külföldi állampolgár");
        gridfejLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel3.setBorder(new javax.swing.border.SoftBevelBorder(javax.
            swing.border.BevelBorder.RAISED));
        gridfejLabel3.setOpaque(true);
        gridfejLabel3.setRequestFocusEnabled(false);

        felsoPanel.add(gridfejLabel3);
        gridfejLabel3.setBounds(772, 6, 390, 24);

        gridfejLabel4.setText("Országosan");
        gridfejLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel4.setBorder(new javax.swing.border.SoftBevelBorder(javax.
            swing.border.BevelBorder.RAISED));
        gridfejLabel4.setOpaque(true);
        gridfejLabel4.setRequestFocusEnabled(false);

        felsoPanel.add(gridfejLabel4);
        gridfejLabel4.setBounds(1162, 6, 390, 24);

        felsoScrollPane.setViewportView(felsoPanel);

        kozepPanel.add(felsoScrollPane, java.awt.BorderLayout.NORTH);

        gridPanel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.
                                               HORIZONTAL_SCROLLBAR_NEVER);
        gridPanel.setPreferredSize(new java.awt.Dimension(453, 320));
        gridPanel.setMaximumSize(new java.awt.Dimension(453, 320));
        table.setModel(model);
        // With auto-resize off the preferred column widths are kept exactly, so the 1560-wide
        // table scrolls horizontally instead of squeezing into the frame.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new java.awt.Dimension(1560,
            380));
        // Whether focus is gained or lost, the header strip is repainted with the grid header's
        // own background, so the extra labels always match the table header colour.
        table.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tableFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                tableFocusLost(evt);
            }
        });

        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, java.awt.BorderLayout.CENTER);

        alsoScrollPane.setBorder(new javax.swing.border.EtchedBorder());
        alsoScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.
                                                  VERTICAL_SCROLLBAR_NEVER);
        alsoScrollPane.setPreferredSize(new java.awt.Dimension(1560, 46));
        alsoPanel.setLayout(new javax.swing.BoxLayout(alsoPanel,
            javax.swing.BoxLayout.X_AXIS));

        alsoPanel.setPreferredSize(new java.awt.Dimension(1560, 24));
        alsoPanel.setMinimumSize(new java.awt.Dimension(1670, 24));
        alsoPanel.setMaximumSize(new java.awt.Dimension(1560, 24));
        labelOrsz0.setText("Országosan");
        labelOrsz0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        // The totals labels are one or two pixels narrower than their grid columns (379 against
        // 380, 129 against 130). The row of ten is therefore 379 + 9 × 129 = 1540 wide.
        labelOrsz0.setPreferredSize(new java.awt.Dimension(379, 24));
        labelOrsz0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz0.setMinimumSize(new java.awt.Dimension(379, 24));
        labelOrsz0.setAlignmentX(0.5F);
        labelOrsz0.setMaximumSize(new java.awt.Dimension(379, 24));
        // labelOrsz0 carries only the fixed caption; showOrszag fills labels 1 to 9 from orszag[1]
        // to orszag[9].
        alsoPanel.add(labelOrsz0);

        labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz1.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz1.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz1.setAlignmentX(0.5F);
        labelOrsz1.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz1);

        labelOrsz2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz2.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz2.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz2.setAlignmentX(0.5F);
        labelOrsz2.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz2);

        labelOrsz3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz3.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz3.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz3.setAlignmentX(0.5F);
        labelOrsz3.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz3);

        labelOrsz4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz4.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz4.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz4.setAlignmentX(0.5F);
        labelOrsz4.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz4);

        labelOrsz5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz5.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz5.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz5.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz5.setAlignmentX(0.5F);
        labelOrsz5.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz5);

        labelOrsz6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz6.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz6.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz6.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz6.setAlignmentX(0.5F);
        labelOrsz6.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz6);

        labelOrsz7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz7.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz7.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz7.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz7.setAlignmentX(0.5F);
        labelOrsz7.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz7);

        labelOrsz8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz8.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz8.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz8.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz8.setAlignmentX(0.5F);
        labelOrsz8.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz8);

        labelOrsz9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz9.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz9.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.
            border.BevelBorder.RAISED));
        labelOrsz9.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz9.setAlignmentX(0.5F);
        labelOrsz9.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz9);

        alsoScrollPane.setViewportView(alsoPanel);

        kozepPanel.add(alsoScrollPane, java.awt.BorderLayout.SOUTH);

        panel.add(kozepPanel, java.awt.BorderLayout.NORTH);

        excelButton.setText("Áttöltés Excel-be");
        // Both export buttons share this frame as listener; actionPerformed tells them apart by
        // action command.
        excelButton.addActionListener(this);
        excelButton.setMnemonic('L');
        gombPanel.add(excelButton);

        nyomtatasButton.setText("Nyomtatás");
        nyomtatasButton.setPreferredSize(new java.awt.Dimension(90, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic('N');
        gombPanel.add(nyomtatasButton);

        gombPanel.add(visszaButton);
        gombPanel.add(kilepButton);
        gombPanel.add(helpButton);

        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        datumPanel.setPreferredSize(new java.awt.Dimension(416, 30));
        jLabel1.setText("Lekérdezési időszak: ");
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        jLabel1.setPreferredSize(new java.awt.Dimension(155, 25));
        jLabel1.setMaximumSize(new java.awt.Dimension(123, 25));
        datumPanel.add(jLabel1);

        // The date panels are display-only: the period comes from the parent frame and cannot be
        // edited here.
        tolDatePanel1.setEnabled(false);
        datumPanel.add(tolDatePanel1);

        jLabel2.setText("- tól ");
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel2);

        igDatePanel2.setEnabled(false);
        datumPanel.add(igDatePanel2);

        jLabel3.setText("- ig ");
        jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        datumPanel.add(jLabel3);

        panel.add(datumPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        statusBar.setFrame("URF04_1_22");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        // pack computes the layout, then the frame is forced to 800 × 600 and centred. On a 1920 ×
        // 1080 screen it lands at (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
            getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation( (screenSize.width - 800) / 2,
                    (screenSize.height - 600) / 2);
    }

    private void tableFocusLost(java.awt.event.FocusEvent evt) {
        // Losing and gaining focus both apply the same colour, taken from the table header at that
        // moment.
        header0SetBackground(table.getTableHeader().getBackground());
    }

    private void tableFocusGained(java.awt.event.FocusEvent evt) {
        header0SetBackground(table.getTableHeader().getBackground());
    }

    private void header0SetBackground(java.awt.Color color) {
        gridfejLabel1.setBackground(color);
        gridfejLabel2.setBackground(color);
        gridfejLabel3.setBackground(color);
        gridfejLabel4.setBackground(color);
    }

    /**
     * Decides the period by the parent's exact class name. For URF04_1 or ADM03 it copies their
     * two named date panels; any other parent leaves idotol and idoig as they were, empty by
     * default. The shown dates are then refreshed. Only if the start check passes does it show a
     * progress message and hand the SQL to the model. Results arrive asynchronously in hitsLoaded.
     */
    private void nyito(WindowEvent evt){
      // Opened from the menu it has no parent: the period is today, as the parents fill an empty one.
      if (getParentFrame() == null)
            idotol = idoig = new pelrerio.jdvt.util.JdvDate().toString();
      else
      if (getParentFrame().getClass().getName().
            equals("pelrerio.ta2.statisztika.client.URF04_1")) {
            URF04_1 dframe = (URF04_1) getParentFrame();
            idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
            idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
        }
        else
            if (getParentFrame().getClass().getName().
                equals("pelrerio.ta2.statisztika.client.ADM03")) {
                ADM03 dframe = (ADM03) getParentFrame();
                idotol = dframe.getJdvDatePanel("idotolDatePanel").getDateStr();
                idoig = dframe.getJdvDatePanel("idoigDatePanel").getDateStr();
            }
        tolDatePanel1.setDatum(idotol);
        tolDatePanel1.setEnabled(false);
        igDatePanel2.setDatum(idoig);
        igDatePanel2.setEnabled(false);        
      // A failed start check returns before the query is built. The export buttons then stay
      // disabled, since only a non-empty result enables them.
      if (!kozos.isStartOk(getName(),"")) {    
          return;
      }
      
      JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
      
      //Elindítja a lekérdezést:
      model.setSql(getSelect());
      // The query text must be set before loadHits, because getSelect reads idotol and idoig as
      // just assigned above.
      model.loadHits();
      table.requestFocus();
    }//end private void nyito

    /**
     * Beállítja a grid oszlopainak optimális méretét
     */
    private void tableSetColumnsPreferredWidth() {
        // Column 0 holds the organisation name at 380 pixels; the nine count columns are 130 each,
        // 1550 in all. The header strip and totals strip depend on these numbers.
        table.getColumnModel().getColumn(0).setPreferredWidth(380);
        table.getColumnModel().getColumn(1).setPreferredWidth(130);
        table.getColumnModel().getColumn(2).setPreferredWidth(130);
        table.getColumnModel().getColumn(3).setPreferredWidth(130);
        table.getColumnModel().getColumn(4).setPreferredWidth(130);
        table.getColumnModel().getColumn(5).setPreferredWidth(130);
        table.getColumnModel().getColumn(6).setPreferredWidth(130);
        table.getColumnModel().getColumn(7).setPreferredWidth(130);
        table.getColumnModel().getColumn(8).setPreferredWidth(130);
        table.getColumnModel().getColumn(9).setPreferredWidth(130);
    }

    //JTable-nek adja meg, hogy hogy rendereljen
    private void setTableColumnsRenderer() {
        DefaultTableCellRenderer rightTableCellRenderer = new
            DefaultTableCellRenderer() {
            // Renders null as empty text and anything else by toString. The renderer is
            // right-aligned so counts line up; the name column keeps the table's default renderer.
            public void setValue(Object value) {
                setText( (value == null) ? "" : value.toString());
            }
        };
        rightTableCellRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Set renderer
        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(4).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(5).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(6).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(7).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(8).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(9).setCellRenderer(rightTableCellRenderer);
    }

    // A model létrehozása
    private void createModel() {
        // Model definiálása
        model.setInternalColumnNames(new String[] {
                                     "megnevezes", "magyar_ferfi", "magyar_no",
                                     "magyar_osszes",
                                     "kulfoldi_ferfi", "kulfoldi_no",
                                     "kulfoldi_osszes",
                                     "mep_ferfi", "mep_no", "mep_osszes"
        });
        // Ten is the width everything else assumes. There are ten internal names above, ten
        // display names below and ten columns in getSelect, and orszag and the export rows are
        // sized by the same constant. The internal names are in the same order as the SQL aliases.
        model.setColumnCount(MODEL_COLUMN_COUNT);
    	//Fej
    	model.addColumnName(" ");
    	// The display names repeat male, female and total for each of the three groups; the group
    	// captions themselves live in the separate header strip.
    	model.addColumnName("Férfi");
    	model.addColumnName("Nő");
    	model.addColumnName("Össz.");
    	model.addColumnName("Férfi");
    	model.addColumnName("Nő");
    	model.addColumnName("Össz.");
    	model.addColumnName("Férfi");
    	model.addColumnName("Nő");
    	model.addColumnName("Össz.");
        // All columns are plain objects, so setOrszag converts counts by parsing their text rather
        // than by casting.
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(100);
        //Megjelenített tábla lapozási mérete:
        model.setPageSize(50);
        // Registers hitsLoaded as the callback once this model finishes loading.
        model.addQueryListener(this);
    }

    //Lekérés SQL-je:
    protected String getSelect() {
        // Builds an Oracle query with one row per organisation name. Each person counts once into
        // the all-person columns and once into either the Hungarian or foreign group, by the
        // ISO_SZAMKOD value. Example: a person with ISO_SZAMKOD '348' and NEME '2' adds 1 to
        // MAGYAR_NO, MAGYAR_OSSZES, MEP_NO and MEP_OSSZES, and 0 elsewhere.
        StringBuffer buff = new StringBuffer(1000);
        String taj_select = "";
        buff.append("select");
        buff.append(" kodmepek.mep_nev  MEGNEVEZES");

        // NEME '1' counts as male; any other NEME value, null included, falls to the default
        // branch and counts as female.
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',1,0),0)) MAGYAR_FERFI");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',0,1),0)) MAGYAR_NO");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");

        // A person whose country join finds nothing has a null ISO_SZAMKOD, which does not match
        // '348', so they count as foreign.
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',1,0))) KULFOLDI_FERFI");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',0,1))) KULFOLDI_NO");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");

        buff.append(" , sum(decode(szemely.NEME,'1',1,0)) MEP_FERFI");
        buff.append(" , sum(decode(szemely.NEME,'1',0,1)) MEP_NO");
        buff.append(" , count(*) MEP_OSSZES");

        buff.append(" from TAJ_SZM_SZEMELYEK szemely");
        buff.append(" , TAJ_KOD_MEPEK kodmepek");
        buff.append(" , TAJ_KOD_ORSZAGOK  orszag");

        // The (+) outer joins keep persons without a matching organisation or country. Those
        // without an organisation are grouped under a null name.
        buff.append(" where szemely.MEP_ID=kodmepek.ID(+)");
        buff.append(" and szemely.ORS_ID_APOLGAR=orszag.ID(+)");

        buff.append(
            " and szemely.ervenyvaltozas_datum between to_date('");
        buff.append(idotol);
        buff.append("','yyyy.mm.dd') and to_date('");
        buff.append(idoig);
        // Adding 1 to the end date includes the whole last day: for 2020.01.01 – 2020.01.31, times
        // up to midnight after the 31st match.
        buff.append("','yyyy.mm.dd')+1");
        // Only persons whose ervenytelen column is filled are counted.
        buff.append(" and szemely.ervenytelen is not null");
        buff.append(" group by kodmepek.mep_nev");
        buff.append(" order by kodmepek.mep_nev");

        return buff.toString();
    }

    //Kiinduló állapot beállítása:
    private void startLoad() {      
        //Ország összesítő frissítése
        initOrszag();
        showOrszag();
        //kezelői gombok ki/be
        gombokSetEnabled(true);
        table.setEnabled(false);
    }

    //Eseménykezelő a lekérdezés lefutása után
    public void hitsLoaded(JdvQueryEvent e) {
    	// Clears the progress message shown by nyito whatever the outcome.
    	JdvMessage.clearMessage();
        // Only reacts to this frame's own model, since the listener interface can be fed by other
        // models.
        if ( (JdvQueryTableModel) e.getSource() == model) {
            kozos.updateParameterErtek(null);            
            // An empty result reports message 1066 and leaves the totals at zero and the export
            // buttons disabled.
            if (model.getRowCount() == 0) {
                tolDatePanel1.setDatum(idotol);
                tolDatePanel1.setEnabled(false);
                igDatePanel2.setDatum(idoig);
                igDatePanel2.setEnabled(false);
                JdvMessage.errorMsg(this, 1066);
            } else {
                //Ország összesítő frissítése
                setOrszag();
                showOrszag();
                //Kezelői gombok ki/be:
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
                tolDatePanel1.setDatum(idotol);
                tolDatePanel1.setEnabled(false);
                igDatePanel2.setDatum(idoig);
                igDatePanel2.setEnabled(false);
            } //end else: if (model.getRowCount()==0) {
        }
    } //end public void hitsLoaded

    //Gomb lenyomására:
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // JButton falls back to its label text as action command when none is set, so the two
        // buttons are told apart by their labels.
        if (command.equals(excelButton.getActionCommand())) { //Átmásolás Excelbe:
            clickExcel();
        }
        else if (command.equals(nyomtatasButton.getActionCommand())) { //Nyomtatás:
            clickNyomtatas();
        }
    }

    //Keresési feltételek gomb:
    private void clickKeresesiFeltetel() {
        // Empties the grid and returns the totals and buttons to the start state, ready for new
        // criteria.
        model.clear();
        table.setEnabled(false);
        //Ország összesítő frissítése:
        initOrszag();
        showOrszag();
        //Kezelői gombok ki/be:
        gombokSetEnabled(true);
    }

    //Keresés indítása gomb:
    private void clickKeresestIndit() {
        // Shows the progress message, then resets totals and buttons through startLoad.
        JdvMessage.showMessage(this, "Statisztika készítés folyamatban");

        initOrszag();
        showOrszag();
        startLoad();
    }
    
 

    //Nyomtatás gomb:
    private void clickNyomtatas() {
        // The second title line shows the period as "from - to".
        String sor2 = "" + idotol + " - " + idoig;
        PrintFile doc = new PrintFile(this.getName());
        try {
            // Steps run in document order: open, title page, table start, grid rows, totals row,
            // table end, close, archive, print. Any exception along the way aborts the rest and is
            // shown as an error message.
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), sor2, "", getName());
            doc.addTableStart();
            doc.add(table.getQueryModel());
            doc.add(osszesitoSor());
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        }
        catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    //Excel gomb:
    private void clickExcel() {
        String[] title0 = new String[1];
        title0[0] = "" + getTitle();
        ExcelFile excel = new ExcelFile(this.getName());
        try {
            excel.openOutputFile();
            // The Excel file gets two heading rows matching the on-screen header strip and column
            // names, then the grid rows and the totals row. As with printing, any failure is shown
            // as an error message.
            excel.add(fejSor1());
            excel.add(fejSor2());
            excel.add(table.getQueryModel());
            excel.add(osszesitoSor());
            excel.closeOutputFile();
            excel.runExcel();
        }
        catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    //Grid fejléce:
    private String[] fejSor0() {
        // Only the first cell is filled; the other nine stay null.
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Vizsgált időszak: "+idotol+" - " +idoig;        
        return sor;
    }

    private String[] fejSor1() {
    	// Each group caption sits in the first column of its three-column group and the other two
    	// cells are empty, imitating the spanned labels of the on-screen header.
    	String[] sor = new String[MODEL_COLUMN_COUNT];
    	sor[0] = "Igazgatási szerv";
    	sor[1] = "Magyar állampolgár";
    	sor[2] = "";
    	sor[3] = "";
    	sor[4] = "Külföldi állampolgár";
    	sor[5] = "";
    	sor[6] = "";
    	sor[7] = "Országosan";
    	sor[8] = "";
    	sor[9] = "";
    	return sor;
    }
    
    private String[] fejSor2() {		
    	String[] sor = new String[MODEL_COLUMN_COUNT];
    	sor[0] = "";
    	sor[1] = "Férfi";
    	sor[2] = "Nő";
    	sor[3] = "Összesen";
    	sor[4] = "Férfi";
    	sor[5] = "Nő";
    	sor[6] = "Összesen";
    	sor[7] = "Férfi";
    	sor[8] = "Nő";
    	sor[9] = "Összesen";
    	return sor;
    }
    
    //Ország összesítő sora:
    private String[] osszesitoSor() {
        // Cell 0 is the caption and cells 1 to 9 are the current orszag sums as text. The row
        // therefore shows zeros if called before any data has been summed.
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Országosan:";
        for (int i = 1; i < MODEL_COLUMN_COUNT; i++) {
            sor[i] = "" + orszag[i];
        }
        return sor;
    }
    
    //Ország helysétnkénti összesítők beállítása:
    private void setOrszag() {
      //grid model
      JdvQueryTableModel lista = table.getQueryModel(); 
        // Zeroing first makes repeated loads replace the totals instead of adding to old ones.
        initOrszag();
        for (int row = 0, row_count = lista.getRowCount(); row < row_count;
                         row++) {
            // Column 0 is the name and is skipped. Every cell in columns 1 to 9 must be non-null
            // and parse as a long, or the parse throws. Example: two rows with "5" and "7" in
            // column 3 give orszag[3] = 12.
            for (int col = 1; col < MODEL_COLUMN_COUNT; col++) {
                orszag[col] +=
                    new Long(lista.getValueAt(row, col).toString()).longValue();
            }
        }
    }//end private void setOrszag() {

    //Ország összesítő alaphelyzetbe:    
    private void initOrszag() {   
        // Slot 0 is zeroed too but is never summed or shown; it only keeps indexes aligned with
        // model columns.
        for (int col = 0; col < MODEL_COLUMN_COUNT; col++) {
            orszag[col] = 0;
        }
    }//end private void initOrszag() {

    //Ország összesítő rátöltése a mezőkre:
    private void showOrszag() {
        // Copies sums 1 to 9 into labels 1 to 9; the labels are positioned under the matching grid
        // columns.
        labelOrsz1.setText(""+orszag[1]);
        labelOrsz2.setText(""+orszag[2]);
        labelOrsz3.setText(""+orszag[3]);
        labelOrsz4.setText(""+orszag[4]);
        labelOrsz5.setText(""+orszag[5]);
        labelOrsz6.setText(""+orszag[6]);
        labelOrsz7.setText(""+orszag[7]);
        labelOrsz8.setText(""+orszag[8]);
        labelOrsz9.setText(""+orszag[9]);
    }//end private void showOrszag() {

    //Kezelői gombok ki-be:
    private void gombokSetEnabled(boolean true_false) {
        // The argument is inverted: passing true disables both export buttons, false enables them.
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
    }

}

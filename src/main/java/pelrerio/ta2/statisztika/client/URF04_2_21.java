/*
 * A Swing statistics window that counts open entitlement records for each administrative unit. It
 * groups the counts by report-type group and by sex, shows them in a 13-column table, and adds a
 * national-total row under the table. The constructor sets up the query model, builds a
 * fixed-position layout, sizes and aligns the columns, and then starts the load at once. Results
 * come back through the hitsLoaded listener callback. That callback sums the rows into the orszag
 * array, refreshes the total labels and re-enables the table and export buttons. The Excel and
 * print exports reuse the same orszag values for their closing total row.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * Frame that is both the listener of its own query model, through hitsLoaded, and the action
 * listener of the Excel, print and exit buttons.
 */
public class URF04_2_21
    extends KrtMenuModulFrame
    implements JdvQueryListener, ActionListener
{
    private static final Category log = Category.getInstance(URF04_2_21.class);

    /** A táblázat oszlopainak száma (modell szinten). */
    private static final int MODEL_COLUMN_COUNT = 13;

    /** A modell. */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

    /** Az országos összesítő sor értékei. */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];
    
    /**
     * Receives this frame; it is configured in the constructor and consulted in clickKeresestIndit
     * and hitsLoaded.
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
    
    private ButtonGroup tajButtonGroup;
    private JdvPanel panel;
    private JdvPanel kozepPanel;
    private JdvPanel felsoPanel;
    private JLabel gridfejLabel1;
    private JLabel gridfejLabel2;
    private JLabel gridfejLabel3;
    private JLabel gridfejLabel4;
    private JdvScrollPane gridPanel;
    private JdvTable table;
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
    private JLabel labelOrsz10;
    private JLabel labelOrsz11;
    private JLabel labelOrsz12;
    private JdvPanel gombPanel;
    private JdvButton excelButton;
    private JdvButton nyomtatasButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    private JdvStatusBarPanel statusBar;

    /**
     * The order of the steps matters. The model must be configured before initComponents attaches
     * it to the table. The table's 13 columns must exist before the width and renderer methods
     * index columns 0 to 12.
     */
    public URF04_2_21()
    {
        // The lock parameter name is set before clickKeresestIndit asks kozos whether the
        // statistic may start.
        kozos.setLockParameterName("BSZJ_STATISZTIKA");

        createModel();
        initComponents();
        setTableColumnsPreferredWidth();
        setTableColumnsRenderer();
        // The first KeyListener registered on the frame is reused on the table, so the frame's key
        // handling still fires while the table has focus. This requires at least one such
        // listener, otherwise ls[0] throws.
        KeyListener[] ls = super.getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

        // The query runs as soon as the window is built; the window has no search criteria to fill
        // in first.
        clickKeresestIndit();
    }

    /** A modell létrehozása. A JdvQueryModel class-ból származó <code>model</code>
        példányt paraméterezi. */
    private void createModel()
    {
        // The internal names follow exactly the order of the 13 expressions produced by getSelect.
        model.setInternalColumnNames(new String[] {
            "mep_nev",
            "bizt_ferfi",
            "bizt_no",
            "bizt_osszes",
            "euell_ferfi",
            "euell_no",
            "euell_osszes",
            "elt_ferfi",
            "elt_no",
            "elt_osszes",
            "mep_ferfi",
            "mep_no",
            "mep_osszes",
        });

        // Kept in step with the 13 internal names above and the 13 captions below.
        model.setColumnCount(MODEL_COLUMN_COUNT);
      
        // mep_nev
        model.addColumnName("Igazgatási szerv");
        // The captions repeat Férfi, Nő, Össz. for the four groups; the group headings themselves
        // are the gridfejLabel labels placed above the table.
        model.addColumnName("Férfi");
        model.addColumnName("Nő");
        model.addColumnName("Össz." );
        model.addColumnName("Férfi");
        model.addColumnName("Nő");
        model.addColumnName("Össz.");
        model.addColumnName("Férfi");
        model.addColumnName("Nő");
        model.addColumnName("Össz.");
        model.addColumnName("Férfi");
        model.addColumnName("Nő");
        model.addColumnName("Össz.");

        // Every column is typed as Object, so cells hold whatever the query returns; setOrszag
        // parses them back through toString.
        model.setAllColumnClasses(java.lang.Object.class);

        // A row limit of 100 with pages of 50 rows.
        model.setMaxRows(100);
        model.setPageSize(50);

        // Without this registration hitsLoaded would never be called, and the table and buttons
        // would stay disabled after the load starts.
        model.addQueryListener(this);
    }

    /** Az ablak komponenseinek létrehozása és elrendezése. */
    private void initComponents()
    {
      tajButtonGroup = new javax.swing.ButtonGroup();
      panel = new pelrerio.jdvt.gui.JdvPanel();
      kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
      felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
      gridfejLabel1 = new javax.swing.JLabel();
      gridfejLabel2 = new javax.swing.JLabel();
      gridfejLabel3 = new javax.swing.JLabel();
      gridfejLabel4 = new javax.swing.JLabel();
      gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
      table = new pelrerio.jdvt.gui.JdvTable();
      alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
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
      labelOrsz10 = new JLabel();
      labelOrsz11 = new JLabel();
      labelOrsz12 = new JLabel();
      gombPanel = new pelrerio.jdvt.gui.JdvPanel();
      excelButton = new pelrerio.jdvt.gui.JdvButton();
      nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
      visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
      kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
      helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
      statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

      setTitle("BSZJ nyilvántartásban nyilvántartott bejelentettek száma");
      setName("URF04_2_21"); // NOI18N
      panel.setLayout(new java.awt.BorderLayout());

      // A null layout means every child is placed by absolute setBounds coordinates. The x
      // positions below are matched by hand to the table column widths, so changing one requires
      // changing the other.
      kozepPanel.setLayout(null);

      felsoPanel.setLayout(null);

      // Under the null layout of kozepPanel, the size that actually applies is the setBounds call
      // further down (792 by 30).
      felsoPanel.setPreferredSize(new java.awt.Dimension(780, 50));
      gridfejLabel1.setText("Biztosítottak (08)");
      gridfejLabel1.setForeground(java.awt.Color.black);
      gridfejLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      gridfejLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); //NOI18N
      gridfejLabel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      gridfejLabel1.setOpaque(true);
      gridfejLabel1.setRequestFocusEnabled(false);
      gridfejLabel1.setHorizontalTextPosition(SwingConstants.CENTER);

      felsoPanel.add(gridfejLabel1);
      // Each group heading spans 160 pixels, one three-column group of 54+53+53. The headings
      // start at 152, 312, 472 and 632, following the 150-pixel name column.
      gridfejLabel1.setBounds(152, 10, 160, 20);

      gridfejLabel2.setText("Eü.ell. jogosultak (09)");
      gridfejLabel2.setForeground(java.awt.Color.black);
      gridfejLabel2.setHorizontalAlignment(SwingConstants.CENTER);
      gridfejLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); //NOI18N
      gridfejLabel2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      gridfejLabel2.setOpaque(true);
      gridfejLabel2.setRequestFocusEnabled(false);

      felsoPanel.add(gridfejLabel2);
      gridfejLabel2.setBounds(312, 10, 160, 20);

      gridfejLabel3.setText("Eltartottak (90)");
      gridfejLabel3.setForeground(java.awt.Color.black);
      gridfejLabel3.setHorizontalAlignment(SwingConstants.CENTER);
      gridfejLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); //NOI18N
      gridfejLabel3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      gridfejLabel3.setOpaque(true);
      gridfejLabel3.setRequestFocusEnabled(false);

      felsoPanel.add(gridfejLabel3);
      gridfejLabel3.setBounds(472, 10, 160, 20);

      gridfejLabel4.setText("Összesen");
      gridfejLabel4.setForeground(java.awt.Color.black);
      gridfejLabel4.setHorizontalAlignment(SwingConstants.CENTER);
      gridfejLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); //NOI18N
      gridfejLabel4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      gridfejLabel4.setOpaque(true);
      gridfejLabel4.setRequestFocusEnabled(false);

      felsoPanel.add(gridfejLabel4);
      // The last heading is 158 wide so it ends at 790, the same right edge as the last total
      // label.
      gridfejLabel4.setBounds(632, 10, 158, 20);

      kozepPanel.add(felsoPanel);
      felsoPanel.setBounds(0, 0, 792, 30);

      // The table builds its 13 columns from the model set here.
      table.setModel(model);
      // Both handlers copy the table header's background onto the group heading labels, so the two
      // header rows keep the same color.
      table.addFocusListener(new java.awt.event.FocusAdapter()
      {
        public void focusGained(java.awt.event.FocusEvent evt)
        {
          tableFocusGained(evt);
        }public void focusLost(java.awt.event.FocusEvent evt)
        {
          tableFocusLost(evt);
        }

      });

      gridPanel.setViewportView(table);

      kozepPanel.add(gridPanel);
      // The three strips stack vertically: headings from y 0, the scrolling table from y 30, and
      // the total row at y 476.
      gridPanel.setBounds(0, 30, 792, 450);

      alsoPanel.setLayout(null);

      alsoPanel.setPreferredSize(new java.awt.Dimension(780, 22));
      alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
      alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
      // This is the only total label with fixed text; labels 1 to 12 get their numbers in
      // showOrszag.
      labelOrsz0.setText("Országosan");
      labelOrsz0.setHorizontalAlignment(SwingConstants.CENTER);
      labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14)); //NOI18N
      labelOrsz0.setPreferredSize(new java.awt.Dimension(258, 20));
      labelOrsz0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz0.setMinimumSize(new java.awt.Dimension(258, 20));
      labelOrsz0.setAlignmentX(0.5F);
      labelOrsz0.setMaximumSize(new java.awt.Dimension(258, 20));

      alsoPanel.add(labelOrsz0);
      // Under the null layout these bounds override the preferred, minimum and maximum sizes set
      // above. The total labels sit at x 0, 151, 204, 257, 311 and so on, which follows the column
      // widths 150, 54, 53, 53.
      labelOrsz0.setBounds(0, 1, 150, 20);

      labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz1.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz1.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz1.setAlignmentX(0.5F);
      labelOrsz1.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz1);
      labelOrsz1.setBounds(151, 1, 53, 20);

      labelOrsz2.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz2.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz2.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz2.setAlignmentX(0.5F);
      labelOrsz2.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz2);
      labelOrsz2.setBounds(204, 1, 53, 20);

      labelOrsz3.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz3.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz3.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz3.setAlignmentX(0.5F);
      labelOrsz3.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz3);
      labelOrsz3.setBounds(257, 1, 53, 20);

      labelOrsz4.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz4.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz4.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz4.setAlignmentX(0.5F);
      labelOrsz4.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz4);
      labelOrsz4.setBounds(311, 1, 53, 20);

      labelOrsz5.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz5.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz5.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz5.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz5.setAlignmentX(0.5F);
      labelOrsz5.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz5);
      labelOrsz5.setBounds(364, 1, 53, 20);

      labelOrsz6.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz6.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz6.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz6.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz6.setAlignmentX(0.5F);
      labelOrsz6.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz6);
      labelOrsz6.setBounds(417, 1, 53, 20);

      labelOrsz7.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz7.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz7.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz7.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz7.setAlignmentX(0.5F);
      labelOrsz7.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz7);
      labelOrsz7.setBounds(471, 1, 53, 20);

      labelOrsz8.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz8.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz8.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz8.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz8.setAlignmentX(0.5F);
      labelOrsz8.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz8);
      labelOrsz8.setBounds(524, 1, 53, 20);

      labelOrsz9.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz9.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz9.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz9.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz9.setAlignmentX(0.5F);
      labelOrsz9.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz9);
      labelOrsz9.setBounds(577, 1, 53, 20);

      labelOrsz10.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz10.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz10.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz10.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz10.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz10.setAlignmentX(0.5F);
      labelOrsz10.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz10);
      labelOrsz10.setBounds(631, 1, 53, 20);

      labelOrsz11.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz11.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz11.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz11.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz11.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz11.setAlignmentX(0.5F);
      labelOrsz11.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz11);
      labelOrsz11.setBounds(684, 1, 53, 20);

      labelOrsz12.setHorizontalAlignment(SwingConstants.RIGHT);
      labelOrsz12.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14)); //NOI18N
      labelOrsz12.setPreferredSize(new java.awt.Dimension(53, 20));
      labelOrsz12.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
      labelOrsz12.setMinimumSize(new java.awt.Dimension(59, 20));
      labelOrsz12.setAlignmentX(0.5F);
      labelOrsz12.setMaximumSize(new java.awt.Dimension(59, 20));

      alsoPanel.add(labelOrsz12);
      labelOrsz12.setBounds(737, 1, 53, 20);

      kozepPanel.add(alsoPanel);
      alsoPanel.setBounds(0, 476, 792, 22);

      panel.add(kozepPanel, java.awt.BorderLayout.CENTER);

      excelButton.setText("Áttöltés Excel-be");
      // The Excel, print and exit buttons all report to actionPerformed, which tells them apart by
      // action command, so their commands must differ.
      excelButton.addActionListener(this);
      excelButton.setMnemonic('L');

      gombPanel.add(excelButton);
      nyomtatasButton.setText("Nyomtatás");
      nyomtatasButton.setPreferredSize(new java.awt.Dimension(90, 25));
      nyomtatasButton.addActionListener(this);
      nyomtatasButton.setMnemonic('N');

      gombPanel.add(nyomtatasButton);
      // This class adds no listener to the back button.
      gombPanel.add(visszaButton);
      kilepButton.addActionListener(this);

      gombPanel.add(kilepButton);
      gombPanel.add(helpButton);
      panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

      getContentPane().add(panel, java.awt.BorderLayout.CENTER);

      statusBar.setFrame("URF04_2_21");
      statusBar.setName("statusBar"); // NOI18N
      getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

      // pack computes component sizes, but the window is then forced to 800x600 and centered. For
      // example, a 1280x1024 screen gives a location of (240, 212).
      pack();
      java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setSize(new Dimension(800, 600));
      setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }

    /**
     * Runs on every focus change of the table, alongside tableFocusLost, which does the same.
     */
    private void tableFocusGained(java.awt.event.FocusEvent evt)
    {
        header0SetBackground(table.getTableHeader().getBackground());
    }

    private void tableFocusLost(java.awt.event.FocusEvent evt)
    {
        header0SetBackground(table.getTableHeader().getBackground());
    }

    /** A TableHeader oszlopainak szélessége. */
    private void setTableColumnsPreferredWidth()
    {
        // The widths add up to 790 (150 + 4 × 160), matching the right edge of the heading and
        // total labels.
        table.getColumnModel().getColumn(0).setPreferredWidth(150);
        table.getColumnModel().getColumn(1).setPreferredWidth(54);
        table.getColumnModel().getColumn(2).setPreferredWidth(53);
        table.getColumnModel().getColumn(3).setPreferredWidth(53);
        table.getColumnModel().getColumn(4).setPreferredWidth(54);
        table.getColumnModel().getColumn(5).setPreferredWidth(53);
        table.getColumnModel().getColumn(6).setPreferredWidth(53);
        table.getColumnModel().getColumn(7).setPreferredWidth(54);
        table.getColumnModel().getColumn(8).setPreferredWidth(53);
        table.getColumnModel().getColumn(9).setPreferredWidth(53);
        table.getColumnModel().getColumn(10).setPreferredWidth(54);
        table.getColumnModel().getColumn(11).setPreferredWidth(53);
        table.getColumnModel().getColumn(12).setPreferredWidth(53);
    }

    /** A szám oszlopok jobbra igazító renderelőjének beállítása. */
    private void setTableColumnsRenderer()
    {
        // One shared renderer serves columns 1 to 12. setValue is overridden so that a null cell
        // shows an empty string instead of a value; column 0 keeps the default renderer.
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer()
        {
            public void setValue(Object value)
            {
                setText((value == null) ? "" : value.toString());
            }
        };

        rightTableCellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

        table.getColumnModel().getColumn(1).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(3).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(4).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(5).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(6).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(7).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(8).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(9).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(10).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(11).setCellRenderer(rightTableCellRenderer);
        table.getColumnModel().getColumn(12).setCellRenderer(rightTableCellRenderer);
    }

    /** A fejléc cimke háttereinek színét állítja be. */
    private void header0SetBackground(Color color)
    {
        // All four group headings always get the same color.
        gridfejLabel1.setBackground(color);
        gridfejLabel2.setBackground(color);
        gridfejLabel3.setBackground(color);
        gridfejLabel4.setBackground(color);

    }
    /** Elindítja a statisztika készítését. */
    private void clickKeresestIndit()
    {
        // kozos is asked with the frame name and an empty second argument. A refusal returns
        // before anything is cleared or disabled, so the window stays as it was constructed, with
        // an empty table.
        if(!kozos.isStartOk(getName(), ""))
            return;

        // The progress message stays visible until hitsLoaded clears it.
        JdvMessage.showMessage(this, "A statisztika készítése folyamatban van...");

        // Exports and the table stay disabled until hitsLoaded re-enables them, which happens only
        // when at least one row arrives.
        excelButton.setEnabled(false);
        nyomtatasButton.setEnabled(false);
        model.clear();
        
        table.setEnabled(false);
        // The totals are reset and displayed as zeros, so totals from an earlier run never remain
        // next to a new result.
        initOrszag();
        showOrszag();

        startLoad();
    }

    /** Elindítja a keresést. */
    private void startLoad()
    {
        // The SQL must be set before loadHits, because loadHits runs whatever statement the model
        // currently holds.
        model.setSql(getSelect());
        model.loadHits();
  }

    /** A lekérdezéshez használt SQL select összeállítása. */
  private String getSelect()
  {
        // Builds one Oracle-dialect query (nvl and (+) outer joins) with seven inline views
        // grouped by MEGYEKOD, each counting only records whose JOGOSULTSAG_VEGE_DATUM is null.
        // Six views split one report-type group by NEME '1' or '2' through a join to the person
        // table. The osszes view drives the result and keeps only units listed in TAJ_KOD_MEPEK.
        StringBuffer buff = new StringBuffer(1000);
        
        buff.append("select kod.MEP_NEV, ");
        // nvl turns a missing count into 0 when an outer-joined view has no row for the unit, so
        // every numeric cell is a number and setOrszag can parse it.
        buff.append("  nvl(biztFfi.BIZT_FFI,0), ");
        buff.append("  nvl(biztNo.BIZT_NO,0), ");
        buff.append("  nvl(biztFfi.BIZT_FFI,0) + nvl(biztNo.BIZT_NO,0), ");
        buff.append("  nvl(euellFfi.EUELL_FFI,0), ");
        buff.append("  nvl(euellNo.EUELL_NO,0), ");
        buff.append("  nvl(euellFfi.EUELL_FFI,0) + nvl(euellNo.EUELL_NO,0), ");
        buff.append("  nvl(eltFfi.ELT_FFI,0), ");
        buff.append("  nvl(eltNo.ELT_NO,0), ");
        buff.append("  nvl(eltFfi.ELT_FFI,0) + nvl(eltNo.ELT_NO,0), ");
        // The row totals for men and women add the three group counts. For example, 5 insured, 2
        // entitled and 1 dependant give 8.
        buff.append("  nvl(biztFfi.BIZT_FFI,0) + nvl(euellFfi.EUELL_FFI,0) + nvl(eltFfi.ELT_FFI,0), ");
        buff.append("  nvl(biztNo.BIZT_NO,0) + nvl(euellNo.EUELL_NO,0) + nvl(eltNo.ELT_NO,0), ");
        // OSSZES comes from the driving view, so it is never null and needs no nvl. It counts
        // records without the person join, so it can differ from the male plus female totals. For
        // example, 5 men and 3 women with one more record whose NEME is neither value give 9 here
        // against 8.
        buff.append("  osszes.OSSZES ");

        buff.append("from ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) BIZT_FFI ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        // The insured group covers report types '08' and '91'.
        buff.append("    and jv.JELENTES_TIPUS in ('08', '91') ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '1' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") biztFfi, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) BIZT_NO ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        buff.append("    and jv.JELENTES_TIPUS in ('08', '91') ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '2' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") biztNo, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) EUELL_FFI ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        // The entitlement group covers report types '09' and '92'.
        buff.append("    and jv.JELENTES_TIPUS in ('09', '92') ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '1' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") euellFfi, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) EUELL_NO ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        buff.append("    and jv.JELENTES_TIPUS in ('09', '92') ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '2' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") euellNo, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) ELT_FFI ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        // The dependant group is report type '90' alone.
        buff.append("    and jv.JELENTES_TIPUS = '90' ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '1' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") eltFfi, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) ELT_NO ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv, TAJ_SZM_SZEMELYEK szemely ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        buff.append("    and jv.JELENTES_TIPUS = '90' ");
        buff.append("    and jv.TAJ_SZAM = szemely.TAJ and szemely.NEME = '2' ");
        buff.append("  group by jv.MEGYEKOD");
        buff.append(") eltNo, ");
        buff.append("(select jv.MEGYEKOD MEPKOD, count(*) OSSZES ");
        buff.append("   from TAJ_BSJ_JELTIP_JOGVISZONYOK jv ");
        buff.append("  where jv.JOGOSULTSAG_VEGE_DATUM is null ");
        // The five types here are the union of the three groups, and no sex filter applies.
        buff.append("    and jv.JELENTES_TIPUS in ('08', '09', '90', '91', '92') ");
        buff.append("  group by jv.MEGYEKOD ");
        buff.append(") osszes, ");
        buff.append("TAJ_KOD_MEPEK kod ");
        // The join to the code table is an inner join, so a unit with records but no entry in
        // TAJ_KOD_MEPEK is left out.
        buff.append("where osszes.MEPKOD = kod.MEPKOD");
        // Each (+) makes the sex and type view optional, so a unit with, for instance, no female
        // dependants still appears, with a 0 from nvl.
        buff.append("  and osszes.MEPKOD = biztFfi.MEPKOD(+)");
        buff.append("  and osszes.MEPKOD = biztNo.MEPKOD(+)");
        buff.append("  and osszes.MEPKOD = euellFfi.MEPKOD(+)");
        buff.append("  and osszes.MEPKOD = euellNo.MEPKOD(+)");
        buff.append("  and osszes.MEPKOD = eltFfi.MEPKOD(+)");
        buff.append("  and osszes.MEPKOD = eltNo.MEPKOD(+)");

        return buff.toString();
    }

    public void hitsLoaded(JdvQueryEvent e)
    {
        // The message is cleared and the parameter updated for every callback, before the source
        // is checked.
        JdvMessage.clearMessage();
        kozos.updateParameterErtek(null);

        // Reference comparison: only a callback from this window's own model updates the screen.
        if((JdvQueryTableModel) e.getSource() == model)
        {
            // With zero rows, error 1001 is shown; the table and export buttons stay disabled and
            // the totals stay at zero from clickKeresestIndit.
            if(model.getRowCount() == 0)
                JdvMessage.errorMsg(this, 1001);
            else
            {
                // The totals must be computed before they are displayed and before any export uses
                // them.
                setOrszag();
                showOrszag();
                excelButton.setEnabled(true);
                nyomtatasButton.setEnabled(true);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    /** Az országos összesítő értékeket kezdeti értékre állítja. */
    private void initOrszag()
    {
        // Index 0 is reset as well, though it never holds a sum.
        for(int col=0; col<MODEL_COLUMN_COUNT; col++) {
            orszag[col] = 0;
        }
    }

    /** Az országos összesítő értékeket a táblázat soraiból számolja. */
    private void setOrszag()
    {
        // Read through the table's query model, which is the model attached in initComponents.
        JdvQueryTableModel lista = table.getQueryModel();
        // Reset first, so calling this again does not add the same rows twice.
        initOrszag();
        int row_count = lista.getRowCount();
        for(int row=0; row<row_count; row++) {
            for(int col=1; col<MODEL_COLUMN_COUNT; col++) {
                // Each cell is parsed from its text as a Long, so a non-integer text such as "5.0"
                // would throw NumberFormatException. For example, two rows holding 5 and 7 in
                // column 1 give orszag[1] = 12.
                orszag[col] += new Long(lista.getValueAt(row, col).toString()).longValue();
            }
        }
    }

    /** Az országos összesítő értékeket megjeleníti. */
    private void showOrszag()
    {
        // labelOrsz0 keeps its fixed caption; each label shows the plain decimal value of the
        // matching index.
        labelOrsz1.setText("" + orszag[1]);
        labelOrsz2.setText("" + orszag[2]);
        labelOrsz3.setText("" + orszag[3]);
        labelOrsz4.setText("" + orszag[4]);
        labelOrsz5.setText("" + orszag[5]);
        labelOrsz6.setText("" + orszag[6]);
        labelOrsz7.setText("" + orszag[7]);
        labelOrsz8.setText("" + orszag[8]);
        labelOrsz9.setText("" + orszag[9]);
        labelOrsz10.setText("" + orszag[10]);
        labelOrsz11.setText("" + orszag[11]);
        labelOrsz12.setText("" + orszag[12]);
    }

    /** A gombokra kattintás kezelése: Excel, nyomtatás és kilépés. */
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        // The three branches are checked in order; an unmatched command does nothing.
        String command = evt.getActionCommand();
        if(command.equals(excelButton.getActionCommand()))
            clickExcel();
        else if(command.equals(nyomtatasButton.getActionCommand()))
            clickNyomtatas();
        else if(command.equals(kilepButton.getActionCommand()))
        {
            // The frame closes itself first and then its parent frame, if there is one.
            closeFrame();
            // getParentFrame must return a JdvFrame or null, otherwise this cast throws.
            JdvFrame frame = (JdvFrame) getParentFrame();
            if(frame != null)
                frame.closeFrame();
        }
    }

    /** Nyomtatás */
    private void clickNyomtatas()
    {
        // Both values come from helpers that return constants: the text is empty and the number is
        // "3".
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();
        
        // The steps run in a fixed order: open the file, write the first page, table start, data
        // rows, total row, table end, close, archive and print. The first exception stops the
        // sequence and its message is shown.
        PrintFile doc = new PrintFile(getName(), rb);
        try
        {
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), rb_text, "", getName());
            doc.addTableStart();
            doc.add(table.getQueryModel());
            // The total row is built from orszag, so it reflects the last successful load.
            doc.add(osszesitoSor());
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        }
        catch(Exception exc)
        {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    /** XLS állomány készítése. */
private void clickExcel()
    {
        // As in printing, rb_text is empty and rb is "3".
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();

        String[] title0 = new String[1];

        // With an empty rb_text the title ends in " / ", for example the window title followed by
        // " / ".
        title0[0] = getTitle() + " / " + rb_text;
        ExcelFile excel = new ExcelFile(getName(), rb);
        try
        {
            excel.openOutputFile();
            // The sheet rows are written in this order: the title row, two heading rows, the data
            // rows and the total row.
            excel.add(title0);
            excel.add(fejSor1());
            excel.add(fejSor2());
            excel.add(table.getQueryModel());
            excel.add(osszesitoSor());
            excel.closeOutputFile();
            excel.runExcel();
        }
        catch(Exception exc)
        {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
        
    }

/**
 * First Excel heading row: each group name sits over the first of its three columns and the other
 * cells are empty. It lists report types 08 and 91 for insured and 09 and 92 for entitled.
 */
private String[] fejSor1()
    {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "";
        sor[1] = "Biztosítottak (08, 91)";
        sor[2] = "";
        sor[3] = "";
        sor[4] = "Eü.ell. jogosultak (09, 92)";
        sor[5] = "";
        sor[6] = "";
        sor[7] = "Eltartottak (90)";
        sor[8] = "";
        sor[9] = "";
        sor[10] = "Összesen";
        sor[11] = "";
        sor[12] = "";

        return sor;
    }

    /**
     * Second Excel heading row: one caption per model column, in the same order as getSelect.
     */
    private String[] fejSor2()
    {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Igazgatási szerv";
        sor[1] = "Férfi";
        sor[2] = "Nő";
        sor[3] = "Összesen";
        sor[4] = "Férfi";
        sor[5] = "Nő";
        sor[6] = "Összesen";
        sor[7] = "Férfi";
        sor[8] = "Nő";
        sor[9] = "Összesen";
        sor[10] = "Férfi";
        sor[11] = "Nő";
        sor[12] = "Összesen";

        return sor;
    }
    /** Az összesítő sor. */
    private String[] osszesitoSor()
    {
        // Column 0 holds the national label and columns 1 to 12 hold the orszag sums as text.
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Országosan:";
        for(int i=1; i<MODEL_COLUMN_COUNT; i++)
            sor[i] = "" + orszag[i];

        return sor;
    }

    /** Visszaadja az aktív rádiógomb szövegét. */
    private String getSelectedRadioButtonText()
    {
    	// Always returns an empty string; nothing in this window changes it.
    	String text = "";
    	
        return text;
    }

    /** Visszaadja az aktív rádiogomb számát. */
    private String getSelectedRadioButtonNumber()
    {
    	// Always returns "3", which is passed as the second argument to the PrintFile and
    	// ExcelFile constructors.
    	String text = "3";
    	
    	return text;
    }
}

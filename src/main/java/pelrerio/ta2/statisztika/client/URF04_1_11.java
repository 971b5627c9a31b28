/*
 * Shows, for each administrative unit, how many people the TAJ register holds, split into
 * Hungarian and foreign citizens and by sex, with country-wide totals beneath. The constructor
 * builds a JdvQueryTableModel and a Swing form whose header labels, grid and totals row scroll
 * sideways together, then switches to condition-entry mode. The search button asks
 * StatisztikaKozos whether a run may start, builds a grouping SQL query from the selected radio
 * button and hands it to the model. The model reports back through hitsLoaded, which sums the rows
 * into the orszag array and puts the buttons into result mode. The orszag totals feed the footer
 * labels and the closing row of the printed and Excel exports.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * A TAJ nyilvántartásban nyilvántartott személyek száma.
 */
public class URF04_1_11 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {
    /** log4j category for debugging. */
    private static final Category log = Category.getInstance(URF04_1_11.class);

    /** Table columns count. */
    private static final int MODEL_COLUMN_COUNT = 10;

    /** Model for the table. */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());

    /** Country-wide totals to display at the bottom of page. */
    private long[] orszag = new long[MODEL_COLUMN_COUNT];

    /** Common actions for the Statistika package. */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);

    private ButtonGroup tajButtonGroup;
    private JdvPanel rbPanel;
    private JdvRadioButton ervenyesTajRadioButton;
    private JdvRadioButton ervenytelenTajRadioButton;
    private JdvRadioButton osszesTajRadioButton;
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
    private JdvButton feltetelButton;
    private JdvButton keresesButton;
    private JdvButton excelButton;
    private JdvButton nyomtatasButton;
    private JdvButtonVissza visszaButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;
    private JdvStatusBarPanel statusBar;

    /** Creates new form URF04_1_11. */
    public URF04_1_11() {
        // The lock parameter name must be set before anything asks StatisztikaKozos whether a run
        // may start or updates its parameter value.
        kozos.setLockParameterName("TAJ_STATISZTIKA");
        // The model gets its columns before initComponents binds it to the table, so the column
        // model already holds the ten columns that the width and renderer setters index.
        createModel();
        initComponents();

        setTableColumnsPreferredWidth();
        setTableColumnsRenderer();

        // Copy KeyListener in order to run the table actions
        java.awt.event.KeyListener ls[] = getListeners(KeyListener.class);
        // Only the frame's first registered key listener is copied, so keys pressed while the
        // table has focus still reach the frame's table actions. The frame must already have a key
        // listener here, because the array is indexed without a length check.
        table.addKeyListener(ls[0]);

        statusBar.setFrame(getName());
        statusBar.registerJTable(table);

        // The header pane takes the grid's horizontal scroll bar. A Swing component has only one
        // parent, so the next line moves that same bar into the footer pane. The footer pane keeps
        // the default scroll bar policy and so displays it, and all three panes scroll together.
        felsoScrollPane.setHorizontalScrollBar(gridPanel.getHorizontalScrollBar());
        alsoScrollPane.setHorizontalScrollBar(felsoScrollPane.getHorizontalScrollBar());

        // Starts the frame in condition-entry mode: the model is empty, the totals are zero, the
        // "valid TAJ" option is selected, and only the radio buttons and search are enabled.
        clickKeresesiFeltetel();
    }

    /** This method is called from within the constructor to initialize the form. */
    private void initComponents() {// GEN-BEGIN:initComponents
        tajButtonGroup = new ButtonGroup();
        rbPanel = new JdvPanel();
        ervenyesTajRadioButton = new JdvRadioButton();
        ervenytelenTajRadioButton = new JdvRadioButton();
        osszesTajRadioButton = new JdvRadioButton();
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
        feltetelButton = new JdvButton();
        keresesButton = new JdvButton();
        excelButton = new JdvButton();
        nyomtatasButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("TAJ nyilvántartásban nyilvántartott személyek száma");
        setName("URF04_1_11");
        // With a null layout each radio button's position comes only from setBounds. The three
        // buttons sit at x=180, stacked 20 px apart (y=5, 25, 45) inside the 77 px high panel.
        rbPanel.setLayout(null);

        rbPanel.setPreferredSize(new Dimension(780, 77));
        ervenyesTajRadioButton.setText("Érvényes TAJ számmal rendelkező személyek");
        // Adding all three buttons to one ButtonGroup makes the choice exclusive, which getSelect
        // and getSelectedRadioButtonNumber rely on when they test the buttons in order.
        tajButtonGroup.add(ervenyesTajRadioButton);
        ervenyesTajRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        rbPanel.add(ervenyesTajRadioButton);
        ervenyesTajRadioButton.setBounds(180, 5, 312, 28);

        ervenytelenTajRadioButton.setText("Érvénytelen TAJ számmal rendelkező személyek");
        tajButtonGroup.add(ervenytelenTajRadioButton);
        ervenytelenTajRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        rbPanel.add(ervenytelenTajRadioButton);
        ervenytelenTajRadioButton.setBounds(180, 25, 328, 28);

        osszesTajRadioButton.setText("Összes nyilvántartott személy");
        tajButtonGroup.add(osszesTajRadioButton);
        osszesTajRadioButton.setFont(new Font("SansSerif", Font.PLAIN, 14));
        rbPanel.add(osszesTajRadioButton);
        osszesTajRadioButton.setBounds(180, 45, 210, 28);

        getContentPane().add(rbPanel, BorderLayout.NORTH);

        panel.setLayout(new BorderLayout());

        kozepPanel.setLayout(new BorderLayout());

        felsoScrollPane.setBorder(null);
        // The header pane shows no scroll bars of its own; it moves only through the scroll bar it
        // shares with the grid.
        felsoScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        felsoScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        felsoScrollPane.setPreferredSize(new Dimension(1600, 30));
        // Under the null layout the header labels keep only their setBounds sizes; the preferred,
        // minimum and maximum sizes set on them have no effect on placement.
        felsoPanel.setLayout(null);

        felsoPanel.setPreferredSize(new Dimension(1600, 50));
        gridfejLabel1.setText("Igazgatási szerv");
        gridfejLabel1.setForeground(Color.black);
        gridfejLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        gridfejLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        gridfejLabel1.setPreferredSize(new Dimension(428, 24));
        gridfejLabel1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        gridfejLabel1.setMinimumSize(new Dimension(428, 24));
        gridfejLabel1.setMaximumSize(new Dimension(428, 24));
        gridfejLabel1.setOpaque(true);
        gridfejLabel1.setRequestFocusEnabled(false);
        gridfejLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        felsoPanel.add(gridfejLabel1);
        // The label spans 0 to 382, roughly the 380 px name column. Each following label is 390 px
        // wide, which matches three 130 px data columns: 382 to 772 for Hungarian, 772 to 1162 for
        // foreign and 1162 to 1551 for country-wide.
        gridfejLabel1.setBounds(0, 6, 382, 24);

        gridfejLabel2.setText("Magyar állampolgár");
        gridfejLabel2.setForeground(Color.black);
        gridfejLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        gridfejLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        gridfejLabel2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        gridfejLabel2.setOpaque(true);
        gridfejLabel2.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel2);
        gridfejLabel2.setBounds(382, 6, 390, 24);

        gridfejLabel3.setText("Külföldi állampolgár");
        gridfejLabel3.setForeground(Color.black);
        gridfejLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        gridfejLabel3.setFont(new Font("SansSerif", Font.BOLD, 14));
        gridfejLabel3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        gridfejLabel3.setOpaque(true);
        gridfejLabel3.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel3);
        gridfejLabel3.setBounds(772, 6, 390, 24);

        gridfejLabel4.setText("Országosan");
        gridfejLabel4.setForeground(Color.black);
        gridfejLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        gridfejLabel4.setFont(new Font("SansSerif", Font.BOLD, 14));
        gridfejLabel4.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        gridfejLabel4.setOpaque(true);
        gridfejLabel4.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel4);
        gridfejLabel4.setBounds(1162, 6, 389, 24);

        felsoScrollPane.setViewportView(felsoPanel);

        kozepPanel.add(felsoScrollPane, BorderLayout.NORTH);

        // The grid never shows its own horizontal bar. After the constructor moves that bar away,
        // only the footer pane displays it.
        gridPanel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        gridPanel.setPreferredSize(new Dimension(1603, 403));
        table.setModel(model);
        // Automatic resizing is off so the column widths stay fixed at 380 + 9 × 130 = 1550 px.
        // The widths line up with the header labels, and the table scrolls sideways instead of
        // shrinking into the 800 px frame.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new Dimension(1600, 400));
        // Both focus handlers call the same code, so the four group header labels take on the
        // table header's current background whenever focus changes.
        table.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                tableFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                tableFocusLost(evt);
            }
        });

        gridPanel.setViewportView(table);

        kozepPanel.add(gridPanel, BorderLayout.CENTER);

        alsoScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        // The 46 px height leaves room below the 24 px totals row for the shared horizontal scroll
        // bar that this pane ends up showing.
        alsoScrollPane.setPreferredSize(new Dimension(1603, 46));
        // A horizontal BoxLayout honours each label's fixed maximum width. The totals therefore
        // stay in a row of one 379 px name cell followed by nine 129 px cells under the data
        // columns.
        alsoPanel.setLayout(new BoxLayout(alsoPanel, BoxLayout.X_AXIS));

        alsoPanel.setPreferredSize(new Dimension(1600, 24));
        alsoPanel.setMinimumSize(new Dimension(1600, 24));
        alsoPanel.setMaximumSize(new Dimension(1600, 24));
        labelOrsz0.setText("Országosan");
        labelOrsz0.setHorizontalAlignment(SwingConstants.CENTER);
        labelOrsz0.setFont(new Font("SansSerif", Font.BOLD, 14));
        labelOrsz0.setPreferredSize(new Dimension(379, 24));
        labelOrsz0.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz0.setMinimumSize(new Dimension(379, 24));
        labelOrsz0.setAlignmentX(0.5F);
        labelOrsz0.setMaximumSize(new Dimension(379, 24));
        alsoPanel.add(labelOrsz0);

        // The nine total labels start without text; showOrszag fills them from the orszag array.
        labelOrsz1.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz1.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz1.setPreferredSize(new Dimension(129, 24));
        labelOrsz1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz1.setMinimumSize(new Dimension(129, 24));
        labelOrsz1.setAlignmentX(0.5F);
        labelOrsz1.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz1);

        labelOrsz2.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz2.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz2.setPreferredSize(new Dimension(129, 24));
        labelOrsz2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz2.setMinimumSize(new Dimension(129, 24));
        labelOrsz2.setAlignmentX(0.5F);
        labelOrsz2.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz2);

        labelOrsz3.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz3.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz3.setPreferredSize(new Dimension(129, 24));
        labelOrsz3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz3.setMinimumSize(new Dimension(129, 24));
        labelOrsz3.setAlignmentX(0.5F);
        labelOrsz3.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz3);

        labelOrsz4.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz4.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz4.setPreferredSize(new Dimension(129, 24));
        labelOrsz4.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz4.setMinimumSize(new Dimension(129, 24));
        labelOrsz4.setAlignmentX(0.5F);
        labelOrsz4.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz4);

        labelOrsz5.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz5.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz5.setPreferredSize(new Dimension(129, 24));
        labelOrsz5.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz5.setMinimumSize(new Dimension(129, 24));
        labelOrsz5.setAlignmentX(0.5F);
        labelOrsz5.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz5);

        labelOrsz6.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz6.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz6.setPreferredSize(new Dimension(129, 24));
        labelOrsz6.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz6.setMinimumSize(new Dimension(129, 24));
        labelOrsz6.setAlignmentX(0.5F);
        labelOrsz6.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz6);

        labelOrsz7.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz7.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz7.setPreferredSize(new Dimension(129, 24));
        labelOrsz7.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz7.setMinimumSize(new Dimension(129, 24));
        labelOrsz7.setAlignmentX(0.5F);
        labelOrsz7.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz7);

        labelOrsz8.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz8.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz8.setPreferredSize(new Dimension(129, 24));
        labelOrsz8.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz8.setMinimumSize(new Dimension(129, 24));
        labelOrsz8.setAlignmentX(0.5F);
        labelOrsz8.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz8);

        labelOrsz9.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrsz9.setFont(new Font("SansSerif", Font.PLAIN, 12));
        labelOrsz9.setPreferredSize(new Dimension(129, 24));
        labelOrsz9.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        labelOrsz9.setMinimumSize(new Dimension(129, 24));
        labelOrsz9.setAlignmentX(0.5F);
        labelOrsz9.setMaximumSize(new Dimension(129, 24));
        alsoPanel.add(labelOrsz9);

        alsoScrollPane.setViewportView(alsoPanel);

        kozepPanel.add(alsoScrollPane, BorderLayout.SOUTH);

        panel.add(kozepPanel, BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new Dimension(140, 25));
        // The frame itself handles these buttons in actionPerformed. Only the condition, search,
        // Excel, print and exit buttons are registered here.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic(KeyEvent.VK_T);
        gombPanel.add(feltetelButton);

        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new Dimension(120, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic(KeyEvent.VK_I);
        gombPanel.add(keresesButton);

        excelButton.setText("Áttöltés Excel-be");
        excelButton.addActionListener(this);
        excelButton.setMnemonic(KeyEvent.VK_L);
        gombPanel.add(excelButton);

        nyomtatasButton.setText("Nyomtatás");
        nyomtatasButton.setPreferredSize(new Dimension(90, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic(KeyEvent.VK_N);
        gombPanel.add(nyomtatasButton);

        gombPanel.add(visszaButton);

        kilepButton.addActionListener(this);
        gombPanel.add(kilepButton);

        gombPanel.add(helpButton);

        panel.add(gombPanel, BorderLayout.SOUTH);

        getContentPane().add(panel, BorderLayout.CENTER);

        statusBar.setName("statusBar");
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // pack lays out the components, then the size is fixed at 800×600 and centred. On a
        // 1920×1080 screen, for example, the frame is placed at (560, 240).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }// GEN-END:initComponents

    /**
     * Changes color of the table header when table gets the focus.
     * 
     * @param evt
     */
    private void tableFocusGained(FocusEvent evt) {// GEN-FIRST:event_tableFocusGained
        // The labels take the header's background as it is at this moment; nothing here changes
        // the header's own colour.
        header0SetBackground(table.getTableHeader().getBackground());
    }// GEN-LAST:event_tableFocusGained

    /**
     * Changes color of the table header when table loses the focus.
     * 
     * @param evt
     */
    private void tableFocusLost(FocusEvent evt) {// GEN-FIRST:event_tableFocusLost
        header0SetBackground(table.getTableHeader().getBackground());
    }// GEN-LAST:event_tableFocusLost

    /**
     * Sets new background for the four grid header labels.
     * 
     * @param color
     */
    private void header0SetBackground(Color color) {
        gridfejLabel1.setBackground(color);
        gridfejLabel2.setBackground(color);
        gridfejLabel3.setBackground(color);
        gridfejLabel4.setBackground(color);
    }

    /**
     * Sets preferred column width for the table.
     */
    private void setTableColumnsPreferredWidth() {
        // Column 0 holds the unit name and columns 1 to 9 hold the counts. These widths must stay
        // in step with the header label bounds and the footer label sizes.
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

    /**
     * Sets right align for the numeric columns of the table.
     * <p>
     * Null values are shown as empty text.
     */
    private void setTableColumnsRenderer() {
        // One shared renderer draws every count column. It overrides setValue so a null cell shows
        // as blank text and any other value shows as its toString. Column 0 keeps the table's
        // default renderer.
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer() {
            public void setValue(Object value) {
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
    }

    /** Defines the model used in the table. */
    private void createModel() {
        // The internal names match, in order, the column aliases produced by getSelect. The same
        // ten-column order is used by the orszag array, fejSor1, fejSor2 and osszesitoSor.
        model.setInternalColumnNames(new String[] {// Internal column names
        "megnevezes", "magyar_ferfi", "magyar_no", "magyar_osszes", "kulfoldi_ferfi", "kulfoldi_no", "kulfoldi_osszes", "mep_ferfi", "mep_no", "mep_osszes" });
        model.setColumnCount(MODEL_COLUMN_COUNT);// Number of internal columns
        // Only the bottom header row is given to the model. The group titles above it come from
        // the separate gridfejLabel labels on screen and from fejSor1 in the Excel export.
        model.addColumnName(" "); // 1. column 1. row
        model.addColumnName("Férfi"); // 2. column 1. row
        model.addColumnName("Nő"); // 3. column 1. row
        model.addColumnName("Össz."); // 4. column 1. row
        model.addColumnName("Férfi"); // 5. column 1. row
        model.addColumnName("Nő"); // 6. column 1. row
        model.addColumnName("Össz."); // 7. column 1. row
        model.addColumnName("Férfi"); // 8. column 1. row
        model.addColumnName("Nő"); // 9. column 1. row
        model.addColumnName("Össz."); // 10. column 1. row
        // Every column is typed as Object, so cells keep whatever the query returns. setOrszag
        // therefore converts the counts through toString.
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(400);
        model.setPageSize(200);
        // Registering the frame is what routes the end of loadHits back into hitsLoaded. Without
        // it the table would stay disabled after a search.
        model.addQueryListener(this); // The frame is notified when loading has finished.
    }

    /**
     * Returns a SQL SELECT statement to query the database.
     * <p>
     * The main part of the work is done here.
     * 
     * @return SQL statements as String.
     */
    private String getSelect() {
        StringBuffer buff = new StringBuffer(1000);
        // The filter fragment starts with " and " because it is appended after the first WHERE
        // condition. When "all persons" is selected it stays empty, so no validity filter applies.
        String taj_select = "";
        if (ervenyesTajRadioButton.isSelected()) {
            taj_select = " and szemely.ERVENYTELEN is null ";
        } else if (ervenytelenTajRadioButton.isSelected()) {
            taj_select = " and szemely.ERVENYTELEN is not null ";
        }

        buff.append("select /*first_rows*/");
        buff.append(" kodmepek.mep_nev  MEGNEVEZES");
        // Each person adds 1 to exactly one citizenship column and exactly one sex column. For
        // example, a person whose country code is '348' and whose NEME is '1' adds 1 to
        // MAGYAR_FERFI, MAGYAR_OSSZES, MEP_FERFI and MEP_OSSZES and 0 elsewhere. So FERFI + NO =
        // OSSZES within each group, and MAGYAR_OSSZES + KULFOLDI_OSSZES = MEP_OSSZES.
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',1,0),0)) MAGYAR_FERFI");
        // Any NEME other than '1', including null, is counted in the female column.
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.NEME,'1',0,1),0)) MAGYAR_NO");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");
        // A null ISO code, as for a person with no matching country row, does not match '348' in
        // decode, so such a person is counted as foreign.
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',1,0))) KULFOLDI_FERFI");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.NEME,'1',0,1))) KULFOLDI_NO");
        buff.append(" , sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");

        buff.append(" , sum(decode(szemely.NEME,'1',1,0)) MEP_FERFI");
        buff.append(" , sum(decode(szemely.NEME,'1',0,1)) MEP_NO");
        buff.append(" , count(*) MEP_OSSZES");

        buff.append(" from TAJ_SZM_SZEMELYEK szemely");
        buff.append(" , TAJ_KOD_ORSZAGOK  orszag");
        buff.append(" , TAJ_KOD_MEPEK kodmepek");
        // The (+) outer joins keep a person even without a matching country or unit row. People
        // with no unit all fall into one group whose MEGNEVEZES is null.
        buff.append(" where szemely.ORS_ID_APOLGAR=orszag.ID(+)");
        buff.append(taj_select);
        buff.append(" and szemely.MEP_ID=kodmepek.ID(+)");
        // Grouping and ordering by unit name yields one row per unit in name order, and setOrszag
        // then sums all of these rows.
        buff.append(" group by kodmepek.mep_nev");
        buff.append(" order by kodmepek.mep_nev");

        return buff.toString();
    }

    /** Starts the load of data from the database. */
    private void startLoad() {
        model.setSql(getSelect());
        // The table stays disabled while loading; hitsLoaded re-enables it only when rows came
        // back.
        table.setEnabled(false);
        model.loadHits();
    }

    /**
     * Enables the table after loading the data.
     * <p>
     * This method is called as the event when the data load has finished.
     * Here it enables the table grid and allows table actions.
     * 
     * @param evt
     */
    public void hitsLoaded(JdvQueryEvent evt) {
        // Removes the "in progress" message that clickKeresestIndit showed. This and the parameter
        // update run for every load event, before the source check.
        JdvMessage.clearMessage();
        kozos.updateParameterErtek(null);

        // Only events from this frame's own model are acted on.
        if ((JdvQueryTableModel) evt.getSource() == model) {
            if (model.getRowCount() == 0) {
                // With no rows the table stays disabled and the buttons stay in condition-entry
                // mode, so the user can pick another option and search again.
                JdvMessage.errorMsg(this, 1001);
            } else {
                // Totals are computed from the freshly loaded rows before being shown. The buttons
                // then switch to result mode: radio buttons and search off, new condition, Excel
                // and print on.
                setOrszag();
                showOrszag();
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    public void actionPerformed(ActionEvent evt) {// GEN-FIRST:event_actionPerformed
        // The command string decides the branch; only buttons registered through
        // addActionListener(this) ever reach this method.
        String command = evt.getActionCommand();

        if (command.equals(feltetelButton.getActionCommand())) {
            clickKeresesiFeltetel();
        } else if (command.equals(keresesButton.getActionCommand())) {
            clickKeresestIndit();
        } else if (command.equals(excelButton.getActionCommand())) {
            clickExcel();
        } else if (command.equals(nyomtatasButton.getActionCommand())) {
            clickNyomtatas();
        } else if (command.equals(kilepButton.getActionCommand())) {
            // Closes this frame first, then the parent frame if there is one.
            closeFrame();
            JdvFrame frame = (JdvFrame) getParentFrame();
            if (frame != null) {
                frame.closeFrame();
            }
        }
    }

    /** Clears data and resets frame display. */
    private void clickKeresesiFeltetel() {
        // Empties the grid and zeroes the totals, so the previous result is no longer shown while
        // new conditions are chosen.
        model.clear();
        table.setEnabled(false);
        initOrszag();
        showOrszag();
        gombokSetEnabled(true);
        ervenyesTajRadioButton.setSelected(true);
        ervenyesTajRadioButton.requestFocus();
    }

    /** Starts model creation if it is possible. */
    private void clickKeresestIndit() {
        // Encodes the choice as "1" valid, "2" invalid, "3" all, the same coding as
        // getSelectedRadioButtonNumber. The code is passed with the frame name so StatisztikaKozos
        // can decide whether this run may start.
        String rb = ervenyesTajRadioButton.isSelected() ? "1" : (ervenytelenTajRadioButton.isSelected() ? "2" : "3");

        if (!kozos.isStartOk(getName(), rb)) {
            // A refused start leaves the frame, model and totals untouched.
            return;
        }

        JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
        // Zeroing the totals before the load keeps the old figures off screen while the query
        // runs.
        initOrszag();
        showOrszag();
        startLoad();
    }

    private void clickNyomtatas() {
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();
        // The print file is keyed by the frame name and the option code, the same pair the Excel
        // export uses.
        PrintFile doc = new PrintFile(getName(), rb);
        try {
            // The steps must run in this order: open, first page with title and chosen option,
            // table start, data rows, totals footer, table end, then close. Only the closed file
            // is archived and printed.
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), rb_text, "", getName());
            doc.addTableStart();
            doc.add(table.getQueryModel());
            doc.add(osszesitoSor()); // footer
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        } catch (Exception exc) {
            log.error("Unexpected exception", exc);
            JdvMessage.errorMsg(this, "Hiba miatt nem sikerült a nyomtatás");
        }
    }

    /** Exports data to an Excel spreadsheet. */
    private void clickExcel() {
        String rb_text = getSelectedRadioButtonText();
        String rb = getSelectedRadioButtonNumber();
        // The first spreadsheet row joins the window title and the selected option's caption with
        // " / ".
        String title0 = "" + getTitle() + " / " + rb_text;
        ExcelFile excel = new ExcelFile(getName(), rb);
        try {
            excel.openOutputFile();
            excel.add(title0); // first row - title
            excel.add(fejSor1()); // second row
            excel.add(fejSor2()); // third row
            excel.add(table.getQueryModel());
            excel.add(osszesitoSor()); // footer with country-wide totals
            excel.closeOutputFile();
            excel.runExcel();
        } catch (Exception exc) {
            // Unlike printing, an export failure is not logged; the user sees the exception's own
            // message.
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    /**
     * Construct a table orientated string array for the first table header row.
     * <p>
     * The column elements are free for column grouping headers in the Excel
     * table.
     * 
     * @return the column group header row
     */
    private String[] fejSor1() {
        // Each group title goes in the first cell of its three-column group (indices 1, 4 and 7),
        // and the other cells in the group are blank.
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

    /**
     * Construct a table orientated string array for the second table header row.
     * 
     * @return a filled header row
     */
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

    /**
     * Construct a table orientated string array for the table foot.
     * <p>
     * The row contains the country-wide total of every numeric column.
     * 
     * @return a filled footer row
     */
    private String[] osszesitoSor() {
        // Index 0 carries the caption, and indices 1 to 9 carry the totals from orszag. The array
        // must therefore be filled by setOrszag before an export for the footer to match the grid.
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Országosan:";
        for (int i = 1; i < 10; i++) {
            // Prepending "" turns the long into its decimal text, for example 15 becomes "15".
            sor[i] = "" + orszag[i];
        }
        return sor;
    }

    /**
     * Adds rows to the bottom totals for Country.
     * <p>
     * All data entries are summarized for orszag table in the bottom of dialog.
     */
    private void setOrszag() {
        int col;
        int row;
        int row_count;
        JdvQueryTableModel lista = table.getQueryModel();
        // Resetting first means repeated loads do not pile up. For example, two unit rows with 10
        // and 5 in column 1 give orszag[1] = 15, not 15 plus the last run's total.
        initOrszag();
        row_count = lista.getRowCount();
        for (row = 0; row < row_count; row++) {
            for (col = 1; col < 10; col++) {
                // Each count cell is parsed from its toString text. A cell that is null or not a
                // whole number would throw here, so the query must return a numeric value in every
                // count column.
                orszag[col] += new Long(lista.getValueAt(row, col).toString()).longValue();
            }
        }
    }

    /** Reset Country totals columns. */
    private void initOrszag() {
        int col;
        for (col = 0; col < 10; col++) {
            // Index 0 is cleared too, although only indices 1 to 9 are ever summed or shown.
            orszag[col] = 0;
        }
    }

    /** Writes values to the labels for Country. */
    private void showOrszag() {
        // Index 0 is not shown; labelOrsz0 keeps its fixed "Országosan" caption.
        labelOrsz1.setText("" + orszag[1]);
        labelOrsz2.setText("" + orszag[2]);
        labelOrsz3.setText("" + orszag[3]);
        labelOrsz4.setText("" + orszag[4]);
        labelOrsz5.setText("" + orszag[5]);
        labelOrsz6.setText("" + orszag[6]);
        labelOrsz7.setText("" + orszag[7]);
        labelOrsz8.setText("" + orszag[8]);
        labelOrsz9.setText("" + orszag[9]);
    }

    /**
     * Returns the caption of the currently selected radio button.
     * 
     * @return the caption of the selected radiobutton
     */
    private String getSelectedRadioButtonText() {
        String text = "";
        // Falls back to the "all persons" caption when neither of the first two buttons is
        // selected.
        if (ervenyesTajRadioButton.isSelected()) {
            text = ervenyesTajRadioButton.getText();
        } else if (ervenytelenTajRadioButton.isSelected()) {
            text = ervenytelenTajRadioButton.getText();
        } else {
            text = osszesTajRadioButton.getText();
        }
        return text;
    }

    /** Returns the currently selected radio button number as a String. */
    private String getSelectedRadioButtonNumber() {
        return (ervenyesTajRadioButton.isSelected()) ? "1" : (ervenytelenTajRadioButton.isSelected()) ? "2" : "3";
    }

    /**
     * Enables or disables the frame buttons.
     * 
     * @param true_false
     */
    private void gombokSetEnabled(boolean true_false) {
        // true means condition-entry mode: radio buttons and search on, new-condition, Excel and
        // print off. false gives the reverse result mode, so the two sets of buttons are never
        // enabled together.
        ervenyesTajRadioButton.setEnabled(true_false);
        ervenytelenTajRadioButton.setEnabled(true_false);
        osszesTajRadioButton.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
    }
}

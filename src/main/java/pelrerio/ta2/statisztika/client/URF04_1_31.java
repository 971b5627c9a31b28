/*
 * Shows a Swing report frame that counts persons per administrative body, split into two
 * citizenship groups and a combined group, each as active, passive and total, with a national
 * total row below the grid. The constructor configures the query model, builds the form, sets
 * column widths and renderers, links the scroll bars, and then resets the form to its
 * condition-entry state. The search button runs a start check, zeroes the totals and gives the
 * model an SQL string chosen by the selected radio button. When the model reports its loaded rows
 * through hitsLoaded, the counts are summed into the shared orszag array and shown in the bottom
 * label row. The print and Excel exports reuse the model rows together with the same orszag
 * totals, so they reflect the most recent load.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

import org.apache.log4j.Category;

/**
 * BM kapcsolati kóddal rendelkező vagy nem rendelkező személyek száma
 * igazgatási szervenként:<br>
 * magyar állampolgár aktív, passzív, összesen,<br>
 * külföldi állampolgár aktív, passzív, összesen,<br>
 * országosan aktív, passzív, összesen.<br>
 * A táblázat alján az országos összesítés látható.
 * @see KrtMenuModulFrame
 * @see StatisztikaKozos
 */
public class URF04_1_31 extends KrtMenuModulFrame
        implements JdvQueryListener, ActionListener {
 
    /** 
     * Loggolás a log4j-vel
     */
    private static final Category log = Category.getInstance(URF04_1_31.class);

    /**
     * Sets the report's width: one name column plus three groups of three counts. It sizes the
     * orszag totals, the export header rows and the summing loops, so all of them must change
     * together with the SQL column list.
     */
    private static final int MODEL_COLUMN_COUNT = 10;
    /**
     * The model is created at field initialisation so that createModel can configure its columns
     * in the constructor before initComponents binds it to the table.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    // az összesítő tömb mindig MODEL_COLUMN_COUNT hosszúságú
    private long [] orszag = new long[MODEL_COLUMN_COUNT];
    /**
     * közös statisztikai funkciók (indítás ellenőrzése, paraméterek frissítése)
     */
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
    
    /** Creates new form */
    public URF04_1_31() {
        // createModel must run before initComponents, which calls table.setModel(model). It must
        // also run before setTableColumnsPreferredWidth and setTableColumnsRenderer, which index
        // columns 0 to 9; those columns exist only after the model has its column count.
        createModel();
        initComponents();
        setTableColumnsPreferredWidth();
        setTableColumnsRenderer();
        // Forwards the table's key events to the first KeyListener registered on the frame. This
        // requires at least one such listener, or ls[0] throws ArrayIndexOutOfBoundsException.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
        statusBar.registerJTable(table);
        // The header pane takes the grid's horizontal scroll bar, and the bottom totals pane then
        // takes that same bar. One bar therefore scrolls the header labels, the table and the
        // totals row together, which keeps their columns aligned.
        felsoScrollPane.setHorizontalScrollBar(gridPanel.getHorizontalScrollBar());
        alsoScrollPane.setHorizontalScrollBar(felsoScrollPane.getHorizontalScrollBar());
        // Puts the form into its initial condition-entry state: the model is empty, the totals are
        // zero, the date is today and the first radio button is selected.
        clickKeresesiFeltetel();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created before any layout or property calls below, because later
        // steps cross-reference them, for example the bottom pane borrowing the header pane's
        // scroll bar.
        tajButtonGroup = new javax.swing.ButtonGroup();
        rbPanel = new pelrerio.jdvt.gui.JdvPanel();
        ervenyesTajRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        ervenytelenTajRadioButton = new pelrerio.jdvt.gui.JdvRadioButton();
        panel = new pelrerio.jdvt.gui.JdvPanel();
        kozepPanel = new pelrerio.jdvt.gui.JdvPanel();
        felsoScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        gridfejLabel1 = new javax.swing.JLabel();
        gridfejLabel2 = new javax.swing.JLabel();
        gridfejLabel3 = new javax.swing.JLabel();
        gridfejLabel4 = new javax.swing.JLabel();
        gridPanel = new pelrerio.jdvt.gui.JdvScrollPane();
        table = new pelrerio.jdvt.gui.JdvTable();
        alsoScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        alsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        labelOrsz0 = new javax.swing.JLabel();
        labelOrsz1 = new javax.swing.JLabel();
        labelOrsz2 = new javax.swing.JLabel();
        labelOrsz3 = new javax.swing.JLabel();
        labelOrsz4 = new javax.swing.JLabel();
        labelOrsz5 = new javax.swing.JLabel();
        labelOrsz6 = new javax.swing.JLabel();
        labelOrsz7 = new javax.swing.JLabel();
        labelOrsz8 = new javax.swing.JLabel();
        labelOrsz9 = new javax.swing.JLabel();
        datumPanel = new pelrerio.jdvt.gui.JdvPanel();
        jdvLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jdvDatePanel1 = new pelrerio.jdvt.gui.JdvDatePanel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        feltetelButton = new pelrerio.jdvt.gui.JdvButton();
        keresesButton = new pelrerio.jdvt.gui.JdvButton();
        excelButton = new pelrerio.jdvt.gui.JdvButton();
        nyomtatasButton = new pelrerio.jdvt.gui.JdvButton();
        visszaButton = new pelrerio.jdvt.gui.JdvButtonVissza();
        kilepButton = new pelrerio.jdvt.gui.JdvButtonKilep();
        helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
        statusBar = new pelrerio.jdvt.gui.JdvStatusBarPanel();

        // The name set here is what getName() returns later. It identifies the report to
        // kozos.isStartOk, PrintFile and ExcelFile, and the same string is passed to
        // statusBar.setFrame.
        setTitle("BM kapcsolati kódok száma a TAJ nyilvántartásban");
        setName("URF04_1_31");
        // Uses a null layout, so the two radio buttons are placed only by their setBounds calls,
        // 20 pixels apart vertically.
        rbPanel.setLayout(null);

        rbPanel.setPreferredSize(new java.awt.Dimension(780, 65));
        ervenyesTajRadioButton.setText("BM kapcsolati kóddal rendelkező személyek ");
        tajButtonGroup.add(ervenyesTajRadioButton);
        ervenyesTajRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        rbPanel.add(ervenyesTajRadioButton);
        ervenyesTajRadioButton.setBounds(180, 5, 304, 28);

        ervenytelenTajRadioButton.setText("BM kapcsolati kóddal nem rendelkező személyek");
        tajButtonGroup.add(ervenytelenTajRadioButton);
        ervenytelenTajRadioButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        rbPanel.add(ervenytelenTajRadioButton);
        ervenytelenTajRadioButton.setBounds(180, 25, 331, 28);

        getContentPane().add(rbPanel, java.awt.BorderLayout.NORTH);

        panel.setLayout(new java.awt.BorderLayout());

        panel.setPreferredSize(new java.awt.Dimension(780, 450));
        kozepPanel.setLayout(new java.awt.BorderLayout());

        kozepPanel.setPreferredSize(new java.awt.Dimension(780, 385));
        felsoScrollPane.setBorder(null);
        felsoScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        felsoScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        // Uses a null layout so each group label's x position and width can match the table
        // columns below. "Megye" spans about the 380-pixel name column, and each 390-pixel group
        // label spans three 130-pixel count columns.
        felsoPanel.setLayout(null);

        // Uses the same 1564 preferred width as the table's viewport, so the header and the grid
        // scroll across the same extent when they share one scroll bar.
        felsoPanel.setPreferredSize(new java.awt.Dimension(1564, 25));
        gridfejLabel1.setText("Megye");
        gridfejLabel1.setForeground(java.awt.Color.black);
        gridfejLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        gridfejLabel1.setOpaque(true);
        gridfejLabel1.setRequestFocusEnabled(false);
        gridfejLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        felsoPanel.add(gridfejLabel1);
        gridfejLabel1.setBounds(0, 1, 382, 24);

        gridfejLabel2.setText("Magyar állampolgár");
        gridfejLabel2.setForeground(java.awt.Color.black);
        gridfejLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        gridfejLabel2.setOpaque(true);
        gridfejLabel2.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel2);
        gridfejLabel2.setBounds(382, 1, 390, 24);

        gridfejLabel3.setText("Külföldi állampolgár");
        gridfejLabel3.setForeground(java.awt.Color.black);
        gridfejLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel3.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        gridfejLabel3.setOpaque(true);
        gridfejLabel3.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel3);
        gridfejLabel3.setBounds(772, 1, 390, 24);

        gridfejLabel4.setText("Összesen");
        gridfejLabel4.setForeground(java.awt.Color.black);
        gridfejLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridfejLabel4.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        gridfejLabel4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        gridfejLabel4.setOpaque(true);
        gridfejLabel4.setRequestFocusEnabled(false);
        felsoPanel.add(gridfejLabel4);
        gridfejLabel4.setBounds(1162, 1, 390, 24);

        felsoScrollPane.setViewportView(felsoPanel);

        kozepPanel.add(felsoScrollPane, java.awt.BorderLayout.NORTH);

        // Shows the horizontal scroll bar always, because the header and totals panes borrow it in
        // the constructor and need it present even when the table fits.
        gridPanel.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        gridPanel.setPreferredSize(new java.awt.Dimension(1567, 313));
        table.setModel(model);
        // AUTO_RESIZE_OFF keeps the fixed column widths. Without it the table would shrink to the
        // viewport and stop lining up with the fixed-width header and totals labels.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setPreferredScrollableViewportSize(new java.awt.Dimension(1564, 310));
        // Both focus handlers only repaint the four header labels with the table header's
        // background colour.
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

        alsoScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        alsoScrollPane.setPreferredSize(new java.awt.Dimension(1567, 47));
        // Uses a horizontal BoxLayout with identical minimum, preferred and maximum sizes on every
        // label so the labels never stretch. Their widths add up to 379 + 9 × 129 = 1540, the same
        // as the table columns 380 + 8 × 130 + 120 = 1540.
        alsoPanel.setLayout(new javax.swing.BoxLayout(alsoPanel, javax.swing.BoxLayout.X_AXIS));

        alsoPanel.setPreferredSize(new java.awt.Dimension(1564, 25));
        alsoPanel.setMinimumSize(new java.awt.Dimension(780, 22));
        alsoPanel.setMaximumSize(new java.awt.Dimension(780, 22));
        // Only this first cell has fixed text. showOrszag fills labels 1 to 9 from the orszag
        // array.
        labelOrsz0.setText("Országosan");
        labelOrsz0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelOrsz0.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        labelOrsz0.setPreferredSize(new java.awt.Dimension(379, 24));
        labelOrsz0.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz0.setMinimumSize(new java.awt.Dimension(379, 24));
        labelOrsz0.setAlignmentX(0.5F);
        labelOrsz0.setMaximumSize(new java.awt.Dimension(379, 24));
        alsoPanel.add(labelOrsz0);

        labelOrsz1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz1.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz1.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz1.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz1.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz1.setAlignmentX(0.5F);
        labelOrsz1.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz1);

        labelOrsz2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz2.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz2.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz2.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz2.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz2.setAlignmentX(0.5F);
        labelOrsz2.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz2);

        labelOrsz3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz3.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz3.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz3.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz3.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz3.setAlignmentX(0.5F);
        labelOrsz3.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz3);

        labelOrsz4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz4.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz4.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz4.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz4.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz4.setAlignmentX(0.5F);
        labelOrsz4.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz4);

        labelOrsz5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz5.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz5.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz5.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz5.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz5.setAlignmentX(0.5F);
        labelOrsz5.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz5);

        labelOrsz6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz6.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz6.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz6.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz6.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz6.setAlignmentX(0.5F);
        labelOrsz6.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz6);

        labelOrsz7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz7.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz7.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz7.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz7.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz7.setAlignmentX(0.5F);
        labelOrsz7.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz7);

        labelOrsz8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz8.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz8.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz8.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz8.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz8.setAlignmentX(0.5F);
        labelOrsz8.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz8);

        labelOrsz9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        labelOrsz9.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
        labelOrsz9.setPreferredSize(new java.awt.Dimension(129, 24));
        labelOrsz9.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.SoftBevelBorder.RAISED));
        labelOrsz9.setMinimumSize(new java.awt.Dimension(129, 24));
        labelOrsz9.setAlignmentX(0.5F);
        labelOrsz9.setMaximumSize(new java.awt.Dimension(129, 24));
        alsoPanel.add(labelOrsz9);

        alsoScrollPane.setViewportView(alsoPanel);

        kozepPanel.add(alsoScrollPane, java.awt.BorderLayout.SOUTH);

        panel.add(kozepPanel, java.awt.BorderLayout.NORTH);

        datumPanel.setPreferredSize(new java.awt.Dimension(700, 30));
        jdvLabel1.setText("Lekérdezés dátuma:");
        jdvLabel1.setPreferredSize(new java.awt.Dimension(150, 25));
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        datumPanel.add(jdvLabel1);

        datumPanel.add(jdvDatePanel1);

        panel.add(datumPanel, java.awt.BorderLayout.CENTER);

        feltetelButton.setText("Keresési feltétel");
        feltetelButton.setPreferredSize(new java.awt.Dimension(140, 25));
        // Each button registers the frame itself, so every click goes through actionPerformed,
        // which tells the buttons apart by their action command strings.
        feltetelButton.addActionListener(this);
        feltetelButton.setMnemonic(KeyEvent.VK_T);
        gombPanel.add(feltetelButton);
        keresesButton.setText("Keresést indít");
        keresesButton.setPreferredSize(new java.awt.Dimension(120, 25));
        keresesButton.addActionListener(this);
        keresesButton.setMnemonic(KeyEvent.VK_I);
        gombPanel.add(keresesButton);
        excelButton.setText("Áttöltés Excel-be");
        excelButton.addActionListener(this);
        excelButton.setMnemonic(KeyEvent.VK_L);
        gombPanel.add(excelButton);
        nyomtatasButton.setText("Nyomtatás");
        nyomtatasButton.setPreferredSize(new java.awt.Dimension(90, 25));
        nyomtatasButton.addActionListener(this);
        nyomtatasButton.setMnemonic(KeyEvent.VK_N);
        gombPanel.add(nyomtatasButton);
        // visszaButton and helpButton are not registered with this frame as a listener, so
        // actionPerformed never sees their events.
        gombPanel.add(visszaButton);
        kilepButton.addActionListener(this);
        gombPanel.add(kilepButton);
        gombPanel.add(helpButton);
        panel.add(gombPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panel, java.awt.BorderLayout.CENTER);

        statusBar.setFrame("URF04_1_31");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        // pack lays out the components first, then setSize replaces the packed size with 800×600
        // and centres the window. For example, on a 1280×1024 screen the location becomes (240,
        // 212).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }

    private void tableFocusGained(java.awt.event.FocusEvent evt) {
        header0SetBackground(table.getTableHeader().getBackground());
    }

    private void tableFocusLost(java.awt.event.FocusEvent evt) {
        header0SetBackground(table.getTableHeader().getBackground());
    }

    /**
     * Sets all four header labels together so the header band always has one uniform colour.
     */
    private void header0SetBackground(Color color) {
        gridfejLabel1.setBackground(color);
        gridfejLabel2.setBackground(color);
        gridfejLabel3.setBackground(color);
        gridfejLabel4.setBackground(color);

    }
    
    /**
     * The widths are 380 for the name column, 130 for columns 1 to 8 and 120 for column 9. The
     * header and totals label widths are laid out to match these values, so change them together.
     */
    private void setTableColumnsPreferredWidth() {
        table.getColumnModel().getColumn(0).setPreferredWidth(380);
        table.getColumnModel().getColumn(1).setPreferredWidth(130);
        table.getColumnModel().getColumn(2).setPreferredWidth(130);
        table.getColumnModel().getColumn(3).setPreferredWidth(130);
        table.getColumnModel().getColumn(4).setPreferredWidth(130);
        table.getColumnModel().getColumn(5).setPreferredWidth(130);
        table.getColumnModel().getColumn(6).setPreferredWidth(130);
        table.getColumnModel().getColumn(7).setPreferredWidth(130);
        table.getColumnModel().getColumn(8).setPreferredWidth(130);
        table.getColumnModel().getColumn(9).setPreferredWidth(120);
    }

    private void setTableColumnsRenderer() {
        // One shared renderer for the count columns shows a null cell as an empty string instead
        // of "null" and aligns text to the right. Column 0 keeps the default renderer.
        DefaultTableCellRenderer rightTableCellRenderer = new DefaultTableCellRenderer(){
                public void setValue(Object value){setText((value==null)?"":value.toString());}
        };
        rightTableCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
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
    
    private void createModel() {
        // The order of these internal names must match the model column order and the select-list
        // aliases built in getSelect. The ten entries also match MODEL_COLUMN_COUNT.
        model.setInternalColumnNames( new String[]
            {"megnevezes"
             ,"magyar_aktiv"
             ,"magyar_passziv"
             ,"magyar_osszes"
             ,"kulfoldi_aktiv"
             ,"kulfoldi_passziv"
             ,"kulfoldi_osszes"
             ,"mep_aktiv"
             ,"mep_passziv"
             ,"mep_osszes"
            }
        );
        // Column count is set before the visible headings are appended with addColumnName, one per
        // column in order. The three groups reuse the same three headings, while the group titles
        // come from the separate header labels.
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName(" ");
        model.addColumnName("Aktív");
        model.addColumnName("Passzív");
        model.addColumnName("Össz.");
        model.addColumnName("Aktív");
        model.addColumnName("Passzív");
        model.addColumnName("Össz.");
        model.addColumnName("Aktív");
        model.addColumnName("Passzív");
        model.addColumnName("Össz.");
        
        // Every column is typed as Object, so cells go through the renderer's toString path.
        // setOrszag likewise reads each cell through toString before parsing it.
        model.setAllColumnClasses(Object.class);
        model.setMaxRows(100);
        model.setPageSize(50);
        // Registers this frame so that hitsLoaded is called with the model's load events.
        model.addQueryListener(this);
    }

   /**
    * Builds one of two grouped queries. They differ only in the column that decides active versus
    * passive (passziv or ervenytelen) and in whether BM_KAPCSOLAT must be non-null or null. If
    * neither radio button is selected, no branch runs and an empty string is returned.
    */
   private String getSelect() {
              
        StringBuffer buff = new StringBuffer(1000);
        String taj_select = "";
        String taj_select_1 = "";
        
        if (ervenyesTajRadioButton.isSelected()) {
            taj_select = " and szemely.BM_KAPCSOLAT is not null ";
            taj_select_1 = " and szemely.Passziv is null";
            buff.append("select ");
            buff.append(" kodmepek.mep_nev  MEGNEVEZES");
            // The DECODE sums count each person once in several columns. For example, a person
            // with ISO_SZAMKOD '348' and a null passziv adds 1 to MAGYAR_AKTIV, MAGYAR_OSSZES,
            // MEP_AKTIV and MEP_OSSZES. A person with a different code and a non-null passziv adds
            // 1 to KULFOLDI_PASSZIV, KULFOLDI_OSSZES, MEP_PASSZIV and MEP_OSSZES.
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.passziv,null,1,0),0)) MAGYAR_AKTIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.passziv, null,0,1),0)) MAGYAR_PASSZIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");
            // A person with no matching country row has a null ISO_SZAMKOD. This does not match
            // '348' in DECODE, so that person falls into the foreign columns.
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.passziv,null,1,0))) KULFOLDI_AKTIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.passziv,null,0,1))) KULFOLDI_PASSZIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");
            buff.append(", sum(decode(szemely.passziv,null,1,0)) MEP_AKTIV");
            buff.append(", sum(decode(szemely.passziv,null,0,1)) MEP_PASSZIV");
            buff.append(", count(*) MEP_OSSZES");

            buff.append(" from TAJ_SZM_SZEMELYEK szemely");
            buff.append(" , TAJ_KOD_MEPEK kodmepek");
            buff.append(" , TAJ_KOD_ORSZAGOK  orszag");
            
            // The Oracle (+) outer joins keep persons who have no matching body or country row.
            // Persons without a body are grouped under a null mep_nev.
            buff.append(" where szemely.MEP_ID=kodmepek.ID(+)");
            buff.append(" and szemely.ORS_ID_APOLGAR=orszag.ID(+)");

            buff.append(" and szemely.BM_KAPCSOLAT is not null");
            
            // Grouping by MEPKOD as well as the name keeps two bodies with the same name but
            // different codes as separate rows.
            buff.append(" group by kodmepek.MEPKOD,kodmepek.mep_nev");
            buff.append(" order by megnevezes");
        }
        else if (ervenytelenTajRadioButton.isSelected()) {
            taj_select = " and szemely.BM_KAPCSOLAT is null ";
            taj_select_1 = " and szemely.ERVENYTELEN is null";
             buff.append("select ");
            buff.append(" kodmepek.mep_nev  MEGNEVEZES");
            // Same arithmetic as the first branch, but szemely.ervenytelen replaces
            // szemely.passziv as the column that separates active from passive.
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.ervenytelen,null,1,0),0)) MAGYAR_AKTIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',decode(szemely.ervenytelen, null,0,1),0)) MAGYAR_PASSZIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',1,0)) MAGYAR_OSSZES");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.ervenytelen,null,1,0))) KULFOLDI_AKTIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,decode(szemely.ervenytelen,null,0,1))) KULFOLDI_PASSZIV");
            buff.append(", sum(decode(orszag.ISO_SZAMKOD,'348',0,1)) KULFOLDI_OSSZES");
            buff.append(", sum(decode(szemely.ervenytelen,null,1,0)) MEP_AKTIV");
            buff.append(", sum(decode(szemely.ervenytelen,null,0,1)) MEP_PASSZIV");
            buff.append(", count(*) MEP_OSSZES");

            buff.append(" from TAJ_SZM_SZEMELYEK szemely");
            buff.append(" , TAJ_KOD_MEPEK kodmepek");
            buff.append(" , TAJ_KOD_ORSZAGOK  orszag");
            
            buff.append(" where szemely.MEP_ID=kodmepek.ID(+)");
            buff.append(" and szemely.ORS_ID_APOLGAR=orszag.ID(+)");

            buff.append(" and szemely.BM_KAPCSOLAT is null");
            
            buff.append(" group by kodmepek.MEPKOD,kodmepek.mep_nev");
            buff.append(" order by megnevezes");
        }
        
        return buff.toString();
    }

    /**
     * The table is disabled until hitsLoaded re-enables it, and that happens only when rows came
     * back.
     */
    private void startLoad() {
        model.setSql(getSelect());
        table.setEnabled(false);
        model.loadHits();
    }
    /**
     * Handles the end of a load. With zero rows it shows error 1001 and leaves the table disabled
     * with zero totals. Otherwise it sums and shows the totals and switches the buttons to the
     * result state, where the exports are enabled and searching is disabled.
     */
    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        kozos.updateParameterErtek(null);
        // Compares by identity so the frame reacts only to events from its own model instance.
        if (((JdvQueryTableModel)e.getSource()) == model) {
            if (model.getRowCount()==0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                setOrszag();
                showOrszag();
                gombokSetEnabled(false);
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }
    
    /**
     * Gombesemények: keresési feltétel, keresés indítása,
     * excel, nyomtatás, kilépés
     * @param evt
     */
    public void actionPerformed(ActionEvent evt) {
        // The branches are checked in order, so if two buttons had the same action command, only
        // the first matching branch would run.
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
            JdvFrame frame=(JdvFrame)getParentFrame();
            if (frame != null) {frame.closeFrame();}
        }
    }
    
    /**
     * Resets to the condition-entry state: it empties the model, zeroes and shows the totals,
     * enables the radio buttons and the search button, and disables the exports.
     */
    private void clickKeresesiFeltetel() {
        model.clear();
        table.setEnabled(false);
        initOrszag();
        showOrszag();
        gombokSetEnabled(true);
        // Always resets the displayed date to today. gombokSetEnabled keeps the date panel
        // disabled, so the user cannot edit it.
        jdvDatePanel1.setDatum(new JdvDate(new Date()));    
        ervenyesTajRadioButton.setSelected(true);
        ervenyesTajRadioButton.requestFocus();
    }

    private void clickKeresestIndit() {
        // Encodes the selection as "1", "2", or "3" for neither, the same codes as
        // getSelectedRadioButtonNumber. If isStartOk returns false, the search stops here without
        // loading anything.
        String rb = ervenyesTajRadioButton.isSelected()?"1"
                    :ervenytelenTajRadioButton.isSelected()?"2":"3";
        if (!kozos.isStartOk(getName(), rb)) {return;}
        JdvMessage.showMessage(this, "Statisztika készítés folyamatban");
        initOrszag(); // kell, hogy ne adódjon össze az egész
        // Shows the zeroed totals while the query runs, so old numbers are not visible next to the
        // new load.
        showOrszag();
        startLoad();
    }

    /**
     * Output steps must follow this order: open, first page, table start, data rows, totals row,
     * table stop, close, archive, print. Any exception along the way ends the sequence and is
     * shown as an error message.
     */
    private void clickNyomtatas() {
        String rb_text = getSelectedRadioButtonText();
        PrintFile doc = new PrintFile(getName());
        try {
            doc.openOutputFile();
            doc.addFirstPage(getTitle(), rb_text, "", getName());
            doc.addTableStart();
            doc.add(table.getQueryModel());
            doc.add(osszesitoSor());
            doc.addTableStop();
            doc.closeOutputFile();
            doc.archivOutputFile();
            doc.runPrint();
        } catch (Exception exc) {
            JdvMessage.errorMsg(this, exc.getMessage());
        }
    }

    /**
     * The Excel file gets a title row in the form "title / radio text", then two header rows, the
     * data rows and the totals row. This mirrors the layout on screen.
     */
    private void clickExcel() {
        String rb_text = getSelectedRadioButtonText();
        String rb = this.getSelectedRadioButtonNumber();
        // A one-element array so the title takes a single row in the output.
        String[] title0 = {""+getTitle() + " / " + rb_text};
        ExcelFile excel = new ExcelFile(getName(), rb);
        try {
            excel.openOutputFile();
            excel.add(title0);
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
    /**
     * Places each group title in the first cell of its three-column block and leaves the other two
     * blank, so the row keeps MODEL_COLUMN_COUNT cells aligned with the data.
     */
    private String[] fejSor1() {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0]="Igazgatási szerv";
        sor[1]="Magyar állampolgár";
        sor[2]="";
        sor[3]="";
        sor[4]="Külföldi állampolgár";
        sor[5]="";
        sor[6]="";
        sor[7]="Országosan";
        sor[8]="";
        sor[9]="";
        return sor;
    }
    private String[] fejSor2() {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0]="";
        sor[1]="Aktív";
        sor[2]="Passzív";
        sor[3]="Összesen";
        sor[4]="Aktív";
        sor[5]="Passzív";
        sor[6]="Összesen";
        sor[7]="Aktív";
        sor[8]="Passzív";
        sor[9]="Összesen";
        return sor;
    }
    
    /**
     * Cell 0 holds the label and cells 1 to 9 hold the orszag values as text. For example,
     * orszag[3] = 1234 becomes "1234". Before any successful load, all of them are "0".
     */
    private String[] osszesitoSor() {
        String[] sor = new String[MODEL_COLUMN_COUNT];
        sor[0] = "Országosan:";
        for (int i=1; i<MODEL_COLUMN_COUNT; i++) {
            sor[i] = ""+orszag[i];
        }
        return sor;
    }

    /**
     * A megyei számokat összegzi
     * @see JdvTable
     */
    private void setOrszag() {
        // Adds columns 1 to 9 of every row into orszag, after first zeroing it. For example, two
        // rows with MAGYAR_AKTIV values 10 and 5 give orszag[1] = 15. Column 0 is never summed. A
        // null cell would throw NullPointerException on toString, and non-numeric text would throw
        // NumberFormatException.
        JdvQueryTableModel lista = table.getQueryModel();
        initOrszag(); // kell, hogy ne adódjon össze az egész
        int row_count = lista.getRowCount();
        for (int row=0; row<row_count; row++) {
            for (int col=1; col<MODEL_COLUMN_COUNT; col++) {
                orszag[col] += new Long(lista.getValueAt(row,col).toString());
            }
        }
    }
    
    /**
     * Zeroes every slot, including index 0, which only has a placeholder role because the name
     * column is never summed.
     */
    private void initOrszag() {
        for (int col=0; col<MODEL_COLUMN_COUNT; col++) {
            orszag[col] = 0;
        }
    }    
    
    /**
     * Updates only labels 1 to 9. labelOrsz0 keeps its fixed "Országosan" text.
     */
    private void showOrszag() {
        labelOrsz1.setText(""+orszag[1]);
        labelOrsz2.setText(""+orszag[2]);
        labelOrsz3.setText(""+orszag[3]);
        labelOrsz4.setText(""+orszag[4]);
        labelOrsz5.setText(""+orszag[5]);
        labelOrsz6.setText(""+orszag[6]);
        labelOrsz7.setText(""+orszag[7]);
        labelOrsz8.setText(""+orszag[8]);
        labelOrsz9.setText(""+orszag[9]);
    }
    
    /**
     * Returns an empty string when neither radio button is selected. The print heading and the
     * Excel title then carry no selection text.
     */
    private String getSelectedRadioButtonText() {
        String text = "";
        if (ervenyesTajRadioButton.isSelected()) {
            text = ervenyesTajRadioButton.getText();
        } else if (ervenytelenTajRadioButton.isSelected()) {
            text = ervenytelenTajRadioButton.getText();
        }
        return text;
    }
        
    /**
     * Uses the same encoding as clickKeresestIndit: "1" for the first button, "2" for the second
     * and "3" for neither. The result is passed to ExcelFile.
     */
    private String getSelectedRadioButtonNumber() {
        return ervenyesTajRadioButton.isSelected()?"1"
          :ervenytelenTajRadioButton.isSelected()?"2":"3";
    }

    /**
     * true selects the condition-entry state, where the radio buttons and search are enabled and
     * the condition, Excel and print buttons are disabled. false selects the inverse result state.
     * In both states the date panel is disabled.
     */
    private void gombokSetEnabled(boolean true_false) {
        ervenyesTajRadioButton.setEnabled(true_false);
        ervenytelenTajRadioButton.setEnabled(true_false);
        feltetelButton.setEnabled(!true_false);
        keresesButton.setEnabled(true_false);
        excelButton.setEnabled(!true_false);
        nyomtatasButton.setEnabled(!true_false);
        jdvDatePanel1.setEnabled(false);
    }
    
    // Variables declaration
    private javax.swing.ButtonGroup tajButtonGroup;
    private pelrerio.jdvt.gui.JdvPanel rbPanel;
    private pelrerio.jdvt.gui.JdvRadioButton ervenyesTajRadioButton;
    private pelrerio.jdvt.gui.JdvRadioButton ervenytelenTajRadioButton;
    private pelrerio.jdvt.gui.JdvPanel panel;
    private pelrerio.jdvt.gui.JdvPanel kozepPanel;
    private pelrerio.jdvt.gui.JdvScrollPane felsoScrollPane;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private javax.swing.JLabel gridfejLabel1;
    private javax.swing.JLabel gridfejLabel2;
    private javax.swing.JLabel gridfejLabel3;
    private javax.swing.JLabel gridfejLabel4;
    private pelrerio.jdvt.gui.JdvScrollPane gridPanel;
    /**
     * Bound to model in initComponents. The export methods read rows back through
     * table.getQueryModel().
     */
    private pelrerio.jdvt.gui.JdvTable table;
    private pelrerio.jdvt.gui.JdvScrollPane alsoScrollPane;
    private pelrerio.jdvt.gui.JdvPanel alsoPanel;
    /**
     * The first cell of the totals row, sized 379 pixels to sit under the name column.
     */
    private javax.swing.JLabel labelOrsz0;
    private javax.swing.JLabel labelOrsz1;
    private javax.swing.JLabel labelOrsz2;
    private javax.swing.JLabel labelOrsz3;
    private javax.swing.JLabel labelOrsz4;
    private javax.swing.JLabel labelOrsz5;
    private javax.swing.JLabel labelOrsz6;
    private javax.swing.JLabel labelOrsz7;
    private javax.swing.JLabel labelOrsz8;
    private javax.swing.JLabel labelOrsz9;
    private pelrerio.jdvt.gui.JdvPanel datumPanel;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    /**
     * Display-only date panel. clickKeresesiFeltetel sets it to today and gombokSetEnabled keeps
     * it disabled.
     */
    private pelrerio.jdvt.gui.JdvDatePanel jdvDatePanel1;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvButton feltetelButton;
    private pelrerio.jdvt.gui.JdvButton keresesButton;
    private pelrerio.jdvt.gui.JdvButton excelButton;
    private pelrerio.jdvt.gui.JdvButton nyomtatasButton;
    private pelrerio.jdvt.gui.JdvButtonVissza visszaButton;
    private pelrerio.jdvt.gui.JdvButtonKilep kilepButton;
    private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBar;
    // End of variables declaration
}

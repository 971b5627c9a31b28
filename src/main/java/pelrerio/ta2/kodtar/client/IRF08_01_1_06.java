/*
 * Shows a table of records from TAJ_KOD_MEPEK that still await a decision (JOVAHAGYVA_BOO is null
 * or ERVTELENRE_KIJELOLES_DATUM is set), lets the user mark each row with one of two boolean
 * flags, and sends the marked rows to a KAA05_06Bf client. The constructor sets up the
 * ConfirmationTableModel, builds the widgets and starts the query; hitsLoaded then selects the
 * first row or disables the buttons. The button panel calls jovahagy, elutasit, rogzit,
 * reszletesAdatok and mindenSor, which all act on the selected row or the whole model. Closing
 * asks for confirmation while unsaved marks exist.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.jovahagyas.JovahagyasButtonInterface;
import pelrerio.krt.jovahagyas.JovahagyasButtonPanel;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.KAA05_06Bf;
import pelrerio.ta2.kodtar.MepReszletesAdatFrissitesBf;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class IRF08_01_1_06 extends KrtMenuModulFrame
                               implements JdvQueryListener,
                                          MepReszletesAdatFrissitesBf,
                                          ListSelectionListener,
                                          JovahagyasButtonInterface
    {
    private static final Category log = Category.getInstance(IRF08_01_1_06.class);

    /**
     * The column order must match the internal names set in the constructor: the two constant
     * to_char('N') columns sit at positions 4 and 5 so they line up with the Boolean toggle
     * columns, and the last five columns are only read by name.
     */
    private final String igSzervSelect="select MEPKOD, MEP_NEV, ERV_KEZD_DATUM, ERVTELENRE_KIJELOLES_DATUM, "+
    "to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO, MODOSITO, MODOSITAS_IDO, ID, PRT_ID, JOVAHAGYVA_BOO" +
    " from TAJ_KOD_MEPEK where (JOVAHAGYVA_BOO is null or ERVTELENRE_KIJELOLES_DATUM is not null)" +
    " order by MEPKOD";
    private ConfirmationTableModel igSzervModel = new ConfirmationTableModel();

    private final JdvNumber aktualisFelhasznalo =
      JdvClientSystem.getAktualisFelhasznalo().getId();

    private JdvScrollPane gridScrollPane;
    private JdvTable igSzervTable;
    private JdvStatusBarPanel jdvStatusBarPanel;
    private JovahagyasButtonPanel jovahagyasButtonPanel;
    private JdvPanel kozepPanel;

    public IRF08_01_1_06()
    {
        // Index 4 is the "jovahagyas" column and index 6 is "modosito", both counted in the select
        // order.
        igSzervModel.setConfirmColIndex(4);
        igSzervModel.setModifierColIndex(6);
        igSzervModel.setOwnerFrame(this);
        igSzervModel.setCurrentUser(aktualisFelhasznalo);

        // Only the first six columns are shown; the rest stay in the model so getId and rogzit can
        // read them by name.
        igSzervModel.setColumnCount(6);
        igSzervModel.setInternalColumnNames(new String[]{
            "mepkod",
            "mep_nev",
            "erv_kezd_datum",
            "ervtelenre_kijeloles_datum",
            "jovahagyas",
            "elutasitas",
            "modosito",
            "modositas_ido",
            "id",
            "prt_id",
            "jovahagyva_boo"});

        igSzervModel.addColumnName("Igazgat\u00e1si szerv k\u00f3dja");
        igSzervModel.addColumnName("Igazgat\u00e1si szerv megnevez\u00e9se");
        igSzervModel.addColumnName("\u00c9rv. kezdete");
        igSzervModel.addColumnName("\u00c9rv. v\u00e9ge");
        igSzervModel.addColumnName("J\u00f3v\u00e1hagy\u00e1s");
        igSzervModel.addColumnName("Elutas\u00edt");

        igSzervModel.setAllColumnClasses(Object.class);
        igSzervModel.setColumnClass(4,
                                    Boolean.class);
        igSzervModel.setColumnClass(5,
                                    Boolean.class);

        // Loads at most 500 rows, fetched in pages of 50.
        igSzervModel.setMaxRows(500);
        igSzervModel.setPageSize(50);

        igSzervModel.setQueryClient(new JdvQueryClient());
        // Registering this frame makes the model call hitsLoaded after every loadHits, including
        // the reloads done by rogzit.
        igSzervModel.addQueryListener(this);

        // Must run before the lines below, because the table, status bar and button panel fields
        // are null until initComponents creates them.
        initComponents();

        jdvStatusBarPanel.setFrame("IRF08_01_1_06");
        jdvStatusBarPanel.registerJTable(igSzervTable);

        // Passes the frame's first KeyListener to the table, so the same key handling still works
        // while the table has focus.
        KeyListener[] ls = this.getListeners(KeyListener.class);
        igSzervTable.addKeyListener(ls[0]);

        igSzervTable.getSelectionModel().setSelectionMode(
                        ListSelectionModel.SINGLE_SELECTION);

        igSzervModel.setSql(igSzervSelect);
        // Runs only after the widgets exist, because hitsLoaded uses the table and the button
        // panel.
        igSzervModel.loadHits();
    }


    private void initComponents()
        {

        jdvStatusBarPanel = new JdvStatusBarPanel();
        kozepPanel = new JdvPanel();
        gridScrollPane = new JdvScrollPane();
        igSzervTable = new JdvTable();
        jovahagyasButtonPanel = new JovahagyasButtonPanel();

        setTitle("Igazgat\u00e1si szerv v\u00e1ltoz\u00e1sok j\u00f3v\u00e1hagy\u00e1sa");
        setName("IRF08_01_1_06");
        addWindowListener(new WindowAdapter()
                    {
                    public void windowClosing(WindowEvent evt)
                          {
                          formWindowClosing(evt);
                          }
        });

        getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);


        // With a null layout, each child is placed by its own setBounds call below.
        kozepPanel.setLayout(null);

        igSzervTable.setModel(igSzervModel);
        // The widths cover visible columns 0 to 5, in the same order as the column names.
        igSzervTable.getColumnModel().getColumn(0).setPreferredWidth(146);
        igSzervTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        igSzervTable.getColumnModel().getColumn(2).setPreferredWidth(116);
        igSzervTable.getColumnModel().getColumn(3).setPreferredWidth(116);
        igSzervTable.getColumnModel().getColumn(4).setPreferredWidth(81);
        igSzervTable.getColumnModel().getColumn(5).setPreferredWidth(81);

        igSzervTable.getSelectionModel().addListSelectionListener(this);
        gridScrollPane.setViewportView(igSzervTable);

        kozepPanel.add(gridScrollPane);
        gridScrollPane.setBounds(2, 20, 790, 460);

        kozepPanel.add(jovahagyasButtonPanel);
        jovahagyasButtonPanel.setBounds(0, 490, 790, 35);

        getContentPane().add(kozepPanel, BorderLayout.CENTER);

        }

    /**
     * Clears the model's reference to this frame when the window closes.
     */
    private void formWindowClosing(WindowEvent evt)
        {
        if (igSzervModel != null)
            {
            igSzervModel.setOwnerFrame(null);
            }
        }


    /**
     * Toolkit.getImage can return before the image has loaded; any exception is logged and null is
     * returned.
     */
    public Image loadImage(String file)
        {
        Image image = null;

        try
            {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            image = toolkit.getImage(file);
            }
        catch (Exception e)
            {
            log.error("Image loading error", e);
            }

        return image;
    }



    /**
     * If rows were found, the first row gets focus and selection so the row actions have a target.
     * If none were found, all four action buttons are turned off.
     */
    public void hitsLoaded(JdvQueryEvent e)
        {
        if (igSzervModel.getRowCount() != 0)
               {
               igSzervTable.requestFocus();
               igSzervTable.getSelectionModel().setSelectionInterval(0,0);
               }
        else
               {
               jovahagyasButtonPanel.reszletesButton.setEnabled(false);
               jovahagyasButtonPanel.jovahagyButton.setEnabled(false);
               jovahagyasButtonPanel.elutasitButton.setEnabled(false);
               jovahagyasButtonPanel.rogzitButton.setEnabled(false);
               }
        }


    /**
     * Reads the hidden "id" column of the selected row.
     */
    public JdvNumber getId()
        {
        return (JdvNumber) igSzervModel.getValueAt(getCurrentRow(), "id");
        }

    public void focusMepTable()
        {
        }
    /**
     * Flips the "jovahagyas" flag of the selected row through the model's confirm column. The open
     * cell editor is then cancelled, because stopping it would write its old value back over the
     * new one.
     */
    public void jovahagy()
        {
        Boolean tf = (Boolean) igSzervModel.getValueAt(getCurrentRow(),
                                                       "jovahagyas");
        igSzervModel.setValueAt(new Boolean(!tf.booleanValue()),
                                getCurrentRow(),
                                igSzervModel.getConfirmColIndex());
        if (igSzervTable.isEditing())
           {
           igSzervTable.getCellEditor().cancelCellEditing();
           }
        igSzervTable.requestFocus();
        }

    /**
     * Works like jovahagy, but flips "elutasitas" through the model's refuse column.
     */
    public void elutasit()
        {
        Boolean tf = (Boolean) igSzervModel.getValueAt(getCurrentRow(),
                                                       "elutasitas");
        igSzervModel.setValueAt(new Boolean(!tf.booleanValue()),
                                getCurrentRow(),
                                igSzervModel.getRefuseColIndex());
        if (igSzervTable.isEditing())
           {
           igSzervTable.getCellEditor().cancelCellEditing();
           }
        igSzervTable.requestFocus();
        }

    /**
     * After a yes/no prompt, every row is checked. If a row has both flags set, only the approval
     * call is made because of the else-if. Each call also sends the row's stored "modosito" and
     * "modositas_ido" along with the current user.
     */
    public void rogzit()
        {
        if (JdvMessage.yesNo(this, "R\u00f6gz\u00edti a j\u00f3v\u00e1hagy\u00e1sokat \u00e9s elutas\u00edt\u00e1sokat?"))
           {
           KAA05_06Bf igSzervClient = new KAA05_06BfClient();
           String msg = null;
           for (int i = 0; i < igSzervModel.getRowCount(); i++)
               {
               // A failure is handled inside the loop, so later rows are still sent. It also sets
               // msg back to null. For example, if row 1 succeeds and row 3 fails, no success
               // message is shown.
               try
                   {
                    if ( ((Boolean)igSzervModel.getValueAt(i, "jovahagyas")).booleanValue() )
                       {
                      igSzervClient.jovahagyas((JdvNumber) igSzervModel.getValueAt(i, "id"),
                                               (JdvDate) igSzervModel.getValueAt(i, "erv_kezd_datum"),
                                               (Boolean) igSzervModel.getValueAt(i, "jovahagyva_boo"),
                                               (JdvNumber) igSzervModel.getValueAt(i, "modosito"),
                                               (JdvDateTime) igSzervModel.getValueAt(i, "modositas_ido"),
                                               aktualisFelhasznalo,
                                               (JdvNumber) igSzervModel.getValueAt(i, "prt_id"));
                     msg = "Az eddigi j\u00f3v\u00e1hagy\u00e1sok/elutas\u00edt\u00e1sok r\u00f6gz\u00edt\u00e9se megt\u00f6rt\u00e9nt.";
                    }
                    else if ( ((Boolean)igSzervModel.getValueAt(i, "elutasitas")).booleanValue() )
                    {
                    igSzervClient.elutasitas((JdvNumber) igSzervModel.getValueAt(i, "id"),
                                            (JdvDate) igSzervModel.getValueAt(i, "erv_kezd_datum"),
                                            (Boolean) igSzervModel.getValueAt(i, "jovahagyva_boo"),
                                            (JdvNumber) igSzervModel.getValueAt(i, "modosito"),
                                            (JdvDateTime) igSzervModel.getValueAt(i, "modositas_ido"),
                                            aktualisFelhasznalo,
                                            (JdvNumber) igSzervModel.getValueAt(i, "prt_id"));
                    msg = "Az eddigi j\u00f3v\u00e1hagy\u00e1sok/elutas\u00edt\u00e1sok r\u00f6gz\u00edt\u00e9se megt\u00f6rt\u00e9nt.";
                    }
               }
               catch (Exception ex) {
                   msg = null;
                   // A JdvBfOptimisticLockingException gets its own message; any other exception
                   // is shown with its toString text.
                   if (ex instanceof JdvBfOptimisticLockingException) {
                      JdvMessage.errorMsg(this, "M\u00e1r t\u00f6r\u00f6lt\u00e9k vagy m\u00f3dos\u00edtott\u00e1k a rekordot!");
                   }
                else {
                   JdvMessage.errorMsg(this, "Hiba a j\u00f3v\u00e1hagy\u00e1s sor\u00e1n!" + ex.toString());
                }
               }
          }
            if (msg != null) {
                JdvMessage.infoMsg(this, msg);
            }
        // Reloading runs the query again, which drops the rows that were handled and resets the
        // flags. It happens only when the user said yes.
        igSzervModel.loadHits();
        }
        igSzervTable.requestFocus();
    }

    /**
     * Opens the child frame by class name in view-only mode.
     */
    public void reszletesAdatok() {
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06_1");
        j.setOperation(JdvFrame.OPERATION_VIEW);
        j.setVisible(true);
        igSzervTable.requestFocus();
    }
    public void mindenSor() {
        // The cast only works if createChildFrame returns a KAA05_06 for this class name. It tells
        // the child frame which frame called it.
        JdvFrame j = createChildFrame("pelrerio.ta2.kodtar.client.KAA05_06");
        ((KAA05_06)j).setCalledFrom("IRF08_01_1_06");
        j.setVisible(true);
        igSzervTable.requestFocus();
    }

    /**
     * JTable returns -1 when no row is selected.
     */
    public int getCurrentRow()
       {
       return igSzervTable.getSelectedRow();
       }


    /**
     * Only skips adjusting events; selection changes need no other handling here.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
            return;
    }

    /**
     * Returns true at once when no row has either flag set. Otherwise it returns the user's answer
     * to the exit prompt. For example, with three rows where only row 2 is marked for rejection,
     * the loop stops at i=1 and the prompt is shown.
     */
    public boolean closeFrameAccepting()
        {
         boolean changed = false;

         for (int i=0; i<igSzervModel.getRowCount(); i++)
            {
             changed = ((Boolean) igSzervModel.getValueAt(i, "elutasitas")).booleanValue() ||
                     ((Boolean) igSzervModel.getValueAt(i, "jovahagyas")).booleanValue();
             if (changed)
                break;
            }

         if (changed)
         {
              return JdvMessage.noYes(this,
                "Nem r\u00f6gz\u00edtette a j\u00f3v\u00e1hagy\u00e1s eredm\u00e9ny\u00e9t.\r\nVal\u00f3ban ki szeretne l\u00e9pni?");
         }
        else
         {
          return true;
         }

        }
}

/*
 * Shows a window listing errors as a single "Hiba megnevezése" column, loaded through a query
 * table model from SQL supplied by the caller. A caller sets the query with setHibaSql and then
 * calls startHibaLoad; the model reports back through hitsLoaded, which either shows a message for
 * an empty result or enables and focuses the table. The frame registers itself as the model's
 * listener, so load results always return to this instance.
 */
package pelrerio.ta2.monitorozas.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import javax.swing.JTable;

import org.apache.log4j.Category;

public class OP03_1_0 extends JdvFrame implements JdvQueryListener
{
    /** Logging. */
    private static final Category log = Category.getInstance(OP03_1_0.class);

    /**
     * The model exists before the constructor body runs, so createHibaModel can configure it and
     * initComponents can bind it to the table.
     */
    private JdvQueryTableModel hibaModel  = new JdvQueryTableModel(new JdvQueryClient());
    private String hibaSql;

    private JdvPanel buttonPanel;
    private JdvScrollPane hibaScrollPane;
    private JdvStatusBarPanel statusBarPanel;
    private JdvPanel foPanel;
    private JdvButtonVissza visszaButton;
    private JdvTable hibaTable;
    private JdvLabel jdvLabel1;

    
    /**
     *  Constructor for the OP03_1_0 object
     */
    public OP03_1_0()
    {
        // Order matters: the model's columns are set up before the table is given the model, and
        // afterInitComponents needs the table and status bar created by initComponents.
        createHibaModel();
        initComponents();
        afterInitComponents();
    }


    private void initComponents()
    {
        foPanel = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        hibaScrollPane = new JdvScrollPane();
        hibaTable = new JdvTable();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("BM adatsor hibái");
        setName("OP03_1_0");
        // With a null layout, every child needs the explicit setBounds calls below to be visible.
        foPanel.setLayout(null);

        jdvLabel1.setText("BM adatsor hibái");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        foPanel.add(jdvLabel1);
        jdvLabel1.setBounds(340, 70, 118, 20);

        hibaTable.setModel(hibaModel);
        hibaTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        hibaScrollPane.setViewportView(hibaTable);

        foPanel.add(hibaScrollPane);
        hibaScrollPane.setBounds(10, 120, 770, 250);

        buttonPanel.add(visszaButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(10, 470, 770, 50);

        getContentPane().add(foPanel, BorderLayout.CENTER);
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        pack();

        // center the 800x600 window on the screen
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Setting the size after pack overrides the packed size with a fixed 800x600 window.
        setSize(new Dimension(800, 600));
        // For example, on a 1920x1080 screen the window is placed at (560, 240).
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    private void afterInitComponents()
    {
        // Reads ls[0], so the frame must already have at least one key listener; that first
        // listener is shared with the table so key handling still works when the table has focus.
        KeyListener ls[] = (KeyListener[]) getListeners((Class) KeyListener.class);
        hibaTable.addKeyListener(ls[0]);
        statusBarPanel.setFrame(this.getName());
        statusBarPanel.registerJTable(hibaTable);
        hibaTable.setRowHeight(24);
        // The table stays disabled until hitsLoaded finds at least one row.
        hibaTable.setEnabled(false);
    }


    /**
     *  Lekerdezi a naplohibakat.
     */
    public void startHibaLoad()
    {
        hibaModel.setSql(getHibaSql());
        // Disabled again on each reload so a previous result cannot be used while the new one
        // loads.
        hibaTable.setEnabled(false);
        hibaModel.loadHits();
    }


    // ------------------------- public methods ----------------------------------------------------

    @Override
    public void hitsLoaded(JdvQueryEvent e)
    {
        JdvMessage.clearMessage();
        
        // Reacts only to events from hibaModel; events from any other source are ignored apart
        // from clearing the message.
        if ((JdvQueryTableModel) e.getSource() == hibaModel)
        {
            if (hibaModel.getRowCount() == 0)
            {
                JdvMessage.errorMsg(this, "Nincsenek hibák!");    
            }
            else
            {
                hibaTable.setEnabled(true);
                hibaTable.requestFocus();
            }
        }
    }


    /**
     *  Sets the hibaSql attribute of the OP03_1_0 object
     *
     * @param  hibaSql The new hibaSql value
     */
    public void setHibaSql(String hibaSql)
    {
        this.hibaSql = hibaSql;
    }

    /**
     *  Gets the hibaSql attribute of the OP03_1_0 object
     *
     * @return    The hibaSql value
     */
    public String getHibaSql()
    {
        return hibaSql;
    }



    // ------------------ private methods ----------------------------------------------------------

    private void createHibaModel()
    {
        hibaModel.setInternalColumnNames(new String[]{"NEV"});
        hibaModel.setColumnCount(1);

        hibaModel.addColumnName("Hiba megnevezése");
        hibaModel.setAllColumnClasses(Object.class);

        // Loads at most 100 rows, delivered in pages of 50.
        hibaModel.setMaxRows(100);
        hibaModel.setPageSize(50);
        hibaModel.addQueryListener(this);
    }

    /**
     *  Visszaadja az adott sorban az adott oszlopban levo modell szoveget
     *
     * @return               The TextFromBm value
     */
    private String getTextFromBm(int rowIndex, String columnName)
    {
        // A null cell yields an empty string; other values are converted with toString and
        // upper-cased.
        if (hibaModel.getValueAt(rowIndex, columnName) == null)
        {
            return "";
        }
        else
        {
            return hibaModel.getValueAt(rowIndex, columnName).toString().toUpperCase();
        }
    }


    /**
     *  Gets the bmkId attribute of the OP03_1_0 object
     *
     * @return    The bmkId value
     */
    public String getBmkId()
    {
        // Uses the lowest selected row index; with no selection the selection model reports -1.
        return getTextFromBm(hibaTable.getSelectionModel().getMinSelectionIndex(), "ID");
    }
}

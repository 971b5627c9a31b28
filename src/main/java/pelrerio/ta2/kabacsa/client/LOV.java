/*
 * Modal search dialog that lets the user pick one row by name prefix and returns its name and id.
 * The caller supplies an SQL prefix and an ordering with setSQL, and optionally a label with
 * setLabel. Keres appends the escaped search text plus "%' " and the ordering, then loads
 * asynchronously. hitsLoaded re-enables the controls, and a row selection enables Rendben.
 * Confirming stores megnevezes and id from the selected row, sets modalResult to 1 and closes.
 * After the dialog returns, the caller reads getModalResult, getResult and getResultId.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class LOV
    extends JdvDialog implements JdvQueryListener, ListSelectionListener
{

	 private static final Category log = Category.getInstance(LOV.class);
	
    /**
     * Internal columns are megnevezes and id; only the first is displayed, and id is read back by
     * name.
     */
    private JdvQueryTableModel lovModel = new JdvQueryTableModel(new
        JdvQueryClient());
    /**
     * 0 until a row is confirmed with Rendben, then 1; closing any other way leaves it 0.
     */
    private int modalResult = 0;
    private String result = null;
    private JdvNumber resultId = null;
    /**
     * Both stay empty until setSQL is called, so a search before that produces only the search
     * text and "%' ".
     */
    private String select = "";
    private String orderby = "";

    public LOV()
    {
        // Uses a fresh, unshown Frame as owner and makes the dialog modal.
        this(new Frame(),true);
    }
    
    public LOV(Frame parent, boolean modal)
    {
        super(parent, modal);
        // The model's columns are configured before initComponents attaches the model to the
        // table.
        createModel();
        initComponents();

        // Single selection makes getMinSelectionIndex in jdvButtonRendbenActionPerformed the only
        // selected row.
        lovTable.getSelectionModel().setSelectionMode(ListSelectionModel.
            SINGLE_SELECTION);
        lovTable.getSelectionModel().addListSelectionListener(this);
        jdvButtonHelp.setTopic("LOV");
        jdvScrollPane1.setViewportView(lovTable);
    }

    private void initComponents()
    {
        panel2 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        cimkeLabel = new JdvLabel();
        feltetelTextField = new JdvTextField();
        jdvPanel1 = new JdvPanel();
        jdvButtonRendben = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        keresButton = new JdvButton();
        jdvScrollPane1 = new JdvScrollPane();
        lovTable = new JdvTable();

        setTitle("Keresés");
        setName("__NAME__");
        panel2.setLayout(null);

        panel2.setBorder(new BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(700, 450));
        jdvLabel1.setText("Kérem, válassza ki a megfelelőt!");
        jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        jdvLabel1.setHorizontalTextPosition(SwingConstants.CENTER);

        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(100, 20, 230, 20);

        cimkeLabel.setText("aaa");
        panel2.add(cimkeLabel);
        cimkeLabel.setBounds(40, 60, 100, 20);

        feltetelTextField.setPreferredSize(new Dimension(300, 24));
        feltetelTextField.setMaxNrOfChars(14);
        feltetelTextField.setUpperCase(true);
        feltetelTextField.setMinimumSize(new Dimension(300, 24));
        panel2.add(feltetelTextField);
        feltetelTextField.setBounds(40, 90, 350, 24);

        jdvButtonRendben.setMnemonic('R');
        jdvButtonRendben.setText("Rendben");
        jdvButtonRendben.setPreferredSize(new Dimension(80, 25));
        // Starts disabled; valueChanged enables it once a row is selected.
        jdvButtonRendben.setEnabled(false);
        jdvButtonRendben.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jdvButtonRendbenActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonRendben);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(30, 360, 370, 30);

        keresButton.setMnemonic('K');
        keresButton.setText("Keres");
        keresButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                keresButtonActionPerformed(evt);
            }
        });

        panel2.add(keresButton);
        keresButton.setBounds(330, 60, 60, 25);

        lovTable.setModel(lovModel);
        jdvScrollPane1.setViewportView(lovTable);

        panel2.add(jdvScrollPane1);
        jdvScrollPane1.setBounds(40, 130, 350, 220);

        getContentPane().add(panel2, BorderLayout.CENTER);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().
            getScreenSize();
        // The fixed 429x438 size replaces the packed size and is centred, e.g. at (745, 321) on a
        // 1920x1080 screen.
        setSize(new java.awt.Dimension(429, 438));
        setLocation( (screenSize.width - 429) / 2, (screenSize.height - 438) / 2);
    }

    private void keresButtonActionPerformed(ActionEvent evt)
    {
        updateModel();
    }

    private void jdvButtonRendbenActionPerformed(ActionEvent evt)
    {
        ListSelectionModel lsm = lovTable.getSelectionModel();

        if (!lsm.isSelectionEmpty())
        {
            int selectedRow = lsm.getMinSelectionIndex();

            // Values are fetched by internal column name, so id is available even though only
            // megnevezes is shown.
            result = lovModel.getValueAt(selectedRow, "megnevezes").toString();
            resultId = (JdvNumber) lovModel.getValueAt(selectedRow, "id");
            modalResult = 1;
            closeDialog();
        }
        else
            JdvMessage.errorMsg(this, "Kötelező kiválasztani egy sort!");

    }

    public void createModel()
    {

        String[] ic =
            {
            "megnevezes", "id"};
        lovModel.setInternalColumnNames(ic);

        // Limits the visible columns to the first internal name, megnevezes.
        lovModel.setColumnCount(1);

        lovModel.addColumnName("Megnevezés");
        lovModel.setAllColumnClasses(Object.class);

        lovModel.setMaxRows(200);
        lovModel.setPageSize(100);
        lovModel.addQueryListener(this);

    }

    /**
     * The select prefix must end inside an open LIKE literal: with select "... like '", text "AB"
     * and order "order by 1", the SQL becomes "... like 'AB%' order by 1".
     */
    public void updateModel()
    {
        // The progress message stays up until hitsLoaded clears it.
        JdvMessage.showMessage(this, "Keresés folyamatban");
        // quotes are doubled so the search text stays inside the SQL literal
        lovModel.setSql(select + feltetelTextField.getText().replace("'", "''") + "%' " + orderby);
        // Table and buttons are locked while loading. hitsLoaded unlocks the table and Keres only,
        // so Rendben waits for a new selection.
        lovTable.setEnabled(false);
        keresButton.setEnabled(false);
        jdvButtonRendben.setEnabled(false);
        lovModel.loadHits();
    }

    public int getModalResult()
    {
        return modalResult;
    }

    public String getResult()
    {
        return result;
    }

    public JdvNumber getResultId()
    {
        return resultId;
    }

    /**
     * Must be called before searching; sql is the prefix that updateModel extends with the search
     * text.
     */
    public void setSQL(String sql, String order)
    {
        select = sql;
        orderby = order;
    }

    public void setLabel(String label)
    {
        cimkeLabel.setText(label);
    }

    /**
     * Runs after each search load and shows an error when the result is empty.
     */
    public void hitsLoaded(JdvQueryEvent e)
    {
        JdvMessage.clearMessage();
        lovTable.setEnabled(true);
        keresButton.setEnabled(true);

        if (lovTable.getRowCount() == 0)
        {
            JdvMessage.errorMsg(this, "Nincs találat!");
        }
    }

    public void valueChanged(ListSelectionEvent listSelectionEvent)
    {
        if (listSelectionEvent.getValueIsAdjusting())
            return;

            ListSelectionModel lsm = (ListSelectionModel) listSelectionEvent.
                getSource();
        // Keeps Rendben enabled exactly while a row is selected.
        if (lsm.isSelectionEmpty())
            jdvButtonRendben.setEnabled(false);
        else
            jdvButtonRendben.setEnabled(true);
    }

    // Variables declaration
    private JdvTextField feltetelTextField;
    private JdvPanel jdvPanel1;
    private JdvLabel cimkeLabel;
    private JdvButton jdvButtonRendben;
    private JdvTable lovTable;
    private JdvButton keresButton;
    private JdvButtonVissza jdvButtonVissza;
    private JdvPanel panel2;
    private JdvScrollPane jdvScrollPane1;
    private JdvButtonHelp jdvButtonHelp;
    private JdvLabel jdvLabel1;
    // End of variables declaration
}

/*
 * Selection dialog listing the rows of IktatandokTableModel and returning the bik_id of the chosen
 * row. start(), or a caller's setValues(), disables the table and starts loadHits. hitsLoaded then
 * enables and focuses the table, or shows message 1001 when nothing came back. Pressing Választ
 * stores the selected id and presses the back button, and the caller then reads the id with
 * getValasz().
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import org.apache.log4j.Category;

public class IktatandokGridDialog extends KrtMenuModulDialog implements JdvQueryListener, ActionListener {

    static private Category log = Category.getInstance(IktatandokGridDialog.class);
    private IktatandokTableModel model = new IktatandokTableModel();

    /**
     * Selected bik_id. It stays null until Választ is pressed and is reset to null every time the
     * dialog is shown.
     */
    private JdvNumber id;

    public IktatandokGridDialog() {
        // Registered before the table is built so that hitsLoaded receives this model's load
        // results.
        model.addQueryListener(this);

        initComponents();
        // Widths for the six visible columns, indexes 0 to 5. The bik_id column is not displayed
        // and gets none.
        table.getColumnModel().getColumn(0).setPreferredWidth(85);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(50);
        table.getColumnModel().getColumn(3).setPreferredWidth(75);
        table.getColumnModel().getColumn(4).setPreferredWidth(120);
        table.getColumnModel().getColumn(5).setPreferredWidth(90);
        // The table gets the first KeyListener already registered on the dialog, so its key events
        // reach the same handler. At least one such listener must exist, otherwise ls[0] fails.
        KeyListener []ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);

    }

  // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
  //GEN-BEGIN:initComponents
  private void initComponents() {
    panel = new JdvPanel();
    gombPanel = new JdvPanel();
    buttonValaszt = new JdvButton();
    buttonVissza = new JdvButtonVissza();
    buttonHelp = new JdvButtonHelp();
    kozepPanel = new JdvPanel();
    gridPanel = new JdvScrollPane();
    table = new JdvTable();
    alsoPanel = new JdvPanel();
    felsoPanel = new JdvPanel();

    setTitle("Befejezetlen iktatások");
    setName("IktatandokGridDialog");
    panel.setLayout(new BorderLayout());

    buttonValaszt.addActionListener(this);
    buttonValaszt.setMnemonic('l');
    buttonValaszt.setText("Választ");
    buttonValaszt.setPreferredSize(new Dimension(80, 25));
    gombPanel.add(buttonValaszt);

    gombPanel.add(buttonVissza);

    gombPanel.add(buttonHelp);

    panel.add(gombPanel, BorderLayout.SOUTH);

    kozepPanel.setLayout(new BorderLayout());

    table.setModel(model);
    gridPanel.setViewportView(table);

    kozepPanel.add(gridPanel, BorderLayout.CENTER);
    
    kozepPanel.add(alsoPanel, BorderLayout.SOUTH);
    kozepPanel.add(felsoPanel, BorderLayout.NORTH);

    panel.add(kozepPanel, BorderLayout.CENTER);

    getContentPane().add(panel, BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres a 500 x 300 window. On a 1920 x 1080 screen it lands at (710, 390).
    setBounds((screenSize.width-500)/2, (screenSize.height-300)/2, 500, 300);
  }
  //GEN-END:initComponents

    // </editor-fold>


    public void setValues() {
        startLoad();
    }

    public void start() {
        // Opened from the menu nothing else loads the list (BSZJ_11 calls setValues before showing it).
        setValues();
        super.start();
    }

    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();

        if(actionCommand.equals(buttonValaszt.getActionCommand())) {
            // Reads the bik_id column of the selected row, then presses the back button
            // programmatically.
            id = (JdvNumber) getMezo("bik_id");
            buttonVissza.doClick();
        }
    }

    private void startLoad() {
        // The table stays disabled until hitsLoaded reports the result.
        table.setEnabled(false);
        model.loadHits();
    }

    public void hitsLoaded(JdvQueryEvent e) {
        // Only events from this dialog's own model are handled.
        if(e.getSource() == model) {
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }

    /**
     * Null if the dialog was closed without choosing a row.
     */
    public JdvNumber getValasz() {
        return id;
    }


    // <editor-fold defaultstate="collapsed" desc=" Generated Fields ">
//GEN-BEGIN:variables
private JdvPanel alsoPanel;
private JdvButtonHelp buttonHelp;
private JdvButton buttonValaszt;
private JdvButtonVissza buttonVissza;
private JdvPanel felsoPanel;
private JdvPanel gombPanel;
private JdvScrollPane gridPanel;
private JdvPanel kozepPanel;
private JdvPanel panel;
private JdvTable table;
//GEN-END:variables
    // </editor-fold>


    public JdvPanel getGombPanel() {
        return gombPanel;
    }

    public JdvPanel getFelsoPanel() {
        return felsoPanel;
    }

    public JdvPanel getAlsoPanel() {
        return alsoPanel;
    }

    /**
     * Looks up a column by its internal name, such as bik_id, in the currently selected table row.
     */
    public Object getMezo(String oszlop) {
        Object o = model.getValueAt(table.getSelectedRow(), oszlop);

        if(o != null)
            return o;
        return null;
    }

    public void setVisible(boolean b) {
        // Clearing on show stops a previous choice from being returned again.
        if(b)
            id = null;

        super.setVisible(b);
    }

}

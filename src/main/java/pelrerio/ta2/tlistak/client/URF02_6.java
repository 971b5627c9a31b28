/*
 * Shows a monitoring screen that lists authorization users in a nine-column table, filtered by
 * registration validity through three radio buttons. The constructor configures the query model,
 * then builds the components, then sets the column widths and passes the frame's key listener to
 * the table. The screen switches between two modes: "Frissít" builds SQL from the selected radio
 * button, starts loading and locks the filter, while "Keresési feltétel" clears the table and
 * unlocks the filter. The model calls back hitsLoaded, registered in createModel, when loading
 * ends, and it either reports error 1001 for no rows or enables the table.
 */
package pelrerio.ta2.tlistak.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JTable;

import org.apache.log4j.Category;

public class URF02_6 extends KrtMenuModulFrame implements JdvQueryListener, ActionListener {
    private static final Category log = Category.getInstance(URF02_6.class);
    /**
     * Created at field initialization so createModel can configure it before initComponents binds
     * it to the table; hitsLoaded compares event sources against this same instance.
     */
    private JdvQueryTableModel model = new JdvQueryTableModel(new JdvQueryClient());
    /**
     * Must agree with the nine internal names, the nine headers, the nine columns selected in
     * getSelect and the column indexes 0 to 8 set in the constructor.
     */
    private static final int MODEL_COLUMN_COUNT = 9;    
    private JdvPanel alsoPanel;
    private ButtonGroup buttonGroup1;
    private JdvButtonHelp buttonHelp;
    private JdvButtonVissza buttonVissza;
    private JdvLabel dummyLabel1;
    private JdvLabel dummyLabel2;
    private JdvRadioButton ervenyesRadioButton;
    private JdvRadioButton ervenytelenRadioButton;
    private JdvPanel felsoPanel;
    private JdvButton frissitButton;
    private JdvPanel gombPanel;    
    private JdvScrollPane gridPanel;
    private JdvButton keresButton;
    private JdvPanel kozepPanel;
    private JdvRadioButton osszRadioButton;
    private JdvPanel panel;
    private JdvStatusBarPanel statusBar;
    private JdvTable table;

    public URF02_6() {
        // createModel must run first so the table gets an already configured nine-column model in
        // initComponents; the width calls below need the table that initComponents creates.
        createModel();      
        initComponents();
        // The widths total 1400 pixels (140+240+160+150+180+120+100+190+120), wider than the
        // 770-pixel grid, so with auto-resize off the table scrolls horizontally.
        table.getColumnModel().getColumn(0).setPreferredWidth(140);
        table.getColumnModel().getColumn(1).setPreferredWidth(240);
        table.getColumnModel().getColumn(2).setPreferredWidth(160);
        table.getColumnModel().getColumn(3).setPreferredWidth(150);
        table.getColumnModel().getColumn(4).setPreferredWidth(180);
        table.getColumnModel().getColumn(5).setPreferredWidth(120);
        table.getColumnModel().getColumn(6).setPreferredWidth(100);
        table.getColumnModel().getColumn(7).setPreferredWidth(190);
        table.getColumnModel().getColumn(8).setPreferredWidth(120);
        // Takes the first KeyListener registered on the frame so that keys pressed while the table
        // has focus reach it as well; the array must not be empty at this point.
        KeyListener[] ls = getListeners(KeyListener.class);
        table.addKeyListener(ls[0]);
        statusBar.registerJTable(table);
    }

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        statusBar = new JdvStatusBarPanel();
        panel = new JdvPanel();
        gombPanel = new JdvPanel();
        keresButton = new JdvButton();
        frissitButton = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        buttonHelp = new JdvButtonHelp();
        kozepPanel = new JdvPanel();
        gridPanel = new JdvScrollPane();
        table = new JdvTable();
        alsoPanel = new JdvPanel();
        dummyLabel2 = new JdvLabel();
        felsoPanel = new JdvPanel();
        dummyLabel1 = new JdvLabel();
        ervenyesRadioButton = new JdvRadioButton();
        ervenytelenRadioButton = new JdvRadioButton();
        osszRadioButton = new JdvRadioButton();

        setTitle("Autorizációs hozzáférési joggal rendelkező felhasználók monitorozása");
        setName("URF02_6");
         // On opening, nyito resets the filter and leaves only the refresh action available.
         addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
               nyito(evt);
            }
         });

        statusBar.setFrame("URF02_6");
        statusBar.setName("statusBar");
        getContentPane().add(statusBar, "South");

        panel.setLayout(new BorderLayout());

        keresButton.setText("Keresési feltétel");
        keresButton.setPreferredSize(new Dimension(135, 25));
        keresButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keresButtonActionPerformed(evt);
            }
        });

        gombPanel.add(keresButton);

        frissitButton.setText("Frissít");
        frissitButton.setPreferredSize(new Dimension(100, 25));
        frissitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                frissitButtonActionPerformed(evt);
            }
        });

        gombPanel.add(frissitButton);
        gombPanel.add(buttonVissza);
        gombPanel.add(buttonHelp);
        panel.add(gombPanel, "South");

        // With a null layout every child is placed by setBounds: the filter panel fills y 0 to
        // 120, the grid y 120 to 460, and the bottom spacer starts at y 465.
        kozepPanel.setLayout(null);
        gridPanel.setPreferredSize(new Dimension(770, 403));
        table.setModel(model);
        // Auto-resize off keeps the preferred column widths from the constructor instead of
        // squeezing them into the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        gridPanel.setViewportView(table);
        kozepPanel.add(gridPanel);
        gridPanel.setBounds(0, 120, 770, 340);

        dummyLabel2.setText(" ");
        alsoPanel.add(dummyLabel2);
        kozepPanel.add(alsoPanel);
        alsoPanel.setBounds(0, 465, 1003, 29);

        felsoPanel.setLayout(null);
        dummyLabel1.setText("Keresési feltétel");
        dummyLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        felsoPanel.add(dummyLabel1);
        dummyLabel1.setBounds(330, 5, 140, 19);

        // All three radio buttons share one group, so exactly one is selected and getSelect always
        // finds a selection; the valid-registration option is the default.
        buttonGroup1.add(ervenyesRadioButton);
        ervenyesRadioButton.setSelected(true);
        ervenyesRadioButton.setText("Érvényes regisztrációval rendelkező felhasználók");
        felsoPanel.add(ervenyesRadioButton);
        ervenyesRadioButton.setBounds(230, 30, 390, 27);

        buttonGroup1.add(ervenytelenRadioButton);
        ervenytelenRadioButton.setText("Érvénytelen regisztrációval rendelkező felhasználók");
        felsoPanel.add(ervenytelenRadioButton);
        ervenytelenRadioButton.setBounds(230, 60, 410, 27);

        buttonGroup1.add(osszRadioButton);
        osszRadioButton.setText("Valamennyi autorizációs felhasználó");
        felsoPanel.add(osszRadioButton);
        osszRadioButton.setBounds(230, 90, 300, 27);

        kozepPanel.add(felsoPanel);
        felsoPanel.setBounds(0, 0, 1003, 120);

        panel.add(kozepPanel, "Center");

        getContentPane().add(panel, "Center");
    }    

    private void nyito(WindowEvent evt) {
        // Reselects the default filter and disables the search-condition button, because there is
        // nothing to reset before the first load.
        ervenyesRadioButton.setSelected(true);
        keresButton.setEnabled(false);
    }

    private void frissitButtonActionPerformed(ActionEvent evt) {
        // The message is cleared in hitsLoaded when the load completes.
        JdvMessage.showMessage(this, "Lekérdezés folyamatban");
        startLoad();
        // startLoad disables keresButton, and this line runs after it, so the button ends up
        // enabled and the user can return to filter mode.
        keresButton.setEnabled(true);
        frissitButton.setEnabled(false);
        // The radio buttons stay locked while results are shown, so the filter cannot change
        // without going back through keresButtonActionPerformed.
        ervenyesRadioButton.setEnabled(false);
        ervenytelenRadioButton.setEnabled(false);
        osszRadioButton.setEnabled(false);
    }

    private void keresButtonActionPerformed(ActionEvent evt) {
        // Reverses the refresh state: it empties the model and disables the table until the next
        // load, and it re-enables the filter choices.
        keresButton.setEnabled(false);
        frissitButton.setEnabled(true);
        model.clear();
        table.setEnabled(false);
        ervenyesRadioButton.setEnabled(true);
        ervenytelenRadioButton.setEnabled(true);
        osszRadioButton.setEnabled(true);
    }

    private void createModel() {
        // The nine internal names, the count and the nine headers below must stay the same length;
        // the headers follow the order of the nine columns in getSelect, from fel.tipus to
        // email_nev.
        model.setInternalColumnNames(new String[]{"egy", "ketto", "harom", "negy", "ot", "hat", "het", "nyolc", "kilenc"});
        model.setColumnCount(MODEL_COLUMN_COUNT);
        model.addColumnName("Felhasználó típus");
        model.addColumnName("Szervezet");
        model.addColumnName("Autorizációs felhasználó");
        model.addColumnName("Regisztrálás dátuma");
        model.addColumnName("Kiutalt lekérdezések száma");
        model.addColumnName("Beosztás");
        model.addColumnName("Login név");
        model.addColumnName("Lakcím/Székhelycím");
        model.addColumnName("E-mail cím");
        model.setAllColumnClasses(Object.class);    
        // With a 150-row limit and a page size of 50, the result spans at most three pages' worth
        // of rows.
        model.setMaxRows(150);
        model.setPageSize(50);
        // Registers this frame so the model calls hitsLoaded when rows arrive.
        model.addQueryListener(this);
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        if (command.equals("")) {
        }
    }
    
    /**
     * Builds Oracle SQL for approved users of type '2' joined to their organization and
     * application registration, with the address (type '01') and e-mail (type '03') joined as
     * optional.
     */
    private String getSelect(){
        StringBuffer buff = new StringBuffer(1000);
        String select_1 = "";
        
        buff.append("select fel.tipus,szerv.megnevezes szerv_nev");
        buff.append(" ,fel.vezetek_neve||' '||fel.uto_neve as nev"); //név
        buff.append(" ,felalk.regiszt_datum,felalk.maximum_lekeres_szam");
        buff.append(" ,fel.beosztas,fel.usernev, cim.megnevezes cim_nev");
        buff.append(" ,em.megnevezes email_nev");
        buff.append(" from krt_felhasznalok fel,krt_cimek cim");
        buff.append(" , krt_cimek em,krt_szervezetek szerv");
        buff.append(" ,KRT_FELHASZNALO_ALKALMAZASOK felalk");
        buff.append(" where");
        // The (+) marks make these outer joins, so a user with no address or e-mail row still
        // appears, with nulls in those columns.
        buff.append(" (fel.id = cim.fel_id(+) and cim.tipus(+) = '01' )");
        buff.append(" and (fel.id = em.fel_id(+)  and em.tipus(+) = '03')");
        buff.append(" and fel.tipus = '2'");
        buff.append(" and fel.jovahagyva_boo = 'I'");
        buff.append(" and fel.prt_id = szerv.id");
        buff.append(" and fel.id = felalk.fel_id");
        // A valid registration has an end date today or later, or no end date at all; an invalid
        // one has an end date in the past; the "all" option adds no condition.
        if(ervenyesRadioButton.isSelected()){
            select_1 = " and (fel.erv_vege_datum >= sysdate or fel.erv_vege_datum is null)";
            buff.append(select_1);
        }else if(ervenytelenRadioButton.isSelected()){
            select_1 = " and (fel.erv_vege_datum < sysdate)";
            buff.append(select_1);
        }else if(osszRadioButton.isSelected()){
            //selectösszes változtatás nélkül
        }
        // Orders by the nev alias, which is the surname and given name joined with a space.
        buff.append(" order by nev");
        return buff.toString();
    }
    
    private void startLoad() {
        // The SQL is rebuilt on every load, so it reflects the radio button selected at click
        // time.
        model.setSql(getSelect());
        table.setEnabled(false);
        model.loadHits();
        keresButton.setEnabled(false);
    }

    public void hitsLoaded(JdvQueryEvent e) {
        JdvMessage.clearMessage();
        // Only events from this screen's own model are handled; an empty result shows error 1001
        // and leaves the table disabled.
        if (((JdvQueryTableModel) e.getSource()) == model) {
            if (model.getRowCount() == 0) {
                JdvMessage.errorMsg(this, 1001);
            } else {
                table.setEnabled(true);
                table.requestFocus();
            }
        }
    }   
}

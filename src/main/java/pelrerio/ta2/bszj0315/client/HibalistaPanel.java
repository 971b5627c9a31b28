/*
 * Panel that shows an item's status, modification time and modifier in read-only fields above a
 * table of errors backed by HibakTableModel. Each constructor stores the calling frame and an
 * optional column-set key, then myInitComponents builds the model, the widgets and the column
 * widths. setValues takes the error location and row id from the frame and starts a load with the
 * table disabled. hitsLoaded re-enables the table when rows arrive, and clear empties the fields
 * and the model.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.ta2.hiba.client.HibaHelyProvider;
import pelrerio.ta2.hiba.client.HibakTableModel;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyListener;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class HibalistaPanel extends JdvPanel implements JdvQueryListener {
    private TajSzamClient tajSzam = new TajSzamClient();
    /**
     * Frame that created the panel. The no-argument constructor leaves it null, so setValues loads
     * nothing and no key listener is forwarded.
     */
    private JdvFrame hivoFrame;
    private JdvTable table;
    private HibakTableModel model;
    /**
     * Column-set key passed to HibakTableModel. Null, or any value other than
     * KOD_NEV_KATEGORIA_SULYOSSAG, gives the two-column width layout below.
     */
    private String oszlopok;

	private JdvLabel statuszLabel;
	private JdvLabel modositasDatumLabel;
	private JdvLabel hibaListaLabel;
	private JdvDatePanel modositasDatePanel;
	private JdvConstField statuszConstField;
	private JdvLabel modositoLabel;
	private JdvConstField modositoConstField;
	private JdvScrollPane gridPanel;
    /** Creates new form HibalistaPanel */
    public HibalistaPanel() {
        super();
        hivoFrame = null;
        oszlopok = null;
        myInitComponents();
    }

    public HibalistaPanel(JdvFrame f) {
        super();
        hivoFrame = f;
        oszlopok = null;
        myInitComponents();
    }

    public HibalistaPanel(JdvFrame f, String oszlopok) {
        super();
        this.hivoFrame = f;
        this.oszlopok = oszlopok;
        myInitComponents();
    }

    private void myInitComponents() {
        model= new HibakTableModel(oszlopok);
        model.addQueryListener(this);
        table = new JdvTable();
        table.setModel(model);

        // Must run before setViewportView, because gridPanel is only created inside
        // initComponents.
        initComponents();

        gridPanel.setViewportView(table);

        // The four-column key gets widths 100+400+150+150 = 800 pixels; otherwise two columns get
        // 100+700 = 800. The model must provide at least that many columns.
        if (oszlopok != null &&
            HibakTableModel.KOD_NEV_KATEGORIA_SULYOSSAG.equals(oszlopok)) {
            table.getColumnModel().getColumn(0).setPreferredWidth(100);
            table.getColumnModel().getColumn(1).setPreferredWidth(400);
            table.getColumnModel().getColumn(2).setPreferredWidth(150);
            table.getColumnModel().getColumn(3).setPreferredWidth(150);
        } else {
            table.getColumnModel().getColumn(0).setPreferredWidth(100);
            table.getColumnModel().getColumn(1).setPreferredWidth(700);
        }
        if (hivoFrame != null) {
            // Only the frame's first KeyListener is attached, so key presses in the table reach
            // that handler; any further listeners are not forwarded.
            KeyListener [] ls = hivoFrame.getListeners(KeyListener.class);
            if (ls != null && ls.length > 0) {
                table.addKeyListener(ls[0]);
            }
        }
    }

	/**
	 * Fixed-position layout. In AbsoluteConstraints, a width or height of -1 means the component's
	 * preferred size.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents

		statuszLabel = new JdvLabel();
		modositasDatumLabel = new JdvLabel();
		hibaListaLabel = new JdvLabel();
		modositasDatePanel = new JdvDatePanel();
		statuszConstField = new JdvConstField();
		modositoLabel = new JdvLabel();
		modositoConstField = new JdvConstField();
		gridPanel = new JdvScrollPane();

		setLayout(new AbsoluteLayout());

		setPreferredSize(new Dimension(800, 160));
		statuszLabel.setText("Tétel státusza:");
		add(statuszLabel, new AbsoluteConstraints(10, 0, 100, -1));

		modositasDatumLabel.setText("Módosítás időpontja:");
		add(modositasDatumLabel, new AbsoluteConstraints(10, 30, -1, -1));

		hibaListaLabel.setText("Hibalista");
		hibaListaLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		add(hibaListaLabel, new AbsoluteConstraints(5, 50, 70, -1));

		modositasDatePanel.setEnabled(false);
		add(modositasDatePanel, new AbsoluteConstraints(160, 30, 90, -1));

		add(statuszConstField, new AbsoluteConstraints(160, 0, 560, -1));

		modositoLabel.setText("Módosító ügyintéző:");
		add(modositoLabel, new AbsoluteConstraints(270, 30, -1, -1));

		add(modositoConstField, new AbsoluteConstraints(410, 30, 310, -1));

		gridPanel.setPreferredSize(new Dimension(790, 90));
		add(gridPanel, new AbsoluteConstraints(5, 66, -1, -1));

	}//GEN-END:initComponents

    public void setValues() {
        // instanceof is false for a null frame, so unless the caller is a HibaHelyProvider nothing
        // is loaded and the table keeps its contents.
        if (hivoFrame instanceof HibaHelyProvider) {
            HibaHelyProvider f = (HibaHelyProvider)hivoFrame;
            model.setHibaHely(f.getHibaHely());
            model.setSorId(f.getSorId());
            startLoad();
        }
    }
    
    private void startLoad() {
        // The table is disabled before loading, and only hitsLoaded enables it again.
        table.setEnabled(false);
        model.loadHits();
    }
    
    public void hitsLoaded(JdvQueryEvent e) {
        // Re-enables only for this panel's own model and only when at least one row came back, so
        // an empty result leaves the table disabled.
        if ((JdvQueryTableModel)e.getSource()==model && 
            model.getRowCount() > 0) {
            table.setEnabled(true);
        }
    }

    public void clear() {
        this.modositoConstField.setText("");
        this.modositasDatePanel.clear();
        this.statuszConstField.setText("");
        model.clear();
    }

    public void setModosito(String modosito) {
        this.modositoConstField.setText(modosito);
    }

    /**
     * Both overloads feed the same date panel, so callers may pass either a date or a date-time.
     */
    public void setModositasDatuma(JdvDate modositasDatum) {
        this.modositasDatePanel.setDatum(modositasDatum);
    }

    public void setModositasDatuma(JdvDateTime modositasDatum) {
        this.modositasDatePanel.setDatum(modositasDatum);
    }

    public void setStatusz(String statusz) {
        this.statuszConstField.setText(statusz);
    }
}

/*
 * Shows a refreshable, read-only table of user and application pairs that are flagged as logged
 * in, with each pair's allowed and used daily query counts. The constructor builds the window,
 * then sets the column widths, registers the frame as a listener on its own table model and starts
 * the first load. The refresh button repeats that load. Each load disables the table and shows a
 * progress message. hitsLoaded then clears the message and either reports an empty result or
 * re-enables the table with its first row selected.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import org.apache.log4j.Category;

public class ADM07 extends KrtMenuModulFrame implements JdvQueryListener {

    private static final Category log = Category.getInstance( ADM07.class );
    /**
     * The single model behind the table. startLoad and hitsLoaded both work on this instance, and
     * hitsLoaded compares event sources with it by reference to pick out its own results.
     */
    private ADM07TableModel ADM07TableModel_2 = new ADM07TableModel();
    private JdvTable ADM07Table;
    private JdvPanel buttonPanel;
    private JdvPanel formPanel;
    private JdvButton frissitButton;
    private JdvButtonHelp helpButton;
    private JdvButtonKilep kilepButton;
    private JdvStatusBarPanel statusPanel;
    private JdvScrollPane tableScrollPane;

    public ADM07() {
        initComponents();
        // Must run after initComponents: it looks up columns by the model's index constants, so
        // the model has to be on the table first.
        initADM07Table();
        statusPanel.setFrame( "ADM07" );
        helpButton.setTopic( "ADM07_1" );
    }

    private void initComponents() {
        statusPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        tableScrollPane = new JdvScrollPane();
        ADM07Table = new JdvTable();
        buttonPanel = new JdvPanel();
        frissitButton = new JdvButton();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle( "Lek\u00e9rdez\u00e9si limit figyel\u00e9s" );
        setName( "ADM07" );
        getContentPane().add( statusPanel, BorderLayout.SOUTH );

        formPanel.setLayout( new GridBagLayout() );

        ADM07Table.setModel( ADM07TableModel_2 );
        // With auto-resize off, the preferred widths from initADM07Table are kept. They total 1170
        // pixels (250+180+150+150+220+220), which is wider than the 800 pixel window, so the table
        // extends past the scroll pane's viewport.
        ADM07Table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        tableScrollPane.setViewportView( ADM07Table );

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The button row placed below has no weights, so all spare width and height goes to this
        // cell.
        gridBagConstraints.weighty = 0.9;
        gridBagConstraints.insets = new Insets( 10, 8, 10, 8 );
        formPanel.add( tableScrollPane, gridBagConstraints );

        frissitButton.setText( "Friss\u00edt" );
        frissitButton.setPreferredSize( new Dimension( 110, 25 ) );
        frissitButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                frissitButtonActionPerformed( evt );
            }
        } );

        buttonPanel.add( frissitButton );

        buttonPanel.add( kilepButton );

        buttonPanel.add( helpButton );


        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        formPanel.add( buttonPanel, gridBagConstraints );

        getContentPane().add( formPanel, BorderLayout.CENTER );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres an 800 by 600 window; on a 1920 by 1080 screen the origin is (560, 240).
        setBounds( ( screenSize.width - 800 ) / 2, ( screenSize.height - 600 ) / 2, 800, 600 );
    }

    private void frissitButtonActionPerformed( ActionEvent evt ) {

        // Reruns the whole cycle in startLoad, so the table stays disabled until hitsLoaded fires
        // again.
        startLoad();
    }

    private void initADM07Table() {
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.ALAKALMAZAS ).setPreferredWidth( 250 );
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.FELHASZNALO_NEV ).setPreferredWidth( 180 );
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.IG_SZERVE ).setPreferredWidth( 150 );
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.SZERV_EGY ).setPreferredWidth( 150 );
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.ENG_NAPI_LIMIT ).setPreferredWidth( 220 );
        ADM07Table.getColumnModel().getColumn( ADM07TableModel.FELH_NAPI_LIMIT ).setPreferredWidth( 220 );

        statusPanel.registerJTable( ADM07Table );
        // Must be registered before the first startLoad, or hitsLoaded would not receive the
        // result of the initial load.
        ADM07TableModel_2.addQueryListener( this );
        startLoad();
    }

    private void startLoad() {
        // The SQL is reset from getSelectBase on every load, so each refresh runs the same query
        // with no filter added.
        ADM07TableModel_2.setSql( ADM07TableModel.getSelectBase() );
        // The table stays disabled until hitsLoaded sees at least one row; an empty result leaves
        // it disabled.
        ADM07Table.setEnabled( false );
        JdvMessage.showMessage( this, "               Az adatok let\u00f6lt\u00e9se folyamatban van!              " );
        ADM07TableModel_2.loadHits();
    }

    public void hitsLoaded( JdvQueryEvent e ) {
        // Clears the progress message from startLoad for every event, before the source is
        // checked.
        JdvMessage.clearMessage();

        if ( ( JdvQueryTableModel ) e.getSource() == ADM07TableModel_2 ) {
            if ( ADM07TableModel_2.getRowCount() == 0 ) {
                // No rows: shows message 1001, and the table stays disabled.
                JdvMessage.errorMsg( this, 1001 );
            } else {
                ADM07Table.setEnabled( true );
                // Selects row 0, so a row is current as soon as data is shown.
                ADM07Table.getSelectionModel().setSelectionInterval( 0, 0 );
            }
        }
    }
}

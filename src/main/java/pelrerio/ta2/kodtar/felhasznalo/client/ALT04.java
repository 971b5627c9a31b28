/*
 * Lets the operator pick three things in turn through dependent combo boxes: a TAJ_KOD_MEPEK
 * entry, then a linked organization, then a user of that organization or of organizations linked
 * to it. After a yes/no confirmation, it calls jelszoTorles on a FelhasznaloBfClient with that
 * user's ID and USERNEV, unless the user is banned. Each pick reloads the next box from SQL built
 * from the current selections, appends an empty placeholder row, selects it, and disables the
 * password button until a user is chosen. The feltolt flag is set while boxes are filled from
 * code, so the item events raised by loading do not cascade. The elso flags make the first real
 * pick in a box remove its placeholder.
 */
package pelrerio.ta2.kodtar.felhasznalo.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvClosingWindowAdapter;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class ALT04 extends KrtMenuModulFrame {

    private static final Category log = Category.getInstance( ALT04.class );
    /**
     * True while a combo box is being filled from code. The handlers check it so that events
     * raised by loadHits or setSelectedIndex are not treated as user picks. It starts true so that
     * the constructor's filling of igComboBox is ignored.
     */
    private boolean feltolt = true;
    private boolean loaded = true;
    /**
     * One flag per box, true while that box still ends with its empty placeholder row. elsoIg is
     * never set back, since igComboBox is filled only once; elsoSzerv and elsoFelh are reset each
     * time their box is refilled.
     */
    private boolean elsoIg = true;
    private boolean elsoSzerv = true;
    private boolean elsoFelh = true;
    private JdvPanel adatPanel;
    private JdvPanel buttonPanel;
    private JdvQueryComboBox felhComboBox;
    private JdvLabel felhLabel;
    private JdvPanel formPanel;
    private JdvQueryComboBox igComboBox;
    private JdvLabel igLabel;
    private JdvButtonHelp jdvButtonHelp;
    private JdvButtonKilep jdvButtonKilep;
    private JdvClosingWindowAdapter jdvClosingWindowAdapter1;
    private JdvButton jelszoKiadasButton;
    private JdvStatusBarPanel statusBar;
    private JdvQueryComboBox szervComboBox;
    private JdvLabel szervLabel;
    private JdvLabel userLabel;
    private JdvTextField userTextField;

    public ALT04() {
        setBuildVer( "1.01" );
        initComponents();
        statusBar.setFrame( "ALT04" );
        jdvButtonHelp.setTopic( "ALT04" );
        // Result cells are 0 MEP_NEV, 1 ID and 2 PRT_ID; cell 2 later drives the organization
        // query. Only entries whose validity period covers the current date are listed.
        igComboBox.setSql( "select MEP_NEV, ID, PRT_ID from TAJ_KOD_MEPEK where ERV_KEZD_DATUM<=SYSDATE AND ftools." +
                           "ORMAXDATE(ERV_VEGE_DATUM)>=SYSDATE order by MEP_NEV" );
        igComboBox.loadHits();
        // Appends an empty row at index getRowCount() (the end) and selects it, so the box starts
        // blank. With 12 loaded rows, the placeholder sits at index 12 and index 12 is selected.
        igComboBox.getQueryModel().insertRowAt( igComboBox.getQueryModel().getEmptyRow(), igComboBox.getQueryModel().getRowCount() );
        igComboBox.setSelectedIndex( igComboBox.getQueryModel().getRowCount() - 1 );
        // Cleared only now, after the placeholder has been selected, so the SELECTED event from
        // setSelectedIndex above does not start the organization query.
        feltolt = false;
    }

    private void initComponents() {
        jdvClosingWindowAdapter1 = new JdvClosingWindowAdapter();
        statusBar = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        adatPanel = new JdvPanel();
        userLabel = new JdvLabel();
        userTextField = new JdvTextField();
        buttonPanel = new JdvPanel();
        jelszoKiadasButton = new JdvButton();
        jdvButtonKilep = new JdvButtonKilep();
        jdvButtonHelp = new JdvButtonHelp();
        igLabel = new JdvLabel();
        szervLabel = new JdvLabel();
        felhLabel = new JdvLabel();
        igComboBox = new JdvQueryComboBox();
        szervComboBox = new JdvQueryComboBox();
        felhComboBox = new JdvQueryComboBox();

        setTitle( "Elfelejtett jelsz\u00f3 helyett \u00faj jelsz\u00f3 kiad\u00e1s" );
        setName( "ALT04" );
        getContentPane().add( statusBar, BorderLayout.SOUTH );

        // Both panels have no layout manager, so every child is placed by the setBounds calls
        // below.
        formPanel.setLayout( null );

        adatPanel.setLayout( null );

        adatPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
        adatPanel.setPreferredSize( new Dimension( 740, 450 ) );
        userLabel.setText( "User neve:" );
        adatPanel.add( userLabel );
        userLabel.setBounds( 10, 200, 68, 20 );

        userTextField.setPreferredSize( new Dimension( 300, 24 ) );
        userTextField.setMinimumSize( new Dimension( 300, 24 ) );
        // Display only: it is filled from the chosen user's USERNEV cell and cleared whenever the
        // organization or the upper box changes.
        userTextField.setEnabled( false );
        adatPanel.add( userTextField );
        userTextField.setBounds( 150, 200, 250, 24 );

        jelszoKiadasButton.setMnemonic( 'A' );
        jelszoKiadasButton.setText( "Alap jelsz\u00f3 kiad\u00e1s" );
        // Stays disabled until felhComboBoxItemStateChanged sees a real user pick, and is disabled
        // again by any change higher up.
        jelszoKiadasButton.setEnabled( false );
        jelszoKiadasButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                jelszoKiadasButtonActionPerformed( evt );
            }
        } );

        buttonPanel.add( jelszoKiadasButton );

        buttonPanel.add( jdvButtonKilep );

        buttonPanel.add( jdvButtonHelp );


        adatPanel.add( buttonPanel );
        buttonPanel.setBounds( 60, 410, 620, 30 );

        igLabel.setText( "*Igazgat\u00e1si szerv:" );
        adatPanel.add( igLabel );
        igLabel.setBounds( 10, 80, 109, 20 );

        szervLabel.setText( "*Szervezeti egys\u00e9ge:" );
        adatPanel.add( szervLabel );
        szervLabel.setBounds( 10, 120, 131, 20 );

        felhLabel.setText( "*Felhaszn\u00e1l\u00f3 neve:" );
        adatPanel.add( felhLabel );
        felhLabel.setBounds( 10, 160, 120, 20 );

        igComboBox.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent evt ) {
                igComboBoxItemStateChanged( evt );
            }
        } );

        adatPanel.add( igComboBox );
        igComboBox.setBounds( 150, 80, 570, 25 );

        // The two lower boxes are enabled only after the box above them has loaded their rows.
        szervComboBox.setEnabled( false );
        szervComboBox.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent evt ) {
                szervComboBoxItemStateChanged( evt );
            }
        } );

        adatPanel.add( szervComboBox );
        szervComboBox.setBounds( 150, 120, 570, 25 );

        felhComboBox.setEnabled( false );
        felhComboBox.addItemListener( new ItemListener() {
            public void itemStateChanged( ItemEvent evt ) {
                felhComboBoxItemStateChanged( evt );
            }
        } );

        adatPanel.add( felhComboBox );
        felhComboBox.setBounds( 150, 160, 400, 25 );

        formPanel.add( adatPanel );
        adatPanel.setBounds( 30, 50, 740, 450 );

        getContentPane().add( formPanel, BorderLayout.CENTER );

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds( ( screenSize.width - 800 ) / 2, ( screenSize.height - 600 ) / 2, 800, 600 );
    }

    private void szervComboBoxItemStateChanged( ItemEvent evt ) {
        // Only SELECTED events count; the DESELECTED event that each change also fires is ignored.
        if ( evt.getStateChange() != ItemEvent.SELECTED ) {
            return;
        }

        // on the first real selection the trailing empty placeholder row is dropped
        if ( !feltolt && elsoSzerv ) {
            elsoSzerv = false;
            // Assumes the placeholder is still the last row, as igComboBoxItemStateChanged
            // appended it. With 5 organizations plus the placeholder, the row count drops from 6
            // to 5.
            szervComboBox.getQueryModel().removeRowAt( szervComboBox.getQueryModel().getRowCount() - 1 );
        }

        szervComboBoxItemStateChanged();
    }

    private void szervComboBoxItemStateChanged() {
        // Any organization change invalidates the chosen user, so the button and the username are
        // reset before anything else.
        jelszoKiadasButton.setEnabled( false );
        userTextField.setText( "" );

        // During a refill of this box, feltolt is already set, and the else branch below empties
        // and disables the user box. This keeps it from showing users of the previous
        // organization.
        if ( !feltolt ) {
            // Set while the user box loads, so its own SELECTED events skip the work in
            // felhComboBoxItemStateChanged.
            feltolt = true;
            StringBuffer sb = new StringBuffer();
            sb.append( "Select" );
            sb.append( " VEZETEK_NEVE ||' '|| UTO_NEVE as neve," );
            sb.append( " ID," );
            sb.append( " USERNEV," );
            // Result cells are 0 neve, 1 ID, 2 USERNEV and 3 kitiltva, which is '0' when
            // KITILTAS_DATUM is null and '1' otherwise. The handlers below read these positions.
            sb.append( " Decode(KITILTAS_DATUM, null, '0', '1') as kitiltva" );
            sb.append( " From KRT_FELHASZNALOK" );
            sb.append( " Where" );
            // The first half lists users of the selected entry and organization. The union all
            // half adds users of the same entry who belong to organizations linked to the selected
            // one in krt_szervezetkapcsolatok. Both halves require validity at the current date
            // and JOVAHAGYVA_BOO='I'.
            sb.append( " MEP_ID=" + igComboBox.getSelectedRow().getId().toString() + " AND" );
            sb.append( " PRT_ID=" + szervComboBox.getSelectedRow().getId().toString() );
            sb.append( " and sysdate between ERV_KEZD_DATUM and ftools.ormaxdate(ERV_VEGE_DATUM) and JOVAHAGYVA_BOO='I'" );
            sb.append( " union all" );
            sb.append( " Select" );
            sb.append( " VEZETEK_NEVE ||' '|| UTO_NEVE as neve," );
            sb.append( " ID," );
            sb.append( " USERNEV," );
            sb.append( " Decode(KITILTAS_DATUM, null, '0', '1') as kitiltva" );
            sb.append( " From KRT_FELHASZNALOK" );
            sb.append( " Where" );
            sb.append( " MEP_ID=" + igComboBox.getSelectedRow().getId().toString() + " AND" );
            sb.append( " PRT_ID in (select prt_id_kapcsolt_szervezete from krt_szervezetkapcsolatok where prt_id=" +
                       szervComboBox.getSelectedRow().getId().toString() + ")" );
            sb.append( " and sysdate between ERV_KEZD_DATUM and ftools.ormaxdate(ERV_VEGE_DATUM) and JOVAHAGYVA_BOO='I'" );
            sb.append( " order by neve" );
            felhComboBox.setSql( sb.toString() );
            felhComboBox.loadHits();
            // Same placeholder pattern as the constructor: an empty row is appended at the end and
            // selected, so no user is picked yet.
            felhComboBox.getQueryModel().insertRowAt( felhComboBox.getQueryModel().getEmptyRow(),
                                                      felhComboBox.getQueryModel().getRowCount() );
            felhComboBox.setSelectedIndex( felhComboBox.getQueryModel().getRowCount() - 1 );
            felhComboBox.setEnabled( true );
            feltolt = false;
            // The new list ends with a placeholder again, so the next real pick must remove it.
            elsoFelh = true;
        } else {
            felhComboBox.removeAllItems();
            felhComboBox.setEnabled( false );
        }
    }

    private void igComboBoxItemStateChanged( ItemEvent evt ) {
        if ( evt.getStateChange() != ItemEvent.SELECTED ) {
            return;
        }

        if ( !feltolt && elsoIg ) {
            elsoIg = false;
            // Removes the placeholder appended in the constructor. elsoIg stays false afterwards,
            // as this box is not reloaded.
            igComboBox.getQueryModel().removeRowAt( igComboBox.getQueryModel().getRowCount() - 1 );
        }

        igComboBoxItemStateChanged();
    }

    private void igComboBoxItemStateChanged() {
        jelszoKiadasButton.setEnabled( false );
        // A new selection invalidates both the organization and the user, so the button and the
        // username are reset first.
        userTextField.setText( "" );

        if ( !feltolt ) {
            feltolt = true;
            StringBuffer sb = new StringBuffer();
            sb.append( "Select krtsz.MEGNEVEZES, krtsz.ID" );
            sb.append( " From taj_kod_mepek tkm, krt_szervezetek krtsz, krt_szervezetkapcsolatok krtszk" );
            // Uses cell 2 (PRT_ID) of the selected entry, not its ID, to find currently valid
            // organizations linked through krt_szervezetkapcsolatok.
            sb.append( " Where tkm.PRT_ID=" + igComboBox.getSelectedRow().getCell( 2 ).toString() + " AND tkm.PRT_ID=krtszk.PRT_ID AND" );
            sb.append( " krtszk.PRT_ID_KAPCSOLT_SZERVEZETE=krtsz.ID AND" );
            sb.append( " krtsz.ERV_KEZD_DATUM<=SYSDATE AND ftools.ORMAXDATE(krtsz.ERV_VEGE_DATUM)>=SYSDATE" );
            sb.append( " Order By MEGNEVEZES" );
            szervComboBox.setSql( sb.toString() );
            szervComboBox.loadHits();
            szervComboBox.getQueryModel().insertRowAt( szervComboBox.getQueryModel().getEmptyRow(),
                                                       szervComboBox.getQueryModel().getRowCount() );
            szervComboBox.setSelectedIndex( szervComboBox.getQueryModel().getRowCount() - 1 );
            szervComboBox.setEnabled( true );
            feltolt = false;
            // The refilled organization list has a placeholder again, so the next real pick
            // removes it.
            elsoSzerv = true;
        } else {
            // Reached while feltolt is set, as during the constructor's fill of igComboBox, and
            // leaves both lower boxes empty and disabled.
            szervComboBox.removeAllItems();
            szervComboBox.setEnabled( false );
            felhComboBox.removeAllItems();
            felhComboBox.setEnabled( false );
        }
    }

    private void felhComboBoxItemStateChanged( ItemEvent evt ) {
        if ( evt.getStateChange() != ItemEvent.SELECTED ) {
            return;
        }

        if ( !feltolt && elsoFelh ) {
            elsoFelh = false;
            // The placeholder appended by szervComboBoxItemStateChanged is the last row, so
            // removing the last index drops it.
            felhComboBox.getQueryModel().removeRowAt( felhComboBox.getQueryModel().getRowCount() - 1 );
        }

        felhComboBoxItemStateChanged();
    }

    private void felhComboBoxItemStateChanged() {
        // While the user box is loading, feltolt is set, so the placeholder selection neither
        // enables the button nor fills the username.
        if ( !feltolt ) {
            jelszoKiadasButton.setEnabled( true );
            // Cell 2 holds USERNEV.
            userTextField.setText( felhComboBox.getSelectedRow().getCell( 2 ).toString() );
        }
    }

    private void jelszoKiadasButtonActionPerformed( ActionEvent evt ) {
        // column 3 is "kitiltva": '1' means the user is banned
        if ( felhComboBox.getSelectedRow().getCell( 3 ).toString().equals( "1" ) ) {
            // Shows message 1097 and stops before the confirmation is asked.
            JdvMessage.errorMsg( this, 1097 );
            return;
        }

        // Answering no leaves everything unchanged and makes no call.
        if ( !JdvMessage.yesNo( this, "Biztos, hogy m\u00f3dos\u00edtja?" ) ) {
            return;
        }

        try {
            // Sends cell 1 (ID) and cell 2 (USERNEV) through a new FelhasznaloBfClient. The casts
            // rely on the query returning the ID as a JdvNumber and the name as a String.
            new FelhasznaloBfClient().jelszoTorles( ( JdvNumber ) felhComboBox.getSelectedRow().getCell( 1 ),
                                                    ( String ) felhComboBox.getSelectedRow().getCell( 2 ) );
        } catch ( Exception e ) {
            // Failures are only logged: no message is shown, and the selections stay as they were.
            log.error( e );
        }
    }
}

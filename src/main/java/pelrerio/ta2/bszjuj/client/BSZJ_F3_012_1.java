/*
 * Child frame for recording a new incompatible jogcím pair. After its components are built, both
 * combo boxes are loaded with every jogcím, and the recording date panel is disabled. Pressing
 * "Rögzít" asks for confirmation and then validates: both codes must be chosen, they must differ,
 * and the facade must not already know the pair. It then inserts a record holding the two codes,
 * the current user as creator and a null parent id. On success it casts its parent frame to
 * BSZJ_F3_012 and re-runs that frame's search, so it must be opened from that window.
 */
package pelrerio.ta2.bszjuj.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.ta2.bszjuj.OsszeferhetetlenJogcimekRec;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Egymással összeférhetetlen jogviszonyok felviteléhez
 */                
public class BSZJ_F3_012_1 extends JdvFrame implements ActionListener {

    /** Log osztály
     */
    private static final org.apache.log4j.Category log = org.apache.log4j.Category.getInstance(BSZJ_F3_012_1.class);

    /**
     * Facade client used for the duplicate check in validateFrame and for the insert in
     * clickRogzit.
     */
    private OsszeferhetetlenJogcimekBfClient osszeferhetetlenJogcimekBf = new OsszeferhetetlenJogcimekBfClient();

    /** Creates new form BSZJ_F3_012_1 */
    public BSZJ_F3_012_1() {
        // The same three-step construction as the parent window; here the first step is empty.
        beforeInitComponents();
        initComponents();
        afterInitComponents();
    }
    // Metódus, amit a megnyitás előtt nem árt lefuttatni:
    private void beforeInitComponents() {
    }
    // Metódus, amit a megnyitás után lehet lefuttatni, tipikusan az adatbetöltő kell majd ide:
    private void afterInitComponents() {
        // A státusz bar róla szól, hogy melyik "frame-ren" vagyunk éppen:
        statusBar.setFrame(this.getName());
        // A comboboxok feltöltése:
        fillComboBoxes();

        // A rögzítés dátumát nem enged módosítani:
        rogzitesDatumaDatePanel.setEnabled(false);
    }
    private void initComponents() {
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        jogviszony1Label = new JdvLabel();
        jogviszony1ComboBox = new JdvQueryComboBox();
        jogviszony2Label = new JdvLabel();
        jogviszony2ComboBox = new JdvQueryComboBox();
        rogzitesDatumaLabel = new JdvLabel();
        rogzitesDatumaDatePanel = new JdvDatePanel();
        buttonPanel = new JdvPanel();
        rogzitButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        statusBar = new JdvStatusBarPanel();

        setTitle("Összeférhetetlen jógviszonyok felvitele");
        setName("BSZJ_F3_012_1");
        // Null layout: components are positioned by absolute bounds.
        foPanel.setLayout(null);

        dataPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        dataPanel.setLayout(null);

        jogviszony1Label.setText("Az első jogviszony:");
        jogviszony1Label.setHorizontalAlignment(SwingConstants.RIGHT);
        dataPanel.add(jogviszony1Label);
        jogviszony1Label.setBounds(10, 60, 160, 19);

        dataPanel.add(jogviszony1ComboBox);
        jogviszony1ComboBox.setBounds(180, 60, 510, 25);

        jogviszony2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        jogviszony2Label.setText("A második jogviszony:");
        dataPanel.add(jogviszony2Label);
        jogviszony2Label.setBounds(10, 140, 160, 19);

        dataPanel.add(jogviszony2ComboBox);
        jogviszony2ComboBox.setBounds(180, 140, 510, 25);

        rogzitesDatumaLabel.setText("Rögzités dátuma:");
        rogzitesDatumaLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        dataPanel.add(rogzitesDatumaLabel);
        rogzitesDatumaLabel.setBounds(30, 220, 140, 19);

        dataPanel.add(rogzitesDatumaDatePanel);
        rogzitesDatumaDatePanel.setBounds(180, 220, 89, 26);

        foPanel.add(dataPanel);
        dataPanel.setBounds(40, 80, 720, 330);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        rogzitButton.addActionListener(this);
        buttonPanel.add(rogzitButton);

        buttonPanel.add(visszaButton);

        foPanel.add(buttonPanel);
        buttonPanel.setBounds(20, 450, 760, 40);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800x600 frame, e.g. at x=560, y=240 on a 1920x1080 screen.
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }
    // Variables declaration - do not modify

    private JdvButton rogzitButton;
    private JdvButtonVissza visszaButton;
    private JdvDatePanel rogzitesDatumaDatePanel;
    private JdvLabel jogviszony1Label;
    private JdvLabel jogviszony2Label;
    private JdvLabel rogzitesDatumaLabel;
    private JdvPanel buttonPanel;
    private JdvPanel dataPanel;
    private JdvPanel foPanel;
    private JdvQueryComboBox jogviszony1ComboBox;
    private JdvQueryComboBox jogviszony2ComboBox;
    private JdvStatusBarPanel statusBar;
    // End of variables declaration

    /** A rögzítés ideje alapértelmezett - ma
      */
    public void setDefaultValues() {
        // Sets today's date; afterInitComponents disables this panel, so the user cannot change
        // the value.
        rogzitesDatumaDatePanel.setDatum(new JdvDate());
    }

    /** A comboboxokat tölti fel a parókat biztosító jogviszonyokkal.
     */
    void fillComboBoxes() {

        // The same query as the search window's combos: the display text "JOGCIM (JOGCIMKOD)" with
        // the code read back through getId().
        jogviszony1ComboBox.setSql("select "+
                                   "JOGCIM||' ('||JOGCIMKOD||')', JOGCIMKOD "+
                                   "from TAJ_BSJ_JOGCIMEK "+
                                   "order by 1");
        try {
            jogviszony1ComboBox.loadHits();
        } catch (Exception e) {
            // A load failure is only logged; an empty combo then makes validateFrame reject the
            // form.
            log.error("fillComboBoxes 1: "+e.toString());
        }

        jogviszony2ComboBox.setSql("select "+
                                   "JOGCIM||' ('||JOGCIMKOD||')', JOGCIMKOD "+
                                   "from TAJ_BSJ_JOGCIMEK "+
                                   "order by 1");
        try {
            jogviszony2ComboBox.loadHits();
        } catch (Exception e) {
            log.error("fillComboBoxes 2: "+e.toString());
        }
    }

    // ActionListener interfész metodusai
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        String actionCommand = actionEvent.getActionCommand();
        // Only the Rögzít button is registered with this listener; any other command does nothing.
        if (actionCommand.equals(rogzitButton.getActionCommand())) clickRogzit();
    }

    /* az action eventek fogadására vannak metódusok
     */
    // Rögzítés gombra lefutó metódus:
    private void clickRogzit() {
        // Confirm
        if (!JdvMessage.yesNo(this,"Biztosan rögzíti?")) return;

        // A beviteli mezők validálása
        if (!validateFrame()) return;

        // Cleared again on both the success and the failure path.
        JdvMessage.showMessage(this,"              Rögzítés folyamatban.              ");

        try {
            // Létrehozzuk a paraméter rekordot:
            OsszeferhetetlenJogcimekRec rec = new OsszeferhetetlenJogcimekRec();
            // Both selections are non-null here, because validateFrame has already rejected empty
            // combos.
            rec.setJgcJogcimkodElso((String)jogviszony1ComboBox.getSelectedRow().getId());
            rec.setJgcJogcimkodMasodik((String)jogviszony2ComboBox.getSelectedRow().getId());
            rec.setLetrehozo(pelrerio.krt.util.client.JdvClientSystem.getAktualisFelhasznalo().getId());
            // The new record is stored without a parent id.
            rec.setSzuloId(null);
            // Az összeférhetetlen jogviszony felvitele:
            osszeferhetetlenJogcimekBf.insertOsszeferhetetlenJogcimek(rec);
            JdvMessage.clearMessage();
        } catch (Exception exc) {
            JdvMessage.clearMessage();
            JdvMessage.errorMsg(this,"Hiba a felvitel során! "+exc.toString());
            // Returns early so the parent grid is not refreshed after a failed insert; on success
            // this frame is not closed here.
            return;
        }

        // A szülő ablak táblázatának frissítése:
        ((BSZJ_F3_012)this.getParentFrame()).clickKeresestIndit();
    }
    /**
     * Checks the rules in order and stops at the first failure, showing its message and returning
     * false; the duplicate check reaches the server only after the local checks pass.
     */
    public boolean validateFrame() {

        /* Az első jogviszony megadása kötelező */
        if (jogviszony1ComboBox.getSelectedItem() == null) { // Hibaüzenet:
            JdvMessage.errorMsg(this,"Az első jogviszony megadása kötelező!");
            return false;
        }

        /* A második jogviszony megadása kötelező */
        if (jogviszony2ComboBox.getSelectedItem() == null) { // Hibaüzenet:
            JdvMessage.errorMsg(this,"A második jogviszony megadása kötelező!");
            return false;
        }

        // Both selections are known to be non-null here, so getSelectedRow() is safe to call.
        String jogcimKod1 = (String)jogviszony1ComboBox.getSelectedRow().getId();
        String jogcimKod2 = (String)jogviszony2ComboBox.getSelectedRow().getId();

        /* A jogviszonyoknak nem lehetnek ugyan azok */
        if (jogcimKod1.equals(jogcimKod2)) { // Hibaüzenet:
            // Choosing the same code twice, e.g. A and A, is rejected before any server call.
            JdvMessage.errorMsg(this,"A második jogviszony nem lehet ugyan az, mint az első!");
            return false;
        }

        // Asks the facade whether the pair is already recorded; the shown code does not tell
        // whether the reversed order (B, A) also counts.
        try {
            // Megnézzük, hogy a két jogviszonyt tartalmazó pároos már rögzítve lett-e:
            boolean van = osszeferhetetlenJogcimekBf.vanJogcimParos(jogcimKod1, jogcimKod2);
            if (van) {
                JdvMessage.errorMsg(this,"Már van ilyen összeférhetetlen jogviszony páros!");
                return false;
            }
        } catch (Exception exc) {
            // A failed check is shown to the user and blocks recording, the same as finding a
            // duplicate.
            JdvMessage.errorMsg(this,exc.toString());
            return false;
        }

        // Reached only when both codes are chosen, they differ and the pair is not already
        // recorded.
        return true;
    }

}

/*
 * A Swing form for changing the Lapszám and Tételszám values of one record, opened from a BSZJ_32
 * parent frame. The constructor only builds the widgets; setValues then copies the current values
 * into read-only fields and takes the record's id and table name from the parent's named fields.
 * Pressing Rögzít compares the new inputs with the current ones, sends them through
 * BizonylatClient.iktatastRogzit and writes them back into the parent, while Mezőket töröl empties
 * the new-value fields. Because id and tabla are filled only in setValues, that call has to happen
 * before a save, or the save sends nulls.
 */
package pelrerio.ta2.bszj0202.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.client.BizonylatClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

// :::::::::::::::::::::::::::::::: CLASS ::::::::::::::::::::::::::::::::::::::

/**
 * BSZJ_32_1
 */
public class BSZJ_32_1 extends JdvFrame implements ActionListener {

    private static final Category log = Category.getInstance(BSZJ_32_1.class);

    /**
     * Remote client used only by the Rögzít handler to store the new values.
     */
    private BizonylatClient bizonylat = new BizonylatClient();

    /**
     * Record key taken from the parent's "id" field in setValues; it stays null until then.
     */
    private JdvNumber id;

    /**
     * Table name from the parent's "tabla" field, sent together with id on save.
     */
    private String tabla;

    /**
     * Editable new-value input, paired with the disabled lapszamField; the handler compares the
     * two as text.
     */
    private JdvTextField ujLapszamField;

    private JdvLabel jelenLabel;

    private JdvButtonVissza buttonVissza;

    private JdvButton buttonRogzit;

    private JdvStatusBarPanel jdvStatusBarPanel;

    private JdvPanel loweredPanel;

    private JdvPanel gombPanel;

    private JdvLabel figyelemLabel;

    private JdvPanel felsoPanel;

    private JdvLabel ujLabel;

    private JdvLabel lapszamLabel;

    private JdvButtonHelp buttonHelp;

    private JdvTextField lapszamField;

    private JdvLabel tetelszamLabel;

    private JdvButton buttonTorol;

    private JdvTextField ujTetelszamField;

    private JdvTextField tetelszamField;

    // ::: ----------------------- CONSTRUCTORS ---------------------------- :::

    /** Creates new form BSZJ_32_1. */
    public BSZJ_32_1() {
        // Builds the widgets only; no data is loaded until setValues runs.
        initComponents();
    }

    // ::: ---------------------- INITIALIZATION --------------------------- :::

    /** This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents() {
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel = new pelrerio.jdvt.gui.JdvLabel();
        lapszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        lapszamField = new pelrerio.jdvt.gui.JdvTextField();
        tetelszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        tetelszamField = new pelrerio.jdvt.gui.JdvTextField();
        ujLapszamField = new pelrerio.jdvt.gui.JdvTextField();
        ujTetelszamField = new pelrerio.jdvt.gui.JdvTextField();
        jelenLabel = new pelrerio.jdvt.gui.JdvLabel();
        ujLabel = new pelrerio.jdvt.gui.JdvLabel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonRogzit = new pelrerio.jdvt.gui.JdvButton();
        // Only Rögzít and Mezőket töröl register this frame as their listener, so actionPerformed
        // sees events from these two buttons alone.
        buttonRogzit.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();

        setTitle("Iktatás adatok karbantartása");
        setName("BSZJ_32_1");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout, loweredPanel is placed only by the explicit setBounds call further
        // down; without that call it would have zero size and not show.
        felsoPanel.setLayout(null);

        // Each child is placed by AbsoluteConstraints(x, y, -1, -1), where -1 keeps the child's
        // preferred size, so the setPreferredSize calls decide every widget's width and height.
        loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        loweredPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

        figyelemLabel.setText("Adja meg az új adatokat!");
        figyelemLabel.setHorizontalAlignment(SwingConstants.CENTER);
        figyelemLabel.setPreferredSize(new java.awt.Dimension(660, 20));
        figyelemLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        lapszamLabel.setText("Lapszám");
        lapszamLabel.setHorizontalAlignment(SwingConstants.CENTER);
        lapszamLabel.setPreferredSize(new java.awt.Dimension(60, 20));
        loweredPanel.add(lapszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 90, -1, -1));

        lapszamField.setPreferredSize(new java.awt.Dimension(35, 24));
        lapszamField.setMaxNrOfChars(4);
        lapszamField.setOnlyNumber(true);
        // The current-value fields are disabled: they only show what setValues copied in and
        // cannot be edited.
        lapszamField.setEnabled(false);
        loweredPanel.add(lapszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 90, -1, -1));

        tetelszamLabel.setText("Tételszám");
        tetelszamLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tetelszamLabel.setPreferredSize(new java.awt.Dimension(70, 20));
        loweredPanel.add(tetelszamLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, -1, -1));

        tetelszamField.setPreferredSize(new java.awt.Dimension(35, 24));
        tetelszamField.setMaxNrOfChars(4);
        tetelszamField.setOnlyNumber(true);
        tetelszamField.setEnabled(false);
        loweredPanel.add(tetelszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 120, -1, -1));

        // The new-value fields use the same setMaxNrOfChars(4) and setOnlyNumber(true) settings as
        // the current-value fields, but stay enabled.
        ujLapszamField.setPreferredSize(new java.awt.Dimension(35, 24));
        ujLapszamField.setMaxNrOfChars(4);
        ujLapszamField.setOnlyNumber(true);

        loweredPanel.add(ujLapszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 90, -1, -1));

        ujTetelszamField.setPreferredSize(new java.awt.Dimension(35, 24));
        ujTetelszamField.setMaxNrOfChars(4);
        ujTetelszamField.setOnlyNumber(true);

        loweredPanel.add(ujTetelszamField, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 120, -1, -1));

        jelenLabel.setText("Jelenlegi");
        jelenLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jelenLabel.setPreferredSize(new java.awt.Dimension(60, 20));
        loweredPanel.add(jelenLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, -1, -1));

        ujLabel.setText("Új");
        ujLabel.setHorizontalAlignment(SwingConstants.CENTER);
        ujLabel.setPreferredSize(new java.awt.Dimension(20, 20));
        loweredPanel.add(ujLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 60, -1, -1));

        gombPanel.setPreferredSize(new java.awt.Dimension(660, 40));
        buttonRogzit.setMnemonic('R');
        buttonRogzit.setText("Rögzít");
        gombPanel.add(buttonRogzit);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mezőket töröl");
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonHelp);

        loweredPanel.add(gombPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, -1));

        felsoPanel.add(loweredPanel);
        // Fixes loweredPanel at x 60, y 130 with size 680 by 270; the button panel at y 220 with
        // height 40 ends at 260, inside this height.
        loweredPanel.setBounds(60, 130, 680, 270);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

    }

    // ::: ----------------------------- METHODS ---------------------------- :::

    @Override
    public void setValues() {
        // Nothing is loaded unless the parent is a BSZJ_32; with any other parent the fields stay
        // empty and id and tabla stay null.
        if (getParentFrame() instanceof BSZJ_32) {
            BSZJ_32 f = (BSZJ_32) getParentFrame();
            // Összes lap
            Object osszLap = f.getMezo("ossz_lap");
            // A missing value leaves the field as it was; a present value is shown through
            // toString, whatever its type.
            if (osszLap != null) {
                lapszamField.setText(osszLap.toString());
            }
            // Tételszám
            Object tetSzam = f.getMezo("tet_szam");
            if (tetSzam != null) {
                tetelszamField.setText(tetSzam.toString());
            }

            // In the parent, id must be a JdvNumber and tabla a String, or these casts throw
            // ClassCastException.
            id = (JdvNumber) f.getMezo("id");
            tabla = (String) f.getMezo("tabla");

        }
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();
        // The event is matched against each button's action command, read at event time; if both
        // buttons had the same command, the Rögzít branch would win.
        String rogzit = buttonRogzit.getActionCommand();
        String torol = buttonTorol.getActionCommand();
        if (command.equals(rogzit)) {
            try {
                // A new value counts as a change only if it is non-empty and differs as text from
                // the current one: current "12" with new "12" is no change, while "012" counts as
                // a change because strings are compared.
                boolean lapszamValtozott = !ujLapszamField.getText().equals("") && !ujLapszamField.getText()
                        .equals(lapszamField.getText());
                boolean tetelszamValtozott = !ujTetelszamField.getText().equals("") && !ujTetelszamField.getText()
                        .equals(tetelszamField.getText());
                // With neither value changed, the user gets an error, focus returns to the new
                // Lapszám field and nothing is sent.
                if (!lapszamValtozott && !tetelszamValtozott) { // Nincs változtatás
                    JdvMessage.errorMsg(this, "Nem történt változtatás!");
                    ujLapszamField.requestFocus();
                } else {
                    // Ha a változatlan maradt az érték, akkor az átveszi a jelenlegi értéket.
                    if (ujLapszamField.getText().equals("")) {
                        ujLapszamField.setText(lapszamField.getText());
                    }
                    if (ujTetelszamField.getText().equals("")) {
                        ujTetelszamField.setText(tetelszamField.getText());
                    }
                    // Blank inputs were filled from the current values first: for example, current
                    // 12 and 5 with new "15" and a blank sends "15" and "5".
                    bizonylat.iktatastRogzit(id, tabla, ujLapszamField.getText(), ujTetelszamField.getText());
                    BSZJ_32 f = (BSZJ_32) getParentFrame();
                    // The parent is updated only after iktatastRogzit returns; ossz_lap is stored
                    // as the text and tet_szam as a JdvNumber built from the text.
                    f.setMezo("ossz_lap", ujLapszamField.getText());
                    f.setMezo("tet_szam", new JdvNumber(ujTetelszamField.getText()));
                    JdvMessage.errorMsg(this, "A változtatás sikeresen megtörtént!");
                }
            } catch (JdvBfException jbe) {
                // A failed save skips the parent update and shows the exception text; the new
                // fields keep any current values copied into them above.
                JdvMessage.errorMsg(this, jbe.toString());
            }
        } else if (command.equals(torol)) {
            clear();
        }
    }

    /**
     * Empties only the two new-value fields; the current values, id and tabla are left as they
     * are.
     */
    public void clear() {
        ujLapszamField.setText("");
        ujTetelszamField.setText("");
    }
}

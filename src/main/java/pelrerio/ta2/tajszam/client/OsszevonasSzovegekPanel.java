/*
 * A header row of four bold labels whose x positions (10, 200, 420, 660) line up with the caption,
 * final, valid and invalid columns of the merge row panels. Its texts can be given to the
 * constructor or changed one at a time later.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;

import javax.swing.SwingConstants;

public class OsszevonasSzovegekPanel extends JdvPanel {

    /** Creates new form OsszevonasSzovegekPanel */
    public OsszevonasSzovegekPanel() {
        initComponents();
    }

    /**
     * Each argument replaces the default caption of its label.
     */
    public OsszevonasSzovegekPanel(String szoveg, String vegleges,  String ervenyes, String ervenytelen) {
        initComponents();

        setSzoveg(szoveg);
        veglegesLabel.setText(vegleges);
        ervenyesLabel.setText(ervenyes);
        ervenytelenLabel.setText(ervenytelen);
    }

    /** Builds and lays out the components of the panel. */
    private void initComponents() {
        szovegLabel = new JdvLabel();
        veglegesLabel = new JdvLabel();
        ervenyesLabel = new JdvLabel();
        ervenytelenLabel = new JdvLabel();

        // With the null layout the labels keep their absolute bounds; the panel's height of 27
        // matches the merge rows.
        setPreferredSize(new java.awt.Dimension(900, 27));
        setLayout(null);

        szovegLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        szovegLabel.setText("Szöveg");
        szovegLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        add(szovegLabel);
        szovegLabel.setBounds(10, 3, 180, 19);

        veglegesLabel.setHorizontalAlignment(SwingConstants.LEFT);
        veglegesLabel.setText("Végleges");
        veglegesLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        add(veglegesLabel);
        veglegesLabel.setBounds(200, 3, 210, 19);

        ervenyesLabel.setHorizontalAlignment(SwingConstants.LEFT);
        ervenyesLabel.setText("Érvényes");
        ervenyesLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        add(ervenyesLabel);
        ervenyesLabel.setBounds(420, 3, 230, 19);

        ervenytelenLabel.setHorizontalAlignment(SwingConstants.LEFT);
        ervenytelenLabel.setText("Érvénytelen");
        ervenytelenLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        add(ervenytelenLabel);
        ervenytelenLabel.setBounds(660, 3, 200, 19);

    }

    private JdvLabel ervenyesLabel;
    private JdvLabel ervenytelenLabel;
    private JdvLabel szovegLabel;
    private JdvLabel veglegesLabel;

    public void setSzoveg(String szoveg) {
        szovegLabel.setText(szoveg);
    }

    /**
     * The valid text is written into the final column as well, so the header shows it in both
     * places.
     */
    public void setErvenyes(String ervenyes) {
        ervenyesLabel.setText(ervenyes);
        veglegesLabel.setText(ervenyes);
    }

    public void setErvenytelen(String ervenytelen) {
        ervenytelenLabel.setText(ervenytelen);
    }

    /**
     * deriveFont(int) keeps the family and the size of 14 and swaps only the style, so passing
     * Font.PLAIN turns the default bold into regular text.
     */
    public void setLabelsStyle(int style) {
        szovegLabel.setFont(szovegLabel.getFont().deriveFont(style));
        veglegesLabel.setFont(veglegesLabel.getFont().deriveFont(style));
        ervenyesLabel.setFont(ervenyesLabel.getFont().deriveFont(style));
        ervenytelenLabel.setFont(ervenytelenLabel.getFont().deriveFont(style));
    }
}

/*
 * A read-only window that shows five values side by side, before and after a change.
 * initComponents builds a fixed-position form of disabled text fields in two columns, and both
 * constructors run it, so every field exists before setValues is called. setValues takes tranzAzon
 * and oneId from a parent ONY_01 frame and fetches a NegyTValtozasRec through
 * OnyKapcsolatBfClient. It then fills all ten fields and paints red each after-value that differs
 * from its before-value.
 */
package pelrerio.ta2.ony.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.ony.NegyTValtozasRec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * ONY_02
 * az érintett személy változás előtti és utáni adatainak megjelenítése
 */
public class ONY_02
        extends KrtMenuModulFrame implements ActionListener {

    private static final Category log = Category.getInstance(ONY_02.class);

    /**
     * tranzAzon and oneId are assigned only in setValues, and only when the parent frame is an
     * ONY_01; otherwise they keep their earlier values (null on first use) and are sent to the
     * facade as such.
     */
    private String tranzAzon;

    private BigDecimal oneId;

    /**
     * A kapcsolat business facade kliense
     */
    private OnyKapcsolatBfClient onyKapcsolatBf = new OnyKapcsolatBfClient();

    private JdvLabel anyjaNevLabel;

    private JdvPanel buttonPanel;

    private JdvPanel dataPanel;

    private JdvPanel foPanel;

    private JdvLabel jdvLabel1;

    private JdvLabel jdvLabel2;

    /**
     * The regi* fields form the before column at x 180 and the uj* fields the after column at x
     * 450; fields at the same y belong to the label on that row.
     */
    private JdvTextField regiAnyjaNevField;

    private JdvTextField regiSzulHelyField;

    private JdvTextField regiSzulIdoField;

    private JdvTextField regiSzulNevField;
    private JdvTextField regiVisNevField;
    private JdvLabel visNevLabel;

    private JdvLabel szulHelyLabel;

    private JdvLabel szulIdoLabel;

    private JdvLabel szulNevLabel;

    private JdvTextField ujAnyjaNevField;

    private JdvTextField ujSzulHelyField;

    private JdvTextField ujSzulIdoField;

    private JdvTextField ujSzulNevField;
    private JdvTextField ujVisNevField;

    private JdvButtonVissza visszaButton;

    /**
     * Creates new form ONY_02
     */
    public ONY_02() {
        // Delegates with a new Frame and modal set to true, so both constructors build the same
        // form.
        this(new Frame(), true);
    }

    public ONY_02(Frame parent,
                  boolean modal) {

        // Only builds the components; no data is loaded until setValues runs.
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every component is created before any is configured or added, so the steps below may
        // refer to any field in any order.
        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        szulNevLabel = new JdvLabel();
        regiSzulIdoField = new JdvTextField();
        regiSzulNevField = new JdvTextField();
        szulHelyLabel = new JdvLabel();
        szulIdoLabel = new JdvLabel();
        regiSzulHelyField = new JdvTextField();
        anyjaNevLabel = new JdvLabel();
        regiAnyjaNevField = new JdvTextField();
        ujSzulNevField = new JdvTextField();
        ujAnyjaNevField = new JdvTextField();
        ujSzulHelyField = new JdvTextField();
        ujSzulIdoField = new JdvTextField();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();
        visNevLabel = new JdvLabel();
        regiVisNevField = new JdvTextField();
        ujVisNevField = new JdvTextField();

        setTitle("Érintett személy adatai");
        setName("ONY_02");
        foPanel.setLayout(new BorderLayout());

        // With a null layout each child is placed only by its own setBounds call, so a component
        // added here without bounds gets zero size and stays invisible. Rows sit at y 60, 90, 120,
        // 150 and 180; labels start at x 20, and both value columns are 220 wide.
        dataPanel.setLayout(null);

        szulNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
        szulNevLabel.setText("Születési név");
        dataPanel.add(szulNevLabel);
        szulNevLabel.setBounds(20, 60, 160, 19);

        // Every value field is disabled, so its text can only be set from code, as setValues does.
        regiSzulIdoField.setEnabled(false);
        regiSzulIdoField.setMaxNrOfChars(40);
        dataPanel.add(regiSzulIdoField);
        regiSzulIdoField.setBounds(180, 180, 220, 25);

        regiSzulNevField.setEnabled(false);
        regiSzulNevField.setMaxNrOfChars(40);
        dataPanel.add(regiSzulNevField);
        regiSzulNevField.setBounds(180, 60, 220, 25);

        szulHelyLabel.setHorizontalAlignment(SwingConstants.LEFT);
        szulHelyLabel.setText("Születési hely");
        dataPanel.add(szulHelyLabel);
        szulHelyLabel.setBounds(20, 150, 160, 20);

        szulIdoLabel.setHorizontalAlignment(SwingConstants.LEFT);
        szulIdoLabel.setText("Születési idő");
        dataPanel.add(szulIdoLabel);
        szulIdoLabel.setBounds(20, 180, 160, 20);

        regiSzulHelyField.setEnabled(false);
        regiSzulHelyField.setMaxNrOfChars(40);
        dataPanel.add(regiSzulHelyField);
        regiSzulHelyField.setBounds(180, 150, 220, 25);

        anyjaNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
        anyjaNevLabel.setText("Anyja neve");
        dataPanel.add(anyjaNevLabel);
        anyjaNevLabel.setBounds(20, 120, 160, 19);

        regiAnyjaNevField.setEnabled(false);
        regiAnyjaNevField.setMaxNrOfChars(40);
        dataPanel.add(regiAnyjaNevField);
        regiAnyjaNevField.setBounds(180, 120, 220, 25);

        ujSzulNevField.setEnabled(false);
        ujSzulNevField.setMaxNrOfChars(40);
        ujSzulNevField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ujSzulNevFieldActionPerformed(evt);
            }
        });
        dataPanel.add(ujSzulNevField);
        ujSzulNevField.setBounds(450, 60, 220, 25);

        ujAnyjaNevField.setEnabled(false);
        ujAnyjaNevField.setMaxNrOfChars(40);
        dataPanel.add(ujAnyjaNevField);
        ujAnyjaNevField.setBounds(450, 120, 220, 25);

        ujSzulHelyField.setEnabled(false);
        ujSzulHelyField.setMaxNrOfChars(40);
        dataPanel.add(ujSzulHelyField);
        ujSzulHelyField.setBounds(450, 150, 220, 25);

        ujSzulIdoField.setEnabled(false);
        ujSzulIdoField.setMaxNrOfChars(40);
        dataPanel.add(ujSzulIdoField);
        ujSzulIdoField.setBounds(450, 180, 220, 25);

        // Each header has the same x and width (220) as the column below it, so the centred text
        // sits over that column: after-values at x 450, before-values at x 180.
        jdvLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel1.setText("Változás utáni adatok");
        jdvLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        dataPanel.add(jdvLabel1);
        jdvLabel1.setBounds(450, 20, 220, 19);

        jdvLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jdvLabel2.setText("Változás előtti adatok");
        jdvLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        dataPanel.add(jdvLabel2);
        jdvLabel2.setBounds(180, 20, 220, 19);

        // Inside the null-layout dataPanel, the bounds set below fix the button row at y 230, 767
        // wide and 45 high. The last data row ends at y 205 (180 + 25), so the buttons sit below
        // it.
        buttonPanel.setPreferredSize(new Dimension(600, 45));
        buttonPanel.add(visszaButton);

        dataPanel.add(buttonPanel);
        buttonPanel.setBounds(0, 230, 767, 45);

        visNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
        visNevLabel.setText("Viselt név");
        dataPanel.add(visNevLabel);
        visNevLabel.setBounds(20, 90, 160, 19);

        regiVisNevField.setEnabled(false);
        regiVisNevField.setMaxNrOfChars(40);
        dataPanel.add(regiVisNevField);
        regiVisNevField.setBounds(180, 90, 220, 25);

        ujVisNevField.setEnabled(false);
        ujVisNevField.setMaxNrOfChars(40);
        ujVisNevField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ujVisNevFieldActionPerformed(evt);
            }
        });
        dataPanel.add(ujVisNevField);
        ujVisNevField.setBounds(450, 90, 220, 25);

        // dataPanel fills the centre of foPanel, and foPanel fills the centre of the content pane,
        // so the absolute positions are measured from the window's top-left content corner.
        foPanel.add(dataPanel, BorderLayout.CENTER);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        // Centres a 775 x 316 window using integer division; for example, a 1920 x 1080 screen
        // gives x = 1145 / 2 = 572 and y = 764 / 2 = 382.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 775) / 2, (screenSize.height - 316) / 2, 775, 316);
    }

    private void ujSzulNevFieldActionPerformed(ActionEvent evt) {
    }

    private void ujVisNevFieldActionPerformed(ActionEvent evt) {
    }

    @Override
    public void setValues() {
        // getParentFrame comes from KrtMenuModulFrame; the instanceof test keeps a parent of
        // another type from causing a ClassCastException, and in that case the stored ids are left
        // unchanged.
        Object o = getParentFrame();
        if (o instanceof ONY_01) {
            ONY_01 f = (ONY_01) o;
            this.tranzAzon = f.getTranzAzon();
            this.oneId = f.getOneId();
        }
        NegyTValtozasRec negyTVRec = new NegyTValtozasRec();
        try {
            // All ten setText calls run before any comparison, so the texts stay on screen even if
            // a later comparison fails.
            negyTVRec = onyKapcsolatBf.getNegyTValtozasok(tranzAzon, oneId);
            regiSzulNevField.setText(negyTVRec.getRegiSzulNev());
            regiVisNevField.setText(negyTVRec.getRegiViseltNev());
            regiAnyjaNevField.setText(negyTVRec.getRegiAnyjaNev());
            regiSzulIdoField.setText(negyTVRec.getRegiSzulIdo());
            regiSzulHelyField.setText(negyTVRec.getRegiSzulHely());
            ujSzulNevField.setText(negyTVRec.getUjSzulNev());
            ujVisNevField.setText(negyTVRec.getUjViseltNev());
            ujAnyjaNevField.setText(negyTVRec.getUjAnyjaNev());
            ujSzulIdoField.setText(negyTVRec.getUjSzulIdo());
            ujSzulHelyField.setText(negyTVRec.getUjSzulHely());

            // Each test calls equals on the before-value and paints only the matching after field;
            // for example, regi "A" and uj "B" turn that field red, while "A" and "A" leave its
            // colour as it was. A null before-value throws NullPointerException at its test, which
            // the catch below takes, and every test after it is skipped.
            Color c = new Color(255, 0, 0);
            if (!negyTVRec.getRegiSzulNev().equals(negyTVRec.getUjSzulNev())) {
                ujSzulNevField.setForeground(c);
            }
            if (!negyTVRec.getRegiViseltNev().equals(negyTVRec.getUjViseltNev())) {
                ujVisNevField.setForeground(c);
            }
            if (!negyTVRec.getRegiAnyjaNev().equals(negyTVRec.getUjAnyjaNev())) {
                ujAnyjaNevField.setForeground(c);
            }
            if (!negyTVRec.getRegiSzulHely().equals(negyTVRec.getUjSzulHely())) {
                ujSzulHelyField.setForeground(c);
            }
            if (!negyTVRec.getRegiSzulIdo().equals(negyTVRec.getUjSzulIdo())) {
                ujSzulIdoField.setForeground(c);
            }

        } catch (Exception e) {
            // Any failure, whether a JdvBfException from the call or a null value, is only
            // printed. setValues still returns normally, and the window keeps whatever text was
            // filled in before the failure.
            e.printStackTrace();
        }
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
    }
}

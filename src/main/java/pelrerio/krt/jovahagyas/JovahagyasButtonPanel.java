package pelrerio.krt.jovahagyas;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvPanel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
   Minden "Jóváhagyás jelzések" adatsort feldolgozó (nem teljes) dialog számara
   kotelezo gombsor és a mögötte levő funkciokat reprezentalja, illetve
   biztosítja.
   A gombok annak tarolójaban (ahova helyezzük vagy pedig onnan okoslják, al-
   lalkalmazza) lepodésükkor kivaltanak bizonyos müveleteket, de arra metho-
   dust nem a panel tartalmazza - ezeket a rutinokat a tarolo objektumon
   azoknak kell végrehajtaniuk, és ebben a kulcsselvre interface szolgal.
   A tarolo screen-nek az interface-t implementalni kell ha be akarjuk helyezni az ö
   objektumok közé ezt a komponenst és biztositanunk kell, hogy azok a method-
   ek az interface-ben definialtaknak megfelelően ellassák funkciokat.
 */
public class JovahagyasButtonPanel extends JdvPanel implements ActionListener {

    /**
     * Buttons are public so the hosting dialog can enable, hide or relabel them directly.
     */
    public JdvButton reszletesButton;
    public JdvButton jovahagyButton;
    public JdvButton elutasitButton;

    public JdvButton mindenSorButton;
    public JdvButton rogzitButton;

    public JdvButtonKilep jdvButtonKilep1;
    public JdvButtonHelp jdvButtonHelp1;

    //<editor-fold defaultstate="collapsed" desc=" Creator ">

    public JovahagyasButtonPanel() {
        initComponents();
    }
    //</editor-fold>

    private void initComponents() {

        reszletesButton = new JdvButton();
        jovahagyButton = new JdvButton();
        jdvButtonKilep1 = new JdvButtonKilep();
        jdvButtonHelp1 = new JdvButtonHelp();
        elutasitButton = new JdvButton();
        mindenSorButton = new JdvButton();
        rogzitButton = new JdvButton();

        // With a null layout every child needs explicit bounds; a button added without setBounds
        // would have zero size and stay invisible.
        setLayout(null);
        // Only the height of 35 matters for a parent layout; the width of 0 leaves it to the
        // container.
        setPreferredSize(new java.awt.Dimension(0, 35));

        // Fixed position at y=490 assumes a parent with null layout; under a layout manager these
        // bounds are overwritten.
        setBounds(0, 490, 792, 35);

        //---- reszletesButton ----
        reszletesButton.setMnemonic('R');
        reszletesButton.setText("Részletes adatok");
        reszletesButton.addActionListener(this);

        reszletesButton.setBounds(10, 5, 145, 25);

        //---- jovahagyButton ----
        jovahagyButton.setMnemonic('J');
        jovahagyButton.setText("Jóváhagy");
        jovahagyButton.addActionListener(this);

        jovahagyButton.setBounds(160, 5, 90, 25);

        //---- elutasitButton ----
        elutasitButton.setMnemonic('E');
        elutasitButton.setText("Elutasít");
        elutasitButton.addActionListener(this);

        // Buttons run left to right with 5-pixel gaps, e.g. 160+90+5 = 255 for this one; a width
        // change means shifting every later x.
        elutasitButton.setBounds(255, 5, 70, 25);

        //---- mindenSorButton ----
        mindenSorButton.setMnemonic('M');
        mindenSorButton.setText("Minden sor");
        mindenSorButton.addActionListener(this);

        mindenSorButton.setBounds(330, 5, 100, 25);

        //---- rogzitButton ----
        rogzitButton.setMnemonic('Z');
        rogzitButton.setText("Rögzít");
        rogzitButton.addActionListener(this);

        rogzitButton.setBounds(435, 5, 65, 25);

        //---- jdvButtonKilep1 ----
        jdvButtonKilep1.setBounds(630, 5, 80, 25);

        //---- jdvButtonHelp1 ----
        jdvButtonHelp1.setBounds(715, 5, 70, 25);

        add(reszletesButton);
        add(jovahagyButton);
        add(elutasitButton);
        add(mindenSorButton);
        add(rogzitButton);

        add(jdvButtonKilep1);
        add(jdvButtonHelp1);

    }

    /**
     * Each click walks up the container chain from this panel to the first ancestor implementing
     * JovahagyasButtonInterface; with none, the click is silently ignored.
     */
    public void actionPerformed(ActionEvent e) {
        // a tartalmazó láncban felfelé keressük az interface-t megvalósító tárolót
        Object parent = this;
        JovahagyasButtonInterface jsi = null;
        while (parent != null) {
            if (parent instanceof JovahagyasButtonInterface) {
                jsi = (JovahagyasButtonInterface) parent;
                parent = null;
            } else {
                // Relies on the chain holding only Container instances up to the top, where
                // getParent() returns null and the loop ends.
                parent = ((Container) parent).getParent();
            }
        }
        if (jsi != null) {
            // Buttons are matched by action command, which defaults to the button text, so two
            // buttons with the same text would both fire their methods.
            if (e.getActionCommand().equals(reszletesButton.getActionCommand())) {
                jsi.reszletesAdatok();
            }
            if (e.getActionCommand().equals(jovahagyButton.getActionCommand())) {
                jsi.jovahagy();
            }
            if (e.getActionCommand().equals(elutasitButton.getActionCommand())) {
                jsi.elutasit();
            }
            if (e.getActionCommand().equals(mindenSorButton.getActionCommand())) {
                jsi.mindenSor();
            }
            if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
                jsi.rogzit();
            }
        }
    }

}

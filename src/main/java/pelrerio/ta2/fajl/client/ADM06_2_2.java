/*
 * Builds a small Swing dialog where the user picks a year and a month and hands that choice to the
 * frame that opened it. initComponents lays out two labelled combo boxes with absolute positions
 * and a single button, and centres the window on screen. setValues must be called before use to
 * fill the year list and preselect the month before the current one. The button handler reads both
 * boxes and writes the year and a two-digit month string to the parent through ADM06_2Interface.
 */
package pelrerio.ta2.fajl.client;

import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvComboBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.fajl.ADM06_2Interface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;

/**
 * Implements ADM06_2Interface itself, so it offers the same setEv, setHonap and setValues methods
 * that it calls on its parent.
 */
public class ADM06_2_2 extends KrtMenuModulFrame implements ADM06_2Interface {

    private static final Category log = Category.getInstance(ADM06_2_2.class);
    /**
     * Only stored and returned through setEkaID and getEkaID.
     */
    private BigDecimal ekaID;
    private JdvPanel buttonPanel;
    private JdvPanel dataPanel;
    private JdvComboBox evComboBox;
    private JdvPanel foPanel;
    private JdvComboBox honapComboBox;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvButtonVissza visszaButton;

    /**
     * Creates new form
     */
    public ADM06_2_2() {
        this(new java.awt.Frame(), true);
    }

    /**
     * Creates new form
     */
    public ADM06_2_2(java.awt.Frame parent, boolean modal) {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        foPanel = new JdvPanel();
        dataPanel = new JdvPanel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        evComboBox = new JdvComboBox();
        honapComboBox = new JdvComboBox();
        buttonPanel = new JdvPanel();
        visszaButton = new JdvButtonVissza();

        setTitle("Érintett személy adatai");
        setName("ADM06_2_2"); 

        foPanel.setLayout(new BorderLayout());

        // With a null layout, each child's setBounds call below fixes its position and size in
        // pixels.
        dataPanel.setLayout(null);

        jdvLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel7.setText("Év:");
        dataPanel.add(jdvLabel7);
        jdvLabel7.setBounds(20, 66, 60, 30);

        jdvLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel8.setText("Hónap:");
        dataPanel.add(jdvLabel8);
        jdvLabel8.setBounds(230, 66, 70, 30);
        
        jdvLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jdvLabel9.setText("Válassza ki melyik év/hónapra kívánja a legy\u0171jtést elindítani!");
        dataPanel.add(jdvLabel9);
        jdvLabel9.setBounds(20, 30, 400, 19);

        dataPanel.add(evComboBox);
        evComboBox.setBounds(60, 70, 150, 25);

        // The month box holds twelve entries in calendar order, so index 0 is January and index +
        // 1 is the month number.
        honapComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Január", "Február", "Március", "Április", "Május", "Június", "Július", "Augusztus", "Szeptember", "Október", "November", "December" }));
        dataPanel.add(honapComboBox);
        honapComboBox.setBounds(290, 70, 150, 25);
        
        foPanel.add(dataPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(600, 45));

        visszaButton.setText("Választ");
        visszaButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                visszaButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(visszaButton);

        foPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(foPanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 479 by 207 window: on a 1920 by 1080 screen it lands at x = (1920 - 479)
        // / 2 = 720 and y = (1080 - 207) / 2 = 436.
        setBounds((screenSize.width - 479) / 2, (screenSize.height - 207) / 2, 479, 207);
    }
    private void visszaButtonActionPerformed(ActionEvent evt) {
        // The parent frame must implement ADM06_2Interface, or the casts below throw
        // ClassCastException. The chosen year and month are written back to it; opened from the
        // menu, without a parent, the window just closes.
        Object parentFrame = this.getParentFrame();
        if (parentFrame == null) return;
        ((ADM06_2Interface) parentFrame).setEv(String.valueOf(evComboBox.getSelectedItem()));
        // month is passed on as a two-digit string
        if (honapComboBox.getSelectedIndex()+1 < 10)
        {
           ((ADM06_2Interface) parentFrame).setHonap("0" + String.valueOf(honapComboBox.getSelectedIndex()+1));
        }
        else
        {
            ((ADM06_2Interface) parentFrame).setHonap(String.valueOf(honapComboBox.getSelectedIndex()+1));
        }
    }

    /**
     * Fills the year list and preselects the month before the current one.
     */
    @Override
    public void setValues() {
        
        // The year and month are cut from this formatted text by fixed positions, so the pattern
        // must keep yyyy at characters 0-3 and MM at 5-6.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        String ev = dateFormat.format(date).substring(0,4);
        String honap = dateFormat.format(date).substring(5,7);
        System.out.println(honap);
        // Selecting index month - 2 picks the previous month; for month "05" that is index 3,
        // April. In January this would give -1, so the else branch selects December (index 11)
        // instead.
        if (!"01".equals(honap))
        {
            // Adds the current year first, then the year before it.
            evComboBox.addItem(ev);
            evComboBox.addItem(String.valueOf(Integer.parseInt(ev)-1));
            honapComboBox.setSelectedIndex(Integer.parseInt(honap)-2);
        }
        else
        {
            // In January, December belongs to last year, so the previous year is added first and
            // explicitly selected at index 0.
            evComboBox.addItem(String.valueOf(Integer.parseInt(ev)-1));
            evComboBox.addItem(ev);
            evComboBox.setSelectedIndex(0);
            honapComboBox.setSelectedIndex(11);
        }
    }
    @Override
    public void setEv(String ev) {
        ev = "";
    }
  
    @Override
    public void setHonap(String honap) {
        honap = "";
    }
    
    public void setEkaID(BigDecimal ekaID) {
        this.ekaID = ekaID;
    }
    
    public BigDecimal getEkaID() {
        return ekaID;
    }

}

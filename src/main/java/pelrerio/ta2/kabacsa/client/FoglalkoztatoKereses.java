/*
 * This is a search dialog that yields an id, typed by the user or picked from a list dialog, and
 * callers read it back through getModalResult and getResultId. When the id field loses focus, the
 * name is fetched from the back end through FoglalkoztatoKeresesBfClient and shown in the
 * read-only name field. Choosing through the "..." button fills both fields from the list instead.
 * Caret listeners on both fields enable Rendben whenever either field holds text. Rendben closes
 * the dialog with result 1 only when the id field is non-empty, so for a modal dialog the caller
 * checks the result after setVisible returns.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.apache.log4j.Category;

public class FoglalkoztatoKereses extends JdvDialog implements FocusListener {
    private static final Category log = Category.getInstance(FoglalkoztatoKereses.class);

    /**
     * This stays 0 unless Rendben succeeds, so closing the dialog any other way reports 0.
     */
    private int modalResult=0;
    /**
     * This stays null until Rendben copies the id text, so it is non-null only when modalResult is
     * 1.
     */
    private String resultId=null;

    /**
     * A single client instance serves every focus-lost lookup made in this dialog.
     */
    private FoglalkoztatoKeresesBfClient keresBf = new FoglalkoztatoKeresesBfClient();

    public FoglalkoztatoKereses() {
        // A new Frame that is never shown becomes the owner, and the dialog is made modal.
        this(new Frame(), true);
    }

    public FoglalkoztatoKereses(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        jdvButtonHelp.setTopic("FoglalkoztatoKereses");
        // The listener is attached after initComponents, because that method creates the field. It
        // lets focusLost fetch the name whenever the id field is left.
        azonositoTextField.addFocusListener(this);
    }

    private void initComponents() {                                   

        jdvPanel1 = new JdvPanel();
        jdvButtonRendben = new JdvButton();
        jdvButtonVissza = new JdvButtonVissza();
        jdvButtonHelp = new JdvButtonHelp();
        jdvLabel1 = new JdvLabel();
        cimkeLabel = new JdvLabel();
        neveTextField = new JdvTextField();
        jdvLabel2 = new JdvLabel();
        azonositoTextField = new JdvTextField();
        lovButton = new JdvButton();
        panel2 = new JdvPanel();

        setTitle("Foglalkoztató keresés");
        setName("__NAME__");
        // Because the layout is null, the setBounds calls below alone decide where each component
        // sits.
        panel2.setLayout(null);
        panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
        panel2.setPreferredSize(new Dimension(600, 450));

        jdvLabel1.setText("Kérem, töltse ki a megfelelőt!");
        jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        panel2.add(jdvLabel1);
        jdvLabel1.setBounds(170, 20, 210, 20);

        cimkeLabel.setText("Foglalkoztató azonosító:");
        panel2.add(cimkeLabel);
        cimkeLabel.setBounds(40, 90, 160, 20);

        azonositoTextField.setPreferredSize(new Dimension(300, 24));
        // Input is limited to 10 characters, and setOnlyNumber restricts it to numeric text.
        azonositoTextField.setMaxNrOfChars(10);
        azonositoTextField.setUpperCase(true);
        azonositoTextField.setMinimumSize(new Dimension(300, 24));
        azonositoTextField.setOnlyNumber(true);
        azonositoTextField.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                azonositoTextFieldCaretUpdate(evt);
            }
        });

        panel2.add(azonositoTextField);
        azonositoTextField.setBounds(200, 90, 120, 24);

        jdvButtonRendben.setMnemonic('R');
        jdvButtonRendben.setText("Rendben");
        jdvButtonRendben.setPreferredSize(new Dimension(80, 25));
        // The button starts disabled because both fields are empty; the caret listeners turn it on
        // later.
        jdvButtonRendben.setEnabled(false);
        jdvButtonRendben.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jdvButtonRendbenActionPerformed(evt);
            }
        });

        jdvPanel1.add(jdvButtonRendben);

        jdvPanel1.add(jdvButtonVissza);

        jdvPanel1.add(jdvButtonHelp);

        panel2.add(jdvPanel1);
        jdvPanel1.setBounds(90, 220, 370, 30);

        lovButton.setMnemonic('K');
        lovButton.setText("...");
        lovButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lovButtonActionPerformed(evt);
            }
        });

        panel2.add(lovButton);
        lovButton.setBounds(480, 150, 30, 25);

        jdvLabel2.setText("Foglalkoztató neve:");
        panel2.add(jdvLabel2);
        jdvLabel2.setBounds(40, 150, 150, 20);
        
        // The name field can be changed only by code: the focus-lost lookup or the list dialog.
        neveTextField.setEditable(false);
        // Text changes that move the caret also fire this listener, so a name filled by code
        // re-evaluates the button too.
        neveTextField.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                neveTextFieldCaretUpdate(evt);
            }
        });
        
        panel2.add(neveTextField);
        neveTextField.setBounds(200, 150, 270, 24);

        getContentPane().add(panel2, BorderLayout.CENTER);

        // pack computes a size, but setSize then replaces it with a fixed 552x315. The dialog is
        // centred on the screen: on a 1920x1080 screen the location is ((1920-552)/2,
        // (1080-315)/2) = (684, 382).
        pack();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(552, 315));
        setLocation((screenSize.width-552)/2, (screenSize.height-315)/2);

    }

    private void neveTextFieldCaretUpdate(CaretEvent evt) {
        // The button is enabled if either field has text. With only a name present the button is
        // active, but Rendben's own check on the id field still keeps the dialog open.
        if (neveTextField.getText().equals("") && azonositoTextField.getText().equals(""))
            jdvButtonRendben.setEnabled(false);
        else
            jdvButtonRendben.setEnabled(true);
    }

    /**
     * This applies the same rule as the name field's listener, so the button state does not depend
     * on which field changed last.
     */
    private void azonositoTextFieldCaretUpdate(CaretEvent evt) {
        if (neveTextField.getText().equals("") && azonositoTextField.getText().equals(""))
            jdvButtonRendben.setEnabled(false);
        else
            jdvButtonRendben.setEnabled(true);
    }

    private void lovButtonActionPerformed(ActionEvent evt) {
        // The list dialog is created from its class name as a child of this dialog.
        LOVFoglalkoztato lov = (LOVFoglalkoztato)createChildDialog("pelrerio.ta2.kabacsa.client.LOVFoglalkoztato", true);
        lov.setVisible(true);
        // Only a result of 1 copies values back; any other result leaves both fields as they were.
        if (lov.getModalResult()==1) {
            neveTextField.setText(lov.getResult());
            // Setting the id text here does not move focus, so focusLost does not run and the name
            // shown is the one from the list. toString() lets the list return any id type.
            azonositoTextField.setText(lov.getResultId().toString());
        }
    }

    private void jdvButtonRendbenActionPerformed(ActionEvent evt) {                                                 
        // An empty id is ignored: the dialog stays open and modalResult stays 0.
        if(!azonositoTextField.getText().equals("")) {
            modalResult=1;
            resultId=azonositoTextField.getText();
            closeDialog();
        }
    }

    /**
     * Visszaadja a modal dialog result-ját.
     * @return 1 - OK, 0 - cancel
     */
    public int getModalResult() {
        return modalResult;
    }

    /**
     * Visszaadja a kiválasztott tétel azonosítóját.
     * @return Id.
     */
    public String getResultId() {
        return resultId;
    }


    /**
     * Az azonosító címkéjének beállítása.
     * @param txt A címke szövege.
     */
    public void setCimkeLabel(String txt) {
        cimkeLabel.setText(txt);
    }


    public void focusGained(FocusEvent focusEvent) {
    }
    
    public void focusLost(FocusEvent focusEvent) {
        // This check keeps the lookup to the id field, the only component this dialog registers
        // with.
        if (focusEvent.getComponent()==azonositoTextField) {
            String nev="";
            // An empty or whitespace-only id skips the lookup, so the name field is cleared.
            if (azonositoTextField.getText()!=null && azonositoTextField.getText().trim().length()>0) {
                try {
                    // The text is trimmed before conversion, so " 123 " becomes JdvNumber("123").
                    nev = keresBf.getFoglalkoztatoMegnevezes(new JdvNumber(azonositoTextField.getText().trim()));
                }
                catch (Exception exc) {
                    // Any failure, from number parsing or from the back end, is logged at debug
                    // level only, and the name stays empty.
                    log.debug(exc);
                }
            }
            // The name is always overwritten, so a name left from an earlier id is cleared when
            // the new lookup fails or is skipped.
            neveTextField.setText(nev);
        }
    }

    private pelrerio.jdvt.gui.JdvLabel jdvLabel1;
    private pelrerio.jdvt.gui.JdvLabel cimkeLabel;
    private pelrerio.jdvt.gui.JdvTextField neveTextField;
    private pelrerio.jdvt.gui.JdvLabel jdvLabel2;
    private pelrerio.jdvt.gui.JdvTextField azonositoTextField;
    private pelrerio.jdvt.gui.JdvPanel jdvPanel1;
    private pelrerio.jdvt.gui.JdvButton jdvButtonRendben;
    private pelrerio.jdvt.gui.JdvButtonVissza jdvButtonVissza;
    private pelrerio.jdvt.gui.JdvPanel panel2;
    private pelrerio.jdvt.gui.JdvButton lovButton;
    private pelrerio.jdvt.gui.JdvButtonHelp jdvButtonHelp;
}

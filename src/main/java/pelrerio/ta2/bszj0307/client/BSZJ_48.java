/*
 * A Swing search form in which the user gives a registration number (nyilvSzamTextField) and a TAJ
 * number (tajSzamTextField). The user may give an adoszamTextField value in place of the
 * registration number, and its lookup result is written into nyilvSzamTextField. Button clicks go
 * to actionPerformed on this same object, and pressing Enter in a text field checks only that
 * field. The search buttons run the checks in a fixed order and then open a child result frame or
 * start a CSV export. The getters give the current field text to callers such as the CSV query
 * builder.
 */
package pelrerio.ta2.bszj0307.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.bszj0202.client.BSZJ_80;
import pelrerio.ta2.bszj0314.client.BSZJ_54;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.bszjuj.JogvegErtesites;
import pelrerio.ta2.bszjuj.client.JogvegErtesitesClient;
import pelrerio.ta2.foglInfo.NyilvSzamProvider;
import pelrerio.ta2.foglInfo.client.NyilvSzamClient;
import pelrerio.ta2.kabacsa.client.LOVFoglalkoztato;
import pelrerio.ta2.tajszam.client.TajSzamEllenorzes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

public class BSZJ_48 extends KrtMenuModulFrame implements ActionListener, NyilvSzamProvider {

    /**
     * Used only when the adoszamTextField lookup throws, to log the exception before it is shown
     * to the user.
     */
    private static final Category log = Category.getInstance(BSZJ_48.class);

    /**
     * One set of service helpers is built per frame. nyilvSzam checks registration-number text,
     * jogvegErtesitesBf turns an adoszamTextField value into a registration number, and
     * tajSzamEllenorzes checks the TAJ field.
     */
    private NyilvSzamClient nyilvSzam = new NyilvSzamClient();
    private JogvegErtesites jogvegErtesitesBf = new JogvegErtesitesClient();
    private TajSzamEllenorzes tajSzamEllenorzes = new TajSzamEllenorzes();


    /**
     * Creates new form BSZJ_48
     */
    public BSZJ_48() {
        // The whole UI is built here, so every component field is non-null once the constructor
        // returns.
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        felsoPanel = new pelrerio.jdvt.gui.JdvPanel();
        loweredPanel = new pelrerio.jdvt.gui.JdvPanel();
        figyelemLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        figyelemLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        nyilvSzamLabel = new pelrerio.jdvt.gui.JdvLabel();
        nyilvSzamTextField = new pelrerio.jdvt.gui.JdvTextField();
        tajSzamLabel = new pelrerio.jdvt.gui.JdvLabel();
        tajSzamTextField = new pelrerio.jdvt.gui.JdvTextField();
        adoszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        adoszamTextField = new pelrerio.jdvt.gui.JdvTextField();
        eredmenyLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        eredmenyLabel2 = new pelrerio.jdvt.gui.JdvLabel();
        gombPanel = new pelrerio.jdvt.gui.JdvPanel();
        buttonKeres = new pelrerio.jdvt.gui.JdvButton();
        // Only buttonKeres, buttonTorol, buttonCsv and buttonFoglalkoztato are registered with
        // this listener. The Vissza, Kilep and Help buttons never reach actionPerformed.
        buttonKeres.addActionListener(this);
        buttonTorol = new pelrerio.jdvt.gui.JdvButton();
        buttonTorol.addActionListener(this);
        buttonVissza = new pelrerio.jdvt.gui.JdvButtonVissza();
        buttonKilep = new pelrerio.jdvt.gui.JdvButtonKilep();
        buttonHelp = new pelrerio.jdvt.gui.JdvButtonHelp();
        buttonCsv = new pelrerio.jdvt.gui.JdvButton();
        buttonCsv.addActionListener(this);
        buttonFoglalkoztato = new pelrerio.jdvt.gui.JdvButton();
        buttonFoglalkoztato.addActionListener(this);

        setTitle("Foglalkoztat\u00f3 nyilv\u00e1ntart\u00e1si sz\u00e1ma \u00e9s a bejelentett szem\u00e9ly TAJ sz\u00e1ma szerinti keres\u00e9s");
        setName("BSZJ_48"); // NOI18N
        jdvStatusBarPanel.setFrame("BSZJ_48");
        getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

        // With a null layout nothing is laid out for you. Each child is placed only by the
        // setBounds call that follows its add.
        felsoPanel.setLayout(null);

        loweredPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        loweredPanel.setLayout(null);

        figyelemLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel1.setText("* A keres\u00e9shez k\u00e9rem adja meg a foglalkoztat\u00f3 nyilv\u00e1ntart\u00e1si sz\u00e1m\u00e1t \u00e9s ");
        figyelemLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel1);
        figyelemLabel1.setBounds(10, 40, 660, 19);

        figyelemLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        figyelemLabel2.setText("a bejelentett mag\u00e1nszem\u00e9ly TAJ sz\u00e1m\u00e1t!");
        figyelemLabel2.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
        loweredPanel.add(figyelemLabel2);
        figyelemLabel2.setBounds(10, 60, 660, 19);

        nyilvSzamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        nyilvSzamLabel.setText("* Nyilv\u00e1ntart\u00e1si sz\u00e1m");
        loweredPanel.add(nyilvSzamLabel);
        nyilvSzamLabel.setBounds(50, 170, 280, 19);

        // Accepts at most 10 digits, and setOnlyNumber is set to true.
        nyilvSzamTextField.setMaxNrOfChars(10);
        nyilvSzamTextField.setNextFocusableComponent(tajSzamTextField);
        nyilvSzamTextField.setOnlyNumber(true);
        // Enter checks the field with kotelezo false, so an empty field passes without a message.
        // Emptiness is reported only when a search button is pressed.
        nyilvSzamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nyilvSzamTextFieldActionPerformed(evt);
            }
        });

        loweredPanel.add(nyilvSzamTextField);
        nyilvSzamTextField.setBounds(120, 190, 100, 25);

        tajSzamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        tajSzamLabel.setText("* Bejelentett szem\u00e9ly TAJ sz\u00e1ma");
        loweredPanel.add(tajSzamLabel);
        tajSzamLabel.setBounds(350, 170, 280, 19);

        // Accepts at most 9 digits, and setOnlyNumber is set to true.
        tajSzamTextField.setMaxNrOfChars(9);
        tajSzamTextField.setOnlyNumber(true);
        tajSzamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tajSzamTextFieldActionPerformed(evt);
            }
        });

        loweredPanel.add(tajSzamTextField);
        tajSzamTextField.setBounds(460, 190, 80, 25);

        adoszamLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        adoszamLabel.setText("vagy ad\u00f3sz\u00e1m");
        loweredPanel.add(adoszamLabel);
        adoszamLabel.setBounds(50, 220, 280, 19);

        // Accepts at most 14 digits. A valid entry here overwrites nyilvSzamTextField.
        adoszamTextField.setMaxNrOfChars(14);
        adoszamTextField.setOnlyNumber(true);
        adoszamTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                adoszamTextFieldActionPerformed(evt);
            }
        });

        loweredPanel.add(adoszamTextField);
        adoszamTextField.setBounds(120, 240, 150, 25);

        eredmenyLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        eredmenyLabel1.setText("A keres\u00e9s eredm\u00e9nye a keresett szem\u00e9ly foglalkoztat\u00f3 \u00e1ltal");
        loweredPanel.add(eredmenyLabel1);
        eredmenyLabel1.setBounds(10, 300, 660, 20);

        eredmenyLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        eredmenyLabel2.setText("bejelentett t\u00e9teleinek list\u00e1ja.");
        loweredPanel.add(eredmenyLabel2);
        eredmenyLabel2.setBounds(10, 320, 660, 20);

        buttonKeres.setMnemonic('R');
        buttonKeres.setText("Keres");
        buttonKeres.setPreferredSize(new java.awt.Dimension(80, 25));
        gombPanel.add(buttonKeres);

        buttonTorol.setMnemonic('M');
        buttonTorol.setText("Mez\u0151ket t\u00f6r\u00f6l");
        buttonTorol.setPreferredSize(new java.awt.Dimension(120, 25));
        gombPanel.add(buttonTorol);

        gombPanel.add(buttonVissza);

        gombPanel.add(buttonKilep);

        gombPanel.add(buttonHelp);

        buttonCsv.setMnemonic('M');
        buttonCsv.setText("K\u00f6zvetlen csv ind\u00edt\u00e1s");
        buttonCsv.setPreferredSize(new java.awt.Dimension(200, 25));
        gombPanel.add(buttonCsv);

        loweredPanel.add(gombPanel);
        gombPanel.setBounds(10, 390, 660, 40);

        // The "..." button opens the LOVFoglalkoztato dialog. Its result is copied into
        // nyilvSzamTextField in actionPerformed.
        buttonFoglalkoztato.setText("...");
        loweredPanel.add(buttonFoglalkoztato);
        buttonFoglalkoztato.setBounds(230, 190, 30, 25);

        felsoPanel.add(loweredPanel);
        loweredPanel.setBounds(60, 60, 680, 440);

        getContentPane().add(felsoPanel, java.awt.BorderLayout.CENTER);

        // Centres an 800x600 window. On a 1920x1080 screen the window lands at x=(1920-800)/2=560,
        // y=(1080-600)/2=240.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-600)/2, 800, 600);
    }//GEN-END:initComponents

    private void tajSzamTextFieldActionPerformed(ActionEvent evt) {
        tajSzamEllenorzes.tajSzamRendben(this, tajSzamTextField, true);
    }

    /**
     * The field is not mandatory when the user only presses Enter.
     */
    private void nyilvSzamTextFieldActionPerformed(ActionEvent evt) {
        nyilvSzamRendben((JdvTextField) evt.getSource(), false);
    }

    private void adoszamTextFieldActionPerformed(ActionEvent evt) {
        adoszamRendben((JdvTextField) evt.getSource());
    }

    /**
     * Returns false, and puts focus back on f, in three cases: f is empty while kotelezo is true
     * (message 10305), nyilvSzam.ellenoriz returns a code of 0 or more (that code is shown as the
     * message), or the check throws. A return of -1 means the value passed. Example: "" with
     * kotelezo false passes, while "" with kotelezo true fails.
     */
    private boolean nyilvSzamRendben(JdvTextField f, boolean kotelezo) {
        boolean rendben = true;
        if (f.getText().equals("")) {
            if (kotelezo) {
                JdvMessage.errorMsg(this, 10305);
                rendben = false;
            }
        } else {
            try {
                int hibaKod = nyilvSzam.ellenoriz(f.getText());
                if (hibaKod > -1) {
                    JdvMessage.errorMsg(this, hibaKod);
                    rendben = false;
                }
            } catch (JdvBfException jbe) {
                JdvMessage.errorMsg(this, jbe.toString());
                rendben = false;
            }
        }
        if (!rendben) {
            f.requestFocus();
        }
        return rendben;
    }

    /**
     * An empty or null field passes untouched. Otherwise the looked-up registration number
     * replaces whatever is in nyilvSzamTextField. A null lookup result or an exception fails the
     * check and puts focus back on f.
     */
    private boolean adoszamRendben(JdvTextField f) {
        boolean rendben = true;
        String nyilvszam = null;
        if(!BszjUtil.isEmptyOrNull(f.getText())) {
	    try {
		nyilvszam =
		    jogvegErtesitesBf.getNyilvantartasiSzam(f.getText());
		if(nyilvszam!=null)
		    nyilvSzamTextField.setText(nyilvszam);
		else {
		    JdvMessage.errorMsg(this, "Ismeretlen ad\u00f3sz\u00e1m!");
		    rendben=false;
		}
	    } catch(JdvBfException exc) {
		log.error(exc);
		JdvMessage.errorMsg(this, exc.getMessage());
		rendben=false;
	    }
	}
        if (!rendben) {
            f.requestFocus();
        }
        return rendben;
    }

    /**
     * Picks the branch by comparing the event's action command with each button's command, which
     * is read at click time. No command is set explicitly, so the text given in initComponents is
     * what gets matched unless JdvButton supplies its own.
     */
    public void actionPerformed(ActionEvent evt) {
    	String command = evt.getActionCommand();
        String keres = buttonKeres.getActionCommand();
        String torol = buttonTorol.getActionCommand();
		String foglalkoztato = buttonFoglalkoztato.getActionCommand();
        // The checks short-circuit left to right: TAJ first, then adoszamRendben, which may fill
        // in the registration number, then the mandatory registration-number check. That last
        // check therefore tests the possibly replaced value. When one check fails, the ones after
        // it do not run.
        if (command.equals(keres) || command.equals(buttonCsv.getActionCommand())) {
        	if (tajSzamEllenorzes.tajSzamRendben(this, tajSzamTextField, true) 
        			&& adoszamRendben(adoszamTextField) 
        			&& nyilvSzamRendben(nyilvSzamTextField, true)) {
		            if (command.equals(keres)) {
		                // The result frame is created by class name as a child of this frame. Its
		                // close operation is set to DO_NOTHING_ON_CLOSE.
		                JdvFrame bszj54 = createChildFrame("pelrerio.ta2.bszj0314.client.BSZJ_54");
		                bszj54.setOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		                bszj54.setVisible(true);
		            } else {
		                // The CSV branch opens no result frame. It builds a BSZJ_54 only to get
		                // the condition text and the SQL, using the current field values. It then
		                // passes both to BSZJ_80.csvIndit.
		                BSZJ_54 bszj_54 = new BSZJ_54();
		                String feltetelek = bszj_54.cvsFeltetelek(this);
		                String sql = bszj_54.getBszj_54_Sql(getNyilvSzam(), getTajSzam());
		                BSZJ_80 f = new pelrerio.ta2.bszj0202.client.BSZJ_80();
		                f.csvIndit(sql,feltetelek,"NYTSZSZEMELYTAJJOGV","BSZJ_54",true,null);
		            }
        	}
        } else if (command.equals(torol)) {
            // Clears all three input fields and returns focus to the registration-number field. No
            // service is called.
            nyilvSzamTextField.setText("");
            tajSzamTextField.setText("");
            adoszamTextField.setText("");
			nyilvSzamTextField.requestFocus();
		} else if (command.equals(foglalkoztato)) {
			// getModalResult is read right after setVisible. This relies on setVisible blocking
			// until the dialog closes. When the result is 1, the chosen id is written into the
			// field without running nyilvSzamRendben.
			LOVFoglalkoztato lov = (LOVFoglalkoztato) createChildDialog("pelrerio.ta2.kabacsa.client.LOVFoglalkoztato", true);
			lov.setVisible(true);
			if (lov.getModalResult() == 1) {
				nyilvSzamTextField.setText(lov.getResultId().toString());
			}
		}
	}

	/**
	 * Returns the raw adoszamTextField text, unvalidated.
	 */
	public String getAdoszamSzam() {
	    return adoszamTextField.getText();
    }

    public String getTajSzam() {
        return tajSzamTextField.getText();
    }
    
    /**
     * After an adoszamTextField lookup or a LOVFoglalkoztato selection, this returns the value
     * filled in by the program, not the value the user typed.
     */
    public String getNyilvSzam() {
        return nyilvSzamTextField.getText();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private pelrerio.jdvt.gui.JdvLabel adoszamLabel;
    private pelrerio.jdvt.gui.JdvTextField adoszamTextField;
    private pelrerio.jdvt.gui.JdvButton buttonCsv;
    private pelrerio.jdvt.gui.JdvButton buttonFoglalkoztato;
    private pelrerio.jdvt.gui.JdvButtonHelp buttonHelp;
    private pelrerio.jdvt.gui.JdvButton buttonKeres;
    private pelrerio.jdvt.gui.JdvButtonKilep buttonKilep;
    private pelrerio.jdvt.gui.JdvButton buttonTorol;
    private pelrerio.jdvt.gui.JdvButtonVissza buttonVissza;
    private pelrerio.jdvt.gui.JdvLabel eredmenyLabel1;
    private pelrerio.jdvt.gui.JdvLabel eredmenyLabel2;
    private pelrerio.jdvt.gui.JdvPanel felsoPanel;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel1;
    private pelrerio.jdvt.gui.JdvLabel figyelemLabel2;
    private pelrerio.jdvt.gui.JdvPanel gombPanel;
    private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;
    private pelrerio.jdvt.gui.JdvPanel loweredPanel;
    private pelrerio.jdvt.gui.JdvLabel nyilvSzamLabel;
    private pelrerio.jdvt.gui.JdvTextField nyilvSzamTextField;
    private pelrerio.jdvt.gui.JdvLabel tajSzamLabel;
    private pelrerio.jdvt.gui.JdvTextField tajSzamTextField;
    // End of variables declaration//GEN-END:variables

}

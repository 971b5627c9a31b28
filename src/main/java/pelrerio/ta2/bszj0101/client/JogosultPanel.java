/*
 * Edits one TetelAdatokRec item: a one-character javitas mark, a 9-character TAJ, the two name
 * fields, a 4-digit jogcim code and four date panels. setTetel loads a record into the fields and
 * queries the TAJ for the illetekesseg code and re-validation flag, and getTetel writes the fields
 * back into that same record. Leaving the TAJ field runs the same query and also fills the names
 * from it. setEnabled keeps field states and visibility in step with the megnez view flag and with
 * whether the record is new. isJogosultPanelValid checks the entries in a fixed order and reports
 * the first problem it finds.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.kodtar.client.BsjJogcimekBfClient;
import pelrerio.ta2.tajszam.TajSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;

public class JogosultPanel extends JdvPanel {
	
	/**
	 * Failed TAJ queries are logged at info level and failed code-table checks at error level.
	 */
	private static final Category log = Category.getInstance(JogosultPanel.class);
    /**
     * Both tajFieldFocusLost and setTetel read a TajSzemelyInfo from its getBszjAdatok.
     */
    private TajSzamClient      tajSzam     = new TajSzamClient();
    private BizonylatClient     bizonylat   = new BizonylatClient();

	/**
	 * View-mode flag, false until megnez() is called; no shown method sets it back. setEnabled and
	 * javitasFieldFocusGained branch on it.
	 */
	private boolean megnez = false;
    /**
     * Never added to the panel, so it is invisible; it only carries the allampolgarsag code from
     * the query or the loaded record into getTetel.
     */
    private ColoredTextField allampolgarsagField = new ColoredTextField();
    private BsjJogcimekBfClient  jogcimekBfClient = new BsjJogcimekBfClient();
    /**
     * Record last passed to setTetel. getTetel fills and returns this same object, and setEnabled
     * reads its isNew() to decide whether javitasField may be edited.
     */
    TetelAdatokRec tetel;

    public JogosultPanel() {
        super();
        initComponents();
        // Focus can leave the javitas field only with "X" or an empty value, because Swing keeps
        // focus in a field while its InputVerifier rejects the text.
        javitasField.setInputVerifier(new XVerifier());
        // Focus starts in the javitas field; this requestFocus is the field's own, not this
        // panel's override.
        javitasField.requestDefaultFocus();
        javitasField.requestFocus();
    }

    /**
     * Places every child at fixed coordinates in an AbsoluteLayout. The setNextComponent and
     * setNextFocusableComponent pairs give the forward order javitasField, tajField,
     * illetekessegField, jogosultsagKezdDatumPanel, jogosultsagVegeDatumPanel, szunKezdDatumPanel,
     * szunVegeDatumPanel; jogcimField also leads to jogosultsagKezdDatumPanel.
     */
    private void initComponents() {
        illetekessegLabel = new pelrerio.jdvt.gui.JdvLabel();
        javitasField = new ColoredTextField();
        tajLabel = new pelrerio.jdvt.gui.JdvLabel();
        tajField = new ColoredTextField();
        csaladiNevLabel = new pelrerio.jdvt.gui.JdvLabel();
        csaladiNevField = new pelrerio.jdvt.gui.JdvConstField();
        utonevLabel = new pelrerio.jdvt.gui.JdvLabel();
        utonevField = new pelrerio.jdvt.gui.JdvConstField();
        jogcimLabel = new pelrerio.jdvt.gui.JdvLabel();
        illetekessegField = new ColoredTextField();
        jogosultsagKezdDatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        jogosultsagKezdDatumPanel = new ColoredDatePanel();
        jogosultsagVegeDatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        jogosultsagVegeDatumPanel = new ColoredDatePanel();
        szunKezdDatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        szunKezdDatumPanel = new ColoredDatePanel();
        szunVegeDatumLabel = new pelrerio.jdvt.gui.JdvLabel();
        szunVegeDatumPanel = new ColoredDatePanel();
        javitasLabel1 = new pelrerio.jdvt.gui.JdvLabel();
        jogcimField = new ColoredTextField();
        ujraervenyesitendobenLabel = new pelrerio.jdvt.gui.JdvLabel();
        ujraervenyesitendobenField = new ColoredTextField();

        setPreferredSize(new Dimension(800, 160));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        illetekessegLabel.setText("TAJ illetékesség");
        add(illetekessegLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 120,-1));

        // One upper-case character, which XVerifier narrows further to "X" or empty.
        javitasField.setMaxNrOfChars(1);
        javitasField.setNextComponent(tajField);
        javitasField.setNextFocusableComponent(tajField);
        javitasField.setPreferredSize(new Dimension(20, 24));
        javitasField.setUpperCase(true);
        // Gaining focus here can re-enable the whole panel; see javitasFieldFocusGained.
        javitasField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                javitasFieldFocusGained(evt);
            }
        });

        add(javitasField, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, -1));

        tajLabel.setText("TAJ");
        add(tajLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, -1, -1));

        // Nine is also the length that tajFieldFocusLost pads the TAJ to, since it reads
        // getMaxNrOfChars.
        tajField.setMaxNrOfChars(9);
        tajField.setNextComponent(illetekessegField);
        tajField.setNextFocusableComponent(illetekessegField);
        tajField.setPreferredSize(new Dimension(80, 24));
        // Losing focus runs the TAJ query that fills the name, allampolgarsag, illetekesseg and
        // re-validation fields.
        tajField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tajFieldFocusLost(evt);
            }
        });

        add(tajField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, -1, -1));

        csaladiNevLabel.setText("Családi név");
        add(csaladiNevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        add(csaladiNevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 210, -1));

        utonevLabel.setText("Utónév");
        add(utonevLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 100, -1, -1));

        add(utonevField, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 120, 140, -1));

        jogcimLabel.setText("Jogcím kód");
        jogcimLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        add(jogcimLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(355, 100, 75, -1));

        // Starts disabled and is filled only from the query's getMepKod; outside view mode
        // setEnabled hides it.
        illetekessegField.setEnabled(false);
        illetekessegField.setMaxNrOfChars(4);
        illetekessegField.setNextComponent(jogosultsagKezdDatumPanel);
        illetekessegField.setNextFocusableComponent(jogosultsagKezdDatumPanel);
        illetekessegField.setOnlyNumber(true);
        illetekessegField.setPreferredSize(new Dimension(40, 24));
        add(illetekessegField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 150, -1, -1));

        jogosultsagKezdDatumLabel.setText("Jogosultság kezdete");
        add(jogosultsagKezdDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 45, -1, -1));

        jogosultsagKezdDatumPanel.setNextFocusableComponent(jogosultsagVegeDatumPanel);
        add(jogosultsagKezdDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 65, 90, -1));

        jogosultsagVegeDatumLabel.setText("Jogosultság vége");
        add(jogosultsagVegeDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 100, -1, -1));

        jogosultsagVegeDatumPanel.setNextFocusableComponent(szunKezdDatumPanel);
        add(jogosultsagVegeDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 120, 90, -1));

        szunKezdDatumLabel.setText("Szüneteltetés kezdete");
        add(szunKezdDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 45, -1, -1));

        szunKezdDatumPanel.setNextFocusableComponent(szunVegeDatumPanel);
        add(szunKezdDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 65, 90, -1));

        szunVegeDatumLabel.setText("Szüneteltetés vége");
        add(szunVegeDatumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 100, -1, -1));

        add(szunVegeDatumPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 120, 90, -1));

        javitasLabel1.setText("Javítás");
        add(javitasLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // At most four digits; isJogosultPanelValid requires a value and checks it against the
        // code table.
        jogcimField.setMaxNrOfChars(4);
        jogcimField.setNextComponent(jogosultsagKezdDatumPanel);
        jogcimField.setNextFocusableComponent(jogosultsagKezdDatumPanel);
        jogcimField.setOnlyNumber(true);
        jogcimField.setPreferredSize(new Dimension(40, 24));
        add(jogcimField, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 120, -1, -1));

        ujraervenyesitendobenLabel.setText("Újraérvényesítendő TAJ-ok között szerepel?");
        add(ujraervenyesitendobenLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 150, 280, 20));

        // Disabled display of the query's re-validation flag, "X" when set and empty otherwise;
        // setEnabled shows it only in view mode.
        ujraervenyesitendobenField.setEnabled(false);
        ujraervenyesitendobenField.setMaxNrOfChars(1);
        ujraervenyesitendobenField.setNextComponent(tajField);
        ujraervenyesitendobenField.setNextFocusableComponent(tajField);
        ujraervenyesitendobenField.setPreferredSize(new Dimension(20, 24));
        ujraervenyesitendobenField.setUpperCase(true);
        // The handler is empty, so this listener has no effect.
        ujraervenyesitendobenField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                ujraervenyesitendobenFieldFocusGained(evt);
            }
        });

        add(ujraervenyesitendobenField, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 150, -1, -1));

    }

    /**
     * Focus on the javitas field while the panel is disabled calls setEnabled(true) outside view
     * mode and setEnabled(false) in view mode. An already enabled panel is left as it is.
     */
    private void javitasFieldFocusGained(FocusEvent evt) {
        if(!isEnabled())
            setEnabled(!megnez);
    }

    private void tajFieldFocusLost(FocusEvent evt) {
        // Temporary focus losses, such as switching windows, and a disabled panel skip the query.
        if(evt.isTemporary()||!isEnabled())
            return;

        // Old name results are wiped before the new query, so a failed query leaves the names
        // blank rather than stale.
        csaladiNevField.setText("");
        utonevField.setText("");
        allampolgarsagField.setText("");
        if(!tajField.getText().equals("")) {
            // pad the TAJ number with leading zeros to full length
            String s = tajField.getText();
            // Example: "12345" becomes "000012345"; a value already nine characters long is left
            // unchanged.
            while(s.length()<tajField.getMaxNrOfChars())
                s = "0"+s;
            tajField.setText(s);
            try {
                // The padded text is what gets queried. Results are copied into the fields before
                // the status is looked at, so the status only decides which message appears.
                TajSzemelyInfo info = tajSzam.getBszjAdatok(tajField.getText());
                csaladiNevField.setText(info.getVznNev());
                utonevField.setText(info.getUtoNev());
                allampolgarsagField.setText(info.getAllampolgarsagKod());
                illetekessegField.setText(info.getMepKod());
                if(info.getIsUjraervenyesitendo())
                    ujraervenyesitendobenField.setText("X");
                else
                	ujraervenyesitendobenField.setText("");
                // Statuses -1 and 0 report an invalid TAJ and -2 a nonexistent one. -5 throws,
                // which lands in the catch below as a beep and a log line. 1, 2 and any other
                // value show nothing.
                switch(info.getTajStatusz().intValue()) {
                case -1:
                case 0:
                    JdvMessage.infoMsg(this, "Érvénytelen TAJ-szám!");
                    break;
                case -2:
                    JdvMessage.infoMsg(this, "Nem létező TAJ!");
                    break;
                case -5:
                    throw new JdvBfException("Programhiba!");
                case 1:
                case 2:
                }
            } catch(JdvBfException jbe) {
                // Query errors produce no dialog, only a beep and an info log entry.
                Toolkit.getDefaultToolkit().beep();
                log.info("TAJ lekérdezés: "+jbe.getMessage());
            }
        } else
            Toolkit.getDefaultToolkit().beep();
    }

    private void ujraervenyesitendobenFieldFocusGained(FocusEvent evt) {
    }

    public void setTetel(TetelAdatokRec tetel) {
    	this.tetel = tetel;
    	isEnabled();
        // this.tetel is already assigned here, so outside view mode this call also sets
        // javitasField to tetel.isNew().
        setEnabled(false);

        // clear() touches only ColoredTextField and ColoredDatePanel children, so the
        // JdvConstField names and the hidden allampolgarsag field are blanked separately below.
        clear();
        csaladiNevField.setText("");
        utonevField.setText("");
        allampolgarsagField.setText("");
        // A null record leaves every field blank.
        if(tetel!=null) {
			javitasField.setText(tetel.getJavitas());
			tajField.setText(tetel.getTajSzam());
			jogcimField.setText(tetel.getJogcimkod());
			csaladiNevField.setText(tetel.getCsaladiNev());
			utonevField.setText(tetel.getUtonev());
			allampolgarsagField.setText(tetel.getAllampolgarsag());
			jogosultsagKezdDatumPanel.setDatum(tetel.getJogosultsagKezdet());
			jogosultsagVegeDatumPanel.setDatum(tetel.getJogosultsagVege());
			szunKezdDatumPanel.setDatum(tetel.getSzuneteltetesKezdet());
			szunVegeDatumPanel.setDatum(tetel.getSzuneteltetesVege());
            try {
				// Names come from the record, not the query; here the query supplies only the
				// illetekesseg code and the re-validation flag. Any failure is printed, and those
				// two fields stay empty.
				TajSzemelyInfo info = tajSzam.getBszjAdatok(tajField.getText());
                illetekessegField.setText(info.getMepKod());
                if(info.getIsUjraervenyesitendo())
                    ujraervenyesitendobenField.setText("X");
                else
                	ujraervenyesitendobenField.setText("");
            } catch (Exception e) {
            	e.printStackTrace();
			}
        }
        // The fields end disabled. Outside view mode, focusing the javitas field re-enables them,
        // which is only possible when isNew() left that field enabled.
        setEnabled(false);
    }

    /**
     * Copies the field texts into the record from setTetel, or into a new one if none was set, and
     * returns that same object, so the caller's record changes in place. Dates go in as getDateStr
     * strings. The illetekesseg and re-validation fields are not written back.
     */
    public TetelAdatokRec getTetel() {
    	if(tetel==null)
    		tetel = new TetelAdatokRec();
    	tetel.setJavitas(javitasField.getText());
    	tetel.setTajSzam(tajField.getText());
    	tetel.setJogcimkod(jogcimField.getText());
    	tetel.setCsaladiNev(csaladiNevField.getText());
    	tetel.setUtonev(utonevField.getText());
    	tetel.setAllampolgarsag(allampolgarsagField.getText());
    	tetel.setJogosultsagKezdet(jogosultsagKezdDatumPanel.getDateStr());
    	tetel.setJogosultsagVege(jogosultsagVegeDatumPanel.getDateStr());
    	tetel.setSzuneteltetesKezdet(szunKezdDatumPanel.getDateStr());
    	tetel.setSzuneteltetesVege(szunVegeDatumPanel.getDateStr());
    	return tetel;
    }

    /**
     * In view mode every ColoredTextField and ColoredDatePanel, javitasField included, follows b,
     * and the illetekesseg and re-validation labels and fields are shown.
     */
    public void setEnabled(boolean b) {
            int i;
            if (megnez) {
                for (i=0; i<getComponentCount(); i++) {
                	boolean enabilitySupported = getComponent(i) instanceof ColoredTextField || getComponent(i) instanceof ColoredDatePanel;
                    if (enabilitySupported) {
                        getComponent(i).setEnabled(b);
                    }
                    if (getComponent(i) == illetekessegLabel) {
                        getComponent(i).setVisible(true);
                    } else if (getComponent(i) == illetekessegField) {
                        getComponent(i).setVisible(true);
                    } else if (getComponent(i)==ujraervenyesitendobenLabel) {
                    	getComponent(i).setVisible(true);
                    } else if (getComponent(i)==ujraervenyesitendobenField) {
                    	getComponent(i).setVisible(true);
                    }
                }
                super.setEnabled(b);
            } else {
            	// Outside view mode, a disable request while the javitas field holds focus becomes
            	// an enable, so the fields stay editable while the user is in it.
            	b = (b || javitasField.hasFocus());
                for (i=0; i<getComponentCount(); i++) {
                	// javitasField is kept out of the bulk switch. Its state comes from
                	// tetel.isNew() alone and stays unchanged while tetel is null.
                	boolean enabilitySupported = getComponent(i) != javitasField && (getComponent(i) instanceof ColoredTextField || getComponent(i) instanceof ColoredDatePanel);
                    if(getComponent(i) == javitasField && tetel!=null) {
                    	getComponent(i).setEnabled(tetel.isNew());
                    } else if(getComponent(i)==illetekessegLabel) {
                        getComponent(i).setVisible(false);
                    } else if (getComponent(i)==illetekessegField) {
                        getComponent(i).setVisible(false);
                    } else if(getComponent(i)==ujraervenyesitendobenLabel) {
                    	getComponent(i).setVisible(false);
                    } else if(getComponent(i)==ujraervenyesitendobenField) {
                    	getComponent(i).setVisible(false);
                    }
                	if(enabilitySupported)
                		getComponent(i).setEnabled(b);
				}
                super.setEnabled(b);
            }
    }

    /**
     * Blanks the text of ColoredTextField children and clears ColoredDatePanel children, disabled
     * and hidden ones too; JdvConstField and JdvLabel children keep their text.
     */
    public void clear() {
        for (int i=0; i<getComponentCount(); i++) {
            if (getComponent(i) instanceof ColoredTextField) {
                ((ColoredTextField)getComponent(i)).setText("");
            } else if (getComponent(i) instanceof ColoredDatePanel) {
                ((ColoredDatePanel)getComponent(i)).clear();
            }
        }
    }

    /**
     * Switches to view mode for the rest of the panel's life; only setEnabled calls made
     * afterwards take the view branch.
     */
    public void megnez() { megnez = true; }

    /**
     * Passes focus on to the javitas field, so input starts there.
     */
    public void grabFocus() {
        super.grabFocus();
        javitasField.grabFocus();
    }

    public void requestFocus() {
        super.requestFocus();
        javitasField.requestFocus();
    }

    public void setNextFocusableComponent(Component aComponent) {
        super.setNextFocusableComponent(aComponent);
        // The jogosultsag vege date panel now leads to aComponent in place of szunKezdDatumPanel,
        // so forward focus leaves the panel after it.
        jogosultsagVegeDatumPanel.setNextFocusableComponent(aComponent);
    }

    // true if the code is unique, i.e. missing from the code table, or if the check failed
    private boolean nemLetezoKod(String kod,String uzenetKod) {
        // Starting at true makes a failed check count as a missing code, which makes
        // isJogosultPanelValid return false. Example: a code the table lacks gives egyedi true, an
        // error dialog and a false validity result.
        boolean egyedi = true;

        try {
        	egyedi = jogcimekBfClient.egyediseg(kod);
            if (egyedi) {
        		JdvMessage.errorMsg(this,"Kódtárban nem létező kód : " + uzenetKod);
            }
        }
        catch(Exception ex) {
       		log.error(ex);
       		JdvMessage.errorMsg(this, uzenetKod+" vizsgálat sikertelen!");
        }
        return egyedi;
  	}
    /**
     * The checks run in order and stop at the first failure with one error dialog: some
     * identification present, the jogcim code present and found in the code table, the start date
     * present, then each non-empty date valid. The result is true only if all pass.
     */
    public boolean isJogosultPanelValid(){
    	// The item counts as identified if any one of tajField, csaladiNevField or utonevField has
    	// text; only when all three are empty is it rejected, with a beep.
    	if(BszjUtil.isEmptyOrNull(tajField.getText()) && BszjUtil.isEmptyOrNull(csaladiNevField.getText()) && BszjUtil.isEmptyOrNull(utonevField.getText())){
    		Toolkit.getDefaultToolkit().beep();
        	JdvMessage.errorMsg(this, "Nem azonosított tétel nem rögzíthető!");
    		return false;
    	}
    	if(BszjUtil.isEmptyOrNull(jogcimField.getText())){
    		JdvMessage.errorMsg(this, "Jogcím kódja nem lehet üres!");
    		return false;
    	}else{
    		if(nemLetezoKod(jogcimField.getText(), "jogcím")){
        		return false;
        	}
    	}
    	// Only the jogosultsag start date is required; the other three dates are checked only when
    	// filled in.
    	if(jogosultsagKezdDatumPanel.isEmpty()){
    		JdvMessage.errorMsg(this,"A jogcím kódhoz tartozó kezdet dátum nincsen megadva!");
    		return false;
    	}
    	if(!jogosultsagKezdDatumPanel.isEmpty() && !jogosultsagKezdDatumPanel.isValidDatum()){
    		JdvMessage.errorMsg(this, "Hibás jogosultság kezdete dátum!");
			return false;
    	}
    	if(!jogosultsagVegeDatumPanel.isEmpty() && !jogosultsagVegeDatumPanel.isValidDatum()){
    		JdvMessage.errorMsg(this, "Hibás jogosultság vége dátum!");
			return false;
    	}
    	if(!szunKezdDatumPanel.isEmpty() && !szunKezdDatumPanel.isValidDatum()){
    		JdvMessage.errorMsg(this, "Hibás szüneteltetés kezdete dátum!");
			return false;
    	}
    	if(!szunVegeDatumPanel.isEmpty() && !szunVegeDatumPanel.isValidDatum()){
    		JdvMessage.errorMsg(this, "Hibás szüneteltetés vége dátum!");
			return false;
    	}
    	return true;
    }
    // Variables declaration
    private pelrerio.jdvt.gui.JdvConstField csaladiNevField;
    private pelrerio.jdvt.gui.JdvLabel csaladiNevLabel;
    private ColoredTextField illetekessegField;
    private pelrerio.jdvt.gui.JdvLabel illetekessegLabel;
    public  ColoredTextField javitasField;
    private pelrerio.jdvt.gui.JdvLabel javitasLabel1;
    private ColoredTextField jogcimField;
    private pelrerio.jdvt.gui.JdvLabel jogcimLabel;
    private pelrerio.jdvt.gui.JdvLabel jogosultsagKezdDatumLabel;
    private ColoredDatePanel jogosultsagKezdDatumPanel;
    private pelrerio.jdvt.gui.JdvLabel jogosultsagVegeDatumLabel;
    private ColoredDatePanel jogosultsagVegeDatumPanel;
    private pelrerio.jdvt.gui.JdvLabel szunKezdDatumLabel;
    private ColoredDatePanel szunKezdDatumPanel;
    private pelrerio.jdvt.gui.JdvLabel szunVegeDatumLabel;
    private ColoredDatePanel szunVegeDatumPanel;
    private ColoredTextField tajField;
    private pelrerio.jdvt.gui.JdvLabel tajLabel;
    public  ColoredTextField ujraervenyesitendobenField;
    private pelrerio.jdvt.gui.JdvLabel ujraervenyesitendobenLabel;
    private pelrerio.jdvt.gui.JdvConstField utonevField;
    private pelrerio.jdvt.gui.JdvLabel utonevLabel;
    // End of variables declaration

}

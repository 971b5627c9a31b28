/*
 * Swing frame that records a new data-request item or edits an existing one, built from a county,
 * a legal basis, a request name, a validity start date and a set of data groups. Confirming with
 * the save button validates the form and fills a KaAdatIgenyInfo record. In new mode the record
 * goes to kaBf.insertAdatIgeny; in modify mode the loaded record is changed and passed to
 * kaBf.updateAdatIgeny. After a successful save the parent KA05_09 frame reruns its query and this
 * frame closes. Data groups are chosen in the KA05_09_2 child frame through the shared
 * selectedAdatCsoportok set, and in modify mode that set is compared with startAdatCsoportok to
 * find the groups to add and remove.
 */
package pelrerio.ta2.ka.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.ka.KaAdatIgenyInfo;
import pelrerio.ta2.ka.KaAdatIgenyRec;
import pelrerio.ta2.kodtar.AdatIgenyReszletesAdatFrissitesBf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

/**
 * <p>
 * Adatszolgáltatási igény tétel rögzítése és módosítása.
 * <br>
 * Az "1" hívási módban a megye a felhasználó megyéjére áll be, és nem módosítható.
 * </p>
 */
public class KA05_09_1 extends KrtMenuModulFrame implements ActionListener,ItemListener {

	/**
	 * Logger.
	 */
	private final static Category log = Category.getInstance(KA05_09_1.class);

	/**
	 * Client for the business calls this frame makes: loading, inserting and updating a request.
	 */
	private KaBfClient kaBf = new KaBfClient();
		
	/**
	 * Record being saved. In new mode clickRogzit creates it; in modify mode adatIgenyInfoRefresh
	 * loads it and clickRogzit changes it in place.
	 */
	private KaAdatIgenyInfo kaAdatIgenyInfo;
	/**
	 * Data groups the item had when it was opened, used as the baseline in
	 * setInsertAndDeletedAdatCsoportok.
	 */
	private HashSet startAdatCsoportok;
	/**
	 * Current data group selection, handed by reference to KA05_09_2; in new mode the whole set is
	 * sent as the insert set.
	 */
	private HashSet selectedAdatCsoportok;
	/**
	 * Call mode; the value "1" fixes the county to the user's own county (see setHivasiMod).
	 */
	private String hivasiMod;

    private JdvButton adatkorButton;
    private JdvQueryComboBox ajaIdComboBox;
    private JdvLabel ajaIdLabel;
    private JdvPanel buttonPanel;
    private JdvDatePanel ervKezdDatePanel;
    private JdvLabel ervKezdLabel;
    private JdvDatePanel ervVegeDatePanel;
    private JdvLabel ervVegeLabe;
    private JdvPanel foPanel;
    private JdvButtonHelp helpButton;
    private JdvLabel igenyNevLabel;
    private JdvTextField igenyNevTextField;
    private JdvLabel jogalapLabel;
    private JdvScrollPane jogalapScrollPane;
    private JdvTextArea jogalapTextArea;
    private JdvConstField letrehozoConstField;
    private JdvLabel letrehozoLabel;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvLabel letrehozvaLabel;
    private JdvQueryComboBox megyeComboBox;
    private JdvLabel megyeLabel;
    private JdvConstField modositoConstField;
    private JdvLabel modositoLabel;
    private JdvDatePanel modositvaDatePanel;
    private JdvLabel modositvaLabel;
    private JdvButton rogzitButton;
    private JdvStatusBarPanel statusBar;
    private JdvLabel tajekadatLabel;
    private JdvPanel tajekoztatoAdatokPanel;
    private JdvButtonVissza visszaButton;
	
    /**
     * Components must exist before afterInitComponents runs, because it uses statusBar and the
     * combo boxes.
     */
    public KA05_09_1() {		
		beforeInitComponents();
		initComponents();
		afterInitComponents();
    }

	private void beforeInitComponents() {
	}
	
	/**
	 * Loads the combo contents, then passes the five user-editable controls to the base frame
	 * through addEditableField; display-only fields such as the validity end date and the info
	 * panel are not registered.
	 */
	private void afterInitComponents() {
        statusBar.setFrame(getName());
        loadComboBoxes();
        addEditableField(megyeComboBox);
        addEditableField(ajaIdComboBox);
        addEditableField(igenyNevTextField);
        addEditableField(ervKezdDatePanel);
        addEditableField(rogzitButton);
	}
	
    private void initComponents() {
        
        foPanel = new JdvPanel();
        megyeLabel = new JdvLabel();
        megyeComboBox = new JdvQueryComboBox();
        ajaIdLabel = new JdvLabel();
        ajaIdComboBox = new JdvQueryComboBox();
        igenyNevLabel = new JdvLabel();
        igenyNevTextField = new JdvTextField();
        jogalapLabel = new JdvLabel();
        jogalapScrollPane = new JdvScrollPane();
        jogalapTextArea = new JdvTextArea();
        ervKezdLabel = new JdvLabel();
        ervKezdDatePanel = new JdvDatePanel();
        ervVegeLabe = new JdvLabel();
        ervVegeDatePanel = new JdvDatePanel();
        tajekoztatoAdatokPanel = new JdvPanel();
        tajekadatLabel = new JdvLabel();
        letrehozoLabel = new JdvLabel();
        letrehozoConstField = new JdvConstField();
        letrehozvaLabel = new JdvLabel();
        letrehozvaDatePanel = new JdvDatePanel();
        modositoLabel = new JdvLabel();
        modositoConstField = new JdvConstField();
        modositvaLabel = new JdvLabel();
        modositvaDatePanel = new JdvDatePanel();
        buttonPanel = new JdvPanel();
        rogzitButton = new JdvButton();
        adatkorButton = new JdvButton();
        visszaButton = new JdvButtonVissza();
        helpButton = new JdvButtonHelp();
        statusBar = new JdvStatusBarPanel();

        setTitle("Adatszolgáltatási igény tétel");
        setName("KA05_09_1");
        foPanel.setBackground(Color.white);
        foPanel.setMinimumSize(new Dimension(100, 100));
        // With a null layout nothing is placed automatically, so every child added below needs its
        // own setBounds call.
        foPanel.setLayout(null);

        megyeLabel.setText("* Megye");
        foPanel.add(megyeLabel);
        megyeLabel.setBounds(90, 30, 51, 19);
        foPanel.add(megyeComboBox);
        megyeComboBox.setBounds(90, 55, 265, 25);

        ajaIdLabel.setText("*Jogalap azonosító");
        foPanel.add(ajaIdLabel);
        ajaIdLabel.setBounds(90, 110, 118, 19);

        ajaIdComboBox.addItemListener(this);
        foPanel.add(ajaIdComboBox);
        ajaIdComboBox.setBounds(90, 130, 265, 25);

        igenyNevLabel.setText("* Igeny elnevezés:");
        foPanel.add(igenyNevLabel);
        igenyNevLabel.setBounds(90, 175, 114, 19);

        // Request names are limited to 15 characters and typed in upper case.
        igenyNevTextField.setMaxNrOfChars(15);
        igenyNevTextField.setUpperCase(true);
        foPanel.add(igenyNevTextField);
        igenyNevTextField.setBounds(90, 200, 260, 25);

        jogalapLabel.setText("Jogalap");
        foPanel.add(jogalapLabel);
        jogalapLabel.setBounds(375, 30, 49, 19);

        jogalapScrollPane.setMaximumSize(new Dimension(500, 500));
        jogalapScrollPane.setPreferredSize(new Dimension(330, 110));
        jogalapTextArea.setLineWrap(true);
        // The legal-basis text is display-only; itemStateChanged fills it from the selected
        // legal-basis row.
        jogalapTextArea.setEnabled(false);
        jogalapScrollPane.setViewportView(jogalapTextArea);

        foPanel.add(jogalapScrollPane);
        jogalapScrollPane.setBounds(370, 55, 330, 110);

        ervKezdLabel.setText("* Érvényesség kezdete");
        foPanel.add(ervKezdLabel);
        ervKezdLabel.setBounds(400, 175, 144, 19);
        foPanel.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(400, 200, 90, 26);

        ervVegeLabe.setText("Érvényesség vége");
        foPanel.add(ervVegeLabe);
        ervVegeLabe.setBounds(580, 175, 117, 19);

        // Validity end cannot be edited here; setValues only shows the stored value.
        ervVegeDatePanel.setEnabled(false);
        foPanel.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(580, 200, 90, 26);

        tajekoztatoAdatokPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        tajekoztatoAdatokPanel.setLayout(null);

        tajekadatLabel.setText("Tájékoztató adatok:");
        tajekadatLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        tajekoztatoAdatokPanel.add(tajekadatLabel);
        tajekadatLabel.setBounds(50, 20, 150, 19);

        letrehozoLabel.setText("Létrehozó ügyintéző");
        tajekoztatoAdatokPanel.add(letrehozoLabel);
        letrehozoLabel.setBounds(50, 60, 127, 19);

        tajekoztatoAdatokPanel.add(letrehozoConstField);
        letrehozoConstField.setBounds(50, 90, 360, 25);

        letrehozvaLabel.setText("Létrehozás dátuma");
        tajekoztatoAdatokPanel.add(letrehozvaLabel);
        letrehozvaLabel.setBounds(450, 60, 121, 19);

        letrehozvaDatePanel.setEnabled(false);
        tajekoztatoAdatokPanel.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(450, 90, 90, 26);

        modositoLabel.setText("Módosító ügyintéző");
        tajekoztatoAdatokPanel.add(modositoLabel);
        modositoLabel.setBounds(50, 140, 121, 19);

        tajekoztatoAdatokPanel.add(modositoConstField);
        modositoConstField.setBounds(50, 170, 360, 25);

        modositvaLabel.setText("Módosítás dátuma");
        tajekoztatoAdatokPanel.add(modositvaLabel);
        modositvaLabel.setBounds(450, 140, 115, 19);

        modositvaDatePanel.setEnabled(false);
        tajekoztatoAdatokPanel.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(450, 170, 100, 26);

        foPanel.add(tajekoztatoAdatokPanel);
        tajekoztatoAdatokPanel.setBounds(90, 250, 615, 225);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        rogzitButton.addActionListener(this);
        buttonPanel.add(rogzitButton);

        adatkorButton.setMnemonic('A');
        adatkorButton.setText("Adatkör");
        adatkorButton.setPreferredSize(new Dimension(80, 25));
        adatkorButton.addActionListener(this);
        buttonPanel.add(adatkorButton);

        buttonPanel.add(visszaButton);
        buttonPanel.add(helpButton);
        foPanel.add(buttonPanel);
        buttonPanel.setBounds(0, 490, 785, 35);

        getContentPane().add(foPanel, java.awt.BorderLayout.CENTER);
        getContentPane().add(statusBar, java.awt.BorderLayout.SOUTH);
        // Sizes the frame from the preferred sizes of the content pane's children.
        pack();
    }

	private void loadComboBoxes() {
		loadMegyeComboBox();
		loadJogalapAzonositoComboBox();
	}
	
	/**
	 * Loads the counties sorted by name (order by 1 is MEP_NEV); clicking save reads the selected
	 * row's id as a String county code.
	 */
	private void loadMegyeComboBox() {
		StringBuffer sb = new StringBuffer();
		sb.append("select MEP_NEV, MEPKOD from TAJ_KOD_MEPEK order by 1");
		megyeComboBox.setSql(sb.toString());
		megyeComboBox.loadHits();
		// Starts with no selection, so validateFrame makes the user choose a county unless
		// setHivasiMod or setValues sets one.
		megyeComboBox.setSelectedItem(null);
	}
	
	/**
	 * Lists only legal bases whose validity range covers today. A null start or end counts as
	 * today, so a row with both null is always listed, and a row ending yesterday is not. Names
	 * starting with 'ÉRINTETT' are excluded.
	 */
	private void loadJogalapAzonositoComboBox() {
		StringBuffer sb = new StringBuffer();
		sb.append("select JOGALAP_NEV, ID, JOGALAP from TAJ_ATI_JOGALAPOK")
			.append(" where nvl(ERV_KEZD_DATUM, trunc(sysdate))<=trunc(sysdate) and nvl(ERV_VEGE_DATUM, trunc(sysdate))>=trunc(sysdate)")
			.append(" and JOGALAP_NEV not like 'ÉRINTETT%'")
			.append(" order by 1");
		ajaIdComboBox.setSql(sb.toString());
		ajaIdComboBox.loadHits();
		ajaIdComboBox.setSelectedItem(null);
		// No legal basis is selected after loading, so its text is cleared as well.
		jogalapTextArea.setText("");
	}
	
	/**
	 * Handles only SELECTED events from the legal-basis combo and ignores deselection. Cell 2 is
	 * the third query column, JOGALAP, which is shown in full in the text area.
	 */
	public void itemStateChanged(ItemEvent itemEvent) {
		if (itemEvent.getSource().equals(ajaIdComboBox) && itemEvent.getStateChange() == ItemEvent.SELECTED) {
			if (ajaIdComboBox.getSelectedIndex()==-1) {
				jogalapTextArea.setText("");
			}
			else {
				jogalapTextArea.setText(ajaIdComboBox.getSelectedRow().getCell(2).toString());
				// Moves the caret to the start so long text is shown from its first line.
				jogalapTextArea.setCaretPosition(0);
			}
		}
	}
	
	/**
	 * Compares the action command with each button's own command; the back and help buttons are
	 * not handled here.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		String command = actionEvent.getActionCommand();
		if (command.equals(rogzitButton.getActionCommand())) clickRogzit();
		else if (command.equals(adatkorButton.getActionCommand())) clickAdatkor();
	}
	
	/**
	 * Asks for confirmation first and validates second; if either fails, the frame stays open
	 * unchanged. Success in either branch refreshes the parent, which must be a KA05_09 because of
	 * the cast, and then closes the frame. Any error returns early, so the frame stays open for
	 * correction.
	 */
	private void clickRogzit() {
		if (!JdvMessage.yesNo(this, "Biztosan rögzíti?")) return;
		if (!validateFrame()) return;
		
		switch (getOperation()) {
		// felvitel
		case OPERATION_NEW : {
			try {
				kaAdatIgenyInfo = new KaAdatIgenyInfo();
				// In new mode the record always gets prtId 1 and the current user as both creator
				// and modifier.
				kaAdatIgenyInfo.setPrtId(new JdvNumber(1.0));
				kaAdatIgenyInfo.setAjaId((JdvNumber)ajaIdComboBox.getSelectedRow().getId());
				kaAdatIgenyInfo.setMepkod((String)megyeComboBox.getSelectedRow().getId());
				kaAdatIgenyInfo.setIgenyNev(igenyNevTextField.getText().trim());
				kaAdatIgenyInfo.setErvKezdDatum(ervKezdDatePanel.getDate());
				kaAdatIgenyInfo.setLetrehozo(JdvClientSystem.getAktualisFelhasznalo().getId());
				kaAdatIgenyInfo.setModosito(kaAdatIgenyInfo.getLetrehozo());
				kaAdatIgenyInfo.setInsertAdatCsoportok(selectedAdatCsoportok);
                // The id returned by the insert is kept on the record.
                kaAdatIgenyInfo.setId(kaBf.insertAdatIgeny(kaAdatIgenyInfo));
			}
			catch (Exception exc) {
				// A duplicate county and name pair gets its own message instead of the generic
				// error.
				if (letezoMegyeEsIgenyelnevezes(exc.toString())) return;
				JdvMessage.errorMsg(this, "Hiba a felvitel során! " + exc.toString());
				return;
			}
			((KA05_09)getParentFrame()).clickIndit();
		} break;
		// módosítás
		case OPERATION_MODIFY : {
			try {
				// Modify mode works on the record loaded by setValues, so kaAdatIgenyInfo must
				// already be set.
				kaAdatIgenyInfo.setAjaId((JdvNumber)ajaIdComboBox.getSelectedRow().getId());
				kaAdatIgenyInfo.setMepkod((String)megyeComboBox.getSelectedRow().getId());
				kaAdatIgenyInfo.setIgenyNev(igenyNevTextField.getText().trim());
				kaAdatIgenyInfo.setErvKezdDatum(ervKezdDatePanel.getDate());
				kaAdatIgenyInfo.setModosito(JdvClientSystem.getAktualisFelhasznalo().getId());
				// Only the changes to the data groups are sent, not the whole selection.
				setInsertAndDeletedAdatCsoportok(kaAdatIgenyInfo);
                kaBf.updateAdatIgeny(kaAdatIgenyInfo);
			}
			catch (Exception exc) {
				if (letezoMegyeEsIgenyelnevezes(exc.toString())) return;
				JdvMessage.errorMsg(this, "Hiba a módosítás során! " + exc.toString());
				return;
			}
			((KA05_09)getParentFrame()).clickIndit();
		} break;
		// Any other operation closes the frame without saving.
		default : break;
		}
		closeFrame();		
	}

	/**
	 * Treats the ORA-20202 database error code in the exception text as a duplicate county and
	 * request name pair. It returns true only after showing that message, and the caller then
	 * skips its generic error. A null text returns false.
	 */
	private boolean letezoMegyeEsIgenyelnevezes(String msg) {
		if (msg != null && msg.indexOf("ORA-20202")>-1) {
			JdvMessage.errorMsg(this, "Már létezik ilyen \"megye + igény elnevezés\" páros");
			return true;
		}
		return false;
	}
	
	/**
	 * Opens KA05_09_2 by class name and gives it the shared selection set and this frame's
	 * operation.
	 */
	private void clickAdatkor() {
		KA05_09_2 frame = (KA05_09_2) createChildFrame("pelrerio.ta2.ka.client.KA05_09_2");
		frame.setSelectedAdatCsoportok(selectedAdatCsoportok);
		frame.setUserdefinedOperation(getOperation());
		frame.setVisible(true);
	}

	/**
	 * Checks run in this order and stop at the first failure, which shows one message. Names
	 * containing FIX_ERINTETT_ are rejected as already existing. The date format is checked before
	 * emptiness, so a malformed date gets message 100 and focus returns to the date field.
	 */
	public boolean validateFrame() {
		if (megyeComboBox.getSelectedItem() == null) {
			JdvMessage.errorMsg(this, "Megye megadása kötelező!");
			return false;
		}
		if (ajaIdComboBox.getSelectedItem() == null) {
			JdvMessage.errorMsg(this, "Jogalap azonosító megadása kötelező!");
			return false;
		}
		if (igenyNevTextField.getText() == null || igenyNevTextField.getText().trim().length()==0) {
			JdvMessage.errorMsg(this, "Igény elnevezése megadása kötelező!");
			return false;
		}
		if (igenyNevTextField.getText().indexOf("FIX_ERINTETT_")>-1) {
			JdvMessage.errorMsg(this, "Már létezik ilyen igény elnevezés");
			return false;
		}
		if (!ervKezdDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
			ervKezdDatePanel.requestFocustoFirstField();
			return false;
		}
		if (ervKezdDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "Érvényesség kezdete kötelező!");
			ervKezdDatePanel.requestFocustoFirstField();
			return false;
		}
		return true;
	}
	
	/**
	 * Both sets are cloned, so the frame's own sets stay as they are, and groups present in both
	 * are dropped from both clones. Example: start {A,B} and selected {B,C} give insert {C} and
	 * delete {A}. Both fields must be non-null, or the clone call throws.
	 */
	private void setInsertAndDeletedAdatCsoportok(KaAdatIgenyRec rec) {
		HashSet ins = (HashSet)selectedAdatCsoportok.clone();
		HashSet del = (HashSet)startAdatCsoportok.clone();
		Iterator keys = ins.iterator();
		while (keys.hasNext()) {
			Object value = keys.next();
			if (del.contains(value)) {
				keys.remove();
				del.remove(value);
				ins.remove(value);
			}
		}
		rec.setInsertAdatCsoportok(ins);
		rec.setDeleteAdatCsoportok(del);
	}
	
	/**
	 * Defaults for a new item: an empty name, today as validity start and as the creation and
	 * modification dates, and the current user's name as creator and modifier. The combo boxes are
	 * not touched.
	 */
	public void setDefaultValues() {
		igenyNevTextField.setText("");
		jogalapTextArea.setText("");
		ervKezdDatePanel.setDatum(new JdvDate());
		letrehozoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
		letrehozvaDatePanel.setDatum(new JdvDate());
		modositoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
		modositvaDatePanel.setDatum(new JdvDate());
	}

	/**
	 * Reloads the record and then copies it into the controls. An exception is only printed, so
	 * the form may be left partly filled with no message to the user.
	 */
	public void setValues() {
		try {
			adatIgenyInfoRefresh();
			megyeComboBox.setSelectedItemById(kaAdatIgenyInfo.getMepkod());
			ajaIdComboBox.setSelectedItemById(kaAdatIgenyInfo.getAjaId());
			igenyNevTextField.setText(kaAdatIgenyInfo.getIgenyNev());
			ervKezdDatePanel.setDatum(kaAdatIgenyInfo.getErvKezdDatum());
			ervVegeDatePanel.setDatum(kaAdatIgenyInfo.getErvVegeDatum());
			letrehozoConstField.setText(kaAdatIgenyInfo.getLetrehozoNeve());
			letrehozvaDatePanel.setDatum(kaAdatIgenyInfo.getLetrehozasIdo());
			modositoConstField.setText(kaAdatIgenyInfo.getModositoNeve());
			modositvaDatePanel.setDatum(kaAdatIgenyInfo.getModositasIdo());
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Reloads the record only when the parent frame implements AdatIgenyReszletesAdatFrissitesBf,
	 * using the parent's id; otherwise the record already held is kept.
	 */
	public void adatIgenyInfoRefresh() throws Exception {
	    if (getParentFrame() instanceof AdatIgenyReszletesAdatFrissitesBf) {
	        AdatIgenyReszletesAdatFrissitesBf f = (AdatIgenyReszletesAdatFrissitesBf)getParentFrame();
	        kaAdatIgenyInfo = kaBf.getKaAdatIgenyInfo(f.getId());
	    }	    
	}
	
	/**
	 * The index counts rows in the loaded legal-basis list, which is sorted by name.
	 */
	public void setSelectedJogalapAzonosito(int index) {
		ajaIdComboBox.setSelectedIndex(index);
	}
	
	public void setIgenyElnevezes(String nev) {
		igenyNevTextField.setText(nev);
	}
	
	public HashSet getStartAdatCsoportok() {
		return startAdatCsoportok;
	}
	
	/**
	 * Stores the caller's set itself, not a copy.
	 */
	public void setStartAdatCsoportok(HashSet startAdatCsoportok) {
		this.startAdatCsoportok = startAdatCsoportok;
	}
	
	public HashSet getSelectedAdatCsoportok() {
		return selectedAdatCsoportok;
	}
	
	/**
	 * Stores the caller's set itself, so changes made through it elsewhere appear here.
	 */
	public void setSelectedAdatCsoportok(HashSet selectedAdatCsoportok) {
		this.selectedAdatCsoportok = selectedAdatCsoportok;
	}

	public String getHivasiMod() {
		return hivasiMod;
	}
	
	/**
	 * Mode "1" selects the current user's county and disables the county combo; any other value
	 * enables it. The value must not be null, because equals is called on it. The combo must
	 * already be loaded, which the constructor does, for the id lookup to find a row.
	 */
	public void setHivasiMod(String hivasiMod) {
		this.hivasiMod = hivasiMod;
		if (hivasiMod.equals("1")) {
			megyeComboBox.setSelectedItemById(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
			megyeComboBox.setEnabled(false);
		}
		else megyeComboBox.setEnabled(true);
	}
}

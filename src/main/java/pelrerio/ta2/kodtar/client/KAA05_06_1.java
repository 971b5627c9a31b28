/*
 * Implements a Swing form for creating, modifying or invalidating one MEP record, working inside a
 * parent frame that holds the MEP table. The parent sets the operation, then setValues or
 * setDefaultValues fills the fields from the mepInfo snapshot loaded through mepClient. Pressing
 * the save button asks for confirmation, runs validateFrame, calls the matching mepClient method
 * and copies the returned MepRec into a row of the parent's table before closing. The mepInfo
 * field is the shared state: it supplies the id, prt id, modifier and modification time sent back
 * on update, the stored start date checked during validation, and the baseline compared when the
 * user leaves.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.MepInfo;
import pelrerio.ta2.kodtar.MepRec;
import pelrerio.ta2.kodtar.MepReszletesAdatFrissitesBf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import org.apache.log4j.Category;

/**
 * Both ActionListener and JdvFrame roles are used: the frame listens to its own save button, and
 * the inherited operation code decides which branch of actionPerformed runs.
 */
public class KAA05_06_1 extends JdvFrame implements ActionListener {
    /**
     * Operation codes for this form, handled by setUserdefinedOperation and actionPerformed next
     * to the inherited OPERATION_NEW and OPERATION_VIEW codes.
     */
    public static final int OPERATION_ERVENYTELENIT = 101;
    public static final int OPERATION_MODOSITAS     = 102;

    private static final Category log = Category.getInstance(KAA05_06_1.class);
    /**
     * Client for every server call on this form: insert, update, invalidation, uniqueness check
     * and reloading a MepInfo by id.
     */
    private KAA05_06BfClient mepClient = new KAA05_06BfClient();
    /**
     * Starts empty and is replaced by mepInfoRefresh or after an insert; until a refresh happens
     * its getters hold whatever a fresh MepInfo holds.
     */
    private MepInfo mepInfo = new MepInfo();
    private JdvTextField cimTextField;
    private JdvConstField ervJovahagyoConstField;
    private JdvDatePanel ervJovahagyvaDatePanel;
    private JdvDatePanel ervKezdDatePanel;
    private JdvDatePanel ervVegeDatePanel;
    private JdvDatePanel ervtelenreKijelolesDatePanel;
    private JdvTextField iranyitoszamTextField;
    private JdvButtonHelp jdvButtonHelp1;
    private JdvButtonVissza jdvButtonVissza1;
    private JdvLabel jdvLabel1;
    private JdvLabel jdvLabel10;
    private JdvLabel jdvLabel11;
    private JdvLabel jdvLabel12;
    private JdvLabel jdvLabel13;
    private JdvLabel jdvLabel14;
    private JdvLabel jdvLabel15;
    private JdvLabel jdvLabel16;
    private JdvLabel jdvLabel17;
    private JdvLabel jdvLabel18;
    private JdvLabel jdvLabel19;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel20;
    private JdvLabel jdvLabel21;
    private JdvLabel jdvLabel22;
    private JdvLabel jdvLabel23;
    private JdvLabel jdvLabel3;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel5;
    private JdvLabel jdvLabel6;
    private JdvLabel jdvLabel7;
    private JdvLabel jdvLabel8;
    private JdvLabel jdvLabel9;
    private JdvPanel jdvPanel1;
    private JdvPanel jdvPanel2;
    private JdvPanel jdvPanel3;
    private JdvStatusBarPanel jdvStatusBarPanel1;
    private JdvConstField jovahagyoConstField;
    private JdvCheckBox jovahagyvaCheckBox;
    private JdvDatePanel jovahagyvaDatePanel;
    private JdvConstField letrehozoConstField;
    private JdvDatePanel letrehozvaDatePanel;
    private JdvQueryComboBox megyekodComboBox;
    private JdvTextField mepNevTextField;
    private JdvTextField mepkodTextField;
    private JdvConstField modositoConstField;
    private JdvDatePanel modositvaDatePanel;
    private JdvTextField ragszamIgTextField;
    private JdvTextField ragszamTolTextField;
    private JdvButton rogzitButton;
    private JdvTextField telepulesTextField;
    private JdvConstField utolsoRagszamTextField;

	/**
	 * initComponents must run first because every field used below is null until it creates them.
	 */
	public KAA05_06_1() {
		initComponents();
		// Loads the county list before any caller can select an item by id in setValues.
		fillMegyekodComboBox();
		jdvStatusBarPanel1.setFrame("KAA05-06.1");
		jdvStatusBarPanel1.setEgyeb("");
		// Only the user-editable inputs and the save button are registered; the audit panels in
		// the information box stay outside this set.
		addEditableField(mepkodTextField);
		addEditableField(mepNevTextField);
		addEditableField(megyekodComboBox);
		addEditableField(ervKezdDatePanel);
		addEditableField(ervtelenreKijelolesDatePanel);
		addEditableField(ragszamTolTextField);
		addEditableField(ragszamIgTextField);
		addEditableField(utolsoRagszamTextField);
		addEditableField(iranyitoszamTextField);
		addEditableField(telepulesTextField);
		addEditableField(cimTextField);
		addEditableField(ragszamTolTextField);
		addEditableField(rogzitButton);
	}

	/**
	 * Builds the form with absolute positioning: jdvPanel1 and jdvPanel2 use a null layout, so
	 * every child needs the setBounds call that follows its add.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        jdvPanel1 = new JdvPanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        mepkodTextField = new JdvTextField();
        mepNevTextField = new JdvTextField();
        megyekodComboBox = new JdvQueryComboBox();
        ragszamTolTextField = new JdvTextField();
        ragszamIgTextField = new JdvTextField();
        ervKezdDatePanel = new JdvDatePanel();
        ervtelenreKijelolesDatePanel = new JdvDatePanel();
        jdvPanel2 = new JdvPanel();
        jdvLabel7 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        jdvLabel9 = new JdvLabel();
        jdvLabel10 = new JdvLabel();
        jdvLabel11 = new JdvLabel();
        jdvLabel12 = new JdvLabel();
        jdvLabel13 = new JdvLabel();
        jdvLabel14 = new JdvLabel();
        letrehozvaDatePanel = new JdvDatePanel();
        modositvaDatePanel = new JdvDatePanel();
        jovahagyvaCheckBox = new JdvCheckBox();
        jovahagyvaDatePanel = new JdvDatePanel();
        letrehozoConstField = new JdvConstField();
        modositoConstField = new JdvConstField();
        jovahagyoConstField = new JdvConstField();
        jdvLabel16 = new JdvLabel();
        ervJovahagyoConstField = new JdvConstField();
        ervJovahagyvaDatePanel = new JdvDatePanel();
        jdvLabel17 = new JdvLabel();
        jdvPanel3 = new JdvPanel();
        rogzitButton = new JdvButton();
        // The frame itself handles the save button; actionPerformed tells it apart by comparing
        // action commands.
        rogzitButton.addActionListener(this);
        jdvButtonVissza1 = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        jdvLabel5 = new JdvLabel();
        jdvLabel18 = new JdvLabel();
        jdvLabel19 = new JdvLabel();
        jdvLabel20 = new JdvLabel();
        jdvLabel21 = new JdvLabel();
        jdvLabel22 = new JdvLabel();
        iranyitoszamTextField = new JdvTextField();
        telepulesTextField = new JdvTextField();
        jdvLabel23 = new JdvLabel();
        cimTextField = new JdvTextField();
        jdvLabel15 = new JdvLabel();
        ervVegeDatePanel = new JdvDatePanel();
        utolsoRagszamTextField = new JdvConstField();
        jdvStatusBarPanel1 = new JdvStatusBarPanel();

        setTitle("Igazgatási szerv tétel");
        setName("KAA05_06_1");
        // Closing the window only hands focus back through exitForm; nothing is saved here.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jdvPanel1.setBackground(Color.white);
        jdvPanel1.setLayout(null);

        jdvLabel1.setText("Érvénytelenre kijelölés dátuma");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(220, 95, 193, 19);

        jdvLabel2.setText("* MEP");
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(30, 5, 38, 19);

        jdvLabel3.setText("* Megye");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(30, 50, 51, 19);

        jdvLabel4.setText("* Megnevezés");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(160, 5, 88, 19);

        jdvLabel6.setText("* Érvényesség kezdete");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(30, 95, 144, 19);

        // The code field accepts at most three characters and is left as typed, unlike the name,
        // which is forced to upper case.
        mepkodTextField.setMaxNrOfChars(3);
        jdvPanel1.add(mepkodTextField);
        mepkodTextField.setBounds(30, 25, 125, 25);

        mepNevTextField.setMaxNrOfChars(100);
        mepNevTextField.setUpperCase(true);
        jdvPanel1.add(mepNevTextField);
        mepNevTextField.setBounds(160, 25, 540, 25);

        megyekodComboBox.setPreferredSize(new Dimension(150, 24));
        megyekodComboBox.setMaximumSize(new Dimension(32767, 24));
        megyekodComboBox.setMinimumSize(new Dimension(126, 24));
        jdvPanel1.add(megyekodComboBox);
        megyekodComboBox.setBounds(30, 70, 205, 25);

        jdvPanel1.add(ragszamTolTextField);
        ragszamTolTextField.setBounds(255, 70, 140, 25);

        jdvPanel1.add(ragszamIgTextField);
        ragszamIgTextField.setBounds(405, 70, 145, 25);

        jdvPanel1.add(ervKezdDatePanel);
        ervKezdDatePanel.setBounds(30, 115, 90, 25);

        jdvPanel1.add(ervtelenreKijelolesDatePanel);
        ervtelenreKijelolesDatePanel.setBounds(220, 115, 90, 25);

        jdvPanel2.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jdvPanel2.setLayout(null);

        jdvLabel7.setText("Tájékoztató adatok:");
        jdvLabel7.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel2.add(jdvLabel7);
        jdvLabel7.setBounds(55, 5, 140, 19);

        jdvLabel8.setText("Létrehozó ügyintéző");
        jdvPanel2.add(jdvLabel8);
        jdvLabel8.setBounds(55, 25, 127, 19);

        jdvLabel9.setText("Módosító ügyintéző");
        jdvPanel2.add(jdvLabel9);
        jdvLabel9.setBounds(55, 70, 121, 19);

        jdvLabel10.setText("Jóváhagyva:");
        jdvPanel2.add(jdvLabel10);
        jdvLabel10.setBounds(55, 115, 79, 19);

        jdvLabel11.setText("Jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel11);
        jdvLabel11.setBounds(55, 135, 132, 19);

        jdvLabel12.setText("Létrehozás dátuma");
        jdvPanel2.add(jdvLabel12);
        jdvLabel12.setBounds(310, 25, 121, 19);

        jdvLabel13.setText("Módosítás dátuma");
        jdvPanel2.add(jdvLabel13);
        jdvLabel13.setBounds(310, 70, 115, 19);

        jdvLabel14.setText("Jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel14);
        jdvLabel14.setBounds(310, 135, 126, 19);

        // The audit date panels are created disabled and only show values loaded from mepInfo or
        // set as defaults.
        letrehozvaDatePanel.setEnabled(false);
        jdvPanel2.add(letrehozvaDatePanel);
        letrehozvaDatePanel.setBounds(310, 45, 90, 26);

        modositvaDatePanel.setEnabled(false);
        jdvPanel2.add(modositvaDatePanel);
        modositvaDatePanel.setBounds(310, 90, 90, 26);

        jovahagyvaCheckBox.setEnabled(false);
        jdvPanel2.add(jovahagyvaCheckBox);
        jovahagyvaCheckBox.setBounds(140, 115, 21, 21);

        jovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(jovahagyvaDatePanel);
        jovahagyvaDatePanel.setBounds(310, 155, 90, 26);

        jdvPanel2.add(letrehozoConstField);
        letrehozoConstField.setBounds(55, 45, 250, 25);

        jdvPanel2.add(modositoConstField);
        modositoConstField.setBounds(55, 90, 250, 25);

        jdvPanel2.add(jovahagyoConstField);
        jovahagyoConstField.setBounds(55, 155, 250, 25);

        jdvLabel16.setText("Érvénytelenítést jóváhagyó ügyintéző");
        jdvPanel2.add(jdvLabel16);
        jdvLabel16.setBounds(55, 185, 234, 19);

        jdvPanel2.add(ervJovahagyoConstField);
        ervJovahagyoConstField.setBounds(55, 205, 250, 25);

        ervJovahagyvaDatePanel.setEnabled(false);
        jdvPanel2.add(ervJovahagyvaDatePanel);
        ervJovahagyvaDatePanel.setBounds(310, 205, 90, 26);

        jdvLabel17.setText("Érvénytelenítés jóváhagyás dátuma");
        jdvPanel2.add(jdvLabel17);
        jdvLabel17.setBounds(310, 185, 224, 19);

        // The information box is nested inside jdvPanel1 and sits below the address row, starting
        // at y 235.
        jdvPanel1.add(jdvPanel2);
        jdvPanel2.setBounds(90, 235, 615, 245);

        rogzitButton.setMnemonic('R');
        rogzitButton.setText("Rögzít");
        rogzitButton.setPreferredSize(new Dimension(80, 25));
        jdvPanel3.add(rogzitButton);

        jdvPanel3.add(jdvButtonVissza1);
        jdvPanel3.add(jdvButtonHelp1);
        // The button bar spans the full form width under the information box.
        jdvPanel1.add(jdvPanel3);
        jdvPanel3.setBounds(0, 490, 785, 35);

        jdvLabel5.setText("* Ragszám (tól)");
        jdvPanel1.add(jdvLabel5);
        jdvLabel5.setBounds(255, 50, 110, 19);

        jdvLabel18.setText("* Ragszám (ig)");
        jdvPanel1.add(jdvLabel18);
        jdvLabel18.setBounds(405, 50, 92, 19);

        jdvLabel19.setText("Utolsó ragszám");
        jdvPanel1.add(jdvLabel19);
        jdvLabel19.setBounds(560, 50, 96, 19);

        jdvLabel20.setText("Címe:");
        jdvLabel20.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel20);
        jdvLabel20.setBounds(35, 140, 39, 19);

        jdvLabel21.setText("Irányítószám");
        jdvPanel1.add(jdvLabel21);
        jdvLabel21.setBounds(90, 140, 78, 19);

        jdvLabel22.setText("Település");
        jdvPanel1.add(jdvLabel22);
        jdvLabel22.setBounds(190, 140, 62, 19);

        // The postal code takes at most four characters, digits only.
        iranyitoszamTextField.setMaxNrOfChars(4);
        iranyitoszamTextField.setOnlyNumber(true);
        // The handler this listener calls has an empty body, so pressing Enter in this field has
        // no effect.
        iranyitoszamTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                iranyitoszamTextFieldActionPerformed(evt);
            }
        });

        jdvPanel1.add(iranyitoszamTextField);
        iranyitoszamTextField.setBounds(90, 160, 45, 25);

        telepulesTextField.setMaxNrOfChars(27);
        telepulesTextField.setUpperCase(true);
        jdvPanel1.add(telepulesTextField);
        telepulesTextField.setBounds(190, 160, 515, 25);

        jdvLabel23.setText("Cím");
        jdvPanel1.add(jdvLabel23);
        jdvLabel23.setBounds(90, 185, 24, 19);

        jdvPanel1.add(cimTextField);
        cimTextField.setBounds(90, 205, 615, 25);

        jdvLabel15.setText("Érvényesség vége");
        jdvPanel1.add(jdvLabel15);
        jdvLabel15.setBounds(465, 95, 117, 19);

        // The end of validity is always read-only; it is only filled from mepInfo.ervVegeDatum.
        ervVegeDatePanel.setEnabled(false);
        jdvPanel1.add(ervVegeDatePanel);
        ervVegeDatePanel.setBounds(465, 115, 89, 26);

        // Although registered as editable, the last number is a constant field and is only set by
        // setValues.
        jdvPanel1.add(utolsoRagszamTextField);
        utolsoRagszamTextField.setBounds(560, 70, 150, 25);

        // The form goes in the centre of the content pane with the status bar at the south edge.
        getContentPane().add(jdvPanel1, "Center");

        getContentPane().add(jdvStatusBarPanel1, "South");
    }//GEN-END:initComponents

    private void iranyitoszamTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_iranyitoszamTextFieldActionPerformed
    }//GEN-LAST:event_iranyitoszamTextFieldActionPerformed

	/** Closing the window puts the focus back on the parent's MEP table */
	private void exitForm(WindowEvent evt) {
		// Only a MepReszletesAdatFrissitesBf parent can take focus back; with any other parent the
		// method does nothing.
		if (getParentFrame() instanceof MepReszletesAdatFrissitesBf) {
			MepReszletesAdatFrissitesBf f = (MepReszletesAdatFrissitesBf) getParentFrame();
			f.focusMepTable();
		}
	}

	/**
	 * Runs only for the save button: confirmation first, then validateFrame, then the branch for
	 * the current operation; a "no" or a failed check leaves the form open and unchanged.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals(rogzitButton.getActionCommand())) {
			if (JdvMessage.yesNo(this, "Biztosan rögzíti?")) {
				if (validateFrame()) {
					// This cast expects a KAA05_06 parent, so the form must be opened from that
					// frame to save.
					KAA05_06 f = (KAA05_06) getParentFrame();
					JdvQueryTableModel mepModel = (JdvQueryTableModel) f.getMepTable().getModel();
					int opCode = getOperation();
					switch (opCode) {
						// A new record is inserted, and a new row holding the stored values
						// returned by the server is appended to the parent's table.
						case OPERATION_NEW:
							try {
								// validateFrame has already rejected a missing or description-less
								// county, so a row is selected here.
								String s = (String) megyekodComboBox.getSelectedRow().getId();
								MepRec mepRec = mepClient.insertMep(mepkodTextField.getText(),
								                                    mepNevTextField.getText(), s,
								                                    ragszamTolTextField.getText(),
								                                    ragszamIgTextField.getText(),
								                                    utolsoRagszamTextField.getText(),
								                                    iranyitoszamTextField.getText(),
								                                    telepulesTextField.getText(), cimTextField.getText(),
								                                    ervKezdDatePanel.getDate(),
								                                    ervtelenreKijelolesDatePanel.getDate(),
								                                    JdvClientSystem.getAktualisFelhasznalo().getId()
								                                    );
								// The row is built from the returned MepRec, not from the text
								// fields, so the table shows the values as the server stored them.
								JdvQueryRow row = mepModel.getEmptyRow();
								row.setCell("id", mepRec.getId());
								row.setCell("prt_id", mepRec.getPrtId());
								row.setCell("mepkod", mepRec.getMepkod());
								row.setCell("mep_nev", mepRec.getMepNev());
								// Calling toString on the description throws if the description is
								// null. That exception goes to the catch below. The null test on
								// megyeNev therefore only matters for the empty-string case.
								String megyeNev = megyekodComboBox.getSelectedRow().getDescription().toString();
								if (megyeNev == null || megyeNev.equals(""))
								   ;
								else // SZAMADIKK SZOVEGES ERTEKE
								   {
								  	row.setCell("megnevezes", megyeNev);
								}
								row.setCell("erv_kezd_datum", mepRec.getErvKezdDatum());
								row.setCell("erv_vege_datum", mepRec.getErvVegeDatum());
								row.setCell("ervtelenre_kijeloles_datum", mepRec.getErvtelenreKijelolesDatum());
								row.setCell("jovahagyva_boo", mepRec.getJovahagyvaBoo());
								row.setCell("modosito", mepRec.getModosito());
								row.setCell("modositas_ido", mepRec.getModositasIdo());
								f.getMepTable().addRow(row);
								// Reloads the full record so mepInfo matches the newly stored row
								// before the frames close.
								mepInfo = mepClient.getMepInfo(mepRec.getId());
								// Closes the parent's co-frame first, then this form.
								f.closeCoFrame();
								closeFrame();
							} catch (Exception ex) {
								boolean needMsg = true;
								// Each insert failure is logged before any message is chosen.
								log.error("OPERATION_NEW", ex);
								if (ex instanceof JdvBfException) {
									// The database error code is read from the SQLException
									// wrapped in the JdvBfException.
									if (((JdvBfException)ex).getOriginalException() instanceof SQLException) {
										int i = ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
										// Error code 1 gets its own numbered message; any other
										// code falls through to the generic message that includes
										// the exception text.
										if (i == 1) {
											needMsg = false;
											JdvMessage.errorMsg(this, 1009); //Ezzel a kóddal már rögzítettek!
										}
									}		
									if (needMsg) {
										JdvMessage.errorMsg(this,
										                    "Hiba a felvitel során!" + ex.toString());
									}
								}
							}
							break;
						// Invalidation sends only the chosen invalidation date; all other values
						// come from the mepInfo snapshot loaded by setValues.
						case OPERATION_ERVENYTELENIT:
							try {
								// The id, modifier and modification time from the snapshot go to
								// the server together with the current user's id and the prt id.
								MepRec mepRec = mepClient.Ervenytelenites(mepInfo.getId(),
								                        mepInfo.getModosito(), mepInfo.getModositasIdo(), 
								                        ervtelenreKijelolesDatePanel.getDate(),
								                        JdvClientSystem.getAktualisFelhasznalo().getId(), mepInfo.getPrtId());
													
								// The parent's selected row is updated in place, so the selection
								// must still be the record this form was opened for.
								int i = f.getMepTable().getSelectedRow();
								JdvQueryRow row = mepModel.getRow(i);
									
								// The id cell is left untouched; only the columns the server may
								// have changed are overwritten.
								row.setCell("prt_id", mepRec.getPrtId());
								row.setCell("mepkod", mepRec.getMepkod());
								row.setCell("mep_nev", mepRec.getMepNev());
								String megyeNev = megyekodComboBox.getSelectedRow().getDescription().toString();
								if (megyeNev == null || megyeNev.equals(""))
								   ;
								else // SZAMADIKK SZOVEGES ERTEKE
								   {
								  	row.setCell("megnevezes", megyeNev);
								}
								row.setCell("erv_kezd_datum", mepRec.getErvKezdDatum());
								row.setCell("erv_vege_datum", mepRec.getErvVegeDatum());
								row.setCell("ervtelenre_kijeloles_datum", mepRec.getErvtelenreKijelolesDatum());
								row.setCell("jovahagyva_boo", mepRec.getJovahagyvaBoo());
								row.setCell("modosito", mepRec.getModosito());
								row.setCell("modositas_ido", mepRec.getModositasIdo());
									
								// Reloads mepInfo from the server so it matches the stored state
								// before closing.
								mepInfoRefresh();
								closeFrame();	
							} catch (Exception ex) {
								boolean needMsg = true;
								// A JdvNoDataFoundException from the server gets its own message
								// in place of the generic one.
								if (ex instanceof JdvNoDataFoundException) {
									needMsg = false;
									JdvMessage
									.errorMsg(this,
									          "Már törölték a rekordot!");/*
									                 * Ha
									                 * valakik
									                 * egyszerre
									                 * tudják
									                 * módosítani a
									                 * MEP-et
									                 */
								}
								if (needMsg) {
									JdvMessage.errorMsg(this, 
									                    "Hiba a módosítás során!" + ex.toString());
								}
							}
							break;
						// Modification sends every editable field, plus the prt id, modifier and
						// modification time from the mepInfo snapshot.
						case OPERATION_MODOSITAS:
							try {
								// As in the insert branch, validateFrame has already made sure a
								// county is selected.
								String s = (String) megyekodComboBox.getSelectedRow().getId();
								MepRec mepRec = mepClient.updateMep(mepInfo.getId(),
								                        mepkodTextField.getText(), mepNevTextField.getText(), 
								                        s, ragszamTolTextField.getText(),
								                        ragszamIgTextField.getText(), 
								                        utolsoRagszamTextField.getText(),
								                        iranyitoszamTextField.getText(),
								                        telepulesTextField.getText(),
								                        cimTextField.getText(),
								                        mepInfo.getPrtId(),
								                        ervKezdDatePanel.getDate(),
								                        mepInfo.getModosito(), mepInfo.getModositasIdo(),
													JdvClientSystem.getAktualisFelhasznalo().getId(),
													ervtelenreKijelolesDatePanel.getDate());
								// As with invalidation, the row is found through the parent
								// table's current selection.
								int i = f.getMepTable().getSelectedRow();
								JdvQueryRow row = mepModel.getRow(i);
								row.setCell("prt_id", mepRec.getPrtId());
								row.setCell("mepkod", mepRec.getMepkod());
								row.setCell("mep_nev", mepRec.getMepNev());
								String megyeNev = megyekodComboBox.getSelectedRow().getDescription().toString();
								if (megyeNev == null || megyeNev.equals(""))
								   ;
								else // SZAMADIKK SZOVEGES ERTEKE
								   {
								  	row.setCell("megnevezes", megyeNev);
								}
								row.setCell("erv_kezd_datum", mepRec.getErvKezdDatum());
								row.setCell("erv_vege_datum", mepRec.getErvVegeDatum());
								row.setCell("ervtelenre_kijeloles_datum", mepRec.getErvtelenreKijelolesDatum());
								row.setCell("jovahagyva_boo", mepRec.getJovahagyvaBoo());
								row.setCell("modosito", mepRec.getModosito());
								row.setCell("modositas_ido", mepRec.getModositasIdo());

								// The snapshot is refreshed before closing so a later read of
								// mepInfo sees the saved values.
								mepInfoRefresh();
								closeFrame();
							} catch (Exception ex) {
								boolean needMsg = true;
								// The handling matches the invalidation branch: no data found gets
								// its own message, anything else gets the generic one.
								if (ex instanceof JdvNoDataFoundException) {
									needMsg = false;
									JdvMessage
									.errorMsg(this,
									          "Már törölték a rekordot!");/*
									                 * Ha
									                 * valakik
									                 * egyszerre
									                 * tudják
									                 * módosítani a
									                 * MEP-et
									                 */
								}
								if (needMsg) {
									JdvMessage.errorMsg(this, 
									                    "Hiba a módosítás során!" + ex.toString());
								}
							}
							break;
						// Any other operation code, such as a view, saves nothing.
						default:
							break;
					}
				}
			}
		}
	}

	/** Ellenörzések */
	public boolean validateFrame() {
		// Checks run in screen order and stop at the first failure; each failure shows a message,
		// moves focus to the offending field and returns false.
		if (mepkodTextField.isEmpty()) {
			JdvMessage.errorMsg(this, "A kódérték", 1006);
			mepkodTextField.requestFocus();
			mepkodTextField.requestDefaultFocus();
			return false;
		}
		if (mepNevTextField.isEmpty()) {
			JdvMessage.errorMsg(this, "A megnevezés", 1006);
			mepNevTextField.requestDefaultFocus();
			return false;
		}
		// A missing selection or a description-less one are both reported as a missing county; any
		// exception while reading the selection counts the same way.
		try {
			if (megyekodComboBox.getSelectedRow().getDescription() == null) {
				JdvMessage.errorMsg(this, "A megye", 1006);
				megyekodComboBox.requestFocus();
				megyekodComboBox.requestDefaultFocus();
				return false;
			}
		} catch (Exception ex) {
			JdvMessage.errorMsg(this, "A megye", 1006);
			megyekodComboBox.requestFocus();
			megyekodComboBox.requestDefaultFocus();
			return false;
		}
		if (ragszamTolTextField.isEmpty()) {
			JdvMessage.errorMsg(this, "A ragszám(-tól)", 1006);
			ragszamTolTextField.requestFocus();
			ragszamTolTextField.requestDefaultFocus();
			return false;
		}
		if (ragszamIgTextField.isEmpty()) {
			JdvMessage.errorMsg(this, "A ragszám(-ig)", 1006);
			ragszamIgTextField.requestFocus();
			ragszamIgTextField.requestDefaultFocus();
			return false;
		}
		if (ervKezdDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, "Az érvényesség kezdete", 1006);
			ervKezdDatePanel.requestFocustoFirstField();
			return false;
		}
		// A start date that is filled in but not a valid date is rejected here, before any
		// comparison uses it.
		if (!ervKezdDatePanel.isValidDatum()) {
			JdvMessage.errorMsg(this, 100, " Érvényesség kezdete");
			ervKezdDatePanel.requestFocustoFirstField();
			return false;
		}
		// For a new record the start of validity may not be before today, and the code must be
		// unique for that start date.
		if (getOperation() == OPERATION_NEW)// Ha ÚJ MEP
		   {
			if (ervKezdDatePanel.compareToToday() == -1) {
				JdvMessage.errorMsg(this, 1007);
				ervKezdDatePanel.requestFocustoFirstField();
				return false;
			}

			// Egyediség ellenőrzés
			try {
				// The uniqueness check is a server call with the code text and start date; if the
				// call itself fails, the save is blocked with a separate message.
				boolean egyedi = mepClient.Egyediseg(mepkodTextField.getText(), ervKezdDatePanel.getDate());
				if (!egyedi) {
					JdvMessage.errorMsg(this, 1063);
					mepkodTextField.requestFocus();
					mepkodTextField.requestDefaultFocus();
					return false;
				}
			} catch (Exception ex) {
				JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
				return false;
			}
		}// END IF ÚJ MEP
		// On modification the start date may not move earlier than the stored one; setValues puts
		// today's date here, which passes as long as the stored start is not in the future.
		if (getOperation() == OPERATION_MODOSITAS) //Ha MODOSITAS
		   {
			try {
				// Any exception during the comparison, such as a missing date, is treated the same
				// as an earlier date.
				if (ervKezdDatePanel.getDate().compareTo(mepInfo.getErvKezdDatum()) == -1) {
					JdvMessage.errorMsg(this, 1043);
					ervKezdDatePanel.requestFocustoFirstField();
					return false;
				}
			} catch (Exception ex) {
				JdvMessage.errorMsg(this, 1043);
				ervKezdDatePanel.requestFocustoFirstField();
				return false;
			}
		}// END IF-MEP MÓDOSITÁS
		// The range numbers are compared as text, character by character: "0100" to "0200" passes,
		// while "0200" to "0100" fails.
		if (ragszamIgTextField.getText().compareTo(ragszamTolTextField.getText()) < 0) {
			JdvMessage.errorMsg(this, 1044);
			ragszamTolTextField.requestDefaultFocus();
			return false;
		}
		// The invalidation date is optional, so it is only checked when it is not empty.
		if (!ervtelenreKijelolesDatePanel.isValidDatum() && !ervtelenreKijelolesDatePanel.isEmpty()) {
			JdvMessage.errorMsg(this, 100, " ");
			ervtelenreKijelolesDatePanel.requestFocustoFirstField();
			return false;
		}
		// Example: with a start of the 10th, an invalidation date of the 9th fails here, before
		// the today check below runs.
		if (!ervtelenreKijelolesDatePanel.isEmpty()
		    && ervtelenreKijelolesDatePanel.compareTo(ervKezdDatePanel) == -1) {
			JdvMessage.errorMsg(this, 1008);//Nem lehet korábbi érvényesség kezdetnél!
			ervtelenreKijelolesDatePanel.requestFocustoFirstField();
			return false;
		}
		// An invalidation date in the past is rejected even when it is later than the start date.
		if (!ervtelenreKijelolesDatePanel.isEmpty()
		    && ervtelenreKijelolesDatePanel.compareToToday() == -1) {
			JdvMessage.errorMsg(this, 1010);
			ervtelenreKijelolesDatePanel.requestFocustoFirstField();
			return false;
		}

		return true;
	}

	/** Ellenörzi, hogy történt-e módosítás */
	public boolean closeFrameAccepting() {
		// Decides whether the form may close; in view mode it always may, and otherwise the user
		// is only asked when a field differs from the mepInfo snapshot.
		if (getOperation() != OPERATION_VIEW) {
			try {
				boolean ch = false;
				// Only the code, name, county id, both range numbers and the two editable dates
				// are compared; the address fields and the last number are not part of this check.
				ch = (mepkodTextField.equalsText(mepInfo.getMepkod()) == false
				      || mepNevTextField.equalsText(mepInfo.getMepNev()) == false
				      || megyekodComboBox.getSelectedRow().getId().equals(mepInfo.getMegyekod()) == false
				      || ragszamTolTextField.equalsText(mepInfo.getRagszamTol()) == false
				      || ragszamIgTextField.equalsText(mepInfo.getRagszamIg()) == false
				      || ervKezdDatePanel.compareToJdvDate(mepInfo.getErvKezdDatum()) != 0
				      || ervtelenreKijelolesDatePanel
				      .compareToJdvDate(mepInfo.getErvtelenreKijelolesDatum()) != 0);
				// No difference means the form closes without a prompt.
				if (!ch) {//Visszalépés
					return true;
				} else {
					// When something changed, the user's answer decides whether the form closes.
					return JdvMessage
					.noYes(
					       this,
					       "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
				}
			} catch (Exception ex) {
				return true;
			}
		} else
		   return true;
	}

	/**
	 * Reloads mepInfo from the server first, then copies it into every field, so the form shows
	 * the current stored state and not an older table row.
	 */
	public void setValues() {
		try {
			mepInfoRefresh();
			mepkodTextField.setText(mepInfo.getMepkod());
			mepNevTextField.setText(mepInfo.getMepNev());
			// The county is chosen by id, which depends on fillMegyekodComboBox having loaded the
			// list in the constructor.
			megyekodComboBox.setSelectedItemById(mepInfo.getMegyekod());
			ragszamTolTextField.setText(mepInfo.getRagszamTol());
			ragszamIgTextField.setText(mepInfo.getRagszamIg());
			utolsoRagszamTextField.setText(mepInfo.getUtolsoRagszam());
			iranyitoszamTextField.setText(mepInfo.getIranyitoszam());
			telepulesTextField.setText(mepInfo.getTelepules());
			cimTextField.setText(mepInfo.getCim());
			// ERV datuma MODOSITASNÁL=JELEN IDO
			if (getOperation() == OPERATION_MODOSITAS)
				ervKezdDatePanel.setDatum(new JdvDate(new Date()));
			else
				ervKezdDatePanel.setDatum(mepInfo.getErvKezdDatum());
			ervVegeDatePanel.setDatum(mepInfo.getErvVegeDatum());
			/*
			 * Ha érvénytelenre kijelölnek, akkor automatikusan a jelen idő
			 */
			if (getOperation() == OPERATION_ERVENYTELENIT)
				ervtelenreKijelolesDatePanel.setDatum(new JdvDate(new Date()));
			else
				ervtelenreKijelolesDatePanel.setDatum(mepInfo.getErvtelenreKijelolesDatum());
			letrehozoConstField.setText(mepInfo.getLetrehozoNeve());
			letrehozvaDatePanel.setDatum(mepInfo.getLetrehozasIdo());
			modositoConstField.setText(mepInfo.getModositoNeve());
			modositvaDatePanel.setDatum(mepInfo.getModositasIdo());
			// The approved flag is compared through its string form, so only a value printing as
			// "true" ticks the box; null and anything else leave it clear.
			if (mepInfo.getJovahagyvaBoo() != null) {
				if (mepInfo.getJovahagyvaBoo().toString().equals("true"))
					jovahagyvaCheckBox.setSelected(true);
				else
					jovahagyvaCheckBox.setSelected(false);
			} else
				jovahagyvaCheckBox.setSelected(false);
			jovahagyoConstField.setText(mepInfo.getJovahagyoNeve());
			jovahagyvaDatePanel.setDatum(mepInfo.getJovahagyasIdo());
			ervJovahagyoConstField.setText(mepInfo.getJovahagyoErvNeve());
			ervJovahagyvaDatePanel.setDatum(mepInfo.getJovahagyasErvIdo());
		} catch (JdvBfException e) {
			e.printStackTrace();
			if (e instanceof JdvNoDataFoundException)
				JOptionPane.showMessageDialog(this, "Nincs meg a kód!", "üzenet", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * With a parent of any other type, mepInfo is left as it was; a server error reaches the
	 * caller as a JdvBfException.
	 */
	public void mepInfoRefresh() throws JdvBfException {
		if (getParentFrame() instanceof MepReszletesAdatFrissitesBf) {
			MepReszletesAdatFrissitesBf f = (MepReszletesAdatFrissitesBf) getParentFrame();
			mepInfo = mepClient.getMepInfo(f.getId());
		}
	}

	/**
	 * Presets the creator and modifier to the user name shown in the status bar, and the creation,
	 * modification and start dates to today; with a parent of another type nothing is filled.
	 */
	public void setDefaultValues() {
		if (getParentFrame() instanceof MepReszletesAdatFrissitesBf) {
			MepReszletesAdatFrissitesBf f = (MepReszletesAdatFrissitesBf) getParentFrame();
			letrehozoConstField.setText(getSBPanel().getFelhNevLabel().getText());
			modositoConstField.setText(getSBPanel().getFelhNevLabel().getText());
			letrehozvaDatePanel.setDatum(new JdvDate(new Date()));
			modositvaDatePanel.setDatum(new JdvDate(new Date()));
			ervKezdDatePanel.setDatum(new JdvDate(new Date()));
		}
	}

	/**
	 * Only the two codes of this form are handled here; any other value changes nothing.
	 */
	public void setUserdefinedOperation(int operation) {
		// Invalidation locks every field except the invalidation date and the save button, then
		// loads the record so the other values can be read.
		if (operation == OPERATION_ERVENYTELENIT) {
			if (isOperationLabelVisibled() && this.getSBPanel() != null)
				getSBPanel().setMegj("Érvénytelenítés");
			enableAllFields(false);
			ervtelenreKijelolesDatePanel.setEnabled(true);
			rogzitButton.setEnabled(true);
			setValues();
		}
		// Modification unlocks all fields except the code, which stays fixed for an existing
		// record, and then loads the record.
		if (operation == OPERATION_MODOSITAS) {
			if (isOperationLabelVisibled() && this.getSBPanel() != null)
				getSBPanel().setMegj("Módosítás");
			enableAllFields(true);
			mepkodTextField.setEnabled(false);
			setValues();
		}
	}

	/**
	 * Reads the selection of the parent's MEP table; like actionPerformed, this expects a KAA05_06
	 * parent.
	 */
	int getSelectedMepRow() {
		KAA05_06 f = (KAA05_06) getParentFrame();
		return f.getMepTable().getSelectedRow();
	}

	/**
	 * Fills the county list with approved entries of the 'MEP TAJ' group that are valid today,
	 * sorted by name; each item holds the name as description and the code as id.
	 */
	void fillMegyekodComboBox() {
		megyekodComboBox
		.setSql("select megnevezes,kod from krt_kodtarak where kcs_kodcsoport = 'MEGYE TAJ' and (erv_kezd_datum <= trunc(sysdate)"
		        + " and (erv_vege_datum >= trunc(sysdate) or erv_vege_datum is null)) "
		        + "and jovahagyva_boo = 'I' order by megnevezes");
		try {
			// Selection is cleared after loading so a new record starts with no county, which
			// validateFrame rejects until one is picked.
			megyekodComboBox.loadHits();
			megyekodComboBox.setSelectedItem(null);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("megyekodComboBox: " + e.toString());
		}

	}
}

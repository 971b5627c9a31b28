/*
 * Lets the user view, add or modify one item (tétel) of an EFORM, with the mode taken from the
 * frame's operation. For a new item, setDefaultValues loads the parent EFORM, clears the inputs,
 * enables the type combo and hides the audit fields. For viewing or changing, setValues loads both
 * the EFORM and the item by the ids the parent BSZJ09_01 supplies, and disables the combo. The
 * Rögzít button sends the work to felvitel or modositas according to the operation. Each of these
 * asks for confirmation, builds an EFORMTetelInfo, calls the interface, then makes the parent
 * reload and closes this frame, whether the call succeeded or not. The type combo is filled once,
 * at construction, from a code-table query.
 */
package pelrerio.ta2.bszj09.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj09.EFORMInfo;
import pelrerio.ta2.bszj09.EFORMInterface;
import pelrerio.ta2.bszj09.EFORMTetelInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * EFORM tétel ügyintézése (felvitel, módosítás)
 */
public class BSZJ09_03 extends JdvFrame {

  /**
   * One logger shared by every instance; it records the combo query at debug level and load
   * errors.
   */
  private static final Category log = Category.getInstance(BSZJ09_03.class);

  /**
   * The parent EFORM. felvitel reads its id, so a new item relies on setDefaultValues having
   * loaded it.
   */
  private EFORMInfo eformInfo;
  /**
   * The item loaded by setValues. modositas reads its id, modifier and modification time from
   * here, so a modification relies on that load having succeeded.
   */
  private EFORMTetelInfo eformTetelInfo;
  /**
   * Used only for reads; felvitel and modositas each create their own EFORMInterfaceClient for the
   * write.
   */
  private EFORMInterfaceClient eformClient = new EFORMInterfaceClient();
  
  /**
   * initComponents must run first, because myInitComponents registers widgets and runs the combo
   * query on the combo that initComponents creates.
   */
  public BSZJ09_03() {
    setBuildVer("1.01");
    // --- Initialization ---------------------------------------------------------
    initComponents();
    myInitComponents();
  }
			
  private void initComponents() {
    kozepPanel = new JdvPanel();
    belsoAzonositoTextField = new JdvTextField();
    intezkedesTipusComboBox = new JdvQueryComboBox();
    megjegyzesScrollPane = new JdvScrollPane();
    megjegyzesTextArea = new JdvTextArea();
    gombPanel = new JdvPanel();
    buttonRogzit = new JdvButton();
    buttonVissza = new JdvButtonVissza();
    buttonKilep = new JdvButtonKilep();
    buttonHelp = new JdvButtonHelp();
    felsoPanel = new JdvPanel();
    megyeNevField = new JdvConstField();
    megyeNevLabel = new JdvLabel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel3 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    jdvLabel9 = new JdvLabel();
    tajField = new JdvConstField();
    nevField = new JdvConstField();
    letrehozoField = new JdvConstField();
    letrehozasIdoField = new JdvConstField();
    modositoField = new JdvConstField();
    modositasIdoField = new JdvConstField();
    jdvStatusBarPanel = new JdvStatusBarPanel();
    
    setTitle("EFORM ügyintézés");
    setName("BSZJ09_03");
    kozepPanel.setLayout(new AbsoluteLayout());

    // The internal id accepts at most 30 characters and is kept in upper case.
    belsoAzonositoTextField.setMaxNrOfChars(30);
    belsoAzonositoTextField.setUpperCase(true);
    kozepPanel.add(belsoAzonositoTextField, new AbsoluteConstraints(175, 115, 530, -1));

    // The constraint width of 200 overrides the preferred width of 390 on screen.
    intezkedesTipusComboBox.setPreferredSize(new Dimension(390, 25));
    kozepPanel.add(intezkedesTipusComboBox, new AbsoluteConstraints(175, 150, 200, -1));

    megjegyzesScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    megjegyzesScrollPane.setViewportView(megjegyzesTextArea);

    kozepPanel.add(megjegyzesScrollPane, new AbsoluteConstraints(175, 190, 530, 115));

    buttonRogzit.setMnemonic('R');
    buttonRogzit.setText("Rögzít");
    buttonRogzit.setPreferredSize(new Dimension(80, 25));
    buttonRogzit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        buttonRogzitActionPerformed(evt);
      }
    });

    gombPanel.add(buttonRogzit);
    gombPanel.add(buttonVissza);
    gombPanel.add(buttonKilep);
    gombPanel.add(buttonHelp);

    kozepPanel.add(gombPanel, new AbsoluteConstraints(0, 490, 800, -1));

    felsoPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    felsoPanel.setPreferredSize(new Dimension(0, 40));
    felsoPanel.setMinimumSize(new Dimension(0, 0));
    felsoPanel.setMaximumSize(new Dimension(600, 120));
    kozepPanel.add(felsoPanel, new AbsoluteConstraints(0, 0, 800, -1));

    megyeNevField.setPreferredSize(new Dimension(720, 25));
    kozepPanel.add(megyeNevField, new AbsoluteConstraints(175, 35, 530, -1));

    megyeNevLabel.setText("Megye:");
    megyeNevLabel.setHorizontalAlignment(SwingConstants.LEFT);
    kozepPanel.add(megyeNevLabel, new AbsoluteConstraints(30, 37, -1, -1));

    jdvLabel1.setText("TAJ szám:");
    kozepPanel.add(jdvLabel1, new AbsoluteConstraints(30, 77, -1, -1));

    jdvLabel2.setText("Név:");
    kozepPanel.add(jdvLabel2, new AbsoluteConstraints(335, 77, 30, -1));

    jdvLabel3.setText("Belső azonosító:");
    kozepPanel.add(jdvLabel3, new AbsoluteConstraints(30, 117, -1, -1));

    // This label starts at x=20, ten pixels left of the other labels at x=30, to leave room for
    // the leading "* ".
    jdvLabel4.setText("* Intézkedés típus:");
    kozepPanel.add(jdvLabel4, new AbsoluteConstraints(20, 152, -1, -1));

    jdvLabel5.setText("Megjegyzés:");
    kozepPanel.add(jdvLabel5, new AbsoluteConstraints(30, 197, -1, -1));

    jdvLabel6.setText("Létrehozó:");
    kozepPanel.add(jdvLabel6, new AbsoluteConstraints(30, 317, -1, -1));

    jdvLabel7.setText("Létrehozás idő:");
    kozepPanel.add(jdvLabel7, new AbsoluteConstraints(30, 357, -1, -1));

    jdvLabel8.setText("Módosító:");
    kozepPanel.add(jdvLabel8, new AbsoluteConstraints(30, 397, -1, -1));

    jdvLabel9.setText("Módosítás idő:");
    kozepPanel.add(jdvLabel9, new AbsoluteConstraints(30, 437, -1, -1));

    kozepPanel.add(tajField, new AbsoluteConstraints(175, 75, 150, -1));
    kozepPanel.add(nevField, new AbsoluteConstraints(375, 75, 330, -1));
    kozepPanel.add(letrehozoField, new AbsoluteConstraints(175, 315, 530, -1));
    kozepPanel.add(letrehozasIdoField, new AbsoluteConstraints(175, 355, -1, -1));
    kozepPanel.add(modositoField, new AbsoluteConstraints(175, 395, 530, -1));
    kozepPanel.add(modositasIdoField, new AbsoluteConstraints(175, 435, -1, -1));

    getContentPane().add(kozepPanel, BorderLayout.CENTER);
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);
  }

  /**
   * Only OPERATION_MODIFY and OPERATION_NEW do anything; any other operation, such as viewing,
   * ignores the click.
   */
  private void buttonRogzitActionPerformed(ActionEvent evt) {
    // 2: módosítás, 1: felvitel
    if (getOperation()==OPERATION_MODIFY) {    
      modositas();
    } else if (getOperation()==OPERATION_NEW) {
      felvitel();
    }
  }
  
  /**
   * Módosítás
   */
  public void modositas() {
    // Answering no returns without any change. The parent frame is fetched before validation so
    // both result branches can reload it.
    if (JdvMessage.yesNo(this,"Biztosan rögzíti a tételt?")) {
      BSZJ09_01 f = (BSZJ09_01) getParentFrame();
      if (validFrame()) {
        
        // The button is disabled before the remote call so a second click cannot send the item
        // twice. It is never enabled again because the frame closes in both branches.
        buttonRogzit.setEnabled(false);
        EFORMInterface eClient = new EFORMInterfaceClient();

        // Only the id, internal id and note are sent; the type is not, which matches setValues
        // disabling the combo for existing items.
        EFORMTetelInfo tetelInfo = new EFORMTetelInfo();
        tetelInfo.setId(eformTetelInfo.getId());
        tetelInfo.setBelsoAzon(belsoAzonositoTextField.getText());
        tetelInfo.setMegjegyzes(megjegyzesTextArea.getText());
        
        try {
          // Passes the modifier and modification time captured when the item was loaded, not fresh
          // values.
          eClient.eformTetelModositas( tetelInfo, eformTetelInfo.getModosito(), eformTetelInfo.getModositasIdo());
          JdvMessage.infoMsg(this, "A módosítás sikeresen végetért.");
          // The reload and close happen on success and on failure alike, so the parent list always
          // reflects what the server now holds.
          f.startLoad2();
          closeFrame();
        } catch (Exception ex) {
          JdvMessage.errorMsg(this, "Módosítás hiba!\n"+ex.toString());
          f.startLoad2();
          closeFrame();
        }
      }
    }  
  }
  
  /**
   * Felvitel
   */
  public void felvitel() {
    // Same confirm, validate, send, reload and close sequence as modositas, but it creates a new
    // item under the loaded EFORM.
    if (JdvMessage.yesNo(this,"Biztosan rögzíti a tételt?")) {
      BSZJ09_01 f = (BSZJ09_01) getParentFrame();
      if (validFrame()) {
        
        buttonRogzit.setEnabled(false);
        EFORMInterface eClient = new EFORMInterfaceClient();
        
        EFORMTetelInfo tetelInfo = new EFORMTetelInfo();
        // The new item is tied to the parent EFORM by its id, and its type is the id column (kod)
        // of the selected combo row, turned into a String.
        tetelInfo.setEfoId(eformInfo.getId());
        tetelInfo.setBelsoAzon(belsoAzonositoTextField.getText());
        tetelInfo.setIntezkedesTipus(intezkedesTipusComboBox.getQueryModel().getSelectedRow().getId().toString());
        tetelInfo.setMegjegyzes(megjegyzesTextArea.getText());
        
        try {
          eClient.eformTetelFelvitel(tetelInfo);
          JdvMessage.infoMsg(this, "A felvitel sikeresen végetért.");
          f.startLoad2();
          closeFrame();
        } catch (Exception ex) {
          JdvMessage.errorMsg(this, "Felvitel hiba!\n"+ex.toString());
          f.startLoad2();
          closeFrame();
        }
      }
    }
  }

  /**
   * Always returns true, so both write paths send straight after confirmation.
   */
  public boolean validFrame() {
    return true;
  }  
  
  private void myInitComponents() {
    // A mezők editálhatóvá tétele
    setEditableFields();
    initIntezkedesTipusComboBox();
  }

  void setEditableFields() {
    addEditableField(belsoAzonositoTextField);
    addEditableField(intezkedesTipusComboBox);
    addEditableField(megjegyzesTextArea);
  }

  /**
   * Builds the combo's query. Each row shows "kod, megnevezes" and carries kod as its id; for
   * example, code A1 named Foo appears as "A1, Foo" with id "A1". Only approved rows ('I') of the
   * code group 'BSZJ INTÉZKEDÉS TÍPUS TAJ' are kept whose start date is on or before today and
   * whose end date, after passing through ftools.ormaxdate, is on or after today. Rows are sorted
   * by name.
   */
  private void initIntezkedesTipusComboBox() {
    StringBuffer sb = new StringBuffer();
    sb.append("select kod||', '||megnevezes description, kod id");
    sb.append(" from krt_kodtarak");
    sb.append(" where kcs_kodcsoport='BSZJ INTÉZKEDÉS TÍPUS TAJ'");
    sb.append(" and jovahagyva_boo='I' and (erv_kezd_datum<=trunc(sysdate)"); 
    sb.append(" and ftools.ormaxdate(erv_vege_datum)>=trunc(sysdate))");
    sb.append(" order by megnevezes");
    if (log.isDebugEnabled()) log.debug("initIntezkedesTipusComboBox(): "+sb);
    intezkedesTipusComboBox.setSql(sb.toString());
    intezkedesTipusComboBox.loadHits();
  }
  
  /**
   * View and modify mode: Rögzít is hidden only for OPERATION_VIEW. The combo is disabled because
   * a modification never sends the type.
   */
  public void setValues()  {
    // 0: megtekintés
    buttonRogzit.setVisible(getOperation()!=OPERATION_VIEW);
    intezkedesTipusComboBox.setEnabled(false);
    
    JdvNumber eId = null;
    JdvNumber etId = null;
    try {
      BSZJ09_01 f = (BSZJ09_01) getParentFrame();
      
      eId = f.getEFORMId();
      // The item id comes from the parent frame alongside the EFORM id; only the EFORM id goes
      // into the error log.
      etId = f.getEFORMTetelId();
      eformInfo = eformClient.getEFORMInfo(eId);
      eformTetelInfo = eformClient.getEFORMTetelInfo(etId);
      
      megyeNevField.setText(f.getMegyeNev());
      tajField.setText(eformInfo.getTaj());
      nevField.setText(eformInfo.getViseltNev());
      belsoAzonositoTextField.setText(eformTetelInfo.getBelsoAzon());
      // Selection is by the stored type code, which matches the kod value the combo query uses as
      // its id.
      intezkedesTipusComboBox.setSelectedItemById(eformTetelInfo.getIntezkedesTipus());
      megjegyzesTextArea.setText(eformTetelInfo.getMegjegyzes());
      letrehozoField.setText(eformTetelInfo.getLetrehozoNev());
      letrehozasIdoField.setText(eformTetelInfo.getLetrehozasIdo().format("YYYY.MM.DD HH:MI:SS"));
      modositoField.setText(eformTetelInfo.getModositoNev());
      modositasIdoField.setText(eformTetelInfo.getModositasIdo().format("YYYY.MM.DD HH:MI:SS"));
    }  
    catch (Exception e) {
      log.error("setValues error! id:"+eId,e);
      // After any load error the save button is hidden, so nothing can be sent from partly filled
      // fields.
      buttonRogzit.setVisible(false);
      if (e instanceof JdvNoDataFoundException) {
				// A missing record is reported with its own message; this also covers a missing item.
				// Other errors are reported with the error text.
				JdvMessage.errorMsg(this, "Nincs meg az EFORM!");
      } else {
				JdvMessage.errorMsg(this, "Hiba az adatok betöltésekor!\n"+e.toString());
      }
    }
  }
  
  /**
   * New-item mode: the combo is enabled so a type can be chosen, and the internal id and note
   * start empty. The combo's current selection is not reset here.
   */
  public void setDefaultValues()  {
    // 0: megtekintés
    buttonRogzit.setVisible(getOperation()!=OPERATION_VIEW);
    intezkedesTipusComboBox.setEnabled(true);
    
    JdvNumber eId = null;
    try {
      BSZJ09_01 f = (BSZJ09_01) getParentFrame();
      
      eId = f.getEFORMId();
      eformInfo = eformClient.getEFORMInfo(eId);
      
      megyeNevField.setText(f.getMegyeNev());
      tajField.setText(eformInfo.getTaj());
      nevField.setText(eformInfo.getViseltNev());
      belsoAzonositoTextField.setText("");
      megjegyzesTextArea.setText("");
      // Only the four audit value fields are hidden; their labels stay visible.
      letrehozoField.setVisible(false);
      letrehozasIdoField.setVisible(false);
      modositoField.setVisible(false);
      modositasIdoField.setVisible(false);
    }  
    catch (Exception e) {
      log.error("setDefaultValues error! id:"+eId,e);
      // Only a missing EFORM is reported to the user; any other error is just logged, and the save
      // button stays as set above.
      if (e instanceof JdvNoDataFoundException) {
				JdvMessage.errorMsg(this, "Nincs meg az EFORM!");
      }
    }
  }  
  
    // Variables declaration
  private JdvButtonKilep buttonKilep;
  /**
   * All widget fields are assigned only in initComponents.
   */
  private JdvConstField nevField;
  private JdvTextArea megjegyzesTextArea;
  private JdvButtonVissza buttonVissza;
  private JdvButton buttonRogzit;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvScrollPane megjegyzesScrollPane;
  private JdvConstField modositoField;
  private JdvConstField tajField;
  private JdvPanel gombPanel;
  private JdvPanel felsoPanel;
  private JdvConstField modositasIdoField;
  private JdvPanel kozepPanel;
  private JdvQueryComboBox intezkedesTipusComboBox;
  private JdvButtonHelp buttonHelp;
  private JdvConstField letrehozoField;
  private JdvLabel megyeNevLabel;
  private JdvLabel jdvLabel9;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel4;
  private JdvConstField megyeNevField;
  private JdvTextField belsoAzonositoTextField;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel2;
  private JdvConstField letrehozasIdoField;
  private JdvLabel jdvLabel1;
  // End of variables declaration
    
}

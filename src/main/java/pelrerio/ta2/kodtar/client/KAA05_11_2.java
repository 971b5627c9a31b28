/*
 * A Swing detail window for one validity record, keyed by the code in penztarkodConstField and a
 * start date, with a marked end date and an end date. The inherited operation code decides what
 * rogzitButton does: actionPerformed sends it to newRec, torlesRec or eltavolitRec. Each of these
 * confirms with the user, validates where needed, calls KAA05_11_2BfClient and mirrors the result
 * into the parent KAA05_11 frame's validity table before closing. Field values come from
 * nyugpenzErvInfoRec, loaded by setValues, or from setDefaultValues for a new entry. That loaded
 * record and finishOperation are also what visszaCloseFrameAccepting uses to decide whether
 * leaving with Vissza must be confirmed.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.NyugpenzErvInfo;
import pelrerio.ta2.kodtar.NyugpenzErvRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.SQLException;

import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Detail frame for the validity period of a private pension fund
 *
 */

public class KAA05_11_2 extends JdvFrame
                            implements  ActionListener {
  
  private static final Category log = Category.getInstance(KAA05_11_2.class);
  
  /**
   * Record last loaded by nyugpenzErvInfoRefresh; it starts as an empty instance, so it stays
   * empty for a new entry and acts as the baseline for change detection on Vissza.
   */
  private NyugpenzErvInfo nyugpenzErvInfoRec =
      new NyugpenzErvInfo();
  /**
   * Client for every server call here: load, insert, delete, eltavolit, and the egyediseg and
   * atfedes checks.
   */
  private KAA05_11_2BfClient nyugpenzErvClient =
      new KAA05_11_2BfClient();
	/**
	 * Set to true only after a successful insert or eltavolit, just before close(), so
	 * visszaCloseFrameAccepting never asks about losing data once it has been saved.
	 */
	private boolean finishOperation = false;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvPanel jdvPanel;
  private JdvLabel penztarkodLabel;
  private JdvConstField penztarkodConstField;
  private JdvLabel penztarnevLabel;
  private JdvConstField penztarnevConstField;
  private JdvLabel ervkezdeteLabel;
  private JdvDatePanel ervkezdeteDatePanel;
  private JdvLabel ervtelenreKijelolesLabel;
  private JdvDatePanel ervtelenreKijelolesDatePanel;
  private JdvLabel ervvegeLabel;
  private JdvDatePanel ervvegeDatePanel;
  private JdvPanel tajekoztatoPanel;
  private JdvLabel tajekoztatoadatokLabel;
  private JdvCheckBox jovahagyvaCheckBox;
  private JdvLabel letrehozoLabel;
  private JdvConstField letrehozoConstField;
  private JdvLabel letrehozvaLabel;
  private JdvDatePanel letrehozvaDatePanel;
  private JdvLabel modositoLabel;
  private JdvConstField modositoConstField;
  private JdvLabel modositvaLabel;
  private JdvDatePanel modositvaDatePanel;
  private JdvLabel jovahagyoLabel;
  private JdvConstField jovahagyoConstField;
  private JdvLabel jovahagyasLabel;
  private JdvDatePanel jovahagyasDatePanel;
  private JdvLabel jovahagyoErvLabel;
  private JdvConstField jovahagyoErvConstField;
  private JdvLabel jovahagyasErvLabel;
  private JdvDatePanel jovahagyasErvDatePanel;
  private JdvPanel buttonPanel;
  private JdvButton rogzitButton;
  private JdvButton visszaButton;
  private JdvButtonHelp helpButton; 

  public KAA05_11_2() {
    // initComponents must run first: it creates jdvStatusBarPanel and sets the frame name that the
    // next line passes to it.
    initComponents();
    jdvStatusBarPanel.setFrame(getName());
    jdvStatusBarPanel.setEgyeb("");
    addEditableFields();
  }
  
  /**
   * Builds the whole form with absolute positioning (null layouts), so every component gets
   * explicit bounds; moving or resizing one means adjusting its neighbours' coordinates by hand.
   */
  private void initComponents() {
    jdvStatusBarPanel = new JdvStatusBarPanel();
    jdvPanel = new JdvPanel();
    penztarkodLabel = new JdvLabel();
    penztarkodConstField = new JdvConstField();
    penztarnevLabel = new JdvLabel();
    penztarnevConstField = new JdvConstField();
    ervkezdeteLabel = new JdvLabel();
    ervkezdeteDatePanel = new JdvDatePanel();
    ervtelenreKijelolesLabel = new JdvLabel();
    ervtelenreKijelolesDatePanel = new JdvDatePanel();
    ervvegeLabel = new JdvLabel();
    ervvegeDatePanel = new JdvDatePanel();
    tajekoztatoPanel = new JdvPanel();
    tajekoztatoadatokLabel = new JdvLabel();
    jovahagyvaCheckBox = new JdvCheckBox();
    letrehozoLabel = new JdvLabel();
    letrehozoConstField = new JdvConstField();
    letrehozvaLabel = new JdvLabel();
    letrehozvaDatePanel = new JdvDatePanel();
    modositoLabel = new JdvLabel();
    modositoConstField = new JdvConstField();
    modositvaLabel = new JdvLabel();
    modositvaDatePanel = new JdvDatePanel();
    jovahagyoLabel = new JdvLabel();
    jovahagyoConstField = new JdvConstField();
    jovahagyasLabel = new JdvLabel();
    jovahagyasDatePanel = new JdvDatePanel();
    jovahagyoErvLabel = new JdvLabel();
    jovahagyoErvConstField = new JdvConstField();
    jovahagyasErvLabel = new JdvLabel();
    jovahagyasErvDatePanel = new JdvDatePanel();
    buttonPanel = new JdvPanel();
    rogzitButton = new JdvButton();
    // This frame is the listener for both buttons; actionPerformed tells them apart by action
    // command.
    rogzitButton.addActionListener(this);
    visszaButton = new JdvButton();
    visszaButton.addActionListener(this);
    helpButton = new JdvButtonHelp();

    setTitle("Magány nyugdíjpénztár érvényesség (részletes)");
    setName("KAA05_11_2");
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    jdvPanel.setLayout(null);

    penztarkodLabel.setText("Pénztár kód");
    jdvPanel.add(penztarkodLabel);
    penztarkodLabel.setBounds(100, 10, 75, 20);

    penztarkodConstField.setRequestFocusEnabled(false);
    penztarkodConstField.setEnabled(false);
    jdvPanel.add(penztarkodConstField);
    penztarkodConstField.setBounds(100, 35, 50, 25);

    penztarnevLabel.setText("Pénztár megnevezés");
    jdvPanel.add(penztarnevLabel);
    penztarnevLabel.setBounds(100, 75, 131, 20);

    penztarnevConstField.setPreferredSize(new Dimension(605, 25));
    penztarnevConstField.setRequestFocusEnabled(false);
    penztarnevConstField.setEnabled(false);
    jdvPanel.add(penztarnevConstField);
    penztarnevConstField.setBounds(100, 100, 605, 25);

    ervkezdeteLabel.setText("* Érvényesség kezdete");
    jdvPanel.add(ervkezdeteLabel);
    ervkezdeteLabel.setBounds(100, 140, 144, 20);
    jdvPanel.add(ervkezdeteDatePanel);
    ervkezdeteDatePanel.setBounds(100, 165, 87, 26);

    ervtelenreKijelolesLabel.setText("Kijelölt érvényesség vége");
    jdvPanel.add(ervtelenreKijelolesLabel);
    ervtelenreKijelolesLabel.setBounds(300, 140, 161, 20);
    jdvPanel.add(ervtelenreKijelolesDatePanel);
    ervtelenreKijelolesDatePanel.setBounds(300, 165, 87, 26);

    ervvegeLabel.setText("Érvényesség vége");
    jdvPanel.add(ervvegeLabel);
    ervvegeLabel.setBounds(520, 140, 117, 20);

    // The end date is display only; the user edits just the start and the marked end date.
    ervvegeDatePanel.setRequestFocusEnabled(false);
    ervvegeDatePanel.setEnabled(false);
    jdvPanel.add(ervvegeDatePanel);
    ervvegeDatePanel.setBounds(520, 165, 87, 26);

    tajekoztatoPanel.setLayout(null);

    tajekoztatoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    tajekoztatoadatokLabel.setText("Tájékoztató adatok:");
    tajekoztatoadatokLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    tajekoztatoPanel.add(tajekoztatoadatokLabel);
    tajekoztatoadatokLabel.setBounds(50, 10, 134, 20);

    jovahagyvaCheckBox.setText("Jóváhagyva");
    jovahagyvaCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
    jovahagyvaCheckBox.setEnabled(false);
    jovahagyvaCheckBox.setRequestFocusEnabled(false);
    tajekoztatoPanel.add(jovahagyvaCheckBox);
    jovahagyvaCheckBox.setBounds(50, 40, 100, 28);

    letrehozoLabel.setText("Létrehozó ügyintéző");
    tajekoztatoPanel.add(letrehozoLabel);
    letrehozoLabel.setBounds(50, 70, 127, 20);
    tajekoztatoPanel.add(letrehozoConstField);
    letrehozoConstField.setBounds(50, 90, 250, 25);

    letrehozvaLabel.setText("Létrehozás dátuma");
    tajekoztatoPanel.add(letrehozvaLabel);
    letrehozvaLabel.setBounds(340, 70, 121, 20);

    letrehozvaDatePanel.setRequestFocusEnabled(false);
    letrehozvaDatePanel.setEnabled(false);
    tajekoztatoPanel.add(letrehozvaDatePanel);
    letrehozvaDatePanel.setBounds(340, 90, 87, 26);

    modositoLabel.setText("Módosító ügyintéző");
    tajekoztatoPanel.add(modositoLabel);
    modositoLabel.setBounds(50, 120, 122, 20);
    tajekoztatoPanel.add(modositoConstField);
    modositoConstField.setBounds(50, 140, 250, 25);

    modositvaLabel.setText("Módosítás dátuma");
    tajekoztatoPanel.add(modositvaLabel);
    modositvaLabel.setBounds(340, 120, 116, 20);

    modositvaDatePanel.setRequestFocusEnabled(false);
    modositvaDatePanel.setEnabled(false);
    tajekoztatoPanel.add(modositvaDatePanel);
    modositvaDatePanel.setBounds(340, 140, 87, 26);

    jovahagyoLabel.setText("Jóváhagyó ügyintéző");
    tajekoztatoPanel.add(jovahagyoLabel);
    jovahagyoLabel.setBounds(50, 170, 132, 20);
    tajekoztatoPanel.add(jovahagyoConstField);
    jovahagyoConstField.setBounds(50, 190, 250, 25);

    jovahagyasLabel.setText("Jóváhagyás dátuma");
    tajekoztatoPanel.add(jovahagyasLabel);
    jovahagyasLabel.setBounds(340, 170, 126, 20);

    jovahagyasDatePanel.setRequestFocusEnabled(false);
    jovahagyasDatePanel.setEnabled(false);
    tajekoztatoPanel.add(jovahagyasDatePanel);
    jovahagyasDatePanel.setBounds(340, 190, 87, 26);

    jovahagyoErvLabel.setText("Érvénytelenítést jóváhagyó ügyintéző");
    tajekoztatoPanel.add(jovahagyoErvLabel);
    jovahagyoErvLabel.setBounds(50, 220, 235, 20);
    tajekoztatoPanel.add(jovahagyoErvConstField);
    jovahagyoErvConstField.setBounds(50, 240, 250, 25);

    jovahagyasErvLabel.setText("Érvénytelenítés jóváhagyás dátuma");
    tajekoztatoPanel.add(jovahagyasErvLabel);
    jovahagyasErvLabel.setBounds(340, 220, 225, 20);

    jovahagyasErvDatePanel.setRequestFocusEnabled(false);
    jovahagyasErvDatePanel.setEnabled(false);
    tajekoztatoPanel.add(jovahagyasErvDatePanel);
    jovahagyasErvDatePanel.setBounds(340, 240, 87, 26);

    // The info panel is nested inside jdvPanel at 100,210, so its children's bounds are relative
    // to that panel, not to the window.
    jdvPanel.add(tajekoztatoPanel);
    tajekoztatoPanel.setBounds(100, 210, 605, 283);

    rogzitButton.setMnemonic(KeyEvent.VK_R);
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(rogzitButton);

    visszaButton.setMnemonic(KeyEvent.VK_V);
    visszaButton.setText("Vissza");
    visszaButton.setPreferredSize(new Dimension(80, 25));
    buttonPanel.add(visszaButton);

    buttonPanel.add(helpButton);
    jdvPanel.add(buttonPanel);
    buttonPanel.setBounds(5, 500, 785, 35);

    getContentPane().add(jdvPanel, BorderLayout.CENTER);

    // pack() lays out the border-layout parts, then the fixed 800x600 size overrides the packed
    // size; centring uses half the leftover screen space, e.g. a 1920x1080 screen gives location
    // (560, 240).
    pack();
    Dimension screenSize =
         Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width -
                 800) / 2,
                (screenSize.height -
                 600) / 2);
  }

//--------------------------------------------------------------------------

  private void addEditableFields() {
    // Registers the only fields the user may change with the JdvFrame base;
    // setUserdefinedOperation later disables all fields and re-enables just what each operation
    // needs.
    addEditableField( ervkezdeteDatePanel );
    addEditableField( ervtelenreKijelolesDatePanel );    
    addEditableField( rogzitButton );
  }

//--------------------------------------------------------------------------

  /**
   * Event listener: responds for actions on buttons
   * @param e ActionEvent
   */
  @Override
  public void actionPerformed(ActionEvent e) {
  
    // Buttons are told apart by comparing action commands, so the two buttons must keep distinct
    // commands; an operation code not listed in the switch makes rogzitButton do nothing.
    if ( e.getActionCommand().equals(rogzitButton.getActionCommand()) ) {
      int opCode = getOperation();
      switch(opCode) {
        case OPERATION_NEW:     // felvitel
          newRec();
          break;
        case KAA05_11.OPERATION_TORLES:   // torles
          torlesRec();
          break;
        case KAA05_11.OPERATION_ELTAVOLIT:   // eltavolitas
          eltavolitRec();
          break;
      } // switch		
    } // ha OK
    else if ( e.getActionCommand().equals(visszaButton.getActionCommand()) ) {
      // Closing only proceeds when the change check either finds nothing to lose or the user
      // agrees to discard.
      if ( visszaCloseFrameAccepting() ) {
        close();
      }
    }
  }

  /**
   * Uj ervenyesseg felvitele.
   */
  private void newRec() {
    // The user confirms before validation runs, so a failed validation comes after the yes answer.
    if ( !JdvMessage.yesNo(this,"Biztosan rögzíti?") )
      return;
    
    if ( validateFrame() ) {
      // Assumes the parent is a KAA05_11; the new row is added to its validity table so the list
      // matches the server without a reload.
      KAA05_11 f = (KAA05_11) getParentFrame();
      JdvQueryTableModel ervenyessegModel = (JdvQueryTableModel)f.getErvenyessegTable().getModel();
      try {
        // The insert uses the current user's id; the returned record, not the screen values, fills
        // the new table row, so any values the server sets or changes show up in the list.
        NyugpenzErvRec rec = nyugpenzErvClient.insertRec(
            penztarkodConstField.getText(),
            ervkezdeteDatePanel.getDate(),
            ervvegeDatePanel.getDate(),
            ervtelenreKijelolesDatePanel.getDate(),
            JdvClientSystem.getAktualisFelhasznalo().getId());
        JdvQueryRow row = ervenyessegModel.getEmptyRow();
        row.setCell("ERV_KEZD_DATUM", rec.getErvKezdDatum());
        row.setCell("ERV_VEGE_DATUM", rec.getErvVegeDatum());
        row.setCell("ERVTELENRE_KIJELOLES_DATUM", rec.getErvtelenreKijelolesDatum());
        // JOVAHAGYVA_BOO is stored as a Boolean built by getBoo from the record's string flag.
        row.setCell("JOVAHAGYVA_BOO", new Boolean(getBoo(rec.getJovahagyvaBoo())));
        row.setCell("PENZTARKOD", rec.getPenztarkod());
        f.getErvenyessegTable().addRow(row);
        f.getErvenyessegTable().setEnabled(true);
        finishOperation = true;
        close();
      } catch (Exception ex) {
        boolean needMsg = true;
        log.error("OPERATION_NEW", ex);
        if (ex instanceof JdvBfException) {
          // A JdvBfException wrapping an SQLException with vendor error code 1 gets message 1009
          // instead of the generic text with the exception appended.
          if (((JdvBfException)ex).getOriginalException() instanceof SQLException) {
            int i =  ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
            if ( i == 1 ) {
              needMsg = false;
              JdvMessage.errorMsg(this, 1009);
            }
          }
          
          if (needMsg) {
            JdvMessage.errorMsg(this,"Hiba a felvitel során!" + ex.toString());
          }
        }
      }
    } // ha OK
  }

  /**
   * Kivalasztott ervenyesseg torlese.
   */
  private void torlesRec() {
    // Deletion skips validateFrame; the record is identified only by the code and the start date
    // shown on screen.
    if ( !JdvMessage.yesNo(this,"Valóban szeretne törölni?") )
      return;
    
    try {
      nyugpenzErvClient.deleteRec(penztarkodConstField.getText(),
          ervkezdeteDatePanel.getDate());
      KAA05_11 f = (KAA05_11) getParentFrame();
      JdvQueryTableModel ervenyessegModel = (JdvQueryTableModel)f.getErvenyessegTable().getModel();
      // Removes the parent table's currently selected row, so that selection must still be the row
      // this window was opened for; close() runs only if the delete and the removal both succeed.
      ervenyessegModel.removeRow(getSelectedErvenyessegRow());
      close();
    }
    catch(Exception ex) {
      JdvMessage.errorMsg(this,"Hiba a törlés során!" + ex.toString());
    }    
  }

  /**
   * Kivalasztott ervenyesseg eltavolitasa a kijelolt ervenyesseg vegevel.
   */
  private void eltavolitRec() {
    // Same flow as newRec, but the server call only sets the marked end date of an existing
    // record, and the result replaces the selected row instead of adding one.
    if ( !JdvMessage.yesNo(this,"Biztosan rögzíti?") )
      return;
    
    if ( validateFrame() ) {
      KAA05_11 f = (KAA05_11) getParentFrame();
      JdvQueryTableModel ervenyessegModel = (JdvQueryTableModel)f.getErvenyessegTable().getModel();
      try {
        // The end date is not sent; the server returns the updated record, whose end date then
        // appears in the list.
        NyugpenzErvRec rec = nyugpenzErvClient.eltavolitRec(
            penztarkodConstField.getText(),
            ervkezdeteDatePanel.getDate(),
            ervtelenreKijelolesDatePanel.getDate(),
            JdvClientSystem.getAktualisFelhasznalo().getId());
        JdvQueryRow row = ervenyessegModel.getEmptyRow();
        row.setCell("ERV_KEZD_DATUM", rec.getErvKezdDatum());
        row.setCell("ERV_VEGE_DATUM", rec.getErvVegeDatum());
        row.setCell("ERVTELENRE_KIJELOLES_DATUM", rec.getErvtelenreKijelolesDatum());
        row.setCell("JOVAHAGYVA_BOO", new Boolean(getBoo(rec.getJovahagyvaBoo())));
        row.setCell("PENZTARKOD", rec.getPenztarkod());
        // setRow overwrites the parent table row at the selected index, again relying on the
        // selection not having changed while this window was open.
        ervenyessegModel.setRow(getSelectedErvenyessegRow(), row);
        finishOperation = true;
        close();
      } catch (Exception ex) {
        boolean needMsg = true;
        log.error("OPERATION_ELTAVOLIT", ex);
        if (ex instanceof JdvBfException) {
          if (((JdvBfException)ex).getOriginalException() instanceof SQLException) {
            int i =  ((SQLException)((JdvBfException)ex).getOriginalException()).getErrorCode();
            if ( i == 1 ) {
              needMsg = false;
              JdvMessage.errorMsg(this, 1009);
            }
          }
          
          if (needMsg) {
            JdvMessage.errorMsg(this,"Hiba a módosítás során!" + ex.toString());
          }
        }
      }
    } // ha OK
  }

//--------------------------------------------------------------------------

  /**
   * Adatok felviteléhez ill. módosításához mezőellenőrzés.
   * @return boolean true ha OK
   */
  public boolean validateFrame() {
    // Checks run in order and stop at the first failure, which shows a message, moves focus to the
    // field at fault and returns false. Start-date checks, including the two server lookups, apply
    // only to a new entry.
    if (getOperation() == OPERATION_NEW) {
      if ( ervkezdeteDatePanel.isEmpty() )	{
        JdvMessage.errorMsg(this, "Érvényesség kezdete", 1006);
        ervkezdeteDatePanel.requestFocustoFirstField();
        return false;
      } // ha ures
      if (!ervkezdeteDatePanel.isValidDatum()) {
        JdvMessage.errorMsg(this, 100, "  Érvényesség kezdete");
        ervkezdeteDatePanel.requestFocustoFirstField();
        return false;
      } // ha nem dátum formátum
      // A start date equal to today passes, since only a result of -1 is rejected.
      if (ervkezdeteDatePanel.compareToToday() == -1) {
        JdvMessage.errorMsg(this, 1007);
        ervkezdeteDatePanel.requestFocustoFirstField();
        return false;
      } // ha kisebb mint most
      boolean egyedi = false;
      try {
        // egyediseg returning false means the code plus start date already exists; any exception
        // from this call or from atfedes also blocks saving, so a server failure never lets an
        // unchecked record through.
        egyedi = nyugpenzErvClient.egyediseg(
            penztarkodConstField.getText(),
            ervkezdeteDatePanel.getDate());
        if ( !egyedi ) {
          JdvMessage.errorMsg(this, "Már létező  kód + érvényesség kezdete!");
          ervkezdeteDatePanel.requestFocustoFirstField();
          return false;
        } // ha nem egyedi
      } // try
      catch (Exception ex) {
         JdvMessage.errorMsg(this, "Egyediség vizgálat sikertelen!");
        return false;
      } // egyediség exception
      
      boolean atfedes = false;
      try {
        atfedes = nyugpenzErvClient.atfedes(
            penztarkodConstField.getText(),
            ervkezdeteDatePanel.getDate());
        if ( atfedes ) {
          JdvMessage.errorMsg(this, "Átfedő érvényességek!");
          ervkezdeteDatePanel.requestFocustoFirstField();
          return false;
        } // ha átfedő
      } // try
      catch (Exception ex) {
         JdvMessage.errorMsg(this, "Átfedés vizgálat sikertelen!");
        return false;
      } // átfedés exception      
      
      
    } // ha felvitel
    // For every operation, a filled marked end date must be a valid date and not before the start
    // date; for example, a start of today and a mark of yesterday gives message 1008. An empty
    // mark is allowed here.
    if ( !ervtelenreKijelolesDatePanel.isEmpty() )	{
      if (!ervtelenreKijelolesDatePanel.isValidDatum()) {
        JdvMessage.errorMsg(this, 100, "  Kijelölt érvényesség vége");
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      } // ha nem dátum formátum
      if (ervtelenreKijelolesDatePanel.compareTo( ervkezdeteDatePanel ) < 0 ) {
        JdvMessage.errorMsg(this, 1008);
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      } // ha kisebb mint a kezdete
    } // ha valos
    // For eltavolit the mark becomes required and may not lie in the past; a mark equal to today
    // passes because only -1 is rejected.
    if (getOperation() == KAA05_11.OPERATION_ELTAVOLIT) {
      if ( ervtelenreKijelolesDatePanel.isEmpty() )	{
        JdvMessage.errorMsg(this, "Kijelölt érvényesség vége", 1006);
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      } // ha ures
      if (ervtelenreKijelolesDatePanel.compareToToday() == -1 ) {
        JdvMessage.errorMsg(this, 1010);
        ervtelenreKijelolesDatePanel.requestFocustoFirstField();
        return false;
      } // ha kisebb mint most
    }
    return true;
  }

//--------------------------------------------------------------------------

  public boolean visszaCloseFrameAccepting() {
    // Returns true to allow closing. View, delete and an already saved operation close without
    // asking; in all other cases the form is compared with its starting values and the user is
    // asked only if something differs.
    boolean close_boo = true;

    int operation = getOperation();
    if ( ( operation != OPERATION_VIEW )  &&
         ( operation != KAA05_11.OPERATION_TORLES ) &&
         ( !finishOperation ) ) {
      boolean ch = true;
      if ( operation == OPERATION_NEW ) {
      // For a new entry the baseline is setDefaultValues: start date today, mark empty. The form
      // counts as changed if the start is not a valid date, is valid but not today, or a mark has
      // been entered.
      ch = !ervkezdeteDatePanel.isValidDatum() ||
  				( ervkezdeteDatePanel.isValidDatum() &&
            		ervkezdeteDatePanel.compareToToday() != 0 ) ||
           !ervtelenreKijelolesDatePanel.isEmpty();
      } else {
      // For other operations the baseline is nyugpenzErvInfoRec: changed if a valid start differs
      // from the stored one, the mark is not a valid date, only one of form and record has a mark,
      // or both have one and they differ. In eltavolit, setUserdefinedOperation fills an empty
      // mark with today, so a record without a mark counts as changed even if the user typed
      // nothing.
      ch = ( ervkezdeteDatePanel.isValidDatum() &&
             ervkezdeteDatePanel.compareToJdvDate( nyugpenzErvInfoRec.getErvKezdDatum() ) != 0 ) ||
           ( !ervtelenreKijelolesDatePanel.isValidDatum() ||
    		     ( ervtelenreKijelolesDatePanel.isEmpty() &&
    		       nyugpenzErvInfoRec.getErvtelenreKijelolesDatum() != null ) ||
    		     ( !ervtelenreKijelolesDatePanel.isEmpty() &&
    		     	 nyugpenzErvInfoRec.getErvtelenreKijelolesDatum() == null ) ||
    		     ( !ervtelenreKijelolesDatePanel.isEmpty() &&
    		       nyugpenzErvInfoRec.getErvtelenreKijelolesDatum() != null &&
    		       ervtelenreKijelolesDatePanel.compareToJdvDate( nyugpenzErvInfoRec.getErvtelenreKijelolesDatum() ) != 0 ) );
      }

      if (ch) {
        // noYes returns the user's answer; true means leave and lose the edits.
        close_boo = JdvMessage.noYes(this, "A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\n" +
                                	   "Valóban visszalép?");
      }
    } // ha valtoztak az adatok

    return close_boo;
  }

  /**
   * Kijelolt vagy kivalasztott objektumhoz tartozo
   * ertekek beallitasa.
   */
  @Override
  public void setValues() {
    // Reloads the record from the server before filling any field, so the window shows current
    // data rather than the parent's cached row.
    try {
      nyugpenzErvInfoRefresh();
      penztarkodConstField.setText( nyugpenzErvInfoRec.getPenztarkod() );
      penztarnevConstField.setText( nyugpenzErvInfoRec.getPenztarNeve() );
      ervkezdeteDatePanel.setDatum( nyugpenzErvInfoRec.getErvKezdDatum() );
      ervtelenreKijelolesDatePanel.setDatum( nyugpenzErvInfoRec.getErvtelenreKijelolesDatum() );
      ervvegeDatePanel.setDatum( nyugpenzErvInfoRec.getErvVegeDatum() );
      jovahagyvaCheckBox.setSelected( getBoo( nyugpenzErvInfoRec.getJovahagyvaBoo()) );
      letrehozoConstField.setText( nyugpenzErvInfoRec.getLetrehozoNeve() );
      letrehozvaDatePanel.setDatum( nyugpenzErvInfoRec.getLetrehozasIdo() );
      modositoConstField.setText( nyugpenzErvInfoRec.getModositoNeve() );
      modositvaDatePanel.setDatum( nyugpenzErvInfoRec.getModositasIdo() );
      jovahagyoConstField.setText( nyugpenzErvInfoRec.getJovahagyoNeve() );
      jovahagyasDatePanel.setDatum( nyugpenzErvInfoRec.getJovahagyasIdo() );
      jovahagyoErvConstField.setText( nyugpenzErvInfoRec.getJovahagyoErvNeve() );
      jovahagyasErvDatePanel.setDatum( nyugpenzErvInfoRec.getJovahagyasErvIdo() );      
    }
    catch (JdvBfException e) {
      // Only the no-data-found case shows a message; in every failure case the fields keep
      // whatever they held before.
      if ( e instanceof JdvNoDataFoundException ) {
        JdvMessage.errorMsg(this,"Nincs meg a rekord!");
      } 
    } // try
  }

  /**
   * Turns the record's string flag into a boolean: "I" in any letter case gives true; null or any
   * other value gives false.
   */
  private boolean getBoo(String value) {
    boolean boo = false;
    if (value != null) {
      if ( value.toUpperCase().equals("I")) {
        boo = true;
      } else {
        boo = false;
      }
    }
    return boo;
  }
  
  public void nyugpenzErvInfoRefresh() throws JdvBfException {
    // The key comes from whichever parent type opened the window; for any other parent
    // nyugpenzErvInfoRec stays as it was and no call is made.
    if (getParentFrame() instanceof KAA05_11) {
      KAA05_11 frame = (KAA05_11) getParentFrame();
      nyugpenzErvInfoRec = nyugpenzErvClient.getNyugpenzErvInfo(
          frame.getPenztarkod(), frame.getErvKezdDatum());
    } else if (getParentFrame() instanceof IRF08_01_1_11) {
      IRF08_01_1_11 frame = (IRF08_01_1_11) getParentFrame();
      nyugpenzErvInfoRec = nyugpenzErvClient.getNyugpenzErvInfo(
          frame.getPenztarkod(), frame.getErvKezdDatum());
    }
  }

  /**
   * Felvitelkor alapertelmezett beallitasok
   */
  @Override
  public void setDefaultValues() {
    // Used for a new entry: the code and name come from the parent KAA05_11, the start date and
    // the creation and modification dates default to today, and the current user is shown as
    // creator and modifier.
    KAA05_11 frame = (KAA05_11) getParentFrame();
    penztarkodConstField.setText(frame.getPenztarkod());
    penztarnevConstField.setText(frame.getPenztarnev());
    ervkezdeteDatePanel.setDatum( new JdvDate() );
    letrehozoConstField.setText( JdvClientSystem.getAktualisFelhasznalo().getMegnevezes() );
    letrehozvaDatePanel.setDatum( new JdvDate() );
    modositoConstField.setText( JdvClientSystem.getAktualisFelhasznalo().getMegnevezes() );
    modositvaDatePanel.setDatum( new JdvDate() );
  }

  /**
   * Felhasznalo altal definialt muveletek (torles, eltavolitas)
   * szerinti mezo- es feliratbeallitas
   * @param operation int
   */
  @Override
  public void setUserdefinedOperation(int operation) {
    // For delete, every field is locked and only the relabelled button stays enabled, so the user
    // can only confirm or go back; setValues then loads the record to show what will be deleted.
    if ( operation == KAA05_11.OPERATION_TORLES ) {   	// TOROL
      if ( isOperationLabelVisibled() && getSBPanel() != null )
        getSBPanel().setMegj( "TÖRLÉS" );
      enableAllFields(false);
      rogzitButton.setText("Törlés");
      rogzitButton.setEnabled(true);
      setValues();
    } // ha DELETE
    if ( operation == KAA05_11.OPERATION_ELTAVOLIT ) {   	// ELTAVOLIT
      if ( isOperationLabelVisibled() && getSBPanel() != null )
        getSBPanel().setMegj( "ELTÁVOLÍT" );
      // setValues must run before the emptiness check, so an existing mark from the record is kept
      // and only an empty one defaults to today; the mark field is then the single editable field
      // and gets focus.
      enableAllFields(false);
      rogzitButton.setEnabled(true);
      setValues();
      if ( ervtelenreKijelolesDatePanel.isEmpty() )
        ervtelenreKijelolesDatePanel.setDatum( new JdvDate() );
      ervtelenreKijelolesDatePanel.setEnabled(true);
      ervtelenreKijelolesDatePanel.requestFocus();
    } // ha ELTAVOLIT
  }

  /**
   * Index of the selected row in the parent's validity table; torlesRec and eltavolitRec use it to
   * find the row to remove or replace.
   */
  private int getSelectedErvenyessegRow() {
    KAA05_11 f = (KAA05_11) getParentFrame();
    return f.getErvenyessegTable().getSelectedRow();
  }
}

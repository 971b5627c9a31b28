/*
 * A Swing window lists the authorization users that the SQL query returns: type-2 users linked to
 * the named authorization application, who have either never been approved or have an invalidation
 * date set. The shared felhasznaloModel runs the query and calls back hitsLoaded, which selects
 * the first row; valueChanged then copies that row into read-only detail fields. The approve and
 * reject buttons toggle a flag on the selected row only in the model. Saving sends each flagged
 * row to a FelhasznaloKarbClient, then reloads the list. Closing the window asks for confirmation
 * while any unsaved flags remain.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloKarb;
import pelrerio.krt.felhasznalo.client.FelhasznaloKarbClient;
import pelrerio.krt.kodtar.client.ConfirmationTableModel;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

public class URF03_1 extends KrtMenuModulFrame implements JdvQueryListener, ListSelectionListener
                                                          {
  /**
   * Logger used only by loadImage to report image loading failures.
   */
  private static final Category log = Category.getInstance(URF03_1.class);

  /**
   * The 17 selected columns line up, in order, with the internal column names set in the
   * constructor. Both flag columns come back as the constant 'N', so every reload starts with no
   * row marked. In LAKCIM and E_MAIL, the two union branches exclude each other on PRT_ID. With no
   * PRT_ID, any address of that type for the user counts. Otherwise only an address tied to the
   * same PRT_ID counts.
   */
  private final String felhasznaloSelect =
          "select f.VEZETEK_NEVE || ' ' || f.UTO_NEVE,"
          + "        (select sz.MEGNEVEZES    \t  from KRT_SZERVEZETEK sz where sz.ID = f.PRT_ID) as SZERVEZET,"
          + "        fa.MAXIMUM_LEKERES_SZAM,"
          + "        to_char('N') as JOVAHAGYAS_BOO, to_char('N') as ELUTASITAS_BOO,"
          + "        f.MODOSITO, f.MODOSITAS_IDO, f.ID, f.JOVAHAGYVA_BOO,"
          + "        f.BEOSZTAS, f.USERNEV, f.ERV_KEZD_DATUM, f.ERVTELENRE_KIJELOLES_DATUM,"
          + "        f.VEZETEK_NEVE, f.UTO_NEVE,"
          + "        (select ci.MEGNEVEZES from KRT_CIMEK ci where f.PRT_ID is null"
          + "          and ci.FEL_ID = f.ID and ci.TIPUS = '01' "
          + "        union select ci.MEGNEVEZES from KRT_CIMEK ci where f.PRT_ID is not null"
          + "          and ci.FEL_ID = f.ID and ci.PRT_ID = f.PRT_ID and ci.TIPUS = '01') as LAKCIM,"
          + "        (select ci.MEGNEVEZES from KRT_CIMEK ci where f.PRT_ID is null"
          + "          and ci.FEL_ID = f.ID and ci.TIPUS = '03' "
          + "        union select ci.MEGNEVEZES from KRT_CIMEK ci where f.PRT_ID is not null"
          + "          and ci.FEL_ID = f.ID and ci.PRT_ID = f.PRT_ID and ci.TIPUS = '03') as E_MAIL"
          + "   from KRT_FELHASZNALOK f, KRT_ALKALMAZASOK a, KRT_FELHASZNALO_ALKALMAZASOK fa"
          + "  where f.TIPUS = 2 and"
          + "        (f.JOVAHAGYVA_BOO is null or f.ERVTELENRE_KIJELOLES_DATUM is not null) and"
          + "        a.MEGNEVEZES = 'TAJ AUTORIZÁCIÓS ALKALMAZÁS' and fa.ALK_ID = a.ID and"
          + "        fa.FEL_ID = f.ID "
          + " order by f.VEZETEK_NEVE, f.UTO_NEVE";

  /**
   * Single model shared by the table, the detail fields, the toggle actions, the save loop and the
   * close check; it also runs the query.
   */
  private ConfirmationTableModel felhasznaloModel = new ConfirmationTableModel();
  /**
   * Id of the logged-in user, read once when the frame is built; the model gets it as the current
   * user and every save call passes it.
   */
  private final JdvNumber aktualisFelhasznalo = JdvClientSystem.getAktualisFelhasznalo().getId();

  private JdvTextField beosztasTextField;
  private JdvPanel buttonPanel;
  private JdvTextField cimTextField;
  private JdvButton elutasitButton;
  private JdvTextField emailTextField;
  private JdvDatePanel ervkezdDatePanel;
  private JdvDatePanel ervvegeDatePanel;
  private JdvTable felhasznaloTable;
  private JdvButton frissitButton;
  private JdvScrollPane gridScrollPane;
  private JdvButtonHelp helpButton;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel10;
  private JdvLabel jdvLabel11;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel3;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvLabel jdvLabel9;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvButton jovahagyButton;
  private JdvButtonKilep kilepButton;
  private JdvPanel kozepPanel;
  private JdvTextField lekszamTextField;
  private JdvButton rogzitButton;
  private JdvTextField szervezetTextField;
  private JdvTextField usernevTextField;
  private JdvTextField utonevTextField;
  private JdvTextField vezeteknevTextField;
  


  /**
   * The model is fully configured before initComponents because that method binds it to the table
   * and sets widths for columns 0 to 4. Those columns exist only after setColumnCount(5) and the
   * column names are in place.
   */
  public URF03_1() {
    // model beállítása
    felhasznaloModel.setConfirmColIndex(3);
    // Index 3 is "jovahagyas" and index 5 is "modosito" in the internal name list below, so these
    // indexes must move if that list is reordered.
    felhasznaloModel.setModifierColIndex(5);
    felhasznaloModel.setOwnerFrame(this);
    felhasznaloModel.setCurrentUser(aktualisFelhasznalo);

    // Only the first five internal columns are shown in the table; the remaining twelve are read
    // by name for saving and for the detail fields.
    felhasznaloModel.setColumnCount(5);
    felhasznaloModel.setInternalColumnNames(new String[] {
      "nev", "szervezet", "max_lek", "jovahagyas", "elutasitas",
      "modosito", "modositas_ido", "id", "jovahagyva_boo", "beosztas",
      "usernev", "erv_kezd_datum", "ervtelenre_kijeloles_datum",
      "vezeteknev", "utonev", "lakcim", "e_mail"
    });
    
    felhasznaloModel.addColumnName("Autorizációs felhasználó");
    felhasznaloModel.addColumnName("Szervezet");
    felhasznaloModel.addColumnName("Kiutalt lekérdezési szám");
    felhasznaloModel.addColumnName("Jóváhagy");
    felhasznaloModel.addColumnName("Elutasít");
    // Every column defaults to Object, and the two flag columns are switched to Boolean so the
    // table can render them as check boxes.
    felhasznaloModel.setAllColumnClasses(Object.class);
    felhasznaloModel.setColumnClass(3, Boolean.class);
    felhasznaloModel.setColumnClass(4, Boolean.class);

    // lekérdezési méret beállítása
    felhasznaloModel.setMaxRows(500);
    // Row limit and page size handed to the model for the query.
    felhasznaloModel.setPageSize(50);

    // lekérdező kliens beállítása
    felhasznaloModel.setQueryClient(new JdvQueryClient());
    // Registering the frame as listener is what makes hitsLoaded run after each load, including
    // the initial one at the end of this constructor.
    felhasznaloModel.addQueryListener(this);

    initComponents();
    jdvStatusBarPanel.setFrame("URF03_1");

    jdvStatusBarPanel.registerJTable(felhasznaloTable);
    // új evetnListener beállítása

    KeyListener[] ls =getListeners(KeyListener.class);
    felhasznaloTable.addKeyListener(ls[0]);
    // Single selection keeps getSelectedRow and getMinSelectionIndex pointing at the same row.
    felhasznaloTable.getSelectionModel().setSelectionMode(ListSelectionModel.
            SINGLE_SELECTION);

    // The SQL must be set before loadHits. The "loading" message shown here is cleared in
    // hitsLoaded.
    felhasznaloModel.setSql(felhasznaloSelect);
    JdvMessage.showMessage(this,
            "               Adatok letöltése folyamatban van...               ");

    felhasznaloModel.loadHits();
  }


  /**
   * Builds the form with absolute positioning: the table sits at the top, the disabled detail
   * fields below it, and the button row at the bottom.
   */
  private void initComponents() {//{{{
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kozepPanel = new JdvPanel();
    gridScrollPane = new JdvScrollPane();
    felhasznaloTable = new JdvTable();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    vezeteknevTextField = new JdvTextField();
    jdvLabel3 = new JdvLabel();
    utonevTextField = new JdvTextField();
    jdvLabel4 = new JdvLabel();
    szervezetTextField = new JdvTextField();
    jdvLabel5 = new JdvLabel();
    beosztasTextField = new JdvTextField();
    jdvLabel6 = new JdvLabel();
    usernevTextField = new JdvTextField();
    jdvLabel7 = new JdvLabel();
    cimTextField = new JdvTextField();
    jdvLabel8 = new JdvLabel();
    emailTextField = new JdvTextField();
    jdvLabel9 = new JdvLabel();
    lekszamTextField = new JdvTextField();
    jdvLabel10 = new JdvLabel();
    ervkezdDatePanel = new JdvDatePanel();
    jdvLabel11 = new JdvLabel();
    ervvegeDatePanel = new JdvDatePanel();
    buttonPanel = new JdvPanel();
    frissitButton = new JdvButton();
    jovahagyButton = new JdvButton();
    elutasitButton = new JdvButton();
    rogzitButton = new JdvButton();
    kilepButton = new JdvButtonKilep();
    helpButton = new JdvButtonHelp();

    setTitle("Autorizációs Web regisztrációk jóváhagyása");
    setName("URF03_1");
    // Closing the window detaches the frame from the model through formWindowClosing.
    addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosing(java.awt.event.WindowEvent evt) {
        formWindowClosing(evt);
      }
    });

    getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

    // A null layout means every child needs the explicit setBounds call that follows it, or it
    // stays invisible at zero size.
    kozepPanel.setLayout(null);

    felhasznaloTable.setModel(felhasznaloModel);
    felhasznaloTable.getColumnModel().getColumn(0).setPreferredWidth(260
    );
    felhasznaloTable.getColumnModel().getColumn(1).setPreferredWidth(210
    );
    felhasznaloTable.getColumnModel().getColumn(2).setPreferredWidth(180
    );
    felhasznaloTable.getColumnModel().getColumn(3).setPreferredWidth(70
    );
    felhasznaloTable.getColumnModel().getColumn(4).setPreferredWidth(70
    );
    // The frame itself listens for selection changes, so valueChanged keeps the detail fields in
    // step with the chosen row.
    felhasznaloTable.getSelectionModel().
      addListSelectionListener(this);

    gridScrollPane.setViewportView(felhasznaloTable);

    kozepPanel.add(gridScrollPane);
    gridScrollPane.setBounds(2, 20, 790, 170);

    jdvLabel1.setText("Részletes adatok");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    kozepPanel.add(jdvLabel1);
    jdvLabel1.setBounds(20, 200, 140, 19);

    jdvLabel2.setText("Felhasználó vezetékneve");
    kozepPanel.add(jdvLabel2);
    jdvLabel2.setBounds(20, 230, 230, 19);

    // The detail fields are display-only; they are disabled and filled from the model by
    // synchronizeDetails.
    vezeteknevTextField.setEnabled(false);
    kozepPanel.add(vezeteknevTextField);
    vezeteknevTextField.setBounds(20, 250, 370, 25);

    jdvLabel3.setText("Utóneve");
    kozepPanel.add(jdvLabel3);
    jdvLabel3.setBounds(410, 230, 230, 19);

    utonevTextField.setEnabled(false);
    kozepPanel.add(utonevTextField);
    utonevTextField.setBounds(410, 250, 370, 25);

    jdvLabel4.setText("Szervezet");
    kozepPanel.add(jdvLabel4);
    jdvLabel4.setBounds(20, 280, 230, 19);

    szervezetTextField.setEnabled(false);
    kozepPanel.add(szervezetTextField);
    szervezetTextField.setBounds(20, 300, 560, 25);

    jdvLabel5.setText("Beosztása");
    kozepPanel.add(jdvLabel5);
    jdvLabel5.setBounds(20, 330, 230, 19);

    beosztasTextField.setEnabled(false);
    kozepPanel.add(beosztasTextField);
    beosztasTextField.setBounds(20, 350, 560, 25);

    jdvLabel6.setText("Usernév (login név)");
    kozepPanel.add(jdvLabel6);
    jdvLabel6.setBounds(600, 330, 160, 19);

    usernevTextField.setEnabled(false);
    kozepPanel.add(usernevTextField);
    usernevTextField.setBounds(600, 350, 180, 25);

    jdvLabel7.setText("Lakcím/Székhelycím");
    kozepPanel.add(jdvLabel7);
    jdvLabel7.setBounds(20, 380, 230, 19);

    cimTextField.setEnabled(false);
    kozepPanel.add(cimTextField);
    cimTextField.setBounds(20, 400, 760, 25);

    jdvLabel8.setText("E-mail cím");
    kozepPanel.add(jdvLabel8);
    jdvLabel8.setBounds(20, 430, 230, 19);

    emailTextField.setEnabled(false);
    kozepPanel.add(emailTextField);
    emailTextField.setBounds(20, 450, 300, 25);

    jdvLabel9.setText("Kiutalt lekérdezések száma");
    kozepPanel.add(jdvLabel9);
    jdvLabel9.setBounds(330, 430, 175, 19);

    lekszamTextField.setEnabled(false);
    kozepPanel.add(lekszamTextField);
    lekszamTextField.setBounds(330, 450, 110, 25);

    jdvLabel10.setText("Érvényesség kezdete");
    kozepPanel.add(jdvLabel10);
    jdvLabel10.setBounds(515, 430, 140, 19);

    ervkezdDatePanel.setEnabled(false);
    kozepPanel.add(ervkezdDatePanel);
    ervkezdDatePanel.setBounds(515, 450, 89, 26);

    jdvLabel11.setText("Érvényesség vége");
    kozepPanel.add(jdvLabel11);
    jdvLabel11.setBounds(660, 430, 125, 19);

    ervvegeDatePanel.setEnabled(false);
    kozepPanel.add(ervvegeDatePanel);
    ervvegeDatePanel.setBounds(660, 450, 89, 26);

    // Each action button calls the method of the same role, so the public methods can also be
    // called without the UI.
    frissitButton.setMnemonic(java.awt.event.KeyEvent.VK_F);
    frissitButton.setText("Frissít");
    frissitButton.setPreferredSize(new java.awt.Dimension(90, 25));
    frissitButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        frissitButtonActionPerformed(evt);
      }
    });

    buttonPanel.add(frissitButton);

    jovahagyButton.setMnemonic(java.awt.event.KeyEvent.VK_J);
    jovahagyButton.setText("Jóváhagy");
    jovahagyButton.setPreferredSize(new java.awt.Dimension(90, 25));
    jovahagyButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jovahagyButtonActionPerformed(evt);
      }
    });

    buttonPanel.add(jovahagyButton);

    elutasitButton.setMnemonic(java.awt.event.KeyEvent.VK_E);
    elutasitButton.setText("Elutasít");
    elutasitButton.setPreferredSize(new java.awt.Dimension(90, 25));
    elutasitButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        elutasitButtonActionPerformed(evt);
      }
    });

    buttonPanel.add(elutasitButton);

    rogzitButton.setMnemonic(java.awt.event.KeyEvent.VK_R);
    rogzitButton.setText("Rögzít");
    rogzitButton.setPreferredSize(new java.awt.Dimension(90, 25));
    rogzitButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        rogzitButtonActionPerformed(evt);
      }
    });

    buttonPanel.add(rogzitButton);

    buttonPanel.add(kilepButton);

    buttonPanel.add(helpButton);

    kozepPanel.add(buttonPanel);
    buttonPanel.setBounds(5, 490, 785, 40);

    getContentPane().add(kozepPanel, java.awt.BorderLayout.CENTER);

  }//}}}//GEN-END:initComponents


  private void rogzitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rogzitButtonActionPerformed
    rogzit();
  }


  private void elutasitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_elutasitButtonActionPerformed
    elutasit();
  }


  private void jovahagyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jovahagyButtonActionPerformed
    jovahagy();
  }


  /**
   * Reloads from the database and throws away any flags not yet saved, because the query returns
   * 'N' for both flag columns.
   */
  private void frissitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_frissitButtonActionPerformed
    JdvMessage.showMessage(this,
            "               Adatok letöltése folyamatban van...               ");
    felhasznaloModel.loadHits();
  }


  /**
   * Clears the model's reference to this frame when the window is closing.
   */
  private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    if(felhasznaloModel != null) {
      felhasznaloModel.setOwnerFrame(null);
    }
  }//GEN-LAST:event_formWindowClosing



  /**
   * Toolkit.getImage returns at once without waiting for the pixels. Any exception is logged and
   * null is returned.
   */
  public Image loadImage(String file) {//{{{
    Image image =null;

    try {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      image = toolkit.getImage(file);
    }catch(Exception e) {
      log.error("Image loading error", e);
    }
    return image;

  }//}}}


  /** @inheritDoc
   */
  @Override
  public void hitsLoaded(JdvQueryEvent e) {
    // Removes the "loading" message shown before loadHits.
    JdvMessage.clearMessage();

    if(felhasznaloModel.getRowCount() != 0) {
      felhasznaloTable.requestFocusInWindow();
      // Selecting row 0 fires valueChanged, which fills the detail fields. It also guarantees a
      // selected row for the toggle buttons.
      felhasznaloTable.getSelectionModel().setSelectionInterval(0, 0);

      jovahagyButton.setEnabled(true);
      elutasitButton.setEnabled(true);
      rogzitButton.setEnabled(true);
    }
    else{
      // With no rows there is nothing to select, so the three actions that need a selected row or
      // data are disabled.
      jovahagyButton.setEnabled(false);
      elutasitButton.setEnabled(false);
      rogzitButton.setEnabled(false);
    }
  }


  /**
   * Flips the approve flag of the selected row and writes it back through the confirm column index
   * (3), which is the same "jovahagyas" column. For example, false becomes true. A row must be
   * selected, which hitsLoaded ensures whenever rows exist.
   */
  public void jovahagy() {
    Boolean tf =
            (Boolean)felhasznaloModel.getValueAt(getCurrentRow(), "jovahagyas");
    felhasznaloModel.setValueAt(new Boolean(!tf.booleanValue()),
            getCurrentRow(),
            felhasznaloModel.getConfirmColIndex());
    // An active cell editor still holds the old value. Cancelling it stops that value from
    // overwriting the toggled one when editing ends.
    if(felhasznaloTable.isEditing()) {
      felhasznaloTable.getCellEditor().cancelCellEditing();
    }
    felhasznaloTable.requestFocus();
  }


  /**
   * Same toggle as jovahagy, but it reads the "elutasitas" flag and writes to the column the model
   * reports as its refuse column.
   */
  public void elutasit() {
    Boolean tf =
            (Boolean)felhasznaloModel.getValueAt(getCurrentRow(), "elutasitas");
    felhasznaloModel.setValueAt(new Boolean(!tf.booleanValue()),
            getCurrentRow(),
            felhasznaloModel.getRefuseColIndex());
    if(felhasznaloTable.isEditing()) {
      felhasznaloTable.getCellEditor().cancelCellEditing();
    }
    felhasznaloTable.requestFocus();
  }


  /**
   * After a yes answer, saves every flagged row one by one and then always reloads, which resets
   * all flags. If the user answers no, nothing is sent and the flags stay as they are.
   */
  public void rogzit() {
    if(JdvMessage.yesNo(this,
            "Rögzíti a jóváhagyásokat és elutasításokat?")) {
      FelhasznaloKarb felhasznaloClient = new FelhasznaloKarbClient();
      String msg = null;

      for(int i = 0; i < felhasznaloModel.getRowCount(); i++) {
        try {
          // If a row has both flags set, the approval wins because of the else-if; rows with
          // neither flag are skipped and leave msg unchanged.
          if((Boolean)felhasznaloModel.getValueAt(i, "jovahagyas")){

            // Along with the id and start date, the row's approval flag, last modifier and
            // modification time go to the service. A JdvBfOptimisticLockingException is caught
            // below for the case where the record was deleted or changed by someone else.
            felhasznaloClient.jovahagyas(
                    (JdvNumber)(felhasznaloModel.getValueAt(i,
                        "id")),
                    (JdvDate)(felhasznaloModel.getValueAt(i,
                        "erv_kezd_datum")),
                    (Boolean)(felhasznaloModel.getValueAt(i,
                        "jovahagyva_boo")),
                    (JdvNumber)(felhasznaloModel.getValueAt(i,
                        "modosito")),
                    (JdvDateTime)(felhasznaloModel.getValueAt(i,
                        "modositas_ido")),
                    aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
          else if((Boolean)felhasznaloModel.getValueAt(i, "elutasitas")){
            felhasznaloClient.elutasitas(
                    (JdvNumber)(felhasznaloModel.getValueAt(i,
                        "id")),
                    (JdvDate)(felhasznaloModel.getValueAt(i,
                        "erv_kezd_datum")),
                    (Boolean)(felhasznaloModel.getValueAt(i,
                        "jovahagyva_boo")),
                    (JdvNumber)(felhasznaloModel.getValueAt(i,
                        "modosito")),
                    (JdvDateTime)(felhasznaloModel.getValueAt(i,
                        "modositas_ido")),
                    aktualisFelhasznalo);
            msg = "Az eddigi jóváhagyások/elutasítások rögzítése megtörtént.";
          }
        }
        catch(Exception ex) {
          // Resetting msg means the success note appears only if a row saved after the last
          // failure. For example, ok, fail, ok shows it, but ok, ok, fail does not.
          msg = null;
          if(ex instanceof JdvBfOptimisticLockingException) {
            JdvMessage.errorMsg(this,
                    "Már törölték vagy módosították a rekordot!");
          }
          else {
            JdvMessage.errorMsg(this,
                    "Hiba a jóváhagyás során!" + ex.toString());
          }
        }
      }

      if(msg != null) {
        JdvMessage.infoMsg(this, msg);
      }
      // The reload comes after the summary message, so the list reflects the saved state and the
      // flags read back as 'N'.
      JdvMessage.showMessage(this,
              "               Adatok letöltése folyamatban van...               ");
      felhasznaloModel.loadHits();
    }
    felhasznaloTable.requestFocus();
  }


  /**
   * Returns the selected view row, or -1 when nothing is selected (standard JTable behaviour).
   */
  public int getCurrentRow() {
    return(felhasznaloTable.getSelectedRow());
  }
  

  public void valueChanged(ListSelectionEvent e) {
    // Skips intermediate events while a selection is still being dragged or adjusted, so the
    // fields refresh once per final selection.
    if (e.getValueIsAdjusting()) {
      return;
    }

    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    if (lsm.isSelectionEmpty()) {
      // clear text fields
      clearFields();
    } else {
      // Under single selection the minimum index is the only selected row. It is passed straight
      // to the model as a row index.
      int selectedRow = lsm.getMinSelectionIndex();
      synchronizeDetails(selectedRow);
    }
    felhasznaloTable.requestFocusInWindow();
  }


	/**
	 * Copies the named hidden columns of the given row into the detail fields. nvl turns nulls
	 * into empty text, and the two dates go to the date panels as JdvDate.
	 */
	public void synchronizeDetails(int selectedRow) {
    vezeteknevTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "vezeteknev")));
    utonevTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "utonev")));
    szervezetTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "szervezet")));
    beosztasTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "beosztas")));
    usernevTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "usernev")));
    cimTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "lakcim")));
    emailTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "e_mail")));
    lekszamTextField.setText(
            nvl(felhasznaloModel.getValueAt(selectedRow, "max_lek")));
    ervkezdDatePanel.setDatum(
            (JdvDate)felhasznaloModel.getValueAt(selectedRow,
            "erv_kezd_datum"));
    ervvegeDatePanel.setDatum(
            (JdvDate)felhasznaloModel.getValueAt(selectedRow,
            "ervtelenre_kijeloles_datum"));
  }


  /**
   * Null-safe text conversion: nvl(null) gives "", and any other value gives its toString, for
   * example a number 10 gives "10".
   */
  public static String nvl(Object text) {
    if(text == null) {
      return "";
    }
    else {
      return(text.toString());
    }
  }
  

  /**
   * Empties every detail field when the selection is cleared; the date panels are blanked through
   * their separate year, month and day parts.
   */
  private void clearFields() {
    vezeteknevTextField.setText("");
    utonevTextField.setText("");
    szervezetTextField.setText("");
    beosztasTextField.setText("");
    usernevTextField.setText("");
    cimTextField.setText("");
    emailTextField.setText("");
    lekszamTextField.setText("");
    ervkezdDatePanel.setEv("");
    ervkezdDatePanel.setHonap("");
    ervkezdDatePanel.setNap("");
    ervvegeDatePanel.setEv("");
    ervvegeDatePanel.setHonap("");
    ervvegeDatePanel.setNap("");
  }

  /**
   * Frame bezárását megengedi
   * @return boolean - ha igaz akkor bezárás a kerettől
   */
  @Override
  public boolean closeFrameAccepting() {
    // Scans the rows and stops at the first one with either flag set. For example, with rows (no,
    // no) and (yes, no) the loop breaks at row 1 with changed true. An empty model leaves changed
    // false, so closing is allowed straight away.
    boolean changed = false;
    for(int i = 0; i < felhasznaloModel.getRowCount(); i++) {
      changed =(Boolean)felhasznaloModel.getValueAt(i, "elutasitas") ||
              (Boolean)felhasznaloModel.getValueAt(i, "jovahagyas");
      if(changed) {
        break;
      }
    }
    if(changed) {
      // When unsaved flags exist, the user's answer decides whether the frame may close; true lets
      // it close.
      return(JdvMessage.noYes(this,
              "Nem rögzítette a jóváhagyás eredményét.\r\n" +
              "Valóban ki szeretne lépni?"));
    }
    else {
      return(true);
    }
  }
}

/*
 * Shows one person's recorded errors and lets the user change an error's status and comment.
 * setValues copies identity fields from a frame reached through the parent window, stores the
 * person id and calls hibakModelLoadHits, which builds the query and loads the rows; hitsLoaded,
 * the registered query listener, then selects a row and returns to browse mode. Selecting a row
 * copies its status and comment into the edit fields. Javítás locks the table and unlocks the
 * fields, and Rögzít saves through TajSzemelyInterfaceClient, keeps the edited error's id in
 * ideScrollozni and reloads so that row is selected again.
 */
package pelrerio.ta2.taj101.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryClient;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvCompare;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.tajszam.TajSzemelyInterface;
import pelrerio.ta2.tajszam.client.TajSzemelyInterfaceClient;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Személy hiba listája képernyő. Hibajavítás, státusz módosítás.
 */
public class TAJ103_04 extends JdvFrame  implements JdvQueryListener, ListSelectionListener
{
    private static final Category log = Category.getInstance(TAJ103_04.class);
    /**
     * Rows hold nine named columns in the order given to setInternalColumnNames; the rest of the
     * class reads values by these names, such as "id", "hiba_statusz" or "megjegyzes".
     */
    JdvQueryTableModel hibakModel = new JdvQueryTableModel();

    /**
     * Set by setValues; hibakModelLoadHits puts its trimmed string form into the SQL, so it must
     * be set before any load.
     */
    JdvNumber szemelyId; //a kezelt személy azonosítója

    JdvNumber ideScrollozni = null; //Ha nem null, akkor ennek a hiba id-nak
                // megfelelő sorra scrollozunk; ha nincs ilyen id-jű sor, akkor
     //az első sorra állunk


    /** Creates new form TAJ103_04 */
    public TAJ103_04()
    {
        setBuildVer("1.00");
        setName("TAJ103_04");
        setTitle("Szem\u00e9ly hiba list\u00e1ja");

        // These names must match the aliases of the select list in hibakModelLoadHits one for one
        // and in order. setColumnCount(5) and the five headings cover only the first five, while
        // megjegyzes, thb_hibakod, hiba_statusz and id are fetched to be read by name through
        // getValueAt.
        hibakModel.setInternalColumnNames(new String[]{"keletkezes_ido", "thb_hibakod_nev",
         "hiba_statusz_nev", "megszuntetes_ido", "fel_id_nev", "megjegyzes", "thb_hibakod", "hiba_statusz", "id"});
        hibakModel.setColumnCount(5);
        hibakModel.addColumnName("Keletkez\u00e9si id\u0151");
        hibakModel.addColumnName("Hiba");
        hibakModel.addColumnName("Hiba st\u00e1tusza");
        hibakModel.addColumnName("Megsz\u00fcntetve");
        hibakModel.addColumnName("Jav. \u00fcgyint.");

        hibakModel.setAllColumnClasses(Object.class);
        hibakModel.setMaxRows(1000);
        hibakModel.setPageSize(50);
        hibakModel.setQueryClient(new JdvQueryClient());
        // Registering this frame as query listener makes hitsLoaded run when a loadHits finishes.
        hibakModel.addQueryListener(this);

        initComponents();

        // Selection changes feed valueChanged, which copies the selected row into the edit fields.
        hibakTable.getSelectionModel().addListSelectionListener(this);

        jdvStatusBarPanel1.setFrame("TAJ103_04");
        jdvStatusBarPanel1.setMegj(" ");
        jdvStatusBarPanel1.registerJTable(hibakTable);

        // The first KeyListener registered on the frame is also attached to the table, so keys
        // pressed while the table has focus reach it; this needs at least one listener on the
        // frame at this point.
        KeyListener[] ls = getListeners(KeyListener.class);
        hibakTable.addKeyListener(ls[0]);

        // With single selection, getSelectedRow and getMinSelectionIndex name the same row, which
        // the save, change check and field sync rely on.
        hibakTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Browse mode is the starting state: the edit fields stay locked until Javítás is pressed.
        fieldsEnabled(false);
        // Status choices load once, here; a load error is only logged.
        fillComboBoxes();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jdvStatusBarPanel1 = new JdvStatusBarPanel();
        jdvPanel1 = new JdvPanel();
        tajConstField = new JdvConstField();
        szulNevConstField = new JdvConstField();
        szulIdoPanel = new JdvDatePanel();
        szulHelyConstField = new JdvConstField();
        anyjaNeveConstField = new JdvConstField();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        jdvLabel5 = new JdvLabel();
        jdvLabel6 = new JdvLabel();
        jdvLabel7 = new JdvLabel();
        gridScrollPane = new JdvScrollPane();
        hibakTable = new JdvTable();
        jdvLabel1 = new JdvLabel();
        jdvLabel8 = new JdvLabel();
        statuszComboBox = new JdvQueryComboBox();
        megjegyzesTextField = new JdvTextField();
        gombPanel = new JdvPanel();
        buttonJavitas = new JdvButton();
        buttonRogzit = new JdvButton();
        buttonVissza = new JdvButtonVissza();
        jdvButtonHelp1 = new JdvButtonHelp();
        jdvLabel9 = new JdvLabel();

        // Closing the window goes through exitForm, which notifies the parent frame.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        getContentPane().add(jdvStatusBarPanel1, BorderLayout.SOUTH);

        // Null layout: each component below is placed by fixed setBounds coordinates inside the
        // 800 by 600 window.
        jdvPanel1.setLayout(null);

        tajConstField.setText("tajConstField");
        jdvPanel1.add(tajConstField);
        tajConstField.setBounds(40, 50, 100, 25);

        szulNevConstField.setText("szulNevConstField");
        jdvPanel1.add(szulNevConstField);
        szulNevConstField.setBounds(150, 50, 345, 25);

        szulIdoPanel.setEnabled(false);
        jdvPanel1.add(szulIdoPanel);
        szulIdoPanel.setBounds(505, 50, 89, 26);

        szulHelyConstField.setText("szulHelyConstField");
        jdvPanel1.add(szulHelyConstField);
        szulHelyConstField.setBounds(150, 100, 345, 25);

        anyjaNeveConstField.setText("anyjaNeveConstField");
        jdvPanel1.add(anyjaNeveConstField);
        anyjaNeveConstField.setBounds(505, 100, 275, 25);

        jSeparator1.setPreferredSize(new Dimension(798, 3));
        jdvPanel1.add(jSeparator1);
        jSeparator1.setBounds(0, 130, 798, 3);

        jSeparator2.setPreferredSize(new Dimension(798, 3));
        jdvPanel1.add(jSeparator2);
        jSeparator2.setBounds(-5, 460, 798, 3);

        jdvLabel2.setText("Azonos\u00edt\u00f3 mez\u0151k");
        jdvLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel2);
        jdvLabel2.setBounds(5, 5, 130, 19);

        jdvLabel3.setText("TAJ sz\u00e1m");
        jdvPanel1.add(jdvLabel3);
        jdvLabel3.setBounds(40, 25, 70, 19);

        jdvLabel4.setText("Sz\u00fclet\u00e9si n\u00e9v (vezet\u00e9kn\u00e9v + ut\u00f3n\u00e9v1 + ut\u00f3n\u00e9v2)");
        jdvPanel1.add(jdvLabel4);
        jdvLabel4.setBounds(150, 25, 310, 19);

        jdvLabel5.setText("Sz\u00fclet\u00e9si id\u0151");
        jdvPanel1.add(jdvLabel5);
        jdvLabel5.setBounds(505, 25, 90, 19);

        jdvLabel6.setText("Sz\u00fclet\u00e9si hely (helys\u00e9gn\u00e9v + ker\u00fclet)");
        jdvPanel1.add(jdvLabel6);
        jdvLabel6.setBounds(150, 80, 240, 19);

        jdvLabel7.setText("Anyja neve (vezet\u00e9kn\u00e9v+ut\u00f3n\u00e9v1+ut\u00f3n\u00e9v2)");
        jdvPanel1.add(jdvLabel7);
        jdvLabel7.setBounds(505, 80, 280, 19);

        hibakTable.setModel(hibakModel);
        // Widths for the five visible columns; indexes 0 to 4 follow the heading order set in the
        // constructor.
        hibakTable.getColumnModel().getColumn(0).setPreferredWidth(138);
        hibakTable.getColumnModel().getColumn(1).setPreferredWidth(280);
        hibakTable.getColumnModel().getColumn(2).setPreferredWidth(109);
        hibakTable.getColumnModel().getColumn(3).setPreferredWidth(138);
        hibakTable.getColumnModel().getColumn(4).setPreferredWidth(95);
        gridScrollPane.setViewportView(hibakTable);

        jdvPanel1.add(gridScrollPane);
        gridScrollPane.setBounds(5, 175, 780, 175);

        jdvLabel1.setText("Hiba st\u00e1tusz:");
        jdvPanel1.add(jdvLabel1);
        jdvLabel1.setBounds(5, 380, 80, 19);

        jdvLabel8.setText("Megjegyz\u00e9s:");
        jdvPanel1.add(jdvLabel8);
        jdvLabel8.setBounds(5, 410, 78, 19);

        jdvPanel1.add(statuszComboBox);
        statuszComboBox.setBounds(95, 375, 245, 25);

        megjegyzesTextField.setText("megjegyzesTextField");
        megjegyzesTextField.setMaxNrOfChars(200);
        jdvPanel1.add(megjegyzesTextField);
        megjegyzesTextField.setBounds(95, 405, 690, 25);

        buttonJavitas.setMnemonic(KeyEvent.VK_J);
        buttonJavitas.setText("Jav\u00edt\u00e1s");
        buttonJavitas.setPreferredSize(new Dimension(90, 25));
        buttonJavitas.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonJavitasActionPerformed(evt);
            }
        });

        gombPanel.add(buttonJavitas);

        buttonRogzit.setMnemonic(KeyEvent.VK_R);
        buttonRogzit.setText("R\u00f6gz\u00edt");
        buttonRogzit.setPreferredSize(new Dimension(90, 25));
        buttonRogzit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonRogzitActionPerformed(evt);
            }
        });

        gombPanel.add(buttonRogzit);

        buttonVissza.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                buttonVisszaActionPerformed(evt);
            }
        });

        gombPanel.add(buttonVissza);

        gombPanel.add(jdvButtonHelp1);

        jdvPanel1.add(gombPanel);
        gombPanel.setBounds(5, 485, 780, 35);

        jdvLabel9.setText("HIB\u00c1K");
        jdvLabel9.setFont(new Font("SansSerif", Font.BOLD, 14));
        jdvPanel1.add(jdvLabel9);
        jdvLabel9.setBounds(5, 145, 50, 19);

        getContentPane().add(jdvPanel1, BorderLayout.CENTER);

        // Centres the window: on a 1280 by 1024 screen the origin is ((1280-800)/2, (1024-600)/2)
        // = (240, 212).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
    }//GEN-END:initComponents

    /**
     * With nothing changed it only says so and returns focus to the status box. With changes it
     * asks for confirmation; on yes and a chosen status it sends the update and reloads, and on no
     * it drops the edit by returning to browse mode and restoring the fields from the selected
     * row.
     */
    private void buttonRogzitActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonRogzitActionPerformed
    {//GEN-HEADEREND:event_buttonRogzitActionPerformed
        if (isFieldsChanged())
        {
            if (JdvMessage.yesNo(this, "Val\u00f3ban r\u00f6gz\u00edti?"))
            {
                if (validFrame())
                {
                    // Row indexes do not survive the reload, so the error's id is kept instead;
                    // hitsLoaded looks it up again and selects that row, or the first row if it is
                    // gone.
                    ideScrollozni = (JdvNumber)hibakModel.getValueAt(hibakTable.getSelectedRow(), "id");
                    System.out.println("hiba_id:" + ideScrollozni);

                    TajSzemelyInterface szemelyClient = new TajSzemelyInterfaceClient();
                    try
                    {
                        // Sends the person id, the error id, the selected status row's id as a
                        // trimmed string and the comment text.
                        szemelyClient.szemelyHibaModositas(szemelyId, ideScrollozni, statuszComboBox.getSelectedRow().getId().toString().trim(), megjegyzesTextField.getText());
                        JdvMessage.infoMsg(this, "A m\u00f3dos\u00edt\u00e1s sikeresen befejez\u0151d\u00f6tt.");
                    }
                    catch (Exception ex)
                    {
                        JdvMessage.errorMsg(this, "Nem siker\u00fclt a m\u00f3dos\u00edt\u00e1s!\n" + ex.toString());
                    }
                    // The reload runs after both success and failure, so the grid shows the stored
                    // data and hitsLoaded puts the screen back in browse mode.
                    hibakModelLoadHits();
                }
            }
            else
            {
                fieldsEnabled(false);
                buttonJavitas.setEnabled(true);
                buttonRogzit.setEnabled(false);
                hibakTable.setEnabled(true);
                hibakTable.requestFocus();
                // Copies the selected row's stored status and comment back into the fields,
                // discarding the typed values.
                synchronizeFields(hibakTable.getSelectedRow());
            }
        }
        else
        {
            JdvMessage.infoMsg(this, "Az adatokban nem t\u00f6rt\u00e9nt v\u00e1ltoz\u00e1s!");
            statuszComboBox.requestFocus();
        }
    }//GEN-LAST:event_buttonRogzitActionPerformed

    private void buttonVisszaActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonVisszaActionPerformed
    {//GEN-HEADEREND:event_buttonVisszaActionPerformed
    }//GEN-LAST:event_buttonVisszaActionPerformed

    /**
     * Enters edit mode for the selected row; with no selection, or an index past the model's rows,
     * it only returns focus to the table.
     */
    private void buttonJavitasActionPerformed(ActionEvent evt)//GEN-FIRST:event_buttonJavitasActionPerformed
        {//GEN-HEADEREND:event_buttonJavitasActionPerformed
            //Ha nem megszüntetett hibáról van szó, akkor módosítható
            if ((actRow() < 0) || (actRow() >= hibakModel.getRowCount()))
            {
                hibakTable.requestFocus();
                return;
            }
            // Reads the hidden status code column, not the displayed status name.
            String s = (String)hibakModel.getValueAt(hibakTable.getSelectedRow(), "hiba_statusz");
            if(!s.equals("0")){
                // Locking the table keeps the selection, and so actRow, on the edited row while
                // Rögzít compares and saves it.
                hibakTable.setEnabled(false);
                fieldsEnabled(true);
                buttonJavitas.setEnabled(false);
                buttonRogzit.setEnabled(true);
                statuszComboBox.requestFocus();
            } else {
                JdvMessage.infoMsg(this, "Megsz\u00fcntetet st\u00e1tusz\u00fa hibabejegyz\u00e9s nem m\u00f3dos\u00edthat\u00f3!");
                hibakTable.requestFocus();
            }
        }//GEN-LAST:event_buttonJavitasActionPerformed

        /** Notifies the parent frame that the window is closing */
        private void exitForm(WindowEvent evt)//GEN-FIRST:event_exitForm
        {
            // The parent must be a TAJ101_12, since getParentFrame is cast to it here as in
            // setValues and validFrame.
            TAJ101_12 f = (TAJ101_12)getParentFrame();
            f.setKellWindowActivated(true);
        }//GEN-LAST:event_exitForm

        /**
         * Selected table row, or -1 when nothing is selected; under single selection this is the
         * row being edited.
         */
        int actRow()
        {
          return hibakTable.getSelectedRow();
        }

        /**
         * Reports a change when the comment differs from the row's stored megjegyzes, or when a
         * status is selected whose id differs from the row's hiba_statusz, a nonzero
         * JdvCompare.compare result counting as different. With no status selected only the
         * comment counts. Example: stored status "1" and comment "x"; choosing status "2" and
         * keeping "x" gives true.
         */
        boolean isFieldsChanged()
        {
          boolean retValue = false;
          retValue = (JdvCompare.compare(megjegyzesTextField.getText(), (String)hibakModel.getValueAt(actRow(), "megjegyzes"))!=0)
          || ((statuszComboBox.getSelectedRow() != null) && (JdvCompare.compare((String)statuszComboBox.getSelectedRow().getId(), (String)hibakModel.getValueAt(actRow(), "hiba_statusz"))!=0));
          return retValue;
        }

        /**
         * Fills the identity fields, stores the person id and starts the load. Name parts are
         * joined with single spaces, so parts "A", "B" and an empty third part give "A B ".
         */
        public void setValues()
        {
          //Background window frame
          TAJ101_12 f1 = (TAJ101_12)getParentFrame();
          // Rejtett ablak TAJ101_10 frame, amelyik az adatokat tartalmazza
          TAJ101_10 f = f1.getTAJ101_10Frame();

          //*****************************************************************************************************

          //Azonosító mezők.
          tajConstField.setText(f.getTextField("tajTextField").getText());
          szulNevConstField.setText(f.getTextField("szulVezNevTextField").getText() + " "+
          f.getTextField("szulUtoNev1TextField").getText()+ " "+f.getTextField("szulUtoNev2TextField").getText());
          szulHelyConstField.setText(f.getTextField("szulHelyTextField").getText()+ " "+ f.getTextField("szulKeruletTextField").getText());
          szulIdoPanel.setDatum(f.getJdvDatePanel("szulIdoPanel").getDateStr());
          anyjaNeveConstField.setText(f.getTextField("anyjaVezNevTextField").getText()+ " " + f.getTextField("anyjaUtoNev1TextField").getText()+
          " " + f.getTextField("anyjaUtoNev2TextField").getText());
          // Cleared so comment text shown for an earlier person does not stay in the field while
          // the new rows load.
          megjegyzesTextField.setText("");


          //*****************************************************************************************************
          szemelyId = f.szemelyInfo.getId();

          // Needs szemelyId, set on the line above, because the query filters on it.
          hibakModelLoadHits();

        }

        /**
         * Builds the error query for szemelyId and starts the load; the table and both buttons
         * stay locked until hitsLoaded enables the table and Javítás again.
         */
        void hibakModelLoadHits()
        {
          hibakTable.setEnabled(false);
          buttonsEnabled(false);
          StringBuffer selectString = new StringBuffer();
          selectString.append("select h.KELETKEZES_IDO");
          selectString.append(",th.NEV as THB_HIBAKOD_NEV");
          // The status name is decoded in the database with the same code group string that
          // fillComboBoxes uses for the status choices.
          selectString.append(",BSZJ_TOOLS.DECODE_KODTAR('HIBA ST\u00c1TUSZ TAJ',h.HIBA_STATUSZ) as hiba_statusz_nev");
          selectString.append(",h.MEGSZUNTETES_IDO");
          selectString.append(",f.VEZETEK_NEVE||' '||f.UTO_NEVE as fel_id_nev");
          selectString.append(",h.MEGJEGYZES");
          selectString.append(",h.THB_HIBAKOD");
          selectString.append(",h.HIBA_STATUSZ");
          // Aliases and order here match the internal column names set in the constructor;
          // hiba_statusz and id are the hidden values the edit logic reads.
          selectString.append(",h.ID");

          selectString.append(" from TAJ_HIB_HIBAK h");
          selectString.append(",TAJ_HIB_TIPUS_HIBAK th");
          selectString.append(",KRT_FELHASZNALOK f");
          selectString.append(" where h.THB_HIBAKOD = th.HIBAKOD");
          // Oracle's (+) makes the join to KRT_FELHASZNALOK outer, so an error with no FEL_ID
          // still appears, just without a handler name.
          selectString.append(" and h.FEL_ID = f.id(+)");
          // Only this person's rows whose HIBA_HELY is 'SZM' are listed.
          selectString.append(" and SOR_ID =" + szemelyId.toString().trim());
          selectString.append(" and h.HIBA_HELY = 'SZM'");

          // Newest first, so the default selection of row 0 in hitsLoaded is the latest error.
          selectString.append(" order by keletkezes_ido desc");
          hibakModel.setSql(selectString.toString());
          log.debug("hibakModelLoadHits: hibakModel.getSql= " + hibakModel.getSql());

          // The wait message stays up until hitsLoaded clears it.
          JdvMessage.showMessage(this,"       A t\u00e9telek let\u00f6lt\u00e9se folyamatban, k\u00e9rem v\u00e1rjon!       ");
          hibakModel.loadHits();
        }

        /**
         * Only checks that a status is chosen; if not, it shows an error, focuses the combo and
         * returns false. Any exception during the check is shown and logged and also yields false.
         */
        boolean validFrame()
        {
            boolean retValue = true;
            TAJ101_12 f = (TAJ101_12)getParentFrame();
            try
            {
                if (statuszComboBox.getSelectedRow() == null)
                {
                    JdvMessage.errorMsg(this, "A hiba st\u00e1tuszt k\u00f6telez\u0151 megadni!");
                    statuszComboBox.requestFocus();
                    retValue = false;
                }
            }
            catch (Exception e)
            {
                retValue = false;
                JdvMessage.errorMsg(this, "Nem siker\u00fclt a k\u00e9perny\u0151 kit\u00f6lt\u00e9s\u00e9nek ellen\u0151rz\u00e9se!\n" + e.getMessage());
                log.error("Nem siker\u00fclt a hibak\u00e9perny\u0151 kit\u00f6lt\u00e9s\u00e9nek ellen\u0151rz\u00e9se!", e);
            }
            return retValue;
        }

        /**
         * Scans all table rows comparing ids by their string forms and returns the last matching
         * index, or -1; with ids 7, 12, 3 in the rows, searching for 12 returns 1.
         */
        int searchRowById(JdvNumber id)
        {
          int retValue = -1;
          for (int i = 0; i < hibakTable.getRowCount(); i++)
          {
            String s = ((JdvNumber)hibakModel.getValueAt(i, "id")).toString();
            if (s.equals(id.toString()))
            {
              retValue = i;
            }
          }
          return retValue;
        }

        /**
         * Runs when the model finishes a load: selects the row whose id was saved in ideScrollozni
         * when there is one and it is found, otherwise row 0, then returns to browse mode.
         */
        public void hitsLoaded(JdvQueryEvent e)
        {
          if (ideScrollozni != null)
          {
            int i = searchRowById(ideScrollozni);
            if (i != -1)
            {
              hibakTable.getSelectionModel().setSelectionInterval(i, i);
              // Scrolls the found row into view, since it can lie below the visible part of the
              // 175-pixel-high grid.
              hibakTable.scrollRectToVisible(hibakTable.getCellRect(i, 0, false));
            }
            else
            { //nincs megtalált sor, akkor az első sorra
              //álljunk be
              hibakTable.getSelectionModel().setSelectionInterval(0, 0);
            }
          }
          else
          {
            hibakTable.getSelectionModel().setSelectionInterval(0, 0);
          }
          // Cleared so the next load, such as one started by setValues, defaults to the first row.
          ideScrollozni = null;
          JdvMessage.clearMessage();

          // Browse mode: table usable, fields locked, only Javítás enabled; the same state the
          // save handler's "no" branch restores.
          hibakTable.setEnabled(true);
          hibakTable.requestFocus();
          fieldsEnabled(false);
          buttonJavitas.setEnabled(true);
          buttonRogzit.setEnabled(false);
        }

        /**
         * Locks both buttons while rows load; hitsLoaded turns only Javítás back on, and Javítás
         * itself enables Rögzít.
         */
        public void buttonsEnabled(boolean enabled)
        {
          buttonJavitas.setEnabled(enabled);
          buttonRogzit.setEnabled(enabled);
        }

        /**
         * Both edit fields are enabled only in edit mode, entered through Javítás.
         */
        public void fieldsEnabled(boolean enabled)
        {
            statuszComboBox.setEnabled(enabled);
            megjegyzesTextField.setEnabled(enabled);
        }

        /**
         * Loads status choices from krt_kodtarak: the 'HIBA STÁTUSZ TAJ' group, entries valid on
         * today's date and approved with 'I', sorted by name. The selected entry's id is what
         * isFieldsChanged compares and the save sends.
         */
        void fillComboBoxes()
        {
            //*************************************************
            //HIBA STÁTUSZ KÓDTÁR feltöltése
            StringBuffer sb = new StringBuffer();
            sb.append("select megnevezes, kod from krt_kodtarak");
            sb.append(" where kcs_kodcsoport = 'HIBA ST\u00c1TUSZ TAJ'");
            sb.append(" and trunc(sysdate) >= ERV_KEZD_DATUM and trunc(sysdate)<= ftools.ormaxdate(ERV_VEGE_DATUM)");
            sb.append(" and JOVAHAGYVA_BOO = 'I'");
            sb.append(" order by megnevezes");
            statuszComboBox.setSql(sb.toString());
            try
            {
                statuszComboBox.loadHits();
            }
            catch (Exception e)
            {
                // A failed load is only logged, with the query text, and is not shown to the user.
                log.error("fillComboBoxes select: " + sb.toString());
                log.error("fillComboBoxes error: ", e);
            }
        }


        /**
         * Skips intermediate events while the selection is still adjusting, so the fields fill
         * once per change; the minimum index is the single selected row, or -1 after clearing,
         * which synchronizeFields ignores.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            if (e.getValueIsAdjusting())
            {
            return;
            }
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            synchronizeFields(lsm.getMinSelectionIndex());
        }

        /**
         * Copies a row's status and comment into the edit fields; indexes outside 0 to rowCount-1
         * are ignored. The combo is matched by the hidden status code, and the comment is read
         * from the table's selected row, which equals curRow when called from valueChanged or the
         * save handler.
         */
        public void synchronizeFields(int curRow)
        {
            if ((curRow>=0) && (curRow<hibakModel.getRowCount()))
            {
                statuszComboBox.setSelectedItemById((String)hibakModel.getValueAt(curRow, "hiba_statusz"));
                megjegyzesTextField.setText((String)hibakModel.getValueAt(hibakTable.getSelectedRow(), "megjegyzes"));
            }
        }
        // Variables declaration - do not modify//GEN-BEGIN:variables

        private JdvConstField anyjaNeveConstField;

        /**
         * Enters edit mode; disabled while editing and while rows load.
         */
        private JdvButton buttonJavitas;

        /**
         * Saves the edit; enabled only in edit mode.
         */
        private JdvButton buttonRogzit;
        private JdvButtonVissza buttonVissza;
        private JdvPanel gombPanel;
        private JdvScrollPane gridScrollPane;
        /**
         * Locked while loading and while editing so the selection cannot move away from the edited
         * row.
         */
        private JdvTable hibakTable;
        private JSeparator jSeparator1;
        private JSeparator jSeparator2;
        private JdvButtonHelp jdvButtonHelp1;
        private JdvLabel jdvLabel1;
        private JdvLabel jdvLabel2;
        private JdvLabel jdvLabel3;
        private JdvLabel jdvLabel4;
        private JdvLabel jdvLabel5;
        private JdvLabel jdvLabel6;
        private JdvLabel jdvLabel7;
        private JdvLabel jdvLabel8;
        private JdvLabel jdvLabel9;
        private JdvPanel jdvPanel1;
        private JdvStatusBarPanel jdvStatusBarPanel1;
        private JdvTextField megjegyzesTextField;
        /**
         * Holds the status choices from fillComboBoxes; its selected entry's id is compared and
         * saved as the error's status.
         */
        private JdvQueryComboBox statuszComboBox;
        private JdvConstField szulHelyConstField;
        private JdvDatePanel szulIdoPanel;
        private JdvConstField szulNevConstField;
        private JdvConstField tajConstField;
        // End of variables declaration//GEN-END:variables

}

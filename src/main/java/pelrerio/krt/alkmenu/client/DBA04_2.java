/*
 * Provides a Swing frame that searches, lists, inserts and removes AlkalmazasMenuRec records,
 * driven by a five-value state kept in the state field. The window enters FILTER_STATE when it is
 * opened. The search button saves the filter fields and builds SQL from the record's select base,
 * the CompositeSQLFilter and the table model's order-by clause. It then stays in SEARCHING_STATE
 * until the model's hitsLoaded event moves it to BROWSE_STATE or back to FILTER_STATE. Selecting a
 * row copies its record into the detail fields, which in INSERT_STATE serve as input for a new
 * record. Each insert, delete and reload creates a new AlkalmazasMenuBfClient and passes the
 * current user's id from JdvClientSystem.
 */
package pelrerio.krt.alkmenu.client;

import pelrerio.jdvt.bf.JdvBfOptimisticLockingException;
import pelrerio.jdvt.bf.JdvOverlappingValiditesException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.AAFilter;
import pelrerio.jdvt.util.CompositeSQLFilter;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.krt.alkmenu.AlkalmazasMenuBf;
import pelrerio.krt.alkmenu.AlkalmazasMenuRec;
import pelrerio.krt.util.client.JdvClientSystem;

import java.beans.VetoableChangeSupport;

import javax.swing.JComboBox;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;

/**
 * Holds both the generated layout and the hand-written state handling; setState does most of the
 * enabling and disabling of table, fields and buttons, while loadRecordIntoDetails also sets the
 * delete button for each record.
 */
public class DBA04_2 extends pelrerio.krt.menu.client.KrtMenuModulFrame {

    /** Napló objektum. */
    private static final Category log = Category.getInstance(DBA04_2.class); 
    /** Az ablak lehetséges állapota, amikor a keresési feltételek 
    * megadásán van a hangsúly. Ekkor lehetséges a keresési feltételek megadása.
    */
    public static final int FILTER_STATE = 0;
    /** Az ablak lehetséges állapota, amikor keresés történik. Keresési 
    * feltételek nem módoísthatók.
    */
    public static final int SEARCHING_STATE = 1;
    /** Az ablak lehetséges állapota, amikor a keresés sikeresen lefutott,
    * és az adatrekordok közül lehet választani amelyiknek tetszik.
    */
    public static final int BROWSE_STATE = 2;
    /** Az ablak lehetséges állapota, amikor új adatokat viszünk fel. A 
    * mezőket üresen látjuk, de ezek nem csak keresési feltételeket hanem 
    * adatokat is tartalmazhatnak.
    */
    public static final int INSERT_STATE = 3;
    /** Az ablak lehetséges állapota, amikor elindítottuk a kilépés műveletet.
    */
    public static final int EXIT_STATE = 4;
	
    /**
     * initComponents must run first, because initAlkmenuFilter adds the combo boxes, text field
     * and filter panel it creates to the composite filter.
     */
    public DBA04_2() {
        initComponents();
        initAlkmenuFilter();
    }

    /**
     * Builds the component tree: table at grid row 1, detail fields at row 2, the aa filter panel
     * at row 3 and the buttons at row 4 of formPanel, with the status bar placed south of it.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        statusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
        formPanel = new pelrerio.jdvt.gui.JdvPanel();
        alkmenuScrollPane = new pelrerio.jdvt.gui.JdvScrollPane();
        alkmenuTableModel = new pelrerio.krt.alkmenu.client.AlkmenuTableModel();
        alkmenuTable = new pelrerio.jdvt.gui.JdvTable();
        gridPanel = new pelrerio.jdvt.gui.JdvPanel();
        alkalmazasLabel = new pelrerio.jdvt.gui.JdvLabel();
        menuLabel = new pelrerio.jdvt.gui.JdvLabel();
        sorszamLabel = new pelrerio.jdvt.gui.JdvLabel();
        alkalmazasComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        menuComboBox = new pelrerio.jdvt.gui.JdvQueryComboBox();
        sorszamTextField = new pelrerio.jdvt.gui.JdvTextField();
        buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
        filterButton = new pelrerio.krt.gui.KrtButtonKeresiFeltetel();
        searchButton = new pelrerio.krt.gui.KrtButtonKeresestIndit();
        clearButton = new pelrerio.krt.gui.KrtButtonMezokTorlese();
        insertButton = new pelrerio.krt.gui.KrtButtonFelvesz();
        deleteButton = new pelrerio.krt.gui.KrtButtonEltavolit();
        exitButton = new MyExitButton();
        helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();
        aaFilterPanel = new pelrerio.jdvt.gui.AAFilterPanel();

        setTitle("Alkalmazások menüszerkezetének módosítása");
        setName("DBA04-2");
        // Opening the window is what runs the FILTER_STATE setup; before that the state field
        // holds the int default 0, which equals FILTER_STATE, but none of that state's setup has
        // run.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        statusBarPanel.setFrame("DBA04-2");
        statusBarPanel.setName("");
        getContentPane().add(statusBarPanel, java.awt.BorderLayout.SOUTH);

        formPanel.setLayout(new java.awt.GridBagLayout());

        alkmenuScrollPane.setPreferredSize(new java.awt.Dimension(50, 100));
        alkmenuScrollPane.setOpaque(false);
        alkmenuTable.setModel(alkmenuTableModel);
        alkmenuTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Called only after setModel, because it sizes columns 0 to 14 through the table's column
        // model, which needs the model's columns to be present.
        initAlkmenuTable();
        alkmenuScrollPane.setViewportView(alkmenuTable);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.99;
        gridBagConstraints.weighty = 0.45;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 10);
        formPanel.add(alkmenuScrollPane, gridBagConstraints);

        gridPanel.setLayout(new java.awt.GridBagLayout());

        gridPanel.setPreferredSize(new java.awt.Dimension(10, 50));
        alkalmazasLabel.setText("Alkalmazás");
        alkalmazasLabel.setToolTipText("");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.05;
        gridPanel.add(alkalmazasLabel, gridBagConstraints);

        menuLabel.setText("Menü");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        gridPanel.add(menuLabel, gridBagConstraints);

        sorszamLabel.setText("Sorszám");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        gridPanel.add(sorszamLabel, gridBagConstraints);

        alkalmazasComboBox.setEditable(true);
        // Sets the combo's query and loads its items during construction, so the list is filled
        // before the window opens.
        initAlkalmazasComboBox();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.95;
        gridPanel.add(alkalmazasComboBox, gridBagConstraints);

        menuComboBox.setEditable(true);
        initMenuComboBox();
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        gridPanel.add(menuComboBox, gridBagConstraints);

        sorszamTextField.setPreferredSize(new java.awt.Dimension(60, 24));
        // The amk.sorszam column name ties this field to the composite filter built in
        // initAlkmenuFilter.
        sorszamTextField.setFilterColumnName("amk.sorszam");
        sorszamTextField.setOnlyNumber(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
        gridPanel.add(sorszamTextField, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(8, 10, 0, 10);
        formPanel.add(gridPanel, gridBagConstraints);

        filterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                filterButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(filterButton);

        searchButton.setPreferredSize(new java.awt.Dimension(135, 25));
        searchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(searchButton);

        clearButton.setPreferredSize(new java.awt.Dimension(135, 25));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(clearButton);

        // Insert and delete start disabled; insert is turned on only in INSERT_STATE, and delete
        // only by loadRecordIntoDetails for a deletable or invalidable record.
        insertButton.setEnabled(false);
        insertButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(insertButton);

        deleteButton.setPreferredSize(new java.awt.Dimension(95, 25));
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(deleteButton);

        // No action listener is added here; the exit handling lives in
        // MyExitButton.actionPerformed instead.
        exitButton.setMnemonic('K');
        exitButton.setPreferredSize(new java.awt.Dimension(70, 25));
        buttonPanel.add(exitButton);

        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(helpButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 0, 2);
        formPanel.add(buttonPanel, gridBagConstraints);

        aaFilterPanel.setPreferredSize(new java.awt.Dimension(120, 63));
        aaFilterPanel.setTableName("amk");
        // This filter code is replaced when the window opens, because FILTER_STATE calls
        // loadFilter, which applies savedAAFilterValue (initially 1).
        aaFilterPanel.setFilterCode(AAFilter.FILTER_CODE_ACTIVE);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(2, 10, 0, 10);
        formPanel.add(aaFilterPanel, gridBagConstraints);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // setSize overrides the size pack computed; the next line centres the frame, e.g. a
        // 1280x1024 screen gives (1280-800)/2 = 240 and (1024-600)/2 = 212.
        setSize(new java.awt.Dimension(800, 600));
        setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
    }//GEN-END:initComponents
	
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        setState(FILTER_STATE);
    }//GEN-LAST:event_formWindowOpened
	
    private void helpButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpButtonActionPerformed
    }//GEN-LAST:event_helpButtonActionPerformed
	
    /**
     * Deletes the selected row through the facade, passing the record's previous modifier and
     * modification time with the current user's id; a JdvBfOptimisticLockingException from that
     * call is reported to the user with a message.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        int rowIndex = alkmenuTable.getSelectedRow();
        boolean successfulDelete = false;
        // With no selection (index -1) or an index outside the model, all work is skipped except
        // returning focus to the table.
        if (rowIndex >= 0  &&  rowIndex < alkmenuTableModel.getRowCount()) {
            try {
                // One of two prompts is chosen by rec.isDeletable().
                AlkalmazasMenuRec rec = alkmenuTableModel.toRecord(rowIndex);
                String question = 
                    (rec.isDeletable() ? "Valóban törli?" : "Valóban eltávolítja?");
                if (JdvMessage.yesNo(this, question)) {
                    AlkalmazasMenuBf bf = new AlkalmazasMenuBfClient();
                    JdvNumber id = rec.getId();
                    JdvNumber elozoModosito = rec.getModosito();
                    JdvDateTime elozoModositasIdo = rec.getModositasIdo();
                    JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
                    rec = bf.deleteAlkalmazasMenu(
                        id, elozoModosito, elozoModositasIdo, modosito);
                    // A null result from deleteAlkalmazasMenu removes the row; a non-null record
                    // replaces the row in place, so the table shows what the facade returned.
                    if (rec == null) {
                        alkmenuTableModel.removeRow(rowIndex);
                        int rowCount = alkmenuTable.getRowCount();
                        // After removal the selection moves to the last row, not to a neighbour of
                        // the deleted one: deleting row 2 of 5 leaves 4 rows and selects index 3;
                        // with no rows left nothing is selected.
                        if (rowCount > 0) {
                            alkmenuTable.getSelectionModel().setSelectionInterval(
                                rowCount - 1, rowCount - 1);
                            alkmenuTable.scrollRectToVisible(
                                alkmenuTable.getCellRect(rowCount - 1, 0, false));
                        }
                    } else {
                        alkmenuTableModel.setRow(rowIndex, alkmenuTableModel.toRow(rec));
                    }
                }
                successfulDelete = true;
            } catch (JdvBfOptimisticLockingException le) {
                JdvMessage.errorMsg(this, "Valaki már módosította ezt a rekordot");

            } catch (Exception e) {
                log.error(e);
                // Continue with the code AFTER the try-catch block.

            }
            // After a failure the row is read again by its id from the facade and redrawn, and the
            // details are refilled, so table and fields show the stored record.
            if (! successfulDelete) {
                try {  // To reset the record at the specified row in the table.
                    AlkalmazasMenuRec rec = alkmenuTableModel.toRecord(rowIndex);
                    AlkalmazasMenuBf bf = new AlkalmazasMenuBfClient();
                    rec = bf.getAlkalmazasMenu(rec.getId());
                    alkmenuTableModel.setRow(rowIndex, alkmenuTableModel.toRow(rec));
                    loadRecordIntoDetails(rec);
                } catch (Exception e) {
                    log.error(e);
                    // Continue with the code AFTER the try-catch block.

                } finally {
                    JdvMessage.errorMsg(this, 1029);
                }
            }
        }
        // Focus returns to the table on every path, including when no row was selected.
        alkmenuTable.requestFocus();
    }//GEN-LAST:event_deleteButtonActionPerformed
	
    private void insertButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertButtonActionPerformed
        // validForInsert shows the message and moves focus itself, so this only returns.
        if (! validForInsert()) return;
        // Declining the confirmation keeps the entered data and puts focus back on the first
        // field.
        if (! JdvMessage.yesNo(this, "Valóban rögzíti?")) {
            // Cursor the default component on the form, it gets back a focus:
            alkalmazasComboBox.requestDefaultFocus();
            alkalmazasComboBox.requestFocus();
            return;
        }
        try {
            // validForInsert has already checked that both combos have a selected row with a
            // non-null id, so these calls find a row here.
            JdvNumber alkId = (JdvNumber) alkalmazasComboBox.getSelectedRow().getId();
            JdvNumber mnuId = (JdvNumber) menuComboBox.getSelectedRow().getId();
            // The sequence number is built from the trimmed text; any exception from building it
            // or from the facade call falls to the generic catch, which logs it and shows message
            // 1025.
            JdvNumber sorszam = new JdvNumber(sorszamTextField.getText().trim());
            // Both validity dates are sent as null; the window has no fields for them.
            JdvDate ervKezdDatum = null;
            JdvDate ervVegeDatum = null;
            JdvNumber letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId();
            AlkalmazasMenuBf bf = new AlkalmazasMenuBfClient();
            AlkalmazasMenuRec rec = bf.insertAlkalmazasMenu(
                alkId, mnuId, sorszam, ervKezdDatum, ervVegeDatum, letrehozo);
            // The record returned by the facade, not the typed values, is added as the new table
            // row before switching to BROWSE_STATE.
            alkmenuTable.addRow(alkmenuTableModel.toRow(rec));
            // Ablak visszaváltása böngészési állapotba:
            setState(BROWSE_STATE);
        } catch (JdvOverlappingValiditesException e) {
            // An overlapping validity is shown with the message code the exception carries instead
            // of a fixed one.
            JdvMessage.errorMsg(this, e.getMsgCode());
        } catch (Exception e) {
            log.error(e);
            JdvMessage.errorMsg(this, 1025);
        }
    }//GEN-LAST:event_insertButtonActionPerformed
	
    /**
     * setState may ask for confirmation first if leaving INSERT_STATE would discard typed data.
     */
    private void filterButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterButtonActionPerformed
        setState(FILTER_STATE);
    }//GEN-LAST:event_filterButtonActionPerformed
	
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        // The clear button starts a new insert: INSERT_STATE empties the details and the aa filter
        // panel and enables the insert button.
        setState(INSERT_STATE);
    }//GEN-LAST:event_clearButtonActionPerformed
	
    /**
     * Saves the filter first, so that a later return to FILTER_STATE, for instance when hitsLoaded
     * finds no rows, refills the fields with these criteria.
     */
    private void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        // Szűrőfeltételek mentése:
        saveFilter();
        // Listát kérő SQL összeállítása szűréssel:
        StringBuffer sb = new StringBuffer();
        sb.append(AlkalmazasMenuRec.getSelectBase());
        // The filter expression is joined with " and ", so the select base must already end in a
        // where clause; with no active filter only the base and the order-by clause are used.
        if (alkmenuFilter.isActiveFilter()) {
            sb.append(" and ");
            sb.append(alkmenuFilter.getSQLFilterExpression());
        }
        sb.append(alkmenuTableModel.getOrderByClause());
        // The SQL is stored on the model and run by loadHits; debug logging shows the exact
        // statement.
        alkmenuTableModel.setSql(sb.toString());
        // Debug mód esetén az SQL naplózása:
        if (log.isDebugEnabled()) {
            log.debug("select: " + sb.toString());
        }
        // SEARCHING_STATE is entered before loadHits, so inputs are disabled while the query runs;
        // the hitsLoaded listener then picks the next state.
        setState(SEARCHING_STATE);
        alkmenuTableModel.loadHits();
    }//GEN-LAST:event_searchButtonActionPerformed
	
    /**
     * Returns the alkmenuTableModel.
     * @return Value of property alkmenuTableModel.
     */
    public AlkmenuTableModel getAlkmenuTableModel() {
        return alkmenuTableModel;
    }
	
    /** Az alkalmazás comboBox beállítása és feltöltése SQL lekérdezéssel.
     */
    private void initAlkalmazasComboBox() {
        alkalmazasComboBox.setEditor(new JComboBox().getEditor());
        alkalmazasComboBox.setSql("select megnevezes, id from krt_alkalmazasok order by megnevezes");
        // The description and id filter columns are qualified with alk; these names are what this
        // combo offers to the composite filter.
        alkalmazasComboBox.setNameOfDescriptionFilterColumn("alk.megnevezes");
        alkalmazasComboBox.setNameOfIdFilterColumn("alk.id");
        // Combo töltése
        alkalmazasComboBox.loadHits();		
    }	
    /** A menü comboBox beállítása és feltöltése SQL lekérdezéssel.
     */
    private void initMenuComboBox() {
        menuComboBox.setEditor(new JComboBox().getEditor());
        // Unlike the application combo, the menu list is limited to krt_menuk rows whose
        // szulo_menu is null.
        menuComboBox.setSql("select megnevezes, id from krt_menuk where szulo_menu is null order by megnevezes");
        menuComboBox.setNameOfDescriptionFilterColumn("mnu.megnevezes");
        menuComboBox.setNameOfIdFilterColumn("mnu.id");
        // Combo töltése
        menuComboBox.loadHits();		
    }	
	
    /** Az alkmenutable elemeinek beállítása
     *
     */
    private void initAlkmenuTable() {
        // The model's hitsLoaded event is what moves the window out of SEARCHING_STATE.
        this.alkmenuTableModel.addQueryListener(new JdvQueryListener() {
            public void hitsLoaded(JdvQueryEvent e) {
                alkmenuTableModelHitsLoaded(e);
            }
        });
     
        // Oszlopok méreteinek beállítása.
        alkmenuTable.getColumnModel().getColumn(0).setPreferredWidth(250);
        // Preferred widths for model columns 0 to 14; with AUTO_RESIZE_OFF the table keeps these
        // widths and the scroll pane scrolls horizontally when they exceed the view.
        alkmenuTable.getColumnModel().getColumn(1).setPreferredWidth(250);
        alkmenuTable.getColumnModel().getColumn(2).setPreferredWidth(100);
        alkmenuTable.getColumnModel().getColumn(3).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(4).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(5).setPreferredWidth(300);
        alkmenuTable.getColumnModel().getColumn(6).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(7).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(8).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(9).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(10).setPreferredWidth(100);
        alkmenuTable.getColumnModel().getColumn(11).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(12).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(13).setPreferredWidth(200);
        alkmenuTable.getColumnModel().getColumn(14).setPreferredWidth(250);
        // Selection changes are forwarded to alkmenuTableSelectionModelValueChanged, which fills
        // or clears the detail fields.
        alkmenuTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                alkmenuTableSelectionModelValueChanged(e);
            }
        });
         
        // Státuszsorhoz hozzákapcsolás:
        statusBarPanel.registerJTable(alkmenuTable);
    }
	
    private boolean detailsAreEmpty() {
        // True only when both combos have no selected item and the sequence text is blank after
        // trimming; setState uses it to skip the discard confirmation.
        boolean empty =
        alkalmazasComboBox.getSelectedItem() == null &&
        menuComboBox.getSelectedItem() == null &&
        sorszamTextField.getText().trim().length() == 0;
        return empty;
    }
	
    /**
     * Az állapot beállítása, és az állapotnak megfelelő viselkedés kialakítása. 
     * @param state Állapot kódja. Lehetséges értékek:
     * <UL>
     * <LI>FILTER_STATE = 0
     * <LI>SEARCHING_STATE = 1
     * <LI>BROWSE_STATE = 2
     * <LI>INSERT_STATE = 3
     * <LI>EXIT_STATE = 4
     * </UL>
     */
    public void setState(int state) {
        // The old state is compared before anything changes: leaving INSERT_STATE for EXIT_STATE
        // or FILTER_STATE with filled details asks first, and a No returns with this.state
        // unchanged.
        int oldState = this.state;
        if (oldState == INSERT_STATE  &&  state == EXIT_STATE  &&  !detailsAreEmpty()) {
            // Ha most lépünk ki felvitelből, és be volt írva valami:
            boolean ok = JdvMessage.yesNo(this,
                "Ha most kilép, a beírt adatok elvesznek.\nValóban kilép?");
            if (!ok) return;
        } else if (oldState == INSERT_STATE  &&  state == FILTER_STATE  &&  !detailsAreEmpty()) {
            // Ha most lépünk át keresési feltételekhez, és be volt írva valami:
            boolean ok = JdvMessage.yesNo(this,
                "Ha most átvált a keresési feltételek megadására, a beírt adatok elvesznek.\nValóban át akar váltani a keresési feltételek megadására?");
            if (!ok) return;
        }
        // The new state is stored before the switch, so for EXIT_STATE the field already reads
        // EXIT_STATE when close() runs.
        this.state = state;
        switch (state) {
            // Keresési feltétel állapot beállítása:
            case FILTER_STATE:
                statusBarPanel.setMegj("KERESÉSI FELTÉTEL");
                // The result list and details are cleared, then loadFilter refills the details
                // with the last saved criteria; swapping these two steps would wipe the restored
                // criteria.
                alkmenuTableModel.clear();
                clearDetails();
                loadFilter();
                // The table is disabled so no row can be picked while criteria are edited.
                alkmenuTable.setEnabled(false);
                setDetailsEnabled(true);
                aaFilterPanel.setEnabled(true);
                filterButton.setEnabled(false);
                searchButton.setEnabled(true);
                clearButton.setEnabled(true);
                insertButton.setEnabled(false);
                deleteButton.setEnabled(false);
                // Set the cursor in the form, to work with immediately the filter:
                alkalmazasComboBox.requestDefaultFocus();
                alkalmazasComboBox.requestFocus();
                break;
            // Keresési idő állapot beállítása:
            case SEARCHING_STATE:
                // All inputs and buttons are disabled here; only the hitsLoaded listener leaves
                // this state.
                statusBarPanel.setMegj("KERESÉS");
                alkmenuScrollPane.setEnabled(false);
                setDetailsEnabled(false);
                aaFilterPanel.setEnabled(false);
                filterButton.setEnabled(false);
                searchButton.setEnabled(false);
                clearButton.setEnabled(false);
                insertButton.setEnabled(false);
                deleteButton.setEnabled(false);
                break;
            // Böngészési állapot beállítása:
            case BROWSE_STATE:
                // The table is enabled and the details become read-only; the delete button is left
                // as loadRecordIntoDetails last set it.
                statusBarPanel.setMegj("");
                alkmenuTable.setEnabled(true);
                setDetailsEnabled(false);
                aaFilterPanel.setEnabled(false);
                filterButton.setEnabled(true);
                searchButton.setEnabled(false);
                clearButton.setEnabled(true);
                insertButton.setEnabled(false);
                alkmenuTable.requestDefaultFocus();
                alkmenuTable.requestFocus();
                break;
            // Felvitel állapot beállítása:
            case INSERT_STATE:
            // Clears the details, the aa filter panel and the table selection, then enables only
            // the detail fields, the filter button and the insert button.
            statusBarPanel.setMegj("FELVITEL");
            clearDetails();
            aaFilterPanel.setFilter(null);
            alkmenuTable.getSelectionModel().clearSelection();
            alkmenuTable.setEnabled(false);
            setDetailsEnabled(true);
            aaFilterPanel.setFilter(null);
            aaFilterPanel.setEnabled(false);
            filterButton.setEnabled(true);
            searchButton.setEnabled(false);
            clearButton.setEnabled(false);
            insertButton.setEnabled(true);
            deleteButton.setEnabled(false);
            // Set the cursor in the form, to work with immediately the insert:
            alkalmazasComboBox.requestDefaultFocus();
            alkalmazasComboBox.requestFocus();
            break;
            // Kilépési állapot beállítása:
            case EXIT_STATE:
            // Exit closes the frame through its closing event, which gives the menu back. The
            // confirmation for unsaved insert data happened earlier in this method.
            close();
            break;
            default:
                // Ezek nem lehetnek:
            throw new IllegalArgumentException(
                "Unexpected state: " + state);
        }
    }
	
    // Saját kódrészlet:
    
    private void clearDetails() {
        // setText(null) leaves the text field empty, which detailsAreEmpty treats as blank.
        alkalmazasComboBox.setSelectedItem(null);
        menuComboBox.setSelectedItem(null);
        sorszamTextField.setText(null);
    }
    /** Aktuális szűrőfeltétel betöltése a megfelelő
     * helyekre.
     */
    private void loadFilter() {
        // Before the first search the saved values are null, null, null and 1, so the window opens
        // with empty fields and filter code 1.
        alkalmazasComboBox.setSelectedItem(savedAlkalmazasFilterValue);
        menuComboBox.setSelectedItem(savedMenuFilterValue);
        sorszamTextField.setText(savedSorszamFilterValue);
        aaFilterPanel.setFilterCode(savedAAFilterValue);
    }
    /** Az aktuális szűrőfeltétel mentése. */
    private void saveFilter() {
        // The combos are saved as their selected JdvQueryComboBoxRow objects and restored with
        // setSelectedItem in loadFilter.
        savedAlkalmazasFilterValue = alkalmazasComboBox.getSelectedRow();
        savedMenuFilterValue = menuComboBox.getSelectedRow();
        savedSorszamFilterValue = sorszamTextField.getText();
        savedAAFilterValue = aaFilterPanel.getFilterCode();
    }
    /** A keresési feltételnél mentett alkalmazás. */
    private JdvQueryComboBoxRow savedAlkalmazasFilterValue = null;
    /** A keresési feltételnél mentett menü. */
    private JdvQueryComboBoxRow savedMenuFilterValue = null;
    /** A keresési feltételnél mentett sorszám. */
    private String savedSorszamFilterValue = null;
    /** A keresési feltételnél mentett aktív/archív szűrőkód. */
    private int savedAAFilterValue = 1;

    /**
     * Model that runs the search SQL and converts between table rows and AlkalmazasMenuRec through
     * toRecord and toRow.
     */
    private AlkmenuTableModel alkmenuTableModel;
    /**
     * Composite of the four filter components, built in initAlkmenuFilter and asked in
     * searchButtonActionPerformed for isActiveFilter and the SQL expression.
     */
    public CompositeSQLFilter alkmenuFilter;
    
    // Aktuális állapot:
    private int state;

    private pelrerio.jdvt.gui.JdvPanel buttonPanel;
    private pelrerio.jdvt.gui.JdvLabel sorszamLabel;
    private pelrerio.krt.gui.KrtButtonMezokTorlese clearButton;
    private pelrerio.krt.gui.KrtButtonKeresestIndit searchButton;
    private pelrerio.jdvt.gui.JdvTable alkmenuTable;
    private pelrerio.jdvt.gui.JdvScrollPane alkmenuScrollPane;
    private pelrerio.krt.gui.KrtButtonFelvesz insertButton;
    private pelrerio.jdvt.gui.JdvStatusBarPanel statusBarPanel;
    private pelrerio.jdvt.gui.JdvTextField sorszamTextField;
    private pelrerio.jdvt.gui.JdvQueryComboBox menuComboBox;
    private pelrerio.jdvt.gui.JdvQueryComboBox alkalmazasComboBox;
    private pelrerio.jdvt.gui.JdvPanel gridPanel;
    private pelrerio.jdvt.gui.JdvPanel formPanel;
    private pelrerio.krt.gui.KrtButtonEltavolit deleteButton;
    private pelrerio.jdvt.gui.JdvLabel menuLabel;
    /**
     * Declared as JdvButtonKilep but holds the MyExitButton created in initComponents.
     */
    private pelrerio.jdvt.gui.JdvButtonKilep exitButton;
    private pelrerio.jdvt.gui.AAFilterPanel aaFilterPanel;
    private pelrerio.jdvt.gui.JdvButtonHelp helpButton;
    private pelrerio.jdvt.gui.JdvLabel alkalmazasLabel;
    private pelrerio.krt.gui.KrtButtonKeresiFeltetel filterButton;
	
    // Rekordban lévő adatok betöltése a megjelenítési pontokra:
    public void loadRecordIntoDetails(AlkalmazasMenuRec rec) {
        // A comboBox-ok beállítása a rekord megnevezései alapján:
        alkalmazasComboBox.setSelectedItem(rec.getAlkMegnevezes());
        // Both combos are set from the record's description strings rather than from id rows.
        menuComboBox.setSelectedItem(rec.getMnuMegnevezes());
 
        // A rekord adatainak betöltése a megfelelő panelekbe:
        sorszamTextField.setText(JdvStringConv.toString(rec.getSorszam()));
        // Törlés gomb csak akkor aktív, ha a rekord érvényteleníthető vagy törölhető:
        deleteButton.setEnabled(rec.isInvalidable() || rec.isDeletable());

        // The aa filter panel mirrors the record: the active code, the archive code, or no filter
        // when it is neither.
        if (rec.isActive())
            aaFilterPanel.setFilterCode(AAFilter.FILTER_CODE_ACTIVE);
        else if (rec.isArchive())
            aaFilterPanel.setFilterCode(AAFilter.FILTER_CODE_ARCHIVE);
        else
            aaFilterPanel.setFilter(null);
    }
	
    private VetoableChangeSupport vetoableChangeSupport = new VetoableChangeSupport(this);
    /**
     * Registers application, menu, sequence and aa filter components, the four parts the composite
     * filter's search expression is built from.
     */
    private void initAlkmenuFilter() {
        alkmenuFilter = new CompositeSQLFilter();
        alkmenuFilter.add(alkalmazasComboBox);
        alkmenuFilter.add(menuComboBox);
        alkmenuFilter.add(sorszamTextField);
        alkmenuFilter.add(aaFilterPanel);
    }
    
    /**
     * An empty result shows message 1001 and returns to FILTER_STATE with the saved criteria;
     * otherwise the window moves to BROWSE_STATE.
     */
    public void alkmenuTableModelHitsLoaded(pelrerio.jdvt.query.client.JdvQueryEvent e) {
        if (alkmenuTable.getModel().getRowCount() == 0) {
            JdvMessage.errorMsg(DBA04_2.this, 1001);
            setState(FILTER_STATE);
        } else {
            setState(BROWSE_STATE);
        }
    }

    public void alkmenuTableSelectionModelValueChanged(javax.swing.event.ListSelectionEvent e) {
        // Intermediate events while a selection is being adjusted are ignored; only the final
        // selection is handled.
        if (e.getValueIsAdjusting()) return;  // Ne foglalkozzunk velük...
        javax.swing.ListSelectionModel lsm = (javax.swing.ListSelectionModel) e.getSource();
        // With several rows selected, only the lowest selected index is loaded into the details.
        if (lsm.isSelectionEmpty()) {
            clearDetails();
        } else {
            // Töltsük a kiválasztott rekord adatait a mezőkbe!
            loadRecordIntoDetails(
                alkmenuTableModel.toRecord(lsm.getMinSelectionIndex()));
        }
    }

    /**
     * Checks application, menu and sequence in that order and stops at the first problem, showing
     * message 1006 with that field's label and focusing it; a combo counts as empty when it has no
     * selected row or the row's id is null.
     */
    public boolean validForInsert() {
        boolean valid = true;
        if (alkalmazasComboBox.getSelectedRow() == null  ||
            alkalmazasComboBox.getSelectedRow().getId() == null) {
            JdvMessage.errorMsg(this, alkalmazasLabel.getText(), 1006);
            alkalmazasComboBox.requestDefaultFocus();
            alkalmazasComboBox.requestFocus();
            valid = false;
        } else if (menuComboBox.getSelectedRow() == null  ||
             menuComboBox.getSelectedRow().getId() == null) {
                JdvMessage.errorMsg(this, menuLabel.getText(), 1006);
                menuComboBox.requestDefaultFocus();
                menuComboBox.requestFocus();
                valid = false;
             } else if (sorszamTextField.getText() == null ||
                    sorszamTextField.getText().trim().length() == 0) {
                        JdvMessage.errorMsg(this, sorszamLabel.getText(), 1006);
                        sorszamTextField.requestDefaultFocus();
                        sorszamTextField.requestFocus();
                        valid = false;
                    }
            return valid;
        }

  /**
   * Toggles only the three detail inputs; the aa filter panel is enabled separately in setState.
   */
  public void setDetailsEnabled(boolean enabled) {
      alkalmazasComboBox.setEnabled(enabled);
      menuComboBox.setEnabled(enabled);
      sorszamTextField.setEnabled(enabled);
  }
  
  /**
   * Routes the exit button through setState(EXIT_STATE), so the confirmation for unsaved insert
   * data applies before close().
   */
  public class MyExitButton extends pelrerio.jdvt.gui.JdvButtonKilep {
      public void actionPerformed(java.awt.event.ActionEvent e) {
          DBA04_2.this.setState(EXIT_STATE);
      }
  }
}

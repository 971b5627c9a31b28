/*
 * A Swing frame for browsing the PARAMETER table and changing the value of a parameter that is
 * marked as maintainable. At construction it builds the layout, registers the table listeners and
 * loads every row. Work then moves through modes shown in the status bar. The search-condition
 * button opens the name field for input. The start-search button reloads the table, filtered by
 * that name. Selecting a row copies the record into the detail fields and keeps its id and value
 * in mentid and ertek. The mark-for-modification button unlocks the value field, and the modify
 * button sends the new value through ParameterBfClient and reloads the table.
 */
package pelrerio.krt.parameter.client;

import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvCheckBox;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.gui.KrtButtonKeresestIndit;
import pelrerio.krt.gui.KrtButtonKeresiFeltetel;
import pelrerio.krt.gui.KrtButtonModosit;
import pelrerio.krt.gui.KrtButtonModositasraKijelol;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.parameter.ParameterBf;
import pelrerio.krt.parameter.ParameterRec;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Category;

/**
 * A paraméterek beállítását lehetővé tevő PARAMETER tábla módosítása csak 
 * meghatározott mezőkre
 */
public class DBA02 extends KrtMenuModulFrame {

    private static final Category log = Category.getInstance(DBA02.class);
    private ParameterTableModel parameterTableModel = new ParameterTableModel();

    //    Változók
    private JdvNumber mentid = null;
    /**
     * The selected record's value as loaded, written back into the value field when the user
     * answers No to the modify confirmation.
     */
    private String ertek = "";
    /**
     * Last text taken from the name field, put back into it when condition mode opens and after a
     * search that finds nothing.
     */
    private String searchCond = "";
    /**
     * True from a press of the search-condition button until a search returns rows. A search is
     * refused while it is false, and the condition button does nothing while it is true.
     */
    private boolean searchCondState = false;
    /**
     * Set to true just before each loadHits call in the search and modify handlers, and set back
     * to false only by parameterTableModelHitsLoaded when the model reports its hits.
     */
    private boolean searchState = false;

//    GUI változók

    private JdvStatusBarPanel statusBarPanel;
    private JdvPanel formPanel;
    private JdvScrollPane parameterScrollPane;
    private JdvTable parameterTable;
    private JdvPanel gridPanel;
    private JdvLabel parameterLabel;
    private JdvLabel parameterertekLabel;
    private JdvLabel modosithatoLabel;
    private JdvTextField parameterTextField;
    private JdvTextField parameterErtekTextField;
    private JdvCheckBox modosithatoCheckBox;
    private JdvLabel leirasLabel;
    private JdvScrollPane leirasScrollPane;
    private JdvTextArea leirasTextArea;
    private JdvPanel buttonPanel;
    private KrtButtonKeresiFeltetel keresesiFeltetelButton;
    private KrtButtonKeresestIndit keresestInditButton;
    private KrtButtonModositasraKijelol modositasraKijelolButton;
    private KrtButtonModosit modositButton;
    private JdvButtonKilep kilepButton;
    private JdvButtonHelp helpButton;


    /**
     * initComponents must come first, since it creates the status bar and help button configured
     * next and the table that initParameterTable sets up.
     */
    public DBA02() {
        initComponents();

        statusBarPanel.setFrame("DBA02");
        helpButton.setTopic("DBA02");

        initParameterTable();
    }

    /**
     * Builds formPanel as one GridBag column with three rows: the table (gridy 1), the detail grid
     * (gridy 2) and the buttons (gridy 3). The table's weighty of 0.45 against the detail grid's
     * 0.12 gives the table most of any extra height.
     */
    private void initComponents() {
        statusBarPanel = new JdvStatusBarPanel();
        formPanel = new JdvPanel();
        parameterScrollPane = new JdvScrollPane();
        parameterTable = new JdvTable();
        gridPanel = new JdvPanel();
        parameterLabel = new JdvLabel();
        parameterertekLabel = new JdvLabel();
        modosithatoLabel = new JdvLabel();
        parameterTextField = new JdvTextField();
        parameterErtekTextField = new JdvTextField();
        modosithatoCheckBox = new JdvCheckBox();
        leirasLabel = new JdvLabel();
        leirasScrollPane = new JdvScrollPane();
        leirasTextArea = new JdvTextArea();
        buttonPanel = new JdvPanel();
        keresesiFeltetelButton = new KrtButtonKeresiFeltetel();
        keresestInditButton = new KrtButtonKeresestIndit();
        modositasraKijelolButton = new KrtButtonModositasraKijelol();
        modositButton = new KrtButtonModosit();
        kilepButton = new JdvButtonKilep();
        helpButton = new JdvButtonHelp();

        setTitle("Paraméterek beállítása");
        setName("frame10");
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);

        formPanel.setLayout(new GridBagLayout());

        parameterTable.setModel(parameterTableModel);
        // With auto-resize off, the table keeps the preferred column widths set in
        // initParameterTable and scrolls sideways instead of squeezing them.
        parameterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        parameterScrollPane.setViewportView(parameterTable);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(5, 10, 0, 10);
        gridBagConstraints1.weightx = 0.99;
        gridBagConstraints1.weighty = 0.45;
        formPanel.add(parameterScrollPane, gridBagConstraints1);


        gridPanel.setLayout(new GridBagLayout());

        parameterLabel.setText("Paraméter");
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.weightx = 0.01;
        gridPanel.add(parameterLabel, gridBagConstraints2);

        parameterertekLabel.setText("Paraméter értéke");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridPanel.add(parameterertekLabel, gridBagConstraints2);

        modosithatoLabel.setText("Módosítható");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridPanel.add(modosithatoLabel, gridBagConstraints2);

        parameterTextField.setUpperCase(true);
        // The name field also serves as the search input, so it stays disabled until
        // keresesiFeltetelButtonActionPerformed enables it.
        parameterTextField.setEnabled(false);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.9;
        gridPanel.add(parameterTextField, gridBagConstraints2);

        // The value field is editable only after modositasraKijelolButtonActionPerformed enables
        // it, and modositButtonActionPerformed disables it again.
        parameterErtekTextField.setEnabled(false);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.weightx = 0.99;
        gridPanel.add(parameterErtekTextField, gridBagConstraints2);

        // The checkbox only displays the record's flag. The user cannot toggle it, yet its state
        // gates edit mode.
        modosithatoCheckBox.setEnabled(false);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridPanel.add(modosithatoCheckBox, gridBagConstraints2);

        leirasLabel.setText("Leírás");
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
        gridPanel.add(leirasLabel, gridBagConstraints2);

        leirasTextArea.setWrapStyleWord(true);
        leirasTextArea.setLineWrap(true);
        leirasTextArea.setEditable(false);
        leirasTextArea.setRows(3);
        // The width is unbounded (Integer.MAX_VALUE) while the height is held at 60 pixels by both
        // the maximum and the minimum.
        leirasTextArea.setMaximumSize(new Dimension(2147483647, 60));
        leirasTextArea.setMinimumSize(new Dimension(0, 60));
        leirasTextArea.setEnabled(false);
        leirasScrollPane.setViewportView(leirasTextArea);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.insets = new Insets(10, 0, 0, 0);
        gridPanel.add(leirasScrollPane, gridBagConstraints2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(8, 10, 0, 10);
        gridBagConstraints1.weighty = 0.12;
        formPanel.add(gridPanel, gridBagConstraints1);


        keresesiFeltetelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keresesiFeltetelButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(keresesiFeltetelButton);

        keresestInditButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keresestInditButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(keresestInditButton);

        modositasraKijelolButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                modositasraKijelolButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(modositasraKijelolButton);

        // Stays off until a record is marked for modification, so no update can be sent from
        // browse mode.
        modositButton.setEnabled(false);
        modositButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                modositButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(modositButton);
        buttonPanel.add(kilepButton);
        buttonPanel.add(helpButton);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(2, 2, 0, 2);
        formPanel.add(buttonPanel, gridBagConstraints1);

        getContentPane().add(formPanel, BorderLayout.CENTER);

        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The packed size is replaced by a fixed 800x600, and the frame is centred. On a 1920x1080
        // screen, for example, the location is ((1920-800)/2, (1080-600)/2) = (560, 240).
        setSize(new Dimension(800, 600));
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }


    /**
     * Enters edit mode for the record shown in the details. It refuses with message 1082 when the
     * checkbox is unchecked, which covers a record that is not maintainable and also the state
     * after clearDetails, where no record is shown.
     */
    private void modositasraKijelolButtonActionPerformed(ActionEvent evt) {

        if (!modosithatoCheckBox.isSelected()) {
            JdvMessage.errorMsg(this, 1082);
            parameterTable.requestFocus();
            return;
        }

        // Disabling the table freezes the selection, so mentid and ertek keep referring to the
        // record being edited until modositButtonActionPerformed enables the table again.
        parameterTable.setEnabled(false);
        statusBarPanel.setMegj("MÓDOSÍTÁS");
        modositButton.setEnabled(true);
        parameterErtekTextField.setEnabled(true);
        parameterErtekTextField.requestDefaultFocus();
        parameterErtekTextField.requestFocus();
        log.debug("request");
    }


    /**
     * Runs a search by parameter name. It works only in search-condition mode and shows message
     * 1012 otherwise.
     */
    private void keresestInditButtonActionPerformed(ActionEvent evt) {

        // The text is captured before the mode check, so it is remembered even when the search is
        // refused.
        searchCond = parameterTextField.getText();

        if (!searchCondState) {
            JdvMessage.errorMsg(this, 1012);
            return;
        }

        parameterTextField.setEnabled(false);

        StringBuffer sb = new StringBuffer();
        sb.append(parameterTableModel.getSelectBase());

        String text = parameterTextField.getText();
        // The user's '*' wildcard becomes SQL's '%'. Typing MAX*, for example, adds " and
        // parameter_nev LIKE 'MAX%'" between the base select and the ORDER BY clause. An empty
        // field adds no filter and lists every row.
        text = text.replace('*', '%');
        // aposztróf kettőzése, hogy a feltétel ne törhesse meg az SQL literált
        text = text.replace("'", "''");
        if (text.length() != 0) {
            sb.append(" and parameter_nev LIKE '");
            sb.append(text);
            sb.append("'");
        }


        sb.append(parameterTableModel.getOrderByClause());
        log.debug("kereses sql: " + sb.toString());
        parameterTableModel.setSql(sb.toString());


        searchState = true;
        parameterTableModel.loadHits();
        while (searchState) {
        }

        // When no rows are found, message 1001 is shown and the name field is reopened with the
        // condition. searchCondState stays true, so the user can edit the text and search again.
        if (parameterTableModel.getRowCount() == 0) {
            JdvMessage.errorMsg(this, 1001);

            parameterTextField.setText(searchCond);
            parameterTextField.setEnabled(true);
            parameterTextField.requestFocus();

            return;
        }

        parameterTable.requestFocus();
        // Leaving search-condition mode here is what lets the search-condition button work again.
        searchCondState = false;
        statusBarPanel.setMegj("KERESÉS");

        modositasraKijelolButton.setEnabled(true);
    }


    /**
     * Enters search-condition mode, or does nothing if already in it. It empties the table and
     * detail fields, puts the previous condition back into the name field and disables both
     * modification buttons, which only a successful search turns back on.
     */
    private void keresesiFeltetelButtonActionPerformed(ActionEvent evt) {
        if (searchCondState) return;
        parameterTableModel.clear();
        clearDetails();

        parameterTextField.setText(searchCond);

        parameterTextField.setEnabled(true);
        parameterTextField.requestFocus();

        statusBarPanel.setMegj("KERESÉSI FELTÉTEL");
        modositButton.setEnabled(false);
        modositasraKijelolButton.setEnabled(false);
        searchCondState = true;
    }


    /**
     * After a Yes confirmation it sends mentid, the edited text and the current user's id to the
     * business function. The call goes out only if the selected row index lies within the model's
     * rows. Any exception is logged and reported with message 1025, after which the table is
     * reloaded. A No answer restores the original value instead. Both paths leave edit mode by
     * disabling the modify button and the value field and enabling the table again.
     */
    private void modositButtonActionPerformed(ActionEvent evt) {

        if (JdvMessage.yesNo(this, "Valóban módosítja?")) {
            try {
                int rowIndex = parameterTable.getSelectedRow();

                if (rowIndex >= 0 && rowIndex < parameterTableModel.getRowCount()) {
                    String parameterertek = new String(parameterErtekTextField.getText());
                    // The modifier is the id of the user currently logged into the client, not
                    // anything taken from the record.
                    JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();


                    ParameterBf bf = new ParameterBfClient();
                    // mentid is the id saved by loadRecordIntoDetails for the row shown in the
                    // details, not read again from rowIndex.
                    bf.modositParameter(mentid, parameterertek, modosito);
                }
            } catch (Exception e) {
                log.error(e);
                JdvMessage.errorMsg(this, 1025);
            }

            statusBarPanel.setMegj("MÓDOSÍTÁS SIKERES");
            parameterTableModel.loadHits();
            while (searchState) {
            }
        } else {
            parameterErtekTextField.setText(ertek);
        }

        modositButton.setEnabled(false);
        parameterTable.setEnabled(true);
        parameterTable.requestFocus();
        parameterErtekTextField.setEnabled(false);
    }


    /**
     * Wires the table to its model and triggers the first load. The hitsLoaded listener is added
     * before any loadHits, so every load clears searchState. The widths for columns 0 through 6
     * assume the model provides at least seven columns, because getColumn throws for a missing
     * index.
     */
    private void initParameterTable() {
        parameterTableModel.addQueryListener(new JdvQueryListener() {

            public void hitsLoaded(JdvQueryEvent e) {
                parameterTableModelHitsLoaded(e);
            }
        });

        TableColumnModel columnModel = parameterTable.getColumnModel();
        ParameterTableModel pm = parameterTableModel;
        columnModel.getColumn(0).setPreferredWidth(220);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(1).setPreferredWidth(120);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(2).setPreferredWidth(100);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(3).setPreferredWidth(150);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(4).setPreferredWidth(200);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(5).setPreferredWidth(200);

        columnModel = parameterTable.getColumnModel();
        pm = parameterTableModel;
        columnModel.getColumn(6).setPreferredWidth(200);


        // Every change of row selection is routed to parameterTableSelectionModelValueChanged,
        // which keeps the detail fields in step with the table.
        parameterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                parameterTableSelectionModelValueChanged(e);
            }
        });

        statusBarPanel.registerJTable(parameterTable);

        // The first load has no name filter: just the base select followed by the ORDER BY clause.
        parameterTableModel.setSql(
                parameterTableModel.getSelectBase() +
                parameterTableModel.getOrderByClause());

        parameterTableModel.loadHits();
    }


    /**
     * Skips events that arrive while the selection is still adjusting, so the details load once
     * per settled change. An empty selection clears the details. Otherwise the record at the
     * lowest selected index is shown, which also covers a multi-row selection.
     */
    public void parameterTableSelectionModelValueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        if (lsm.isSelectionEmpty())
            clearDetails();
        else
            loadRecordIntoDetails(parameterTableModel.toRecord(lsm.getMinSelectionIndex()));
    }


    /**
     * Unchecking the checkbox also blocks edit mode until another record is loaded. mentid and
     * ertek keep their previous values.
     */
    private void clearDetails() {
        parameterTextField.setText(null);
        parameterErtekTextField.setText(null);
        modosithatoCheckBox.setSelected(false);
        leirasTextArea.setText(null);
    }


    /**
     * Besides filling the fields, it stores the two values the edit flow depends on: ertek for
     * restoring after a No answer, and mentid as the id sent with the update.
     */
    public void loadRecordIntoDetails(ParameterRec rec) {
        parameterTextField.setText(rec.getParameterNev());
        ertek = rec.getParameterErtek();
        parameterErtekTextField.setText(ertek);
        log.debug(ertek);
        modosithatoCheckBox.setSelected(rec.getKarbantarthato());
        leirasTextArea.setText(rec.getLeiras());
        mentid = rec.getId();
    }


    /**
     * The only place that sets searchState back to false, called by the model's query listener
     * once its hits are loaded.
     */
    public void parameterTableModelHitsLoaded(JdvQueryEvent e) {
        searchState = false;
    }
}

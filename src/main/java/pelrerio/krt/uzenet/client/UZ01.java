/*
 * Swing window in which a user browses received messages, reads one, marks it as read, replies to
 * it, or writes a new message to the operator. Three radio buttons store a read filter on the
 * table model and reload the query. Every finished load calls back into hitsLoadedMessagesTable,
 * which puts the window into the BROWSE state. The four State constants drive all layout and
 * button changes through setState, and their names double as the action commands that sendButton
 * and writeReplayButton dispatch on. Server calls go through a fresh UzenetBfClient each time;
 * marking a message read passes the row's update counter.
 */
package pelrerio.krt.uzenet.client;

import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvRadioButton;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.query.client.JdvQueryEvent;
import pelrerio.jdvt.query.client.JdvQueryListener;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.uzenet.UzenetBf;
import pelrerio.krt.uzenet.UzenetView;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Üzenetek fogadása, elolvasása, válasz küldése. Új üzenet küldése az operátornak.
 */
public class UZ01 extends UzenetFrame {

  private static final Category log = Category.getInstance(UZ01.class);

  /**
   * Reply placements for REPLAY, beside the message pane: the same rectangles that initComponents
   * uses when it first adds the reply label and pane.
   */
  private static final AbsoluteConstraints replayScrollPaneAbsConstSmall = new AbsoluteConstraints(390, 280, 400, 200);

  private static final AbsoluteConstraints replayLabelAbsConstSmall = new AbsoluteConstraints(400, 260, -1, -1);

  /**
   * Reply placements for NEW: the pane spans x 10..790 and y 40..480, covering the table and
   * message pane, which setState hides in that state.
   */
  private static final AbsoluteConstraints replayScrollPaneAbsConstBig = new AbsoluteConstraints(10, 40, 780, 440);

  private static final AbsoluteConstraints replayLabelAbsConstBig = new AbsoluteConstraints(20, 20, -1, -1);

  /**
   * Character limit given to both text areas, and the length that outgoing text is cut to before
   * sending.
   */
  public final static int MAX_MESSAGE_LENGTH = 4000;

  private JLabel jLabel1;

  private ButtonGroup buttonGroup;

  private JdvStatusBarPanel statusBar;

  private JdvPanel formPanel;

  private JdvScrollPane messagesScrollPane;

  private JdvTable messagesTable;

  private JdvLabel messageLabel;

  private JScrollPane messageScrollPane;

  private JdvTextArea messageTextPane;

  private JdvRadioButton isUnreadRadioButton;

  private JdvRadioButton isReadRadioButton;

  private JdvRadioButton allRadioButton;

  private JPanel buttonPanel;

  private JdvButton newMessageButton;

  private JdvButton writeReplayButton;

  private JdvLabel replayLabel;

  private JScrollPane replayScrollPane;

  private JdvTextArea replayTextPane;

  private JdvButton sendButton;

  private JdvButton exitButton;

  private JdvButton setIsReadButton;

  private JdvButtonHelp helpButton;

  /**
   * Current mode; null until setState first runs, so that first call never meets the unsent-text
   * guard.
   */
  private State state;

  /**
   * Components and listeners are built before postInitComponents starts the first load, so the
   * query listener is already attached when that load reports back.
   */
  public UZ01() {

    initComponents();

    postInitComponents();

  }

  private void initComponents() {

    jLabel1 = new JLabel();
    buttonGroup = new ButtonGroup();
    statusBar = new JdvStatusBarPanel();
    formPanel = new JdvPanel();
    messagesScrollPane = new JdvScrollPane();
    messagesTable = new JdvTable();
    messagesTable.setModel(new UZ01TableModel());
    messageLabel = new JdvLabel();
    replayLabel = new JdvLabel();
    messageScrollPane = new JScrollPane();
    messageTextPane = new JdvTextArea();
    replayScrollPane = new JScrollPane();
    replayTextPane = new JdvTextArea();
    isUnreadRadioButton = new JdvRadioButton();
    isReadRadioButton = new JdvRadioButton();
    allRadioButton = new JdvRadioButton();
    buttonPanel = new JPanel();
    setIsReadButton = new JdvButton();
    newMessageButton = new JdvButton();
    writeReplayButton = new JdvButton();
    sendButton = new JdvButton();
    exitButton = new JdvButton();
    helpButton = new JdvButtonHelp();

    jLabel1.setText("jLabel1");

    setTitle("Üzenetek küldése és fogadása");
    setName("UZ01");
    // Opening the window starts another load; like every load, it ends in setState(BROWSE).
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent evt) {
        formWindowOpened(evt);
      }
    });

    getContentPane().add(statusBar, "South");

    formPanel.setLayout(new AbsoluteLayout());

    // The listener fields are already set here, because field initializers run before the
    // constructor body.
    postInitMessagesTable();
    messagesScrollPane.setViewportView(messagesTable);

    formPanel.add(messagesScrollPane, new AbsoluteConstraints(10, 20, 780, 210));

    messageLabel.setText("Küldő üzenete");
    formPanel.add(messageLabel, new AbsoluteConstraints(20, 260, -1, -1));

    replayLabel.setText("Válasz");
    replayLabel.setToolTipText("");
    formPanel.add(replayLabel, new AbsoluteConstraints(400, 260, -1, -1));

    messageTextPane.setWrapStyleWord(true);
    messageTextPane.setLineWrap(true);
    messageTextPane.setBorder(null);
    messageTextPane.setEditable(false);
    messageTextPane.setMaxNrOfChars(MAX_MESSAGE_LENGTH);
    messageScrollPane.setViewportView(messageTextPane);

    formPanel.add(messageScrollPane, new AbsoluteConstraints(10, 280, 370, 200));

    postInitReplayScrollPane();
    replayTextPane.setWrapStyleWord(true);
    replayTextPane.setLineWrap(true);
    replayTextPane.setBorder(null);
    replayTextPane.setMaxNrOfChars(MAX_MESSAGE_LENGTH);
    replayScrollPane.setViewportView(replayTextPane);

    formPanel.add(replayScrollPane, new AbsoluteConstraints(390, 280, 400, 200));

    // Unread is the starting filter, and postInitComponents stores the matching value before the
    // first load.
    isUnreadRadioButton.setSelected(true);
    isUnreadRadioButton.setText("Olvasatlan");
    buttonGroup.add(isUnreadRadioButton);
    // All three radio buttons go to filterChanged; the ButtonGroup keeps at most one of them
    // selected.
    isUnreadRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        filterChanged(evt);
      }
    });

    formPanel.add(isUnreadRadioButton, new AbsoluteConstraints(20, 230, -1, -1));

    isReadRadioButton.setText("Olvasott");
    buttonGroup.add(isReadRadioButton);
    isReadRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        filterChanged(evt);
      }
    });

    formPanel.add(isReadRadioButton, new AbsoluteConstraints(350, 230, -1, -1));

    allRadioButton.setText("Mind");
    buttonGroup.add(allRadioButton);
    allRadioButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        filterChanged(evt);
      }
    });

    formPanel.add(allRadioButton, new AbsoluteConstraints(720, 230, -1, -1));

    buttonPanel.setLayout(new GridBagLayout());

    setIsReadButton.setMnemonic('o');
    setIsReadButton.setText("Elolvasva");
    setIsReadButton.setPreferredSize(new Dimension(100, 25));
    setIsReadButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        setIsReadButtonActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(setIsReadButton, gridBagConstraints);

    newMessageButton.setMnemonic('j');
    newMessageButton.setText("Új üzenet");
    newMessageButton.setPreferredSize(new Dimension(100, 25));
    newMessageButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        newMessageButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(newMessageButton, gridBagConstraints);

    writeReplayButton.setMnemonic('v');
    writeReplayButton.setPreferredSize(new Dimension(100, 25));
    // Starts disabled and without text; setState(BROWSE) gives it its label, action command and
    // enabled state.
    writeReplayButton.setEnabled(false);
    writeReplayButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        writeReplayButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(writeReplayButton, gridBagConstraints);

    sendButton.setMnemonic('e');
    sendButton.setText("Elküld");
    sendButton.setPreferredSize(new Dimension(100, 25));
    // Enabled only in REPLAY and NEW, where setState also sets the action command that
    // sendButtonActionPerformed dispatches on.
    sendButton.setEnabled(false);
    sendButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        sendButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(sendButton, gridBagConstraints);

    exitButton.setPreferredSize(new Dimension(100, 25));
    postInitExitButton();
    exitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        exitButtonActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    // Exit is at gridx 5 and help at gridx 4, so help shows left of exit although it is added
    // later.
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(exitButton, gridBagConstraints);

    helpButton.setPreferredSize(new Dimension(100, 25));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(0, 2, 0, 2);
    buttonPanel.add(helpButton, gridBagConstraints);

    formPanel.add(buttonPanel, new AbsoluteConstraints(10, 490, 780, 30));

    getContentPane().add(formPanel, "Center");

    pack();
    // Centers the fixed 800x600 frame; on a 1920x1080 screen the location is ((1920-800)/2,
    // (1080-600)/2) = (560, 240).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);

  }

  /**
   * Marks the selected row read on the server, then updates the table so the row fits the active
   * filter.
   */
  private void setIsReadButtonActionPerformed(ActionEvent evt) {

    try {
      int selectedRow = messagesTable.getSelectedRow();

      // The bounds check covers "no selection" (-1) and an index past the current row count.
      if (selectedRow >= 0 && selectedRow < messagesTable.getRowCount()) {

        Boolean isRead = (Boolean) messagesTable.getModel().getValueAt(selectedRow, UZ01TableModel.COL_ELOLVASVA);

        if (!isRead) {

          JdvNumber messageId = (JdvNumber) messagesTable.getModel().getValueAt(selectedRow, UZ01TableModel.COL_ID);
          JdvNumber updateCounter = (JdvNumber) messagesTable.getModel().getValueAt(selectedRow, UZ01TableModel.COL_UPDATE_COUNTER);

          // The server call comes before any local change, so if it throws, the row and the button
          // stay as they were.
          new UzenetBfClient().setMessageToRead(messageId, updateCounter);

          // Under the unread filter a read row no longer belongs, so it is removed; under the
          // other filters it stays, with its flag column set and the button disabled.
          if (isUnreadRadioButton.isSelected()) {

            messagesTable.removeRow(selectedRow);

          }
          else {

            messagesTable.getModel().setValueAt(new Boolean(true), selectedRow, 3);

            setIsReadButton.setEnabled(false);

          }

        }

      }

    }

    catch (Exception ex) {
      log.error("Unexpected exception", ex);
      JdvMessage.errorMsg(this, "Hiba miatt nem sikerült olvasottá tenni a levelet!!");
    }

  }

  /**
   * The filter is stored on the model before the reload starts; the load's completion then returns
   * the window to BROWSE.
   */
  private void filterChanged(ActionEvent evt) {

    setMessagesTableModelFilter();

    messagesTable.getQueryModel().loadHits();

  }

  private void newMessageButtonActionPerformed(ActionEvent evt) {

    setState(State.NEW);

  }

  /**
   * Exit goes through setState, so unsent text in REPLAY or NEW triggers a confirmation before
   * close.
   */
  private void exitButtonActionPerformed(ActionEvent evt) {

    setState(State.CLOSING);

  }

  private void formWindowOpened(WindowEvent evt) {

    messagesTable.getQueryModel().loadHits();

  }

  /**
   * The action command is the State name set in setState: "Választ ír" leads to sendReplay, "Új
   * üzenet" to sendNewMessage.
   */
  private void sendButtonActionPerformed(ActionEvent evt) {

    String actionCommand = evt.getActionCommand();

    if (actionCommand.equals(State.REPLAY.toString())) {

      sendReplay();

    }
    else if (actionCommand.equals(State.NEW.toString())) {

      sendNewMessage();

    }
    else {

      log.error("Unexpected command: " + actionCommand);

    }

  }

  /**
   * Sends the reply with the original quoted below it, marks the original read if needed, and
   * handles the case where the server no longer has the row as loaded.
   */
  private void sendReplay() {

    int selectedRow = messagesTable.getSelectedRow();

    // Without a selected row nothing happens and the window stays in REPLAY.
    if (selectedRow >= 0) {

      UzenetBf uzenetBf = new UzenetBfClient();

      try {

        String replay = replayTextPane.getText().trim();

        // Text that is blank after trimming is refused, and the state is left unchanged.
        if (replay.length() == 0) {

          JdvMessage.errorMsg(this, "Nincs elküldendő válasz!");

          return;

        }

        // The quoted original counts toward the limit: a 3000-character reply plus a
        // 2000-character original exceeds 4000, so the text is cut to 4000, losing the end of the
        // quote.
        replay += getReplayClosingText();
        if (replay.length() > MAX_MESSAGE_LENGTH) {
          replay = replay.substring(0, MAX_MESSAGE_LENGTH);
        }

        // Sent before marking read, so any exception raised by setMessageToRead below is handled
        // after the reply has already gone out.
        uzenetBf.sendMessageToOperator(replay);

        // Only unread rows are marked, the same rule that setIsReadButtonActionPerformed applies.
        boolean isRead = ((Boolean) messagesTable.getQueryModel().getValueAt(selectedRow, UZ01TableModel.COL_ELOLVASVA)).booleanValue();

        if (!isRead) {

          JdvNumber messageId = (JdvNumber) messagesTable.getQueryModel().getValueAt(selectedRow, UZ01TableModel.COL_ID);
          JdvNumber updateCounter = (JdvNumber) messagesTable.getQueryModel().getValueAt(selectedRow, UZ01TableModel.COL_UPDATE_COUNTER);

          uzenetBf.setMessageToRead(messageId, updateCounter);

        }

        if (isUnreadRadioButton.isSelected()) {

          messagesTable.removeRow(selectedRow);

        }

        // Clearing the text first means the setState guard finds it empty and does not ask before
        // switching.
        replayTextPane.setText(null);

        setState(State.BROWSE);

      }

      catch (JdvNoDataFoundException ex) {

        // Any call in the try may land here; the message is fetched again by id to tell a changed
        // message from a deleted one.
        JdvNumber messageId = (JdvNumber) messagesTable.getQueryModel().getValueAt(selectedRow, UZ01TableModel.COL_ID);

        try {

          UzenetView uzenet = uzenetBf.getUzenet(messageId);

          JdvMessage.errorMsg(this, "Ezt az üzenetet időközben módosította valaki!");

          // The message still exists: the row's columns are overwritten by position with the
          // fetched values, so the table and message pane show the current server copy.
          messagesTable.getQueryModel().setValueAt(new Boolean(uzenet.isElolvasva()), selectedRow, 3);
          messagesTable.getQueryModel().setValueAt(uzenet.getId(), selectedRow, 4);
          messagesTable.getQueryModel().setValueAt(uzenet.getLetrehozasIdo(), selectedRow, 2);
          messagesTable.getQueryModel().setValueAt(uzenet.getSzoveg(), selectedRow, 5);
          messagesTable.getQueryModel().setValueAt(uzenet.getUpdateCounter(), selectedRow, 6);
          messagesTable.getQueryModel().setValueAt(uzenet.getFelTolUsernev(), selectedRow, 1);

          messageTextPane.setText(uzenet.getSzoveg());

          setState(State.BROWSE);

        }

        catch (JdvNoDataFoundException exx) {

          // The fetch found nothing either, so the row is removed from the table.
          JdvMessage.errorMsg(this, "Ezt az üzenetet időközben törölte valaki!");

          messagesTable.removeRow(selectedRow);

          setState(State.BROWSE);

        }

        catch (Exception exx) {

          JdvMessage.errorMsg(this, "Hiba miatt a választ nem sikerült elküldeni.");
          log.error("Unexpected exception", exx);
          setState(State.BROWSE);

        }

      }

      catch (Exception ex) {

        // On other failures the reply text is kept; setState(BROWSE) then asks whether to discard
        // it, and answering no keeps it for another try.
        JdvMessage.errorMsg(this, "Hiba miatt a választ nem sikerült elküldeni.");
        log.error("Unexpected exception", ex);
        setState(State.BROWSE);

      }

    }

  }

  /**
   * Sends the reply area's text as a new message; it needs no selected row and appends no quoted
   * original.
   */
  private void sendNewMessage() {

    UzenetBf uzenetBf = new UzenetBfClient();

    try {

      // The reply text area also serves as the editor for new messages.
      String message = replayTextPane.getText().trim();

      if (message.length() == 0) {

        JdvMessage.errorMsg(this, "Nincs elküldendő üzenet!");

        return;

      }

      // Example: 4100 trimmed characters are cut to the first 4000.
      if (message.length() > MAX_MESSAGE_LENGTH) {
        message = message.substring(0, MAX_MESSAGE_LENGTH);
      }

      uzenetBf.sendMessageToOperator(message);

      replayTextPane.setText(null);

      setState(State.BROWSE);

    }

    catch (Exception ex) {

      JdvMessage.errorMsg(this, "Hiba miatt nem sikerült elküldeni az üzenetet.");
      log.error("Unexpected exception", ex);
      // On failure the text is kept, so the switch to BROWSE asks before discarding it.
      setState(State.BROWSE);

    }

  }

  /**
   * The same button opens REPLAY from BROWSE and cancels back to BROWSE from REPLAY or NEW;
   * setState swaps its command.
   */
  private void writeReplayButtonActionPerformed(ActionEvent evt) {

    String actionCommand = evt.getActionCommand();

    if (actionCommand.equals(State.REPLAY.toString())) {

      setState(State.REPLAY);

    }
    else if (actionCommand.equals(State.BROWSE.toString())) {

      setState(State.BROWSE);

    }
    else {

      log.error("Unexpected command: " + actionCommand);

    }

  }

  /**
   * Builds "\n --- <sender username> üzenete <time> --- \n" followed by the original message text.
   * It reads the selected row without a bounds check and is called only from sendReplay after that
   * method checks for a selection.
   */
  private String getReplayClosingText() {

    StringBuffer sb = new StringBuffer();

    sb.append("\n --- ");
    sb.append(messagesTable.getModel().getValueAt(messagesTable.getSelectedRow(), UZ01TableModel.COL_USERNEV));
    sb.append(" üzenete ");
    sb.append(new JdvDateTime().format("HH:MM:SS"));
    sb.append(" --- \n");
    sb.append(messageTextPane.getText());

    return sb.toString();

  }

  /**
   * Switches the window mode. Leaving REPLAY or NEW for BROWSE or CLOSING while the reply area
   * holds text first asks for confirmation, and declining leaves state and text untouched.
   */
  private void setState(State state) {

    if (this.state == State.REPLAY || this.state == State.NEW) {

      if (state == State.CLOSING) {

        if (!replayTextPane.isEmpty()) {

          // noYes returning false means the user chose not to exit.
          if (!JdvMessage.noYes(this, "Ha most kilép, " + (this.state == State.NEW ? "az üzenet" : "a válasz")
              + " elvész.\nValóban kilép?")) {

            return;

          }

        }

      }
      else if (state == State.BROWSE) {

        if (!replayTextPane.isEmpty()) {

          if (!JdvMessage.noYes(this, "Ha " + (this.state == State.NEW ? "az üzenetet" : "a választ")
              + " nem küldi el, " + (this.state == State.NEW ? "az üzenet" : "a válasz") + " elvész.\nElveszhet?")) {

            return;

          }

        }

      }

    }

    // Assigned only after the guard passes, so a declined switch keeps the old state.
    this.state = state;

    // The state name is passed to the status bar.
    statusBar.setMegj(state.toString());

    if (state == State.BROWSE) {

      messagesScrollPane.setVisible(true);

      messagesTable.setEnabled(true);

      isReadRadioButton.setVisible(true);
      isUnreadRadioButton.setVisible(true);
      allRadioButton.setVisible(true);

      boolean thereIsASelectedRow = thereIsASelectedRow();

      messageLabel.setVisible(thereIsASelectedRow);
      messageScrollPane.setVisible(thereIsASelectedRow);

      // In BROWSE the reply widgets are taken off the panel, not hidden; Container.remove ignores
      // a component that is not a child.
      formPanel.remove(replayLabel);
      formPanel.remove(replayScrollPane);

      int selectedRow = messagesTable.getSelectedRow();

      Boolean isRead = null;

      // isRead stays null when no valid row is selected, which keeps the mark-read button
      // disabled.
      if (selectedRow >= 0 && selectedRow < messagesTable.getRowCount()) {

        isRead = (Boolean) messagesTable.getValueAt(selectedRow, 3);

      }

      setIsReadButton.setEnabled(isRead != null && !isRead.booleanValue());

      newMessageButton.setEnabled(true);

      writeReplayButton.setText("Választ ír");
      writeReplayButton.setMnemonic('v');
      // In BROWSE the button reads "Választ ír" and carries the REPLAY command; it is enabled only
      // when a row is selected.
      writeReplayButton.setActionCommand(State.REPLAY.toString());
      writeReplayButton.setEnabled(thereIsASelectedRow);

      sendButton.setEnabled(false);

      messagesTable.requestFocus();

    }
    else if (state == State.REPLAY) {

      messagesScrollPane.setVisible(true);

      messagesTable.setEnabled(false);

      isReadRadioButton.setVisible(false);
      isUnreadRadioButton.setVisible(false);
      allRadioButton.setVisible(false);

      messageLabel.setVisible(true);
      messageScrollPane.setVisible(true);

      replayLabel.setText("Válasz");

      // Entering REPLAY always clears the reply area.
      replayTextPane.setText(null);

      // Adding a component again with new constraints moves it, so the same widgets serve both the
      // small REPLAY layout and the big NEW layout.
      formPanel.add(replayLabel, replayLabelAbsConstSmall);
      formPanel.add(replayScrollPane, replayScrollPaneAbsConstSmall);

      setIsReadButton.setEnabled(false);

      newMessageButton.setEnabled(false);

      writeReplayButton.setText("Mégsem");
      writeReplayButton.setMnemonic('m');
      writeReplayButton.setActionCommand(State.BROWSE.toString());
      writeReplayButton.setEnabled(true);

      sendButton.setActionCommand(State.REPLAY.toString());
      sendButton.setEnabled(true);

      replayTextPane.requestFocus();

    }
    else if (state == State.NEW) {

      // NEW hides the table, the filters and the message pane, leaving only the large reply area.
      messagesScrollPane.setVisible(false);

      messagesTable.setEnabled(false);

      isReadRadioButton.setVisible(false);
      isUnreadRadioButton.setVisible(false);
      allRadioButton.setVisible(false);

      messageLabel.setVisible(false);
      messageScrollPane.setVisible(false);

      replayLabel.setText("Új üzenet az operátornak");

      replayTextPane.setText(null);

      formPanel.add(replayLabel, replayLabelAbsConstBig);
      formPanel.add(replayScrollPane, replayScrollPaneAbsConstBig);

      setIsReadButton.setEnabled(false);

      newMessageButton.setEnabled(false);

      writeReplayButton.setText("Mégsem");
      writeReplayButton.setMnemonic('m');
      writeReplayButton.setActionCommand(State.BROWSE.toString());
      writeReplayButton.setEnabled(true);

      sendButton.setActionCommand(State.NEW.toString());
      sendButton.setEnabled(true);

      replayTextPane.requestFocus();

    }
    else if (state == State.CLOSING) {

      // The confirmation for unsent text has already passed by this point.
      close();

    }
    else {

      // Reached only by a State outside the four constants, such as null.
      throw new RuntimeException("Unexpected state: " + state);

    }

  }

  /**
   * Load callback: reports empty, interrupted or failed loads, then returns to BROWSE whatever the
   * event type.
   */
  private void hitsLoadedMessagesTable(JdvQueryEvent evt) {

    switch (evt.getEventType()) {

    case JdvQueryEvent.HITS_LOADED_SUCCESSFULLY:

      if (messagesTable.getModel().getRowCount() == 0) {

        // Example: with filter false and no rows, the message reads "Nincs olvasatlan üzenet.";
        // with a null filter it reads "Nincs üzenet."
        Boolean isReadFilter = ((UZ01TableModel) messagesTable.getModel()).getIsReadFilter();

        String category = null;

        if (isReadFilter == null) {

          category = "";

        }
        else if (isReadFilter.booleanValue()) {

          category = "elolvasott ";

        }
        else {

          category = "olvasatlan ";

        }

        JdvMessage.infoMsg(this, "Nincs " + category + "üzenet.");

      }

      break;

    case JdvQueryEvent.HITS_LOADING_INTERRUPTED:

      JdvMessage.infoMsg(this, "Megszakította az üzenetek betöltését");
      break;

    case JdvQueryEvent.HITS_LOADING_ERROR:

      JdvMessage.infoMsg(this, "Hiba történt az üzenetek betöltésében");
      break;

    default:
      break;

    }

    // If a load completes while REPLAY or NEW holds text, this switch asks first like any other
    // switch to BROWSE.
    setState(State.BROWSE);

  }

  /**
   * Shows the selected message's text and enables the mark-read button only for unread rows.
   */
  private void messageSelected(ListSelectionEvent evt) {

    // Intermediate selection events during a drag are skipped; only the final selection is
    // handled.
    if (evt.getValueIsAdjusting()) {

      return;

    }
    int selectedRow = messagesTable.getSelectedRow();

    if (selectedRow >= 0 && selectedRow < messagesTable.getModel().getRowCount()) {

      messageTextPane.setText(messagesTable.getModel().getValueAt(selectedRow, UZ01TableModel.COL_SZOVEG).toString());

      boolean isRead = ((Boolean) messagesTable.getModel().getValueAt(selectedRow, UZ01TableModel.COL_ELOLVASVA)).booleanValue();

      setIsReadButton.setEnabled(!isRead);

    }

  }

  private void postInitMessagesTable() {

    // Both listeners forward to methods of this frame; they must be attached before the first
    // loadHits so the first load reaches hitsLoadedMessagesTable.
    messagesTable.getSelectionModel().addListSelectionListener(messageSelectionListener);
    messagesTable.getQueryModel().addQueryListener(queryListener);

    statusBar.registerJTable(messagesTable);

  }

  private void postInitExitButton() {

    exitButton.setText("Kilép");
    exitButton.setMnemonic("Kilép".charAt(0));

  }

  private void postInitReplayScrollPane() {

    replayLabel.setText(null);

  }

  /**
   * Maps the radio buttons to the model filter: read gives true, unread gives false, and "Mind"
   * leaves null, which the empty-result message treats as all messages.
   */
  private void setMessagesTableModelFilter() {

    Boolean isReadFilter = null;

    if (isReadRadioButton.isSelected()) {

      isReadFilter = new Boolean(true);

    }
    else if (isUnreadRadioButton.isSelected()) {

      isReadFilter = new Boolean(false);

    }

    ((UZ01TableModel) messagesTable.getModel()).setIsReadFilter(isReadFilter);

  }

  /**
   * Sets the starting view: message pane hidden until a row is selected, reply widgets off the
   * panel, and the first load started with the unread filter.
   */
  private void postInitComponents() {

    messageLabel.setVisible(false);
    messageScrollPane.setVisible(false);

    setMessagesTableModelFilter();
    messagesTable.getQueryModel().loadHits();

    formPanel.remove(replayLabel);
    formPanel.remove(replayScrollPane);

  }

  /**
   * True only when the selection index lies in 0..rowCount-1.
   */
  private boolean thereIsASelectedRow() {
    return messagesTable.getSelectedRow() >= 0 && messagesTable.getSelectedRow() < messagesTable.getRowCount();
  }

  /**
   * Field initializers, so both listeners exist before initComponents registers them.
   */
  private JdvQueryListener queryListener = new JdvQueryListener() {
    public void hitsLoaded(JdvQueryEvent evt) {
      hitsLoadedMessagesTable(evt);
    }
  };

  private ListSelectionListener messageSelectionListener = new ListSelectionListener() {
    public void valueChanged(ListSelectionEvent evt) {
      messageSelected(evt);
    }
  };

  /**
   * Fixed set of four window modes, compared by identity. The private constructor keeps it to
   * these constants, and each name serves as both status bar text and button action command, so
   * the names must stay distinct.
   */
  private static class State {

    private String name;

    private State(String name) {

      this.name = name;

    }

    public String toString() {

      return name;

    }

    public final static State BROWSE = new State("Böngész");
    public final static State REPLAY = new State("Választ ír");
    public final static State NEW = new State("Új üzenet");
    public final static State CLOSING = new State("Kilép");

  }

}

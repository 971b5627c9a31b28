/*
 * A Swing window for archiving log rows from one database into another. The user enters a date
 * interval, connection details for an active and an archive database, and a directory and file
 * name. Pressing start validates every field in order and stops at the first failure. It then
 * hands the validated objects to an Archiver running on its own thread, which exports the
 * interval's rows to the file, imports them into the archive database and purges them from the
 * active one. Each stage runs only if the previous stage handled every expected row. A shared
 * ProgressListener reports each stage's progress back into the history area and progress bar.
 */
package pelrerio.ta2.dba05;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Category;

/**
 * The main class for this module
 */
public class DBA05 extends KrtMenuModulFrame {
    private static final Category log = Category.getInstance(DBA05.class);
    /**
     * Created once in postInitComponents and refilled from the matching panel on every start, so
     * the same two instances are reused across runs and passed to each Archiver.
     */
    private Database activeDatabase;
    private Database archiveDatabase;
    /**
     * Both are rebuilt by the validation methods on each start attempt, and their current values
     * are what startArchive hands to the Archiver.
     */
    private Interval interval;
    private TransferFile transferFile;
    /**
     * Non-null while an archiving run is in progress; startArchive sets it and archiveFinisfed
     * clears it, so it doubles as the "busy" flag.
     */
    private Thread archiverThread;
    private JdvDatePanel fromDatePanel;
    private JdvDatePanel toDatePanel;
    private JdvButton clearButton;
    private JTextArea historyTextArea;
    private JdvPanel fromPanel;
    private JdvTextField fileNameTextField;
    private JdvLabel fromDateLabel;
    private JdvStatusBarPanel statusBarPanel;
    private JdvLabel toDateLabel;
    private JdvTextField dirPathTextField;
    private JdvButton startButton;
    private JScrollPane historyScrollPane;
    private DatabasePanel activeDatabasePanel;
    private JProgressBar progressBar;
    private JdvButtonKilep exitButton;
    private DatabasePanel archiveDatabasePanel;
    private JdvButtonHelp helpButton;
    private JdvLabel jdvLabel4;
    private JdvLabel jdvLabel3;
    private JPanel infoPanel;
    private JdvLabel jdvLabel2;
    private JdvLabel jdvLabel1;

    /**
     * postInitComponents must run before any start click, because fieldsAreValid writes into the
     * Database objects it creates. The progressListener field initializer has already run by the
     * time the constructor body executes.
     */
    public DBA05() {
        initComponents();
        postInitComponents();
    }

    /**
     * Builds the whole form on one absolute-layout panel. The history area and progress bar are
     * grouped in a grid-bag sub-panel, and the status bar is docked at the south edge.
     */
    private void initComponents() {
        fromPanel = new JdvPanel();
        fromDatePanel = new JdvDatePanel();
        toDatePanel = new JdvDatePanel();
        fromDateLabel = new JdvLabel();
        toDateLabel = new JdvLabel();
        dirPathTextField = new JdvTextField();
        fileNameTextField = new JdvTextField();
        clearButton = new JdvButton();
        startButton = new JdvButton();
        activeDatabasePanel = new DatabasePanel();
        archiveDatabasePanel = new DatabasePanel();
        jdvLabel1 = new JdvLabel();
        jdvLabel2 = new JdvLabel();
        jdvLabel3 = new JdvLabel();
        jdvLabel4 = new JdvLabel();
        helpButton = new JdvButtonHelp();
        exitButton = new JdvButtonKilep();
        infoPanel = new JPanel();
        historyScrollPane = new JScrollPane();
        historyTextArea = new JTextArea();
        progressBar = new JProgressBar();
        statusBarPanel = new JdvStatusBarPanel();

        setTitle("Naplózási adatok archiválása");
        setName("DBA05");
        fromPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        fromDatePanel.setDatum("");
        // In AbsoluteConstraints the arguments are x, y, width and height, and -1 for a size means
        // the component's preferred size is used.
        fromPanel.add(fromDatePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 40, -1, -1));

        toDatePanel.setDatum("");
        fromPanel.add(toDatePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, -1, -1));

        fromDateLabel.setText("Időszak-tól");
        fromPanel.add(fromDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 20, -1, -1));

        toDateLabel.setText("Időszak-ig");
        fromPanel.add(toDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 20, -1, -1));

        dirPathTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dirPathTextFieldActionPerformed(evt);
            }
        });

        fromPanel.add(dirPathTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 350, -1));
        fromPanel.add(fileNameTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 270, 390, -1));

        clearButton.setMnemonic('t');
        clearButton.setText("Mezők törlése");
        clearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        fromPanel.add(clearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 500, -1, -1));

        startButton.setMnemonic('i');
        startButton.setText("Indít");
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startButtonActionPerformed(evt);
            }
        });

        fromPanel.add(startButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 500, -1, -1));

        // Both connection panels start with every field empty, which the emptiness check in
        // isValidDatabase rejects until the user fills them.
        activeDatabasePanel.setHost("");
        activeDatabasePanel.setService("");
        activeDatabasePanel.setUser("");
        activeDatabasePanel.setPassword("");
        activeDatabasePanel.setPort("");
        fromPanel.add(activeDatabasePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 760, -1));

        archiveDatabasePanel.setHost("");
        archiveDatabasePanel.setService("");
        archiveDatabasePanel.setUser("");
        archiveDatabasePanel.setPassword("");
        archiveDatabasePanel.setPort("");
        fromPanel.add(archiveDatabasePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 760, -1));

        jdvLabel1.setText("Actív adatbázis");
        fromPanel.add(jdvLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, -1));

        jdvLabel2.setText("Archív adatbázis");
        fromPanel.add(jdvLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, -1, -1));

        jdvLabel3.setText("Állomány helye");
        fromPanel.add(jdvLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 250, -1, -1));

        jdvLabel4.setText("Állomány neve");
        fromPanel.add(jdvLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 250, -1, -1));

        fromPanel.add(helpButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 500, -1, -1));
        fromPanel.add(exitButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 500, -1, -1));

        infoPanel.setLayout(new GridBagLayout());
        infoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        historyScrollPane.setViewportView(historyTextArea);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the history area has a vertical weight, so it absorbs all extra height. The
        // progress bar row keeps its preferred height.
        gridBagConstraints.weighty = 0.8;
        infoPanel.add(historyScrollPane, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // With fill BOTH, the bar stretches to the column width, which the history area's weightx
        // of 1.0 makes the full panel width.
        infoPanel.add(progressBar, gridBagConstraints);
        fromPanel.add(infoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 310, 760, 180));
        getContentPane().add(fromPanel, BorderLayout.CENTER);
        statusBarPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        statusBarPanel.setBorder(new EtchedBorder());
        getContentPane().add(statusBarPanel, BorderLayout.SOUTH);
        // pack lays out the components, but setSize then overrides the packed size with a fixed
        // 800 by 600 window.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(new Dimension(800, 600));
        // Centres the window on screen; for example, on a 1920 by 1080 screen the origin becomes
        // ((1920-800)/2, (1080-600)/2) = (560, 240).
        setLocation((screenSize.width - 800) / 2, (screenSize.height - 600) / 2);
    }

    private void dirPathTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Archiving starts only when every field passes validation. Any exception while launching is
     * logged and reported with a generic error dialog instead of propagating out of the event
     * handler.
     */
    private void startButtonActionPerformed(ActionEvent evt) {
        if (fieldsAreValid()) {
            try {
                startArchive();
            } catch (Exception ex) {
                log.error("Unexpected exception", ex);
                JdvMessage.errorMsg(this, "Hiba történt");
            }
        }
    }

    private void clearButtonActionPerformed(ActionEvent evt) {
        clear();
    }

    /**
     * Resets every input and the output area. It does not touch the validated interval,
     * transferFile or Database objects, which are rebuilt on the next start anyway.
     */
    private void clear() {
        fromDatePanel.clear();
        toDatePanel.clear();
        activeDatabasePanel.clear();
        archiveDatabasePanel.clear();
        dirPathTextField.setText(null);
        fileNameTextField.setText(null);
        historyTextArea.setText(null);
        progressBar.setValue(0);
    }

    /**
     * Copies the validated state into a fresh Archiver and starts it on a new thread.
     */
    private void startArchive() {
        // A second start while a run is active is only logged. The disabled start button normally
        // prevents reaching this branch.
        if (archiverThread == null) {
            // These buttons stay disabled until archiveFinisfed, so fields cannot be cleared and
            // the window cannot be closed through the exit button mid-run.
            clearButton.setEnabled(false);
            startButton.setEnabled(false);
            exitButton.setEnabled(false);
            Archiver archiver = new Archiver();
            archiver.setActiveDatabase(activeDatabase);
            archiver.setArchiveDatabase(archiveDatabase);
            archiver.setInterval(interval);
            archiver.setTransferFile(transferFile);
            archiver.setProgressListener(progressListener);
            // The work runs off the event thread, so the window stays responsive; the progress
            // bar and the history area are therefore updated through SwingUtilities.invokeLater.
            archiverThread = new Thread(archiver);
            archiverThread.start();
        } else {
            log.debug("Archiver already working.");
        }
    }

    /**
     * Called from the Archiver's finally block, so the buttons come back and a new run is allowed
     * whether the run succeeded, found no rows or failed.
     */
    private void archiveFinisfed() {
        archiverThread = null;
        clearButton.setEnabled(true);
        startButton.setEnabled(true);
        exitButton.setEnabled(true);
    }

    /**
     * Returns true only when all five connection fields are non-empty and db.validate() succeeds.
     * Each failure shows a single dialog naming the database through refName.
     */
    private boolean isValidDatabase(Database db, String refName) {
        boolean valid = false;
        // The password is checked with length alone, not trimmed, so a whitespace-only value
        // passes this check and is left to validate().
        if ((db.getHost().length() == 0) || db.getPassword().length() == 0 || (db.getPort().length() == 0) || (db.getService().length() == 0) || (db.getUser().length() == 0)) {
            JdvMessage.errorMsg(this, "Az " + refName + " adatbázis valamennyi adatát meg kell adni!");
        } else {
            try {
                db.validate();
                valid = true;
            } catch (Database.ValidationException ex) {
                // The ValidationException subtype picks the message: unreachable host, port or
                // service; bad credentials; missing log table; or a fallback for any other
                // validation failure.
                if (ex instanceof Database.ConnectFailedException) {
                    JdvMessage.errorMsg(this, "Rosszul megadott gép, port vagy szerviznév miatt nem lehet kapcsolódni az " + refName + " adatbázishoz!");
                } else if (ex instanceof Database.LoginFailedException) {
                    JdvMessage.errorMsg(this, "A megadott felhasználó vagy jelszó érvénytelen az " + refName + " adatbázisban!");
                } else if (ex instanceof Database.TargetTableNotFoundException) {
                    JdvMessage.errorMsg(this, "Nincs napló tábla az " + refName + " adatbázisban!");
                } else {
                    JdvMessage.errorMsg(this, "Ismeretlen hiba miatt nem lehet kapcsolódni az " + refName + " adatbázishoz!");
                }
            } catch (Exception ex) {
                // Any other exception from validate() is shown as its raw toString text, and valid
                // stays false.
                JdvMessage.errorMsg(this, ex.toString());
            }
        }
        
        return valid;
    }

    /**
     * Requires a non-blank directory and file name, then builds a new TransferFile and lets its
     * validate() decide. Its ValidationException message is shown to the user as is.
     */
    private boolean isValidTransferFile() {
        if (dirPathTextField.getText().trim().length() == 0) {
            JdvMessage.errorMsg(this, "Az állomány helyét meg kell adni");
            return false;
        } else if (fileNameTextField.getText().trim().length() == 0) {
            JdvMessage.errorMsg(this, "Az állomány nevét meg kell adni");
            return false;
        } else {
            // Blankness is tested on the trimmed text, but the untrimmed text is what TransferFile
            // receives.
            transferFile = new TransferFile(dirPathTextField.getText(), fileNameTextField.getText());
            try {
                transferFile.validate();
                return true;
            } catch (TransferFile.ValidationException ex) {
                JdvMessage.errorMsg(this, ex.getMessage());
                return false;
            }
        }
    }

    /**
     * Checks the fields in a fixed order: start date, end date, interval, active database, archive
     * database, transfer file. It returns at the first failure, so at most one error dialog
     * appears. The interval, Database and transferFile fields are updated as a side effect even
     * when a later check fails.
     */
    private boolean fieldsAreValid() {
        JdvDate fromDate = null;
        JdvDate toDate = null;

        try {
            if (fromDatePanel.isEmpty()) {
                JdvMessage.errorMsg(this, "A kezdő dátumot meg kell adni!");
                return false;
            }

            fromDate = fromDatePanel.getDate();
        } catch (JdvDateConvException ex) {
            JdvMessage.errorMsg(this, "Hibás kezdő dátum");
            return false;
        }

        try {
            if (toDatePanel.isEmpty()) {
                JdvMessage.errorMsg(this, "A záró dátumot meg kell adni!");
                return false;
            }

            toDate = toDatePanel.getDate();
        } catch (JdvDateConvException ex) {
            JdvMessage.errorMsg(this, "Hibás záró dátum");
            return false;
        }

        try {
            // The Interval constructor rejects the pair with IntervalException, reported as the
            // end date preceding the start date. Equal dates are left to Interval to decide.
            interval = new Interval(fromDate, toDate);
        } catch (Interval.IntervalException ex) {
            JdvMessage.errorMsg(this, "A záró dátum megelőzi a kezdő dátumot!");
            return false;
        }

        /*  ACTIVE DATABASE  */
        activeDatabase.setHost(activeDatabasePanel.getHost());
        // The panel values overwrite the fields of the long-lived Database instance on every
        // attempt, so a failed check leaves it holding the rejected values until the next start.
        activeDatabase.setPort(activeDatabasePanel.getPort());
        activeDatabase.setService(activeDatabasePanel.getService());
        activeDatabase.setUser(activeDatabasePanel.getUser());
        activeDatabase.setPassword(activeDatabasePanel.getPassword());
        /*  IS VALID ?  */
        if (!isValidDatabase(activeDatabase, "aktív")) return false;
         
        /*  ARCHIVE DATABASE  */
        archiveDatabase.setHost(archiveDatabasePanel.getHost());
        archiveDatabase.setPort(archiveDatabasePanel.getPort());
        archiveDatabase.setService(archiveDatabasePanel.getService());
        archiveDatabase.setUser(archiveDatabasePanel.getUser());
        archiveDatabase.setPassword(archiveDatabasePanel.getPassword());
        /*  IS VALID ?  */
        if (!isValidDatabase(archiveDatabase, "archív")) return false;
            
        /*  TRANSFER FILE  */
        if (!isValidTransferFile()) return false;
        
        return true;
    }

    /**
     * Creates the two Database holders that fieldsAreValid fills. These are the only instances the
     * window ever uses.
     */
    private void postInitComponents() {
        activeDatabase = new Database();
        archiveDatabase = new Database();
    }

    /**
     * Runs export, import and purge one after the other on a separate thread.
     */
    public class Archiver implements Runnable {
        /**
         * Set by startArchive through the setters before the thread is started, and only read by
         * run afterwards.
         */
        private Database activeDatabase;
        private File transferFile;
        private Interval interval;
        private Database archiveDatabase;
        private ProgressListener progressListener;

        /**
         * Runs the three stages sequentially on the current thread by calling each tool's run
         * directly. Each later stage is gated on the previous one having processed exactly the
         * expected row count.
         */
        public void run() {
            // Empties the history before a new run, so it only ever shows the stages of the latest
            // run.
            historyTextArea.setText(null);
            try {
                Exporter exporter = new Exporter(activeDatabase, transferFile, interval);
                exporter.addProgressListener(progressListener);
                // Synchronous call: getMaxRows and getProcessedRows are read only after the export
                // has finished.
                exporter.run();
                // expected is the number of rows the exporter found for the interval; zero means
                // there is nothing to archive and no import or purge happens.
                int expected = exporter.getMaxRows();
                int processed = exporter.getProcessedRows();
                /*  IF THERE ARE ANY ROWS TO PROCESS  */
                if (expected > 0) {
                    // A partial export stops the chain here, with no import and no purge. Only the
                    // listener's finished output shows the shortfall.
                    if (processed == expected) {
                        Importer importer = new Importer(archiveDatabase, transferFile);
                        importer.addProgressListener(progressListener);
                        // Gives the importer the export's row count so its started event sets the
                        // progress bar maximum to the same total.
                        importer.setMaxRows(expected);
                        importer.run();
                        // Rows rejected by a unique constraint are reported separately in the
                        // history, because those rows already existed in the archive and were left
                        // unchanged.
                        final int conflictingRows = importer.getNumberOfUniqueConstraintViolations();
                        if (conflictingRows > 0) {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    historyTextArea.append("\t" + conflictingRows + " napló bejegyzés már létezett az archive adatbázisban. Ezek a bejegyzések megmaradtak eredeti állapotukban.\n");
                                }
                            });
                        }
                        // The purge runs only when the import processed every exported row. For
                        // example, with 500 exported rows an import result of 500 purges, but 480
                        // leaves all rows in the active database.
                        if (importer.getProcessedRows() == expected) {
                            Purger purger = new Purger(activeDatabase, interval);
                            purger.addProgressListener(progressListener);
                            purger.setMaxRows(expected);
                            purger.run();
                        }
                    }
                    /*  NO ROWS TO PROCESS  */
                } else {
                    // The dialog is parented to the last activated window rather than this frame.
                    JdvMessage.infoMsg(
                        WindowActivationTracer.getInstance().getLastActivatedWindow(),
                        "Nincs arhiválandó adat"
                    );
                }
            } catch (Exception ex) {
                // Any exception from the tools is logged and shown as a generic error; the finally
                // block still restores the buttons.
                log.error("Unexpected exception", ex);
                JdvMessage.infoMsg(
                    WindowActivationTracer.getInstance().getLastActivatedWindow(),
                    "Hiba történt"
                );
            } finally {
                // Clears archiverThread and re-enables the buttons on every exit path of run.
                archiveFinisfed();
            }
        }

        /**
         * The accessors are plain field reads and writes. startArchive uses only the setters.
         */
        public Database getActiveDatabase() {
            return activeDatabase;
        }

        public void setActiveDatabase(Database activeDatabase) {
            this.activeDatabase = activeDatabase;
        }

        public File getTransferFile() {
            return transferFile;
        }

        public void setTransferFile(File transferFile) {
            this.transferFile = transferFile;
        }

        public Interval getInterval() {
            return interval;
        }

        public void setInterval(Interval interval) {
            this.interval = interval;
        }

        public Database getArchiveDatabase() {
            return archiveDatabase;
        }

        public void setArchiveDatabase(Database archiveDatabase) {
            this.archiveDatabase = archiveDatabase;
        }

        public ProgressListener getProgressListener() {
            return progressListener;
        }

        public void setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }
    }

    /**
     * Shared by all three tools. Each tool's data is read into final locals on the calling thread,
     * and only the Swing updates are posted to the event thread.
     */
    private ProgressListener progressListener = new ProgressListener() {
        public void started(ProgressEvent event) {
            // The event source is cast to Tool, so any progress source that is not a Tool would
            // make this listener throw ClassCastException.
            Tool tool = (Tool) event.getSource();
            final String name = tool.getName();
            final int maxRows = tool.getMaxRows();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    historyTextArea.append(name + " indul.\n");
                    // Each stage restarts the bar at zero with its own maximum, so the bar shows
                    // one stage at a time rather than the whole run.
                    progressBar.setValue(0);
                    progressBar.setMaximum(maxRows);
                }
            });
        }

        public void finished(ProgressEvent event) {
            Tool tool = (Tool) event.getSource();
            // Appends the stage's processed row count in every case. An exception carried by the
            // event is appended as text instead of filling the bar, leaving it at the last
            // milestone value.
            final int processedRows = tool.getProcessedRows();
            final Exception exception = event.getException();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    historyTextArea.append("\tFeldolgozott napló sorok száma: " + processedRows + "\n");
                    // On success the bar jumps to its maximum even if the last milestone was below
                    // it.
                    if (exception == null) {
                        progressBar.setValue(progressBar.getMaximum());
                    } else {
                        historyTextArea.append("\tHiba: " + exception.toString() + "\n");
                    }
                }
            });
        }

        public void milestoneReached(ProgressEvent event) {
            // The event carries an absolute row count, not an increment, so it is set directly as
            // the bar value; for example, a milestone of 250 with maximum 500 shows the bar half
            // full.
            final int rows = event.getNumberOfRows();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progressBar.setValue(rows);
                }
            });
        }
    };
}

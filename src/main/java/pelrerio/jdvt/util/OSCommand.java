/*
 * Runs one operating-system command on its own thread, either directly or by writing it into a
 * temporary .bat file and running that file. The file goes in the directory JdvClientSystem maps
 * to "temp". run waits for the process and stores its exit value or the exception. It then
 * notifies the registered OSCommandListener objects before destroying the process and deleting the
 * batch file. Commands containing WinAPIShellExecute.exe go to a second OSCommand that shares the
 * listener list and sends the notification instead.
 */
package pelrerio.jdvt.util;

import pelrerio.krt.util.client.JdvClientSystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.swing.event.EventListenerList;

import org.apache.log4j.Category;

public class OSCommand extends Thread {
    private final Category log = Category.getInstance(OSCommand.class);

    private String command;
    private Exception exception;
    private int exitValue;
    protected EventListenerList listenerList = new EventListenerList();
    private boolean createBatchFile = true;

    /**
     * When true, a WinAPIShellExecute.exe command is handed to a second OSCommand, which is
     * created with false so it runs the command itself.
     */
    private boolean kelleujszal = true;

    public OSCommand() {
        this.setPriority(Thread.NORM_PRIORITY);
    }

    public OSCommand(String command, boolean kelle, boolean create) {
        this();

        kelleujszal = kelle;

        this.createBatchFile = create;
        setCommand(command);
    }

    public OSCommand(String command) {
        this();

        this.setCommand(command);
    }

    public void run() {

        exception = null;
        Process p = null;
        File batchFile = null;
        boolean delegated = false;

        try {

            // WinAPIShellExecute commands are run once more in a separate thread
            if (command != null && command.contains("WinAPIShellExecute.exe") && kelleujszal) {
                // False keeps the copy from delegating again, and the shared listenerList lets
                // listeners registered here be notified by it; the event source is then the copy,
                // so exit value and exception must be read from that source.
                OSCommand again = new OSCommand(command, false, createBatchFile);
                again.listenerList = listenerList;
                delegated = true;
                again.start();
                return;
            }

            if (createBatchFile) {
                batchFile = createBatchFile(command);
                p = Runtime.getRuntime().exec(batchFile.getAbsolutePath());
                p.waitFor();
                // Only written after a successful wait, so it keeps its previous value, 0 at
                // first, when an exception is recorded.
                exitValue = p.exitValue();
            } else {
                p = Runtime.getRuntime().exec(command);
                p.waitFor();
                exitValue = p.exitValue();
            }

        } catch (Exception e) {

            this.exception = e;
            log.error("OS Command execution error", e);

        } finally {
            // Listeners run before the process is destroyed and the batch file deleted.
            if (!delegated) {
                fireOSCommandExecuted();
            }

            if (p != null) {
                p.destroy();
            }

            if (batchFile != null) {
                batchFile.delete();
            }
        }


    }

    public Exception getException() {
        return exception;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public int getExitValue() {
        return exitValue;
    }

    public void addOSCommandListener(OSCommandListener l) {

        listenerList.add(OSCommandListener.class, l);
    }

    public void removeOSCommandListener(OSCommandListener l) {

        listenerList.remove(OSCommandListener.class, l);
    }

    protected void fireOSCommandExecuted() {

        Object[] listeners = listenerList.getListenerList();
        OSCommandEvent osCommandEvent = null;
        // EventListenerList stores class and listener pairs, so stepping back by two visits the
        // most recently added listener first; one event is created lazily and shared.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == OSCommandListener.class) {
                if (osCommandEvent == null) {
                    osCommandEvent = new OSCommandEvent(this);
                }
                ((OSCommandListener) listeners[i + 1]).osCommandExecuted(osCommandEvent);
            }
        }
    }

    private static File createBatchFile(String command) throws FileNotFoundException {
        File tempDir = JdvClientSystem.getDirectoryMappings().getFile("temp");
        // Named from the current time in milliseconds; the file holds the command as its only
        // line.
        File batFile = new File(tempDir, "tmp" + System.currentTimeMillis() + ".bat");
        PrintWriter pw = new PrintWriter(new FileOutputStream(batFile));
        pw.println(command);

        pw.flush();
        pw.close();
        return batFile;
    }

    public boolean isCreateBatchFile() {
        return createBatchFile;
    }

    public void setCreateBatchFile(boolean createBatchFile) {
        this.createBatchFile = createBatchFile;
    }

}

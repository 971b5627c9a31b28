/*
 * A File naming an output target, whose validate method checks the target before it is written and
 * asks the user through yes/no dialogs when needed. validate calls assureFileWritable. For an
 * existing path, that method requires a writable regular file and confirmation to overwrite it.
 * Otherwise it passes to assureDirExists, which accepts an existing directory or, after
 * confirmation, creates it with mkdirs. Every refusal or failure is reported as a
 * ValidationException whose message includes the absolute path.
 */
package pelrerio.ta2.dba05;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.client.WindowActivationTracer;

import java.io.File;

import org.apache.log4j.Category;

public class TransferFile extends File {

    private static Category log = Category.getInstance(TransferFile.class);

    public TransferFile(String dir, String file) {
        super(dir, file);
    }

    private void assureDirExists() throws ValidationException {
        File dir = this.getParentFile();
        // An existing non-directory at the parent path is rejected without any dialog, so the user
        // is asked only when the parent path is actually absent.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return;
            }
            String msg = dir.getAbsolutePath() + " létezik, de nem könyvtár!";
            throw new ValidationException(msg);
        }
        String msg = dir.getAbsolutePath() + " könyvtár nem létezik.\n Létrehozhatom?";
        // The dialog is parented on the last activated window. Only a true answer leads to mkdirs,
        // and any other answer throws.
        if (JdvMessage.noYes(WindowActivationTracer.getInstance().getLastActivatedWindow(), msg)) {
            // mkdirs returns false when the directories could not all be created, and this is
            // turned into a ValidationException.
            if (!dir.mkdirs()) {
                throw new ValidationException("Nem sikerült létrehozni a " + dir.getAbsolutePath() + " könyvtárat.");
            }
        } else {
            throw new ValidationException(dir.getAbsolutePath() + " könyvtár nem létezik.");
        }
    }

    private void assureFileWritable() throws ValidationException {
        // The type and writability checks run before the overwrite question, so the user is only
        // asked about a file that could actually be written.
        if (exists()) {
            if (!isFile()) {
                String msg = getAbsolutePath() + " létezik, de nem fájl!";
                throw new ValidationException(msg);
            }
            if (!canWrite()) {
                String msg = getAbsolutePath() + " létezik, de nem írható!";
                throw new ValidationException(msg);
            }
            String msg = getAbsolutePath() + " már létezik.\n Felülírhatom?";
            if (JdvMessage.noYes(WindowActivationTracer.getInstance().getLastActivatedWindow(), msg)) {
                return;
            }
            throw new ValidationException(getAbsolutePath() + " már létezik.");
        }
        // The directory check runs only when the file does not exist yet, since an existing file
        // already implies that its parent exists.
        assureDirExists();
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing TransferFile.
     */
    public class ValidationException extends java.lang.Exception {

        public ValidationException(String message) {
            super(message);
        }
    }

    public void validate() throws ValidationException {
        assureFileWritable();
    }
}

package pelrerio.jdvt.gui;

import pelrerio.krt.kodtar.client.KrtMessageManager;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.log4j.Category;

/**
 * Uzenetablakok: hiba, informacio, kerdesek es a folyamatban levo
 * muveletet jelzo, nem modalis uzenet.
 * A szammal megadott uzenetek szoveget a KrtMessageManager adja az
 * uzenetkod alapjan.
 */
public class JdvMessage {
    private static final Category log = Category.getInstance(JdvMessage.class);

    private static final String HIBA_CIM = "Hiba";
    private static final String INFO_CIM = "Információ";
    private static final String KERDES_CIM = "Kérdés";

    private static final String JAVITAS = "Javítás";
    private static final String JOVAHAGYAS = "Jóváhagyás";
    private static final String PDF = "PDF";
    private static final String WORD = "WORD";

    /**
     * A showMessage() altal megjelenitett uzenet, amit a clearMessage() tuntet el.
     */
    private static volatile JdvShowMessageDialog messageDialog = null;

    private JdvMessage() {
    }

    /**
     * Hibauzenet.
     */
    public static void errorMsg(Component parent, String msg) {
        log.debug("errorMsg: " + msg);
        JOptionPane.showMessageDialog(parent, msg, HIBA_CIM,
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Hibauzenet az uzenetkod alapjan.
     */
    public static void errorMsg(Component parent, int msgKod) {
        errorMsg(parent, getMessage(msgKod));
    }

    /**
     * Hibauzenet az uzenetkod alapjan, a szoveg utan a megadott kiegeszitessel.
     */
    public static void errorMsg(Component parent, int msgKod, String kiegeszites) {
        errorMsg(parent, osszefuz(getMessage(msgKod), kiegeszites));
    }

    /**
     * Hibauzenet az uzenetkod alapjan, a szoveg elott a megadott elotaggal
     * (pl. a mezo nevevel).
     */
    public static void errorMsg(Component parent, String elotag, int msgKod) {
        errorMsg(parent, osszefuz(elotag, getMessage(msgKod)));
    }

    /**
     * Hibauzenet az uzenetkod alapjan, a parameter (mezonev, azonosito,
     * fajlnev) a szoveg elott all, kettosponttal elvalasztva.
     */
    public static void errorMsg2(Component parent, int msgKod, String parameter) {
        // The parameter is concatenated as is, so null shows as "null: ".
        errorMsg(parent, parameter + ": " + getMessage(msgKod));
    }

    /**
     * Informacios uzenet.
     */
    public static void infoMsg(Component parent, String msg) {
        log.debug("infoMsg: " + msg);
        JOptionPane.showMessageDialog(parent, msg, INFO_CIM,
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Informacios uzenet az uzenetkod alapjan.
     */
    public static void infoMsg(Component parent, int msgKod) {
        infoMsg(parent, getMessage(msgKod));
    }

    /**
     * Igen/nem kerdes, az Igen az alapertelmezett valasz.
     *
     * @return true, ha a valasz Igen
     */
    public static boolean yesNo(Component parent, String msg) {
        return ask(parent, msg, Boolean.TRUE);
    }

    /**
     * Igen/nem kerdes, a Nem az alapertelmezett valasz.
     *
     * @return true, ha a valasz Igen
     */
    public static boolean noYes(Component parent, String msg) {
        return ask(parent, msg, Boolean.FALSE);
    }

    /**
     * Javitas vagy jovahagyas valasztasa, a Javitas az alapertelmezett.
     *
     * @return true, ha a felhasznalo jovahagyta az erteket
     */
    public static boolean javitas_Jovahagyva(Component parent, String msg) {
        Object[] options = {JAVITAS, JOVAHAGYAS};
        int valasz = JOptionPane.showOptionDialog(parent, msg, KERDES_CIM,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        // showOptionDialog returns the chosen option's index. Closing the window gives
        // CLOSED_OPTION, which counts as not approved.
        return valasz == 1;
    }

    /**
     * Az eloallo dokumentum tipusanak valasztasa.
     *
     * @return true PDF, false WORD (vagy bezart ablak) eseten
     */
    public static boolean PDF_vagy_WORD(Component parent, String msg) {
        Object[] options = {PDF, WORD};
        int valasz = JOptionPane.showOptionDialog(parent, msg, KERDES_CIM,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, options[0]);
        return valasz == 0;
    }

    /**
     * Nem modalis uzenet megjelenitese (pl. "folyamatban van"), amit a
     * clearMessage() tuntet el. Az elozo ilyen uzenet eltunik.
     */
    public static void showMessage(Component parent, String msg) {
        showMessage(parent, msg, true);
    }

    /**
     * Mint a showMessage(), de az uzenet ablaka nem zarhato be, csak a
     * clearMessage() tunteti el.
     */
    public static void showMessageNoClosable(Component parent, String msg) {
        showMessage(parent, msg, false);
    }

    /**
     * A showMessage() altal megjelenitett uzenet eltuntetese. Ha nincs
     * ilyen, nem csinal semmit.
     */
    public static void clearMessage() {
        // The field is read and cleared first, so a repeated or nested call never disposes the
        // same dialog twice.
        JdvShowMessageDialog dialog = messageDialog;
        messageDialog = null;
        if (dialog != null) {
            dialog.setVisible(false);
            dialog.dispose();
        }
    }

    private static void showMessage(Component parent, String msg, boolean closable) {
        // At most one such message exists; a new one replaces the previous one.
        clearMessage();
        Window window = getWindow(parent);
        JdvShowMessageDialog dialog;
        // Dialog is checked before Frame, so the message gets the right owner type. Without a
        // window it has no owner.
        if (window instanceof Dialog) {
            dialog = new JdvShowMessageDialog((Dialog) window, false);
        } else if (window instanceof Frame) {
            dialog = new JdvShowMessageDialog((Frame) window, false);
        } else {
            dialog = new JdvShowMessageDialog((Frame) null, false);
        }
        dialog.setMessage(msg);
        if (!closable) {
            // With its listeners removed and close set to do nothing, clicking the window's close
            // button has no effect.
            WindowListener[] listeners = dialog.getWindowListeners();
            for (int i = 0; i < listeners.length; i++) {
                dialog.removeWindowListener(listeners[i]);
            }
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        }
        // Stored before showing. The dialog is non-modal, so setVisible() returns at once.
        messageDialog = dialog;
        dialog.setVisible(true);
        // A hivo gyakran az esemenykezelo szalon folytatja a hosszu muveletet,
        // ezert az uzenet azonnal kirajzolasra kerul.
        JComponent content = (JComponent) dialog.getContentPane();
        content.paintImmediately(0, 0, content.getWidth(), content.getHeight());
    }

    private static boolean ask(Component parent, String msg, Boolean initialValue) {
        Window window = getWindow(parent);
        JdvAskDialog dialog;
        if (window instanceof Dialog) {
            dialog = new JdvAskDialog((Dialog) window, msg, initialValue);
        } else if (window instanceof Frame) {
            dialog = new JdvAskDialog((Frame) window, msg, initialValue);
        } else {
            dialog = new JdvAskDialog((Frame) null, msg, initialValue);
        }
        dialog.setVisible(true);
        // Anything other than Boolean.TRUE, including null, counts as No.
        return Boolean.TRUE.equals(dialog.getValue());
    }

    /**
     * A komponenst tartalmazo ablak, vagy null.
     */
    private static Window getWindow(Component c) {
        if (c == null) {
            return null;
        }
        if (c instanceof Window) {
            return (Window) c;
        }
        // A component that is not yet in a window gives null, and the message then has no owner.
        return SwingUtilities.getWindowAncestor(c);
    }

    /**
     * Az uzenet szovege az uzenetkod alapjan; ha nincs ilyen uzenet, maga
     * a kod.
     */
    private static String getMessage(int msgKod) {
        // The code is looked up in its decimal string form.
        return KrtMessageManager.getMessage(String.valueOf(msgKod), null);
    }

    /**
     * Ket szoveg osszefuzese; szokoz kerul kozejuk, ha egyik oldalon sincs
     * elvalaszto.
     */
    private static String osszefuz(String elso, String masodik) {
        if (elso == null || elso.length() == 0) {
            return masodik;
        }
        if (masodik == null || masodik.length() == 0) {
            return elso;
        }
        // Example: "Név" and "kötelező" become "Név kötelező", while "Név: " and "kötelező" are
        // joined without an extra space.
        if (Character.isWhitespace(elso.charAt(elso.length() - 1))
                || Character.isWhitespace(masodik.charAt(0))) {
            return elso + masodik;
        }
        return elso + " " + masodik;
    }
}

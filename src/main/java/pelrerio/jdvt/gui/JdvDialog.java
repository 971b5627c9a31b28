package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.CompositeSQLFilter;
import pelrerio.jdvt.util.JdvSQLFilter;
import pelrerio.jdvt.util.client.WindowActivationTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.apache.log4j.Category;

/**
 * JDialog alapu ablak, szerkesztheto mezokkel es operacio kezelessel.
 * Parameter nelkuli konstruktor eseten modalis, szulo nelkuli dialog jon
 * letre.
 */
public class JdvDialog extends JDialog
        implements ContainerListener, JdvSQLFilter {
    private static final Category log = Category.getInstance(JdvFrame.class);

    public static final int OPERATION_VIEW = 0;
    public static final int OPERATION_NEW = 1;
    public static final int OPERATION_MODIFY = 2;
    public static final int OPERATION_DELETE = 3;

    private String[] operationLabels = {"Megtekintés", "Felvitel"
            , "Módosítás",
            "Törlés"};

    /**
     * Az ablak aktualis operacioja
     */
    private int operation = OPERATION_VIEW;

    /**
     * az allapotsor panelje, beallitasa a componentAdded()-ban tortenik.
     */
    private JdvStatusBarPanel sBPanel;

    /**
     * az ablak bezarasanak esemenye.
     */
    private WindowEvent closeEvent;

    /**
     * a tartalompanel kezdo merete
     */
    private Dimension initSize = new Dimension(800, 600);

    /**
     * a szulo frame, amelybol meghivodott
     */
    private Object parentFrame;

    /**
     * Megjelenjen-e az operacio neve az allapotsorban
     */
    private boolean operationLabelVisibled = true;

    /**
     * Szerkesztheto kontrolok vectora.
     *
     * @see JdvDialog#enableAllFields(boolean)
     */
    private Vector editableFields = new Vector();

    /**
     * A kontrol mezok a nevuk szerint.
     */
    private HashMap fieldMap = new HashMap();

    /**
     * utoljara bezart ablak. alapertelmezese maga az ablak.
     */
    private Window lastClosedFrame = null;

    private boolean kilepesFolyamatban = false;
    private boolean visszaFolyamatban = false;

    private String buildVer = "1.0";

    public JdvDialog() {
        // A null parent with modal true gives a modal dialog with no owner; the cast picks the
        // Frame constructor.
        this((Frame) null, true);
    }

    public JdvDialog(Frame parent, boolean modal) {
        super(parent, modal);
        // The content pane must be set before initComponents, because pack() sizes the dialog from
        // its preferred size (800x600) and the container listener is attached to this pane.
        setContentPane(new MyContentPane());
        initComponents();
        // A single closing event is built once and reused by close(), so closing from code follows
        // the same path as the window close button.
        closeEvent = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
        lastClosedFrame = this;
    }

    public JdvDialog(Dialog parent, boolean modal) {
        super(parent, modal);
        setContentPane(new MyContentPane());
        initComponents();
        closeEvent = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
        lastClosedFrame = this;
    }

    /**
     * A konstruktorok altal hivott inicializalas: meret, pozicio, betutipus
     * es az esemenykezelok beallitasa.
     */
    private void initComponents() {
        // pack() runs before kozepre() so centering uses the packed size instead of zero.
        pack();
        kozepre();

        setResizable(false);
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        // A bezarast a closeFrameAccepting() donti el, ezert az ablakrendszer
        // maga nem rejti el az ablakot.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // The tracer listener is added first, so the last activated window is known when Alt+F1
        // asks for it.
        addWindowListener(WindowActivationTracer.getInstance()
                .getWindowListener());
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // Closing only disposes when closeFrameAccepting() allows it.
                close(evt);
            }
        });

        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {

                // A disabled dialog ignores Escape and Alt+F1, so a dialog disabled under a child
                // does not close itself.
                if (isEnabled()) {
                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_ESCAPE:
                            close();
                            // The key code is cleared so later listeners do not act on the same
                            // Escape press.
                            e.setKeyCode(0);
                        break;
                        case KeyEvent.VK_F1:
                            if (e.isAltDown()) {
                                Window w =
                                        WindowActivationTracer.getInstance()
                                        .getLastActivatedWindow();
                                // The class shown is the last activated window's, but the build
                                // version is this dialog's field.
                                JdvMessage.infoMsg(w,
                                        "Modul: " + w.getClass().getName() +
                                        "\n" + "Build version: " +
                                        buildVer);
                            }
                        break;

                    }
                }
            }
        });
        // From here on, every component added directly to the content pane updates sBPanel or
        // fieldMap; components added before this line are not seen.
        getContentPane().addContainerListener(this);
    }

    /**
     * az ablak bezarasa a bezarasi esemeny kivaltasaval. A fuggvenyt a
     * nyito formbol is le lehet hivni.
     */
    public void close() {
        // The event goes through processWindowEvent, so every window listener gets it, including
        // the one that calls closeFrameAccepting().
        processWindowEvent(closeEvent);
    }

    /**
     * Ablak bezarasanak esemenykezeloje.
     */
    private void close(WindowEvent evt) {
        if (closeFrameAccepting())
            dispose();
    }

    /**
     * Bezárja a Dialogot.
     */
    public void closeDialog()
    {
        this.close();
    }

    /**
     * A szulo frame beallitasa.
     */
    public void setParentFrame(Object parentFrame) {
        this.parentFrame = parentFrame;
    }

    /**
     * A szulo frame lekerdezese.
     */
    public Object getParentFrame() {
        return parentFrame;
    }

    /**
     * Gyermek ablak letrehozasa a szulo beallitasaval.
     *
     * @param className JdvDialog orokloanek a neve
     * @param modal igen/nem
     */
    public JdvDialog createChildDialog(String className, boolean modal) {
        return createChildDialog(className, modal, true);
    }

    /**
     * Gyermek ablak letrehozasa a szulo beallitasaval.
     *
     * @param className JdvDialog orokloanek a neve
     * @param modal igen/nem
     * @param visibleParent lathato marad a szulo ablak igen/nem
     */
    public JdvDialog createChildDialog(String className, boolean modal,
                                       boolean visibleParent) {
        JdvDialog returnValue = null;
        try {
            // className must name a JdvDialog subclass; any other class makes the cast fail, and
            // the catch below returns null.
            Class clazz = Class.forName(className);

            Class[] paramTypes = {Dialog.class, boolean.class
            };

            try {
                // The (Dialog, boolean) constructor is tried first, so the child gets this dialog
                // as its owner.
                Constructor constructor = clazz.getConstructor(paramTypes);
                Object[] args = {this, new Boolean(modal)
                };
                log.debug(
                        "Instantiate active modul newInstance(Object[]) method");
                returnValue = (JdvDialog) constructor.newInstance(args);
            } catch (NoSuchMethodException ex) {
                log.debug(
                        "Instantiate active modul newInstance() method");
                // Fallback for classes without that constructor: the no-argument constructor is
                // used and modality is set afterwards, and the child has no owner.
                returnValue = (JdvDialog) clazz.newInstance();
                returnValue.setModal(modal);
            }
            // setParentFrame(this) means getParentFrame(String) reaches this dialog when it walks
            // up from the child.
            returnValue.setParentFrame(this);
            // This adapter is attached to the child, so the child's closing events can reach this
            // dialog.
            returnValue.addWindowListener(new JdvClosingWindowAdapter(this));

            // Only the parent is hidden here; the child is returned still hidden, and the caller
            // must show it.
            if (!visibleParent)
                setVisible(false);

            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the parent is made visible again, so it is not left hidden with no child.
            setVisible(true);
            return null;
        }
    }

    /**
     * operacio lekerdezese: 0. megjelenites, 1. uj, 2. modositas, 3. torles.
     * Alapertelmezese 0.
     *
     * @return aktualis operacio
     */
    public int getOperation() {
        return operation;
    }

    /**
     * Operacio beallitasa: 0. megjelenites, 1. uj, 2. modositas, 3. torles.
     * A 0..100 tartomanyon kivuli ertekeket a setUserdefinedOperation()
     * kapja meg.
     */
    public void setOperation(int operation) {
        this.operation = operation;
        // Values outside 0..100 go only to setUserdefinedOperation and return early, so fields are
        // neither disabled nor filled. The new value is stored before this check.
        if (operation > 100 || operation < 0) {
            setUserdefinedOperation(operation);
            return;
        } else {
            // Only 0..3 have a label; a value from 4 to 100 leaves the status bar as it is.
            if (operationLabelVisibled && sBPanel != null && this.operation < operationLabels.length) {
                sBPanel.setMegj(operationLabels[this.operation]);
            }
        }

        // Only view mode disables the fields. Other modes do not enable them again, so a later
        // switch from view must call enableAllFields(true).
        if (this.operation == OPERATION_VIEW) {
            enableAllFields(false);
        }

        // Every mode in 0..100 except OPERATION_NEW loads values through setValues(), including
        // delete and custom values.
        if (operation != OPERATION_NEW)
            setValues();
        if (operation == OPERATION_NEW) {
            setDefaultValues();
        }
    }

    /**
     * Orokloknek: a mezok feltoltese nem uj felvitel eseten.
     */
    public void setValues() {
    }

    /**
     * Orokloknek: a mezok alapertekeinek beallitasa uj felvitel eseten.
     */
    public void setDefaultValues() {
    }

    /**
     * Orokloknek: sugo kezelese.
     */
    public void helpProcess() {
    }

    /**
     * Orokloknek: a felhasznalo altal definialt operaciok kezelese.
     */
    public void setUserdefinedOperation(int operation) {
    }

    /**
     * Bezaras elott hivodik; false eseten az ablak nem zarul be. Ha bezaras
     * elott teendo van, az oroklokben ezt kell felulirni.
     */
    public boolean closeFrameAccepting() {
        return true;
    }

    /**
     * Megjelenik-e az operacio neve az allapotsorban.
     */
    public boolean isOperationLabelVisibled() {
        return operationLabelVisibled;
    }

    /**
     * Az operacio nevenek megjelenitese az allapotsorban.
     */
    public void setOperationLabelVisibled(boolean operationLabelVisibled) {
        this.operationLabelVisibled = operationLabelVisibled;
    }

    /**
     * Szerkesztheto kontrol hozzaadasa.
     *
     * @param c komponens
     */
    public void addEditableField(Component c) {
        editableFields.add(c);
    }

    /**
     * Szerkesztheto kontrolok vectora.
     *
     * @return a vector visszaadasa
     */
    public Vector getEditableFields() {
        return editableFields;
    }

    /**
     * Szerkesztheto kontrolok engedelyezese/tiltasa
     *
     * @param b engedelyezett igen/nem
     */
    public void enableAllFields(boolean b) {
        // A null element in the vector throws here; duplicates are simply enabled or disabled
        // twice.
        int numberOfFields = editableFields.size();
        for (int i = 0; i < numberOfFields; i++) {
            ( (Component) editableFields.elementAt(i)).setEnabled(b);
        }
    }


    /**
     * Szerkesztheto kontrolok ertekenek torlese
     */
    public void clearAllFields() {

        int numberOfFields = editableFields.size();
        for (int i = 0; i < numberOfFields; i++) {
            Component c = (Component) editableFields.elementAt(i);
            // Component types other than these four keep their values.
            if (c instanceof TextField) {
                ( (TextField) c).setText("");
            } else if (c instanceof JTextField) {
                ( (JTextField) c).setText("");
            } else if (c instanceof JComboBox) {
                ( (JComboBox) c).setSelectedItem(null);
            } else if (c instanceof JdvDatePanel) {
                ( (JdvDatePanel) c).clear();
            }

        }
    }

    /**
     * SQL where clause a szerkesztheto mezok alapjan
     *
     * @return where clause
     */
    @Override
    public String getSQLFilterExpression() {
        CompositeSQLFilter filter = new CompositeSQLFilter();
        // The filter is rebuilt from the current editable fields on every call, so fields added
        // later are included.
        filter.addAll(editableFields);

        return filter.getSQLFilterExpression();
    }

    /**
     * Ember szamara olvashato SQL where clause a szerkesztheto mezok
     * alapjan
     *
     * @return where clause
     */
    @Override
    public String getSQLFilterReadable() {
        CompositeSQLFilter filter = new CompositeSQLFilter();
        filter.addAll(editableFields);

        return filter.getSQLFilterReadable();
    }

    /**
     * Van-e legalabb egy szerkesztheto mezo
     *
     * @return szuro igen/nem
     * @see JdvSQLFilter#isActiveFilter()
     */
    @Override
    public boolean isActiveFilter() {
        // This is true when at least one editable field exists, whatever the fields contain.
        return editableFields != null && editableFields.size() > 0;
    }

    /**
     * Az ablak szerkesztheto mezoinek validacios vizsgalata
     */
    public boolean validateAllFields() {
        boolean valid = true;
        int numberOfFields = editableFields.size();

        // The loop stops at the first invalid field, so later fields are not validated. With no
        // fields the result is true.
        for (int i = 0; valid && i < numberOfFields; i++) {

            Component c = (Component) editableFields.elementAt(i);

            if (c instanceof JdvValidable) {
                valid = ( (JdvValidable) c).validateContent();
            }
        }

        return valid;
    }

    public void setLastClosedFrame(Window lastClosedFrame) {
        this.lastClosedFrame = lastClosedFrame;
    }

    public Window getLastClosedFrame() {
        return lastClosedFrame;
    }

    /**
     * A szulok lancaban megkeresi az adott nevu frame-et.
     *
     * @return a talalt JdvFrame vagy null
     */
    public JdvFrame getParentFrame(String frameName) {
        JdvFrame target = null;
        // A dialog set as parent by createChildDialog is passed over on the way up; every other
        // parent in the chain must be a JdvFrame, or the cast throws. A null frameName throws once
        // a parent frame exists.
        for (Object frame = getParentFrame();
             frame != null && target == null;
             frame = frame instanceof JdvDialog ? ((JdvDialog) frame).getParentFrame()
                     : ((JdvFrame) frame).getParentFrame()) {
            if (frame instanceof JdvFrame && frameName.equals(((JdvFrame) frame).getName())) {
                target = (JdvFrame) frame;
            }
        }
        return target;
    }

    public void processWindowActivated() {
        log.debug(getName() + " activated");
    }

    public void setBuildVer(String buildVer) {
        this.buildVer = buildVer;
    }

    public String getBuildVer() {
        return buildVer;
    }

    public JdvStatusBarPanel getSBPanel() {
        return sBPanel;
    }

    public void setKilepesFolyamatban(boolean kilepesFolyamatban) {
        this.kilepesFolyamatban = kilepesFolyamatban;
    }

    public boolean isKilepesFolyamatban() {
        return kilepesFolyamatban;
    }

    public void setVisszaFolyamatban(boolean visszaFolyamatban) {
        this.visszaFolyamatban = visszaFolyamatban;
    }

    public boolean isVisszaFolyamatban() {
        return visszaFolyamatban;
    }

    public HashMap getFieldMap() {
        return fieldMap;
    }

    public void setFieldMap(HashMap fieldMap) {
        this.fieldMap = fieldMap;
    }

    @Override
    public void componentAdded(ContainerEvent event) {
        Component child = event.getChild();
        if (child instanceof JdvStatusBarPanel) {
            sBPanel = (JdvStatusBarPanel) child;
            // The dialog name is copied into the status bar only when the bar has no frame set, so
            // an explicit frame value is kept. getFrame() must not return null.
            boolean isNameSet = getName() != null && !getName().equals("");
            boolean isFrameSet = !sBPanel.getFrame().equals("");
            if (isNameSet && !isFrameSet) {
                sBPanel.setFrame(getName());
            }
        } else if (child instanceof JdvControl) {
            // Controls are keyed by name, so a later control with the same name replaces the
            // earlier one; an unnamed control goes in under a null key.
            fieldMap.put(child.getName(), child);
        } else if (child instanceof JdvPanel) {
            // The panel's map is copied when the panel is added, so controls put into the panel
            // afterwards are not seen here.
            fieldMap.putAll(( (JdvPanel) child).getFieldMap());
        } else if (child instanceof JdvScrollPane) {
            fieldMap.putAll(( (JdvScrollPane) child).getFieldMap());
        }
    }

    @Override
    public void componentRemoved(ContainerEvent event) {
        Component child = event.getChild();
        if (child instanceof JdvStatusBarPanel) {
            // Only the status bar and direct controls are removed; entries copied from a removed
            // JdvPanel or JdvScrollPane stay in fieldMap.
            sBPanel = null;
        } else if (child instanceof JdvControl) {
            fieldMap.remove(child.getName());
        } else if (child instanceof JdvPanel) {
        }
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvTextField-et vagy null
     */
    public JdvTextField getTextField(String fieldName) {
        JdvTextField retValue = null;

        // A name bound to another component type gives null, the same as a missing name.
        if (fieldMap.get(fieldName) instanceof JdvTextField) {
            retValue = (JdvTextField) fieldMap.get(fieldName);
        }

        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvConstField-ot vagy null
     */
    public JdvConstField getConstField(String fieldName) {
        JdvConstField retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvConstField) {
            retValue = (JdvConstField) fieldMap.get(fieldName);
        }

        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvCheckBox-ot vagy null
     */
    public JdvCheckBox getCheckBox(String fieldName) {
        JdvCheckBox retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvCheckBox) {
            retValue = (JdvCheckBox) fieldMap.get(fieldName);
        }

        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvRadioButton vagy null
     */
    public JdvRadioButton getRadioButton(String fieldName) {
        JdvRadioButton retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvRadioButton) {
            retValue = (JdvRadioButton) fieldMap.get(fieldName);
        }

        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvQueryComboBox vagy null
     */
    public JdvQueryComboBox getQueryComboBox(String fieldName) {
        JdvQueryComboBox retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvQueryComboBox) {
            retValue = (JdvQueryComboBox) fieldMap.get(fieldName);
        }

        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvTable vagy null
     */
    public JdvTable getTable(String fieldName) {
        JdvTable retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvTable) {
            retValue = (JdvTable) fieldMap.get(fieldName);
        }
        return retValue;
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvDatePanel vagy null
     */
    public JdvDatePanel getJdvDatePanel(String fieldName) {
        JdvDatePanel retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvDatePanel) {
            retValue = (JdvDatePanel) fieldMap.get(fieldName);
        }

        return retValue;
    }


    /**
     * Az ablak kepernyo kozepere helyezese.
     */
    public void kozepre() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();

        // The size is capped to the screen, so the offset never goes negative: a 900x700 dialog on
        // an 800x600 screen is placed at (0,0).
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }

        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        setLocation( (screenSize.width - frameSize.width) / 2,
                    (screenSize.height - frameSize.height) / 2);
    }


    public void maximize() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(screenSize.width, screenSize.height);

    }

    /**
     * @return a tartalompanel hatterkepe
     */
    public Image getBackgroundImage() {
        // The cast holds while the content pane set in the constructors is not replaced.
        return ( (MyContentPane) getContentPane()).getImage();
    }

    public void setBackgroundImage(Image image) {
        ( (MyContentPane) getContentPane()).setImage(image);
    }

    private class MyContentPane extends JPanel {

        private Image image;
        /**
         * Always false, and paintComponent does not draw the image, so a background image set here
         * is stored only.
         */
        private final boolean showImage = false;

        public MyContentPane() {
            setLayout(new BorderLayout());
            setPreferredSize(initSize);
            setFont(new Font("SansSerif", Font.PLAIN, 14));
        }

        @Override
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
        }

        public void setImage(Image image) {
            this.image = image;
        }

        public Image getImage() {
            return image;
        }
    }
}

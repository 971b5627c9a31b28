package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.CompositeSQLFilter;
import pelrerio.jdvt.util.JdvSQLFilter;
import pelrerio.jdvt.util.client.WindowActivationTracer;

import java.awt.BorderLayout;
import java.awt.Component;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.apache.log4j.Category;

/**
 * JFrame alapu ablak, szerkesztheto mezokkel es operacio kezelessel.
 * A JdvDialog parja.
 */
public class JdvFrame extends JFrame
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
     * @see JdvFrame#enableAllFields(boolean)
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

    /**
     * A bezaras a bejelentkezeshez valo visszatereshez tortenik: ilyenkor a
     * szulo ablak nem jelenik meg ujra.
     */
    private boolean bejelentkezesre = false;

    /** True while the window's own closing event is handled (its adapters are told by the event). */
    private boolean zarasEsemenyben = false;

    private String buildVer = "1.0";

    public JdvFrame() {
        super();
        setContentPane(new MyContentPane());
        initComponents();
        closeEvent = new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
        lastClosedFrame = this;
    }

    /**
     * A konstruktor altal hivott inicializalas: meret, pozicio, betutipus
     * es az esemenykezelok beallitasa.
     */
    private void initComponents() {
        pack();
        kozepre();

        setResizable(false);
        setFont(new Font("SansSerif", Font.PLAIN, 14));
        // A bezarast a closeFrameAccepting() donti el, ezert az ablakrendszer
        // maga nem rejti el az ablakot.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        addWindowListener(WindowActivationTracer.getInstance()
                .getWindowListener());
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                close(evt);
            }
        });

        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {

                if (isEnabled()) {
                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_ESCAPE:
                            close();
                            e.setKeyCode(0);
                        break;
                        case KeyEvent.VK_F1:
                            if (e.isAltDown()) {
                                Window w =
                                        WindowActivationTracer.getInstance()
                                        .getLastActivatedWindow();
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
        getContentPane().addContainerListener(this);
    }

    /**
     * az ablak bezarasa a bezarasi esemeny kivaltasaval. A fuggvenyt a
     * nyito formbol is le lehet hivni.
     */
    public void close() {
        processWindowEvent(closeEvent);
    }

    /**
     * Ablak bezarasanak esemenykezeloje.
     */
    private void close(WindowEvent evt) {
        zarasEsemenyben = true;
        if (closeFrameAccepting())
            closeFrame();
        zarasEsemenyben = false;
    }

    /**
     * Bezarja az ablakot bezarasi esemeny nelkul. Ha ez az ablak zarult be
     * utoljara, a szulo ablak ujra lathato es engedelyezett lesz (kiveve a
     * bejelentkezeshez valo visszatereskor).
     */
    public void closeFrame() {
        if (parentFrame instanceof Window && lastClosedFrame == this
                && !bejelentkezesre) {
            Window parent = (Window) parentFrame;
            parent.setVisible(true);
            parent.setEnabled(true);
            parent.toFront();
        } else if (lastClosedFrame != this && !zarasEsemenyben) {
            // Closed without a closing event: the parent's closing adapter passes the close up to lastClosedFrame.
            java.awt.event.WindowListener[] figyelok = getWindowListeners();
            for (int i = 0; i < figyelok.length; i++)
                if (figyelok[i] instanceof JdvClosingWindowAdapter)
                    figyelok[i].windowClosing(closeEvent);
        }
        setVisible(false);
        dispose();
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
     * Gyermek ablak letrehozasa a szulo beallitasaval; a szulo lathato marad.
     *
     * @param className JdvFrame orokloanek a neve
     */
    public JdvFrame createChildFrame(String className) {
        return createChildFrame(className, true);
    }

    /**
     * Gyermek ablak letrehozasa a szulo beallitasaval.
     *
     * @param className JdvFrame orokloanek a neve
     * @param visibleParent lathato marad a szulo ablak igen/nem
     */
    public JdvFrame createChildFrame(String className, boolean visibleParent) {
        JdvFrame returnValue = null;
        try {
            Class clazz = Class.forName(className);
            log.debug("Instantiate active modul newInstance() method");
            returnValue = (JdvFrame) clazz.newInstance();
            returnValue.setParentFrame(this);
            returnValue.addWindowListener(new JdvClosingWindowAdapter(this));

            if (!visibleParent)
                setVisible(false);

            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
            setVisible(true);
            return null;
        }
    }

    /**
     * Gyermek dialog letrehozasa a szulo beallitasaval; a szulo lathato marad.
     *
     * @param className JdvDialog orokloanek a neve
     * @param modal igen/nem
     */
    public JdvDialog createChildDialog(String className, boolean modal) {
        return createChildDialog(className, modal, true);
    }

    /**
     * Gyermek dialog letrehozasa a szulo beallitasaval.
     *
     * @param className JdvDialog orokloanek a neve
     * @param modal igen/nem
     * @param visibleParent lathato marad a szulo ablak igen/nem
     */
    public JdvDialog createChildDialog(String className, boolean modal,
                                       boolean visibleParent) {
        JdvDialog returnValue = null;
        try {
            Class clazz = Class.forName(className);

            Class[] paramTypes = {Frame.class, boolean.class
            };

            try {
                Constructor constructor = clazz.getConstructor(paramTypes);
                Object[] args = {this, Boolean.valueOf(modal)
                };
                log.debug(
                        "Instantiate active modul newInstance(Object[]) method");
                returnValue = (JdvDialog) constructor.newInstance(args);
            } catch (NoSuchMethodException ex) {
                log.debug(
                        "Instantiate active modul newInstance() method");
                returnValue = (JdvDialog) clazz.newInstance();
                returnValue.setModal(modal);
            }
            returnValue.setParentFrame(this);
            returnValue.addWindowListener(new JdvClosingWindowAdapter(this));

            if (!visibleParent)
                setVisible(false);

            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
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
        if (operation > 100 || operation < 0) {
            setUserdefinedOperation(operation);
            return;
        } else {
            if (operationLabelVisibled && sBPanel != null && this.operation < operationLabels.length) {
                sBPanel.setMegj(operationLabels[this.operation]);
            }
        }

        if (this.operation == OPERATION_VIEW) {
            enableAllFields(false);
        }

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
        return editableFields != null && editableFields.size() > 0;
    }

    /**
     * Az ablak szerkesztheto mezoinek validacios vizsgalata
     */
    public boolean validateAllFields() {
        boolean valid = true;
        int numberOfFields = editableFields.size();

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
        for (JdvFrame frame = (JdvFrame) getParentFrame();
             frame != null && target == null;
             frame = (JdvFrame) frame.getParentFrame()) {
            if (frameName.equals(frame.getName())) {
                target = frame;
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

    public void setBejelentkezesre(boolean bejelentkezesre) {
        this.bejelentkezesre = bejelentkezesre;
    }

    public boolean isBejelentkezesre() {
        return bejelentkezesre;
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
            boolean isNameSet = getName() != null && !getName().equals("");
            boolean isFrameSet = !sBPanel.getFrame().equals("");
            if (isNameSet && !isFrameSet) {
                sBPanel.setFrame(getName());
            }
        } else if (child instanceof JdvControl) {
            fieldMap.put(child.getName(), child);
        } else if (child instanceof JdvPanel) {
            fieldMap.putAll(( (JdvPanel) child).getFieldMap());
        } else if (child instanceof JdvScrollPane) {
            fieldMap.putAll(( (JdvScrollPane) child).getFieldMap());
        }
    }

    @Override
    public void componentRemoved(ContainerEvent event) {
        Component child = event.getChild();
        if (child instanceof JdvStatusBarPanel) {
            sBPanel = null;
        } else if (child instanceof JdvControl) {
            fieldMap.remove(child.getName());
        }
    }

    /**
     * Visszaadja az adott nevu komponenst
     *
     * @return JdvTextField-et vagy null
     */
    public JdvTextField getTextField(String fieldName) {
        JdvTextField retValue = null;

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
        return ( (MyContentPane) getContentPane()).getImage();
    }

    public void setBackgroundImage(Image image) {
        ( (MyContentPane) getContentPane()).setImage(image);
    }

    private class MyContentPane extends JPanel {

        private Image image;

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

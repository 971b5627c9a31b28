/*
 * Builds a Swing menu bar from the menu tree fetched for an application, starts the module bound
 * to a clicked item, and flags menu entries whose approval lists need attention. Calling buildMenu
 * creates the buttons, the help and exit entries and the mnemonics, and starts a periodic
 * ValidationWatcher if any leaf has an approval table. The watcher polls the business layer and
 * hands an alarm event to processValidationAlarm, which recolours the affected entries. Only one
 * module runs at a time: startActiveModul disables the bar and pauses polling, and modulFinished
 * restores both when the module reports back. The static initialize must run before construction,
 * because the constructor reads the polling period.
 */
package pelrerio.krt.menu.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.OSCommandEvent;
import pelrerio.jdvt.util.OSCommandListener;
import pelrerio.jdvt.util.client.HelpManager;
import pelrerio.jdvt.util.client.URLMapKey;
import pelrerio.jdvt.util.client.URLMappings;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.menu.KrtMenu;
import pelrerio.krt.menu.KrtMenuBf;
import pelrerio.krt.menu.KrtMenuLeaf;
import pelrerio.krt.menu.KrtMenuNode;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.krt.util.client.TimerTaskScheduler;
import pelrerio.krt.uzenet.client.UzenetFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimerTask;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.apache.log4j.Category;

/**
 * A KrtMenuHandler osztály kezeli a menüt. Létrehozza a menügombokat, a
 * segítség gombot, valamint a kilépés gombot. Az így kapott menüt a
 * getMenuBar() metódussal lekérdezhetjük. A menü gombokhoz tartozó tevékenységet
 * is ez az osztály látja el.
 */
public class KrtMenuHandler implements ActionListener, KrtMenuModulListener,
    OSCommandListener {
  /** A figyelendő validációk eseménye. */
  private class ValidationAlarmEvent extends EventObject {
    /**
     * Approval table names the poll found pending, a subset of the keys of validationItems.
     */
    private List validationList;
    public ValidationAlarmEvent(Object source, List validationList) {
      super(source);
      this.validationList = validationList;
    }
    public List getValidationList() {
      return validationList;
    }
    public void setValidationList(List validationList) {
    }
  }

  /**
   * Each schedule creates a fresh ValidationWatcher through newTask, so the watched keys are
   * re-read from validationItems at that moment.
   */
  private class ValidationScheduler extends TimerTaskScheduler {
    public String getName() {
      return "Validation Scheduler";
    }

    protected TimerTask newTask() {
      return new ValidationWatcher();
    }
  }
  /** A figyelendő validációk eseményeinek fogadója. */
  private interface ValidationAlarmListener extends EventListener {
    /**
     * Called from ValidationWatcher.run for every poll that returns a non-null list, including an
     * empty result.
     */
    void validationAlarm(ValidationAlarmEvent evt);
  }

  /**
   * Bemenő interface amely megvalósítja a menü sor elemek típusának perzisztenciáját.
   * Helyettesíti a JMenuItem objektumot a menü sornál.
   */
  private interface IMyMenuItem {
    /**
     * HELP and EXIT entries have no leaf and are never alarmed; only NORMAL entries run modules.
     */
    final static int NORMAL = 0;
    final static int HELP = 2;
    final static int EXIT = 3;
    final static Color ALARM_BACKGROUND = Color.yellow;

    KrtMenuLeaf getLeaf();
    int getType();
    boolean isAlarmed();
    void setAlarmed(boolean isAlarmed);
    void markAlarmed();
  }

  /**
   * Belső osztály amely megvalósítja a menü sor elemek típusának perzisztenciáját.
   * Helyettesíti a JMenuItem objektumot a menü sornál.
   */
  private class MyMenuItem extends JMenuItem implements IMyMenuItem {
    /**
     * Used for leaves nested inside a drop-down menu; top-level leaves become MyMenu instead.
     */
    private KrtMenuLeaf leaf;
    private boolean alarmed;
    private Color defaultBackground;

    public MyMenuItem(KrtMenuLeaf leaf) {
      this.leaf = leaf;
      setText(leaf.getGombMegn().trim());
      setFont(new Font("SansSerif", Font.BOLD, 14));
      // Captured after the font is set, so markAlarmed can restore the look-and-feel colour after
      // clearing an alarm.
      defaultBackground = getBackground();
    }

    public KrtMenuLeaf getLeaf() {
      return leaf;
    }

    public int getType() {
      return IMyMenuItem.NORMAL;
    }

    public boolean isAlarmed() {
      return alarmed;
    }

    public void setAlarmed(boolean isAlarmed) {
      alarmed = isAlarmed;
    }

    public void markAlarmed() {
      if(isAlarmed())
        setBackground(ALARM_BACKGROUND);
      else
        setBackground(defaultBackground);
    }
  }

  /**
   * Belső osztály amely megvalósítja a menü sor elemek típusának perzisztenciáját.
   * Helyettesíti a JMenu objektumot a menü sornál.
   */
  private class MyMenu extends JMenu implements IMyMenuItem, Action {
    /**
     * Null for a drop-down menu and for the HELP and EXIT entries; set only when the menu acts as
     * a button for one leaf.
     */
    private KrtMenuLeaf leaf;
    private String actionKey = "startMenuModul";
    private Map values;
    /**
     * A JMenu normally opens its popup on click; this listener makes a top-level leaf act like a
     * button by firing an action event instead.
     */
    public MouseListener mouseListener = new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        fireActionEvent();
      }
    };
    private int type = IMyMenuItem.NORMAL;
    private boolean alarmed;
    private Color defaultBackground;

    public MyMenu(KrtMenuLeaf leaf) {
      this.leaf = leaf;
      // Top-level leaves get key and mouse bindings so they can be activated like buttons.
      setText(leaf.getGombMegn().trim());
      initLeafType();
    }

    public MyMenu(KrtMenu menu) {
      leaf = null;
      setText(menu.getGombMegn().trim());
      // A drop-down menu gets no key or mouse bindings, so clicking it only opens its popup.
      initAllType();
    }

    public MyMenu(int menuType) {
      type = menuType;
      // Bindings are installed before the switch, so the help and exit entries also react to
      // Enter, Space and mouse clicks.
      initLeafType();
      switch(menuType) {
        case IMyMenuItem.HELP:
          setText("Súgó");
          break;
        case IMyMenuItem.EXIT:
          setText("Kilép");
          break;
        default:
          throw new IllegalArgumentException(
              "Unexpected menu type: "+menuType+
              ". Valid types are HELP ("+IMyMenuItem.HELP+") and EXIT ("+IMyMenuItem.EXIT+").");
      }
    }

    private void initAllType() {
      setFont(new Font("SansSerif", Font.BOLD, 14));
      defaultBackground = getBackground();
    }

    private void initLeafType() {
      initAllType();
      // Enter és Space billentyűk lenyomására is menüindítást szeretnénk
      getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), actionKey);
      getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), actionKey);
      // Registering this object as the Action means Enter or Space calls actionPerformed below,
      // which fires the same event as a click.
      getActionMap().put(actionKey, this);
      addMouseListener(mouseListener);
    }

    public KrtMenuLeaf getLeaf() {
      return leaf;
    }

    public void fireActionEvent() {
      // Notifies the registered ActionListeners, in practice KrtMenuHandler, with this menu as
      // source so its type and leaf can be read.
      fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
          getActionCommand()));
    }

    //
    // Action interface iplementáció
    //
    public Object getValue(String key) {
      // The values map is created lazily on the first putValue, so a key lookup before that
      // returns null.
      Object value = null;
      if(values != null)
        value = values.get(key);
      return value;
    }

    public void putValue(String key, Object obj) {
      if(values == null)
        values = new HashMap();
      values.put(key, obj);
    }

    public void actionPerformed(ActionEvent actionEvent) {
      fireActionEvent();
    }

    //
    // IMyMenuItem interface implementáció
    //
    public int getType() {
      return type;
    }

    public boolean isAlarmed() {
      // A drop-down menu counts as alarmed when any child is, so a parent shows the alarm colour
      // if a nested leaf needs approval.
      if(type == MyMenuItem.NORMAL) {
        if(leaf == null) { // Nem gombként működő menü
          for(int i = 0, itemCount = getItemCount(); i < itemCount; i++)
            if(((IMyMenuItem)getItem(i)).isAlarmed())
              return true;
          return false;
        } else
          return alarmed;
      } else
        return false;
    }

    public void setAlarmed(boolean isAlarmed) {
      // Only leaf buttons hold their own flag; processValidationAlarm calls this only on values of
      // validationItems, which are always leaf entries.
      if(type == IMyMenuItem.NORMAL && leaf != null)
        alarmed = isAlarmed;
      else
        throw new RuntimeException("Invalid to call setAlarmed method for this menu object");
    }

    public void markAlarmed() {
      // The colour is set on this menu first and then pushed down, so a whole subtree is repainted
      // from one call per top-level entry.
      if(type == IMyMenuItem.NORMAL) {
        if(isAlarmed())
          setBackground(ALARM_BACKGROUND);
        else
          setBackground(defaultBackground);
        if(leaf == null) { // Nem gombként működő menü
          for(int i = 0, itemCount = getItemCount(); i < itemCount; i++)
            ((IMyMenuItem)getItem(i)).markAlarmed();
        }
      }
    }
  }

  /** Belső osztály a jóváhagyás ellenőrzések ütemezett elvégzésére. */
  private class ValidationWatcher extends TimerTask {
    private ValidationAlarmListener alarmListener;
    private KrtMenuBf menuBf = new KrtMenuBfClient();
    private List watchFor;

    public ValidationWatcher() {
      // Captures the handler's listener and a snapshot of the watched table names at creation
      // time.
      alarmListener = validationAlarmListener;
      watchFor = new ArrayList(validationItems.keySet());
      // buildMenu schedules only when validationItems is non-empty, so this guard should not fire
      // on that path.
      if(watchFor.size() == 0)
        throw new RuntimeException("There is nothing to watch for");
    }

    private void checkValidationList() throws JdvBfException {
      log.debug("Check the need of validation");
      // A null answer means no poll result, so no event is sent and the current colours stay as
      // they are.
      String validationList = menuBf.getValidationList();
      if(validationList != null) {
        if(log.isDebugEnabled())
          log.debug("Validation need for: "+validationList);
        List list = new ArrayList();
        for(Iterator watchForIterator = watchFor.iterator(); watchForIterator.hasNext(); ) {
          String category = (String)watchForIterator.next();
          // Matching is by substring: with a list of "XABCY", a watched table "ABC" is reported as
          // pending.
          if(validationList.indexOf(category) >= 0) {
            list.add(category);
            if(log.isDebugEnabled())
              log.debug("Alarm for: "+category);
          } else
            if(log.isDebugEnabled())
              log.debug("No alarm for: "+category);
        }
        // Sent even when nothing matched, which clears every alarm colour.
        alarmListener.validationAlarm(new ValidationAlarmEvent(this, list));
      }
    }

    public void run() {
      try {
        // Exceptions are logged and swallowed so one failed poll does not stop later scheduled
        // runs.
        checkValidationList();
      } catch(Exception e) {
        log.error("Unexpected exception", e);
      }
    }
  }

  private static final Category log = Category.getInstance(KrtMenuHandler.class);
  /**
   * Non-null from a successful start until modulFinished; while set, further menu actions are
   * ignored.
   */
  private KrtMenuModul activeModul;
  private JMenuBar menuBar;
  /**
   * Optional frame hidden while a module runs and shown again afterwards.
   */
  private JFrame menuFrame;
  private static final String LDAP_USER_UZENET =
      "LDAP-on bejelentkezett felhasználó esetén jelszóváltoztatás nem kezdeményezhető a TAJ-BSZJ-ből!";
  private HelpManager helpManager;
  /**
   * Remembered so osCommandExecuted can re-enable the help entry after the help process ends.
   */
  MyMenu helpMenuItem;
  private ValidationAlarmListener validationAlarmListener = new ValidationAlarmListener() {
    public void validationAlarm(ValidationAlarmEvent evt) {
      processValidationAlarm(evt);
    }
  };
  // A figyelendő jóváhagyást igénylő listák
  private Map validationItems = new HashMap(); // key: jovahagyasTabla, value: IMyMenuItem
  /**
   * The entry whose module is running, used to decide whether polling must be resumed when it
   * ends.
   */
  private IMyMenuItem activeMenuItem;
  private ValidationScheduler validationScheduler;

  public KrtMenuHandler() {
    helpManager = new HelpManager();
    // Lets osCommandExecuted learn when the help viewer process has ended.
    helpManager.addOSCommandListener(this);
    validationScheduler = new ValidationScheduler();
    // Reads the static period set by initialize; before that call the field is still zero.
    validationScheduler.setPeriod(validationAlarmPeriod);
  }

  private JMenuItem createMenuItem(KrtMenuLeaf node, JComponent parentComponent) {
    JMenuItem leaf;
    // A leaf without a module class falls back to NotImplemented, so clicking it still opens a
    // module window.
    if(node.getModulNev() == null)
      node.setModulNev(NotImplemented.class.getName());
    // Leaves directly on the bar become button-like MyMenu entries; deeper leaves become plain
    // menu items.
    if(parentComponent instanceof JMenuBar)
      leaf = new MyMenu(node);
    else
      leaf = new MyMenuItem(node);
    leaf.addActionListener(this);
    parentComponent.add(leaf);
    // Only leaves with an approval table are watched; the stored entry is what
    // processValidationAlarm recolours.
    if(node.getJovahagyasTabla() != null)
      validationItems.put(node.getJovahagyasTabla(), leaf);
    return leaf;
  }

  private JMenuItem createMenuItem(KrtMenu node, JComponent parentComponent)
      throws JdvBfException {
    List children = node.getChildNodes();
    MyMenu menu = new MyMenu(node);
    // An empty submenu is still added, only logged, unlike an empty root menu, which buildMenu
    // rejects.
    if (children.size() == 0)
      log.warn("Empty root menu retrived. Node : "+node.getMenu() + " " + node.getMegnevezes());
    else
      for (int i = 0; i < children.size(); i++)
        createMenuItem((KrtMenuNode) children.get(i), menu);
    parentComponent.add(menu);
    return menu;
  }

  private JMenuItem createMenuItem(KrtMenuNode node, JComponent parentComponent)
      throws JdvBfException {
    // Dispatches on the runtime type, recursing through submenus until leaves are reached.
    if (node instanceof KrtMenu)
      return createMenuItem((KrtMenu) node, parentComponent);
    else if (node instanceof KrtMenuLeaf)
      return createMenuItem((KrtMenuLeaf) node, parentComponent);
    else
      throw new IllegalArgumentException("Unexpected node type: "+node.getClass().getName());
  }

  /**
   * Beállítja a menüpontok gyorsbillentyűit. Egy bizonyos elem alá (és az alatta lévő elemekre) állítja be
   * a gyorsbillentyűket.
   * Ez a metódus folyik végig az objektum fán és hívja mindegyikre a JMenuItem.setMnemonic() metódust
   * ahol csak JMenuItem példányt talál.
   */
  private void setMnemonics(MenuElement menu, Map cummulatedMnemonics) {
    // For a JMenu this is its single popup menu, so the sort loop does not run and the recursion
    // descends through the popup to the items.
    MenuElement[] subElements = menu.getSubElements();
    MenuElement[] orderedSubElements = new MenuElement[subElements.length];
    // Rendezzük a keretmenüs gombokat nemcsökkenő gombstring-hossz szerint!
    boolean ordered = false;
    // Bubble sort by label length so shorter labels pick their letters first: with "Adat" and
    // "Ablak", "Adat" takes 'a' and "Ablak" then takes 'b'.
    while(!ordered) {
      ordered = true;
      for(int i = 0; i < subElements.length - 1; i++) {
        JMenuItem currentItem = (JMenuItem)subElements[i];
        JMenuItem nextItem = (JMenuItem)subElements[i + 1];
        if(currentItem.getText().length() > nextItem.getText().length()) {
          subElements[i] = nextItem;
          subElements[i + 1] = currentItem;
          ordered = false;
          break;
        }
      }
    }
    // Starts from letters already used by ancestors, so nested items avoid clashing with the
    // levels above them.
    Map mnemonics = new HashMap(cummulatedMnemonics.size() + subElements.length);
    mnemonics.putAll(cummulatedMnemonics);
    String exclude = " .öüóőúéáűí";
    for(int i = 0; i < subElements.length; i++) {
      if(subElements[i] instanceof JMenuItem) {
        JMenuItem menuItem = (JMenuItem)subElements[i];
        String text = menuItem.getText();
        // Picks the first character of the lower-cased label that is not excluded and not yet
        // taken; a label with none gets no mnemonic.
        for(int j = 0, textLength = text.length(); j < textLength; j++) {
          Character mnemonic = new Character(Character.toLowerCase(text.charAt(j)));
          if(exclude.indexOf("" + mnemonic) < 0 && mnemonics.get(mnemonic) == null) {
            menuItem.setMnemonic(mnemonic.charValue());
            mnemonics.put(mnemonic, menuItem);
            break;
          }
        }
      }
    }
    // Beállítjuk a gyorsbillentyüket a menüpontok alatt lévő ágakhoz tartozó al-elemekre is
    for(int i = 0; i < subElements.length; i++)
      setMnemonics(subElements[i], mnemonics);
  }

  public void buildMenu(JdvNumber application) throws JdvBfException {
    // Drops entries and stops polling from a previous menu before rebuilding, so stale items are
    // never watched.
    validationItems.clear();
    validationScheduler.cancel();
    KrtMenuBf menuBf = new KrtMenuBfClient();
    KrtMenu rootMenu = menuBf.getRootMenu(application);
    List children = rootMenu.getChildNodes();
    // Thrown before a new bar is created, so the previous menu bar remains returned by getMenuBar.
    if (children.size() == 0)
      throw new JdvBfException(
          "Empty root menu retrived. Application id: "
          + application);
    menuBar = new JMenuBar();
    // FlowLayout lets the button-like entries wrap onto further rows within the preferred size.
    menuBar.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
    menuBar.setPreferredSize(new Dimension(600, 80));
    for (int i = 0; i < children.size(); i++)
      createMenuItem((KrtMenuNode) children.get(i), menuBar);
    // Súgó gomb
    if (!menuBf.isKABAlkalmazas(application)) {
      MyMenu helpMenu = new MyMenu(MyMenuItem.HELP);
      helpMenu.addActionListener(this);
      menuBar.add(helpMenu);
    }
    // Kilépés gomb
    MyMenu exitMenu = new MyMenu(MyMenuItem.EXIT);
    exitMenu.addActionListener(this);
    menuBar.add(exitMenu);
    // Gombok gyorsbillentyűinek beprogramozása
    setMnemonics(menuBar, new HashMap());
    // A jóváhagyásokat vizsgáló tevékenység indítása
    log.debug(validationItems.size()+" validation item found");
    // Polling starts only when at least one leaf has an approval table, matching the
    // ValidationWatcher constructor's requirement.
    if(validationItems.size() > 0)
      validationScheduler.schedule();
  }

  /**
   * Elindítja a főmenüből elérhető modulok egyikét.
   * @param menuItem az elindítani kívánt modul menüpontja
   */
  private void startActiveModul(IMyMenuItem menuItem) {
    // Set before anything else so modulFinished can tell, even on failure, whether polling has to
    // resume.
    activeMenuItem = menuItem;
    // A validáció feladatok ellenőrzését leállítjuk
    if(validationItems.containsValue(activeMenuItem))
      validationScheduler.cancel();
    if(activeModul instanceof UzenetFrame)
      JdvClientSystem.getMessageCheckingScheduler().cancel();
    activeModul.addMenuModulListener(this);
    // Disabling the bar plus the activeModul check in actionPerformed keeps a second module from
    // starting.
    menuBar.setEnabled(false); // Ez után nem lehet egyszerre több mint 1 modult indítani
    if (menuFrame != null)
      menuFrame.setVisible(false);
    // Started last, after the listener is registered, so a finish event from start is not missed.
    activeModul.start(); // Indítjuk az aktív modult
  }

  public void actionPerformed(ActionEvent event) {
    KrtMenuLeaf leaf = null;
    try {
      // Events come only from the handler's own entries; anything else is logged and ignored.
      if (!(event.getSource() instanceof IMyMenuItem)) {
        log.error("Unexpected event source: "+event.getSource().getClass().getName());
        return;
      }
      IMyMenuItem menuItem = (IMyMenuItem) event.getSource();
      // Clicks arriving while a module is running are silently dropped.
      if(activeModul != null)
        return;
      switch(menuItem.getType()) {
        case IMyMenuItem.NORMAL:
          leaf = menuItem.getLeaf();
          // When the sign-in mode is non-zero the password change module is not started and a
          // message is shown instead.
          if(JdvClientSystem.getBejMod() != 0 &&
             "pelrerio.krt.felhasznalo.client.PasswordChangeDialog".equals(menuItem.getLeaf().getModulNev())) {
            Component rootComponent = SwingUtilities.getRoot((Component)event.getSource());
            JdvMessage.errorMsg(rootComponent, LDAP_USER_UZENET);
            break;
          }
          String className = leaf.getModulNev();
          log.debug(leaf.getMenu()+" is about starting as "+className);
          // Az alkalmazáshoz tartozó képernyő indítása
          activeModul = (KrtMenuModul) Class.forName(className).newInstance();
          if(activeModul instanceof NotImplemented)
            ((NotImplemented)activeModul).setApplicationDescription(leaf.getGombMegn());
          // Háttérkép átadása (ha JdvFrame, vagy JDvDialog)
          if(activeModul instanceof JdvFrame)
            ((JdvFrame) activeModul).setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE, leaf.getKep()));
          else if(activeModul instanceof JdvDialog)
            ((JdvDialog) activeModul).setBackgroundImage(URLMappings.getImage(URLMapKey.IMAGE, leaf.getKep()));
          // Paraméterek átadása
          String modulParam = leaf.getParameter();
          if (modulParam != null)
            activeModul.setParameters(modulParam);
          // A modul indítása
          startActiveModul(menuItem);
          break;
        case IMyMenuItem.HELP:
          helpMenuItem = (MyMenu)event.getSource();
          // Disabled until osCommandExecuted reports the help process has ended, preventing
          // several help viewers.
          helpMenuItem.setEnabled(false);
          helpManager.showHelp("index");
          break;
        case IMyMenuItem.EXIT:
          // Polling is stopped before the root frame is told to stop.
          validationScheduler.cancel();
          Component rootComponent = SwingUtilities.getRoot((Component) menuItem);
          if (rootComponent instanceof JdvFrame)
            ( (KrtMenuModul) rootComponent).stop();
          else
            throw new Exception(
                "Exit error: unexpected class of root component: "+
                rootComponent.getClass().getName());
          break;
        default:
          throw new Exception(
              "Unexpected menuitem type: "+menuItem.getType());
      }
    } catch (Exception e) {
      // If startActiveModul was reached, modulFinished restores the bar, frame and schedulers;
      // otherwise only the half-created module is dropped.
      if (activeModul != null) {
        if (activeMenuItem != null)
          modulFinished(null);
        else
          activeModul = null;
      }
      if (leaf == null)
        log.error("MenuItem actionPerformed error", e);
      else
        log.error(leaf.getMegnevezes(), e);
      // Only a missing module class is shown to the user; other failures are just logged.
      if(e instanceof ClassNotFoundException) {
        Component rootComponent = SwingUtilities.getRoot((Component) event.getSource());
        JdvMessage.errorMsg(rootComponent, "A modul nem található!");
      }
    }
  }

  public void modulFinished(KrtMenuModulEvent event) {
    try {
      // Resumes whatever startActiveModul paused for this module and menu entry.
      if(activeModul instanceof UzenetFrame)
        JdvClientSystem.getMessageCheckingScheduler().schedule();
      if(validationItems.containsValue(activeMenuItem))
        validationScheduler.schedule();
      activeModul.removeMenuModulListener(this);
    } catch(Exception e) {
      log.error("modulFinished error", e);
    } finally {
      activeModul = null;
      activeMenuItem = null;
      menuBar.setEnabled(true);
      if (menuFrame != null)
        menuFrame.setVisible(true);
    }
  }

  /**
   * @return the activeModul
   */
  public KrtMenuModul getActiveModul() {
    return activeModul;
  }

  /**
   * @return the menu bar
   */
  public JMenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * @return menu frame
   */
  public JFrame getMenuFrame() {
    return menuFrame;
  }

  /**
   * @param menuFrame a menüt tartalmazó keret
   */
  public void setMenuFrame(JFrame menuFrame) {
    this.menuFrame = menuFrame;
  }

  public void osCommandExecuted(OSCommandEvent e) {
    // Only the help manager's events are handled; the help entry is re-enabled whether or not the
    // viewer failed.
    if(helpManager == e.getSource()) { // Helpmanager tevékenység abbahagyva
      helpMenuItem.setEnabled(true);
      // Either an exception or a non-zero exit code from the help process counts as failure.
      if(helpManager.getException() != null || helpManager.getExitValue() != 0) {
        Component rootComponent = SwingUtilities.getRoot(helpMenuItem);
        JdvMessage.infoMsg(rootComponent, "Hiba miatt a segély documentum nem jeleníthető meg.");
      }
    }
  }

  private void processValidationAlarm(ValidationAlarmEvent event) {
    // The message is attached to the most recently activated window, which may be a running module
    // rather than the menu.
    Component ownerComponent = WindowActivationTracer.getInstance().getLastActivatedWindow();
    // Kitöröljük az előző validációs eredményeket!
    for(Iterator items = validationItems.values().iterator(); items.hasNext(); )
      ((IMyMenuItem)items.next()).setAlarmed(false);
    // Beállítjuk az új validációs eredményeket
    for(Iterator listDescriptions = event.getValidationList().iterator();
        listDescriptions.hasNext(); ) {
      String listDescription = (String)listDescriptions.next();
      IMyMenuItem menuItem = (IMyMenuItem)validationItems.get(listDescription);
      // Names in the event are keys of validationItems, so a missing entry means the menu was
      // rebuilt since the watcher was created.
      if(menuItem != null)
        menuItem.setAlarmed(true);
    }
    markAlarmedMenuItems();
    // Polling is stopped while the notice is shown and then rescheduled with an initial delay of
    // one full period.
    if(event.getValidationList().size() > 0) {
      validationScheduler.cancel();
      JdvMessage.infoMsg(ownerComponent, 1072);
      validationScheduler.schedule(validationScheduler.getPeriod());
    }
  }

  public void markAlarmedMenuItems() {
    // Recolouring starts from the top-level entries; drop-down menus pass it on to their children.
    for(int i = 0, menuCount = menuBar.getMenuCount(); i < menuCount; i++)
      ((IMyMenuItem)menuBar.getMenu(i)).markAlarmed();
  }

  //
  // Property configurations
  //
  public static final String PROPERTYNAME_VALIDATION_ALARM_PERIOD =
      KrtMenuHandler.class.getName() + ".valiadtionAlarmPeriod";
  private static long validationAlarmPeriod;

  public static void initialize(Properties properties) {
    String defaultValidationAlarmPeriod = "5";
    // A missing property gives the default; a value that does not parse as an integer is logged
    // and replaced by the default.
    String validationAlarmPeriodString =
      properties.getProperty(PROPERTYNAME_VALIDATION_ALARM_PERIOD, defaultValidationAlarmPeriod);
    Integer vap = null;
    try {
      vap = new Integer(validationAlarmPeriodString);
    } catch (Exception e) {
      log.error("Error setting validation alarm period", e);
      vap = new Integer(defaultValidationAlarmPeriod);
    }
    log.info("Validation alarm period is " + vap + " minutes");
    // The value is read as minutes and converted with TimerTaskScheduler.minutesToMills for the
    // scheduler period.
    validationAlarmPeriod = TimerTaskScheduler.minutesToMills(vap);
  }
}

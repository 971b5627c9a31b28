package pelrerio.krt.util.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDirectoryMappings;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.authorization.client.KrtAuthorizationBfClient;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.felhasznalo.KellNyugtaBF;
import pelrerio.krt.felhasznalo.client.KellNyugtaBFClient;
import pelrerio.krt.main.client.KrtMainForm;
import pelrerio.krt.uzenet.client.MessageCheckingScheduler;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * Az alkalmazás adatait és műveleteit foglalja egységbe.
 * A bejelentkezett felhasználót, az aktuális alkalmazást és a lekérdezési limitet statikusan tárolja.
 * <br>
 * Kezeli a be- és kijelentkezést, valamint az üzenetek ellenőrzésének ütemezését.
 */
public class JdvClientSystem
{
    /**
     * Static holder of the client state; every member is static, so each JVM has a single session.
     */
    private static final Category log = Category.getInstance(JdvClientSystem.class);
    public static String PROPERTYNAME_AKTUALIS_ALKALMAZAS = "aktualisAlkalmazas";
    public static String PROPERTYNAME_AKTUALIS_FELHASZNALO = "aktualisFelhasznalo";
    public static String PROPERTYNAME_LEKERDEZES_LIMIT = "lekerdezesLimit";
    private static Hashtable images = new Hashtable();

    private static final DataBean dataBean = new DataBean();
    private static boolean loggedIn = false;
    private static final Object loginSemafor = new Object();
    private static final JdvDirectoryMappings directoryMappings = new JdvDirectoryMappings();
    private static ReusableTimer timer = new ReusableTimer();
    private static MessageCheckingScheduler messageCheckingScheduler;
    private static KrtMainForm krtMainForm;

    private static int bejMod;
    private static String rendszer;

    public JdvClientSystem()
    {
    }

    public static FelhasznaloInfo getAktualisFelhasznalo()
    {
        return dataBean.getAktualisFelhasznalo();
    }

    public static void setAktualisFelhasznalo(FelhasznaloInfo f)
    {
        dataBean.setAktualisFelhasznalo(f);
    }

    /**
     * Visszaadja az aktuális alkalmazás objektumát.
     * @return Alkalmazás objektum.
     */
    public static FelhasznaloAlkalmazas getAktualisAlkalmazas()
    {
        return dataBean.getAktualisAlkalmazas();
    }

    public static void setAktualisAlkalmazas(FelhasznaloAlkalmazas a)
    {
        dataBean.setAktualisAlkalmazas(a);
    }

    public static void addPropertyChangeListener(PropertyChangeListener l)
    {
        dataBean.addPropertyChangeListener(l);
    }

    public static void removePropertyChangeListener(PropertyChangeListener l)
    {
        dataBean.removePropertyChangeListener(l);
    }

    /**
     * A lekérdezési limit visszaadása.
     * A lekérdezési limit az aktuális alkalmazás lekérésszáma.
     * @return Lekérdezési limit.
     */
    public static JdvNumber getLekerdezesLimit()
    {
        return dataBean.getLekerdezesLimit();
    }

    
    /**
     * A lekérdezési limit beállítása.
     * @param lekerdezesLimit Lekérdezési limit.
     */
    public static void setLekerdezesLimit(JdvNumber lekerdezesLimit)
    {
        dataBean.setLekerdezesLimit(lekerdezesLimit);
    }

    
    /**
     * A lekérdezési limit beállítása.
     * @param lekerdezesLimit Lekérdezési limit.
     */
    public static void setLekerdezesLimit(int lekerdezesLimit)
    {
        // The int is converted through its decimal string into a JdvNumber.
        dataBean.setLekerdezesLimit(new JdvNumber(String.valueOf(lekerdezesLimit)));
    }

    
    /**
     * A lekérdezési limit lecsökkentése
     * @param decrement Lecsökkentés mértéke (darabszáma).
     */
    public static void decrementLekerdezesLimit(int decrement)
    {
        // / @todo Implementálni kell
    }

    /**
     * A lekérdezési limit megnövelése
     * @param decrement Megnövelés mértéke.
     */
    public static void incrementLekerdezesLimit(int decrement)
    {
        // / @todo Implementálni kell
    }

    
    /**
     * Beállítja a szerver kliens azonosítási adatait, és lekéri a felhasználó adatait.
     * Az aktuális alkalmazást törli.
     * @param userName User név.
     * @param password Jelszó.
     * @param bejelentkezesModja A bejelentkezés módja.
     * @throws JdvBfException Az üzleti funkció hibája esetén.
     */
    public static void login(String userName, String password, int bejelentkezesModja) throws JdvBfException
    {
        // Sets the credentials first, because the user info request needs them; the current
        // application is cleared because it must be chosen again after this step.
        JdvBfClient.getServletClient().setAuthorizationParams(userName, password, bejelentkezesModja);
        KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
        setAktualisFelhasznalo((FelhasznaloInfo)authorizationBf.getUserInfo());
        setAktualisAlkalmazas(null);
    }


    
    /**
     * Bejelentkezteti a felhasználót a megadott alkalmazásba, és elindítja az üzenetek ellenőrzését.
     * @param application Az alkalmazás azonosítója.
     * @throws JdvBfException Az üzleti funkció hibája esetén.
     */
    public static void login(JdvNumber application) throws JdvBfException
    {
        // loginSemafor serializes login and logoff, so loggedIn and the scheduler start cannot
        // interleave.
        synchronized (loginSemafor)
        {
            if (loggedIn)
            {
                // A second login only logs an error, and the application does not change.
                log.error("Already logged in.");
            }
            else
            {
                KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
                setAktualisAlkalmazas(authorizationBf.login(application));
                loggedIn = true;
                // Needs initialize to have run first; otherwise messageCheckingScheduler is null.
                messageCheckingScheduler.schedule(500);
            }
        }
    }


    
    /**
     * Kijelentkezteti a felhasználót, leállítja az ütemezett taszkokat és a servlet klienst.
     * @throws JdvBfException Az üzleti funkció hibája esetén.
     */
    public static void logoff() throws JdvBfException
    {
        synchronized (loginSemafor)
        {
            if (loggedIn)
            {
                // Leállítjuk az üzeneteket folyamatosan lekérdező taszkot
                messageCheckingScheduler.cancel();
                // Stopping the shared timer discards every task on it; ReusableTimer creates a new
                // Timer on its next schedule.
                timer.cancel();
                // A non-null current application is assumed here, as login set it.
                String alkalmazasJelzo = getAktualisAlkalmazas().getJelzo();
                if ((alkalmazasJelzo != null)&& (alkalmazasJelzo.equalsIgnoreCase("U")))

                {
                    KellNyugtaBF kellNyugtaBf = new KellNyugtaBFClient();
                    // / @todo ezt még ki kell dolgozni, hogy a hibát ne ilyen kivétel hanem valamilyen más módon kezeljük
                    try
                    {
                        // Errors of the receipt check are only logged, so the logoff still
                        // completes.
                        if (kellNyugtaBf.kellNyugta())
                        {
                            JdvMessage.infoMsg(WindowActivationTracer.getInstance().getLastActivatedWindow(), 1106);
                        }
                    }
                    catch (Exception ex)
                    {
                        log.error("Unexpected exception", ex);
                    }
                }
                KrtAuthorizationBf authorizationBf = new KrtAuthorizationBfClient();
                authorizationBf.logoff();
                loggedIn = false;
            }

            // A servlet klienst bejelentkezés nélkül is kijelentkeztetjük.
            JdvBfServletClient servletClient = JdvBfClient.getServletClient();
            // Runs even when no one is logged in, so a session begun by the first login step is
            // closed as well.
            if (servletClient != null)
            {
                servletClient.logoff();
            }
        }
    }


    /**
     * Logikai nevekhez tartozó könyvtár-leképezések kezelésére szolgál.
     * @return A könyvtár-leképezések.
     */
    public static JdvDirectoryMappings getDirectoryMappings()
    {
        return directoryMappings;
    }

  public static ReusableTimer getTimer()
  {
    return timer;
  }

  /**
   * Keeps the current user and application, and fires a property change on each set; equal old and
   * new values fire no event.
   */
  private static class DataBean
  {
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private FelhasznaloInfo aktualisFelhasznalo;
    private FelhasznaloAlkalmazas aktualisAlkalmazas;

    public DataBean()
    {
    }

    public void addPropertyChangeListener(PropertyChangeListener l)
    {
      propertyChangeSupport.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l)
    {
      propertyChangeSupport.removePropertyChangeListener(l);
    }

    public FelhasznaloAlkalmazas getAktualisAlkalmazas()
    {
      return aktualisAlkalmazas;
    }

    public void setAktualisAlkalmazas(FelhasznaloAlkalmazas aktualisAlkalmazas)
    {
      FelhasznaloAlkalmazas oldAktualisAlkalmazas = this.aktualisAlkalmazas;
      this.aktualisAlkalmazas = aktualisAlkalmazas;
      propertyChangeSupport.firePropertyChange(PROPERTYNAME_AKTUALIS_ALKALMAZAS, oldAktualisAlkalmazas, aktualisAlkalmazas);
    }

    public FelhasznaloInfo getAktualisFelhasznalo()
    {
      return aktualisFelhasznalo;
    }

    public void setAktualisFelhasznalo(FelhasznaloInfo aktualisFelhasznalo)
    {
      FelhasznaloInfo oldAktualisFelhasznalo = this.aktualisFelhasznalo;
      this.aktualisFelhasznalo = aktualisFelhasznalo;
      propertyChangeSupport.firePropertyChange(PROPERTYNAME_AKTUALIS_FELHASZNALO, oldAktualisFelhasznalo, aktualisFelhasznalo);
    }

    /**
     * A lekérdezési limit az aktuális alkalmazás függvénye lesz,
     * tehát ennek getterét az alkalmazás adatairól kérdezi le a rendszer.
     *
     * @return JdvNumber
     */
    public JdvNumber getLekerdezesLimit()
    {
      // Throws NullPointerException when no application is set, for example right after the first
      // login step.
      return aktualisAlkalmazas.getLekeresSzam();
    }

    public void setLekerdezesLimit(JdvNumber lekerdezesLimit)
    {
      if (aktualisAlkalmazas == null)
      {
        throw new NullPointerException("Nincs aktuális alkalmazás");
      }

      JdvNumber oldLekerdezesLimit = aktualisAlkalmazas.getLekeresSzam();
      aktualisAlkalmazas.setLekeresSzam(lekerdezesLimit);
      // The limit is stored on the current application itself, so changing the application also
      // changes the limit.
      propertyChangeSupport.firePropertyChange(PROPERTYNAME_LEKERDEZES_LIMIT, oldLekerdezesLimit, lekerdezesLimit);
    }
  }


  public static final String PROPERTYNAME_MESSAGE_ALARM_PERIOD = JdvClientSystem.class.getName() + ".messageAlarmPeriod";

  /**
   * Must be called before login(JdvNumber), because it creates the message checking scheduler.
   */
  public static void initialize(Properties properties)
  {
    String defaultPeriod = "10";
    String periodString = properties.getProperty(PROPERTYNAME_MESSAGE_ALARM_PERIOD, defaultPeriod);
    Integer period = null;
    try
    {
      // A value that is not an integer falls back to 10 minutes.
      period = new Integer(periodString);
    }
    catch (Exception e)
    {
      log.error("Invalid message alarm period: " + periodString);
      period = new Integer(defaultPeriod);
    }

    log.info("Message alarm period is " + period + " minutes.");

    messageCheckingScheduler = new MessageCheckingScheduler();
    // Minutes to milliseconds, e.g. 10 gives 600000. An int overflow can occur above about 35791
    // minutes.
    messageCheckingScheduler.setPeriod(period.intValue() * 1000 * 60);
  }

  public static MessageCheckingScheduler getMessageCheckingScheduler()
  {
    return messageCheckingScheduler;
  }

  public static KrtMainForm getKrtMainForm()
  {
    return krtMainForm;
  }

  public static void setKrtMainForm(KrtMainForm aKrtMainForm)
  {
    krtMainForm = aKrtMainForm;
  }

    public static int getBejMod()
    {
        return JdvClientSystem.bejMod;
    }

    public static void setBejMod(int bejMod)
    {
        JdvClientSystem.bejMod = bejMod;
    }

    public static String getRendszer()
    {
        return JdvClientSystem.rendszer;
    }

    public static void setRendszer(String rendszer)
    {
        JdvClientSystem.rendszer = rendszer;
    }

}

/*
 * Swing panel for editing one TetelAdatokRec: TAJ number, relationship code, family and given
 * name, citizenship code and entitlement start and end dates. setTetel loads a record into the
 * inputs, and getTetel writes the inputs back into that same record. Leaving the TAJ field runs a
 * lookup through TajSzamClient that fills in the names and citizenship. setEnabled decides which
 * inputs are editable, based on the view-only flag set by megnez() and on whether the loaded
 * record is new. isEltartottPanelValid runs the checks before a save.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.bszj0101.TetelAdatokRec;
import pelrerio.ta2.bszjuj.BszjUtil;
import pelrerio.ta2.kodtar.client.BsjJogcimekBfClient;
import pelrerio.ta2.tajszam.TajSzemelyInfo;
import pelrerio.ta2.tajszam.client.TajSzamClient;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingConstants;

import org.apache.log4j.Category;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class EltartottPanel extends JdvPanel {

    static private Category log = Category.getInstance(EltartottPanel.class);

    private TajSzamClient tajSzam = new TajSzamClient();
    private BizonylatClient bizonylat = new BizonylatClient();

    /**
     * View-only switch. When true, setEnabled toggles every input including the TAJ field, and
     * tajFieldFocusGained stops re-enabling the panel.
     */
    private boolean megnez = false;

     /**
      * Never added to the panel, so it is not shown. It only carries the citizenship code from the
      * TAJ lookup or setTetel through to getTetel, and clear() does not reach it because clear()
      * walks child components.
      */
     private ColoredTextField allampolgarsagField = new ColoredTextField();
    
     private BsjJogcimekBfClient jogcimekBfClient = new BsjJogcimekBfClient();

     /**
      * Record last given to setTetel or created by getTetel. getTetel writes into this same
      * instance, and setEnabled reads isNew() from it to decide whether the TAJ field may be
      * edited.
      */
     TetelAdatokRec tetel;

    public ColoredTextField tajField;

    private ColoredTextField hozzatartKapcsKodField;
    private JdvLabel hozzatartKapcsKodLabel;
    private JdvConstField csaladiNevField;
    private JdvLabel csaladiNevLabel;
    private ColoredDatePanel jogosultsagKezdDatumPanel;
    private JdvLabel jogosultsagKezdDatumLabel;
    private ColoredDatePanel jogosultsagVegeDatumPanel;
    private JdvLabel jogosultsagVegeDatumLabel;
    private JdvLabel tajLabel;
    private JdvConstField utonevField;
    private JdvLabel utonevLabel;

    /**
     * Components are built first, then focus is requested on the TAJ field so that input starts
     * there.
     */
    public EltartottPanel() {
        initComponents();

        tajField.requestDefaultFocus();
        tajField.requestFocus();
    }

    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    //GEN-BEGIN:initComponents
    private void initComponents() {
        tajLabel = new JdvLabel();
        tajField = new ColoredTextField();
        csaladiNevLabel = new JdvLabel();
        csaladiNevField = new JdvConstField();
        utonevLabel = new JdvLabel();
        utonevField = new JdvConstField();
        hozzatartKapcsKodLabel = new JdvLabel();
        hozzatartKapcsKodField = new ColoredTextField();
        jogosultsagKezdDatumLabel = new JdvLabel();
        jogosultsagKezdDatumPanel = new ColoredDatePanel();
        jogosultsagVegeDatumLabel = new JdvLabel();
        jogosultsagVegeDatumPanel = new ColoredDatePanel();

        setPreferredSize(new Dimension(800, 105));
        setLayout(new AbsoluteLayout());

        tajLabel.setText("TAJ");
        add(tajLabel, new AbsoluteConstraints(10, 5, -1, -1));

        // The focus-lost handler zero-pads to this same limit, because it reads getMaxNrOfChars().
        tajField.setMaxNrOfChars(9);
        tajField.setNextComponent(hozzatartKapcsKodField);
        tajField.setNextFocusableComponent(hozzatartKapcsKodField);
        tajField.setPreferredSize(new Dimension(80, 24));
        tajField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tajFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                tajFieldFocusLost(evt);
            }
        });

        add(tajField, new AbsoluteConstraints(10, 25, -1, -1));

        csaladiNevLabel.setText("Családi név");
        add(csaladiNevLabel, new AbsoluteConstraints(10, 55, -1, -1));

        add(csaladiNevField, new AbsoluteConstraints(10, 75, 210, -1));

        utonevLabel.setText("Utónév");
        add(utonevLabel, new AbsoluteConstraints(225, 55, -1, -1));

        add(utonevField, new AbsoluteConstraints(225, 75, 140, -1));

        hozzatartKapcsKodLabel.setText("Hozzátartozói kapcsolat kódja");
        hozzatartKapcsKodLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        add(hozzatartKapcsKodLabel, new AbsoluteConstraints(335, 5, 190, -1));

        hozzatartKapcsKodField.setMaxNrOfChars(4);
        hozzatartKapcsKodField.setOnlyNumber(true);
        hozzatartKapcsKodField.setPreferredSize(new Dimension(40, 24));
        add(hozzatartKapcsKodField, new AbsoluteConstraints(405, 25, -1, -1));

        jogosultsagKezdDatumLabel.setText("Jogosultság kezdete");
        add(jogosultsagKezdDatumLabel, new AbsoluteConstraints(545, 5, -1, -1));

        jogosultsagKezdDatumPanel.setNextFocusableComponent(jogosultsagVegeDatumPanel);
        add(jogosultsagKezdDatumPanel, new AbsoluteConstraints(545, 25, 90, -1));

        jogosultsagVegeDatumLabel.setText("Jogosultság vége");
        add(jogosultsagVegeDatumLabel, new AbsoluteConstraints(545, 55, -1, -1));

        // getNextFocusableComponent() is read during construction, before any caller can set it.
        // The override of setNextFocusableComponent below passes later values on to this date
        // panel.
        jogosultsagVegeDatumPanel.setNextFocusableComponent(getNextFocusableComponent());
        add(jogosultsagVegeDatumPanel, new AbsoluteConstraints(545, 75, 90, -1));

    }
    //GEN-END:initComponents
   // </editor-fold>


    private void tajFieldFocusGained(FocusEvent evt) {
      // Re-enables a disabled panel when the TAJ field gains focus, unless the panel is view-only.
      if(!isEnabled()) setEnabled(!megnez);
    }

    private void tajFieldFocusLost(FocusEvent evt) {
        TajSzemelyInfo info = null;

        // Temporary focus losses, such as switching to another window, are ignored, and nothing
        // happens while the panel is disabled.
        if(!evt.isTemporary()) {
            if(isEnabled()) {

                // Earlier lookup results are blanked first, so a failed or empty lookup does not
                // leave another person's names behind.
                csaladiNevField.setText("");
                utonevField.setText("");
                allampolgarsagField.setText("");

                if(!tajField.getText().equals("")) {
                    String s = tajField.getText();

                    // left-pad the TAJ number with zeros
                    while(s.length()<tajField.getMaxNrOfChars())
                        s = "0"+s;

                    // With the limit of 9, input 12345 becomes 000012345, and this padded text is
                    // written back to the field and sent to the lookup.
                    tajField.setText(s);
                    try {

                        info = tajSzam.getBszjAdatok(tajField.getText());
                        
                        // Names and citizenship are copied before the status is checked, so they
                        // are shown whatever status comes back.
                        csaladiNevField.setText(info.getVznNev());
                        utonevField.setText(info.getUtoNev());
                        allampolgarsagField.setText(info.getAllampolgarsagKod());

                        // Status -5 is thrown so it lands in the catch below, which only beeps and
                        // logs. -2 and -1/0 show a message, and any other status passes silently.
                        switch(info.getTajStatusz().intValue()) {
                            case -5:
                                throw new JdvBfException("Programhiba!");
                            case -2:
                                JdvMessage.infoMsg(this, "Nem létező TAJ!");
                                break;
                            case -1:
                            case 0:
                                JdvMessage.infoMsg(this, "Érvénytelen TAJ-szám!");
                                break;
                        }
                    } catch(JdvBfException jbe) {
                        Toolkit.getDefaultToolkit().beep();
                        log.info("TAJ lekérdezés: "+jbe.getMessage());
                    }
                } else {
                    // An empty TAJ field only beeps and triggers no lookup.
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        }
    }


    /**
     * The current enabled state is saved, the panel is disabled while the fields are rewritten,
     * and the saved state is then restored. Both setEnabled calls also set the TAJ field from the
     * new record's isNew(). A null record leaves every field empty.
     */
    public void setTetel(TetelAdatokRec tetel) {
        this.tetel = tetel;
        boolean egyebFlag;
        
        egyebFlag = isEnabled();
        setEnabled(false);
        // clear() only reaches ColoredTextField and ColoredDatePanel children. The two
        // JdvConstField name fields and the unattached citizenship field are therefore blanked by
        // hand.
        clear();
        csaladiNevField.setText("");
        utonevField.setText("");
        allampolgarsagField.setText("");
        if(tetel != null) {
            tajField.setText(tetel.getTajSzam());
            hozzatartKapcsKodField.setText(tetel.getJogcimkod());
            csaladiNevField.setText(tetel.getCsaladiNev());
            utonevField.setText(tetel.getUtonev());
            allampolgarsagField.setText(tetel.getAllampolgarsag());
            jogosultsagKezdDatumPanel.setDatum(tetel.getJogosultsagKezdet());
            jogosultsagVegeDatumPanel.setDatum(tetel.getJogosultsagVege());
        }
        setEnabled(egyebFlag);
    }

    /**
     * Creates a record when none was set, then overwrites every field from the inputs. The record
     * passed to setTetel is therefore changed in place and returned, with the dates as strings
     * from getDateStr().
     */
    public TetelAdatokRec getTetel() {
        if(tetel == null)
            tetel = new TetelAdatokRec();

        
        tetel.setTajSzam(tajField.getText());

        tetel.setJogcimkod(hozzatartKapcsKodField.getText());
        tetel.setCsaladiNev(csaladiNevField.getText());
        tetel.setUtonev(utonevField.getText());
        tetel.setAllampolgarsag(allampolgarsagField.getText());
        tetel.setJogosultsagKezdet(jogosultsagKezdDatumPanel.getDateStr());
        tetel.setJogosultsagVege(jogosultsagVegeDatumPanel.getDateStr());
        
        return(tetel);
    }


    /**
     * In view-only mode every ColoredTextField and ColoredDatePanel, the TAJ field included,
     * follows the argument. Otherwise the TAJ field is enabled only when the loaded record
     * isNew(), and is left untouched when there is no record. The other inputs follow the value,
     * which may be forced. Labels and the JdvConstField name fields are never toggled here.
     */
    public void setEnabled(boolean enabled) {

        if(megnez) {
            for(int i=0; i<getComponentCount(); i++) {
                boolean engedElett = (getComponent(i) instanceof ColoredTextField)
                     || (getComponent(i) instanceof ColoredDatePanel);

                if(engedElett)
                    getComponent(i).setEnabled(enabled);
            }

            super.setEnabled(enabled);

        } else {

            // For example, setEnabled(false) while the user is in the TAJ field still leaves the
            // panel enabled, so the focus-lost lookup, which needs isEnabled(), can still run.
            enabled = enabled || tajField.hasFocus();

            for(int i=0; i<getComponentCount(); i++) {
                boolean engedElett = (getComponent(i) != tajField)
                     && ((getComponent(i) instanceof ColoredTextField)
                     || (getComponent(i) instanceof ColoredDatePanel));

                if((getComponent(i) == tajField) && (tetel != null))
                    getComponent(i).setEnabled(tetel.isNew());

                if(engedElett)
                    getComponent(i).setEnabled(enabled);
            }

            super.setEnabled(enabled);
        }
    }


    /**
     * Blanks only ColoredTextField and ColoredDatePanel children. Components of other types keep
     * their contents.
     */
    public void clear() {
        for(int i=0; i<getComponentCount(); i++) {
            if(getComponent(i) instanceof ColoredTextField) {
                ((ColoredTextField) getComponent(i)).setText("");
            } else {
                if(getComponent(i) instanceof ColoredDatePanel) {
                    ((ColoredDatePanel) getComponent(i)).clear();
                }
            }
        }
    }

    /**
     * One-way switch to view-only. It takes effect at the next setEnabled call.
     */
    public void megnez() {
        megnez = true;
    }

    /**
     * Both focus methods pass focus straight on to the TAJ field.
     */
    public void grabFocus() {
        super.grabFocus();
        tajField.grabFocus();
    }


    public void requestFocus() {
        super.requestFocus();
        tajField.requestFocus();
    }

    /**
     * Keeps the end of the focus chain, the last date panel, pointing to whatever follows this
     * panel.
     */
    public void setNextFocusableComponent(Component component) {
        super.setNextFocusableComponent(component);
        jogosultsagVegeDatumPanel.setNextFocusableComponent(component);
    }

    
/**
 * Returns true when the code must be rejected. A true result from jogcimekBfClient.egyediseg(kod)
 * is reported as a code missing from the code table. If the call throws, egyediseg keeps its
 * initial true, so a failed check also rejects the code after it logs and shows a failure message.
 */
private boolean nemLetezoKod(String kod,String uzenetKod)
{
    boolean egyediseg=true;
        try {
            egyediseg = jogcimekBfClient.egyediseg(kod);
            if(egyediseg)
            { JdvMessage.errorMsg(this, "Kódtárban nem létező kód : "+uzenetKod );}
        } catch(Exception ex) {
            log.error(ex);
            JdvMessage.errorMsg(this, uzenetKod+" vizsgálat sikertelen!");
        }
    return egyediseg;    
}

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false. The checks are: TAJ, family name and given name all empty; TAJ equal to
     * bejelentoTajSzam or bejelentoFoglalkoztato; empty relationship code; code rejected by
     * nemLetezoKod; missing start date; invalid start date; invalid end date when one is given. An
     * empty end date is accepted.
     */
    public boolean isEltartottPanelValid(String bejelentoTajSzam,JdvNumber bejelentoFoglalkoztato)
    {
    
        if(BszjUtil.isEmptyOrNull(tajField.getText())
         && BszjUtil.isEmptyOrNull(csaladiNevField.getText())
         && BszjUtil.isEmptyOrNull(utonevField.getText()))
        {
            Toolkit.getDefaultToolkit().beep();
            JdvMessage.errorMsg(this, "Nem azonosított tétel nem rögzíthető!");
            return false;
        }


        if(tajField.getText().equals(bejelentoTajSzam) || tajField.getText().equals(bejelentoFoglalkoztato) )
        {
            Toolkit.getDefaultToolkit().beep();
            JdvMessage.errorMsg(this, "Az eltartó és az eltartott nem lehet azonos!");
            return false;
        }

        
        if(BszjUtil.isEmptyOrNull(hozzatartKapcsKodField.getText()))
        {
            JdvMessage.errorMsg(this, "Hozzátartozói kapcsolat kódja nem lehet üres!");
            return false;
        }

        // The code-table check runs only once the field is known to be non-empty.
        if(nemLetezoKod(hozzatartKapcsKodField.getText(),"hozzátartozói kapcsolat") )
        {
            return false;
        }

        
        if(jogosultsagKezdDatumPanel.isEmpty())
        {
            JdvMessage.errorMsg(this, "A hozzátartozói kapcsolat kódhoz tartozó kezdet dátum nincsen megadva!");
            return false;
        }

        if(!jogosultsagKezdDatumPanel.isEmpty() && !jogosultsagKezdDatumPanel.isValidDatum())
        {
            JdvMessage.errorMsg(this, "Hibás jogosultság kezdete dátum!");
            return false;
        }

        if(!jogosultsagVegeDatumPanel.isEmpty() && !jogosultsagVegeDatumPanel.isValidDatum())
        {
            JdvMessage.errorMsg(this, "Hibás jogosultság vége dátum!");
            return false;
        }
    
        return true;
    }
  

}

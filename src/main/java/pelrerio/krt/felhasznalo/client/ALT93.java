/*
 * Implements a Swing frame for removing a user's stuck login to an application. The operator picks
 * an application, which reloads the user list with only that application's users. The operator
 * then picks a user, and `lekerdezes` fetches that user's login record through a
 * `BennragadtakTorleseBfClient`. It shows the login time and state, and enables the "Eltávolít"
 * button only when the state is "Bejelentkezve". Pressing that button validates both selections
 * and calls `torles`, which shows the returned record and disables the button again. Each server
 * call also passes the id of the signed-in operator and of the running application, both captured
 * in the constructor.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvConstField;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.BennragadtakTorleseBf;
import pelrerio.krt.felhasznalo.BennragadtakTorleseRecord;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Category;

public class ALT93 extends KrtMenuModulFrame
                         implements ActionListener 
{
  private static final Category log = Category.getInstance(ALT93.class);

  private JdvNumber aktualisFelhasznaloJdvNumber;
  private JdvNumber aktualisAlkalmazasJdvNumber;
  private JdvPanel loweredPanel;
  private JdvLabel felhasznaloLabel;
  private JdvLabel alkalmazasLabel;
  private JdvQueryComboBox alkalmazasComboBox;
  private javax.swing.JSeparator jSeparator1;
  private JdvQueryComboBox felhasznaloComboBox;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel4;
  private JdvConstField allapotConstField;
  private JdvConstField hourConstField;
  private JdvButton torlesButton;
  private JdvButtonKilep jdvButtonKilep1;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButton mezokButton;
  private JdvStatusBarPanel jdvStatusBarPanel1;

  
  public ALT93()
  {
    // The widgets must exist before `init()` fills, registers and focuses them.
    initComponents();
    init();
    // These ids are read after `init()`; they are sent as the last two arguments of every `torles`
    // and `lekerdezes` call.
    aktualisFelhasznaloJdvNumber=JdvClientSystem.getAktualisFelhasznalo().getId();
    aktualisAlkalmazasJdvNumber=JdvClientSystem.getAktualisAlkalmazas().getAlkId();
    jdvStatusBarPanel1.setFrame("ALT93");
  }

  
  
  
  
  
  /*
   *  Felulet inicializalas.
   *
   */
  private void init()
  {
    fillalkalmazasComboBox();
    fillFelhasznaloComboBox();
    
    // Registering both combos here lets `enableAllFields(true)` enable them; `initComponents`
    // creates them disabled.
    addEditableField(alkalmazasComboBox);
    addEditableField(felhasznaloComboBox);


    
    enableAllFields(true);
    // `initComponents` makes the combos editable, so this turns them back into pick-only lists.
    alkalmazasComboBox.setEditable(false);
    felhasznaloComboBox.setEditable(false);
   
    
    /* esemenykezelok regisztralasa */ 
    torlesButton.addActionListener(this);
    mezokButton.addActionListener(this);
    // Deletion stays off until a query reports the user as logged in.
    torlesButton.setEnabled(false);
    
    // a DefaultFocus beallitasa 
    alkalmazasComboBox.requestDefaultFocus();
    alkalmazasComboBox.requestFocus();
  }

  
  void fillalkalmazasComboBox()
  {
    // Lists only applications that have an approved menu entry valid today: the start date is
    // reached and the end date is null or not yet passed. DISTINCT keeps an application with
    // several such menu rows to one entry. The first column is shown and the second serves as the
    // row id.
    alkalmazasComboBox.setSql("select distinct a.MEGNEVEZES, a.ID from KRT_ALKALMAZASOK a, "+
          "krt_alkalmazas_menuk m where a.id = m.alk_id and m.ERV_KEZD_DATUM <= sysdate and "+
          "(m.ERV_VEGE_DATUM >= sysdate or m.ERV_VEGE_DATUM is null) and m.JOVAHAGYVA_BOO = 'I' and "+
          "m.JOVAHAGYVA_BOO <> 'N' order by MEGNEVEZES");
    try
    {
      alkalmazasComboBox.loadHits();
      // Nothing is preselected, so `validateFrame` forces an explicit choice.
      alkalmazasComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      log.error("fillalkalmazasComboBox: "+e.toString());
    }
  }
  
  
  void fillFelhasznaloComboBox()
  {
    String sql = "select f.usernev, f.id"; 
    sql += " from krt_felhasznalok f";  
    sql += " where sysdate between f.erv_kezd_datum and ftools.ormaxdate(f.erv_vege_datum)"; 
    sql += " and f.jovahagyva_boo='I' and f.tipus='1'"; 
    // The user list is narrowed to the selected application only when a row with a non-null id is
    // selected; otherwise every valid, approved user of tipus '1' is listed. The id's text is
    // concatenated into the SQL.
    if( !this.alkalmazasComboBox.isEmpty() && this.alkalmazasComboBox.getSelectedRow().getId() != null ) 
    { String alkId = this.alkalmazasComboBox.getSelectedRow().getId().toString(); 
      sql += " and exists (select 1 from krt_felhasznalo_alkalmazasok where f.id=fel_id and alk_id="+alkId+")";  
    }
    sql += " order by usernev"; 
    this.felhasznaloComboBox.setSql( sql);  
    try
    {  
      // Loads at most 3000 users.
      this.felhasznaloComboBox.getQueryModel().setMaxRows(3000);
      this.felhasznaloComboBox.loadHits(); 
      
      // Clearing the user selection after each refill means a user from a previous application
      // never stays selected.
      felhasznaloComboBox.setSelectedItem(null);
    }
    catch( Exception e )
    { e.printStackTrace();  
      log.error( "fillfelhasznaloComboBox: "+e.toString() );
    }
  }

  
  
  /**
   * Turns null into "" and anything else into its `toString()`, so the display fields never
   * receive null. For example, a null login time shows as an empty field.
   */
  public static String nvl( Object text ) 
  { if( text==null ) return "";
    return text.toString(); 
  }
  
  
  public void actionPerformed(ActionEvent evt)
  {
    String command = evt.getActionCommand(); 

    // The event is routed by comparing its command with each button's own action command.
    String torles = torlesButton.getActionCommand();
    String mezok = mezokButton.getActionCommand();
    
    if(command.equals(torles))
    { if( !validateFrame() ) return;
      try
      { 
        BennragadtakTorleseBf client=new BennragadtakTorleseBfClient();
        // The selected user row's description (the `usernev` column) and its id are sent, followed
        // by the application id and the operator's two ids.
        BennragadtakTorleseRecord rec = client.torles(this.felhasznaloComboBox.getSelectedRow().getDescription().toString(),
                                      new JdvNumber(felhasznaloComboBox.getSelectedRow().getId().toString()), 
                                      new JdvNumber(alkalmazasComboBox.getSelectedRow().getId().toString()),
                                      this.aktualisFelhasznaloJdvNumber, this.aktualisAlkalmazasJdvNumber );
        hourConstField.setText(nvl(rec.getBejelentkezesIdo()));
        allapotConstField.setText(nvl(rec.getAllapot()));
        // The `finally` block below repeats this, so the button is off after success and after
        // either kind of failure. A new selection, which reruns the query, is needed to enable it
        // again.
        torlesButton.setEnabled(false);
      }
      catch(JdvBfException e)
      {
        JdvMessage.errorMsg(this, e.getMessage());
      }
      catch(Exception e)
      {
        // Errors other than `JdvBfException` are only logged; the user sees no message.
        log.error(evt.getActionCommand(), e);
      }
      finally
      {
        this.torlesButton.setEnabled(false);
      }
    }
    
    if(command.equals(mezok))
    {
      // Resets the form, returns focus to the first combo and keeps deletion disabled.
      clearFields();
      alkalmazasComboBox.requestDefaultFocus();
      alkalmazasComboBox.requestFocus();
      torlesButton.setEnabled(false);
    }
   }
  
  private void clearFields()
  {
    felhasznaloComboBox.setSelectedItem(null);
    alkalmazasComboBox.setSelectedItem(null);
    allapotConstField.setText("");
    hourConstField.setText("");
    // Keeps both combos usable after the reset.
    enableAllFields(true);
  }
  
  
  
  /** 
  *  Validalja a felviteli mezoket.
  */
  public boolean validateFrame()
  {
   // The application is checked before the user, so at most one message appears, and focus moves
   // to the first empty combo. Message 1006 is shown with that combo's label text.
   if (alkalmazasComboBox.getSelectedItem()==null) 
   { alkalmazasComboBox.requestDefaultFocus();   
     JdvMessage.errorMsg(this, "Az \""+alkalmazasLabel.getText()+"\" ", 1006);
     return false;
   }
   if (this.felhasznaloComboBox.getSelectedItem()==null) 
   { felhasznaloComboBox.requestDefaultFocus(); 
     JdvMessage.errorMsg(this, "Az \""+this.felhasznaloLabel.getText()+"\" ", 1006);
     return false;
   }
   return true;
  }
  
  
  private void lekerdezes()
  { if( alkalmazasComboBox.getSelectedItem()==null || felhasznaloComboBox.getSelectedItem()==null ) return;
    try { 
          // The old values are cleared first so they do not linger if the call fails.
          allapotConstField.setText("");
          hourConstField.setText("");
          
          BennragadtakTorleseBf client=new BennragadtakTorleseBfClient();
          BennragadtakTorleseRecord rec = client.lekerdezes(this.felhasznaloComboBox.getSelectedRow().getDescription().toString(), 
                                              new JdvNumber(felhasznaloComboBox.getSelectedRow().getId().toString()), 
                                              new JdvNumber(alkalmazasComboBox.getSelectedRow().getId().toString()), 
                                              this.aktualisFelhasznaloJdvNumber, this.aktualisAlkalmazasJdvNumber );
          this.allapotConstField.setText(nvl(rec.getAllapot()));        
          // The login time is shown only when the record's logged-in flag is "I".
          if( rec!=null && nvl(rec.getBejelentkezveBoo()).equals("I") )
            hourConstField.setText(nvl(rec.getBejelentkezesIdo()));
     
          // Deletion is enabled only when the state text equals "Bejelentkezve" exactly; any other
          // state, including an empty one, disables it.
          if( rec!=null && nvl(rec.getAllapot()).equals("Bejelentkezve") )
            this.torlesButton.setEnabled(true);
          else this.torlesButton.setEnabled(false);
    }
    catch(JdvBfException e )
    { JdvMessage.errorMsg(this, e.getMessage());
    }
    catch(Exception e)
    { log.error (e); 
    }
    finally{}
  }
  
  
  /** This method is called from within the constructor to
   * initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is
   * always regenerated by the FormEditor.
   */
  private void initComponents()//GEN-BEGIN:initComponents
  {
    loweredPanel = new JdvPanel();
    felhasznaloLabel = new JdvLabel();
    alkalmazasLabel = new JdvLabel();
    alkalmazasComboBox = new JdvQueryComboBox();
    jSeparator1 = new javax.swing.JSeparator();
    felhasznaloComboBox = new JdvQueryComboBox();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    jdvLabel4 = new JdvLabel();
    allapotConstField = new JdvConstField();
    hourConstField = new JdvConstField();
    torlesButton = new JdvButton();
    jdvButtonKilep1 = new JdvButtonKilep();
    jdvButtonHelp1 = new JdvButtonHelp();
    mezokButton = new JdvButton();
    jdvStatusBarPanel1 = new JdvStatusBarPanel();

    // Every component is placed by fixed x, y, width and height constraints.
    getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    setTitle("Bennragadt felhasználók bejelentkezésének törlése");
    setName("ALT93");
    loweredPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    loweredPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
    loweredPanel.setPreferredSize(new java.awt.Dimension(600, 400));
    loweredPanel.setMinimumSize(new java.awt.Dimension(600, 400));
    loweredPanel.setMaximumSize(new java.awt.Dimension(600, 400));
    felhasznaloLabel.setText("Felhasználó :");
    felhasznaloLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    felhasznaloLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    loweredPanel.add(felhasznaloLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, -1, -1));

    alkalmazasLabel.setText("Alkalmazás :");
    alkalmazasLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
    alkalmazasLabel.setPreferredSize(new java.awt.Dimension(160, 20));
    alkalmazasLabel.setMinimumSize(new java.awt.Dimension(160, 20));
    alkalmazasLabel.setMaximumSize(new java.awt.Dimension(160, 20));
    alkalmazasLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    loweredPanel.add(alkalmazasLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 20, 80, -1));

    // `init()` later makes these combos non-editable and enabled; the editable, disabled state set
    // here is only the initial one.
    alkalmazasComboBox.setEditable(true);
    alkalmazasComboBox.setEnabled(false);
    alkalmazasComboBox.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        alkalmazasComboBoxActionPerformed(evt);
      }
    });

    loweredPanel.add(alkalmazasComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 250, -1));

    jSeparator1.setPreferredSize(new java.awt.Dimension(600, 3));
    jSeparator1.setMinimumSize(new java.awt.Dimension(600, 3));
    jSeparator1.setMaximumSize(new java.awt.Dimension(600, 3));
    loweredPanel.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 103, 520, -1));

    felhasznaloComboBox.setEditable(true);
    felhasznaloComboBox.setEnabled(false);
    felhasznaloComboBox.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        felhasznaloComboBoxActionPerformed(evt);
      }
    });

    loweredPanel.add(felhasznaloComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 250, -1));

    jdvLabel1.setText("Tájékoztató adatok");
    jdvLabel1.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
    loweredPanel.add(jdvLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 120, 230, -1));

    jdvLabel2.setText("Bejelentkezés dátuma");
    loweredPanel.add(jdvLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 160, -1));

    jdvLabel4.setText("Állapota");
    loweredPanel.add(jdvLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 90, -1));

    loweredPanel.add(allapotConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 290, -1));

    loweredPanel.add(hourConstField, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 180, 150, -1));

    torlesButton.setMnemonic('E');
    torlesButton.setText("Eltávolít");
    loweredPanel.add(torlesButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 260, 100, -1));

    loweredPanel.add(jdvButtonKilep1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 260, -1, -1));

    loweredPanel.add(jdvButtonHelp1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 260, -1, -1));

    mezokButton.setMnemonic('Z');
    mezokButton.setText("Mezők törlése");
    loweredPanel.add(mezokButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 260, 140, -1));

    getContentPane().add(loweredPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 110, 520, 310));

    getContentPane().add(jdvStatusBarPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 530, -1, -1));

  }//GEN-END:initComponents

  private void alkalmazasComboBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_alkalmazasComboBoxActionPerformed
  {//GEN-HEADEREND:event_alkalmazasComboBoxActionPerformed
     // The user list is rebuilt for the new application first. Because the refill clears the user
     // selection, the following query runs only if a user is still selected.
     this.fillFelhasznaloComboBox(); 
     this.lekerdezes();
  }//GEN-LAST:event_alkalmazasComboBoxActionPerformed

  private void felhasznaloComboBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_felhasznaloComboBoxActionPerformed
  {//GEN-HEADEREND:event_felhasznaloComboBoxActionPerformed
     // Choosing a user queries that user's login record and sets whether deletion is allowed.
     this.lekerdezes();
  }//GEN-LAST:event_felhasznaloComboBoxActionPerformed

}

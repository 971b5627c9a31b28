/*
 * Shows a modal dialog in which the current user picks a new password, checks it, hashes it with
 * JdvSHA1 and writes the user id and hash as one fixed-width record into felkod.txt on the first
 * writable removable drive. Pressing Rögzít runs actionPerformed, then passwordOK, then
 * startPasswordChange, then writePasswordFile. The outcome sets the successful flag that
 * isSuccessful reports. For success, cancel (Kilép) or an unexpected exception, the outcome is
 * also sent to every registered PasswordChangeListener and the dialog closes. A write that simply
 * returns false only shows an error and resets the fields, so the user can try again.
 */
package pelrerio.tau.szemely.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.util.JdvSHA1;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.felhasznalo.client.PasswordChangeEvent;
import pelrerio.krt.felhasznalo.client.PasswordChangeListener;
import pelrerio.krt.menu.client.KrtMenuModulDialog;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JPasswordField;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileSystemView;

import org.apache.log4j.Category;

/**
 * Dialogus foablak a jelszovaltoztatashoz
 */

public class PasswordChangeDialog extends KrtMenuModulDialog implements ActionListener
{
  private static final Category log = Category.getInstance(PasswordChangeDialog.class);
  /**
   * Listeners are notified in the order they were added. Adding the same listener twice makes it
   * get each event twice, and remove drops only one copy.
   */
  private ArrayList passwordChangeListeners = new ArrayList(5);
  private static final String RENDBEN_UZENET = "A jelszóváltoztatás sikeresen megtörtént!";
  private String fileAzonosito = "";
  private String fileJelszo    = "";
  
  public PasswordChangeDialog()
  {
    // Uses a new, never-shown Frame as the owner, so the dialog can be opened without a parent
    // window.
    this(new Frame(), true);
  }

  public PasswordChangeDialog(Frame parent, boolean modal) {
    super(parent,modal);
    // initComponents must run before setDefaults, because setDefaults uses the fields created
    // there.
    initComponents();
    setDefaults();
  }

  public PasswordChangeDialog(Dialog parent, boolean modal) {
    super(parent,modal);
    initComponents();
    setDefaults();
  }
  /**
   * GUI komponenseknek az elhelyezese
   */
  private void initComponents()
  {
    jdvStatusBarPanel       = new JdvStatusBarPanel();
    kozepPanel              = new JdvPanel();
    loweredPanel            = new JdvPanel();
    figyelemLabel           = new JdvLabel();
    ervenyesLabel           = new JdvLabel();
    ervenyesPasswordField   = new JPasswordField();
    ujLabel                = new JdvLabel();
    ujPasswordField        = new JPasswordField();
    ujUjraLabel            = new JdvLabel();
    ujUjraPasswordField    = new JPasswordField();
    rogzitButton           = new JdvButton();
    // Both buttons report to this dialog, and actionPerformed tells them apart by their action
    // commands.
    rogzitButton.addActionListener(this);
    kilepButton            = new JdvButton();
    kilepButton.addActionListener(this);
    //
    // JELSZOVALTOZTATO
    //
    setTitle("Jelszó változtatása");
    setName("ALT_91");
    // The dialog is made modal here whatever modal argument the constructor received.
    setModal(true);
    setResizable(false);
    setFont(new Font("SansSerif", Font.PLAIN, 14));
    //
    // JdvStatusBarPanel
    //
    jdvStatusBarPanel.setFrame("ALT_91");
    getContentPane().add(jdvStatusBarPanel, "South");
    //
    // MAIN PANEL
    //
    kozepPanel.setLayout(null);
    //
    // LOWERED PANEL
    //
    loweredPanel.setLayout(null);
    loweredPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    //
    // FIGYELEM LABEL
    //
    figyelemLabel.setText("A jelszó érvényessége lejárt, kérem adjon meg új jelszót!");
    figyelemLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    figyelemLabel.setPreferredSize(new Dimension(400, 20));
    figyelemLabel.setMinimumSize(new Dimension(350, 20));
    figyelemLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    figyelemLabel.setMaximumSize(new Dimension(450, 20));
    loweredPanel.add(figyelemLabel);
    figyelemLabel.setBounds(10, 10, 400, 20);
    //
    // ERVENYES LABEL
    //
    ervenyesLabel.setText("Érvényes jelszó:");
    loweredPanel.add(ervenyesLabel);
    ervenyesLabel.setBounds(100, 100, 102, 20);
    //
    // ERVENYES PASSWORDFIELD
    //
    ervenyesPasswordField.setEditable(false);
    ervenyesPasswordField.setFont(new Font("SansSerif", Font.PLAIN, 14));
    ervenyesPasswordField.setPreferredSize(new Dimension(200, 24));
    ervenyesPasswordField.setMaximumSize(new Dimension(300, 24));
    ervenyesPasswordField.setMinimumSize(new Dimension(100, 24));
    loweredPanel.add(ervenyesPasswordField);
    ervenyesPasswordField.setBounds(100, 120, 224, 24);
    //
    // UJ LABEL
    //
    ujLabel.setText("Új jelszó:");
    loweredPanel.add(ujLabel);
    ujLabel.setBounds(100, 160, 56, 20);
    //
    // UJ PASSWORDFIELD
    //
    ujPasswordField.setFont(new Font("SansSerif", Font.PLAIN, 14));
    ujPasswordField.setPreferredSize(new Dimension(200, 24));
    ujPasswordField.setMaximumSize(new Dimension(300, 24));
    // The name is used as the prefix of passwordOK's "field is required" message.
    ujPasswordField.setName("Új jelszó");
    ujPasswordField.setMinimumSize(new Dimension(100, 24));
    loweredPanel.add(ujPasswordField);
    ujPasswordField.setBounds(100, 180, 224, 24);
    //
    // UJ UJRA LABEL
    //
    ujUjraLabel.setText("Új jelszó megerősítése:");
    loweredPanel.add(ujUjraLabel);
    ujUjraLabel.setBounds(100, 220, 146, 20);
    //
    // UJ UJRA PASSWORDFIELD
    //
    ujUjraPasswordField.setFont(new Font("SansSerif", Font.PLAIN, 14));
    ujUjraPasswordField.setPreferredSize(new Dimension(100, 24));
    ujUjraPasswordField.setMaximumSize(new Dimension(300, 24));
    ujUjraPasswordField.setName("Új jelszó megerősítése");
    ujUjraPasswordField.setMinimumSize(new Dimension(100, 24));
    loweredPanel.add(ujUjraPasswordField);
    ujUjraPasswordField.setBounds(100, 240, 224, 24);
    //
    // ROGZIT BUTTON
    //
    rogzitButton.setMnemonic('R');
    rogzitButton.setText("Rögzít");
    loweredPanel.add(rogzitButton);
    rogzitButton.setBounds(100, 320, 100, 25);
    //
    // KILEP BUTTON
    //
    kilepButton.setMnemonic('K');
    kilepButton.setText("Kilép");
    loweredPanel.add(kilepButton);
    kilepButton.setBounds(220, 320, 100, 25);
    kozepPanel.add(loweredPanel);
    // 190 + 420 + 190 = 800, so the framed panel sits centred horizontally in the 800-pixel-wide
    // window.
    loweredPanel.setBounds(190, 60, 420, 360);
    getContentPane().add(kozepPanel, "Center");

    pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // This fixed size replaces whatever size pack computed. For example, on a 1920x1080 screen the
    // dialog is placed at (560, 240).
    setSize(new Dimension(800, 600));
    setLocation((screenSize.width-800)/2,(screenSize.height-600)/2);
  }          
  
  private JPasswordField    ervenyesPasswordField;
  private JdvLabel          ervenyesLabel;
  private JPasswordField    ujPasswordField;
  private JPasswordField    ujUjraPasswordField;
  private JdvLabel          ujLabel;
  private JdvLabel          ujUjraLabel;
  private JdvButton         kilepButton;
  private JdvButton         rogzitButton;
  private JdvPanel          kozepPanel;
  private JdvPanel          loweredPanel;
  private JdvLabel          figyelemLabel;
  private JdvStatusBarPanel jdvStatusBarPanel;

  private void setDefaults(){
    // Ten asterisks stand in for the current password; the real value is never loaded into the
    // dialog.
    ervenyesPasswordField.setText("**********");
    ujPasswordField.setText("");
    ujUjraPasswordField.setText("");
    ujPasswordField.requestFocus();
  }//setDefaults
  
  /**
   * Elinditja a jelszovaltoztatast, majd beirja a jelszot a memoriakartyara es kesz
   */
  private void startPasswordChange(int userId, String password){
    try{
      // A false result keeps the dialog open, with the fields cleared, and notifies no listener,
      // so the user can correct the problem (for example, by inserting the card) and press Rögzít
      // again.
      if (!writePasswordFile(userId,password)){
        JdvMessage.errorMsg(this,"A jelszó változtatás közben hiba történt!");
        setDefaults();  
      }
      else{
        JdvMessage.infoMsg(this,RENDBEN_UZENET);
        // Listeners are told about success before the dialog closes.
        firePasswordChangeSucceded();
        closeDialog();
      }
    }
    catch(Exception jbe){
      //redszerhiba
      firePasswordChangeFailed();
      closeDialog();
    }
  }//startPasswordChange
  
  /**
   * Megkeresi az olvashato es irhato driveok kozul a cserelhetot. Fontos, hogy mar
   * bekotve legyen a memoria kartya mielott ezt hivnank
   */
  private String getMeghajto(){
    // Returns the path of the first root that is readable, writable, not a floppy, and a drive
    // whose type description contains "removable" or the Hungarian word "cserélhető". It returns
    // "" when no root qualifies, which makes writePasswordFile look for felkod.txt under the bare
    // separator.
    File[] f = null;
    FileSystemView fsv = FileSystemView.getFileSystemView();
    f = File.listRoots();
    String szReturn = "";
    for (int i = 0; i < f.length;i++) {
        String sPath = f[i].getPath();
        String sType = fsv.getSystemTypeDescription(f[i]);
        boolean bRootPartition = fsv.isDrive(f[i]);
        boolean bFloppy = fsv.isFloppyDrive(f[i]);
        boolean bCanRead = f[i].canRead();
        boolean bCanWrite = f[i].canWrite();
        if (bCanRead && bCanWrite && !bFloppy && bRootPartition && (sType.toLowerCase().contains("removable") || sType.toLowerCase().contains("cserélhető"))){
          szReturn=sPath;
          break;
        }     
    }
    return szReturn;
  }//getMeghajto
  
  
  /**
   * Beirja a jelszot ertekeket a memoria kartya megfelelo filebaba
   */
  private boolean writePasswordFile(int userId, String password){
    boolean result = true;
    PrintWriter writer = null;
    try {
      // A root path such as E:\ plus File.separator gives a doubled separator, which File
      // normalises away.
      File file = new File(getMeghajto() + File.separator + "felkod.txt");
      // The file must already exist on the card; it is never created, so a missing file counts as
      // a failed write.
      if (file.isFile()){
        writer = new PrintWriter(new FileOutputStream(file));
      }
      else{
        throw new Exception("A beléptető lemez hibás!");
      }
      //WRITE
      //valtozok megfelelo hosszusaga
      String azonosito= userId + "";
      while(azonosito.length()<15) azonosito = " "+azonosito;
      while(password.length()<80)  password = password+" ";
      // Opening a FileOutputStream empties the file, so afterwards it holds just this record, with
      // no line break. The id is padded on the left to 15 characters (id 42 becomes 13 spaces and
      // then "42"), and the hash is padded on the right to 80 characters. Longer values are
      // written uncut.
      writer.print(azonosito+password);
      // PrintWriter keeps write errors (a full or removed disk) to itself until asked.
      if (writer.checkError()) result = false;
    }
    catch (Exception e) {
      result = false;
    }
    finally{
      if (writer != null) {
        try {
          // Errors raised by close are ignored and do not change the result.
          writer.close();
        }
        catch (Exception ex) {}
      }

    }
    return result;
  }//writePasswordFile
  
  /**
   * Felcsatlakozik a PasswordChangeListener listahoz
   */
  public void addPasswordChangeListener(PasswordChangeListener listener)
  {
    passwordChangeListeners.add(listener);
  }

  /**
   * Lecsatlakozik a PasswordChangeListener listarol
   */
  public void removePasswordChangeListener(PasswordChangeListener listener)
  {
    passwordChangeListeners.remove(listener);
  }

  /**
   * Szol a PasswordChangeListener listanak hogy a jelszovaltoztatas sikerult
   */
  private void firePasswordChangeSucceded()
  {
    successful = true;
    // Each listener gets its own new PasswordChangeEvent whose source is this dialog.
    for (int i = 0; i < passwordChangeListeners.size(); ++i)
    {
      PasswordChangeListener listener = (PasswordChangeListener) passwordChangeListeners.get(i);
      listener.passwordChangeSucceded(new PasswordChangeEvent(this));
    }
  }

  /**
   * Szol a PasswordChangeListener listanak hogy a jelszovaltoztatas nem sikerult
   */
  private void firePasswordChangeFailed()
  {
    successful = false;
    for (int i = 0; i < passwordChangeListeners.size(); ++i)
    {
      PasswordChangeListener listener = (PasswordChangeListener) passwordChangeListeners.get(i);
      listener.passwordChangeFailed(new PasswordChangeEvent(this));
    }
  }

  /**
   * Szol a PasswordChangeListener listanak hogy a jelszovaltoztatas kimaradt
   */
  private void firePasswordChangeCancelled()
  {
    successful = false;
    for (int i = 0; i < passwordChangeListeners.size(); ++i)
    {
      PasswordChangeListener listener = (PasswordChangeListener) passwordChangeListeners.get(i);
      listener.passwordChangeCancelled(new PasswordChangeEvent(this));
    }
  }

  /**
   * Eseteket kezeli le
   */
  public void actionPerformed(ActionEvent evt)
  {
    String command = evt.getActionCommand();
    String rogzit  = rogzitButton.getActionCommand();
    String kilep   = kilepButton.getActionCommand();
    if (command.equals(rogzit))
    {
      // When validation fails, passwordOK has already shown the message and moved the focus, so
      // nothing else happens and the dialog stays open.
      if (passwordOK()){
        //Felhasznalo Id
        int userId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
        //SHA1-gyel vett jelszo
        String password = JdvSHA1.encryptPassword(new String(ujPasswordField.getPassword()));
        // Only the hash from JdvSHA1 is passed on; the typed password itself is never written to
        // the card.
        startPasswordChange(userId, password);
      }
    }
    else if (command.equals(kilep))
    {
      // Cancelling sets successful to false and closes the dialog without touching the card.
      firePasswordChangeCancelled();
      closeDialog();
    }
  }//actionPerformed

  /**
   * Ellenorzi a jelszo mezok tartalmat
   */
  private boolean passwordOK()
  {
    String ujJelszo     = new String(ujPasswordField.getPassword());
    String ujJelszoUjra = new String(ujUjraPasswordField.getPassword());
    // The checks run in a fixed order and stop at the first problem. For example, "abc" fails the
    // length rule before the confirmation field is even read, and a 6-character value equal to the
    // user name fails the user-name rule first.
    if ((ujJelszo == null) || (ujJelszo.equals("")))
    {
      JdvMessage.errorMsg(this, ujPasswordField.getName() + " : A mezőt kötelező kitölteni!");
      ujPasswordField.requestFocus();
      return false;
    }
    //A password nem lehet azonos az usernevvel
    String usernev = (new FelhasznaloInfo()).getUsernev();
    if (ujJelszo.equals(usernev)){
      JdvMessage.errorMsg(this, "A jelszó nem lehet azonos a felhasználói névvel!");
      ujPasswordField.requestFocus();
      return false;
    }
    //min 6 karakteresnek kell lenne
    if (ujJelszo.length() < 6){
      JdvMessage.errorMsg(this, "A jelszónak minimum 6 karakternek kell lennie!");
      ujPasswordField.requestFocus();
      return false;
    }
    //JELSZO MEGERO
    if ((ujJelszoUjra == null) || (ujJelszoUjra.equals(""))){
      JdvMessage.errorMsg(this, ujUjraPasswordField.getName() + " : A mezőt kötelező kitölteni!");
      ujUjraPasswordField.requestFocus();
      return false;
    }
    if (!ujJelszo.equals(ujJelszoUjra)){
      // The mismatch message does not name which field is wrong; the focus goes to the
      // confirmation field.
      JdvMessage.errorMsg(this, "Sikertelen jelszó változtatás!");
      ujUjraPasswordField.requestFocus();
      return false;
    }
    return true;
  }
  /**
   * This is true only after a success event. It is false before any attempt, after a cancel, and
   * after a failure.
   */
  public boolean isSuccessful()
  {
    return successful;
  }

  private boolean successful = false;

  
}//class

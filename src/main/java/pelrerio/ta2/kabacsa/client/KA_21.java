/*
 * A Swing frame for recording a request on behalf of a data subject, then printing and closing it.
 * The user picks a legal basis, enters the internal file number and the approving manager's name,
 * position and date, and identifies a person by TAJ through a child lookup window. The first
 * "Adatkör" click validates the form, inserts the record once and locks the inputs. Later clicks,
 * and the click that inserts, open the Adatkor child frame unless the basis name contains
 * ÉRINTETT3. "Listáz, bezár" runs server-side collection for the stored record id and writes a
 * print file. After the user confirms the print, it deletes the work rows, marks the record "I"
 * and exits.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvQueryComboBox;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextArea;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kabacsa.AdatszolgaltatasokRec;
import pelrerio.ta2.lekerdezes.client.LekerdezesInterface;
import pelrerio.ta2.lekerdezes.client.TAJ101;
import pelrerio.ta2.nevesites.client.NevesitesClient;
import pelrerio.ta2.statisztika.client.PrintFile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

public class KA_21 extends KrtMenuModulFrame implements LekerdezesInterface
{
  private static final Category log = Category.getInstance(KA_21.class);
  /**
   * Column index into the basis combo's selected row: the SQL selects JOGALAP_NEV, ID, JOGALAP,
   * ADI_ID, so 2 is JOGALAP (the basis text) and 3 is ADI_ID.
   */
  private static final int JOGALAP_SZOVEGE = 2;
  private static final int ADI_ID = 3;

  private NaplozasBfClient naplozas = new NaplozasBfClient();
  /**
   * Client shared by insert() and the list-and-close handler, so the collection, grouping and
   * update calls all go through one instance.
   */
  private AdatszolgaltatasokBfClient adatszolgaltatasokBf = new AdatszolgaltatasokBfClient();
  /**
   * Becomes true only after a successful insert(); it stops a second insert and is a precondition
   * for enabling the list-and-close button.
   */
  private boolean rogzitettAdatszolgaltatas;
  /**
   * When true, the Adatkor frame opens with its components disabled; it changes only through the
   * public setter.
   */
  private boolean rogzitettAdatkor;
  /**
   * Set true when the adatkor handler meets an ÉRINTETT3 basis. In the print it switches the
   * document name to KA_11B and adds the Tól/Ig and Sorsz lines.
   */
  private boolean vanBejelentettSzemely = false;
  /**
   * Id of the inserted record, null until insert() succeeds; every server call in the
   * list-and-close handler passes it.
   */
  private JdvNumber atiId;
  /**
   * Passed to runAtiGyujt and printed only when vanBejelentettSzemely is set; a null date prints
   * as an empty value.
   */
  private JdvDate tolDate;
  private JdvDate igDate;

  public KA_21()
  {
    // initComponents must run first, because initButtons and initComboBoxes use the components it
    // creates.
    initComponents();
    initButtons();
    initComboBoxes();

    engedelyezesDatumaDatePanel.setDatum(new JdvDate());

    rogzitettAdatszolgaltatas = false;
    rogzitettAdatkor = false;
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {
    jdvStatusBarPanel = new JdvStatusBarPanel();
    kulsoPanel = new JdvPanel();
    formPanel = new JdvPanel();
    cimLabel = new JdvLabel();
    jogalapLabel = new JdvLabel();
    jogalapComboBox = new JdvQueryComboBox();
    jogalapszovegScrollPane = new JdvScrollPane();
    jogalapszovegTextArea = new JdvTextArea();
    belsonyilvszamLabel = new JdvLabel();
    belsonyilvszamTextField = new JdvTextField();
    engedelyezoLabel = new JdvLabel();
    engedelyezoNeveLabel = new JdvLabel();
    engedelyezoNeveComboBox = new JdvQueryComboBox();
    engedelyezoBeosztasaLabel = new JdvLabel();
    engedelyezoBeosztasaComboBox = new JdvQueryComboBox();
    engedelyezesDatumaLabel = new JdvLabel();
    engedelyezesDatumaDatePanel = new JdvDatePanel();
    tajszamLabel = new JdvLabel();
    tajszamTextField = new JdvTextField();
    azonositButton = new JdvButton();
    viseltNevLabel = new JdvLabel();
    viseltNevTextField = new JdvTextField();
    adatkorButton = new JdvButton();
    listazBezarButton = new JdvButton();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp1 = new JdvButtonHelp();

    setTitle("Adatszolgáltatást igénylő (érintett személy) adatainak rögzítése");
    setName("KA_21");
    jdvStatusBarPanel.setFrame("KA_21");
    getContentPane().add(jdvStatusBarPanel, BorderLayout.SOUTH);

    kulsoPanel.setPreferredSize(new Dimension(800, 560));
    kulsoPanel.setLayout(null);

    formPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    formPanel.setLayout(null);

    cimLabel.setText("Megkeresés rögzítése");
    cimLabel.setFont(new Font("SansSerif", Font.BOLD, 16));
    formPanel.add(cimLabel);
    cimLabel.setBounds(289, 15, 190, 21);

    jogalapLabel.setText("* Jogalap azonosító");
    formPanel.add(jogalapLabel);
    jogalapLabel.setBounds(20, 38, 250, 19);

    jogalapComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent evt)
      {
        jogalapComboBoxItemStateChanged(evt);
      }
    });

    formPanel.add(jogalapComboBox);
    jogalapComboBox.setBounds(20, 60, 160, 25);

    // The text area is disabled and only displays the selected basis text, which
    // jogalapComboBoxItemStateChanged fills.
    jogalapszovegTextArea.setLineWrap(true);
    jogalapszovegTextArea.setEnabled(false);
    jogalapszovegScrollPane.setViewportView(jogalapszovegTextArea);

    formPanel.add(jogalapszovegScrollPane);
    jogalapszovegScrollPane.setBounds(200, 60, 525, 80);

    belsonyilvszamLabel.setText("* Ügyirat belső nyilvántartási száma");
    formPanel.add(belsonyilvszamLabel);
    belsonyilvszamLabel.setBounds(20, 153, 230, 19);

    belsonyilvszamTextField.setMaxNrOfChars(40);
    formPanel.add(belsonyilvszamTextField);
    belsonyilvszamTextField.setBounds(10, 180, 300, 25);

    engedelyezoLabel.setText("Az adatszolgáltatást engedélyező vezető");
    engedelyezoLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
    formPanel.add(engedelyezoLabel);
    engedelyezoLabel.setBounds(20, 225, 300, 19);

    engedelyezoNeveLabel.setText("* Neve");
    formPanel.add(engedelyezoNeveLabel);
    engedelyezoNeveLabel.setBounds(20, 248, 50, 19);

    // Editable, so a name not in the list can be typed; validation and insert read the editor
    // item, not the selection.
    engedelyezoNeveComboBox.setEditable(true);
    formPanel.add(engedelyezoNeveComboBox);
    engedelyezoNeveComboBox.setBounds(20, 270, 260, 25);

    engedelyezoBeosztasaLabel.setText("* Beosztása");
    formPanel.add(engedelyezoBeosztasaLabel);
    engedelyezoBeosztasaLabel.setBounds(300, 248, 80, 19);

    engedelyezoBeosztasaComboBox.setEditable(true);
    formPanel.add(engedelyezoBeosztasaComboBox);
    engedelyezoBeosztasaComboBox.setBounds(300, 270, 260, 25);

    engedelyezesDatumaLabel.setText("* Engedélyezés dátuma");
    formPanel.add(engedelyezesDatumaLabel);
    engedelyezesDatumaLabel.setBounds(580, 244, 150, 19);

    formPanel.add(engedelyezesDatumaDatePanel);
    engedelyezesDatumaDatePanel.setBounds(580, 270, 90, 26);

    tajszamLabel.setText("* TAJ szám");
    formPanel.add(tajszamLabel);
    tajszamLabel.setBounds(20, 328, 80, 19);

    // The user cannot type here; within this class the field is filled only through setTajszam and
    // cleared by the identify handler.
    tajszamTextField.setEditable(false);
    tajszamTextField.setEnabled(false);
    formPanel.add(tajszamTextField);
    tajszamTextField.setBounds(20, 350, 85, 25);

    azonositButton.setMnemonic('z');
    azonositButton.setText("Azonosít");
    azonositButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        azonositButtonActionPerformed(evt);
      }
    });

    formPanel.add(azonositButton);
    azonositButton.setBounds(130, 350, 100, 25);

    viseltNevLabel.setText("Viselt név");
    formPanel.add(viseltNevLabel);
    viseltNevLabel.setBounds(20, 378, 70, 19);

    viseltNevTextField.setEditable(false);
    viseltNevTextField.setEnabled(false);
    formPanel.add(viseltNevTextField);
    viseltNevTextField.setBounds(20, 400, 350, 25);

    adatkorButton.setMnemonic('A');
    adatkorButton.setText("Adatkör");
    adatkorButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        adatkorButtonActionPerformed(evt);
      }
    });

    formPanel.add(adatkorButton);
    adatkorButton.setBounds(190, 445, 80, 25);

    listazBezarButton.setMnemonic('L');
    listazBezarButton.setText("Listáz, bezár");
    listazBezarButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        listazBezarButtonActionPerformed(evt);
      }
    });

    formPanel.add(listazBezarButton);
    listazBezarButton.setBounds(273, 445, 130, 25);

    formPanel.add(jdvButtonKilep);
    jdvButtonKilep.setBounds(405, 445, 73, 25);

    formPanel.add(jdvButtonHelp1);
    jdvButtonHelp1.setBounds(480, 445, 70, 25);

    kulsoPanel.add(formPanel);
    formPanel.setBounds(20, 20, 750, 490);

    getContentPane().add(kulsoPanel, BorderLayout.CENTER);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
  }

  /**
   * The first successful call inserts the record; if validation, confirmation or the insert fails,
   * nothing opens. isInfo becomes false after a fresh insert, so "Nincs adatkör" is shown only on
   * later clicks.
   */
  private void adatkorButtonActionPerformed(ActionEvent evt)
  {
    boolean isInfo = true;

    if (!rogzitettAdatszolgaltatas)
    {
      if (!insert())
      {
        return;
      }
      isInfo = false;
    }

    // Cell 0 is JOGALAP_NEV. The ÉRINTETT3 test runs first, so a name containing both "3" and "2"
    // still takes this branch and opens no child frame.
    String jogalapNevEsIgenyElnevezes = jogalapComboBox.getSelectedRow().getCell(0).toString();
    if (jogalapNevEsIgenyElnevezes.indexOf("ÉRINTETT3") > -1)
    {
      if (isInfo)
        JdvMessage.infoMsg(this, "Nincs adatkör");
      vanBejelentettSzemely = true;
      return;
    }
    else
    {
      JdvFrame adatkor = createChildFrame("pelrerio.ta2.kabacsa.client.Adatkor");
      // Any "2" in the basis name, e.g. ÉRINTETT2, switches the child frame to its Erintett2 mode
      // before setValues loads it.
      if (jogalapNevEsIgenyElnevezes.indexOf("2") > -1)
        ((Adatkor) adatkor).setFromErintett2(true);
      adatkor.setValues();
      if (rogzitettAdatkor)
        ((Adatkor) adatkor).setComponentsEnabled(false);

      adatkor.setVisible(true);
    }

  }

  /**
   * When a TAJ is present, the list button follows whether the record is saved; with no TAJ its
   * state is left unchanged. A cleared selection (index -1) empties the text, otherwise cell 2 is
   * shown scrolled to the top.
   */
  private void jogalapComboBoxItemStateChanged(ItemEvent evt)
  {
    if (tajszamTextField.getText().trim().length() > 0)
    {
      listazBezarButton.setEnabled(rogzitettAdatszolgaltatas);
    }
    if (jogalapComboBox.getSelectedIndex() == -1)
      jogalapszovegTextArea.setText("");
    else
    {
      jogalapszovegTextArea.setText(jogalapComboBox.getSelectedRow().getCell(JOGALAP_SZOVEGE).toString());
      jogalapszovegTextArea.setCaretPosition(0);
    }
  }

  private void initButtons()
  {
    listazBezarButton.setEnabled(false);
  }

  private void initComboBoxes()
  {
    initJogalapComboBox();
    initEngedelyezoNeveComboBox();
    initEngedelyezoBeosztasaComboBox();
  }

  /**
   * Needs a TAJ, then runs server collection with the current user and application ids and the
   * date range. It prints one block per group, asks whether printing succeeded, then removes the
   * work rows and marks the record before closing the frame.
   */
  private void listazBezarButtonActionPerformed(ActionEvent evt)
  {
    if (tajszamTextField.getText() == null || tajszamTextField.getText().trim().length() == 0)
    {
      JdvMessage.errorMsg(this, " TAJ ", 1006);
      tajszamTextField.requestDefaultFocus();
      tajszamTextField.requestFocus();
      return;
    }

    try
    {
      JdvMessage.showMessage(this, "Az adatok rögzítése folymatban van...");
      adatszolgaltatasokBf.runAtiGyujt(getAtiId(), tajszamTextField.getText(), null, JdvClientSystem.getAktualisFelhasznalo().getId(), JdvClientSystem.getAktualisAlkalmazas().getAlkId(), tolDate, igDate);
      adatszolgaltatasokBf.getUtolsoSor(getAtiId());
      JdvMessage.clearMessage();
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, 1025);
      return;
    }

    // A null group list stops here with "Nincs adat": nothing is printed and the record is not
    // marked.
    String[] groupSor = null;
    try
    {
      groupSor = adatszolgaltatasokBf.getGroupSor(getAtiId());
      if (groupSor == null)
      {
        JdvMessage.errorMsg(this, "Nincs adat!");
        return;
      }
    }
    catch (Exception e)
    {
      JdvMessage.errorMsg(this, e.toString());
      return;
    }

    JdvMessage.showMessage(this, "A feldolgozás folyamatban van...");

// Nyomtatás Kezdete

    int countSzolgAdatok = 1;
    int countBejelentettSzemely = 0;
    boolean ujBejelentettSzemely = false;
    String mep_nev = getMepNev();
    // Document name is KA_11, or KA_11B when vanBejelentettSzemely is set; the same name goes into
    // the first-page header.
    String doc_name = "KA_11";
    if (vanBejelentettSzemely)
      doc_name += "B";
    PrintFile doc = new PrintFile(doc_name, "");
    try
    {
      doc.openOutputFile();
      doc.setRepetaBlokk(1);
      doc.addFirstPage(getTitle(), viseltNevTextField.getText(), "NEAK azonosító: " + belsonyilvszamTextField.getText(), doc_name);
      doc.add("Név=" + viseltNevTextField.getText());
      String jogalapszoveg = jogalapszovegTextArea.getText();
      if (jogalapszoveg == null)
        jogalapszoveg = "";
      // Line breaks in the basis text are replaced with spaces so the Jog= entry stays on one
      // output line.
      jogalapszoveg = jogalapszoveg.replace('\n', ' ');
      jogalapszoveg = jogalapszoveg.replace('\r', ' ');
      doc.add("Jog=" + jogalapszoveg);
      if (vanBejelentettSzemely)
      {
        doc.add("Tól=" + ((tolDate == null) ? "" : tolDate.toString()));
        doc.add("Ig=" + ((igDate == null) ? "" : igDate.toString()));
      }
      doc.add("Elofej1=" + mep_nev);
      doc.add("Elofej2=" + mep_nev);

      doc.add("Blokkok=start");

      Vector sorok = new Vector();
      String sor = "";
      // Each group id becomes a numbered block, i+1, holding a table of name-tab-value lines
      // fetched for that group.
      for (int i = 0; i < groupSor.length; i++)
      {
        sorok = adatszolgaltatasokBf.getAdatnevAdat(getAtiId(), new JdvNumber(groupSor[i]));
        sor = "" + (i + 1);

        doc.add("Sor=" + sor);
        if (vanBejelentettSzemely)
          doc.add("Vnév_text= ");
        doc.add("Vnév= ");
        doc.addTableStart();
        countBejelentettSzemely = 0;
        // countSzolgAdatok equals sorok.size(), so k % countSzolgAdatok is zero only at k=0. The
        // flag is therefore raised once per group, and the number is always "sor.1". For example,
        // in group 2 with an empty first value, Sorsz=2.1 is written before the second row. An
        // empty sorok skips the loop, so the modulo never divides by zero.
        countSzolgAdatok = sorok.size();
        for (int k = 0; k < sorok.size(); k++)
        {
          if (k % countSzolgAdatok == 0)
          {
            ujBejelentettSzemely = true;
          }
          Vector sora = new Vector();
          sora = (Vector) sorok.get(k);
          // Rows whose value (index 1) is empty after trimming are left out of the table.
          if (valueToString(sora.get(1)).trim().length() > 0)
          {
            if (vanBejelentettSzemely && ujBejelentettSzemely)
            {
              countBejelentettSzemely++;
              doc.add("Sorsz=" + sor + "." + countBejelentettSzemely);
              ujBejelentettSzemely = false;
            }
            doc.add(valueToString(sora.get(0)) + "\t" + valueToString(sora.get(1)));
          }
        }
        doc.addTableStop();
      }
      doc.add("Blokkok=stop");
      doc.closeOutputFile();
      doc.runPrint();
      JdvMessage.clearMessage();
    }
    catch (Exception exc)
    {
      log.error("Unexpected exception", exc);
      JdvMessage.clearMessage();
      JdvMessage.errorMsg(this, exc.getMessage());
      return;
    }

    String jdvMessage = "Nyomtatás sikeresen megtörtént?";
    // Answering No leaves the work rows and the open record in place, so the user can print again.
    if (! JdvMessage.yesNo(this, jdvMessage)) return;


    try
    {
      // Deletion runs before the update; if it fails, the record is not marked "I" and the frame
      // stays open.
      JdvNumber atiId = getAtiId();
      MegkeresesMunkakBfClient bf = new MegkeresesMunkakBfClient();
      bf.deleteMegkeresesMunkak(atiId);
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.errorMsg(this, 1029);
      return;
    }

    try
    {
      JdvNumber id = getAtiId();
      JdvNumber modosito = JdvClientSystem.getAktualisFelhasznalo().getId();
      adatszolgaltatasokBf.updateAdatszolgaltatasok(id, modosito, "I");
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.errorMsg(this, 1026);
      return;
    }

    // Clicking the exit button closes the frame once all steps have succeeded.
    jdvButtonKilep.doClick();
// Nyomtatás Vége

  }

  private String valueToString(Object obj)
  {
    // Keeps null cells from printing as "null" in the document.
    if (obj == null)
      return "";

    return obj.toString();
  }

  /**
   * On failure the error is logged and "" is returned, so the Elofej header lines print empty
   * instead of aborting the print.
   */
  private String getMepNev()
  {
    String mep_nev = "";
    try
    {
      NevesitesClient nevesitesBf = new NevesitesClient();
      mep_nev = nevesitesBf.getMepNev(JdvClientSystem.getAktualisFelhasznalo().getMepKod());
    }
    catch (Exception exc)
    {
      log.error("", exc);
    }
    return mep_nev;
  }

  /**
   * Clears the TAJ and disables the list button before opening the lookup, so a stale TAJ cannot
   * be printed. Closing the lookup triggers formWindowClosed.
   */
  private void azonositButtonActionPerformed(ActionEvent evt)
  {
    tajszamTextField.setText(null);
    listazBezarButton.setEnabled(false);
    TAJ101 taj101 = (TAJ101) createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101");
    taj101.setHivasiMod(9);
    taj101.setVisible(true);
    taj101.addWindowListener(new WindowAdapter()
    {
      public void windowClosed(WindowEvent evt)
      {
        formWindowClosed(evt);
      }
    });
  }

  /**
   * Runs when the lookup window closes and fetches the name for any TAJ it left. The list button
   * is enabled only if a basis is selected and the record is saved; a failed name lookup shows an
   * error but does not stop this.
   */
  private void formWindowClosed(WindowEvent evt)
  {
    viseltNevTextField.setText(null);
    if (tajszamTextField.getText().trim().length() > 0)
    {
      try
      {
        AdatszolgaltatasokBfClient bf = new AdatszolgaltatasokBfClient();
        viseltNevTextField.setText(bf.getNev(tajszamTextField.getText()));
      }
      catch (Exception e)
      {
        JdvMessage.errorMsg(this, e.toString());
      }
      if (jogalapComboBox.getSelectedRow() != null)
      {
        listazBezarButton.setEnabled(rogzitettAdatszolgaltatas);
      }
    }
  }

  /**
   * Loads only approved bases valid today whose name starts with ÉRINTETT, joined to requests of
   * the three fixed names. No item is left selected, so the user must choose. A load failure is
   * only logged, and validation then reports 10408.
   */
  private void initJogalapComboBox()
  {
    jogalapComboBox.setSql("select j.JOGALAP_NEV, j.ID, j.JOGALAP, i.ID as ADI_ID" +
        " from TAJ_ATI_JOGALAPOK j, TAJ_ATI_ADAT_IGENYEK i" +
        " where j.ERV_KEZD_DATUM <= sysdate and ftools.ormaxdate(j.ERV_VEGE_DATUM)>= sysdate" +
        " and j.JOVAHAGYVA_BOO = 'I'" +
        " and j.JOGALAP_NEV like 'ÉRINTETT%'" +
        " and i.AJA_ID = j.ID" +
        " and i.IGENY_NEV in ('FIX_ERINTETT_1', 'FIX_ERINTETT_2', 'FIX_ERINTETT_3')" +
        " order by j.JOGALAP_NEV");
    try
    {
      jogalapComboBox.loadHits();
      jogalapComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      log.error("initJogalapComboBox: " + e.toString());
    }

  }

  /**
   * Offers the distinct names this user has entered before; the user id is concatenated into the
   * SQL text.
   */
  private void initEngedelyezoNeveComboBox()
  {
    engedelyezoNeveComboBox.setSql("select distinct ENGEDELYEZO_NEVE from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO=" +
        JdvClientSystem.getAktualisFelhasznalo().getId() + " order by ENGEDELYEZO_NEVE");
    try
    {
      engedelyezoNeveComboBox.loadHits();
      engedelyezoNeveComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      log.error("initEngedelyezoNeveComboBox: " + e.toString());
    }
  }

  /**
   * Same pattern as the name combo, listing the distinct positions this user has recorded before.
   */
  private void initEngedelyezoBeosztasaComboBox()
  {
    engedelyezoBeosztasaComboBox.setSql("select distinct BEOSZTAS from TAJ_ATI_ADATSZOLGALTATASOK where MODOSITO=" +
        JdvClientSystem.getAktualisFelhasznalo().getId() + " order by BEOSZTAS");
    try
    {
      engedelyezoBeosztasaComboBox.loadHits();
      engedelyezoBeosztasaComboBox.setSelectedItem(null);
    }
    catch (Exception e)
    {
      log.error("initEngedelyezoBeosztasaComboBox: " + e.toString());
    }
  }

  /**
   * Sets the TAJ field directly, bypassing the non-editable text field.
   */
  public void setTajszam(String newTajszam)
  {
    tajszamTextField.setText(newTajszam);
  }

  /**
   * Checks the basis first and stops at its first failure. After that the ADI_ID check and the
   * field chain both run, so two messages can appear. The else-if chain reports only the first
   * failing field; a date that is empty, invalid or later than today is rejected.
   */
  public boolean validForInsert()
  {
    boolean valid = true;
    if (jogalapComboBox.getSelectedRow() == null
        || jogalapComboBox.getSelectedRow().getId() == null)
    {
      JdvMessage.errorMsg(this, 10408);
      jogalapComboBox.requestDefaultFocus();
      jogalapComboBox.requestFocus();
      valid = false;
    }
    if (valid)
    {
      if (jogalapComboBox.getSelectedRow().getCell(ADI_ID) == null)
      {
        JdvMessage.errorMsg(this, 10409);
        jogalapComboBox.requestDefaultFocus();
        jogalapComboBox.requestFocus();
        valid = false;
      }
      if (belsonyilvszamTextField.getText() == null
          || belsonyilvszamTextField.getText().trim().length() == 0)
      {
        JdvMessage.errorMsg(this, 10402);
        belsonyilvszamTextField.requestDefaultFocus();
        belsonyilvszamTextField.requestFocus();
        valid = false;
      }
      else
      if (engedelyezoNeveComboBox.getEditor().getItem().toString().trim().length() == 0)
      {
        JdvMessage.errorMsg(this, 10403);
        engedelyezoNeveComboBox.requestDefaultFocus();
        engedelyezoNeveComboBox.requestFocus();
        valid = false;
      }
      else
      if (engedelyezoBeosztasaComboBox.getEditor().getItem().toString().trim().length() == 0)
      {
        JdvMessage.errorMsg(this, 10404);
        engedelyezoBeosztasaComboBox.requestDefaultFocus();
        engedelyezoBeosztasaComboBox.requestFocus();
        valid = false;
      }
      else
      if (engedelyezesDatumaDatePanel.isEmpty() || !engedelyezesDatumaDatePanel.isValidDatum() || (engedelyezesDatumaDatePanel.compareToToday() > 0))
      {
        JdvMessage.errorMsg(this, 10405);
        engedelyezesDatumaDatePanel.requestDefaultFocus();
        engedelyezesDatumaDatePanel.requestFocus();
        valid = false;
      }

      return valid;
    }
    return valid;
  }

  /**
   * Validates, asks for confirmation, then inserts with fixed values: type "1", kiadhato "I",
   * approved "I", lezarva "N", and creator equal to modifier, the current user. Success stores the
   * new id, enables the list button and locks the inputs so the saved values cannot be edited.
   */
  private boolean insert()
  {
    if (!validForInsert())
    {
      return false;
    }

    if (! JdvMessage.yesNo(this, "Valóban rögzíti?"))
    {
      jogalapComboBox.requestDefaultFocus();
      jogalapComboBox.requestFocus();
      return false;
    }

    try
    {
      String bejegyzesTipus = "1";
      String kiadhato = "I";
      String hivatkozasKulso = null;
      String hivatkozasBelso = belsonyilvszamTextField.getText();
      String lekerdezesCelja = null;
      String engedelyezveBoo = "I";
      String engedelyezoNeve = engedelyezoNeveComboBox.getEditor().getItem().toString();
      String beosztas = engedelyezoBeosztasaComboBox.getEditor().getItem().toString();
      JdvDate engedelyzesDatum = engedelyezesDatumaDatePanel.getDate();
      JdvNumber letrehozo = JdvClientSystem.getAktualisFelhasznalo().getId();
      JdvNumber modosito = letrehozo;
      JdvNumber adiId = (JdvNumber) jogalapComboBox.getSelectedRow().getCell(ADI_ID);
      String lezarva = "N";

      AdatszolgaltatasokRec rec = adatszolgaltatasokBf.insertAdaszolgaltatasok(bejegyzesTipus,
          kiadhato, hivatkozasKulso, hivatkozasBelso,
          lekerdezesCelja, engedelyezveBoo, engedelyezoNeve,
          beosztas, engedelyzesDatum, letrehozo, modosito,
          adiId, lezarva, null);
      rogzitettAdatszolgaltatas = true;
      listazBezarButton.setEnabled(true);
      atiId = rec.getId();
      setCompEnabled(false);
    }
    catch (Exception e)
    {
      log.error(e);
      JdvMessage.errorMsg(this, 1025);
      return false;
    }

    return true;
  }

  /**
   * Toggles only the input fields; the buttons keep their own state.
   */
  private void setCompEnabled(boolean enable)
  {
    jogalapComboBox.setEnabled(enable);
    belsonyilvszamTextField.setEnabled(enable);
    engedelyezesDatumaDatePanel.setEnabled(enable);
    engedelyezoNeveComboBox.setEnabled(enable);
    engedelyezoBeosztasaComboBox.setEnabled(enable);
    tajszamTextField.setEnabled(enable);
    viseltNevTextField.setEnabled(enable);
  }

  public boolean isRogzitettAdatkor()
  {
    return rogzitettAdatkor;
  }

  public void setRogzitettAdatkor(boolean rogzitettAdatkor)
  {
    this.rogzitettAdatkor = rogzitettAdatkor;
  }

  /**
   * Null until insert() succeeds or setAtiId is called.
   */
  public JdvNumber getAtiId()
  {
    return atiId;
  }

  public void setAtiId(JdvNumber atiId)
  {
    this.atiId = atiId;
  }

  public void setTolDate(JdvDate tolDate)
  {
    this.tolDate = tolDate;
  }

  public void setIgDate(JdvDate igDate)
  {
    this.igDate = igDate;
  }

  public boolean isVanBejelentettSzemely()
  {
    return vanBejelentettSzemely;
  }

  /**
   * Overwrites the flag that decides the document name and the extra print lines.
   */
  public void setVanBejelentettSzemely(boolean vanBejelentettSzemely)
  {
    this.vanBejelentettSzemely = vanBejelentettSzemely;
  }

  private JdvButton adatkorButton;
  private JdvButton azonositButton;
  private JdvLabel belsonyilvszamLabel;
  private JdvTextField belsonyilvszamTextField;
  private JdvLabel cimLabel;
  private JdvDatePanel engedelyezesDatumaDatePanel;
  private JdvLabel engedelyezesDatumaLabel;
  private JdvQueryComboBox engedelyezoBeosztasaComboBox;
  private JdvLabel engedelyezoBeosztasaLabel;
  private JdvLabel engedelyezoLabel;
  private JdvQueryComboBox engedelyezoNeveComboBox;
  private JdvLabel engedelyezoNeveLabel;
  private JdvPanel formPanel;
  private JdvButtonHelp jdvButtonHelp1;
  private JdvButtonKilep jdvButtonKilep;
  private JdvStatusBarPanel jdvStatusBarPanel;
  private JdvQueryComboBox jogalapComboBox;
  private JdvLabel jogalapLabel;
  private JdvScrollPane jogalapszovegScrollPane;
  private JdvTextArea jogalapszovegTextArea;
  private JdvPanel kulsoPanel;
  private JdvButton listazBezarButton;
  private JdvLabel tajszamLabel;
  private JdvTextField tajszamTextField;
  private JdvLabel viseltNevLabel;
  private JdvTextField viseltNevTextField;

}

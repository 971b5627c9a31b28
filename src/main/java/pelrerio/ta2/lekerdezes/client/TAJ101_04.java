/*
 * A search screen that collects six natural identifiers of a person: birth surname, first given
 * name, birth place, birth date, and the mother's surname and first given name. It validates them
 * in a fixed order and then runs a person search. If duplicate entry is required, the search only
 * proceeds after a confirmation dialog returns 1. kereses stores the returned identifiers in
 * azonosito; if any exist, it opens the TAJ101_09 result frame and passes on the kabAlkalmazas
 * flag. The frame also implements SzemelyTalalatiListaInterface, exposing the entered values,
 * stored identifiers and call mode through getters. Interface values this form does not collect
 * are returned as empty strings.
 */
package pelrerio.ta2.lekerdezes.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvDatePanel;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.krt.menu.client.KrtMenuModulFrame;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class TAJ101_04 extends KrtMenuModulFrame
		                   implements SzemelyTalalatiListaInterface {

	private static final Category log = Category.getInstance(TAJ101_04.class);

	/**
	 * Used both for per-field format checks, keyed by kind ("vezeteknev", "utonev", "helynev"),
	 * and to decide whether duplicate entry is required.
	 */
	private AdatellenorzesClient ellenorzes = new AdatellenorzesClient();

	private SzemelyKeresesClient kereses = new SzemelyKeresesClient();

	/**
	 * Null until the first successful search. Only kereses assigns it, and a failed search leaves
	 * the previous value.
	 */
	private String[] azonosito = null;

	/**
	 * Starts at 1. It is only stored and returned here, through setHivasiMod and getHivasiMod.
	 */
	private int hivasiMode = 1;

	/**
	 * Only stored and returned here; adatFeltoltes takes its record as a parameter rather than
	 * reading this field.
	 */
	private ElektronikusSzemelyiAdatokRec elektronikusSzemelyiAdatok = null;
	/**
	 * Forwarded to each TAJ101_09 frame opened by kereses.
	 */
	private boolean kabAlkalmazas = false;

	/** Creates new form TAJ101_04 */
	public TAJ101_04() {
		// Must run first, because statusBar and jdvButtonHelp are created inside it.
		initComponents();
		statusBar.setFrame("TAJ101_04");
		jdvButtonHelp.setTopic("TAJ101_04");
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
  private void initComponents() {
    statusBar = new JdvStatusBarPanel();
    panel1 = new JdvPanel();
    panel2 = new JdvPanel();
    jdvLabel1 = new JdvLabel();
    jdvLabel2 = new JdvLabel();
    szuletesiVezeteknevTextField = new JdvTextField();
    jdvPanel1 = new JdvPanel();
    jdvButtonKereses = new JdvButton();
    jdvButtonMezokTorlese = new JdvButton();
    jdvButtonVissza = new JdvButtonVissza();
    jdvButtonKilep = new JdvButtonKilep();
    jdvButtonHelp = new JdvButtonHelp();
    jdvLabel4 = new JdvLabel();
    jdvLabel5 = new JdvLabel();
    jdvLabel6 = new JdvLabel();
    jdvLabel7 = new JdvLabel();
    jdvLabel8 = new JdvLabel();
    szuletesiUtonev1TextField = new JdvTextField();
    szuletesihelyTextField = new JdvTextField();
    szuletesiDate = new JdvDatePanel();
    anyjaVezeteknevTextField = new JdvTextField();
    anyjaUtonev1TextField = new JdvTextField();

    setTitle("Személy keresés természetes azonosítók szerint");
    setName("TAJ101_04"); // NOI18N
    getContentPane().add(statusBar, BorderLayout.SOUTH);

    // Absolute positioning: panel2 is placed at (100, 50) with size 600x450 by the setBounds call
    // below.
    panel1.setLayout(null);

    panel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    panel2.setPreferredSize(new Dimension(600, 450));
    panel2.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent evt) {
        panel2ComponentShown(evt);
      }
    });
    panel2.setLayout(null);

    jdvLabel1.setText("Kérem, adja meg a keresett személy alap személyi adatait!");
    jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
    panel2.add(jdvLabel1);
    jdvLabel1.setBounds(90, 50, 420, 19);

    jdvLabel2.setText("* Születési vezetéknév");
    panel2.add(jdvLabel2);
    jdvLabel2.setBounds(40, 140, 150, 19);

    szuletesiVezeteknevTextField.setMaxNrOfChars(50);
    szuletesiVezeteknevTextField.setMinimumSize(new Dimension(300, 24));
    szuletesiVezeteknevTextField.setOnlyAlphabet(true);
    // Under a null layout this preferred width has no effect; the 170-pixel width from setBounds
    // is what shows.
    szuletesiVezeteknevTextField.setPreferredSize(new Dimension(407, 24));
    szuletesiVezeteknevTextField.setUpperCase(true);
    panel2.add(szuletesiVezeteknevTextField);
    szuletesiVezeteknevTextField.setBounds(40, 167, 170, 24);

    jdvButtonKereses.setMnemonic('R');
    jdvButtonKereses.setText("Keresés");
    jdvButtonKereses.setPreferredSize(new Dimension(85, 25));
    jdvButtonKereses.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonKeresesActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonKereses);

    jdvButtonMezokTorlese.setMnemonic('T');
    jdvButtonMezokTorlese.setText("Mezők törlése");
    jdvButtonMezokTorlese.setPreferredSize(new Dimension(125, 25));
    jdvButtonMezokTorlese.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jdvButtonMezokTorleseActionPerformed(evt);
      }
    });

    jdvPanel1.add(jdvButtonMezokTorlese);

    jdvPanel1.add(jdvButtonVissza);

    jdvPanel1.add(jdvButtonKilep);

    jdvPanel1.add(jdvButtonHelp);

    panel2.add(jdvPanel1);
    jdvPanel1.setBounds(60, 410, 480, 30);

    jdvLabel4.setText("* Születési utónév1");
    panel2.add(jdvLabel4);
    jdvLabel4.setBounds(320, 140, 130, 19);

    jdvLabel5.setText("* Születési hely");
    panel2.add(jdvLabel5);
    jdvLabel5.setBounds(40, 206, 230, 19);

    jdvLabel6.setText("* Születési dátum");
    panel2.add(jdvLabel6);
    jdvLabel6.setBounds(320, 206, 240, 19);

    jdvLabel7.setText("* Anyja vezetékneve");
    panel2.add(jdvLabel7);
    jdvLabel7.setBounds(40, 268, 140, 19);

    jdvLabel8.setText("* Anyja utóneve1");
    panel2.add(jdvLabel8);
    jdvLabel8.setBounds(320, 268, 120, 19);

    szuletesiUtonev1TextField.setMaxNrOfChars(25);
    szuletesiUtonev1TextField.setOnlyAlphabet(true);
    szuletesiUtonev1TextField.setUpperCase(true);
    panel2.add(szuletesiUtonev1TextField);
    szuletesiUtonev1TextField.setBounds(320, 167, 170, 25);

    szuletesihelyTextField.setMaxNrOfChars(27);
    szuletesihelyTextField.setOnlyAlphabet(true);
    szuletesihelyTextField.setUpperCase(true);
    panel2.add(szuletesihelyTextField);
    szuletesihelyTextField.setBounds(40, 233, 170, 25);

    panel2.add(szuletesiDate);
    szuletesiDate.setBounds(320, 233, 89, 26);

    anyjaVezeteknevTextField.setMaxNrOfChars(50);
    anyjaVezeteknevTextField.setOnlyAlphabet(true);
    anyjaVezeteknevTextField.setUpperCase(true);
    panel2.add(anyjaVezeteknevTextField);
    anyjaVezeteknevTextField.setBounds(40, 295, 170, 25);

    anyjaUtonev1TextField.setMaxNrOfChars(25);
    anyjaUtonev1TextField.setOnlyAlphabet(true);
    anyjaUtonev1TextField.setUpperCase(true);
    panel2.add(anyjaUtonev1TextField);
    anyjaUtonev1TextField.setBounds(320, 295, 170, 25);

    panel1.add(panel2);
    panel2.setBounds(100, 50, 600, 450);

    getContentPane().add(panel1, BorderLayout.CENTER);

  }//GEN-END:initComponents

  /**
   * Clears all six inputs but leaves azonosito, so getAzonositok still returns the last search
   * result.
   */
  private void jdvButtonMezokTorleseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonMezokTorleseActionPerformed
    szuletesiVezeteknevTextField.setText("");
    szuletesiUtonev1TextField.setText("");
    szuletesihelyTextField.setText("");
    szuletesiDate.clear();
    anyjaVezeteknevTextField.setText("");
    anyjaUtonev1TextField.setText("");
  }//GEN-LAST:event_jdvButtonMezokTorleseActionPerformed

  /**
   * Checks each field in screen order: first for emptiness, then for format. The date is instead
   * checked for emptiness, validity and not being in the future. The first failure shows its
   * message, moves focus there and stops the chain. Example: if both birth place and mother's
   * surname are blank, only birth place is reported. Only a form passing every check reaches the
   * search.
   */
  private void jdvButtonKeresesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jdvButtonKeresesActionPerformed
		try {
			if (szuletesiVezeteknevTextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési vezetéknév",
						1006);
				szuletesiVezeteknevTextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("vezeteknev",szuletesiVezeteknevTextField.getText())) {
				JdvMessage.errorMsg2(this, 1037,"Születési vezetéknév");
				szuletesiVezeteknevTextField.requestFocus();
			} else if (szuletesiUtonev1TextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési utónév1",
						1006);
				szuletesiUtonev1TextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("utonev",szuletesiUtonev1TextField.getText())) {
				JdvMessage.errorMsg2(this, 1037,"Születési utónév1");
				szuletesiUtonev1TextField.requestFocus();
			} else if (szuletesihelyTextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési hely",
						1006);
				szuletesihelyTextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("helynev",szuletesihelyTextField.getText())) {
				JdvMessage.errorMsg2(this, 1037,"Születési hely");
				szuletesihelyTextField.requestFocus();
			} else if (szuletesiDate.isEmpty()) {
				JdvMessage.errorMsg(this, "Születési dátum",
						1006);
				szuletesiDate.requestFocustoFirstField();
			} else if (!szuletesiDate.isValidDatum()) {
				JdvMessage.errorMsg(this, 1038);
				szuletesiDate.requestFocustoFirstField();
			} else if (szuletesiDate.compareToToday() == 1) {
				JdvMessage.errorMsg(this, 1039);
				szuletesiDate.requestFocustoFirstField();
			} else if (anyjaVezeteknevTextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Anyja vezetékneve",
						1006);
				anyjaVezeteknevTextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("vezeteknev",anyjaVezeteknevTextField.getText())) {
				JdvMessage.errorMsg2(this, 1037,"Anyja vezetékneve");
				anyjaVezeteknevTextField.requestFocus();
			} else if (anyjaUtonev1TextField.isEmpty()) {
				JdvMessage.errorMsg(this, "Anyja utóneve1",
						1006);
				anyjaUtonev1TextField.requestFocus();
			} else if (!ellenorzes.ellenorzes("utonev",anyjaUtonev1TextField.getText())) {
				JdvMessage.errorMsg2(this, 1037,"Anyja utóneve1");
				anyjaUtonev1TextField.requestFocus();
			} else {
				// When duplicate entry is required, a modal TAJ101_04_2 dialog is shown. The
				// search runs only if its result is 1; any other result leaves the form as it was.
				if (ellenorzes.duplaAdatbevitel()) {
					// Itt egy ismétlő adatbevitel modális ablak jelenik meg
					// amely üzenetet ad a felhasználónak

					TAJ101_04_2 taj101_04_2 = (TAJ101_04_2)createChildDialog("pelrerio.ta2.lekerdezes.client.TAJ101_04_2",true,false);
					taj101_04_2.setVisible(true);
					// Ha a felhasználó szeretne akkor itt folytatódik programvégrehajtás
					if (taj101_04_2.getModalResult() == 1)
						kereses();
				} else {
					kereses();
				}
			}
		} catch (JdvBfException jbe) {
			// Reports business exceptions raised by the checks or the duplicate-entry path.
			// kereses handles its own exceptions.
			JdvMessage.errorMsg(this, jbe.toString());
			return;
		}
  }//GEN-LAST:event_jdvButtonKeresesActionPerformed

  private void panel2ComponentShown(ComponentEvent evt) {//GEN-FIRST:event_panel2ComponentShown

  }//GEN-LAST:event_panel2ComponentShown


	/**
	 * Callable directly, without the validation chain in the search button handler. It shows a
	 * progress message, searches with the six current values and a null last argument, then clears
	 * the message. An empty array yields error 1046; otherwise a result frame opens. Focus returns
	 * to the birth-surname field on both non-exception paths.
	 */
	public void kereses() {
		// Üzenet kiírása a képernyőre
		JdvMessage.showMessage(this, "Keresés folyamatban");

		try {
			// getDate can still throw here even after validation, so JdvDateConvException must be
			// caught separately from JdvBfException.
			azonosito = kereses.talalatiLista(
					szuletesiVezeteknevTextField.getText(),
					szuletesiUtonev1TextField.getText(),
					szuletesihelyTextField.getText(),
					szuletesiDate.getDate(),
					anyjaVezeteknevTextField.getText(),
					anyjaUtonev1TextField.getText(),null);
		}  catch (JdvDateConvException jbe) {
			 JdvMessage.errorMsg(this, jbe.toString());
			 // Clears the progress message after each error, so it does not stay on screen after a
			 // failed call.
			 JdvMessage.clearMessage();
			 return;
		 } catch (JdvBfException jbe) {
			 JdvMessage.errorMsg(this, jbe.toString());
			 JdvMessage.clearMessage();
			 return;
		 }

		 JdvMessage.clearMessage();

		 // A failed call returns above, so azonosito holds the result of this search here.
		 if (azonosito.length == 0) {
		 	JdvMessage.errorMsg(this, 1046);
		 } else {
			 // The child frame is created by its fully qualified class name and cast back. The kab
			 // flag is set before setValues and before the frame is shown.
			 TAJ101_09 taj101_09 = (TAJ101_09)createChildFrame("pelrerio.ta2.lekerdezes.client.TAJ101_09");
			 taj101_09.setKabAlkalmazas(kabAlkalmazas);
			 taj101_09.setValues();
			 taj101_09.setVisible(true);
		 }

		 szuletesiVezeteknevTextField.requestFocus();
	}


	/**
	 * Overwrites all six inputs from the record without validating them. The record itself is not
	 * kept in elektronikusSzemelyiAdatok.
	 */
	public void adatFeltoltes(ElektronikusSzemelyiAdatokRec esz) {
		szuletesiVezeteknevTextField.setText(esz.getSzulVezNev());
		szuletesiUtonev1TextField.setText(esz.getSzulUtoNev1());
		szuletesihelyTextField.setText(esz.getSzulHely());
		szuletesiDate.setDatum(esz.getSzulIdo());
		anyjaVezeteknevTextField.setText(esz.getAnyjaVezNev());
		anyjaUtonev1TextField.setText(esz.getAnyjaUtoNev1());
	}

	// SzemelyTalalatiListaInterface-ből

	public String getNevkulcs() {
		// Always empty: this form has no name-key field. The same holds for every getter below
		// that returns "".
		return "";
	}
	public String getSzuletesiVezeteknev() {
		return szuletesiVezeteknevTextField.getText();
	}
	public String getAnyjaUtonev1() {
		return anyjaUtonev1TextField.getText();
	}
	public String[] getAzonositok() {
		return azonosito;
	}
	public int getHivasiMod() {
		return hivasiMode;
	}
	public String getTajSzam() {
		return "";
	}
	public String getViseltUtonev2() {
		return "";
	}
	public String getAnyjaVezeteknev() {
		return anyjaVezeteknevTextField.getText();
	}
	/**
	 * Returns null after showing an error when the date panel cannot convert its content.
	 */
	public Date getSzuletesiDatum() {
		Date szuletesiDatum=null;
		try {
			szuletesiDatum = szuletesiDate.getDate();
		} catch (JdvDateConvException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}

		return szuletesiDatum;
	}

	public String getSzuletesiUtonev1() {
		return szuletesiUtonev1TextField.getText();
	}
	public String getSzuletesiUtonev2() {
		return "";
	}
	public String getViseltUtonev1() {
		return "";
	}
	public String getSzuletesiHely() {
		return szuletesihelyTextField.getText();
	}
	public String getViseltVezeteknev() {
		return "";
	}
	public String getNeme() {
		return "";
	}
	public void setHivasiMod(int hivasiMod) {
		// Only changes what getHivasiMod reports; nothing else in this class reads it.
		this.hivasiMode = hivasiMod;
	}

	public ElektronikusSzemelyiAdatokRec getElektronikusSzemelyiAdatok() {
		return elektronikusSzemelyiAdatok;
	}

	public void setElektronikusSzemelyiAdatok(ElektronikusSzemelyiAdatokRec elektronikusSzemelyiAdatok) {
		this.elektronikusSzemelyiAdatok = elektronikusSzemelyiAdatok;
	}

	/**
	 * Visszaadja, hogy történt-e hívás az alkalmazásba a Kormányablakból.
	 * Vissza: true ha Kormányablakból hívták az alkalmazást
	 * false ha normál módon hívták
	 */
	public boolean isKabAlkalmazas() {
		return kabAlkalmazas;
	}
    /**
        Beállítja, hogy történt-e hívás az alkalmazásba a Kormányablakból.
        Paraméter: kabAlkalmazas =  true ha az alkalmazás hívása a KAB-ból történt
                    false ha kint normál módon hívták az alkalmazást
     */
    public void setKabAlkalmazas(boolean kabAlkalmazas) {
        this.kabAlkalmazas = kabAlkalmazas;
    }
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JdvTextField anyjaUtonev1TextField;
  private JdvTextField anyjaVezeteknevTextField;
  private JdvButtonHelp jdvButtonHelp;
  private JdvButton jdvButtonKereses;
  private JdvButtonKilep jdvButtonKilep;
  private JdvButton jdvButtonMezokTorlese;
  private JdvButtonVissza jdvButtonVissza;
  private JdvLabel jdvLabel1;
  private JdvLabel jdvLabel2;
  private JdvLabel jdvLabel4;
  private JdvLabel jdvLabel5;
  private JdvLabel jdvLabel6;
  private JdvLabel jdvLabel7;
  private JdvLabel jdvLabel8;
  private JdvPanel jdvPanel1;
  private JdvPanel panel1;
  private JdvPanel panel2;
  private JdvStatusBarPanel statusBar;
  private JdvDatePanel szuletesiDate;
  private JdvTextField szuletesiUtonev1TextField;
  private JdvTextField szuletesiVezeteknevTextField;
  private JdvTextField szuletesihelyTextField;
  // End of variables declaration//GEN-END:variables


}

/*
 * Detail form for one pension fund record: its code, its name, and read-only creator and modifier
 * data. The operation comes from getOperation(); setUserdefinedOperation sets up modify and delete
 * modes, and setDefaultValues fills creator and modifier info for a new record. The Rögzít button
 * goes through actionPerformed to newRec, modositasRec or torolRec, chosen by operation. Each of
 * these calls the remote client, patches the parent KAA05_11 pénztár table model in place instead
 * of reloading it, and then closes. The finishOperation flag is set after a successful insert or
 * update so that visszaCloseFrameAccepting no longer asks about unsaved input.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvNoDataFoundException;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.client.JdvQueryRow;
import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.kodtar.NyugpenzInfo;
import pelrerio.ta2.kodtar.NyugpenzRec;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

/**
 * Magánnyugdíjpénztár Frame
 */
public class KAA05_11_1 extends JdvFrame implements ActionListener
{
	private static final Category log = Category.getInstance(KAA05_11_1.class);

	/** Aktuális módosítandó rekord */
	private NyugpenzInfo nyugpenzInfoRec = new NyugpenzInfo();

	/** BF client */
	private KAA05_11_1BfClient nyugpenzClient = new KAA05_11_1BfClient();

	/** Műveletet befejezte-e */
	private boolean finishOperation = false;

	/**
	 * Main Frame
	 */
	public KAA05_11_1()
	{
		// initComponents must run first: it creates jdvStatusBarPanel, which the next two lines
		// use.
		initComponents();

		jdvStatusBarPanel.setFrame(getName());
		jdvStatusBarPanel.setEgyeb("");

		// Registers the code field, the name field and the save button as editable, so
		// enableAllFields in setUserdefinedOperation switches these controls on or off.
		addEditableFields();
	}

	/**
	 * Inicializálja a formot
	 */
	private void initComponents()
	{
		jdvStatusBarPanel = new pelrerio.jdvt.gui.JdvStatusBarPanel();
		jdvPanel = new pelrerio.jdvt.gui.JdvPanel();
		kodLabel = new pelrerio.jdvt.gui.JdvLabel();
		kodTextField = new pelrerio.jdvt.gui.JdvTextField();
		nevLabel = new pelrerio.jdvt.gui.JdvLabel();
		nevTextField = new pelrerio.jdvt.gui.JdvTextField();
		tajekoztatoPanel = new pelrerio.jdvt.gui.JdvPanel();
		tajekoztatoadatLabel = new pelrerio.jdvt.gui.JdvLabel();
		letrehozoLabel = new pelrerio.jdvt.gui.JdvLabel();
		letrehozoConstField = new pelrerio.jdvt.gui.JdvConstField();
		letrehozvaLabel = new pelrerio.jdvt.gui.JdvLabel();
		letrehozvaDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
		modositoLabel = new pelrerio.jdvt.gui.JdvLabel();
		modositoConstField = new pelrerio.jdvt.gui.JdvConstField();
		modositvaLabel = new pelrerio.jdvt.gui.JdvLabel();
		modositvaDatePanel = new pelrerio.jdvt.gui.JdvDatePanel();
		buttonPanel = new pelrerio.jdvt.gui.JdvPanel();
		rogzitButton = new pelrerio.jdvt.gui.JdvButton();
		// The frame itself listens to both buttons, and actionPerformed tells them apart by action
		// command; the help button is not registered here.
		rogzitButton.addActionListener(this);
		visszaButton = new pelrerio.jdvt.gui.JdvButton();
		visszaButton.addActionListener(this);
		helpButton = new pelrerio.jdvt.gui.JdvButtonHelp();

		setTitle("Magány nyugdíjpénztár (részletes)");
		setName("KAA05_11_1");
		getContentPane().add(jdvStatusBarPanel, java.awt.BorderLayout.SOUTH);

		// With a null layout, every child added below needs explicit setBounds or it will not
		// appear.
		jdvPanel.setLayout(null);

		kodLabel.setText("* Pénztár kód");
		jdvPanel.add(kodLabel);
		kodLabel.setBounds(140, 55, 84, 20);

		// The pension fund code is limited to 4 characters, digits only.
		kodTextField.setMaxNrOfChars(4);
		kodTextField.setOnlyNumber(true);
		jdvPanel.add(kodTextField);
		kodTextField.setBounds(140, 80, 40, 24);

		nevLabel.setText("* Pénztár megnevezés");
		jdvPanel.add(nevLabel);
		nevLabel.setBounds(140, 115, 140, 20);

		// The name accepts up to 150 characters and is forced to upper case.
		nevTextField.setMaxNrOfChars(150);
		nevTextField.setUpperCase(true);
		jdvPanel.add(nevTextField);
		nevTextField.setBounds(140, 140, 530, 24);

		tajekoztatoPanel.setLayout(null);
		tajekoztatoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		tajekoztatoadatLabel.setText("Tájékoztató adatok:");
		tajekoztatoadatLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		tajekoztatoPanel.add(tajekoztatoadatLabel);
		tajekoztatoadatLabel.setBounds(50, 20, 134, 20);

		letrehozoLabel.setText("Létrehozó ügyintéző");
		tajekoztatoPanel.add(letrehozoLabel);
		letrehozoLabel.setBounds(50, 60, 127, 20);

		// The info fields are disabled and take no focus; only setValues and setDefaultValues fill
		// them.
		letrehozoConstField.setRequestFocusEnabled(false);
		letrehozoConstField.setEnabled(false);
		tajekoztatoPanel.add(letrehozoConstField);
		letrehozoConstField.setBounds(50, 80, 250, 25);

		letrehozvaLabel.setText("Létrehozás dátuma");
		tajekoztatoPanel.add(letrehozvaLabel);
		letrehozvaLabel.setBounds(340, 60, 121, 20);

		letrehozvaDatePanel.setRequestFocusEnabled(false);
		letrehozvaDatePanel.setEnabled(false);
		tajekoztatoPanel.add(letrehozvaDatePanel);
		letrehozvaDatePanel.setBounds(340, 80, 87, 26);

		modositoLabel.setText("Módosító ügyintéző");
		tajekoztatoPanel.add(modositoLabel);
		modositoLabel.setBounds(50, 110, 122, 20);

		modositoConstField.setRequestFocusEnabled(false);
		modositoConstField.setEnabled(false);
		tajekoztatoPanel.add(modositoConstField);
		modositoConstField.setBounds(50, 130, 250, 25);

		modositvaLabel.setText("Módosítás dátuma");
		tajekoztatoPanel.add(modositvaLabel);
		modositvaLabel.setBounds(340, 110, 116, 20);

		modositvaDatePanel.setRequestFocusEnabled(false);
		modositvaDatePanel.setEnabled(false);
		tajekoztatoPanel.add(modositvaDatePanel);
		modositvaDatePanel.setBounds(340, 130, 87, 26);

		jdvPanel.add(tajekoztatoPanel);
		tajekoztatoPanel.setBounds(140, 245, 530, 200);

		rogzitButton.setMnemonic('R');
		rogzitButton.setText("Rögzít");
		rogzitButton.setPreferredSize(new java.awt.Dimension(80, 25));
		buttonPanel.add(rogzitButton);

		visszaButton.setMnemonic('V');
		visszaButton.setText("Vissza");
		visszaButton.setPreferredSize(new java.awt.Dimension(80, 25));
		buttonPanel.add(visszaButton);

		buttonPanel.add(helpButton);

		jdvPanel.add(buttonPanel);
		buttonPanel.setBounds(5, 485, 785, 35);

		getContentPane().add(jdvPanel, java.awt.BorderLayout.CENTER);

		// pack() is overridden by a fixed 800x600 size, centred on screen; for example a 1920x1080
		// screen gives location (560, 240).
		pack();
		java.awt.Dimension screenSize = java.awt.Toolkit
				.getDefaultToolkit().getScreenSize();
		setSize(new Dimension(800, 600));
		setLocation((screenSize.width - 800) / 2,
				(screenSize.height - 600) / 2);
	}

	private pelrerio.jdvt.gui.JdvStatusBarPanel jdvStatusBarPanel;

	private pelrerio.jdvt.gui.JdvButton rogzitButton;

	private pelrerio.jdvt.gui.JdvPanel buttonPanel;

	private pelrerio.jdvt.gui.JdvLabel letrehozoLabel;

	private pelrerio.jdvt.gui.JdvTextField kodTextField;

	private pelrerio.jdvt.gui.JdvConstField letrehozoConstField;

	private pelrerio.jdvt.gui.JdvDatePanel modositvaDatePanel;

	private pelrerio.jdvt.gui.JdvButton visszaButton;

	private pelrerio.jdvt.gui.JdvLabel modositvaLabel;

	private pelrerio.jdvt.gui.JdvButtonHelp helpButton;

	private pelrerio.jdvt.gui.JdvLabel nevLabel;

	private pelrerio.jdvt.gui.JdvPanel tajekoztatoPanel;

	private pelrerio.jdvt.gui.JdvLabel tajekoztatoadatLabel;

	private pelrerio.jdvt.gui.JdvLabel modositoLabel;

	private pelrerio.jdvt.gui.JdvConstField modositoConstField;

	private pelrerio.jdvt.gui.JdvTextField nevTextField;

	private pelrerio.jdvt.gui.JdvPanel jdvPanel;

	private pelrerio.jdvt.gui.JdvLabel letrehozvaLabel;

	private pelrerio.jdvt.gui.JdvDatePanel letrehozvaDatePanel;

	private pelrerio.jdvt.gui.JdvLabel kodLabel;

	/**
	 * Szerkeszthető mezők hozzáadása az old.-hoz.
	 */
	private void addEditableFields()
	{
		// The code field is in this set, so modify mode disables it again after
		// enableAllFields(true).
		addEditableField(kodTextField);
		addEditableField(nevTextField);
		addEditableField(rogzitButton);
	}

	/**
	 * Gombnyomás kezelés
	 *
	 * @param e Az aktuális esemény
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals(rogzitButton.getActionCommand()))
		{
			// Only new, modify and delete are handled; any other operation, such as view, makes
			// the save button do nothing.
			int opCode = getOperation();
			switch (opCode)
			{
			case OPERATION_NEW:
				newRec();
				break;
			case KAA05_11.OPERATION_MODOSITAS:
				modositasRec();
				break;
			case KAA05_11.OPERATION_TOROL:
				torolRec();
				break;
			}
		}
		else if (e.getActionCommand().equals(visszaButton.getActionCommand()))
			if (visszaCloseFrameAccepting())
				close();
	}

	/**
	 * Új rekord rögzítése hívása
	 */
	private void newRec()
	{
		// Confirmation comes first; because of the short-circuit, validation and its remote
		// uniqueness check run only after the user answers yes.
		if (JdvMessage.yesNo(this, "Biztosan rögzíti?") && validateFrame())
		{
			// The cast assumes the parent is KAA05_11; unlike nyugpenzInfoRefresh, there is no
			// instanceof check here.
			KAA05_11 f = (KAA05_11) getParentFrame();
			JdvQueryTableModel penztarModel =
				(JdvQueryTableModel) f.getPenztarTable().getModel();

			try
			{
				// The new list row is built from the record the server returns, not from the text
				// fields, so the list shows the stored values.
				NyugpenzRec rec = nyugpenzClient.insertRec(
						kodTextField.getText(),
						nevTextField.getText(),
						JdvClientSystem.getAktualisFelhasznalo().getId());

				JdvQueryRow row = penztarModel.getEmptyRow();
				row.setCell("PENZTARKOD", rec.getPenztarkod());
				row.setCell("PENZTARNEV", rec.getPenztarnev());

				f.getPenztarTable().addRow(row);             // ezt is kérdezni kell, ha csak 1 rekord volt bent??
				// The table is enabled because after the add it holds at least one row.
				f.getPenztarTable().setEnabled(true);

				// Setting finishOperation before close stops visszaCloseFrameAccepting from
				// warning about unsaved data.
				finishOperation = true;
				close();
			}
			catch (Exception e)
			{
				boolean needMsg = true;
				log.error("OPERATION_NEW", e);

				// Only JdvBfException shows a message; other exceptions are just logged. A wrapped
				// SQLException with error code 1 shows message 1009 in place of the generic text.
				if (e instanceof JdvBfException)
				{
					if (((JdvBfException) e).getOriginalException() instanceof
							SQLException)
					{
						int i = ((SQLException) ((JdvBfException) e).getOriginalException
								()).getErrorCode();
						if (i == 1)
						{
							needMsg = false;
							JdvMessage.errorMsg(this, 1009);
						}
					}
					if (needMsg)
						JdvMessage.errorMsg(this, "Hiba a felvitel során!" +
								e.toString());
				}
			}
		}
	}

	/**
	 * Módosítás rekord rögzítése hívása
	 */
	private void modositasRec()
	{
		if (JdvMessage.yesNo(this, "Biztosan rögzíti?") && validateFrame())
		{
			KAA05_11 f = (KAA05_11) getParentFrame();
			JdvQueryTableModel penztarModel =
				(JdvQueryTableModel) f.getPenztarTable().getModel();

			try
			{
				// In modify mode the code field is disabled, so the key sent is the one loaded by
				// setValues.
				NyugpenzRec rec = nyugpenzClient.updateRec(
						kodTextField.getText(),
						nevTextField.getText(),
						JdvClientSystem.getAktualisFelhasznalo().getId());

				JdvQueryRow row = penztarModel.getEmptyRow();
				row.setCell("PENZTARKOD", rec.getPenztarkod());
				row.setCell("PENZTARNEV", rec.getPenztarnev());

				// This replaces the row at the parent's current selection, so the selection must
				// not change while this frame is open.
				penztarModel.setRow(getSelectedPenztarRow(), row);

				finishOperation = true;
				close();
			}
			catch (Exception e)
			{
				boolean needMsg = true;
				log.error("OPERATION_MODOSITAS", e);
				// JdvNoDataFoundException means the record vanished between loading and saving, so
				// it gets its own message.
				if (e instanceof JdvNoDataFoundException)
				{
					needMsg = false;
					JdvMessage.errorMsg(this,
							"Már törölték a rekordot!");
				}
				if (needMsg)
					JdvMessage.errorMsg(this,
							"Hiba a módosítás során!" +
							e.toString());
			}
		}
	}

	/**
	 * Rekord törlés hívása
	 */
	private void torolRec()
	{
		// Deletion needs only a confirmation; validateFrame is not called.
		if (JdvMessage.yesNo(this, "Valóban szeretne törölni?"))
		{
			try
			{
				// The remote delete runs first, so the parent tables change only after it
				// succeeds.
				nyugpenzClient.deleteRec(kodTextField.getText());
				KAA05_11 f = (KAA05_11) getParentFrame();
				JdvQueryTableModel penztarModel =
					(JdvQueryTableModel) f.getPenztarTable().getModel();

				int index = getSelectedPenztarRow();

				penztarModel.removeRow(index);

				// Ervenyesseg tablat torli
				((JdvQueryTableModel) f.getErvenyessegTable().getModel()).clear();

				// Keeps a selection next to the removed row. With 3 rows, deleting index 2 leaves
				// count 2, which equals the index, so row 1 is selected; deleting index 0 selects
				// the new row 0. Deleting the only row gives -1.
				index = penztarModel.getRowCount() == index ? index - 1 : index;
				f.getPenztarTable().getSelectionModel().setSelectionInterval(index, index);

				f.getPenztarTable().requestFocus();
				close();
			}
			catch (Exception e)
			{
				// This catch covers both the remote call and the table updates after it.
				JdvMessage.errorMsg(this,
						"Hiba a törlés során!" +
						e.toString());
			}
		}
	}

	/**
	 * @return Aktuális rekordkiírás sora
	 */
	private int getSelectedPenztarRow()
	{
		KAA05_11 f = (KAA05_11) getParentFrame();
		return f.getPenztarTable().getSelectedRow();
	}

	/**
	 * Állapotfüggő frame belépő adatainak ellenőrzése
	 */
	public boolean validateFrame()
	{
		// The code is checked only for new records: it must be non-empty and unused. The name is
		// checked for every operation.
		if (getOperation() == OPERATION_NEW)
		{
			if (kodTextField.isEmpty())
			{
				JdvMessage.errorMsg(this, "A kódérték", 1006);
				kodTextField.requestFocus();
				return false;
			}
			else
			{
				boolean egyedi = false;
				try
				{
					// Ezt a teszt csak kerdez, de az adatbazisban a tabla kulcskent tartalmazza --- ennek van ertelme
					egyedi = nyugpenzClient.egyediseg(kodTextField.getText());
					// egyediseg returns false when the code already exists.
					if (!egyedi)
					{
						JdvMessage.errorMsg(this,
								"Már létező pénztár kód!");
						kodTextField.requestDefaultFocus();
						return false;
					}
				}
				catch (Exception e)
				{
					// If the uniqueness check cannot run, the save is blocked rather than allowed.
					JdvMessage.errorMsg(this,
							"Egyediség vizgálat sikertelen!");
					return false;
				}
			}
		}
		if (nevTextField.isEmpty())
		{
			JdvMessage.errorMsg(this, "A megnevezés", 1006);
			nevTextField.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Frame bezárást engedi-e, ha beírt_rögzítetlen adat
	 *
	 * @return A frame bezárását engedi-e
	 */
	public boolean visszaCloseFrameAccepting()
	{
		// No prompt is shown in view or delete mode, or after a successful save.
		boolean close_boo = true;
		int operation = getOperation();

		if (!(operation == OPERATION_VIEW
				|| operation == KAA05_11.OPERATION_TOROL
				|| finishOperation))
		{
			boolean ch = false;

			// For a new record, any text in either field counts as a change; otherwise the fields
			// are compared with the loaded record.
			if (operation == OPERATION_NEW)
				ch = !(kodTextField.getText().equals(""))
						|| !(nevTextField.getText().equals(""));
			else
				ch = !(kodTextField.equalsText(nyugpenzInfoRec.getPenztarkod()))
						|| !(nevTextField.equalsText
								(nyugpenzInfoRec.getPenztarnev()));
			if (ch)
				close_boo = JdvMessage.noYes(this,
						"A visszalépés alkalmával az eddig bevitt adatok elvesznek.\r\nValóban visszalép?");
		}
		return close_boo;
	}

	/**
	 * Rekordértékeinek beállítása a formra
	 */
	public void setValues()
	{
		try
		{
			// The record is reloaded from the server so the form shows current data. If it is
			// missing, the fields keep their earlier values; other JdvBfException errors are
			// ignored silently.
			nyugpenzInfoRefresh();
			kodTextField.setText(nyugpenzInfoRec.getPenztarkod());
			nevTextField.setText(nyugpenzInfoRec.getPenztarnev());
			letrehozoConstField.setText(nyugpenzInfoRec.getLetrehozoNeve());
			letrehozvaDatePanel.setDatum(nyugpenzInfoRec.getLetrehozasIdo());
			modositoConstField.setText(nyugpenzInfoRec.getModositoNeve());
			modositvaDatePanel.setDatum(nyugpenzInfoRec.getModositasIdo());
		}
		catch (JdvBfException e)
		{
			if (e instanceof JdvNoDataFoundException)
				JdvMessage.errorMsg(this, "Nincs meg a rekord!");
		}
	}

	/**
	 * Rekord adatainak újratöltése a listából
	 * @throws JdvBfException -JdvNoDataFoundException ha nincs meg a kezelt rekord
	 */
	public void nyugpenzInfoRefresh()throws JdvBfException
	{
		// When the parent is not KAA05_11, nyugpenzInfoRec keeps its earlier value, which starts
		// as an empty NyugpenzInfo.
		if (getParentFrame() instanceof KAA05_11)
		{
			KAA05_11 frame = (KAA05_11) getParentFrame();
			nyugpenzInfoRec = nyugpenzClient.getNyugpenzInfo(frame.getPenztarkod());
		}
	}

	/**
	 * Új rekord esetén a rekord default beállításai
	 */
	public void setDefaultValues()
	{
		// For a new record, both the creator and the modifier show the current user and today's
		// date.
		letrehozoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
		letrehozvaDatePanel.setDatum(new JdvDate());
		modositoConstField.setText(JdvClientSystem.getAktualisFelhasznalo().getMegnevezes());
		modositvaDatePanel.setDatum(new JdvDate());
	}

	/**
	 * Beállítás felhasználói műveletre
	 *
	 * @param operation A felhasználói művelet száma
	 */
	public void setUserdefinedOperation(int operation)
	{
		// Field states are set before setValues loads data; the code field is disabled because it
		// is the record key.
		if (operation == KAA05_11.OPERATION_MODOSITAS)
		{
			// The mode label is shown only if operation labels are visible and a status bar panel
			// exists.
			if (isOperationLabelVisibled() && getSBPanel() != null)
				getSBPanel().setMegj("MÓDOSÍTÁS");

			enableAllFields(true);
			kodTextField.setEnabled(false);
			setValues();
		}
		else if (operation == KAA05_11.OPERATION_TOROL)
		{
			if (isOperationLabelVisibled() && getSBPanel() != null)
				getSBPanel().setMegj("TÖRÖL");

			// enableAllFields(false) also turns off the registered save button, so it is
			// relabelled Töröl and enabled again.
			enableAllFields(false);
			rogzitButton.setText("Töröl");
			rogzitButton.setEnabled(true);
			setValues();
		}
	}
}

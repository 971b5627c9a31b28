/*
 * A Swing frame that lists the rows returned by KepekBfClient.getKepek for one search criterion
 * and shows the image of the selected row when the "Megtekint" button is pressed. Each public
 * set... method fills its own slots of a ten-slot criteria array and hands it to keres, which
 * clears the table model and then refills it. actionPerformed builds the remote file path and the
 * file name from columns 2, 3 and 4 of the selected row. It downloads the file into the temp
 * directory and decodes it into the scrolling label. One of the setters must have filled the table
 * before the button can do anything.
 */
package pelrerio.ta2.bszj04.client;

import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvButtonVissza;
import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTable;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Category;

/**
 * Képek keresése: the images (scanned pages, uploaded by BSZJ05 under the "images" folder as
 * YYYYMM/YYYYMMDD/kötetszám/YYYYMMDD_kötetszámlap.TIF) of the reports found by one criterion of
 * BSZJ04; the selected one is downloaded and shown.
 */
public class BSZJ04_1 extends JdvFrame implements ActionListener
{
	private static final Category log = Category.getInstance(BSZJ04_1.class);

	/**
	 * actionPerformed reads the date, volume number and page by position (2, 3, 4), so reordering
	 * these headers breaks the path it builds.
	 */
	private static final String[] OSZLOPOK = {"Iktatószám", "Bejelentő", "Kötet dátuma", "Kötetszám", "Kötetlap"};

	private KepekBfClient kepek = new KepekBfClient();

	/**
	 * Cells are read-only, so the values that actionPerformed reads back are the ones the search
	 * returned.
	 */
	private DefaultTableModel model = new DefaultTableModel(OSZLOPOK, 0)
	{
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}
	};

	private JdvTable table = new JdvTable();
	private JdvButton megtekintButton = new JdvButton();
	private JLabel kepLabel = new JLabel();
	private JdvStatusBarPanel statusBar = new JdvStatusBarPanel();

	public BSZJ04_1()
	{
		setTitle("Képek keresése - találatok");
		setName("BSZJ04_1");
		JdvPanel mainPanel = new JdvPanel();
		// With a null layout, every child is placed by setBounds inside the fixed 800-pixel-wide
		// frame.
		mainPanel.setLayout(null);
		table.setModel(model);
		JdvScrollPane tableScrollPane = new JdvScrollPane();
		tableScrollPane.setViewportView(table);
		mainPanel.add(tableScrollPane);
		tableScrollPane.setBounds(10, 10, 770, 150);
		JScrollPane kepScrollPane = new JScrollPane(kepLabel);
		mainPanel.add(kepScrollPane);
		kepScrollPane.setBounds(10, 170, 770, 320);
		JdvPanel buttonPanel = new JdvPanel();
		megtekintButton.setMnemonic('M');
		megtekintButton.setText("Megtekint");
		megtekintButton.addActionListener(this);
		buttonPanel.add(megtekintButton);
		buttonPanel.add(new JdvButtonVissza());
		buttonPanel.add(new JdvButtonKilep());
		mainPanel.add(buttonPanel);
		buttonPanel.setBounds(0, 500, 800, 40);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		statusBar.setFrame(getName());
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the 800x600 frame; on a 1920x1080 screen this gives x = 560 and y = 240.
		setBounds((screenSize.width - 800) / 2, (screenSize.height - 600) / 2, 800, 600);
	}

	public void setIktatoszam(String foszam, String jelentesTipus, String alszam, JdvDate iktatasDatum)
	{
		// Slots 0 to 3 hold main number, report type, sub-number and filing date, and their types
		// must match the casts in keres.
		keres(new Object[] {new JdvNumber(foszam), jelentesTipus, new JdvNumber(alszam), iktatasDatum, null, null, null, null, null, null});
	}

	public void setFoglalkoztato(String foglalkoztato)
	{
		// Slot 4 is the employer, passed as a number.
		keres(new Object[] {null, null, null, null, new JdvNumber(foglalkoztato), null, null, null, null, null});
	}

	public void setBejelentett(String tajSzam)
	{
		// Slot 5 is the TAJ number, passed as a plain string.
		keres(new Object[] {null, null, null, null, null, tajSzam, null, null, null, null});
	}

	public void setKotet(JdvDate kotetDatum, String kotetszam, String kotetlap)
	{
		// Slots 6 to 8 are the volume date, volume number and volume page.
		keres(new Object[] {null, null, null, null, null, null, kotetDatum, kotetszam, kotetlap, null});
	}

	public void setEredetiAzonosito(String eredetiAzonosito)
	{
		keres(new Object[] {null, null, null, null, null, null, null, null, null, eredetiAzonosito});
	}

	/**
	 * The rows of the images found (one Vector of the table's columns a row); none found gives the
	 * usual "no data" message.
	 */
	private void keres(Object[] p)
	{
		// Clearing first means a failed or empty search leaves an empty table rather than the
		// previous results.
		model.setRowCount(0);
		try
		{
			// Each cast must match the type that the calling setter put into that slot; a mismatch
			// throws ClassCastException, which the catch below reports.
			Vector sorok = kepek.getKepek((JdvNumber) p[0], (String) p[1], (JdvNumber) p[2], (JdvDate) p[3], (JdvNumber) p[4],
				(String) p[5], (JdvDate) p[6], (String) p[7], (String) p[8], (String) p[9]);
			for (int i = 0; i < sorok.size(); i++)
			{
				// Each element is added as one row, so it must be a Vector laid out in the column
				// order of OSZLOPOK.
				model.addRow((Vector) sorok.get(i));
			}
			if (sorok.size() == 0)
			{
				JdvMessage.errorMsg(this, 1001);
			}
		}
		catch (Exception e)
		{
			log.error(e);
			JdvMessage.errorMsg(this, e.getMessage());
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		int row = table.getSelectedRow();
		// With no selected row the button does nothing and shows no message.
		if (row == -1)
		{
			return;
		}
		// Keeps only the digits of the date's text form, so "YYYY.MM.DD." becomes "YYYYMMDD"; if
		// fewer than six digits remain, the substring below throws outside the try.
		String datum = String.valueOf(model.getValueAt(row, 2)).replaceAll("[^0-9]", "");
		String kotetszam = (String) model.getValueAt(row, 3);
		// The page is appended to the volume number with no separator, so volume "12" and page "3"
		// give "YYYYMMDD_123.TIF".
		String fajlnev = datum + "_" + kotetszam + model.getValueAt(row, 4) + ".TIF";
		// The path runs from the images root to year-month (the first six digits), then the full
		// date, then the volume number, then the file name, joined with the client's own separator
		// character.
		String remote = JdvClientSystem.getDirectoryMappings().getPath("images") + File.separatorChar + datum.substring(0, 6)
			+ File.separatorChar + datum + File.separatorChar + kotetszam + File.separatorChar + fajlnev;
		File local = new File(JdvClientSystem.getDirectoryMappings().getPath("temp"), fajlnev);
		try
		{
			JdvBfClient.getServletClient().fileDownLoad(remote, local);
			// ImageIO.read returns null when no installed reader can decode the file; the label
			// then shows the file name instead of a picture.
			BufferedImage kep = ImageIO.read(local);
			kepLabel.setIcon(kep == null ? null : new ImageIcon(kep));
			kepLabel.setText(kep == null ? fajlnev : null);
		}
		catch (Exception e)
		{
			log.error(e);
			// Any download or read failure leaves the previously shown image in place and names
			// the file in the message.
			JdvMessage.errorMsg(this, "A kép nem tölthető le: " + fajlnev);
		}
	}
}

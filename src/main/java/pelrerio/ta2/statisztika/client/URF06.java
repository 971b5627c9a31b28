/*
 * Swing frame that starts production of a text file on the server and downloads that file to a
 * local path. The constructor builds the widgets and then asks the server, through kapcs, for the
 * date of the last run; the Letölt button is enabled only when that date is not null. Indít asks
 * for confirmation, makes the server write the file and reloads the date. Letölt gets the
 * server-side file name and downloads it to the path typed in fajlnevText or picked with the "..."
 * chooser.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvButtonHelp;
import pelrerio.jdvt.gui.JdvButtonKilep;
import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvStatusBarPanel;
import pelrerio.jdvt.gui.JdvTextField;
import pelrerio.jdvt.util.JdvFileChooser;
import pelrerio.krt.menu.client.KrtMenuModulFrame;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.border.BevelBorder;

import org.apache.log4j.Category;

public class URF06 extends KrtMenuModulFrame {

	private static final Category log = Category.getInstance(URF06.class);

	/**
	 * Remote client used for all three server calls: writing the file, reading the last-run date
	 * and getting the server file name.
	 */
	private URF06_InterfaceClient kapcs = new URF06_InterfaceClient();

	private JdvPanel jdvPanel2;

	private JdvPanel jdvPanel1;

	private JdvStatusBarPanel statusBar;

	private JdvButton inditButton;

	private JdvLabel datumLabel;

	private JdvTextField fajlnevText;

	private JdvButton fajlButton;

	private JdvButtonHelp jdvButtonHelp1;

	private JdvButtonKilep jdvButtonKilep1;

	private JdvPanel mainPanel;

	private JdvButton letoltButton;

	private JdvLabel szoveg2;

	private JdvLabel jdvLabel8;

	private JdvLabel szoveg1;

	private JdvLabel jdvLabel7;

	private JdvLabel jdvLabel5;

	private JdvLabel jdvLabel4;

	private JdvLabel jdvLabel3;

	private JdvLabel jdvLabel1;

	public URF06() {
		// initComponents must run first, because datumBeallitas writes to datumLabel and
		// letoltButton and the following lines hide szoveg1 and szoveg2.
		initComponents();
		datumBeallitas();
		// The two-line notice about a finished file stays hidden until Indít has been used.
		szoveg1.setVisible(false);
		szoveg2.setVisible(false);
	}

	/**
	 * Builds the whole form with absolute positioning, so every child gets explicit setBounds
	 * coordinates inside mainPanel; the action buttons sit in jdvPanel2 at the bottom.
	 */
	private void initComponents() {

		this.jdvPanel1 = new JdvPanel();
		this.mainPanel = new JdvPanel();
		this.jdvLabel1 = new JdvLabel();
		this.jdvLabel3 = new JdvLabel();
		this.fajlnevText = new JdvTextField();
		this.fajlButton = new JdvButton();
		this.jdvLabel4 = new JdvLabel();
		this.datumLabel = new JdvLabel();
		this.jdvLabel5 = new JdvLabel();
		this.jdvLabel7 = new JdvLabel();
		this.jdvLabel8 = new JdvLabel();
		this.jdvPanel2 = new JdvPanel();
		this.letoltButton = new JdvButton();
		this.inditButton = new JdvButton();
		this.jdvButtonKilep1 = new JdvButtonKilep();
		this.jdvButtonHelp1 = new JdvButtonHelp();
		this.szoveg1 = new JdvLabel();
		this.szoveg2 = new JdvLabel();
		this.statusBar = new JdvStatusBarPanel();
		this.setTitle(" PSZÁF szolgáltatás a TAJ személyekről  a *.txt fájlba");
		this.setName("__NAME__");
		// A null layout means a component shows only at the size given by its setBounds call.
		this.jdvPanel1.setLayout(null);
		this.mainPanel.setLayout(null);
		this.mainPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.jdvLabel1.setText("PSZÁF szolgáltatás a TAJ személyekről a  *.txt fájlba");
		this.jdvLabel1.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.mainPanel.add(this.jdvLabel1);
		this.jdvLabel1.setBounds(200, 60, 370, 20);
		this.jdvLabel3.setText("Fájlnév :");
		this.mainPanel.add(this.jdvLabel3);
		this.jdvLabel3.setBounds(270, 250, 70, 20);
		this.fajlnevText.setName("fajlnevText");
		this.mainPanel.add(this.fajlnevText);
		this.fajlnevText.setBounds(340, 250, 140, 24);
		this.fajlButton.setText("...");
		// Each anonymous listener only forwards the event to a private handler of the enclosing
		// frame.
		this.fajlButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				URF06.this.fajlButtonActionPerformed(evt);
			}
		});
		this.mainPanel.add(this.fajlButton);
		this.fajlButton.setBounds(480, 250, 30, 25);
		// jdvLabel4, datumLabel and jdvLabel8 share y=100 and read as one sentence, with the
		// server-supplied date in the middle.
		this.jdvLabel4.setText("Az utolsó adatszolgáltatás");
		this.mainPanel.add(this.jdvLabel4);
		this.jdvLabel4.setBounds(190, 100, 180, 20);
		this.datumLabel.setText("-");
		this.datumLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
		this.mainPanel.add(this.datumLabel);
		this.datumLabel.setBounds(370, 100, 190, 20);
		this.jdvLabel5.setText("Ha le szeretné tölteni a fájlt, akkor nyomja meg a Letöltés gombot.");
		this.mainPanel.add(this.jdvLabel5);
		this.jdvLabel5.setBounds(180, 140, 470, 20);
		this.jdvLabel7.setText("Ha újabb fájlt szeretne létrehozni, akkor nyomja meg az Indít gombot.");
		this.mainPanel.add(this.jdvLabel7);
		this.jdvLabel7.setBounds(180, 170, 450, 20);
		this.jdvLabel8.setText("történt.");
		this.mainPanel.add(this.jdvLabel8);
		this.jdvLabel8.setBounds(560, 100, 45, 20);
		this.letoltButton.setMnemonic('l');
		this.letoltButton.setText("Letölt");
		this.letoltButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				URF06.this.letoltButtonActionPerformed(evt);
			}
		});
		this.jdvPanel2.add(this.letoltButton);
		this.inditButton.setMnemonic('i');
		this.inditButton.setText("Indít");
		this.inditButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				URF06.this.inditButtonActionPerformed(evt);
			}
		});
		this.jdvPanel2.add(this.inditButton);
		this.jdvButtonKilep1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		this.jdvPanel2.add(this.jdvButtonKilep1);
		this.jdvButtonHelp1.setTopic("URF06");
		this.jdvPanel2.add(this.jdvButtonHelp1);
		this.mainPanel.add(this.jdvPanel2);
		this.jdvPanel2.setBounds(50, 440, 680, 40);
		// szoveg1 and szoveg2 are the two lines of one notice and are made visible only by
		// inditButtonActionPerformed.
		this.szoveg1.setText("A fájl készítése befejeződött. Ha le szeretné tölteni a fájlt, akkor");
		this.mainPanel.add(this.szoveg1);
		this.szoveg1.setBounds(210, 310, 400, 20);
		this.szoveg2.setText("adjon meg egy fájlnevet, majd nyomja meg a letöltés gombot.");
		this.mainPanel.add(this.szoveg2);
		this.szoveg2.setBounds(210, 330, 400, 20);
		this.jdvPanel1.add(this.mainPanel);
		this.mainPanel.setBounds(10, 10, 780, 500);
		// The form panel fills the centre of the content pane and the status bar sits at the south
		// edge.
		this.getContentPane().add(this.jdvPanel1, "Center");
		this.statusBar.setFrame("URF06");
		this.statusBar.setName("statusBar");
		this.getContentPane().add(this.statusBar, "South");
	}

	/**
	 * An empty name only shows an error and makes no server call. Otherwise the source name is
	 * requested from the server on every press, and the file is downloaded to the typed path. If a
	 * regular file already exists there, the user must confirm overwriting; answering no downloads
	 * nothing. Any exception is shown as text and the progress message is cleared.
	 */
	private void letoltButtonActionPerformed(ActionEvent evt) {

		String dest_file = "";
		String source_file = "";
		if (this.fajlnevText.getText().equals("")) {
			JdvMessage.errorMsg(this, "Adjon meg fájlnevet!");
		} else {
			try {
				source_file = this.kapcs.FileNev();
				dest_file = this.fajlnevText.getText();

				File file = new File(dest_file);

				// isFile is true only for an existing regular file, so a new path, or a path
				// naming a directory, skips the overwrite question.
				if (file.isFile()) {
					if (JdvMessage.noYes(this, "A megadott fájl már létezik, felülírja?")) {
						JdvMessage.showMessage(this, "Fájl letöltése folyamatban...");
						// Downloads the server file source_file into the local file at dest_file.
						JdvBfClient.getServletClient().fileDownLoad(source_file, file);

						JdvMessage.clearMessage();
					}
				} else {
					JdvMessage.showMessage(this, "Fájl letöltése folyamatban...");

					JdvBfClient.getServletClient().fileDownLoad(source_file, file);

					JdvMessage.clearMessage();
				}
			} catch (Exception e) {
				JdvMessage.errorMsg(this, e.toString());
				JdvMessage.clearMessage();
			}
		}
		// The name field is emptied on every path, including the error, decline and empty-name
		// cases.
		this.fajlnevText.setText("");
	}

	/**
	 * Resets the label to "-" before the call, so a failed request leaves no stale date on screen.
	 * When the call throws, datum stays null, so download is disabled just as when the server
	 * returns null.
	 */
	public void datumBeallitas() {
		String datum = null;
		this.datumLabel.setText("-");
		try {
			datum = this.kapcs.datumBeallit();
		} catch (JdvBfException jbe) {
			JdvMessage.errorMsg(this, jbe.toString());
		}
		if (datum != null) {
			this.datumLabel.setText(datum);
			this.letoltButton.setEnabled(true);
		} else {
			this.letoltButton.setEnabled(false);
		}
	}

	/**
	 * Opens a files-only chooser anchored on the name field and copies the chosen file's absolute
	 * path into it.
	 */
	private void fajlButtonActionPerformed(ActionEvent evt) {

		try {
			JdvFileChooser fc = new JdvFileChooser();
			fc.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
			fc.setDialogTitle("Fájl választás");
			fc.setApproveButtonMnemonic('R');

			// Cancelling keeps the current text.
			if (fc.showDialog(this.fajlnevText, "Rendben") == JdvFileChooser.APPROVE_OPTION) {

				this.fajlnevText.setText(fc.getSelectedFile().getAbsolutePath());
			}
		} catch (Exception e) {
			JdvMessage.errorMsg(this, e.toString());
		}
	}

	/**
	 * After the user confirms, the server writes the file; the int returned by FileIras is not
	 * used. The date is then reloaded, which enables Letölt once the server reports a date.
	 */
	private void inditButtonActionPerformed(ActionEvent evt) {
		if (JdvMessage.noYes(this, "Biztos hogy elindítja a fájl készítést?")) {
			JdvMessage.showMessage(this, "Fájl írása folyamatban van...");
			try {
				this.kapcs.FileIras();

				// Reloading the date after writing is what turns the download button on for the
				// new file.
				this.datumBeallitas();
			} catch (JdvBfException jbe) {
				JdvMessage.errorMsg(this, jbe.toString());
				JdvMessage.clearMessage();
			}
			JdvMessage.clearMessage();
		}
		this.fajlnevText.setText("");
		this.szoveg1.setVisible(true);
		this.szoveg2.setVisible(true);
	}
}

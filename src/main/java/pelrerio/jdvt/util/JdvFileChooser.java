/*
 * Extends Swing's file chooser so that every constructor, once the superclass has built its
 * component tree, replaces the English texts with Hungarian ones. Labels are matched by their
 * exact text and buttons by their exact tooltip, against the labels and buttons tables, walking
 * nested JPanels recursively. The same pass swaps the built-in accept-all filter for one with a
 * Hungarian description and sets the dialog title.
 */
package pelrerio.jdvt.util;

import java.awt.Component;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class JdvFileChooser extends JFileChooser {

	/* A JFileChooser label-jei 3-as elemű tömbök
	   		[0] == English label
		      	[1] == Hungarian label
		    	[2] == mnemonic 
	 */
	public static final String[][] labels = new String[][] { 
			{ "Look in:", "Hely:", "h" },
			{ "File name:", "Fájlnév:", "n" }, 
			{ "Files of type:", "Fájltípus:", "t" }, };
			
	/* A JFileChooser button-jai 4-es elemű tömbök
	 		[0] == English tooltiptext;
		        [1] == Hungarian tooltiptext
		        [2] == mnemonic
		        [3] == text
	 */
	public static final String[][] buttons = new String[][] { 
			{ "Up One Level", "Egy szinttel feljebb", "", "" }, 
			{ "Home", "Alapértelmezett könyvtár", "", "" }, 
			{ "Create New Folder", "Új mappa létrehozása: \"New Folder\"", "", "" },
			{ "List", "Lista", "", "" }, 
			{ "Details", "Részletek", "", "" }, 
			{ "Open selected file", null, "y", "Megnyit" }, 
			{ "Abort file chooser dialog", null, "s", "Mégse" } }; // eng: Cancel, hun: MÉGSE


	/* A dialógus címe.
	 */
	public static final String DIALOG_TITLE = "Megnyit";

	/* A minden fájlt elfogadó file filter megjelenített neve.
	 */
	public static final String ALL_FILES = "Minden fájl (*.*)";

	/*
	 * Minden konstruktor lecseréli a GUI szövegeit.
	 */
	
	public JdvFileChooser() {
		super();
		// Must follow super(), because the text walk reads the child components that the
		// superclass constructor created.
		changeGuiText();
	}

	public JdvFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
		changeGuiText();
	}

	public JdvFileChooser(File currentDirectory) {
		super(currentDirectory);
		changeGuiText();
	}

	public JdvFileChooser(FileSystemView fsv) {
		super(fsv);
		changeGuiText();
	}

	public JdvFileChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
		changeGuiText();
	}

	public JdvFileChooser(String currentDirectoryPath, FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
		changeGuiText();
	}

	private void changeGuiText() {
		// The built-in accept-all filter is switched off before JdvAllFileFilter is set, so the
		// type list shows only one catch-all entry.
		setAcceptAllFileFilterUsed(false);
		setFileFilter(new JdvAllFileFilter());
		changeGuiText(getComponents());
		setDialogTitle(DIALOG_TITLE);
	}

	/**
	 * Only the top-level children that are JPanels are descended into, so a label or button placed
	 * directly on the chooser is not translated.
	 */
	public void changeGuiText(Component[] components) {
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JPanel) {
				changeGuiText((JPanel) components[i]);
			}
		}
	}

	/**
	 * JPanel is tested first so that nested panels are searched; any other component type is
	 * ignored.
	 */
	private void changeGuiText(JPanel panel) {
		Component[] components = panel.getComponents();
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JPanel) {
				changeGuiText((JPanel) components[i]);
			} else if (components[i] instanceof JLabel) {
				setJLabel((JLabel) components[i]);
			} else if (components[i] instanceof AbstractButton) {
				setAbstractButton((AbstractButton) components[i]);
			}
		}
	}

	private void setJLabel(JLabel component) {
		String text = component.getText();
		if (text == null)
			return; // no text to change
		// The first row with an equal English text wins, and unmatched text is left as is. For
		// example "Look in:" becomes "Hely:" with displayed mnemonic 'h'.
		for (int i = 0; i < labels.length; i++) {
			if (text.equals(labels[i][0])) {
				component.setText(labels[i][1]);
				if (labels[i][2].length() > 0) {
					component.setDisplayedMnemonic(labels[i][2].charAt(0));
				}
				break;
			}
		}
	}

	private void setAbstractButton(AbstractButton component) {
		String toolTipText = component.getToolTipText();
		if (toolTipText == null)
			return; // no toolTipText to change
		// Open and cancel rows have a null Hungarian tooltip, so a match clears the tooltip but
		// sets mnemonic and text. For example "Open selected file" gets mnemonic 'y' and text
		// "Megnyit". Empty mnemonic or text cells leave those properties unchanged.
		for (int i = 0; i < buttons.length; i++) {
			if (toolTipText.equals(buttons[i][0])) {
				component.setToolTipText(buttons[i][1]);
				if (buttons[i][2].length() > 0) {
					component.setMnemonic(buttons[i][2].charAt(0));
				}
				if (buttons[i][3].length() > 0) {
					component.setText(buttons[i][3]);
				}
				break;
			}
		}
	}

	/**
	 * Accepts every file, directories included, so only the description differs from a plain
	 * catch-all filter.
	 */
	protected class JdvAllFileFilter extends FileFilter {

		public JdvAllFileFilter() {
		}
		
		public boolean accept(File f) {
			return true;
		}

		public String getDescription() {
			return ALL_FILES;
		}
	}
}

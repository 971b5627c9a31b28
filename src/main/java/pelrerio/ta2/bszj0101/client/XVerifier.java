/*
 * Accepts a JdvTextField only when its text is exactly "X" or empty. Otherwise it shows an error
 * dialog and returns false, which keeps focus in the field.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

public class XVerifier extends InputVerifier {

	public XVerifier() {
		super();
	}

	@Override
	public boolean verify(JComponent input) {
		JdvTextField f = (JdvTextField) input;
		boolean verified = f.getText().equals("X") || f.getText().equals("");
		if (!verified) {
			JdvMessage.errorMsg(input, "Csak 'X'  vagy  üres lehet az érték!");
		}
		return verified;
	}
}

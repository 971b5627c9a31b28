/*
 * Validates the TAJ number typed into a text field. An empty value passes or fails depending on
 * kotelezo; otherwise the value is padded with zeros to nine digits, written back to the field and
 * checked by the service through TajSzamClient.ellenoriz. Any failure shows an error and moves
 * focus back to the field.
 */
package pelrerio.ta2.tajszam.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.gui.JdvTextField;

import java.awt.Component;

/**
 * A képernyőn megadott TAJ szám ellenőrzése.
 */
public class TajSzamEllenorzes {
    private TajSzamClient tajSzamBf = new TajSzamClient();
    
    /**
     * A service result above -1 counts as an error and is shown as a message code, while -1 or
     * lower means the number is valid.
     */
    public boolean tajSzamRendben(Component parentComponent, JdvTextField tajSzamTextField, boolean kotelezo) {
        boolean rendben = true;
        
        String tajValue = tajSzamTextField.getText();
        if (tajValue == null) tajValue = "";
        
        tajValue = tajValue.trim(); 
        if (tajValue.length() == 0) {
            // Ha nem kötelező, üres értéket fogadunk el:
            if (!kotelezo) 
                return true;
            
            JdvMessage.errorMsg(parentComponent, 10301);
            tajSzamTextField.requestFocus();
            return false;
        }
        
        // Kiegészítés vezető nullákkal 9 jegyre
        while (tajValue.length() < 9) 
            tajValue = "0" + tajValue;
        
        // Padding example: 1234 becomes 000001234, which is stored in the field before the check,
        // so the user sees the padded form even if it is rejected.
        tajSzamTextField.setText(tajValue);
        try {
            int hibaKod = tajSzamBf.ellenoriz(tajValue);
            if (hibaKod > -1) { 
                JdvMessage.errorMsg(parentComponent, hibaKod);
                rendben = false;
            }
        } catch (JdvBfException jbe) {
            JdvMessage.errorMsg(parentComponent, jbe.toString());
            rendben = false;
        }
        if (!rendben) tajSzamTextField.requestFocus();
        
        return rendben;
    }
}

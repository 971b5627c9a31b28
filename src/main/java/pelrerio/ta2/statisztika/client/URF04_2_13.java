/*
 * Writes the shortest of the three fixed-width exports, into "Eltartott" plus year, month and
 * ".txt". After the StatisztikaKozos start check, every URF04_2_13BfClient row becomes a
 * 23-character CRLF-ended line of year, month and the getMegyekod, getAllampolgarsag, getJogcimkod
 * and getLetszam values, with no employer or payer columns.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.URF04_2_13Rec;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Vector;

import org.apache.log4j.Category;

public class URF04_2_13 extends Component{

    private static final Category log = Category.getInstance(URF04_2_13.class);    
    Vector sorok = new Vector();
    URF04_2_13Rec sor = new URF04_2_13Rec();
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
		
    
    public URF04_2_13() {        
        kozos.setLockParameterName("BSZJ_STATISZTIKA");
    }
    
    public void indul(JdvFrame parFrame){
                 
        if (!kozos.isStartOk(getName(),"")){
            return;
        }
        JdvMessage.showMessage(parFrame, "A statisztika készítése folyamatban van...");
        String ev   = parFrame.getTextField("evTextField").getText();         
        String ho   = parFrame.getTextField("hoTextField").getText();         
        String konyvtar = parFrame.getTextField("konyvtarTextField").getText();         

        URF04_2_13BfClient client = new URF04_2_13BfClient();
				
        try{
            String file_name = konyvtar + File.separatorChar +
                               "Eltartott" + ev + ho + ".txt";

            // kimenetek fájl létrehozása
            Writer output_writer = null;
            output_writer = new BufferedWriter(new FileWriter(file_name));           
						
            sorok = client.getSelect(ev, ho);
						     
            // A null result from getSelect makes size() throw, which the catch below reports like
            // any other error.
            for (int i = 0; i < sorok.size(); i++) {
                sor = (URF04_2_13Rec)sorok.get(i);
                // Widths are 4, 2, 3, 3, 4 and 7, summing to 23, and nvl's padding makes short or
                // null values fill their slot with spaces.
                output_writer.write(nvl(ev) , 0, 4);                
                output_writer.write(nvl(ho) , 0, 2);                
                output_writer.write(nvl(sor.getMegyekod()), 0, 3);                                
                output_writer.write(nvl(sor.getAllampolgarsag()), 0, 3);                                                
                output_writer.write(nvl(sor.getJogcimkod()), 0, 4);                                                                            
                // For a JdvNumber this takes characters 3 to 9 of the ten-character zero-padded
                // number, dropping its three leading digits, e.g. 1500 gives "0001500".
                output_writer.write(nvl(sor.getLetszam()), 3, 7);                    

                output_writer.write("\r\n");
            }

            output_writer.close();
            JdvMessage.infoMsg(this,"A statisztika készítése befejeződött!");

        } catch (Exception e) {
            JdvMessage.errorMsg(this,"Hiba: " + 
                                e.toString());
        } finally {
            // Reached only after isStartOk succeeded, and on both outcomes of the try.
            kozos.updateParameterErtek(null);
            JdvMessage.clearMessage();
        }    
	
    }    
    
    // numbers are left-padded with zeros to 10 digits, other values get 10 trailing spaces
    public static String nvl(Object text){
      // null fails instanceof, so it always lands in the else branch and comes back as ten spaces.
      if (text instanceof JdvNumber) { 
        if (text == null) return "0000000000";
        return "0000000000".substring(text.toString().length()) + text.toString();
      }else{
        if (text == null) return "          ";
        // The ten spaces guarantee at least ten characters, the widest slice any write here takes.
        return text.toString() + "          ";
      }
    }

}

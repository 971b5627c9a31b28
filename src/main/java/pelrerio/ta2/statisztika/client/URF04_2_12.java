/*
 * Builds the same kind of fixed-width export as URF04_2_11, but for the URF04_2_12BfClient records
 * and into "Egeszsegugyi" plus year, month and ".txt". Each row becomes a 34-character line
 * without a getFeor column, ended by CRLF. The start check, the progress and result messages and
 * the final reset of the shared StatisztikaKozos parameter follow the same order.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.URF04_2_12Rec;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Vector;

import org.apache.log4j.Category;

public class URF04_2_12 extends Component{

    private static final Category log = Category.getInstance(URF04_2_12.class);    
    /**
     * sorok and sor are overwritten on every run, so their initial objects are never written to
     * the file.
     */
    Vector sorok = new Vector();
    URF04_2_12Rec sor = new URF04_2_12Rec();
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
		
    
    public URF04_2_12() {        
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

        URF04_2_12BfClient client = new URF04_2_12BfClient();
				
        try{
            String file_name = konyvtar + File.separatorChar +
                               "Egeszsegugyi" + ev + ho + ".txt";

            // kimenetek fájl létrehozása
            Writer output_writer = null;
            // FileWriter creates or truncates the file here, before the server query, so the file
            // exists even when the query fails.
            output_writer = new BufferedWriter(new FileWriter(file_name));           

            sorok = client.getSelect(ev, ho);
						     
            for (int i = 0; i < sorok.size(); i++) {
                sor = (URF04_2_12Rec)sorok.get(i);
                output_writer.write(nvl(ev) , 0, 4);                
                output_writer.write(nvl(ho) , 0, 2);                
                output_writer.write(nvl(sor.getMegyekod()), 0, 3);                                
                output_writer.write(nvl(sor.getBejelentoFoglalkoztato()), 0, 10);                                
                // A null, or any value other than "I" or "N" after trimming, falls through to a
                // single space, keeping the 34-character layout.
                if (nvl(sor.getKifizetohely()).trim().equals("I")){
                    output_writer.write("1");                             
                }else{ 
                    if (nvl(sor.getKifizetohely()).trim().equals("N")){
                        output_writer.write("2");                                             
                    }else{ 
                        output_writer.write(" ");                         
                    }
                }    
                output_writer.write(nvl(sor.getAllampolgarsag()), 0, 3);                                                
                output_writer.write(nvl(sor.getJogcimkod()), 0, 4);                                                                
                output_writer.write(nvl(sor.getLetszam()), 3, 7);                    

                output_writer.write("\r\n");
            }

            // Closing flushes the buffered lines, and the completion message appears only after
            // that succeeds.
            output_writer.close();
            JdvMessage.infoMsg(this,"A statisztika készítése befejeződött!");

        } catch (Exception e) {
            // Any exception from the file, the server call or the loop ends here and is shown by
            // its toString text.
            JdvMessage.errorMsg(this,"Hiba: " + 
                                e.toString());
        } finally {
            // Runs on success and on any caught exception, passing null to the shared parameter.
            kozos.updateParameterErtek(null);
            JdvMessage.clearMessage();
        }    
	
    }    
    
    // numbers are left-padded with zeros to 10 digits, other values get 10 trailing spaces
    public static String nvl(Object text){
      if (text instanceof JdvNumber) { 
        if (text == null) return "0000000000";
        // Keeps 10 minus the digit count of zeros, e.g. 42 keeps eight and gives "0000000042".
        return "0000000000".substring(text.toString().length()) + text.toString();
      }else{
        if (text == null) return "          ";
        return text.toString() + "          ";
      }
    }

}

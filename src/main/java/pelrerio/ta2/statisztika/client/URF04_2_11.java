/*
 * Writes a fixed-width text export for the year and month read from the frame. Once
 * StatisztikaKozos allows the start, URF04_2_11BfClient fetches that period's records. Each record
 * becomes a 38-character line ended by CRLF in "Biztositott" plus year, month and ".txt" under the
 * chosen directory. nvl pads every value so each fixed-width write has enough characters.
 */
package pelrerio.ta2.statisztika.client;

import pelrerio.jdvt.gui.JdvFrame;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.statisztika.URF04_2_11Rec;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Vector;

import org.apache.log4j.Category;

public class URF04_2_11 extends Component{

    private static final Category log = Category.getInstance(URF04_2_11.class);    
    Vector sorok = new Vector();
    URF04_2_11Rec sor = new URF04_2_11Rec();
    private StatisztikaKozos kozos = new StatisztikaKozos(this);
    
    public URF04_2_11() {        
        // URF04_2_12 and URF04_2_13 set this same name, so all three exports share one
        // StatisztikaKozos parameter.
        kozos.setLockParameterName("BSZJ_STATISZTIKA");
    }
    
    public void indul(JdvFrame parFrame){
                 
        // Returning here, before the try, skips the progress message and also the finally block's
        // parameter reset.
        if (!kozos.isStartOk(getName(),"")){
            return;
        }
        JdvMessage.showMessage(parFrame, "A statisztika készítése folyamatban van...");
        String ev   = parFrame.getTextField("evTextField").getText();         
        String ho   = parFrame.getTextField("hoTextField").getText();         
        String konyvtar = parFrame.getTextField("konyvtarTextField").getText();         

        URF04_2_11BfClient client = new URF04_2_11BfClient();
        try{
            String file_name = konyvtar + File.separatorChar +
                               "Biztositott" + ev + ho + ".txt";

            // kimenetek fájl létrehozása
            Writer output_writer = null;
            output_writer = new BufferedWriter(new FileWriter(file_name));           
             
            sorok = client.getSelect(ev, ho);
    
            for (int i = 0; i < sorok.size(); i++) {
                sor = (URF04_2_11Rec)sorok.get(i);
                // Each write takes a fixed slice of the padded value, so a month "3" becomes "3 "
                // and longer values are cut, keeping every column at a fixed position.
                output_writer.write(nvl(ev) , 0, 4);                
                output_writer.write(nvl(ho) , 0, 2);                
                output_writer.write(nvl(sor.getMegyekod()), 0, 3);                                
                output_writer.write(nvl(sor.getBejelentoFoglalkoztato()), 0, 10);                                
                // "I" writes "1" and "N" writes "2"; anything else, including null (which nvl
                // turns into spaces that trim empties), writes one space so the line keeps its
                // width.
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
                output_writer.write(nvl(sor.getFeor()), 0, 4);                                    
                // When the count is a JdvNumber, offset 3 with length 7 keeps the last seven of
                // its ten zero-padded digits: 42 gives "0000000042" and writes "0000042".
                output_writer.write(nvl(sor.getLetszam()), 3, 7);                    

                output_writer.write("\r\n");
            }

            output_writer.close();
            JdvMessage.infoMsg(this,"A statisztika készítése befejeződött!");

        } catch (Exception e) {
            JdvMessage.errorMsg(this,"Hiba: " + 
                                e.toString());
        } finally {
            kozos.updateParameterErtek(null);
            JdvMessage.clearMessage();
        }    
	
    }    
    
    // numbers are left-padded with zeros to 10 digits, other values get 10 trailing spaces
    public static String nvl(Object text){
      if (text instanceof JdvNumber) { 
        if (text == null) return "0000000000";
        return "0000000000".substring(text.toString().length()) + text.toString();
      }else{
        if (text == null) return "          ";
        return text.toString() + "          ";
      }
    }

}

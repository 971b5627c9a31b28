/*
 * Serializable value object for one entry handled by AdatszolgaltatasokBf. Its fields from
 * bejegyzesTipus to lezarva match the insertAdaszolgaltatasok parameters in the same order; it
 * adds an id and two timestamps that the insert methods do not take. Accessors store and return
 * references without checks. The fields have package access, so code in this package can also read
 * and write them directly, bypassing the setters.
 */
package pelrerio.ta2.kabacsa;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class AdatszolgaltatasokRec implements Serializable  {
    /**
     * Absent from the first insertAdaszolgaltatasok overload; the second overload takes it as its
     * final argument, and getAdatszolgaltatasok and updateAdatszolgaltatasok are keyed by it.
     */
    JdvNumber id;
    String bejegyzesTipus;
    String kiadhato;
    String hivatkozasKulso;
    String hivatkozasBelso;
    String lekerdezesCelja;
    /**
     * The flag is kept as a String rather than a boolean, and nothing here checks which values it
     * may hold.
     */
    String engedelyezveBoo;
    String engedelyezoNeve;
    String beosztas;
    /**
     * A date-only JdvDate, unlike the two JdvDateTime timestamps letrehozasIdo and modositasIdo.
     */
    JdvDate engedelyzesDatum;
    /**
     * letrehozo and modosito are JdvNumber values passed to insertAdaszolgaltatasok;
     * updateAdatszolgaltatasok takes a fresh modosito together with the id.
     */
    JdvNumber letrehozo;
    /**
     * Neither timestamp is a parameter of any AdatszolgaltatasokBf method, so each stays null
     * until a setter or a direct field write fills it.
     */
    JdvDateTime letrehozasIdo;
    JdvNumber modosito;
    JdvDateTime modositasIdo;
    JdvNumber adiId;
    /**
     * Along with modosito, the one value that updateAdatszolgaltatasok can change besides the id
     * it uses as a key.
     */
    String lezarva;
    public JdvNumber getId(){
        return id;
    }
    public void setId(JdvNumber val){
        this.id=val;
    }
    public String getBejegyzesTipus(){
        return bejegyzesTipus;
    }
    public void setBejegyzesTipus(String val){
        this.bejegyzesTipus=val;
    }
    public String getKiadhato(){
        return kiadhato;
    }
    public void setKiadhato(String val){
        this.kiadhato=val;
    }
    public String getHivatkozasKulso(){
        return hivatkozasKulso;
    }
    public void setHivatkozasKulso(String val){
        this.hivatkozasKulso=val;
    }
    public String getHivatkozasBelso(){
        return hivatkozasBelso;
    }
    public void setHivatkozasBelso(String val){
        this.hivatkozasBelso=val;
    }
    public String getLekerdezesCelja(){
        return lekerdezesCelja;
    }
    public void setLekerdezesCelja(String val){
        this.lekerdezesCelja=val;
    }
    public String getEngedelyezveBoo(){
        return engedelyezveBoo;
    }
    public void setEngedelyezveBoo(String val){
        this.engedelyezveBoo=val;
    }
    public String getEngedelyezoNeve(){
        return engedelyezoNeve;
    }
    public void setEngedelyezoNeve(String val){
        this.engedelyezoNeve=val;
    }
    public String getBeosztas(){
        return beosztas;
    }
    public void setBeosztas(String val){
        this.beosztas=val;
    }
    public JdvDate getEngedelyzesDatum(){
        return engedelyzesDatum;
    }
    public void setEngedelyzesDatum(JdvDate val){
        this.engedelyzesDatum=val;
    }
    public JdvNumber getLetrehozo(){
        return letrehozo;
    }
    public void setLetrehozo(JdvNumber val){
        this.letrehozo=val;
    }
    public JdvDateTime getLetrehozasIdo(){
        return letrehozasIdo;
    }
    public void setLetrehozasIdo(JdvDateTime val){
        this.letrehozasIdo=val;
    }
    public JdvNumber getModosito(){
        return modosito;
    }
    public void setModosito(JdvNumber val){
        this.modosito=val;
    }
    public JdvDateTime getModositasIdo(){
        return modositasIdo;
    }
    public void setModositasIdo(JdvDateTime val){
        this.modositasIdo=val;
    }
    public JdvNumber getAdiId(){
        return adiId;
    }
    public void setAdiId(JdvNumber val){
        this.adiId=val;
    }
    public String getLezarva(){
        return lezarva;
    }
    public void setLezarva(String val){
        this.lezarva=val;
    }
}

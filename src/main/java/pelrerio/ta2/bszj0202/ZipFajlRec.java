/*
 * Carries one zip-file job as a Serializable bean; BSZJ_80Bf.insertFutas and futtat take it as
 * their argument. Every field is public and also has a plain getter and setter with no checks, so
 * values can be set either way. It holds ids, a file name, a run state, a topic and screen number,
 * and an SQL string with its query conditions.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Serializing an instance succeeds only if every non-null field value is serializable as well;
 * String is, and the JdvNumber fields need the same.
 */
public class ZipFajlRec implements Serializable {

  public JdvNumber id;
  public String fileNev;
  public JdvNumber felId;
  public String futasiAllapot;
  public JdvNumber mepId;
  public String fotema;
  public String kepernyoszam;
  /**
   * Held as given; any code that runs it gets exactly the text stored here.
   */
  public String sqlString;
  public String lekerdezesiFeltetelek;
  
  
  public void setId(JdvNumber id) {
    this.id = id;
  }
  
  public JdvNumber getId() {
    return id;
  }
  
  
  public void setFileNev(String fileNev) {
    this.fileNev = fileNev;
  }
  
  public String getFileNev() {
    return fileNev;
  }
  
  public void setFelId(JdvNumber felId) {
    this.felId = felId;
  }
  
  public JdvNumber getFelId() {
    return felId;
  }

  public void setFutasiAllapot(String futasiAllapot) {
    this.futasiAllapot = futasiAllapot;
  }
  
  public String getFutasiAllapot() {
    return futasiAllapot;
  }
  
  public void setMepId(JdvNumber mepId) {
    this.mepId = mepId;
  }
  
  public JdvNumber getMepId() {
    return mepId;
  }
  
  public void setFotema(String fotema) {
    this.fotema = fotema;
  }
  
  public String getFotema() {
    return fotema;
  }
  
  public void setKepernyoszam(String kepernyoszam) {
    this.kepernyoszam = kepernyoszam;
  }
    
  public String getKepernyoszam() {
    return kepernyoszam;
  }

  public void setSqlString(String sqlString) {
    this.sqlString = sqlString;
  }
      
  public String getSqlString() {
    return sqlString;
  }

  public void setLekerdezesiFeltetelek(String lekerdezesiFeltetelek) {
    this.lekerdezesiFeltetelek = lekerdezesiFeltetelek;
  }
      
  public String getLekerdezesiFeltetelek() {
    return lekerdezesiFeltetelek;
  }
  
}

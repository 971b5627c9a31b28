package pelrerio.krt.menu;

import java.io.Serializable;

/**
 * Menu entry that opens a module, with an optional parameter and approval table name.
 */
public class KrtMenuLeaf extends KrtMenuNode implements Serializable {
  //attributes
  private String modulNev;
  private String parameter;
  private String jovahagyasTabla;
  //constructors
   /**
    * A standard JavaBean constructor,  value is 
    * a new instance of KrtMenuLeaf.
    */
  public KrtMenuLeaf() {
  }
  //public methods
   /**
    * A getter method for the "modul nev" attribute.
    *
    * @return  the value of the "modul nev" attribute.
    */
  public String getModulNev() {
    return modulNev;
  }
   /**
    * A setter method for the "modul nev" attribute.
    *
    * @param  modulNev  the value to be assigned to 
    * the "modul nev" attribute.
    */
  public void setModulNev(String modulNev) {
    this.modulNev = modulNev;
  }
   /**
    * A getter method for the "parameter" attribute.
    *
    * @return  the value of the "parameter" 
    * attribute.
    */
  public String getParameter() {
    return parameter;
  }
   /**
    * A setter method for the "parameter" attribute.
    *
    * @param  parameter  the value to be assigned 
    * to the "parameter" attribute.
    */
  public void setParameter(String parameter) {
    this.parameter = parameter;
  }
  /**
   * A getter method for the "jovahagyas tabla" attribute.
   *
   * @return the name of the jovahagyas table.
   */
  public String getJovahagyasTabla() {
    return jovahagyasTabla;
  }
  /**
   * A setter method for the "jovahagyas tabla" attribute.
   *
   * @param jovahagyasTabla the name of the jovahagyas tabla.
   */
  public void setJovahagyasTabla(String jovahagyasTabla) {
    this.jovahagyasTabla = jovahagyasTabla;
  }
  /**
   * A getter method for the "kep" attribute.
   * If the kep attribute is null check upper in the hierachy.
   *
   * @return  the value of the "kep" attribute.
   */
  public String getKep() {
    if (super.getKep() == null) {
      KrtMenuNode p = getParent();
      // Stops at the first ancestor with a non-null image or at the root; if none has one, null is
      // returned and nothing is cached.
      while(super.getKep()==null && p!=null) {
        setKep(p.getKep());
        p = p.getParent();
      }
    }
    super.getKep();
    return super.getKep();
  }

}

package pelrerio.krt.menu;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;
import java.util.Map;

/**
 * Common base of menu tree nodes; ordering is by sorszam, falling back to the menu key when
 * sorszam is null.
 */
public abstract class KrtMenuNode implements Serializable, Comparable {
  //attributes
  private String megnevezes;
  private String gombMegn;
  private String menu;
  private String szuloMenu;
  private KrtMenuNode parent;
  private int level;
  private String kep;
  private JdvNumber sorszam;

  //public methods

   /**
    * A getter method for the "megneves" attribute.
    *
    * @return  the value of the "megneves" attribute.
    */
  public String getMegnevezes() {
    return megnevezes;
  }
  
   /**
    * A setter method for the "megneves" attribute.
    *
    * @param  megnevezes  the value to be assigned to 
    * the "megneves" attribute.
    */
  public void setMegnevezes(String megnevezes) {
    this.megnevezes = megnevezes;
  }
  
  public String toString() {
    return megnevezes;
  }

  /**
   * Follows parent links up to the top node; a node without a parent is its own root.
   */
  public KrtMenuNode getRoot() {
    KrtMenuNode root = this;  
    KrtMenuNode parent = this.getParent();
    while (parent != null) {
      root = parent;
      parent = parent.getParent();
    }
    return root;
  }

   /**
    * A getter method for the "gomb megn" attribute.
    *
    * @return  the value of the "gomb megn" 
    * attribute.
    */
  public String getGombMegn() {
    return gombMegn;
  }

   /**
    * A setter method for the "gomb megn" attribute.
    *
    * @param  gombMegn  the value to be assigned 
    * to the "gomb megn" attribute.
    */
  public void setGombMegn(String gombMegn) {
    this.gombMegn = gombMegn;
  }
  
   /**
    * A getter method for the "menu" attribute.
    *
    * @return  the value of the "menu" attribute.
    */
  public String getMenu() {
    return menu;
  }

   /**
    * A setter method for the "menu" attribute.
    *
    * @param  menu  the value to be assigned to the "menu" attribute.
    */
  public void setMenu(String menu) {
    this.menu = menu;
  }
  
   /**
    * A getter method for the "szulo menu" attribute.
    *
    * @return  the value of the "szulo menu" 
    * attribute.
    */
  public String getSzuloMenu() {
    return szuloMenu;
  }

   /**
    * A setter method for the "szulo menu" attribute.
    *
    * @param  szuloMenu  the value to be assigned 
    * to the "szulo menu" attribute.
    */
  public void setSzuloMenu(String szuloMenu) {
    this.szuloMenu = szuloMenu;
  }

   /**
    * A getter method for the "parent" attribute.
    *
    * @return  the value of the "parent" attribute.
    */
  public KrtMenuNode getParent() {
    return parent;
  }
  
   /**
    * A setter method for the "parent" attribute.
    *
    * @param  parent  the value to be assigned to 
    * the "parent" attribute.
    */
  public void setParent(KrtMenuNode parent) {
    this.parent = parent;
  }
  /**
   * Resolves the parent by looking up szuloMenu in a map keyed by menu key; a node with null
   * szuloMenu is left unchanged as a root.
   */
  public void setParent(Map parents) {
    if (getSzuloMenu()!=null) {
      KrtMenuNode parent = (KrtMenuNode)parents.get(getSzuloMenu());  
      // A missing key is treated as broken tree data, so this fails instead of leaving the node
      // detached.
      if (parent==null) {
        throw new IllegalArgumentException("Can not set parent of " + getMenu() + " parent " + getSzuloMenu() + " not found in parents argumet");
      }
      setParent(parent);
    }
  }

   /**
    * A getter method for the "level" attribute.
    *
    * @return  the value of the "level" attribute.
    */
  public int getLevel() {
    return level;
  }
  
   /**
    * A setter method for the "level" attribute.
    *
    * @param  level  the value to be assigned to 
    * the "level" attribute.
    */
  public void setLevel(int level) {
    this.level = level;
  }
  
   /**
    * A getter method for the "kep" attribute.
    *
    * @return  the value of the "kep" attribute.
    */
  public String getKep() {
    return kep;
  }
  
   /**
    * A setter method for the "kep" attribute.
    *
    * @param  kep  the value to be assigned to 
    * the "kep" attribute.
    */
  public void setKep(String kep) {
    this.kep = kep;
  }
  
   /**
    * A getter method for the "sorszam" attribute.
    *
    * @return  the value of the "sorszam" attribute.
    */
  public JdvNumber getSorszam() {
    return sorszam;
  }
  
   /**
    * A setter method for the "sorszam" attribute.
    *
    * @param  sorszam  the value to be assigned 
    * to the "sorszam" attribute.
    */
  public void setSorszam(JdvNumber sorszam) {
    this.sorszam = sorszam;
  } 
  /**
   * Only siblings may be compared: both nodes need the same, non-null parent object, checked by
   * identity.
   */
  public int compareTo(Object obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    if (! (obj instanceof KrtMenuNode)) {
      throw new IllegalArgumentException("Unexpected argument type: " + obj.getClass().getName());
    }
    if (this.getParent() == null) {
      throw new RuntimeException("Node has not got a parent");
    }
    KrtMenuNode theOtherNode = (KrtMenuNode)obj;
    if (this.getParent() != theOtherNode.getParent()) {
      throw new IllegalArgumentException("Parents are different");
    }
    // Nodes with a sorszam sort before nodes without one.
    if (this.getSorszam() == null) {
      if (theOtherNode.getSorszam() != null) {
        return 1;
      }
      // Falls back to comparing menu keys as strings; a null key on this node throws
      // NullPointerException.
      return this.getMenu().compareTo(theOtherNode.getMenu());
    }
    else {
      if (theOtherNode.getSorszam() == null) {
        return -1;
      }
      return this.getSorszam().compareTo(theOtherNode.getSorszam());
    }
  }
}

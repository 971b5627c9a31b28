package pelrerio.krt.menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Inner node of the menu tree; children are KrtMenu or KrtMenuLeaf nodes and are kept in display
 * order by orderChildNodes.
 */
public class KrtMenu extends KrtMenuNode implements Serializable {
  //attributes
  private List childNodes = new ArrayList();

  //constructors
   /**
    * A standard JavaBean constructor,  value is 
    * a new instance of KrtMenu.
    */
  public KrtMenu() {
  }

  //public methods
   /**
    * A getter method for the "child nodes" attribute.
    *
    * @return  the value of the "child nodes" 
    * attribute.
    */
  public List getChildNodes() {
    return childNodes;
  }
   /**
    * A setter method for the "child nodes" attribute.
    *
    * @param  childNodes  the value to be assigned 
    * to the "child nodes" attribute.
    */
  public void setChildNodes(List childNodes) {
    this.childNodes = childNodes;
  }
  public void addChildNode(KrtMenuNode child) {
    childNodes.add(child);
  }
  /**
   * Recursively prunes submenus left with no children after their own pruning; leaves are never
   * removed, so a submenu survives only if some leaf remains below it.
   */
  public void removeEmptyChildNodes() {
    Iterator it = childNodes.iterator();
    while (it.hasNext()) {
      Object nextItem = it.next();
      if (nextItem instanceof KrtMenu) {
        KrtMenu menu = (KrtMenu)nextItem;
        menu.removeEmptyChildNodes();
        if (menu.getChildNodes().size()==0) {
          // Removing through the iterator avoids a ConcurrentModificationException while walking
          // the list.
          it.remove();
        }
      }
    }
  }
  /**
   * Sorts children by compareTo, then recurses into submenus; every child must have this node's
   * parent set, or compareTo throws.
   */
  public void orderChildNodes() {
    if ( (childNodes == null) || (childNodes.size() == 0)) {
      return;
    }
    boolean ordered = false;
    while (!ordered) {
      ordered = true;
      for (int i = 0; i < childNodes.size() - 1; i++) {
        Comparable curr = (Comparable)childNodes.get(i);
        Comparable next = (Comparable)childNodes.get(i + 1);
        // After each swap the scan restarts from the start, so sorting n children can take on the
        // order of n cubed comparisons.
        if (curr.compareTo(next) > 0) {
          ordered = false;
          childNodes.remove(i+1);
          childNodes.add(i, next);
          break;
        }
      }
    }
    for (int i=0; i<childNodes.size(); i++) {
      if (childNodes.get(i) instanceof KrtMenu) {
        ( (KrtMenu)childNodes.get(i)).orderChildNodes();
      }
    }
  }
}

/*
 * Keeps a name-to-component map of the labelled controls placed in this panel, so a form can find
 * a field by its name and get it back as a typed control. The container listener registered in the
 * constructor fills the map as children are added. A nested JdvPanel or JdvScrollPane gives up its
 * own map's entries as they stand at the moment it is added. The typed getters then read this one
 * shared map.
 */
package pelrerio.jdvt.gui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.HashMap;

import javax.swing.JPanel;

public class JdvPanel extends JPanel implements ContainerListener {

    /**
     * Keys are component names from getName(), so a control with no name is stored under the null
     * key. Two controls with the same name share one entry, and the later one wins.
     */
    private HashMap fieldMap = new HashMap();

    public JdvPanel() {
        initComponents();

        // The panel listens to itself, so only direct children fire componentAdded. Deeper
        // controls reach this map only through a nested container's map.
        this.addContainerListener(this);
    }

    private void initComponents() {
        this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
        this.setOpaque(false);
    }

    public HashMap getFieldMap() {
        return fieldMap;
    }

    /**
     * The map is replaced, not merged, so entries collected before this call are dropped.
     */
    public void setFieldMap(HashMap fieldMap) {
        this.fieldMap = fieldMap;
    }

    public void componentAdded(ContainerEvent event) {
        Component child = event.getChild();

        if (child instanceof JdvControl) {
            fieldMap.put(child.getName(), child);
        } else if (child instanceof JdvPanel) {
            // putAll copies a snapshot. Controls added to the child panel after this point are not
            // copied up.
            fieldMap.putAll(((JdvPanel) child).getFieldMap());
        } else if (child instanceof JdvScrollPane) {
            fieldMap.putAll(((JdvScrollPane) child).getFieldMap());
        }
    }

    public void componentRemoved(ContainerEvent event) {
        Component child = event.getChild();

        if (child instanceof JdvControl) {
            // Removal is by name, so it also drops any other control stored under the same name.
            fieldMap.remove(child.getName());
        } else if (child instanceof JdvPanel) {
        }
    }

    /**
     * Returns null both when the name is unknown and when the name maps to a control of another
     * type. The same holds for every getter below.
     */
    public JdvTextField getTextField(String fieldName) {
        JdvTextField retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvTextField) {
            retValue = (JdvTextField) fieldMap.get(fieldName);
        }

        return retValue;
    }

    public JdvConstField getConstField(String fieldName) {
        JdvConstField retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvConstField) {
            retValue = (JdvConstField) fieldMap.get(fieldName);
        }

        return retValue;
    }

    public JdvCheckBox getCheckBox(String fieldName) {
        JdvCheckBox retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvCheckBox) {
            retValue = (JdvCheckBox) fieldMap.get(fieldName);
        }

        return retValue;
    }

    public JdvRadioButton getRadioButton(String fieldName) {
        JdvRadioButton retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvRadioButton) {
            retValue = (JdvRadioButton) fieldMap.get(fieldName);
        }

        return retValue;
    }

    public JdvTable getTable(String fieldName) {
        JdvTable retValue = null;
        if (fieldMap.get(fieldName) instanceof JdvTable) {
            retValue = (JdvTable) fieldMap.get(fieldName);
        }

        return retValue;
    }

    public JdvDatePanel getJdvDatePanel(String fieldName) {
        JdvDatePanel retValue = null;

        if (fieldMap.get(fieldName) instanceof JdvDatePanel) {
            retValue = (JdvDatePanel) fieldMap.get(fieldName);
        }

        return retValue;
    }
}

/*
 * Scroll pane that keeps the same name-to-control map as JdvPanel. It fills the map from its
 * direct children through a listener on itself and copies in the maps of nested JdvPanel and
 * JdvScrollPane children when they are added. Setting its opacity also sets the viewport's
 * opacity.
 */
package pelrerio.jdvt.gui;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.HashMap;

import javax.swing.JScrollPane;

public class JdvScrollPane extends JScrollPane implements ContainerListener {

    private HashMap fieldMap = new HashMap();

    public JdvScrollPane() {
        initComponents();

        this.addContainerListener(this);
    }

    private void initComponents() {
        this.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));

        // This runs after the superclass constructor, so the viewport already exists for the
        // setOpaque override below.
        this.setOpaque(false);
    }

    public HashMap getFieldMap() {
        return fieldMap;
    }

    public void setFieldMap(HashMap fieldMap) {
        this.fieldMap = fieldMap;
    }

    public void componentAdded(ContainerEvent event) {
        Component child = event.getChild();

        if (child instanceof JdvControl) {
            fieldMap.put(child.getName(), child);
        } else if (child instanceof JdvPanel) {
            fieldMap.putAll(((JdvPanel) child).getFieldMap());
        } else if (child instanceof JdvScrollPane) {
       		fieldMap.putAll(((JdvScrollPane) child).getFieldMap());
        }
    }

    public void componentRemoved(ContainerEvent event) {
        Component child = event.getChild();

        if (child instanceof JdvControl) {
            fieldMap.remove(child.getName());
        } else if (child instanceof JdvPanel) {
        }
    }

    public void setOpaque(boolean opaque) {
        super.setOpaque(opaque);
        // The viewport paints its own background, so it must be made transparent too for the panel
        // behind to show through.
        this.getViewport().setOpaque(opaque);
    }
}

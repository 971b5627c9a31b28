/*
 * Key listener that makes Enter move focus like Tab. The next component is taken from the
 * traversal policy of the watched component's focus cycle root.
 */
package pelrerio.jdvt.gui;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.apache.log4j.Category;

public class TabToEnterKeyListener extends KeyAdapter
{
	private final static Category log = Category.getInstance(TabToEnterKeyListener.class);

	Component component;

	public TabToEnterKeyListener(Component comp)
	{
		component = comp;
	}

	public void keyPressed(KeyEvent e)
	{
		// Focus is left unchanged when there is no traversal policy or no component after this
		// one.
		if (KeyEvent.VK_ENTER == e.getKeyCode() &&
			component.getFocusCycleRootAncestor().getFocusTraversalPolicy() != null &&
			component.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(
			component.getFocusCycleRootAncestor(), component) != null)
		{
			component.getFocusCycleRootAncestor().getFocusTraversalPolicy().getComponentAfter(
				component.getFocusCycleRootAncestor(), component).requestFocus();
		}
	}
}

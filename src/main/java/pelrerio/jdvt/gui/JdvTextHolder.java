/*
 * Anything that can supply its current text as a string.
 */
package pelrerio.jdvt.gui;

public interface JdvTextHolder
{
    String getText();
}

/*
 * Component that checks its own content and reports validity.
 */
package pelrerio.jdvt.gui;

public interface JdvValidable
{
	boolean validateContent();
}

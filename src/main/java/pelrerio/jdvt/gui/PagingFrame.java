/*
 * Callbacks signalling that loading has started and that it has finished.
 */
package pelrerio.jdvt.gui;


public interface PagingFrame {

	public void loading( );


	public void loadCompleted();
}

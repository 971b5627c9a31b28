package pelrerio.krt.felhasznalo.client;

/**
 * Jelszóváltoztatást kezdeményező ablak eseményeit lekezelő listener-metódusok.
 *
 * @see pelrerio.krt.felhasznalo.client
 * @see pelrerio.krt.felhasznalo.client.PasswordChangeDialog
 * @see pelrerio.krt.felhasznalo.client.PasswordChangeEvent 
 */
public interface PasswordChangeListener {
	
	/**
	 * Failure is sent only when the server call throws. A password rejected with an error code
	 * keeps the dialog open and notifies no one.
	 */
	public void passwordChangeSucceded(PasswordChangeEvent event);

	public void passwordChangeFailed(PasswordChangeEvent event);	

	public void passwordChangeCancelled(PasswordChangeEvent event);

}

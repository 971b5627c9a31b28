package pelrerio.krt.authorization.client;

/**
 * Interface to be implemented by login listeners interested in 
 * success, error or cancel of login.
 * @see pelrerio.krt.authorization.client.LoginDialog
 * @see pelrerio.krt.authorization.client.LoginEvent
 */
public interface LoginListener {

  /** Called on successfull login. */
  void loginSucceded(LoginEvent event);
  /** Called on unsuccessfull login. */
  void loginFailed(LoginEvent event);
  /** Called when the login has been cancelled by user. */
  void loginCancelled(LoginEvent event);
}

/*
 * Abstract login dialog built on KrtMenuModulDialog; its constructors only pass owner and modality
 * upward, and subclasses must supply LoginListener registration.
 */
package pelrerio.krt.menu.client;

import pelrerio.krt.authorization.client.LoginListener;

import java.awt.Dialog;
import java.awt.Frame;

public abstract class KrtLoginDialog extends KrtMenuModulDialog {
  public KrtLoginDialog() {
    // With no owner given, a new Frame becomes the owner and the dialog is modal.
    this(new Frame(), true);
  }
  public KrtLoginDialog(Frame parent, boolean modal) {
    super(parent, modal);
  }
  public KrtLoginDialog(Dialog parent, boolean modal) {
    super(parent, modal);
  }
  public abstract void addLoginListener(LoginListener loginListener);
  public abstract void removeLoginListener(LoginListener loginListener);
}

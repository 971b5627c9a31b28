/*
 * Module launched from the menu: the handler passes parameters, registers as listener, starts it,
 * and awaits finish.
 */
package pelrerio.krt.menu.client;

public interface KrtMenuModul {
  public void addMenuModulListener(KrtMenuModulListener menuModulListener);
  public void fireMenuModulEvent(KrtMenuModulEvent event);
  public void removeMenuModulListener(KrtMenuModulListener menuModulListener);
  public void setParameters(String parameters);
  public void start();
  public void stop();
}

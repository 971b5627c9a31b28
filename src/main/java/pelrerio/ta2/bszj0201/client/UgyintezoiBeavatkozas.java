/*
 * Declares a readable and settable boolean property, UgyintezoiBeavatkozas.
 */
package pelrerio.ta2.bszj0201.client;

public interface UgyintezoiBeavatkozas
{
    public boolean isUgyintezoiBeavatkozas();
    public void setUgyintezoiBeavatkozas(boolean value);
}

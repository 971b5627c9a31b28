/*
 * Declares two setters that take a year and a month as strings.
 */
package pelrerio.ta2.fajl;

public interface ADM06_2Interface {

    public void setEv(String ev);

    public void setHonap(String honap);
}

/*
 * Declares eight String getters for a person's data, so callers can read these fields from any
 * implementing class.
 */
package pelrerio.ta2.taj101.client;

public interface SzemelyFelvitelInterface {
  public String getTajSzam();
  public String getSzulVezNev();
  public String getSzulUtoNev1();
  public String getSzulIdo();
  public String getSzulHely();
  public String getAnyjaVezNev();
  public String getAnyjaUtoNev1();
  public String getNeme();

}

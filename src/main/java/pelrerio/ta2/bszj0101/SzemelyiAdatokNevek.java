/*
 * Serializable holder for four display names of a person: name-usage, marital status, citizenship
 * country and birth country. Bizonylat.getSzemelyiAdatokNevek returns it for a person id. It has
 * only plain getters and setters with no validation, and each value is null until set.
 */
package pelrerio.ta2.bszj0101;

import java.io.Serializable;

public class SzemelyiAdatokNevek implements Serializable {

  private String nevHasznalatNev;
  private String csaladiAllapotNev;
  private String allampolgarOrszagNev;
  private String szuletettOrszagNev;

  public String getNevHasznalatNev() {
    return nevHasznalatNev;
  }

  public void setNevHasznalatNev(String nevHasznalatNev) {
    this.nevHasznalatNev = nevHasznalatNev;
  }

  public String getCsaladiAllapotNev() {
    return csaladiAllapotNev;
  }

  public void setCsaladiAllapotNev(String csaladiAllapotNev) {
    this.csaladiAllapotNev = csaladiAllapotNev;
  }

  public String getAllampolgarOrszagNev() {
    return allampolgarOrszagNev;
  }

  public void setAllampolgarOrszagNev(String allampolgarOrszagNev) {
    this.allampolgarOrszagNev = allampolgarOrszagNev;
  }

  public String getSzuletettOrszagNev() {
    return szuletettOrszagNev;
  }

  public void setSzuletettOrszagNev(String szuletettOrszagNev) {
    this.szuletettOrszagNev = szuletettOrszagNev;
  }
}

/*
 * Serializable value object that carries the data returned by BMKapcsolatBf.getBmAdatok back
 * across the remote call to the client. It holds an int, two boolean flags and a set of strings,
 * each behind a plain getter and setter with no checks. A new instance has bmKK at 0, both flags
 * false and every string null until the setters run.
 */
package pelrerio.ta2.bm;

import java.io.Serializable;

public class BmAdatokRec implements Serializable {

  /**
   * Primitive int, so a missing value cannot be told apart from 0.
   */
  private int bmKK;
  /**
   * Same setting that rogzit takes as its second parameter; read back through
   * isIsBmKKJelzesBekapcsolva.
   */
  private boolean isBmKKJelzesBekapcsolva;
  /**
   * Same setting that rogzit takes as its third parameter.
   */
  private boolean isBmSzinkronJelzesBekapcsolva;
  private String onyKK;
  private String viseltNev;
  private String anyjaNev;
  private String szulHely;
  private String szulIdo;
  private String tajJogcim;
  private String tajJogcimKod;
  private String tajErvtelenseg;


  public int getBmKK() {
    return bmKK;
  }

  public void setBmKK(int bmKK) {
    this.bmKK = bmKK;
  }

  public boolean isIsBmKKJelzesBekapcsolva() {
    return isBmKKJelzesBekapcsolva;
  }

  public void setIsBmKKJelzesBekapcsolva(boolean isBmKKJelzesBekapcsolva) {
    this.isBmKKJelzesBekapcsolva = isBmKKJelzesBekapcsolva;
  }

  public boolean isIsBmSzinkronJelzesBekapcsolva() {
    return isBmSzinkronJelzesBekapcsolva;
  }

  public void setIsBmSzinkronJelzesBekapcsolva(boolean isBmSzinkronJelzesBekapcsolva) {
    this.isBmSzinkronJelzesBekapcsolva = isBmSzinkronJelzesBekapcsolva;
  }

  public String getOnyKK() {
    return onyKK;
  }

  public void setOnyKK(String onyKK) {
    this.onyKK = onyKK;
  }

  public String getAnyjaNev() {
    return anyjaNev;
  }

  public void setAnyjaNev(String anyjaNev) {
    this.anyjaNev = anyjaNev;
  }

  public String getSzulHely() {
    return szulHely;
  }

  public void setSzulHely(String szulHely) {
    this.szulHely = szulHely;
  }

  public String getSzulIdo() {
    return szulIdo;
  }

  public void setSzulIdo(String szulIdo) {
    this.szulIdo = szulIdo;
  }

  public String getTajErvtelenseg() {
    return tajErvtelenseg;
  }

  public void setTajErvtelenseg(String tajErvtelenseg) {
    this.tajErvtelenseg = tajErvtelenseg;
  }

  public String getTajJogcim() {
    return tajJogcim;
  }

  public void setTajJogcim(String tajJogcim) {
    this.tajJogcim = tajJogcim;
  }

  public String getViseltNev() {
    return viseltNev;
  }

  public void setViseltNev(String viseltNev) {
    this.viseltNev = viseltNev;
  }

  public String getTajJogcimKod() {
    return tajJogcimKod;
  }

  public void setTajJogcimKod(String tajJogcimKod) {
    this.tajJogcimKod = tajJogcimKod;
  }
}

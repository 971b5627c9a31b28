/*
 * Serializable, mutable record for what BsjJogcimekBf inserts, updates and returns. It holds
 * jogcimkod, jogcim and ellatas, letrehozo and modosito with their JdvDateTime values, and seven
 * String fields in the same order as the insertRec and updateRec parameters. Fields are
 * package-private, so BsjJogcimekInfo and other package code can bypass the accessors. Every
 * accessor passes values through unchanged except the two for csakBelfoldi.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class BsjJogcimekRec implements Serializable 
{
  String      jogcimkod ;
  String      jogcim ;
  String      ellatas ;
  JdvNumber   letrehozo ;
  JdvDateTime letrehozasIdo ;
  JdvNumber   modosito ;
  JdvDateTime   modositasIdo ;
  String      szuneteltet ;
  String      munkaido ;
  String      egeszsegSzolg ;
  String      allampolgarsagiKorlat ;
  String      csakBelfoldi ;
  String      soronKivuli ;
  String      korlatozottJogosultsag;
  
  public String getJogcimkod () { return jogcimkod ; }
  public void setJogcimkod (String jogcimkod) { this.jogcimkod = jogcimkod ; }

  public String getJogcim () { return jogcim ; }
  public void setJogcim (String jogcim) { this.jogcim = jogcim ; }

  public String getEllatas () { return ellatas ; }
  public void setEllatas (String ellatas) { this.ellatas = ellatas ; }

  public JdvNumber getLetrehozo () { return letrehozo ; }
  public void setLetrehozo (JdvNumber letrehozo) { this.letrehozo = letrehozo ; }

  public JdvDateTime getLetrehozasIdo () { return letrehozasIdo ; }
  public void setLetrehozasIdo (JdvDateTime letrehozasIdo) { this.letrehozasIdo = letrehozasIdo ; }

  public JdvNumber getModosito () { return modosito ; }
  public void setModosito (JdvNumber modosito) { this.modosito = modosito ; }
  
  public JdvDateTime getModositasIdo () { return modositasIdo ; }
  public void setModositasIdo (JdvDateTime modositasIdo) { this.modositasIdo = modositasIdo ; }

  public String getSzuneteltet () { return szuneteltet ; }
  public void setSzuneteltet (String szuneteltet) { this.szuneteltet = szuneteltet ; }
  
  public String getMunkaido () { return munkaido ; }
  public void setMunkaido (String munkaido) { this.munkaido = munkaido ; }
  
  public String getEgeszsegSzolg () { return egeszsegSzolg ; }
  public void setEgeszsegSzolg (String egeszsegSzolg) { this.egeszsegSzolg = egeszsegSzolg ; }
  
  public String getAllampolgarsagiKorlat () { return allampolgarsagiKorlat; }
  public void setAllampolgarsagiKorlat (String allampolgarsagiKorlat) { this.allampolgarsagiKorlat = allampolgarsagiKorlat ; }

  public String getCsakBelfoldi () { 
	  // The getter writes "N" into the field when it finds null, so a record created or
	  // deserialized without a value reads as "N" and keeps that value from then on, even though
	  // no setter was called.
	  if (csakBelfoldi==null) csakBelfoldi="N";
	  return csakBelfoldi; }
  public void setCsakBelfoldi (String csakBelfoldi) {
	  // Null is replaced before storing, so setCsakBelfoldi(null) followed by getCsakBelfoldi()
	  // gives "N"; an empty string or any other value is stored as given.
	  if (csakBelfoldi==null) csakBelfoldi="N";
	  this.csakBelfoldi = csakBelfoldi ; }

  /**
   * No such default here: soronKivuli and korlatozottJogosultsag return null until set.
   */
  public String getSoronKivuli () { return soronKivuli; }
  public void setSoronKivuli (String soronKivuli) { this.soronKivuli = soronKivuli ; }
  
  public String getKorlatozottJogosultsag () { return korlatozottJogosultsag; }
  public void setKorlatozottJogosultsag (String korlatozottJogosultsag) { this.korlatozottJogosultsag = korlatozottJogosultsag ; }
} ;

/*
 * Holds the values of one record that the BNY_01Bf operations take and return: identifiers, a TAJ
 * string, a validity date range, a kod, creator and modifier numbers with timestamps, and two name
 * strings. Every field is public, and each accessor pair reads or writes that same field directly,
 * so direct access and accessors share one state.
 */
package pelrerio.bta.haziorvos;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding or changing fields can make previously serialized instances unreadable.
 */
public class BnyNyilatkozatokRec implements Serializable{

/**
 * Object-typed fields start as null, so an unset number or date reads as null rather than zero;
 * setters store the given reference without checks or copies.
 */
public JdvNumber id;
public String megye;
public JdvNumber iktSzam1;
public String iktElo;
public JdvNumber iktSzam2;
public String taj;
public JdvDate ervTolDatum;
public JdvDate ervIgDatum;
public String kod;
public JdvNumber letrehozo;
public JdvDateTime letrehozasIdo;
public JdvNumber modosito;
public JdvDateTime modositasIdo;

public void setId(JdvNumber id)
{
  this.id = id;
}
public JdvNumber getId()
{
  return id;
}
public void setMegye(String megye)
{
  this.megye = megye;
}
public String getMegye()
{
  return megye;
}
public void setIktSzam1(JdvNumber iktSzam1)
{
  this.iktSzam1 = iktSzam1;
}
public JdvNumber getIktSzam1()
{
  return iktSzam1;
}
public void setIktElo(String iktElo)
{
  this.iktElo = iktElo;
}
public String getIktElo()
{
  return iktElo;
}
public void setIktSzam2(JdvNumber iktSzam2)
{
  this.iktSzam2 = iktSzam2;
}
public JdvNumber getIktSzam2()
{
  return iktSzam2;
}
public void setTaj(String taj)
{
  this.taj = taj;
}
public String getTaj()
{
  return taj;
}
public void setErvTolDatum(JdvDate ervTolDatum)
{
  this.ervTolDatum = ervTolDatum;
}
public JdvDate getErvTolDatum()
{
  return ervTolDatum;
}
public void setErvIgDatum(JdvDate ervIgDatum)
{
  this.ervIgDatum = ervIgDatum;
}
public JdvDate getErvIgDatum()
{
  return ervIgDatum;
}
public void setKod(String kod)
{
  this.kod = kod;
}
public String getKod()
{
  return kod;
}
public void setLetrehozo(JdvNumber letrehozo)
{
  this.letrehozo = letrehozo;
}
public JdvNumber getLetrehozo()
{
  return letrehozo;
}
public void setLetrehozasIdo(JdvDateTime letrehozasIdo)
{
  this.letrehozasIdo = letrehozasIdo;
}
public JdvDateTime getLetrehozasIdo()
{
  return letrehozasIdo;
}
public void setModosito(JdvNumber modosito)
{
  this.modosito = modosito;
}
public JdvNumber getModosito()
{
  return modosito;
}
public void setModositasIdo(JdvDateTime modositasIdo)
{
  this.modositasIdo = modositasIdo;
}
public JdvDateTime getModositasIdo()
{
  return modositasIdo;
}

/**
 * Nothing here fills these two names; they stay null until a caller sets them.
 */
public String letrehozoNeve;
public String modositoNeve;

public String getLetrehozoNeve()
{
  return this.letrehozoNeve;
}
public void setLetrehozoNeve(String value)
{
  this.letrehozoNeve = value;
}
public String getModositoNeve()
{
  return modositoNeve;
}
public void setModositoNeve(String value)
{
  this.modositoNeve = value;
}




}

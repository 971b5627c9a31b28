/*
 * Builds the data rows shown for one TAJ number from a set of definition rows fetched by atiId.
 * Each definition row names a function code; getAdatok calls the matching TajAtiAdatokBfClient
 * lookup and produces rows of [adat, value, funkcio], then rendez puts them in a fixed order.
 * Calls must go setAtiId, getRows, getAdatok, because getAdatok walks the rows that getRows
 * stored. While it runs, getAdatok also fills forras from each row's source letter and tokenSzam
 * from split employee data, and rendez then reads tokenSzam.
 */
package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kabacsa.AdatokBeolvasasaRec;

import java.awt.Component;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Category;

public class AdatokBeolvasasa {
  private static final Category log = Category.getInstance(AdatokBeolvasasa.class);

  private Component parentComponent;

  private String tajSzam;

  private JdvNumber atiId;

  private String hivasiMod;

  /**
   * Combined source flags gathered by getAdatok from each row's source letter: 0 none, 1 only "T",
   * 2 only "B", 3 both.
   */
  private int forras;

  /**
   * Definition rows stored by getRows; getAdatok iterates them, so getRows has to have returned a
   * non-null result first.
   */
  private Vector rows;

  /**
   * Number of M/F/B groups of MUNKAVALLALOI_ADATOK rows that rendez takes; getAdatok resets it to
   * 0 at its start.
   */
  private int tokenSzam;

  private AdatokBeolvasasaBfClient clientAdatok = new AdatokBeolvasasaBfClient();

  public AdatokBeolvasasa(Component parentComponent) {
    this.parentComponent = parentComponent;
  }

  public String getTajSzam() {
    return this.tajSzam;
  }

  public void setTajSzam(String tajSzam) {
    this.tajSzam = tajSzam;
  }

  public String getHivasiMod() {
    return this.hivasiMod;
  }

  public void setHivasiMod(String hivasiMod) {
    this.hivasiMod = hivasiMod;
  }

  public JdvNumber getAtiId() {
    return this.atiId;
  }

  public void setAtiId(JdvNumber atiId) {
    this.atiId = atiId;
  }

  private void setForras(int forras) {
    this.forras = forras;
  }

  /**
   * Merges one source letter into forras, acting like two flags; any letter other than "T" or "B"
   * is ignored and 3 is final. Example: "T" then "B" moves 0 to 1 to 3, while "T" repeated stays
   * at 1.
   */
  private void setForras(String forras_torb) {
    if (!(forras_torb.equals("T")) && !(forras_torb.equals("B")))
      return;
    if (this.forras == 3)
      return;
    if (forras_torb.equals("T")) {
      if (this.forras == 0)
        this.forras = 1;
      else if (this.forras == 2) {
        this.forras = 3;
      }
    }
    if (forras_torb.equals("B")) {
      if (this.forras == 0)
        this.forras = 2;
      else if (this.forras == 1) {
        this.forras = 3;
      }
    }
  }

  public int getForras() {
    return this.forras;
  }

  /**
   * Fetches person events by tajSzam only in "KA_21" mode; any other mode gives an empty Vector
   * and a null tajSzam gives null. A failure, including a null mode, is logged and shown to the
   * user, and the empty Vector is returned.
   */
  public Vector getSzemelyEsemenyRec()
  {
    Vector result = new Vector();
    try {
      if (!(this.hivasiMod.equals("KA_21"))) {
        return result;
      }

      if (this.tajSzam != null) {
        result = this.clientAdatok.getAdatokSzemelyEsemeny(this.tajSzam); return result;
      }

      return null;
    } catch (Exception exc) {
      log.error(exc);
      JdvMessage.errorMsg(this.parentComponent, exc.getMessage()); }
    return result;
  }

  public Vector getRows()
  {
    // Cleared first so that a failed fetch leaves rows null rather than holding the previous
    // result.
    this.rows = null;
    try {
      if (this.atiId == null) {
        return null;
      }

      this.rows = this.clientAdatok.getAdatokAtiId(this.atiId);
    } catch (Exception exc) {
      log.error(exc);
      JdvMessage.errorMsg(this.parentComponent, exc.getMessage());
    }
    return this.rows;
  }

  /**
   * Produces one [adat, value, funkcio] row per definition row, or one per token for split
   * employee data, then orders them with rendez. A null datum selects the one-argument lookup of
   * each kind.
   */
  public Vector getAdatok(String taj, JdvDateTime datum) {
    setTokenSzam(0);

    setForras(0);
    Vector sorok = new Vector();
    // Set when any MUNKAVALLALOI_ADATOK row asks for the F or B part; only then are '#'-separated
    // values split into several rows.
    boolean kellTokenVizsgalat = false;

    for (int k = 0; k < this.rows.size(); ++k) {
      AdatokBeolvasasaRec row = (AdatokBeolvasasaRec)this.rows.get(k);
      String adat = row.getAdat();
      String funkcio = row.getFunkcio();

      if ((!(funkcio.equals("MUNKAVALLALOI_ADATOK"))) || ((adat.indexOf("F") != 0) && (adat.indexOf("B") != 0)))
        continue;
      kellTokenVizsgalat = true;
      break;
    }

    for (int k = 0; k < this.rows.size(); ++k) {
      boolean token = false;
      AdatokBeolvasasaRec row = (AdatokBeolvasasaRec)this.rows.get(k);
      String adat = row.getAdat();
      String funkcio = row.getFunkcio();
      String forras = row.getForras();
      String ertek = null;

      // Source flags are merged before the lookup, so a row whose lookup fails still counts toward
      // forras.
      setForras(forras);
      try
      {
        TajAtiAdatokBfClient bf = new TajAtiAdatokBfClient();
        if (funkcio.equals("[taj]")) {
          ertek = taj;
        } else if (funkcio.equals("NEV")) {
          if (datum == null)
            ertek = bf.getNev(taj);
          else
            ertek = bf.getNev(taj, datum);
        }
        else if (funkcio.equals("SZUL_NEV")) {
          if (datum == null)
            ertek = bf.getSzulNev(taj);
          else
            ertek = bf.getSzulNev(taj, datum);
        }
        else if (funkcio.equals("ANYJA_NEV")) {
          if (datum == null)
            ertek = bf.getAnyjaNeve(taj);
          else
            ertek = bf.getAnyjaNeve(taj, datum);
        }
        else if (funkcio.equals("SZUL_HELY")) {
          if (datum == null)
            ertek = bf.getSzulHely(taj);
          else
            ertek = bf.getSzulHely(taj, datum);
        }
        else if (funkcio.equals("SZUL_IDO")) {
          if (datum == null)
            ertek = bf.getSzulIdo(taj);
          else
            ertek = bf.getSzulIdo(taj, datum);
        }
        else if (funkcio.equals("POLGAR")) {
          if (datum == null)
            ertek = bf.getPolgar(taj);
          else
            ertek = bf.getPolgar(taj, datum);
        }
        else if (funkcio.equals("LAKOHELY")) {
          if (datum == null)
            ertek = bf.getLakohely(taj);
          else
            ertek = bf.getLakohely(taj, datum);
        }
        else if (funkcio.equals("TARTHELY")) {
          if (datum == null)
            ertek = bf.getTarthely(taj);
          else
            ertek = bf.getTarthely(taj, datum);
        }
        else if (funkcio.equals("MUNKAVALLALOI_ADATOK")) {
          Vector v = null;

          if (datum == null)
            v = bf.getMunkavallaloiAdatok(taj);
          else {
            v = bf.getMunkavallaloiAdatok(taj, datum);
          }

          // Any employee-data row makes rendez take at least one M/F/B group, even when v is null.
          setTokenSzam(Math.max(getTokenSzam(), 1));
          if (v != null) {
            // v holds a flag at index 0 and the M, F and B values at 1, 2 and 3; the prefix of
            // adat picks one of them.
            if (adat.indexOf("M") == 0)
              ertek = ((String)v.get(1));
            else if (adat.indexOf("F") == 0)
              ertek = ((String)v.get(2));
            else if (adat.indexOf("B") == 0)
              ertek = ((String)v.get(3));

            // A flag of "0" or "1" keeps a single row; any other flag splits the value on '#'.
            if ((v.get(0).toString().equals("1")) || (v.get(0).toString().equals("0"))) {
              token = false;
            } else {
              token = true;
              StringTokenizer sto = new StringTokenizer(ertek, "#");
              int tokenCount = sto.countTokens();

              // Without any F or B row only the first token is used, so one row is added and
              // tokenSzam is 1.
              if (!(kellTokenVizsgalat)) {
                setTokenSzam(1);
                tokenCount = 1;
              }
              // tokenSzam ends up as the largest token count seen. Example: "a#b#c" yields three rows
              // and tokenSzam 3.
              for (int l = 0; l < tokenCount; ++l) {
                setTokenSzam(Math.max(getTokenSzam(), tokenCount));
                Vector sorb = new Vector();
                sorb.add(adat);
                sorb.add(sto.nextToken());
                sorb.add(funkcio);
                sorok.add(sorb);

              }

            }

          }
          else
          {
            // A missing result shows as a blank cell.
            ertek = " ";
          }if ((ertek.trim().endsWith("#")) && (!(token)))
          {
            // A single-row value loses one trailing '#', so "abc#" becomes "abc"; split values
            // keep their tokens as returned.
            ertek = ertek.trim().substring(0, ertek.trim().length() - 1);
          }
        }
        else if (funkcio.equals("ELTARTO")) {
          if (datum == null)
            ertek = bf.getEltarto(taj);
          else
            ertek = bf.getEltarto(taj, datum);
        }
        else if (funkcio.equals("ELTARTO_JOGVISZONY")) {
          if (datum == null)
            ertek = bf.getEltartoJogviszony(taj);
          else
            ertek = bf.getEltartoJogviszony(taj, datum);
        }
        else if (funkcio.equals("JOGCIM")) {
          if (datum == null)
            ertek = bf.getJogcim(taj);
          else
            ertek = bf.getJogcim(taj, datum);
        }
        else if (funkcio.equals("ERVENYTELEN")) {
          if (datum == null)
            ertek = bf.getErvenytelen(taj);
          else
            ertek = bf.getErvenytelen(taj, datum);
        }
      }
      catch (Exception e)
      {
        // A failed lookup is reported for its row and the loop goes on; the row is still added
        // below with a blank value unless it was split.
        log.error(e);
        JdvMessage.errorMsg(this.parentComponent, e.toString());
      }
      // Split rows were already added in the token loop, so only unsplit rows are added here.
      if (!(token)) {
        Vector sor = new Vector();
        if (ertek == null) ertek = " ";

        sor.add(adat);
        sor.add(ertek);
        sor.add(funkcio);
        sorok.add(sor);
      }
    }

    return rendez(sorok);
  }

  /**
   * Orders rows by a fixed list of function codes, taking at most one row per code per call; the
   * M/F/B calls repeat tokenSzam times, so tokens interleave as M,F,B,M,F,B. Fewer than two rows
   * come back unchanged. A row that no call picks, such as a second NEV row, is left out unless it
   * becomes the last remaining row.
   */
  private Vector rendez(Vector sorok) {
    if (sorok.size() < 2) {
      return sorok;
    }
    Vector result = new Vector();
    hasonlit(sorok, result, "[taj]");
    hasonlit(sorok, result, "JOGCIM");
    hasonlit(sorok, result, "ERVENYTELEN");
    hasonlit(sorok, result, "NEV");
    hasonlit(sorok, result, "SZUL_NEV");
    hasonlit(sorok, result, "ANYJA_NEV");
    hasonlit(sorok, result, "SZUL_HELY");
    hasonlit(sorok, result, "SZUL_IDO");
    hasonlit(sorok, result, "POLGAR");
    hasonlit(sorok, result, "LAKOHELY");
    hasonlit(sorok, result, "TARTHELY");
    for (int i = 0; i < getTokenSzam(); ++i) {
      hasonlit(sorok, result, "MUNKAVALLALOI_ADATOK", "M");
      hasonlit(sorok, result, "MUNKAVALLALOI_ADATOK", "F");
      hasonlit(sorok, result, "MUNKAVALLALOI_ADATOK", "B");
    }
    hasonlit(sorok, result, "ELTARTO");
    hasonlit(sorok, result, "ELTARTO_JOGVISZONY");
    return result;
  }

  /**
   * Moves the first row whose funkcio (index 2) equals hasonlitando from newSorok to newResult.
   * When exactly one row remains it is moved whatever its code, so the last leftover row always
   * reaches the result.
   */
  private void hasonlit(Vector newSorok, Vector newResult, String hasonlitando)
  {
    if (newSorok.size() < 1) {
      return;
    }
    if (newSorok.size() == 1) {
      Vector sora = new Vector();
      sora = (Vector)newSorok.get(0);
      newResult.add(sora);
      newSorok.remove(0);
    }
    for (int k = 0; k < newSorok.size(); ++k) {
      Vector sora = new Vector();
      sora = (Vector)newSorok.get(k);
      if (sora.get(2).toString().equals(hasonlitando)) {
        newResult.add(sora);
        newSorok.remove(k);
        break;
      }
    }
  }

  /**
   * Works like the three-argument form, but the row's adat (index 0) must also start with the
   * given letter, which tells the M, F and B parts of employee data apart.
   */
  private void hasonlit(Vector newSorok, Vector newResult, String hasonlitando, String adat)
  {
    if (newSorok.size() < 1) {
      return;
    }
    if (newSorok.size() == 1) {
      Vector sora = new Vector();
      sora = (Vector)newSorok.get(0);
      newResult.add(sora);
      newSorok.remove(0);
    }
    for (int k = 0; k < newSorok.size(); ++k) {
      Vector sora = new Vector();
      sora = (Vector)newSorok.get(k);
      if ((sora.get(2).toString().equals(hasonlitando)) && (sora.get(0).toString().indexOf(adat) == 0))
      {
        newResult.add(sora);
        newSorok.remove(k);
        break;
      }
    }
  }

  public int getTokenSzam()
  {
    return this.tokenSzam;
  }

  public void setTokenSzam(int tokenSzam) {
    this.tokenSzam = tokenSzam;
  }
}

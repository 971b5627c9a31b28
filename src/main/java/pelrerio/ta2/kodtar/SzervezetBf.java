/*
 * Declares the operations on organisations: read with display names, insert, full update, update
 * of the addresses only, invalidation, delete, approval and rejection. Each write takes the id of
 * the acting user. Several writes also take the previous modifier and modification time along with
 * the new values. The postal address, PO box and e-mail address each carry their own validity
 * start and end date.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Keeping the organisations (KAA05_07_1) and approving them (IRF08_01_1_07). Every operation may
 * throw JdvBfException.
 */
public interface SzervezetBf extends JdvBf {
  public SzervezetInfo getSzervezetInfo(JdvNumber id) throws JdvBfException;

  /**
   * kormanyablak is a Boolean object, so null can be passed as well as true and false.
   */
  public SzervezetRec insertSzervezet(String tipus, String megnevezes, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
    String levelezesiCim, JdvDate levErvKezdDatum, JdvDate levErvVegeDatum, String pfCim, JdvDate pfErvKezdDatum,
    JdvDate pfErvVegeDatum, String emailCim, JdvDate emailErvKezdDatum, JdvDate emailErvVegeDatum, JdvNumber letrehozo,
    Boolean kormanyablak) throws JdvBfException;

  /**
   * Unlike insert, the full update takes a date marking the organisation invalid in place of an
   * end date.
   */
  public SzervezetRec updateSzervezet(JdvNumber id, String tipus, String megnevezes, JdvNumber elozoModosito,
    JdvDateTime elozoModositasIdo, JdvDate ervKezdDatum, JdvDate ervtelenreKijelolesDatum, String levelezesiCim,
    JdvDate levErvKezdDatum, JdvDate levErvVegeDatum, String pfCim, JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum,
    String emailCim, JdvDate emailErvKezdDatum, JdvDate emailErvVegeDatum, JdvNumber modosito, Boolean kormanyablak)
    throws JdvBfException;

  public SzervezetRec updateCim(JdvNumber id, String levelezesiCim, JdvDate levErvKezdDatum, JdvDate levErvVegeDatum,
    String pfCim, JdvDate pfErvKezdDatum, JdvDate pfErvVegeDatum, String emailCim, JdvDate emailErvKezdDatum,
    JdvDate emailErvVegeDatum, JdvNumber modosito) throws JdvBfException;

  /**
   * The method name starts with a capital letter, and implementations and callers must use it
   * exactly as spelled.
   */
  public SzervezetRec Ervenytelenites(JdvNumber id, JdvNumber elozoModosito, JdvDateTime elozoModositasIdo,
    JdvDate ervtelenreKijelolesDatum, JdvNumber modosito) throws JdvBfException;

  public void deleteSzervezet(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;

  /**
   * Approval and rejection take the same parameter list, including the jovahagyvaBoo flag.
   */
  public void jovahagyas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;

  public void elutasitas(JdvNumber id, JdvDate ervKezdDatum, Boolean jovahagyvaBoo, JdvNumber modosito,
    JdvDateTime modositasIdo, JdvNumber jovahagyo) throws JdvBfException;
}

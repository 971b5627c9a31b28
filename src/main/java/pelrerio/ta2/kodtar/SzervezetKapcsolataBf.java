/*
 * Declares the business operations on links between organisations. Links travel as
 * SzervezetKapcsolataRec or its subclass SzervezetKapcsolataInfo. A link is addressed by its own
 * id, while the superior operations reach it through an organisation's prtId.
 */
package pelrerio.ta2.kodtar;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

/**
 * Keeping the links of the organisations (KAA05_07_2): the subordinates of an organisation and
 * its superior. Every operation may throw JdvBfException.
 */
public interface SzervezetKapcsolataBf extends JdvBf {
  public SzervezetKapcsolataInfo getSzervezetKapcsolataInfo(JdvNumber id) throws JdvBfException;

  public SzervezetKapcsolataRec insertSzervezetKapcsolata(JdvNumber prtId, JdvNumber prtIdKapcsoltSzervezete,
    JdvDate ervKezdDatum, JdvDate ervVegeDatum, JdvNumber letrehozo) throws JdvBfException;

  public JdvNumber selectFelettes(JdvNumber prtId) throws JdvBfException;

  /**
   * Takes the same parameters as insertFelettes, except that the last one is modosito rather than
   * letrehozo, matching the record's two audit fields.
   */
  public void updateFelettes(JdvNumber prtId, JdvNumber felettesPrtId, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
    JdvNumber modosito) throws JdvBfException;

  public void insertFelettes(JdvNumber prtId, JdvNumber felettesPrtId, JdvDate ervKezdDatum, JdvDate ervVegeDatum,
    JdvNumber letrehozo) throws JdvBfException;

  public void ervenytelenitesFelettes(JdvNumber prtId, JdvNumber modosito) throws JdvBfException;

  /**
   * Unlike ervenytelenitesFelettes, it takes the link id, an ervVegeDatum, and the elozoModosito
   * and elozoModositasIdo values besides the new modosito, and it returns a record.
   */
  public SzervezetKapcsolataRec Ervenytelenites(JdvNumber id, JdvDate ervVegeDatum, JdvNumber elozoModosito,
    JdvDateTime elozoModositasIdo, JdvNumber modosito) throws JdvBfException;

  public void deleteSzervezetKapcsolata(JdvNumber id, JdvNumber modosito, JdvDateTime modositasIdo) throws JdvBfException;
}

package pelrerio.ta2.kodtar;

import pelrerio.jdvt.util.JdvNumber;

/**
 * Implemented by the lists of organisations so their detail windows can ask for the selected
 * organisation and link, and hand the focus back to the tables.
 */
public interface SzervezetReszletesAdatFrissitesInterface {
  public JdvNumber getId();
  /**
   * The selected link's id, apart from the organisation's id that getId gives. The focus methods
   * hand the focus back to the matching table.
   */
  public JdvNumber getKapcsolataId();
  public void focusSzervezetTable();
  public void focusSzervezetKapcsolataTable();
}

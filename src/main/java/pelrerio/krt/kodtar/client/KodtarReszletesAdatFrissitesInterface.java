/*
 * Gives the selected code row's group, code and validity start, and a way to refocus the table.
 */
package pelrerio.krt.kodtar.client;

import pelrerio.jdvt.util.JdvDate;

public interface KodtarReszletesAdatFrissitesInterface {

  String getKodcsoport();

  String getKod();

  JdvDate getErvKezdDatum();

  void focusKodtarTable();
}

/*
 * Serializable buffer of one person's name data with public fields: the TAJ number and birth,
 * mother's and used name details as strings, the birth time as JdvDate and citizenship as
 * JdvNumber.
 */
package pelrerio.ta2.taj101;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Egy személy névadatainak puffere.
 * 
 */
public class NevAdatPuffer implements Serializable {

	public String tajSzam;

	public String szulDr, szulVezNev, szulUtoNev1, szulUtoNev2, szulHely, szulKerulet, neme, csaladiAllapot, anyjaDr, anyjaVezNev,
			anyjaUtoNev1, anyjaUtoNev2, nevhasznalat, viseltDr, viseltVezNev, viseltUtoNev1, viseltUtoNev2, oreIdSzulNev;

	public JdvDate szulIdo;

	public JdvNumber allampolgar;

}

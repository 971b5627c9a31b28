/*
 * Serializable holder of two surnames, two given names, viselMod and two new given names; every
 * field starts null.
 */
package pelrerio.ta2.taj101;

import java.io.Serializable;

/**
 * Szemely nev valtozasok
 * 
 */
public class CsupaszNev implements Serializable {
	public String vezNev1 = null;

	public String vezNev2 = null;

	public String utoNev1 = null;

	public String utoNev2 = null;

	public String viselMod = null;

	public String ujutoNev1 = null;

	public String ujutoNev2 = null;
}

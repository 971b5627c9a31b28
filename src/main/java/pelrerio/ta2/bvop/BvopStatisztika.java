/*
 * A serializable holder for a set of JdvNumber counters, the type that BvopBf.statisztika returns.
 * It has no logic: each field starts as null and changes only through its own setter, and each
 * getter hands back the stored reference. Nothing checks that the counts agree with each other, so
 * whoever fills the object decides whether they are consistent.
 */
package pelrerio.ta2.bvop;

import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class BvopStatisztika
        implements Serializable {

	/**
	 * Stored on its own, not computed from the counters below.
	 */
	private JdvNumber osszTetelszam;

	/**
	 * Counters whose names begin with fogvKezdet and fogvVege appear here and again in two groups
	 * of three below, and all are set independently.
	 */
	private JdvNumber fogvKezdetDb;
	private JdvNumber fogvVegeDb;

	/**
	 * Three more counters, set independently of the totals above.
	 */
	private JdvNumber ugyintezoreVar;
	private JdvNumber ugyintezoMegoldott;
	private JdvNumber autoMegoldott;

	private JdvNumber fogvKezdetTajDb;
	private JdvNumber fogvKezdetUjraervDb;
	private JdvNumber fogvKezdetVisszautDb;

	private JdvNumber fogvVegeTajDb;
	private JdvNumber fogvVegeErvtelenDb;
	private JdvNumber fogvVegeVisszautDb;

	/**
	 * Returns null if setOsszTetelszam was never called, so callers must check before doing
	 * arithmetic on it.
	 */
	public JdvNumber getOsszTetelszam() {
		return osszTetelszam;
	}

	public void setOsszTetelszam( JdvNumber osszTetelszam ) {
		this.osszTetelszam = osszTetelszam;
	}

	public JdvNumber getFogvKezdetDb() {
		return fogvKezdetDb;
	}

	public void setFogvKezdetDb( JdvNumber fogvKezdetDb ) {
		this.fogvKezdetDb = fogvKezdetDb;
	}

	public JdvNumber getFogvVegeDb() {
		return fogvVegeDb;
	}

	public void setFogvVegeDb( JdvNumber fogvVegeDb ) {
		this.fogvVegeDb = fogvVegeDb;
	}

	public JdvNumber getUgyintezoreVar() {
		return ugyintezoreVar;
	}

	public void setUgyintezoreVar( JdvNumber ugyintezoreVar ) {
		this.ugyintezoreVar = ugyintezoreVar;
	}

	public JdvNumber getUgyintezoMegoldott() {
		return ugyintezoMegoldott;
	}

	public void setUgyintezoMegoldott( JdvNumber ugyintezoMegoldott ) {
		this.ugyintezoMegoldott = ugyintezoMegoldott;
	}

	public JdvNumber getAutoMegoldott() {
		return autoMegoldott;
	}

	public void setAutoMegoldott( JdvNumber autoMegoldott ) {
		this.autoMegoldott = autoMegoldott;
	}

	public JdvNumber getFogvKezdetTajDb() {
		return fogvKezdetTajDb;
	}

	public void setFogvKezdetTajDb( JdvNumber fogvKezdetTajDb ) {
		this.fogvKezdetTajDb = fogvKezdetTajDb;
	}

	public JdvNumber getFogvKezdetUjraervDb() {
		return fogvKezdetUjraervDb;
	}

	public void setFogvKezdetUjraervDb( JdvNumber fogvKezdetUjraervDb ) {
		this.fogvKezdetUjraervDb = fogvKezdetUjraervDb;
	}

	public JdvNumber getFogvKezdetVisszautDb() {
		return fogvKezdetVisszautDb;
	}

	public void setFogvKezdetVisszautDb( JdvNumber fogvKezdetVisszautDb ) {
		this.fogvKezdetVisszautDb = fogvKezdetVisszautDb;
	}

	public JdvNumber getFogvVegeTajDb() {
		return fogvVegeTajDb;
	}

	public void setFogvVegeTajDb( JdvNumber fogvVegeTajDb ) {
		this.fogvVegeTajDb = fogvVegeTajDb;
	}

	public JdvNumber getFogvVegeErvtelenDb() {
		return fogvVegeErvtelenDb;
	}

	public void setFogvVegeErvtelenDb( JdvNumber fogvVegeErvtelenDb ) {
		this.fogvVegeErvtelenDb = fogvVegeErvtelenDb;
	}

	public JdvNumber getFogvVegeVisszautDb() {
		return fogvVegeVisszautDb;
	}

	public void setFogvVegeVisszautDb( JdvNumber fogvVegeVisszautDb ) {
		this.fogvVegeVisszautDb = fogvVegeVisszautDb;
	}

}

package pelrerio.ta2.bszj0203.client;

/**
 * Hibás bejelentés tételei: the item list of BSZJ_33 for the faulty report selected in BSZJ_32_C.
 */
public class BSZJ_33_C extends BSZJ_33
{
	/** Creates new form BSZJ_33_C */
	public BSZJ_33_C()
	{
		// This runs after BSZJ_33's constructor, so this title and name replace the ones set in
		// initComponents.
		setTitle("Hibás bejelentés tételei");
		setName("BSZJ_33_C");
	}
}

/*
 * Writes a query event for a person to the query log through NaplozasClient.szemelyEsemeny and
 * keeps the client-side query limit up to date from the reply. The caller sets the list number and
 * ATI id first and then calls naplo. Those values are sent only for certain parent frames or event
 * types.
 */
package pelrerio.ta2.bszj03.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.util.client.JdvClientSystem;
import pelrerio.ta2.bszj0312.client.BSZJ_52;
import pelrerio.ta2.bszj0312.client.BSZJ_52_1;
import pelrerio.ta2.bszj0314.client.BSZJ_54;
import pelrerio.ta2.tajszam.client.NaplozasClient;

import java.awt.Component;
import java.io.Serializable;
import java.util.Vector;

public class EsemenyBejegyzes implements Serializable {

	private String szemelyEsemenyNyilvSzam;
	private String szemelyEsemenyAtiId;
	
	private NaplozasClient naplozas = new NaplozasClient();
	
	/**
	 * Used as the owner of error dialogs. Its runtime type also decides whether the ATI id is
	 * sent.
	 */
	private Component parentComponent;
	
	
	public EsemenyBejegyzes(Component parentComponent) {
		this.parentComponent = parentComponent;
	}
	
	public void setNyilvSzam(String nyilvSzam) {
    	this.szemelyEsemenyNyilvSzam = nyilvSzam;
	}
	  
	public void setAtiId(String atiId) {
    	this.szemelyEsemenyAtiId = atiId;
	}
	  
	/**
	 * Lekérdezési esemény bejegyzése a személy lekérdezési naplójába
	 * @return false, ha a lekérdezési limit elfogyott vagy hiba történt
	 */
	public boolean naplo(String taj, String tipus) {
		boolean rk = true;
		
		try {
			int alkId = JdvClientSystem.getAktualisAlkalmazas().getAlkId().intValue();
			int felId = JdvClientSystem.getAktualisFelhasznalo().getId().intValue();
			String nyilvSzam = null;
			String megyeKod = null;
			String foSzam = null;
			String jelentesTipus = null;
			String alSzam = null;
			String atiId = null;
			String esemenyJel = "I";
			
			// The ATI id is sent only when the parent is BSZJ_52, BSZJ_52_1 or BSZJ_54. For any
			// other parent it stays null.
			if ( parentComponent instanceof BSZJ_52 ||
				 parentComponent instanceof BSZJ_52_1 ||
				 parentComponent instanceof BSZJ_54 ) {
				atiId = this.szemelyEsemenyAtiId;
			}
			if ( "35".equals(tipus) ) {
				nyilvSzam = this.szemelyEsemenyNyilvSzam;
			}
			
			Vector limit = naplozas.szemelyEsemeny(
				taj, alkId, felId, tipus, nyilvSzam, megyeKod, foSzam, jelentesTipus, alSzam, atiId, esemenyJel);

			// In the reply, element 1 holds an optional message to show and element 0 holds the
			// remaining query count.
			if ( limit != null ) {
	            String s = (String) limit.get(1);
	            if ( s != null && !s.equals("") ) {
	                JdvMessage.errorMsg(parentComponent, s);
	            }
	            JdvNumber n = (JdvNumber) limit.get(0);
	            if ( n != null ) {
	                int i = n.intValue();
	                n = new JdvNumber("" + (i - 1));
	                // With a count of 3, the client limit becomes 2 and the method returns true.
	                // With a count of 0 or less, the limit is left as it is and the method returns
	                // false.
	                if ( i > 0 ) {
	                    JdvClientSystem.setLekerdezesLimit(n);
	                }
	                else {
						rk = false;
	                }
	            }
			}
		}
		catch (JdvBfException jbe) {
			// A failed log call is reported to the user and counts as a refused query.
			JdvMessage.errorMsg(parentComponent, jbe.getMessage());
			rk = false;
		}		
	
		return rk;
	}

}

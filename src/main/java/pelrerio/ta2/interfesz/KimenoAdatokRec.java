/*
 * Holds one outgoing data row: sorszam, the row's own id, the text adat, and intId. intId names
 * the interface entry that InterfeszMenuBf.insertKimenoAdatok files the row under, while
 * deleteKimenoAdatok takes the row's own id instead.
 */
package pelrerio.ta2.interfesz;

import pelrerio.jdvt.util.JdvConfirmableRecord;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class KimenoAdatokRec extends JdvConfirmableRecord implements Serializable
{
	/**
	 * sorszam and id are public fields, unlike adat and intId.
	 */
	public JdvNumber sorszam;
	public JdvNumber id;	
	private String adat;
	private JdvNumber intId;
	

	public JdvNumber getSorszam ()
	{
		return sorszam;
	}
    
	public void setSorszam(JdvNumber  v) 
	{
		this.sorszam = v;
	}

	public JdvNumber getId ()
	{
		return id;
	}
    
	public void setId(JdvNumber  v) 
	{
		this.id = v;
	}    
  
	public String getAdat ()
	{
		return adat;
	}
    
	public void setAdat(String  v) 
	{
		this.adat = v;
	}
  
	public JdvNumber getIntId ()
	{
		return intId;
	}

	public void setIntId(JdvNumber number)
	{
		intId = number;
	}

}

/*
 * Carries one interface row: the id, the alkalmazas, eljaras, jelszo, input and tnu strings, and
 * the validity dates. It also holds the creator, modifier and two approver numbers, each with its
 * time. isDeletable and isInvalidable decide which removal is allowed from the two approval times
 * alone. getSelectBase gives a base query over taj_int_interfeszek that callers can extend.
 */
package pelrerio.ta2.interfesz;

import pelrerio.jdvt.util.JdvConfirmableRecord;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class InterfeszMenuRec extends JdvConfirmableRecord implements Serializable
{
	/**
	 * Public, so it can be read and written directly as well as through getId and setId.
	 */
	public JdvNumber id;
	private String alkalmazas;
    private String jelszo;
    private String eljaras;
    private JdvDate ervKezdDatum;
	private JdvDate ervVegeDatum;
	private JdvNumber letrehozo;
	private JdvDateTime letrehozasIdo;
	private JdvNumber modosito;
	private JdvDateTime modositasIdo;
	/**
	 * A Boolean object, so it can be null as well as true or false.
	 */
	private Boolean jovahagyvaBoo;
	private JdvNumber jovahagyo;
	private JdvDateTime jovahagyasIdo;
	private JdvNumber jovahagyoErv;
	private JdvDateTime jovahagyasErvIdo;
	private JdvDate ervtelenreKijelolesDatum;
	private String input;
	private String tnu;

	public JdvNumber getId ()
	{
		return id;
	}
    
	public void setId(JdvNumber  v) 
	{
		this.id = v;
	}
  
	public String getAlkalmazas ()
	{
		return alkalmazas;
	}
    
	public void setAlkalmazas(String  v) 
	{
		this.alkalmazas = v;
	}
  
	public String getJelszo ()
	{
        return jelszo;
	}

    public void setJelszo (String v)
	{
        this.jelszo=v;
	}

	public String getEljaras ()
	{
		return eljaras;
	}
    
	public void setEljaras(String  v) 
	{
		this.eljaras = v;
	}
  
	public JdvDate getErvKezdDatum ()
	{
		return ervKezdDatum;
	}
    
	public void setErvKezdDatum(JdvDate  v) 
	{
		this.ervKezdDatum = v;
	}
  
	public JdvDate getErvVegeDatum ()
	{
		return ervVegeDatum;
	}
    
	public void setErvVegeDatum(JdvDate  v) 
	{
		this.ervVegeDatum = v;
	}
  
	public JdvNumber getLetrehozo ()
	{
		return letrehozo;
	}
    
	public void setLetrehozo(JdvNumber  v) 
	{
		this.letrehozo = v;
	}
  
	public JdvDateTime getLetrehozasIdo ()
	{
		return letrehozasIdo;
	}
    
	public void setLetrehozasIdo(JdvDateTime  v) 
	{
		this.letrehozasIdo = v;
	}
  
	public JdvNumber getModosito ()
	{
		return modosito;
	}
    
	public void setModosito(JdvNumber  v) 
	{
		this.modosito = v;
	}
  
	public JdvDateTime getModositasIdo ()
	{
		return modositasIdo;
	}
    
	public void setModositasIdo(JdvDateTime  v) 
	{
		this.modositasIdo = v;
	}
  
	public Boolean getJovahagyvaBoo ()
	{
		return jovahagyvaBoo;
	}
    
	public void setJovahagyvaBoo(Boolean  v) 
	{
		this.jovahagyvaBoo = v;
	}
  
	public JdvNumber getJovahagyo ()
	{
		return jovahagyo;
	}
    
	public void setJovahagyo(JdvNumber  v) 
	{
		this.jovahagyo = v;
	}
  
	public JdvDateTime getJovahagyasIdo ()
	{
		return jovahagyasIdo;
	}
    
	public void setJovahagyasIdo(JdvDateTime  v) 
	{
		this.jovahagyasIdo = v;
	}
  
	public JdvNumber getJovahagyoErv ()
	{
		return jovahagyoErv;
	}
    
	public void setJovahagyoErv(JdvNumber  v) 
	{
		this.jovahagyoErv = v;
	}
  
	public JdvDateTime getJovahagyasErvIdo ()
	{
		return jovahagyasErvIdo;
	}
    
	public void setJovahagyasErvIdo(JdvDateTime  v) 
	{
		this.jovahagyasErvIdo = v;
	}
  
	public JdvDate getErvtelenreKijelolesDatum ()
	{
		return ervtelenreKijelolesDatum;
	}
    
	public void setErvtelenreKijelolesDatum(JdvDate  v) 
	{
		this.ervtelenreKijelolesDatum = v;
	}
  
	public String getInput()
	{
		return this.input;
	}

	public void setInput(String v)
	{
		this.input=v;
	}  

	public String getTnu()
	{
		return this.tnu;
	}

	public void setTnu(String v)
	{
		this.tnu=v;
	}  

	/**
	 * True only when neither approval time is set. A record with jovahagyasIdo set but no
	 * jovahagyasErvIdo is invalidable instead, and one with jovahagyasErvIdo set is neither.
	 */
	public boolean isDeletable()
	{
		return 
			getJovahagyasIdo() == null && getJovahagyasErvIdo() == null;
	}

	/**
	 * Needs the first approval time set and the second one absent, so it is never true together
	 * with isDeletable.
	 */
	public boolean isInvalidable()
	{
		return
			getJovahagyasIdo() != null && getJovahagyasErvIdo() == null;
	}

    /**
     * Returns a query for the columns id, alkalmazas and eljaras from the table aliased a.
     */
    public static String getSelectBase()
    {
		StringBuffer sb = new StringBuffer();

        sb.append("select ");
        sb.append("a.id");
		sb.append(",a.alkalmazas");
		sb.append(",a.eljaras");
        sb.append(" from");
        sb.append(" taj_int_interfeszek a");
        sb.append(" where");
        // The id condition and the trailing space leave the text ready for further conditions that
        // start with and.
        sb.append(" a.id is not null ");
        return sb.toString();
    }
}

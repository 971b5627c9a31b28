/*
 * Holds five string parts, mepKod, foszam, jelentesTipus, alszam and iktatasDatum, and turns them
 * into an exact-match SQL lookup. getWhere writes one condition per part: a ? placeholder for a
 * filled part and an is null test for an empty one. setWhereInputParams must then be called on the
 * statement prepared from that text, because it binds only the filled parts, in the same order.
 * setProperties fills the parts from a result row, and toString joins them with hyphens.
 */
package pelrerio.ta2.iktatoszam;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Iktatoszam implements Serializable
{
    private String mepKod;
    private String foszam;
    private String jelentesTipus;
	private String alszam;
	private String iktatasDatum;

    public String getMepKod ()
	{
		return mepKod;
	}
    
	public void setMepKod(String  v) 
	{
		this.mepKod = v;
	}
  
    public String getFoszam ()
	{
		return foszam;
	}
    
	public void setFoszam(String  v) 
	{
		this.foszam = v;
	}
  
    public String getJelentesTipus ()
	{
		return jelentesTipus;
	}
    
	public void setJelentesTipus(String  v) 
	{
		this.jelentesTipus = v;
	}
  
    public String getAlszam ()
	{
		return alszam;
	}
    
	public void setAlszam(String  v) 
	{
		this.alszam = v;
	}
  
    public String getIktatasDatum ()
	{
		return iktatasDatum;
	}
    
	public void setIktatasDatum(String  v) 
	{
		this.iktatasDatum = v;
	}
	
	public boolean isMepEmpty()
	{
		return isEmpty(mepKod);
	}
	
	/**
	 * Checks only the four parts other than mepKod, which isMepEmpty tests on its own; isEmpty
	 * needs both to hold.
	 */
	public boolean isIktatoszamEmpty()
	{
		return
			isEmpty(foszam) && 
			isEmpty(jelentesTipus) && 
			isEmpty(alszam) && 
			isEmpty(iktatasDatum);
	}
	
	public boolean isEmpty()
	{
		return isMepEmpty() && isIktatoszamEmpty();
	}
	
	/**
	 * A part counts as empty when it is null or its string form has length zero, so a value of
	 * spaces counts as filled.
	 */
	private boolean isEmpty(Object o)
	{
		return (o == null || o.toString().equals(""));
	}
	
	// Filled parts become bind parameters, empty parts must be null in the database
	public String getWhere()
	{
		Vector wheres = new Vector();
		
		if(!isEmpty(mepKod))
		{
			wheres.addElement("megyekod=?");
		}
		else
		{
			wheres.addElement("megyekod is null");
		}

		if(!isEmpty(foszam))
		{
			// foszam and alszam are compared through to_char, so each column is turned into text
			// before it is matched with the bound string.
			wheres.addElement("to_char(foszam)=?");
		}
		else
		{
			wheres.addElement("foszam is null");
		}

		if(!isEmpty(jelentesTipus))
		{
			wheres.addElement("jelentes_tipus=?");
		}
		else
		{
			wheres.addElement("jelentes_tipus is null");
		}

		if(!isEmpty(alszam))
		{
			wheres.addElement("to_char(alszam)=?");
		}
		else
		{
			wheres.addElement("alszam is null");
		}

		if(!isEmpty(iktatasDatum))
		{
			wheres.addElement("iktatas_datum=?");
		}
		else
		{
			wheres.addElement("iktatas_datum is null");
		}

		StringBuffer where = new StringBuffer();
		
		if(!wheres.isEmpty())
		{
			where.append(" where ");
			
			for(int i = 0; i < wheres.size(); i++)
			{
				where.append((String) wheres.elementAt(i));
				
				// Puts " and " only between entries: with just mepKod filled, the result is "
				// where megyekod=? and foszam is null and jelentes_tipus is null and alszam is
				// null and iktatas_datum is null".
				if(i < (wheres.size() - 1))
				{
					where.append(" and ");
				}
			}
		}
		
		return where.toString();
	}
	
    // Binds the parameters in the same order as getWhere() emits the placeholders
    public void setWhereInputParams(PreparedStatement pstmt)
    	throws SQLException
    {
        // JDBC indexes start at 1 and i advances only for filled parts. With only foszam and
        // alszam filled, they take indexes 1 and 2, matching the two placeholders getWhere wrote.
        int i = 1;
        
		if(!isEmpty(mepKod))
		{
        	pstmt.setString(i++, mepKod); 
		}

		if(!isEmpty(foszam))
		{
        	pstmt.setString(i++, foszam); 
		}

		if(!isEmpty(jelentesTipus))
		{
        	pstmt.setString(i++, jelentesTipus); 
		}

		if(!isEmpty(alszam))
		{
        	pstmt.setString(i++, alszam); 
		}

		if(!isEmpty(iktatasDatum))
		{
        	pstmt.setString(i++, iktatasDatum); 
		}
    }   

    public void setProperties(ResultSet resultSet) throws SQLException
    {
        this.setMepKod(resultSet.getString("MEGYEKOD")); 
        
        this.setFoszam(resultSet.getString("FOSZAM")); 
        
        this.setJelentesTipus(resultSet.getString("JELENTES_TIPUS")); 
        
        this.setAlszam(resultSet.getString("ALSZAM")); 
        
        this.setIktatasDatum(resultSet.getString("IKTATAS_DATUM")); 
    }

	public String toString()
	{
		// An all-empty instance prints as a zero-length string. Otherwise a null part prints as
		// null through concatenation, so A, 1, B, null, D gives A-1-B-null-D.
		if(isEmpty()) return "";

		String s = "";
		
		s += mepKod;
		s += "-";
		s += foszam;
		s += "-";
		s += jelentesTipus;
		s += "-";
		s += alszam;
		s += "-";
		s += iktatasDatum;
		
		return s;
	}
	
}

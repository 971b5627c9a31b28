/*
 * Carries four strings, alkalmazas, eljaras, input and felhasznalo, as plain fields with getters
 * and setters and no checks. DBA09Bf.letrehozValaszFajl takes one as its sqlRec argument.
 */
package pelrerio.ta2.interfesz;

import java.io.Serializable;

public class InterfeszSqlRec implements Serializable
{
	private String alkalmazas;
	private String eljaras;
	private String input;
	private String felhasznalo;

	public String getAlkalmazas ()
	{
	return alkalmazas;
	}
	  
	public void setAlkalmazas(String  v) 
	{
	this.alkalmazas = v;
	}

	public String getEljaras ()
	{
	return eljaras;
	}
	  
	public void setEljaras(String  v) 
	{
	this.eljaras = v;
	}

	public String getInput ()
	{
	return input;
	}
	  
	public void setInput(String  v) 
	{
	this.input = v;
	}

	public String getFelhasznalo ()
	{
	return felhasznalo;
	}
	  
	public void setFelhasznalo(String  v) 
	{
	this.felhasznalo = v;
	}
}

package pelrerio.krt.alkmenu;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 *
 * <p><b>Title:</b>     Az alkalmazás meghatározásához szükséges adatok.
 * 
 * id: az alkalmazás azonosítója. [JdvNumber]
 * megnevezes: az alkalmazás neve. [String]
 * max_felhasznalo: az alkalmazás maximális felhasználója. [JdvNumber]
 * kep: a ficnek mutatott kép neve. [String]
 * letrehozo: az alkalmazást létrehozó. [String]
 * letrehozas_ido: az alkalmazás létrejöttének időpontja. [JdvDateTime]
 * modosito: az alkalmazás adatainak módosítója. [String]
 * modositas_ido: az alkalmazás adatainak módosításának időpontja. [JdvDateTime]
 * jelzo: a rendszeresztelésre alkalmas karateres mező. [String]
 * fejlec: a html oldalakon használt fejléc. [String]
 * menu_count: alkalmazás menüinek számát adja meg. [JdvNumber]
 */
public class KrtAlkalmazasRec implements Serializable
    {
		/** Az alkalmazás azonosítója. [JdvNumber] */
		public JdvNumber id;

    	public JdvNumber getId()
    	{
    		return id;
    	}
    	
    	public void setId(JdvNumber id)
    	{
    		this.id = id;
    	}

		/** Az alkalmazás neve. [String] */
		private String megnevezes;
    	public String getMegnevezes()
    	{
    		return megnevezes;
    	}
    	
    	public void setMegnevezes(String megnevezes)
    	{
    		this.megnevezes = megnevezes;
    	}

		/** Az alkalmazás maximális felhasználó. [JdvNumber] */
		private JdvNumber maxFelhasznalo;
    	public JdvNumber getMaxFelhasznalo()
    	{
    		return maxFelhasznalo;
    	}
    	
    	public void setMaxFelhasznalo(JdvNumber maxFelhasznalo)
    	{
    		this.maxFelhasznalo = maxFelhasznalo;
    	}

		/** A ficnek mutatott kép neve.  [String] */
		private String kep;
    	public String getKep()
    	{
    		return kep;
    	}
    	
    	public void setKep(String kep)
    	{
    		this.kep = kep;
    	}

		/** Az alkalmazás létrehozója. [String] */
		private String letrehozo;
    	public String getLetrehozo()
    	{
    		return letrehozo;
    	}
    	
    	public void setLetrehozo(String letrehozo)
    	{
    		this.letrehozo = letrehozo;
    	}

		/** Az alkalmazás létrejöttének dátuma. [JdvDateTime] */
		private JdvDateTime letrehozasIdo;
    	public JdvDateTime getLetrehozasIdo()
    	{
    		return letrehozasIdo;
    	}
    	
    	public void setLetrehozasIdo(JdvDateTime letrehozasIdo)
    	{
    		this.letrehozasIdo = letrehozasIdo;
    	}

		/** Az alkalmazás módosítója. [String] */
		private String modosito;
    	public String getModosito()
    	{
    		return modosito;
    	}
    	
    	public void setModosito(String modosito)
    	{
    		this.modosito = modosito;
    	}

		/** Az alkalmazás módosításának időpontja. [JdvDateTime] */
		private JdvDateTime modositasIdo;
    	public JdvDateTime getModositasIdo()
    	{
    		return modositasIdo;
    	}
    	
    	public void setModositasIdo(JdvDateTime modositasIdo)
    	{
    		this.modositasIdo = modositasIdo;
    	}

		/** A rendszerjel, az alkalmazás rendszerbeli azonosítására. */
		private String jelzo;
    	public String getJelzo()
    	{
    		return jelzo;
    	}
    	
    	public void setJelzo(String jelzo)
    	{
    	    this.jelzo = jelzo;
    	}

    	/*
		 * A html oldalakon használt fejléc. 
		 * [String] */
		private String fejlec;
    	public String getFejlec()
    	{
    		return fejlec;
    	}
    	
    	public void setFejlec(String fejlec)
    	{
    		this.fejlec = fejlec;
    	}

		/** Az alkalmazás menüinek száma
		 * [JdvNumber] */
		private JdvNumber menuCount;
    	public JdvNumber getMenuCount()
    	{
    		return menuCount;
    	}
    	
    	public void setMenuCount(JdvNumber menuCount)
    	{
    		this.menuCount = menuCount;
    	}

    }

package pelrerio.krt.alkalmazas;

import pelrerio.jdvt.util.JdvNumber;

/**
 *
 * <p><b>Title:</b>     Az alkalmazás információit egybefoglaló adatcsomag.
 */
public class AlkalmazasInfo
    {
    /** A megnevezése. [string] */
    private String megnevezes;
    public String getMegnevezes()
        {
        return megnevezes;
        }
    public void setMegnevezes(String value) 
        {
        megnevezes = value;
        }
    /** Egyedi azonosító. [number] */
    private JdvNumber id;
    public JdvNumber getId()
        {
        return id;
        }
    public void setId(JdvNumber value) 
        {
        id = value;
        }

    }

/*
 * Serializable record of two jogcímkód values with its id, creator, creation time and szuloId,
 * exposed both as public fields and through plain getters and setters.
 */
package pelrerio.ta2.bszjuj;

import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

public class OsszeferhetetlenJogcimekRec implements Serializable
{
    /**
     * The fields are public, so any caller can change them directly without going through the
     * setters. The accessors add no checks or copying and simply mirror the fields.
     */
    public JdvNumber id;                // Egyedi azonosító
    public String jgcJogcimkodElso;     // Jogcímkód első
    public String jgcJogcimkodMasodik;  // Jogcímkód második
    public JdvNumber letrehozo;         // Rögzítő
    public JdvDateTime letrehozasIdo;   // Rögzítés időpontja
    public JdvNumber szuloId;           // Szülő ID
    /**
     * The no-argument constructor leaves every field null. Nothing here requires the two codes to
     * differ or puts them in any order.
     */
    public OsszeferhetetlenJogcimekRec() {
    }

    public JdvNumber getId() {
        return id;
    }

    public void setId(JdvNumber id) {
        this.id = id;
    }

    public String getJgcJogcimkodElso() {
        return jgcJogcimkodElso;
    }

    public void setJgcJogcimkodElso(String jgcJogcimkodElso) {
        this.jgcJogcimkodElso = jgcJogcimkodElso;
    }

    public String getJgcJogcimkodMasodik() {
        return jgcJogcimkodMasodik;
    }

    public void setJgcJogcimkodMasodik(String jgcJogcimkodMasodik) {
        this.jgcJogcimkodMasodik = jgcJogcimkodMasodik;
    }

    public JdvNumber getLetrehozo() {
        return letrehozo;
    }

    public void setLetrehozo(JdvNumber letrehozo) {
        this.letrehozo = letrehozo;
    }

    public JdvDateTime getLetrehozasIdo() {
        return letrehozasIdo;
    }

    public void setLetrehozasIdo(JdvDateTime letrehozasIdo) {
        this.letrehozasIdo = letrehozasIdo;
    }

    public JdvNumber getSzuloId() {
        return szuloId;
    }

    public void setSzuloId(JdvNumber szuloId) {
        this.szuloId = szuloId;
    }
}

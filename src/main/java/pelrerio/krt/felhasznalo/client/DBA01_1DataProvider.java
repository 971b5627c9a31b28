package pelrerio.krt.felhasznalo.client;

/** Ebben a kódkezelõben van definiálva, hogy melyik mezõrõl milyen adatot küldünk a szerver felé . 
 */
public interface DBA01_1DataProvider
{


 /** Egyedi felhasználónév.
 */
 public String getUsernev();

 /** Alkalmazás neve.
 */
 public String getAlkalmazasNeve();
}

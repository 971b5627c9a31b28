/*
 * Declares a JdvBf contract for zip-file runs: a ZipFajlRec is inserted as a run and executed, its
 * state and downloader are updated by id, its blob is written to disk, and its id is found by file
 * name.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvNumber;

public interface BSZJ_80Bf extends JdvBf  {

  void updateFutasiAllapot(String azonosito, String futasi_allapot) throws JdvBfException;
  
  void saveBlobToDisc(String futasId, String fajlNev) throws JdvBfException;

  void updateLetolto(String futasId, JdvNumber felhasznaloId, String futasiAllapot) throws JdvBfException;

  boolean insertFutas(ZipFajlRec zipFajl) throws JdvBfException;

  void futtat(ZipFajlRec zipFajl) throws JdvBfException;

  String getZipFileIdbyZipFileNev(String fileNev) throws JdvBfException;

}

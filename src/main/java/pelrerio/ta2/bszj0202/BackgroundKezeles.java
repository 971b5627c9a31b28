/*
 * Declares a JdvBf contract that moves items from an old registration number to a new one and
 * transfers predecessor-successor links for a year and an id list. It also lists ids for a mep
 * code and counts items for a list of ids.
 */
package pelrerio.ta2.bszj0202;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;

import java.math.BigDecimal;
import java.util.List;

public interface BackgroundKezeles extends JdvBf  {

  public Boolean nyilvszamAtvezet(String regiNyilvszam, String ujNyilvszam, List<BigDecimal> iktBszjIds,
                               String mepKod, int tetelSzam) throws JdvBfException;

  public void jogelodJogutodAtvezet(String jogelod, String jogutod, JdvDate biz_ev, List<String> ids) throws JdvBfException;

  public List<String> getAzonList(String mepKod) throws JdvBfException;

  public int getTetelszam(List<BigDecimal> bszjId)throws JdvBfException;
                
}

/*
 * Service contract over JdvBf. Two methods take a JrDataSourceParameter, one to build reports and
 * one to run a batch, and szamlal takes a fileazonosito string; each may throw JdvBfException.
 */
package pelrerio.ta2.jasper;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

import java.util.List;

public interface CreateJasper extends JdvBf
{
    List createJasper(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException;
    String szamlal(String fileazonosito) throws JdvBfException;
    String runJasperBatch(JrDataSourceParameter jrDataSourceParameter) throws JdvBfException;
}

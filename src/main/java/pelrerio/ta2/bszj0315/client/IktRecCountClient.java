package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.ta2.bszj0315.IktRecCount;

import java.math.BigDecimal;

/**
 * Client side of IktRecCount: each call sends the interface name, a method index and one
 * parameter, and reads the response.
 */
public class IktRecCountClient
        extends JdvBfClient
        implements IktRecCount {

    public IktRecCountClient() {
        super();
    }
    /**
     * Számlálja a <code>feltetel</code> által kiválasztott
     * <code>IKT_</code> rekordokat.
     *
     * @param feltetel Az <code>IKT_</code> rekordokat kiválasztó <code>WHERE</code> feltétel.
     * @return használatok száma
     * @throws JdvBfException
     */
    public int szamlal(String feltetel) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IktRecCount.class.getName());
        // Index 0 selects szamlal; the indices must match the server's method order.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, feltetel);
        JdvBfResponse response = this.getResponse(request);
        int retValue;
        // The count comes back as a primitive int, so there is no null case.
        retValue = response.getIntReturnValue();

        return retValue;
    }
    /**
     * Megadja a <code>feltetel</code> által kiválasztott <code>IKT_</code> rekordot.
     *
     * @param feltetel Az <code>IKT_</code> rekordot kiválasztó <code>WHERE</code> feltétel.
     * @return a <code>IKT_</code> rekord azonosítója vagy <code>null</code>, ha
     * a <code>feltetel</code> nem választ ki <code>IKT_</code> rekordot.
     * @throws JdvBfException
     */
    public java.math.BigDecimal getIktRecBikId(String feltetel)
            throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IktRecCount.class.getName());
        // Index 1 selects getIktRecBikId on the server.
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, feltetel);
        JdvBfResponse response = this.getResponse(request);
        BigDecimal retValue;
        // The cast assumes the server returns a BigDecimal or null; null means no linked IKT_
        // record.
        retValue = (BigDecimal)response.getReturnValue();
        return retValue;
    }
}

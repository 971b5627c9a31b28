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
     * Számlálja hányan használják a <code>bikId</code> által adott
     * <code>IKT_</code> rekordot, illetve az ahhoz kapcsolódó
     * <code>BIK_IKT</code> rekordokat.
     *
     * @param bikId string típusú szöveges érték
     * @return használatok száma
     * @throws JdvBfException
     */
    public int szamlal(String bikId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IktRecCount.class.getName());
        // Index 0 selects szamlal; the indices must match the server's method order.
        request.setMethod(0);
        request.setParameters(new Object[1]);
        request.setParameter(0, bikId);
        JdvBfResponse response = this.getResponse(request);
        int retValue;
        // The count comes back as a primitive int, so there is no null case.
        retValue = response.getIntReturnValue();

        return retValue;
    }
    /**
     * Megadja a <code>BIK_ID</code>-hoz kapcsolódó <code>IKT_</code> rekordot.
     *
     * @param BIK_ID Az <code>IKT_</code> rekordot kiválasztó <code>WHERE</code> feltétel.
     * @return a <code>IKT_</code> rekord azonosítója vagy <code>null</code>, ha
     * a <code>BIK_ID</code>-hoz nem kapcsolódik <code>IKT_</code> rekord.
     * @throws JdvBfException
     */
    public java.math.BigDecimal getIktRecBikId(String BIK_ID)
            throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IktRecCount.class.getName());
        // Index 1 selects getIktRecBikId on the server.
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, BIK_ID);
        JdvBfResponse response = this.getResponse(request);
        BigDecimal retValue;
        // The cast assumes the server returns a BigDecimal or null; null means no linked IKT_
        // record.
        retValue = (BigDecimal)response.getReturnValue();
        return retValue;
    }
}

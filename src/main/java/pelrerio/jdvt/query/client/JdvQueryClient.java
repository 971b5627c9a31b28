/*
 * Implements the query interface on the client side by packing each call into a request and
 * handing it to the inherited getResponse. A request holds the interface name, a method number and
 * a positional parameter array. The value that comes back is unpacked according to the call: it is
 * cast to JdvQueryResult for the page calls, read as an int for hit counting, and checked to be
 * void for close. No state is kept between calls. The cursor id inside a returned result is what
 * links a getFirstPage call to later getNextPage and close calls.
 */
package pelrerio.jdvt.query.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.query.JdvQuery;
import pelrerio.jdvt.query.JdvQueryResult;

public class JdvQueryClient extends JdvBfClient implements JdvQuery {
    public JdvQueryResult getFirstPage(String sql, int pageSize, boolean closeOnLastHit) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JdvQuery.class.getName());
        // Method numbers 0 to 4 follow the order in which JdvQuery declares its methods. The
        // parameter array is sized to the argument count and filled by position.
        request.setMethod(0);
        request.setParameters(new Object[3]);
        request.setParameter(0, sql);
        request.setParameter(1, pageSize);
        request.setParameter(2, closeOnLastHit);

        JdvBfResponse response = getResponse(request);
        // Any other type of return value makes this cast throw ClassCastException. A null return
        // passes through as null.
        JdvQueryResult retValue = (JdvQueryResult)response.getReturnValue();
        return retValue;
    }

    public JdvQueryResult getNextPage(String cursorId, int pageSize, boolean closeOnLastHit) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JdvQuery.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[3]);
        request.setParameter(0, cursorId);
        request.setParameter(1, pageSize);
        request.setParameter(2, closeOnLastHit);

        JdvBfResponse response = getResponse(request);
        JdvQueryResult retValue = (JdvQueryResult)response.getReturnValue();
        return retValue;
    }

    public int getHitCount(String sql, int queryTimeOut) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JdvQuery.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[2]);
        request.setParameter(0, sql);
        request.setParameter(1, queryTimeOut);

        JdvBfResponse response = getResponse(request);
        int retValue = response.getIntReturnValue();
        return retValue;
    }

    public JdvQueryResult getPagingPage(String sql, int pageSize, int pageNo, int queryTimeOut) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JdvQuery.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[4]);
        request.setParameter(0, sql);
        request.setParameter(1, pageSize);
        request.setParameter(2, pageNo);
        request.setParameter(3, queryTimeOut);

        JdvBfResponse response = getResponse(request);
        JdvQueryResult retValue = (JdvQueryResult)response.getReturnValue();
        return retValue;
    }

    public void close(String cursorId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(JdvQuery.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, cursorId);

        JdvBfResponse response = getResponse(request);
        // close returns nothing, so a non-void return value is reported as a JdvBfException that
        // names the value's class.
        if (!response.isVoidReturnValue()) {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }
}

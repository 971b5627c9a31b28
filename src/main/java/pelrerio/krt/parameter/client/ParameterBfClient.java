/*
 * Implements ParameterBf on the client by packing each call into a JdvBfRequest that carries the
 * interface name, a method index and the arguments. The request is sent through the inherited
 * getResponse, and the reply is unpacked. Index 0 stands for modositParameter and index 1 for
 * getParameterErtek.
 */
package pelrerio.krt.parameter.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.parameter.ParameterBf;

public class ParameterBfClient extends JdvBfClient implements ParameterBf {


    public ParameterBfClient() {
        super();
    }


    @Override
    public void modositParameter(JdvNumber id, String parameterErtek, JdvNumber modosito) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(ParameterBf.class.getName());
        request.setMethod(0);
        // The argument array must be sized to the argument count before setParameter fills slots 0
        // to 2 in declaration order.
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, parameterErtek);
        request.setParameter(2, modosito);

        JdvBfResponse response = getResponse(request);

        // A void call must get a void response. Any returned value raises a JdvBfException naming
        // its class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }


    @Override
    public String getParameterErtek(String parameterNev) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(ParameterBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, parameterNev);

        JdvBfResponse response = getResponse(request);

        // The cast fails with a ClassCastException if the response holds a non-String, while a
        // null return value passes through unchanged.
        String retValue = (String) response.getReturnValue();
        return retValue;
    }

}

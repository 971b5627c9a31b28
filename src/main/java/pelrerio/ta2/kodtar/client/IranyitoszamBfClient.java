/*
 * Client-side implementation of IranyitoszamBf that turns each interface call into a JdvBfRequest
 * and hands it to the inherited getResponse. Each method follows the same steps: name the
 * interface, pick an integer method index from 0 to 4, size the parameter array, fill it by
 * position, send it, then unwrap the response as the expected type.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.IranyitoszamBf;
import pelrerio.ta2.kodtar.IranyitoszamInfo;
import pelrerio.ta2.kodtar.IranyitoszamRec;

public class IranyitoszamBfClient extends JdvBfClient implements IranyitoszamBf {

    /**
     * Insert
     */
    public IranyitoszamRec insertRec(String iranyitoszam, JdvNumber jtpId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IranyitoszamBf.class.getName());
        // The request names the operation by the interface name and this index, not by the Java
        // method name, so each method here must keep its own number and the parameters their
        // positions.
        request.setMethod(0);
        // The array must be sized before setParameter fills its slots; its length matches the
        // number of arguments, two here.
        request.setParameters(new Object[2]);
        request.setParameter(0, iranyitoszam);
        request.setParameter(1, jtpId);

        JdvBfResponse response = getResponse(request);
        IranyitoszamRec retValue;
        // A return value of another class fails this cast with a ClassCastException rather than a
        // JdvBfException; a null return is passed back as null.
        retValue = (IranyitoszamRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Update
     */
    public IranyitoszamRec updateRec(JdvNumber id, String iranyitoszam, JdvNumber jtpId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IranyitoszamBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[3]);
        request.setParameter(0, id);
        request.setParameter(1, iranyitoszam);
        request.setParameter(2, jtpId);

        JdvBfResponse response = getResponse(request);
        IranyitoszamRec retValue;
        retValue = (IranyitoszamRec) response.getReturnValue();

        return retValue;
    }

    /**
     * Delete
     */
    public void deleteRec(JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IranyitoszamBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response =getResponse(request);
        // Delete expects no result, so any non-void response is turned into a JdvBfException
        // naming the class that came back.
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Egyedi-e
     */
    public boolean Egyediseg(String iranyitoszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IranyitoszamBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, iranyitoszam);

        JdvBfResponse response = getResponse(request);
        boolean retValue;
        // The answer is read as a boolean through getBooleanReturnValue rather than through a
        // cast.
        retValue = response.getBooleanReturnValue();

        return retValue;
    }

    /**
     * SelectInfo
     */
    public IranyitoszamInfo getIranyitoszamInfo(JdvNumber id) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(IranyitoszamBf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);

        JdvBfResponse response = getResponse(request);
        IranyitoszamInfo retValue;
        // Info is fetched by the numeric id, while the uniqueness check works on the iranyitoszam
        // string.
        retValue = (IranyitoszamInfo) response.getReturnValue();

        return retValue;
    }

}

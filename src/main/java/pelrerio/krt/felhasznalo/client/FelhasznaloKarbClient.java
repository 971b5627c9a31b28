/*
 * Client-side implementation of FelhasznaloKarb that turns each call into a remote request. Every
 * method builds a new JdvBfRequest that names the FelhasznaloKarb interface, uses a method index
 * from 0 to 9 in declaration order, and holds an Object array sized to its argument count, filled
 * in argument order and sent through the inherited getResponse. Methods with a result cast the
 * response's return value to the declared type, so a different type raises ClassCastException and
 * a null passes through. The two void methods instead throw JdvBfException if the response carries
 * a value, and no state is kept between calls.
 */
package pelrerio.krt.felhasznalo.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloInfoRecord;
import pelrerio.krt.felhasznalo.FelhasznaloKarb;
import pelrerio.krt.felhasznalo.FelhasznaloKarbView;
import pelrerio.krt.felhasznalo.LOVFelhasznaloRecord;

import java.util.List;

public class FelhasznaloKarbClient
    extends JdvBfClient
    implements FelhasznaloKarb
{
    public FelhasznaloKarbClient()
    {
    }

    /**
     * Sends method index 0 with 18 parameters in argument order, so letrehozoId lands at 12 and
     * kapcsolatId at 17, and returns the FelhasznaloKarbView from the response.
     */
    public FelhasznaloKarbView
        felhasznaloFelvitel(String usernev,
                            String vezeteknev,
                            String utonev,
                            String jelszo,
                            JdvDate ervKezdDatum,
                            String telefon,
                            String email,
                            String megjegyzes,
                            JdvDate ervVegeDatum,
                            JdvNumber szervezetId,
                            JdvNumber csoportId,
                            JdvNumber modositoId,
                            JdvNumber letrehozoId,
                            String titulus,
                            JdvNumber jogosultsagId,
                            JdvNumber nyelvId,
                            JdvNumber statuszId,
                            JdvNumber kapcsolatId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(0);
        //  Prepare parameters
        request.setParameters(new Object[18]);
        // Positions are written in argument order; adding a parameter means enlarging the array
        // above and shifting every later index.
        request.setParameter(0, usernev);
        request.setParameter(1, vezeteknev);
        request.setParameter(2, utonev);
        request.setParameter(3, jelszo);
        request.setParameter(4, ervKezdDatum);
        request.setParameter(5, telefon);
        request.setParameter(6, email);
        request.setParameter(7, megjegyzes);
        request.setParameter(8, ervVegeDatum);
        request.setParameter(9, szervezetId);
        request.setParameter(10, csoportId);
        request.setParameter(11, modositoId);
        request.setParameter(12, letrehozoId);
        request.setParameter(13, titulus);
        request.setParameter(14, jogosultsagId);
        request.setParameter(15, nyelvId);
        request.setParameter(16, statuszId);
        // kapcsolatId fills the last slot of the 18-element array; an index outside 0 to 17 would
        // fall past its end.
        request.setParameter(17, kapcsolatId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloKarbView retValue = (FelhasznaloKarbView)response.getReturnValue();
        //  Return the response
        return retValue;
    }

    /**
     * Index 1 with 23 parameters. Unlike felhasznaloFelvitel it starts with felhasznaloId at 0, so
     * the shared user fields sit one position later up to modositoId at 12, and it sends
     * modositasIdo and kitiltasOka where that method sends letrehozoId and titulus.
     */
    public FelhasznaloKarbView
        felhasznaloModositas(JdvNumber felhasznaloId,
                             String usernev,
                             String vezeteknev,
                             String utonev,
                             String jelszo,
                             JdvDate jelszoErvKezd,
                             String telefon,
                             String email,
                             String megjegyzes,
                             JdvDate ervVegeDatum,
                             JdvNumber szervezetId,
                             JdvNumber csoportId,
                             JdvNumber modositoId,
                             JdvDate modositasIdo,
                             String kitiltasOka,
                             JdvNumber jogosultsagId,
                             JdvNumber nyelvId,
                             JdvNumber statuszId,
                             JdvNumber kapcsolatId,
                             boolean aktiv,
                             boolean zarolt,
                             boolean jovahagyott,
                             boolean torolt)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(1);
        //  Prepare parameters
        request.setParameters(new Object[23]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, usernev);
        request.setParameter(2, vezeteknev);
        request.setParameter(3, utonev);
        request.setParameter(4, jelszo);
        request.setParameter(5, jelszoErvKezd);
        request.setParameter(6, telefon);
        request.setParameter(7, email);
        request.setParameter(8, megjegyzes);
        request.setParameter(9, ervVegeDatum);
        request.setParameter(10, szervezetId);
        request.setParameter(11, csoportId);
        request.setParameter(12, modositoId);
        request.setParameter(13, modositasIdo);
        request.setParameter(14, kitiltasOka);
        request.setParameter(15, jogosultsagId);
        request.setParameter(16, nyelvId);
        request.setParameter(17, statuszId);
        request.setParameter(18, kapcsolatId);
        // The four boolean flags take positions 19 to 22, after all object arguments, which is why
        // the array has 23 slots.
        request.setParameter(19, aktiv);
        request.setParameter(20, zarolt);
        request.setParameter(21, jovahagyott);
        request.setParameter(22, torolt);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloKarbView retValue = (FelhasznaloKarbView)response.getReturnValue();
        //  Return the response
        return retValue;
    }

    /**
     * Index 2 with four parameters, user name first, then the user id, modifier id and
     * tranzakcioId; returns the FelhasznaloKarbView from the response.
     */
    public FelhasznaloKarbView
        felhasznaloEltavolitas(String usernev,
                               JdvNumber felhasznaloId,
                               JdvNumber modositoId,
                               JdvNumber tranzakcioId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(2);
        //  Prepare parameters
        request.setParameters(new Object[4]);
        // The user name comes before the id here, while felhasznaloTorles sends only the id and
        // modifier id.
        request.setParameter(0, usernev);
        request.setParameter(1, felhasznaloId);
        request.setParameter(2, modositoId);
        request.setParameter(3, tranzakcioId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloKarbView retValue = (FelhasznaloKarbView)response.getReturnValue();
        //  Return the response
        return retValue;
    }


    /**
     * Index 3 with just the user id and the modifier id, in that order; unlike
     * felhasznaloEltavolitas it sends no user name.
     */
    public FelhasznaloKarbView
        felhasznaloTorles(JdvNumber felhasznaloId,
                          JdvNumber modositoId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(3);
        //  Prepare parameters
        request.setParameters(new Object[2]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, modositoId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloKarbView retValue = (FelhasznaloKarbView)response.getReturnValue();
        //  Return the response
        return retValue;
    }


    /**
     * Index 4 with six parameters; jovahagyott is a Boolean object, so it can be null. Nothing is
     * returned, and a response that carries a value is turned into a JdvBfException.
     */
    public void jovahagyas(JdvNumber felhasznaloId,
                           JdvDate ervKezdDatum,
                           Boolean jovahagyott,
                           JdvNumber modositoId,
                           JdvDateTime modositasIdo,
                           JdvNumber kerelemId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(4);
        //  Prepare parameters
        request.setParameters(new Object[6]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, jovahagyott);
        request.setParameter(3, modositoId);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, kerelemId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  No return value
        if (!response.isVoidReturnValue())
        {
            // The message names the class of the value that came back, e.g. a returned String
            // gives java.lang.String.
            throw new JdvBfException(
                "Unexpected class of return value: " +
                response.getReturnValue().getClass().getName());
        }
    }


    /**
     * Index 5; same six-parameter layout and void check as jovahagyas, with elutasitott in place
     * of jovahagyott at position 2.
     */
    public void elutasitas(JdvNumber felhasznaloId,
                           JdvDate ervKezdDatum,
                           Boolean elutasitott,
                           JdvNumber modositoId,
                           JdvDateTime modositasIdo,
                           JdvNumber kerelemId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(5);
        //  Prepare parameters
        request.setParameters(new Object[6]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, ervKezdDatum);
        request.setParameter(2, elutasitott);
        request.setParameter(3, modositoId);
        request.setParameter(4, modositasIdo);
        request.setParameter(5, kerelemId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  No return value
        if (!response.isVoidReturnValue())
        {
            throw new JdvBfException(
                "Unexpected class of return value: " +
                response.getReturnValue().getClass().getName());
        }
    }


    /**
     * Index 6 with the user id as the only parameter; the result is cast to FelhasznaloInfoRecord.
     */
    public FelhasznaloInfoRecord
        selectFelhasznaloInfo(JdvNumber felhasznaloId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(6);
        //  Prepare parameters
        request.setParameters(new Object[1]);
        request.setParameter(0, felhasznaloId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloInfoRecord retValue = (FelhasznaloInfoRecord)response.getReturnValue();
        //  Return the response
        return retValue;
    }


    /**
     * Index 7; same single-id request as selectFelhasznaloInfo, but the result is cast to
     * LOVFelhasznaloRecord.
     */
    public LOVFelhasznaloRecord
        getLOVFelhasznaloRecord(JdvNumber felhasznaloId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(7);
        //  Prepare parameters
        request.setParameters(new Object[1]);
        request.setParameter(0, felhasznaloId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        LOVFelhasznaloRecord retValue = (LOVFelhasznaloRecord)response.getReturnValue();
        //  Return the response
        return retValue;
    }


    /**
     * Index 8 sends a whole FelhasznaloInfoRecord and a raw List as its two parameters; the list's
     * element type is not checked on this side.
     */
    public FelhasznaloKarbView
        felhasznaloMasol(FelhasznaloInfoRecord felhasznaloInfo,
                         List csoportok)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(8);
        //  Prepare parameters
        request.setParameters(new Object[2]);
        request.setParameter(0, felhasznaloInfo);
        request.setParameter(1, csoportok);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        FelhasznaloKarbView retValue = (FelhasznaloKarbView)response.getReturnValue();
        //  Return the response
        return retValue;
    }


    /**
     * Index 9 with the user id and the modifier id; the answer is read with getBooleanReturnValue
     * rather than with a cast.
     */
    public boolean isModosithato(JdvNumber felhasznaloId,
                                 JdvNumber modositoId)
    throws JdvBfException
    {
        //  Prepare the request object
        JdvBfRequest request = new JdvBfRequest();
        //  Prepare interfaceName
        request.setInterfaceName(FelhasznaloKarb.class.getName());
        //  Prepare method
        request.setMethod(9);
        //  Prepare parameters
        request.setParameters(new Object[2]);
        request.setParameter(0, felhasznaloId);
        request.setParameter(1, modositoId);

        //  Send the request and get the response
        JdvBfResponse response = getResponse(request);

        //  Get the return value
        boolean retValue = response.getBooleanReturnValue();
        //  Return the response
        return retValue;
    }
}

/*
 * A client-side implementation of KulsoAdatszolgBf that turns each interface call into a
 * JdvBfRequest and returns what comes back in the JdvBfResponse. Every method follows the same
 * sequence: name the interface, set a method number, size a parameter array, fill it by position,
 * pass the request to the inherited getResponse, then read the result. Methods with a return type
 * cast getReturnValue or use getIntReturnValue or getBooleanReturnValue. Void methods instead
 * check isVoidReturnValue and throw JdvBfException when a value arrives. The class holds no fields
 * of its own, so the methods share no state here and can be called in any order.
 */
package pelrerio.ta2.kulsoadatszolg.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaIktSzamModRec;
import pelrerio.ta2.kulsoadatszolg.ElektronikusBekuldoAdatokRec;
import pelrerio.ta2.kulsoadatszolg.ElektronikusSzemelyiAdatokRec;
import pelrerio.ta2.kulsoadatszolg.KaAdatszolgaltatasok3Rec;
import pelrerio.ta2.kulsoadatszolg.KulsoAdatszolgBf;
import pelrerio.ta2.kulsoadatszolg.WtbKaIktatasok3Rec;

import java.math.BigDecimal;
import java.util.List;

/**
 * Method numbers run from 0 to 32 in declaration order, one distinct number per method. A new
 * method needs an unused number, and reusing one would make two methods send identical requests.
 */
public class KulsoAdatszolgBfClient extends JdvBfClient implements KulsoAdatszolgBf {

    /**
     * Request layout shared by every method below: the interface name, the method number, then a
     * parameter array whose length matches the setParameter calls that follow.
     */
    @Override
    public JdvNumber getAdatIgenyId(String igenyTipus) throws JdvBfException {
        // A fresh request is built on each call, so concurrent calls on one client do not share
        // request objects in this class.
        JdvBfRequest request = new JdvBfRequest();
        // The fully qualified name of KulsoAdatszolgBf, not of this class, goes into the request.
        // The same string is used in every method.
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        // Method 0, the first slot in the 0 to 32 sequence used throughout the class.
        request.setMethod(0);
        // The array is created before setParameter is called, and its length 1 matches the single
        // index 0 filled next.
        request.setParameters(new Object[1]);
        request.setParameter(0, igenyTipus);
        // Errors surfacing from getResponse propagate as JdvBfException, as declared on every
        // method in this class.
        JdvBfResponse response = getResponse(request);
        // The cast accepts null, and any other non-JdvNumber value fails with ClassCastException
        // rather than JdvBfException.
        JdvNumber retValue =
            (JdvNumber)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 1 sends the single atiId and casts the result to KaAdatszolgaltatasok3Rec.
     */
    @Override
    public KaAdatszolgaltatasok3Rec getKaAdatszolgaltatasok3Rec(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        KaAdatszolgaltatasok3Rec retValue =
            (KaAdatszolgaltatasok3Rec)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 2 sends a whole KaAdatszolgaltatasok3Rec as one parameter and expects a JdvNumber
     * back.
     */
    @Override
    public JdvNumber insertTajAtiAdatszolgaltatasok3(KaAdatszolgaltatasok3Rec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        JdvNumber retValue =
            (JdvNumber)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 3, a void call: the response is only checked to carry no return value.
     */
    @Override
    public void lezarAdatszolgaltatas(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        // For void methods a response holding any value is treated as a mismatch, and the
        // exception message names that value's runtime class.
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 4 sends six parameters; the raw List adatcsoportok is passed unchanged, with no check
     * on its element type here.
     */
    @Override
    public JdvNumber insertSzolgaltatottAdatok(JdvNumber atiId, JdvNumber adatIgenyId, List adatcsoportok, JdvDate datumTol, JdvDate datumIg, boolean csakNyitottak) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(4);
        // Length 6 matches indices 0 to 5 below; a shorter array would leave no room for the last
        // arguments.
        request.setParameters(new Object[6]);
        request.setParameter(0, atiId);
        request.setParameter(1, adatIgenyId);
        // The list reference itself is placed in the request.
        request.setParameter(2, adatcsoportok);
        request.setParameter(3, datumTol);
        request.setParameter(4, datumIg);
        // The boolean csakNyitottak is autoboxed to Boolean when stored in the Object array.
        request.setParameter(5, csakNyitottak);
        JdvBfResponse response = getResponse(request);
        JdvNumber retValue =
            (JdvNumber)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 5 sends a WtbKaIktatasok3Rec as a filter object and receives another
     * WtbKaIktatasok3Rec as the result.
     */
    @Override
    public WtbKaIktatasok3Rec getWtbKaIktatasok3Rec(WtbKaIktatasok3Rec whereConditions) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, whereConditions);
        JdvBfResponse response = getResponse(request);
        WtbKaIktatasok3Rec retValue =
            (WtbKaIktatasok3Rec)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 6 passes a KaIktSzamModRec and returns the KaIktSzamModRec found in the response,
     * cast to that type.
     */
    @Override
    public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[1]);
        request.setParameter(0, rec);
        JdvBfResponse response = getResponse(request);
        KaIktSzamModRec retValue =
            (KaIktSzamModRec)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 7, a void call with six parameters in the order atiId, igenyNev, taj, nyilvSzam,
     * datumTol, datumIg.
     */
    @Override
    public void runAdatGyujtes(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam, JdvDate datumTol, JdvDate datumIg) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(7);
        // Six slots for the six arguments; runAdatFrissites reuses this same order and adds
        // elemSorszam as a seventh.
        request.setParameters(new Object[6]);
        request.setParameter(0, atiId);
        request.setParameter(1, igenyNev);
        request.setParameter(2, taj);
        request.setParameter(3, nyilvSzam);
        request.setParameter(4, datumTol);
        request.setParameter(5, datumIg);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 8 sends atiId and returns the JdvNumber read from the response.
     */
    @Override
    public JdvNumber getUtolsoElemSorszama(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        JdvNumber retValue =
            (JdvNumber)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 9 returns a primitive int, so the response is read with getIntReturnValue instead of
     * a cast.
     */
    @Override
    public int getSzemelyHibasTetelekSzama(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(9);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);
        JdvBfResponse response = getResponse(request);
        // Because the result is a primitive, no null can reach the caller from this method.
        int retValue =
            response.getIntReturnValue();
        return retValue;
    }

    /**
     * Method 10 sends five parameters, mixing JdvNumber, int, a raw List and a String, and expects
     * no return value.
     */
    @Override
    public void updateMegkeresesMunkakTaj(JdvNumber atiId, JdvNumber elemSorszam, int jogviszonyokSzama, List elutasitottJogviszonyok, String kulsoAzonosito) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(10);
        // Length 5 covers indices 0 to 4, ending with kulsoAzonosito.
        request.setParameters(new Object[5]);
        request.setParameter(0, atiId);
        request.setParameter(1, elemSorszam);
        // The int jogviszonyokSzama is autoboxed to Integer here, while elemSorszam is sent as a
        // JdvNumber, here as in updateKulsoAzonosito and runAdatFrissites.
        request.setParameter(2, jogviszonyokSzama);
        request.setParameter(3, elutasitottJogviszonyok);
        request.setParameter(4, kulsoAzonosito);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 11 sends the same atiId and elemSorszam pair as updateMegkeresesMunkakTaj, plus one
     * String.
     */
    @Override
    public void updateKulsoAzonosito(JdvNumber atiId, JdvNumber elemSorszam, String azonosito) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(11);
        request.setParameters(new Object[3]);
        request.setParameter(0, atiId);
        request.setParameter(1, elemSorszam);
        request.setParameter(2, azonosito);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 12 sends atiId and tajSzam and expects a void response.
     */
    @Override
    public void insertMegkeresesMunkakVedett(JdvNumber atiId, String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(12);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, tajSzam);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 13 sends four values; utonev2 sits at index 3, after the two earlier name fields.
     */
    @Override
    public void insertMegkeresesMunkakTeves(JdvNumber atiId, String vezeteknev, String utonev1, String utonev2) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(13);
        request.setParameters(new Object[4]);
        request.setParameter(0, atiId);
        request.setParameter(1, vezeteknev);
        request.setParameter(2, utonev1);
        request.setParameter(3, utonev2);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 14 takes a tajSzam String and returns the String cast from the response.
     */
    @Override
    public String getSzemelyNev(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(14);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);
        JdvBfResponse response = getResponse(request);
        String retValue =
            (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 15 is the first of several boolean queries, each read through getBooleanReturnValue.
     */
    @Override
    public boolean elhalalazasVagyHolttaNyilvanitas(String tajSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(15);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajSzam);
        JdvBfResponse response = getResponse(request);
        // As with getIntReturnValue, a primitive comes back, so callers never see null here.
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method 16 takes the same single igenyTipus parameter as method 0 but returns a String
     * instead of a JdvNumber.
     */
    @Override
    public String erintett123raNemKiadhatoErventelen(String igenyTipus) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(16);
        request.setParameters(new Object[1]);
        request.setParameter(0, igenyTipus);
        JdvBfResponse response = getResponse(request);
        String retValue =
            (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 17 sends a String and a JdvDate and returns a boolean.
     */
    @Override
    public boolean letezikIktatoSzam(String foszam, JdvDate iktatasDatum) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(17);
        request.setParameters(new Object[2]);
        request.setParameter(0, foszam);
        request.setParameter(1, iktatasDatum);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Methods 18 and 19 share a shape: atiId first, then the value being checked, a String taj in
     * one and a JdvNumber nyilvSzam in the other.
     */
    @Override
    public boolean letezikTaj(JdvNumber atiId, String taj) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(18);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, taj);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    @Override
    public boolean letezikNyilvSzam(JdvNumber atiId, JdvNumber nyilvSzam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(19);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, nyilvSzam);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method 20 sends only atiId and returns a boolean.
     */
    @Override
    public boolean letezikMindenKulsoAzonosito(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(20);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method 21, a void call carrying atiId and a foszam String.
     */
    @Override
    public void updateUtoljaraKiadottAlszam(JdvNumber atiId, String foszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(21);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, foszam);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 22 mirrors runAdatGyujtes's six parameters in the same order and appends elemSorszam
     * at index 6.
     */
    @Override
    public void runAdatFrissites(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam, JdvDate datumTol, JdvDate datumIg, JdvNumber elemSorszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(22);
        // Seven slots; keeping indices 0 to 5 identical to method 7 means the two requests differ
        // only in method number and the extra element.
        request.setParameters(new Object[7]);
        request.setParameter(0, atiId);
        request.setParameter(1, igenyNev);
        request.setParameter(2, taj);
        request.setParameter(3, nyilvSzam);
        request.setParameter(4, datumTol);
        request.setParameter(5, datumIg);
        // elemSorszam is the only addition over method 7.
        request.setParameter(6, elemSorszam);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 23, void, sends atiId and a leiras String.
     */
    @Override
    public void updateLeiras(JdvNumber atiId, String leiras) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(23);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, leiras);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 24, void, sends the atiId and elemSorszam pair also used by methods 10 and 11.
     */
    @Override
    public void deleteElemSorszam(JdvNumber atiId, JdvNumber elemSorszam) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(24);
        request.setParameters(new Object[2]);
        request.setParameter(0, atiId);
        request.setParameter(1, elemSorszam);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Methods 25 and 26 each send a lone atiId and read a boolean result.
     */
    @Override
    public boolean kulsoAdatCsvbekell(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(25);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Same single-atiId, boolean-result pattern as method 25, under number 26.
     */
    @Override
    public boolean tobbJgvMiatt(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(26);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        boolean retValue =
            response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method 27 returns an ElektronikusSzemelyiAdatokRec keyed by atiId, the same record type that
     * method 31 returns for a nyomtatvanyId.
     */
    @Override
    public ElektronikusSzemelyiAdatokRec ekaAdatKereses(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(27);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        ElektronikusSzemelyiAdatokRec retValue =
            (ElektronikusSzemelyiAdatokRec)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 28, void, sends only atiId.
     */
    @Override
    public void ekaUgyintezoElektronikusanValaszol(JdvNumber atiId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(28);
        request.setParameters(new Object[1]);
        request.setParameter(0, atiId);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 29 is the only method in this class that takes BigDecimal arguments together with a
     * byte array result.
     */
    @Override
    public byte[] fajlLetoltes(BigDecimal valaszId, BigDecimal nyomtatvanyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(29);
        request.setParameters(new Object[2]);
        request.setParameter(0, valaszId);
        request.setParameter(1, nyomtatvanyId);
        JdvBfResponse response = getResponse(request);
        // The byte array is returned exactly as obtained from the response, with no copy made in
        // this method.
        byte[] retValue =
            (byte[])response.getReturnValue();
        return retValue;
    }

    /**
     * Method 30, void, sends a BigDecimal, two ints and a String.
     */
    @Override
    public void ekaNaploz(BigDecimal nyomtatvanyId, int alkId, int felhasznaloId, String tipus) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(30);
        request.setParameters(new Object[4]);
        request.setParameter(0, nyomtatvanyId);
        // alkId and felhasznaloId are autoboxed to Integer, and no range check is made on them in this
        // class.
        request.setParameter(1, alkId);
        request.setParameter(2, felhasznaloId);
        request.setParameter(3, tipus);
        JdvBfResponse response = getResponse(request);
        if (!response.isVoidReturnValue())
            throw new JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
    }

    /**
     * Method 31 sends a BigDecimal nyomtatvanyId where method 27 sends a JdvNumber atiId, yet both
     * cast to ElektronikusSzemelyiAdatokRec.
     */
    @Override
    public ElektronikusSzemelyiAdatokRec getSzemelyadatok(BigDecimal nyomtatvanyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(31);
        request.setParameters(new Object[1]);
        request.setParameter(0, nyomtatvanyId);
        JdvBfResponse response = getResponse(request);
        ElektronikusSzemelyiAdatokRec retValue =
            (ElektronikusSzemelyiAdatokRec)response.getReturnValue();
        return retValue;
    }

    /**
     * Method 32, the highest number in use, so a new method would take 33.
     */
    @Override
    public ElektronikusBekuldoAdatokRec getBekuldoadatok(BigDecimal nyomtatvanyId) throws JdvBfException {
        JdvBfRequest request = new JdvBfRequest();
        request.setInterfaceName(KulsoAdatszolgBf.class.getName());
        request.setMethod(32);
        request.setParameters(new Object[1]);
        request.setParameter(0, nyomtatvanyId);
        JdvBfResponse response = getResponse(request);
        // As elsewhere, a value of any other type fails the cast with ClassCastException, while
        // null is returned as is.
        ElektronikusBekuldoAdatokRec retValue =
            (ElektronikusBekuldoAdatokRec)response.getReturnValue();
        return retValue;
    }

}

/*
 * Forwards the IgazolvanyBf operations to a remote handler by packing each call into a
 * JdvBfRequest and reading the result from the JdvBfResponse that the inherited getResponse
 * returns. Each method builds a fresh request and stamps it with the interface's class name and a
 * fixed method number from 0 to 30. It then allocates a parameter array sized to its argument
 * count and fills it by position in signature order. Value-returning methods cast or unwrap the
 * response's return value, while void methods reject any response that carries a value. The class
 * declares no fields, so calls share no state here beyond what the superclass keeps.
 */
package pelrerio.ta2.igazolvany.client;

import pelrerio.ta2.igazolvany.IgazolvanyBf;
import pelrerio.ta2.igazolvany.TajIgazolvanyInfo;

import java.util.Vector;

/**
 * The request carries only the interface name, a method number and positional parameters, so those
 * three things alone tell one operation from another. The numbers run 0 to 30 in the order the
 * methods appear below. update (1) and tajkartya (7) send identical parameter lists and differ
 * only by that number, so renumbering or swapping a position changes what is sent without any
 * compile-time error.
 */
public class IgazolvanyBfClient extends pelrerio.jdvt.bf.client.JdvBfClient
                                implements IgazolvanyBf {

    /**
     * Method number 0 sends tajszam as its only parameter and casts the returned object to
     * BigDecimal. That BigDecimal type is the same one that sikeres (8) and getElozoAdatok (9)
     * take as their id argument.
     */
    public java.math.BigDecimal getId(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        // A new request is built on every call, so nothing from an earlier call's parameters
        // carries over into this one.
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        // The interface's name is sent, not this client class's name, so the number set on the
        // next line is interpreted against IgazolvanyBf.
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(0);
        // The array is sized to the argument count, 1 here, before setParameter fills slot 0; each
        // method below follows the same create, size, then fill order.
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        // getResponse comes from JdvBfClient and carries out the exchange; each method looks at
        // the result only after it returns.
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        // A return value of another class makes this cast fail with ClassCastException rather than
        // JdvBfException. A null return value passes the cast and reaches the caller as null.
        java.math.BigDecimal retValue = (java.math.BigDecimal)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 1 sends eight parameters in signature order: tajszam 0, nev 1, anyjaNeve 2,
     * szuletesiHely 3, szuletesiDatum 4, cim 5, orszag 6, ervenyes 7. szuletesiDatum travels as a
     * String here, whereas adatotRogzitIktatashoz sends it as a JdvDate.
     */
    public void update(String tajszam,
                       String nev,
                       String anyjaNeve,
                       String szuletesiHely,
                       String szuletesiDatum,
                       String cim,
                       String orszag,
                       pelrerio.jdvt.util.JdvDate ervenyes) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(1);
        request.setParameters(new Object[8]);
        request.setParameter(0, tajszam);
        request.setParameter(1, nev);
        request.setParameter(2, anyjaNeve);
        request.setParameter(3, szuletesiHely);
        request.setParameter(4, szuletesiDatum);
        request.setParameter(5, cim);
        request.setParameter(6, orszag);
        request.setParameter(7, ervenyes);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        // A void operation is expected to come back marked as void, and any actual value is
        // reported as a JdvBfException naming the value's runtime class. For example, a String
        // result produces "Unexpected class of return value: java.lang.String". The same check
        // closes every void method in this class.
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 2 sends irsz as its single parameter and casts the result to String.
     */
    public String getHelysegnev(String irsz) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(2);
        request.setParameters(new Object[1]);
        request.setParameter(0, irsz);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 3 sends tajszam and reads a primitive boolean through getBooleanReturnValue
     * instead of casting getReturnValue. The int methods do the same through getIntReturnValue.
     */
    public boolean getUjraPostaz(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(3);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 4 is the only one here that takes a BigDecimal and returns an int; orszagKod
     * goes into slot 0.
     */
    public int getOrszag(java.math.BigDecimal orszagKod) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(4);
        request.setParameters(new Object[1]);
        request.setParameter(0, orszagKod);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        int retValue = response.getIntReturnValue();
        return retValue;
    }

    /**
     * Method number 5 returns a raw Vector. Its element types are not checked here, so each caller
     * casts the elements it reads.
     */
    public Vector getCimek(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(5);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        Vector retValue = (Vector)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 6 sends six parameters: tajszam 0, nev 1, anyjaNeve 2, cim 3, orszag 4, kelt
     * 5. Unlike update, it has no birth place or birth date, so cim lands at 3 instead of 5.
     */
    public void igazolas(String tajszam,
                         String nev,
                         String anyjaNeve,
                         String cim,
                         String orszag,
                         pelrerio.jdvt.util.JdvDate kelt) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(6);
        request.setParameters(new Object[6]);
        request.setParameter(0, tajszam);
        request.setParameter(1, nev);
        request.setParameter(2, anyjaNeve);
        request.setParameter(3, cim);
        request.setParameter(4, orszag);
        request.setParameter(5, kelt);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 7 sends the same eight parameters in the same slots as update (method 1). Only
     * the method number distinguishes the two requests.
     */
    public void tajkartya(String tajszam,
                          String nev,
                          String anyjaNeve,
                          String szuletesiHely,
                          String szuletesiDatum,
                          String cim,
                          String orszag,
                          pelrerio.jdvt.util.JdvDate ervenyes) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(7);
        request.setParameters(new Object[8]);
        request.setParameter(0, tajszam);
        request.setParameter(1, nev);
        request.setParameter(2, anyjaNeve);
        request.setParameter(3, szuletesiHely);
        request.setParameter(4, szuletesiDatum);
        request.setParameter(5, cim);
        request.setParameter(6, orszag);
        request.setParameter(7, ervenyes);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 8 sends a single BigDecimal id and expects no result.
     */
    public void sikeres(java.math.BigDecimal id) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(8);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 9 takes the same BigDecimal id as sikeres but returns a raw Vector whose
     * elements callers must cast.
     */
    public Vector getElozoAdatok(java.math.BigDecimal id) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(9);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        Vector retValue = (Vector)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 10 sends five parameters: tajszam 0, nev 1, anyjaNeve 2, cim 3, datum 4.
     * Compared with igazolas it drops orszag, so the date moves up from slot 5 to slot 4.
     */
    public void updateNyomtat(String tajszam,
                              String nev,
                              String anyjaNeve,
                              String cim,
                              pelrerio.jdvt.util.JdvDate datum) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(10);
        request.setParameters(new Object[5]);
        request.setParameter(0, tajszam);
        request.setParameter(1, nev);
        request.setParameter(2, anyjaNeve);
        request.setParameter(3, cim);
        request.setParameter(4, datum);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 11 takes the same single tajszam as getUjraPostaz (3) but expects a void
     * response.
     */
    public void ujraPostaz(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(11);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 12 takes its id as a JdvNumber, while sikeres and getElozoAdatok take a
     * BigDecimal. The id is placed in slot 0 as given, and the result is cast to
     * TajIgazolvanyInfo.
     */
    public TajIgazolvanyInfo getIgazolvanyInfo(pelrerio.jdvt.util.JdvNumber id) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(12);
        request.setParameters(new Object[1]);
        request.setParameter(0, id);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        TajIgazolvanyInfo retValue = (TajIgazolvanyInfo)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 13 returns an int read through getIntReturnValue. What the individual values
     * mean is not defined in this client.
     */
    public int checkTajszam(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(13);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        int retValue = response.getIntReturnValue();
        return retValue;
    }

    /**
     * Method number 14 casts the result to JdvDate; a null value reaches the caller unchanged.
     */
    public pelrerio.jdvt.util.JdvDate getHatIgLejarat(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(14);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        pelrerio.jdvt.util.JdvDate retValue = (pelrerio.jdvt.util.JdvDate)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 15 sends tajszam in slot 0 and lejarat in slot 1. Its JdvDate parameter has
     * the same type that getHatIgLejarat (14) returns.
     */
    public void updateHatIgLejarat(String tajszam, pelrerio.jdvt.util.JdvDate lejarat) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(15);
        request.setParameters(new Object[2]);
        request.setParameter(0, tajszam);
        request.setParameter(1, lejarat);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 16 sends tajszam and returns a boolean. Methods 17, 19 and 21 have this same
     * one-String-in, boolean-out shape and differ only in their number.
     */
    public boolean isForeigner(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(16);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 17 follows the same one-String-in, boolean-out shape as 16.
     */
    public boolean isBelfoldi(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(17);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 18 sends tajszam and casts the result to String.
     */
    public String getLampaSzinOka(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(18);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 19 follows the same one-String-in, boolean-out shape as 16.
     */
    public boolean isErvenytelen(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(19);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 20 sends tajszam and casts the result to JdvDate, like 14 and 22.
     */
    public pelrerio.jdvt.util.JdvDate getOkiratiVegDatum(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(20);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        pelrerio.jdvt.util.JdvDate retValue = (pelrerio.jdvt.util.JdvDate)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 21 follows the same one-String-in, boolean-out shape as 16.
     */
    public boolean isElsoTAJKartya(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(21);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 22 sends tajszam and casts the result to JdvDate.
     */
    public pelrerio.jdvt.util.JdvDate getMaxJgvVegDatum(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(22);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        pelrerio.jdvt.util.JdvDate retValue = (pelrerio.jdvt.util.JdvDate)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 23 sends szemelyId 0, datum 1, iktatoSzam 2, iktatoKod 3, felhasznalo 4.
     * szemelyId, datum and iktatoSzam also occupy slots 0 to 2 in methods 24, 25, 27 and 28.
     */
    public void szemelytRogzitIktatashoz(pelrerio.jdvt.util.JdvNumber szemelyId,
                                         pelrerio.jdvt.util.JdvDate datum,
                                         pelrerio.jdvt.util.JdvNumber iktatoSzam,
                                         String iktatoKod,
                                         String felhasznalo) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(23);
        request.setParameters(new Object[5]);
        request.setParameter(0, szemelyId);
        request.setParameter(1, datum);
        request.setParameter(2, iktatoSzam);
        request.setParameter(3, iktatoKod);
        request.setParameter(4, felhasznalo);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 24 sends eleven parameters: szemelyId 0, datum 1, iktatoSzam 2, nev 3,
     * anyjaNeve 4, cim 5, szuletesiDatum 6, szuletesiHely 7, allampolgarsag 8, tajszam 9,
     * felhasznalo 10. The birth date comes before the birth place here, the reverse of update's
     * slots 3 and 4. The birth date is also a JdvDate rather than a String.
     */
    public void adatotRogzitIktatashoz(pelrerio.jdvt.util.JdvNumber szemelyId,
                                       pelrerio.jdvt.util.JdvDate datum,
                                       pelrerio.jdvt.util.JdvNumber iktatoSzam,
                                       String nev,
                                       String anyjaNeve,
                                       String cim,
                                       pelrerio.jdvt.util.JdvDate szuletesiDatum,
                                       String szuletesiHely,
                                       String allampolgarsag,
                                       String tajszam,
                                       String felhasznalo) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(24);
        request.setParameters(new Object[11]);
        request.setParameter(0, szemelyId);
        request.setParameter(1, datum);
        request.setParameter(2, iktatoSzam);
        request.setParameter(3, nev);
        request.setParameter(4, anyjaNeve);
        request.setParameter(5, cim);
        request.setParameter(6, szuletesiDatum);
        request.setParameter(7, szuletesiHely);
        request.setParameter(8, allampolgarsag);
        request.setParameter(9, tajszam);
        request.setParameter(10, felhasznalo);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 25 sends szemelyId 0, datum 1, iktatoSzam 2, felhasznalo 3 and reads a boolean
     * result.
     */
    public boolean nincsMegSzemelyAzIktatashoz(pelrerio.jdvt.util.JdvNumber szemelyId,
                                               pelrerio.jdvt.util.JdvDate datum,
                                               pelrerio.jdvt.util.JdvNumber iktatoSzam,
                                               String felhasznalo) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(25);
        request.setParameters(new Object[4]);
        request.setParameter(0, szemelyId);
        request.setParameter(1, datum);
        request.setParameter(2, iktatoSzam);
        request.setParameter(3, felhasznalo);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        boolean retValue = response.getBooleanReturnValue();
        return retValue;
    }

    /**
     * Method number 26 sends tajszam and casts the result to String.
     */
    public String getSzulTelepules(String tajszam) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(26);
        request.setParameters(new Object[1]);
        request.setParameter(0, tajszam);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 27 sends the same first four slots as 25, then the whole byte array as a
     * single parameter object in slot 4.
     */
    public void tajekoztatoUtanIktatastLezar(pelrerio.jdvt.util.JdvNumber szemelyId,
                                             pelrerio.jdvt.util.JdvDate datum,
                                             pelrerio.jdvt.util.JdvNumber iktatoSzam,
                                             String felhasznalo,
                                             byte[] dokumentum) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(27);
        request.setParameters(new Object[5]);
        request.setParameter(0, szemelyId);
        request.setParameter(1, datum);
        request.setParameter(2, iktatoSzam);
        request.setParameter(3, felhasznalo);
        request.setParameter(4, dokumentum);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 28 sends the same four parameters in the same slots as 25 but expects a void
     * response instead of a boolean.
     */
    public void iktatastLezar(pelrerio.jdvt.util.JdvNumber szemelyId,
                              pelrerio.jdvt.util.JdvDate datum,
                              pelrerio.jdvt.util.JdvNumber iktatoSzam,
                              String felhasznalo) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(28);
        request.setParameters(new Object[4]);
        request.setParameter(0, szemelyId);
        request.setParameter(1, datum);
        request.setParameter(2, iktatoSzam);
        request.setParameter(3, felhasznalo);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

    /**
     * Method number 29 takes a JdvNumber szervezetId in slot 0 and casts the result to String.
     */
    public String getSzervezetCime(pelrerio.jdvt.util.JdvNumber szervezetId) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(29);
        request.setParameters(new Object[1]);
        request.setParameter(0, szervezetId);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        String retValue = (String)response.getReturnValue();
        return retValue;
    }

    /**
     * Method number 30 puts tajszam 0 and nev 1 first, shifting szemelyId, datum and iktatoSzam to
     * slots 2 to 4 and felhasznalo to 5. The other methods that send these values place them from
     * slot 0.
     */
    public void tajekoztatotDBbeNyomtat(String tajszam,
                                        String nev,
                                        pelrerio.jdvt.util.JdvNumber szemelyId,
                                        pelrerio.jdvt.util.JdvDate datum,
                                        pelrerio.jdvt.util.JdvNumber iktatoSzam,
                                        String felhasznalo) 
                    throws pelrerio.jdvt.bf.JdvBfException {
        pelrerio.jdvt.bf.JdvBfRequest request = 
                new pelrerio.jdvt.bf.JdvBfRequest();
        request.setInterfaceName(IgazolvanyBf.class.getName());
        request.setMethod(30);
        request.setParameters(new Object[6]);
        request.setParameter(0, tajszam);
        request.setParameter(1, nev);
        request.setParameter(2, szemelyId);
        request.setParameter(3, datum);
        request.setParameter(4, iktatoSzam);
        request.setParameter(5, felhasznalo);
        pelrerio.jdvt.bf.JdvBfResponse response = getResponse(request);
        
        if (!response.isVoidReturnValue()) {
            throw new pelrerio.jdvt.bf.JdvBfException("Unexpected class of return value: " + response.getReturnValue().getClass().getName());
        }
    }

}

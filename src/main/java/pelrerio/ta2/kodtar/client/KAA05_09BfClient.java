/*
 * Client-side proxy for the KAA05_09Bf business interface: each method packs its arguments into a
 * JdvBfRequest, passes it to the inherited getResponse, then unwraps the JdvBfResponse. A request
 * names the interface by its class name. It also carries a method index, 0 to 11 in the order the
 * methods appear here, and an Object array whose slots hold the arguments by position.
 * Value-returning calls cast the response's return value to the declared type. Void calls instead
 * require a void response and raise JdvBfException otherwise. The class declares no fields of its
 * own.
 */
package pelrerio.ta2.kodtar.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.kodtar.AdatCsoportokRec;
import pelrerio.ta2.kodtar.AdatIgenyInfo;
import pelrerio.ta2.kodtar.AdatIgenyRec;
import pelrerio.ta2.kodtar.KAA05_09Bf;

/**
 * Az adatigenyek szolgaltatando adatok osszerendeleset vegzi.
 *
 */
public class KAA05_09BfClient extends JdvBfClient implements KAA05_09Bf
{
  /**
   * Konstruktor
   */
  public KAA05_09BfClient()
  {
    // Relies entirely on the JdvBfClient no-argument constructor, since this class has no fields
    // to set up.
    super();
  }


  /**
   * Visszaadja egy log uzenetet, dobhato exceptionho, hívására.
   */
  @Override
  public String getMessage(
      String msgKey)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Index 0 selects the message lookup; each method here uses its own index, and the index with
    // the slot order is all the request carries to identify the operation and its arguments, so
    // changing either on one side alone breaks the call.
    request.setMethod(0);

    // parameters
    request.setParameters(new Object[1]);
    request.setParameter(0, msgKey);
    // There is no try block, so a JdvBfException from getResponse reaches the caller as is.
    JdvBfResponse response = getResponse(request);

    // method result
    String retValue = (String)response.getReturnValue();
    // A return value of another type fails the String cast above with ClassCastException rather
    // than JdvBfException; a null return value passes the cast and is returned as null.
    return retValue;

  }

  /**
   * Visszaadja egy adatigeny adatait, megfeleloen feltoltve
   */
  @Override
  public AdatIgenyInfo getAdatIgenyInfo(
      JdvNumber id)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Index 1 with the record id as its only argument, so the array has a single slot.
    request.setMethod(1);

    // parameters
    request.setParameters(new Object[1]);
    request.setParameter(0, id);
    JdvBfResponse response = getResponse(request);

    // method result
    AdatIgenyInfo retValue = (AdatIgenyInfo)response.getReturnValue();
    return retValue;

  }

  /**
   * Felvisz egy adatigenyt..
   */
  @Override
  public AdatIgenyRec insertAdatIgeny(
      JdvNumber prtId,
      JdvNumber ajaId,
      JdvDate ervKezdDatum,
      JdvDate ervVegeDatum,
      JdvNumber letrehozo)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Parameter slots 0 to 4 are prtId, ajaId, ervKezdDatum, ervVegeDatum, letrehozo; the array length must
    // equal the number of slots set.
    request.setMethod(2);

    // parameters
    request.setParameters(new Object[5]);
    request.setParameter(0, prtId);
    request.setParameter(1, ajaId);
    request.setParameter(2, ervKezdDatum);
    request.setParameter(3, ervVegeDatum);
    request.setParameter(4, letrehozo);

    // The response is expected to carry the newly stored record, which the cast below turns into
    // an AdatIgenyRec.
    JdvBfResponse response = getResponse(request);

    // method result
    AdatIgenyRec retValue = (AdatIgenyRec)response.getReturnValue();
    return retValue;

  }

  /**
   * Modosit egy adatigenyt
   */
  @Override
  public AdatIgenyRec updateAdatIgeny(
      JdvNumber id,
      JdvNumber prtId,
      JdvNumber ajaId,
      JdvDate ervKezdDatum,
      JdvNumber modosito,
      JdvDateTime modositasIdo,
      JdvNumber aktualisFelhasznalo, JdvDate ervtelenreKijelolesDatum)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Note the argument order differs from the Java signature order: ervtelenreKijelolesDatum is the last parameter
    // here but occupies slot 7 after aktualisFelhasznalo in slot 6, so both sides must keep this slot
    // layout.
    request.setMethod(3);

    // parameters
    request.setParameters(new Object[8]);
    // Slot 0 identifies the record by id; unlike insertAdatIgeny there is no end date
    // (ervVegeDatum) slot, and the modifier, modification time, current user and invalidation date
    // follow the three data fields.
    request.setParameter(0, id);
    request.setParameter(1, prtId);
    request.setParameter(2, ajaId);
    request.setParameter(3, ervKezdDatum);
    request.setParameter(4, modosito);
    request.setParameter(5, modositasIdo);
    request.setParameter(6, aktualisFelhasznalo);
    request.setParameter(7, ervtelenreKijelolesDatum);

    JdvBfResponse response = getResponse(request);

    // method result
    AdatIgenyRec retValue = (AdatIgenyRec)response.getReturnValue();
    return retValue;

  }

  /**
   * Five-argument call under index 4 that returns an AdatIgenyRec; its arguments overlap those of
   * updateAdatIgeny but carry no prtId, ajaId or ervKezdDatum.
   */
  @Override
  public AdatIgenyRec Ervenytelenites(
          JdvNumber id,
          JdvNumber modosito,
          JdvDateTime modositasIdo,
          JdvDate ervtelenreKijelolesDatum,
          JdvNumber aktualisFelhasznalo)
      throws JdvBfException {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Slots are id, modosito, modositasIdo, ervtelenreKijelolesDatum, aktualisFelhasznalo, in that order, which is
    // not the order used by updateAdatIgeny.
    request.setMethod(4);

    // parameters
    request.setParameters(new Object[5]);
    request.setParameter(0, id);
    request.setParameter(1, modosito);
    request.setParameter(2, modositasIdo);
    request.setParameter(3, ervtelenreKijelolesDatum);
    request.setParameter(4, aktualisFelhasznalo);

    JdvBfResponse response = getResponse(request);

    // method result
    AdatIgenyRec retValue = (AdatIgenyRec)response.getReturnValue();
    return retValue;
  }

  /**
   * Torol egy adatigenyt
   */
  @Override
  public void deleteAdatIgeny(
      JdvNumber id,
      JdvNumber modosito,
      JdvDateTime modositasIdo)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Index 5 takes three slots: the id, then the modifier and the modification time.
    request.setMethod(5);

    // parameters
    request.setParameters(new Object[3]);
    request.setParameter(0, id);
    request.setParameter(1, modosito);
    request.setParameter(2, modositasIdo);

    JdvBfResponse response = getResponse(request);
    // A void operation must come back with no value; any value is turned into a JdvBfException
    // naming its class, so an unexpected result is not silently dropped.
    if (!response.isVoidReturnValue())
    {
      throw new JdvBfException("Unexpected class of return value: " +
          response.getReturnValue().getClass().getName());
    }

  }

  /**
   * Egy adatigenyt adatainak fontos valtoztatasa, utan a /reszletes/adatok/frissitese/ kepernyon
   * jovahagy.
   */
  @Override
  public void jovahagyas(
      JdvNumber id,
      JdvDate ervKezdDatum,
      Boolean jovahagyvaBoo,
      JdvNumber modosito,
      JdvDateTime modositasIdo,
      JdvNumber jovahagyo)

    throws JdvBfException {
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(KAA05_09Bf.class.getName());
      // Index 6; jovahagyas and elutasitas fill the same six slots in the same order, so the index
      // (6 here, 7 there) is all that tells approval from rejection.
      request.setMethod(6);

      // parameters
      request.setParameters(new Object[6]);
      request.setParameter(0, id);
      request.setParameter(1, ervKezdDatum);
      request.setParameter(2, jovahagyvaBoo);
      request.setParameter(3, modosito);
      request.setParameter(4, modositasIdo);
      request.setParameter(5, jovahagyo);

      JdvBfResponse response = getResponse(request);
      if (!response.isVoidReturnValue()) {
        throw new JdvBfException("Unexpected class of return value: " +
                                 response.getReturnValue().getClass().getName());
      }
  }

  /**
   * Egy adatigenyt adatainak fontos valtoztatasa, utan a /reszletes/adatok/frissitese/ kepernyon
   * elutasit.
   */
  @Override
  public void elutasitas(
      JdvNumber id,
      JdvDate ervKezdDatum,
      Boolean jovahagyvaBoo,
      JdvNumber modosito,
      JdvDateTime modositasIdo,
      JdvNumber jovahagyo)

    throws JdvBfException {
      JdvBfRequest request = new JdvBfRequest();
      request.setInterfaceName(KAA05_09Bf.class.getName());
      // Index 7 with exactly the slot layout of jovahagyas; the void-result check below works the
      // same way.
      request.setMethod(7);

      // parameters
      request.setParameters(new Object[6]);
      request.setParameter(0, id);
      request.setParameter(1, ervKezdDatum);
      request.setParameter(2, jovahagyvaBoo);
      request.setParameter(3, modosito);
      request.setParameter(4, modositasIdo);
      request.setParameter(5, jovahagyo);

      JdvBfResponse response = getResponse(request);
      if (!response.isVoidReturnValue()) {
        throw new JdvBfException("Unexpected class of return value: " +
                                 response.getReturnValue().getClass().getName());
      }
  }

  /**
   * Visszaadja az adatcsoportok listajat.
   */
  @Override
  public AdatCsoportokRec[] selectAdatCsoportok()
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Index 8 takes no arguments, so the array set next has length zero instead of being left
    // unset.
    request.setMethod(8);

    // parameters
    request.setParameters(new Object[0]);
        JdvBfResponse response = getResponse(request);

    // method result
    AdatCsoportokRec[] retValue = (AdatCsoportokRec[])
        response.getReturnValue();
    // The whole array is cast at once, so the response must carry an AdatCsoportokRec[] itself; an
    // Object[] holding records would fail the cast.
    return retValue;

  }

  /**
   * Letezik-e kapcsolat adatigeny es adatcsoport kozott.
   */
  @Override
  public boolean selectSzolgaltatandoAdatok(
      JdvNumber adiId,
      JdvNumber acsId)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    request.setMethod(9);

    // parameters
    request.setParameters(new Object[2]);
    request.setParameter(0, adiId);
    request.setParameter(1, acsId);

    JdvBfResponse response = getResponse(request);

    // method result
    boolean retValue = response.getBooleanReturnValue();
    // Read through getBooleanReturnValue instead of a cast, giving a primitive boolean that
    // answers whether the adiId and acsId pair is linked.
    return retValue;

  }

  /**
   * Felvesz egy kapcsolatot egy adatigeny es adatcsoport kozott.
   */
  @Override
  public void insertSzolgaltatandoAdatok(
      JdvNumber adiId,
      JdvNumber acsId,
      JdvNumber letrehozo)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    // Index 10 sends adiId, acsId and letrehozo; index 11 below removes the same pair and takes
    // only the two ids.
    request.setMethod(10);

    // parameters
    request.setParameters(new Object[3]);
    request.setParameter(0, adiId);
    request.setParameter(1, acsId);
    request.setParameter(2, letrehozo);

    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue())
    {
      throw new JdvBfException("Unexpected class of return value: " +
          response.getReturnValue().getClass().getName());
    }

  }

  /**
   * Torli a kapcsolatot egy adatigeny es adatcsoport kozott.
   */
  @Override
  public void deleteSzolgaltatandoAdatok(
      JdvNumber adiId,
      JdvNumber acsId)
    throws JdvBfException
  {
    JdvBfRequest request = new JdvBfRequest();
    request.setInterfaceName(KAA05_09Bf.class.getName());
    request.setMethod(11);

    // parameters
    request.setParameters(new Object[2]);
    request.setParameter(0, adiId);
    request.setParameter(1, acsId);

    JdvBfResponse response = getResponse(request);
    if (!response.isVoidReturnValue())
    {
      throw new JdvBfException("Unexpected class of return value: " +
          response.getReturnValue().getClass().getName());
    }

  }
}

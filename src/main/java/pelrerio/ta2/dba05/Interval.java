package pelrerio.ta2.dba05;

import pelrerio.jdvt.util.JdvDate;

/**
 * Class Interval.
 *
 *  Ez az osztály egy dátum intervallumot tárol.
 *
 */
public class Interval {
  /**
   * Az intervallum kezdete.
   */
  private JdvDate from;

  /**
   * Az intervallum vége.
   */
  private JdvDate to;


  /**
   * Interval konstruktor, amely inicializálja a dátumokat.
   *
   * @param from JdvDate
   * @param to JdvDate
   * @exception IntervalException
   */
  public Interval(JdvDate from, JdvDate to) throws IntervalException {
    super();

    if (from == null) {
      throw new Interval.NullFromException();
    }

    if (to == null) {
      throw new Interval.NullToException();
    }

    // Equal dates are allowed, which gives a single-day interval. Only a to date earlier than from
    // is rejected.
    if (to.compareTo(from) < 0) {
      throw new Interval.ToBeforeFromException();
    }

    this.from = from;
    this.to = to;
  }

  /**
   * Kezdő dátum récezése.
   *
   * @return JdvDate
   */
  public JdvDate getFrom() {
    return from;
  }

  /**
   * Záró dátum récezése.
   *
   * @return JdvDate
   */
  public JdvDate getTo() {
    return to;
  }

  /**
   * Az intervallum hibáinak ősosztálya.
   *
   */
  public class IntervalException extends Exception {
  }
  /**
   * These are inner, non-static classes, so each one needs an enclosing Interval instance to be
   * created.
   */
  public class NullFromException extends IntervalException {
    public NullFromException() {
      super();
    };
  }
  public class NullToException extends IntervalException {
    public NullToException() {
      super();
    };
  }
  public class ToBeforeFromException extends IntervalException {
    public ToBeforeFromException() {
      super();
    };
  }
}

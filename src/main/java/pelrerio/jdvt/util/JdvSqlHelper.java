package pelrerio.jdvt.util;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Conversions between sql column values and the Jdv types.
 *
 * The class is abstract, all methods are static.
 */

public abstract class JdvSqlHelper {
    /**
     * Converting a java.sql.Date to a JdvDate, creating a new instance.
     * If the given date is null than method also returns null
     *
     * @param date sql date
     * @return a new instance of <code>JdvDate</code>, or null if date is null
     */
    public static JdvDate toJdvDate(Date date) {

        JdvDate jdvDate = null;
        if (date != null) jdvDate = new JdvDate(date);
        return jdvDate;
    }

    /**
     * Converting a java.sql.Date to a JdvDate, creating a new instance
     *
     * @param resultSet  a recordset, with the cursor positioned at the correct row
     * @param columnName column name to fetch
     * @return a new instance of <code>JdvDate</code>
     * @throws SQLException
     */
    public static JdvDate toJdvDate(ResultSet resultSet, String columnName) throws SQLException {
        // A NULL column reads as null from getDate, and the result is null too.
        return toJdvDate(resultSet.getDate(columnName));
    }

    /**
     * Converting a java.sql.Timestamp to a JdvDateTime, creating a new instance.
     * If the given timestamp is null than method also returns null.
     *
     * @param timestamp sql timestamp
     * @return a new instance of <code>JdvDateTime</code>, or null if timestamp is null
     */
    public static JdvDateTime toJdvDateTime(Timestamp timestamp) {

        JdvDateTime jdvDateTime = null;
        if (timestamp != null) jdvDateTime = new JdvDateTime(timestamp);
        return jdvDateTime;
    }

    /**
     * Converting a java.sql.Timestamp to a JdvDateTime, creating a new instance.
     *
     * @param resultSet  a recordset, with the cursor positioned at the correct row
     * @param columnName column name to fetch
     * @return a new instance of <code>JdvDateTime</code>
     * @throws SQLException
     */
    public static JdvDateTime toJdvDateTime(ResultSet resultSet, String columnName) throws SQLException {

        // A NULL column gives a null timestamp, so the result is null.
        return toJdvDateTime(resultSet.getTimestamp(columnName));
    }

    /**
     * Converting a Java BigDecimal to a JdvNumber, creating a new instance.
     * If the given number is null than method also returns null
     *
     * @param number a BigDecimal
     * @return a new instance of <code>JdvNumber</code>, or null if parameter is null
     */
    public static JdvNumber toJdvNumber(BigDecimal number) {

        JdvNumber jdvNumber = null;
        if (number != null) jdvNumber = new JdvNumber(number);
        return jdvNumber;
    }

    /**
     * Converting a Java BigDecimal to a JdvNumber, creating a new instance.
     *
     * @param resultSet  a recordset, with the cursor positioned at the correct row
     * @param columnName column name to fetch
     * @return a new instance of <code>JdvNumber</code>
     * @throws SQLException
     */
    public static JdvNumber toJdvNumber(ResultSet resultSet, String columnName) throws SQLException {

        // A NULL column gives a null BigDecimal, so the result is null.
        return toJdvNumber(resultSet.getBigDecimal(columnName));
    }

    /**
     * Converting an sql indicator string to boolean. In database the boolean is represented as an Indicator: 'I'/'N'
     *
     * @param s Indicator value
     * @return null if s is null or empty, true if s is "I", false otherwise
     */
    public static Boolean toBoolean(String s) {
        Boolean retValue = null;
        // Only null and "" give null; a blank string such as " " is trimmed and gives false.
        if (s == null || s.equals("")) retValue = null;
        else retValue = new Boolean(s.trim().equalsIgnoreCase("I"));
        return retValue;
    }

    /**
     * Converting a boolean field of a database to a Boolean, creating a new instance.
     * Warning! This can return null if the column is null or empty.
     * In db a boolean type is a string: "I"/"N".
     *
     * @param resultSet  a recordset, with the cursor positioned at the correct row
     * @param columnName column name to fetch
     * @return null, if db column is null, true, if db value is "I", false otherwise
     * @throws SQLException
     */
    public static Boolean toBoolean(ResultSet resultSet, String columnName) throws SQLException {
        return toBoolean(resultSet.getString(columnName));
    }

    /**
     * Fetching a String column.
     * If the string field has zero length, then the function returns null!
     * For one-character indicator columns use function {@link #toBoolean(java.sql.ResultSet, String)}
     *
     * @param columnName column name to fetch
     * @return the column value, or null if it is empty
     * @throws SQLException
     */
    public static String toString(ResultSet resultSet, String columnName) throws SQLException {
        String s = resultSet.getString(columnName);
        // Empty strings read back as null, so callers cannot tell an empty column from a NULL one.
        if (s != null && s.length() == 0) s = null;
        return s;
    }

    /**
     * Convert a boolean to an 'I'/'N' string
     *
     * @param b boolean value
     * @return the corresponding indicator value
     */
    public static String toString(boolean b) {

        // This is the inverse of toBoolean: true gives "I" and false gives "N".
        return b ? "I" : "N";
    }

    /**
     * Convert a Boolean to an 'I'/'N' string
     *
     * @param b boolean value
     * @return the corresponding indicator value, or null if b is null
     */
    public static String toString(Boolean b) {
        String retValue = null;
        if (b != null) retValue = toString(b.booleanValue());
        return retValue;
    }

}

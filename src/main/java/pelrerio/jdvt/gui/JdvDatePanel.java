/*
 * A date input made of three numeric JdvTextFields placed in a null layout: a 4-character year
 * field, then 2-character month and day fields, linked by setNextComponent. Values come in through
 * setDatum as a YYYYMMDD-style string, a JdvDate or a JdvDateTime. They come out through getDate
 * or getDateStr as year.month.day, with the text parsed only when asked for. The panel also works
 * as a Comparable, as a mandatory field that can be checked, and as an SQL filter condition built
 * from filterColumnName, relOperator and the entered date.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.JdvCompare;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateConvException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvSQLFilter;
import pelrerio.jdvt.util.JdvStringConv;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.apache.log4j.Category;

public class JdvDatePanel extends JdvPanel implements FocusListener, Comparable, JdvSQLFilter, JdvControl, JdvValidable {
    private final static Category log = Category.getInstance(JdvDatePanel.class);
    
    /**
     * Public, so callers can reach each part directly. They hold raw text that is checked only
     * when getDate parses it.
     */
    public JdvTextField evJdvTextField;
    public JdvTextField honapJdvTextField;
    public JdvTextField napJdvTextField;
    
    //Ezek a parameterek csak SQLFilter szempontbol szuksegesek.
    private String filterColumnName;
    /**
     * Defaults to equality. It is put between the column and the date in both filter strings
     * exactly as given.
     */
    private String relOperator = "=";
    
    //Kotelezo-e a mezo?
    private boolean mandatory;
    
    public JdvDatePanel() {
        super();
        initComponents();
    }
    
    private void initComponents() {
        // With a null layout, the setBounds calls below fix every position: a 38 px year field at
        // 0, and 22 px month and day fields at 41 and 66. Together they fit the 89 px preferred
        // width.
        setLayout(null);
        setPreferredSize(new Dimension(89,26));
        evJdvTextField = new JdvTextField();
        honapJdvTextField = new JdvTextField();
        napJdvTextField = new JdvTextField();
        // Only the month and day fields get the zero-padding focus listener, so a one-digit year
        // stays as typed.
        honapJdvTextField.addFocusListener(this);
        napJdvTextField.addFocusListener(this);
        evJdvTextField.setMaxNrOfChars(4);
        evJdvTextField.setOnlyNumber(true);
        evJdvTextField.setNextComponent(honapJdvTextField);
        honapJdvTextField.setMaxNrOfChars(2);
        honapJdvTextField.setOnlyNumber(true);
        honapJdvTextField.setNextComponent(napJdvTextField);
        napJdvTextField.setMaxNrOfChars(2);
        napJdvTextField.setOnlyNumber(true);
        
        add(evJdvTextField);
        evJdvTextField.setBounds(0,0,38,24);
        add(honapJdvTextField);
        honapJdvTextField.setBounds(41,0,22,24);
        add(napJdvTextField);
        napJdvTextField.setBounds(66,0,22,24);
    }  
    
    public void setEv(String ev) {
        evJdvTextField.setText(ev);
    }
    
    public void setHonap(String honap) {
        honapJdvTextField.setText(honap);
    }
    
    public void setNap(String nap) {
        napJdvTextField.setText(nap);
    }
    
    /**
     * Clears the panel, drops the dots and splits by position. For example, 7 characters give 4 to
     * the year, 2 to the month and 1 to the day, and 5 characters give 4 to the year and 1 to the
     * month. Anything after the sixth character goes to the day field uncut.
     */
    public void setDatum(String yyyymmdd) {
        try {
            clear();
            if (yyyymmdd != null) {
                yyyymmdd = JdvStringConv.replaceAll(yyyymmdd.trim(), ".", "");
                if (yyyymmdd.length() > 0) {
                    if (yyyymmdd.length() < 4) { // Csak az evet adtak meg
                        setEv(yyyymmdd);
                    } else {
                        setEv(yyyymmdd.substring(0, 4));
                        if (yyyymmdd.length() < 6) { // Csak az ev es honap van meg
                            setHonap(yyyymmdd.substring(4));
                        } else {
                            setHonap(yyyymmdd.substring(4, 6));
                            if (yyyymmdd.length() > 6) {
                                setNap(yyyymmdd.substring(6));
                            }
                        }
                    }
                }
            }
        } catch(Exception e) {
            // Any exception is only logged, and the fields keep whatever was set after clear().
            log.error(e.toString());
        }
    }
    
    /**
     * A null date reaches setDatum(String) as null, which just clears the panel.
     */
    public void setDatum(JdvDate date) {
        String s = null;
        if (date != null) {
            s = date.format("YYYYMMDD");
        }
        setDatum(s);
    }
    
    public void setDatum(JdvDateTime dateTime) {
        JdvDate d = null;
        if (dateTime !=null) {
            // A JdvDate is built from the time value, and only its YYYYMMDD form is used. A null
            // argument clears the panel.
            d = new JdvDate(dateTime.getTime());
        }
        setDatum(d);
    }
    
    /**
     * Returns null only when all three parts are empty. Any other mix, even a partly filled one,
     * goes to the JdvDate constructor, which may throw JdvDateConvException.
     */
    public JdvDate getDate() throws JdvDateConvException {
        JdvDate retValue = null;
        if (!isEmpty()) {
            retValue = new JdvDate(evJdvTextField.getText() + "." + honapJdvTextField.getText() + "." + napJdvTextField.getText());
        }
        return retValue;
    }

    /**
     * Visszaadja a datumot ev.honap.nap formaban, ures mezo eseten ures szoveget.
     */
    public String getDateStr() {
        if (isEmpty()) {
            return "";
        } else {
            return evJdvTextField.getText() + "." + honapJdvTextField.getText() + "." + napJdvTextField.getText();
        }
    }
    
    /**
     * Also passed on to the child fields, because disabling a Swing container alone does not
     * disable its children.
     */
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        evJdvTextField.setEnabled(b);
        honapJdvTextField.setEnabled(b);
        napJdvTextField.setEnabled(b);
    }
        
    public void focusGained(FocusEvent e) {        
    }
    
    /** Vegleges fokuszvesztesnel az egyjegyu honapot, illetve napot
     * nullaval egesziti ki.
     */
    public void focusLost(FocusEvent e) {
        // Temporary focus loss is ignored, as when another window is activated. On a permanent
        // loss, a trimmed single character such as 7 becomes 07.
        if (!e.isTemporary()) {
            JdvTextField t = (JdvTextField)e.getSource();
            if (t.getText().trim().length()==1) {
                t.setText("0"+t.getText().trim());
            }
        }
    }
    
    /**
     * An empty panel counts as valid. Otherwise the result depends only on whether getDate parses
     * without an exception.
     */
    public boolean isValidDatum() {
        if (isEmpty()) {
            return true;
        } else {
            try {
                getDate();
                return true;
            } catch (JdvDateConvException e) {
                return false;
            }
        }
    }
    
    /**
     * @return   Ures-e a mezo?
     */
    public boolean isEmpty() {
        // One filled part is enough to make the panel non-empty.
        return (evJdvTextField.isEmpty() && honapJdvTextField.isEmpty() && napJdvTextField.isEmpty());
    }
    
    public void clear() {
        setEv("");
        setHonap("");
        setNap("");
    }
    
    public void requestFocustoFirstField() {
        evJdvTextField.requestFocus();
    }
    
    /**
     * Throws RuntimeException if either date cannot be converted. An empty panel gives a null date,
     * which JdvCompare puts first.
     */
    public int compareTo(Object o) {
        try {
            if (o instanceof JdvDate) {
                return JdvCompare.compare(getDate(), (JdvDate)o);
            } else if (o instanceof JdvDatePanel) {
                return JdvCompare.compare(getDate(), ((JdvDatePanel)o).getDate());
            } else {
                // Any other object is compared through its toString parsed as a JdvDate. A null
                // argument reaches this branch, and o.toString() then throws NullPointerException.
                return JdvCompare.compare(getDate(), new JdvDate(o.toString()));
            }
        } catch (JdvDateConvException e) {
            throw new RuntimeException(e.toString());
        }
    }    
    
    public int compareToJdvDate(JdvDate d) {
            try {
                return JdvCompare.compare(getDate(), d);
            } catch (JdvDateConvException e) {
                throw new RuntimeException(e.toString());
            }
    }    
    
    /**
     * Compares with a JdvDate made by the no-arg constructor. An unparseable panel date turns into
     * a RuntimeException, as in compareToJdvDate.
     */
    public int compareToToday() {
        return compareToJdvDate(new JdvDate());
    }

    /** Validacio, figyelve a kotelezoseget */
    public boolean validateContent() {
        // Only mandatory panels are checked, and only for empty parts, not for a valid date. The
        // first empty part, in year, month, day order, gets focus and is named in the message.
        boolean valid = true;
        if (isMandatory()) {
            JdvTextField hibas=null;
            if (evJdvTextField.isEmpty()) {
                valid = false;
                hibas = evJdvTextField;
                evJdvTextField.requestDefaultFocus();       //Ez viszi ra a focust
                evJdvTextField.requestFocus();
            } else if (honapJdvTextField.isEmpty()) {
                valid = false;
                hibas = honapJdvTextField;
                honapJdvTextField.requestDefaultFocus();       //Ez viszi ra a focust
                honapJdvTextField.requestFocus();
            } else if (napJdvTextField.isEmpty()) {
                valid = false;
                hibas = napJdvTextField;
                napJdvTextField.requestDefaultFocus();       //Ez viszi ra a focust
                napJdvTextField.requestFocus();
            }
            if (!valid) {
                if (getName() != null && !getName().equals("")) {
                    // The empty part's own name is added only when it has one, and initComponents
                    // gives the parts no names.
                    if (hibas != null && hibas.getName() != null) {
                        JdvMessage.errorMsg(this, "K\u00f6telez\u0151 mez\u0151: " + getName() + "." + hibas.getName() + "!");
                    } else {
                        JdvMessage.errorMsg(this, "K\u00f6telez\u0151 mez\u0151: " + getName() + "!");
                    }
                } else {
                    JdvMessage.errorMsg(this, "A mez\u0151 kit\u00f6lt\u00e9se k\u00f6telez\u0151!");
                }
            }
        }
        return valid;
    }

    /**
     * Returns null when the filter is inactive. Otherwise it joins the column, the operator and
     * the date's toString inside to_date with a fixed format mask. A non-empty panel that cannot
     * be parsed makes getDate throw JdvDateConvException, which becomes IllegalArgumentException
     * here.
     */
    public String getSQLFilterExpression(){
        String expr=null;
        if (isActiveFilter()) {
            try {
                StringBuffer sb = new StringBuffer();
                sb.append(getFilterColumnName());
                sb.append(" ");
                sb.append(getRelOperator());
                sb.append(" to_date('");
                sb.append(getDate().toString());
                sb.append("','YYYY.MM.DD HH24:MI:SS')");
                expr=sb.toString();
            } catch (JdvDateConvException ex) {
                throw new IllegalArgumentException("Date conversion failed");
            }
        }
        return expr;
    }
    
    /**
     * Same as getSQLFilterExpression, but it starts with the component name, falling back to the
     * column name when that is null, and shows the plain date string without to_date.
     */
    public String getSQLFilterReadable() {
        String expr=null;
        if (isActiveFilter()) {
            try {
                StringBuffer sb = new StringBuffer();
                String name = getName();
                if (name==null) name = getFilterColumnName();
                sb.append(name);
                sb.append(" ");
                sb.append(getRelOperator());
                sb.append(" ");
                sb.append(getDate().toString());
                expr=sb.toString();
            } catch (JdvDateConvException ex) {
                throw new IllegalArgumentException("Date conversion failed");
            }
        }
        return expr;
    }

    /**
     * Active only when at least one date part is filled and the column name is neither null nor
     * empty.
     */
    public boolean isActiveFilter() {
        if (isEmpty() || getFilterColumnName()==null || getFilterColumnName().equals("")) {
            return false;
        } else {
            return true;
        }
    }
    
    public String getFilterColumnName() {
        return filterColumnName;
    }
    
    public void setFilterColumnName(String filterColumnName) {
        this.filterColumnName=filterColumnName;
    }

    public String getRelOperator() {
        return relOperator;
    }

    public void setRelOperator(String relOperator) {
        this.relOperator = relOperator;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
    
}

/*
 * A combo box that narrows its list while the user types letters or digits. The first typed
 * character runs the stored query with the placeholder replaced by that character in upper case.
 * Later keys only filter the loaded rows in memory, matching a case-insensitive prefix of the
 * first column. Backspace trims the filter, and an emptied filter clears both the rows and the
 * selection. loadHits reads the query kept by setSql, so setSql has to come first; with filter
 * mode off, the stored query runs unchanged.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.query.client.JdvQueryComboBoxModel;
import pelrerio.jdvt.query.client.JdvQueryComboBoxRow;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;

import org.apache.log4j.Category;

public class JdvFilteredQueryComboBox extends JdvQueryComboBox {
    private static final Category log = Category.getInstance(
            JdvFilteredQueryComboBox.class);

    /**
     * Typed filter text as entered; it is upper-cased only when compared or put into the query.
     */
    private StringBuffer filterStringHolder = new StringBuffer();
    /**
     * Rows from the last database load; filterHits picks from these and never from the model's
     * current rows.
     */
    private Vector realHits = new Vector();
    private String eredetiSql;
    /**
     * Token in the stored SQL that loadHits replaces with the first typed character.
     */
    public static final String FELTETEL_STRING = ":FELTETEL";
    private boolean filterModeOn = true;

    public JdvFilteredQueryComboBox() {
        super();
        setBorder(BorderFactory.createLineBorder(Color.RED));
        addKeyListener(new ComboFilter());
    }

    public boolean isFilterModeOn() {
        return filterModeOn;
    }

    public void setFilterModeOn(boolean filterModeOn) {
        // Clearing here means that when filtering is switched on again, the first key starts a
        // fresh load.
        if (!filterModeOn) {
            filterStringHolder.setLength(0);
        }
        this.filterModeOn = filterModeOn;
    }

    public class ComboFilter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            if (isFilterModeOn()) {
                boolean filterChanged = false;
                //torleskor az utolso karakter kerul ki a szurobol
                if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    filterChanged = true;
                    if (filterStringHolder.length() > 0) {
                        filterStringHolder.deleteCharAt(filterStringHolder
                                .length() -
                                1);
                    }
                    if (filterStringHolder.length() == 0) { //kiurult a szuro
                        // With realHits emptied, the following filterHits call sets no rows, and
                        // the next typed character reloads from the database.
                        realHits = new Vector();
                        setSelectedIndex( -1);
                    }
                }
                //szam, kisbetu vagy nagybetu kerul a szurobe
                else {
                    // Only letters and digits are added; spaces and punctuation are ignored and
                    // do not re-run filterHits.
                    if (Character.isDigit(e.getKeyChar()) ||
                        Character.isLowerCase(e.getKeyChar()) ||
                        Character.isUpperCase(e.getKeyChar())) {
                        filterStringHolder.append(e.getKeyChar());
                        filterChanged = true;
                        // The database is queried only on the first character: typing "ab" loads
                        // rows for "A", then "b" filters those rows in memory for the prefix "AB".
                        if (filterStringHolder.length() == 1) {
                            loadHits();
                        }
                    }
                }
                // This runs only when the filter changed (Backspace or an added character), and
                // replaces the model rows each time.
                if (filterChanged) {
                    filterHits();
                }
            }
        }
    }

    /**
     * Az eredeti sql eltarolasa; a tenyleges lekerdezes a loadHits()-ben
     * allitodik be.
     *
     * @param sql eredeti sql
     */
    @Override
    public void setSql(String sql) {
        eredetiSql = sql;
    }

    @Override
    public void loadHits() {
        if (isFilterModeOn()) {

            // Caps the load at 1000 rows, so in-memory filtering sees at most that many
            // candidates.
            getQueryModel().setMaxRows(1000);

            if (filterStringHolder.length() == 1) { //az elso karakternel kell
                                                    //betolteni
                super.setSql(eredetiSql.replaceAll(FELTETEL_STRING,
                        filterStringHolder.toString().
                        toUpperCase()));
                if (log.isDebugEnabled()) {
                    log.debug("sql:" + getSql());
                }
                super.loadHits();
            }

            //a realHits-et beallitjuk a betoltott adatokra
            if (getQueryModel().getRows() != null) {
                realHits = getQueryModel().getRows();
            }
            if (log.isDebugEnabled()) {
                log.debug("hits loaded, size=" + getQueryModel().getRows().
                          size());
            }

        } else {
            super.setSql(eredetiSql);
            super.loadHits();
        }
    }


    private String makeSelect() {
        StringBuffer returnValue = new StringBuffer();
        returnValue.append("select * from(");
        returnValue.append(eredetiSql);
        returnValue.append(") where 1 like '");
        returnValue.append(filterStringHolder.toString().toUpperCase());
        returnValue.append("%'");
        return returnValue.toString();
    }

    public void filterHits() { //a realHits-bol a szurohoz illeszkedo sorok

        Vector filteredHits = new Vector();

        // An empty filter keeps every row; otherwise a row with a null first value is dropped.
        for (Iterator i = realHits.iterator(); i.hasNext(); ) {
            JdvQueryComboBoxRow row = (JdvQueryComboBoxRow) i.next();

            if (filterStringHolder.length() == 0) {
                filteredHits.add(row);
                continue;
            }

            if (row.getValue(0) != null) {
                String str = row.getValue(0).toString();
                if (str.toUpperCase().startsWith(filterStringHolder.
                        toString().toUpperCase())) {
                    filteredHits.add(row);
                }
            }

        }

        // The popup is closed before the model rows are replaced.
        setPopupVisible(false);
        ( (JdvQueryComboBoxModel) getModel()).setRows(filteredHits);
        // The first match is selected automatically, or none when nothing matches.
        if (filteredHits.size() > 0) {
            setSelectedIndex(0);
        } else {
            setSelectedIndex( -1);
        }

        if( log.isDebugEnabled() ) {
            log.debug( "filterHits, filterString=" + filterStringHolder.toString() );
        }
    }
}

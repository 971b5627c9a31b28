/*
 * Holds query results for a Swing table as a vector of Object[] rows, with vectors of display
 * column names and column classes and an array of internal column names used to find cells by
 * name. Loading goes through a HitsLoader strategy: the default PagingHitsLoader counts the hits
 * and fetches only the current page, while OriginalHitsLoader walks a server cursor page by page.
 * loadHits() hands the model to the loader, which clears the rows, runs on a new thread or on the
 * caller's, appends rows with table events, and ends by firing a JdvQueryEvent to query listeners.
 * The paging methods change currentPage and then call loadHits() again. Each loader's volatile
 * loaderThread marks a load in progress, and stop() clears it so the running load reports
 * interruption.
 */
package pelrerio.jdvt.query.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.gui.JdvMessage;
import pelrerio.jdvt.query.JdvQueryResult;
import pelrerio.jdvt.util.JdvStringConv;
import pelrerio.jdvt.util.client.WindowActivationTracer;
import pelrerio.krt.kodtar.client.KrtMessageManager;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Category;

/**
 * A szerverről érkező adatsorokat kezelő TableModel.
 * Itt történik a találatok betöltése és a listener kezelés.
 * <p/>
 * Lekérdezés: loadHits() --> HitsLoader --> queryClient...
 * -> fireQueryEvent
 * <p/>
 * Lapozás: firstPage(), prevPage(), nexPage(), lastPage() -> loadHits()
 */
public class JdvQueryTableModel extends AbstractTableModel
{
    /**
     * Logger for this class
     *
     */
    private static final Category log = Category.getInstance(JdvQueryTableModel.class);

    /**
     * Each element is one row as an Object[] with one cell per column; getValueAt, setValueAt and
     * getRow all cast elements to Object[].
     */
    private Vector rows = new Vector();

    private Vector columnNames;

    /**
     * Names cells for columnIndexOf and for JdvQueryRow; must be set before lookups by name or
     * getEmptyRow, which sizes its array from it.
     */
    private String internalColumnNames[];

    //
    // a lekérdezés sql-je
    private String sql;

    //
    // lekérdezést futtató kliens
    private JdvQueryClient queryClient;

    //
    // max. ennyi találat kerül egyszerre a szerverről
    private int pageSize;

    //
    // max. ennyi találat kerül a szerverről
    private int maxRows;

    //
    // találatok betöltése
    public HitsLoader hitsLoader;

    /**
     * Read by index in getColumnClass, so it must hold an entry for every column the table asks
     * about.
     */
    private Vector columnClasses;

    /**
     * Reported by getColumnCount independently of how many names or classes the vectors hold.
     */
    private int columnCount = 0;

    //
    // atjelzo a talalatokat betolto szalnak. ha true, akkor egy uj szalban fog lefutni
    private boolean createThread = true;

    //
    // az aktualisan kilistazott oldal
    private int currentPage = 1;

    //
    // a talalatok szama
    private int hitNumber;

    // lekérdezés maximálása
    private static int HIT_LIMIT = 500;

    /**
     * Shown to the last activated window by each paging method before it reloads.
     */
    private static final String LETOLTES_FOLYAMATBAN = "Az adatok letöltése folyamatban van!";

    private boolean isLapozas = false;

    /**
     * Passed to both the count query and the page query of PagingHitsLoader.
     */
    private int queryTimeOut = 0;

    /**
     * One-shot flag: fireQueryEvent copies it into the next event and then resets it to false.
     */
    private boolean sort = false;

    // Legutóbbi egyedi sql tárolása
    private String rendezSql;

    //
    // alapértelmezésként lapozó betöltő
    //
    public JdvQueryTableModel()
    {
        // Paging is the default, so isPaging() is true until setOriginalHitLoader() is called.
        hitsLoader = new PagingHitsLoader();
        columnClasses = new Vector();
        columnNames = new Vector();
    }

    public void setOriginalHitLoader()
    {
        // Replaces the strategy with the cursor-based loader; a load already running in the old
        // loader keeps going on its own.
        hitsLoader = new OriginalHitsLoader();
    }

    public JdvQueryTableModel(JdvQueryClient queryClient)
    {
        // Runs the default constructor first so the loader and column vectors exist before the
        // client is stored.
        this();
        this.queryClient = queryClient;
    }

    //  lapozás
    public void firstPage()
    {
        // Already on page 1 means no reload; otherwise the page is set before loadHits(), because
        // the loader reads getCurrentPage() when it fetches.
        if (getCurrentPage() == 1)
            return;
        setCurrentPage(1);
        JdvMessage.showMessage(
            WindowActivationTracer.getInstance().getLastActivatedWindow(),LETOLTES_FOLYAMATBAN);
        isLapozas = true;
        loadHits();
    }

    //  lapozás
    public void lastPage()
    {
        // The last page is ((hits - 1) / pageSize) + 1 with integer division; 1250 hits and
        // pageSize 500 give 1249 / 500 + 1 = 3, and 0 hits give 0 + 1 = 1. pageSize must not be
        // zero or the division throws.
        if (getCurrentPage() == ((getHitNumber() - 1) / getPageSize()) + 1)
            return;
        setCurrentPage(((getHitNumber() - 1) / getPageSize()) + 1);
        JdvMessage.showMessage(
            WindowActivationTracer.getInstance().getLastActivatedWindow(),LETOLTES_FOLYAMATBAN);
        isLapozas = true;
        loadHits();
    }

    //  lapozás
    public void nexPage()
    {
        // Stops when the current page already reaches the hit count: page 3 with pageSize 500
        // covers 1500 >= 1250 hits, so nothing happens, while page 2 covers 1000 < 1250 and moves
        // on to page 3.
        if (getCurrentPage() * getPageSize() >= getHitNumber())
            return;
        setCurrentPage(getCurrentPage() + 1);
        JdvMessage.showMessage(
            WindowActivationTracer.getInstance().getLastActivatedWindow(),LETOLTES_FOLYAMATBAN);
        isLapozas = true;
        loadHits();
    }

    //  lapozás
    public void prevPage()
    {
        // Page 1 is the lower bound, so prevPage never sets a page below 1.
        if (getCurrentPage() == 1)
            return;
        setCurrentPage(getCurrentPage() - 1);
        JdvMessage.showMessage(
            WindowActivationTracer.getInstance().getLastActivatedWindow(),LETOLTES_FOLYAMATBAN);
        isLapozas = true;
        loadHits();
    }

    public Object getValueAt(int rowIndex, int colIndex)
    {
        return ((Object[]) rows.get(rowIndex))[colIndex];
    }

    /**
     * A belső oszlopnév indexe az internalColumnNames-ben, vagy -1, ha nincs ilyen.
     */
    public int columnIndexOf(String internalColumnName)
    {
        // Linear search that returns the first matching position; internalColumnName must not be
        // null, because equals is called on it.
        int index = -1;
        for (int i = 0; i < internalColumnNames.length; i++)
        {
            if (internalColumnName.equals(internalColumnNames[i]))
            {
                index = i;
                break;
            }
        }
        return index;
    }

    public Object getValueAt(int rowIndex, String internalColumnName)
    {
        // An unknown name yields index -1, and the array access then throws rather than returning
        // null.
        return getValueAt(rowIndex, columnIndexOf(internalColumnName));
    }

    public int getRowCount()
    {
        return rows.size();
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public void setColumnCount(int columnCount)
    {
        this.columnCount = columnCount;
        // ensureCapacity only reserves space and adds no elements, so the class and name vectors
        // stay empty until setAllColumnClasses, setAllColumnNames or the add methods fill them.
        columnClasses.ensureCapacity(columnCount);
        columnNames.ensureCapacity(columnCount);
    }

    public Vector getRows()
    {
        return rows;
    }

    public void setRows(Vector rows)
    {
        // Replaces the row vector with the given one itself and tells listeners that all data
        // changed; the lock is taken on the passed vector.
        synchronized (rows)
        {
            this.rows = rows;
            fireTableDataChanged();
        }
    }

    public void clear()
    {
        synchronized (rows)
        {
            // Fires the change event only when there were rows, so clearing an empty model
            // notifies no one; the loaders call this before every load.
            if (rows.size() > 0)
            {
                rows.clear();
                fireTableDataChanged();
            }
        }
    }

    public Vector getColumnNames()
    {
        return columnNames;
    }

    public void setAllColumnClasses(Class columnClass)
    {
        // Overwrites existing entries, then pads up to columnCount; a vector already longer than
        // columnCount is not shortened. Unlike setAllColumnNames, no header event is fired.
        for (int i = 0; i < columnClasses.size(); i++)
        {
            columnClasses.set(i, columnClass);
        }
        while (columnClasses.size() < columnCount)
        {
            columnClasses.add(columnClass);
        }
    }

    protected void fireTableHeaderChanged()
    {
        // A HEADER_ROW event tells a listening JTable that the columns changed, not just cell
        // data.
        TableModelEvent e = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
        fireTableChanged(e);
    }

    public void setAllColumnNames(String columnName)
    {
        for (int i = 0; i < columnNames.size(); i++)
        {
            columnNames.set(i, columnName);
        }
        // With columnCount 3 and one existing name, the loop above overwrites that name and this
        // loop appends two more, giving three equal names.
        while (columnNames.size() < columnCount)
        {
            columnNames.add(columnName);
        }
        fireTableHeaderChanged();
    }

    public void setColumnNames(Vector columnNames)
    {
        this.columnNames = columnNames;
        fireTableHeaderChanged();
    }

    public String getColumnName(int index)
    {
        return (String) columnNames.get(index);
    }

    public void setColumnName(int index, String columnName)
    {
        columnNames.set(index, columnName);
        fireTableHeaderChanged();
    }

    public void addColumnName(String columnName)
    {
        columnNames.add(columnName);
        fireTableHeaderChanged();
    }

    public String[] getInternalColumnNames()
    {
        return internalColumnNames;
    }

    public void setInternalColumnNames(String[] internalColumnNames)
    {
        this.internalColumnNames = internalColumnNames;
    }

    public JdvQueryRow getRow(int index)
    {
        // The row carries the internal column names, so callers can read cells by name instead of
        // by index.
        JdvQueryRow row = new JdvQueryRow();
        row.setCellNames(getInternalColumnNames());
        row.setCells((Object[]) rows.get(index));
        return row;
    }

    public JdvQueryRow getEmptyRow()
    {
        JdvQueryRow row = new JdvQueryRow();
        row.setCellNames(getInternalColumnNames());
        // Every cell starts as null, and the array length follows internalColumnNames, not
        // columnCount.
        row.setCells(new Object[internalColumnNames.length]);
        return row;
    }

    public void setRow(int index, JdvQueryRow row)
    {
        synchronized (rows)
        {
            // Stores the row's cell array in place of the old one and repaints only that row.
            rows.set(index, row.getCells());
            fireTableRowsUpdated(index, index);
        }
    }

    public void addRow(int index, JdvQueryRow row)
    {
        synchronized (rows)
        {
            // Inserting shifts later rows down by one; the event covers only the new index.
            rows.add(index, row.getCells());
            fireTableRowsInserted(index, index);
        }
    }

    public void addRow(JdvQueryRow row)
    {
        synchronized (rows)
        {
            rows.add(row.getCells());
            // The appended row is always last, so its index is size - 1 read under the same lock.
            int index = rows.size() - 1;
            fireTableRowsInserted(index, index);
        }
    }

    public String getSql()
    {
        return sql;
    }

    public void setSql(String sql)
    {
        this.sql = sql;
        // Dropping the stored sorted SQL makes the next paging load use this new base query,
        // because PagingHitsLoader prefers rendezSql when it is set.
        rendezSql = null;
    }

    // a lekérdezés végére fűzendő rendezés; alapesetben nincs, a leszármazottak adják meg
    public String getOrderByClause()
    {
        return "";
    }

    public JdvQueryClient getQueryClient()
    {
        return queryClient;
    }

    public void setQueryClient(JdvQueryClient queryClient)
    {
        this.queryClient = queryClient;
    }

    public void loadHits()
    {
        // setTableModel is ignored while the loader is busy, and start then logs and returns, so a
        // second call during a load does nothing.
        hitsLoader.setTableModel(this);
        hitsLoader.start(createThread);
    }

    public void stopLoadingHits()
    {
        // Only clears the loader's thread marker; the load itself finishes its current server call
        // and then reports interruption.
        hitsLoader.stop();
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getMaxRows()
    {
        return maxRows;
    }

    public void setMaxRows(int maxRows)
    {
        this.maxRows = maxRows;
    }

    public void addQueryListener(JdvQueryListener l)
    {
        listenerList.add(JdvQueryListener.class, l);
    }

    public void removeQueryListener(JdvQueryListener l)
    {
        listenerList.remove(JdvQueryListener.class, l);
    }

    protected void fireQueryEvent(JdvQueryEvent e)
    {
        // Listener list entries come in pairs of class and listener, so the loop steps by two and
        // checks the class slot.
        Object[] listeners = listenerList.getListenerList();
        // The sort flag belongs to this event only and is reset before the listeners run.
        e.setSort(isSort());
        setSort(false);
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == JdvQueryListener.class)
            {
                ((JdvQueryListener) listeners[i + 1]).hitsLoaded(e);
            }
        }
    }

    public Vector getColumnClasses()
    {
        return columnClasses;
    }

    public void setColumnClasses(Vector columnClasses)
    {
        this.columnClasses = columnClasses;
    }

    public Class getColumnClass(int index)
    {
        return (Class) columnClasses.get(index);
    }

    public void setColumnClass(int index, Class columnClass)
    {
        columnClasses.set(index, columnClass);
    }

    public void addColumnClass(Class columnClass)
    {
        columnClasses.add(columnClass);
    }

    public void removeRow(int index)
    {
        // Deletes the row and shifts later rows up; listeners get a delete event for that one
        // index.
        rows.remove(index);
        fireTableRowsDeleted(index, index);
    }

    public void setValueAt(Object obj, int rowIndex, int colIndex)
    {
        ((Object[]) rows.get(rowIndex))[colIndex] = obj;
        fireTableCellUpdated(rowIndex, colIndex);
    }

    public void setValueAt(Object obj, int rowIndex, String internalColumnName)
    {
        int colIndex = columnIndexOf(internalColumnName);
        setValueAt(obj, rowIndex, colIndex);
    }

    public void setCreateThread(boolean createThread)
    {
        this.createThread = createThread;
    }

    public int getCurrentPage()
    {
        return currentPage;
    }

    public void setCurrentPage(int currentPage)
    {
        this.currentPage = currentPage;
    }

    public int getHitNumber()
    {
        return hitNumber;
    }

    public void setHitNumber(int hitNumber)
    {
        this.hitNumber = hitNumber;
    }

    public boolean isPaging()
    {
        return hitsLoader instanceof PagingHitsLoader;
    }

    public void addAllRows(List allRows)
    {
        // Appends without firing any table event; both loaders fire fireTableRowsInserted
        // themselves afterwards.
        getRows().addAll(allRows);
    }

    /**
     * @return Returns the sort.
     */
    public boolean isSort()
    {
        return sort;
    }

    /**
     * @param sort The sort to set.
     */
    public void setSort(boolean sort)
    {
        this.sort = sort;
    }

    /**
     * @return Returns the rendezSql.
     */
    public String getRendezSql()
    {
        return rendezSql;
    }

    /**
     * @param rendezSql The rendezSql to set.
     */
    public void setRendezSql(String rendezSql)
    {
        this.rendezSql = rendezSql;
    }

    //
    // töltögetés
    //
    public interface HitsLoader extends Runnable
    {
        void setTableModel(JdvQueryTableModel tableModel);

        void start(boolean inSeparateThread);

        void stop();
    }

    //
    // HitsLoader
    //
    public class PagingHitsLoader implements HitsLoader
    {
        private volatile Thread loaderThread;

        private JdvQueryTableModel tableModel;

        public void start(boolean inSeparateThread)
        {
            // A non-null loaderThread means a load is running, so a second start is refused
            // instead of clearing rows under it.
            if (loaderThread != null)
            {
                log.error("Already loading");
                return;
            }
            // Rows are cleared on the calling thread before any background work, so the table
            // empties at once.
            tableModel.clear();
            log.debug("tableModel cleared.");
            if (inSeparateThread)
            {
                loaderThread = new Thread(this);
                loaderThread.start();
            }
            else
            {
                // In synchronous mode the caller's thread is recorded as owner, so the owner
                // checks in run() and finally still hold.
                loaderThread = Thread.currentThread();
                run();
            }
        }

        /** Inherited from Runnable */
        public void run()
        {
            try
            {
                boolean tulsokTiltva = false;
                // A stored rendezSql takes precedence over the plain sql for both the count and
                // the page query.
                String sqlString = getRendezSql();

                if (sqlString == null)
                {
                    sqlString = getSql();
                }

                // a találatok száma a lekérdezésre épülő count(*)-tal
                setHitNumber(getQueryClient().getHitCount("select count(*) from (" + sqlString + ")", getQueryTimeOut()));

                //
                // lapozás jelző visszaállítása
                isLapozas = false;

                Thread thisThread = Thread.currentThread();
                int oldalMeret = getPageSize();

                // Only the page given by getCurrentPage() is fetched, with the page size read once
                // here.
                JdvQueryResult queryResult = tableModel.getQueryClient().getPagingPage(sqlString,
                        oldalMeret, getCurrentPage(), getQueryTimeOut());

                if (queryResult.getPageSize() > 0)
                {
                    // Rows start empty after clear(), so the inserted range runs from 0 to the
                    // last index.
                    tableModel.addAllRows(queryResult.getRows());
                    tableModel.fireTableRowsInserted(0, tableModel.getRows().size() - 1);
                }

                // stop() sets loaderThread to null, so a mismatch here means the load was stopped;
                // rows already added stay in the model even then.
                if (loaderThread != thisThread)
                {
                    tableModel.fireQueryEvent(
                        new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_INTERRUPTED));
                }
                else
                {
                    tableModel.fireQueryEvent(
                        new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADED_SUCCESSFULLY));
                }
                // Removes the paging message after both the success and the interrupted event; on
                // an exception this line is skipped.
                JdvMessage.clearMessage();
            }
            catch (Exception e)
            {
                log.error("run()", e);
                if (e instanceof JdvBfException)
                {
                    JdvBfException bfex = (JdvBfException) e;
                    if ((bfex.getOriginalException() != null) &&
                            (bfex.getOriginalException() instanceof SQLException))
                    {
                        SQLException sqlex = (SQLException) bfex.getOriginalException();
                        // Only an SQLException carried inside a JdvBfException is examined: error
                        // code 1013 is reported as QUERYTIMEOUT, and every other failure becomes
                        // HITS_LOADING_ERROR.
                        if (sqlex.getErrorCode() == 1013) {
                            tableModel.fireQueryEvent(new JdvQueryEvent(tableModel, JdvQueryEvent.QUERYTIMEOUT));
                        } else {
                            tableModel.fireQueryEvent(new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_ERROR));
                        }
                    } else {
                        tableModel.fireQueryEvent(new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_ERROR));
                    }
                }
                else
                {
                    tableModel.fireQueryEvent(new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_ERROR));
                }
            }finally{
                // Clearing both fields lets the next start() run and lets setTableModel() accept a
                // model again. Only the thread that still owns the load clears them, so a load
                // started after stop() keeps its state. setTableModel() must come before every
                // start(), as loadHits() does.
                if (loaderThread == Thread.currentThread())
                {
                    loaderThread = null;
                    tableModel = null;
                }
            }
        }

        /** Calling this method causes the running load to be reported as interrupted */
        public void stop()
        {
            // Does not interrupt the thread; run() sees the null marker when it compares owners
            // after the page has arrived.
            loaderThread = null;
        }

        public JdvQueryTableModel getTableModel()
        {
            return tableModel;
        }

        public void setTableModel(JdvQueryTableModel tableModel)
        {
            // While a load runs, the model stays fixed so the running thread keeps a consistent
            // target.
            if (loaderThread == null)
            {
                this.tableModel = tableModel;
            }
        }
    }

    //
    // HitsLoader
    //
    public class OriginalHitsLoader implements HitsLoader
    {
        private volatile Thread loaderThread;

        private JdvQueryTableModel tableModel;

        public void start(boolean inSeparateThread)
        {
            if (loaderThread != null)
            {
                log.error("Already loading");
                return;
            }
            tableModel.clear();
            log.debug("tableModel cleared.");
            if (inSeparateThread)
            {
                // The new thread runs this loader's run(), and loaderThread is set before start so
                // the thread's owner checks match.
                loaderThread = new Thread(this);
                loaderThread.start();
            }
            else
            {
                loaderThread = Thread.currentThread();
                run();
            }
        }

        /** Inherited from Runnable */
        public void run()
        {
            String cursorId = null;
            String msg;
            try
            {
                Thread thisThread = Thread.currentThread();
                // isLastPage() tells the server whether this page can reach maxRows; the cursor id
                // in the result is needed for later pages and for closing.
                JdvQueryResult queryResult = tableModel.queryClient.getFirstPage(tableModel.sql,
                        tableModel.pageSize, isLastPage());

                log.debug("firstPage arrived");

                cursorId = queryResult.getCursorId();
                boolean moreHits = false;
                while (true)
                {
                    if (queryResult.getPageSize() > 0)
                    {
                        // a beérkezett lap sorainak hozzáadása
                        int firstRow = rows.size();
                        tableModel.addAllRows(queryResult.getRows());
                        int lastRow = rows.size() - 1;
                        tableModel.fireTableRowsInserted(firstRow, lastRow);
                        // More hits are expected only if the page came back full and the server
                        // reports more; a short page ends the loop even if the server says
                        // otherwise.
                        moreHits = (queryResult.getPageSize() >= tableModel.pageSize) && (queryResult.isMoreHits());
                        // The loop also ends once maxRows rows are held or stop() has cleared
                        // loaderThread, so a stop takes effect between pages.
                        if (!moreHits || (tableModel.rows.size() >= tableModel.maxRows) || (loaderThread != thisThread))
                        {
                            break;
                        }
                        // The cursor id is taken from each new result, because the finally block
                        // closes whichever id was seen last.
                        queryResult = tableModel.queryClient.getNextPage(cursorId, tableModel.pageSize, isLastPage());
                        cursorId = queryResult.getCursorId();
                        log.debug("nextPage arrived");
                    }
                    else
                    {
                        // An empty page ends the load with moreHits keeping its value from the
                        // previous page.
                        break;
                    }
                }
                if (loaderThread != thisThread)
                {
                    tableModel.fireQueryEvent(
                        new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_INTERRUPTED));
                }
                else
                {
                    // With maxRows 500 and pageSize 100, five full pages with more hits reported
                    // give 500 rows and moreHits true, so the user is told the limit was passed
                    // and MAXHITS_EXCEEDED is fired instead of success.
                    if ((tableModel.rows.size() > tableModel.maxRows) || moreHits)
                    {
                        msg = JdvStringConv.replaceAll(
                                KrtMessageManager.
                                getMessage("1091",
                                    "A találatok száma több mint ${maxRows}!"),
                                "${maxRows}",
                                "" + tableModel.maxRows);
                        JdvMessage.errorMsg(
                            WindowActivationTracer.getInstance().getLastActivatedWindow(),
                            msg);
                        tableModel.fireQueryEvent(
                            new JdvQueryEvent(tableModel, JdvQueryEvent.MAXHITS_EXCEEDED));
                    }
                    else
                    {
                        tableModel.fireQueryEvent(
                            new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADED_SUCCESSFULLY));
                    }
                }
            }
            catch (Exception e)
            {
                log.error("run()", e);
                tableModel.fireQueryEvent(
                    new JdvQueryEvent(tableModel, JdvQueryEvent.HITS_LOADING_ERROR));
            }
            finally
            {
                // Only the owning thread resets the loader, so a load started after stop() keeps
                // its own state.
                if (loaderThread == Thread.currentThread())
                {
                    loaderThread = null;
                    tableModel = null;
                }
                // Any cursor opened on the server is closed here whether the load succeeded,
                // failed or was stopped; a failure to close is only logged.
                if (cursorId != null)
                {
                    try
                    {
                        // This uses the outer model's queryClient, because tableModel may already
                        // have been nulled above.
                        queryClient.close(cursorId);
                    }
                    catch (JdvBfException e)
                    {
                        log.error("Unable to close cursor: " + cursorId, e);
                    }
                }
            }
        }

        /** Calling this method causes the Thread to exit its loop */
        public void stop()
        {
            // The loop checks loaderThread after each page, so the loader stops before asking for
            // the next page.
            loaderThread = null;
        }

        public JdvQueryTableModel getTableModel()
        {
            return tableModel;
        }

        public void setTableModel(JdvQueryTableModel tableModel)
        {
            if (loaderThread == null)
            {
                this.tableModel = tableModel;
            }
        }

        public boolean isLastPage()
        {
            // True when one more page would reach maxRows: 400 rows, pageSize 100 and maxRows 500
            // give 500 >= 500.
            return ((tableModel.rows.size() + tableModel.pageSize) >= tableModel.maxRows);
        }
    }

    public int getQueryTimeOut()
    {
        return queryTimeOut;
    }

    public void setQueryTimeOut(int queryTimeOut)
    {
        // Taken in seconds or milliseconds only as the query client reads it; zero is the initial
        // value.
        this.queryTimeOut = queryTimeOut;
    }
}

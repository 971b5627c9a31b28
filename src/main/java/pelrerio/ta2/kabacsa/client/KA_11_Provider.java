package pelrerio.ta2.kabacsa.client;

import pelrerio.jdvt.query.client.JdvQueryRow;

/**
 * Implemented by views that can fill their detail fields from a selected query row.
 */
public interface KA_11_Provider {
    
    /**
     * Az adatszolgáltatás betöltése a részletek tableRowból
     */
    void detailsLoadFromAdatszolgaltatas(JdvQueryRow row);
}

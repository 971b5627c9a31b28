/*
 * Holds one before-and-after snapshot as ten plain String fields, each regi* field paired with the
 * uj* field of the same suffix. OnyKapcsolatBfClient.getNegyTValtozasok casts the business
 * facade's return value to this type. ONY_02 shows the regi* values under its "Változás előtti
 * adatok" header and the uj* values under "Változás utáni adatok".
 */
package pelrerio.ta2.ony;

import java.io.Serializable;

public class NegyTValtozasRec implements Serializable {
    
        /**
         * The five regi* fields each have an uj* counterpart, and ONY_02 compares every pair with
         * equals to decide which after-value to paint red.
         */
        private String regiViseltNev;

        private String regiSzulNev;

        private String regiAnyjaNev;

        private String regiSzulHely;

        /**
         * Held as text like every other field, so this class does no date parsing or format
         * checking.
         */
        private String regiSzulIdo;

        private String ujViseltNev;

        private String ujSzulNev;

        private String ujAnyjaNev;

        private String ujSzulHely;

        private String ujSzulIdo;

    
    /**
     * The accessors store and return values exactly as given, with no checks, so null is accepted;
     * ONY_02 calls equals on the regi* values, so a null there ends its highlighting step.
     */
    public String getRegiAnyjaNev() {
            return regiAnyjaNev;
        }

        public void setRegiAnyjaNev(String regiAnyjaNev) {
            this.regiAnyjaNev = regiAnyjaNev;
        }

        public String getRegiSzulHely() {
            return regiSzulHely;
        }

        public void setRegiSzulHely(String regiSzulHely) {
            this.regiSzulHely = regiSzulHely;
        }

        public String getRegiSzulIdo() {
            return regiSzulIdo;
        }

        public void setRegiSzulIdo(String regiSzulIdo) {
            this.regiSzulIdo = regiSzulIdo;
        }

        public String getRegiSzulNev() {
            return regiSzulNev;
        }

        public void setRegiSzulNev(String regiSzulNev) {
            this.regiSzulNev = regiSzulNev;
        }

        public String getRegiViseltNev() {
            return regiViseltNev;
        }

        public void setRegiViseltNev(String regiViseltNev) {
            this.regiViseltNev = regiViseltNev;
        }

        public String getUjAnyjaNev() {
            return ujAnyjaNev;
        }

        public void setUjAnyjaNev(String ujAnyjaNev) {
            this.ujAnyjaNev = ujAnyjaNev;
        }

        public String getUjSzulHely() {
            return ujSzulHely;
        }

        public void setUjSzulHely(String ujSzulHely) {
            this.ujSzulHely = ujSzulHely;
        }

        public String getUjSzulIdo() {
            return ujSzulIdo;
        }

        public void setUjSzulIdo(String ujSzulIdo) {
            this.ujSzulIdo = ujSzulIdo;
        }

        public String getUjSzulNev() {
            return ujSzulNev;
        }

        public void setUjSzulNev(String ujSzulNev) {
            this.ujSzulNev = ujSzulNev;
        }

        public String getUjViseltNev() {
            return ujViseltNev;
        }

        public void setUjViseltNev(String ujViseltNev) {
            this.ujViseltNev = ujViseltNev;
        }

    
}

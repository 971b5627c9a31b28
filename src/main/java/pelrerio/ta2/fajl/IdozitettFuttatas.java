/*
 * A remote interface for scheduled runs. The run, query and delete calls each take a string and
 * return a string, and a boolean call reports whether the schedule is empty.
 */
package pelrerio.ta2.fajl;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;

public interface IdozitettFuttatas extends JdvBf {

    public String runIdozitettFuttatas(String param) throws JdvBfException;

    public String runIdozitesLekerdezes(String param) throws JdvBfException;


    public String runIdozitesTorles(String param) throws JdvBfException;


    public boolean idozitesUrese() throws JdvBfException;
}

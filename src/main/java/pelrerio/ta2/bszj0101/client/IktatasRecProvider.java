/*
 * Lets a component hand out its current IktatasAdatokRec on request.
 */
package pelrerio.ta2.bszj0101.client;

import pelrerio.ta2.bszj0101.IktatasAdatokRec;

public interface IktatasRecProvider {

    public IktatasAdatokRec getIktatasRec();

}

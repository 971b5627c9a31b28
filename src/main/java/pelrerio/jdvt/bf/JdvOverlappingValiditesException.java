/*
 * JdvBfException subtype whose constructors both fix the message code at 20202, optionally
 * wrapping an exception.
 */
package pelrerio.jdvt.bf;

public class JdvOverlappingValiditesException extends JdvBfException {
    
    public JdvOverlappingValiditesException() {
        super(20202);
    }
    
    public JdvOverlappingValiditesException(Exception originalException) {
        super(20202, originalException);
    }
    
}

/*
 * Empty marker interface with no members; JdvAuthorization extends it.
 */
package pelrerio.jdvt.bf;

public interface JdvBf {

}

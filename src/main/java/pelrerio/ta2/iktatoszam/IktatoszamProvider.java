/*
 * Supplies an Iktatoszam instance to callers through one accessor.
 */
package pelrerio.ta2.iktatoszam;

public interface IktatoszamProvider
{
	public Iktatoszam getIktatoszam();
}

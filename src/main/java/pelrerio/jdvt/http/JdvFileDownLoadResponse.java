package pelrerio.jdvt.http;

import java.io.Serializable;

/**
 * A szerver válaszának fejléce egy fájl letöltésére (JdvFileDownLoadRequest). A
 * szerver ezt az objektumot írja a válasz elejére, utána a fájl tartalmát; hiba
 * esetén a kivételt hordozza, és tartalom nem következik.
 */
public class JdvFileDownLoadResponse implements Serializable
{
	/**
	 * Check this before reading further from the stream; after an exception no content bytes
	 * follow.
	 */
	private Exception exception;

	public Exception getException()
	{
		return exception;
	}

	public void setException(Exception exception)
	{
		this.exception = exception;
	}
}

package pelrerio.jdvt.http;

import java.io.Serializable;

/**
 * A szerver válasza egy fájl feltöltésére (JdvFileUploadRequest). Hiba esetén a
 * kivételt hordozza, sikeres feltöltéskor a kivétel null.
 */
public class JdvFileUploadResponse implements Serializable
{
	/**
	 * Written by serialization, so every field of the exception, including its causes, must be
	 * serializable or writing the response fails.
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

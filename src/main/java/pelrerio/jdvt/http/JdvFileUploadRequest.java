/*
 * Serializable request naming a server path to upload to; its MIME_TYPE is sent as the
 * content-type header of the upload POST.
 */
package pelrerio.jdvt.http;

import java.io.Serializable;

public class JdvFileUploadRequest implements Serializable
{
	public static final String MIME_TYPE = "fileUpload/" + JdvFileUploadRequest.class.getName();

	private String remoteFilePath;

	public String getRemoteFilePath()
	{
		return remoteFilePath;
	}

	public void setRemoteFilePath(String remoteFilePath)
	{
		this.remoteFilePath = remoteFilePath;
	}
}

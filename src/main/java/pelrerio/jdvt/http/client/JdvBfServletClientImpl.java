/*
 * HTTP client for a servlet that exchanges Java-serialized objects through POST requests.
 * initialize must run first, because every request opens a connection to the configured servlet
 * URL. Each request carries headers from an optional properties file, the session cookie and the
 * authorization string. A 200 reply refreshes the cookie from its Set-Cookie header. Sending is
 * tried up to three times. Replies are read with receiveResponse, or with receiveFile for
 * downloads, where a serialized status object precedes the raw file bytes.
 */
package pelrerio.jdvt.http.client;

import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.http.JdvFileDownLoadRequest;
import pelrerio.jdvt.http.JdvFileDownLoadResponse;
import pelrerio.jdvt.http.JdvFileUploadRequest;
import pelrerio.jdvt.http.JdvFileUploadResponse;
import pelrerio.jdvt.util.JdvProperties;
import pelrerio.jdvt.util.JdvStringConv;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.Category;

public class JdvBfServletClientImpl implements JdvBfServletClient
{
	private final static Category log = Category.getInstance(JdvBfServletClientImpl.class);

	/**
	 * Read from each 200 reply to refresh the stored session cookie.
	 */
	private static final String HEADER_SETCOOKIE = "Set-Cookie";

	private static final String HEADER_COOKIE = "Cookie";

	private static final String HEADER_AUTHORIZATION = "Authorization";

	private static final String HEADER_OPCODE = "Opcode";


	/**
	 * Sent verbatim as the Authorization header when not null.
	 */
	private String encodedAuthorizationInfo;

	private URL servletURL;

	/**
	 * Holds the Set-Cookie value with its last ';' section removed. Null means no session, and
	 * logoff then does nothing.
	 */
	private String cookie;

	public JdvBfServletClientImpl()
	{
	}

	/**
	 * Never throws for transport or decoding failures. Any exception is stored in a JdvBfResponse
	 * and returned to the caller.
	 */
	public JdvBfResponse getResponse(JdvBfRequest request) throws JdvBfException
	{
		JdvBfResponse response = null;

		try
		{
			HttpURLConnection connection = null;
			// Serialized once and reused for every send attempt.
			byte[] requestByteArray = getByteArray(request);

			int count = 1;

			int maxChallanges = 3;
			// Stops at the first connection obtained. Failures on attempts 1 and 2 are swallowed,
			// and a failure on attempt 3 is rethrown.
			while (count <= maxChallanges && connection == null)
			{
				try
				{
					connection = sendRequest(JdvBfRequest.getMimeType(), requestByteArray);
				}
				catch (IOException ioe)
				{
					if (count == maxChallanges)
					{
						throw ioe;
					}
				}

				count++;
			}

			// A reply object that is not a JdvBfResponse fails this cast and ends up in the catch
			// block below like any other error.
			response = (JdvBfResponse) receiveResponse(connection);

		}
		catch (Exception e)
		{
			// Only exceptions other than JdvBfException are logged, but every exception is
			// attached to the returned response.
			if (!(e instanceof JdvBfException))
			{
				log.error("Unexpected exception", e);
			}

			if (response == null)
			{
				response = new JdvBfResponse();
			}
			response.setException("JdvBfServletImpl.getResponse()", e);
		}

		return response;
	}


	/**
	 * Ends the server session. On status 200 the local cookie is cleared; any other status or I/O
	 * error is logged and rethrown as RuntimeException.
	 */
	public void logoff()
	{
		try
		{

			if (getCookie() == null)
			{
				return;
			}

			HttpURLConnection connection = (HttpURLConnection) getServletURL().openConnection();
			setPropertiesOf(connection);


			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("MessageForJdvBfServlet", "logoff");
			PrintWriter writer = null;
			try
			{
				writer = new PrintWriter(connection.getOutputStream());
				writer.print("MessageForJdvBfServlet=logoff");

				writer.flush();

				writer.close();
			}
			finally
			{
				if (writer != null)
				{
					writer.close();
				}
			}

			// Reading the status code completes the request and waits for the reply.
			int responseStatus = connection.getResponseCode();
			switch (responseStatus)
			{
				case HttpURLConnection.HTTP_OK:
					setCookie(null);
					break;
				default:
					throw new IOException("HTTP_RESPONSE: " +
						connection.getResponseMessage() + " (" +
						String.valueOf(responseStatus) + ")");
			}

		}
		catch (IOException ex)
		{
			log.error("logoff error", ex);
			throw new RuntimeException(ex.toString());
		}
	}

	/**
	 * Headers are applied in order: the properties file first, then Cookie, then Authorization.
	 * Because setRequestProperty replaces an earlier value with the same name, the client's own
	 * cookie and authorization win over the file.
	 */
	private void setPropertiesOf(HttpURLConnection connection)
	{
		if (requestProperties != null)
		{
			Enumeration names = requestProperties.propertyNames();
			while (names.hasMoreElements())
			{
				String name = (String) names.nextElement();
				String value = requestProperties.getProperty(name);

				connection.setRequestProperty(name, value);
			}
		}

		if (getCookie() != null)
		{
			connection.setRequestProperty(HEADER_COOKIE, getCookie());
		}

		if (getEncodedAuthorizationInfo() != null)
		{
			connection.setRequestProperty(HEADER_AUTHORIZATION, getEncodedAuthorizationInfo());
		}
	}

	/**
	 * Writes the whole body and flushes but does not read the reply. The caller must pass the
	 * connection to receiveResponse or receiveFile.
	 */
	private HttpURLConnection sendRequest(String mimeType, byte[] request)
		throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) getServletURL().openConnection();
		setPropertiesOf(connection);
		connection.setRequestProperty("content-type", mimeType);
		connection.setRequestProperty("content-length", "" + request.length);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.connect();
		OutputStream ops = connection.getOutputStream();
		ops.write(request);
		ops.flush();

		return connection;
	}

	/**
	 * Writes only the serialized request, yet content-length counts the request bytes plus
	 * file.length(). The caller must then write exactly that many file bytes to the returned
	 * stream before reading the reply.
	 */
	private FileUploadConnection sendFile(JdvFileUploadRequest request, File file)
		throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) getServletURL().openConnection();

		byte[] requestByteArray = getByteArray(request);

		setPropertiesOf(connection);

		connection.setRequestProperty("content-type", JdvFileUploadRequest.MIME_TYPE);
		connection.setRequestProperty("content-length", "" + (requestByteArray.length + file.length()));

		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.connect();

		OutputStream ops = connection.getOutputStream();
		ops.write(requestByteArray);

		FileUploadConnection fileUploadConnection = new FileUploadConnection();

		fileUploadConnection.setConnection(connection);
		fileUploadConnection.setOutputStream(ops);

		return fileUploadConnection;
	}

	/**
	 * A 200 reply body holds a serialized JdvFileDownLoadResponse followed by the file content on
	 * the same stream. A remote IOException is rethrown as is; any other remote exception is
	 * wrapped in a RuntimeException.
	 */
	private void receiveFile(HttpURLConnection connection, File file, boolean isTxt)
		throws IOException
	{
		int responseStatus = connection.getResponseCode();
		switch (responseStatus)
		{
			case HttpURLConnection.HTTP_OK:
				String newCookie = connection.getHeaderField(HEADER_SETCOOKIE);
				if (newCookie != null)
				{
					setCookie(newCookie);
				}

				InputStream ips = connection.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(ips);
				JdvFileDownLoadResponse response = null;
				try
				{
					response = (JdvFileDownLoadResponse) ois.readObject();
				}
				catch (ClassNotFoundException e)
				{
					throw new RuntimeException(e.toString());
				}

				Exception rex = response.getException();

				if (rex != null)
				{
					if (rex instanceof IOException)
					{
						throw (IOException) rex;
					}

					throw new RuntimeException(response.getException().toString());
				}

				// Text mode copies line by line, so line endings become the platform separator and
				// characters pass through the platform default charset. Binary mode copies byte by
				// byte.
				if (isTxt)
				{
					PrintWriter writer = new PrintWriter(new FileWriter(file));

					BufferedReader reader = new BufferedReader(new InputStreamReader(ips));

					try
					{
						String line = reader.readLine();
						while (line != null)
						{
							writer.println(line);

							line = reader.readLine();
						}
					}
					finally
					{
						writer.flush();
						writer.close();
					}
				}
				else
				{
					OutputStream ops = new BufferedOutputStream(new FileOutputStream(file));

					try
					{
						int i = ips.read();
						while (i != -1)
						{
							ops.write(i);

							i = ips.read();
						}
					}
					finally
					{
						ops.flush();
						ops.close();
					}
				}

				break;
			default:
				throw new IOException("HTTP_RESPONSE: " +
					connection.getResponseMessage() + " (" +
					String.valueOf(responseStatus) + ")");
		}
	}

	/**
	 * Returns the single serialized object in a 200 reply. Any other status becomes an
	 * IOException, such as "HTTP_RESPONSE: Not Found (404)".
	 */
	private Object receiveResponse(HttpURLConnection connection)
		throws IOException, ClassNotFoundException
	{
		int responseStatus = connection.getResponseCode();
		switch (responseStatus)
		{
			case HttpURLConnection.HTTP_OK:
				String newCookie = connection.getHeaderField(HEADER_SETCOOKIE);
				if (newCookie != null)
				{
					setCookie(newCookie);
				}

				InputStream ips = connection.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(ips);
				return ois.readObject();
			default:
				throw new IOException("HTTP_RESPONSE: " +
					connection.getResponseMessage() + " (" +
					String.valueOf(responseStatus) + ")");
		}
	}

	/**
	 * Standard Java serialization into memory, so the object graph must be Serializable or
	 * NotSerializableException is thrown.
	 */
	private byte[] getByteArray(Object object)
		throws IOException
	{
		byte[] byteArray = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(object);
		oos.flush();
		byteArray = bos.toByteArray();
		oos.close();
		bos.close();

		return byteArray;
	}

	private String getEncodedAuthorizationInfo()
	{
		return encodedAuthorizationInfo;
	}

	public void setEncodedAuthorizationInfo(String encodedAuthorizationInfo)
	{
		this.encodedAuthorizationInfo = encodedAuthorizationInfo;
	}

	/**
	 * Joins the parts with ':' after a literal "SHA1: " prefix, with the password as given. For
	 * example, "u", "p" and 2 give "SHA1: u:p:2".
	 */
	public void setEncodedAuthorizationInfo(String loginName, String password, int bejelentkezesModja)
	{

		this.encodedAuthorizationInfo = "SHA1: " + loginName + ':' + password + ':' + bejelentkezesModja;
	}

	public URL getServletURL()
	{
		return servletURL;
	}

	public void setServletURL(URL servletURL)
	{
		this.servletURL = servletURL;
	}

	public String getCookie()
	{

		return cookie;
	}

	/**
	 * Cuts at the last ';' only. "SID=abc; Path=/" becomes "SID=abc", and a value without ';' is
	 * kept whole.
	 */
	private void setCookie(String cookie)
	{
		if (cookie == null)
		{
			this.cookie = null;
		}
		else
		{
			// keep only the name=value part, without the attributes
			int end = cookie.lastIndexOf(';');
			this.cookie = end < 0 ? cookie : cookie.substring(0, end);

		}
	}

	/**
	 * Configuration keys are prefixed with this class's full name, for example
	 * "pelrerio.jdvt.http.client.JdvBfServletClientImpl.servletURL".
	 */
	public static final String PROPERTIYNAME_SERVLET_URL = JdvBfServletClientImpl.class.getName() + ".servletURL";
	public static final String PROPERTIYNAME_REQUEST_PROPERTIES = JdvBfServletClientImpl.class.getName() + ".requestProperties";
	public static final String PROPERTIYNAME_PROXY_HOST = JdvBfServletClientImpl.class.getName() + ".proxyHost";
	public static final String PROPERTIYNAME_PROXY_PORT = JdvBfServletClientImpl.class.getName() + ".proxyPort";

	/**
	 * Extra headers sent with every request; null unless a properties file is configured.
	 */
	private Properties requestProperties;

	/**
	 * The servlet URL is required; a malformed one is rethrown as IllegalArgumentException. The
	 * request-properties file and proxy settings are optional.
	 */
	public void initialize(JdvProperties properties)
	{
		String servletURL = properties.getProperty(PROPERTIYNAME_SERVLET_URL, null);

		try
		{
			setServletURL(new URL(servletURL));
		}
		catch (MalformedURLException e)
		{
			throw new IllegalArgumentException(e.toString());
		}

		String fileName = properties.getProperty(PROPERTIYNAME_REQUEST_PROPERTIES);
		if (fileName != null)
		{
			requestProperties = new Properties();
			try
			{
				// A load failure is only logged. The client keeps working with whatever entries
				// were read, possibly none.
				requestProperties.load(new FileInputStream(fileName));
			}
			catch (Exception e)
			{
				log.error("Unable to load HTTP request properties", e);
			}
		}

		String proxyHost = properties.getProperty(PROPERTIYNAME_PROXY_HOST);
		if (proxyHost != null)
		{
			String proxyPort = properties.getProperty(PROPERTIYNAME_PROXY_PORT, null);
			// These are JVM-wide system properties, so the proxy applies to every
			// HttpURLConnection in the process.
			System.getProperties().put("http.proxyHost", proxyHost);
			System.getProperties().put("http.proxyPort", proxyPort);
		}
	}

	public void setAuthorizationParams(String userName, String password, int bejelentkezesModja)
	{
		setEncodedAuthorizationInfo(userName, password, bejelentkezesModja);
	}

	public void fileDownLoad(String remoteFilePath, File localFile)
		throws IOException
	{
		// Downloads in binary mode.
		fileDownLoad(remoteFilePath, localFile, false);
	}

	public void fileDownLoad(String remoteFilePath, File localFile, boolean isTxt)
		throws IOException
	{
		// Backslashes become forward slashes, so "a\b\c.txt" is sent as "a/b/c.txt".
		remoteFilePath = JdvStringConv.replaceAll(remoteFilePath, "\\", "/");

		if (!localFile.getParentFile().exists())
		{
			localFile.getParentFile().mkdirs();
		}

		OutputStream ops = null;
		// The local file is created or truncated before any request is sent, so it exists even
		// when the download fails.
		ops = new BufferedOutputStream(new FileOutputStream(localFile));
		try
		{
			HttpURLConnection connection = null;

			JdvFileDownLoadRequest downloadRequest = new JdvFileDownLoadRequest();
			downloadRequest.setRemoteFilePath(remoteFilePath);

			byte[] requestByteArray = getByteArray(downloadRequest);

			int count = 1;
			int maxChallanges = 3;
			while (count <= maxChallanges && connection == null)
			{
				try
				{
					connection = sendRequest(JdvFileDownLoadRequest.MIME_TYPE, requestByteArray);
				}
				catch (IOException ioe)
				{
					if (count == maxChallanges)
					{
						throw ioe;
					}
				}
				count++;
			}


			receiveFile(connection, localFile, isTxt);

		}
		catch (Exception e)
		{
			// An IOException passes through unchanged. Anything else is logged and rethrown as a
			// RuntimeException carrying only its toString text.
			if (e instanceof IOException)
			{
				throw (IOException) e;
			}

			log.error("Unexpected exception", e);

			throw new RuntimeException(e.toString());
		}
		finally
		{
			try
			{
				ops.flush();

				ops.close();
			}
			catch (Exception e)
			{
				log.error("Error closing output stream", e);
			}
		}
	}

	/**
	 * Sends the serialized request and then the raw file bytes in one POST, and rethrows any
	 * exception reported by the server.
	 */
	public void fileUpload(String remoteFilePath, File localFile)
		throws IOException
	{
		remoteFilePath = JdvStringConv.replaceAll(remoteFilePath, "\\", "/");

		// Files larger than Integer.MAX_VALUE bytes are refused before any connection is opened.
		if (localFile.length() > Integer.MAX_VALUE)
		{
			throw new RuntimeException("file length greather than " + Integer.MAX_VALUE + " bytes!");
		}

		InputStream ips = new BufferedInputStream(new FileInputStream(localFile));
		try
		{
			FileUploadConnection connection = null;

			JdvFileUploadRequest request = new JdvFileUploadRequest();
			request.setRemoteFilePath(remoteFilePath);

			int count = 1;
			int maxChallanges = 3;
			while (count <= maxChallanges && connection == null)
			{
				try
				{
					// Only opening the connection and writing the request header object are
					// retried. The file bytes are streamed once, after a connection is obtained.
					connection = sendFile(request, localFile);
				}
				catch (IOException ioe)
				{
					if (count == maxChallanges)
					{
						throw ioe;
					}
				}

				count++;
			}

			OutputStream ops = connection.getOutputStream();

			// Byte-by-byte copy; the buffered input stream keeps most reads in memory.
			int i = ips.read();
			while (i != -1)
			{
				ops.write(i);

				i = ips.read();
			}

			ops.flush();

			// Reading the reply completes the upload and also refreshes the cookie.
			JdvFileUploadResponse response = (JdvFileUploadResponse) receiveResponse(connection.getConnection());

			if (response.getException() != null)
			{
				// A remote IOException leaves as is through the catch below; any other remote
				// exception is wrapped in a RuntimeException.
				throw response.getException();
			}
		}
		catch (Exception e)
		{
			if (e instanceof IOException)
			{
				throw (IOException) e;
			}

			log.error("Unexpected exception", e);

			throw new RuntimeException(e.toString());
		}
		finally
		{
			try
			{
				ips.close();
			}
			catch (Exception e)
			{
				log.error("Error closing input stream", e);
			}
		}
	}

	public Properties getRequestProperties()
	{
		return requestProperties;
	}

	private void setRequestProperties(Properties requestProperties)
	{
		this.requestProperties = requestProperties;
	}

	/**
	 * Pairs the connection with its still-open request body stream, so fileUpload can append the
	 * file bytes before reading the reply.
	 */
	private class FileUploadConnection
	{
		private HttpURLConnection connection;
		private OutputStream outputStream;

		public HttpURLConnection getConnection()
		{
			return connection;
		}

		public void setConnection(HttpURLConnection connection)
		{
			this.connection = connection;
		}

		public OutputStream getOutputStream()
		{
			return outputStream;
		}

		public void setOutputStream(OutputStream outputStream)
		{
			this.outputStream = outputStream;
		}

	}

}

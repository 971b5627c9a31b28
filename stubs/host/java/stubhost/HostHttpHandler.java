// Server stand-in (stubs/host): not part of the client. The HTTP side of the stand-in: what the
// client's JdvBfServletClientImpl posts (business function calls, file upload and download, the
// logoff message), with the session cookie and the Authorization header it sends.
package stubhost;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import org.apache.log4j.Category;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import pelrerio.jdvt.authorization.JdvAuthorization;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.http.JdvFileDownLoadRequest;
import pelrerio.jdvt.http.JdvFileDownLoadResponse;
import pelrerio.jdvt.http.JdvFileUploadRequest;
import pelrerio.jdvt.http.JdvFileUploadResponse;

public class HostHttpHandler implements HttpHandler
{
	private static final Category log = Category.getInstance(HostHttpHandler.class);

	private static final String COOKIE_NAME = "JSESSIONID";

	private final Host host;

	public HostHttpHandler(Host host)
	{
		this.host = host;
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			if (!"POST".equalsIgnoreCase(exchange.getRequestMethod()))
			{
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			Session session = host.findSession(sessionIdOf(exchange.getRequestHeaders().getFirst("Cookie")));

			if ("logoff".equals(exchange.getRequestHeaders().getFirst("MessageForJdvBfServlet")))
			{
				drain(exchange.getRequestBody());
				if (session != null)
				{
					host.endSession(session);
				}
				exchange.sendResponseHeaders(200, -1);
				return;
			}

			if (session == null)
			{
				session = host.newSession();
				exchange.getResponseHeaders().add("Set-Cookie", COOKIE_NAME + "=" + session.getId() + "; Path=/");
			}
			HostCall call = new HostCall(host, session);
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");

			if (JdvBfRequest.getMimeType().equals(contentType))
			{
				JdvBfRequest request = (JdvBfRequest) new ObjectInputStream(exchange.getRequestBody()).readObject();
				JdvBfResponse response = call(call, authorization, request);
				send(exchange, JdvBfResponse.getMimeType(), response);
			}
			else if (JdvFileUploadRequest.MIME_TYPE.equals(contentType))
			{
				send(exchange, "object/" + JdvFileUploadResponse.class.getName(), upload(call, authorization, exchange.getRequestBody()));
			}
			else if (JdvFileDownLoadRequest.MIME_TYPE.equals(contentType))
			{
				download(call, authorization, exchange);
			}
			else
			{
				log.warn("Unknown content type: " + contentType);
				exchange.sendResponseHeaders(415, -1);
			}
		}
		catch (Exception e)
		{
			log.error("Request failed", e);
			try
			{
				exchange.sendResponseHeaders(500, -1);
			}
			catch (IOException x)
			{
				// headers already sent
			}
		}
		finally
		{
			exchange.close();
		}
	}

	private static String sessionIdOf(String cookies)
	{
		if (cookies == null)
		{
			return null;
		}
		String[] parts = cookies.split(";");
		for (int i = 0; i < parts.length; i++)
		{
			String part = parts[i].trim();
			if (part.startsWith(COOKIE_NAME + "="))
			{
				return part.substring(COOKIE_NAME.length() + 1);
			}
		}
		return null;
	}

	private static void drain(InputStream in) throws IOException
	{
		byte[] buffer = new byte[4096];
		while (in.read(buffer) >= 0)
		{
			// the body of the logoff message is not needed
		}
	}

	/**
	 * A business function call. The user is checked first (the Authorization header), except for
	 * the login call itself, which carries the user and password as its parameters.
	 */
	private JdvBfResponse call(HostCall call, String authorization, JdvBfRequest request)
	{
		JdvBfResponse response = new JdvBfResponse();
		try
		{
			java.lang.reflect.Method m = host.getDispatcher().getMethod(request);
			boolean login = JdvAuthorization.class.isAssignableFrom(m.getDeclaringClass()) && "login".equals(m.getName())
				&& m.getParameterTypes().length == 3;
			if (!login)
			{
				KrtAuthorizationBfImpl.authorize(call, authorization);
			}
			Object value = host.getDispatcher().invoke(call, request);
			if (m.getReturnType() != void.class)
			{
				response.setReturnValue(value);
			}
		}
		catch (JdvBfException e)
		{
			response.setException(e);
		}
		catch (SQLException e)
		{
			response.setException(HostCall.bfException(e));
		}
		catch (Exception e)
		{
			log.error(request.getInterfaceName() + " #" + request.getMethod(), e);
			response.setException("Server stand-in: " + request.getInterfaceName() + " #" + request.getMethod(), e);
		}
		return response;
	}

	/**
	 * Where a remote path of the client lands: below the files folder, whatever drive or root it
	 * names.
	 */
	private File localFile(String remoteFilePath) throws IOException
	{
		String path = remoteFilePath.replace('\\', '/');
		if (path.length() > 1 && path.charAt(1) == ':')
		{
			path = path.substring(2);
		}
		while (path.startsWith("/"))
		{
			path = path.substring(1);
		}
		File root = host.getFilesFolder().getCanonicalFile();
		File file = new File(root, path).getCanonicalFile();
		if (!file.getPath().startsWith(root.getPath()))
		{
			throw new FileNotFoundException(remoteFilePath);
		}
		return file;
	}

	/**
	 * The request object, then the file's bytes up to the end of the body.
	 */
	private JdvFileUploadResponse upload(HostCall call, String authorization, InputStream body)
	{
		JdvFileUploadResponse response = new JdvFileUploadResponse();
		try
		{
			JdvFileUploadRequest request = (JdvFileUploadRequest) new ObjectInputStream(body).readObject();
			KrtAuthorizationBfImpl.authorize(call, authorization);
			File file = localFile(request.getRemoteFilePath());
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try
			{
				byte[] buffer = new byte[8192];
				int n;
				while ((n = body.read(buffer)) >= 0)
				{
					out.write(buffer, 0, n);
				}
			}
			finally
			{
				out.close();
			}
			log.info("Uploaded " + request.getRemoteFilePath() + " -> " + file);
		}
		catch (Exception e)
		{
			response.setException(e);
		}
		return response;
	}

	/**
	 * The response object, then (when it carries no exception) the file's bytes.
	 */
	private void download(HostCall call, String authorization, HttpExchange exchange) throws IOException
	{
		JdvFileDownLoadResponse response = new JdvFileDownLoadResponse();
		File file = null;
		try
		{
			JdvFileDownLoadRequest request = (JdvFileDownLoadRequest) new ObjectInputStream(exchange.getRequestBody()).readObject();
			KrtAuthorizationBfImpl.authorize(call, authorization);
			file = localFile(request.getRemoteFilePath());
			if (!file.isFile())
			{
				throw new FileNotFoundException(request.getRemoteFilePath());
			}
		}
		catch (Exception e)
		{
			response.setException(e);
			file = null;
		}
		exchange.getResponseHeaders().add("Content-Type", "object/" + JdvFileDownLoadResponse.class.getName());
		exchange.sendResponseHeaders(200, 0);
		OutputStream out = exchange.getResponseBody();
		ObjectOutputStream oos = new ClientObjectOutputStream(out);
		oos.writeObject(response);
		oos.flush();
		if (file != null)
		{
			InputStream in = new FileInputStream(file);
			try
			{
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) >= 0)
				{
					out.write(buffer, 0, n);
				}
			}
			finally
			{
				in.close();
			}
		}
		out.flush();
	}

	private void send(HttpExchange exchange, String contentType, Object object) throws IOException
	{
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		ObjectOutputStream oos = new ClientObjectOutputStream(bytes);
		oos.writeObject(object);
		oos.close();
		exchange.getResponseHeaders().add("Content-Type", contentType);
		exchange.sendResponseHeaders(200, bytes.size());
		OutputStream out = exchange.getResponseBody();
		out.write(bytes.toByteArray());
		out.flush();
	}

	/**
	 * Serializes for the client, which has no H2 classes: an H2 exception anywhere in the answer
	 * travels as a plain SQLException.
	 */
	private static class ClientObjectOutputStream extends ObjectOutputStream
	{
		ClientObjectOutputStream(OutputStream out) throws IOException
		{
			super(out);
			enableReplaceObject(true);
		}

		protected Object replaceObject(Object obj) throws IOException
		{
			if (obj instanceof SQLException && obj.getClass() != SQLException.class
				&& !obj.getClass().getName().startsWith("java."))
			{
				return HostCall.plain((SQLException) obj);
			}
			if (obj instanceof Throwable && obj.getClass().getName().startsWith("org.h2."))
			{
				RuntimeException plain = new RuntimeException(obj.toString());
				plain.setStackTrace(((Throwable) obj).getStackTrace());
				return plain;
			}
			return obj;
		}
	}
}

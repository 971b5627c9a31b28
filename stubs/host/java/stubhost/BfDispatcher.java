// Server stand-in (stubs/host): not part of the client. Routes a JdvBfRequest (interface name +
// method index) to the stand-in's class implementing that interface. The index of each method is
// taken from the client's own proxy classes, so it always matches what they send.
package stubhost;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Category;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.bf.JdvBfRequest;
import pelrerio.jdvt.bf.JdvBfResponse;
import pelrerio.jdvt.bf.client.JdvBfClient;
import pelrerio.jdvt.bf.client.JdvBfServletClient;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvProperties;

public class BfDispatcher
{
	private static final Category log = Category.getInstance(BfDispatcher.class);

	/** interface name -> the stand-in's class implementing it */
	private final Map implementations = new TreeMap();

	/** interface name -> (Integer method index -> Method of the interface) */
	private final Map methods = new TreeMap();

	/**
	 * Finds the business function classes of the stand-in (package stubhost and below: concrete
	 * classes implementing a JdvBf interface, with a public constructor taking a HostCall) and
	 * records the method indexes the client proxies send for their interfaces.
	 */
	public void scan(ClassLoader loader) throws IOException
	{
		Set names = ClassScanner.classNames(loader, "stubhost", true);
		for (Iterator it = names.iterator(); it.hasNext();)
		{
			String name = (String) it.next();
			Class c;
			try
			{
				c = Class.forName(name, false, loader);
			}
			catch (Throwable e)
			{
				log.warn("Class not loadable: " + name + ": " + e);
				continue;
			}
			if (!JdvBf.class.isAssignableFrom(c) || c.isInterface() || Modifier.isAbstract(c.getModifiers()))
			{
				continue;
			}
			try
			{
				c.getConstructor(new Class[] { HostCall.class });
			}
			catch (NoSuchMethodException e)
			{
				log.warn(name + " has no public constructor taking a HostCall, not used");
				continue;
			}
			List interfaces = new ArrayList();
			collectInterfaces(c, interfaces);
			for (int i = 0; i < interfaces.size(); i++)
			{
				Class bf = (Class) interfaces.get(i);
				if (implementations.containsKey(bf.getName()))
				{
					log.warn(bf.getName() + " is implemented by " + ((Class) implementations.get(bf.getName())).getName()
						+ " and " + name + "; the first one is used");
					continue;
				}
				implementations.put(bf.getName(), c);
			}
		}
		for (Iterator it = new ArrayList(implementations.keySet()).iterator(); it.hasNext();)
		{
			String bfName = (String) it.next();
			Class bf = loadQuietly(bfName, loader);
			recordIndexes(bf, loader);
		}
		log.info(implementations.size() + " business function interfaces served, " + methods.size() + " of them called by client proxies");
	}

	private static Class loadQuietly(String name, ClassLoader loader)
	{
		try
		{
			return Class.forName(name, false, loader);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e.toString());
		}
	}

	private static void collectInterfaces(Class c, List result)
	{
		for (Class k = c; k != null; k = k.getSuperclass())
		{
			Class[] direct = k.getInterfaces();
			for (int i = 0; i < direct.length; i++)
			{
				addInterface(direct[i], result);
			}
		}
	}

	private static void addInterface(Class i, List result)
	{
		if (i == JdvBf.class || !JdvBf.class.isAssignableFrom(i) || result.contains(i))
		{
			return;
		}
		result.add(i);
		Class[] supers = i.getInterfaces();
		for (int k = 0; k < supers.length; k++)
		{
			addInterface(supers[k], result);
		}
	}

	public Map getImplementations()
	{
		return implementations;
	}

	/**
	 * The method indexes of an interface as the client sends them (Integer -> Method), null when no
	 * client proxy calls it.
	 */
	public Map getMethods(String interfaceName)
	{
		return (Map) methods.get(interfaceName);
	}

	// ------------------------------------------------------------ recording

	/**
	 * Thrown by the recording servlet client as soon as a proxy hands over its request.
	 */
	private static class Recorded extends JdvBfException
	{
		final JdvBfRequest request;

		Recorded(JdvBfRequest request)
		{
			super("recorded");
			this.request = request;
		}
	}

	/**
	 * Stands in for the client's transport while the proxies are called once each at start.
	 */
	private static class RecordingServletClient implements JdvBfServletClient
	{
		public JdvBfResponse getResponse(JdvBfRequest request) throws JdvBfException
		{
			throw new Recorded(request);
		}

		public void initialize(JdvProperties properties)
		{
			throw new UnsupportedOperationException("recording only");
		}

		public void setAuthorizationParams(String username, String password, int loginType)
		{
			throw new UnsupportedOperationException("recording only");
		}

		public void logoff()
		{
			throw new UnsupportedOperationException("recording only");
		}

		public void fileUpload(String docFileName, File file)
		{
			throw new UnsupportedOperationException("recording only");
		}

		public void fileDownLoad(String docFileName, File file)
		{
			throw new UnsupportedOperationException("recording only");
		}

		public void fileDownLoad(String docFileName, File file, boolean checkFileExists)
		{
			throw new UnsupportedOperationException("recording only");
		}
	}

	/**
	 * Calls each method of the interface once on every client proxy of it (classes of the
	 * interface's package ".client" extending JdvBfClient) and notes the interface name and index
	 * the proxy sends.
	 */
	private void recordIndexes(Class bf, ClassLoader loader) throws IOException
	{
		String clientPackage = bf.getPackage().getName() + ".client";
		Set names = ClassScanner.classNames(loader, clientPackage, false);
		for (Iterator it = names.iterator(); it.hasNext();)
		{
			String name = (String) it.next();
			Class proxyClass;
			try
			{
				proxyClass = Class.forName(name, false, loader);
			}
			catch (Throwable e)
			{
				continue;
			}
			if (!JdvBfClient.class.isAssignableFrom(proxyClass) || !bf.isAssignableFrom(proxyClass)
				|| Modifier.isAbstract(proxyClass.getModifiers()))
			{
				continue;
			}
			recordProxy(bf, proxyClass);
		}
		if (!methods.containsKey(bf.getName()))
		{
			log.info("No client proxy sends " + bf.getName());
		}
	}

	private synchronized void recordProxy(Class bf, Class proxyClass)
	{
		Object proxy;
		try
		{
			proxy = proxyClass.getConstructor(new Class[0]).newInstance(new Object[0]);
		}
		catch (Throwable e)
		{
			log.warn("Proxy " + proxyClass.getName() + " not usable: " + e);
			return;
		}
		JdvBfServletClient previous = JdvBfClient.getServletClient();
		JdvBfClient.setServletClient(new RecordingServletClient());
		try
		{
			Method[] bfMethods = bf.getMethods();
			for (int i = 0; i < bfMethods.length; i++)
			{
				Method m = bfMethods[i];
				JdvBfRequest request = record(proxy, m, false);
				if (request == null)
				{
					request = record(proxy, m, true);
				}
				if (request == null)
				{
					log.warn(proxyClass.getName() + "." + m.getName() + " sends no request");
					continue;
				}
				int count = request.getParameters() == null ? 0 : request.getParameters().length;
				if (count != m.getParameterTypes().length)
				{
					log.warn(proxyClass.getName() + "." + m.getName() + " sends " + count + " parameters for "
						+ m.getParameterTypes().length);
				}
				Map indexes = (Map) methods.get(request.getInterfaceName());
				if (indexes == null)
				{
					indexes = new TreeMap();
					methods.put(request.getInterfaceName(), indexes);
				}
				Integer index = new Integer(request.getMethod());
				Method known = (Method) indexes.get(index);
				if (known != null && !sameSignature(known, m))
				{
					log.error(request.getInterfaceName() + " index " + index + " is sent both for " + known + " and for " + m
						+ " (" + proxyClass.getName() + "); the first one is kept");
					continue;
				}
				indexes.put(index, m);
			}
		}
		finally
		{
			JdvBfClient.setServletClient(previous);
		}
	}

	private static boolean sameSignature(Method a, Method b)
	{
		return a.getName().equals(b.getName()) && java.util.Arrays.equals(a.getParameterTypes(), b.getParameterTypes());
	}

	private static JdvBfRequest record(Object proxy, Method m, boolean sampleValues)
	{
		Class[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
		{
			args[i] = sampleValues ? sample(types[i]) : empty(types[i]);
		}
		try
		{
			m.invoke(proxy, args);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof Recorded)
			{
				return ((Recorded) e.getCause()).request;
			}
		}
		catch (Throwable e)
		{
			log.debug(m + " not recordable: " + e);
		}
		return null;
	}

	private static Object empty(Class type)
	{
		if (!type.isPrimitive())
		{
			return null;
		}
		if (type == boolean.class)
		{
			return Boolean.FALSE;
		}
		if (type == char.class)
		{
			return new Character(' ');
		}
		if (type == long.class)
		{
			return new Long(0);
		}
		if (type == double.class)
		{
			return new Double(0);
		}
		if (type == float.class)
		{
			return new Float(0);
		}
		if (type == short.class)
		{
			return new Short((short) 0);
		}
		if (type == byte.class)
		{
			return new Byte((byte) 0);
		}
		return new Integer(0);
	}

	private static Object sample(Class type)
	{
		if (type.isPrimitive())
		{
			return empty(type);
		}
		if (type == String.class)
		{
			return "";
		}
		if (type == JdvNumber.class || type == java.math.BigDecimal.class)
		{
			return new JdvNumber("0");
		}
		if (type == JdvDate.class || type == java.sql.Date.class)
		{
			return new JdvDate();
		}
		if (type == JdvDateTime.class || type == java.sql.Timestamp.class || type == java.util.Date.class)
		{
			return new JdvDateTime();
		}
		if (type == Boolean.class)
		{
			return Boolean.FALSE;
		}
		if (type == Integer.class)
		{
			return new Integer(0);
		}
		if (type == Long.class)
		{
			return new Long(0);
		}
		if (type.isArray())
		{
			return Array.newInstance(type.getComponentType(), 0);
		}
		if (type == List.class || type == java.util.Collection.class)
		{
			return new ArrayList();
		}
		if (type == Map.class)
		{
			return new HashMap();
		}
		try
		{
			Constructor c = type.getConstructor(new Class[0]);
			return c.newInstance(new Object[0]);
		}
		catch (Throwable e)
		{
			return null;
		}
	}

	// ------------------------------------------------------------ calling

	/**
	 * The method a request names, or JdvBfException when the stand-in does not serve it.
	 */
	public Method getMethod(JdvBfRequest request) throws JdvBfException
	{
		Map indexes = (Map) methods.get(request.getInterfaceName());
		Method m = indexes == null ? null : (Method) indexes.get(new Integer(request.getMethod()));
		if (m == null || !implementations.containsKey(request.getInterfaceName()))
		{
			throw new JdvBfException("A szerver helyettesítője nem ismeri: " + request.getInterfaceName() + " #" + request.getMethod());
		}
		return m;
	}

	/**
	 * Runs the call on a new instance of the implementing class. The method's own JdvBfException
	 * passes through as it is.
	 */
	public Object invoke(HostCall call, JdvBfRequest request) throws Exception
	{
		Method m = getMethod(request);
		Class implementation = (Class) implementations.get(request.getInterfaceName());
		Object target = implementation.getConstructor(new Class[] { HostCall.class }).newInstance(new Object[] { call });
		Object[] params = request.getParameters() == null ? new Object[0] : request.getParameters();
		if (log.isDebugEnabled())
		{
			log.debug(implementation.getName() + "." + m.getName() + " " + java.util.Arrays.asList(params));
		}
		try
		{
			return m.invoke(target, params);
		}
		catch (InvocationTargetException e)
		{
			Throwable cause = e.getCause();
			if (cause instanceof Exception)
			{
				throw (Exception) cause;
			}
			throw e;
		}
	}
}

// Server stand-in (stubs/host): not part of the client. Logging in: the user and password of the
// Authorization header (or of login) against the users table krt_felhasznalok, and the login into
// one application (krt_felhasznalo_alkalmazasok).
package stubhost;

import java.util.List;

import org.apache.log4j.Category;

import pelrerio.jdvt.authorization.JdvNotAuthorizedException;
import pelrerio.jdvt.authorization.JdvUserInfo;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDateTime;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSHA1;
import pelrerio.krt.authorization.AlreadyLoggedInException;
import pelrerio.krt.authorization.KrtAuthorizationBf;
import pelrerio.krt.authorization.MaxUserLimitExceeded;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.util.Version;

public class KrtAuthorizationBfImpl implements KrtAuthorizationBf
{
	private static final Category log = Category.getInstance(KrtAuthorizationBfImpl.class);

	/** The start of the Authorization header JdvBfServletClientImpl sends. */
	private static final String AUTHORIZATION_PREFIX = "SHA1: ";

	static final String MSG_HIBAS_ADATOK = "A megadott bejelentkezési adatok hibásak!";

	static final String MSG_KITILTVA = "A felhasználó ki van tiltva, a bejelentkezés nem engedélyezett!";

	static final String MSG_NINCS_AZONOSITO = "A felhasználó azonosítója nincs megadva!";

	/**
	 * The user with the user and organisation names FelhasznaloInfo reads.
	 */
	private static final String SELECT_FELHASZNALO_INFO =
		"select f.*, sz.megnevezes as szervezet_nev, mep.mepkod, mep.megyekod"
		+ " from krt_felhasznalok f left outer join krt_szervezetek sz on sz.id = f.prt_id"
		+ " left outer join taj_kod_mepek mep on mep.id = f.mep_id";

	/**
	 * The user's right to an application with the application's names FelhasznaloAlkalmazas reads.
	 */
	private static final String SELECT_FELHASZNALO_ALKALMAZAS =
		"select fea.*, alk.megnevezes as alk_megnevezes, alk.fejlec, alk.jelzo"
		+ " from krt_felhasznalo_alkalmazasok fea, krt_alkalmazasok alk"
		+ " where alk.id = fea.alk_id and fea.fel_id = ? and fea.alk_id = ?"
		+ " and trunc(sysdate) >= fea.erv_kezd_datum and trunc(sysdate) <= ftools.ormaxdate(fea.erv_vege_datum)";

	private final HostCall call;

	public KrtAuthorizationBfImpl(HostCall call)
	{
		this.call = call;
	}

	// ------------------------------------------------------------ the session's user

	/**
	 * Checks the session's user against the Authorization header ("SHA1: user:password:mode") of
	 * the request. A header the session was logged in with passes; another one logs the session in
	 * anew, or throws JdvNotAuthorizedException (and the session has no user then).
	 */
	public static void authorize(HostCall call, String authorization) throws JdvBfException
	{
		Session session = call.getSession();
		if (authorization == null)
		{
			if (session.getFelhasznaloId() == null)
			{
				throw new JdvNotAuthorizedException("Nincs bejelentkezett felhasználó.");
			}
			return;
		}
		if (authorization.equals(session.getAuthorization()))
		{
			return;
		}
		if (!authorization.startsWith(AUTHORIZATION_PREFIX))
		{
			session.setUser(null, null, null, 0);
			throw new JdvNotAuthorizedException(MSG_HIBAS_ADATOK);
		}
		String rest = authorization.substring(AUTHORIZATION_PREFIX.length());
		int first = rest.indexOf(':');
		int last = rest.lastIndexOf(':');
		if (first < 0 || last == first)
		{
			session.setUser(null, null, null, 0);
			throw new JdvNotAuthorizedException(MSG_HIBAS_ADATOK);
		}
		int mode;
		try
		{
			mode = Integer.parseInt(rest.substring(last + 1));
		}
		catch (NumberFormatException e)
		{
			session.setUser(null, null, null, 0);
			throw new JdvNotAuthorizedException(MSG_HIBAS_ADATOK);
		}
		authenticate(call, authorization, rest.substring(0, first), rest.substring(first + 1, last), mode);
	}

	/**
	 * Finds the user by name and compares the SHA-1 of the password with the stored one (the form
	 * PasswordChangeDialog stores); a user with a ban date (kitiltas_datum) reached is refused. The
	 * login mode (1: the directory login of the krt dialog) is kept only: the stand-in has no
	 * directory, the users table answers for both.
	 */
	private static JdvNumber authenticate(HostCall call, String authorization, String usernev, String jelszo, int mode)
		throws JdvBfException
	{
		Session session = call.getSession();
		session.setUser(null, null, null, 0);
		if (usernev == null || usernev.trim().length() == 0)
		{
			throw new JdvNotAuthorizedException(MSG_NINCS_AZONOSITO);
		}
		Object[] row = call.queryRow("select id, usernev, jelszo, case when kitiltas_datum <= sysdate then 'I' else 'N' end"
			+ " from krt_felhasznalok where upper(usernev) = upper(?)", new Object[] { usernev.trim() });
		if (row == null || jelszo == null || row[2] == null || !JdvSHA1.encryptPassword(jelszo).equals(row[2]))
		{
			log.info("Login refused for '" + usernev + "'");
			throw new JdvNotAuthorizedException(MSG_HIBAS_ADATOK);
		}
		if ("I".equals(row[3]))
		{
			log.info("Login of banned user '" + usernev + "' refused");
			throw new JdvNotAuthorizedException(MSG_KITILTVA);
		}
		session.setUser(authorization, (JdvNumber) row[0], (String) row[1], mode);
		log.info("User " + row[1] + " logged in, session " + session.getId());
		return (JdvNumber) row[0];
	}

	private static FelhasznaloInfo loadUserInfo(HostCall call, JdvNumber id) throws JdvBfException
	{
		return loadUserInfo(call, SELECT_FELHASZNALO_INFO + " where f.id = ?", id);
	}

	private static FelhasznaloInfo loadUserInfo(HostCall call, String sql, Object param) throws JdvBfException
	{
		try
		{
			java.sql.PreparedStatement ps = call.prepare(sql, new Object[] { param });
			try
			{
				java.sql.ResultSet rs = ps.executeQuery();
				if (!rs.next())
				{
					return null;
				}
				FelhasznaloInfo info = new FelhasznaloInfo();
				// FelhasznaloInfo's own loader (its name is spelled so in the client)
				info.setPropeties(rs);
				return info;
			}
			finally
			{
				ps.close();
			}
		}
		catch (java.sql.SQLException e)
		{
			throw HostCall.bfException(e);
		}
	}

	/**
	 * Lets go of the application the session is logged into (bejelentkezve_boo back to 'N').
	 */
	public static void releaseApplication(HostCall call) throws JdvBfException
	{
		Session session = call.getSession();
		JdvNumber alkalmazas = session.getAlkalmazasId();
		JdvNumber felhasznalo = session.getFelhasznaloId();
		if (alkalmazas == null || felhasznalo == null)
		{
			return;
		}
		call.update("update krt_felhasznalo_alkalmazasok set bejelentkezve_boo = 'N', http_session_id = null"
			+ " where fel_id = ? and alk_id = ? and http_session_id = ?", new Object[] { felhasznalo, alkalmazas, session.getId() });
		session.setAlkalmazasId(null);
		countUsers(call, alkalmazas);
	}

	/**
	 * krt_alkalmazasok.akt_felhasznalo: the number of users logged into the application.
	 */
	private static void countUsers(HostCall call, JdvNumber alkalmazas) throws JdvBfException
	{
		call.update("update krt_alkalmazasok set akt_felhasznalo = (select count(*) from krt_felhasznalo_alkalmazasok"
			+ " where alk_id = ? and bejelentkezve_boo = 'I') where id = ?", new Object[] { alkalmazas, alkalmazas });
	}

	// ------------------------------------------------------------ KrtAuthorizationBf

	/**
	 * The logged in user.
	 */
	public JdvUserInfo getUserInfo() throws JdvBfException
	{
		FelhasznaloInfo info = loadUserInfo(call, call.getFelhasznaloId());
		if (info == null)
		{
			throw new JdvNotAuthorizedException(MSG_HIBAS_ADATOK);
		}
		return info;
	}

	/**
	 * The user of the given user name; JdvNoDataFoundException when there is none.
	 */
	public JdvUserInfo getUserInfo(String userCode) throws JdvBfException
	{
		FelhasznaloInfo info = loadUserInfo(call, SELECT_FELHASZNALO_INFO + " where upper(f.usernev) = upper(?)", userCode);
		if (info == null)
		{
			throw new pelrerio.jdvt.bf.JdvNoDataFoundException("Nincs ilyen felhasználó: " + userCode);
		}
		return info;
	}

	/**
	 * Logs the user into the application: the user must have a valid right to it, and must not be
	 * logged into it from another session (AlreadyLoggedInException; updateBejelentkezveBoo lets
	 * that one go).
	 */
	public FelhasznaloAlkalmazas login(JdvNumber applicationId) throws JdvBfException
	{
		JdvNumber felhasznalo = call.getFelhasznaloId();
		Session session = call.getSession();
		FelhasznaloAlkalmazas fa = loadFelhasznaloAlkalmazas(felhasznalo, applicationId);
		if (fa == null)
		{
			throw new JdvNotAuthorizedException("A felhasználónak nincs érvényes jogosultsága az alkalmazáshoz.");
		}
		if (fa.isBejelentkezve() && fa.getHttpSessionId() != null && !fa.getHttpSessionId().equals(session.getId()))
		{
			throw new AlreadyLoggedInException("A felhasználó már be van jelentkezve: " + fa.getAlkMegnevezes());
		}
		Object[] limit = call.queryRow("select alk.max_felhasznalo, (select count(*) from krt_felhasznalo_alkalmazasok fea"
			+ " where fea.alk_id = alk.id and fea.bejelentkezve_boo = 'I' and fea.fel_id <> ?) from krt_alkalmazasok alk where alk.id = ?",
			new Object[] { felhasznalo, applicationId });
		if (limit[0] != null && ((JdvNumber) limit[1]).compareTo((JdvNumber) limit[0]) >= 0)
		{
			throw new MaxUserLimitExceeded("Az alkalmazás egyidejű felhasználóinak száma elérte a megengedett értéket (" + limit[0] + ").");
		}
		releaseApplication(call);
		call.update("update krt_felhasznalo_alkalmazasok set bejelentkezve_boo = 'I', bejelentkezes_ido = ?, http_session_id = ?"
			+ " where fel_id = ? and alk_id = ?", new Object[] { new JdvDateTime(), session.getId(), felhasznalo, applicationId });
		session.setAlkalmazasId(applicationId);
		countUsers(call, applicationId);
		log.info("User " + session.getUsernev() + " logged into application " + applicationId);
		return loadFelhasznaloAlkalmazas(felhasznalo, applicationId);
	}

	private FelhasznaloAlkalmazas loadFelhasznaloAlkalmazas(JdvNumber felhasznalo, JdvNumber alkalmazas) throws JdvBfException
	{
		List list = call.queryRecords(FelhasznaloAlkalmazas.class, SELECT_FELHASZNALO_ALKALMAZAS, new Object[] { felhasznalo, alkalmazas });
		return list.isEmpty() ? null : (FelhasznaloAlkalmazas) list.get(0);
	}

	/**
	 * The version of the server's build: the version.properties on the stand-in's class path, as
	 * the client reads its own.
	 */
	public String getServerVersion() throws JdvBfException
	{
		return Version.getVersion();
	}

	/**
	 * Lets go of the user's earlier login into the application (the user chose to keep this one).
	 */
	public void updateBejelentkezveBoo(JdvNumber id) throws JdvBfException
	{
		call.update("update krt_felhasznalo_alkalmazasok set bejelentkezve_boo = 'N', http_session_id = null"
			+ " where fel_id = ? and alk_id = ?", new Object[] { call.getFelhasznaloId(), id });
		countUsers(call, id);
	}

	// ------------------------------------------------------------ JdvAuthorization

	public JdvUserInfo login(String username, String password, int loginType) throws JdvBfException
	{
		String authorization = AUTHORIZATION_PREFIX + username + ':' + password + ':' + loginType;
		return loadUserInfo(call, authenticate(call, authorization, username, password, loginType));
	}

	public void applicationLogin(JdvNumber applicationId) throws JdvBfException
	{
		login(applicationId);
	}

	/**
	 * Logs the user out of the application; the session ends with the client's logoff message.
	 */
	public void logoff() throws JdvBfException
	{
		releaseApplication(call);
	}
}

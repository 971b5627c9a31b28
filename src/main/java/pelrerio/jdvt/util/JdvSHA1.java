package pelrerio.jdvt.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 lenyomat képzése jelszavakhoz.
 *
 * The class is abstract, all methods are static.
 */
public abstract class JdvSHA1 {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * A jelszó SHA-1 lenyomata: a jelszó UTF-8 bájtjainak SHA-1 kivonata 40
	 * kisbetűs hexadecimális jegyként. Ezt a formát tárolja a szerver, és a
	 * bejelentkezéskor kapott jelszót is így hasonlítja.
	 */
	public static String encryptPassword(String password) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform has to provide SHA-1.
			throw new IllegalStateException(e.toString());
		}
		// A null password throws NullPointerException.
		byte[] digest = md.digest(password.getBytes(StandardCharsets.UTF_8));
		StringBuffer sb = new StringBuffer(digest.length * 2);
		for (int i = 0; i < digest.length; i++) {
			// The mask drops the sign bits a negative byte brings into the shift, so 0xAB gives
			// "ab". The 20 digest bytes give 40 characters.
			sb.append(HEX[(digest[i] >> 4) & 0x0f]);
			sb.append(HEX[digest[i] & 0x0f]);
		}
		return sb.toString();
	}
}

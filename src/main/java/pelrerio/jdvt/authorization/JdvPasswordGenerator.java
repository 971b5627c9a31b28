/*
 * Turns a password into a form tagged with an "encoded:" prefix around the result of
 * JdvSHA1.encryptPassword. It can test for that prefix and strip it again, and a command-line
 * entry point runs encode or decode.
 */
package pelrerio.jdvt.authorization;

import pelrerio.jdvt.util.JdvSHA1;

public final class JdvPasswordGenerator {
	
	private JdvPasswordGenerator() {
	}
	
	public static String encode(String password) {
		String encoded = JdvSHA1.encryptPassword(password);
		return "encoded:" + encoded;
	}
	
	public static String decode(String password) {
		// Expects a value for which isEncoded is true; it cuts the first 8 characters without
		// checking, so a shorter string throws StringIndexOutOfBoundsException.
		String decoded = password.substring("encoded:".length());
		return decoded;
	}
	
	public static boolean isEncoded(String password) {
		return (password != null && password.startsWith("encoded:"));
	}
	
	public static void main(String[] args) {
		if (args.length == 2) {
			if ("encode".equalsIgnoreCase(args[0])) {
				String encoded = encode(args[1]);
				System.out.println("encoded form:'" + encoded + "'");
			}
			else if ("decode".equalsIgnoreCase(args[0])) {
				String decoded = decode(args[1]);
				System.out.println("decoded form:'" + decoded + "'");
			}
		}
		else {
			System.out.println("usage: JdvPasswordGenerator [encode|decode] password");
		}
		// Status 0 is returned in every branch, including an unknown verb with two arguments,
		// which prints nothing.
		System.exit(0);
	}

}

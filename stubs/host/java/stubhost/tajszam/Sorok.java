// Server stand-in (stubs/host): not part of the client. Helpers of the TAJ stand-in classes: the TAJ
// number's check digit and a value's text.
package stubhost.tajszam;

final class Sorok
{
	private Sorok()
	{
	}

	/**
	 * The TAJ number is nine digits; the ninth is the sum of the first eight weighted 3, 7, 3, 7...
	 * modulo 10.
	 */
	static boolean cdvRendben(String taj)
	{
		if (taj == null || !taj.matches("[0-9]{9}"))
		{
			return false;
		}
		int osszeg = 0;
		for (int i = 0; i < 8; i++)
		{
			osszeg += (taj.charAt(i) - '0') * (i % 2 == 0 ? 3 : 7);
		}
		return osszeg % 10 == taj.charAt(8) - '0';
	}

	static String str(Object o)
	{
		return o == null ? null : o.toString();
	}
}

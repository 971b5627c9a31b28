/*
 * Holds static helpers for fixed-width text exchange: validating 8-character dates and start/end
 * pairs, checking export file names, appending lines to a file, and cutting a line into
 * fixed-width fields.
 */
package pelrerio.ta2.utils;

import pelrerio.ta2.bszjuj.BszjUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileExport {
//checks that a String contains a valid date 
	
	public static boolean isValidDate(String dateString, String dateFormatPattern, boolean lehetures) 
	{
		// "00000000" is accepted before any null or length check, so it passes whatever the
		// pattern is.
		if ("00000000".equals(dateString))
			return true;
		
		// Both the value and the pattern must be exactly 8 characters, as in "yyyyMMdd".
		if (dateString == null
					|| dateFormatPattern == null
					|| dateString.length() != 8 || dateFormatPattern.length() != 8)
			return false;
	
		if (lehetures && dateString.equals("        "))
			return true;

		// The format is built outside the try, so a malformed pattern throws out of the method
		// instead of returning false.
		DateFormat df1 = new SimpleDateFormat(dateFormatPattern);
	
		try 
		{
			Date date = df1.parse(dateString);
			// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
			// month; formatting it back then gives a different string, which rejects the input.
			if (df1.format(date).equals(dateString)) 
			{
				return true;
			}
			return false;
		} 
		catch (ParseException e) 
		{
			e.printStackTrace();
			return false;
		}
		catch (Exception hiba)
		{
			return false;
		}
	}
//kezdet-vég korrekt sorrendben van-e
	public static String isValidDateVege(String dateStringKezdet , String dateStringVeg,
			String dateFormatPattern)
	{	
		// Returns "00000009" when both dates are bad, "00000007" when only the start is bad,
		// "00000008" when only the end is bad, "00000010" when the end precedes the start, and
		// otherwise "00000000"; a "00000000" input sets its *0 flag, which excuses that date from
		// every check.
		boolean hibasKezdet = false;
		boolean hibasVeg = false;
		boolean hibasKezdet0 = false;
		boolean hibasVeg0 = false;
	
		if (dateStringKezdet.equals("00000000"))
			hibasKezdet0 = true;
		if (dateStringVeg.equals("00000000"))
			hibasVeg0 = true;			
		
		DateFormat df1 = new SimpleDateFormat(dateFormatPattern);
		Date dateKezdet = new Date();
		Date dateVeg = new Date();
		try 
		{
			dateKezdet = df1.parse(dateStringKezdet);
			if (!df1.format(dateKezdet).equals(dateStringKezdet)) 
				hibasKezdet = true;
		} 
		catch (ParseException e) 
		{
			hibasKezdet = true;
			e.printStackTrace();
		}
		catch (Exception hiba)
		{
			hibasKezdet = true;
		}
		
		try 
		{
			dateVeg = df1.parse(dateStringVeg);
			if (!df1.format(dateVeg).equals(dateStringVeg)) 
				hibasVeg = true;
		} 
		catch (ParseException e) 
		{
			hibasVeg = true;
			e.printStackTrace();
		}
		catch (Exception hiba)
		{
			hibasVeg = true;
		}	
		
		if ((hibasKezdet && hibasVeg) && (!hibasKezdet0 && !hibasVeg0))
			return "00000009";
		
		if (hibasKezdet && !hibasKezdet0)
			return "00000007";
		
		if (hibasVeg && !hibasVeg0)
			return "00000008";
		
		if ((!hibasKezdet0 && !hibasVeg0)&& (dateVeg.before(dateKezdet)))
			return "00000010";
	 	
		return "00000000";
	}
//file név ellenőrzése		
	public static boolean filenevCheck(String nev, String elotet)
	{//elotet+yyyyMMddxx.txt : 8+8+2+4=22
		// An empty or null prefix skips all checks and accepts any name.
		if (BszjUtil.isEmptyOrNull(elotet))
			return true;

		// The name is uppercased before comparison, so the prefix must be given in uppercase, and
		// ".txt" is also accepted.
		nev = nev.toUpperCase();
		
		// The length is 22: an 8-character prefix, a yyyyMMdd date, a two-character sequence
		// number and ".TXT".
		if (nev.length() != 22)
			return false;
		
		if (nev.substring(0, 8).compareTo(elotet) != 0)
			return false;
		
		if (!isValidDate(nev.substring(8, 16), "yyyyMMdd", false))
			return false;
		
		Integer i = null;
		
		try {
			// Integer.valueOf also accepts a signed value such as "-1", so the sequence part only
			// has to parse as an integer.
			i = Integer.valueOf(nev.substring(16, 18));
		}
		catch (NumberFormatException hiba)
		{
			return false;
		}
		catch (Exception hiba)
		{
		}
		
		if (nev.substring(18, 22).compareTo(".TXT") != 0)
			return false;
		
		return true;
	}

	public static void sbWriteToFile(StringBuffer sb, String filename) throws Exception 
	{
		// The second FileOutputStream argument opens the file in append mode, and text is encoded
		// as ISO-8859-2; each call adds the buffer plus CR LF.
		BufferedWriter w = new BufferedWriter( new OutputStreamWriter( new FileOutputStream(filename, true),"iso-8859-2"));
		char[] crlf = {(char) 13, (char) 10 };
		
		try 
		{
			w.write(sb.toString());
			w.write(crlf);
    		w.flush();
		} 
		finally
		{
			// Closing happens even when a write fails, and the exception still propagates to the
			// caller.
			w.flush();
			w.close();
		}
	}
/**
 * read some data from a line <br>
 *
 * rowType megadja a mezők hosszát ASCII karakterenként */
	public static String[] extractData2(String sor, int[] rowType)
	{
			// Returns null instead of an array for a null or empty line or a null width list.
			if (sor == null || sor.equals("") || rowType == null)
				return null;
	
			String fields[] = new String[rowType.length];
			String s = new String();
			int tol = 0, ig;
			
			for (int i = 0; i < rowType.length; i++) 
			{
				//a sor rövidebb lehet a mezőhosszak összegénél
				ig = tol+rowType[i];
				if (ig > sor.length())
				{
					ig = sor.length();
				}
				// Each field is cut and then padded to its declared width; for line "ABCDE" and
				// widths {3,4}, the fields are "ABC" and "DE" padded to "DE  ".
				s = tol < ig ? sor.substring(tol, ig) : "";
				s = szovegHossz(s, rowType[i]);
						
				fields[i] = new String(s);
				// The offset advances by the declared width even after the line runs out, so later
				// fields become all spaces.
				tol += rowType[i];
			}
			return fields;
	}
	///A bemeneti String hosszát size-ra állítja: 
		public static String szovegHossz(String input , int size)
		{
			String out = "";
			int i = 0;
			int actLength = 0;
				
			actLength = input.length();
			out = input;
			
			// Pads with spaces when the input is too short; otherwise it truncates, so "AB" with
			// size 4 becomes "AB  " and "ABCDE" with size 3 becomes "ABC".
			if (size > actLength) //fel kell tölteni
			{
				for (i = 0; i < size-actLength; i++)
					out = out + " ";
			}
			else //le kell vágni
			{
				out = input.substring(0, size);
			}
			return out;
		}
}

/*
 * Swing text model that filters and limits what is typed or pasted into a field. Each insert
 * passes through one mode chosen by flags: numbers only, digit-free, upper case, or unchanged. The
 * result is then cut to the character limit. When the text reaches exactly that limit, focus moves
 * to a configured next component. Setters change the flags and limit for later inserts only.
 */
package pelrerio.jdvt.gui;

import java.awt.Component;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JdvTextFieldDocument extends PlainDocument
{
   private int maxNrOfChars = 1000;
   private boolean upperCase = false;
   private boolean onlyNumber = false;
   /**
    * Must be a java.awt.Component when set, because insertString casts it to one once the limit is
    * reached.
    */
   private Object nextComponent = null;
	private boolean onlyAlphabet = false;

   /**
    * The default instance has a 1000 character limit, no filtering and no focus jump.
    */
   public JdvTextFieldDocument()
   {
      super();
   }

   public JdvTextFieldDocument(int maxNrOfChars, boolean upperCase, boolean onlyNumber, Object nextComponent)
   {
      super();
      this.maxNrOfChars = maxNrOfChars;
      this.upperCase = upperCase;
      this.onlyNumber = onlyNumber;
      this.nextComponent = nextComponent;
		onlyAlphabet = false;
   }

	public JdvTextFieldDocument(int maxNrOfChars, boolean upperCase, boolean onlyNumber,
			                        boolean onlyAlphabet, Object nextComponent)
   {
      super();
      this.maxNrOfChars = maxNrOfChars;
      this.upperCase = upperCase;
      this.onlyNumber = onlyNumber;
      this.nextComponent = nextComponent;
      this.onlyAlphabet = onlyAlphabet;
   }

	/**
	 * True when s has no '.', so a decimal point is accepted only if the current text has none
	 * yet; lehetVesszo does the same for ','.
	 */
	boolean lehetPont ( String s)
	{
		boolean retValue =false;

		retValue = s.indexOf('.') < 0;

		return retValue;
	}

	boolean lehetVesszo ( String s )
	{
		boolean retValue = false;

		retValue = s.indexOf(',') < 0;

		return retValue;
	}

   /**
    * Builds the filtered text first, then inserts it whole or trimmed to the limit. An offset
    * outside 0..length makes substring throw StringIndexOutOfBoundsException before the document
    * changes.
    */
   public void insertString(int offs, String insertedText, AttributeSet attributes) throws BadLocationException
   {
      if (insertedText == null) return;

	   String currentText = getText(0, getLength());
	   String beforeOffset = currentText.substring(0, offs);
	   String afterOffset = currentText.substring(offs, currentText.length());
	   char [] osszes = insertedText.toCharArray();
	   StringBuffer number = new StringBuffer( );

	   for ( int i =0; i < osszes.length; i++ )
	   {
		   // Modes are checked in this order. Number mode ignores the alphabet and upper-case
		   // flags. Alphabet mode only drops digits, and still upper-cases the other characters
		   // when upperCase is set.
		   if ( onlyNumber == true )
		   {
			   if ( Character.isDigit( osszes[i] ) ||
						( lehetPont(currentText) && osszes[i] == '.') ||
					   ( lehetVesszo(currentText) && osszes[i] == ','))
			   {
				   number.append(osszes[i]);
			   }
		   }
			 else
				 if ( onlyAlphabet == true && Character.isDigit(osszes [i]) )
				 {
					 // digits are dropped in alphabet-only mode
				 }
		      else
			      if (upperCase == true )
			      {
				      number.append( Character.toUpperCase(osszes[i]));
			      }
		         else
                  {
				         number.append( osszes[i] );
			         }
         }

       // Nothing is inserted when every character was filtered out.
       if ((number.length() > 0))
      {
         String finalResult = beforeOffset + number.toString() + afterOffset;

            if ( ( finalResult.length() <= maxNrOfChars ) )
            {
               super.insertString(offs , number.toString(), attributes);
            }
            else
               if ( number.length() >1)
               {
                  // Over the limit, the filtered text is shortened by the overflow. For example,
                  // limit 5, text "abc", inserting "defg" at 3 gives "abcdefg", an overflow of 2,
                  // so "de" is inserted. A single character that would overflow is not inserted at
                  // all.
                  super.insertString(offs , number.substring( 0, number.length() - (finalResult.length() - maxNrOfChars) ), attributes);
               }
            // Focus jumps only when the length equals the limit exactly, as after the trim in the
            // example above.
            if (   getLength() == maxNrOfChars && nextComponent != null )
            {
               ((Component) nextComponent).requestFocus();
            }
      }
   }


   public void setMaxNrOfChars( int numChars )
   {
      this.maxNrOfChars = numChars;
   }

   public void setUpperCase( boolean _upperCase )
   {
      this.upperCase = _upperCase;
   }

   public void setOnlyNumber( boolean _onlyNumber )
   {
      this.onlyNumber = _onlyNumber;
   }

   public void setOnlyAlphabet( boolean _onlyAlphabet )
   {
		this.onlyAlphabet = _onlyAlphabet;
   }

   public void setNextComponent( Object _nextComponent )
   {
      this.nextComponent = _nextComponent;
   }

}

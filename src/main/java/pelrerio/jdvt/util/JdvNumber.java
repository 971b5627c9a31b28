package pelrerio.jdvt.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * BigDecimal, amely a String konstruktorban tizedesvesszőt is elfogad, és a
 * toString() tizedesvesszővel adja vissza az értéket.
 */
public class JdvNumber extends BigDecimal implements Serializable {

	public JdvNumber(BigDecimal bigDecimal) {
		// Takes over the unscaled value and the scale, so the scale is kept; 1.50 stays 1.50.
		super(bigDecimal.unscaledValue(), bigDecimal.scale());
	};

	public JdvNumber(String val) throws NumberFormatException {
		// Only the first comma becomes a dot, so "1,5" parses as 1.5; a grouping comma as in
		// "1,000,5" ends up as invalid input.
		super(val.replace(',', '.'));	
	};

	public JdvNumber(double val) {
		// Uses the exact binary value of the double, so 0.1 produces a long expansion.
		super(val);	
	};

	
	public String toString() {

		// Every dot is replaced; scientific notation such as "1E+3" has no dot and is left
		// unchanged.
		return super.toString().replace('.', ',');
	}
}

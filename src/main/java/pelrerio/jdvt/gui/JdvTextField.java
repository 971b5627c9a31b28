/*
 * Single-line text input with the same document-backed typing limits, mandatory check and SQL
 * filter building as JdvTextArea. It also trims its text whenever it loses focus and adds a
 * TabToEnterKeyListener. Enabling and disabling only changes whether the field is editable. A
 * programmatic setText detaches the next component from the document while the text is replaced.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSQLFilter;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class JdvTextField extends JTextField implements JdvSQLFilter, JdvControl, JdvValidable {

	private int maxNrOfChars;
	private boolean upperCase;
	private boolean onlyNumber;
	private boolean onlyAlphabet;
	private Object nextComponent;

	public JdvTextField() {
		initComponents();
	}
	public JdvTextField(String s) {
		super(s);
		initComponents();
	}
	public JdvTextField(int cols) {
		super(cols);
		initComponents();
	}

	private void initComponents() {
		setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
		addFocusListener(TEXT_TRIMMER);
		addKeyListener(new TabToEnterKeyListener(this));
		setDisabledTextColor(Color.BLACK);
		this.setFocusable(true);
  }

  /**
   * Only editability changes; the component's own enabled state is left as it was, so it can still
   * take focus.
   */
  public void setEnabled( boolean enabled ) {
    super.setEditable( enabled );
  }

  /**
   * Reports editability, the state setEnabled actually changes.
   */
  public boolean isEnabledDeMostTenyleg(){
      return isEditable();
  }
  
	/**
	 * Runs from the JTextField constructor before field initializers, so the defaults are set
	 * here, starting with a 1000-character cap.
	 */
	protected Document createDefaultModel() {
		maxNrOfChars = 1000;
		upperCase = false;
		onlyNumber = false;
		onlyAlphabet = false;
		nextComponent = null;
		return new JdvTextFieldDocument(maxNrOfChars, upperCase, onlyNumber, onlyAlphabet, nextComponent);
	}
	/**
	 * The setters cast the document, so they need a JdvTextFieldDocument.
	 */
	public void setMaxNrOfChars(int maxNrOfChars) {
		this.maxNrOfChars = maxNrOfChars;
		((JdvTextFieldDocument)getDocument()).setMaxNrOfChars(maxNrOfChars);
	}
	public int getMaxNrOfChars() {
		return maxNrOfChars;
	}
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
		((JdvTextFieldDocument)getDocument()).setUpperCase(upperCase);
	}
	public boolean getUpperCase() {
		return upperCase;
	}
	public void setOnlyNumber(boolean onlyNumber) {
		this.onlyNumber = onlyNumber;
		((JdvTextFieldDocument)getDocument()).setOnlyNumber(onlyNumber);
	}
	public boolean getOnlyNumber() {
		return onlyNumber;
	}
	public void setOnlyAlphabet(boolean onlyAlphabet) {
		this.onlyAlphabet = onlyAlphabet;
		((JdvTextFieldDocument)getDocument()).setOnlyAlphabet(onlyAlphabet);
	}
	public boolean getOnlyAlphabet() {
		return onlyAlphabet;
	}
	public void setNextComponent(Object nextComponent) {
		this.nextComponent = nextComponent;
		((JdvTextFieldDocument)getDocument()).setNextComponent(nextComponent);
	}
	public Object getNextComponent() {
		return nextComponent;
	}

	/**
	 * Blank text counts as empty, so a mandatory field holding only spaces fails validateContent.
	 */
	public boolean isEmpty() {
		return getText().trim().equals("");
	}

	public boolean equalsText(String text) {
		if (text == null) {
			if (getText() == null) {
				return true;
			}
			return false;
		}
		if (getText() == null) {
			return false;
		}
		return getText().equals(text);
	}

	/*
	 * Ha szetelteink a szoveget, akkor ezt olyan modon szoke setni,
	 * hogy az ujzacra ne reagaljon mint ahogy mi szeretnenk.
	 * Ezt ugy oldjuk meg, hogy a setText megkezdese elott beallitjuk a next mezot,
	 * majd a setText befejezese utan helyre loljuk
	 */
	public void setText(String text) {
		Object next = getNextComponent();
		setNextComponent(null);
		super.setText(text);
		setNextComponent(next);
	}

	/**
	 * Returns false only for a mandatory blank field. Before that it requests focus and shows an
	 * error that includes the field's name when one is set.
	 */
	public boolean validateContent() {
		boolean valid = true;
		if (JdvTextField.this.isMandatory() && JdvTextField.this.isEmpty()) {
			valid = false;
			requestDefaultFocus();
			requestFocus();
			if (getName() != null && !getName().equals("")) {
				JdvMessage.errorMsg(this, "K\u00f6telez\u0151 mez\u0151: " + getName() + "!");
			} else {
				JdvMessage.errorMsg(this, "A mez\u0151 kit\u00f6lt\u00e9se k\u00f6telez\u0151!");
			}
		}
		return valid;
	}

	/**
	 * One listener shared by all fields. It casts the event source to JdvTextField, so add it only
	 * to those. Trimming goes through the overridden setText, so the next component is detached
	 * meanwhile.
	 */
	public final static FocusListener TEXT_TRIMMER = new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent evt) {
          JdvTextField field = (JdvTextField)evt.getComponent();
          field.setText(field.getText().trim());
      }
  };

	private String filterColumnName;

	public String getFilterColumnName() {
		return filterColumnName;
	}
	public void setFilterColumnName(String filterOn) {
		this.filterColumnName = filterOn;
	}
	/**
	 * Active only with non-blank text and a non-empty column name.
	 */
	public boolean isActiveFilter() {
		String text = getText();
		return ((text != null) && (text.trim().length() != 0) && (getFilterColumnName() != null) && (!getFilterColumnName().equals("")));
	}
	/**
	 * Null when inactive. For text columns, a * makes a LIKE condition: column CODE with A*'x
	 * gives CODE like 'A%''x'. Without a *, the relational operator is used, and quotes are
	 * doubled in both cases. Numeric columns use the operator and a parsed number.
	 */
	public String getSQLFilterExpression() {
		String expr = null;
	  if(isActiveFilter()) {
	  	String text = getText();
	  	StringBuffer sb = new StringBuffer();
	  	sb.append(getFilterColumnName());
	  	if( getFilterColumnType() == String.class ) {
				if( text.indexOf('*') >= 0 ) {
          sb.append(" like '");
          sb.append(text.replace('*', '%').replace("'", "''"));
          sb.append("'");
      		}else{
	          sb.append(" ");
	          sb.append(getRelOperator());
	          sb.append(" '");
	          sb.append(text.replace("'", "''"));
	          sb.append("'");
      		}
	    }else{
          sb.append(" ");
          sb.append(getRelOperator());
      		sb.append(" ");
      		sb.append(numericLiteral(text));
	    }
	  	expr = sb.toString();
	  }
		return expr;
	}

	/**
	 * BigDecimal of the trimmed text in plain notation: "2.50" stays 2.50 and "1E2" becomes 100.
	 * Non-numbers throw NumberFormatException.
	 */
	private static String numericLiteral(String text) {
		return new java.math.BigDecimal(text.trim()).toPlainString();
	}

	/**
	 * Label form built from getName() or the column name. It uses = for text columns whatever the
	 * operator, and shows the raw text.
	 */
	public String getSQLFilterReadable() {
		String expr = null;
	  if(isActiveFilter()) {
	  	String text = getText();
	  	StringBuffer sb = new StringBuffer();
	  	String name = getName();
	  	if( name == null ) name = getFilterColumnName();
	  	sb.append(name);
	  	if( getFilterColumnType() == String.class ) {
	        sb.append(" = '");
	        sb.append(text.replace('*', '%'));
	        sb.append("'");
	    	}else{
          sb.append(" ");
          sb.append(getRelOperator());
      		sb.append(" ");
      		sb.append(text);
	    }
			expr = sb.toString();
	  }
		return expr;
	}

	private String relOperator = "=";

	public String getRelOperator() {
		return relOperator;
	}

	public void setRelOperator(String relOperator) {
		this.relOperator = relOperator;
	}

	private Class filterColumnType = String.class;

	public Class getFilterColumnType() {
		return filterColumnType;
	}

	/**
	 * Accepts String or JdvNumber only; other classes throw IllegalArgumentException.
	 */
	public void setFilterColumnType(Class filterColumnType) {
		if (filterColumnType != String.class && filterColumnType != JdvNumber.class) {
			throw new IllegalArgumentException("Unexpected type: " + filterColumnType);
		}
		this.filterColumnType = filterColumnType;
	}

  /**
   * Deferred to the event thread via DoRequestFocus, which calls doRFocus.
   */
  public void requestFocus() {
     javax.swing.SwingUtilities.invokeLater( new DoRequestFocus());
  }

	private boolean mandatory;

	public boolean isMandatory() {
		return mandatory;
	}
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
  public void doRFocus() {
      super.requestFocus();
  }

  class DoRequestFocus implements Runnable {
      public void run() {
				doRFocus();
      }
  }

}

/*
 * Multi-line text input whose typing limits are enforced by a JdvTextFieldDocument. The limits
 * cover length, upper case, digits, letters and a next component. Each setter updates both a local
 * copy and the document. The text can be checked as mandatory and turned into an SQL condition on
 * a configured column, for a query or for display. Focus requests are deferred to the event queue.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.JdvNumber;
import pelrerio.jdvt.util.JdvSQLFilter;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class JdvTextArea extends JTextArea implements JdvSQLFilter, JdvControl, JdvValidable
{

	private int maxNrOfChars;
	private boolean upperCase;
	private boolean onlyNumber;
	private boolean onlyAlphabet;
	private Object nextComponent;

	public JdvTextArea()
	{
		initComponents();
	}
	public JdvTextArea(String text)
	{
		super(text);
		initComponents();
	}
	public JdvTextArea(int rows, int columns)
	{
		super(rows, columns);
		initComponents();
	}
	public JdvTextArea(String text, int rows, int columns)
	{
		super(text, rows, columns);
		initComponents();
	}
	public JdvTextArea(Document doc)
	{
		super(doc);
		initComponents();
	}
	public JdvTextArea(Document doc, String text, int rows, int columns)
	{
		super(doc, text, rows, columns);
		initComponents();
	}

	private void initComponents()
	{
		setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 14));
    setDisabledTextColor(Color.BLACK);
	}
	/**
	 * The JTextArea constructor calls this before this class's field initializers run, so the
	 * defaults are set here. These fields have no initializers, so they keep the values, starting
	 * with a 1000-character cap.
	 */
	protected Document createDefaultModel()
	{
		maxNrOfChars = 1000;
		upperCase = false;
		onlyNumber = false;
		onlyAlphabet = false;
		nextComponent = null;
		return new JdvTextFieldDocument(maxNrOfChars, upperCase, onlyNumber, onlyAlphabet, nextComponent);
	}
	/**
	 * Like the setters below, this casts the document, so a Document passed to a constructor must
	 * be a JdvTextFieldDocument or these calls throw ClassCastException.
	 */
	public void setMaxNrOfChars(int maxNrOfChars)
	{
		this.maxNrOfChars = maxNrOfChars;
		((JdvTextFieldDocument)getDocument()).setMaxNrOfChars(maxNrOfChars);
	}
	public int getMaxNrOfChars()
	{
		return maxNrOfChars;
	}
	public void setUpperCase(boolean upperCase)
	{
		this.upperCase = upperCase;
		((JdvTextFieldDocument)getDocument()).setUpperCase(upperCase);
	}
	public boolean getUpperCase()
	{
		return upperCase;
	}
	public void setOnlyNumber(boolean onlyNumber)
	{
		this.onlyNumber = onlyNumber;
		((JdvTextFieldDocument)getDocument()).setOnlyNumber(onlyNumber);
	}
	public boolean getOnlyNumber()
	{
		return onlyNumber;
	}
	public void setOnlyAlphabet(boolean onlyAlphabet)
	{
		this.onlyAlphabet = onlyAlphabet;
		((JdvTextFieldDocument)getDocument()).setOnlyAlphabet(onlyAlphabet);
	}
	public boolean getOnlyAlphabet()
	{
		return onlyAlphabet;
	}
	public void setNextComponent(Object nextComponent)
	{
		this.nextComponent = nextComponent;
		((JdvTextFieldDocument)getDocument()).setNextComponent(nextComponent);
	}
	public Object getNextComponent()
	{
		return nextComponent;
	}

	/**
	 * Whitespace-only text counts as empty.
	 */
	public boolean isEmpty(){
			return getText().trim().equals("");
	}

	public boolean equalsText(String text){
		if( text == null  ){
			 if( getText() == null) return true;
			 return false;
		}
		if( getText() == null) return false;
		return getText().equals( text );
	}

	/**
	 * The next component is detached from the document while the text is replaced, then restored,
	 * so a programmatic setText runs without it.
	 */
	public void setText(String text) {
		Object next = getNextComponent();
		setNextComponent(null);
		super.setText(text);
		setNextComponent(next);
	}

	/**
	 * Fails only for a mandatory field with blank text. It then requests focus and shows an error,
	 * naming the field when getName() is non-empty.
	 */
	public boolean validateContent(){
		boolean valid = true;
		if (JdvTextArea.this.isMandatory() && JdvTextArea.this.isEmpty() ){
			valid = false;
			requestDefaultFocus();
			requestFocus();
			if( getName() != null && !getName().equals("")){
				JdvMessage.errorMsg(this, "K\u00f6telez\u0151 mez\u0151: " + getName() + "!");
			}else{
				JdvMessage.errorMsg(this, "A mez\u0151 kit\u00f6lt\u00e9se k\u00f6telez\u0151!");
			}
		}
		return valid;
	}

	private String filterColumnName;

	public String getFilterColumnName() {
		return filterColumnName;
	}

	public void setFilterColumnName(String filterOn) {
		this.filterColumnName = filterOn;
	}

	/**
	 * A filter applies only when the text is not blank and a column name is set.
	 */
	public boolean isActiveFilter(){
		    String text = getText();  
		    return ((text != null) && (text.trim().length() != 0) && (getFilterColumnName() != null) && (!getFilterColumnName().equals("")) );
	}

	/**
	 * Returns null when no filter applies. For text columns, a * anywhere makes the condition a
	 * LIKE with * turned into %; otherwise the relational operator is used. Single quotes are
	 * doubled in both cases, so column NAME with O'Br* gives NAME like 'O''Br%'. Numeric columns
	 * get the operator and the number in plain form.
	 */
	public String getSQLFilterExpression() {
			String expr = null;
		    if(isActiveFilter()){
		    	String text = getText();
		    	StringBuffer sb = new StringBuffer();
		    	sb.append(getFilterColumnName());
		    	if( getFilterColumnType() == String.class ){
		    		if( text.indexOf('*') >= 0 ){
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
	 * Parses the trimmed text as a BigDecimal, so " 1E3 " becomes 1000. Non-numeric text throws
	 * NumberFormatException.
	 */
	private static String numericLiteral(String text) {
		return new java.math.BigDecimal(text.trim()).toPlainString();
	}

	/**
	 * Display form, labelled by getName() with the column name as fallback. Text columns always
	 * show = and * as %, and the value appears as typed.
	 */
	public String getSQLFilterReadable() {
			String expr = null;
		    if(isActiveFilter()){
		    	String text = getText();
		    	StringBuffer sb = new StringBuffer();
		    	String name = getName();
		    	if( name == null ) name = getFilterColumnName();
		    	sb.append(name);
		    	if( getFilterColumnType() == String.class ){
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
	 * Only String and JdvNumber are accepted; any other class throws IllegalArgumentException.
	 * Every non-String type takes the numeric branch when filters are built.
	 */
	public void setFilterColumnType(Class filterColumnType) {
		if( filterColumnType != String.class && filterColumnType != JdvNumber.class ){
			throw new IllegalArgumentException("Unexpected type: " + filterColumnType );
		}
		this.filterColumnType = filterColumnType;
	}

    /**
     * Deferred through DoRequestFocus to doRFocus on the event thread.
     */
    public void requestFocus(){
       javax.swing.SwingUtilities.invokeLater( new DoRequestFocus());
    }

	private boolean mandatory;
	
	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

    public void doRFocus(){
        super.requestFocus();
    }

    class DoRequestFocus implements Runnable {
        public void run() {
				doRFocus();
        }
    }

}

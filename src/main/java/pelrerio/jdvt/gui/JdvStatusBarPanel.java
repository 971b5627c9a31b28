/*
 * A two-row status bar that shows the screen id, organisation, user name, user display name, last
 * login, query limit, a row/paging readout and a note. It listens to JdvClientSystem property
 * changes to refresh the user and application labels. Each table passed to registerJTable gets a
 * focus listener. When a table gains focus, the panel tracks it, attaches selection and model
 * listeners that rebuild the readout, and shows four paging buttons if its model is a paging
 * JdvQueryTableModel. Losing focus detaches those listeners and hides the buttons; clicking a
 * button pages the tracked model.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.krt.felhasznalo.FelhasznaloAlkalmazas;
import pelrerio.krt.felhasznalo.FelhasznaloInfo;
import pelrerio.krt.util.client.JdvClientSystem;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class JdvStatusBarPanel extends JPanel implements ActionListener {
	private JSeparator jSeparator1;
	private JSeparator jSeparator2;
	private JSeparator jSeparator3;
	private JSeparator jSeparator4;
	private JSeparator jSeparator5;
	private JSeparator jSeparator6;
	private JSeparator jSeparator7;
	private JdvLabel frameLabel;
	private JdvLabel szervezetLabel;
	private JdvLabel userLabel;
	private JdvLabel felhNevLabel;
	private JdvLabel lastLoginLabel;
	private JdvLabel limitLabel;
	private JdvLabel egyebLabel;
	private JdvButton prevButton;
	private JdvButton nextButton;
	private JdvButton firstButton;
	private JdvButton lastButton;	
	private JdvLabel megjLabel;
	
	
	/**
	 * Set on each focus gain of a registered table; focusLost does not reset it, so it keeps the
	 * last focused table, and it is null until the first focus gain.
	 */
	private JTable focussedTable;
	
	/**
	 * Dispatches on the property name and casts the new value to the type that property carries; a
	 * null new value reaches setLabels or setLimit, which clear their labels.
	 */
	private PropertyChangeListener applicationDataChangeListener=new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if(evt.getPropertyName().equals(JdvClientSystem.PROPERTYNAME_AKTUALIS_ALKALMAZAS))				setLabels((FelhasznaloAlkalmazas)evt.getNewValue());
			else
			if(evt.getPropertyName().equals(JdvClientSystem.PROPERTYNAME_AKTUALIS_FELHASZNALO))				setLabels((FelhasznaloInfo)evt.getNewValue());
			else
			if(evt.getPropertyName().equals(JdvClientSystem.PROPERTYNAME_LEKERDEZES_LIMIT))	setLimit((JdvNumber)evt.getNewValue());
		}
	};
	
	/**
	 * Builds the readout text from the tracked table and its selection model. A tracked table with
	 * zero rows clears the label. An empty selection gives "rows/?", or "?/?" with no tracked
	 * table. A selection with no tracked table shows the zero-based minimum index as "?/index".
	 */
	private void setEgyeb(ListSelectionModel sm) {
		if(focussedTable!=null&&focussedTable.getRowCount()==0){
			egyebLabel.setText(null);
		}else{
			StringBuffer sb=new StringBuffer();
			if(sm.isSelectionEmpty()){
				if(focussedTable==null)sb.append("?/?");
				else{
					sb.append(focussedTable.getRowCount());
					sb.append("/?");
				}
			}else{
				if(focussedTable==null){
					sb.append("?/");
					sb.append(sm.getMinSelectionIndex());
				}
				else if( focussedTable.getModel() instanceof JdvQueryTableModel&&(((JdvQueryTableModel)focussedTable.getModel()).isPaging())){
					JdvQueryTableModel model =(JdvQueryTableModel)focussedTable.getModel();
					sb.append(model.getHitNumber());
					sb.append("/");
					// Absolute one-based position across pages, e.g. page size 20, current page 3,
					// selected row 4 gives 20*(3-1)+4+1 = 45.
					sb.append(model.getPageSize()*(model.getCurrentPage()-1)+focussedTable.getSelectedRow()+1);
					sb.append(" találat   ");
					// Ceiling of hits over page size, e.g. 95 hits at 20 per page gives
					// (95-1)/20+1 = 5, so the text reads "95/45 találat   5/3 lap".
					sb.append((model.getHitNumber()-1)/model.getPageSize()+1);
					sb.append("/");
					sb.append(model.getCurrentPage());
					sb.append(" lap");
				}
				else if(focussedTable instanceof JdvTable){
					sb.append(((JdvTable)focussedTable).getStatusString());
				}
				else {
					// Plain table: "row count/one-based selected row".
					sb.append(focussedTable.getRowCount());
					sb.append("/");
					sb.append(focussedTable.getSelectedRow()+1);
				}
			}
			egyebLabel.setText(sb.toString());
		}
	}
	
	/**
	 * Only row insertions and deletions change the counts shown, so UPDATE events are ignored; the
	 * tracked table at event time supplies the selection model.
	 */
	private TableModelListener tableModelListener=new TableModelListener() {
		public void tableChanged(TableModelEvent e) {
			if(e.getType()==TableModelEvent.INSERT||e.getType()==TableModelEvent.DELETE){
				setEgyeb(focussedTable.getSelectionModel());
			}
		}
	};
	private ListSelectionListener listSelectionListener=new ListSelectionListener() {
		public void valueChanged(ListSelectionEvent evt) {
			// Skips intermediate events while a selection is being dragged, so the readout is
			// rebuilt once, when the selection settles.
			if (evt.getValueIsAdjusting()) return;
			setEgyeb(focussedTable.getSelectionModel());
		}
	};
	
	private FocusListener focusListener=new FocusListener() {
		public void focusGained(FocusEvent evt) {
			if(evt.getSource() instanceof JTable){
				focussedTable=(JTable)evt.getSource();
				// Listeners are added on every focus gain and removed in focusLost, so each focus
				// cycle leaves one registration per table.
				focussedTable.getSelectionModel().addListSelectionListener(listSelectionListener);
				focussedTable.getModel().addTableModelListener(tableModelListener);
				setEgyeb(focussedTable.getSelectionModel());
				// Buttons are shown only for a paging model; otherwise they stay hidden from
				// buttonInit or the last focusLost.
				if( focussedTable.getModel() instanceof JdvQueryTableModel&&(((JdvQueryTableModel)focussedTable.getModel()).isPaging())){
	        		nextButton.setVisible(true);
	        		prevButton.setVisible(true);
	        		firstButton.setVisible(true);
	        		lastButton.setVisible(true);
	        	}
			}
		}

		public void focusLost(FocusEvent evt) {
			if(evt.getSource() instanceof JTable){
				JTable source=(JTable)evt.getSource();
				// Removes from the table that lost focus, taken from the event source rather than
				// from focussedTable.
				source.getSelectionModel().removeListSelectionListener(listSelectionListener);
				source.getModel().removeTableModelListener(tableModelListener);
				nextButton.setVisible(false);
				prevButton.setVisible(false);
				firstButton.setVisible(false);
				lastButton.setVisible(false);
			}
		}
	};

	
	/**
	 * Runs initComponents first, then turns opacity off, overriding the setOpaque(true) made
	 * there. Finally it fills the labels from the current user and application.
	 */
	public JdvStatusBarPanel() {
		initComponents();
		setOpaque(false);
		setAlapAdatok();  		
    }

    private void initComponents() {
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        jSeparator4 = new JSeparator();
        jSeparator5 = new JSeparator();
        jSeparator6 = new JSeparator();
        jSeparator7 = new JSeparator();
        frameLabel = new JdvLabel();
        szervezetLabel = new JdvLabel();
        userLabel = new JdvLabel();
        felhNevLabel = new JdvLabel();
        lastLoginLabel = new JdvLabel();
        limitLabel = new JdvLabel();
        egyebLabel = new JdvLabel();
        prevButton= new JdvButton("<");
        nextButton= new JdvButton(">");
        firstButton= new JdvButton("<<");
        lastButton= new JdvButton(">>");
        megjLabel = new JdvLabel();

        setFont(new Font("SansSerif", Font.PLAIN, 14));
        setPreferredSize(new Dimension(800, 40));
        // Null layout: every child is placed by its setBounds call inside the 800x40 preferred
        // area, so resizing the panel does not move them.
        setLayout(null);

        setBorder(new BevelBorder(BevelBorder.LOWERED));
        setOpaque(true);

        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        jSeparator2.setOrientation(SwingConstants.VERTICAL);
        jSeparator3.setOrientation(SwingConstants.HORIZONTAL);
        jSeparator4.setOrientation(SwingConstants.VERTICAL);
        jSeparator5.setOrientation(SwingConstants.VERTICAL);
        jSeparator6.setOrientation(SwingConstants.VERTICAL);
        jSeparator7.setOrientation(SwingConstants.VERTICAL);

        // The top row spans y 0–20 and the bottom row y 19–39; the horizontal separator at y 19
        // divides them, and the vertical ones sit in the gaps between labels.
        jSeparator1.setBounds(165, 1, 3, 18);
        jSeparator2.setBounds(155, 20, 3, 18);
        jSeparator3.setBounds(1, 19, 798, 3);
        jSeparator4.setBounds(470, 1, 3, 18);
        jSeparator5.setBounds(575, 1, 3, 18);
        jSeparator6.setBounds(260, 20, 3, 18);
        jSeparator7.setBounds(660, 20, 3, 18);

        frameLabel.setToolTipText("képernyőazonosító");
        frameLabel.setBounds(3, 0, 160, 20);

        szervezetLabel.setToolTipText("szervezet");
        szervezetLabel.setBounds(168, 0, 300, 20);

        userLabel.setToolTipText("usernév");
        userLabel.setBounds(473, 0, 100, 20);

        felhNevLabel.setToolTipText("felhasználó neve");
        felhNevLabel.setBounds(578, 0, 220, 20);

        lastLoginLabel.setToolTipText("Utolsó bejelentkezés");
        lastLoginLabel.setBounds(3, 19, 150, 20);

        limitLabel.setToolTipText("limitszám");
        limitLabel.setBounds(158, 19, 100, 20);

        egyebLabel.setBounds(263, 19, 395, 20);

        // Left to right the buttons are first (500), prev (535), next (570), last (605). They lie
        // inside the horizontal span of egyebLabel (263–658).
        prevButton.setBounds(535, 20, 33, 19);
        prevButton.setToolTipText("Előző lap");
        buttonInit(prevButton);

        nextButton.setBounds(570, 20, 33, 19);
        nextButton.setToolTipText("Következő lap");
        buttonInit(nextButton);
        
        firstButton.setBounds(500, 20, 33, 19);
        firstButton.setToolTipText("Első lap");
        buttonInit(firstButton);
        
        lastButton.setBounds(605, 20, 33, 19);
        lastButton.setToolTipText("Utolsó lap");
        buttonInit(lastButton);
        
        megjLabel.setBounds(662, 19, 135, 20);
        

        add(frameLabel);
        add(szervezetLabel);
        add(userLabel);
        add(felhNevLabel);
        add(lastLoginLabel);
        add(limitLabel);
        add(egyebLabel);
        add(prevButton);
        add(nextButton);
        add(firstButton);
        add(lastButton);
        add(megjLabel);
        add(jSeparator1);
        add(jSeparator2);
        add(jSeparator3);
        add(jSeparator4);
        add(jSeparator5);
        add(jSeparator6);
        add(jSeparator7);
        
        // Registered with the application-wide notifier, so the labels follow changes of the
        // current application, user and query limit.
        JdvClientSystem.addPropertyChangeListener(applicationDataChangeListener);
    }

    /**
     * Buttons are made non-focusable so a click leaves focus on the table. Otherwise the table's
     * focusLost would hide the buttons and detach the listeners. They start hidden until a paging
     * table gains focus.
     */
    private void buttonInit(JdvButton button){
     button.setFocusable(false);
     button.addActionListener(this);
     button.setVisible(false);
    }
    
    public void setFrame(String frameName) {
        frameLabel.setText(frameName);
    }

    public String getFrame() {
        return frameLabel.getText();
    }

    public void setSzervezet(String szervezetName) {
        szervezetLabel.setText(szervezetName);
    }

    public void setUser(String userName) {
        userLabel.setText(userName);
    }

    public void setFelhasznalo(String felhasznaloName) {
        felhNevLabel.setText(felhasznaloName);
    }
    
    public JdvLabel getFelhNevLabel(){
    	return felhNevLabel;
    }

	/**
	 * Null clears the label; otherwise it shows the number's toString text.
	 */
	public void setLimit(JdvNumber limit) {
	    if(limit==null)
		    limitLabel.setText(null);
	    else
		    limitLabel.setText(limit.toString());
    }

    /**
     * Overwrites the readout directly; the next selection change, row insert or delete, or focus
     * gain rebuilds it through the private overload.
     */
    public void setEgyeb(String egyeb) {
        egyebLabel.setText(egyeb);
    }

    public String getEgyeb() {
        return egyebLabel.getText();
    }
    
    public void setMegj(String megj) {
        megjLabel.setText(megj);
    }

    public String getMegj() {
        return megjLabel.getText();
    }
    
    /**
     * Null clears the organisation, user name and display-name labels together; otherwise each is
     * taken from the info object.
     */
    public void setLabels(FelhasznaloInfo fi){
     if(fi==null){
      setSzervezet(null);
      setUser(null);
      setFelhasznalo(null);
     }else{
      setSzervezet(fi.getSzervezetNev());
      setUser(fi.getUsernev());
      setFelhasznalo(fi.getMegnevezes());
     }
    }
    
    /**
     * The last-login label shows the current clock time, formatted as yyyy.MM.dd HH:mm when this
     * is called, not a time read from alk. The limit comes from alk's lekeresSzam; null clears
     * both labels.
     */
    public void setLabels(FelhasznaloAlkalmazas alk){
     if(alk==null){
      lastLoginLabel.setText(null);
      setLimit(null);
     }else{
      DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
      Date date = new Date();        	        	
      lastLoginLabel.setText(dateFormat.format(date));
      setLimit(alk.getLekeresSzam());
     }
    }
    
    /**
     * Uses the same setLabels overloads as the property listener, so the panel starts out matching
     * the current user and application.
     */
    private void setAlapAdatok(){
    	setLabels(JdvClientSystem.getAktualisFelhasznalo());
    	setLabels(JdvClientSystem.getAktualisAlkalmazas());
    }
    
    /**
     * Only adds the focus listener; selection and model listeners are attached later, on the
     * table's first focus gain.
     */
    public void registerJTable(JTable table){
    	table.addFocusListener(focusListener);
    }
    
    public void unregisterJTable(JTable table){
    	table.removeFocusListener(focusListener);
    }

    public JTable getFocussedTable(){
    	return focussedTable;
    }
    
	/**
	 * Each button pages the tracked table's model only when its model is a paging
	 * JdvQueryTableModel. The paging call is bracketed by loading and loadCompleted on the nearest
	 * enclosing PagingFrame, if one exists.
	 */
	public void actionPerformed(ActionEvent e) {
		
	    if(e.getSource().equals(prevButton)){
	    	if(focussedTable!=null&&focussedTable.getModel() instanceof JdvQueryTableModel){
	    		JdvQueryTableModel jdvModel =(JdvQueryTableModel)focussedTable.getModel();
	    		if(jdvModel.isPaging()){
	    			// The enclosing frame is looked up again for each call, walking the parent
	    			// chain every time.
	    			if(getPagingFrame(this)!=null)	{
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loading();
	    			}	    				
	    			jdvModel.prevPage();
	    			if(getPagingFrame(this)!=null){
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loadCompleted();
	    			}	    				
	    		}
	    	}
	    }
	    else 
	    if(e.getSource().equals(nextButton)){
	    	if( focussedTable != null&&focussedTable.getModel() instanceof JdvQueryTableModel){
	    		JdvQueryTableModel jdvModel =(JdvQueryTableModel)focussedTable.getModel();
	    		if(jdvModel.isPaging()){
	    			
	    			if(getPagingFrame(this)!=null)	{
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loading();
	    			}	    				
	    			// Next-page method of the model, called by its own name nexPage.
	    			jdvModel.nexPage();
	    			if(getPagingFrame(this)!=null){
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loadCompleted();
	    			}	    				
	    		}
	    	}
	    }
	    else 
	    if(e.getSource().equals(firstButton)){
	    	if( focussedTable != null&&focussedTable.getModel() instanceof JdvQueryTableModel){
	    		JdvQueryTableModel jdvModel =(JdvQueryTableModel)focussedTable.getModel();
	    		if(jdvModel.isPaging()){
	    			if(getPagingFrame(this)!=null)	{
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loading();
	    			}	    				
	    			jdvModel.firstPage();
	    			if(getPagingFrame(this)!=null){
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loadCompleted();
	    			}	    				
	    		}
	    	}
	    }
	    else 
	    if(e.getSource().equals(lastButton)){
	    	if( focussedTable != null&&focussedTable.getModel() instanceof JdvQueryTableModel){
	    		JdvQueryTableModel jdvModel =(JdvQueryTableModel)focussedTable.getModel();
	    		if(jdvModel.isPaging()){
	    			if(getPagingFrame(this)!=null)	{
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loading();
	    			}	    				
	    			jdvModel.lastPage();
	    			if(getPagingFrame(this)!=null){
	    				PagingFrame pf=getPagingFrame(this);
	    				pf.loadCompleted();
	    			}	    				
	    		}
	    	}
	    }
	    
	}

	// Walks up the parent chain to the nearest enclosing PagingFrame, or null if there is none.
	private PagingFrame getPagingFrame(Component c){
		// The search starts at the parent, so c itself is never returned; it ends at a component
		// with no parent.
		if(c.getParent()==null)return null;
		if(c.getParent() instanceof PagingFrame)return (PagingFrame)c.getParent();
		return getPagingFrame(c.getParent());
	}
	
}

/*
 * Swing panel with three grouped radio buttons that choose an AAFilter code and supply that
 * filter's SQL text through JdvSQLFilter. Its state lives in the filter field. setFilter and
 * setFilterCode change it from code and then call adjustUI to select the matching button.
 * radioButtonListener changes it from user clicks and leaves the buttons alone. The SQL getters
 * pass tableName to the filter before asking it for text, so setTableName needs to be called
 * first.
 */
package pelrerio.jdvt.gui;

import pelrerio.jdvt.util.AAFilter;
import pelrerio.jdvt.util.JdvSQLFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class AAFilterPanel
	extends JdvPanel
	implements JdvSQLFilter
{

	/**
	 * Returned by getFilterCode when there is no filter, and accepted by setFilterCode to clear
	 * the filter.
	 */
	public static final int FILTER_CODE_UNDEFINED = -1;

	public AAFilterPanel()
	{
		initComponents();
	}

	/**
	 * Builds a two-column grid with one row per choice: labels in column 1 anchored west, buttons
	 * in column 2 anchored east. Only the first label has weightx, so spare width goes to the
	 * label column. Each label row has weighty 0.33, so the three rows share the height evenly.
	 */
	private void initComponents()
	{
		buttonGroup = new ButtonGroup();
		activeLabel = new JdvLabel();
		activeButton = new JdvRadioButton();
		archiveLabel = new JdvLabel();
		archiveButton = new JdvRadioButton();
		allRowsLabel = new JdvLabel();
		allRowsButton = new JdvRadioButton();

		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(99, 63));
		setFont(new Font("SansSerif", Font.PLAIN, 14));
		setMaximumSize(new Dimension(800, 600));

		activeLabel.setText("Aktív");
		activeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		activeLabel.setHorizontalTextPosition(SwingConstants.LEFT);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 0.75;
		gridBagConstraints1.weighty = 0.33;

		add(activeLabel, gridBagConstraints1);

		buttonGroup.add(activeButton);
		activeButton.setHorizontalAlignment(SwingConstants.CENTER);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.EAST;

		add(activeButton, gridBagConstraints1);

		archiveLabel.setText("Archív");
		archiveLabel.setHorizontalAlignment(SwingConstants.LEFT);
		archiveLabel.setHorizontalTextPosition(SwingConstants.LEFT);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weighty = 0.33;

		add(archiveLabel, gridBagConstraints1);

		buttonGroup.add(archiveButton);
		archiveButton.setHorizontalAlignment(SwingConstants.CENTER);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.EAST;

		add(archiveButton, gridBagConstraints1);

		allRowsLabel.setText("Minden sor");
		allRowsLabel.setHorizontalAlignment(SwingConstants.LEFT);
		allRowsLabel.setHorizontalTextPosition(SwingConstants.LEFT);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weighty = 0.33;

		add(allRowsLabel, gridBagConstraints1);

		buttonGroup.add(allRowsButton);
		allRowsButton.setHorizontalAlignment(SwingConstants.CENTER);

		// initButtons runs inside the constructor body, after the field initializers, so the
		// listener fields it registers are already set.
		initButtons();

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.anchor = GridBagConstraints.EAST;

		add(allRowsButton, gridBagConstraints1);
	}

	/**
	 * False when there is no filter; otherwise the filter decides.
	 */
	public boolean isActiveFilter()
	{
		return (filter == null ? false : filter.isActiveFilter());
	}

	public void setFilter(AAFilter newFilter)
	{
		filter = newFilter;
		adjustUI();
	}
	public AAFilter getFilter()
	{
		return filter;
	}
	public int getFilterCode()
	{
		return (filter == null ? FILTER_CODE_UNDEFINED : filter.getFilterCode());
	}
	/**
	 * Selects the radio button that matches the filter's code, and the ButtonGroup deselects the
	 * others. Any code outside the three known ones throws IllegalArgumentException.
	 */
	private void adjustUI()
	{
		if (filter == null)
		{
			buttonGroup.setSelected(null, true);
		}
		else
		{
			switch (filter.getFilterCode())
			{
				case AAFilter.FILTER_CODE_ACTIVE:
					activeButton.setSelected(true);
					break;
				case AAFilter.FILTER_CODE_ARCHIVE:
					archiveButton.setSelected(true);
					break;
				case AAFilter.FILTER_CODE_ALL_ROWS:
					allRowsButton.setSelected(true);
					break;
				default:throw new IllegalArgumentException("Unexpected filterCode: " + filter.getFilterCode());
			}
		}
	}
    /**
     * FILTER_CODE_UNDEFINED drops the filter. Any other code updates the existing filter object in
     * place or creates one. adjustUI then selects the matching button; for example,
     * AAFilter.FILTER_CODE_ARCHIVE selects archiveButton.
     */
    public void setFilterCode(int filterCode)
    {
        if (filterCode == FILTER_CODE_UNDEFINED)
        {
            filter = null;
        }
        else
        {
            if (filter == null)
                filter=new AAFilter(filterCode);
            else
                filter.setFilterCode(filterCode);
        }
        adjustUI();
    }

	public JdvRadioButton getActiveButton()
	{
		return activeButton;
	}

	public JdvLabel getActiveLabel()
	{
		return activeLabel;
	}

	public JdvRadioButton getAllRowsButton()
	{
		return allRowsButton;
	}

	public JdvLabel getAllRowsLabel()
	{
		return allRowsLabel;
	}

	public JdvRadioButton getArchiveButton()
	{
		return archiveButton;
	}
	public JdvLabel getArchiveLabel()
	{
		return archiveLabel;
	}

	/**
	 * Overridden so the labels follow the panel font; the null checks let this run before the
	 * labels exist.
	 */
	public void setFont(Font f)
	{
		super.setFont(f);
		if (activeLabel != null) activeLabel.setFont(f);
		if (archiveLabel != null) archiveLabel.setFont(f);
		if (allRowsLabel != null) allRowsLabel.setFont(f);
	}

	/**
	 * Registers the shared action and focus listeners on each of the three buttons.
	 */
	public void initButtons()
	{
		activeButton.addActionListener(radioButtonListener);
		activeButton.addFocusListener(focusListener);
		archiveButton.addActionListener(radioButtonListener);
		archiveButton.addFocusListener(focusListener);
		allRowsButton.addActionListener(radioButtonListener);
		allRowsButton.addFocusListener(focusListener);
	}
	/**
	 * Disables the buttons as well, because disabling a container does not disable its children.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		activeButton.setEnabled(enabled);
		archiveButton.setEnabled(enabled);
		allRowsButton.setEnabled(enabled);

	}

	/**
	 * Returns null unless isActiveFilter is true; otherwise the filter builds the expression after
	 * it receives the current tableName.
	 */
	public String getSQLFilterExpression()
	{
		String expr = null;
		if (isActiveFilter())
		{
			filter.setTableName(tableName);
			expr = filter.getSQLFilterExpression();
		}
		return expr;
	}


	/**
	 * Same flow as getSQLFilterExpression, but returns the filter's readable form.
	 */
	public String getSQLFilterReadable()
	{
		String expr = null;
		if (isActiveFilter())
		{
			filter.setTableName(tableName);
			expr = filter.getSQLFilterReadable();
		}
		return expr;
	}

	public String getTableName()
	{
		return tableName;
	}
	public void setTableName(String aName)
	{
		tableName = aName;
	}


	/**
	 * Starts as a no-arg AAFilter. A click that leaves no button selected, or
	 * setFilterCode(FILTER_CODE_UNDEFINED), can set it to null, and every reader in this class
	 * checks for that.
	 */
	public AAFilter filter = new AAFilter();

	/**
	 * Maps the selected button to a code (active 1, archive 2, all rows 3, none -1) and writes it
	 * into the filter, creating one if it was null. It does not call adjustUI, because the click
	 * has already set the buttons.
	 */
	public ActionListener radioButtonListener = new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			int filterCode = -1;
			if (activeButton.isSelected())
				filterCode = 1;
			else if (archiveButton.isSelected())
				filterCode = 2;
			else if (allRowsButton.isSelected())
				filterCode = 3;
			else
				filterCode = -1;

			if (filterCode == -1)
				filter = null;
			else
			{
				if (filter == null)
					filter = new AAFilter();
				filter.setFilterCode(filterCode);
			}
		}
	};

	/**
	 * Puts focussedBorder on the label beside the focused button and removes it on a permanent
	 * focus loss. A temporary loss, such as to another window, leaves the border in place.
	 */
	public FocusListener focusListener = new FocusListener()
	{
		public void focusGained(FocusEvent evt)
		{
			if (evt.getSource().equals(activeButton))
			{
				activeLabel.setBorder(focussedBorder);
			}

			else if (evt.getSource().equals(archiveButton))
			{
				archiveLabel.setBorder(focussedBorder);
			}
			else if (evt.getSource().equals(allRowsButton))
			{
				allRowsLabel.setBorder(focussedBorder);
			}
		}
		public void focusLost(FocusEvent evt)
		{
			if (evt.isTemporary())
				return;
			if (evt.getSource().equals(activeButton))
			{
				activeLabel.setBorder(unfocussedBorder);
			}
			else if (evt.getSource().equals(archiveButton))
			{
				archiveLabel.setBorder(unfocussedBorder);
			}
			else if (evt.getSource().equals(allRowsButton))
			{
				allRowsLabel.setBorder(unfocussedBorder);
			}
		}
	};

	/**
	 * Rounded one-pixel black line with 1 pixel of inner padding top and bottom and 5 pixels left
	 * and right, so the label text does not touch the line.
	 */
	private Border focussedBorder =
		new CompoundBorder(
			new LineBorder(Color.black, 1, true),
			new EmptyBorder(new Insets(1, 5, 1, 5)));

	/**
	 * Null, so setting it removes the focus border entirely.
	 */
	private Border unfocussedBorder = null;

	private ButtonGroup buttonGroup;
	private JdvLabel activeLabel;
	private JdvRadioButton activeButton;
	private JdvLabel archiveLabel;
	private JdvRadioButton archiveButton;
	private JdvLabel allRowsLabel;
	private JdvRadioButton allRowsButton;

	/**
	 * Passed to the filter on each SQL request; it is null until setTableName is called.
	 */
	private String tableName;


}

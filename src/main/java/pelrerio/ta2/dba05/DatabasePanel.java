/*
 * A bordered Swing panel with five labelled fields for one database's connection settings,
 * arranged in a single row at absolute positions. The getters and setters read and write the text
 * fields directly, so the panel keeps no copy of the values. clear empties all five fields through
 * those setters.
 */
package pelrerio.ta2.dba05;

import pelrerio.jdvt.gui.JdvLabel;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvPasswordField;
import pelrerio.jdvt.gui.JdvTextField;

import javax.swing.border.EtchedBorder;

/**
 * The connection data of one database on the DBA05 form: host, port, service, user and password.
 */
public class DatabasePanel extends JdvPanel
{
	private JdvLabel hostLabel;
	private JdvTextField hostTextField;
	private JdvLabel portLabel;
	private JdvTextField portTextField;
	private JdvLabel serviceLabel;
	private JdvTextField serviceTextField;
	private JdvLabel userLabel;
	private JdvTextField userTextField;
	private JdvLabel passwordLabel;
	private JdvPasswordField passwordField;

	public DatabasePanel()
	{
		initComponents();
	}

	private void initComponents()
	{
		hostLabel = new JdvLabel();
		hostTextField = new JdvTextField();
		portLabel = new JdvLabel();
		portTextField = new JdvTextField();
		serviceLabel = new JdvLabel();
		serviceTextField = new JdvTextField();
		userLabel = new JdvLabel();
		userTextField = new JdvTextField();
		passwordLabel = new JdvLabel();
		passwordField = new JdvPasswordField();

		// In AbsoluteConstraints, -1 means preferred size; labels sit at y 10 and fields at y 30.
		// Each column starts 10 pixels after the previous field ends, for example host 10 + 160 =
		// 170, so port starts at 180.
		setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		setBorder(new EtchedBorder());

		hostLabel.setText("Gép");
		add(hostLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));
		hostTextField.setName("host");
		add(hostTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 160, -1));

		portLabel.setText("Port");
		add(portLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, -1));
		portTextField.setName("port");
		portTextField.setOnlyNumber(true);
		add(portTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 70, -1));

		serviceLabel.setText("Szolgáltatás");
		add(serviceLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, -1));
		serviceTextField.setName("service");
		add(serviceTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 200, -1));

		userLabel.setText("Felhasználó");
		add(userLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, -1, -1));
		userTextField.setName("user");
		add(userTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 140, -1));

		passwordLabel.setText("Jelszó");
		add(passwordLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, -1, -1));
		passwordField.setName("password");
		add(passwordField, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 30, 130, -1));
	}

	public String getHost()
	{
		return hostTextField.getText();
	}

	public void setHost(String host)
	{
		hostTextField.setText(host);
	}

	public String getPort()
	{
		return portTextField.getText();
	}

	public void setPort(String port)
	{
		portTextField.setText(port);
	}

	public String getService()
	{
		return serviceTextField.getText();
	}

	public void setService(String service)
	{
		serviceTextField.setText(service);
	}

	public String getUser()
	{
		return userTextField.getText();
	}

	public void setUser(String user)
	{
		userTextField.setText(user);
	}

	public String getPassword()
	{
		// Builds a new String from the field's character array; an empty field yields "".
		return new String(passwordField.getPassword());
	}

	public void setPassword(String password)
	{
		passwordField.setText(password);
	}

	public void clear()
	{
		setHost("");
		setPort("");
		setService("");
		setUser("");
		setPassword("");
	}
}

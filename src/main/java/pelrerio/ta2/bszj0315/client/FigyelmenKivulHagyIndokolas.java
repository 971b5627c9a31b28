/*
 * Dialog that collects a free-text justification. Pressing Mentés calls setVisszaFolyamatban(true)
 * and then close(). getIndokolas returns whatever text the area holds at the moment it is called.
 */
package pelrerio.ta2.bszj0315.client;

import pelrerio.jdvt.gui.JdvButton;
import pelrerio.jdvt.gui.JdvDialog;
import pelrerio.jdvt.gui.JdvPanel;
import pelrerio.jdvt.gui.JdvScrollPane;
import pelrerio.jdvt.gui.JdvTextArea;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FigyelmenKivulHagyIndokolas extends JdvDialog
        implements ActionListener {
    private JdvPanel buttonPanel;
    private JdvPanel foPanel;
    private JdvScrollPane indokolasScrollPane;
    private JdvTextArea indokolasTextArea;
    private JdvButton mentesButton;

    /** Creates a new instance of FigyelmenKivulHagyIndokolas */
    public FigyelmenKivulHagyIndokolas() {
        initComponents();
    }
    private void initComponents() {
        foPanel = new JdvPanel();
        indokolasScrollPane = new JdvScrollPane();
        indokolasTextArea = new JdvTextArea();
        buttonPanel = new JdvPanel();
        mentesButton = new JdvButton();

        setTitle("Figyelmen kívül hagy - indokolás");
        setName("FigyelmenKivulHagyIndokolas");
        foPanel.setPreferredSize(new Dimension(500, 280));
        // With a null layout, children are placed only by explicit setBounds calls, so the scroll
        // pane needs the setBounds call below or it would have no size.
        foPanel.setLayout(null);

        indokolasTextArea.setColumns(20);
        indokolasTextArea.setRows(5);
        indokolasScrollPane.setViewportView(indokolasTextArea);

        foPanel.add(indokolasScrollPane);
        indokolasScrollPane.setBounds(20, 20, 555, 265);

        this.getContentPane().add(foPanel, BorderLayout.CENTER);

        buttonPanel.setPreferredSize(new Dimension(600, 40));
        mentesButton.addActionListener(this);
        mentesButton.setText("Mentés");
        buttonPanel.add(mentesButton);

        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Centres the 600x370 window on the screen. On a 1920x1080 screen the origin is
        // ((1920-600)/2, (1080-370)/2) = (660, 355).
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        setBounds((screenSize.width-600)/2, (screenSize.height-370)/2, 600, 370);
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Saving runs only when the event's command equals the Mentés button's own command; any
        // other command is ignored.
        if (mentesButton.getActionCommand().equals(command)) {
            clickMentes();
        }
    }

    private void clickMentes() {
        // The flag is set before close is called, so it is already in place while closing runs.
        this.setVisszaFolyamatban(true);
        this.close();
    }

    /**
     * Reads the text area directly, so it reflects the current contents whenever it is called,
     * including after the dialog has closed.
     */
    public String getIndokolas() {
        return indokolasTextArea.getText();
    }
}

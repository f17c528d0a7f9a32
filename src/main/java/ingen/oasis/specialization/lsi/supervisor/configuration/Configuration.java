/*
 * Shows a modal dialog for LSI manufacturer connectivity settings. activate builds the dialog,
 * loads values into it through setValues, and then shows it. The values are the configurator host,
 * user and password preferences plus the LSI_CMQ_USE switch; when the switch is on, per-context
 * values from the custom configurator replace them. setValues stores the user context and
 * manufacturer that save, the setup test and the P2P button all depend on, so it must run before
 * any of them. Save writes the fields to both the global preferences and the per-context store.
 */
package ingen.oasis.specialization.lsi.supervisor.configuration;

import ingen.oasis.p2p.supervisor.configuration.Configurationv2;
import ingen.oasis.sd3.ITransport;
import ingen.oasis.sd3.ServerConfiguration;
import ingen.oasis.sd3.TransportFactory;
import ingen.oasis.sd3.configuration.ConfigurationWorkgroup_model;
import ingen.oasis.sd3.configurator.custom.Specialization;
import ingen.oasis.swing.dc.LabeledTextField;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.swing.Message;
import istad.util.Debug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import norian.swing.Dialog;
import norian.swing.Locate;
import norian.swing.Position;

/**
 * Modal settings dialog with a Pricing tab and a Configurator tab, plus Save and Cancel buttons
 * along the bottom.
 */
public class Configuration extends JDialog {

	/**
	 * Holds the dialog most recently built by activate; each call replaces it.
	 */
	static Configuration dlg;
	
	/**
	 * Set only by setValues and null before that call; the test and save paths pass it on without
	 * checking.
	 */
	UserContext context;
	/**
	 * Manufacturer passed to activate; also forwarded to the P2P configuration dialog.
	 */
	CHSC_MANUFACTURERS mfg;
	ConfigurationWorkgroup_model model;
	ArrayList<JCheckBox> alBOMSelections = new ArrayList<JCheckBox>();
	String strPricingSetting = "";
	
	/**
	 * All components are created here, so the text fields exist before setValues fills them. Being
	 * modal, setVisible blocks its caller until the dialog is disposed.
	 */
	public Configuration(Window parent) {
		super(parent);
		setModal(true);
		initComponents();
	}
	
	
	/**
	 * Does nothing when no window can be found for cmp. Any exception from building the dialog or
	 * loading its values is logged and reported against cmp, and the dialog is not shown.
	 */
	public static void activate(Component cmp, CHSC_MANUFACTURERS mfg) {
		if (Locate.locateWindow(cmp) != null) {
			try {
				dlg = new Configuration(Locate.locateWindow(cmp));
				// setValues as shown either returns true or throws, so the dialog is shown unless
				// loading fails.
				if (dlg.setValues(UserLogin.getContext(cmp, 64, 4), mfg)) {
					dlg.pack();
					Position.centerWindowOnWindow(dlg, cmp);
					Dialog.setDefaultAndESCButtons(dlg, dlg.cmdSave, dlg.cmdCancel);
					// Blocks here until Save succeeds, Cancel is pressed or the window is closed,
					// because the dialog is modal.
					dlg.setVisible(true);
				}
			} catch (Exception ex) {
				Debug.log(ex);
				Message.msg(cmp, "Error configuring specialization", ex);
			}
		}
	}
	
	/**
	 * Fills the fields first from the global preferences, using an empty string or false when a
	 * preference is absent, then overrides them when the new configurator process is switched on.
	 */
	public boolean setValues(UserContext context, CHSC_MANUFACTURERS mfg) throws Exception {
		this.mfg = mfg;
		this.context = context;
		
		tfConfiguratorURL.setValue(CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_HOST", ""));
		tfConfiguratorUser.setValue(CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_USER", ""));
		tfConfiguratorPassword.setValue(CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_PASS", ""));
		cbxCMQSwitch.setSelected(CHSC_PREFERENCES.getPreference("LSI_CMQ_USE", false));
		
		// With the switch on, the fields show the per-context values kept by the custom
		// configurator, not the global preferences loaded just above.
		if (cbxCMQSwitch.isSelected()) {
			tfConfiguratorURL.setValue(Specialization.getPreferencesURL(context, mfg));
			tfConfiguratorUser.setValue(Specialization.getPreferencesUser(context, mfg));
			tfConfiguratorPassword.setValue(Specialization.getPreferencesPassword(context, mfg));
		}
		
		return true;
	}

	
	/**
	 * Builds a report line by line and shows it in one message. The connection is attempted only
	 * when isConfigured, which is asked of context and mfg rather than the fields. The connection
	 * itself uses whatever is currently typed in the fields, even if it has not been saved.
	 */
	public void testCMQConfiguratorSetup() {
		
		try {
			String strMessage = "";
			
			if (Specialization.isConfigured(context, mfg)) {
				try {
					// Failures inside this block are caught below and become report lines, so
					// commit and the final message still run.
					ITransport transport = TransportFactory.getInstance().getTransport(tfConfiguratorURL.getValue(), tfConfiguratorUser.getValue(), tfConfiguratorPassword.getValue());
					if (transport == null)
						strMessage += "Could not connect (missing protocol http:?)\n";
					else {
						File file = transport.getFile("oasis.xml");
						if (file == null)
							strMessage += "Connected but oasis.xml not found\n";
						else {
							// Applying the server configuration must finish before the downloaded
							// temporary copy is deleted, which happens whether or not it succeeds.
							try {
								new ServerConfiguration(context, transport, file);
								strMessage += "Setup complete\n";
							} finally {
								file.delete();
							}
						}
					}
				} catch (Exception ex) {
					norian.util.Debug.getInstance().log(ex);
					strMessage += "Error: " + ex.toString() + "\n";
				}
			}
			
			// Every branch of the configured path appends a line, so an empty report means
			// isConfigured returned false. For example, a null transport gives "Could not
			// connect..." and skips this default.
			if (strMessage.length() == 0)
				strMessage = "Nothing setup. Must have url, user, and password set for the configurator";
			
			// Commits even when setup failed or nothing was attempted. If commit throws, the outer
			// catch shows "Test failed" instead of the report.
			context.commit();
			
			// The title reads successful whenever commit succeeds, even if the report body
			// contains an error line.
			Message.msg(this, "Setup test successful", strMessage);
			
		} catch (Exception ex) {
			Message.msg(this, "Test failed", ex);
		}
		
	}

	/**
	 * Returns true only if every write completes. On an exception the error is shown and false
	 * keeps the dialog open. Writes that finished before the failure are not undone.
	 */
	boolean save() {
		boolean b = false;
		try {
			CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_HOST", tfConfiguratorURL.getValue());
			CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_USER", tfConfiguratorUser.getValue());
			CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_PASS", tfConfiguratorPassword.getValue());
			CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", cbxCMQSwitch.isSelected());
			
			// These per-context values are written whatever the checkbox state, so they match the
			// fields once saved.
			Specialization.setPreferencesURL(context, mfg, tfConfiguratorURL.getValue());
			Specialization.setPreferencesUser(context, mfg, tfConfiguratorUser.getValue());
			Specialization.setPreferencesPassword(context, mfg, tfConfiguratorPassword.getValue());
			
			b = true;
		} catch (Exception ex) {
			Message.msg(this, "Error saving configuration" , ex);
		}
		return b;
	}
	
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Lays out the title block at the top of the content pane, the tabbed pane in the centre
        // and the Save and Cancel buttons at the bottom, then sizes the dialog.
        bgWorkGroups = new ButtonGroup();
        pnlTitle = new JPanel();
        lblTitle = new JLabel();
        lblRelease = new JLabel();
        lblPad = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        tabPricing = new JPanel();
        pnlTop = new JPanel();
        pnlPricing = new JPanel();
        pnlPricingWorkGroupSettings = new JPanel();
        jPanel2 = new JPanel();
        cmdConfigureP2P = new JButton();
        tabConfigurator = new JPanel();
        pnlConfigurator = new JPanel();
        jPanel1 = new JPanel();
        tfConfiguratorURL = new LabeledTextField();
        tfConfiguratorUser = new LabeledTextField();
        tfConfiguratorPassword = new LabeledTextField();
        jPanel3 = new JPanel();
        cbxCMQSwitch = new JCheckBox();
        jPanel4 = new JPanel();
        cmdTestConfgigurator = new JButton();
        pnlBottom = new JPanel();
        jPanel5 = new JPanel();
        cmdSave = new JButton();
        cmdCancel = new JButton();

        // Closing the window disposes it without saving, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Configure Data to Send to Manufacturer");
        pnlTitle.setLayout(new BoxLayout(pnlTitle, BoxLayout.Y_AXIS));

        lblTitle.setText("Setup manufacturer connectivity with LSI:");
        pnlTitle.add(lblTitle);

        lblRelease.setText("Software Release: March 11th, 2019   W861C");
        pnlTitle.add(lblRelease);

        lblPad.setText("  ");
        pnlTitle.add(lblPad);

        getContentPane().add(pnlTitle, BorderLayout.NORTH);

        tabPricing.setLayout(new FlowLayout(FlowLayout.LEFT));

        pnlTop.setLayout(new BorderLayout());

        pnlPricing.setBorder(BorderFactory.createTitledBorder(""));
        pnlPricing.setLayout(new BorderLayout());

        pnlPricingWorkGroupSettings.setLayout(new BorderLayout());
        pnlPricing.add(pnlPricingWorkGroupSettings, BorderLayout.CENTER);

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        cmdConfigureP2P.setText("Configure P2P Setup");
        cmdConfigureP2P.setToolTipText("Setup P2P Configuration");
        // Opens the P2P configuration dialog with this dialog as its owner.
        cmdConfigureP2P.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdConfigureP2PPerformed(evt);
            }
        });
        jPanel2.add(cmdConfigureP2P);

        pnlPricing.add(jPanel2, BorderLayout.SOUTH);

        pnlTop.add(pnlPricing, BorderLayout.CENTER);

        tabPricing.add(pnlTop);

        jTabbedPane1.addTab("Pricing", tabPricing);

        tabConfigurator.setLayout(new FlowLayout(FlowLayout.LEFT));

        pnlConfigurator.setBorder(BorderFactory.createTitledBorder("Price Configurator"));
        pnlConfigurator.setRequestFocusEnabled(false);
        pnlConfigurator.setLayout(new FlowLayout(FlowLayout.LEFT));

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        tfConfiguratorURL.setToolTipText("The URL location of the configurator site");
        tfConfiguratorURL.setCaption("URL");
        tfConfiguratorURL.setColumns(20);
        tfConfiguratorURL.setEnabled(true);
        jPanel1.add(tfConfiguratorURL);

        tfConfiguratorUser.setToolTipText("The user name to log in to the configurtor site");
        tfConfiguratorUser.setCaption("User");
        tfConfiguratorUser.setColumns(20);
        tfConfiguratorUser.setEnabled(true);
        jPanel1.add(tfConfiguratorUser);

        tfConfiguratorPassword.setToolTipText("The password to log in to the configurator site");
        tfConfiguratorPassword.setCaption("Password");
        tfConfiguratorPassword.setColumns(20);
        tfConfiguratorPassword.setEnabled(true);
        jPanel1.add(tfConfiguratorPassword);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        cbxCMQSwitch.setText("Use the new OASIS configurator process");
        jPanel3.add(cbxCMQSwitch);

        jPanel1.add(jPanel3);

        jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

        cmdTestConfgigurator.setText("Test");
        cmdTestConfgigurator.setToolTipText("Test connectivity settings of the price file download");
        // Wires the Test button to the configurator setup test.
        cmdTestConfgigurator.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdTestConfgiguratorActionPerformed(evt);
            }
        });
        jPanel4.add(cmdTestConfgigurator);

        jPanel1.add(jPanel4);

        pnlConfigurator.add(jPanel1);

        tabConfigurator.add(pnlConfigurator);

        jTabbedPane1.addTab("Configurator", tabConfigurator);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        pnlBottom.setLayout(new BorderLayout());

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

        cmdSave.setText("Save");
        // Save closes the dialog only when save reports success; see cmdSaveActionPerformed.
        cmdSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdSaveActionPerformed(evt);
            }
        });
        jPanel5.add(cmdSave);

        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmdCancelActionPerformed(evt);
            }
        });
        jPanel5.add(cmdCancel);

        pnlBottom.add(jPanel5, BorderLayout.WEST);

        getContentPane().add(pnlBottom, BorderLayout.SOUTH);

        // activate calls pack again after setValues, so the size can follow the loaded values.
        pack();
    }//GEN-END:initComponents

	/**
	 * A failed save leaves the dialog open with the user's edits intact.
	 */
	private void cmdSaveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdSaveActionPerformed
		if (save())
			dispose();
	}//GEN-LAST:event_cmdSaveActionPerformed

	/**
	 * Discards the field edits; no preference is written on this path.
	 */
	private void cmdCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdCancelActionPerformed
		dispose();
	}//GEN-LAST:event_cmdCancelActionPerformed

	/**
	 * Runs on the Swing event thread, so the dialog does not respond until the download and server
	 * setup finish.
	 */
	private void cmdTestConfgiguratorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdTestConfgiguratorActionPerformed
			testCMQConfiguratorSetup();
	}//GEN-LAST:event_cmdTestConfgiguratorActionPerformed

	/**
	 * Relies on mfg having been set by setValues.
	 */
	private void cmdConfigureP2PPerformed(ActionEvent evt) {//GEN-FIRST:event_cmdConfigureP2PPerformed
		Configurationv2.activate(this, mfg);
	}//GEN-LAST:event_cmdConfigureP2PPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup bgWorkGroups;
    /**
     * Its state is saved as LSI_CMQ_USE, which the supervisor Specialization reads in register to
     * pick the configurator.
     */
    private JCheckBox cbxCMQSwitch;
    private JButton cmdCancel;
    private JButton cmdSave;
    private JButton cmdTestConfgigurator;
    private JButton cmdConfigureP2P;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JTabbedPane jTabbedPane1;
    private JLabel lblPad;
    private JLabel lblRelease;
    private JLabel lblTitle;
    private JPanel pnlBottom;
    private JPanel pnlConfigurator;
    private JPanel pnlPricing;
    private JPanel pnlPricingWorkGroupSettings;
    private JPanel pnlTitle;
    private JPanel pnlTop;
    private JPanel tabConfigurator;
    private JPanel tabPricing;
    private LabeledTextField tfConfiguratorPassword;
    private LabeledTextField tfConfiguratorURL;
    private LabeledTextField tfConfiguratorUser;
    // End of variables declaration//GEN-END:variables

}

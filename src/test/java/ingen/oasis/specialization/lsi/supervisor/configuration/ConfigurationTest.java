/*
 * Drives the plug-in's supervisor setup dialog, which is opened from a background thread, by
 * finding its fields and buttons in the Swing component tree. It checks which store the dialog
 * loads: the global preferences, or the per-manufacturer CMQ values when LSI_CMQ_USE is on. It
 * also checks that Save writes both stores and Cancel writes neither, that P2P Setup opens a
 * dialog owned by it, and the messages of its connection test against a local ConfiguratorSite.
 * Global preferences persist between tests through java.util.prefs, so each test sets the values
 * it relies on.
 */
package ingen.oasis.specialization.lsi.supervisor.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import ingen.oasis.sd3.configurator.custom.Specialization;
import ingen.oasis.swing.dc.LabeledTextField;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lsi.ConfiguratorSite;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigurationTest
{
  /**
   * Owner for the dialogs; it is never made visible here.
   */
  JFrame frame = new JFrame();
  /**
   * JUnit builds a new instance for each test method, so each test gets a fresh manufacturer whose
   * per-manufacturer URL, user and password read as the empty default.
   */
  CHSC_MANUFACTURERS mfg = new CHSC_MANUFACTURERS("MFG" + System.nanoTime());

  /**
   * Walks the tree depth first and collects matches in the order their containers hold them, so
   * field indexes follow the dialog's layout; a match that is itself a Container is both collected
   * and searched.
   */
  static <T> ArrayList<T> find(Container container, Class<T> cls, ArrayList<T> al)
  {
    for (Component cmp : container.getComponents())
    {
      if (cls.isInstance(cmp))
      {
        al.add(cls.cast(cmp));
      }
      if (cmp instanceof Container)
      {
        find((Container) cmp, cls, al);
      }
    }
    return al;
  }

  /**
   * The button list is gathered before any click, so buttons a click adds are not clicked; text
   * that matches nothing does nothing, without failing.
   */
  static void click(Container container, String strText)
    throws Exception
  {
    for (AbstractButton button : find(container, AbstractButton.class, new ArrayList<AbstractButton>()))
    {
      if (strText.equals(button.getText()))
      {
        // invokeAndWait runs the click on the event thread and returns only after its handlers
        // finish, so the next assertion sees their effect.
        SwingUtilities.invokeAndWait(button::doClick);
      }
    }
  }

  /** Opens the dialog as the host does, through the plug-in's supervisor specialization. */
  Configuration open()
    throws Exception
  {
    // Cleared first so the wait below cannot return a dialog left from an earlier open.
    Configuration.dlg = null;
    // A separate thread lets the test keep polling and clicking even if configure does not return
    // until the dialog closes.
    new Thread(() -> new ingen.oasis.specialization.lsi.supervisor.Specialization().configure(frame, mfg)).start();
    // Polls every 50 ms, at most 200 times (about 10 seconds); on timeout it returns whatever is
    // in dlg, possibly null or not yet shown, and the test fails at its first use.
    for (int n = 0; n < 200 && (Configuration.dlg == null || !Configuration.dlg.isShowing()); n++)
    {
      Thread.sleep(50);
    }
    return Configuration.dlg;
  }

  static String[] fields(Configuration dlg)
  {
    // The tests expect the values in layout order: URL, user, password.
    return find(dlg, LabeledTextField.class, new ArrayList<LabeledTextField>()).stream().map(LabeledTextField::getValue).toArray(String[]::new);
  }

  static void setGlobal(String strURL, String strUser, String strPassword, boolean bCMQ)
  {
    // These are the global values, and they persist after the test ends.
    CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_HOST", strURL);
    CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_USER", strUser);
    CHSC_PREFERENCES.setPreference("LSI_CONFIGURATOR_FTP_PASS", strPassword);
    CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", bCMQ);
  }

  void setPerManufacturer(String strURL, String strUser, String strPassword)
  {
    // The context is null; the values are stored under this test's manufacturer only.
    Specialization.setPreferencesURL(null, mfg, strURL);
    Specialization.setPreferencesUser(null, mfg, strUser);
    Specialization.setPreferencesPassword(null, mfg, strPassword);
  }

  @Test
  void opensWithTheGlobalValuesAndWithThePerManufacturerOnesWhenCMQIsOn()
    throws Exception
  {
    // The two stores hold different values, so the assertion shows which store the dialog loaded.
    setGlobal("http://global", "gu", "gp", false);
    setPerManufacturer("http://mfg", "mu", "mp");
    Configuration dlg = open();
    assertEquals(String.join(",", "http://global", "gu", "gp"), String.join(",", fields(dlg)));
    click(dlg, "Cancel");

    // Only the switch changes, so the second open should show the per-manufacturer values.
    CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", true);
    dlg = open();
    assertEquals(String.join(",", "http://mfg", "mu", "mp"), String.join(",", fields(dlg)));
    click(dlg, "Cancel");
  }

  @Test
  void saveWritesBothStoresAndClosesCancelClosesAndSavesNothing()
    throws Exception
  {
    setGlobal("http://old", "ou", "op", false);
    Configuration dlg = open();
    ArrayList<LabeledTextField> al = find(dlg, LabeledTextField.class, new ArrayList<LabeledTextField>());
    al.get(0).setValue("http://new");
    // Cancel after an edit: the global URL must keep its old value, and this manufacturer's URL
    // must still read as the empty default.
    click(dlg, "Cancel");
    // isDisplayable is false only after the dialog is disposed, not merely hidden.
    assertFalse(dlg.isDisplayable());
    assertEquals("http://old", CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_HOST", ""));
    assertEquals("", Specialization.getPreferencesURL(null, mfg));

    dlg = open();
    al = find(dlg, LabeledTextField.class, new ArrayList<LabeledTextField>());
    al.get(0).setValue("http://new");
    al.get(1).setValue("nu");
    al.get(2).setValue("np");
    // LSI_CMQ_USE was set to false above, so this click is expected to turn it on before Save.
    click(dlg, "Use the new OASIS configurator process");
    click(dlg, "Save");
    assertFalse(dlg.isDisplayable());
    assertEquals("http://new", CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_HOST", ""));
    assertEquals("nu", CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_USER", ""));
    assertEquals("np", CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_PASS", ""));
    assertTrue(CHSC_PREFERENCES.getPreference("LSI_CMQ_USE", false));
    // Save must write the same three values into the per-manufacturer store as well.
    assertEquals("http://new", Specialization.getPreferencesURL(null, mfg));
    assertEquals("nu", Specialization.getPreferencesUser(null, mfg));
    assertEquals("np", Specialization.getPreferencesPassword(null, mfg));
  }

  @Test
  void configureP2PSetupOpensTheHostsP2PDialogForTheSameManufacturer()
    throws Exception
  {
    Configuration dlg = open();
    click(dlg, "Configure P2P Setup");
    // getOwnedWindows lists windows created with this dialog as owner, so exactly one entry means
    // the P2P dialog hangs off the setup dialog.
    Window[] aw = dlg.getOwnedWindows();
    assertEquals(1, aw.length);
    assertTrue(aw[0].isShowing());
    assertTrue(((java.awt.Dialog) aw[0]).getTitle().contains(mfg.getID()));
    // Disposing the setup dialog also disposes the P2P dialog it owns.
    click(dlg, "Cancel");
  }

  /** Runs the dialog's Test and answers the message it shows, closing it. */
  static String test(Configuration dlg)
    throws Exception
  {
    // Runs on its own thread because a JOptionPane message blocks the thread that shows it until
    // it is answered.
    Thread thread = new Thread(dlg::testCMQConfiguratorSetup);
    thread.start();
    // Polls every 50 ms for about 10 seconds; panes in windows that are not showing are skipped,
    // so a message answered earlier is not picked up again.
    for (int n = 0; n < 200; n++)
    {
      for (Window window : Window.getWindows())
      {
        for (JOptionPane pane : find(window, JOptionPane.class, new ArrayList<JOptionPane>()))
        {
          if (window.isShowing())
          {
            // Setting the pane's value closes its dialog; join then waits for the test method to
            // finish before the message is read.
            SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
            thread.join();
            return pane.getMessage().toString();
          }
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no message shown");
  }

  @Test
  void testReportsWhatTheSiteHasOrWhyNothingWasTried(@TempDir Path dir)
    throws Exception
  {
    HttpServer server = ConfiguratorSite.start(0, dir.toFile(), "demo", "secret");
    try
    {
      String strURL = "http://localhost:" + server.getAddress().getPort();
      Files.writeString(dir.resolve("oasis.xml"), "<configuration/>");
      CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", true);
      // Built directly rather than through open, so the test thread calls setValues and the Test
      // action itself.
      Configuration dlg = new Configuration(frame);
      dlg.setValues(UserLogin.getContext(frame, 64, 4), mfg);
      // CMQ is on and this manufacturer's values are still empty, so no connection is tried.
      assertEquals("Nothing setup. Must have url, user, and password set for the configurator", test(dlg));

      setPerManufacturer(strURL, "demo", "secret");
      // setValues is called again because the dialog keeps the values it loaded earlier.
      dlg.setValues(UserLogin.getContext(frame, 64, 4), mfg);
      // The site serves oasis.xml, and its content is well-formed XML, so the server configuration
      // parses it.
      assertEquals("Setup complete\n", test(dlg));

      Files.delete(dir.resolve("oasis.xml"));
      // The site now answers 404, for which the transport gives null.
      assertEquals("Connected but oasis.xml not found\n", test(dlg));

      setPerManufacturer(strURL.substring("http://".length()), "demo", "secret");
      dlg.setValues(UserLogin.getContext(frame, 64, 4), mfg);
      // Without http: or https: TransportFactory gives no transport, which the dialog reports as
      // unable to connect.
      assertEquals("Could not connect (missing protocol http:?)\n", test(dlg));
    }
    finally
    {
      // Stopped in finally so the port is released even when an assertion fails.
      server.stop(0);
    }
  }
}

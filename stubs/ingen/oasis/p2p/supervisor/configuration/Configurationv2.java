package ingen.oasis.p2p.supervisor.configuration;

import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JLabel;

import norian.swing.Locate;

/**
 * Stand-in for the host program's P2P setup: a plain dialog, owned by the component's window,
 * naming the manufacturer.
 */
public class Configurationv2
{
  public static void activate(Component cmp, CHSC_MANUFACTURERS mfg)
  {
    JDialog dlg = new JDialog(Locate.locateWindow(cmp), "P2P Setup: " + mfg.getID());
    dlg.add(new JLabel("P2P setup of the host program for manufacturer " + mfg.getID()));
    dlg.pack();
    dlg.setVisible(true);
  }
}

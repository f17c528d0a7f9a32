package host;

import ingen.oasis.core.BootSequence;
import ingen.oasis.interapp.plu.Part;
import ingen.oasis.specialization.lsi.Boot;

import istad.chs.UserLogin;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.Specialization;

import javax.swing.JFrame;

/**
 * Stand-in for the host program: boots the plug-in, then does the host's part of one job.
 *   setup MFG                    opens the plug-in's setup dialog for manufacturer MFG
 *   configure MFG CATALOG QTY    configures an item with the plug-in's configurator, prints the parts
 */
public class Host
{
  public static void main(String[] args)
    throws Exception
  {
    new Boot().registerFeatures(new BootSequence());
    Specialization specialization = Specialization.getRegistered().get(0);
    if (args[0].equals("setup"))
    {
      JFrame frame = new JFrame("Host: " + specialization.getReleaseTag());
      frame.setSize(400, 200);
      frame.setVisible(true);
      specialization.configure(frame, new CHSC_MANUFACTURERS(args[1]));
      System.exit(0);
    }
    Part[] parts = ingen.oasis.configurator.interapp.Specialization.get(specialization)
      .configure(null, UserLogin.getContext(null, 64, 4), null, Integer.parseInt(args[3]), args[1], args[2], false);
    if (parts == null || parts.length == 0)
    {
      System.out.println("No parts came back");
      return;
    }
    for (Part part : parts)
    {
      System.out.println(part.getPartNumber() + "  " + part.getDescription()
        + "  Low " + part.getAALPrice() + " commission " + part.getAALCommission()
        + "  Overageable " + part.getOverageablePrice() + " commission " + part.getOverageableCommission()
        + " split " + part.getOverageSplit());
    }
  }
}

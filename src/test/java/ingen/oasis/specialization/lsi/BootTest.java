/*
 * Boots the plug-in once through each of the host's two boot entry points. After each boot it
 * checks the manufacturer specialization last added to the host registry and the configurator
 * bound to it. The plug-in's own configurator is expected when LSI_CMQ_USE is off, and the host's
 * CMQ configurator when it is on.
 */
package ingen.oasis.specialization.lsi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.awi.IBootSequence;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.supervisor.Specialization;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class BootTest
{
  static Specialization lastRegistered()
  {
    // The registry list only grows and is shared by every boot in the run, so the entry just added
    // is the last one; on an empty list get(-1) throws.
    ArrayList<Specialization> al = Specialization.getRegistered();
    return al.get(al.size() - 1);
  }

  @Test
  void eitherBootSequenceRegistersThePlugInAndTheConfiguratorTheCMQSwitchChooses()
  {
    CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", false);
    new Boot().registerFeatures(new BootSequence());
    Specialization specialization = lastRegistered();
    assertEquals("LSI", specialization.getName());
    assertEquals("LSI V1.0", specialization.getReleaseTag());
    assertTrue(ingen.oasis.configurator.interapp.Specialization.get(specialization) instanceof ingen.oasis.specialization.lsi.configurator.Specialization);

    CHSC_PREFERENCES.setPreference("LSI_CMQ_USE", true);
    // An empty anonymous IBootSequence is enough to reach the second entry point's
    // registerFeatures.
    new Boot().registerFeatures(new IBootSequence()
    {
    });
    specialization = lastRegistered();
    assertEquals("LSI V1.0", specialization.getReleaseTag());
    assertTrue(ingen.oasis.configurator.interapp.Specialization.get(specialization) instanceof ingen.oasis.sd3.configurator.custom.Specialization);
  }
}

/*
 * Registers a new supervisor Specialization with istad.chs.supervisor.Specialization at boot. Both
 * registerFeatures overloads, one for each boot sequence type, ignore their argument and do the
 * same registration.
 */
package ingen.oasis.specialization.lsi;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.IBoot;
import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.specialization.lsi.supervisor.Specialization;

public class Boot implements IBoot
                            , ingen.oasis.core.awi.IBoot
{
  public void registerFeatures(BootSequence bs)
  {
    istad.chs.supervisor.Specialization.register(new Specialization());
  }

  public void registerFeatures(IBootSequence bs)
  {
    istad.chs.supervisor.Specialization.register(new Specialization());
  }


}

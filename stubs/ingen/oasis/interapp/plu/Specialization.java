package ingen.oasis.interapp.plu;

import java.util.HashMap;

/**
 * Stand-in for the host program's pricing specialization and its registry, one for each
 * manufacturer specialization.
 */
public class Specialization
{
  static HashMap<istad.chs.supervisor.Specialization, Specialization> map = new HashMap<istad.chs.supervisor.Specialization, Specialization>();

  public static void add(istad.chs.supervisor.Specialization specialization, Specialization pricing)
  {
    map.put(specialization, pricing);
  }
}

package ingen.oasis.configurator.interapp;

import ingen.oasis.interapp.plu.Part;

import istad.chs.UserContext;
import istad.sql.DBObject;

import java.awt.Component;
import java.util.HashMap;

/**
 * Stand-in for the host program's configurator specialization and its registry, which the host
 * asks for a manufacturer specialization's configurator.
 */
public abstract class Specialization
{
  static HashMap<istad.chs.supervisor.Specialization, Specialization> map = new HashMap<istad.chs.supervisor.Specialization, Specialization>();

  public static void add(istad.chs.supervisor.Specialization specialization, Specialization configurator)
  {
    map.put(specialization, configurator);
  }

  public static Specialization get(istad.chs.supervisor.Specialization specialization)
  {
    return map.get(specialization);
  }

  public abstract Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID, String strCatalogNumber, boolean bResellOnly)
    throws Exception;
}

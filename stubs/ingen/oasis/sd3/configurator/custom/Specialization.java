package ingen.oasis.sd3.configurator.custom;

import ingen.oasis.interapp.plu.Part;

import istad.chs.UserContext;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.sql.DBObject;
import istad.util.StringExtras;

import java.awt.Component;
import java.util.prefs.Preferences;

/**
 * Stand-in for the host program's CMQ configurator. Its configurator URL, user and password are
 * kept for each manufacturer by java.util.prefs. Its own configuring is the host's process, which
 * this stand-in does not have, so it gives no parts.
 */
public class Specialization extends ingen.oasis.configurator.interapp.Specialization
{
  static Preferences node(CHSC_MANUFACTURERS mfg)
  {
    return Preferences.userRoot().node("ingen/oasis/sd3/custom").node(mfg.getID());
  }

  public static String getPreferencesURL(UserContext context, CHSC_MANUFACTURERS mfg)
  {
    return node(mfg).get("URL", "");
  }

  public static String getPreferencesUser(UserContext context, CHSC_MANUFACTURERS mfg)
  {
    return node(mfg).get("USER", "");
  }

  public static String getPreferencesPassword(UserContext context, CHSC_MANUFACTURERS mfg)
  {
    return node(mfg).get("PASSWORD", "");
  }

  public static void setPreferencesURL(UserContext context, CHSC_MANUFACTURERS mfg, String strURL)
  {
    node(mfg).put("URL", strURL);
  }

  public static void setPreferencesUser(UserContext context, CHSC_MANUFACTURERS mfg, String strUser)
  {
    node(mfg).put("USER", strUser);
  }

  public static void setPreferencesPassword(UserContext context, CHSC_MANUFACTURERS mfg, String strPassword)
  {
    node(mfg).put("PASSWORD", strPassword);
  }

  public static boolean isConfigured(UserContext context, CHSC_MANUFACTURERS mfg)
  {
    return !StringExtras.isBlankNULL(getPreferencesURL(context, mfg))
      && !StringExtras.isBlankNULL(getPreferencesUser(context, mfg))
      && !StringExtras.isBlankNULL(getPreferencesPassword(context, mfg));
  }

  @Override
  public Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID, String strCatalogNumber, boolean bResellOnly)
  {
    return null;
  }
}

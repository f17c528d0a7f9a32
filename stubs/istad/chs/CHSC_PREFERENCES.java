package istad.chs;

import java.util.prefs.Preferences;

/**
 * Stand-in for the host program's global preferences, kept by java.util.prefs so that values last
 * between runs.
 */
public class CHSC_PREFERENCES
{
  static Preferences prefs = Preferences.userRoot().node("istad/chs");

  public static String getPreference(String strName, String strDefault)
  {
    return prefs.get(strName, strDefault);
  }

  public static boolean getPreference(String strName, boolean bDefault)
  {
    return prefs.getBoolean(strName, bDefault);
  }

  public static void setPreference(String strName, String strValue)
  {
    prefs.put(strName, strValue);
  }

  public static void setPreference(String strName, boolean bValue)
  {
    prefs.putBoolean(strName, bValue);
  }
}

package norian.util;

/**
 * Stand-in for the host library's string helpers: replaces every occurrence.
 */
public class NString
{
  public static String replace(String str, String strFind, String strReplace)
  {
    return str.replace(strFind, strReplace);
  }
}

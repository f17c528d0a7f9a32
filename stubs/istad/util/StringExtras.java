package istad.util;

/**
 * Stand-in for the host library's string helpers.
 */
public class StringExtras
{
  /**
   * Compares without regard to case; null sorts first and two nulls are equal.
   */
  public static int compareNULLIgnoreCase(String str1, String str2)
  {
    if (str1 == null || str2 == null)
    {
      return (str1 == null ? 0 : 1) - (str2 == null ? 0 : 1);
    }
    return str1.compareToIgnoreCase(str2);
  }

  public static boolean isBlankNULL(String str)
  {
    return str == null || str.isBlank();
  }

  public static String replace(String str, String strFind, String strReplace)
  {
    return str.replace(strFind, strReplace);
  }
}

package istad.util;

/**
 * Stand-in for the host library's debug log: writes to standard error.
 */
public class Debug
{
  public static void log(String strMessage)
  {
    System.err.println(strMessage);
  }

  public static void log(Exception ex)
  {
    ex.printStackTrace();
  }
}

package norian.util;

/**
 * Stand-in for the host library's debug log: writes to standard error.
 */
public class Debug
{
  static Debug debug = new Debug();

  public static Debug getInstance()
  {
    return debug;
  }

  public void log(Exception ex)
  {
    ex.printStackTrace();
  }
}

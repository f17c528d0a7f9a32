package norian.math;

import java.math.BigDecimal;

/**
 * Stand-in for the host library's decimal helpers: a blank text gives null.
 */
public class BDMath
{
  public static BigDecimal convert(String str)
  {
    return str == null || str.isBlank() ? null : new BigDecimal(str.trim());
  }
}

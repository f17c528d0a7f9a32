package istad.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the host library's internet helpers: URL encoding in UTF-8.
 */
public class Internet
{
  public static String url_encode(String str)
  {
    return URLEncoder.encode(str, StandardCharsets.UTF_8);
  }
}

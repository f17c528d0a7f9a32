package ingen.oasis.sd3;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

/**
 * Stand-in for the host program's transport factory: an HTTP transport with Basic credentials for
 * http: and https: URLs, none for any other.
 */
public class TransportFactory
{
  static TransportFactory factory = new TransportFactory();

  public static TransportFactory getInstance()
  {
    return factory;
  }

  public ITransport getTransport(String strURL, String strUser, String strPassword)
  {
    if (!strURL.startsWith("http:") && !strURL.startsWith("https:"))
    {
      return null;
    }
    String strAuthorization = "Basic " + Base64.getEncoder().encodeToString((strUser + ":" + strPassword).getBytes(StandardCharsets.UTF_8));
    return strName ->
    {
      HttpURLConnection connection = (HttpURLConnection) new URL(strURL + "/" + strName).openConnection();
      connection.setRequestProperty("Authorization", strAuthorization);
      if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
      {
        return null;
      }
      File file = File.createTempFile("sd3", strName);
      try (InputStream in = connection.getInputStream())
      {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      return file;
    };
  }
}

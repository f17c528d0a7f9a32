package ingen.oasis.sd3;

import istad.chs.UserContext;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the host program's server configuration: reads the downloaded configuration as XML
 * and throws when it is not.
 */
public class ServerConfiguration
{
  public ServerConfiguration(UserContext context, ITransport transport, File file)
    throws Exception
  {
    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
  }
}

package ingen.oasis.sd3;

import java.io.File;

/**
 * Stand-in for the host program's file transport to a configurator site.
 */
public interface ITransport
{
  /**
   * Downloads the named file into a temporary file; null when the site has no such file.
   */
  File getFile(String strName)
    throws Exception;
}

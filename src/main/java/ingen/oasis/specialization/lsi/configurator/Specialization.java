/*
 * Fetches catalog items from a configurator service and turns its XML reply into plu Part objects.
 * configure reads the host, user and password from preferences and requests the login URL. It
 * parses the reply, finds the first o2o element with getO2O, and builds one Part for each O2O-Item
 * child. A second path, the pair of parse methods, cleans a raw reply string, parses it, builds at
 * most one Part from the whole document, and reports bad XML to the user.
 */
package ingen.oasis.specialization.lsi.configurator;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.UserContext;
import istad.sql.DBObject;
import istad.swing.Message;
import istad.util.Debug;
import istad.util.Internet;
import istad.util.StringExtras;

import java.awt.Component;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import norian.util.NString;
import norian.xml.doc.DocReader;
import norian.xml.doc.IXMLNode;

public class Specialization extends ingen.oasis.configurator.interapp.Specialization
{
  @Override
  public ingen.oasis.interapp.plu.Part[] configure(Component cmp, UserContext context, DBObject dbo, int nQuantity, String strManufacturerID, String strCatalogNumber, boolean bResellOnly)
    throws Exception
  {
    // Stays null when no o2o element is found. An o2o element without O2O-Item children yields an
    // empty array instead.
    ingen.oasis.interapp.plu.Part[] parts = null;
    String strUser = CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_USER", "");
    String strPass = CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_PASS", "");
    String strConfigurator = CHSC_PREFERENCES.getPreference("LSI_CONFIGURATOR_FTP_HOST", "");
    // The host is the URL prefix and the user is appended as is; only the password goes through
    // url_encode.
    String strLoginURL = strConfigurator + "/login?username=" + strUser + "&password=" + Internet.url_encode(strPass);
    // The whole response body is read into memory and decoded as UTF-8. Network and parse errors
    // propagate to the caller as exceptions.
    String strDoc = new String(new URL(strLoginURL).openStream().readAllBytes(), StandardCharsets.UTF_8);
    if (strDoc != null)
    {
      IXMLNode nodeDoc = DocReader.getInstance().parse(strDoc, true);
      IXMLNode nodeO2O = getO2O(nodeDoc);
      if (nodeO2O != null)
      {
        ArrayList<Part> al = new ArrayList<Part>();
        for (IXMLNode n : nodeO2O.getChildren())
        {
          if (n.getNodeName() != null)
          {
            // Item names match ignoring case, and only direct children of the o2o node are
            // checked, so deeper O2O-Item nodes are skipped.
            if (StringExtras.compareNULLIgnoreCase(n.getNodeName(), "O2O-Item") == 0)
            {
              al.add(new Part(strManufacturerID, n));
            }
          }
        }
        parts = new ingen.oasis.interapp.plu.Part[al.size()];
        for (int nIndex = 0; nIndex < al.size(); nIndex++)
        {
          parts[nIndex] = al.get(nIndex);
        }
      }
    }
    return parts;
  }

  // Depth-first search for the first "o2o" node.
  IXMLNode getO2O(IXMLNode node)
  {
    if (node != null)
    {
      // The node is tested before its children, so matches are found in document order and the
      // first one ends the search. The name test ignores case.
      if (StringExtras.compareNULLIgnoreCase(node.getNodeName(), "o2o") == 0)
      {
        return node;
      }
      else
      {
        if (node.getChildren() != null)
        {
          for (IXMLNode n : node.getChildren())
          {
            IXMLNode nT = getO2O(n);
            if (nT != null)
            {
              return nT;
            }
          }
        }
      }
    }
    return null;
  }

  ingen.oasis.interapp.plu.Part[] parse(Component cmp, String strManufacturerID, String strDoc)
    throws Exception
  {
    // Returns null for a blank document, for a parse failure, and when no part with a catalog
    // number is built.
    ingen.oasis.interapp.plu.Part[] parts = null;
    if (StringExtras.isBlankNULL(strDoc) == false)
    {
      // Keep only characters in the Latin-1 range.
      StringBuffer sb = new StringBuffer();
      for (char ch : strDoc.toCharArray())
      {
        if (ch <= 255)
        {
          sb.append(ch);
        }
      }
      strDoc = sb.toString();
      try
      {
        // Removes only this exact meta tag text before parsing. Variants with other quotes or
        // spacing stay in the document.
        strDoc = StringExtras.replace(strDoc, "<meta http-equiv='X-UA-Compatible' content='IE=EmulateIE7'>", "");
        if (strDoc.contains("&"))
        {
          // Bare ampersands are escaped only when the text has no semicolon at all. "A&B" becomes
          // "A&amp;B", but "A&B;" is left as is.
          if (strDoc.contains(";") == false)
          {
            strDoc = NString.replace(strDoc, "&", "&amp;");
          }
        }
        IXMLNode root = DocReader.getInstance().parse(strDoc, true);
        ArrayList<ingen.oasis.interapp.plu.Part> al = parse(strManufacturerID, root);
        if (al.size() > 0)
        {
          parts = new ingen.oasis.interapp.plu.Part[al.size()];
          for (int nIndex = 0; nIndex < parts.length; nIndex++)
          {
            parts[nIndex] = al.get(nIndex);
          }
        }
      } catch (Exception ex)
      {
        // Parse errors are not rethrown. The cleaned text is logged, a message is shown over cmp,
        // and the method returns null.
        Debug.log(strDoc);
        Message.msg(cmp, "Bad XML response", ex);
      }
    }
    return parts;
  }

  ArrayList<ingen.oasis.interapp.plu.Part> parse(String strManufacturerID, IXMLNode n)
    throws Exception
  {
    // Builds a single Part from the whole tree, so the list holds zero or one element. A root with
    // no children, or one where Part.parse reaches no CatalogNumber, gives an empty list.
    ArrayList<ingen.oasis.interapp.plu.Part> al = new ArrayList<ingen.oasis.interapp.plu.Part>();
    if (n.getChildren() != null)
    {
      Part part = new Part(strManufacturerID, n);
      if (StringExtras.isBlankNULL(part.getPartNumber()) == false)
      {
        al.add(part);
      }
    }
    return al;
  }
}

package norian.xml.doc;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stand-in for the host library's XML reader: parses with the JDK's DOM parser and answers the
 * root element.
 */
public class DocReader
{
  static DocReader reader = new DocReader();

  public static DocReader getInstance()
  {
    return reader;
  }

  public IXMLNode parse(String strDoc, boolean b)
    throws Exception
  {
    return new XMLNode(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(strDoc))).getDocumentElement());
  }

  static class XMLNode implements IXMLNode
  {
    Element element;

    XMLNode(Element element)
    {
      this.element = element;
    }

    public String getNodeName()
    {
      return element.getNodeName();
    }

    public String getNodeValue()
    {
      return element.getTextContent();
    }

    public List<IXMLNode> getChildren()
    {
      List<IXMLNode> al = new ArrayList<IXMLNode>();
      for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element)
        {
          al.add(new XMLNode((Element) n));
        }
      }
      return al;
    }
  }
}

package norian.xml.doc;

import java.util.List;

/**
 * Stand-in for the host library's XML element: its name, its text and its element children (an
 * empty list when it has none).
 */
public interface IXMLNode
{
  String getNodeName();

  String getNodeValue();

  List<IXMLNode> getChildren();
}

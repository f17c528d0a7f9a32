package istad.chs.supervisor;

/**
 * Stand-in for the host program's manufacturer record: only its ID.
 */
public class CHSC_MANUFACTURERS
{
  String strID;

  public CHSC_MANUFACTURERS(String strID)
  {
    this.strID = strID;
  }

  public String getID()
  {
    return strID;
  }
}

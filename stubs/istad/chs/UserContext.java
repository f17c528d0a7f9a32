package istad.chs;

/**
 * Stand-in for the host program's logged-in user context. The host commits its database work
 * here; this stand-in has no database, so there is nothing to commit.
 */
public class UserContext
{
  public void commit()
  {
  }
}

package istad.chs.supervisor;

import java.awt.Component;
import java.util.ArrayList;

/**
 * Stand-in for the host program's manufacturer specialization and its registry: a registered
 * specialization is kept, in order, and asked to register its own features.
 */
public abstract class Specialization
{
  static ArrayList<Specialization> alRegistered = new ArrayList<Specialization>();

  public static void register(Specialization specialization)
  {
    alRegistered.add(specialization);
    specialization.register();
  }

  public static ArrayList<Specialization> getRegistered()
  {
    return alRegistered;
  }

  public abstract void register();

  public abstract String getName();

  public abstract String getReleaseTag();

  public abstract void configure(Component cmp, CHSC_MANUFACTURERS mfg);
}

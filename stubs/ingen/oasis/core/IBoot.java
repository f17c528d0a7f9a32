package ingen.oasis.core;

/**
 * Stand-in for the host program's plug-in entry point of its first boot sequence.
 */
public interface IBoot
{
  void registerFeatures(BootSequence bs);
}

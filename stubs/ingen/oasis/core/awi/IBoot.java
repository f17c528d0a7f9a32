package ingen.oasis.core.awi;

/**
 * Stand-in for the host program's plug-in entry point of its second boot sequence.
 */
public interface IBoot
{
  void registerFeatures(IBootSequence bs);
}

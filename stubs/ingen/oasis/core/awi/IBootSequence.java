package ingen.oasis.core.awi;

/**
 * Stand-in for the host program's second boot sequence, which it hands to each plug-in.
 */
public interface IBootSequence
{
}

package ingen.oasis.core;

/**
 * Stand-in for the host program's first boot sequence, which it hands to each plug-in.
 */
public class BootSequence
{
}

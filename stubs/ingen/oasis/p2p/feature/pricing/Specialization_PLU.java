package ingen.oasis.p2p.feature.pricing;

/**
 * Stand-in for the host program's P2P pricing specialization.
 */
public class Specialization_PLU extends ingen.oasis.interapp.plu.Specialization
{
}

/*
 * Declares Part_LSI, a class with no fields, methods or supertype.
 */
package ingen.oasis.specialization.lsi.configurator;

public class Part_LSI
{
}

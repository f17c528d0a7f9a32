package istad.sql;

/**
 * Stand-in for the host program's database record type; the plug-in only passes it along.
 */
public class DBObject
{
}

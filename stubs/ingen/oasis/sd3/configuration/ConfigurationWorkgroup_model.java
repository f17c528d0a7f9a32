package ingen.oasis.sd3.configuration;

/**
 * Stand-in for the host program's workgroup configuration model; the plug-in only names the type.
 */
public class ConfigurationWorkgroup_model
{
}

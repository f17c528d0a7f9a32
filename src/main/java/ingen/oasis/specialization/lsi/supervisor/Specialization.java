/*
 * Plugs the LSI specialization into the supervisor. On register it announces itself, adds a
 * pricing PLU specialization, and adds one of two configurator specializations, chosen by the
 * LSI_CMQ_USE preference. The configure method hands the window and manufacturer to the LSI
 * settings dialog.
 */
package ingen.oasis.specialization.lsi.supervisor;

import ingen.oasis.p2p.feature.pricing.Specialization_PLU;
import ingen.oasis.specialization.lsi.supervisor.configuration.Configuration;

import istad.chs.CHSC_PREFERENCES;
import istad.chs.supervisor.CHSC_MANUFACTURERS;

import java.awt.Component;

public class Specialization extends istad.chs.supervisor.Specialization {
	
	String strName = "LSI";
	String strVersion = "LSI V1.0";

	@Override
	public void register() {
		System.out.println("Registering " + strName + " plugin version " + strVersion);
		ingen.oasis.interapp.plu.Specialization.add(this, new Specialization_PLU());
		// The preference is read only when register runs. Changing LSI_CMQ_USE later does not swap
		// the configurator that this call has already added.
		if (CHSC_PREFERENCES.getPreference("LSI_CMQ_USE", false))
			ingen.oasis.configurator.interapp.Specialization.add(this, new ingen.oasis.sd3.configurator.custom.Specialization());
		else
			ingen.oasis.configurator.interapp.Specialization.add(this, new ingen.oasis.specialization.lsi.configurator.Specialization());
	}

	@Override
	public String getName() {
		return strName;
	}

	@Override
	public String getReleaseTag() {
		return strVersion;
	}
	
	@Override
	public void configure(Component cmp, CHSC_MANUFACTURERS mfg) {
		Configuration.activate(cmp, mfg);

	}

}

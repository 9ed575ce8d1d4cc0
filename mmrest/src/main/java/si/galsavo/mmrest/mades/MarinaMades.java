/*
 * Holds a settings bean reference that the EJB container injects through @EJB.
 */
package si.galsavo.mmrest.mades;

import javax.ejb.EJB;

import si.galsavo.mm.ejb.SettingsEJBLocal;

public class MarinaMades {

	@EJB
	private SettingsEJBLocal settingsEJB;
	
	public MarinaMades() {
		
	}
	
}

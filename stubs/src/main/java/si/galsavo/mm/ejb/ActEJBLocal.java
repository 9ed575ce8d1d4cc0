// Stand-in for the maker's ActEJBLocal: writes user activity (login) events.
package si.galsavo.mm.ejb;

import javax.ejb.Local;

import si.galsavo.mm.enums.ActSfact;
import si.galsavo.mm.enums.ActSfapp;

@Local
public interface ActEJBLocal {
	void writeLoginEvent(ActSfact action, ActSfapp application, String username);
}

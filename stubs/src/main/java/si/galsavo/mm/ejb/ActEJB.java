// Stand-in for the maker's ActEJB: a login event is written as a STUB_CALL_LOG row.
package si.galsavo.mm.ejb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.enums.ActSfact;
import si.galsavo.mm.enums.ActSfapp;

@Stateless
public class ActEJB implements ActEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void writeLoginEvent(ActSfact action, ActSfapp application, String username) {
		StubCalls.record(em, "ActEJB", "writeLoginEvent", username, action, application, username);
	}
}

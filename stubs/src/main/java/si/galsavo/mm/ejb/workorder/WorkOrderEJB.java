// Stand-in for the maker's WorkOrderEJB: a work order creation from a template is recorded in the call log.
package si.galsavo.mm.ejb.workorder;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class WorkOrderEJB implements WorkOrderEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void createWorkOrderWithServicesAndIssuesFromTemplate(MarinaProxy proxy, Long templateId, Long id2, Long id3, String s4, String s5) {
		StubCalls.record(em, "WorkOrderEJB", "createWorkOrderWithServicesAndIssuesFromTemplate", proxy.getUser(), templateId, id2, id3, s4, s5);
	}
}

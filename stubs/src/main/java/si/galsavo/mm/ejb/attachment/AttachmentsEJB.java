// Stand-in for the maker's AttachmentsEJB: the attachment processes are only triggered here, so each
// call is recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.attachment;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class AttachmentsEJB implements AttachmentsEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void updateAttachmentStateOnlineAndAllWorkingAttachments(MarinaProxy proxy, Long numberId, Long departmentId) {
		StubCalls.record(em, "AttachmentsEJB", "updateAttachmentStateOnlineAndAllWorkingAttachments", proxy.getUser(), numberId, departmentId);
	}

	@Override
	public void updateAttachmentCodebookData(MarinaProxy proxy, Long numberId) {
		StubCalls.record(em, "AttachmentsEJB", "updateAttachmentCodebookData", proxy.getUser(), numberId);
	}
}

// Stand-in for the maker's AttachmentsEJBLocal: attachment state and codebook updates.
package si.galsavo.mm.ejb.attachment;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface AttachmentsEJBLocal {
	void updateAttachmentStateOnlineAndAllWorkingAttachments(MarinaProxy proxy, Long numberId, Long departmentId);

	void updateAttachmentCodebookData(MarinaProxy proxy, Long numberId);
}

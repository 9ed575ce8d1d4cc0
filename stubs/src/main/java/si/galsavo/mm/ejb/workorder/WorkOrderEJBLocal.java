// Stand-in for the maker's WorkOrderEJBLocal: local view of the work order process.
package si.galsavo.mm.ejb.workorder;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface WorkOrderEJBLocal {
	void createWorkOrderWithServicesAndIssuesFromTemplate(MarinaProxy proxy, Long templateId, Long id2, Long id3, String s4, String s5);
}

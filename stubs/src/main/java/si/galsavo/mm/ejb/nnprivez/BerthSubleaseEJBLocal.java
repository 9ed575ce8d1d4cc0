// Stand-in for the maker's BerthSubleaseEJBLocal: sublease owner invoices from a sublease service.
package si.galsavo.mm.ejb.nnprivez;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface BerthSubleaseEJBLocal {
	void createSubleaseOwnerReceivedInvoicesFromSubleaseService(MarinaProxy proxy, Long id, boolean flag);

	void cancelSubleaseOwnerReceivedInvoicesFromSubleaseService(MarinaProxy proxy, Long id, Long id2);
}

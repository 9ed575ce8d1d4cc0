// Stand-in for the maker's PrintDokFileEJB: there is no file store, so a save or an unzip is recorded
// in STUB_CALL_LOG, and a load finds the recorded save of that document.
package si.galsavo.mm.ejb.file;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;

@Stateless
public class PrintDokFileEJB implements PrintDokFileEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void savePrintDokFile(Long id) {
		StubCalls.record(em, "PrintDokFileEJB", "savePrintDokFile", null, id);
	}

	@Override
	public boolean loadPrintDokFile(Long id) {
		return em.createQuery("SELECT c.arguments FROM StubCallLog c WHERE c.bean = :bean AND c.method = :method", String.class)
				.setParameter("bean", "PrintDokFileEJB").setParameter("method", "savePrintDokFile").getResultList().contains(String.valueOf(id));
	}

	// The id of the recorded call stands for the unzipped file.
	@Override
	public String unzipSavedfile(String user) {
		return StubCalls.record(em, "PrintDokFileEJB", "unzipSavedfile", user, user).getId().toString();
	}
}

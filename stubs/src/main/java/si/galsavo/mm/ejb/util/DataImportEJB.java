// Stand-in for the maker's DataImportEJB: an ASCII import is recorded in the call log (import type and lines).
package si.galsavo.mm.ejb.util;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class DataImportEJB implements DataImportEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void importDataFromAsciiFile(MarinaProxy proxy, List<String> lines, String param) {
		StubCalls.record(em, "DataImportEJB", "importDataFromAsciiFile", proxy.getUser(), param, lines.size(), String.join("\n", lines));
	}
}

// Stand-in helper, not a class of the maker's backend: the one shared call log of the stand-in
// EJBs. A stand-in for a process that the project only triggers writes one STUB_CALL_LOG row.
package si.galsavo.mm.ejb;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import si.galsavo.mm.entities.StubCallLog;

public final class StubCalls {

	private StubCalls() {
	}

	/**
	 * Records the call; the arguments are written as their text, separated by "|".
	 * Returns the stored row, whose id a caller may hand back as a generated id.
	 */
	public static StubCallLog record(EntityManager em, String bean, String method, String user, Object... args) {
		String text = Arrays.stream(args).map(String::valueOf).collect(Collectors.joining("|"));
		StubCallLog row = new StubCallLog(bean, method, text, user);
		em.persist(row);
		em.flush();
		return row;
	}
}

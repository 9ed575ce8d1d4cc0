// Stand-in for the maker's QueryUtils: the single or first result of a JPA query, or null when there is none.
package si.galsavo.mm.util;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

public class QueryUtils {

	public static <T> T getSingleResultOrNull(TypedQuery<T> query) {
		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	public static <T> T getFirstResultOrNull(TypedQuery<T> query) {
		List<T> list = query.setMaxResults(1).getResultList();
		return list.isEmpty() ? null : list.get(0);
	}
}

// Stand-in for the maker's UtilsEJBLocal: generic entity access, database time and JSON helpers.
package si.galsavo.mm.ejb.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface UtilsEJBLocal {
	<T> T findEntity(Class<T> entityClass, Object primaryKey);

	Date getCurrentDBDate();

	LocalDateTime getCurrentDBLocalDateTime();

	Object getObjectFromJson(String json, Class<?> cls);

	String getJsonFromObject(Object o) throws Exception;

	void insertEntity(MarinaProxy proxy, Object entity);

	void updateEntity(MarinaProxy proxy, Object entity);

	void deleteEntity(MarinaProxy proxy, Object entity);

	void createLoyaltyHistory(LocalDate date);
}

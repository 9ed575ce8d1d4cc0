// Stand-in for the maker's UtilsEJB: finds, inserts, updates and deletes entities, reads the time from the
// database, converts JSON with Jackson; the loyalty history batch is recorded in the call log.
package si.galsavo.mm.ejb.util;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class UtilsEJB implements UtilsEJBLocal {

	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@PersistenceContext
	private EntityManager em;

	@Override
	public <T> T findEntity(Class<T> entityClass, Object primaryKey) {
		return primaryKey == null ? null : em.find(entityClass, primaryKey);
	}

	@Override
	public Date getCurrentDBDate() {
		return new Date(getDbTimestamp().getTime());
	}

	@Override
	public LocalDateTime getCurrentDBLocalDateTime() {
		return getDbTimestamp().toLocalDateTime();
	}

	private Timestamp getDbTimestamp() {
		return (Timestamp) em.createNativeQuery("SELECT CAST(CURRENT_TIMESTAMP AS TIMESTAMP)").getSingleResult();
	}

	@Override
	public Object getObjectFromJson(String json, Class<?> cls) {
		try {
			return MAPPER.readValue(json, cls);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getJsonFromObject(Object o) throws Exception {
		return MAPPER.writeValueAsString(o);
	}

	@Override
	public void insertEntity(MarinaProxy proxy, Object entity) {
		em.persist(entity);
		em.flush();
	}

	@Override
	public void updateEntity(MarinaProxy proxy, Object entity) {
		em.merge(entity);
		em.flush();
	}

	@Override
	public void deleteEntity(MarinaProxy proxy, Object entity) {
		em.remove(em.contains(entity) ? entity : em.merge(entity));
		em.flush();
	}

	@Override
	public void createLoyaltyHistory(LocalDate date) {
		StubCalls.record(em, "UtilsEJB", "createLoyaltyHistory", null, date);
	}
}

// Stand-in for the maker's ServisPlanEJB: service plan rows (SERVISPLAN) stored, changed, deleted and
// listed for real; initialising and listing the plan are backend runs and are recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.planiranje;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.ServisPlan;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.exceptions.InternalException;
import si.galsavo.mm.util.RestConverter;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.MarinaRestData;

@Stateless
@LocalBean
public class ServisPlanEJB implements ServisPlanEJBLocal {

	@PersistenceContext
	private EntityManager em;

	// A plan without an id is inserted, one with an id is updated; null when no plan has that id.
	public ServisPlan postServisPlan(ServisPlan plan) {
		if (plan.getIdServisPlan() == null) {
			em.persist(plan);
			return plan;
		}
		return em.find(ServisPlan.class, plan.getIdServisPlan()) == null ? null : em.merge(plan);
	}

	public boolean deleteServisPlan(long idPlan) throws InternalException {
		ServisPlan plan = em.find(ServisPlan.class, idPlan);
		if (plan == null) {
			return false;
		}
		em.remove(plan);
		return true;
	}

	// The plan of the department in the JSON (all departments without one), one slot a line.
	@Override
	public String calculateServisPlan(MarinaProxy proxy, String json) throws CheckException {
		Long department = RestConverter.jsonToClass(json, MarinaRestData.class).getDepartmentid();
		boolean all = NumberUtils.isEmptyOrZero(department);
		TypedQuery<ServisPlan> query = em.createQuery("SELECT s FROM ServisPlan s" + (all ? "" : " WHERE s.idOddelek = :department")
				+ " ORDER BY s.uraOd, s.idServisPlan", ServisPlan.class);
		if (!all) {
			query.setParameter("department", department);
		}
		List<ServisPlan> plans = query.getResultList();
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		StringBuilder text = new StringBuilder("plans: ").append(plans.size());
		for (ServisPlan p : plans) {
			text.append('\n').append(p.getIdServisPlan()).append(';').append(p.getIdDn()).append(';')
					.append(p.getUraOd() == null ? "" : format.format(p.getUraOd())).append(';').append(p.getKomentar());
		}
		return text.toString();
	}

	// id 0 plans the work order of data.numberid in a new slot; another id puts it in that slot.
	@Override
	public String addDelovniNalogToPlan(long id, MarinaRestData data) throws CheckException {
		ServisPlan plan = id == 0 ? new ServisPlan() : em.find(ServisPlan.class, id);
		if (plan == null) {
			throw new CheckException("Service plan " + id + " not found!");
		}
		plan.setIdDn(data.getNumberid());
		if (id == 0) {
			plan.setIdOddelek(data.getDepartmentid());
			plan.setKomentar(data.getParam1());
			em.persist(plan);
		}
		return String.valueOf(plan.getIdServisPlan());
	}

	@Override
	public String deleteDelovniNalogFromPlan(Long id) {
		return String.valueOf(em.createQuery("DELETE FROM ServisPlan s WHERE s.idDn = :id").setParameter("id", id).executeUpdate());
	}

	@Override
	public String getServisParam(Long id) throws CheckException {
		ServisPlan plan = em.find(ServisPlan.class, id);
		if (plan == null) {
			throw new CheckException("Service plan " + id + " not found!");
		}
		return RestConverter.convert(plan);
	}

	@Override
	public String mannuallyChangePlan(MarinaProxy proxy, ServisPlan plan) {
		ServisPlan stored = postServisPlan(plan);
		return stored == null ? "Service plan " + plan.getIdServisPlan() + " not found!" : String.valueOf(stored.getIdServisPlan());
	}

	@Override
	public void initPlan(Long departmentId) {
		StubCalls.record(em, "ServisPlanEJB", "initPlan", null, departmentId);
	}

	@Override
	public void listPlan() {
		StubCalls.record(em, "ServisPlanEJB", "listPlan", null);
	}
}

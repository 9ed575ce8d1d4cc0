// Stand-in for the maker's PlovilaEJB: ends a boat's temporary (contract-less) reservations at the
// new date, and joins two vessels by moving the second one's berths, reservations and files to the
// first and deactivating the second.
package si.galsavo.mm.ejb.plovila;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.DateUtils;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PlovilaMovementData;

@Stateless
public class PlovilaEJB implements PlovilaEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void updateBoatTemporaryDateTo(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		int n = em.createQuery("UPDATE Rezervac r SET r.datumDo = :dateTo WHERE r.idPlovila = :boat AND r.idPogodbe IS NULL AND COALESCE(r.storno, 'N') <> 'Y'")
				.setParameter("dateTo", DateUtils.convertDateToLocalDate(data.getDateTo())).setParameter("boat", data.getIdPlovila()).executeUpdate();
		if (n == 0) {
			throw new CheckException("Boat " + data.getIdPlovila() + " has no temporary reservation!");
		}
	}

	@Override
	public void joinTwoVesselsIntoOne(MarinaProxy proxy, Long vesselId1, Long vesselId2) throws CheckException {
		for (Long id : new Long[] { vesselId1, vesselId2 }) {
			if (id == null || em.find(Plovila.class, id) == null) {
				throw new CheckException("Vessel " + id + " not found!");
			}
		}
		if (vesselId1.equals(vesselId2)) {
			throw new CheckException("Vessels to join must differ!");
		}
		for (String update : new String[] { "UPDATE Privezi p SET p.idPlovila = :id1 WHERE p.idPlovila = :id2",
				"UPDATE Rezervac r SET r.idPlovila = :id1 WHERE r.idPlovila = :id2", "UPDATE DatotekePlovil d SET d.id = :id1 WHERE d.id = :id2" }) {
			em.createQuery(update).setParameter("id1", vesselId1).setParameter("id2", vesselId2).executeUpdate();
		}
		em.createQuery("UPDATE Plovila p SET p.act = :no WHERE p.id = :id2").setParameter("no", YesNoKey.NO.engVal()).setParameter("id2", vesselId2).executeUpdate();
	}
}

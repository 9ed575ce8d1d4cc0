// Stand-in for the maker's RezervacEJB: a boat's berth rows (PRIVEZI) follow its arrival, moves, swaps
// and final departure; reservations (REZERVAC, storno "Y" once cancelled) are checked against a berth
// and cancelled. Exits, returns and the reservation check and repair runs are recorded in STUB_CALL_LOG.
package si.galsavo.mm.ejb.rezervac;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.DateUtils;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Plovila;
import si.galsavo.mm.entities.Privezi;
import si.galsavo.mm.entities.Rezervac;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PlovilaMovementData;

@Stateless
public class RezervacEJB implements RezervacEJBLocal {

	private static final String ACTIVE = " AND COALESCE(r.storno, 'N') <> 'Y'";

	@PersistenceContext
	private EntityManager em;

	@Override
	public void recieveBoat(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		em.persist(new Privezi(boat(data), berth(data), data.getIdPogodbe()));
	}

	@Override
	public void moveBoatFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		if (em.createQuery("UPDATE Privezi p SET p.idPrivez = :berth WHERE p.idPlovila = :boat").setParameter("berth", berth(data))
				.setParameter("boat", boat(data)).executeUpdate() == 0) {
			throw new CheckException("Boat " + data.getIdPlovila() + " has no berth!");
		}
		if (data.getIdRezervacije() != null) {
			em.createQuery("UPDATE RezervacDetail d SET d.idPrivez = :berth WHERE d.idRezervac = :id").setParameter("berth", berth(data))
					.setParameter("id", data.getIdRezervacije()).executeUpdate();
		}
	}

	// The boat takes the first berth; the boats there take its present berth.
	@Override
	public void swapBoatsFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		Long boat = boat(data);
		Long berth = berth(data);
		Long present = QueryUtils.getFirstResultOrNull(em.createQuery("SELECT p.idPrivez FROM Privezi p WHERE p.idPlovila = :boat ORDER BY p.id", Long.class)
				.setParameter("boat", boat));
		if (present == null) {
			throw new CheckException("Boat " + boat + " has no berth!");
		}
		em.createQuery("UPDATE Privezi p SET p.idPrivez = :present WHERE p.idPrivez = :berth AND p.idPlovila <> :boat").setParameter("present", present)
				.setParameter("berth", berth).setParameter("boat", boat).executeUpdate();
		em.createQuery("UPDATE Privezi p SET p.idPrivez = :berth WHERE p.idPrivez = :present AND p.idPlovila = :boat").setParameter("present", present)
				.setParameter("berth", berth).setParameter("boat", boat).executeUpdate();
	}

	@Override
	public void temporaryExitFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) {
		StubCalls.record(em, "RezervacEJB", "temporaryExitFromPlovilaMovementData", proxy.getUser(), data);
	}

	@Override
	public void contractReturnFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) {
		StubCalls.record(em, "RezervacEJB", "contractReturnFromPlovilaMovementData", proxy.getUser(), data);
	}

	@Override
	public void finalDepartureFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		em.createQuery("DELETE FROM Privezi p WHERE p.idPlovila = :boat").setParameter("boat", boat(data)).executeUpdate();
	}

	@Override
	public void contractReservationCheck(MarinaProxy proxy, PlovilaMovementData data) {
		StubCalls.record(em, "RezervacEJB", "contractReservationCheck", proxy.getUser(), data);
	}

	// "ok" when no other active reservation holds the first berth in the period (open-ended without dateTo).
	@Override
	public String contractCheck(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		Long berth = berth(data);
		LocalDate from = data.getDateFrom() == null ? LocalDate.now() : DateUtils.convertDateToLocalDate(data.getDateFrom());
		LocalDate to = data.getDateTo() == null ? LocalDate.of(9999, 12, 31) : DateUtils.convertDateToLocalDate(data.getDateTo());
		List<Long> ids = em.createQuery("SELECT DISTINCT r.id FROM Rezervac r, RezervacDetail d WHERE d.idRezervac = r.id AND d.idPrivez = :berth" + ACTIVE
				+ " AND COALESCE(r.idPogodbe, 0) <> :contract AND r.datumOd <= :to AND (r.datumDo IS NULL OR r.datumDo >= :from) ORDER BY r.id", Long.class)
				.setParameter("berth", berth).setParameter("contract", data.getIdPogodbe() == null ? -1L : data.getIdPogodbe())
				.setParameter("from", from).setParameter("to", to).getResultList();
		return ids.isEmpty() ? "ok" : "Berth " + berth + " is reserved by reservation " + ids;
	}

	@Override
	public void cancelContract(MarinaProxy proxy, PlovilaMovementData data) throws CheckException {
		if (em.createQuery("UPDATE Rezervac r SET r.storno = :yes WHERE r.idPogodbe = :contract").setParameter("yes", YesNoKey.YES.engVal())
				.setParameter("contract", data.getIdPogodbe()).executeUpdate() == 0) {
			throw new CheckException("Contract " + data.getIdPogodbe() + " has no reservation!");
		}
	}

	@Override
	public void doRegularReversalOnRezervacWithOfferCheck(MarinaProxy proxy, Long idRezervacije, String comment) throws CheckException {
		if (em.createQuery("UPDATE Rezervac r SET r.storno = :yes, r.komentar = :comment WHERE r.id = :id").setParameter("yes", YesNoKey.YES.engVal())
				.setParameter("comment", comment).setParameter("id", idRezervacije).executeUpdate() == 0) {
			throw new CheckException("Reservation " + idRezervacije + " not found!");
		}
	}

	@Override
	public void listReservationsWithErrors(MarinaProxy proxy, Object a, Object b, Date date) {
		StubCalls.record(em, "RezervacEJB", "listReservationsWithErrors", proxy.getUser(), date);
	}

	@Override
	public void checkAndRepairReservations(MarinaProxy proxy, Long id, Object b, Date date) {
		StubCalls.record(em, "RezervacEJB", "checkAndRepairReservations", proxy.getUser(), id, date);
	}

	@Override
	public void checkActiveContractsReservations(MarinaProxy proxy, Long id, Object b, Date date, boolean repair) {
		StubCalls.record(em, "RezervacEJB", "checkActiveContractsReservations", proxy.getUser(), id, date, repair);
	}

	@Override
	public List<Rezervac> getAllFutureRegularReservationsForOwner(Long idKupca) {
		return em.createQuery("SELECT r FROM Rezervac r WHERE r.idKupca = :owner" + ACTIVE + " AND (r.datumDo IS NULL OR r.datumDo >= :today) ORDER BY r.datumOd, r.id",
				Rezervac.class).setParameter("owner", idKupca).setParameter("today", LocalDate.now()).getResultList();
	}

	private Long boat(PlovilaMovementData data) throws CheckException {
		if (data.getIdPlovila() == null || em.find(Plovila.class, data.getIdPlovila()) == null) {
			throw new CheckException("Boat " + data.getIdPlovila() + " not found!");
		}
		return data.getIdPlovila();
	}

	private Long berth(PlovilaMovementData data) throws CheckException {
		if (data.getFirstIdPrivezFromBerths() == null) {
			throw new CheckException("Berth is missing!");
		}
		return data.getFirstIdPrivezFromBerths();
	}
}

// Stand-in for the maker's RezervacEJBLocal: boat movements between berths, contract checks and
// cancellations, and reservation checks.
package si.galsavo.mm.ejb.rezervac;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.Rezervac;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PlovilaMovementData;

@Local
public interface RezervacEJBLocal {

	void recieveBoat(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void moveBoatFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void swapBoatsFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void temporaryExitFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data);

	void contractReturnFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data);

	void finalDepartureFromPlovilaMovementData(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void contractReservationCheck(MarinaProxy proxy, PlovilaMovementData data);

	String contractCheck(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void cancelContract(MarinaProxy proxy, PlovilaMovementData data) throws CheckException;

	void doRegularReversalOnRezervacWithOfferCheck(MarinaProxy proxy, Long idRezervacije, String comment) throws CheckException;

	void listReservationsWithErrors(MarinaProxy proxy, Object a, Object b, Date date);

	void checkAndRepairReservations(MarinaProxy proxy, Long id, Object b, Date date);

	void checkActiveContractsReservations(MarinaProxy proxy, Long id, Object b, Date date, boolean repair);

	List<Rezervac> getAllFutureRegularReservationsForOwner(Long idKupca);
}

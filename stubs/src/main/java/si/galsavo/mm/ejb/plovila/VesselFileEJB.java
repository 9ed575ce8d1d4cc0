// Stand-in for the maker's VesselFileEJB: inserts the vessel's file row (DATOTEKEPLOVIL) and its row in the
// view table VDATOTEKEPLOVIL (same id), which the file download reads.
package si.galsavo.mm.ejb.plovila;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.DatotekePlovil;
import si.galsavo.mm.entities.VDatotekePlovil;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class VesselFileEJB implements VesselFileEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void insertDatotekePlovil(MarinaProxy proxy, DatotekePlovil file) {
		em.persist(file);
		em.flush();
		em.persist(new VDatotekePlovil(file.getIdDatotekePlovil(), file.getId(), file.getDatoteka(), file.getKomentar(), file.getDatumKreiranja(), file.getTip(),
				file.getDokument()));
	}
}

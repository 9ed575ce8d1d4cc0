// Stand-in for the maker's OwnerFileEJB: inserts the DATOTEKEKUPCEV row and its row in the view
// table VDATOTEKEKUPCEV (same id), which the file download reads.
package si.galsavo.mm.ejb.kupci;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.DatotekeKupcev;
import si.galsavo.mm.entities.VDatotekeKupcev;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class OwnerFileEJB implements OwnerFileEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void insertDatotekeKupcev(MarinaProxy proxy, DatotekeKupcev file) {
		em.persist(file);
		em.flush();
		em.persist(new VDatotekeKupcev(file.getIdDatotekeKupcev(), file.getIdKupca(), file.getImeDatoteke(), file.getVrsta(), file.getKomentar(), file.getDatumKreiranja(),
				file.getKoncnica(), file.getFileData().getFileData()));
	}
}

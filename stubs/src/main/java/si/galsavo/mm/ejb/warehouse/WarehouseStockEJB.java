// Stand-in for the maker's WarehouseStockEJB: there is no stand-in stock table, so a stock change is recorded in the call log.
package si.galsavo.mm.ejb.warehouse;

import java.math.BigDecimal;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class WarehouseStockEJB implements WarehouseStockEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public void updateStockForWarehouseArticle(MarinaProxy proxy, String idLokacija, Long idArtikel, BigDecimal quantityDelta) {
		StubCalls.record(em, "WarehouseStockEJB", "updateStockForWarehouseArticle", proxy.getUser(), idLokacija, idArtikel, quantityDelta);
	}
}

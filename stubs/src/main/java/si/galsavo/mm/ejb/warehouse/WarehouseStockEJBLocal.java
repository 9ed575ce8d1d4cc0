// Stand-in for the maker's WarehouseStockEJBLocal: local view of the warehouse stock bookkeeping.
package si.galsavo.mm.ejb.warehouse;

import java.math.BigDecimal;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface WarehouseStockEJBLocal {
	void updateStockForWarehouseArticle(MarinaProxy proxy, String idLokacija, Long idArtikel, BigDecimal quantityDelta);
}

// Stand-in for the maker's CenikEJB: the price of a service is its MNNSTOMAR row's gross unit price
// (cena) times the quantity asked for, else the days of the period, else one; the net price takes off
// the row's tax rate. Prices are in the home currency only.
package si.galsavo.mm.ejb.ceniki;

import java.math.BigDecimal;
import java.time.temporal.ChronoUnit;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.utils.NumberUtils;
import si.galsavo.mm.entities.MNnstomar;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.CommonUtils;
import si.galsavo.mm.utils.data.MarinaProxy;
import si.galsavo.mm.utils.data.PriceData;
import si.galsavo.mm.utils.data.PriceSelectData;

@Stateless
public class CenikEJB implements CenikEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public PriceData getPrice(MarinaProxy proxy, PriceSelectData select) throws CheckException {
		MNnstomar service = select.getStoritev() == null ? null : em.find(MNnstomar.class, select.getStoritev());
		if (service == null || service.getCena() == null) {
			throw new CheckException("Price for service " + select.getStoritev() + " not found!");
		}
		BigDecimal quantity = select.getKolicinaInstr() != null ? select.getKolicinaInstr()
				: select.getDatumOd() != null && select.getDatumDo() != null ? BigDecimal.valueOf(ChronoUnit.DAYS.between(select.getDatumOd(), select.getDatumDo()))
				: BigDecimal.ONE;
		PriceData price = new PriceData();
		price.setKolicina(quantity);
		price.setBrutoDomaca(service.getCena().multiply(quantity));
		price.setNetoDomaca(CommonUtils.getNetPriceFromGrossPrice(price.getBrutoDomaca(), NumberUtils.zeroIfNull(service.getDavek())));
		price.setKomentar(service.getOpis());
		price.setVrsta(select.getVrsta());
		return price;
	}
}

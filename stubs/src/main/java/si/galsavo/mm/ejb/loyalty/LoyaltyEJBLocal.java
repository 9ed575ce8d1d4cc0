// Stand-in for the maker's LoyaltyEJBLocal: loyalty records by type.
package si.galsavo.mm.ejb.loyalty;

import javax.ejb.Local;

@Local
public interface LoyaltyEJBLocal {
	void checkAndCreateLoyaltyByType(String type, Long id);

	void removeLoyaltyByType(String type, Long id);
}

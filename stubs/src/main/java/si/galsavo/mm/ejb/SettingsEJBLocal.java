// Stand-in for the maker's SettingsEJBLocal: settings lookups (SNastavitve rows, the Param row).
package si.galsavo.mm.ejb;

import java.math.BigDecimal;
import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.entities.Param;
import si.galsavo.mm.entities.SNastavitve;
import si.galsavo.mm.enums.SNastavitveNaziv;
import si.galsavo.mm.enums.SNastavitveSekcija;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface SettingsEJBLocal {
	boolean hasRestAuthentication(boolean refresh);

	String getHomeCurrency(boolean refresh);

	Long getMarinaLongSetting(MarinaProxy proxy, SNastavitveSekcija section, SNastavitveNaziv name, boolean refresh);

	Long getMarinaLongSetting(SNastavitveSekcija section, SNastavitveNaziv name, boolean refresh);

	String getMarinaMarinaStringSetting(SNastavitveNaziv name);

	String getMarinaMarinaStringSetting(SNastavitveNaziv name, boolean refresh);

	BigDecimal getMarinaMarinaBigDecimalSetting(SNastavitveNaziv name, boolean refresh);

	List<SNastavitve> getAllMarinaSettings();

	Param getParam();

	String getCustomNastavitev(String param1, String param2, String name);

	String getExportCustomers(boolean refresh);

	boolean isGlExportDeferralsOnly(boolean refresh);

	boolean isMarinaLocationsModule(boolean refresh);

	void addOrUpdateSetting(MarinaProxy proxy, String name, String value, boolean flag);
}

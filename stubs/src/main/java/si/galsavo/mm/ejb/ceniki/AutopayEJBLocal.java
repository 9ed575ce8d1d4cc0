// Stand-in for the maker's AutopayEJBLocal: the HHYC autopay (direct debit) file.
package si.galsavo.mm.ejb.ceniki;

import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface AutopayEJBLocal {
	String genHhycAutopayFile(MarinaProxy proxy, Date dateTo);

	String getHhycAutopayFile(MarinaProxy proxy, Long id) throws CheckException;
}

// Stand-in for the maker's SaldkontIzpiskiEJBLocal: publishing of account statements.
package si.galsavo.mm.ejb.saldkont;

import java.util.Date;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface SaldkontIzpiskiEJBLocal {

	void publishIzpisek(MarinaProxy proxy, Date dateTo, Long idIzpisek);
}

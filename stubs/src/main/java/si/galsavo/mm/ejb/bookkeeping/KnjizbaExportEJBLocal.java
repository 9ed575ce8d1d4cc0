// Stand-in for the maker's KnjizbaExportEJBLocal: bookkeeping exports as text.
package si.galsavo.mm.ejb.bookkeeping;

import javax.ejb.Local;

import si.galsavo.mm.entities.Knjizbe;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface KnjizbaExportEJBLocal {
	String generateExportStringForUnderlyingDocuments(MarinaProxy proxy, Knjizbe params);

	String generateExportStringForClients(MarinaProxy proxy, Knjizbe params);

	String generateExportStringForJournal(MarinaProxy proxy, Knjizbe params) throws CheckException;
}

// Stand-in for the maker's DataImportEJBLocal: local view of the ASCII data import.
package si.galsavo.mm.ejb.util;

import java.util.List;

import javax.ejb.Local;

import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface DataImportEJBLocal {
	void importDataFromAsciiFile(MarinaProxy proxy, List<String> lines, String param);
}

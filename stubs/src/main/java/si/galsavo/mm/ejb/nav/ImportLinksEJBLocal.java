// Stand-in for the maker's ImportLinksEJBLocal: the NAV import/export link rows.
package si.galsavo.mm.ejb.nav;

import javax.ejb.Local;

import si.galsavo.mm.entities.ImportLinks;

@Local
public interface ImportLinksEJBLocal {
	ImportLinks getOrInsertImportLinksRecord(String tableName, String tableId, Long id, String recordGuid, String direction);

	ImportLinks getOrInsertImportLinksRecordByExtKey(String tableName, String extKey, String recordGuid, String url, String direction);

	void updateImportLinksDescription(Long idImportLinks, String status, String description, String data);

	void updateImportLinksData(Long idImportLinks, String data);

	void updateImportLinksIntKey(Long idImportLinks, String intKey, Long intId, String status, String description);

	void updateImportLinksExtKey(Long idImportLinks, String extKey, String status, String description);
}

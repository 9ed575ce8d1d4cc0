// Stand-in for the maker's ImportLinksEJB: finds, inserts and updates IMPORTLINKS rows.
package si.galsavo.mm.ejb.nav;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.entities.ImportLinks;
import si.galsavo.mm.util.QueryUtils;

@Stateless
public class ImportLinksEJB implements ImportLinksEJBLocal {

	@PersistenceContext
	private EntityManager em;

	// The internal record is matched by its String key when there is one, else by its numeric id.
	@Override
	public ImportLinks getOrInsertImportLinksRecord(String tableName, String tableId, Long id, String recordGuid, String direction) {
		ImportLinks link = tableId != null
				? QueryUtils.getFirstResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndIntKey", ImportLinks.class).setParameter("tableName", tableName).setParameter("intKey", tableId))
				: QueryUtils.getFirstResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndIntId", ImportLinks.class).setParameter("tableName", tableName).setParameter("intId", id));
		return link != null ? link : insert(new ImportLinks(tableName, tableId, id, null, recordGuid, null, direction));
	}

	@Override
	public ImportLinks getOrInsertImportLinksRecordByExtKey(String tableName, String extKey, String recordGuid, String url, String direction) {
		ImportLinks link = QueryUtils.getFirstResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndExtKey", ImportLinks.class)
				.setParameter("tableName", tableName).setParameter("extKey", extKey));
		return link != null ? link : insert(new ImportLinks(tableName, null, null, extKey, recordGuid, url, direction));
	}

	private ImportLinks insert(ImportLinks link) {
		em.persist(link);
		em.flush();
		return link;
	}

	@Override
	public void updateImportLinksDescription(Long idImportLinks, String status, String description, String data) {
		ImportLinks link = em.find(ImportLinks.class, idImportLinks);
		link.setStatus(status);
		link.setDescription(description);
		link.setData(data);
	}

	@Override
	public void updateImportLinksData(Long idImportLinks, String data) {
		em.find(ImportLinks.class, idImportLinks).setData(data);
	}

	@Override
	public void updateImportLinksIntKey(Long idImportLinks, String intKey, Long intId, String status, String description) {
		ImportLinks link = em.find(ImportLinks.class, idImportLinks);
		link.setIntKey(intKey);
		link.setIntId(intId);
		link.setStatus(status);
		link.setDescription(description);
	}

	@Override
	public void updateImportLinksExtKey(Long idImportLinks, String extKey, String status, String description) {
		ImportLinks link = em.find(ImportLinks.class, idImportLinks);
		link.setExtKey(extKey);
		link.setStatus(status);
		link.setDescription(description);
	}
}

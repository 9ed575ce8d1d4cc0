/*
 * Looks up ImportLinks records with named queries on the injected entity manager and delegates
 * each create or update to ImportLinksEJBLocal. Reads take part in the caller's transaction. Every
 * write method is REQUIRES_NEW, so its work commits or rolls back apart from the caller.
 */
package si.galsavo.mmrest.mades.services;

import javax.ejb.EJB;
import javax.ejb.LocalBean;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.mm.ejb.nav.ImportLinksEJBLocal;
import si.galsavo.mm.entities.ImportLinks;
import si.galsavo.mm.exceptions.IrmException;
import si.galsavo.mm.util.QueryUtils;

@Stateless
@LocalBean
public class NavImportLinksService {

	@PersistenceContext
	private EntityManager em;

	@EJB
	private ImportLinksEJBLocal importLinksEJB;

	/**
	 * The String tableId binds to the intKey parameter, while the Long overload binds intId. Java
	 * picks the overload by the argument's static type, so a bare null argument will not compile.
	 */
	public ImportLinks getByTableNameAndId(String tableName, String tableId) {
		return QueryUtils.getSingleResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndIntKey", ImportLinks.class)
				.setParameter("tableName", tableName).setParameter("intKey", tableId));
	}

	public ImportLinks getByTableNameAndId(String tableName, Long id) {
		return QueryUtils.getSingleResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndIntId", ImportLinks.class)
				.setParameter("tableName", tableName).setParameter("intId", id));
	}

	/**
	 * Matches on the external key stored for the table, not on an internal key.
	 */
	public ImportLinks getByTableNameAndExtId(String tableName, String extId) {
		return QueryUtils.getSingleResultOrNull(em.createNamedQuery("ImportLinks.GetByTableAndExtKey", ImportLinks.class)
				.setParameter("tableName", tableName).setParameter("extKey", extId));
	}

	/**
	 * Matches on the GUID alone, with no table name, so any single match is returned whatever its
	 * table.
	 */
	public ImportLinks getByRecordGuid(String recordGuid) {
		return QueryUtils.getSingleResultOrNull(em.createNamedQuery("ImportLinks.GetByExtGuidLink", ImportLinks.class)
				.setParameter("extGuidLink", recordGuid));
	}

	/**
	 * REQUIRES_NEW suspends any transaction the caller holds. The record is committed when this
	 * returns, even if the caller later rolls back.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public ImportLinks getOrInsertImportLinksRecord(String tableName, String tableId, Long id,
			String recordGuid, String direction) throws IrmException {
		return importLinksEJB.getOrInsertImportLinksRecord(tableName, tableId, id, recordGuid, direction);
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public ImportLinks getOrInsertImportLinksRecordByExtKey(String tableName, String extKey,
			String recordGuid, String url, String direction) throws IrmException {
		return importLinksEJB.getOrInsertImportLinksRecordByExtKey(tableName, extKey, recordGuid, url, direction);
	}

	/**
	 * Runs in its own transaction, so the status written here persists even when the caller's
	 * transaction fails.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateImportLinksDescription(Long idImportLinks, String status, String description, String data) {
		importLinksEJB.updateImportLinksDescription(idImportLinks, status, description, data);
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateImportLinksData(Long idImportLinks, String data) {
		importLinksEJB.updateImportLinksData(idImportLinks, data);
	}

	/**
	 * Sets both key forms, intKey and intId, in one call along with status and description.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateImportLinksIntKey(Long idImportLinks, String intKey, Long intId, String status, String description) {
		importLinksEJB.updateImportLinksIntKey(idImportLinks, intKey, intId, status, description);
	}

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void updateImportLinksExtKey(Long idImportLinks, String extKey, String status, String description) {
		importLinksEJB.updateImportLinksExtKey(idImportLinks, extKey, status, description);
	}
}

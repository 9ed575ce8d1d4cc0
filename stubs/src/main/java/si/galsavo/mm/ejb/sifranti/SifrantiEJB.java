// Stand-in for the maker's SifrantiEJB: lists the rows of any mapped stand-in codebook table as code/description
// pairs (code: sifra, oznaka or the id; description: opis or naziv; filters on the nnlocationId and act columns
// where the table has them) and finds a location by its code or description.
package si.galsavo.mm.ejb.sifranti;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Table;
import javax.persistence.TypedQuery;
import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.SingularAttribute;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.common.utils.StringUtils;
import si.galsavo.mm.entities.Nnlocation;
import si.galsavo.mm.exceptions.CheckException;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.CodelistData;

@Stateless
public class SifrantiEJB implements SifrantiEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public List<CodelistData> getCodeListDataByFilterData(String tableName, Long locationId, boolean locationCanBeEmpty, boolean active, String orderByColumnName)
			throws CheckException {
		// the table and column names are taken from the mapping, never from the request text
		EntityType<?> type = em.getMetamodel().getEntities().stream()
				.filter(e -> e.getJavaType().isAnnotationPresent(Table.class) && e.getJavaType().getAnnotation(Table.class).name().equalsIgnoreCase(tableName))
				.findFirst().orElseThrow(() -> new CheckException("Unknown codelist " + tableName));
		Set<String> names = type.getSingularAttributes().stream().map(Attribute::getName).collect(Collectors.toSet());
		String code = Stream.of("sifra", "oznaka").filter(names::contains).findFirst()
				.orElse(type.getSingularAttributes().stream().filter(SingularAttribute::isId).map(Attribute::getName).findFirst().orElseThrow());
		String description = Stream.of("opis", "naziv").filter(names::contains).findFirst().orElse(code);
		String orderBy = code;
		if (StringUtils.isNotBlank(orderByColumnName)) {
			orderBy = names.stream().filter(orderByColumnName.trim()::equalsIgnoreCase).findFirst()
					.orElseThrow(() -> new CheckException("Unknown column " + orderByColumnName));
		}
		List<String> where = new ArrayList<>();
		boolean byLocation = locationId != null && names.contains("nnlocationId");
		if (byLocation) {
			where.add(locationCanBeEmpty ? "(e.nnlocationId = :location OR e.nnlocationId IS NULL)" : "e.nnlocationId = :location");
		}
		boolean byActive = active && names.contains("act");
		if (byActive) {
			where.add("e.act = :yes");
		}
		TypedQuery<Object[]> query = em.createQuery("SELECT e." + code + ", e." + description + " FROM " + type.getName() + " e"
				+ (where.isEmpty() ? "" : " WHERE " + String.join(" AND ", where)) + " ORDER BY e." + orderBy, Object[].class);
		if (byLocation) {
			query.setParameter("location", locationId);
		}
		if (byActive) {
			query.setParameter("yes", YesNoKey.YES.engVal());
		}
		return query.getResultList().stream().map(r -> new CodelistData(String.valueOf(r[0]), r[1] == null ? null : String.valueOf(r[1])))
				.collect(Collectors.toList());
	}

	@Override
	public Nnlocation getNnlocationBySifraOrOpis(String sifraOrOpis) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT l FROM Nnlocation l WHERE l.sifra = :s OR l.opis = :s ORDER BY l.id", Nnlocation.class)
				.setParameter("s", sifraOrOpis));
	}
}

// Stand-in for the maker's Porocila entity: the parameters of a report run (table POROCILA).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import si.galsavo.mm.enums.ReportIdType;

@Entity
@Table(name = "POROCILA")
public class Porocila {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	@Enumerated(EnumType.STRING)
	private ReportIdType referenceIdType;

	public void setReferenceIdType(ReportIdType referenceIdType) { this.referenceIdType = referenceIdType; }

	// the report stand-in records its arguments as text
	@Override
	public String toString() {
		return "Porocila[referenceIdType=" + referenceIdType + "]";
	}
}

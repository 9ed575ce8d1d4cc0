// Stand-in for the maker's PrevodJeziki entity: a language of the translations (table PREVODJEZIKI;
// act is "Y" for an active language).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import si.galsavo.common.enums.BaseLocaleID;

@Entity
@Table(name = "PREVODJEZIKI")
@NamedQueries({
	@NamedQuery(name = "PrevodJeziki.getAllActive", query = "select p from PrevodJeziki p where p.act = 'Y' order by p.kodaJezika")
})
public class PrevodJeziki {

	@Id
	private String kodaJezika;
	private String opis;
	@Enumerated(EnumType.STRING)
	private BaseLocaleID baseLocaleId;
	private String act;

	public String getKodaJezika() { return kodaJezika; }
	public String getOpis() { return opis; }
	public BaseLocaleID getBaseLocaleId() { return baseLocaleId; }
}

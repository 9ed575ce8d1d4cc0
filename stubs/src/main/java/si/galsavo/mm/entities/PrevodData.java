// Stand-in for the maker's PrevodData entity: one translated text of a language (table PREVODDATA;
// master is "Y" for the master resources).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PREVODDATA")
@NamedQueries({
	@NamedQuery(name = "PrevodData.getMasterResourceByLanguage", query = "select p from PrevodData p where p.master = 'Y' and p.kodaJezika = :kodaJezika order by p.name"),
	@NamedQuery(name = "PrevodData.getAllMasterResource", query = "select p from PrevodData p where p.master = 'Y' order by p.kodaJezika, p.name")
})
public class PrevodData {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String kodaJezika;
	private String master;
	private String name;
	private String transltext;

	public String getName() { return name; }
	public String getTransltext() { return transltext; }
}

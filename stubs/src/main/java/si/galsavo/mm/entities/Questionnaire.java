// Stand-in for the maker's Questionnaire entity: a questionnaire found by its code (table
// QUESTIONNAIRE; act is "Y" for an active one).
package si.galsavo.mm.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QUESTIONNAIRE")
public class Questionnaire {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String koda;
	private String act;

	public Long getId() { return id; }
}

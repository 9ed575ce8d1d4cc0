// Stand-in for the maker's SaldkontFisc entity: the fiscalization record of a ledger record, with
// the record it corrects and the amount (table SALDKONTFISC).
package si.galsavo.mm.entities;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "SALDKONTFISC")
public class SaldkontFisc {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private Long idSaldkont;
	private Long idSaldkontAko;
	private BigDecimal znesek;

	public SaldkontFisc() {
	}

	public SaldkontFisc(Long idSaldkont, Long idSaldkontAko, BigDecimal znesek) {
		this.idSaldkont = idSaldkont;
		this.idSaldkontAko = idSaldkontAko;
		this.znesek = znesek;
	}
}

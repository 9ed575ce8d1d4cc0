// Stand-in for the maker's AlarmHistory: a confirmed alarm of a user on the stand-in ALARMHISTORY table.
package si.galsavo.mm.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ALARMHISTORY")
@NamedQuery(name = "AlarmHistory.listUserAlarm", query = "SELECT h FROM AlarmHistory h WHERE h.userName = :user ORDER BY h.datumPotrditve DESC")
public class AlarmHistory {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idAlarmHistory;
	private Long idAlarm;
	private String userName;
	private Long nnlocationId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date datumAlarma;
	@Temporal(TemporalType.TIMESTAMP)
	private Date datumPotrditve;
	private String opis;
}

// Stand-in for the maker's AlarmData: a user's open alarm (due date, location, text) on the stand-in ALARMDATA table.
package si.galsavo.mm.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ALARMDATA")
@NamedQueries({
	@NamedQuery(name = "AlarmData.listAlarmsByUserAll", query = "SELECT a FROM AlarmData a WHERE a.userName = :user ORDER BY a.datumAlarma"),
	@NamedQuery(name = "AlarmData.listAlarmsByUserAndLocationAll", query = "SELECT a FROM AlarmData a WHERE a.userName = :user AND a.nnlocationId = :location ORDER BY a.datumAlarma"),
	@NamedQuery(name = "AlarmData.listAlarmsByUser", query = "SELECT a FROM AlarmData a WHERE a.userName = :user AND a.datumAlarma <= :sysdate ORDER BY a.datumAlarma"),
	@NamedQuery(name = "AlarmData.listAlarmsByUserAndLocation", query = "SELECT a FROM AlarmData a WHERE a.userName = :user AND a.nnlocationId = :location AND a.datumAlarma <= :sysdate ORDER BY a.datumAlarma"),
	@NamedQuery(name = "AlarmData.findByIdAlarm", query = "SELECT a FROM AlarmData a WHERE a.idAlarm = :idalarm")
})
public class AlarmData {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idAlarm;
	private String userName;
	private Long nnlocationId;
	@Temporal(TemporalType.TIMESTAMP)
	private Date datumAlarma;
	private String opis;
}

// Stand-in for the maker's DeviceDataExchange: one data row read from (IN) or to be written to (OUT) a fob-key reader,
// on the stand-in DEVICEDATAEXCHANGE table.
package si.galsavo.mm.entities;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DEVICEDATAEXCHANGE")
public class DeviceDataExchange {

	public static enum DirectionType {
		IN, OUT
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long dataExchangeId;
	@Enumerated(EnumType.STRING)
	private NcardReader.DeviceType dataType;
	private String deviceId;
	@Enumerated(EnumType.STRING)
	private DirectionType dataDirection;
	private String deviceSerialNr;
	private BigDecimal deviceCredit;
	private BigDecimal costWater;
	private BigDecimal costElecticity;
	private LocalDate dateExpiry;
	private LocalDateTime dataTime;
	private String socketAttached;
	private Long counter;
	private Long idSaldkont;
	private String write;
	private String sent;
	private String confirmed;

	public DeviceDataExchange() {
	}

	public DeviceDataExchange(NcardReader.DeviceType dataType, String deviceId, DirectionType dataDirection) {
		this.dataType = dataType;
		this.deviceId = deviceId;
		this.dataDirection = dataDirection;
	}

	public Long getDataExchangeId() {
		return dataExchangeId;
	}

	public NcardReader.DeviceType getDataType() {
		return dataType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public DirectionType getDataDirection() {
		return dataDirection;
	}

	public String getDeviceSerialNr() {
		return deviceSerialNr;
	}

	public void setDeviceSerialNr(String deviceSerialNr) {
		this.deviceSerialNr = deviceSerialNr;
	}

	public BigDecimal getDeviceCredit() {
		return deviceCredit;
	}

	public void setDeviceCredit(BigDecimal deviceCredit) {
		this.deviceCredit = deviceCredit;
	}

	public void setCostWater(BigDecimal costWater) {
		this.costWater = costWater;
	}

	public void setCostElecticity(BigDecimal costElecticity) {
		this.costElecticity = costElecticity;
	}

	public void setDateExpiry(LocalDate dateExpiry) {
		this.dateExpiry = dateExpiry;
	}

	public void setDataTime(LocalDateTime dataTime) {
		this.dataTime = dataTime;
	}

	public String getSocketAttached() {
		return socketAttached;
	}

	public void setSocketAttached(String socketAttached) {
		this.socketAttached = socketAttached;
	}

	public void setCounter(Long counter) {
		this.counter = counter;
	}

	public Long getIdSaldkont() {
		return idSaldkont;
	}

	public String getWrite() {
		return write;
	}

	public String getSent() {
		return sent;
	}

	public void setSent(String sent) {
		this.sent = sent;
	}

	public void setWrite(String write) {
		this.write = write;
	}

	public void setConfirmed(String confirmed) {
		this.confirmed = confirmed;
	}
}

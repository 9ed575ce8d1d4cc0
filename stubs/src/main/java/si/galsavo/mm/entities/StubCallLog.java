// Stand-in: not a class of the maker's backend. One row per call that a stand-in EJB only records
// (bean, method, arguments, user, time), so a test or a person can see that the call arrived.
package si.galsavo.mm.entities;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

@Entity
@Table(name = "STUB_CALL_LOG")
public class StubCallLog {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String bean;
	private String method;
	@Lob
	private String arguments;
	private String userName;
	private LocalDateTime time;

	public StubCallLog() {
	}

	public StubCallLog(String bean, String method, String arguments, String userName) {
		this.bean = bean;
		this.method = method;
		this.arguments = arguments;
		this.userName = userName;
		this.time = LocalDateTime.now();
	}

	public Long getId() {
		return id;
	}

	public String getBean() {
		return bean;
	}

	public String getMethod() {
		return method;
	}

	public String getArguments() {
		return arguments;
	}
}

// Stand-in for the maker's MarinaRestData: the Jsondata of a marina/post command (JSON bean).
package si.galsavo.mm.utils.data;

import java.math.BigDecimal;

public class MarinaRestData {

	// Read directly by the caller; bound by Gson (RestConverter) from the field "language".
	public String language;
	private String user;
	private String sfapp;
	private Long locationid;
	private Long numberid;
	private Long departmentid;
	private String stringid;
	private String param1;
	private String param2;
	private String param3;
	private String param4;
	private String param5;
	private BigDecimal amount;

	public String getUser() { return user; }
	public String getSfapp() { return sfapp; }
	public Long getLocationid() { return locationid; }
	public Long getNumberid() { return numberid; }
	public void setNumberid(Long numberid) { this.numberid = numberid; }
	public Long getDepartmentid() { return departmentid; }
	public void setDepartmentid(Long departmentid) { this.departmentid = departmentid; }
	public String getStringid() { return stringid; }
	public String getParam1() { return param1; }
	public String getParam2() { return param2; }
	public String getParam3() { return param3; }
	public String getParam4() { return param4; }
	public String getParam5() { return param5; }
	public BigDecimal getAmount() { return amount; }
}

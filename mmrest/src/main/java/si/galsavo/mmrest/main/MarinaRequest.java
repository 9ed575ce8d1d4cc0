/*
 * Holds a command name and an optional user for a marina operation, plus two string and two
 * integer parameters whose meaning depends on the command. The command stays raw text on the
 * request, and the nested Command enum maps that text to a known constant, falling back to
 * UNKNOWN.
 */
package si.galsavo.mmrest.main;

import si.galsavo.common.utils.StringUtils;

public class MarinaRequest {
	private String command;
	private String user;
	
	/**
	 * Generic parameters stay null unless a setter fills them, because neither constructor sets
	 * them.
	 */
	private String strParam1;
	private String strParam2;
	private Integer intParam1;
	private Integer intParam2;
	
	/**
	 * Each constant carries its own code string, which equals its name except for
	 * UPDATEBOATTEMPORARYDATETO, whose code is in mixed case.
	 */
	public enum Command {
		UNKNOWN("UNKNOWN"),
		
		TAG_MOVEMENT("TAG_MOVEMENT"),

    	DBCHECK("DBCHECK"),
    	
    	DBVERSION("DBVERSION"),
    	
    	PWDCHANGE("PWDCHANGE"),

    	CALCPLAN("CALCPLAN"),
    
    	DNTOPLAN("DNTOPLAN"),
    
    	DNDELPLAN("DNDELPLAN"),
    
    	SERVISPARAM("SERVISPARAM"),
	
		CHANGESERVISPLAN("CHANGESERVISPLAN"),
	
		INITPLAN("INITPLAN"),
	
		LISTPLAN("LISTPLAN"),
		
		RECIEVEBOAT("RECIEVEBOAT"),
		
		MOVEBOAT("MOVEBOAT"),
		
		SWAPBOAT("SWAPBOAT"),
		
		TEMPORARYEXIT("TEMPORARYEXIT"),
		
		CONTRACTRETURN("CONTRACTRETURN"),
		
		FINALDEPARTURE("FINALDEPARTURE"),

		CONTRACTRESERVATION("CONTRACTRESERVATION"),
		
		CONTRACTCHECK("CONTRACTCHECK"),
		
		CANCELCONTRACT("CANCELCONTRACT"),
		
		STORNOREZERVAC("STORNOREZERVAC"),
		
		LISTRESERVATIONERRORS("LISTRESERVATIONERRORS"),
		REPAIRRESERVATIONS("REPAIRRESERVATIONS"),
		LISTCONTRACTERRORS("LISTCONTRACTERRORS"),
		REPAIRCONTRACT("REPAIRCONTRACT"),
		
		TRANSITCHECK("TRANSITCHECK"),
		
		UPDATEBOATTEMPORARYDATETO("updateBoatTemporaryDateTo"),
		
		CHANGEMEMBERSHIP("CHANGEMEMBERSHIP"),

		CHANGEAPPFORM("CHANGEAPPFORM"),
		
		AUTOPAY_HHYC("AUTOPAY_HHYC"),
		
		AUTOPAY_HHYC_GET("AUTOPAY_HHYC_GET"),
		
		GET_SERVICES_TITLE("GET_SERVICES_TITLE"),
		
		EMAIL_TEMPLATE("EMAIL_TEMPLATE"),
		
		PUBLISH_IZPISEK("PUBLISH_IZPISEK"),

		ADDSTATISTICS("ADDSTATISTICS"),

		CALCULATEINCOME("CALCULATEINCOME"),
		
		GETPRICE("GETPRICE"),
		
		CALCULATEOCCUPANCY("CALCULATEOCCUPANCY"),
		
		CALCULATEBERTHINCOME("CALCULATEBERTHINCOME"),
		
		CREATEOWNERMAILACTIVITIES("CREATEOWNERMAILACTIVITIES"),
		
		CHECKALARM("CHECKALARM"),
		
		CREATEALARMS("CREATEALARMS"),
		
		RFIDCHECK("RFIDCHECK"),
		
		EOL_CLIENT("EOL_CLIENT"),
		EOL_SALDKONT("EOL_SALDKONT"),
		EOL_SALDKONT_DPM("EOL_SALDKONT_DPM"),
		EOLXML("EOLXML"),

		TEST("TEST"),
		
		REPORT_DOCUMENT_COMPLETE("REPORT_DOCUMENT_COMPLETE");
		

		private final String code;

	    Command(String code){
	    	this.code = code;
	    }

	    public String getCode() {return code;}

	    /**
	     * Scans the constants in declaration order and returns the first whose code
	     * areTrimmedUpperStrEql reports equal to the given text. Text that matches no code yields
	     * UNKNOWN rather than an exception.
	     */
	    public static Command fromCode(String code) {
	        for (Command type : Command.values()) {
	            if (StringUtils.areTrimmedUpperStrEql(type.getCode(),code)) {
	                return type;
	            }
	        }
	        return Command.UNKNOWN;
	    }
    }
	
	/**
	 * Delegates to the two-argument constructor with a null user.
	 */
	public MarinaRequest(String command){
		this(command, null);
	}
	
	public MarinaRequest(String command, String user){
		this.command = command;
		this.user = user;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getStrParam1() {
		return strParam1;
	}

	public void setStrParam1(String strParam1) {
		this.strParam1 = strParam1;
	}

	public String getStrParam2() {
		return strParam2;
	}

	public void setStrParam2(String strParam2) {
		this.strParam2 = strParam2;
	}

	public Integer getIntParam1() {
		return intParam1;
	}

	public void setIntParam1(Integer intParam1) {
		this.intParam1 = intParam1;
	}

	public Integer getIntParam2() {
		return intParam2;
	}

	public void setIntParam2(Integer intParam2) {
		this.intParam2 = intParam2;
	}
	
}

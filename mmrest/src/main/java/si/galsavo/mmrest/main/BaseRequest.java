/*
 * Carries a command name and its JSON payload as a string; the accessors are named JsonData while
 * the field is Jsondata.
 */
package si.galsavo.mmrest.main;

public class BaseRequest {
	public String Command;
	public String Jsondata;
	public String getCommand() {
		return Command;
	}
	public void setCommand(String command) {
		Command = command;
	}
	public String getJsonData() {
		return Jsondata;
	}
	public void setJsonData(String jsonData) {
		Jsondata = jsonData;
	}
}

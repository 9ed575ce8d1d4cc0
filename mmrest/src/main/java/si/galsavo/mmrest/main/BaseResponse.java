/*
 * Holds the common response fields: an error flag and message, a key value and data, which default
 * to false and empty strings.
 */
package si.galsavo.mmrest.main;

public class BaseResponse {
	public Boolean Errors = false;
	public String ErrorMessage = "";
	public String KeyValue = "";
	public String Data = "";
	
	public BaseResponse (){
		
	}
	
	public BaseResponse(Boolean errors, String errorMessage, String keyValue, String data){
		this.Errors = errors;
		this.ErrorMessage = errorMessage ;
		this.KeyValue = keyValue ;
		this.Data = data ;
	}
}

/*
 * Wraps a list result together with the common error and key-value response fields.
 */
package si.galsavo.mmrest.main;

import java.util.List;

public class ArrayResponse<T> extends BaseResponse {
	public List<T> resultList;
	
	public ArrayResponse(List<T> list) {
		resultList = list;
	}
}

package si.galsavo.mmrest.mades.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of NavOutboxData.value; no property of it is read yet, so all are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavOutboxItem {
}

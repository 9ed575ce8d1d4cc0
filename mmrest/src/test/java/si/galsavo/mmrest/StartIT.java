/*
 * Checks that the deployed server's swagger.json answers 200, names a path for each resource group
 * and reports API version 1.0.0.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/** The WAR is deployed with every class MarinaMaster registers, swagger describes it. */
class StartIT {

	@Test
	void swaggerDescribesTheRegisteredResources() {
		HttpResponse<String> r = Api.get("swagger.json");
		assertEquals(200, r.statusCode());
		String paths = Api.json(r).get("paths").toString();
		// These are substring tests on the paths object's JSON text, so "/user/" matches any path
		// that starts with it.
		for (String path : new String[] { "/customers/", "/boats/", "/berths/", "/contracts", "/codelist", "/invoice/", "/marina/settings", "/user/", "/nav/", "/plusmarine/", "/files/" }) {
			assertTrue(paths.contains(path), path);
		}
		assertEquals("1.0.0", Api.json(r).get("info").get("version").asText());
	}
}

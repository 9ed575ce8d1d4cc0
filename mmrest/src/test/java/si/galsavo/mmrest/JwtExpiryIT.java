/*
 * Checks that the REST layer refuses an expired bearer token. The test is deployed into the server
 * beside the application, so it can sign tokens with the application's own private key. It then
 * calls a protected endpoint twice: once with a token valid for ten more minutes, and once with a
 * token that expired ten minutes ago.
 */
package si.galsavo.mmrest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit5.ArquillianExtension;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.StringAsset;
import org.jboss.shrinkwrap.api.spec.WebArchive;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import si.galsavo.mmrest.mymarina.util.KeyHelper;

/** A token signed with the server's own key is refused once it has expired (run inside the server, which holds the key). */
@ExtendWith(ArquillianExtension.class)
public class JwtExpiryIT {

	@Deployment
	public static WebArchive deployment() {
		// The manifest dependency on the deployed MarinaMasterRest.war makes KeyHelper loadable
		// from this small archive, which packs only the test class.
		return ShrinkWrap.create(WebArchive.class, "jwt-expiry-it.war").addClass(JwtExpiryIT.class)
				.setManifest(new StringAsset("Dependencies: deployment.MarinaMasterRest.war\n"));
	}

	private static int protectedEcho(float minutesToExpiry) throws Exception {
		JwtClaims claims = new JwtClaims();
		claims.setIssuer("marina-auth.example");
		claims.setSubject("marina");
		claims.setExpirationTimeMinutesInTheFuture(minutesToExpiry);
		JsonWebSignature jws = new JsonWebSignature();
		jws.setPayload(claims.toJson());
		jws.setKey(new KeyHelper().getPrivateKey());
		jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA512);
		// The HTTP port follows the server's port offset; for example, an offset of 100 gives
		// 8180.
		int port = 8080 + Integer.getInteger("jboss.socket.binding.port-offset", 0);
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/MarinaMasterRest/rest/customers/protectedecho?message=x").openConnection();
		c.setRequestProperty("Authorization", "Bearer " + jws.getCompactSerialization());
		return c.getResponseCode();
	}

	@Test
	void expiredTokenIsRefused() throws Exception {
		// Both tokens are signed alike and differ only in expiry, so getting 200 and then 401 pins
		// the refusal on the expiry check.
		assertEquals(200, protectedEcho(10));
		assertEquals(401, protectedEcho(-10));
	}
}

/*
 * The pair sits in a static field shared by every instance, and JWTRequestFilter verifies tokens
 * with its public key. The getters rely on a constructor having run, since only the constructor
 * creates the pair.
 */
package si.galsavo.mmrest.mymarina.util;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Objects;

/**
 * The RSA key pair of the running server: made once, on first use, so tokens signed before a
 * restart are no longer valid after it.
 */
public class KeyHelper {

	private static KeyPair keyPair;

	public KeyHelper() throws NoSuchAlgorithmException {
		// The class lock makes concurrent first constructions generate a single pair; later
		// instances pass the null check untouched.
		synchronized (KeyHelper.class) {
			if (Objects.isNull(keyPair)) {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(2048);
				keyPair = generator.generateKeyPair();
			}
		}
	}

	public PrivateKey getPrivateKey() {
		return keyPair.getPrivate();
	}

	public PublicKey getPublicKey() {
		return keyPair.getPublic();
	}
}

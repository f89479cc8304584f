/*
 * Derives key bytes from a secret and a salt, so a caller is not tied to one scheme.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface KeyDeriver {
   byte[] derive(byte[] secret, byte[] salt) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;
}

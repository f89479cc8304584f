package unnamed;

import java.security.GeneralSecurityException;

/* Serializes keys of one type. */
public interface KeySerializer {
    SerializedKey serialize(CryptoKey key) throws GeneralSecurityException;
}

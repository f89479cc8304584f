/*
 * Serializes an ECIES-AEAD-HKDF public key for Tink: proto-encoded key bytes, Tink's public-key
 * type URL, PUBLIC material, an output prefix taken from the variant, and the key's id
 * requirement.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class EciesPublicKeyManager implements KeySerializer {
    @Override
    public final SerializedKey serialize(CryptoKey key) throws GeneralSecurityException {
        // A key of any other type fails here with ClassCastException.
        EciesKeyData publicKey = (EciesKeyData) key;
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", EciesProtoConverter.toProtoKey(publicKey).toByteData(), KeyMaterialKind.PUBLIC, EciesProtoConverter.toPrefixType(publicKey.parameters.variant), publicKey.idRequirement);
    }
}

/*
 * A key in serialized form. create refuses an id with the RAW prefix type and a missing id with
 * any other.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Instances come only from create, after the prefix-type and id checks.
 */
public final class SerializedKey {
    public final String typeUrl;
    public final Bytes value;
    public final KeyMaterialKind kind;
    public final int outputPrefixType;
    /**
     * Null exactly when outputPrefixType is RAW, as create enforces.
     */
    public final Integer idRequirement;

    private SerializedKey(String typeUrl, Bytes value, KeyMaterialKind kind, int outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.kind = kind;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static SerializedKey create(String typeUrl, Bytes value, KeyMaterialKind kind, int outputPrefixType, Integer idRequirement)
            throws GeneralSecurityException {
        // RAW output takes no id requirement and every other prefix type needs one, so a RAW key
        // with an id, or a non-RAW key with a null id, throws GeneralSecurityException before any
        // object exists.
        if (outputPrefixType == EciesProtoConverter.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        // typeUrl, value and kind are passed through unchecked.
        return new SerializedKey(typeUrl, value, kind, outputPrefixType, idRequirement);
    }
}

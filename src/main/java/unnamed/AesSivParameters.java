/*
 * Describes an AES-SIV key configuration as a key size in bytes plus an output-prefix variant,
 * with value equality over both fields. Any variant other than NO_PREFIX makes keys of these
 * parameters require an ID.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters
        extends KeyParameters {
    public final int keySizeBytes;
    public final OutputPrefixVariant variant;

    public AesSivParameters(int keySizeBytes, OutputPrefixVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != OutputPrefixVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AesSivParameters)) return false;
        if (((AesSivParameters) object).keySizeBytes != this.keySizeBytes) return false;
        if (((AesSivParameters) object).variant != this.variant) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixing the class object into the hash makes it differ from a plain hash of the same key
        // size and variant.
        return Objects.hash(AesSivParameters.class, this.keySizeBytes, this.variant);
    }

    @Override
    public final String toString() {
        StringBuilder builder = BuilderStart.of("AesSiv Parameters (variant: ", String.valueOf(this.variant), ", ");
        return BuilderEnd.appendIntAndBuild(this.keySizeBytes, "-byte key)", builder);
    }
}

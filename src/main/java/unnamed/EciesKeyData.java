/*
 * An ECIES public key: the public point's coordinates, its parameters and the id it is prefixed
 * with (null without one).
 */
package unnamed;

public final class EciesKeyData extends CryptoKey {
    public final Parameters parameters;
    public final byte[] x;
    public final byte[] y;
    public final Integer idRequirement;

    public EciesKeyData(Parameters parameters, byte[] x, byte[] y, Integer idRequirement) {
        this.parameters = parameters;
        this.x = x;
        this.y = y;
        this.idRequirement = idRequirement;
    }

    public static final class Parameters extends KeyParameters {
        public final OutputPrefixVariant variant;

        public Parameters(OutputPrefixVariant variant) {
            this.variant = variant;
        }

        @Override
        public boolean hasIdRequirement() {
            return variant != OutputPrefixVariant.NO_PREFIX;
        }
    }
}

package unnamed;

/** An EES config as the database stores it. */
public final class StoredConfig {
    public final byte[] data;

    public StoredConfig(byte[] data) {
        this.data = data;
    }
}

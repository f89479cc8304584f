package unnamed;

/* A key of some key type. */
public abstract class CryptoKey {
}

/* The options of the auth proxy API. */
package unnamed;

public final class AuthProxyOptions implements ApiDescriptor.Options {
}

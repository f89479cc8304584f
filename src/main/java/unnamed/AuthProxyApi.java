/*
 * Holds the single descriptor that registers the Auth proxy API with its client builder and key.
 */
package unnamed;

public final class AuthProxyApi {
    public static final ApiDescriptor<AuthProxyOptions> API;

    static {
        API = new ApiDescriptor<>("Auth.PROXY_API", new AuthProxyClientBuilder(), new ApiDescriptor.ClientKey());
    }
}

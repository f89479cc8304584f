package unnamed;

public final class AuthProxyApi {
    public static final ApiDescriptor<AuthProxyOptions> API;

    static {
        ApiDescriptor.ClientKey clientKey = new ApiDescriptor.ClientKey();
        AuthProxyClientBuilder clientBuilder = new AuthProxyClientBuilder();
        API = new ApiDescriptor<>("Auth.PROXY_API", clientBuilder, clientKey);
    }
}

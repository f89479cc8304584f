package unnamed;

/** How an auth call is sent: the channel to the backend and the tenant it runs for. */
public final class Params {
    public static final Params DEFAULT = new Params(null, null);

    public final Channel channel;
    public final String tenantId;

    public Params(Channel channel, String tenantId) {
        this.channel = channel;
        this.tenantId = tenantId;
    }
}

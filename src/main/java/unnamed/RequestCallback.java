package unnamed;

/** An unlink request queued on the channel it was sent on. */
public final class RequestCallback {
    public final Channel channel;
    public final UnlinkRequest request;

    public RequestCallback(Channel channel, UnlinkRequest request) {
        this.channel = channel;
        this.request = request;
    }
}

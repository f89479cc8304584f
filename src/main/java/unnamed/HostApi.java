package unnamed;

/** The host side of a plug-in call, as the plug-in implements it; it answers through the callback. */
public interface HostApi {
    void handle(HostRequest request, Boolean flag, ReplyForwarder callback);
}

package unnamed;

/** A plug-in call about an app, answered through the callback. */
public interface AppCallHandler {
    void handle(AppDescriptor app, ReplyCallback callback);
}

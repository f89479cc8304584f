package unnamed;

/** A plug-in call about an app with a text and options, answered through the callback. */
public interface AppStringCallHandler {
    void handle(AppDescriptor app, String text, CallOptions options, ReplyAdapter callback);
}

package unnamed;

/** A plug-in call without arguments, answered through the callback. */
public interface NoArgCallHandler {
    void handle(VoidReplyAdapter callback);
}

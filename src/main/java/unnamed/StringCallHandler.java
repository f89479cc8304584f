package unnamed;

/** A plug-in call with one text, answered through the callback. */
public interface StringCallHandler {
    void handle(String text, ReplyAdapter callback);
}

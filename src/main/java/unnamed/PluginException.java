package unnamed;

/** A failure a plug-in answers on its channel with its code and message. */
public class PluginException extends CodedError {
    public PluginException(String code, String message) {
        super(code, message);
    }
}

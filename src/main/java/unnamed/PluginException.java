package unnamed;

/** A failure a plug-in answers on its channel with code, message and details. */
public class PluginException extends DetailedError {
    public PluginException(String code, String message, Object details) {
        super(code, message, details);
    }
}

package unnamed;

/* Thrown when a value cannot be serialized or deserialized. */
public class SerializationFailure extends IllegalArgumentException {
    public SerializationFailure(String message, Throwable cause) {
        super(message, cause);
    }
}

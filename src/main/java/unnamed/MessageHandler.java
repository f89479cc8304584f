package unnamed;

/* Consumes the messages that an actor receives. */
public interface MessageHandler {
}

package unnamed;

/** The codec a MessageChannel's messages use; in-process messages travel as the objects themselves. */
public class MessageCodec {
}

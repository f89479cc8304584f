package unnamed;

/* A protobuf-lite message or builder view. */
public interface LiteMessageView extends ProtoMessageOrBuilder {
}

package unnamed;

/* A protobuf-lite message or builder view. */
public interface MessageAccessor extends ProtoMessageOrBuilder {
}

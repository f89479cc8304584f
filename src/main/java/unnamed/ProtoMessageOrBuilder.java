package unnamed;

/* Implemented by protobuf-lite messages and their builders. */
public interface ProtoMessageOrBuilder {
}

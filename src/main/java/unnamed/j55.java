package unnamed;

/* A protobuf-lite message or builder view. */
public interface j55 extends ProtoMessageOrBuilder {
}

package unnamed;

/* A protobuf-lite message type that builders wrap. */
public abstract class ProtoMessage extends ProtoMessageBase {
}

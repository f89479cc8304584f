package unnamed;

/* A message's layout (see MessageInfoData). */
public final class MessageLayout extends MessageInfoData {
    public MessageLayout(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

package unnamed;

/* A message's layout (see MessageInfoData). */
public final class z55 extends MessageInfoData {
    public z55(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

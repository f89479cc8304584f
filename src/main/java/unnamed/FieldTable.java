package unnamed;

/* A message's layout (see MessageInfoData). */
public final class FieldTable extends MessageInfoData {
    public FieldTable(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

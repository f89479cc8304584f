/*
 * A message's layout: its default instance, its layout string and the objects that string names.
 */
package unnamed;

public class MessageInfoData {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

/*
 * Base of the message builders: keeps the default instance and a new instance to build on.
 */
package unnamed;

public abstract class ProtoBuilderBase {
    public final ProtoMessageBase defaultInstance;
    public final ProtoMessageBase instance;

    public ProtoBuilderBase(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4);
    }
}

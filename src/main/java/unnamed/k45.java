/*
 * Message base whose short names s (dynamicMethod) and n (registerDefaultInstance) hand on to
 * ProtoMessageBase.
 */
package unnamed;

public abstract class k45 extends ProtoMessageBase {
    public abstract Object s(int method);

    @Override
    public final Object dynamicMethod(int method) {
        return s(method);
    }

    public static <T extends k45> void n(Class<T> type, T instance) {
        registerDefaultInstance(type, instance);
    }
}

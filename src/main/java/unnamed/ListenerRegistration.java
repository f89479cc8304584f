/* A registered listener: how it was registered (features, method key, its holder) and how to unregister it. */
package unnamed;

public final class ListenerRegistration {
    public final RegisterMethod registerMethod;
    public final UnregisterMethod unregisterMethod;

    public ListenerRegistration(RegisterMethod registerMethod, UnregisterMethod unregisterMethod) {
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
    }

    /** Holds the registered listener until it is unregistered. */
    public static final class Holder {
        public Object listener;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }

    public static final class RegisterMethod {
        public final Holder holder;
        public final ApiFeature[] features;
        public final boolean autoResolveMissingFeatures;
        public final int methodKey;

        public RegisterMethod(Holder holder, ApiFeature[] features, boolean autoResolveMissingFeatures, int methodKey) {
            this.holder = holder;
            this.features = features;
            this.autoResolveMissingFeatures = autoResolveMissingFeatures;
            this.methodKey = methodKey;
        }
    }

    /** The builder whose remote call unregisters the listener. */
    public static final class UnregisterMethod {
        public final RemoteTask.Builder builder;

        public UnregisterMethod(RemoteTask.Builder builder) {
            this.builder = builder;
        }
    }
}

/*
 * One platform-channel call: the method name and its arguments. argument(key) reads a value from
 * map arguments; any other kind of arguments has no keyed values and gives null.
 */
package unnamed;

import java.util.Map;

public final class MethodCall implements CallArguments {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments instanceof Map<?, ?> ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}

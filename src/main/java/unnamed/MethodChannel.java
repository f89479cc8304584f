/*
 * A named platform channel between the Flutter engine and the app. The app sets one handler; each
 * call the engine sends is handed to it with the Result that carries the reply back. A call on a
 * channel without a handler is answered notImplemented.
 */
package unnamed;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public final String name;
    private MethodCallHandler handler;

    public MethodChannel(String name) {
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    /** The engine's side: delivers one incoming call to the handler. */
    public void dispatch(MethodCall call, Result result) {
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}

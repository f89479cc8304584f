/*
 * One class adapts several callback interfaces. target holds the object each callback acts on, and
 * the class casts it to the type that callback expects. type matters only in onMessage and
 * onComplete, where it picks a branch. Every other method ignores type, so a wrapper must be built
 * with the target that matches the interface through which it will be called.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.List;

import kotlin.Unit;

import net.syveno.flutterfitkit.FlutterFitKitPlugin;

public final class CallbackWrapper implements ProviderHandler, OnSuccessListener, MessageChannel.Handler, ObjectFactories.Factory, OnCompleteListener, OnCanceledListener {
    public final Object target;
    public final int type;

    @Override
    public void onAvailable(LazyProvider provider) {
        ConnectionHolder holder = (ConnectionHolder) target;
        // The connection is swapped, the holder is reset and the callbacks are registered under
        // the holder's own lock. Other code that locks the holder never sees the new connection
        // before its callbacks are registered.
        synchronized (holder) {
            holder.connection = (Connection) provider.get();
            holder.reset();
            holder.connection.register(holder.callbacks);
        }
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        switch (type) {
            case 2:
                ReplyQueue queue = (ReplyQueue) target;
                queue.enqueue(new ReplyCallback(reply, 0));
                break;
            // For any type other than 2, the message must be a list whose element 0 is the request
            // and element 1 is the Boolean flag. The reply is wrapped so that the API's answer
            // goes back through it.
            default:
                HostApi api = (HostApi) target;
                List args = (List) message;
                api.handle(
                        (HostRequest) args.get(0),
                        (Boolean) args.get(1),
                        new ReplyForwarder(reply, 2)
                );
                break;
        }
    }

    @Override
    public Object create() {
        // Builds an empty EnumMap from a generic type. For EnumMap<Color, String>, argument 0 is
        // Color, which becomes the key class.
        final java.lang.reflect.Type typeToken = (Type) target;
        if (!(typeToken instanceof ParameterizedType)) {
            throw new JsonAccessException("Invalid EnumMap type: " + typeToken);
        }
        final java.lang.reflect.Type keyType = ((ParameterizedType) typeToken).getActualTypeArguments()[0];
        // A raw type, or a key argument that is itself a type variable or a generic type, has no
        // plain Class to hand to EnumMap, so it is rejected.
        if (!(keyType instanceof Class)) {
            throw new JsonAccessException("Invalid EnumMap type: " + typeToken);
        }
        return new EnumMap((Class) keyType);
    }

    @Override
    public void onCanceled() {
        MethodChannel.Result result = (MethodChannel.Result) target;
        FlutterFitKitPlugin.answerCancelled(result);
    }

    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 4:
                PendingRequest request = (PendingRequest) target;
                TaskBridge.deliver(task, request);
                break;
            // For any type other than 4, a finished task becomes a Kotlin Result. Success carries
            // Unit. Failure carries the task's exception after it is mapped to a PluginException.
            default:
                Callback1 callback = (Callback1) target;
                if (task.isSuccessful()) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                } else {
                    PluginException error = ErrorMapper.toException(task.getException());
                    callback.invoke(Result.box_impl(Result.constructor_impl(kotlin.ResultKt.createFailure(error))));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        DebugTokenSource debugToken = (DebugTokenSource) target;
        final String token = (String) o;
        String TEMPLATE = "Firebase App Check debug token: %s%n%nTo use this token for app debugging," +
                " register it with your project.%n%nYou can do so in the Firebase Console: %n%s%n%nOr using" +
                " the Firebase CLI: %nfirebase appcheck:debugtokens:create %s --project %s " +
                "--app %s%n%nNote: To keep your project secure," +
                " please revoke and delete this token using the %nFirebase Console" +
                " or the CLI (`firebase appcheck:debugtokens:delete`) when you finish debugging.%n%nWarning:" +
                " This debug token is a secret and should not be shared or uploaded to source code.%n%nDebug Token Guide: " +
                "https://firebase.google.com/docs/app-check/ios/debug-provider%nFirebase CLI install" +
                " instructions: https://firebase.google.com/docs/cli";
        final String debugTokenUrl = debugToken.consoleUrl();
        final String appId = debugToken.options.applicationId;
        final String projectId = debugToken.options.projectId;
        // The template's placeholders are filled in this order: token, console URL, token again,
        // project id, app id. The token appears twice because the CLI command repeats it.
        final String message = String.format(TEMPLATE, token, debugTokenUrl, token, projectId, appId);
        Log.d("", message);
    }

    public CallbackWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The bridge argument is not stored. This form always uses type 4, so onComplete will deliver
     * the task to the request.
     */
    public CallbackWrapper(TaskBridge bridge, PendingRequest request) {
        this.type = 4;
        this.target = request;
    }
}

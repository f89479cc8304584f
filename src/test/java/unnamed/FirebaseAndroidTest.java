package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.g;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Firebase glue that needs the Android host: Robolectric gives it an application. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAndroidTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> replies = new ArrayList<>();
    private final MessageReply reply = replies::add;

    @After
    public void deleteApp() {
        FirebaseApp.initializeApp(context).delete();
    }

    @Test
    public void recaptchaFallbackRunsTheCallAgainWithAToken() {
        FirebaseAuth auth = new FirebaseAuth(FirebaseApp.initializeApp(context));
        List<String> tokens = new ArrayList<>();
        TaskStep step = new TaskStep(token -> {
            tokens.add(token);
            return Tasks.forResult("signed in");
        });
        RecaptchaCallWrapper wrapper = new RecaptchaCallWrapper(RecaptchaAction.custom("signInWithPhoneNumber"), auth, "+15550100", step);

        assertEquals("ok", ((Task) wrapper.then(Tasks.forResult("ok"))).getResult());
        Task retried = (Task) wrapper.then(Tasks.forException(new ApiStatusException("ERROR_MISSING_RECAPTCHA_TOKEN", "no token")));
        assertEquals("signed in", retried.getResult());
        assertNotNull(auth.o());
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).contains("signInWithPhoneNumber"));

        ApiStatusException other = new ApiStatusException("INVALID_CODE", "bad code");
        assertSame(other, ((Task) wrapper.then(Tasks.forException(other))).getException());
        assertEquals(1, tokens.size());
    }

    @Test
    public void unlinkSendsOnTheChannelAndCompletesWithTheResult() throws Exception {
        UnlinkEmailTask task = new UnlinkEmailTask(0);
        task.session = new FirebaseUser("uid-1", "a@b.c");
        task.credential = new AccountCredential("password", "a@b.c");
        task.context = FirebaseApp.initializeApp(context);
        Channel channel = new Channel();
        TaskCompletionSource source = new TaskCompletionSource();
        task.execute(source, new Params(channel, null));
        Map.Entry<String, RequestCallback> sent = channel.outbox.poll();
        assertEquals("uid-1", sent.getKey());
        assertEquals("{\"deleteProvider\":[\"password\"]}", sent.getValue().request.toJson());

        List<Object> reported = new ArrayList<>();
        task.callbackRef = (ResultCallback2) (request, response) -> reported.add(response);
        task.authResponse = new JSONObject("{\"localId\":\"uid-1\",\"providerUserInfo\":[{\"providerId\":\"phone\"}]}");
        task.onSuccess();
        UnlinkResult result = (UnlinkResult) source.getTask().getResult();
        assertEquals(Collections.singletonList(result), reported);
        assertEquals("uid-1", result.user.getUserId());
        assertEquals(Collections.singletonList("phone"), result.providers);

        task.session = new FirebaseUser("", null);
        assertThrows(IllegalArgumentException.class, () -> task.execute(new TaskCompletionSource(), new Params(channel, null)));
    }

    @Test
    public void messagingExportSwitchAndTheOtherRunnables() {
        FirebaseApp.initializeApp(context);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new TaskRunnable(1, Collections.singletonMap("enabled", true), done).run();
        assertTrue(done.getTask().isSuccessful());
        assertTrue(context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("export_to_big_query", false));
        TaskCompletionSource<Void> noFlag = new TaskCompletionSource<>();
        new TaskRunnable(1, Collections.emptyMap(), noFlag).run();
        assertTrue(noFlag.getTask().getException() instanceof NullPointerException);

        SessionOwner owner = new SessionOwner();
        owner.addListener(id -> { }).run();
        assertTrue(owner.session.listeners.isEmpty());
        List<Object> outcomes = new ArrayList<>();
        new TaskRunnable(2, (ResultConsumer) outcome -> outcomes.add(outcome.value), new LaunchContract.Outcome("x")).run();
        assertEquals(Collections.singletonList("x"), outcomes);
        SerialGate gate = new SerialGate(Runnable::run);
        gate.submit(() -> outcomes.add(gate.semaphore.availablePermits()));
        assertEquals(Arrays.asList("x", 0), outcomes);
        assertEquals(1, gate.semaphore.availablePermits());
    }

    @Test
    public void measurementCacheAndForeground() {
        ConfigDatabase database = new ConfigDatabase(context, null);
        ContentValues row = new ContentValues();
        row.put("app_id", "1:app");
        row.put("data", "{\"limit\":3}".getBytes());
        database.getWritableDatabase().insert(ConfigDatabase.TABLE, null, row);
        ConfigStore store = new ConfigStore(database, new ServiceHost(new EventLog()));
        assertEquals(3, store.getConfig("1:app").values.optInt("limit"));
        assertNull(store.getConfig("2:other"));

        MeasurementClient client = new MeasurementClient();
        List<Bundle> answers = new ArrayList<>();
        client.submit(new AppInstanceIdTask(client, answers::add, 1));
        assertEquals(Collections.singletonList(null), answers);
        client.service = new MeasurementService();
        client.submit(new AppInstanceIdTask(client, answers::add, 1));
        client.submit(new AppInstanceIdTask(client, answers::add, 0));
        String id = answers.get(1).getString(MeasurementService.APP_INSTANCE_ID);
        assertNotNull(id);
        assertEquals(id, answers.get(2).getString(MeasurementService.APP_INSTANCE_ID));

        context.registerActivityLifecycleCallbacks(new ActivityCallbacks(client));
        ForegroundMonitor monitor = new ForegroundMonitor(FirebaseApp.initializeApp(context));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(client.service.activityLog.get(0).startsWith("started android.app.Activity"));
        assertTrue(client.service.activityLog.get(1).startsWith("resumed android.app.Activity"));
        assertEquals(1, monitor.visibility);
        assertTrue(monitor.scheduler.handler.hasCallbacks(monitor.scheduler.runnable));
        assertTrue(context.getSharedPreferences("com.google.firebase.foreground", 0).contains("last_foreground_ms"));
        activity.pause().stop();
        assertEquals(0, monitor.visibility);
        assertFalse(monitor.scheduler.handler.hasCallbacks(monitor.scheduler.runnable));
    }

    @Test
    public void channelHandlersReplyInListShapes() throws Exception {
        Messenger messenger = new Messenger();
        String name = "dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactoResolverHostApi.resolveSignIn";
        MultiFactorResolverApi.ResolveSignInChannel.setUp(MultiFactorResolverApi.ResolveSignInChannel.INSTANCE, messenger,
                (session, options, code, callback) -> {
                    if ("bad".equals(code)) {
                        callback.onResult(null, new g("invalid code"));
                    } else {
                        callback.onResult(Arrays.asList(session, options.appName, code), null);
                    }
                });
        messenger.send(name, Arrays.asList("s", new ResolverOptions("app", null), "123"), reply);
        messenger.send(name, Arrays.asList("s", new ResolverOptions("app", null), "bad"), reply);
        assertEquals(Collections.singletonList(Arrays.asList("s", "app", "123")), replies.get(0));
        List error = (List) replies.get(1);
        assertEquals("g", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: "));
        MultiFactorResolverApi.ResolveSignInChannel.setUp(MultiFactorResolverApi.ResolveSignInChannel.INSTANCE, messenger, null);
        messenger.send(name, Collections.emptyList(), reply);
        assertNull(replies.get(2));
        replies.clear();

        new CallbackWrapper((HostApi) (request, flag, callback) -> callback.invoke(Result.box_impl(
                Arrays.asList(request.appName, flag))), 0).onMessage(Arrays.asList(new HostRequest("app"), true), reply);
        ReplyQueue queue = new ReplyQueue();
        new CallbackWrapper(queue, 2).onMessage(null, reply);
        queue.deliver("dropped");
        new CallbackWrapper(new ReplyCallback(reply, 0), 0).onComplete(Tasks.forResult("done"));
        new CallbackWrapper(new ReplyCallback(reply, 0), 0).onComplete(Tasks.forException(
                new FirebaseFirestoreException("expired", FirebaseFirestoreException.Code.UNAUTHENTICATED)));
        new CallbackWrapper(new TaskBridge(), new PendingRequest(new ReplyCallback(reply, 1)))
                .onComplete(Tasks.forResult(Arrays.asList("v")));
        assertEquals(Arrays.asList(
                Collections.singletonList(Arrays.asList("app", true)),
                Collections.singletonList(null),
                Collections.singletonList(null),
                Arrays.asList("unauthenticated", "expired", null),
                Collections.singletonList(Arrays.asList("v"))), replies);

        List<String> cancelled = new ArrayList<>();
        new CallbackWrapper((MethodChannel.Result) (code, message, details) -> cancelled.add(code), 0).onCanceled();
        assertEquals(Collections.singletonList("CANCELLED"), cancelled);
        Object map = new CallbackWrapper(TypeToken.getParameterized(EnumMap.class,
                FirebaseFirestoreException.Code.class, String.class).getType(), 0).create();
        assertTrue(map instanceof EnumMap);
        assertThrows(JsonAccessException.class, () -> new CallbackWrapper(EnumMap.class, 0).create());
        new CallbackWrapper(new DebugTokenSource(new DebugTokenSource.Options("1:app", "proj")), 0).onSuccess("tok-1");
        new PluginUtils(0).onFailure(new IllegalStateException("offline"));
        String logged = ShadowLog.getLogs().toString();
        assertTrue(logged.contains("firebase appcheck:debugtokens:create tok-1 --project proj --app 1:app"));
        assertTrue(logged.contains("Error fetching settings."));

        ArrayBlockingQueue<Object> async = new ArrayBlockingQueue<>(1);
        new PluginUtils(0).onMessage(new ArrayList<>(Collections.singletonList(true)), async::add);
        assertEquals(Collections.singletonList(Collections.singletonList(true)), async.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void dispatchAdapterRoles() throws Exception {
        replies.clear();
        AppDescriptor app = new AppDescriptor("app");
        new DispatchAdapter((AppCallHandler) (a, cb) -> cb.invoke(Result.box_impl(Arrays.asList(a.appName))), 4)
                .onMessage(Arrays.asList(app), reply);
        new DispatchAdapter((AppStringCallHandler) (a, text, options, cb) -> cb.invoke(Result.box_impl(
                kotlin.ResultKt.createFailure(new DetailedError("c", text, options.values)))), 5)
                .onMessage(Arrays.asList(app, "m", new CallOptions(Collections.singletonMap("k", 1))), reply);
        new DispatchAdapter((NoArgCallHandler) cb -> cb.invoke(Result.box_impl(null)), 6).onMessage(null, reply);
        new DispatchAdapter((StringCallHandler) (text, cb) -> cb.invoke(Result.box_impl(Arrays.asList(text))), 0)
                .onMessage(Arrays.asList("t"), reply);
        assertEquals(Arrays.asList(Collections.singletonList(Arrays.asList("app")),
                Arrays.asList("c", "m", Collections.singletonMap("k", 1)),
                Collections.singletonList(null), Collections.singletonList(Arrays.asList("t"))), replies);

        File original = new File(context.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(original)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePickDelegate delegate = new ImagePickDelegate(new ImageResizer());
        List<Object> picked = new ArrayList<>();
        delegate.pendingCall = new ImagePickDelegate.PendingCall(new ImageOptions(50.0, null, 100), picked::add);
        new DispatchAdapter(delegate, 0).onFilePathReady(original.getPath());
        String resized = (String) ((List) ((Result) picked.get(0)).unbox_impl()).get(0);
        assertTrue(resized.endsWith("scaled_pick.png"));
        assertFalse(original.exists());
        assertNull(delegate.pendingCall);

        MatrixCursor cursor = new MatrixCursor(new String[]{"a", "b", "c", "d", "e"});
        cursor.addRow(new Object[]{1, 2L, 3, 4, 5L});
        cursor.moveToFirst();
        CursorRecord record = (CursorRecord) new DispatchAdapter("key", 0).apply(cursor);
        assertEquals("key", record.key);
        assertEquals(new IntLongPair(3, 2L), record.value.pair);
        assertEquals(5L, record.timestamp);
        assertNull(new DispatchAdapter("key", 0).apply(null));

        MediaRenderer[] renderers = new DispatchAdapter(new PlayerRendererHost(context), 0)
                .createHandlers(null, null, null, null, null);
        assertEquals(5, renderers.length);
        assertTrue(renderers[4] instanceof PlayerRendererHost.ExtraRenderer);

        TimeSource clock = new TimeSource();
        PersistentStore events = new PersistentStore(clock, -1L);
        events.record("e");
        assertEquals(1, new DispatchAdapter(events, 0).execute());
        assertTrue(new DispatchAdapter(context, 0).get() instanceof SchedulerConfig);
        List<List> updates = new ArrayList<>();
        new DispatchAdapter(Arrays.asList(1, 2), 0).invoke((PlayerEvents.Listener) updates::add);
        assertEquals(Collections.singletonList(Arrays.asList(1, 2)), updates);
    }
}

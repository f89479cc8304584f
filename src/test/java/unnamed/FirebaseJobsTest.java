/*
 * Runs Firebase-side jobs under Robolectric. These include auth request tasks, messaging and
 * measurement runnables, plugin channel handlers that turn results into reply lists, and image
 * picking. Firestore write preconditions and aggregation, index matching and crash report metadata
 * are covered as well. Several tests send replies through reply, which appends to replies, and
 * then compare that list as a whole, so the order in which handlers reply matters. The After hook
 * deletes the default app each test may initialize.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.tasks.*;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FirebaseFirestoreException.Code;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The firebase area's jobs; Robolectric is the Android host. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseJobsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> replies = new ArrayList<>();
    /**
     * Every reply a handler sends through this lambda lands in replies, in send order.
     */
    private final MessageReply reply = replies::add;

    @After
    public void deleteApp() {
        // Deleting the default app after each test lets the next test initialize it afresh.
        FirebaseApp.initializeApp(context).delete();
    }

    @Test
    public void recaptchaFallbackRunsTheCallAgainWithAToken() {
        FirebaseAuth auth = new FirebaseAuth(FirebaseApp.initializeApp(context));
        List<String> tokens = new ArrayList<>();
        // The wrapped step records each token it is given and answers signed in.
        RecaptchaCallWrapper wrapper = new RecaptchaCallWrapper(RecaptchaAction.custom("signIn"), auth, "+15550100",
                new TaskStep(token -> Tasks.forResult(tokens.add(token) ? "signed in" : null)));
        // A successful task passes through unchanged, with no token fetched.
        assertEquals("ok", ((Task) wrapper.then(Tasks.forResult("ok"))).getResult());
        // The missing-token error makes the wrapper fetch a token for the signIn action and run
        // the step again with that token.
        Task retried = (Task) wrapper.then(Tasks.forException(new ApiStatusException("ERROR_MISSING_RECAPTCHA_TOKEN", "")));
        assertEquals("signed in", retried.getResult());
        assertTrue(tokens.get(0).contains("signIn"));
        ApiStatusException other = new ApiStatusException("INVALID_CODE", "bad code");
        // Any other error is returned as it is, and no second token is fetched.
        assertSame(other, ((Task) wrapper.then(Tasks.forException(other))).getException());
        assertEquals(1, tokens.size());
    }

    @Test
    public void unlinkSendsOnTheChannelAndCompletesWithTheResult() throws Exception {
        UnlinkEmailTask task = new UnlinkEmailTask(0);
        task.session = new FirebaseUser("uid-1", "a@b.c");
        task.credential = new AccountCredential("password", "a@b.c");
        Channel channel = new Channel();
        TaskCompletionSource source = new TaskCompletionSource();
        // execute queues a request on the channel whose body lists the credential's provider under
        // deleteProvider.
        task.execute(source, new Params(channel, null));
        assertEquals("{\"deleteProvider\":[\"password\"]}", channel.outbox.poll().getValue().request.toJson());
        task.callbackRef = (AuthTaskCallback) (request, response) -> replies.add(response);
        task.authResponse = new JSONObject("{\"localId\":\"uid-1\",\"providerUserInfo\":[{\"providerId\":\"phone\"}]}");
        // onSuccess builds an UnlinkResult from the provider ids left in authResponse, completes
        // the source with it and also passes it to callbackRef.
        task.onSuccess();
        UnlinkResult result = (UnlinkResult) source.getTask().getResult();
        assertEquals(singletonList(result), replies);
        assertEquals(singletonList("phone"), result.providers);
        task.session = new FirebaseUser("", null);
        // A session with an empty uid makes execute throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> task.execute(new TaskCompletionSource(), new Params(channel, null)));
    }

    @Test
    public void messagingExportSwitchAndTheOtherRunnables() {
        FirebaseApp.initializeApp(context);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        // Kind 1 reads the enabled flag, stores it as the export_to_big_query preference and
        // completes the task.
        new TaskRunnable(1, Collections.singletonMap("enabled", true), done).run();
        assertTrue(done.getTask().isSuccessful());
        assertTrue(context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("export_to_big_query", false));
        TaskCompletionSource<Void> noFlag = new TaskCompletionSource<>();
        new TaskRunnable(1, Collections.emptyMap(), noFlag).run();
        // Without the flag, the task completes with an exception.
        assertNotNull(noFlag.getTask().getException());
        SessionOwner owner = new SessionOwner();
        // addListener returns a runnable that removes the listener again.
        owner.addListener(id -> { }).run();
        assertTrue(owner.session.listeners.isEmpty());
        List<Object> seen = new ArrayList<>();
        // Kind 2 hands the outcome's value to the consumer.
        new TaskRunnable(2, (ResultConsumer) outcome -> seen.add(outcome.value), new LaunchContract.Outcome("x")).run();
        SerialGate gate = new SerialGate(Runnable::run);
        // With a direct executor the work runs inside submit while the gate's only permit is
        // taken, so it sees zero permits; the permit is back once submit returns.
        gate.submit(() -> seen.add(gate.semaphore.availablePermits()));
        assertEquals(asList("x", 0), seen);
        assertEquals(1, gate.semaphore.availablePermits());
        assertThrows(IllegalStateException.class, () -> gate.submit(() -> { throw new IllegalStateException(); }));
        assertEquals(1, gate.semaphore.availablePermits()); // failed work still opens the gate
    }

    @Test
    public void measurementCacheAndForeground() {
        ConfigDatabase database = new ConfigDatabase(context, null);
        ContentValues row = new ContentValues();
        row.put("app_id", "1:app");
        row.put("data", "{\"limit\":3}".getBytes());
        // A row keyed by app id whose data column holds JSON bytes.
        database.getWritableDatabase().insert(ConfigDatabase.TABLE, null, row);
        // getConfig parses the stored bytes back into JSON values.
        assertEquals(3, new ConfigStore(database, new ServiceHost(new EventLog())).getConfig("1:app").values.optInt("limit"));
        MeasurementClient client = new MeasurementClient();
        List<Bundle> answers = new ArrayList<>();
        // Before a service is attached, the task answers with null.
        client.submit(new AppInstanceIdTask(client, answers::add, 1));
        client.service = new MeasurementService();
        // With the service attached, each task answers with a bundle, and the app instance id
        // stays the same between calls.
        client.submit(new AppInstanceIdTask(client, answers::add, 1));
        client.submit(new AppInstanceIdTask(client, answers::add, 0));
        assertNull(answers.get(0));
        assertEquals(answers.get(1).getString("app_instance_id"), answers.get(2).getString("app_instance_id"));
        assertNotNull(answers.get(2).getString("app_instance_id"));
        // The lifecycle callbacks forward activity start and resume to the service's log.
        context.registerActivityLifecycleCallbacks(new ActivityCallbacks(client));
        ForegroundMonitor monitor = new ForegroundMonitor(FirebaseApp.initializeApp(context));
        org.robolectric.android.controller.ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(client.service.activityLog.get(0).startsWith("started android.app.Activity"));
        assertTrue(client.service.activityLog.get(1).startsWith("resumed android.app.Activity"));
        // While the activity is resumed, the monitor's runnable is posted on its handler, and
        // pausing and stopping the activity removes it.
        assertTrue(monitor.scheduler.handler.hasCallbacks(monitor.scheduler.runnable));
        activity.pause().stop();
        assertFalse(monitor.scheduler.handler.hasCallbacks(monitor.scheduler.runnable));
    }

    @Test
    public void channelHandlersReplyInListShapes() throws Exception {
        Messenger messenger = new Messenger();
        MultiFactorResolverApi.ResolveSignInChannel channel = MultiFactorResolverApi.ResolveSignInChannel.INSTANCE;
        String name = "dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactoResolverHostApi.resolveSignIn";
        // setUp registers a handler under the channel name. The argument list is unpacked into the
        // string, the options and the code, and the callback's result comes back wrapped in a
        // one-element list.
        channel.setUp(channel, messenger, (s, options, code, cb) -> cb.onResult(asList(s, options.appName, code), null));
        messenger.send(name, asList("s", new ResolverOptions("app", null), "123"), reply);
        // Setting up with a null handler unregisters the channel, so the next message gets a null
        // reply.
        channel.setUp(channel, messenger, null);
        messenger.send(name, null, reply);
        // A HostApi handler's boxed Result is unwrapped and sent back as a one-element list.
        new CallbackWrapper((HostApi) (request, flag, callback) -> callback.invoke(Result.box_impl(
                asList(request.appName, flag))), 0).onMessage(asList(new HostRequest("app"), true), reply);
        ReplyQueue queue = new ReplyQueue();
        // This pair produces a one-element list holding null, and the value delivered to the queue
        // does not appear in it.
        new CallbackWrapper(queue, 2).onMessage(null, reply);
        queue.deliver("dropped");
        // A successful task is answered with a one-element list holding null, so its result is not
        // sent.
        new CallbackWrapper(new ReplyCallback(reply, 0), 0).onComplete(Tasks.forResult("done"));
        // A Firestore failure is answered with the code name in lowercase, the message and null
        // details.
        new CallbackWrapper(new ReplyCallback(reply, 0), 0).onComplete(Tasks.forException(
                new FirebaseFirestoreException("expired", Code.UNAUTHENTICATED)));
        // Other exceptions are wrapped in PluginException, whose name and text lead the reply.
        new CallbackWrapper(new TaskBridge(), new PendingRequest(new ReplyCallback(reply, 1))).onComplete(Tasks.forException(new IllegalStateException("x")));
        assertEquals(asList(singletonList(asList("s", "app", "123")), null, singletonList(asList("app", true)),
                singletonList(null), singletonList(null), asList("unauthenticated", "expired", null)), replies.subList(0, 6));
        assertEquals(asList("PluginException", "unnamed.PluginException: x"), ((List) replies.get(6)).subList(0, 2));
        new CallbackWrapper(new MethodChannel.Result() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { replies.add(code); }
            public void notImplemented() { }
        }, 0).onCanceled();
        // Cancellation is reported as an error with the code CANCELLED.
        assertEquals("CANCELLED", replies.get(7));
        // A parameterized EnumMap type supplies the key class, so an instance can be created.
        assertTrue(new CallbackWrapper(TypeToken.getParameterized(EnumMap.class, Code.class,
                String.class).getType(), 0).create() instanceof EnumMap);
        // The raw EnumMap class carries no key type, and creation fails with JsonAccessException.
        assertThrows(JsonAccessException.class, () -> new CallbackWrapper(EnumMap.class, 0).create());
        // The debug token is logged as a command line that carries the token, the project and the
        // app id.
        new CallbackWrapper(new DebugTokenSource(new DebugTokenSource.Options("1:app", "proj")), 0).onSuccess("tok");
        // A settings fetch failure is logged as Error fetching settings.
        new PluginUtils(0).onFailure(new IllegalStateException("offline"));
        String logged = ShadowLog.getLogs().toString();
        assertTrue(logged.contains("debugtokens:create tok --project proj --app 1:app") && logged.contains("Error fetching settings."));
        ArrayBlockingQueue<Object> async = new ArrayBlockingQueue<>(1);
        // This reply may arrive later, so the test polls with a timeout instead of reading at
        // once.
        new PluginUtils(0).onMessage(new ArrayList<>(singletonList(true)), async::add);
        assertEquals(singletonList(singletonList(true)), async.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void dispatchAdapterRoles() throws Exception {
        AppDescriptor app = new AppDescriptor("app");
        // Role 4 unpacks the app descriptor and replies with its name in a one-element list.
        new DispatchAdapter((AppCallHandler) (a, cb) -> cb.invoke(Result.box_impl(asList(a.appName))), 4).onMessage(asList(app), reply);
        // Role 5 turns a failed Result that carries DetailedError into a list of code, message and
        // details.
        new DispatchAdapter((AppStringCallHandler) (a, text, options, cb) -> cb.invoke(Result.box_impl(kotlin.ResultKt
                .createFailure(new DetailedError("c", text, null)))), 5).onMessage(asList(app, "m", null), reply);
        assertEquals(asList(singletonList(asList("app")), asList("c", "m", null)), replies);
        File original = new File(context.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(original)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePickDelegate delegate = new ImagePickDelegate(new ImageResizer());
        List<Object> picked = new ArrayList<>();
        delegate.pendingCall = new ImagePickDelegate.PendingCall(new ImageOptions(50.0, null, 100), picked::add);
        // Once the file path is ready, the image is resized into a file named scaled_ plus the
        // original name. The original is deleted, and the new path becomes the first entry of the
        // delivered list.
        new DispatchAdapter(delegate, 0).onFilePathReady(original.getPath());
        assertTrue(((List) ((Result) picked.get(0)).unbox_impl()).get(0).toString().endsWith("scaled_pick.png"));
        assertFalse(original.exists());
        MatrixCursor cursor = new MatrixCursor(new String[]{"a", "b", "c", "d", "e"});
        cursor.addRow(new Object[]{1, 2L, 3, 4, 5L});
        cursor.moveToFirst();
        // The pair takes the int from the third column and the long from the second.
        assertEquals(new IntLongPair(3, 2L), ((CursorRecord) new DispatchAdapter("k", 0).apply(cursor)).value.pair);
        MediaRenderer[] renderers = new DispatchAdapter(new PlayerRendererHost(context), 0)
                .createHandlers(null, null, null, null, null);
        // The host returns five renderers, the last of which is its extra renderer.
        assertTrue(renderers.length == 5 && renderers[4] instanceof PlayerRendererHost.ExtraRenderer);
        PersistentStore store = new PersistentStore(new TimeSource(), -1L);
        store.record("e");
        // After one recorded event, execute returns 1.
        assertEquals(1, new DispatchAdapter(store, 0).execute());
        List<List> updates = new ArrayList<>();
        // The list is handed to the listener as a single update.
        new DispatchAdapter(asList(1, 2), 0).invoke((PlayerEvents.Listener) updates::add);
        assertEquals(singletonList(asList(1, 2)), updates);
    }

    @Test
    public void phoneSecondFactorBodyAndParsers() throws Exception {
        // The body holds the pending credential, the phone session and code, and provider 1, with
        // its keys in the order pinned here.
        JSONObject body = new JSONObject(new RecaptchaCallWrapper("pending", "session", "123456", null).toJson());
        assertEquals("{\"mfaProvider\":1,\"phoneVerificationInfo\":{\"sessionInfo\":\"session\",\"code\":\"123456\"},"
                + "\"mfaPendingCredential\":\"pending\"}", body.toString());
        SessionInfoParser session = new SessionInfoParser();
        // The session info is read from inside phoneResponseInfo.
        session.parse("{\"phoneResponseInfo\":{\"sessionInfo\":\"s1\"}}");
        assertEquals("s1", session.sessionInfo);
        ResponseFormatException e = assertThrows(ResponseFormatException.class, () -> new ProjectNumberParser().parse("x"));
        // Input that is not JSON raises ResponseFormatException, whose message quotes the input in
        // brackets.
        assertTrue(e.getMessage().contains("[x]"));
    }

    @Test
    public void aggregateResultsTakeTheCallersAliases() throws Exception {
        CredentialsProvider credentials = new CredentialsProvider();
        HashMap<String, String> aliases = new HashMap<>();
        aliases.put("aggregate_0", "count");
        AliasMapContinuation continuation = new AliasMapContinuation(new RemoteDatastore(credentials), aliases);
        Map<String, ProtoValue> fields = new HashMap<>();
        fields.put("aggregate_0", new ProtoValue(5L));
        // The server names results aggregate_0 and so on, and the continuation renames them with
        // the caller's aliases.
        Map result = (Map) continuation.then(Tasks.forResult(new AggregationQueryResponse(fields)));
        assertEquals(Collections.singletonMap("count", new ProtoValue(5L)), result);
        fields.put("aggregate_9", new ProtoValue(1L));
        // A result name with no alias fails an assertion.
        assertThrows(AssertionError.class, () -> continuation.then(Tasks.forResult(new AggregationQueryResponse(fields))));
        for (Code code : new Code[]{Code.INVALID_ARGUMENT, Code.UNAUTHENTICATED}) {
            Task failed = Tasks.forException(new FirebaseFirestoreException("x", code));
            // A failed task's exception is thrown as it is, and only UNAUTHENTICATED also sets
            // forceRefresh on the credentials.
            assertSame(failed.getException(), assertThrows(Exception.class, () -> continuation.then(failed)));
            assertEquals(code == Code.UNAUTHENTICATED, credentials.forceRefresh);
        }
        ComponentRegistry registry = new ComponentRegistry();
        registry.store.register("auth", "p");
        // The registry returns the component registered under the given name.
        assertEquals("p", new AliasMapContinuation(registry, "auth").get());
    }

    @Test
    public void writePreconditionsFollowWhatWasRead() throws Exception {
        WriteBatch batch = new WriteBatch(new Database("p", "(default)"));
        DocumentKey missing = new DocumentKey("r/m");
        DocumentKey read = new DocumentKey("r/r");
        Document seen = new Document(42L);
        batch.documents.put(missing, Document.NO_DOCUMENT);
        batch.documents.put(read, seen);
        // A key that the batch never read gets no precondition.
        assertSame(MutationResult.EMPTY, batch.precondition(new DocumentKey("r/unread")));
        // A key read as missing must still not exist when it is written.
        assertEquals(Boolean.FALSE, batch.precondition(missing).exists);
        // A key read as a document gets a precondition on that document.
        assertSame(seen, batch.precondition(read).document);
        batch.touchedKeys.add(read);
        // Once the key has been written in this batch, later writes carry no precondition.
        assertSame(MutationResult.EMPTY, batch.precondition(read));
        // For an update, a key already written in the batch only requires that the document exist.
        assertEquals(Boolean.TRUE, batch.preconditionForUpdate(read).exists);
        // Updating a key that was read as missing is refused with INVALID_ARGUMENT.
        FirebaseFirestoreException e = assertThrows(FirebaseFirestoreException.class, () -> batch.preconditionForUpdate(missing));
        assertEquals(Code.INVALID_ARGUMENT, e.getCode());
    }

    @Test
    public void conditionsMatchIndexPartsByPathAndKind() {
        FieldPathRef tags = new FieldPathRef("tags");
        IndexSpec.Part contains = new IndexSpec.Part(tags, IndexSpec.Part.Kind.CONTAINS);
        IndexSpec.Part ascending = new IndexSpec.Part(tags, IndexSpec.Part.Kind.ASCENDING);
        FieldCondition arrayContains = new FieldCondition(tags, FieldCondition.Op.ARRAY_CONTAINS);
        FieldCondition equal = new FieldCondition(tags, FieldCondition.Op.EQUAL);
        // An array-contains condition matches only a CONTAINS index part on the same path.
        assertTrue(ConditionMatchers.matchesArrayContains(arrayContains, contains));
        assertFalse(ConditionMatchers.matchesArrayContains(arrayContains, ascending));
        // Other operators, such as EQUAL, match an ASCENDING part.
        assertTrue(ConditionMatchers.matchesArrayContains(equal, ascending));
        assertTrue(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 1), ascending));
        // Sort direction 1 matches the ascending part, and direction 2 does not.
        assertFalse(ConditionMatchers.matchesOrderBy(new SortOrder(tags, 2), ascending));
    }

    @Test
    public void crashReportAppInfoAndPluginHelpers() throws Exception {
        AppInfo app = new AppInfo("id", "1", "1.0", null, "Flutter", null), same = new AppInfo("id", "1", "1.0", null, "Flutter", null);
        AppInfo other = new AppInfo("id", "1", "1.0", "uuid", "Flutter", null);
        // Equality and hash code cover every field, so a differing installation UUID breaks
        // equality.
        assertTrue(app.equals(same) && app.hashCode() == same.hashCode() && !app.equals(other));
        assertEquals("Application{identifier=id, version=1, displayVersion=1.0, organization=null, "
                + "installationUuid=uuid, developmentPlatform=Flutter, developmentPlatformVersion=null}", other.toString());
        // Handling a fetch response yields a task with a null result.
        assertNull(new PluginUtils(0).then(new com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse(1L, "")).getResult());
        assertEquals(2, PluginUtils.parseSoundType("SystemSoundType.tick"));
        // A sound type name that is not known surfaces as NoSuchFieldException.
        assertThrows(NoSuchFieldException.class, () -> PluginUtils.parseSoundType("SystemSoundType.beep"));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { });
        PluginUtils.closeQuietly(executor);
        // closeQuietly shuts the executor down and waits until it has terminated.
        assertTrue(executor.isTerminated());
        // A null executor fails an assertion.
        assertThrows(AssertionError.class, () -> PluginUtils.closeQuietly(null));
        // The message is built from both arguments, 5 and then 3.
        assertEquals("Length too large: 53",
                assertThrows(IllegalArgumentException.class, () -> PluginUtils.throwLengthTooLarge(5, 3)).getMessage());
    }
}

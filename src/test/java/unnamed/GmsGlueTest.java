/*
 * Robolectric tests for glue around Google Play services: binder clients that turn an IBinder into
 * a service interface, client builders, telemetry delivery, parcel round trips, a result binder
 * that completes a task, listener unregistration and digital-credential callbacks that map
 * failures and build JSON responses. Most tests build objects directly, set their fields and then
 * assert on what those objects hand on. Parcel helpers write an object and rewind to position 0
 * before it is read back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsGlueTest {
    /**
     * Interface descriptor used both to build a proxy by hand and to attach it to a local binder,
     * so the lookup by descriptor in createServiceInterface finds it.
     */
    private static final String PHENOTYPE = "com.google.android.gms.phenotype.internal.IPhenotypeService";
    /**
     * One empty listener serves as both connection listeners; the tests only check that it is
     * passed on as the same object.
     */
    private final ConnectionListener listener = new ConnectionListener() { };

    @Test
    public void binderClientsTurnBindersIntoServiceInterfaces() {
        PhenotypeClient phenotype = new PhenotypeClient(null, Looper.getMainLooper(), 1, new ClientConfig(), listener, listener);
        // A null binder gives a null service interface rather than a proxy around nothing.
        assertNull(phenotype.createServiceInterface(null));
        Binder remote = new Binder();
        // A plain Binder with no attached interface is wrapped in a new proxy that keeps the
        // binder and the client's descriptor.
        PhenotypeServiceProxy proxy = (PhenotypeServiceProxy) phenotype.createServiceInterface(remote);
        assertSame(remote, proxy.asBinder());
        assertEquals(phenotype.getServiceDescriptor(), proxy.descriptor);
        Binder local = new Binder();
        PhenotypeServiceProxy held = new PhenotypeServiceProxy(local, PHENOTYPE);
        // Once the binder carries an interface under the descriptor, that same object comes back
        // instead of a new proxy.
        local.attachInterface(held, PHENOTYPE);
        assertSame(held, phenotype.createServiceInterface(local));

        RestoreCredentialClient restore = new RestoreCredentialClient(null, null, 2, new ClientConfig(), listener, listener);
        RestoreCredentialService.Stub stub = new RestoreCredentialService.Stub() { };
        // A stub is returned as itself, while a plain binder is wrapped in the stub's proxy, which
        // holds it as remote.
        assertSame(stub, restore.createServiceInterface(stub));
        assertSame(remote, ((RestoreCredentialService.Stub.Proxy) restore.createServiceInterface(remote)).remote);

        ServiceClient client = (ServiceClient) new ServiceClientBuilder().buildClient(null, null, new ClientConfig(),
                new ApiDescriptor.Options.None(), listener, listener);
        assertSame(listener, client.failedListener);
        // This builder fails with ClassCastException when given AuthProxyOptions, while the
        // AuthProxyApi builder below accepts the same options.
        assertThrows(ClassCastException.class, () -> new ServiceClientBuilder().buildClient(null, null, null,
                new AuthProxyOptions(), listener, listener));
        assertEquals("Auth.PROXY_API", AuthProxyApi.API.name);
        assertTrue(AuthProxyApi.API.builder.buildClient(null, null, null, new AuthProxyOptions(), listener, listener)
                instanceof ServiceClient);
    }

    @Test
    public void telemetryReachesTheClientItRunsAgainst() {
        ClientTelemetryClient telemetry = new ClientTelemetryClient(RuntimeEnvironment.getApplication(), null,
                ClientTelemetryClient.API, null, new ApiClientBase.Settings(Looper.getMainLooper()));
        TelemetryData data = new TelemetryData(7, Arrays.asList("send"));
        // The task has already succeeded when it returns, and the exact data instance sits in the
        // delivered list of the client behind the telemetry connection.
        Task<Void> task = telemetry.sendTelemetry(data);
        assertTrue(task.isSuccessful());
        assertEquals(Arrays.asList(data), ((ServiceClient) telemetry.connection.client).delivered);
    }

    /**
     * Writes p into a fresh parcel and rewinds it; without setDataPosition(0) a CREATOR would
     * start reading past the written data.
     */
    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsReadBackFieldByField() {
        Binder binder = new Binder();
        ResolveAccountRequest request = new ResolveAccountRequest(3, binder, new ConnectionStatus(4, "ok"), true, false);
        // Every field survives the round trip, and the binder comes back as the same object, not a
        // copy.
        ResolveAccountRequest read = ResolveAccountRequest.CREATOR.createFromParcel(written(request));
        assertEquals(3, read.version);
        assertSame(binder, read.accountAccessorBinder);
        assertEquals(new ConnectionStatus(4, "ok"), read.extras);
        assertTrue(read.useDefaultAccount);
        assertFalse(read.isSelf);
        // equals looks at the extras and the accessors alone
        assertEquals(request, new ResolveAccountRequest(9, binder, new ConnectionStatus(4, "ok"), false, true));
        // A different binder breaks equality even when version, extras and flags all match.
        assertNotEquals(request, new ResolveAccountRequest(3, new Binder(), new ConnectionStatus(4, "ok"), true, false));

        // The value is set after construction and still survives the round trip.
        ParcelableString string = new ParcelableString(0);
        string.value = "drops";
        assertEquals(string, ParcelableString.CREATOR.createFromParcel(written(string)));
        // List entries are read back in their written order.
        ListItem item = (ListItem) new ListItemCreator().createFromParcel(written(new ListItem(
                Arrays.asList(new ListItemEntry("a"), new ListItemEntry("b")))));
        assertEquals("b", item.entries.get(1).value);
        // A null second string stays null rather than turning into an empty one.
        StringPair pair = (StringPair) new StringPairCreator().createFromParcel(written(new StringPair("x", null)));
        assertEquals("x", pair.first);
        assertNull(pair.second);
    }

    @Test
    public void parcelReadersSkipUnknownFieldsAndRejectOverruns() {
        // Builds a parcel by hand with object header 20293 and fields 9, 8 and 2; the reader must
        // skip fields 9 and 8, which StringPair does not use, and still read field 2 as second.
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 9, "unknown");
        // The header for field 8 declares 4 bytes, matching the single int written after it, so
        // skipping it lands on field 2.
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(1);
        ParcelWriter.writeString(parcel, 2, "second");
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        assertEquals("second", ((StringPair) new StringPairCreator().createFromParcel(parcel)).second);

        // The first int has all upper 16 bits set and 20293 in the lower ones, and the next
        // declares 400 bytes while only one int follows; reading must throw BadParcelableException
        // rather than run past the data.
        Parcel overrun = Parcel.obtain();
        overrun.writeInt(0xFFFF0000 | 20293);
        overrun.writeInt(400);
        overrun.writeInt(0);
        overrun.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ListItemCreator().createFromParcel(overrun));
    }

    /**
     * Builds an incoming transaction: interface token, a 0 or 1 flag followed by the Status when
     * present, the description, a flag 1 with a ParcelableStatus, then extra trailing ints that no
     * reader consumes.
     */
    private static Parcel resultCall(Status status, String description, int extra) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(StatusResultHolder.DESCRIPTOR);
        data.writeInt(status == null ? 0 : 1);
        if (status != null) {
            status.writeToParcel(data, 0);
        }
        data.writeString(description);
        data.writeInt(1);
        new ParcelableStatus(2).writeToParcel(data, 0);
        for (int i = 0; i < extra; i++) {
            data.writeInt(i);
        }
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void resultBinderDispatchesStatusAndDescription() throws Exception {
        TaskCompletionSource<String> ok = new TaskCompletionSource<>();
        // Code 1 with status 0 completes the task with the description as its result, and transact
        // reports true.
        assertTrue(new StatusResultHolder(ok).transact(1, resultCall(new Status(0, null), "done", 0), null, 0));
        assertEquals("done", ok.getTask().getResult());

        TaskCompletionSource<String> other = new TaskCompletionSource<>();
        // Code 2 is not handled, so transact answers false.
        assertFalse(new StatusResultHolder(other).transact(2, resultCall(null, "x", 0), null, 0));
        // One trailing int left unread, 4 bytes, makes onTransact throw with the unread size in
        // the message.
        BadParcelableException e = assertThrows(BadParcelableException.class,
                () -> new StatusResultHolder(other).onTransact(1, resultCall(null, "x", 1), null, 0));
        assertEquals("Parcel data not fully consumed, unread size: 4", e.getMessage());
    }

    @Test
    public void unregisteringRunsTheUnregisterCallOrAnswersFalse() {
        ServiceClient client = new ServiceClient(null, null, null, null, null);
        ApiConnection connection = new ApiConnection(client);
        ListenerRegistry.Key key = new ListenerRegistry.Key();
        ApiFeature[] features = {TelemetryFeatures.CLIENT_TELEMETRY};
        ListenerRegistration.Holder holder = new ListenerRegistration.Holder("listener");
        RemoteTask.Builder unregister = RemoteTask.builder();
        List<Object> calls = new ArrayList<>();
        // The unregister call records the client it runs against and answers TRUE, so the test can
        // see both that it ran and where.
        unregister.remoteCall = (c, source) -> {
            calls.add(c);
            source.setResult(Boolean.TRUE);
        };
        // The registration carries the features array, auto-resolve true and method key 42, which
        // the callback must read back through its key.
        connection.listeners.put(key, new ListenerRegistration(
                new ListenerRegistration.RegisterMethod(holder, features, true, 42),
                new ListenerRegistration.UnregisterMethod(unregister)));
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        ResultRequestCallback call = new ResultRequestCallback(key, source);
        assertSame(features, call.getFeatures(connection));
        assertTrue(call.shouldAutoResolveMissingFeatures(connection));
        assertEquals(42, call.getMethodKey(connection));
        // Removal runs the unregister call once against the connection's client, clears the
        // holder's listener and completes source with the call's answer.
        call.removeAndNotify(connection);
        assertEquals(Arrays.asList(client), calls);
        assertNull(holder.listener);
        assertTrue(source.getTask().getResult());

        TaskCompletionSource<Boolean> none = new TaskCompletionSource<>();
        // After the registration is removed, a callback on the same key finds nothing: null
        // features, false, -1, and a result of false.
        ResultRequestCallback missing = new ResultRequestCallback(key, none);
        assertNull(missing.getFeatures(connection));
        assertFalse(missing.shouldAutoResolveMissingFeatures(connection));
        assertEquals(-1, missing.getMethodKey(connection));
        missing.removeAndNotify(connection);
        assertFalse(none.getTask().getResult());
    }

    /**
     * Runnable::run runs the callback on the calling thread, so any error is recorded before this
     * returns; null means nothing was reported.
     */
    private static String failureFor(Exception e, CancellationSignal signal) {
        List<String> errors = new ArrayList<>();
        new DigitalCredentialCallback(new RequestContext(), signal, Runnable::run, new ResponseCallback() {
            public void onSuccess(ApiResponse response) { }
            public void onError(String error) { errors.add(error); }
        }).onFailure(e);
        return errors.isEmpty() ? null : errors.get(0);
    }

    @Test
    public void digitalCredentialFailuresAreMapped() {
        // Status 16 maps to CancelledFailure with "code: message", status 7 to RetryableFailure,
        // and a plain exception to GenericFailure wrapping its text.
        assertEquals("unnamed.CancelledFailure: 16: user",
                failureFor(new StatusException(new Status(16, "user")), new CancellationSignal()));
        assertTrue(failureFor(new StatusException(new Status(7, "net")), null).startsWith("unnamed.RetryableFailure"));
        assertEquals("unnamed.GenericFailure: Get digital credential failed, failure: java.io.IOException: io",
                failureFor(new java.io.IOException("io"), null));
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // Once the signal is cancelled, nothing at all is reported, not even the cancelled
        // failure.
        assertNull(failureFor(new StatusException(new Status(16, "user")), cancelled));
        // A CancellationFailure passed as the failure throws IllegalStateException instead of
        // being reported.
        assertThrows(IllegalStateException.class, () -> failureFor(new CancellationFailure("gone"), null));
    }

    @Test
    public void digitalCredentialBridgesTasksAndBuildsResponses() throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        DigitalCredentialCallback bridge = new DigitalCredentialCallback(source, new AtomicBoolean(), new CancellationTokenSource());
        // then forwards a successful task's result into the source, and a failed task's exact
        // exception.
        bridge.then(Tasks.forResult("credential"));
        assertEquals("credential", source.getTask().getResult());
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        Exception boom = new Exception("boom");
        new DigitalCredentialCallback(failing, new AtomicBoolean(), new CancellationTokenSource()).then(Tasks.forException(boom));
        assertSame(boom, failing.getTask().getException());

        CredentialHandler handler = new CredentialHandler();
        EntryCollection entries = new EntryCollection();
        entries.put(new PermissionKey("name"), new Input("Ada", true));
        entries.put(new PermissionKey("age"), new Input(36, false));
        // The response is a JSON string whose values are keyed by permission name and whose
        // required array holds only entries flagged true, so only name is listed; the handler also
        // keeps the request id from the options.
        Object response = new DigitalCredentialCallback(handler, entries, new RequestOptions("r1")).get();
        org.json.JSONObject json = new org.json.JSONObject((String) response);
        assertEquals(36, json.getJSONObject("values").getInt("age"));
        assertEquals("[\"name\"]", json.getJSONArray("required").toString());
        assertEquals("r1", handler.requestState.requestId);
    }

    @Test
    public void smallAdaptersHandThingsOn() {
        ConnectionManager manager = new ConnectionManager();
        ApiConnection pending = new ApiConnection(null);
        manager.pendingConnection = new ConnectionManager.PendingConnection(pending);
        // Shutdown marks the manager as shut down and closes the pending connection it held.
        new ShutdownRunnable(manager).run();
        assertTrue(manager.shutDown);
        assertTrue(pending.closed);

        Intent intent = new Intent("drops.ACTION");
        List<Intent> handed = new ArrayList<>();
        TaskCompletionSource<Void> work = new TaskCompletionSource<>();
        // The listener is added before the work fails and still hands the intent on, so failure
        // does not stop it.
        work.getTask().addOnCompleteListener(new IntentCompleteListener(handed::add, intent));
        work.setException(new Exception("failed"));
        // The consumer hands the intent to the host, whose runnable adds it a second time, giving
        // two entries in order.
        new IntentConsumer(new IntentHost(() -> handed.add(intent))).accept(intent);
        assertEquals(Arrays.asList(intent, intent), handed);
        // A non-Intent argument fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> new IntentConsumer(new IntentHost(() -> { })).accept("no intent"));

        LooperOwner owner = new LooperOwner(null);
        LooperProvider provider = new LooperProvider(owner);
        // The owner's looper is set after the provider was built and is still returned, so
        // getLooper reads it at call time.
        owner.looper = Looper.getMainLooper();
        assertSame(Looper.getMainLooper(), provider.getLooper());
    }
}

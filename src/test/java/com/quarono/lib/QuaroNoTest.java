/*
 * Robolectric tests that drive the SDK's public calls, and some of its internal classes, against a
 * server started fresh for each test. setUp clears the static QuaroNo.instance so every test
 * begins uninitialised, then points the SDK at the new server through the quarono.api.url
 * property. The tests read and seed the same preference file the SDK keeps its device id, API key
 * and attribution flags in. tearDown stops the server and restores the default time zone, which
 * one test changes. Shared helpers wait by idling the main looper, read task outcomes, count
 * queued entries and look up stored events.
 */
package com.quarono.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.Looper;
import com.android.installreferrer.api.InstallReferrerClient;
import com.quarono.lib.network.ChottuApiClient;
import com.quarono.lib.queue.*;
import com.quarono.stub.QuaroNoServer;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class QuaroNoTest {
    /**
     * The key the server is started with; a test that stores any other key expects a 401.
     */
    static final String KEY = "test-key";
    QuaroNoServer server;
    Context ctx;
    SharedPreferences prefs;

    @Before public void setUp() throws Exception {
        // The SDK instance is a static singleton, so without this reset a previous test's init
        // would leak into the next one.
        QuaroNo.instance = null;
        server = QuaroNoServer.start(0, KEY);
        System.setProperty("quarono.api.url", server.baseUrl());
        ctx = RuntimeEnvironment.getApplication();
        // Tests seed and inspect the SDK's state through this file: device_id, api_key,
        // attribution_done and attribution_attempt_count.
        prefs = ctx.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE);
    }

    /**
     * TimeZone.setDefault(null) returns Java to the system zone after a test has set another one.
     */
    @After public void tearDown() { server.stop(); TimeZone.setDefault(null); }

    /**
     * Up to 200 rounds of 50 ms, about ten seconds in all, each idling the main looper so
     * callbacks posted there get to run before the condition is checked again.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks the condition once more after the loop, so a timeout fails with this message.
        assertTrue("condition not met in time", done.getAsBoolean());
    }

    /**
     * A null result is stored as the string "null", because a null in the reference means nothing
     * has arrived yet and would keep await spinning.
     */
    static Object outcome(QuaroNo.QuaroNoTask<?> task) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        ((QuaroNo.QuaroNoTask<Object>) task).addOnSuccessListener(r -> got.compareAndSet(null, r == null ? "null" : r))
                .addOnFailureListener(e -> got.compareAndSet(null, e)); // the first outcome posted is the one kept
        await(() -> got.get() != null);
        return got.get();
    }

    /** Makes a link on the server and visits it with this click id. */
    void linkWithClick(String cid) throws Exception {
        // Creates the link through the API client directly rather than through the SDK, so the
        // click exists on the server before any init.
        String shortUrl = new ChottuApiClient(server.baseUrl(), KEY, "test", null).request("POST", "/v1/links", Map.of("destination_url", "https://shop.test/item/7",
                "domain", "go.test", "utm_source", "news"), ChottuApiClient.CreateLinkResponse.class).short_url;
        HttpURLConnection visit = (HttpURLConnection) new URL(server.baseUrl() + Uri.parse(shortUrl).getPath() + "?cid=" + cid).openConnection();
        // Redirects are turned off so the 302 can be asserted instead of being followed to the
        // destination.
        visit.setInstanceFollowRedirects(false);
        assertEquals(302, visit.getResponseCode());
    }

    /**
     * Registers a device on the server and stores its id before init, so init finds a known
     * device; isInitialized is asserted straight after init, with no await.
     */
    String initWithStoredDevice() throws Exception {
        String id = new ChottuApiClient(server.baseUrl(), KEY, "test", null)
                .request("POST", "/v1/devices", Map.of(), Map.class).get("device_id").toString();
        prefs.edit().putString("device_id", id).apply();
        QuaroNo.init(ctx, KEY);
        assertTrue(QuaroNo.isInitialized());
        return id;
    }

    @Test public void firstLaunchGetsDeviceIdAttributionAndDeferredLink() throws Exception {
        linkWithClick("click-1");
        // The referrer carries the same click id used for the visit, so the server can match this
        // install to that click.
        InstallReferrerClient.setStoreAnswer("utm_source=news&cid=click-1", InstallReferrerClient.InstallReferrerResponse.OK);
        QuaroNo.init(ctx, KEY);
        await(QuaroNo::isInitialized);
        assertTrue(QuaroNo.getDeviceId().startsWith("dev-"));
        QuaroNo.AppLinkData data = (QuaroNo.AppLinkData) outcome(QuaroNo.getAppLinkData(new Intent(Intent.ACTION_MAIN)));
        assertTrue(data.isDeferred());
        // The expected link is the destination with the link's utm_source added as a query
        // parameter.
        assertEquals("https://shop.test/item/7?utm_source=news", data.getLink().toString());
        QuaroNo.AttributionData attribution = QuaroNo.getAttributionData();
        assertTrue(attribution.isAttributed());
        assertEquals("news", attribution.getUtmSource());
    }

    @Test public void storedDeviceInitsAtOnceRefreshesConfigAndFetchesAttributionOnce() throws Exception {
        String id = initWithStoredDevice();
        // Waits for exactly one config request for this device and for the attribution flag, then
        // checks that only a single attempt was counted.
        await(() -> server.configRequests(id) == 1 && prefs.getBoolean("attribution_done", false));
        assertEquals(1, prefs.getInt("attribution_attempt_count", 0));
        assertFalse(QuaroNo.getAttributionData().isMatchFound());
        // With no click to match, the deferred lookup succeeds with null, which outcome reports as
        // "null".
        assertEquals("null", outcome(QuaroNo.getAppLinkData(new Intent(Intent.ACTION_MAIN))));
    }

    @Test public void eventsAreQueuedAndUploadedInBatches() throws Exception {
        initWithStoredDevice();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // timestamps are sent in UTC whatever the zone
        QuaroNo.identify(new QuaroNo.CustomerMeta.Builder().setId("cust-1").build());
        QuaroNo.trackEvent("open", Map.of("screen", "home"));
        // These calls mix valid input with invalid input: a null lead, an empty event name, a
        // conversion without revenue and a blank customer id.
        QuaroNo.trackLead(null);
        QuaroNo.trackConversion(new QuaroNo.ConversionMeta.Builder().setRevenue(9.5).setCurrency("usd").setEventName("buy").build());
        QuaroNo.trackEvent("", null);
        QuaroNo.trackConversion(new QuaroNo.ConversionMeta.Builder().setCurrency("usd").build());
        QuaroNo.identify(new QuaroNo.CustomerMeta.Builder().setId("  ").build());
        QuaroNo.flush();
        // queued() reaching zero also waits for every batch to leave the disk queue, not just for
        // the awaited events to appear.
        await(() -> event("conversion") != null && event("signup") != null && queued() == 0);
        assertEquals("cust-1", event("identify").get("customer_id"));
        // The lowercase currency "usd" is expected to be stored as "USD".
        assertEquals("USD", event("conversion").get("currency"));
        // The customer id set by identify is expected on events tracked after it.
        assertEquals("cust-1", event("open").get("customer_id"));
        long sentAt = Instant.parse((String) event("open").get("client_timestamp")).toEpochMilli();
        // Under Asia/Kolkata (+5:30), a local time sent as if it were UTC would be 19,800,000 ms
        // off, far past this 60,000 ms margin.
        assertTrue(Math.abs(System.currentTimeMillis() - sentAt) < 60_000);
        QuaroNo.trackEvent("before-logout", null);
        // Events tracked after logout must carry no customer_id, which the check on e0 below
        // confirms.
        QuaroNo.logout();
        await(() -> event("before-logout") != null && queued() == 0);
        QuaroNo.optOut(true);
        // Tracked while opted out, this event must stay absent even after opting back in.
        QuaroNo.trackEvent("hidden", null);
        QuaroNo.optOut(false);
        // No flush follows these twenty events, so the await relies on the SDK uploading them by
        // itself.
        for (int i = 0; i < 20; i++) QuaroNo.trackEvent("e" + i, null);
        await(() -> event("e19") != null);
        assertFalse(event("e0").containsKey("customer_id"));
        assertNull(event("hidden"));
        assertNull(event("purchase"));
    }

    /** Entries left in the SDK's queue file; awaited so that overlapping flushes don't skew counts. */
    int queued() {
        // Opens the same file path the SDK queues to; try-with-resources closes it before the
        // count is returned.
        try (QueueFile q = new QueueFile(new File(ctx.getDir("chottu-events", Context.MODE_PRIVATE), "events.queue"))) {
            return q.size();
        } catch (IOException e) { throw new AssertionError(e); }
    }

    /** The first stored event with this name (or, for identify, type). */
    Map<String, Object> event(String name) {
        // Matches on event_name or on type, and returns the earliest stored match, or null when
        // nothing matches.
        return server.events().stream().filter(e -> name.equals(e.get("event_name")) || name.equals(e.get("type")))
                .findFirst().orElse(null);
    }

    @Test public void dynamicLinkIsCreatedAndResolved() throws Exception {
        initWithStoredDevice();
        DynamicLink link = (DynamicLink) outcome(QuaroNo.createDynamicLink()
                .setLink(Uri.parse("https://shop.test/cart")).setDomain("go.test").build());
        assertEquals("go.test", link.getUri().getHost());
        // Adds a click id to the short link as a visitor's URL would carry it.
        Uri clicked = link.getUri().buildUpon().appendQueryParameter("cid", "x").build();
        QuaroNo.AppLinkData data = (QuaroNo.AppLinkData) outcome(QuaroNo.getAppLinkData(new Intent(Intent.ACTION_VIEW, clicked)));
        assertEquals("https://shop.test/cart", data.getLink().toString());
        // The resolved short link comes back without the added cid, while getShortLinkRaw keeps
        // the URI exactly as clicked.
        assertEquals(link.getUri(), data.getShortLink());
        assertEquals(clicked, data.getShortLinkRaw());
        data = (QuaroNo.AppLinkData) outcome(QuaroNo.getAppLinkDataFromUri(link.getUri()));
        // A link resolved from a URI is not deferred, unlike one found at first launch.
        assertFalse(data.isDeferred());
        // A missing destination or a missing domain fails the task with IllegalArgumentException
        // rather than throwing.
        assertTrue(outcome(QuaroNo.createDynamicLink().setDomain("go.test").build()) instanceof IllegalArgumentException);
        assertTrue(outcome(QuaroNo.createDynamicLink().setLink(clicked).build()) instanceof IllegalArgumentException);
    }

    @Test public void accessorsBeforeAndAfterInit() throws Exception {
        // Requested before init; the assert below expects this task to fail with
        // IllegalStateException.
        QuaroNo.QuaroNoTask<?> early = QuaroNo.getAppLinkData(new Intent());
        InstallReferrerClient.setStoreAnswer(null, null); // the referrer service never answers
        QuaroNo.init(ctx, KEY);
        assertTrue(outcome(early) instanceof IllegalStateException);
        assertTrue(outcome(QuaroNo.createDynamicLink().setLink(Uri.parse("https://a.test")).setDomain("go.test").build())
                instanceof IllegalStateException);
        // Until init completes, updateDeviceId has no effect and the getters return "".
        QuaroNo.updateDeviceId("ignored");
        assertEquals("", QuaroNo.getDeviceId());
        assertEquals("", QuaroNo.getApiKey());
        assertFalse(QuaroNo.isOptedOut());
        // Advances the main looper's clock by four seconds so that delayed work posted during init
        // can run; with the referrer silent, init is then expected to finish anyway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(QuaroNo::isInitialized);
        assertTrue(QuaroNo.getDeviceId().startsWith("dev-"));
        assertEquals(KEY, QuaroNo.getApiKey());
        QuaroNo.updateDeviceId("dev-x");
        assertEquals("dev-x", QuaroNo.getDeviceId());
        QuaroNo.optOut(true);
        assertTrue(QuaroNo.isOptedOut());
        // Opting out hides attribution data, which comes back as null.
        assertNull(QuaroNo.getAttributionData());
        QuaroNo.removeDeviceId();
        // After removal the device id is null, not the "" seen before init.
        assertNull(QuaroNo.getDeviceId());
    }

    @Test public void eventQueueDropsRejectedBatchesAndKeepsRetryableOnesOnDisk() throws Exception {
        // The key is stored before the queue is built, as the queue's uploads are expected to use
        // it.
        prefs.edit().putString("api_key", KEY).apply();
        EventQueue queue = new EventQueue(ctx);
        queue.enqueue(Map.of("type", "custom")); // no event_id: the server answers 400
        queue.flush();
        // A batch the server rejects with 400 is dropped instead of being retried.
        assertEquals(0, queue.size());
        queue.enqueue(Map.of("type", "custom", "event_id", "1"));
        queue.enqueue(Map.of("type", "custom", "event_id", "2", "blob", "x".repeat(40_000))); // too large
        // The 40,000-character event is refused at enqueue, so only event 1 is queued.
        assertEquals(1, queue.size());
        // A loopback server on a free port that answers 503 to every request, standing for an
        // unavailable backend.
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", ex -> { ex.sendResponseHeaders(503, -1); ex.close(); });
        busy.start();
        System.setProperty("quarono.api.url", "http://127.0.0.1:" + busy.getAddress().getPort());
        queue.flush();
        busy.stop(0);
        // A fresh EventQueue reads the same file, so this count shows the retryable entry was kept
        // on disk and not only in memory.
        assertEquals(1, new EventQueue(ctx).size());
        System.setProperty("quarono.api.url", server.baseUrl());
        queue.flush();
        assertEquals(0, queue.size());
        // Once pointed back at the real server, the kept entry is uploaded and is the first stored
        // event.
        assertEquals("1", server.events().get(0).get("event_id"));
    }

    @Test public void apiCallsNeedTheServerSettingAndAKnownKey() throws Exception {
        // A key the server does not know gives an HTTPException carrying 401.
        prefs.edit().putString("api_key", "wrong").apply();
        try { ChottuApi.fetchDeviceId(ctx, null); fail(); }
        catch (ChottuApiClient.HTTPException e) { assertEquals(401, e.responseCode); }
        // Without the property no request is made, and the IOException names the missing setting.
        System.clearProperty("quarono.api.url");
        try { ChottuApi.fetchDeviceId(ctx, null); fail(); }
        catch (IOException e) { assertTrue(e.getMessage().contains("quarono.api.url")); }
    }

    @Test public void attributionIsNotFetchedAfterThreeTries() throws Exception {
        // Three recorded attempts: init is expected to mark attribution done without trying again.
        prefs.edit().putInt("attribution_attempt_count", 3).apply();
        initWithStoredDevice();
        assertTrue(prefs.getBoolean("attribution_done", false));
        // Leaves time for any background attempt, which would raise the count above three.
        Thread.sleep(300);
        assertEquals(3, prefs.getInt("attribution_attempt_count", 0));
        assertNull(QuaroNo.getAttributionData());
    }

    @Test public void installReferrerCallbackOtherRoles() throws Exception {
        // toJson writes tenantId only when it is non-null.
        assertEquals("t1", new JSONObject(new InstallReferrerCallback("tok", "enr", "t1").toJson()).getString("tenantId"));
        assertFalse(new JSONObject(new InstallReferrerCallback("tok", "enr", null).toJson()).has("tenantId"));
        // Runnable::run executes each task inline on the calling thread, so results arrive before
        // the next line runs.
        TaskScheduler direct = new TaskScheduler(Runnable::run);
        // In this constructor form the callback acts as a provider, and get builds the
        // AuthService.
        AuthService service = (AuthService) new InstallReferrerCallback(new ContextHolder(ctx), TimeSource::new, () -> direct).get();
        AtomicReference<Object> got = new AtomicReference<>();
        ResultListener listener = new ResultListener() {
            @Override public void onResult(Object result) { got.set(result); }
            @Override public void onFailure(Exception e) { got.set(e); }
        };
        UpdateRequest update = new UpdateRequest();
        new InstallReferrerCallback(new ApiClient(service), update, listener).onSuccess(new Request("fresh"));
        assertEquals("fresh", ((Request) got.get()).token);
        // onSuccess also saves the returned token in auth_prefs, besides passing the Request to
        // the listener.
        assertEquals("fresh", ctx.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).getString("token", null));
        new InstallReferrerCallback(new ApiClient(service), update, listener).onError("TOKEN_EXPIRED : try again");
        // The error code and message are rejoined with the space before the colon removed.
        assertEquals("TOKEN_EXPIRED: try again", ((Exception) got.get()).getMessage());
    }
}

/*
 * Acts as the static entry point of a link and event SDK. It keeps one process-wide instance built
 * from the application context and stores its state in the "chottu_prefs" SharedPreferences file:
 * API key, device ID, customer ID, opt-out flag, attribution JSON and retry counters. Background
 * work runs on one shared cached thread pool. init either finishes at once when a device ID is
 * already stored, or waits for one to be fetched; only after that are the event queue created,
 * attribution scheduled and the initialized flag set. Tracking calls build timestamped payload
 * maps for the queue, while link lookups wait for initialization and report through QuaroNoTask
 * listeners posted to the main looper.
 */
package com.quarono.lib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.quarono.lib.network.ChottuApiClient;
import com.quarono.lib.queue.EventQueue;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import unnamed.AttributionFetchTask;
import unnamed.ChottuApi;
import unnamed.ChottuPrefs;
import unnamed.AppLinkDataTask;
import unnamed.AppLinkUriTask;
import unnamed.DeviceIdCallback;
import unnamed.DeviceIdFetcher;
import unnamed.DeviceIdRetrievalTask;
import unnamed.EventQueueFlushTask;
import unnamed.EventQueueLogoutTask;
import unnamed.FailureDispatchTask;
import unnamed.SessionStartTask;
import unnamed.SuccessDispatchTask;

/**
 * All public API is static and reads the single instance field. Most calls made before
 * initialization log a warning and return a default value. The link-resolution helpers instead
 * poll on a pool thread until initialization completes or a time limit passes.
 */
public class QuaroNo {
    private static final String TAG = "QuaroNo";
    /**
     * Written only inside the synchronized init and never cleared in this class. It is volatile so
     * that pool threads polling isInitialized see the instance that the init caller's thread
     * wrote.
     */
    static volatile QuaroNo instance;
    private Context context;
    /**
     * Set to true only after a device ID is known and the event queue and attribution fetch are
     * set up, either directly in init or later in completeDeviceIdRetrieval. Almost every public
     * call is gated on it through isInitialized().
     */
    private volatile boolean isInitialized = false;
    /**
     * One unbounded cached pool serves attribution fetches, link resolution, queue flush and
     * logout, session start and device ID retrieval. Threads are created as needed, so a resolver
     * sleeping in a wait loop does not hold up other submitted tasks.
     */
    static final ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Created lazily by initEventQueue, so it stays null until a device ID is available. The
     * enqueue paths below reach it only after the isInitialized check, which is set after the
     * queue exists.
     */
    private EventQueue eventQueue;
    private QuaroNo(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held for the life of this singleton.
        this.context = context.getApplicationContext();
    }
    
    /**
     * Unlike flush(), this runs the queue flush on the caller's thread and makes no initialization
     * check. It expects instance and its event queue to exist already.
     */
    public static void flushQueue() {
        flushEventQueue();
    }
    
    /**
     * Submits at most one attribution attempt per initialization and caps the attempts across
     * launches at three. Example: a stored count of 2 submits one more fetch, and
     * doFetchAttribution raises the count to 3; on the next launch a count of 3 marks attribution
     * done without fetching.
     */
    private void autoFetchAttribution() {
        SharedPreferences prefs = context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE);
        // Already fetched
        if (prefs.getBoolean("attribution_done", false)) {
            return;
        }
        
        // Allow at most 3 attempts
        int attemptCount = prefs.getInt("attribution_attempt_count", 0);
        // Marking attribution done here also ends the attribution wait in
        // doResolveAppLinkFromIntent at once, instead of letting it run out its three-second
        // limit.
        if (attemptCount >= 3) {
            ChottuPrefs.markAttributionDone(context);
            return;
        }
        
        // Sent to the pool so the fetch never runs on the thread that called init. The task is
        // given this instance so it can reach the private fetch through fetchAttributionNow.
        executorService.submit(new AttributionFetchTask(this, 0));
    }
    
    /**
     * Public bridge to the blocking intent resolver. It can sleep for up to about nine seconds
     * (six waiting for init, then three waiting for attribution), so it belongs on a background
     * thread, not the main thread.
     */
    public static void resolveAppLinkFromIntent(QuaroNoTask<AppLinkData> task, Intent intent) {
        doResolveAppLinkFromIntent(task, intent);
    }
    
    /**
     * Public wrapper around ChottuApi.refreshConfig. It does no initialization check and can be
     * called with any context.
     */
    public static void initApiClient(Context context) {
        setupApiClient(context);
    }
    
    /**
     * Never returns null. Before initialization the builder receives a null context, and the
     * warning says that building the link will then fail.
     */
    public static DynamicLink.Builder createDynamicLink() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. DynamicLink build will fail.");
            return new DynamicLink.Builder(null);
        }
        return new DynamicLink.Builder(instance.context);
    }
    
    /**
     * Public bridge to the blocking URI resolver, which waits up to three seconds for
     * initialization before resolving.
     */
    public static void resolveAppLinkFromUri(QuaroNoTask<AppLinkData> task, Uri uri) {
        doResolveAppLinkFromUri(task, uri);
    }
    
    /**
     * Receives the referrer data that some retrieval path has obtained. It passes that data on to
     * request a device ID and, if one comes back, completes a deferred initialization.
     */
    public static void onDeviceIdRetrieved(Context context, String referrerData) {
        completeDeviceIdRetrieval(context, referrerData);
    }
    
    /**
     * Static hook that lets a pool task run the private attribution fetch of a given instance on
     * the task's own thread.
     */
    public static void fetchAttributionNow(QuaroNo sdk) {
        sdk.doFetchAttribution();
    }
    
    /**
     * Unlike flushQueue, this checks initialization and hands the flush to the pool, so the caller
     * never blocks. A null queue is skipped without any message.
     */
    public static void flush() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring flush call.");
            return;
        }
        if (instance.eventQueue != null) {
            executorService.submit(new EventQueueFlushTask());
        }
    }
    
    /**
     * Gives nested helpers such as QuaroNoTask access to the stored application context, whose
     * main looper they use for dispatch.
     */
    public static Context getContext(QuaroNo sdk) {
        return sdk.context;
    }
    
    /**
     * Returns the key that init stored. Before initialization it returns an empty string; after
     * initialization it returns null if no key is stored.
     */
    public static String getApiKey() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Returning empty string for getApiKey.");
            return "";
        }
        SharedPreferences prefs = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE);
        return prefs.getString("api_key", null);
    }
    
    /**
     * Asynchronously extracts AppLinkData from an Intent.
     * Handles cold starts and delayed initialization.
     *
     * @param intent The Intent to extract link data from.
     * @return Task<AppLinkData> that can be used to attach success and failure listeners.
     */
    public static QuaroNoTask<AppLinkData> getAppLinkData(final Intent intent) {
        // Checks only that an instance exists, not that initialization has finished, because the
        // submitted task may wait for it. When there is no instance at all, the task is failed
        // immediately and returned.
        final QuaroNoTask<AppLinkData> task = new QuaroNoTask<>();
        if (instance == null) {
            Log.w(TAG, "QuaroNo not initialized. Call QuaroNo.init(context, apiKey) first.");
            task.triggerFailure(new IllegalStateException("QuaroNo not initialized."));
            return task;
        }
        // Returns before resolution starts; the result arrives later through the task's listeners.
        executorService.submit(new AppLinkDataTask(1, task, intent));
        return task;
    }
    
    /**
     * Asynchronously extracts AppLinkData from a Uri.
     * Handles cold starts and delayed initialization.
     *
     * @param uri The Uri to extract link data from.
     * @return Task<AppLinkData> that can be used to attach success and failure listeners.
     */
    public static QuaroNoTask<AppLinkData> getAppLinkDataFromUri(final Uri uri) {
        // Same contract as getAppLinkData, but the link comes from a URI the caller supplies
        // instead of from an intent.
        final QuaroNoTask<AppLinkData> task = new QuaroNoTask<>();
        if (instance == null) {
            Log.w(TAG, "QuaroNo not initialized. Call QuaroNo.init(context, apiKey) first.");
            task.triggerFailure(new IllegalStateException("QuaroNo not initialized."));
            return task;
        }
        executorService.submit(new AppLinkUriTask(1, task, uri));
        return task;
    }
    
    /**
     * Synchronously returns cached attribution data from SharedPreferences.
     * Returns {@code null} if SDK not initialized, no attribution stored, or user is opted out.
     */
    public static AttributionData getAttributionData() {
        // Rebuilds a public AttributionData from the JSON that doFetchAttribution saved, copying
        // each response field in order. A missing entry, a null parse result or any parse
        // exception all give null instead of an error.
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Returning null for getAttributionData.");
            return null;
        }
        // Opting out hides the stored attribution from callers but does not delete it. Calling
        // optOut(false) makes it readable again.
        if (ChottuPrefs.isOptedOut(instance.context)) {
            return null;
        }
        SharedPreferences prefs = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE);
        String json = prefs.getString("attribution_data", null);
        if (json == null) {
            return null;
        }
        try {
            ChottuApiClient.AttributionResponse resp = new Gson()
                    .fromJson(json, ChottuApiClient.AttributionResponse.class);
            if (resp == null) return null;
            return new AttributionData(
                    resp.attribution_type, resp.install_id, resp.match_found,
                    resp.match_type, resp.short_url, resp.clicked_short_url,
                    resp.destination_url, resp.destination_with_utm,
                    resp.utm_source, resp.utm_medium, resp.utm_campaign,
                    resp.utm_term, resp.utm_content);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Returns the current device ID.
     * Returns empty string if the SDK is not initialized.
     */
    public static String getDeviceId() {
        // Reads the ID through ChottuPrefs, so it reflects any later updateDeviceId or
        // removeDeviceId call in this process.
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Returning empty string for getDeviceId.");
            return "";
        }
        return ChottuPrefs.getStoredDeviceId(instance.context);
    }
    
    /**
     * Public wrapper that puts a DeviceIdRetrievalTask on the pool with the given callback URI.
     * init also uses this route when the fetcher throws.
     */
    public static void startDeviceIdRetrieval(Context context, String callbackUri) {
        startDeviceIdRetrievalProcess(context, callbackUri);
    }
    
    /**
     * Associate a known customer with the current device.
     *
     * After calling this method, all subsequent events tracked by this SDK instance
     * will include this customer ID.
     *
     * Fire-and-forget — no callback.
     *
     * @param customerMeta Contains customer ID and optional traits
     */
    public static void identify(CustomerMeta customerMeta) {
        // The ID must not be blank, so a value of only spaces is rejected. A valid ID is stored
        // and sent as given, without trimming.
        if (customerMeta == null || customerMeta.id == null || customerMeta.id.trim().isEmpty()) {
            Log.w(TAG, "CustomerMeta or CustomerMeta.id is missing or blank. Ignoring identify call.");
            return;
        }
        
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring identify call.");
            return;
        }
        if (ChottuPrefs.isOptedOut(instance.context)) {
            return;
        }
        Context context = instance.context;
        String customerId = customerMeta.id;
        // The customer ID is saved before the event is queued, so later trackEvent, trackLead and
        // trackConversion calls attach it. logout removes it.
        context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
               .edit().putString("customer_id", customerId).apply();
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = timestampFormat.format(new Date());
        // Optional traits are added only when they are non-null, so a missing key means the trait
        // was not set. Plain and SHA-256 forms of email and phone can be sent together.
        java.util.HashMap<String, Object> eventPayload = new java.util.HashMap<>();
        eventPayload.put("type", "identify");
        eventPayload.put("customer_id", customerMeta.id);
        if (customerMeta.name != null) eventPayload.put("name", customerMeta.name);
        if (customerMeta.email != null) eventPayload.put("email", customerMeta.email);
        if (customerMeta.phone != null) eventPayload.put("phone", customerMeta.phone);
        if (customerMeta.emailSha256 != null) eventPayload.put("email_sha256", customerMeta.emailSha256);
        if (customerMeta.phoneSha256 != null) eventPayload.put("phone_sha256", customerMeta.phoneSha256);
        eventPayload.put("client_timestamp", timestamp);
        // A new random UUID for each event gives every queued payload its own ID.
        eventPayload.put("event_id", java.util.UUID.randomUUID().toString());
        instance.eventQueue.enqueue(eventPayload);
    }
    
    /**
     * Synchronized so that concurrent calls cannot create two instances. A call after
     * initialization has finished returns at once. A call made while device ID retrieval is still
     * pending runs the setup again, rewriting the key and starting another fetch.
     */
    public static synchronized void init(Context context, String apiKey) {
        if (instance != null && instance.isInitialized) return;
        
        // Reuses an instance left by an earlier init that has not finished, so that instance's
        // context and any queue are kept.
        if (instance == null) {
            instance = new QuaroNo(context);
        }
        
        // Store API key
        instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
               .edit().putString("api_key", apiKey).apply();
        
        Context appContext = instance.context; // Use instance.context which is applicationContext
        String previousUserAgent = ChottuApi.userAgent;
        
        // Build the user agent
        if (appContext != null) {
            try {
                // Every step of building the user agent is guarded, so a failure anywhere only
                // leaves ChottuApi.userAgent as it was.
                Context usedContext = appContext.getApplicationContext();
                if (usedContext != null) {
                    String packageName = ChottuApi.encodeValue(usedContext.getPackageName());
                    // Falls back to "unknown" when the package lookup throws or versionName is
                    // null or empty.
                    String appVersion = "unknown";
                    try {
                        PackageInfo pInfo = usedContext.getPackageManager().getPackageInfo(usedContext.getPackageName(), 0);
                        if (pInfo != null && pInfo.versionName != null && !pInfo.versionName.isEmpty()) {
                            appVersion = ChottuApi.encodeValue(pInfo.versionName);
                        }
                    } catch (Exception ignored) {}
                    
                    // Packs package name, app version and OS release, each passed through
                    // ChottuApi.encodeValue, into one string shared by later ChottuApi calls.
                    ChottuApi.userAgent = packageName + "/" + appVersion + " (Android " + ChottuApi.encodeValue(android.os.Build.VERSION.RELEASE) + "; QuaroNo/1.2.0)";
                }
            } catch (Exception ignored) {}
        }

        // Device ID logic
        String deviceId = ChottuPrefs.getStoredDeviceId(appContext);

        // With no stored device ID, initialization is deferred. The fetcher's callback, or a pool
        // retrieval task if fetch throws, must first obtain an ID; completeDeviceIdRetrieval then
        // sets the flag. Until then every public call behaves as uninitialized.
        if (deviceId == null || deviceId.isEmpty()) {
            DeviceIdFetcher fetcher = new DeviceIdFetcher();
            try { fetcher.fetch(appContext, new DeviceIdCallback(appContext, 3)); }
            catch (Exception e) { startDeviceIdRetrievalProcess(appContext, null); }
        } else {
            // With a known device ID, the session start goes to the pool and initialization
            // finishes on this thread. The volatile flag is written last, so no other thread sees
            // it true before the queue exists.
            executorService.submit(new SessionStartTask(appContext, 0));
            instance.initEventQueue();
            instance.autoFetchAttribution();
            instance.isInitialized = true;
        }
    }
    
    /**
     * Called from both init paths, but it creates and starts the queue only once, so repeated
     * completion does not start a second queue.
     */
    private void initEventQueue() {
        if (eventQueue == null) {
            eventQueue = new EventQueue(context);
            eventQueue.start();
        }
    }
    
    /**
     * Needs both an instance and the completed flag, since init creates the instance before a
     * device ID may be known.
     */
    public static boolean isInitialized() {
        return instance != null && instance.isInitialized;
    }
    
    /**
     * Before initialization this reports false (not opted out) without reading preferences.
     */
    public static boolean isOptedOut() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Returning false for isOptedOut.");
            return false;
        }
        return ChottuPrefs.isOptedOut(instance.context);
    }
    
    /**
     * Runs on a pool thread. Success stores the response and marks attribution done. A null result
     * leaves done unset so a later launch can retry. An exception marks done only once the count
     * reaches three. Example: the third attempt throws, the count reads 3, and no later launch
     * fetches again.
     */
    private void doFetchAttribution() {
        SharedPreferences prefs = context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE);
        // Increment attempt counter before making the call
        int count = prefs.getInt("attribution_attempt_count", 0);
        // Raising the count before the request means an attempt is used up even if the process
        // dies mid-request. apply updates the in-memory copy at once, so the read in the catch
        // block sees count + 1.
        prefs.edit().putInt("attribution_attempt_count", count + 1).apply();
        
        try {
            ChottuApiClient.AttributionResponse result = ChottuApi.fetchAttribution(context);
            if (result != null) {
                // Store attribution JSON
                String json = new Gson().toJson(result);
                context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
                       .edit().putString("attribution_data", json).apply();
                ChottuPrefs.markAttributionDone(context);
            }
            // If result is null leave the flag unset so a later launch retries (up to the limit)
        } catch (Exception e) {
            // Mark done only after exhausting retries
            int retries = context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
                                 .getInt("attribution_attempt_count", 0);
            if (retries >= 3) ChottuPrefs.markAttributionDone(context);
        }
    }
    
    /**
     * Reads instance.eventQueue directly, so the caller needs an initialized SDK; flushQueue is
     * its only caller here.
     */
    private static void flushEventQueue() {
        instance.eventQueue.flush();
    }
    
    /**
     * Blocking resolver that polls every 100 ms, for up to 6 s, until initialization completes. It
     * then takes the link from an ACTION_VIEW intent. With no link it may serve a deferred link
     * from stored attribution; with a link it asks ChottuApi.resolveLink. Every path completes the
     * task exactly once, and a success value of null means no link.
     */
    private static void doResolveAppLinkFromIntent(
            QuaroNoTask<AppLinkData> task,
            Intent intent) {
        final long TIMEOUT_MS = 6000L;
        final long startTime = System.currentTimeMillis();
        
        try {
            // Wait for initialization
            while (!isInitialized() && System.currentTimeMillis() - startTime < TIMEOUT_MS) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the thread's owner and fails the task rather
                    // than going on after a partial wait.
                    Thread.currentThread().interrupt();
                    task.triggerFailure(new Exception("Initialization wait interrupted", e));
                    return;
                }
            }
            
            // Checked again because the loop can end on timeout. Example: if init is still waiting
            // for a device ID after 6000 ms, the task fails with a TimeoutException.
            if (!isInitialized()) {
                task.triggerFailure(new TimeoutException("QuaroNo SDK initialization timed out after " + TIMEOUT_MS + "ms"));
                return;
            }
            
            // SDK is initialized
            Uri appLinkData = null;
            // Only VIEW intents supply a link here. A launcher intent, or a null intent, leaves
            // appLinkData null and goes to the deferred check.
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                appLinkData = intent.getData();
            }
            
            if (appLinkData == null) {
                SharedPreferences prefs = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE);
                // The deferred check runs only once, because the persisted flag is set whether or
                // not a match is found. Later launches without a link simply succeed with null.
                if (!prefs.getBoolean("deferred_check_done", false)) {
                    long dWait = System.currentTimeMillis();
                    // Waits up to 3 s for the background attribution fetch to set its done flag.
                    // If interrupted, it stops waiting but still checks whatever data is stored.
                    while (!prefs.getBoolean("attribution_done", false) && (System.currentTimeMillis() - dWait) < 3000) {
                        try { Thread.sleep(100); } catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
                    }
                    prefs.edit().putBoolean("deferred_check_done", true).apply();
                    String attrJson = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
                                .getString("attribution_data", null);
                    if (attrJson != null) {
                        try {
                            ChottuApiClient.AttributionResponse attrResp = new Gson()
                                    .fromJson(attrJson, ChottuApiClient.AttributionResponse.class);
                            // A deferred link needs a positive match and a destination, and the
                            // UTM-tagged destination is preferred when present. Example:
                            // destination_url set and destination_with_utm null gives link =
                            // destination_url with isDeferred true.
                            if (attrResp != null && attrResp.match_found &&
                                    attrResp.destination_url != null) {
                                Uri dest = Uri.parse(
                                        attrResp.destination_with_utm != null
                                        ? attrResp.destination_with_utm
                                        : attrResp.destination_url);
                                Uri clicked = attrResp.short_url != null ? Uri.parse(attrResp.short_url) : null;
                                Uri clickedRaw = attrResp.clicked_short_url != null ? Uri.parse(attrResp.clicked_short_url) : null;
                                task.triggerSuccess(new AppLinkData(dest, clicked, clickedRaw, true));
                                return;
                            }
                        } catch (Exception ignored) {}
                    }
                    // Reached when there is no stored attribution, no match, no destination or a
                    // parse failure. All of these report success with no link.
                    task.triggerSuccess(null);
                    return;
                }
                // The deferred check has already run on an earlier launch, so an intent without a
                // link has nothing to resolve.
                task.triggerSuccess(null);
                return;
            }
            
            // Runs on this thread, so the task completes only after resolveLink returns or throws.
            // An exception reaches the outer catch and fails the task.
            ChottuApiClient.ResolveLinkResponse resolveResp = ChottuApi.resolveLink(instance.context, appLinkData);
            
            // Each URL is parsed separately, so a bad short URL does not discard a good
            // destination.
            Uri parsedDest = null;
            if (resolveResp != null && resolveResp.destination_url != null) {
                try { parsedDest = Uri.parse(resolveResp.destination_url); } catch (Exception ignored) {}
            }
            
            Uri parsedShort = null;
            if (resolveResp != null && resolveResp.short_url != null) {
                try { parsedShort = Uri.parse(resolveResp.short_url); } catch (Exception ignored) {}
            }
            
            Uri parsedClickedShort = null;
            if (resolveResp != null && resolveResp.clicked_short_url != null) {
                try { parsedClickedShort = Uri.parse(resolveResp.clicked_short_url); } catch (Exception ignored) {}
            }
            
            // Success depends on the destination alone; both short links may be null in the
            // result.
            if (parsedDest != null) {
                task.triggerSuccess(new AppLinkData(parsedDest, parsedShort, parsedClickedShort, false));
            } else {
                task.triggerSuccess(null);
            }
            
        } catch (Exception e) {
            task.triggerFailure(e);
        }
    }
    
    /**
     * Same wait-then-resolve flow as the intent version, but with a 3 s limit and no deferred
     * fallback. A null uri goes straight to resolveLink.
     */
    private static void doResolveAppLinkFromUri(
            QuaroNoTask<AppLinkData> task,
            Uri uri) {
        final long TIMEOUT_MS = 3000L;
        final long startTime = System.currentTimeMillis();
        
        try {
            // Wait for initialization
            while (!isInitialized() && System.currentTimeMillis() - startTime < TIMEOUT_MS) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    task.triggerFailure(new Exception("Initialization wait interrupted", e));
                    return;
                }
            }
            
            if (!isInitialized()) {
                task.triggerFailure(new TimeoutException("QuaroNo SDK initialization timed out after " + TIMEOUT_MS + "ms"));
                return;
            }
            
            // Now SDK is initialized
            ChottuApiClient.ResolveLinkResponse resolveResp = ChottuApi.resolveLink(instance.context, uri);
            
            Uri parsedDest = null;
            if (resolveResp != null && resolveResp.destination_url != null) {
                try { parsedDest = Uri.parse(resolveResp.destination_url); } catch (Exception ignored) {}
            }
            
            Uri parsedShort = null;
            if (resolveResp != null && resolveResp.short_url != null) {
                try { parsedShort = Uri.parse(resolveResp.short_url); } catch (Exception ignored) {}
            }
            
            Uri parsedClickedShort = null;
            if (resolveResp != null && resolveResp.clicked_short_url != null) {
                try { parsedClickedShort = Uri.parse(resolveResp.clicked_short_url); } catch (Exception ignored) {}
            }
            
            if (parsedDest != null) {
                task.triggerSuccess(new AppLinkData(parsedDest, parsedShort, parsedClickedShort, false));
            } else {
                task.triggerSuccess(null);
            }
            
        } catch (Exception e) {
            task.triggerFailure(e);
        }
    }
    
    private static void setupApiClient(Context context) {
        ChottuApi.refreshConfig(context);
    }
    
    /**
     * Completes a deferred initialization. It fetches a device ID from the referrer data, stores
     * it and refreshes config, then starts the queue and attribution and sets the flag last. A
     * null or empty ID, or any exception, leaves the SDK uninitialized without reporting an error.
     * It uses instance without a check, so init must have created it first.
     */
    private static void completeDeviceIdRetrieval(Context context, String referrerData) {
        try {
            String deviceId = ChottuApi.fetchDeviceId(context, referrerData);
            
            if (deviceId != null && !deviceId.isEmpty()) {
                SharedPreferences.Editor editor = context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE).edit();
                editor.putString("device_id", deviceId);
                editor.apply();
                ChottuApi.refreshConfig(context);
                instance.initEventQueue();
                instance.autoFetchAttribution();
                instance.isInitialized = true;
            }
        } catch (Exception ignored) {}
    }
    
    /**
     * The queue's logout runs on the pool while customer_id is removed right away. Events tracked
     * just after this call carry no customer ID.
     */
    public static void logout() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring logout call.");
            return;
        }
        EventQueue queue = instance.eventQueue;
        if (queue != null) {
            // The queue is captured in a local variable, so the submitted task works on the same
            // queue that was checked for null.
            executorService.submit(new EventQueueLogoutTask(queue, 1));
        }
        instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
               .edit().remove("customer_id").apply();
    }
    
    /**
     * Opt the current user in or out of analytics / attribution tracking.
     *
     * When opted out, the following methods become no-ops:
     *   - trackEvent / trackConversion / trackLead / identify
     *
     * Opting back in (optOut(false)) restores normal behaviour immediately.
     * The opt-out state is persisted in SharedPreferences and survives app restarts.
     *
     * @param optOut  {@code true} to opt out, {@code false} to opt back in
     */
    public static void optOut(boolean optOut) {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring optOut call.");
            return;
        }
        instance.context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
               .edit().putBoolean("opt_out", optOut).apply();
    }
    
    /**
     * Removes only the stored ID, so the SDK stays initialized for this process. A later init
     * finds no ID and takes the deferred retrieval path.
     */
    public static void removeDeviceId() {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring removeDeviceId call.");
            return;
        }
        instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
               .edit().remove("device_id").apply();
    }
    
    /**
     * Shared by init's fallback and the public startDeviceIdRetrieval, so retrieval always runs on
     * a pool thread.
     */
    private static void startDeviceIdRetrievalProcess(Context context, String callbackUri) {
        executorService.submit(new DeviceIdRetrievalTask(1, context, callbackUri));
    }
    
    /**
     * Track a monetisation event — purchase, subscription, or any revenue-generating action.
     *
     * Linked to the current user via the customer_id set by {@link #identify(CustomerMeta)}.
     * Fire-and-forget — no callback.
     *
     * @param event ConversionMeta containing the event configuration
     */
    public static void trackConversion(ConversionMeta event) {
        // Requires setRevenue to have been called, so a revenue of 0 is accepted but an unset one
        // is not. Example: a builder with only setCurrency("usd") is ignored, while
        // setRevenue(0).setCurrency("usd") is sent with currency "USD".
        if (event == null || !event.isRevenueSet) {
            Log.w(TAG, "ConversionMeta is null or revenue not set. Ignoring trackConversion call.");
            return;
        }
        
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring trackConversion call.");
            return;
        }
        if (ChottuPrefs.isOptedOut(instance.context)) {
            return;
        }
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = timestampFormat.format(new Date());
        String customerId = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
            .getString("customer_id", null);
        java.util.HashMap<String, Object> eventPayload = new java.util.HashMap<>();
        eventPayload.put("type", "conversion");
        // Defaults the name to "purchase" when the builder set none.
        eventPayload.put("event_name", event.eventName != null ? event.eventName : "purchase");
        eventPayload.put("revenue", event.revenue);
        if (event.currency != null) eventPayload.put("currency", event.currency.toUpperCase());
        if (customerId != null) eventPayload.put("customer_id", customerId);
        if (event.productId != null) eventPayload.put("product_id", event.productId);
        if (event.transactionId != null) eventPayload.put("transaction_id", event.transactionId);
        if (event.metadata != null) eventPayload.put("metadata", event.metadata);
        eventPayload.put("client_timestamp", timestamp);
        eventPayload.put("event_id", java.util.UUID.randomUUID().toString());
        instance.eventQueue.enqueue(eventPayload);
    }
    
    /**
     * Track a custom behavioral event.
     *
     * Linked to the current user via customer_id when {@link #identify} has been called.
     * Fire-and-forget — no callback.
     *
     * @param eventName Name of the event
     * @param metadata Optional key-value pairs
     */
    public static void trackEvent(String eventName, Map<String, Object> metadata) {
        // Only null or empty names are rejected. Unlike identify, a name made only of spaces is
        // accepted.
        if (eventName == null || eventName.isEmpty()) {
            Log.w(TAG, "eventName cannot be null or empty. Ignoring trackEvent call.");
            return;
        }
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring trackEvent call.");
            return;
        }
        if (ChottuPrefs.isOptedOut(instance.context)) {
            return;
        }
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = timestampFormat.format(new Date());
        String customerId = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
            .getString("customer_id", null);
        java.util.HashMap<String, Object> eventPayload = new java.util.HashMap<>();
        eventPayload.put("type", "custom");
        eventPayload.put("event_name", eventName);
        if (customerId != null) eventPayload.put("customer_id", customerId);
        // Metadata is placed in the payload as the caller's map object, so the caller's map itself
        // is what gets queued.
        if (metadata != null) eventPayload.put("metadata", metadata);
        eventPayload.put("client_timestamp", timestamp);
        eventPayload.put("event_id", java.util.UUID.randomUUID().toString());
        instance.eventQueue.enqueue(eventPayload);
    }
    
    /**
     * Track a lead or sign-up event.
     *
     * Linked to the current user via the customer_id set by {@link #identify(CustomerMeta)}.
     * Fire-and-forget — no callback.
     *
     * @param event LeadMeta containing the event configuration
     */
    public static void trackLead(LeadMeta event) {
        // Accepts a null event. Example: trackLead(null) sends type "signup" with event_name
        // "signup" and no metadata.
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring trackLead call.");
            return;
        }
        if (ChottuPrefs.isOptedOut(instance.context)) {
            return;
        }
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = timestampFormat.format(new Date());
        String customerId = instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
            .getString("customer_id", null);
        java.util.HashMap<String, Object> eventPayload = new java.util.HashMap<>();
        eventPayload.put("type", "signup");
        eventPayload.put("event_name", (event != null && event.eventName != null) ? event.eventName : "signup");
        if (customerId != null) eventPayload.put("customer_id", customerId);
        if (event != null && event.metadata != null) eventPayload.put("metadata", event.metadata);
        eventPayload.put("client_timestamp", timestamp);
        eventPayload.put("event_id", java.util.UUID.randomUUID().toString());
        instance.eventQueue.enqueue(eventPayload);
    }
    
    /**
     * Overwrites the stored ID only; config is not refreshed and nothing is restarted.
     */
    public static void updateDeviceId(String deviceId) {
        if (!isInitialized()) {
            Log.w(TAG, "QuaroNo not initialized. Ignoring updateDeviceId call.");
            return;
        }
        instance.context.getSharedPreferences("chottu_prefs", android.content.Context.MODE_PRIVATE)
            .edit().putString("device_id", deviceId).apply();
    }
    
    public interface OnSuccessListener<T> { void onSuccess(T result); }
    
    /**
     * Immutable result of link resolution. It holds the destination, the short link from the
     * response, the raw clicked link, and whether the result came from stored attribution rather
     * than an incoming link.
     */
    public static class AppLinkData {
        private final Uri link;
        private final Uri deeplinkUri;
        private final Uri clickedDeeplinkUri;
        private final boolean isDeferred;
        
        public AppLinkData(Uri link) {
            // The one-argument form fills both short links with non-null URIs parsed from an empty
            // string, not null, and marks the result as not deferred.
            this(link, Uri.parse(""), Uri.parse(""), false);
        }
        public Uri getLink() { return link; }
        public Uri getShortLink() { return deeplinkUri; }
        public Uri getShortLinkRaw() { return clickedDeeplinkUri; }
        public boolean isDeferred() { return isDeferred; }
        
        /**
         * Constructor for AppLinkData.
         *
         * @param link The destination URL.
         * @param deeplinkUri The short Chottu link URL as fetched from the back-end.
         * @param clickedDeeplinkUri The raw Chottu link URL that was clicked.
         * @param isDeferred True if this is a deferred deep link, false if it's an immediate one.
         */
        public AppLinkData(Uri link, Uri deeplinkUri, Uri clickedDeeplinkUri, boolean isDeferred) {
            this.link                = link;
            this.deeplinkUri         = deeplinkUri;
            this.clickedDeeplinkUri  = clickedDeeplinkUri;
            this.isDeferred          = isDeferred;
        }
    }
    
    /**
     * Read-only copy of a stored attribution response, built field by field by getAttributionData.
     */
    public static class AttributionData {
        private final String attributionType;
        private final String installId;
        private final boolean matchFound;
        private final String matchType;
        private final String shortUrl;
        private final String clickedShortUrl;
        private final String destinationUrl;
        private final String destinationWithUtm;
        private final String utmSource;
        private final String utmMedium;
        private final String utmCampaign;
        private final String utmTerm;
        private final String utmContent;
        
        public AttributionData(String attributionType, String installId, boolean matchFound,
                               String matchType, String shortUrl, String clickedShortUrl,
                               String destinationUrl, String destinationWithUtm,
                               String utmSource, String utmMedium, String utmCampaign,
                               String utmTerm, String utmContent) {
            this.attributionType    = attributionType;
            this.installId          = installId;
            this.matchFound         = matchFound;
            this.matchType          = matchType;
            this.shortUrl           = shortUrl;
            this.clickedShortUrl    = clickedShortUrl;
            this.destinationUrl     = destinationUrl;
            this.destinationWithUtm = destinationWithUtm;
            this.utmSource          = utmSource;
            this.utmMedium          = utmMedium;
            this.utmCampaign        = utmCampaign;
            this.utmTerm            = utmTerm;
            this.utmContent         = utmContent;
        }
        
        public String getAttributionType()    { return attributionType; }
        public String getInstallId()          { return installId; }
        public boolean isMatchFound()         { return matchFound; }
        public String getMatchType()          { return matchType; }
        public String getShortUrl()           { return shortUrl; }
        public String getClickedShortUrl()    { return clickedShortUrl; }
        public String getDestinationUrl()     { return destinationUrl; }
        public String getDestinationWithUtm() { return destinationWithUtm; }
        public String getUtmSource()          { return utmSource; }
        public String getUtmMedium()          { return utmMedium; }
        public String getUtmCampaign()        { return utmCampaign; }
        public String getUtmTerm()            { return utmTerm; }
        public String getUtmContent()         { return utmContent; }
        /** Convenience: returns true when attribution_type == "ATTRIBUTED". */
        public boolean isAttributed()          { return "ATTRIBUTED".equals(attributionType); }
    }
    
    public interface OnFailureListener { void onFailure(Exception e); }
    
    /**
     * One-shot result holder: the first triggerSuccess or triggerFailure wins and later calls are
     * ignored. Delivery is attempted whenever the task completes or a listener is set, so
     * listeners attached before or after completion are both served. All state changes happen
     * under lock.
     */
    public static class QuaroNoTask<TResult> {
        private final Object lock = new Object();
        private OnSuccessListener<TResult> successListener;
        private OnFailureListener failureListener;
        private boolean isComplete = false;
        private TResult result = null;
        private Exception exception = null;

        /**
         * Static hooks for the posted dispatch tasks, which call the private listener methods on
         * the main thread.
         */
        public static <TResult> void dispatchSuccess(QuaroNoTask<TResult> task) {
            task.invokeSuccessListener();
        }

        public static void dispatchFailure(QuaroNoTask<?> task) {
            task.invokeFailureListener();
        }
        /**
         * Called under lock by every setter and trigger. It needs instance and its context to
         * reach the main looper; without them nothing is posted. Posting rather than calling
         * directly keeps listener code on the main thread and outside the lock.
         */
        private void checkAndTriggerListeners() {
            if (QuaroNo.instance != null && QuaroNo.getContext(QuaroNo.instance) != null) {
                android.os.Handler mainHandler = new android.os.Handler(QuaroNo.getContext(QuaroNo.instance).getMainLooper());
                if (isComplete) {
                    if (exception != null && failureListener != null) {
                        mainHandler.post(new FailureDispatchTask(this, 0));
                    } else if (exception == null && successListener != null) {
                        mainHandler.post(new SuccessDispatchTask(this, 0));
                    }
                }
            }
        }
        /**
         * Reads exception and failureListener when the posted task runs, not when it was posted.
         */
        private void invokeFailureListener() {
            failureListener.onFailure(exception);
        }
        private void invokeSuccessListener() {
            successListener.onSuccess(result);
        }
        public QuaroNoTask<TResult> addOnFailureListener(OnFailureListener listener) {
            synchronized (lock) { this.failureListener = listener; checkAndTriggerListeners(); return this; }
        }
        public QuaroNoTask<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
            synchronized (lock) { this.successListener = listener; checkAndTriggerListeners(); return this; }
        }
        public void triggerFailure(Exception e) {
            // The guard keeps the first outcome. Example: a timeout failure followed by a late
            // success leaves the task failed.
            synchronized (lock) { if (!isComplete) { isComplete = true; this.exception = e; checkAndTriggerListeners(); } }
        }
        public void triggerSuccess(TResult result) {
            synchronized (lock) { if (!isComplete) { isComplete = true; this.result = result; checkAndTriggerListeners(); } }
        }
    }
    
    /**
     * Immutable customer identity created only through Builder. identify rejects it when id is
     * null or blank; the other fields are optional and sent only when set.
     */
    public static class CustomerMeta {
        /** Your internal customer ID — required. */
        final String id;
        /** Customer display name — optional. */
        final String name;
        /** Plain-text email — optional. */
        final String email;
        /** Phone number — optional. */
        final String phone;
        /** SHA-256 hash of the plain-text email. */
        final String emailSha256;
        /** SHA-256 hash of the plain-text phone number. */
        final String phoneSha256;
        
        private CustomerMeta(Builder builder) {
            this.id           = builder.id;
            this.name         = builder.name;
            this.email        = builder.email;
            this.phone        = builder.phone;
            this.emailSha256  = builder.emailSha256;
            this.phoneSha256  = builder.phoneSha256;
        }
        
        /**
         * The builder performs no validation; each setter just stores its value and returns the
         * builder for chaining.
         */
        public static class Builder {
            private String id;
            private String name;
            private String email;
            private String phone;
            private String emailSha256;
            private String phoneSha256;
            
            public Builder setId(String id) { this.id = id; return this; }
            public Builder setName(String name) { this.name = name; return this; }
            /** Set a plain-text email. */
            public Builder setEmail(String email) { this.email = email; return this; }
            /** Set a phone number. */
            public Builder setPhone(String phone) { this.phone = phone; return this; }
            /** Set a pre-hashed SHA-256 of the email address. */
            public Builder setEmailSha256(String hash) { this.emailSha256 = hash; return this; }
            /** Set a pre-hashed SHA-256 of the phone number. */
            public Builder setPhoneSha256(String hash) { this.phoneSha256 = hash; return this; }
            public CustomerMeta build() { return new CustomerMeta(this); }
        }
    }
    
    /**
     * Optional name and metadata for trackLead; a null name becomes "signup" when sent.
     */
    public static class LeadMeta {
        final String eventName;
        final Map<String, Object> metadata;
        
        private LeadMeta(Builder builder) {
            this.eventName = builder.eventName;
            this.metadata = builder.metadata;
        }
        
        public static class Builder {
            private String eventName;
            private Map<String, Object> metadata;
            
            public Builder setEventName(String eventName) { this.eventName = eventName; return this; }
            public Builder setMetadata(Map<String, Object> metadata) { this.metadata = metadata; return this; }
            public LeadMeta build() { return new LeadMeta(this); }
        }
    }
    
    /**
     * isRevenueSet separates "never set" from an explicit 0.0, since a double field defaults to
     * zero either way.
     */
    public static class ConversionMeta {
        final double revenue;
        final String currency;
        final String eventName;
        final String productId;
        final String transactionId;
        final Map<String, Object> metadata;
        final boolean isRevenueSet;
        
        private ConversionMeta(Builder builder) {
            this.revenue = builder.revenue;
            this.currency = builder.currency;
            this.eventName = builder.eventName;
            this.productId = builder.productId;
            this.transactionId = builder.transactionId;
            this.metadata = builder.metadata;
            this.isRevenueSet = builder.isRevenueSet;
        }
        
        public static class Builder {
            private double revenue;
            private String currency;
            private String eventName;
            private String productId;
            private String transactionId;
            private Map<String, Object> metadata;
            private boolean isRevenueSet = false;
            
            /**
             * Only this setter marks revenue as set; trackConversion ignores a ConversionMeta
             * built without calling it.
             */
            public Builder setRevenue(double revenue) {
                this.revenue = revenue;
                this.isRevenueSet = true;
                return this;
            }
            public Builder setCurrency(String currency) { this.currency = currency; return this; }
            public Builder setEventName(String eventName) { this.eventName = eventName; return this; }
            public Builder setProductId(String productId) { this.productId = productId; return this; }
            public Builder setTransactionId(String transactionId) { this.transactionId = transactionId; return this; }
            public Builder setMetadata(Map<String, Object> metadata) { this.metadata = metadata; return this; }
            public ConversionMeta build() { return new ConversionMeta(this); }
        }
    }
}

/*
 * A callback whose three Object fields hold different things depending on which of four
 * constructors ran, and each method needs the matching constructor. With strings it is a JSON body
 * of idToken, mfaEnrollmentId and an optional tenantId. With a fetcher, a flag and a callback,
 * onSetupFinished reads the install referrer, extracts its cid parameter and passes it to
 * QuaroNo.startDeviceIdRetrieval at most once. With an API client, update request and listener, it
 * turns a token response into an update call or forwards errors. With a context holder and two
 * providers, get builds a service.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.quarono.lib.QuaroNo;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallReferrerCallback implements ComponentFactory, ResponseCallback, JsonRequest {
    public final Object idToken;
    public final Object mfaEnrollmentId;
    public final Object tenantId;

    /**
     * idToken and totpSessionInfo must be non-empty; tenantId may be null, and toJson then leaves
     * it out.
     */
    public InstallReferrerCallback(String idToken, String totpSessionInfo, String tenantId) {
        Validation.checkNotEmpty(idToken);
        this.idToken = idToken;
        Validation.checkNotEmpty(totpSessionInfo);
        this.mfaEnrollmentId = totpSessionInfo;
        this.tenantId = tenantId;
    }

    public void onSetupFinished(int result) {
        Context applicationContext = ((DeviceIdCallback) this.mfaEnrollmentId).context;
        AtomicBoolean hasResponded = (AtomicBoolean) this.idToken;
        // When the shared flag is already set, another path has reported, so only finish is called
        // on the fetcher.
        if (hasResponded.get()) {
            ((DeviceIdFetcher) this.tenantId).finish();
            return;
        }
        DeviceIdFetcher deviceIdFetcher = (DeviceIdFetcher) this.tenantId;
        // The pending timeoutTask is cancelled because setup answered before it ran.
        deviceIdFetcher.handler.removeCallbacks(deviceIdFetcher.timeoutTask);
        String cid = "";
        // Result 0 reads the referrer; every other result reports null once and finishes the
        // fetcher.
        if (result == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = ((DeviceIdFetcher) this.tenantId).referrerClient.getInstallReferrer().getInstallReferrer();
                try {
                    HashMap hashMap = new HashMap();
                    // The referrer is parsed as a query string, e.g. "a=1&cid=ab%20c" gives cid
                    // "ab c". A pair without '=' or a null referrer throws inside this try, and
                    // the cid stays "".
                    for (String pair : referrer.split("&")) {
                        int idx = pair.indexOf("=");
                        String key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                        String value = pair.substring(idx + 1);
                        hashMap.put(key, URLDecoder.decode(value, "UTF-8"));
                    }
                    // Without a cid key the empty string is reported, not null.
                    if (hashMap.containsKey("cid")) {
                        cid = (String) hashMap.get("cid");
                    }
                } catch (Exception unused) {
                }
                // compareAndSet lets only the first path that sees the flag unset call
                // startDeviceIdRetrieval, so every path sharing this flag reports at most once.
                if (hasResponded.compareAndSet(false, true)) {
                    QuaroNo.startDeviceIdRetrieval(applicationContext, cid);
                }
            } catch (RemoteException unused) {
                // A RemoteException while reading the referrer reports null rather than an empty
                // string.
                if (hasResponded.compareAndSet(false, true)) {
                    QuaroNo.startDeviceIdRetrieval(applicationContext, null);
                }
            } finally {
                ((DeviceIdFetcher) this.tenantId).finish();
            }
            return;
        }
        if (result == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
            if (hasResponded.compareAndSet(false, true)) {
                new Exception("Install Referrer Service Unavailable");
                QuaroNo.startDeviceIdRetrieval(applicationContext, null);
            }
            ((DeviceIdFetcher) this.tenantId).finish();
            return;
        }
        // Codes other than 0, 1 and 2 take this branch; result 2 falls through to the last block.
        if (result != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            if (hasResponded.compareAndSet(false, true)) {
                new Exception("Install Referrer setup failed, code: ".concat(String.valueOf(result)));
                QuaroNo.startDeviceIdRetrieval(applicationContext, null);
            }
            ((DeviceIdFetcher) this.tenantId).finish();
            return;
        }
        if (hasResponded.compareAndSet(false, true)) {
            QuaroNo.startDeviceIdRetrieval(applicationContext, null);
        }
        ((DeviceIdFetcher) this.tenantId).finish();
    }

    @Override // unnamed.ResponseCallback
    public void onSuccess(ApiResponse response) {
        Request request = (Request) response;
        ApiClient apiClient = (ApiClient) this.tenantId;
        // The update request is marked flagged and given the response token before it is sent.
        UpdateRequest updateRequest = (UpdateRequest) this.idToken;
        updateRequest.flagged = true;
        String str = request.token;
        // An empty token from the response fails validation before any update is sent.
        Validation.checkNotEmpty(str);
        updateRequest.token = str;
        ResultListener that = (ResultListener) this.mfaEnrollmentId;
        ((AuthService) apiClient.service).update(updateRequest, new UpdateCallback(this, that, this));
    }

    @Override // unnamed.JsonRequest
    public String toJson() throws JSONException {
        JSONObject body = new JSONObject();
        // With the string constructor, both values are non-empty strings written as-is.
        body.put("idToken", this.idToken);
        body.put("mfaEnrollmentId", this.mfaEnrollmentId);
        String tenantId = (String) this.tenantId;
        if (tenantId != null) {
            body.put("tenantId", tenantId);
        }
        return body.toString();
    }

    /**
     * The install-referrer constructor keeps the fetcher in tenantId, the shared once-only flag in
     * idToken and the callback in mfaEnrollmentId.
     */
    public InstallReferrerCallback(DeviceIdFetcher deviceIdFetcher, AtomicBoolean atomicBoolean, DeviceIdCallback deviceIdCallback) {
        this.tenantId = deviceIdFetcher;
        this.idToken = atomicBoolean;
        this.mfaEnrollmentId = deviceIdCallback;
    }

    /**
     * The error text is turned into a status by StatusFactory and passed to the listener's
     * onFailure; no update is attempted.
     */
    @Override // unnamed.ResponseCallback
    public void onError(String totpSecret) {
        ((ResultListener) this.mfaEnrollmentId).onFailure(StatusFactory.fromError(totpSecret));
    }

    public InstallReferrerCallback(ApiClient apiClient, UpdateRequest updateRequest, ResultListener resultListener) {
        this.idToken = updateRequest;
        this.mfaEnrollmentId = resultListener;
        // Only apiClient is null-checked; the request and listener are stored unchecked.
        Objects.requireNonNull(apiClient);
        this.tenantId = apiClient;
    }

    @Override
    public Object get() {
        // A new service is built on every call, and both providers are read each time.
        Context context = ((ContextHolder) this.idToken).context;
        TimeSource timeSource = (TimeSource) ((ValueProvider) this.mfaEnrollmentId).get();
        TaskScheduler scheduler = (TaskScheduler) ((ValueProvider) this.tenantId).get();
        // The scheduler is passed to ServiceFactory.create both directly and inside a
        // SchedulerTask with argument 2.
        return ServiceFactory.create(scheduler, new SchedulerTask(scheduler, 2), ValueWrapper.wrap(timeSource), new ContextTask(context, 0));
    }

    public InstallReferrerCallback(ContextHolder firebaseApp, ValueProvider userEmailResponseHandler, ValueProvider workerCoroutineContext) {
        this.idToken = firebaseApp;
        this.mfaEnrollmentId = userEmailResponseHandler;
        this.tenantId = workerCoroutineContext;
    }
}

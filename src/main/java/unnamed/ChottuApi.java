/*
 * The QuaroNo server calls the SDK makes, as static helpers over ChottuApiClient. The server's base
 * URL is the system property quarono.api.url; there is no built-in address, so without it every
 * call fails with IOException. Each request carries the stored api_key and userAgent, and the
 * device-bound ones the stored device_id.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.quarono.lib.network.ChottuApiClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChottuApi {
    public static final String BASE_URL_PROPERTY = "quarono.api.url";
    /** Set by QuaroNo.init from the package, app version and OS release. */
    public static volatile String userAgent = "QuaroNo/1.2.0";

    private ChottuApi() {}

    /** URL-encodes one part of the user agent; a null part becomes "unknown". */
    public static String encodeValue(String value) {
        if (value == null) return "unknown";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value.replaceAll("[^\\x20-\\x7e]", "_");
        }
    }

    private static ChottuApiClient client(Context context, boolean withDevice) throws IOException {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IOException("QuaroNo server not set: system property " + BASE_URL_PROPERTY);
        }
        String apiKey = context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE).getString("api_key", null);
        return new ChottuApiClient(baseUrl, apiKey, userAgent, withDevice ? ChottuPrefs.getStoredDeviceId(context) : null);
    }

    /** Fetches the app's settings for this device and keeps them under "config"; a failure is only logged. */
    public static void refreshConfig(Context context) {
        try {
            JsonObject config = client(context, true).request("GET", "/v1/config", null, JsonObject.class);
            if (config != null) {
                context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                        .edit().putString("config", config.toString()).apply();
            }
        } catch (IOException e) {
            Log.w("ChottuApi", "Config refresh failed", e);
        }
    }

    /** Registers this install; referrerData is the click id (cid) from the install referrer, or null. */
    public static String fetchDeviceId(Context context, String referrerData) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("cid", referrerData == null || referrerData.isEmpty() ? null : referrerData);
        JsonObject answer = client(context, false).request("POST", "/v1/devices", body, JsonObject.class);
        return answer != null && answer.has("device_id") ? answer.get("device_id").getAsString() : null;
    }

    public static ChottuApiClient.AttributionResponse fetchAttribution(Context context) throws IOException {
        return client(context, true).request("GET", "/v1/attribution", null, ChottuApiClient.AttributionResponse.class);
    }

    public static ChottuApiClient.ResolveLinkResponse resolveLink(Context context, Uri link) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("url", link == null ? null : link.toString());
        return client(context, true).request("POST", "/v1/links/resolve", body, ChottuApiClient.ResolveLinkResponse.class);
    }

    public static ChottuApiClient.CreateLinkResponse createShortLink(Context context, Map<String, Object> payload) throws IOException {
        return client(context, true).request("POST", "/v1/links", payload, ChottuApiClient.CreateLinkResponse.class);
    }

    public static void sendEvents(Context context, List<Map<String, Object>> events) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("events", events);
        client(context, true).request("POST", "/v1/events", body, JsonObject.class);
    }
}

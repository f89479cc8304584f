/*
 * The SDK's HTTP client: sends JSON requests to the QuaroNo server with HttpURLConnection and
 * reads the JSON answers with Gson. Every request carries the API key and the user agent, and the
 * device ID when one is given. A non-2xx answer throws HTTPException with its code and the server's
 * message; a failed connection throws IOException.
 */
package com.quarono.lib.network;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ChottuApiClient {
    private static final int TIMEOUT_MS = 10_000;
    private final Gson gson = new Gson();
    private final String baseUrl;
    private final String apiKey;
    private final String userAgent;
    private final String deviceId;

    public ChottuApiClient(String baseUrl, String apiKey, String userAgent, String deviceId) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        this.apiKey = apiKey;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }

    /** Sends body (or nothing, when null) and parses the answer into type. */
    public <T> T request(String method, String path, Object body, Class<T> type) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestProperty("Accept", "application/json");
            if (apiKey != null) conn.setRequestProperty("X-API-Key", apiKey);
            if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
            if (deviceId != null) conn.setRequestProperty("X-Device-Id", deviceId);
            if (body != null) {
                byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
            String text = in == null ? "" : readAll(in);
            if (code < 200 || code >= 300) {
                String message = null;
                try {
                    JsonObject obj = gson.fromJson(text, JsonObject.class);
                    if (obj != null && obj.has("message")) message = obj.get("message").getAsString();
                } catch (RuntimeException ignored) {}
                throw new HTTPException(code, message != null ? message : text);
            }
            return text.isEmpty() ? null : gson.fromJson(text, type);
        } finally {
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = s.read(chunk)) != -1; ) buf.write(chunk, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The server's answer to an attribution query for this device. */
    public static class AttributionResponse {
        public String attribution_type;
        public String install_id;
        public boolean match_found;
        public String match_type;
        public String short_url;
        public String clicked_short_url;
        public String destination_url;
        public String destination_with_utm;
        public String utm_source;
        public String utm_medium;
        public String utm_campaign;
        public String utm_term;
        public String utm_content;
    }

    public static class ResolveLinkResponse {
        public String destination_url;
        public String short_url;
        public String clicked_short_url;
    }

    public static class CreateLinkResponse {
        public String short_url;
        public String message;
    }

    /** Thrown for an answer outside 2xx; the message is the server's, when it sent one. */
    public static class HTTPException extends IOException {
        public final int responseCode;

        public HTTPException(int responseCode, String message) {
            super("HTTP " + responseCode + (message == null || message.isEmpty() ? "" : ": " + message));
            this.responseCode = responseCode;
        }

        public boolean is4xx() {
            return responseCode >= 400 && responseCode < 500;
        }
    }
}

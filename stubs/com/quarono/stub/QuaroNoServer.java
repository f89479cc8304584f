// Stand-in for the QuaroNo link and event server: a small in-memory HTTP server on 127.0.0.1.
package com.quarono.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/*
 * Keeps what it is sent in memory and answers from it. POST /v1/devices issues a device id and ties
 * it to the recorded click its referrer cid names; POST /v1/links makes a short link
 * (https://<domain>/<code>); GET /<code> is a visit: it records a click (cid from the query, or a
 * new one, sent back in X-Click-Id) and redirects to the destination; POST /v1/links/resolve maps a
 * short link to its destination; GET /v1/attribution answers from the device's click; GET
 * /v1/config answers the device's settings; POST /v1/events stores a batch. /v1 calls need a known
 * X-API-Key (else 401); device calls read X-Device-Id.
 */
public final class QuaroNoServer {
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Set<String> apiKeys;
    private final HttpServer http;
    private final Map<String, Map<String, String>> links = new HashMap<>();
    private final Map<String, Map<String, String>> clicks = new HashMap<>();
    private final Map<String, String> deviceClicks = new HashMap<>();
    private final Map<String, Integer> configRequests = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();

    private QuaroNoServer(Set<String> apiKeys, int port) throws IOException {
        this.apiKeys = apiKeys;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts on the given port (0: one the system picks) and accepts the given API keys. */
    public static QuaroNoServer start(int port, String... apiKeys) throws IOException {
        QuaroNoServer server = new QuaroNoServer(new HashSet<>(Arrays.asList(apiKeys)), port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The events stored so far, each with the device_id that sent it. */
    public synchronized List<Map<String, Object>> events() {
        return new ArrayList<>(events);
    }

    public synchronized int configRequests(String deviceId) {
        return configRequests.getOrDefault(deviceId, 0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!path.startsWith("/v1/")) {
                visit(ex, path.substring(1));
                return;
            }
            if (!apiKeys.contains(ex.getRequestHeaders().getFirst("X-API-Key"))) {
                reply(ex, 401, message("unknown api key"));
                return;
            }
            String device = ex.getRequestHeaders().getFirst("X-Device-Id");
            JsonObject body = null;
            if (method.equals("POST")) {
                try {
                    JsonElement parsed = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    body = null;
                }
                if (body == null) {
                    reply(ex, 400, message("malformed JSON body"));
                    return;
                }
            }
            switch (method + " " + path) {
                case "POST /v1/devices": register(ex, text(body, "cid")); break;
                case "GET /v1/config": config(ex, device); break;
                case "GET /v1/attribution": attribution(ex, device); break;
                case "POST /v1/links": createLink(ex, body); break;
                case "POST /v1/links/resolve": resolve(ex, text(body, "url")); break;
                case "POST /v1/events": storeEvents(ex, device, body); break;
                default: reply(ex, 404, message("no such endpoint"));
            }
        } finally {
            ex.close();
        }
    }

    private void register(HttpExchange ex, String cid) throws IOException {
        String deviceId = "dev-" + UUID.randomUUID();
        deviceClicks.put(deviceId, cid != null && clicks.containsKey(cid) ? cid : null);
        reply(ex, 201, Map.of("device_id", deviceId));
    }

    private void config(HttpExchange ex, String device) throws IOException {
        if (!deviceClicks.containsKey(device)) {
            reply(ex, 404, message("unknown device"));
            return;
        }
        configRequests.merge(device, 1, Integer::sum);
        reply(ex, 200, Map.of("device_id", device, "events_enabled", true));
    }

    private void attribution(HttpExchange ex, String device) throws IOException {
        if (!deviceClicks.containsKey(device)) {
            reply(ex, 404, message("unknown device"));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("install_id", device);
        String cid = deviceClicks.get(device);
        if (cid == null) {
            answer.put("attribution_type", "ORGANIC");
            answer.put("match_found", false);
        } else {
            Map<String, String> click = clicks.get(cid);
            Map<String, String> link = links.get(click.get("code"));
            answer.put("attribution_type", "ATTRIBUTED");
            answer.put("match_found", true);
            answer.put("match_type", "referrer");
            answer.put("short_url", link.get("short_url"));
            answer.put("clicked_short_url", click.get("clicked_short_url"));
            answer.put("destination_url", link.get("destination_url"));
            StringBuilder withUtm = new StringBuilder(link.get("destination_url"));
            for (String key : new String[] {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"}) {
                if (link.get(key) == null) continue;
                answer.put(key, link.get(key));
                withUtm.append(withUtm.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(link.get(key));
            }
            answer.put("destination_with_utm", withUtm.toString());
        }
        reply(ex, 200, answer);
    }

    private void createLink(HttpExchange ex, JsonObject body) throws IOException {
        String destination = text(body, "destination_url");
        String domain = text(body, "domain");
        if (destination == null || destination.isEmpty() || domain == null || domain.isEmpty()) {
            reply(ex, 400, message(destination == null || destination.isEmpty() ? "destination_url is required" : "domain is required"));
            return;
        }
        String code = Integer.toString(links.size() + 1, 36) + UUID.randomUUID().toString().substring(0, 4);
        Map<String, String> link = new HashMap<>();
        for (String key : body.keySet()) link.put(key, text(body, key));
        link.put("short_url", "https://" + domain + "/" + code);
        links.put(code, link);
        reply(ex, 201, Map.of("short_url", link.get("short_url")));
    }

    private void visit(HttpExchange ex, String code) throws IOException {
        Map<String, String> link = links.get(code);
        if (link == null) {
            reply(ex, 404, message("unknown link"));
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        String cid = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("cid=")) cid = pair.substring(4);
        }
        if (cid == null || cid.isEmpty()) cid = "c-" + UUID.randomUUID();
        Map<String, String> click = new HashMap<>();
        click.put("code", code);
        click.put("clicked_short_url", link.get("short_url") + (query == null ? "" : "?" + query));
        clicks.put(cid, click);
        ex.getResponseHeaders().add("X-Click-Id", cid);
        ex.getResponseHeaders().add("Location", link.get("destination_url"));
        ex.sendResponseHeaders(302, -1);
    }

    private void resolve(HttpExchange ex, String url) throws IOException {
        URI uri;
        try {
            uri = url == null ? null : URI.create(url);
        } catch (IllegalArgumentException e) {
            uri = null;
        }
        Map<String, String> link = uri == null || uri.getPath() == null ? null : links.get(uri.getPath().replaceFirst("^/", ""));
        if (link == null || !link.get("domain").equalsIgnoreCase(uri.getHost())) {
            reply(ex, 404, message("unknown link"));
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("destination_url", link.get("destination_url"));
        answer.put("short_url", link.get("short_url"));
        answer.put("clicked_short_url", url);
        reply(ex, 200, answer);
    }

    private void storeEvents(HttpExchange ex, String device, JsonObject body) throws IOException {
        JsonElement batch = body.get("events");
        if (batch == null || !batch.isJsonArray() || batch.getAsJsonArray().isEmpty()) {
            reply(ex, 400, message("events must be a non-empty array"));
            return;
        }
        List<Map<String, Object>> stored = new ArrayList<>();
        for (JsonElement e : batch.getAsJsonArray()) {
            if (!e.isJsonObject() || text(e.getAsJsonObject(), "type") == null || text(e.getAsJsonObject(), "event_id") == null) {
                reply(ex, 400, message("each event needs a type and an event_id"));
                return;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> event = gson.fromJson(e, Map.class);
            event.put("device_id", device);
            stored.add(event);
        }
        events.addAll(stored);
        reply(ex, 200, Map.of("accepted", stored.size()));
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Map<String, Object> message(String text) {
        return Map.of("message", text);
    }

    private void reply(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: the API keys to accept (default "demo-key"); -Dquarono.server.port picks the port (default: any free one). */
    public static void main(String[] args) throws IOException {
        String[] keys = args.length > 0 ? args : new String[] {"demo-key"};
        QuaroNoServer server = start(Integer.getInteger("quarono.server.port", 0), keys);
        System.out.println(server.baseUrl());
    }
}

/*
 * Keeps the per-app EES configs: the database holds them stored, configCache (a CacheLoader) holds them
 * parsed, and it is used from the worker thread that made it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class ConfigStore {
    public final Services services;
    public final Object host;
    public final SizedCache configCache;
    private final Thread worker;

    public ConfigStore(ConfigDatabase database, ServiceHost host) {
        this.services = new Services(database);
        this.host = host;
        this.worker = Thread.currentThread();
        this.configCache = new CacheLoader(this);
    }

    public void checkWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The config parsed from its stored JSON bytes, or null when they are not valid JSON. */
    public CachedConfig parseConfig(String appId, byte[] data) {
        try {
            return new CachedConfig(appId, new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            ((ServiceHost) host).log.verbose.write(appId, "Unable to parse EES config. appId");
            return null;
        }
    }

    /** Caches the parsed config; null drops the app's entry. */
    public void cacheConfig(String appId, CachedConfig config) {
        configCache.put(appId, config);
    }

    public CachedConfig getConfig(String appId) {
        return (CachedConfig) configCache.get(appId);
    }

    /** The services the store reads from. */
    public static final class Services {
        public final ConfigDatabase database;

        Services(ConfigDatabase database) {
            this.database = database;
        }
    }
}

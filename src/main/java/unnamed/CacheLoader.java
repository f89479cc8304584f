/*
 * Loads one app's cached config on a cache miss. It reads the stored config from the database,
 * parses it, writes it into the store's config cache, and then returns that app's entry from a
 * copy of the cache. A null result means the database holds no config for the id. The worker check
 * runs before any database access.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CacheLoader extends SizedCache {
    public final ConfigStore configStore;

    public CacheLoader(ConfigStore configStore) {
        super(20);
        this.configStore = configStore;
    }

    @Override
    public final Object load(Object obj) {
        String appId = (String) obj;
        Checks.checkNotEmpty(appId);
        ConfigStore store = configStore;
        store.checkWorker();
        Checks.checkNotEmpty(appId);
        // The database must be initialized before it is read; requireInitialized enforces this.
        ConfigDatabase database = store.services.database;
        Components.requireInitialized(database);
        StoredConfig storedConfig = database.readConfig(appId);
        if (storedConfig == null) {
            return null;
        }
        EventLog log = ((ServiceHost) store.host).log;
        ServiceHost.ensureActive(log);
        log.verbose.write(appId, "Populate EES config from database on cache miss. appId");
        // The config is parsed and cached before the snapshot is taken, so the lookup below finds
        // the entry this call just stored.
        store.cacheConfig(appId, store.parseConfig(appId, storedConfig.data));
        SizedCache cache = store.configCache;
        LinkedHashMap linkedHashMap;
        // Copy the cached entries while holding the cache lock.
        synchronized (cache.lock) {
            Set entries = cache.store.map.entrySet();
            linkedHashMap = new LinkedHashMap(entries.size());
            for (Object item : cache.store.map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The lookup runs on the copied map after the lock is released, so no other thread's
        // changes to the cache can affect it.
        return (CachedConfig) linkedHashMap.get(appId);
    }
}

/*
 * Pairs an app id with its config, already parsed into a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/** An app's EES config, parsed. */
public final class CachedConfig {
    public final String appId;
    public final JSONObject values;

    public CachedConfig(String appId, JSONObject values) {
        this.appId = appId;
        this.values = values;
    }
}

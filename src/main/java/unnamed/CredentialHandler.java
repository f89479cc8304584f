/*
 * Answers a credential request: buildResult takes the given values by permission name with the
 * permissions the current request requires, and the response builder writes both as JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CredentialHandler {
    public final RequestState requestState = new RequestState();
    public final ResponseBuilder responseBuilder = new ResponseBuilder();

    /**
     * Copies each input's value under its permission name in the inputs' iteration order, which
     * the LinkedHashMap keeps; two keys with the same name leave only the later value.
     */
    public ResultPair buildResult(Map<PermissionKey, Input> inputs) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<PermissionKey, Input> entry : inputs.entrySet()) {
            values.put(entry.getKey().name, entry.getValue().value);
        }
        List<String> required = new ArrayList<>();
        // The required names come from the permission set stored for the current request id; when
        // no set is stored for it, the list stays empty rather than null.
        PermissionSet set = requestState.permissions.get(requestState.requestId);
        if (set != null) {
            for (PermissionKey key : set.keys) {
                required.add(key.name);
            }
        }
        return new ResultPair(values, required);
    }

    public static final class ResultPair {
        public final Map<String, Object> values;
        /**
         * Holds the required permission names that buildResult collected.
         */
        public final List<String> metadata;

        public ResultPair(Map<String, Object> values, List<String> metadata) {
            this.values = values;
            this.metadata = metadata;
        }
    }

    public static final class ResponseBuilder {
        /** {"values": {name: value, ...}, "required": [name, ...]} */
        public String build(Map<String, Object> values, List<String> metadata) {
            try {
                // new JSONObject(values) turns the map into an object, and new JSONArray(metadata)
                // keeps the list's order.
                return new JSONObject().put("values", new JSONObject(values))
                        .put("required", new JSONArray(metadata)).toString();
            } catch (JSONException e) {
                // The checked JSONException is rethrown as an unchecked IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }
    }
}

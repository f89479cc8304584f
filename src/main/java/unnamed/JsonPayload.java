/*
 * JSONObject subtype created empty, with no fields set up front.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
   public JsonPayload() {}
}

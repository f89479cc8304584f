/*
 * Parses a JSON response and reads sessionInfo from its nested phoneResponseInfo object. It
 * returns the same parser, and the caller reads the field from it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfoParser implements ResponseParser {

    public String sessionInfo;
    public SessionInfoParser() { }

    @Override
    public final ResponseParser parse(String jsonString) throws ResponseFormatException {
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject phoneResponseInfoJson = json.optJSONObject("phoneResponseInfo");
            // If phoneResponseInfo is absent or not an object, parsing still succeeds. sessionInfo
            // then keeps its earlier value, which is null on a new parser.
            if (phoneResponseInfoJson != null) {
                sessionInfo = StringUtil.normalize(phoneResponseInfoJson.optString("sessionInfo"));

            }
            return this;
        } catch (JSONException | NullPointerException e) {
            // Malformed or null input becomes the parser's own error, which carries the raw input
            // text.
            throw ParseErrors.wrap(e, "", jsonString);
        }

    }
}

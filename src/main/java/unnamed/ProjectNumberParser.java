/*
 * Parses a JSON response into projectNumber and returns the same parser, so the caller can chain
 * the call and read the field.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProjectNumberParser implements ResponseParser {

    public String projectNumber;
    public ProjectNumberParser() { }

    @Override
    public final ResponseParser parse(String jsonString) throws ResponseFormatException {
        try {
            JSONObject json = new JSONObject(jsonString);
            // A missing key does not throw here, because optString returns an empty string
            // instead.
            projectNumber = StringUtil.normalize(json.optString("producerProjectNumber"));
            return this;
        } catch (JSONException | NullPointerException e) {
            // Malformed or null input becomes the parser's own error, which carries the raw input
            // text.
            throw ParseErrors.wrap(e, "", jsonString);
        }
    }

    public ProjectNumberParser(int unused) { }
}

package unnamed;

import org.json.JSONException;

/** A backend request that is sent as a JSON body. */
public interface JsonRequest {
    String toJson() throws JSONException;
}

/* The backend body that removes a credential's provider from the signed-in account. */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnlinkRequest implements JsonRequest {
    public final AccountCredential credential;
    public final Params params;

    public UnlinkRequest(AccountCredential credential, Params params) {
        this.credential = credential;
        this.params = params;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // deleteProvider is an array holding only this credential's provider id, so one request
        // removes one provider.
        json.put("deleteProvider", new JSONArray().put(credential.providerId));
        // When tenantId is null the key is left out of the body altogether rather than sent as a
        // JSON null.
        if (params.tenantId != null) {
            json.put("tenantId", params.tenantId);
        }
        return json.toString();
    }
}

/* Builds an unlink result from the account the backend answered with. */
package unnamed;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ResultFactory {
    private ResultFactory() {
    }

    /**
     * Collects each providerUserInfo entry's providerId in array order. An account with no
     * providerUserInfo array gives an empty list.
     */
    public static UnlinkResult create(FirebaseApp app, JSONObject account) {
        List<String> providers = new ArrayList<>();
        JSONArray infos = account.optJSONArray("providerUserInfo");
        for (int i = 0; infos != null && i < infos.length(); i++) {
            // optString gives an empty string when an entry has no providerId.
            providers.add(infos.optJSONObject(i).optString("providerId"));
        }
        // optString gives an empty string for a missing localId or email, and the email is passed
        // through StringUtil.normalize.
        FirebaseUser user = new FirebaseUser(account.optString("localId"), StringUtil.normalize(account.optString("email")));
        return new UnlinkResult(app, user, providers);
    }
}

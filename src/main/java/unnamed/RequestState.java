/* The request being answered, and the permissions required by each request. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestState {
    public String requestId;
    public final Map<String, PermissionSet> permissions = new HashMap<>();

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setPermissions(PermissionSet set, String requestId) {
        permissions.put(requestId, set);
    }
}

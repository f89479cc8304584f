/*
 * Turns a task's failure into the PluginException a channel answers with: a Firestore code becomes its
 * lower-case, dashed name, a backend status its status; a missing failure is a cancelled call.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static PluginException toException(Exception e) {
        if (e == null) {
            return new PluginException("cancelled", "The operation was cancelled.");
        }
        String code = "unknown";
        if (e instanceof FirebaseFirestoreException) {
            code = ((FirebaseFirestoreException) e).getCode().name().toLowerCase(java.util.Locale.ROOT).replace('_', '-');
        } else if (e instanceof ApiStatusException) {
            code = ((ApiStatusException) e).status;
        }
        return new PluginException(code, e.getMessage());
    }
}

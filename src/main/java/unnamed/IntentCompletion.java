/* Told that the work for an Intent is complete. */
package unnamed;

import android.content.Intent;

public interface IntentCompletion {
    void complete(Intent intent);
}

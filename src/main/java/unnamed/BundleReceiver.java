package unnamed;

import android.os.Bundle;

/** Receives the bundle a measurement call answers with; null when the call was cancelled. */
public interface BundleReceiver {
    void receive(Bundle bundle);
}

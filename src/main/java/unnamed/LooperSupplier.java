/* Supplies the Looper to run on. */
package unnamed;

import android.os.Looper;

public abstract class LooperSupplier {
    public abstract Looper getLooper();
}

/*
 * Supplies the Looper currently held by the given LooperOwner, reading its field on every call
 * rather than caching it.
 */
package unnamed;

import android.os.Looper;

public final class LooperProvider extends LooperSupplier {
    public final LooperOwner looperOwner;

    public LooperProvider(LooperOwner looperOwner) {
        this.looperOwner = looperOwner;
    }

    @Override
    public final Looper getLooper() {
        return this.looperOwner.looper;
    }
}

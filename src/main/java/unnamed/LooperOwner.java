/* Holds the Looper its work currently runs on. */
package unnamed;

import android.os.Looper;

public final class LooperOwner {
    public Looper looper;

    public LooperOwner(Looper looper) {
        this.looper = looper;
    }
}

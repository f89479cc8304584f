package unnamed;

import android.content.Context;

/** Holds the application context that services are built for. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

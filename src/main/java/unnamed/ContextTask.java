package unnamed;

import android.content.Context;

/** A ValueProvider that hands out the context it was given. */
public final class ContextTask implements ValueProvider {
    private final Context context;

    /** The int only tells the call sites apart. */
    public ContextTask(Context context, int site) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}

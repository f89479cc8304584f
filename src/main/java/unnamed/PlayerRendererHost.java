package unnamed;

import android.content.Context;

/** A player that adds its own renderer to the standard ones. */
public final class PlayerRendererHost {
    public final Context context;

    public PlayerRendererHost(Context context) {
        this.context = context;
    }

    /** The host's own renderer, for its custom track. */
    public final class ExtraRenderer extends MediaRenderer {
        public ExtraRenderer() {
            super(TRACK_CUSTOM, null, null);
        }
    }
}

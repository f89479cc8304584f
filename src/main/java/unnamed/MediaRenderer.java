package unnamed;

import android.os.Handler;

/** Renders one kind of track (TRACK_* below) and reports to its listener on handler's thread. */
public class MediaRenderer {
    public static final int TRACK_AUDIO = 1;
    public static final int TRACK_VIDEO = 2;
    public static final int TRACK_TEXT = 3;
    public static final int TRACK_METADATA = 5;
    public static final int TRACK_CUSTOM = 10000;

    public final int trackType;
    public final Handler handler;
    public final PlayerListeners.Callback listener;

    public MediaRenderer(int trackType, Handler handler, PlayerListeners.Callback listener) {
        this.trackType = trackType;
        this.handler = handler;
        this.listener = listener;
    }
}

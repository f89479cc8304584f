package unnamed;

import android.os.Handler;

/** Makes a player's renderers, each reporting to its listener on handler's thread. */
public interface RendererFactory {
    MediaRenderer[] createHandlers(Handler handler, PlayerListeners.Callback videoListener, PlayerListeners.Callback audioListener, PlayerListeners.Callback textListener, PlayerListeners.Callback metadataListener);
}

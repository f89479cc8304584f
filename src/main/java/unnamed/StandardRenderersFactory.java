/* Makes the standard renderers: video, audio, text and metadata, each with its listener. */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class StandardRenderersFactory implements RendererFactory {
    public final Context context;

    public StandardRenderersFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call builds four new renderers, one per track type, all posting to the same handler,
     * and each listener goes only to its own track's renderer.
     */
    @Override
    public MediaRenderer[] createHandlers(Handler handler, PlayerListeners.Callback videoListener,
                                          PlayerListeners.Callback audioListener,
                                          PlayerListeners.Callback textListener,
                                          PlayerListeners.Callback metadataListener) {
        // Array positions follow the parameter order: 0 video, 1 audio, 2 text, 3 metadata.
        return new MediaRenderer[]{
                new MediaRenderer(MediaRenderer.TRACK_VIDEO, handler, videoListener),
                new MediaRenderer(MediaRenderer.TRACK_AUDIO, handler, audioListener),
                new MediaRenderer(MediaRenderer.TRACK_TEXT, handler, textListener),
                new MediaRenderer(MediaRenderer.TRACK_METADATA, handler, metadataListener)
        };
    }
}

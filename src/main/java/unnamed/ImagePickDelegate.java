/*
 * Runs one image pick at a time: pendingCall holds the waiting call's options and callback, and
 * finishWithPath answers it with the picked file's path, as a one-element list, and clears it.
 */
package unnamed;

public final class ImagePickDelegate {
    public final Object pendingCallLock = new Object();
    public PendingCall pendingCall;
    public final ImageResizer resizer;

    public ImagePickDelegate(ImageResizer resizer) {
        this.resizer = resizer;
    }

    public void finishWithPath(String path) {
        PendingCall call;
        synchronized (pendingCallLock) {
            call = pendingCall;
            pendingCall = null;
        }
        if (call != null) {
            call.callback.invoke(Result.box_impl(Lists.wrap(path)));
        }
    }

    /** The waiting pick call. */
    public static final class PendingCall {
        public final ImageOptions imageOptions;
        public final Callback1 callback;

        public PendingCall(ImageOptions imageOptions, Callback1 callback) {
            this.imageOptions = imageOptions;
            this.callback = callback;
        }
    }

    /** Told the path of the file a pick produced. */
    public interface PathListener {
        void onFilePathReady(String path);
    }
}

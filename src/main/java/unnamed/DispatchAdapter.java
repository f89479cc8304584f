/*
 * One adapter class implements many unrelated callback interfaces, and each method casts the
 * stored target to the type that its interface needs. Only onMessage reads kind, using it to pick
 * a call shape. Each instance must be built with a target that matches the interface it is called
 * through, since a mismatched target throws ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class DispatchAdapter implements RendererFactory, Mapper, InstanceFactory, LazyInit.Source,
        MessageChannel.Handler, ImagePickDelegate.PathListener, GuardedWork, EventSet.Event {
    public final Object target;
    /**
     * Selects the onMessage branch: 4, 5 and 6 have their own cases, and any other value falls to
     * the single-string case.
     */
    public final int kind;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFilePathReady(String file) {
        ImagePickDelegate delegate = (ImagePickDelegate) target;
        ImageOptions options;
        // The pending call's options are read under the delegate's lock, and the lock is released
        // before resizing, so the file work runs outside it.
        synchronized (delegate.pendingCallLock) {
            ImagePickDelegate.PendingCall pendingCall = delegate.pendingCall;
            if (pendingCall != null) {
                options = pendingCall.imageOptions;
            } else {
                options = null;
            }
        }
        // With no pending call there are no options, and the original path is passed on unchanged.
        if (options != null) {
            String resizedPath = delegate.resizer.resizeIfNeeded(file, options.maxWidth, options.maxHeight,
                    (int) options.quality);
            // A resized copy replaces the original file.
            if (resizedPath != null && !resizedPath.equals(file)) {
                new File(file).delete();
            }
            delegate.finishWithPath(resizedPath);
            return;
        }
        delegate.finishWithPath(file);
    }

    @Override
    public Object apply(Object row) {
        String key = (String) target;
        Cursor cursor = (Cursor) row;
        // A null cursor maps to null rather than to a record.
        if (cursor == null) {
            return null;
        }
        int column0 = cursor.getInt(0);
        long column1 = cursor.getLong(1);
        int column2 = cursor.getInt(2);
        // Columns 2 and 1 form the value pair (int first, long second); columns 0, 3 and 4 go
        // straight into the record, with the target string as its key.
        IntLongPair pair = new IntLongPair(column2, column1);
        RecordValue value = new RecordValue(pair);
        int column3 = cursor.getInt(3);
        long column4 = cursor.getLong(4);
        return new CursorRecord(key, column0, value, column3, column4);
    }

    @Override
    public MediaRenderer[] createHandlers(Handler handler, PlayerListeners.Callback firstListener,
                                          PlayerListeners.Callback secondListener,
                                          PlayerListeners.Callback thirdListener,
                                          PlayerListeners.Callback fourthListener) {
        PlayerRendererHost host = (PlayerRendererHost) target;
        MediaRenderer[] renderers = new StandardRenderersFactory(host.context)
                .createHandlers(handler, firstListener, secondListener, thirdListener, fourthListener);
        // The array is copied one slot longer so the host's extra renderer goes last and the
        // standard renderers keep their positions.
        MediaRenderer[] extended = Arrays.copyOf(renderers, renderers.length + 1);
        extended[renderers.length] = host.new ExtraRenderer();
        return extended;
    }

    @Override
    public Object getTarget(ComponentLookup reader) {
        return target;
    }

    @Override
    public void onMessage(Object input, MessageReply dispatcher) {
        int mode = kind;
        Object handler = target;
        switch (mode) {
            // Case 4 takes the first list element as an AppDescriptor and replies through a
            // callback wrapping the dispatcher.
            case 4:
                ((AppCallHandler) handler).handle((AppDescriptor) ((List) input).get(0), new ReplyCallback(dispatcher, 1));
                break;
            case 5:
                // Case 5 expects a three-element list of descriptor, string and call options, in
                // that order.
                List<Object> list = (List) input;
                ((AppStringCallHandler) handler).handle((AppDescriptor) list.get(0), (String) list.get(1),
                        (CallOptions) list.get(2), new ReplyAdapter(dispatcher, 1));
                break;
            case 6:
                ((NoArgCallHandler) handler).handle(new VoidReplyAdapter(dispatcher, 2));
                break;
            // The default case expects a single string as the first list element.
            default:
                ((StringCallHandler) handler).handle((String) ((List) input).get(0), new ReplyAdapter(dispatcher, 3));
                break;
        }
    }

    @Override
    public Object execute() {
        // Runs the store's work and returns its result directly.
        return ((PersistentStore) target).performWork();
    }

    @Override
    public Object get() {
        Context context = (Context) target;
        new TimeSource();
        new UptimeSource();
        context.getApplicationContext();
        SchedulerConfig config = new SchedulerConfig();
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>();
        map.clear();
        map1.clear();
        return config;
    }

    @Override
    public void invoke(Object listener) {
        // The target here is the list itself, which is handed to the listener as the updated
        // items.
        List items = (List) target;
        ((PlayerEvents.Listener) listener).onListUpdate(items);
    }
}

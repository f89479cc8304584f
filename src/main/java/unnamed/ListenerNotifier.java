/*
 * A Runnable that delivers one event to every holder in a copy-on-write set, skipping holders
 * marked released. For each live holder it records the event index in the holder's flags, marks it
 * notified, then passes its listener to the invoker. Iterating a CopyOnWriteArraySet walks a
 * snapshot, so holders added or removed during delivery don't disturb the loop.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier implements Runnable {
    public final ListenerRegistry.Event invoker;
    public final int eventIndex;
    public final CopyOnWriteArraySet listeners;

    public ListenerNotifier(CopyOnWriteArraySet copyOnWriteArraySet, int eventIndex, ListenerRegistry.Event event) {
        this.listeners = copyOnWriteArraySet;
        this.eventIndex = eventIndex;
        this.invoker = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Iterator<ListenerRegistry.Holder> it = ((CopyOnWriteArraySet<ListenerRegistry.Holder>) this.listeners).iterator();
        while (it.hasNext()) {
            ListenerRegistry.Holder next = it.next();
            if (!next.released) {
                int index = this.eventIndex;
                // -1 means no event flag to record
                if (index != -1) {
                    next.flags.add(index);
                }
                next.notified = true;
                this.invoker.invoke(next.listener);
            }
        }
    }
}

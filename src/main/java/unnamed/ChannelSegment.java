/*
 * One segment of a channel's buffer: its id, the segment before it and the channel it belongs to.
 */
package unnamed;

public final class ChannelSegment<E> {
    public final long id;
    public final ChannelSegment<E> prev;
    public final Object channel;
    public final int pointers;

    public ChannelSegment(long id, ChannelSegment<E> prev, Object channel, int pointers) {
        this.id = id;
        this.prev = prev;
        this.channel = channel;
        this.pointers = pointers;
    }
}

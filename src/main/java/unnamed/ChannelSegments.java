package unnamed;

/* Shared channel segments: NULL_SEGMENT stands before the first segment and has no channel. */
public final class ChannelSegments {
    public static final ChannelSegment<Object> NULL_SEGMENT = new ChannelSegment<>(-1, null, null, 0);
}

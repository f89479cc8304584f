/*
 * Acts as a two-argument function reference to ChannelSegments.createSegment: INSTANCE takes a
 * segment id and the previous segment and builds the next ChannelSegment on the same channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentReference extends FunctionRef implements BiFunc {
   public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

   public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object id, Object previous) {
      long segmentId = ((Number) id).longValue();
      ChannelSegment prev = (ChannelSegment) previous;
      // The previous segment's channel must be set, otherwise requireNonNull throws
      // NullPointerException.
      return new ChannelSegment<>(segmentId, prev, Objects.requireNonNull(prev.channel), 0);
   }
}

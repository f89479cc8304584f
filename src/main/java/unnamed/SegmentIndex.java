/*
 * Maps a media representation's segments between segment numbers, times and URIs. The base class
 * holds the initialization URI, the timescale (units per second) and a presentation time offset;
 * SingleSegmentIndex adds one start and length. TimelineIndex holds the shared numbering logic:
 * segments are numbered from startNumber, and their times come either from an explicit list of
 * LongPairs or from one fixed duration in timescale units. Subclasses decide how many segments
 * exist and how each URI is built: ListIndex reads them from a fixed list, while TemplateIndex
 * fills in UrlTemplates. Times are turned into microseconds by multiplying by 1,000,000 and
 * dividing by timescale.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentIndex {
   public final RangedUri initialization;
   public final long timescale;
   public final long presentationTimeOffset;

   public SegmentIndex(RangedUri initialization, long timescale, long presentationTimeOffset) {
      this.initialization = initialization;
      this.timescale = timescale;
      this.presentationTimeOffset = presentationTimeOffset;
   }

   /**
    * Returns the stored initialization and ignores the representation; TemplateIndex overrides
    * this to build the URI from a template instead.
    */
   public RangedUri getInitialization(Representation representation) {
      return this.initialization;
   }

   /**
    * In the timeline lists, first is a segment's start time and second is its duration, both in
    * timescale units, as getSegmentTimeUs and getSegmentDurationUs read them.
    */
   public static final class LongPair {
      public final long first;
      public final long second;

      public LongPair(long first, long second) {
         this.first = first;
         this.second = second;
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            if (o != null) {
               Class<?> otherClass = o.getClass();
               if (LongPair.class == otherClass) {
                  LongPair other = (LongPair) o;
                  if (this.first == other.first && this.second == other.second) {
                     return true;
                  }
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         // Each long is cut to an int before combining, so pairs that differ only in their high 32
         // bits share a hash; equals still tells them apart.
         return (int)this.first * 31 + (int)this.second;
      }
   }

   public static final class ListIndex extends SegmentIndex.TimelineIndex {
      public final List<RangedUri> segmentUrls;

      public ListIndex(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<SegmentIndex.LongPair> segmentTimelines, long availabilityOffset, List<RangedUri> segmentUrls, long timeShiftBufferDepth, long presentationOffset) {
         super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimelines, availabilityOffset, timeShiftBufferDepth, presentationOffset);
         this.segmentUrls = segmentUrls;
      }

      @Override
      public final long getSegmentCount(long periodDurationUs) {
         // The count is the size of the URL list, whatever the period duration.
         return this.segmentUrls.size();
      }

      @Override
      public final RangedUri getSegmentUrl(Representation.MultiSegmentRepresentation representation, long segmentNum) {
         // Segment numbers are offsets from startNumber: with startNumber 5, segment 7 reads list
         // index 2, and a number outside the list throws IndexOutOfBoundsException.
         return this.segmentUrls.get((int)(segmentNum - this.startNumber));
      }

      @Override
      public final boolean isExplicit() {
         return true;
      }
   }

   public static final class SingleSegmentIndex extends SegmentIndex {
      public final long segmentLength;
      public final long segmentStart;

      public SingleSegmentIndex() {
         // Defaults to a null initialization, timescale 1 and zero for the offset, start and
         // length.
         this(null, 1L, 0L, 0L, 0L);
      }

      public SingleSegmentIndex(RangedUri initialization, long timescale, long presentationTimeOffset, long segmentStart, long segmentLength) {
         super(initialization, timescale, presentationTimeOffset);
         this.segmentStart = segmentStart;
         this.segmentLength = segmentLength;
      }
   }

   public static final class TemplateIndex extends SegmentIndex.TimelineIndex {
      public final UrlTemplate initTemplate;
      public final UrlTemplate mediaTemplate;
      public final long templateLength;


      public TemplateIndex(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long templateLength, long duration, List<SegmentIndex.LongPair> segmentTimelines, long availabilityOffset, UrlTemplate mediaTemplate, UrlTemplate initTemplate, long timeShiftBufferDepth, long presentationOffset) {
         super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimelines, availabilityOffset, timeShiftBufferDepth, presentationOffset);
         this.mediaTemplate = mediaTemplate;
         this.initTemplate = initTemplate;
         this.templateLength = templateLength;
      }

      @Override
      public final RangedUri getInitialization(Representation representation) {
         // With an initTemplate present, the URI is built from the format's id and bitrate, with
         // segment number 0 and time 0, as a RangedUri of 0 and -1.
         if (this.initTemplate != null) {
            Format format = representation.format;
            return new RangedUri(0L, -1L, this.initTemplate.buildUri(format.id, 0L, format.bitrate, 0L));
         } else {
            return super.getInitialization(representation);
         }
      }

      @Override
      public final long getSegmentCount(long periodDurationUs) {
         // The count comes from the first rule that applies: the timeline size, then
         // templateLength as an inclusive last number (startNumber 1 and templateLength 10 give
         // 10), then the period divided by the segment duration, and otherwise -1 for unknown.
         if (this.segmentTimelines != null) {
            return this.segmentTimelines.size();
         } else if (this.templateLength != -1L) {
            return this.templateLength - this.startNumber + 1L;
         } else if (periodDurationUs != -9223372036854775807L) {
            BigInteger numerator = BigInteger.valueOf(periodDurationUs).multiply(BigInteger.valueOf(this.timescale));
            BigInteger denominator = BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L));
            return (new BigDecimal(numerator)).divide(new BigDecimal(denominator), 0, RoundingMode.CEILING).toBigIntegerExact().longValue();
         } else {
            return -1L;
         }
      }

      @Override
      public final RangedUri getSegmentUrl(Representation.MultiSegmentRepresentation representation, long segmentNum) {
         long time;
         if (this.segmentTimelines != null) {
            // The template time is the timeline start in timescale units, or (segmentNum -
            // startNumber) * duration, and the URI is built from mediaTemplate.
            time = this.segmentTimelines.get((int)(segmentNum - this.startNumber)).first;
         } else {
            time = (segmentNum - this.startNumber) * this.duration;
         }

         UrlTemplate template = this.mediaTemplate;
         Format format = representation.format;
         return new RangedUri(0L, -1L, template.buildUri(format.id, segmentNum, format.bitrate, time));
      }
   }

   public abstract static class TimelineIndex extends SegmentIndex {
      public final long startNumber;
      public final long duration;
      public final List<SegmentIndex.LongPair> segmentTimelines;
      public final long availabilityOffset;
      public final long timeShiftBufferDepth;
      public final long presentationOffset;


      public TimelineIndex(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<SegmentIndex.LongPair> segmentTimelines, long availabilityOffset, long timeShiftBufferDepth, long presentationOffset) {
         super(initialization, timescale, presentationTimeOffset);
         this.startNumber = startNumber;
         this.duration = duration;
         this.segmentTimelines = segmentTimelines;
         this.availabilityOffset = availabilityOffset;
         this.timeShiftBufferDepth = timeShiftBufferDepth;
         this.presentationOffset = presentationOffset;
      }

      public final long getSegmentNumber(long periodDurationUs, long nowUnixTimeUs) {
         long segmentCount = this.getSegmentCount(periodDurationUs);
         if (segmentCount != -1L) {
            // A known count is returned as it is; only an unknown count (-1) leads to the live
            // computation below.
            return segmentCount;
         } else {
            // The latest segment is the one covering now, shifted by presentationOffset and
            // availabilityOffset; subtracting the first available number gives the span, which is
            // cast to int and then widened back to long.
            long time = nowUnixTimeUs - this.presentationOffset + this.availabilityOffset;
            long lastSegmentNum = this.getSegmentNumberForTime(time, periodDurationUs);
            long firstSegmentNum = this.getFirstSegmentNum(periodDurationUs, nowUnixTimeUs);
            return (int)(lastSegmentNum - firstSegmentNum);
         }
      }

      public final long getFirstSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
         long segmentCount = this.getSegmentCount(periodDurationUs);
         long firstSegmentNum = this.startNumber;
         // Only with an unknown count and a time-shift buffer depth set does the window start
         // later: at the segment covering now - presentationOffset - timeShiftBufferDepth, but
         // never before startNumber.
         if (segmentCount == -1L && this.timeShiftBufferDepth != -9223372036854775807L) {
            long segmentNum = this.getSegmentNumberForTime(nowUnixTimeUs - this.presentationOffset - this.timeShiftBufferDepth, periodDurationUs);
            return Math.max(firstSegmentNum, segmentNum);
         } else {
            return firstSegmentNum;
         }
      }

      public final long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
         if (this.segmentTimelines != null) {
            // For example, a timeline duration of 180000 at timescale 90000 gives 2,000,000 us.
            return this.segmentTimelines.get((int)(segmentNum - this.startNumber)).second * 1000000L / this.timescale;
         } else {
            long segmentCount = this.getSegmentCount(periodDurationUs);
            // The last segment ends at the end of the period
            if (segmentCount != -1L && segmentNum == this.startNumber + segmentCount - 1L) {
               // The last segment gets whatever is left of the period: an 11 s period cut into 2 s
               // segments has 6 segments, and the last one starts at 10 s, so it lasts 1,000,000
               // us.
               return periodDurationUs - this.getSegmentTimeUs(segmentNum);
            }

            return this.duration * 1000000L / this.timescale;
         }
      }

      public final long getSegmentNumberForTime(long timeUs, long periodDurationUs) {
         long segmentCount = this.getSegmentCount(periodDurationUs);
         long firstSegmentNum = this.startNumber;
         // A count of zero skips both searches and returns startNumber.
         if (segmentCount != 0L) {
            if (this.segmentTimelines != null) {
               // Binary search over the segment start times
               long high = segmentCount + firstSegmentNum - 1L;
               long low = firstSegmentNum;
               while (low <= high) {
                  long mid = (high - low) / 2L + low;
                  long midTimeUs = this.getSegmentTimeUs(mid);
                  if (midTimeUs < timeUs) {
                     low = mid + 1L;
                     continue;
                  }
                  if (midTimeUs <= timeUs) {
                     return mid;
                  }
                  high = mid - 1L;
               }

               // With no exact match, the loop ends with high on the last segment that starts
               // before timeUs. For starts 0, 2 and 4 s, startNumber 0 and timeUs 3 s, it ends
               // with low 2 and high 1 and returns 1. If timeUs comes before every start, low
               // stays at the first number and that number is returned.
               if (low == firstSegmentNum) {
                  return low;
               }

               return high;
            }

            // For example, 2 s segments, timeUs 5,000,000 and startNumber 1 give 5,000,000 /
            // 2,000,000 + 1 = 3. The result is capped at the last segment when the count is known;
            // a negative time gives a number below the first and falls through to startNumber.
            long segmentNum = timeUs / (this.duration * 1000000L / this.timescale) + firstSegmentNum;
            if (segmentNum >= firstSegmentNum) {
               if (segmentCount == -1L) {
                  return segmentNum;
               }

               return Math.min(segmentNum, firstSegmentNum + segmentCount - 1L);
            }
         }

         return firstSegmentNum;
      }

      public final long getSegmentTimeUs(long segmentNum) {
         long time;
         if (this.segmentTimelines != null) {
            // Timeline starts have presentationTimeOffset taken off, but fixed-duration starts do
            // not. The result is scaled to microseconds with FLOOR rounding.
            time = this.segmentTimelines.get((int)(segmentNum - this.startNumber)).first - this.presentationTimeOffset;
         } else {
            time = (segmentNum - this.startNumber) * this.duration;
         }

         return Util.scaleLargeValue(time, 1000000L, this.timescale, RoundingMode.FLOOR);
      }

      public boolean isExplicit() {
         // A TimelineIndex is explicit only when it has a timeline list; ListIndex overrides this
         // to always return true.
         return this.segmentTimelines != null;
      }

      public abstract long getSegmentCount(long periodDurationUs);

      public abstract RangedUri getSegmentUrl(Representation.MultiSegmentRepresentation representation, long segmentNum);
   }
}

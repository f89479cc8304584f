/*
 * Feeds a sine tone through a time stretcher and checks output length and frequency, counted from
 * rising zero crossings, for several tempo, pitch, channel and output-rate settings. Then checks
 * segment indexes that turn segment numbers into times, durations and URLs for fixed-duration,
 * live-window and timeline layouts, and ends with listener notification, a scheduled position
 * update and a timestamp comparator. The stretch helper drives the stretcher by setting its
 * buffers and frame counts directly, the way a caller would.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import org.junit.Test;

public class MediaTest {
    private static final int RATE = 44100;
    /**
     * Equal to Long.MIN_VALUE + 1; passed wherever a time, count or depth is left unset.
     */
    private static final long UNSET = -9223372036854775807L;

    private static short tone(int frame) {
        // A 440 Hz tone with peak 10000, so a full second holds 440 rising zero crossings.
        return (short) (10000 * Math.sin(2 * Math.PI * 440 * frame / RATE));
    }

    /** Feeds 1 s of a 440 Hz tone 1000 frames at a time, as a caller does, and gathers the output. */
    private static short[] stretch(TimeStretcher stretcher, int channels) {
        // The output array is regrown by copying on each pass, so it always holds exactly the
        // frames produced so far.
        short[] output = new short[0];
        for (int position = 0; position < RATE; position += 1000) {
            // RATE is not a multiple of 1000, so the last chunk holds 100 frames, from position
            // 44000.
            int count = Math.min(1000, RATE - position);
            // Grows the input buffer so count more frames fit after the frames still held from
            // earlier passes.
            stretcher.inputBuffer = stretcher.ensureCapacity(stretcher.inputBuffer, stretcher.inputFrameCount, count);
            for (int i = 0; i < count * channels; i++) {
                // Interleaved layout: sample i belongs to frame position + i / channels, so every
                // channel of a frame carries the same value.
                stretcher.inputBuffer[stretcher.inputFrameCount * channels + i] = tone(position + i / channels);
            }
            stretcher.inputFrameCount += count;
            stretcher.processFrames();
            int start = output.length;
            output = Arrays.copyOf(output, start + stretcher.outputFrameCount * channels);
            System.arraycopy(stretcher.outputBuffer, 0, output, start, stretcher.outputFrameCount * channels);
            // Resetting the count lets the next pass write from the start of the output buffer;
            // without it frames would be copied twice.
            stretcher.outputFrameCount = 0;
        }
        return output;
    }

    private static void assertStretch(int channels, float tempo, float pitch, int outRate, double seconds, double hz) {
        TimeStretcher stretcher = new TimeStretcher(RATE, channels, tempo, pitch, outRate);
        short[] out = stretch(stretcher, channels);
        // Frames still held for the next pass (less than one analysis window) are not counted.
        double consumed = (RATE - stretcher.inputFrameCount) / (double) RATE;
        // Expected frames are seconds times consumed times outRate, within 1% of outRate, which is
        // 441 frames at 44100.
        assertEquals(seconds * consumed * outRate, out.length / (double) channels, 0.01 * outRate);
        int crossings = 0; // rising zero crossings of the last channel
        // Starting at 2 * channels - 1 keeps i - channels in range, and stepping by channels
        // visits only the last channel.
        for (int i = 2 * channels - 1; i < out.length; i += channels) {
            crossings += out[i - channels] < 0 && out[i] >= 0 ? 1 : 0;
        }
        // Frequency is crossings divided by duration, where duration is out.length / channels /
        // outRate seconds, within 2%.
        assertEquals(hz, crossings * (double) outRate * channels / out.length, hz * 0.02);
    }

    @Test
    public void timeStretchKeepsPitch() {
        // Tempo 2 halves the duration and tempo 0.5 doubles it, while the tone stays at 440 Hz
        // each time.
        assertStretch(1, 2.0f, 1.0f, RATE, 0.5, 440);
        assertStretch(2, 2.0f, 1.0f, RATE, 0.5, 440);
        assertStretch(1, 0.5f, 1.0f, RATE, 2.0, 440);
        assertStretch(1, 1.5f, 1.0f, RATE, 1 / 1.5, 440);
    }

    @Test
    public void tempoOnePassesThroughAndPitchOrRateResamples() {
        // Stereo pass-through is expected to return the input unchanged, each frame's value
        // repeated in both channels.
        short[] expected = new short[RATE * 2];
        for (int i = 0; i < expected.length; i++) {
            expected[i] = tone(i / 2);
        }
        assertArrayEquals(expected, stretch(new TimeStretcher(RATE, 2, 1.0f, 1.0f, RATE), 2));
        // Pitch 2 keeps the length but doubles the tone to 880 Hz, while an output rate of 22050
        // halves the frame count and keeps 440 Hz.
        assertStretch(1, 1.0f, 2.0f, RATE, 1.0, 880);
        assertStretch(2, 1.0f, 1.0f, 22050, 1.0, 440);
    }

    /**
     * The 800000 in this format appears as the bandwidth in template URLs.
     */
    private static final Representation.MultiSegmentRepresentation REP =
            new Representation.MultiSegmentRepresentation(new Format("v1", 800000));
    /**
     * Pairs of start time and duration in timescale units: 500 to 2500, 2500 to 4500, then 4500 to
     * 5500.
     */
    private static final List<SegmentIndex.LongPair> TIMELINE = Arrays.asList(
            new SegmentIndex.LongPair(500, 2000), new SegmentIndex.LongPair(2500, 2000), new SegmentIndex.LongPair(4500, 1000));

    // 2 s segments (180000 at timescale 90000) numbered from 1, no timeline. Segment URLs come from the
    // ninth argument (the media template), the init URI from the tenth.
    private static SegmentIndex.TemplateIndex fixed(UrlTemplate init, long depthUs) {
        return new SegmentIndex.TemplateIndex(new RangedUri(0, 10, "stored"), 90000, 0, 1, -1, 180000, null, 0,
                new UrlTemplate("$RepresentationID$/seg-$Number%03d$-$Bandwidth$-$Time$.m4s"), init, depthUs, 1_000_000_000L);
    }

    @Test
    public void segmentsOfFixedDuration() {
        SegmentIndex.TemplateIndex index = fixed(new UrlTemplate("$RepresentationID$/init.mp4"), UNSET);
        long period = 11_000_000;
        // An 11 s period of 2 s segments holds 5.5 segments, rounded up to 6; the last is 11 - 5 *
        // 2 = 1 s long.
        assertEquals(6, index.getSegmentNumber(period, 0));
        // Numbering starts at 1, so segment 3 starts at (3 - 1) * 2 = 4 s.
        assertEquals(4_000_000, index.getSegmentTimeUs(3));
        assertEquals(2_000_000, index.getSegmentDurationUs(2, period));
        assertEquals(1_000_000, index.getSegmentDurationUs(6, period));
        // 5 s falls in segment 3, covering 4 to 6 s; a time past the end gives the last number, 6,
        // and a negative time the first, 1.
        assertEquals(3, index.getSegmentNumberForTime(5_000_000, period));
        assertEquals(6, index.getSegmentNumberForTime(20_000_000, period));
        assertEquals(1, index.getSegmentNumberForTime(-1, period));
        // The number is padded to 003, and $Time$ is (3 - 1) * 180000 = 360000 in timescale units.
        assertEquals("v1/seg-003-800000-360000.m4s", index.getSegmentUrl(REP, 3).uri);
        assertEquals("v1/init.mp4", index.getInitialization(REP).uri);
        // Without an init template the stored ranged URI is used instead.
        assertEquals("stored", fixed(null, UNSET).getInitialization(REP).uri);
        // A live window: unknown count, 10 s time-shift buffer, 60 s after the period start.
        long now = 1_000_000_000L + 60_000_000L;
        // The first available number is 26, equal to 1 + (60 - 10) / 2, and the count is 5, equal
        // to 10 / 2.
        assertEquals(26, fixed(null, 10_000_000).getFirstSegmentNum(UNSET, now));
        assertEquals(5, fixed(null, 10_000_000).getSegmentNumber(UNSET, now));
        // Without a time-shift depth the first number stays at 1 even 60 s in.
        assertEquals(1, fixed(null, UNSET).getFirstSegmentNum(UNSET, now));
    }

    @Test
    public void segmentsOfExplicitTimeline() {
        // Timescale 1000 with offset 500 and numbering from 0, so segment 1 starts at (2500 - 500)
        // / 1000 = 2 s and segment 2 lasts 1000 / 1000 = 1 s.
        SegmentIndex.ListIndex list = new SegmentIndex.ListIndex(null, 1000, 500, 0, 0, TIMELINE, 0,
                Arrays.asList(new RangedUri(0, -1, "a"), new RangedUri(0, -1, "b"), new RangedUri(0, -1, "c")), UNSET, 0);
        assertEquals(3, list.getSegmentNumber(UNSET, 0));
        assertEquals(2_000_000, list.getSegmentTimeUs(1));
        assertEquals(1_000_000, list.getSegmentDurationUs(2, UNSET));
        // 3 s lies in segment 1, covering 2 to 4 s, 4 s starts segment 2, and a negative time
        // gives the first number, 0.
        assertEquals(1, list.getSegmentNumberForTime(3_000_000, UNSET));
        assertEquals(2, list.getSegmentNumberForTime(4_000_000, UNSET));
        assertEquals(0, list.getSegmentNumberForTime(-1, UNSET));
        assertEquals("c", list.getSegmentUrl(REP, 2).uri);
        // Only three URIs exist, so segment 3 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> list.getSegmentUrl(REP, 3));
        SegmentIndex.TemplateIndex template = new SegmentIndex.TemplateIndex(null, 1000, 500, 0, -1, 0, TIMELINE, 0,
                new UrlTemplate("t-$Time$"), null, UNSET, 0);
        assertEquals(3, template.getSegmentCount(UNSET));
        // $Time$ takes the raw timeline start, 2500, with the offset not subtracted.
        assertEquals("t-2500", template.getSegmentUrl(REP, 1).uri);
        // Indexes built from a timeline report explicit; the fixed-duration one does not.
        assertTrue(list.isExplicit() && template.isExplicit() && !fixed(null, UNSET).isExplicit());
    }

    @Test
    public void listenersGetEventOnce() {
        ListenerRegistry.Holder first = new ListenerRegistry.Holder("first");
        ListenerRegistry.Holder released = new ListenerRegistry.Holder("released");
        ListenerRegistry.Holder last = new ListenerRegistry.Holder("last");
        released.released = true;
        CopyOnWriteArraySet<ListenerRegistry.Holder> holders = new CopyOnWriteArraySet<>(Arrays.asList(first, released, last));
        List<Object> invoked = new ArrayList<>();
        // The released holder is skipped; each other holder is invoked in set order, marked
        // notified and given event index 7.
        new ListenerNotifier(holders, 7, invoked::add).run();
        assertEquals(Arrays.asList("first", "last"), invoked);
        assertTrue(first.notified && last.notified && first.flags.contains(7));
        assertFalse(released.notified || released.flags.contains(7));
        new ListenerNotifier(holders, -1, invoked::add).run(); // -1 records no event index
        // The second run invokes first and last again, four calls in all, yet last still has only
        // one flag.
        assertEquals(4, invoked.size());
        assertEquals(1, last.flags.size());

        AnalyticsCollector analytics = new AnalyticsCollector();
        // Running the task passes 1234 through the listener chain into the collector's audio
        // position.
        new ScheduledTask(new ListenerHolder(new PlayerImpl.ComponentListener(new PlayerImpl(analytics))), 1234L).run();
        assertEquals(1234L, analytics.audioPositionUs);

        TimestampedItem a = new TimestampedItem(Long.MAX_VALUE), b = new TimestampedItem(-5), c = new TimestampedItem(20);
        List<TimestampedItem> items = new ArrayList<>(Arrays.asList(a, b, c));
        items.sort(new EntryTimeComparator());
        // Items sort by ascending time, so -5 comes first and Long.MAX_VALUE last.
        assertEquals(Arrays.asList(b, c, a), items);
    }
}

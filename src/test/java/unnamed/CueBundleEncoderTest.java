/*
 * Checks how CueBundleEncoder turns a CaptionCue into a Bundle under Robolectric. Text is stored
 * along with one bundle per supported span, the layout alignment as a serializable and a bitmap as
 * compressed image bytes. Scalar fields are always written, but the text, spans and bitmap keys
 * appear only when those values exist.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CueBundleEncoderTest {
    /**
     * Every field but text and bitmap is fixed, so tests vary only those two.
     */
    private static CaptionCue cue(CharSequence text, Bitmap bitmap) {
        return new CaptionCue(text, bitmap, Layout.Alignment.ALIGN_CENTER, 1, 0.9f, 2, 1, 0.5f, 0,
                0xFFFFFFFF, 18f, 1.5f, 2.5f, true, 0xFF000000, 1, 1.2f);
    }

    @Test
    public void encodesTextSpansStyleAndBitmap() {
        SpannableString text = new SpannableString("hello world");
        text.setSpan(new LabelSpan("la", 1), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new MarkSpan(2, 1, 3), 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new FlagSpan(), 0, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        Bundle bundle = (Bundle) new CueBundleEncoder().apply(cue(text, bitmap));

        assertEquals("hello world", bundle.getCharSequence(CaptionCue.KEY_TEXT).toString());
        List<Bundle> spans = bundle.getParcelableArrayList(CaptionCue.KEY_SPANS);
        // Each of the three custom spans becomes its own bundle, here in the order the spans were
        // set, holding a type, a start, an end and optional data.
        assertEquals(3, spans.size());
        String key = SpanBundler.BASE_KEY;
        assertEquals(3, spans.get(2).getInt(key + "type"));
        assertEquals(6, spans.get(1).getInt(key + "start"));
        assertEquals(11, spans.get(1).getInt(key + "end"));
        assertEquals("la", spans.get(0).getBundle(key + "data").getString(LabelSpan.KEY_LABEL));
        assertEquals(2, spans.get(1).getBundle(key + "data").getInt(MarkSpan.KEY_SHAPE));
        // A span with nothing extra to store has no data bundle.
        assertNull(spans.get(2).getBundle(key + "data"));
        assertEquals(Layout.Alignment.ALIGN_CENTER, bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT));
        byte[] png = bundle.getByteArray(CaptionCue.KEY_BITMAP);
        // The bitmap is stored as bytes that begin with the PNG file signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void textKeysOnlyWhenPresent() {
        Bundle empty = (Bundle) new CueBundleEncoder().apply(cue(null, null));
        assertFalse(empty.containsKey(CaptionCue.KEY_TEXT) || empty.containsKey(CaptionCue.KEY_SPANS)
                || empty.containsKey(CaptionCue.KEY_BITMAP));
        // Scalar fields such as line spacing are written even when text and bitmap are absent.
        assertEquals(1.2f, empty.getFloat(CaptionCue.KEY_SPACING), 0f);

        SpannableString styled = new SpannableString("bold");
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        Bundle plain = (Bundle) new CueBundleEncoder().apply(cue(styled, null));
        // StyleSpan is not one of the encoded kinds, so the text is stored but no spans key is
        // written.
        assertTrue(plain.containsKey(CaptionCue.KEY_TEXT) && !plain.containsKey(CaptionCue.KEY_SPANS));
    }
}

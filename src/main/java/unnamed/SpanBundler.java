/*
 * Turns one span of a Spanned text into a Bundle: its start, end, flags and type id, and its data
 * bundle when there is one. Keys start with BASE_KEY.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;

public final class SpanBundler {
    public static final String BASE_KEY = "span.";

    private SpanBundler() {
    }

    public static Bundle bundleSpan(Spanned spanned, Object span, int type, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(BASE_KEY + "start", spanned.getSpanStart(span));
        bundle.putInt(BASE_KEY + "end", spanned.getSpanEnd(span));
        bundle.putInt(BASE_KEY + "flags", spanned.getSpanFlags(span));
        bundle.putInt(BASE_KEY + "type", type);
        if (data != null) {
            bundle.putBundle(BASE_KEY + "data", data);
        }
        return bundle;
    }
}

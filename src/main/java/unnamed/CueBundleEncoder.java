/*
 * Converts a CaptionCue into an Android Bundle with one key per field, so the cue can travel as
 * plain bundle data. The text is stored as a CharSequence. When the text is Spanned, each
 * LabelSpan, MarkSpan and FlagSpan becomes its own bundle through SpanBundler.bundleSpan, and the
 * resulting list is stored under KEY_SPANS. Layout and style values follow, and any bitmap is
 * stored as PNG bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class CueBundleEncoder implements ObjectFunction {

    @Override
    public final Object apply(Object obj) {
        CaptionCue captionCue = (CaptionCue) obj;
        Bitmap bitmap = captionCue.bitmap;
        Bundle bundle = new Bundle();
        CharSequence charSequence = captionCue.text;
        // With null text, neither KEY_TEXT nor KEY_SPANS is written, but every field below is
        // still stored.
        if (charSequence != null) {
            bundle.putCharSequence(CaptionCue.KEY_TEXT, charSequence);
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                ArrayList spanBundles = new ArrayList<>();
                // Span type ids passed to the bundler: 1 label, 2 mark, 3 flag
                for (LabelSpan labelSpan : spanned.getSpans(0, spanned.length(), LabelSpan.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putString(LabelSpan.KEY_LABEL, labelSpan.label);
                    spanData.putInt(LabelSpan.KEY_POSITION, labelSpan.position);
                    // Each label span's label and position go into a side bundle, which is handed
                    // to SpanBundler along with the span and the Spanned text.
                    spanBundles.add(SpanBundler.bundleSpan(spanned, labelSpan, 1, spanData));
                }
                for (MarkSpan markSpan : spanned.getSpans(0, spanned.length(), MarkSpan.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putInt(MarkSpan.KEY_SHAPE, markSpan.shape);
                    spanData.putInt(MarkSpan.KEY_FILL, markSpan.fill);
                    spanData.putInt(MarkSpan.KEY_POSITION, markSpan.position);
                    spanBundles.add(SpanBundler.bundleSpan(spanned, markSpan, 2, spanData));
                }
                for (FlagSpan flagSpan : spanned.getSpans(0, spanned.length(), FlagSpan.class)) {
                    // Flag spans carry no extra fields, so null is passed as their data bundle.
                    spanBundles.add(SpanBundler.bundleSpan(spanned, flagSpan, 3, null));
                }
                // KEY_SPANS is written only when at least one of the three span types was found.
                // Spanned text holding only other span kinds stores just KEY_TEXT.
                if (!spanBundles.isEmpty()) {
                    bundle.putParcelableArrayList(CaptionCue.KEY_SPANS, spanBundles);
                }
            }
        }
        // Alignment and line type are stored as Serializable objects, unlike the primitive fields
        // that follow.
        bundle.putSerializable(CaptionCue.KEY_TEXT_ALIGNMENT, captionCue.textAlignment);
        bundle.putSerializable(CaptionCue.KEY_LINE_TYPE, captionCue.lineType);
        bundle.putFloat(CaptionCue.KEY_LINE, captionCue.line);
        bundle.putInt(CaptionCue.KEY_LINE_ANCHOR, captionCue.lineAnchor);
        bundle.putInt(CaptionCue.KEY_POSITION, captionCue.position);
        bundle.putFloat(CaptionCue.KEY_SIZE, captionCue.size);
        bundle.putInt(CaptionCue.KEY_SIZE_TYPE, captionCue.sizeType);
        bundle.putInt(CaptionCue.KEY_TEXT_COLOR, captionCue.textColor);
        bundle.putFloat(CaptionCue.KEY_TEXT_SIZE, captionCue.textSize);
        bundle.putFloat(CaptionCue.KEY_SHADOW_OFFSET, captionCue.shadowOffset);
        bundle.putFloat(CaptionCue.KEY_SHADOW_RADIUS, captionCue.shadowRadius);
        bundle.putBoolean(CaptionCue.KEY_UNDERLINE, captionCue.underline);
        bundle.putInt(CaptionCue.KEY_BACKGROUND_COLOR, captionCue.backgroundColor);
        bundle.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, captionCue.textSizeType);
        bundle.putFloat(CaptionCue.KEY_SPACING, captionCue.spacing);
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 0 does not lower image quality. The boolean
            // returned by compress is passed to Checks.checkState before the bytes are stored.
            Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
            bundle.putByteArray(CaptionCue.KEY_BITMAP, byteArrayOutputStream.toByteArray());
        }
        return bundle;
    }
}

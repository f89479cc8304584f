/*
 * One caption cue: its text (plain or Spanned) or bitmap, with its layout and style values.
 * The KEY_ constants name each field in the cue's Bundle form.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Assigns each constructor argument to its final field and checks none of them, so text and bitmap
 * may both be null or both be set.
 */
public final class CaptionCue {
    public static final String KEY_TEXT = "text";
    /**
     * KEY_SPANS is the only key with no field of the same name; each other key matches a field
     * here.
     */
    public static final String KEY_SPANS = "spans";
    public static final String KEY_TEXT_ALIGNMENT = "textAlignment";
    public static final String KEY_LINE_TYPE = "lineType";
    public static final String KEY_LINE = "line";
    public static final String KEY_LINE_ANCHOR = "lineAnchor";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SIZE = "size";
    public static final String KEY_SIZE_TYPE = "sizeType";
    public static final String KEY_TEXT_COLOR = "textColor";
    public static final String KEY_TEXT_SIZE = "textSize";
    public static final String KEY_SHADOW_OFFSET = "shadowOffset";
    public static final String KEY_SHADOW_RADIUS = "shadowRadius";
    public static final String KEY_UNDERLINE = "underline";
    public static final String KEY_BACKGROUND_COLOR = "backgroundColor";
    public static final String KEY_TEXT_SIZE_TYPE = "textSizeType";
    public static final String KEY_SPACING = "spacing";
    public static final String KEY_BITMAP = "bitmap";

    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    /**
     * lineType is a boxed Integer, so unlike the other numeric fields it can be null; unboxing it
     * into an int without a check throws NullPointerException.
     */
    public final Integer lineType;
    /**
     * line is a float paired with lineType, as size below is paired with sizeType and textSize
     * with textSizeType.
     */
    public final float line;
    public final int lineAnchor;
    public final int position;
    public final float size;
    public final int sizeType;
    /**
     * textColor and backgroundColor are plain ints, stored with no check on their value.
     */
    public final int textColor;
    public final float textSize;
    public final float shadowOffset;
    public final float shadowRadius;
    public final boolean underline;
    public final int backgroundColor;
    public final int textSizeType;
    public final float spacing;

    /**
     * The 17 parameters follow the field order and are positional; several are adjacent floats or
     * ints, so swapping two of them still compiles and shows only in the stored values.
     */
    public CaptionCue(CharSequence text, Bitmap bitmap, Layout.Alignment textAlignment, Integer lineType,
                      float line, int lineAnchor, int position, float size, int sizeType, int textColor,
                      float textSize, float shadowOffset, float shadowRadius, boolean underline,
                      int backgroundColor, int textSizeType, float spacing) {
        this.text = text;
        this.bitmap = bitmap;
        this.textAlignment = textAlignment;
        this.lineType = lineType;
        this.line = line;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.size = size;
        this.sizeType = sizeType;
        this.textColor = textColor;
        this.textSize = textSize;
        this.shadowOffset = shadowOffset;
        this.shadowRadius = shadowRadius;
        this.underline = underline;
        this.backgroundColor = backgroundColor;
        this.textSizeType = textSizeType;
        this.spacing = spacing;
    }
}

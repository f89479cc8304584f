/*
 * A DASH SegmentTemplate URL: $RepresentationID$, $Number$, $Bandwidth$ and $Time$ are replaced by
 * the values given to buildUri, the last three optionally with a printf width tag such as
 * $Number%05d$, and $$ stands for a literal dollar sign.
 */
package unnamed;

import java.util.Locale;

/**
 * Scans the template left to right, copying literal text up to each dollar sign and replacing the
 * identifier between it and the next dollar sign; position then moves past the closing sign. For
 * example, "seg-$Number%05d$.m4s" with segmentNumber 7 yields "seg-00007.m4s".
 */
public final class UrlTemplate {
    public final String template;

    public UrlTemplate(String template) {
        this.template = template;
    }

    public String buildUri(String representationId, long segmentNumber, int bandwidth, long time) {
        StringBuilder builder = new StringBuilder();
        int position = 0;
        while (position < template.length()) {
            int start = template.indexOf('$', position);
            // With no further dollar sign, the rest of the template is copied and the loop ends.
            if (start == -1) {
                builder.append(template, position, template.length());
                break;
            }
            builder.append(template, position, start);
            int end = template.indexOf('$', start + 1);
            // A dollar sign with no closing partner cannot be parsed, so the template is rejected.
            if (end == -1) {
                throw new IllegalArgumentException("Unterminated identifier in " + template);
            }
            String identifier = template.substring(start + 1, end);
            // With the default width of one, 42 prints as "42" without padding.
            String format = "%01d";
            int tag = identifier.indexOf('%');
            if (tag != -1) {
                format = identifier.substring(tag);
                identifier = identifier.substring(0, tag);
            }
            switch (identifier) {
                // "$$" gives an empty identifier and becomes a single literal dollar sign.
                case "":
                    builder.append('$');
                    break;
                case "RepresentationID":
                    // Any width tag on this identifier is ignored; the id is inserted as given.
                    builder.append(representationId);
                    break;
                case "Number":
                    // Locale.US keeps the digits ASCII whatever the device locale.
                    builder.append(String.format(Locale.US, format, segmentNumber));
                    break;
                case "Bandwidth":
                    builder.append(String.format(Locale.US, format, bandwidth));
                    break;
                case "Time":
                    builder.append(String.format(Locale.US, format, time));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown identifier $" + identifier + "$ in " + template);
            }
            position = end + 1;
        }
        return builder.toString();
    }
}

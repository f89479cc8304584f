/*
 * A span that only marks the spanned text; it carries no values.
 */
package unnamed;

public final class FlagSpan {
}

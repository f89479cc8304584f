/*
 * Unchecked exception carrying a tag string and an arbitrary detail object beside its message.
 */
package unnamed;

public final class TaggedException extends RuntimeException {
  public final String tag;
  public final Object detail;

  public TaggedException(String tag, String message, Object detail) {
    super(message);
    this.tag = tag;
    this.detail = detail;
  }
}

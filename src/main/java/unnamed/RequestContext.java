/* The context a credential request was made in. */
package unnamed;

public final class RequestContext {
}

/* The arguments of a platform-channel call, read by key. */
package unnamed;

public interface CallArguments {
    <T> T argument(String key);
}

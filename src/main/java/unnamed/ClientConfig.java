/* The settings a client is built with; the clients here take none from it. */
package unnamed;

public final class ClientConfig {
}

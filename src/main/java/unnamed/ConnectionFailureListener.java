/* Told when a bound service client fails to connect. */
package unnamed;

public interface ConnectionFailureListener {
}

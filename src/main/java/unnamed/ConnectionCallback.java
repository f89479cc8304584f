/* Told about a bound service client's connection changes. */
package unnamed;

public interface ConnectionCallback {
}

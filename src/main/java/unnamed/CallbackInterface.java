/* Supplies a value. */
package unnamed;

public interface CallbackInterface {
    Object get();
}

/* Marks a binder object that serves a Play services interface. */
package unnamed;

public interface ServiceContract {
}

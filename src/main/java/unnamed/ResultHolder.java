/* A binder that receives a call's result. */
package unnamed;

public interface ResultHolder {
}

/*
 * Holds one player component listener, which is fixed at construction.
 */
package unnamed;

public final class ListenerHolder {
    public final PlayerImpl.ComponentListener listener;

    public ListenerHolder(PlayerImpl.ComponentListener listener) {
        this.listener = listener;
    }
}

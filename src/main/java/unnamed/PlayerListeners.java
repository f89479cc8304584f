package unnamed;

/** The listeners a player's renderers report to. */
public final class PlayerListeners {
    private PlayerListeners() {
    }

    /** Receives one renderer's events. */
    public interface Callback {
        void onRendererEvent(int trackType, Object event);
    }
}

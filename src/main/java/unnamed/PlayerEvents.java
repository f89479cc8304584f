package unnamed;

import java.util.List;

/** What a player tells its listeners. */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    /** Told when the player's list of items changes. */
    public interface Listener {
        void onListUpdate(List items);
    }
}

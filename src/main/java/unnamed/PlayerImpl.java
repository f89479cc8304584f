/*
 * The player: it owns the analytics collector, and its ComponentListener reaches the player
 * through its player field.
 */
package unnamed;

public final class PlayerImpl {
    public final AnalyticsCollector analyticsCollector;

    public PlayerImpl(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }

    public static final class ComponentListener {
        public final PlayerImpl player;

        public ComponentListener(PlayerImpl player) {
            this.player = player;
        }
    }
}

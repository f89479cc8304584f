/*
 * The player: it owns the analytics collector, and its ComponentListener reaches the player
 * through this$0.
 */
package unnamed;

public final class PlayerImpl {
    public final AnalyticsCollector analyticsCollector;

    public PlayerImpl(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }

    public static final class ComponentListener {
        public final PlayerImpl this$0;

        public ComponentListener(PlayerImpl player) {
            this.this$0 = player;
        }
    }
}

/*
 * Start and stop callbacks. NO_OP is one shared instance whose methods do nothing, for callers
 * that need a non-null listener.
 */
package unnamed;

public interface Listener {
    Listener NO_OP =
            new Listener() {
                @Override
                public void onStart() {
                    // do nothing
                }

                @Override
                public void onStop() {
                    // do nothing
                }
            };

    void onStart();

    void onStop();
}

package unnamed;

/* A back callback that is told when it is enabled or disabled. */
public abstract class BackCallbackBase {
    public abstract void onEnabledChanged(boolean enabled);
}

package unnamed;

import kotlin.Unit;

/**
 * Runs actions under a lock, but only while the guarded client is the active one.
 *
 * @param <Client> type of the client being guarded
 */
public final class GuardedClient<Client> {

  public final Object lock;
  public final ActiveClientSource activeCheck;
  public final ResultSupplier<Client> clientProvider;
  public final long generation;

  public GuardedClient(
      Object lock,
      ActiveClientSource activeCheck,
      ResultSupplier<Client> clientProvider,
      long generation) {
    this.lock = lock;
    this.activeCheck = activeCheck;
    this.clientProvider = clientProvider;
    this.generation = generation;
  }

  /**
   * Executes the given action if the client is present and matches the active client and
   * generation.
   *
   * <p>Returns {@code null} if the client is not active.
   */
  public <T> T runIfActive(ResultSupplier<? extends T> action) {
    synchronized (lock) {
      Client client = clientProvider.invoke();
      if (client != null) {
        ActiveClient activeClient = (ActiveClient) activeCheck.invoke();
        if (activeClient.client == client && activeClient.generation == generation) {
          return action.invoke();
        }
      }
      return null;
    }
  }

  /**
   * Executes the given action if the client is currently active.
   *
   * @param action the action to run if the client is currently active
   * @return {@code true} if the client was active and the action was run
   */
  public boolean runIfActiveThen(ResultSupplier<Unit> action) {
    boolean isActive = ObjectsUtil.equal(runIfActive(new ActiveProbe(0)), Boolean.TRUE);
    if (isActive) {
      action.invoke();
    }
    return isActive;
  }
}

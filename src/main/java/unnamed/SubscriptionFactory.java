/*
 * Creates an empty SubscriptionList.
 */
package unnamed;

public final class SubscriptionFactory {
    public static SubscriptionList create() {
        return new SubscriptionList();
    }
}

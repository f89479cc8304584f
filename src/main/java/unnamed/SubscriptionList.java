package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/* The subscriptions of one configuration holder. */
public final class SubscriptionList extends CopyOnWriteArrayList<Object> {
}

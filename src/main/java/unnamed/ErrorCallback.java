package unnamed;

import dev.hyo.openiap.listener.OpenIapPurchaseErrorListener;

/** Told first when a purchase-error listener fires, with that listener. */
public interface ErrorCallback {
    void invoke(OpenIapPurchaseErrorListener listener);
}

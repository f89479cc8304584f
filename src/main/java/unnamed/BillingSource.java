package unnamed;

/** Where billing results come from. */
public interface BillingSource {
}

/*
 * Passes the default BillingOptionsMessage instance to the base builder it extends.
 */
package unnamed;

/* Builder of BillingOptionsMessage. */
public final class ProtoMethodInfo extends ProtoBuilderBase {
    public ProtoMethodInfo(BillingOptionsMessage defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Value object of three strings that are compared field by field. equals, hashCode and toString
 * call methods on the fields, so equals and hashCode throw NullPointerException if any field is
 * null.
 */
package unnamed;

public final class VerifyPurchaseOptions {
    public final String accessToken;
    public final String userIdSeparator;
    public final String userId;

    public VerifyPurchaseOptions(String accessToken, String userIdSeparator, String userId) {
        this.accessToken = accessToken;
        this.userIdSeparator = userIdSeparator;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first, so an object always equals itself without its fields
        // being read.
        if (this != other) {
            if (other instanceof VerifyPurchaseOptions) {
                VerifyPurchaseOptions object = (VerifyPurchaseOptions) other;
                return this.accessToken.equals(object.accessToken) && this.userIdSeparator.equals(object.userIdSeparator) && this.userId.equals(object.userId);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.accessToken.hashCode();
        // The two separate hash steps still use all three fields, the same ones that equals
        // compares.
        return this.userId.hashCode() + Hashing.combine(hashCode * 31, 31, this.userIdSeparator);
    }

    @Override
    public final String toString() {
        // The label printed before the fields is VerifyPurchaseHorizonOptions, not the class name,
        // and userIdSeparator is appended with no field label.
        StringBuilder sb = PluginUtils.concatenate("VerifyPurchaseHorizonOptions(accessToken=", this.accessToken, "", this.userIdSeparator, ", userId=");
        return StringBuilderUtil.appendAll(sb, this.userId, ")");
    }
}

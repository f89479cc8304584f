/*
 * Holds a boolean config value. Its ordering and hash are built on the rank that ConfigValue
 * derives from the type tag, so booleans sort as a group against other kinds of values.
 */
package unnamed;

import java.util.Arrays;

public final class FlagValue extends ConfigValue {
    private static final byte TYPE_TAG = -32;
    public final boolean value;

    public FlagValue(boolean value) {
        this.value = value;
    }

    // Orders by type rank first, then false before true.
    @Override
    public final int compareTo(Object o) {
        ConfigValue otherValue = (ConfigValue) o;
        int otherRank = otherValue.typeRank();
        int rank = ConfigValue.rankOf(TYPE_TAG);
        if (rank != otherRank) {
            return rank - otherValue.typeRank();
        }
        // This cast is reached only when the two ranks are equal, which requires the other value
        // to report the same rank as a FlagValue.
        FlagValue other = (FlagValue) otherValue;
        // Only the difference between 21 and 20 matters. true against false gives 1, false against
        // true gives -1, and equal flags give 0.
        return (true == this.value ? 21 : 20) - (true == other.value ? 21 : 20);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FlagValue.class != o.getClass()) {
            return false;
        }
        FlagValue flagValue = (FlagValue) o;
        return this.value == flagValue.value;
    }

    @Override
    public final int hashCode() {
        // The rank goes into the hash along with the flag, so the hash follows the same fields
        // that identify the value.
        return Arrays.hashCode(new Object[]{Integer.valueOf(ConfigValue.rankOf(TYPE_TAG)), Boolean.valueOf(this.value)});
    }

    @Override
    public final String toString() {
        return Boolean.toString(this.value);
    }

    @Override
    public final int typeRank() {
        return ConfigValue.rankOf(TYPE_TAG);
    }
}

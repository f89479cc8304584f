/*
 * A typed configuration value; values of different types order by their type's rank, the tag's
 * unsigned value.
 */
package unnamed;

public abstract class ConfigValue implements Comparable<Object> {
    public abstract int typeRank();

    public static int rankOf(byte typeTag) {
        return typeTag & 0xFF;
    }
}

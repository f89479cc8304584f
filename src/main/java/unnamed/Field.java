/*
 * One named entry of a map being built by MapUtils.of.
 */
package unnamed;

public final class Field {
    public final String name;
    public final Object value;

    public Field(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

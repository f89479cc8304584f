/*
 * Builds "Name{key=value, ...}" descriptions of objects.
 */
package unnamed;

/**
 * of starts a builder named after the object's runtime simple class name. Each add appends
 * name=value, and toString adds the closing brace without changing the builder.
 */
public final class ObjectDescriber {
    public static Builder of(Object self) {
        return new Builder(self.getClass().getSimpleName());
    }

    public static final class Builder {
        public final StringBuilder text;
        public String separator = "";

        public Builder(String name) {
            this.text = new StringBuilder(name).append('{');
        }

        public Builder add(Object value, String name) {
            text.append(separator).append(name).append('=').append(value);
            // The first add writes no separator and later ones write ", ", so add(1, "x").add(2,
            // "y") on a Point gives "Point{x=1, y=2}".
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}

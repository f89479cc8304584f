/* One value given for a request, and whether the request requires it. */
package unnamed;

public final class Input {
    public final Object value;
    public final boolean required;

    public Input(Object value, boolean required) {
        this.value = value;
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }
}

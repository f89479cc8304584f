/*
 * Serialization failure that lists the fields a decoded type lacked and keeps their names for
 * callers to inspect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldException extends SerializationFailure {
    public final List<String> missingFields;

    public MissingFieldException(String serialName, ArrayList missingFields) {
        // One missing field gives a singular message quoting its name. Several give a plural
        // message built from the list's toString, such as [a, b], and an empty list also takes the
        // plural form.
        super(missingFields.size() == 1 ? BuilderText.appendAndBuild(new StringBuilder("Field '"), (String) missingFields.get(0), "' is required for type with serial name '", serialName, "', but it was missing") : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing", null);
        this.missingFields = missingFields;
    }

    /**
     * Lets a caller supply its own message and a chained cause.
     */
    public MissingFieldException(List missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}

/*
 * Evaluates a named command by looking it up in the script scope and calling it if it is a
 * function, raising a script error otherwise.
 */
package unnamed;

import java.util.ArrayList;

public final class FunctionCallEvaluator extends CommandEvaluator {
    public FunctionCallEvaluator() {
    }

    @Override
    public final ScriptValue callFunction(String name, ScriptScope scope, ArrayList arguments) {
        // Null, empty and unbound names all raise the same not-found error, and null is returned
        // if raise comes back.
        if (name == null || name.isEmpty() || !scope.has(name)) {
            ScriptErrors.raise(TextPair.join("Command not found: ", name));
            return null;
        }
        ScriptValue value = scope.lookup(name);
        // A bound name whose value is not a function raises a different error from an unbound one.
        if (value instanceof ScriptFunction) {
            return ((ScriptFunction) value).call(scope, arguments);
        }
        ScriptErrors.raise(TextConcat.join("Function ", name, " is not defined"));
        return null;
    }
}

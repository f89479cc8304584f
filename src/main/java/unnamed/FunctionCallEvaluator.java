package unnamed;

import java.util.ArrayList;

public final class FunctionCallEvaluator extends CommandEvaluator {
    public FunctionCallEvaluator() {
    }

    @Override
    public final ScriptValue callFunction(String str, ScriptScope scope, ArrayList arrayList) {
        if (str == null || str.isEmpty() || !scope.has(str)) {
            ScriptErrors.raise(TextPair.join("Command not found: ", str));
            return null;
        }
        ScriptValue value = scope.lookup(str);
        if (value instanceof ScriptFunction) {
            return ((ScriptFunction) value).call(scope, arrayList);
        }
        ScriptErrors.raise(TextConcat.join("Function ", str, " is not defined"));
        return null;
    }
}

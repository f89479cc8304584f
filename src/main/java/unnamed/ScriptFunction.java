package unnamed;

import java.util.ArrayList;

/* A script value that can be called with arguments in a scope. */
public interface ScriptFunction extends ScriptValue {
    ScriptValue call(ScriptScope scope, ArrayList arguments);
}

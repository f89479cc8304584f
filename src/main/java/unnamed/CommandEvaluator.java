package unnamed;

import java.util.ArrayList;

/* Evaluates a script's calls of named commands. */
public abstract class CommandEvaluator {
    public abstract ScriptValue callFunction(String name, ScriptScope scope, ArrayList arguments);
}

package unnamed;

/* A value in a script. */
public interface ScriptValue {
}

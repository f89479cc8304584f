package unnamed;

/* Tells whether a number is a known value of an enum. */
public interface EnumVerifier {
    boolean isInRange(int number);
}

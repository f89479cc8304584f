/*
 * A singleton EnumVerifier that accepts a number only when FlagValues.forNumber returns a nonzero
 * value for it.
 */
package unnamed;

public final class FlagPredicate
  implements EnumVerifier {
  public static final FlagPredicate INSTANCE;

  static {
    INSTANCE = new FlagPredicate();
  }

  @Override
  public final boolean isInRange(int number) {
    return FlagValues.forNumber(number) != 0;
  }
}

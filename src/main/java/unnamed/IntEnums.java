/* Enums kept as int codes from 1 up; 0 stands for no value. */
package unnamed;

public final class IntEnums {
    private IntEnums() {
    }

    /** The codes of an enum of count constants: 1 to count. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** Whether code is the constant expected; code 0 (no value) throws. */
    public static boolean same(int code, int expected) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code == expected;
    }
}

/* Joins texts. */
package unnamed;

public final class Texts {
    private Texts() {
    }

    /**
     * concat("a", null) gives "anull", since null becomes text.
     */
    public static String concat(String a, String b) {
        return a + b;
    }
}

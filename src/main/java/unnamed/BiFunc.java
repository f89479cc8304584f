package unnamed;

/* A function of two arguments. */
public interface BiFunc {
    Object invoke(Object first, Object second);
}

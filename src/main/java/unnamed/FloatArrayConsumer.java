/*
 * Accepts timestamped float arrays through write, and can be told to flush them.
 */
package unnamed;

public interface FloatArrayConsumer {
    void write(long timestamp, float[] values);

    void flush();
}

package unnamed;

import java.io.File;
import java.io.IOException;

public final class IoUtils {
    /* Throws an IOException of the message followed by the file. */
    public static void checkFailed(File file, String message) throws IOException {
        throw new IOException(message + file);
    }
}

package unnamed;

import java.io.File;

/* Something that writes to or reads from a file. */
public interface FileHolder {
    File getFile();
}

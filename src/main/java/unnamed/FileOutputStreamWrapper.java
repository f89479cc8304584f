/*
 * Passes writes through ForwardingOutputStream to a FileOutputStream while keeping the File it
 * writes to, which getFile returns for FileHolder callers.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputStreamWrapper extends ForwardingOutputStream implements FileHolder {
   public final FileOutputStream stream;
   public final File file;

   @Override
   public final File getFile() {
      return this.file;
   }

   public FileOutputStreamWrapper(FileOutputStream stream, File file) {
      super(stream);
      this.stream = stream;
      this.file = file;
   }
}

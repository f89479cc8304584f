/*
 * Deletes a file and treats an already-missing file as success: from API 26 it uses
 * Files.deleteIfExists, earlier it uses File.delete and reports failure only if the file still
 * exists.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileDeleter {
  public static void delete(File file) throws IOException {
    // Android 8以上的版本，拥有直接应用API去调用,若低于26,则直接使用file的delete方法
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Api26Deleter.delete(file);
    } else {
      if (!file.delete()) {
        if (file.exists()) {
          IoUtils.checkFailed(file, "Failed to delete file ");
        }
      }
    }
  }

  public static final class Api26Deleter {
    public static void delete(File file) throws IOException {
      try {
        Files.deleteIfExists(file.toPath());
      } catch (IOException e) {
        // The new exception carries the path and the original exception's text.
        throw new IOException("Failed to delete file " + file + ": " + e);
      }
    }
  }
}

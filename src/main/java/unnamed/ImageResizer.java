/*
 * Scales a picked image down to fit the largest width and height, keeping its aspect ratio, into a new
 * file "scaled_<name>" beside it; an image that fits and needs no recompression keeps its path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageResizer {
    public String resizeIfNeeded(String path, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and loads no
        // pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        double width = bounds.outWidth;
        double height = bounds.outHeight;
        // An unreadable image leaves its bounds at zero or below, so the original path comes back
        // unchanged.
        if (width <= 0 || height <= 0) {
            return path;
        }
        double scale = 1.0;
        if (maxWidth != null && width > maxWidth) {
            scale = maxWidth / width;
        }
        // Height is tested after the width scaling, so the smaller factor wins: 4000x3000 with a
        // 1000x500 limit gives 0.25, then 750 > 500 gives 500/3000, about 0.167.
        if (maxHeight != null && height * scale > maxHeight) {
            scale = maxHeight / height;
        }
        // An image that needs no scaling and keeps full quality has nothing to gain from
        // re-encoding.
        if (scale == 1.0 && quality >= 100) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        // Each side is kept at 1 pixel or more, so a tiny factor can't ask for an empty bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, (int) Math.round(width * scale)),
                Math.max(1, (int) Math.round(height * scale)), true);
        File file = new File(path);
        File out = new File(file.getParentFile(), "scaled_" + file.getName());
        // Only a name ending in .png, in any letter case, is written as PNG; every other name
        // becomes JPEG.
        Bitmap.CompressFormat format = path.toLowerCase(java.util.Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(format, quality, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}

/*
 * Starts the share chooser for text, a URI or files (ACTION_SEND, or ACTION_SEND_MULTIPLE for
 * several files, each file by its content URI, which SharableFileProvider serves, with its MIME
 * type, given or guessed from its name). When a result is wanted, the chooser reports the chosen
 * app to SharablePendingIntent and is started for a result with ShareCallbackGuard.REQUEST_CODE.
 * Also answers whether a package is installed. The channel's shareType argument names no
 * behaviour of its own and is not used.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import net.syveno.sharable.SharableFileProvider;
import net.syveno.sharable.SharablePendingIntent;

public final class ShareHelper {
    /**
     * Serves as the Context for content-URI authorities and package lookups, and starts the
     * chooser.
     */
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Text shares always use text/plain, and the subject extra is added only when one is given.
     */
    public void shareText(String text, String subject, String title, String shareType, boolean withResult) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startChooser(intent, title, withResult);
    }

    public void shareFile(String path, String mimeType, String text, String subject, String title,
            String shareType, boolean withResult) throws IOException {
        // A single path becomes a one-element list, and a null mimeType passes a null list so the
        // type is guessed from the file name.
        shareFiles(text, subject, title, shareType, List.of(path), mimeType == null ? null : List.of(mimeType), withResult);
    }

    public void shareFiles(String text, String subject, String title, String shareType, List<String> paths,
            List<String> mimeTypes, boolean withResult) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        String type = null;
        // Paths are checked in order, so the first one that is not an existing regular file throws
        // FileNotFoundException before any chooser starts.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            if (!file.isFile()) {
                throw new FileNotFoundException(paths.get(i) + " does not exist");
            }
            // The authority is the app's package name plus the provider's suffix, and the URI path
            // is the file's absolute path.
            uris.add(new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(activity.getPackageName() + SharableFileProvider.AUTHORITY_SUFFIX)
                    .path(file.getAbsolutePath()).build());
            String fileType = mimeTypes != null && i < mimeTypes.size() && mimeTypes.get(i) != null
                    ? mimeTypes.get(i) : URLConnection.guessContentTypeFromName(file.getName());
            if (fileType == null) {
                fileType = "*/*";
            }
            type = type == null || type.equals(fileType) ? fileType : "*/*";
        }
        Intent intent;
        // One file gives ACTION_SEND with a single stream, while zero or several files give
        // ACTION_SEND_MULTIPLE with the whole list.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // type is still null only when no paths were given; the read grant lets the receiving app
        // open the content URIs.
        intent.setType(type == null ? "*/*" : type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startChooser(intent, title, withResult);
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup succeeds matters.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void startChooser(Intent intent, String title, boolean withResult) {
        // Without a result the chooser is started plainly and no callback is involved.
        if (!withResult) {
            activity.startActivity(Intent.createChooser(intent, title));
            return;
        }
        // The system reports the picked app through this broadcast; FLAG_MUTABLE lets it fill in
        // that component, and FLAG_UPDATE_CURRENT reuses the one PendingIntent with request code
        // 0.
        PendingIntent chosen = PendingIntent.getBroadcast(activity, 0,
                new Intent(activity, SharablePendingIntent.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // The code must equal ShareCallbackGuard.REQUEST_CODE, or the guard's onActivityResult
        // ignores the result and the held call is never answered.
        activity.startActivityForResult(Intent.createChooser(intent, title, chosen.getIntentSender()),
                ShareCallbackGuard.REQUEST_CODE);
    }
}

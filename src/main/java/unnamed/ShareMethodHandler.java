/*
 * Dispatches platform-channel calls by method name: sharing text, files or a URI through a
 * ShareHelper, copying a string to the clipboard, or reporting whether a package is installed. The
 * "withResult" and "shareType" arguments are read once, before the switch, and passed on to every
 * share call. When withResult is true, the MethodChannel.Result is first handed to callbackGuard
 * and this handler sends no reply of its own. Otherwise it replies success(null) as soon as the
 * share call returns. Method names it does not know fall through to notImplemented.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ShareMethodHandler implements MethodChannel.MethodCallHandler {
  public final ShareHelper shareHelper;
  public final ShareCallbackGuard callbackGuard;

  public ShareMethodHandler(ShareHelper shareHelper, ShareCallbackGuard callbackGuard) {
    this.shareHelper = shareHelper;
    this.callbackGuard = callbackGuard;
  }

  /**
   * Only logs through Logger.e when the arguments are not a Map; it neither throws nor returns
   * early, so the caller still goes on to read arguments.
   */
  public static void checkMapArguments(MethodCall call) {
    if (!(call.arguments instanceof Map<?, ?>)) {
      Logger.e("Map arguments expected");
    }
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // A missing or null "withResult" argument counts as false.
    boolean withResult = false;
    Boolean isResult = call.argument("withResult");
    if (isResult != null) {
      withResult = isResult;
    }
    String shareType = call.argument("shareType");
    switch (call.method) {
      case "text":
        {
          checkMapArguments(call);
          // When setCallback returns false, the method returns here without sending anything on
          // result.
          if (withResult && !callbackGuard.setCallback(result)) {
            return;
          }
          // "text" is required: a null value throws NullPointerException from requireNonNull
          // before anything is shared, while subject and title may be null.
          shareHelper.shareText(Objects.requireNonNull(call.argument("text")),
              call.argument("subject"), call.argument("title"), shareType, withResult);

          // Only the no-result path replies here, because with withResult true the result has
          // already been given to callbackGuard.
          if (!withResult) {
            if (withResult) {
              result.success("sharable/unavailable");
            } else {
              result.success(null);
            }
          }
          return;
        }
      case "file":
        {
          checkMapArguments(call);
          if (withResult && !callbackGuard.setCallback(result)) {
            return;
          }
          try {
            shareHelper.shareFile(Objects.requireNonNull(call.argument("path")), call.argument("mimeType"),
                call.argument("text"), call.argument("subject"), call.argument("title"),
                shareType, withResult);

            if (!withResult) {
              if (withResult) {
                result.success("sharable/unavailable");
              } else {
                result.success(null);
              }
            }
          } catch (IOException e) {
            // An IOException from shareFile is reported with the error code "Share failed" and the
            // exception's message as details; a result held for it is let go, so later shares run.
            if (withResult) callbackGuard.clear();
            result.error("Share failed", e.getMessage(), null);
          }
          return;
        }
      case "shareUri":
        {
          checkMapArguments(call);
          if (withResult && !callbackGuard.setCallback(result)) {
            return;
          }
          // The URI is shared as plain text with no subject or title; with withResult true the
          // result is held by callbackGuard, as for "text".
          shareHelper.shareText(Objects.requireNonNull(call.argument("uri")), null, null, shareType, withResult);

          if (!withResult) {
            result.success(null);
          }
          return;
        }
      case "files":
        {
          checkMapArguments(call);
          if (withResult && !callbackGuard.setCallback(result)) {
            return;
          }

          try {
            // "paths" must be non-null, but "mimeTypes" may be null and is passed on as it is.
            List<String> paths = Objects.requireNonNull(call.argument("paths"));
            List<String> mimes = call.argument("mimeTypes");
            shareHelper.shareFiles(call.argument("text"),
                call.argument("subject"), call.argument("title"),
                shareType, paths, mimes, withResult);

            if (!withResult) {
              if (withResult) {
                result.success("sharable/unavailable");
              } else {
                result.success(null);
              }
            }
          } catch (IOException e) {
            if (withResult) callbackGuard.clear();
            result.error("Share failed", e.getMessage(), null);
          }
          return;
        }
      case "copyToClipboard":
        {
          // The string to copy comes from the "provider" argument; it becomes a plain-text clip
          // with an empty label, and the reply is success(null) whatever withResult says.
          String data = Objects.requireNonNull(call.argument("provider"));
          ClipboardManager clipboard =
              (ClipboardManager) shareHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
          // Creates a new text clip to put on the clipboard
          ClipData clip = ClipData.newPlainText("", data);
          clipboard.setPrimaryClip(clip);

          result.success(null);
          return;
        }
      case "twitterInstalled":
        {
          // Each "...Installed" case asks shareHelper about one fixed package name and sends the
          // Boolean straight back as the reply.
          Boolean installed = shareHelper.isPackageInstalled("com.twitter.android");
          result.success(installed);
          return;
        }
      case "facebookInstalled":
        {
          Boolean installed = shareHelper.isPackageInstalled("com.facebook.katana");
          result.success(installed);
          return;
        }
      case "instagramInstalled":
        {
          Boolean installed = shareHelper.isPackageInstalled("com.instagram.android");
          result.success(installed);
          return;
        }
      case "whatsappInstalled":
        {
          Boolean installed = shareHelper.isPackageInstalled("com.whatsapp");
          result.success(installed);
          return;
        }
      case "telegramInstalled":
        {
          Boolean installed = shareHelper.isPackageInstalled("org.telegram.messenger");
          result.success(installed);
          return;
        }
      case "installed":
        {
          // The package name to check comes from the "provider" argument, which must be non-null.
          Boolean installed = shareHelper.isPackageInstalled(Objects.requireNonNull(call.argument("provider")));
          result.success(installed);
          return;
        }
      case "isInAppBillingSupported":
        {
          // Billing support is answered only by whether one fixed store package is installed.
          Boolean installed = shareHelper.isPackageInstalled("com.android.vending");
          result.success(installed);
          return;
        }
      case "isCallbackSupported":
        {
          result.success(Boolean.TRUE);
          return;
        }
    }
    // Reached only for a method name that no case matched, since every case returns.
    result.notImplemented();
  }
}

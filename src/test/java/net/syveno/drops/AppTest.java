package net.syveno.drops;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.*;

import net.syveno.sharable.SharablePendingIntent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity;
    PhoneRows.Replies replies = new PhoneRows.Replies();

    @Before
    public void start() {
        // Android's rule for apps targeting 24+: a file:// URI leaving the app throws FileUriExposedException.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        // Registered before the activity is built, so contact queries reach PhoneRows.
        Robolectric.setupContentProvider(PhoneRows.class, "com.android.contacts");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void call(String method, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        // Arguments come as key, value pairs: call("text", "text", "hi") sends {text=hi}; an odd
        // count would throw on the missing value.
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        activity.shareChannel.dispatch(new MethodCall(method, args), replies);
    }

    Intent shared() {
        // Takes the next started chooser off the queue and returns the intent wrapped in it, so
        // each call sees the following share.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void manifestIsLoaded() throws Exception {
        assertEquals("net.syveno.drops", activity.getPackageName());
        assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("net.syveno.drops");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // getReceiverInfo throws NameNotFoundException when the receiver is not declared, which
        // fails the test.
        activity.getPackageManager().getReceiverInfo(new ComponentName(activity, SharablePendingIntent.class), 0);
    }

    @Test
    public void contactPickAnswersData1AndClosesCursor() {
        List<String> got = new ArrayList<>();
        PhoneRows.phone = "+1 555 0100";
        Intent picked = new Intent().setData(Uri.parse("content://com.android.contacts/data/7"));
        activity.pendingCallback = got::add;
        activity.onActivityResult(7301, Activity.RESULT_OK, picked);
        // The handler must close the cursor it reads the phone from.
        assertTrue(PhoneRows.last.isClosed());
        // The callback was cleared after the first answer, so this result adds nothing.
        activity.onActivityResult(7301, Activity.RESULT_OK, picked); // no callback left
        activity.pendingCallback = got::add;
        activity.onActivityResult(7301, Activity.RESULT_CANCELED, picked);
        activity.pendingCallback = got::add;
        activity.onActivityResult(7301, Activity.RESULT_OK, new Intent());
        activity.pendingCallback = got::add;
        // A different request code is ignored: nothing is answered and the callback stays set.
        activity.onActivityResult(7302, Activity.RESULT_OK, picked);
        // One answer with the phone, then null for the cancelled pick and null for the result
        // without data.
        assertEquals(Arrays.asList("+1 555 0100", null, null), got);
        assertNotNull(activity.pendingCallback);
    }

    @Test
    public void shareStartsChooserAndAnswersAtOnce() throws Exception {
        call("text", "text", "hi", "subject", "S", "title", "T");
        // Peeked, not taken, so shared() still finds this chooser.
        Intent chooser = shadowOf(activity).peekNextStartedActivity();
        assertEquals("T", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("S", send.getStringExtra(Intent.EXTRA_SUBJECT));

        File png = File.createTempFile("pic", ".png"), txt = File.createTempFile("doc", ".txt");
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Files.writeString(txt.toPath(), "two");
        call("file", "path", png.getPath());
        send = shared();
        assertEquals("image/png", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        ContentResolver resolver = activity.getContentResolver();
        assertEquals("image/png", resolver.getType(uri));
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(png.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The reported size equals the four bytes written.
            assertEquals(4, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
        call("files", "paths", List.of(png.getPath(), txt.getPath()), "text", "two");
        send = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("*/*", send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The same file gets the same content URI as in the single-file share.
        assertEquals(uri, uris.get(0));
        for (int i = 0; i < 2; i++) {
            try (InputStream in = resolver.openInputStream(uris.get(i))) {
                assertArrayEquals(Files.readAllBytes((i == 0 ? png : txt).toPath()), in.readAllBytes());
            }
        }
        call("shareUri", "uri", "https://example.org/x");
        assertEquals("https://example.org/x", shared().getStringExtra(Intent.EXTRA_TEXT));
        // With one file gone, the whole multi-file share fails: nothing starts and an error is
        // answered.
        Files.delete(txt.toPath());
        call("files", "paths", List.of(png.getPath(), txt.getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Each share without withResult is answered with null at once.
        assertEquals(List.of("success null", "success null", "success null", "success null", "error Share failed"),
                replies.got);
    }

    @Test
    public void shareWithResultAnswersChosenAppOrEmpty() throws Exception {
        call("text", "text", "hi", "withResult", true);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        IntentSender sender = started.intent.getParcelableExtra(
                "android.intent.extra.CHOOSER_RESULT_INTENT_SENDER"); // createChooser's key on SDK 35
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.whatsapp", "com.whatsapp.Share")), null, null);
        // Idling delivers the chosen component, but the reply still waits for the activity result.
        shadowOf(Looper.getMainLooper()).idle();
        PhoneRows.Replies second = new PhoneRows.Replies();
        activity.shareChannel.dispatch(new MethodCall("text", Map.of("text", "b", "withResult", true)), second);
        assertEquals(List.of("error Share callback error"), second.got);
        assertTrue(replies.got.isEmpty());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("success com.whatsapp/com.whatsapp.Share"), replies.got);

        call("file", "path", File.createTempFile("doc", ".txt").getPath(), "withResult", true);
        started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled chooser answers with an empty string, printed as "success ".
        assertEquals("success ", replies.got.get(1));
        call("file", "path", "/no/such/file.txt", "withResult", true); // fails, and later shares still run
        call("shareUri", "uri", "https://example.org/x", "withResult", true);
        started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("success com.whatsapp/com.whatsapp.Share", "success ", "error Share failed", "success "), replies.got);
    }

    @Test
    public void clipboardAndInstalledApps() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        call("copyToClipboard", "provider", "copied");
        call("whatsappInstalled");
        call("telegramInstalled");
        call("installed", "provider", "com.whatsapp");
        // The two checks after the install answer true, and the unhandled shareAsImage gets
        // notImplemented.
        call("isCallbackSupported");
        call("shareAsImage");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // copyToClipboard puts the text passed under the "provider" key on the clipboard.
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("success null", "success true", "success false", "success true", "success true",
                "notImplemented"), replies.got);
    }
}

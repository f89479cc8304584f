/*
 * The order of steps carries the share: the dispatch only starts a chooser, the chosen component
 * is reported through the chooser's IntentSender, and the reply is printed after the activity
 * result comes back. The contacts provider and pendingCallback are both set up before
 * onActivityResult, because that call queries the provider and hands the row to the callback.
 */
package net.syveno.drops;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import unnamed.MethodCall;

/* The README's start run: MainActivity under Robolectric, a share call and a contact pick, printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so the channel is ready.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getComponentName().flattenToString());
        PhoneRows.Replies replies = new PhoneRows.Replies();
        activity.shareChannel.dispatch(new MethodCall("text",
                Map.of("text", "Hello from drops", "subject", "Drops", "withResult", true)), replies);
        // The chooser is started for a result because the call asked for withResult.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("share started " + chooser.intent + " for " + chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT));
        // The user picks an app in the chooser: it reports the pick, then returns to the activity.
        IntentSender sender = chooser.intent.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")), null, null);
        // Idling the main looper delivers the chosen-component broadcast before the activity
        // result arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Only this result completes the pending share, so replies stays empty until this line.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        System.out.println("share answered " + replies.got);

        Robolectric.setupContentProvider(PhoneRows.class, "com.android.contacts");
        PhoneRows.phone = "+1 555 0100";
        activity.pendingCallback = phone -> System.out.println("contact pick answered " + phone);
        // 7301 is the request code the pick handler answers to; the data URI names one contact
        // row, whose phone the provider returns.
        activity.onActivityResult(7301, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
    }
}

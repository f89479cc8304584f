/*
 * The app's Flutter host activity, as a plain Activity (the Flutter engine itself is the host and
 * is not rebuilt). On create it builds the share plug-in: a ShareHelper on this activity, the
 * ShareCallbackGuard, and a ShareMethodHandler set on the plug-in's MethodChannel, on which the
 * engine sends its calls. Activity results are handed on to the guard.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public static final String SHARE_CHANNEL = "net.syveno/sharable";

    public MethodChannel shareChannel;
    public ShareCallbackGuard shareCallbackGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareCallbackGuard = new ShareCallbackGuard();
        shareChannel = new MethodChannel(SHARE_CHANNEL);
        shareChannel.setMethodCallHandler(new ShareMethodHandler(new ShareHelper(this), shareCallbackGuard));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareCallbackGuard.onActivityResult(requestCode, resultCode, data);
    }
}

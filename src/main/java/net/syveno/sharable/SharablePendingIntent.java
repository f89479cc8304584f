/*
 * Receives the broadcast sent after a target is picked in the share chooser. It stores the chosen
 * component, flattened to a string, in a static field. When the extra is missing, the field keeps
 * its previous value, which starts empty.
 */
package net.syveno.sharable;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class SharablePendingIntent extends BroadcastReceiver {
    public static String lastChosenComponent = "";

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String flattened;
        // From API 33 the typed getParcelableExtra overload is used; older releases use the
        // untyped call and cast.
        ComponentName targetComponent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class) : (ComponentName) intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (targetComponent != null && (flattened = targetComponent.flattenToString()) != null) {
            lastChosenComponent = flattened;
        }
    }
}

/* The fitness plug-in's channel answers. */
package net.syveno.flutterfitkit;

import unnamed.MethodChannel;

public final class FlutterFitKitPlugin {
    private FlutterFitKitPlugin() {
    }

    /** Answers a fitness call that was cancelled before it finished. */
    public static void answerCancelled(MethodChannel.Result result) {
        result.error("CANCELLED", "The fitness request was cancelled", null);
    }
}

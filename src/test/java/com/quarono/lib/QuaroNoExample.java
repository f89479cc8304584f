/*
 * Order matters here: the system property naming the server and the store's referrer answer are
 * both set before QuaroNo.init, so the SDK starts against them. Each later step then waits through
 * the QuaroNoTest helpers instead of sleeping for a fixed time.
 */
package com.quarono.lib;

import android.content.Context;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.quarono.stub.QuaroNoServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/*
 * The README's SDK example: starts the stand-in server, inits the SDK, tracks an event, flushes,
 * creates a short link, resolves it, and prints what came back. Robolectric gives it a Context.
 */
@RunWith(RobolectricTestRunner.class)
public class QuaroNoExample {
    @Test public void run() throws Exception {
        QuaroNoServer server = QuaroNoServer.start(0, "demo-key");
        System.setProperty("quarono.api.url", server.baseUrl());
        InstallReferrerClient.setStoreAnswer("utm_source=google-play", InstallReferrerClient.InstallReferrerResponse.OK);
        Context context = RuntimeEnvironment.getApplication();

        QuaroNo.init(context, "demo-key");
        // init returns before the SDK is ready, so await polls isInitialized while idling the main
        // looper; reading the device id any earlier could print an empty value.
        QuaroNoTest.await(QuaroNo::isInitialized);
        System.out.println("server " + server.baseUrl() + ", device id " + QuaroNo.getDeviceId());

        QuaroNo.trackEvent("example_opened", Map.of("from", "README"));
        QuaroNo.flush();
        QuaroNoTest.await(() -> !server.events().isEmpty());
        System.out.println("server stored " + server.events());

        // outcome blocks until the task reports and returns either its result or its exception,
        // hence the casts to the expected result types.
        DynamicLink link = (DynamicLink) QuaroNoTest.outcome(QuaroNo.createDynamicLink()
                .setLink(Uri.parse("https://shop.example/item/42")).setDomain("go.example").setUtmSource("readme").build());
        System.out.println("short link " + link.getUri() + " -> " + link.getLongUri());
        QuaroNo.AppLinkData data = (QuaroNo.AppLinkData) QuaroNoTest.outcome(QuaroNo.getAppLinkDataFromUri(link.getUri()));
        System.out.println("resolved " + data.getShortLink() + " -> " + data.getLink());
        server.stop();
    }
}

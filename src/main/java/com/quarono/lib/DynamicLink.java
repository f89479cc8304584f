/*
 * Builds a request to create a short link on the QuaroNo service and returns the outcome
 * through a QuaroNo.QuaroNoTask. Callers set options on Builder with chained setters and
 * then call build(). build() checks the context, destination link and domain on the calling
 * thread, and fails the task at once if any of them is missing. Otherwise it copies the settings
 * into a payload map and hands the work to QuaroNo.executorService. There runLinkCreation waits
 * for SDK initialization, calls ChottuApi.createShortLink and completes the task with a
 * DynamicLink that holds the short and long URIs.
 */
package com.quarono.lib;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.quarono.lib.network.ChottuApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import unnamed.ChottuApi;

public class DynamicLink {

    /**
     * These values are sent unchanged as android_behavior and ios_behavior in the payload; the
     * setters accept any int and never check it against these two.
     */
    public static final int BEHAVIOR_BROWSER = 1;
    public static final int BEHAVIOR_APP = 2;
    /**
     * Parsed from the short_url the server returns, while longUri is the destination given to
     * setLink rather than a server value.
     */
    private final Uri shortUri;
    private final Uri longUri;


    public DynamicLink(Uri uri, Uri longUri) {
        this.shortUri = uri;
        this.longUri = longUri;
    }

    public Uri getUri() {
        return shortUri;
    }

    public Uri getLongUri() {
        return longUri;
    }

    public static class Builder {
        private final Context context;
        private Uri link;
        private String domain;
        private String utmSource;
        private String utmMedium;
        private String utmCampaign;
        private String utmContent;
        private String utmTerm;
        private String socialTitle;
        private String socialDescription;
        private String socialImageUrl;
        private String selectedPath;
        private String linkName;
        /**
         * Both platforms default to BEHAVIOR_APP, so the payload always carries both behavior keys
         * even when neither setter is called.
         */
        private int androidBehavior = BEHAVIOR_APP;
        private int iosBehavior = BEHAVIOR_APP;


        /**
         * Keeps only the application context; a null context is stored as null and makes build()
         * fail its task rather than throwing here.
         */
        public Builder(Context context) {
            this.context = context != null ? context.getApplicationContext() : null;
        }


        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setUtmSource(String source) {
            this.utmSource = source;
            return this;
        }

        public Builder setUtmMedium(String medium) {
            this.utmMedium = medium;
            return this;
        }

        public Builder setUtmCampaign(String campaign) {
            this.utmCampaign = campaign;
            return this;
        }

        public Builder setUtmContent(String content) {
            this.utmContent = content;
            return this;
        }

        public Builder setUtmTerm(String term) {
            this.utmTerm = term;
            return this;
        }

        public Builder setSocialTitle(String title) {
            this.socialTitle = title;
            return this;
        }

        public Builder setSocialDescription(String description) {
            this.socialDescription = description;
            return this;
        }

        public Builder setSocialImageUrl(String url) {
            this.socialImageUrl = url;
            return this;
        }

        public Builder setSelectedPath(String path) {
            this.selectedPath = path;
            return this;
        }

        public Builder setLinkName(String name) {
            this.linkName = name;
            return this;
        }

        public Builder androidBehavior(int behavior) {
            this.androidBehavior = behavior;
            return this;
        }

        public Builder iosBehavior(int behavior) {
            this.iosBehavior = behavior;
            return this;
        }

        public Builder setLink(Uri uri) {
            this.link = uri;
            return this;
        }


        /**
         * Returns the task at once and completes it later from the executor thread, except when
         * one of the three checks below fails, in which case the task is already failed before
         * build() returns it.
         */
        public QuaroNo.QuaroNoTask<DynamicLink> build() {
            QuaroNo.QuaroNoTask<DynamicLink> task = new QuaroNo.QuaroNoTask<>();

            if (context == null) {
                Log.w("DynamicLink.Builder", "QuaroNo not initialized. Cannot create link.");
                task.triggerFailure(new IllegalStateException("QuaroNo not initialized."));
                return task;
            }

            if (link == null) {
                Log.w("DynamicLink.Builder", "Destination link (setLink) cannot be null. Cannot create link.");
                task.triggerFailure(new IllegalArgumentException("Destination link (setLink) cannot be null."));
                return task;
            }

            // An empty domain is rejected exactly like a null one.
            if (domain == null || domain.isEmpty()) {
                Log.w("DynamicLink.Builder", "Domain (setDomain) cannot be null or empty. Cannot create link.");
                task.triggerFailure(new IllegalArgumentException("Domain (setDomain) cannot be null or empty."));
                return task;
            }

            // Each optional text field is added only when it is non-null and non-empty, so setting
            // one to an empty string is the same as never setting it; the map is filled on the
            // caller's thread before the work is submitted.
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("destination_url", link.toString());

            if (domain != null && !domain.isEmpty()) payload.put("domain", domain);
            payload.put("android_behavior", androidBehavior);
            payload.put("ios_behavior", iosBehavior);
            if (utmSource != null && !utmSource.isEmpty())
                payload.put("utm_source", utmSource);
            if (utmMedium != null && !utmMedium.isEmpty())
                payload.put("utm_medium", utmMedium);
            if (utmCampaign != null && !utmCampaign.isEmpty())
                payload.put("utm_campaign", utmCampaign);
            if (utmContent != null && !utmContent.isEmpty())
                payload.put("utm_content", utmContent);
            if (utmTerm != null && !utmTerm.isEmpty())
                payload.put("utm_term", utmTerm);
            if (selectedPath != null && !selectedPath.isEmpty())
                payload.put("selected_path", selectedPath);
            if (linkName != null && !linkName.isEmpty())
                payload.put("link_name", linkName);
            if (socialTitle != null && !socialTitle.isEmpty())
                payload.put("social_title", socialTitle);
            if (socialDescription != null && !socialDescription.isEmpty())
                payload.put("social_description", socialDescription);
            if (socialImageUrl != null && !socialImageUrl.isEmpty())
                payload.put("social_image_url", socialImageUrl);

            // The lambda keeps a reference to this builder because runLinkCreation reads context
            // from its fields on the worker thread; the destination is read from the payload, so a
            // later setLink on a reused builder does not change it.
            QuaroNo.executorService.submit(() -> startLinkCreation(this, task, payload));

            return task;
        }

        private static void startLinkCreation(Builder builder, QuaroNo.QuaroNoTask task, HashMap map) {
            builder.runLinkCreation(task, map);
        }

        private void runLinkCreation(QuaroNo.QuaroNoTask task, Map<String, Object> payload) {
            try {
                // Polls every 100 ms for up to 3000 ms; if initialization finishes at 250 ms, the
                // loop notices after the third sleep, at about 300 ms.
                long timeoutMs = 3000;
                long init_wait_start_time = System.currentTimeMillis();

                while (!QuaroNo.isInitialized() && (System.currentTimeMillis() - init_wait_start_time < timeoutMs)) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the executor can still see it, then fails
                        // the task instead of going on to the API call.
                        Thread.currentThread().interrupt();
                        task.triggerFailure(new Exception("Link creation interrupted while waiting for SDK init", e));
                        return;
                    }
                }

                // Checked again because the loop also ends on timeout; a run that gets here
                // uninitialized fails with a TimeoutException naming the 3000 ms limit.
                if (!QuaroNo.isInitialized()) {
                    task.triggerFailure(new TimeoutException("QuaroNo SDK initialization timed out (" + timeoutMs + "ms) before link creation."));
                    return;
                }

                // Blocks this executor thread for the network call; any exception it throws is
                // caught below and becomes the task's failure.
                ChottuApiClient.CreateLinkResponse responseData = ChottuApi.createShortLink(context, payload);
                // Only a non-empty short_url counts as success, and the resulting DynamicLink
                // pairs that URL with the destination link sent in the payload.
                if (responseData.short_url != null && !responseData.short_url.isEmpty()) {
                    task.triggerSuccess(new DynamicLink(Uri.parse(responseData.short_url), Uri.parse((String) payload.get("destination_url"))));
                } else {
                    String failMsg = "Failed to create short link. API response was invalid or did not contain a short_url.";
                    // The server's message, when present, is appended to explain why no short_url
                    // came back.
                    if (responseData.message != null) {
                        failMsg = failMsg + " API Message: " + responseData.message;
                    }
                    task.triggerFailure(new Exception(failMsg));
                }

            } catch (Exception e) {
                task.triggerFailure(e);
            }
        }
    }
}

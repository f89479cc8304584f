// Stand-in for Remote Config's ConfigFetchHandler (com.google.firebase.remoteconfig.internal), which no registry here serves.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** What a settings fetch answered: the fetch time and the fetched body, if any. */
    public static class FetchResponse {
        public final long fetchTime;
        public final String body;

        public FetchResponse(long fetchTime, String body) {
            this.fetchTime = fetchTime;
            this.body = body;
        }
    }
}

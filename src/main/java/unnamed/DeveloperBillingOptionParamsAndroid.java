/*
 * An immutable value that holds a billing program, an external transaction token, a launch mode
 * and a link URI. equals, hashCode and toString all work over those four fields. Companion.fromMap
 * builds an instance from an untyped map and treats any value that is not a String as absent. A
 * missing billing program becomes BillingProgram.Unspecified, while a missing launch mode stays
 * null. An unrecognised launch mode name is reported through ErrorReporter, and fromMap then
 * returns null instead of an object.
 */
package unnamed;

import java.util.Map;

public final class DeveloperBillingOptionParamsAndroid {
    public final BillingProgram billingProgram;
    public final String externalTransactionToken;
    public final LaunchMode launchMode;
    public final String linkUri;

    public DeveloperBillingOptionParamsAndroid(BillingProgram billingProgram, String externalTransactionToken, LaunchMode launchMode, String linkUri) {
        this.billingProgram = billingProgram;
        this.externalTransactionToken = externalTransactionToken;
        this.launchMode = launchMode;
        this.linkUri = linkUri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeveloperBillingOptionParamsAndroid)) {
            return false;
        }
        DeveloperBillingOptionParamsAndroid developerBillingOptionParamsAndroid = (DeveloperBillingOptionParamsAndroid) obj;
        // billingProgram and launchMode are compared with ==, so they match only when both refer
        // to the same object. The token and the link URI go through ObjectsUtil.equal.
        return this.billingProgram == developerBillingOptionParamsAndroid.billingProgram && ObjectsUtil.equal(this.externalTransactionToken, developerBillingOptionParamsAndroid.externalTransactionToken) && this.launchMode == developerBillingOptionParamsAndroid.launchMode && ObjectsUtil.equal(this.linkUri, developerBillingOptionParamsAndroid.linkUri);
    }

    public final int hashCode() {
        String token = this.externalTransactionToken;
        // billingProgram is dereferenced without a null check, so hashCode requires it to be
        // non-null. The three nullable fields each add 0 when null. For example, with only
        // billingProgram set, the result is billingProgram.hashCode() * 31 * 31 * 31.
        int hashCode = (this.billingProgram.hashCode() * 31) + (token == null ? 0 : token.hashCode());
        LaunchMode launchMode = this.launchMode;
        int hashCode2 = (hashCode * 31) + (launchMode == null ? 0 : launchMode.hashCode());
        String uri = this.linkUri;
        return (hashCode2 * 31) + (uri != null ? uri.hashCode() : 0);
    }

    public final String toString() {
        return "DeveloperBillingOptionParamsAndroid(billingProgram=" + this.billingProgram + ", externalTransactionToken=" + this.externalTransactionToken + ", launchMode=" + this.launchMode + ", linkUri=" + this.linkUri + ")";
    }

    public static final class Companion {
        public static DeveloperBillingOptionParamsAndroid fromMap(Map map) {
            Object billingProgramValue = map.get("billingProgram");
            // A non-String value, such as the Integer 1, is handled exactly like a missing key, so
            // the program falls back to Unspecified.
            String billingProgramName = billingProgramValue instanceof String ? (String) billingProgramValue : null;
            BillingProgram billingProgram;
            if (billingProgramName != null) {
                billingProgram = BillingProgram.Companion.fromValue(billingProgramName);
            } else {
                billingProgram = BillingProgram.Unspecified;
            }
            Object tokenValue = map.get("externalTransactionToken");
            // The token and, later, linkUri are kept as given, or null when they are absent or not
            // Strings; no other validation happens here.
            String externalTransactionToken = tokenValue instanceof String ? (String) tokenValue : null;
            Object launchModeValue = map.get("launchMode");
            String launchModeName = launchModeValue instanceof String ? (String) launchModeValue : null;
            LaunchMode launchMode;
            if (launchModeName != null) {
                // Accepts the constant name as well as its upper snake case and kebab case forms.
                switch (launchModeName) {
                    case "unspecified":
                    case "Unspecified":
                    case "UNSPECIFIED":
                        launchMode = LaunchMode.Unspecified;
                        break;
                    case "LaunchInExternalBrowserOrApp":
                    case "LAUNCH_IN_EXTERNAL_BROWSER_OR_APP":
                    case "launch-in-external-browser-or-app":
                        launchMode = LaunchMode.LaunchInExternalBrowserOrApp;
                        break;
                    case "CallerWillLaunchLink":
                    case "CALLER_WILL_LAUNCH_LINK":
                    case "caller-will-launch-link":
                        launchMode = LaunchMode.CallerWillLaunchLink;
                        break;
                    default:
                        // A single bad launch mode, such as "Default", discards the whole map, so
                        // callers of fromMap must handle a null result.
                        ErrorReporter.report("Unknown DeveloperBillingLaunchModeAndroid value: ".concat(launchModeName));
                        return null;
                }
            } else {
                // Unlike billingProgram, an absent launch mode is stored as null rather than
                // Unspecified, and equals and hashCode both accept that null.
                launchMode = null;
            }
            Object linkUriValue = map.get("linkUri");
            String linkUri = linkUriValue instanceof String ? (String) linkUriValue : null;
            return new DeveloperBillingOptionParamsAndroid(billingProgram, externalTransactionToken, launchMode, linkUri);
        }
    }
}

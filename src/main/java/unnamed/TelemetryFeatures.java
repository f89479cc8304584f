/* The feature a telemetry call needs. */
package unnamed;

public final class TelemetryFeatures {
    public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1);

    private TelemetryFeatures() {
    }
}

/* One batch of client telemetry: an API id and the method invocations it logs. */
package unnamed;

import java.util.List;

public final class TelemetryData {
    public final int apiId;
    public final List<String> invocations;

    public TelemetryData(int apiId, List<String> invocations) {
        this.apiId = apiId;
        this.invocations = invocations;
    }
}

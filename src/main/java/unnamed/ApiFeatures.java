/* The features the restore-credential client asks of the service. */
package unnamed;

public final class ApiFeatures {
    public static final ApiFeature[] FEATURES = {new ApiFeature("auth_restore_credential", 1)};

    private ApiFeatures() {
    }
}

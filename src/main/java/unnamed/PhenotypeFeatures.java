/* The features the phenotype client asks of the service. */
package unnamed;

public final class PhenotypeFeatures {
    public static final ApiFeature[] FEATURES = {new ApiFeature("phenotype", 1)};

    private PhenotypeFeatures() {
    }
}

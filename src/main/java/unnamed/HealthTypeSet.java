/* The reproductive-health data types that Google Fit keeps apart from its common ones. */
package unnamed;

import com.google.android.gms.fitness.data.DataType;

public final class HealthTypeSet {
    public static final DataType BASAL_TEMP = new DataType("com.google.body.temperature.basal");
    public static final DataType CERVICAL_MUCUS = new DataType("com.google.cervical_mucus");
    public static final DataType MENSTRUAL_FLOW = new DataType("com.google.menstruation");

    private HealthTypeSet() {
    }
}

/* The fields recorded by the HealthTypeSet data types. */
package unnamed;

public final class HealthFieldSet {
    /**
     * Each constant lists its field names in order, and FitnessField's toString joins them with
     * commas.
     */
    public static final FitnessField BASAL_TEMP = new FitnessField("body_temperature", "body_temperature_measurement_location");
    public static final FitnessField CERVICAL_MUCUS = new FitnessField("cervical_mucus_texture", "cervical_mucus_amount");
    public static final FitnessField MENSTRUAL_FLOW = new FitnessField("menstrual_flow");

    /**
     * The class only holds constants, so it is never instantiated.
     */
    private HealthFieldSet() {
    }
}
